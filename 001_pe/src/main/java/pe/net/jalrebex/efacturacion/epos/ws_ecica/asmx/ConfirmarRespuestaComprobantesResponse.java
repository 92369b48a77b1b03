package pe.net.jalrebex.efacturacion.epos.ws_ecica.asmx;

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
 *         &lt;element name="ConfirmarRespuestaComprobantesResult" type="{http://microsoft.com/webservices/}EnsConfirmarRespuesta" minOccurs="0"/>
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
    "confirmarRespuestaComprobantesResult"
})
@XmlRootElement(name = "ConfirmarRespuestaComprobantesResponse")
public class ConfirmarRespuestaComprobantesResponse {

    // The element is optional and not nillable, so a null field is simply omitted on marshal and
    // stays null when the response lacks it.
    @XmlElement(name = "ConfirmarRespuestaComprobantesResult")
    protected EnsConfirmarRespuesta confirmarRespuestaComprobantesResult;

    /**
     * Obtiene el valor de la propiedad confirmarRespuestaComprobantesResult.
     *
     * @return
     *     possible object is
     *     {@link EnsConfirmarRespuesta }
     *
     */
    public EnsConfirmarRespuesta getConfirmarRespuestaComprobantesResult() {
        // Returns null when the response carried no ConfirmarRespuestaComprobantesResult element.
        return confirmarRespuestaComprobantesResult;
    }

    /**
     * Define el valor de la propiedad confirmarRespuestaComprobantesResult.
     *
     * @param value
     *     allowed object is
     *     {@link EnsConfirmarRespuesta }
     *
     */
    public void setConfirmarRespuestaComprobantesResult(EnsConfirmarRespuesta value) {
        // Passing null drops the element from the marshalled response.
        this.confirmarRespuestaComprobantesResult = value;
    }

}
