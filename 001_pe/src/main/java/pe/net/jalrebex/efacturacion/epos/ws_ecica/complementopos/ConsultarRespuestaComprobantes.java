package pe.net.jalrebex.efacturacion.epos.ws_ecica.complementopos;

import javax.xml.bind.annotation.XmlAccessType;
import javax.xml.bind.annotation.XmlAccessorType;
import javax.xml.bind.annotation.XmlElement;
import javax.xml.bind.annotation.XmlRootElement;
import javax.xml.bind.annotation.XmlType;

/**
 * propOrder names the Java field, not the XML element. A mismatch makes JAXB reject the class when
 * the context is built.
 */
@XmlAccessorType(XmlAccessType.FIELD)
@XmlType(name = "", propOrder = { "entConsultarRespuesta" })
@XmlRootElement(name = "ConsultarRespuestaComprobantes")
public class ConsultarRespuestaComprobantes {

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
        // Stores the reference as given, so later changes to the passed object show up in what
        // gets sent.
        this.entConsultarRespuesta = value;
    }

}
