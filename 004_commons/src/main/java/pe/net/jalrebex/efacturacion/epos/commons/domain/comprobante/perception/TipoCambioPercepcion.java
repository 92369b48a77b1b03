/*
 * Holds a currency code, an amount and a date, all three required and checked by Bean Validation.
 */
package pe.net.jalrebex.efacturacion.epos.commons.domain.comprobante.perception;

import com.fasterxml.jackson.databind.annotation.JsonDeserialize;
import com.fasterxml.jackson.databind.annotation.JsonSerialize;

import java.math.BigDecimal;
import java.util.Date;

import javax.validation.constraints.NotNull;
import javax.validation.constraints.Size;

import pe.net.jalrebex.efacturacion.epos.commons.domain.validation.jsr303.Decimal;
import pe.net.jalrebex.efacturacion.epos.commons.utils.CustomDateDeserializer;
import pe.net.jalrebex.efacturacion.epos.commons.utils.CustomDateSerializer;

public class TipoCambioPercepcion {
	@NotNull(message = "{tipoCambioPercepcion.tipoMoneda.vacio}")
	@Size(min = 3, max = 3, message = "{tipoCambioPercepcion.tipoMoneda.longitud}")
	private String tipoMoneda;

	/**
	 * This Decimal constraint uses precision 10 and scale 6, a finer scale than the 2 used for the
	 * amounts in InformacionPercepcion.
	 */
	@NotNull(message = "{tipoCambioPercepcion.montoCambio.vacio}")
	@Decimal(precision = 10, scale = 6, message = "{tipoCambioPercepcion.montoCambio.decimal}")
	private BigDecimal montoCambio;

	/**
	 * Uses the same Custom Date serializer pair as InformacionPercepcion, so both classes read and
	 * write dates in one JSON format.
	 */
	@JsonSerialize(using = CustomDateSerializer.class)
	@JsonDeserialize(using = CustomDateDeserializer.class)
	@NotNull(message = "{tipoCambioPercepcion.fecha.vacio}")
	private Date fecha;

	public String getTipoMoneda() {
		return tipoMoneda;
	}

	public void setTipoMoneda(String tipoMoneda) {
		this.tipoMoneda = tipoMoneda;
	}

	public BigDecimal getMontoCambio() {
		return montoCambio;
	}

	public void setMontoCambio(BigDecimal montoCambio) {
		this.montoCambio = montoCambio;
	}

	public Date getFecha() {
		return fecha;
	}

	public void setFecha(Date fecha) {
		this.fecha = fecha;
	}
}
