package pe.net.jalrebex.efacturacion.epos.ws_ecica.complementopos;

import javax.xml.bind.annotation.XmlAccessType;
import javax.xml.bind.annotation.XmlAccessorType;
import javax.xml.bind.annotation.XmlElement;
import javax.xml.bind.annotation.XmlRootElement;
import javax.xml.bind.annotation.XmlType;

/**
 * Because of FIELD access, the single child ConfirmarEstadoComprobantesResult is read straight
 * into the field below, without the setter.
 */
@XmlAccessorType(XmlAccessType.FIELD)
@XmlType(name = "", propOrder = { "confirmarEstadoComprobantesResult" })
@XmlRootElement(name = "ConfirmarEstadoComprobantesResponse")
public class ConfirmarEstadoComprobantesResponse {

    @XmlElement(name = "ConfirmarEstadoComprobantesResult")
    protected EnsConfirmarEstado confirmarEstadoComprobantesResult;

    /**
     * Obtiene el valor de la propiedad confirmarEstadoComprobantesResult.
     *
     * @return
     *     possible object is
     *     {@link EnsConfirmarEstado }
     *
     */
    public EnsConfirmarEstado getConfirmarEstadoComprobantesResult() {
        // Null when the response carried no ConfirmarEstadoComprobantesResult element, so check
        // before use.
        return confirmarEstadoComprobantesResult;
    }

    /**
     * Define el valor de la propiedad confirmarEstadoComprobantesResult.
     *
     * @param value
     *     allowed object is
     *     {@link EnsConfirmarEstado }
     *
     */
    public void setConfirmarEstadoComprobantesResult(EnsConfirmarEstado value) {
        this.confirmarEstadoComprobantesResult = value;
    }

}
