package pe.net.jalrebex.efacturacion.epos.ws_ecica.complementopos;

import javax.xml.bind.annotation.XmlAccessType;
import javax.xml.bind.annotation.XmlAccessorType;
import javax.xml.bind.annotation.XmlElement;
import javax.xml.bind.annotation.XmlRootElement;
import javax.xml.bind.annotation.XmlType;

/**
 * The root element name keeps the underscore of ConfirmarRespuestaResumen_POS while the class name
 * drops it. The annotation, not the class name, sets the wire name.
 */
@XmlAccessorType(XmlAccessType.FIELD)
@XmlType(name = "", propOrder = { "entConfirmarRespuesta" })
@XmlRootElement(name = "ConfirmarRespuestaResumen_POS")
public class ConfirmarRespuestaResumenPOS {

    // The payload is EneConfirmarRespuestaResumen, not EneConfirmarRespuesta, despite the shared
    // element name ent_ConfirmarRespuesta.
    @XmlElement(name = "ent_ConfirmarRespuesta")
    protected EneConfirmarRespuestaResumen entConfirmarRespuesta;

    /**
     * Obtiene el valor de la propiedad entConfirmarRespuesta.
     *
     * @return
     *     possible object is
     *     {@link EneConfirmarRespuestaResumen }
     *
     */
    public EneConfirmarRespuestaResumen getEntConfirmarRespuesta() {
        return entConfirmarRespuesta;
    }

    /**
     * Define el valor de la propiedad entConfirmarRespuesta.
     *
     * @param value
     *     allowed object is
     *     {@link EneConfirmarRespuestaResumen }
     *
     */
    public void setEntConfirmarRespuesta(EneConfirmarRespuestaResumen value) {
        this.entConfirmarRespuesta = value;
    }

}
