/*
 * Holds two three-character codes and a rate, each required, with the constraints checked only
 * when a Bean Validation validator runs on the object; toString prints the codes quoted and the
 * rate unquoted.
 */
package pe.net.jalrebex.efacturacion.epos.commons.domain.comprobante.solicitud;

import java.math.BigDecimal;

import javax.validation.constraints.NotNull;
import javax.validation.constraints.Size;

import pe.net.jalrebex.efacturacion.epos.commons.domain.validation.jsr303.Decimal;

public class CambioMoneda {

    @NotNull(message = "{cambioMoneda.codigoMonedaOrigen.vacio}")
    @Size(min = 3, max = 3, message = "{cambioMoneda.codigoMonedaOrigen.longitud}")
    private String codigoMonedaOrigen;

    @NotNull(message = "{cambioMoneda.codigoMonedaDestino.vacio}")
    @Size(min = 3, max = 3, message = "{cambioMoneda.codigoMonedaDestino.longitud}")
    private String codigoMonedaDestino;

    @NotNull(message = "{cambioMoneda.tipoCambio.vacio}")
    @Decimal(precision = 10, scale = 6, message = "{cambioMoneda.tipoCambio.decimal}")
    private BigDecimal tipoCambio;

    public String getCodigoMonedaOrigen() {
        return codigoMonedaOrigen;
    }

    public void setCodigoMonedaOrigen(String codigoMonedaOrigen) {
        this.codigoMonedaOrigen = codigoMonedaOrigen;
    }

    public String getCodigoMonedaDestino() {
        return codigoMonedaDestino;
    }

    public void setCodigoMonedaDestino(String codigoMonedaDestino) {
        this.codigoMonedaDestino = codigoMonedaDestino;
    }

    public BigDecimal getTipoCambio() {
        return tipoCambio;
    }

    public void setTipoCambio(BigDecimal tipoCambio) {
        this.tipoCambio = tipoCambio;
    }

    @Override
    public String toString() {
        final StringBuilder sb = new StringBuilder("CambioMoneda{");
        sb.append("codigoMonedaOrigen='").append(codigoMonedaOrigen).append('\'');
        sb.append(", codigoMonedaDestino='").append(codigoMonedaDestino).append('\'');
        sb.append(", tipoCambio=").append(tipoCambio);
        sb.append('}');
        return sb.toString();
    }
}
