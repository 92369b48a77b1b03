/*
 * Wraps a single EtiquetaRetencion that Jackson reads and writes under the JSON key DETRE; @Valid
 * makes validating an Etiqueta cascade into that nested object.
 */
package pe.net.jalrebex.efacturacion.epos.commons.domain.comprobante.retencion;

import com.fasterxml.jackson.annotation.JsonProperty;

import javax.validation.Valid;

public class Etiqueta {

    @JsonProperty("DETRE")
    @Valid
    private EtiquetaRetencion etiquetaRetencion;

    public EtiquetaRetencion getEtiquetaRetencion() {
        return etiquetaRetencion;
    }

    public void setEtiquetaRetencion(EtiquetaRetencion etiquetaRetencion) {
        this.etiquetaRetencion = etiquetaRetencion;
    }
}
