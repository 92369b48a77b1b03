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
 *         &lt;element name="ConfirmarEstadoPercepcionResult" type="ens_ConfirmarEstado" minOccurs="0"/>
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
    "confirmarEstadoPercepcionResult"
})
@XmlRootElement(name = "ConfirmarEstadoPercepcionResponse")
public class ConfirmarEstadoPercepcionResponse {

    // The name attribute keeps the schema's capitalised ConfirmarEstadoPercepcionResult. Without
    // it JAXB would derive the lower-case field name and the element would not be matched on
    // unmarshal.
    @XmlElement(name = "ConfirmarEstadoPercepcionResult")
    protected EnsConfirmarEstado confirmarEstadoPercepcionResult;

    /**
     * Obtiene el valor de la propiedad confirmarEstadoPercepcionResult.
     * 
     * @return
     *     possible object is
     *     {@link EnsConfirmarEstado }
     *     
     */
    public EnsConfirmarEstado getConfirmarEstadoPercepcionResult() {
        // Returns null when the response had no ConfirmarEstadoPercepcionResult element, as
        // minOccurs="0" permits.
        return confirmarEstadoPercepcionResult;
    }

    /**
     * Define el valor de la propiedad confirmarEstadoPercepcionResult.
     * 
     * @param value
     *     allowed object is
     *     {@link EnsConfirmarEstado }
     *     
     */
    public void setConfirmarEstadoPercepcionResult(EnsConfirmarEstado value) {
        // A null value leaves the element out when marshalling.
        this.confirmarEstadoPercepcionResult = value;
    }

}
