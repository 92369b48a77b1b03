package pe.net.jalrebex.efacturacion.epos.ws_ecica.percepcion;

import javax.xml.bind.annotation.XmlAccessType;
import javax.xml.bind.annotation.XmlAccessorType;
import javax.xml.bind.annotation.XmlElement;
import javax.xml.bind.annotation.XmlRootElement;
import javax.xml.bind.annotation.XmlType;

/**
 * <p>Clase Java para anonymous complex type.
 * 
 * <p>El siguiente fragmento de esquema especifica el contenido que se espera que haya en esta clase.
 * 
 * <pre>
 * &lt;complexType>
 *   &lt;complexContent>
 *     &lt;restriction base="{http://www.w3.org/2001/XMLSchema}anyType">
 *       &lt;sequence>
 *         &lt;element name="ConfirmarRespuestaPercepcionResult" type="ens_ConfirmarRespuesta" minOccurs="0"/>
 *       &lt;/sequence>
 *     &lt;/restriction>
 *   &lt;/complexContent>
 * &lt;/complexType>
 * </pre>
 * 
 * 
 */
@XmlAccessorType(XmlAccessType.FIELD)
@XmlType(name = "", propOrder = {
    "confirmarRespuestaPercepcionResult"
})
@XmlRootElement(name = "ConfirmarRespuestaPercepcionResponse")
public class ConfirmarRespuestaPercepcionResponse {

    // The explicit name keeps the leading capital of ConfirmarRespuestaPercepcionResult. With
    // FIELD access JAXB binds this field directly, bypassing the getter and setter.
    @XmlElement(name = "ConfirmarRespuestaPercepcionResult")
    protected EnsConfirmarRespuesta confirmarRespuestaPercepcionResult;

    /**
     * Obtiene el valor de la propiedad confirmarRespuestaPercepcionResult.
     * 
     * @return
     *     possible object is
     *     {@link EnsConfirmarRespuesta }
     *     
     */
    public EnsConfirmarRespuesta getConfirmarRespuestaPercepcionResult() {
        // Returns null when the service sent no ConfirmarRespuestaPercepcionResult element.
        return confirmarRespuestaPercepcionResult;
    }

    /**
     * Define el valor de la propiedad confirmarRespuestaPercepcionResult.
     * 
     * @param value
     *     allowed object is
     *     {@link EnsConfirmarRespuesta }
     *     
     */
    public void setConfirmarRespuestaPercepcionResult(EnsConfirmarRespuesta value) {
        // Setting null drops the element when marshalling.
        this.confirmarRespuestaPercepcionResult = value;
    }

}
