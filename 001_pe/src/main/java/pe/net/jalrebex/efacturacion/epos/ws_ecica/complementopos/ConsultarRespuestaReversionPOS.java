package pe.net.jalrebex.efacturacion.epos.ws_ecica.complementopos;

import javax.xml.bind.annotation.XmlAccessType;
import javax.xml.bind.annotation.XmlAccessorType;
import javax.xml.bind.annotation.XmlElement;
import javax.xml.bind.annotation.XmlRootElement;
import javax.xml.bind.annotation.XmlType;

/**
 * Unlike the Resumen request, this root element has no underscore before POS.
 */
@XmlAccessorType(XmlAccessType.FIELD)
@XmlType(name = "", propOrder = { "entConsultarRespuesta" })
@XmlRootElement(name = "ConsultarRespuestaReversionPOS")
public class ConsultarRespuestaReversionPOS {

    // The reversion variant travels under the same ent_ConsultarRespuesta element name as the
    // other requests. A null value omits it.
    @XmlElement(name = "ent_ConsultarRespuesta")
    protected EneConsultarRespuestaReversion entConsultarRespuesta;

    /**
     * Obtiene el valor de la propiedad entConsultarRespuesta.
     * 
     * @return possible object is
     *         {@link EneConsultarRespuestaReversion }
     *         
     */
    public EneConsultarRespuestaReversion getEntConsultarRespuesta() {
        return entConsultarRespuesta;
    }

    /**
     * Define el valor de la propiedad entConsultarRespuesta.
     * 
     * @param value
     *     allowed object is
     *     {@link EneConsultarRespuestaReversion }
     *     
     */
    public void setEntConsultarRespuesta(EneConsultarRespuestaReversion value) {
        this.entConsultarRespuesta = value;
    }

}
