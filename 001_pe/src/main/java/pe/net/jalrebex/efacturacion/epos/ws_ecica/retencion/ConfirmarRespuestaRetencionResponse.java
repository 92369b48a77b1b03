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
 *         &lt;element name="ConfirmarRespuestaRetencionResult" type="ens_ConfirmarRespuesta" minOccurs="0"/>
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
    "confirmarRespuestaRetencionResult"
})
@XmlRootElement(name = "ConfirmarRespuestaRetencionResponse")
public class ConfirmarRespuestaRetencionResponse {

    @XmlElement(name = "ConfirmarRespuestaRetencionResult")
    protected EnsConfirmarRespuesta confirmarRespuestaRetencionResult;

    /**
     * Obtiene el valor de la propiedad confirmarRespuestaRetencionResult.
     * 
     * @return
     *     possible object is
     *     {@link EnsConfirmarRespuesta }
     *     
     */
    public EnsConfirmarRespuesta getConfirmarRespuestaRetencionResult() {
        return confirmarRespuestaRetencionResult;
    }

    /**
     * Define el valor de la propiedad confirmarRespuestaRetencionResult.
     * 
     * @param value
     *     allowed object is
     *     {@link EnsConfirmarRespuesta }
     *     
     */
    public void setConfirmarRespuestaRetencionResult(EnsConfirmarRespuesta value) {
        this.confirmarRespuestaRetencionResult = value;
    }

}
