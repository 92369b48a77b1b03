package pe.net.jalrebex.efacturacion.epos.ws_ecica.complementopos;

import javax.xml.bind.annotation.XmlAccessType;
import javax.xml.bind.annotation.XmlAccessorType;
import javax.xml.bind.annotation.XmlElement;
import javax.xml.bind.annotation.XmlRootElement;
import javax.xml.bind.annotation.XmlType;

/**
 * Anonymous type, matched by its root element ConfirmarRespuestaComprobantes. Renaming the class
 * does not change the wire name, but editing the annotation does.
 */
@XmlAccessorType(XmlAccessType.FIELD)
@XmlType(name = "", propOrder = { "entConfirmarRespuesta" })
@XmlRootElement(name = "ConfirmarRespuestaComprobantes")
public class ConfirmarRespuestaComprobantes {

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
        // A null value omits ent_ConfirmarRespuesta on marshal.
        this.entConfirmarRespuesta = value;
    }

}
