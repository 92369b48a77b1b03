package pe.net.jalrebex.efacturacion.epos.ws_ecica.retencion;

import javax.xml.bind.annotation.XmlAccessType;
import javax.xml.bind.annotation.XmlAccessorType;
import javax.xml.bind.annotation.XmlElement;
import javax.xml.bind.annotation.XmlType;

/**
 * <p>
 * Clase Java para
 * ene_ConsultarRespuesta complex type.
 * 
 * <p>
 * El siguiente fragmento de esquema especifica el contenido que se espera que haya en esta clase.
 * 
 * <pre>
 * &lt;complexType name="ene_ConsultarRespuesta">
 *   &lt;complexContent>
 *     &lt;restriction base="{http://www.w3.org/2001/XMLSchema}anyType">
 *       &lt;sequence>
 *         &lt;element name="at_NumeroDocumentoIdentidad" type="{http://www.w3.org/2001/XMLSchema}string" minOccurs="0"/>
 *         &lt;element name="at_CantidadConsultar" type="{http://www.w3.org/2001/XMLSchema}int"/>
 *       &lt;/sequence>
 *     &lt;/restriction>
 *   &lt;/complexContent>
 * &lt;/complexType>
 * </pre>
 * 
 * 
 */
@XmlAccessorType(XmlAccessType.FIELD)
@XmlType(name = "ene_ConsultarRespuesta", propOrder = {
    "atNumeroDocumentoIdentidad",
    "atCantidadConsultar"
})
public class EneConsultarRespuesta {

    // The fields mirror EneConsultarEstado, and only the ene_ConsultarRespuesta type name tells
    // the two apart on the wire.
    @XmlElement(name = "at_NumeroDocumentoIdentidad")
    protected String atNumeroDocumentoIdentidad;
    // This is a primitive int, so an unset count is sent as 0, and an absent element also reads
    // back as 0.
    @XmlElement(name = "at_CantidadConsultar")
    protected int atCantidadConsultar;

    /**
     * Obtiene el valor de la propiedad atNumeroDocumentoIdentidad.
     * 
     * @return
     *     possible object is
     *     {@link String }
     *     
     */
    public String getAtNumeroDocumentoIdentidad() {
        return atNumeroDocumentoIdentidad;
    }

    /**
     * Define el valor de la propiedad atNumeroDocumentoIdentidad.
     * 
     * @param value
     *     allowed object is
     *     {@link String }
     *     
     */
    public void setAtNumeroDocumentoIdentidad(String value) {
        this.atNumeroDocumentoIdentidad = value;
    }

    /**
     * Obtiene el valor de la propiedad atCantidadConsultar.
     * 
     */
    public int getAtCantidadConsultar() {
        return atCantidadConsultar;
    }

    /**
     * Define el valor de la propiedad atCantidadConsultar.
     * 
     */
    public void setAtCantidadConsultar(int value) {
        // Any int is accepted, with no range check.
        this.atCantidadConsultar = value;
    }

}
