package pe.net.jalrebex.efacturacion.epos.ws_ecica.percepcion;

import javax.xml.bind.annotation.XmlAccessType;
import javax.xml.bind.annotation.XmlAccessorType;
import javax.xml.bind.annotation.XmlElement;
import javax.xml.bind.annotation.XmlType;

/**
 * <p>Clase Java para en_ResultadoConsultarRI complex type.
 *
 * <p>El siguiente fragmento de esquema especifica el contenido que se espera que haya en esta clase.
 *
 * <pre>
 * &lt;complexType name="en_ResultadoConsultarRI"&gt;
 *   &lt;complexContent&gt;
 *     &lt;restriction base="{http://www.w3.org/2001/XMLSchema}anyType"&gt;
 *       &lt;sequence&gt;
 *         &lt;element name="at_ArchivoRI" type="{http://www.w3.org/2001/XMLSchema}base64Binary" minOccurs="0"/&gt;
 *         &lt;element name="at_NombreRI" type="{http://www.w3.org/2001/XMLSchema}string" minOccurs="0"/&gt;
 *         &lt;element name="at_FechaGenerado" type="{http://www.w3.org/2001/XMLSchema}string" minOccurs="0"/&gt;
 *       &lt;/sequence&gt;
 *     &lt;/restriction&gt;
 *   &lt;/complexContent&gt;
 * &lt;/complexType&gt;
 * </pre>
 *
 *
 */
@XmlAccessorType(XmlAccessType.FIELD)
@XmlType(name = "en_ResultadoConsultarRI", propOrder = {
        "atArchivoRI",
        "atNombreRI",
        "atFechaGenerado"
})
public class EnResultadoConsultarRI {

    // base64Binary maps to byte[]. JAXB base64-encodes the bytes on output and decodes them on
    // input, so the array holds the raw file, not base64 text.
    @XmlElement(name = "at_ArchivoRI")
    protected byte[] atArchivoRI;
    @XmlElement(name = "at_NombreRI")
    protected String atNombreRI;
    @XmlElement(name = "at_FechaGenerado")
    protected String atFechaGenerado;

    /**
     * Obtiene el valor de la propiedad atArchivoRI.
     *
     * @return
     *     possible object is
     *     byte[]
     */
    public byte[] getAtArchivoRI() {
        // Returns the internal array itself. Writing into it changes this object's content.
        return atArchivoRI;
    }

    /**
     * Define el valor de la propiedad atArchivoRI.
     *
     * @param value
     *     allowed object is
     *     byte[]
     */
    public void setAtArchivoRI(byte[] value) {
        // Keeps the caller's array without copying it. Null omits at_ArchivoRI.
        this.atArchivoRI = value;
    }

    /**
     * Obtiene el valor de la propiedad atNombreRI.
     *
     * @return
     *     possible object is
     *     {@link String }
     *
     */
    public String getAtNombreRI() {
        return atNombreRI;
    }

    /**
     * Define el valor de la propiedad atNombreRI.
     *
     * @param value
     *     allowed object is
     *     {@link String }
     *
     */
    public void setAtNombreRI(String value) {
        this.atNombreRI = value;
    }

    /**
     * Obtiene el valor de la propiedad atFechaGenerado.
     *
     * @return
     *     possible object is
     *     {@link String }
     *
     */
    public String getAtFechaGenerado() {
        return atFechaGenerado;
    }

    /**
     * Define el valor de la propiedad atFechaGenerado.
     *
     * @param value
     *     allowed object is
     *     {@link String }
     *
     */
    public void setAtFechaGenerado(String value) {
        this.atFechaGenerado = value;
    }

}
