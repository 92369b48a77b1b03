package pe.net.jalrebex.efacturacion.epos.ws_ecica.percepcion;

import javax.xml.bind.annotation.XmlAccessType;
import javax.xml.bind.annotation.XmlAccessorType;
import javax.xml.bind.annotation.XmlElement;
import javax.xml.bind.annotation.XmlType;

/**
 * <p>Clase Java para en_ResultadoConsultarXML complex type.
 *
 * <p>El siguiente fragmento de esquema especifica el contenido que se espera que haya en esta clase.
 *
 * <pre>
 * &lt;complexType name="en_ResultadoConsultarXML"&gt;
 *   &lt;complexContent&gt;
 *     &lt;restriction base="{http://www.w3.org/2001/XMLSchema}anyType"&gt;
 *       &lt;sequence&gt;
 *         &lt;element name="at_XML" type="{http://www.w3.org/2001/XMLSchema}base64Binary" minOccurs="0"/&gt;
 *         &lt;element name="at_NombreXML" type="{http://www.w3.org/2001/XMLSchema}string" minOccurs="0"/&gt;
 *         &lt;element name="at_FechaXML" type="{http://www.w3.org/2001/XMLSchema}string" minOccurs="0"/&gt;
 *       &lt;/sequence&gt;
 *     &lt;/restriction&gt;
 *   &lt;/complexContent&gt;
 * &lt;/complexType&gt;
 * </pre>
 *
 *
 */
@XmlAccessorType(XmlAccessType.FIELD)
@XmlType(name = "en_ResultadoConsultarXML", propOrder = {
        "atXML",
        "atNombreXML",
        "atFechaXML"
})
public class EnResultadoConsultarXML {

    // base64Binary binds to byte[]. The array holds the decoded bytes, and JAXB does the base64
    // step on both read and write.
    @XmlElement(name = "at_XML")
    protected byte[] atXML;
    @XmlElement(name = "at_NombreXML")
    protected String atNombreXML;
    @XmlElement(name = "at_FechaXML")
    protected String atFechaXML;

    /**
     * Obtiene el valor de la propiedad atXML.
     *
     * @return
     *     possible object is
     *     byte[]
     */
    public byte[] getAtXML() {
        // Returns the stored array itself, not a copy, so writes into it alter this result.
        return atXML;
    }

    /**
     * Define el valor de la propiedad atXML.
     *
     * @param value
     *     allowed object is
     *     byte[]
     */
    public void setAtXML(byte[] value) {
        // Keeps the given array by reference. Null leaves at_XML out.
        this.atXML = value;
    }

    /**
     * Obtiene el valor de la propiedad atNombreXML.
     *
     * @return
     *     possible object is
     *     {@link String }
     *
     */
    public String getAtNombreXML() {
        return atNombreXML;
    }

    /**
     * Define el valor de la propiedad atNombreXML.
     *
     * @param value
     *     allowed object is
     *     {@link String }
     *
     */
    public void setAtNombreXML(String value) {
        this.atNombreXML = value;
    }

    /**
     * Obtiene el valor de la propiedad atFechaXML.
     *
     * @return
     *     possible object is
     *     {@link String }
     *
     */
    public String getAtFechaXML() {
        return atFechaXML;
    }

    /**
     * Define el valor de la propiedad atFechaXML.
     *
     * @param value
     *     allowed object is
     *     {@link String }
     *
     */
    public void setAtFechaXML(String value) {
        this.atFechaXML = value;
    }

}
