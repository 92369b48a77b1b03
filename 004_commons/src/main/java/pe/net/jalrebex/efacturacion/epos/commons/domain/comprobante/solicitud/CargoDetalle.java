/*
 * Holds one line-level entry made of a flag, an amount, a base amount, a percentage, a short code
 * and a description. Every field is optional and is bounded by Bean Validation only when set. The
 * class never derives monto from montoBase and porcentaje or checks them against each other.
 */
package pe.net.jalrebex.efacturacion.epos.commons.domain.comprobante.solicitud;

import java.math.BigDecimal;

import javax.validation.constraints.Size;

import org.hibernate.validator.constraints.Range;

import pe.net.jalrebex.efacturacion.epos.commons.domain.validation.jsr303.Decimal;
import pe.net.jalrebex.efacturacion.epos.commons.domain.validation.jsr303.TipoCargosDescuentos;

public class CargoDetalle {

	@Range(max = 1L, message = "{cargoDetalle.cargo.valores}")
	private Integer cargo;

	@Decimal(precision = 14, scale = 2, message = "{cargoDetalle.monto.decimal}")
	private BigDecimal monto;

	@Size(min = 1, max = 150, message = "{cargoDetalle.descripcion.longitud}")
	private String descripcion;

	@Decimal(precision = 6, scale = 3, message = "{cargoDetalle.porcentaje.decimal}")
	private BigDecimal porcentaje;

	@Size(min = 1, max = 2, message = "{cargoDetalle.codigoAplicado.longitud}")
	@TipoCargosDescuentos(message = "{cargoDetalle.codigoAplicado.propiedad}")
	private String codigoAplicado;

	@Decimal(precision = 14, scale = 2, message = "{cargoDetalle.montoBase.decimal}")
	private BigDecimal montoBase;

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

	public BigDecimal getPorcentaje() {
		return porcentaje;
	}

	public void setPorcentaje(BigDecimal porcentaje) {
		this.porcentaje = porcentaje;
	}

	public String getCodigoAplicado() {
		return codigoAplicado;
	}

	public void setCodigoAplicado(String codigoAplicado) {
		this.codigoAplicado = codigoAplicado;
	}

	public BigDecimal getMontoBase() {
		return montoBase;
	}

	public void setMontoBase(BigDecimal montoBase) {
		this.montoBase = montoBase;
	}

	@Override
	public String toString() {
		final StringBuilder sb = new StringBuilder("CargoDetalle{");
		sb.append("cargo=").append(cargo);
		sb.append(", monto=").append(monto);
		sb.append(", descripcion='").append(descripcion).append('\'');
		sb.append(", porcentaje=").append(porcentaje);
		sb.append(", codigoAplicado=").append(codigoAplicado);
		sb.append(", montoBase=").append(montoBase);
		sb.append('}');
		return sb.toString();
	}
}
