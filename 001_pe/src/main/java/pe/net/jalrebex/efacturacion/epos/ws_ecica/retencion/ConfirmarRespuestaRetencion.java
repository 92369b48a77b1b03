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
 *         &lt;element name="ent_ConfirmarRespuesta" type="ene_ConfirmarRespuesta" minOccurs="0"/>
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
    "entConfirmarRespuesta"
})
@XmlRootElement(name = "ConfirmarRespuestaRetencion")
public class ConfirmarRespuestaRetencion {

    @XmlElement(name = "ent_ConfirmarRespuesta")
    protected EneConfirmarRespuesta entConfirmarRespuesta;

    /**
     * Obtiene el valor de la propiedad entConfirmarRespuesta.
     * 
     * @return
     *     possible object is
     *     {@link EneConfirmarRespuesta }
     *     
     */
    public EneConfirmarRespuesta getEntConfirmarRespuesta() {
        return entConfirmarRespuesta;
    }

    /**
     * Define el valor de la propiedad entConfirmarRespuesta.
     * 
     * @param value
     *     allowed object is
     *     {@link EneConfirmarRespuesta }
     *     
     */
    public void setEntConfirmarRespuesta(EneConfirmarRespuesta value) {
        this.entConfirmarRespuesta = value;
    }

}
