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
 *         &lt;element name="ConfirmarEstadoComprobantesResult" type="{http://microsoft.com/webservices/}EnsConfirmarEstado" minOccurs="0"/>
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
    "confirmarEstadoComprobantesResult"
})
@XmlRootElement(name = "ConfirmarEstadoComprobantesResponse")
public class ConfirmarEstadoComprobantesResponse {

    // The element is optional and not nillable, so a null field is simply omitted on marshal and
    // stays null when the response lacks it.
    @XmlElement(name = "ConfirmarEstadoComprobantesResult")
    protected EnsConfirmarEstado confirmarEstadoComprobantesResult;

    /**
     * Obtiene el valor de la propiedad confirmarEstadoComprobantesResult.
     *
     * @return
     *     possible object is
     *     {@link EnsConfirmarEstado }
     *
     */
    public EnsConfirmarEstado getConfirmarEstadoComprobantesResult() {
        // Returns null when the response carried no ConfirmarEstadoComprobantesResult element.
        return confirmarEstadoComprobantesResult;
    }

    /**
     * Define el valor de la propiedad confirmarEstadoComprobantesResult.
     *
     * @param value
     *     allowed object is
     *     {@link EnsConfirmarEstado }
     *
     */
    public void setConfirmarEstadoComprobantesResult(EnsConfirmarEstado value) {
        // Passing null drops the element from the marshalled response.
        this.confirmarEstadoComprobantesResult = value;
    }

}
