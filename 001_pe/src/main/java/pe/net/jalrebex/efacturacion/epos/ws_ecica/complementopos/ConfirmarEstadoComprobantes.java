package pe.net.jalrebex.efacturacion.epos.ws_ecica.complementopos;

import javax.xml.bind.annotation.XmlAccessType;
import javax.xml.bind.annotation.XmlAccessorType;
import javax.xml.bind.annotation.XmlElement;
import javax.xml.bind.annotation.XmlRootElement;
import javax.xml.bind.annotation.XmlType;

/**
 * name = "" makes the type anonymous, so only the root element name ConfirmarEstadoComprobantes
 * identifies this request on the wire.
 */
@XmlAccessorType(XmlAccessType.FIELD)
@XmlType(name = "", propOrder = { "entConfirmarEstado" })
@XmlRootElement(name = "ConfirmarEstadoComprobantes")
public class ConfirmarEstadoComprobantes {

    // Not nillable: a null value leaves ent_ConfirmarEstado out of the marshalled request rather
    // than sending a nil element.
    @XmlElement(name = "ent_ConfirmarEstado")
    protected EneConfirmarEstado entConfirmarEstado;

    /**
     * Obtiene el valor de la propiedad entConfirmarEstado.
     *
     * @return
     *     possible object is
     *     {@link EneConfirmarEstado }
     *
     */
    public EneConfirmarEstado getEntConfirmarEstado() {
        return entConfirmarEstado;
    }

    /**
     * Define el valor de la propiedad entConfirmarEstado.
     *
     * @param value
     *     allowed object is
     *     {@link EneConfirmarEstado }
     *
     */
    public void setEntConfirmarEstado(EneConfirmarEstado value) {
        this.entConfirmarEstado = value;
    }

}
