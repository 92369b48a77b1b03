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
 *         &lt;element name="ent_ConsultarEstado" type="ene_ConsultarEstado" minOccurs="0"/>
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
    "entConsultarEstado"
})
@XmlRootElement(name = "ConsultarEstadoRetencion")
public class ConsultarEstadoRetencion {

    @XmlElement(name = "ent_ConsultarEstado")
    protected EneConsultarEstado entConsultarEstado;

    /**
     * Obtiene el valor de la propiedad entConsultarEstado.
     * 
     * @return
     *     possible object is
     *     {@link EneConsultarEstado }
     *     
     */
    public EneConsultarEstado getEntConsultarEstado() {
        return entConsultarEstado;
    }

    /**
     * Define el valor de la propiedad entConsultarEstado.
     * 
     * @param value
     *     allowed object is
     *     {@link EneConsultarEstado }
     *     
     */
    public void setEntConsultarEstado(EneConsultarEstado value) {
        this.entConsultarEstado = value;
    }

}
