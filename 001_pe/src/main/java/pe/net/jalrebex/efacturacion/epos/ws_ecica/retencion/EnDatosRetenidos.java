package pe.net.jalrebex.efacturacion.epos.ws_ecica.retencion;

import java.math.BigDecimal;

import javax.xml.bind.annotation.XmlAccessType;
import javax.xml.bind.annotation.XmlAccessorType;
import javax.xml.bind.annotation.XmlElement;
import javax.xml.bind.annotation.XmlType;

/**
 * Six elements in propOrder sequence. The two nested entities come after the plain values.
 */
@XmlAccessorType(XmlAccessType.FIELD)
@XmlType(name = "en_DatosRetenidos", propOrder = { "atFecha", "atNumero", "atImporteSinRetencion", "atTipoMoneda",
		"entInformeRetencion", "entTipoCambio" })
public class EnDatosRetenidos {
	// The date is kept as text with no parsing or format check.
	@XmlElement(name = "at_Fecha")
	protected String atFecha;

	// Primitive int: an absent element reads as 0, and an unset value is sent as 0.
	@XmlElement(name = "at_Numero")
	protected int atNumero;

	// required only shapes the schema. A null amount is omitted when marshalling unless a schema
	// is set for validation.
	@XmlElement(name = "at_ImporteSinRetencion", required = true)
	protected BigDecimal atImporteSinRetencion;

	@XmlElement(name = "at_TipoMoneda")
	protected String atTipoMoneda;

	@XmlElement(name = "ent_InformeRetencion")
	protected EnInformeRetencion entInformeRetencion;

	// The XML element is ent_TipoCambio even though the Java type is EnTipoCambioRetencion. Only
	// the element name appears in the document.
	@XmlElement(name = "ent_TipoCambio")
	protected EnTipoCambioRetencion entTipoCambio;

	/**
	 * Gets the value of the atFecha property.
	 * 
	 * @return possible object is {@link String }
	 * 
	 */
	public String getAtFecha() {
		return atFecha;
	}

	/**
	 * Sets the value of the atFecha property.
	 * 
	 * @param value
	 *            allowed object is {@link String }
	 * 
	 */
	public void setAtFecha(String value) {
		this.atFecha = value;
	}

	/**
	 * Gets the value of the atNumero property.
	 * 
	 */
	public int getAtNumero() {
		return atNumero;
	}

	/**
	 * Sets the value of the atNumero property.
	 * 
	 */
	public void setAtNumero(int value) {
		this.atNumero = value;
	}

	/**
	 * Gets the value of the atImporteSinRetencion property.
	 * 
	 * @return possible object is {@link BigDecimal }
	 * 
	 */
	public BigDecimal getAtImporteSinRetencion() {
		return atImporteSinRetencion;
	}

	/**
	 * Sets the value of the atImporteSinRetencion property.
	 * 
	 * @param value
	 *            allowed object is {@link BigDecimal }
	 * 
	 */
	public void setAtImporteSinRetencion(BigDecimal value) {
		this.atImporteSinRetencion = value;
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
	 * Gets the value of the entInformeRetencion property.
	 * 
	 * @return possible object is {@link EnInformeRetencion }
	 * 
	 */
	public EnInformeRetencion getEntInformeRetencion() {
		return entInformeRetencion;
	}

	/**
	 * Sets the value of the entInformeRetencion property.
	 * 
	 * @param value
	 *            allowed object is {@link EnInformeRetencion }
	 * 
	 */
	public void setEntInformeRetencion(EnInformeRetencion value) {
		this.entInformeRetencion = value;
	}

	/**
	 * Gets the value of the entTipoCambio property.
	 * 
	 * @return possible object is {@link EnTipoCambioRetencion }
	 * 
	 */
	public EnTipoCambioRetencion getEntTipoCambio() {
		return entTipoCambio;
	}

	/**
	 * Sets the value of the entTipoCambio property.
	 * 
	 * @param value
	 *            allowed object is {@link EnTipoCambioRetencion }
	 * 
	 */
	public void setEntTipoCambio(EnTipoCambioRetencion value) {
		this.entTipoCambio = value;
	}

}
