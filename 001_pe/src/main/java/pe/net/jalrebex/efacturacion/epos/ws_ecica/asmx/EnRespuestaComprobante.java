package pe.net.jalrebex.efacturacion.epos.ws_ecica.asmx;

import javax.xml.bind.annotation.XmlAccessType;
import javax.xml.bind.annotation.XmlAccessorType;
import javax.xml.bind.annotation.XmlElement;
import javax.xml.bind.annotation.XmlType;

/**
 * <p>Clase Java en_RespuestaComprobante complex Type
 * <p>
 * <p>Este fragmento de código indica qué contenido se espera que exista en esta clase.
 * 
 * <pre>
 * &lt;complexType name="en_RespuestaComprobante">
 *   &lt;complexContent>
 *     &lt;restriction base="{http://www.w3.org/2001/XMLSchema}anyType">
 *       &lt;sequence>
 *         &lt;element name="at_TipoRespuesta" type="{http://www.w3.org/2001/XMLSchema}int"/>
 *         &lt;element name="at_Descripcion" type="{http://www.w3.org/2001/XMLSchema}string" minOccurs="0"/>
 *         &lt;element name="at_FechaRespuesta" type="{http://www.w3.org/2001/XMLSchema}string" minOccurs="0"/>
 *         &lt;element name="at_CodigoRespuesta" type="{http://www.w3.org/2001/XMLSchema}int"/>
 *         &lt;element name="at_Mensaje" type="{http://tempuri.org/}ArrayOfString" minOccurs="0"/>
 *       &lt;/sequence>
 *     &lt;/restriction>
 *   &lt;/complexContent>
 * &lt;/complexType>
 * </pre>
 * 
 *
 */
@XmlAccessorType(XmlAccessType.FIELD)
@XmlType(name = "en_RespuestaComprobante", propOrder = {
		"atTipoRespuesta",
		"atDescripcion",
		"atFechaRespuesta",
		"atCodigoRespuesta",
		"atMensaje"
})
public class EnRespuestaComprobante {

	// propOrder lists these Java field names, not the at_ element names. Renaming a field
	// therefore means editing propOrder too, or building the JAXB context fails. The list also
	// sets the order in which elements are written, and that order must follow the schema
	// sequence.
	@XmlElement(name = "at_TipoRespuesta")
	protected int atTipoRespuesta;
	// A null String is left out of the XML entirely, which matches minOccurs="0". An absent
	// element also reads back as null.
	@XmlElement(name = "at_Descripcion")
	protected String atDescripcion;
	@XmlElement(name = "at_FechaRespuesta")
	protected String atFechaRespuesta;
	// This is a primitive int, so it cannot be absent: 0 is written when it was never set, and a
	// missing element reads as 0.
	@XmlElement(name = "at_CodigoRespuesta")
	protected int atCodigoRespuesta;
	// The setter stores the given reference as is, so later changes to that ArrayOfString show up
	// in this response.
	@XmlElement(name = "at_Mensaje")
	protected ArrayOfString atMensaje;

	/**
	 * Obtiene el valor de la propiedad atTipoRespuesta.
	 * 
	 */
	public int getAtTipoRespuesta() {
		return atTipoRespuesta;
	}

	/**
	 * Define el valor de la propiedad atTipoRespuesta.
	 * 
	 */
	public void setAtTipoRespuesta(int value) {
		this.atTipoRespuesta = value;
	}

	/**
	 * Obtiene el valor de la propiedad atDescripcion.
	 * 
	 * @return possible object is
	 *         {@link String }
	 *         
	 */
	public String getAtDescripcion() {
		return atDescripcion;
	}

	/**
	 * Define el valor de la propiedad atDescripcion.
	 * 
	 * @param value
	 *     allowed object is
	 *     {@link String }
	 *     
	 */
	public void setAtDescripcion(String value) {
		this.atDescripcion = value;
	}

	/**
	 * Obtiene el valor de la propiedad atFechaRespuesta.
	 * 
	 * @return possible object is
	 *         {@link String }
	 *         
	 */
	public String getAtFechaRespuesta() {
		return atFechaRespuesta;
	}

	/**
	 * Define el valor de la propiedad atFechaRespuesta.
	 * 
	 * @param value
	 *     allowed object is
	 *     {@link String }
	 *     
	 */
	public void setAtFechaRespuesta(String value) {
		this.atFechaRespuesta = value;
	}

	/**
	 * Obtiene el valor de la propiedad atCodigoRespuesta.
	 * 
	 */
	public int getAtCodigoRespuesta() {
		return atCodigoRespuesta;
	}

	/**
	 * Define el valor de la propiedad atCodigoRespuesta.
	 * 
	 */
	public void setAtCodigoRespuesta(int value) {
		this.atCodigoRespuesta = value;
	}

	/**
	 * Obtiene el valor de la propiedad atMensaje.
	 * 
	 * @return possible object is
	 *         {@link ArrayOfString }
	 *         
	 */
	public ArrayOfString getAtMensaje() {
		return atMensaje;
	}

	/**
	 * Define el valor de la propiedad atMensaje.
	 * 
	 * @param value
	 *     allowed object is
	 *     {@link ArrayOfString }
	 *     
	 */
	public void setAtMensaje(ArrayOfString value) {
		this.atMensaje = value;
	}

}
