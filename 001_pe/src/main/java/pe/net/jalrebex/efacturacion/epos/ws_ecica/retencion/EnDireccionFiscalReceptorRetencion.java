package pe.net.jalrebex.efacturacion.epos.ws_ecica.retencion;

import javax.xml.bind.annotation.XmlAccessType;
import javax.xml.bind.annotation.XmlAccessorType;
import javax.xml.bind.annotation.XmlElement;
import javax.xml.bind.annotation.XmlType;

/**
 * Mirrors EnDireccionFiscalEmisorRetencion field for field, but is a distinct XML type. The
 * compiler does not let one class stand in for the other.
 */
@XmlAccessorType(XmlAccessType.FIELD)
@XmlType(name = "en_DireccionFiscalReceptorRetencion", propOrder = { "atUbigeo", "atDireccionDetallada",
		"atUrbanizacion", "atProvincia", "atDepartamento", "atDistrito", "atCodigoPais" })
public class EnDireccionFiscalReceptorRetencion {

	// Text rather than a number, so leading zeros are kept. For example, "010101" is not reduced
	// to 10101.
	@XmlElement(name = "at_Ubigeo")
	protected String atUbigeo;
	
	// All seven elements are optional strings. A null field produces no element, so the receiver
	// sees it as absent rather than empty.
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
	
	// Written last, as fixed by propOrder. Reordering the fields in Java does not change the XML
	// order.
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
