package pe.net.jalrebex.efacturacion.epos.ws_ecica.complementopos;

import javax.xml.bind.annotation.XmlAccessType;
import javax.xml.bind.annotation.XmlAccessorType;
import javax.xml.bind.annotation.XmlElement;
import javax.xml.bind.annotation.XmlRootElement;
import javax.xml.bind.annotation.XmlType;

/**
 * Same payload type and child element as ConfirmarEstadoComprobantes. Only the root element name
 * ConfirmarEstadoOtros differs, so that name alone tells the two apart.
 */
@XmlAccessorType(XmlAccessType.FIELD)
@XmlType(name = "", propOrder = { "entConfirmarEstado" })
@XmlRootElement(name = "ConfirmarEstadoOtros")
public class ConfirmarEstadoOtros {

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
        // Passing null drops ent_ConfirmarEstado from the marshalled request.
        this.entConfirmarEstado = value;
    }

}
