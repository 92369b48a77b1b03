/*
 * Pairs the referenced voucher's data, which is required, with an optional group of
 * retained-payment data. Both are read from the JSON keys "DREFR" and "DDARE" and are validated
 * recursively through @Valid.
 */
package pe.net.jalrebex.efacturacion.epos.commons.domain.comprobante.retencion;

import com.fasterxml.jackson.annotation.JsonProperty;

import java.io.Serializable;

import javax.validation.Valid;
import javax.validation.constraints.NotNull;

public class ComprobanteRela implements Serializable {

    @JsonProperty("DREFR")
    @Valid
    @NotNull(message = "{lsComprobanteRela.datosComprobanteRet.valido}")
    private DatosComprobanteRet datosComprobanteRet;

    @JsonProperty("DDARE")
    @Valid
    private DatosRetenidosGroup datosRetenidosGroup;

    public DatosComprobanteRet getDatosComprobanteRet() {
        return datosComprobanteRet;
    }

    public void setDatosComprobanteRet(DatosComprobanteRet datosComprobanteRet) {
        this.datosComprobanteRet = datosComprobanteRet;
    }

    public DatosRetenidosGroup getDatosRetenidosGroup() {
        return datosRetenidosGroup;
    }

    public void setDatosRetenidosGroup(DatosRetenidosGroup datosRetenidosGroup) {
        this.datosRetenidosGroup = datosRetenidosGroup;
    }
}
