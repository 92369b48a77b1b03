package pe.net.jalrebex.efacturacion.epos.ws_ecica.asmx;

import javax.xml.bind.annotation.XmlAccessType;
import javax.xml.bind.annotation.XmlAccessorType;
import javax.xml.bind.annotation.XmlElement;
import javax.xml.bind.annotation.XmlRootElement;
import javax.xml.bind.annotation.XmlType;

/**
 * Request wrapper for ConfirmarRespuestaResumen_POS. The type is anonymous, so only the root
 * element name identifies it on the wire.
 */
@XmlAccessorType(XmlAccessType.FIELD)
@XmlType(name = "", propOrder = {
    "entConfirmarRespuesta"
})
@XmlRootElement(name = "ConfirmarRespuestaResumen_POS")
public class ConfirmarRespuestaResumenPOS {

    // JAXB matches elements by exact name. A child spelled differently is not bound and leaves
    // this field null, and a null field is left out when marshalling.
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
