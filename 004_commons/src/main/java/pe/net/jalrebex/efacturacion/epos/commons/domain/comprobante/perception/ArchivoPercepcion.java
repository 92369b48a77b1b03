/*
 * Models a whole perception file as an opening Delimitador, a list of ComprobantePercepcion
 * documents and a closing Delimitador, annotated for Bean Validation. @Valid makes the validator
 * descend into both delimiters and into every list element, and each @NotNull message key in
 * braces is resolved from the validation message bundle.
 */
package pe.net.jalrebex.efacturacion.epos.commons.domain.comprobante.perception;

import java.util.List;

import javax.validation.Valid;
import javax.validation.constraints.NotNull;

import pe.net.jalrebex.efacturacion.epos.commons.domain.comprobante.retencion.Delimitador;

public class ArchivoPercepcion {

    @Valid
    @NotNull(message ="{archivopercepcion.inicio.valido}")
    private Delimitador inicio;

    @Valid
    @NotNull(message = "{archivopercepcion.fin.valido}")
    private Delimitador fin;


    /**
     * NotNull only rejects a missing list, so an empty list of documents passes validation at this
     * level.
     */
    @Valid
    @NotNull(message = "{archivopercepcion.comprobantepercepcion.valido}")
    private List<ComprobantePercepcion> comprobantes;

    public List<ComprobantePercepcion> getComprobantes() {
        return comprobantes;
    }

    public void setComprobantes(List<ComprobantePercepcion> comprobantes) {
        this.comprobantes = comprobantes;
    }

    public Delimitador getInicio() {
        return inicio;
    }

    public void setInicio(Delimitador inicio) {
        this.inicio = inicio;
    }

    public Delimitador getFin() {
        return fin;
    }

    public void setFin(Delimitador fin) {
        this.fin = fin;
    }

    /**
     * Prints inicio, then the documents, then fin, which follows the file layout rather than the
     * order the fields are declared in.
     */
    @Override
    public java.lang.String toString() {
        final StringBuilder sb = new StringBuilder("ArchivoPercepcion{");
        sb.append("inicio=").append(inicio);
        sb.append(", comprobantes=").append(comprobantes);
        sb.append(", fin=").append(fin);
        sb.append('}');
        return sb.toString();
    }
}
