/*
 * Holds an optional flag, amount and percentage, a subset of CargoDetalle's fields without the
 * description, code or base amount, using the same constraint limits.
 */
package pe.net.jalrebex.efacturacion.epos.commons.domain.comprobante.solicitud;

import java.math.BigDecimal;

import org.hibernate.validator.constraints.Range;

import pe.net.jalrebex.efacturacion.epos.commons.domain.validation.jsr303.Decimal;

public class CargoDetalleIGV {

    @Range(max = 1L, message = "{cargoDetalleIGV.cargo.valores}")
    private Integer cargo;

    @Decimal(precision = 14, scale = 2, message = "{cargoDetalleIGV.monto.decimal}")
    private BigDecimal monto;

    /**
     * Limited like CargoDetalle's percentage, to precision 6 and scale 3.
     */
    @Decimal(precision = 6, scale = 3, message = "{cargoDetalleIGV.porcentaje.decimal}")
    private BigDecimal porcentaje;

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

    public BigDecimal getPorcentaje() {
        return porcentaje;
    }

    public void setPorcentaje(BigDecimal porcentaje) {
        this.porcentaje = porcentaje;
    }

    @Override
    public String toString() {
        final StringBuilder sb = new StringBuilder("CargoDetalleIGV{");
        sb.append("cargo=").append(cargo);
        sb.append(", monto=").append(monto);
        sb.append(", porcentaje=").append(porcentaje);
        sb.append('}');
        return sb.toString();
    }
}
