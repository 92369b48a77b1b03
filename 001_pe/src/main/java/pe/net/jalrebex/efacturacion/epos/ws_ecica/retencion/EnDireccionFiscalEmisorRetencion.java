package pe.net.jalrebex.efacturacion.epos.ws_ecica.retencion;

import javax.xml.bind.annotation.XmlAccessType;
import javax.xml.bind.annotation.XmlAccessorType;
import javax.xml.bind.annotation.XmlElement;
import javax.xml.bind.annotation.XmlType;

/**
 * Same fields and order as EnDireccionFiscalReceptorRetencion, but bound to a different XML type
 * name. A change made to one class does not carry over to the other.
 */
@XmlAccessorType(XmlAccessType.FIELD)
@XmlType(name = "en_DireccionFiscalEmisorRetencion", propOrder = { "atUbigeo", "atDireccionDetallada",
		"atUrbanizacion", "atProvincia", "atDepartamento", "atDistrito", "atCodigoPais" })
public class EnDireccionFiscalEmisorRetencion {
	// Kept as text, so leading zeros are preserved. For example, "010101" stays "010101", while an
	// int would send 10101.
	@XmlElement(name = "at_Ubigeo")
	protected String atUbigeo;

	// Every element in this type is an optional string. Any field left null is simply omitted from
	// the XML.
	@XmlElement(name = "at_DireccionDetallada")
	protected String atDireccionDetallada;

	@XmlElement(name = "at_Urbanizacion")
	protected String atUrbanizacion;

	@XmlElement(name = "at_Provincia")
	protected String atProvincia;

	@XmlElement(name = "at_Departamento")
	protected String atDepartamento;

	@XmlElement(name = "at_Distrito")
	protected String atDistrito;

	// The country code is sent as given. Nothing here checks its length or case.
	@XmlElement(name = "at_CodigoPais")
	protected String atCodigoPais;

	/**
	 * Gets the value of the atUbigeo property.
	 * 
	 * @return possible object is {@link String }
	 * 
	 */
	public String getAtUbigeo() {
		return atUbigeo;
	}

	/**
	 * Sets the value of the atUbigeo property.
	 * 
	 * @param value
	 *            allowed object is {@link String }
	 * 
	 */
	public void setAtUbigeo(String value) {
		this.atUbigeo = value;
	}

	/**
	 * Gets the value of the atDireccionDetallada property.
	 * 
	 * @return possible object is {@link String }
	 * 
	 */
	public String getAtDireccionDetallada() {
		return atDireccionDetallada;
	}

	/**
	 * Sets the value of the atDireccionDetallada property.
	 * 
	 * @param value
	 *            allowed object is {@link String }
	 * 
	 */
	public void setAtDireccionDetallada(String value) {
		this.atDireccionDetallada = value;
	}

	/**
	 * Gets the value of the atUrbanizacion property.
	 * 
	 * @return possible object is {@link String }
	 * 
	 */
	public String getAtUrbanizacion() {
		return atUrbanizacion;
	}

	/**
	 * Sets the value of the atUrbanizacion property.
	 * 
	 * @param value
	 *            allowed object is {@link String }
	 * 
	 */
	public void setAtUrbanizacion(String value) {
		this.atUrbanizacion = value;
	}

	/**
	 * Gets the value of the atProvincia property.
	 * 
	 * @return possible object is {@link String }
	 * 
	 */
	public String getAtProvincia() {
		return atProvincia;
	}

	/**
	 * Sets the value of the atProvincia property.
	 * 
	 * @param value
	 *            allowed object is {@link String }
	 * 
	 */
	public void setAtProvincia(String value) {
		this.atProvincia = value;
	}

	/**
	 * Gets the value of the atDepartamento property.
	 * 
	 * @return possible object is {@link String }
	 * 
	 */
	public String getAtDepartamento() {
		return atDepartamento;
	}

	/**
	 * Sets the value of the atDepartamento property.
	 * 
	 * @param value
	 *            allowed object is {@link String }
	 * 
	 */
	public void setAtDepartamento(String value) {
		this.atDepartamento = value;
	}

	/**
	 * Gets the value of the atDistrito property.
	 * 
	 * @return possible object is {@link String }
	 * 
	 */
	public String getAtDistrito() {
		return atDistrito;
	}

	/**
	 * Sets the value of the atDistrito property.
	 * 
	 * @param value
	 *            allowed object is {@link String }
	 * 
	 */
	public void setAtDistrito(String value) {
		this.atDistrito = value;
	}

	/**
	 * Gets the value of the atCodigoPais property.
	 * 
	 * @return possible object is {@link String }
	 * 
	 */
	public String getAtCodigoPais() {
		return atCodigoPais;
	}

	/**
	 * Sets the value of the atCodigoPais property.
	 * 
	 * @param value
	 *            allowed object is {@link String }
	 * 
	 */
	public void setAtCodigoPais(String value) {
		this.atCodigoPais = value;
	}

}
