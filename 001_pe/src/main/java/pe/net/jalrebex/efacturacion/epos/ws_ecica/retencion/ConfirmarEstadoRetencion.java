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
 *         &lt;element name="ent_ConfirmarEstado" type="ene_ConfirmarEstado" minOccurs="0"/>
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
    "entConfirmarEstado"
})
@XmlRootElement(name = "ConfirmarEstadoRetencion")
public class ConfirmarEstadoRetencion {

    @XmlElement(name = "ent_ConfirmarEstado")
    protected EneConfirmarEstado entConfirmarEstado;

    /**
     * Obtiene el valor de la propiedad entConfirmarEstado.
     * 
     * @return
     *     possible object is
     *     {@link EneConfirmarEstado }
     *     
     */
    public EneConfirmarEstado getEntConfirmarEstado() {
        return entConfirmarEstado;
    }

    /**
     * Define el valor de la propiedad entConfirmarEstado.
     * 
     * @param value
     *     allowed object is
     *     {@link EneConfirmarEstado }
     *     
     */
    public void setEntConfirmarEstado(EneConfirmarEstado value) {
        this.entConfirmarEstado = value;
    }

}
