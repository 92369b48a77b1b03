package pe.net.jalrebex.efacturacion.epos.ws_ecica.complementopos;

import javax.xml.bind.annotation.XmlAccessType;
import javax.xml.bind.annotation.XmlAccessorType;
import javax.xml.bind.annotation.XmlElement;
import javax.xml.bind.annotation.XmlRootElement;
import javax.xml.bind.annotation.XmlType;

/**
 * Shares the result type EnsConfirmarEstado with ConfirmarEstadoComprobantesResponse. The root and
 * child element names are what distinguish the two.
 */
@XmlAccessorType(XmlAccessType.FIELD)
@XmlType(name = "", propOrder = { "confirmarEstadoOtrosResult" })
@XmlRootElement(name = "ConfirmarEstadoOtrosResponse")
public class ConfirmarEstadoOtrosResponse {

    @XmlElement(name = "ConfirmarEstadoOtrosResult")
    protected EnsConfirmarEstado confirmarEstadoOtrosResult;

    /**
     * Obtiene el valor de la propiedad confirmarEstadoOtrosResult.
     *
     * @return
     *     possible object is
     *     {@link EnsConfirmarEstado }
     *
     */
    public EnsConfirmarEstado getConfirmarEstadoOtrosResult() {
        // May be null if the response omits ConfirmarEstadoOtrosResult.
        return confirmarEstadoOtrosResult;
    }

    /**
     * Define el valor de la propiedad confirmarEstadoOtrosResult.
     *
     * @param value
     *     allowed object is
     *     {@link EnsConfirmarEstado }
     *
     */
    public void setConfirmarEstadoOtrosResult(EnsConfirmarEstado value) {
        this.confirmarEstadoOtrosResult = value;
    }

}
