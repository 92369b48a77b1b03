package pe.net.jalrebex.efacturacion.epos.ws_ecica.retencion;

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
 *         &lt;element name="ConfirmarEstadoRetencionResult" type="ens_ConfirmarEstado" minOccurs="0"/>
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
    "confirmarEstadoRetencionResult"
})
@XmlRootElement(name = "ConfirmarEstadoRetencionResponse")
public class ConfirmarEstadoRetencionResponse {

    @XmlElement(name = "ConfirmarEstadoRetencionResult")
    protected EnsConfirmarEstado confirmarEstadoRetencionResult;

    /**
     * Obtiene el valor de la propiedad confirmarEstadoRetencionResult.
     * 
     * @return
     *     possible object is
     *     {@link EnsConfirmarEstado }
     *     
     */
    public EnsConfirmarEstado getConfirmarEstadoRetencionResult() {
        return confirmarEstadoRetencionResult;
    }

    /**
     * Define el valor de la propiedad confirmarEstadoRetencionResult.
     * 
     * @param value
     *     allowed object is
     *     {@link EnsConfirmarEstado }
     *     
     */
    public void setConfirmarEstadoRetencionResult(EnsConfirmarEstado value) {
        this.confirmarEstadoRetencionResult = value;
    }

}
