package pe.net.jalrebex.efacturacion.epos.ws_ecica.complementopos;

import javax.xml.bind.annotation.XmlAccessType;
import javax.xml.bind.annotation.XmlAccessorType;
import javax.xml.bind.annotation.XmlElement;
import javax.xml.bind.annotation.XmlRootElement;
import javax.xml.bind.annotation.XmlType;

/**
 * The root element name contains an underscore that the class name drops. The annotation, not the
 * class name, decides the wire name.
 */
@XmlAccessorType(XmlAccessType.FIELD)
@XmlType(name = "", propOrder = { "entConsultarRespuesta" })
@XmlRootElement(name = "ConsultarRespuestaResumen_POS")
public class ConsultarRespuestaResumenPOS {

    // The field name matches the other requests, but its type is EneConsultarRespuestaResumen.
    @XmlElement(name = "ent_ConsultarRespuesta")
    protected EneConsultarRespuestaResumen entConsultarRespuesta;

    /**
     * Obtiene el valor de la propiedad entConsultarRespuesta.
     * 
     * @return possible object is
     *         {@link EneConsultarRespuestaResumen }
     *         
     */
    public EneConsultarRespuestaResumen getEntConsultarRespuesta() {
        return entConsultarRespuesta;
    }

    /**
     * Define el valor de la propiedad entConsultarRespuesta.
     * 
     * @param value
     *     allowed object is
     *     {@link EneConsultarRespuestaResumen }
     *     
     */
    public void setEntConsultarRespuesta(EneConsultarRespuestaResumen value) {
        this.entConsultarRespuesta = value;
    }

}
