package pe.net.jalrebex.efacturacion.epos.ws_ecica.asmx;

import javax.xml.bind.annotation.XmlAccessType;
import javax.xml.bind.annotation.XmlAccessorType;
import javax.xml.bind.annotation.XmlElement;
import javax.xml.bind.annotation.XmlRootElement;
import javax.xml.bind.annotation.XmlType;

/**
 * The root name and the ent_ConsultarRespuesta child name are matched literally, including case
 * and underscore.
 */
@XmlAccessorType(XmlAccessType.FIELD)
@XmlType(name = "", propOrder = {
    "entConsultarRespuesta"
})
@XmlRootElement(name = "ConsultarRespuestaComprobantes")
public class ConsultarRespuestaComprobantes {

    // The setter stores the given reference as is, so later changes to that object show up in what
    // gets marshalled.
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
