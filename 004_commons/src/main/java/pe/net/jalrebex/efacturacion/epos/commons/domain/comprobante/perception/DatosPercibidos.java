/*
 * Groups the amounts perceived on one related document. Only the perception information is
 * required; the DDAPE data and the exchange-rate block may be absent, and when they are present,
 * @Valid checks their nested rules too.
 */
package pe.net.jalrebex.efacturacion.epos.commons.domain.comprobante.perception;

import com.fasterxml.jackson.annotation.JsonProperty;

import javax.validation.Valid;
import javax.validation.constraints.NotNull;

public class DatosPercibidos {

    /**
     * This key matches the one the enclosing DatosComproRelacionadoDetalle uses for this object,
     * so the JSON has a DDAPE object nested inside a DDAPE object.
     */
    @JsonProperty("DDAPE")
    @Valid
    private DatosPercibidosPercepcion datosPercibidosPercepcion;

    @JsonProperty("DINPE")
    @Valid
    @NotNull(message = "{datosCompRelacionadoDetallado.informacionPercepcion.valido}")
    private InformacionPercepcion informacionPercepcion;

    /**
     * The exchange-rate block is optional here, so a document without one is still valid at this
     * level.
     */
    @JsonProperty("DTICA")
    @Valid
    private TipoCambioPercepcion tipoCambioPercepcion;

    public DatosPercibidosPercepcion getDatosPercibidosPercepcion() {
        return datosPercibidosPercepcion;
    }

    public void setDatosPercibidosPercepcion(DatosPercibidosPercepcion datosPercibidosPercepcion) {
        this.datosPercibidosPercepcion = datosPercibidosPercepcion;
    }

    public InformacionPercepcion getInformacionPercepcion() {
        return informacionPercepcion;
    }

    public void setInformacionPercepcion(InformacionPercepcion informacionPercepcion) {
        this.informacionPercepcion = informacionPercepcion;
    }

    public TipoCambioPercepcion getTipoCambioPercepcion() {
        return tipoCambioPercepcion;
    }

    public void setTipoCambioPercepcion(TipoCambioPercepcion tipoCambioPercepcion) {
        this.tipoCambioPercepcion = tipoCambioPercepcion;
    }
}
