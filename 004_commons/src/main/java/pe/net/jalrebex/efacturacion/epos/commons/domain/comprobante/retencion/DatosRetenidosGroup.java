/*
 * Groups the retained-payment record, the retention report and the exchange rate for one related
 * voucher, read from the keys "DDARE", "DINRE" and "DTICA". Only the report is required. The other
 * two may be null and are validated through @Valid only when present.
 */
package pe.net.jalrebex.efacturacion.epos.commons.domain.comprobante.retencion;

import com.fasterxml.jackson.annotation.JsonProperty;

import java.io.Serializable;

import javax.validation.Valid;
import javax.validation.constraints.NotNull;

public class DatosRetenidosGroup implements Serializable {

    /**
     * The key "DDARE" also names this group's field in ComprobanteRela, so in the JSON this record
     * sits under "DDARE" nested inside another "DDARE" object.
     */
    @JsonProperty("DDARE")
    @Valid
    private DatosRetenidos datosRetenidos;

    @JsonProperty("DINRE")
    @Valid
    @NotNull(message = "{lsComprobanteRela.informeRetencion.valido}")
    private InformeRetencion informeRetencion;

    @JsonProperty("DTICA")
    @Valid
    private TipoCambioRetencion tipoCambioRetencion;

    public DatosRetenidos getDatosRetenidos() {
        return datosRetenidos;
    }

    public void setDatosRetenidos(DatosRetenidos datosRetenidos) {
        this.datosRetenidos = datosRetenidos;
    }

    public InformeRetencion getInformeRetencion() {
        return informeRetencion;
    }

    public void setInformeRetencion(InformeRetencion informeRetencion) {
        this.informeRetencion = informeRetencion;
    }

    public TipoCambioRetencion getTipoCambioRetencion() {
        return tipoCambioRetencion;
    }

    public void setTipoCambioRetencion(TipoCambioRetencion tipoCambioRetencion) {
        this.tipoCambioRetencion = tipoCambioRetencion;
    }
}
