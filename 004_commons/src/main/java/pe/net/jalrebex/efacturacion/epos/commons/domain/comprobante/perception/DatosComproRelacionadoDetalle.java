/*
 * Pairs a related document's data, which is required, with the optional amounts perceived on it;
 * both are validated in cascade when they are present.
 */
package pe.net.jalrebex.efacturacion.epos.commons.domain.comprobante.perception;

import com.fasterxml.jackson.annotation.JsonProperty;

import javax.validation.Valid;
import javax.validation.constraints.NotNull;

public class DatosComproRelacionadoDetalle {

    @JsonProperty("DREFR")
    @Valid
    @NotNull(message = "{datosCompRelacionadoDetallado.datosComproRelacionado.valido}")
    private DatosComproRelacionadoPercepcion datosComproRelacionado;

    @JsonProperty("DDAPE")
    @Valid
    private DatosPercibidos datosPercibidos;

    public DatosComproRelacionadoPercepcion getDatosComproRelacionado() {
        return datosComproRelacionado;
    }

    public void setDatosComproRelacionado(DatosComproRelacionadoPercepcion datosComproRelacionado) {
        this.datosComproRelacionado = datosComproRelacionado;
    }

    public DatosPercibidos getDatosPercibidos() {
        return datosPercibidos;
    }

    public void setDatosPercibidos(DatosPercibidos datosPercibidos) {
        this.datosPercibidos = datosPercibidos;
    }
}
