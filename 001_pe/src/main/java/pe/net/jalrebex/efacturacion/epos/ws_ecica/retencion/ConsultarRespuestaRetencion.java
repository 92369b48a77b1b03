package pe.net.jalrebex.efacturacion.epos.ws_ecica.retencion;

import javax.xml.bind.annotation.XmlAccessType;
import javax.xml.bind.annotation.XmlAccessorType;
import javax.xml.bind.annotation.XmlElement;
import javax.xml.bind.annotation.XmlRootElement;
import javax.xml.bind.annotation.XmlType;

/**
 * Request wrapper with a single child, ent_ConsultarRespuesta. Because the type is anonymous, it
 * can only be sent as this root element.
 */
@XmlAccessorType(XmlAccessType.FIELD)
@XmlType(name = "", propOrder = {
    "entConsultarRespuesta"
})
@XmlRootElement(name = "ConsultarRespuestaRetencion")
public class ConsultarRespuestaRetencion {

    @XmlElement(name = "ent_ConsultarRespuesta")
    protected EneConsultarRespuesta entConsultarRespuesta;

    /**
     * Obtiene el valor de la propiedad entConsultarRespuesta.
     * 
     * @return
     *     possible object is
     *     {@link EneConsultarRespuesta }
     *     
     */
    public EneConsultarRespuesta getEntConsultarRespuesta() {
        return entConsultarRespuesta;
    }

    /**
     * Define el valor de la propiedad entConsultarRespuesta.
     * 
     * @param value
     *     allowed object is
     *     {@link EneConsultarRespuesta }
     *     
     */
    public void setEntConsultarRespuesta(EneConsultarRespuesta value) {
        this.entConsultarRespuesta = value;
    }

}
