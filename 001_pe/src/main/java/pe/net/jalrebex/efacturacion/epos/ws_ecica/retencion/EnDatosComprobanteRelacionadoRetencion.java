package pe.net.jalrebex.efacturacion.epos.ws_ecica.retencion;

import java.math.BigDecimal;

import javax.xml.bind.annotation.XmlAccessType;
import javax.xml.bind.annotation.XmlAccessorType;
import javax.xml.bind.annotation.XmlElement;
import javax.xml.bind.annotation.XmlType;

/**
 * Seven elements in propOrder sequence. ent_DatosRetenidos nests the retained-amount details for
 * this related document.
 */
@XmlAccessorType(XmlAccessType.FIELD)
@XmlType(name = "en_DatosComprobanteRelacionadoRetencion", propOrder = { "atTipoComprobante", "atSerie", "atNumero",
		"atFechaEmision", "atImporteTotal", "atTipoMoneda", "entDatosRetenidos" })
public class EnDatosComprobanteRelacionadoRetencion {
	@XmlElement(name = "at_TipoComprobante")
	protected String atTipoComprobante;

	@XmlElement(name = "at_Serie")
	protected String atSerie;

	// Unlike the int at_Numero in the other types, this one is text, so leading zeros survive.
	// "00012" is sent as "00012", while an int would send 12.
	@XmlElement(name = "at_Numero")
	protected String atNumero;

	// The date is kept as text. No format is enforced or converted here.
	@XmlElement(name = "at_FechaEmision")
	protected String atFechaEmision;

	// required only marks the element as mandatory in a schema generated from this class. A null
	// value is still left out when marshalling unless a schema is set for validation.
	@XmlElement(name = "at_ImporteTotal", required = true)
	protected BigDecimal atImporteTotal;

	// The currency is sent as plain text, independent of the currency held in the nested
	// ent_DatosRetenidos.
	@XmlElement(name = "at_TipoMoneda")
	protected String atTipoMoneda;

	// When null, the nested element is omitted from the XML.
	@XmlElement(name = "ent_DatosRetenidos")
	protected EnDatosRetenidos entDatosRetenidos;

	/**
	 * Gets the value of the atTipoComprobante property.
	 * 
	 * @return possible object is {@link String }
	 * 
	 */
	public String getAtTipoComprobante() {
		return atTipoComprobante;
	}

	/**
	 * Sets the value of the atTipoComprobante property.
	 * 
	 * @param value
	 *            allowed object is {@link String }
	 * 
	 */
	public void setAtTipoComprobante(String value) {
		this.atTipoComprobante = value;
	}

	/**
	 * Gets the value of the atSerie property.
	 * 
	 * @return possible object is {@link String }
	 * 
	 */
	public String getAtSerie() {
		return atSerie;
	}

	/**
	 * Sets the value of the atSerie property.
	 * 
	 * @param value
	 *            allowed object is {@link String }
	 * 
	 */
	public void setAtSerie(String value) {
		this.atSerie = value;
	}

	/**
	 * Gets the value of the atNumero property.
	 * 
	 * @return possible object is {@link String }
	 * 
	 */
	public String getAtNumero() {
		return atNumero;
	}

	/**
	 * Sets the value of the atNumero property.
	 * 
	 * @param value
	 *            allowed object is {@link String }
	 * 
	 */
	public void setAtNumero(String value) {
		this.atNumero = value;
	}

	/**
	 * Gets the value of the atFechaEmision property.
	 * 
	 * @return possible object is {@link String }
	 * 
	 */
	public String getAtFechaEmision() {
		return atFechaEmision;
	}

	/**
	 * Sets the value of the atFechaEmision property.
	 * 
	 * @param value
	 *            allowed object is {@link String }
	 * 
	 */
	public void setAtFechaEmision(String value) {
		this.atFechaEmision = value;
	}

	/**
	 * Gets the value of the atImporteTotal property.
	 * 
	 * @return possible object is {@link BigDecimal }
	 * 
	 */
	public BigDecimal getAtImporteTotal() {
		return atImporteTotal;
	}

	/**
	 * Sets the value of the atImporteTotal property.
	 * 
	 * @param value
	 *            allowed object is {@link BigDecimal }
	 * 
	 */
	public void setAtImporteTotal(BigDecimal value) {
		this.atImporteTotal = value;
	}

	/**
	 * Gets the value of the atTipoMoneda property.
	 * 
	 * @return possible object is {@link String }
	 * 
	 */
	public String getAtTipoMoneda() {
		return atTipoMoneda;
	}

	/**
	 * Sets the value of the atTipoMoneda property.
	 * 
	 * @param value
	 *            allowed object is {@link String }
	 * 
	 */
	public void setAtTipoMoneda(String value) {
		this.atTipoMoneda = value;
	}

	/**
	 * Gets the value of the entDatosRetenidos property.
	 * 
	 * @return possible object is {@link EnDatosRetenidos }
	 * 
	 */
	public EnDatosRetenidos getEntDatosRetenidos() {
		return entDatosRetenidos;
	}

	/**
	 * Sets the value of the entDatosRetenidos property.
	 * 
	 * @param value
	 *            allowed object is {@link EnDatosRetenidos }
	 * 
	 */
	public void setEntDatosRetenidos(EnDatosRetenidos value) {
		this.entDatosRetenidos = value;
	}

}
