package pe.net.jalrebex.efacturacion.epos.ws_ecica.complementopos;

import javax.xml.bind.annotation.XmlAccessType;
import javax.xml.bind.annotation.XmlAccessorType;
import javax.xml.bind.annotation.XmlElement;
import javax.xml.bind.annotation.XmlRootElement;
import javax.xml.bind.annotation.XmlType;

/**
 * Unlike the resumen variant, the root name ConfirmarRespuestaReversionesPOS has no underscore
 * before POS, so class and element name match here.
 */
@XmlAccessorType(XmlAccessType.FIELD)
@XmlType(name = "", propOrder = { "entConfirmarRespuesta" })
@XmlRootElement(name = "ConfirmarRespuestaReversionesPOS")
public class ConfirmarRespuestaReversionesPOS {

    // Same element name ent_ConfirmarRespuesta as the other confirm requests, but typed
    // EneConfirmarRespuestaReversiones.
    @XmlElement(name = "ent_ConfirmarRespuesta")
    protected EneConfirmarRespuestaReversiones entConfirmarRespuesta;

    /**
     * Obtiene el valor de la propiedad entConfirmarRespuesta.
     *
     * @return
     *     possible object is
     *     {@link EneConfirmarRespuestaReversiones }
     *
     */
    public EneConfirmarRespuestaReversiones getEntConfirmarRespuesta() {
        return entConfirmarRespuesta;
    }

    /**
     * Define el valor de la propiedad entConfirmarRespuesta.
     *
     * @param value
     *     allowed object is
     *     {@link EneConfirmarRespuestaReversiones }
     *
     */
    public void setEntConfirmarRespuesta(EneConfirmarRespuestaReversiones value) {
        this.entConfirmarRespuesta = value;
    }

}
