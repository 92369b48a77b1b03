/*
 * Holds an optional flag, amount and description, each bounded by Bean Validation only when
 * present, plus a toString for logs.
 */
package pe.net.jalrebex.efacturacion.epos.commons.domain.comprobante.solicitud;

import java.math.BigDecimal;

import javax.validation.constraints.Size;

import org.hibernate.validator.constraints.Range;

import pe.net.jalrebex.efacturacion.epos.commons.domain.validation.jsr303.Decimal;

public class CargoCabecera {

    @Range(max = 1L, message = "{cargoCabecera.cargo.valores}")
    private Integer cargo;

    @Decimal(precision = 14, scale = 2, message = "{cargoCabecera.monto.decimal}")
    private BigDecimal monto;

    @Size(min = 1, max = 150, message = "{cargoCabecera.descripcion.longitud}")
    private String descripcion;

    public Integer getCargo() {
        return cargo;
    }

    public void setCargo(Integer cargo) {
        this.cargo = cargo;
    }

    public BigDecimal getMonto() {
        return monto;
    }

    public void setMonto(BigDecimal monto) {
        this.monto = monto;
    }

    public String getDescripcion() {
        return descripcion;
    }

    public void setDescripcion(String descripcion) {
        this.descripcion = descripcion;
    }

    @Override
    public String toString() {
        final StringBuilder sb = new StringBuilder("CargoCabecera{");
        sb.append("cargo=").append(cargo);
        sb.append(", monto=").append(monto);
        sb.append(", descripcion='").append(descripcion).append('\'');
        sb.append('}');
        return sb.toString();
    }
}
