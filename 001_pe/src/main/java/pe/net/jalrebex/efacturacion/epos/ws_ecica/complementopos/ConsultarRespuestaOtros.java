package pe.net.jalrebex.efacturacion.epos.ws_ecica.complementopos;

import javax.xml.bind.annotation.XmlAccessType;
import javax.xml.bind.annotation.XmlAccessorType;
import javax.xml.bind.annotation.XmlElement;
import javax.xml.bind.annotation.XmlRootElement;
import javax.xml.bind.annotation.XmlType;

/**
 * Mirrors ConsultarRespuestaComprobantes under a different root element name. Both names must stay
 * distinct for one JAXB context to tell them apart.
 */
@XmlAccessorType(XmlAccessType.FIELD)
@XmlType(name = "", propOrder = { "entConsultarRespuesta" })
@XmlRootElement(name = "ConsultarRespuestaOtros")
public class ConsultarRespuestaOtros {

    // Omitted from the output when null.
    @XmlElement(name = "ent_ConsultarRespuesta")
    protected EneConsultarRespuesta entConsultarRespuesta;

    /**
     * Obtiene el valor de la propiedad entConsultarRespuesta.
     * 
     * @return possible object is
     *         {@link EneConsultarRespuesta }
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
