package pe.net.jalrebex.efacturacion.epos.ws_ecica.complementopos;

import javax.xml.bind.annotation.XmlAccessType;
import javax.xml.bind.annotation.XmlAccessorType;
import javax.xml.bind.annotation.XmlElement;
import javax.xml.bind.annotation.XmlRootElement;
import javax.xml.bind.annotation.XmlType;

/**
 * Same child element and payload type as ConfirmarRespuestaComprobantes. Only the root element
 * name ConfirmarRespuestaOtros differs.
 */
@XmlAccessorType(XmlAccessType.FIELD)
@XmlType(name = "", propOrder = { "entConfirmarRespuesta" })
@XmlRootElement(name = "ConfirmarRespuestaOtros")
public class ConfirmarRespuestaOtros {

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
        // Null leaves ent_ConfirmarRespuesta out of the marshalled request, and no nil element is
        // written.
        this.entConfirmarRespuesta = value;
    }

}
