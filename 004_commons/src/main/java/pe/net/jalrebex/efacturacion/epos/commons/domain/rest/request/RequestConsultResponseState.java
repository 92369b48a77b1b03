/*
 * Holds a query with an eleven-digit document number, a voucher type checked by
 * TipoComprobanteValido, and a cantidad bounded from 1 to 999. The fields are package-private, so
 * classes in the same package can read them without the accessors. toString prints all three
 * fields.
 */
package pe.net.jalrebex.efacturacion.epos.commons.domain.rest.request;

import javax.validation.constraints.Max;
import javax.validation.constraints.Min;
import javax.validation.constraints.NotNull;
import javax.validation.constraints.Pattern;

import pe.net.jalrebex.efacturacion.epos.commons.domain.validation.jsr303.TipoComprobanteValido;

public class RequestConsultResponseState {

    @NotNull(message = "{rqConsultResponseState.numeroDocumento.vacio}")
    @Pattern(regexp = "[0-9]{11}", message = "{rqConsultResponseState.numeroDocumento.propiedad}")
    String numeroDocumento;

    @NotNull(message = "{rqConsultResponseState.tipoComprobante.vacio}")
    @TipoComprobanteValido(message = "{rqConsultResponseState.tipoComprobante.propiedad}")
    String tipoComprobante;

    @NotNull(message = "{rqConsultResponseState.cantidad.vacio}")
    @Min(value = 1, message = "{rqConsultResponseState.cantidad.min}")
    @Max(value = 999, message = "{rqConsultResponseState.cantidad.max}")
    Integer cantidad;

    public RequestConsultResponseState() {
    }

    public String getNumeroDocumento() {
        return numeroDocumento;
    }

    public void setNumeroDocumento(String numeroDocumento) {
        this.numeroDocumento = numeroDocumento;
    }

    public String getTipoComprobante() {
        return tipoComprobante;
    }

    public void setTipoComprobante(String tipoComprobante) {
        this.tipoComprobante = tipoComprobante;
    }

    /**
     * Returns int, so the Integer is unboxed. While cantidad is null this throws
     * NullPointerException, which validation rules out only if it ran first.
     */
    public int getCantidad() {
        return cantidad;
    }

    public void setCantidad(Integer cantidad) {
        this.cantidad = cantidad;
    }

    @Override
    public String toString() {
        return "RequestConsultResponseState{" +
                "numeroDocumento='" + numeroDocumento + '\'' +
                ", tipoComprobante='" + tipoComprobante + '\'' +
                ", cantidad=" + cantidad +
                '}';
    }
}
