package pe.net.jalrebex.efacturacion.epos.ws_ecica.retencion;

import java.math.BigDecimal;

import javax.xml.bind.annotation.XmlAccessType;
import javax.xml.bind.annotation.XmlAccessorType;
import javax.xml.bind.annotation.XmlElement;
import javax.xml.bind.annotation.XmlType;

/**
 * propOrder uses field names. lDatosComprobanteRelacionado maps to l_DatosComprobanteRelacionado
 * and is written last, after the header.
 */
@XmlAccessorType(XmlAccessType.FIELD)
@XmlType(name = "en_DatosRetencion", propOrder = { "atRegimenRetencion", "atTasaRetencion", "atObservaciones",
		"atImporteTotalRetencion", "atImporteTotalPagado", "entCabeceraRetencion", "lDatosComprobanteRelacionado" })
public class EnDatosRetencion {

	@XmlElement(name = "at_RegimenRetencion")
	protected String atRegimenRetencion;

	// BigDecimal keeps the exact decimal given, with no binary rounding. For example, 0.03 stays
	// 0.03, where a double would hold an approximation.
	@XmlElement(name = "at_TasaRetencion", required = true)
	protected BigDecimal atTasaRetencion;

	@XmlElement(name = "at_Observaciones")
	protected String atObservaciones;

	// required affects only the schema, so a null total is omitted on marshal rather than rejected
	// unless a schema is set on the marshaller.
	@XmlElement(name = "at_ImporteTotalRetencion", required = true)
	protected BigDecimal atImporteTotalRetencion;

	// Same rule as the retention total: marked required, but a null value is still left out of the
	// output unless validated.
	@XmlElement(name = "at_ImporteTotalPagado", required = true)
	protected BigDecimal atImporteTotalPagado;

	// The header is nested as its own element. When it is null, the element is omitted.
	@XmlElement(name = "ent_CabeceraRetencion")
	protected EnCabeceraRetencion entCabeceraRetencion;

	// Held in a wrapper type. A null wrapper omits the whole list element, while a non-null
	// wrapper is written even with no entries.
	@XmlElement(name = "l_DatosComprobanteRelacionado")
	protected ArrayOfEnDatosComprobanteRelacionadoRetencion lDatosComprobanteRelacionado;

	/**
	 * Gets the value of the atRegimenRetencion property.
	 * 
	 * @return possible object is {@link String }
	 * 
	 */
	public String getAtRegimenRetencion() {
		return atRegimenRetencion;
	}

	/**
	 * Sets the value of the atRegimenRetencion property.
	 * 
	 * @param value
	 *            allowed object is {@link String }
	 * 
	 */
	public void setAtRegimenRetencion(String value) {
		this.atRegimenRetencion = value;
	}

	/**
	 * Gets the value of the atTasaRetencion property.
	 * 
	 * @return possible object is {@link BigDecimal }
	 * 
	 */
	public BigDecimal getAtTasaRetencion() {
		return atTasaRetencion;
	}

	/**
	 * Sets the value of the atTasaRetencion property.
	 * 
	 * @param value
	 *            allowed object is {@link BigDecimal }
	 * 
	 */
	public void setAtTasaRetencion(BigDecimal value) {
		this.atTasaRetencion = value;
	}

	/**
	 * Gets the value of the atObservaciones property.
	 * 
	 * @return possible object is {@link String }
	 * 
	 */
	public String getAtObservaciones() {
		return atObservaciones;
	}

	/**
	 * Sets the value of the atObservaciones property.
	 * 
	 * @param value
	 *            allowed object is {@link String }
	 * 
	 */
	public void setAtObservaciones(String value) {
		this.atObservaciones = value;
	}

	/**
	 * Gets the value of the atImporteTotalRetencion property.
	 * 
	 * @return possible object is {@link BigDecimal }
	 * 
	 */
	public BigDecimal getAtImporteTotalRetencion() {
		return atImporteTotalRetencion;
	}

	/**
	 * Sets the value of the atImporteTotalRetencion property.
	 * 
	 * @param value
	 *            allowed object is {@link BigDecimal }
	 * 
	 */
	public void setAtImporteTotalRetencion(BigDecimal value) {
		this.atImporteTotalRetencion = value;
	}

	/**
	 * Gets the value of the atImporteTotalPagado property.
	 * 
	 * @return possible object is {@link BigDecimal }
	 * 
	 */
	public BigDecimal getAtImporteTotalPagado() {
		return atImporteTotalPagado;
	}

	/**
	 * Sets the value of the atImporteTotalPagado property.
	 * 
	 * @param value
	 *            allowed object is {@link BigDecimal }
	 * 
	 */
	public void setAtImporteTotalPagado(BigDecimal value) {
		this.atImporteTotalPagado = value;
	}

	/**
	 * Gets the value of the entCabeceraRetencion property.
	 * 
	 * @return possible object is {@link EnCabeceraRetencion }
	 * 
	 */
	public EnCabeceraRetencion getEntCabeceraRetencion() {
		return entCabeceraRetencion;
	}

	/**
	 * Sets the value of the entCabeceraRetencion property.
	 * 
	 * @param value
	 *            allowed object is {@link EnCabeceraRetencion }
	 * 
	 */
	public void setEntCabeceraRetencion(EnCabeceraRetencion value) {
		this.entCabeceraRetencion = value;
	}

	/**
	 * Gets the value of the lDatosComprobanteRelacionado property.
	 * 
	 * @return possible object is
	 *         {@link ArrayOfEnDatosComprobanteRelacionadoRetencion }
	 * 
	 */
	public ArrayOfEnDatosComprobanteRelacionadoRetencion getLDatosComprobanteRelacionado() {
		return lDatosComprobanteRelacionado;
	}

	/**
	 * Sets the value of the lDatosComprobanteRelacionado property.
	 * 
	 * @param value
	 *            allowed object is
	 *            {@link ArrayOfEnDatosComprobanteRelacionadoRetencion }
	 * 
	 */
	public void setLDatosComprobanteRelacionado(ArrayOfEnDatosComprobanteRelacionadoRetencion value) {
		this.lDatosComprobanteRelacionado = value;
	}

}
