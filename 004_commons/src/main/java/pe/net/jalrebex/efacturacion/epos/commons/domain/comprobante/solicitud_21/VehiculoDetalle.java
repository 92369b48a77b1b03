/*
 * Holds the vehicle details of a solicitud_21 comprobante as a mutable bean whose fields carry
 * Bean Validation constraints. Each getter and setter reads or writes one field directly, with no
 * checks of its own. The limits therefore apply only when a javax.validation Validator is run over
 * an instance, and each violation then reports the message key named in its annotation. toString
 * joins the fields into one text for logging.
 */
package pe.net.jalrebex.efacturacion.epos.commons.domain.comprobante.solicitud_21;

import java.math.BigDecimal;

import javax.validation.constraints.Digits;
import javax.validation.constraints.Size;

import pe.net.jalrebex.efacturacion.epos.commons.domain.validation.jsr303.FormatoAnioValido;
import pe.net.jalrebex.efacturacion.epos.commons.domain.validation.jsr303.RangDecimal;

public class VehiculoDetalle {
	/**
	 * Accepts 1 to 10 characters, so an empty string fails the minimum of 1 while null is not
	 * checked.
	 */
	@Size(min = 1, max = 10, message = "{vehiculoDetalle.numeroPlacaDeVehiculo.longitud}")
	private String numeroPlacaDeVehiculo;

	/**
	 * Shares the plate's 1 to 10 character limit but is checked separately, with its own message
	 * key.
	 */
	@Size(min = 1, max = 10, message = "{vehiculoDetalle.categoriaDeVehiculo.longitud}")
	private String categoriaDeVehiculo;

	/**
	 * Brand and model both allow up to 30 characters; a 31-character value fails with the longitud
	 * message for that field.
	 */
	@Size(min = 1, max = 30, message = "{vehiculoDetalle.marcaDeVehiculo.longitud}")
	private String marcaDeVehiculo;

	@Size(min = 1, max = 30, message = "{vehiculoDetalle.modeloDeVehiculo.longitud}")
	private String modeloDeVehiculo;

	/**
	 * Allows up to 50 characters, the widest text limit in this class.
	 */
	@Size(min = 1, max = 50, message = "{vehiculoDetalle.colorDeVehiculo.longitud}")
	private String colorDeVehiculo;

	@Size(min = 1, max = 30, message = "{vehiculoDetalle.motorDelVehiculo.longitud}")
	private String motorDelVehiculo;

	@Size(min = 1, max = 30, message = "{vehiculoDetalle.combustibleDeVehiculo.longitud}")
	private String combustibleDeVehiculo;

	/**
	 * Limited to 10 characters like the plate and category; the value is free text with no list of
	 * allowed values here.
	 */
	@Size(min = 1, max = 10, message = "{vehiculoDetalle.formRodanteDeVehiculo.longitud}")
	private String formRodanteDeVehiculo;

	/**
	 * min and max are both 17, so a 16- or 18-character value fails with the same longitud
	 * message, while null still passes.
	 */
	@Size(min = 17, max = 17, message = "{vehiculoDetalle.numeroDeIdentificacionDeVehiculo.longitud}")
	private String numeroDeIdentificacionDeVehiculo;

	@Size(min = 1, max = 30, message = "{vehiculoDetalle.chasisVehiculo.longitud}")
	private String chasisVehiculo;

	/**
	 * Two independent constraints apply: the custom year-format check and an exact length of 4.
	 * Each failing constraint adds its own violation, so one bad value can yield two messages.
	 */
	@FormatoAnioValido(message = "{vehiculoDetalle.anioDeFabricacionVehiculo.formato}")
	@Size(min = 4, max = 4, message = "{vehiculoDetalle.anioDeFabricacionVehiculo.longitud}")
	private String anioDeFabricacionVehiculo;

	/**
	 * Uses the same pair of checks as the manufacture year; nothing in this class compares the two
	 * years with each other.
	 */
	@FormatoAnioValido(message = "{vehiculoDetalle.anioDeModeloVehiculo.formato}")
	@Size(min = 4, max = 4, message = "{vehiculoDetalle.anioDeModeloVehiculo.longitud}")
	private String anioDeModeloVehiculo;

	@Size(min = 1, max = 30, message = "{vehiculoDetalle.versionVehiculo.longitud}")
	private String versionVehiculo;

	/**
	 * With integer = 2 and fraction = 0 at most two integer digits are allowed, so 12 passes and
	 * 100 fails.
	 */
	@Digits(integer = 2, fraction = 0, message = "{vehiculoDetalle.ejesVehiculo.digitos}")
	private Integer ejesVehiculo;

	/**
	 * Four integer digits are allowed, so 9999 passes and 10000 fails.
	 */
	@Digits(integer = 4, fraction = 0, message = "{vehiculoDetalle.numeroDeAsientosVehiculo.digitos}")
	private Integer numeroDeAsientosVehiculo;

	/**
	 * Has the same four-digit limit as the seat count, checked on its own; nothing here ties
	 * passengers to seats.
	 */
	@Digits(integer = 4, fraction = 0, message = "{vehiculoDetalle.numeroDePasajerosVehiculo.digitos}")
	private Integer numeroDePasajerosVehiculo;

	/**
	 * Wheel count is limited to two digits, so 99 is the largest positive value accepted.
	 */
	@Digits(integer = 2, fraction = 0, message = "{vehiculoDetalle.numeroDeRuedasVehiculo.digitos}")
	private Integer numeroDeRuedasVehiculo;

	@Size(min = 1, max = 30, message = "{vehiculoDetalle.carroceriaVehiculo.longitud}")
	private String carroceriaVehiculo;

	/**
	 * Power is kept as text of up to 10 characters rather than as a number, so no numeric check
	 * applies to it.
	 */
	@Size(min = 1, max = 10, message = "{vehiculoDetalle.potenciaVehiculo.longitud}")
	private String potenciaVehiculo;

	/**
	 * Cylinder count is limited to two digits, like the axle and wheel counts.
	 */
	@Digits(integer = 2, fraction = 0, message = "{vehiculoDetalle.cilindrosVehiculo.digitos}")
	private Integer cilindrosVehiculo;

	@RangDecimal(min = 1, max = 2, minDecimal = 2, maxDecimal = 3, message = "{vehiculoDetalle.cilindradasVehiculo.rangdecimal}")
	private BigDecimal cilindradasVehiculo;

	@RangDecimal(min = 1, max = 2, minDecimal = 2, maxDecimal = 3, message = "{vehiculoDetalle.pesoBrutoVehiculo.rangdecimal}")
	private BigDecimal pesoBrutoVehiculo;

	/**
	 * Unlike its neighbours this field drops the Vehiculo suffix, and its getter and setter follow
	 * the shorter name.
	 */
	@RangDecimal(min = 1, max = 2, minDecimal = 2, maxDecimal = 3, message = "{vehiculoDetalle.pesoNeto.rangdecimal}")
	private BigDecimal pesoNeto;

	@RangDecimal(min = 1, max = 2, minDecimal = 2, maxDecimal = 3, message = "{vehiculoDetalle.cargaUtilDeVehiculo.rangdecimal}")
	private BigDecimal cargaUtilDeVehiculo;

	@RangDecimal(min = 1, max = 2, minDecimal = 2, maxDecimal = 3, message = "{vehiculoDetalle.longitudDeVehiculo.rangdecimal}")
	private BigDecimal longitudDeVehiculo;

	@RangDecimal(min = 1, max = 2, minDecimal = 2, maxDecimal = 3, message = "{vehiculoDetalle.alturaDeVehiculo.rangdecimal}")
	private BigDecimal alturaDeVehiculo;

	@RangDecimal(min = 1, max = 2, minDecimal = 2, maxDecimal = 3, message = "{vehiculoDetalle.anchoDeVehiculo.rangdecimal}")
	private BigDecimal anchoDeVehiculo;

	public String getNumeroPlacaDeVehiculo() {
		return numeroPlacaDeVehiculo;
	}

	public void setNumeroPlacaDeVehiculo(String numeroPlacaDeVehiculo) {
		this.numeroPlacaDeVehiculo = numeroPlacaDeVehiculo;
	}

	public String getCategoriaDeVehiculo() {
		return categoriaDeVehiculo;
	}

	public void setCategoriaDeVehiculo(String categoriaDeVehiculo) {
		this.categoriaDeVehiculo = categoriaDeVehiculo;
	}

	public String getMarcaDeVehiculo() {
		return marcaDeVehiculo;
	}

	public void setMarcaDeVehiculo(String marcaDeVehiculo) {
		this.marcaDeVehiculo = marcaDeVehiculo;
	}

	public String getModeloDeVehiculo() {
		return modeloDeVehiculo;
	}

	public void setModeloDeVehiculo(String modeloDeVehiculo) {
		this.modeloDeVehiculo = modeloDeVehiculo;
	}

	public String getColorDeVehiculo() {
		return colorDeVehiculo;
	}

	public void setColorDeVehiculo(String colorDeVehiculo) {
		this.colorDeVehiculo = colorDeVehiculo;
	}

	public String getMotorDelVehiculo() {
		return motorDelVehiculo;
	}

	public void setMotorDelVehiculo(String motorDelVehiculo) {
		this.motorDelVehiculo = motorDelVehiculo;
	}

	public String getCombustibleDeVehiculo() {
		return combustibleDeVehiculo;
	}

	public void setCombustibleDeVehiculo(String combustibleDeVehiculo) {
		this.combustibleDeVehiculo = combustibleDeVehiculo;
	}

	public String getFormRodanteDeVehiculo() {
		return formRodanteDeVehiculo;
	}

	public void setFormRodanteDeVehiculo(String formRodanteDeVehiculo) {
		this.formRodanteDeVehiculo = formRodanteDeVehiculo;
	}

	public String getNumeroDeIdentificacionDeVehiculo() {
		return numeroDeIdentificacionDeVehiculo;
	}

	/**
	 * Takes any length; the exact 17-character rule is checked only at validation time.
	 */
	public void setNumeroDeIdentificacionDeVehiculo(
			String numeroDeIdentificacionDeVehiculo) {
		this.numeroDeIdentificacionDeVehiculo = numeroDeIdentificacionDeVehiculo;
	}

	public String getChasisVehiculo() {
		return chasisVehiculo;
	}

	public void setChasisVehiculo(String chasisVehiculo) {
		this.chasisVehiculo = chasisVehiculo;
	}

	public String getAnioDeFabricacionVehiculo() {
		return anioDeFabricacionVehiculo;
	}

	public void setAnioDeFabricacionVehiculo(String anioDeFabricacionVehiculo) {
		this.anioDeFabricacionVehiculo = anioDeFabricacionVehiculo;
	}

	public String getAnioDeModeloVehiculo() {
		return anioDeModeloVehiculo;
	}

	public void setAnioDeModeloVehiculo(String anioDeModeloVehiculo) {
		this.anioDeModeloVehiculo = anioDeModeloVehiculo;
	}

	public String getVersionVehiculo() {
		return versionVehiculo;
	}

	public void setVersionVehiculo(String versionVehiculo) {
		this.versionVehiculo = versionVehiculo;
	}

	/**
	 * Returns an Integer that may be null, so a caller unboxing it to int gets a
	 * NullPointerException when the field is unset.
	 */
	public Integer getEjesVehiculo() {
		return ejesVehiculo;
	}

	public void setEjesVehiculo(Integer ejesVehiculo) {
		this.ejesVehiculo = ejesVehiculo;
	}

	public Integer getNumeroDeAsientosVehiculo() {
		return numeroDeAsientosVehiculo;
	}

	public void setNumeroDeAsientosVehiculo(Integer numeroDeAsientosVehiculo) {
		this.numeroDeAsientosVehiculo = numeroDeAsientosVehiculo;
	}

	public Integer getNumeroDePasajerosVehiculo() {
		return numeroDePasajerosVehiculo;
	}

	public void setNumeroDePasajerosVehiculo(Integer numeroDePasajerosVehiculo) {
		this.numeroDePasajerosVehiculo = numeroDePasajerosVehiculo;
	}

	public Integer getNumeroDeRuedasVehiculo() {
		return numeroDeRuedasVehiculo;
	}

	public void setNumeroDeRuedasVehiculo(Integer numeroDeRuedasVehiculo) {
		this.numeroDeRuedasVehiculo = numeroDeRuedasVehiculo;
	}

	public String getCarroceriaVehiculo() {
		return carroceriaVehiculo;
	}

	public void setCarroceriaVehiculo(String carroceriaVehiculo) {
		this.carroceriaVehiculo = carroceriaVehiculo;
	}

	public String getPotenciaVehiculo() {
		return potenciaVehiculo;
	}

	public void setPotenciaVehiculo(String potenciaVehiculo) {
		this.potenciaVehiculo = potenciaVehiculo;
	}

	public Integer getCilindrosVehiculo() {
		return cilindrosVehiculo;
	}

	public void setCilindrosVehiculo(Integer cilindrosVehiculo) {
		this.cilindrosVehiculo = cilindrosVehiculo;
	}

	/**
	 * BigDecimal is immutable, so a caller holding the returned instance cannot change the value
	 * stored here.
	 */
	public BigDecimal getCilindradasVehiculo() {
		return cilindradasVehiculo;
	}

	public void setCilindradasVehiculo(BigDecimal cilindradasVehiculo) {
		this.cilindradasVehiculo = cilindradasVehiculo;
	}

	public BigDecimal getPesoBrutoVehiculo() {
		return pesoBrutoVehiculo;
	}

	public void setPesoBrutoVehiculo(BigDecimal pesoBrutoVehiculo) {
		this.pesoBrutoVehiculo = pesoBrutoVehiculo;
	}

	public BigDecimal getPesoNeto() {
		return pesoNeto;
	}

	public void setPesoNeto(BigDecimal pesoNeto) {
		this.pesoNeto = pesoNeto;
	}

	public BigDecimal getCargaUtilDeVehiculo() {
		return cargaUtilDeVehiculo;
	}

	public void setCargaUtilDeVehiculo(BigDecimal cargaUtilDeVehiculo) {
		this.cargaUtilDeVehiculo = cargaUtilDeVehiculo;
	}

	public BigDecimal getLongitudDeVehiculo() {
		return longitudDeVehiculo;
	}

	public void setLongitudDeVehiculo(BigDecimal longitudDeVehiculo) {
		this.longitudDeVehiculo = longitudDeVehiculo;
	}

	public BigDecimal getAlturaDeVehiculo() {
		return alturaDeVehiculo;
	}

	public void setAlturaDeVehiculo(BigDecimal alturaDeVehiculo) {
		this.alturaDeVehiculo = alturaDeVehiculo;
	}

	public BigDecimal getAnchoDeVehiculo() {
		return anchoDeVehiculo;
	}

	public void setAnchoDeVehiculo(BigDecimal anchoDeVehiculo) {
		this.anchoDeVehiculo = anchoDeVehiculo;
	}

	@Override
	public String toString() {
		// Built by string concatenation in declaration order, so null fields appear as the text
		// null and String fields are wrapped in single quotes. A newly added field shows up only
		// if it is also added here.
		return "VehiculoDetalle{" +
				"numeroPlacaDeVehiculo='" + numeroPlacaDeVehiculo + '\'' +
				", categoriaDeVehiculo='" + categoriaDeVehiculo + '\'' +
				", marcaDeVehiculo='" + marcaDeVehiculo + '\'' +
				", modeloDeVehiculo='" + modeloDeVehiculo + '\'' +
				", colorDeVehiculo='" + colorDeVehiculo + '\'' +
				", motorDelVehiculo='" + motorDelVehiculo + '\'' +
				", combustibleDeVehiculo='" + combustibleDeVehiculo + '\'' +
				", formRodanteDeVehiculo='" + formRodanteDeVehiculo + '\'' +
				", numeroDeIdentificacionDeVehiculo='" + numeroDeIdentificacionDeVehiculo + '\'' +
				", chasisVehiculo='" + chasisVehiculo + '\'' +
				", anioDeFabricacionVehiculo='" + anioDeFabricacionVehiculo + '\'' +
				", anioDeModeloVehiculo='" + anioDeModeloVehiculo + '\'' +
				", versionVehiculo='" + versionVehiculo + '\'' +
				", ejesVehiculo=" + ejesVehiculo +
				", numeroDeAsientosVehiculo=" + numeroDeAsientosVehiculo +
				", numeroDePasajerosVehiculo=" + numeroDePasajerosVehiculo +
				", numeroDeRuedasVehiculo='" + numeroDeRuedasVehiculo + '\'' +
				", carroceriaVehiculo='" + carroceriaVehiculo + '\'' +
				", potenciaVehiculo='" + potenciaVehiculo + '\'' +
				", cilindrosVehiculo=" + cilindrosVehiculo +
				", cilindradasVehiculo=" + cilindradasVehiculo +
				", pesoBrutoVehiculo=" + pesoBrutoVehiculo +
				", pesoNeto=" + pesoNeto +
				", cargaUtilDeVehiculo=" + cargaUtilDeVehiculo +
				", longitudDeVehiculo=" + longitudDeVehiculo +
				", alturaDeVehiculo=" + alturaDeVehiculo +
				", anchoDeVehiculo=" + anchoDeVehiculo +
				'}';
	}
}
