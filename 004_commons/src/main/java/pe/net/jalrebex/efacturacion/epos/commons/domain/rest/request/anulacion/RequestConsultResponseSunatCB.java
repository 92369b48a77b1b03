/*
 * Holds a query asking for a batch of responses. It names the document number, a voucher type
 * code, and how many items to return. The fields are package-private, and constraints on them
 * bound their format and size.
 */
package pe.net.jalrebex.efacturacion.epos.commons.domain.rest.request.anulacion;

import javax.validation.constraints.Max;
import javax.validation.constraints.Min;
import javax.validation.constraints.NotNull;
import javax.validation.constraints.Pattern;

public class RequestConsultResponseSunatCB {

    @NotNull(message = "{comunicadoBaja.consultResponseSunat.numeroDocumento.vacio}")
    @Pattern(regexp = "[0-9]{11}", message = "{comunicadoBaja.consultResponseSunat.numeroDocumento.propiedad}")
    String numeroDocumento;

    /**
     * The alternation must match the entire string, so only the six listed two-character codes
     * pass. For example, "01" is accepted, while "1" and "010" are rejected.
     */
    @NotNull(message = "{comunicadoBaja.consultResponseSunat.tipoComprobante.vacio}")
    @Pattern(regexp = "01|07|08|03|20|40", message = "{comunicadoBaja.consultResponseSunat.tipoComprobante.propiedad}")
    String tipoComprobante;

    @NotNull(message = "{comunicadoBaja.consultResponseSunat.cantidad.vacio}")
    @Min(value = 1, message = "{comunicadoBaja.consultResponseSunat.cantidad.min}")
    @Max(value = 999, message = "{comunicadoBaja.consultResponseSunat.cantidad.max}")
    Integer cantidad;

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

    public Integer getCantidad() {
        return cantidad;
    }

    public void setCantidad(Integer cantidad) {
        this.cantidad = cantidad;
    }

    @Override
    public String toString() {
        return "RequestConsultResponseSunatCB{" +
                "numeroDocumento='" + numeroDocumento + '\'' +
                ", tipoComprobante='" + tipoComprobante + '\'' +
                ", cantidad=" + cantidad +
                '}';
    }
}
