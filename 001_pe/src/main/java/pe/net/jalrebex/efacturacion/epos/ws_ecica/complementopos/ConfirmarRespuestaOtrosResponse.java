package pe.net.jalrebex.efacturacion.epos.ws_ecica.complementopos;

import javax.xml.bind.annotation.XmlAccessType;
import javax.xml.bind.annotation.XmlAccessorType;
import javax.xml.bind.annotation.XmlElement;
import javax.xml.bind.annotation.XmlRootElement;
import javax.xml.bind.annotation.XmlType;

/**
 * Shares EnsConfirmarRespuesta with ConfirmarRespuestaComprobantesResponse. The root and child
 * element names tell the two responses apart.
 */
@XmlAccessorType(XmlAccessType.FIELD)
@XmlType(name = "", propOrder = { "confirmarRespuestaOtrosResult" })
@XmlRootElement(name = "ConfirmarRespuestaOtrosResponse")
public class ConfirmarRespuestaOtrosResponse {

    @XmlElement(name = "ConfirmarRespuestaOtrosResult")
    protected EnsConfirmarRespuesta confirmarRespuestaOtrosResult;

    /**
     * Obtiene el valor de la propiedad confirmarRespuestaOtrosResult.
     *
     * @return
     *     possible object is
     *     {@link EnsConfirmarRespuesta }
     *
     */
    public EnsConfirmarRespuesta getConfirmarRespuestaOtrosResult() {
        // Null if the response did not include ConfirmarRespuestaOtrosResult, so check before use.
        return confirmarRespuestaOtrosResult;
    }

    /**
     * Define el valor de la propiedad confirmarRespuestaOtrosResult.
     *
     * @param value
     *     allowed object is
     *     {@link EnsConfirmarRespuesta }
     *
     */
    public void setConfirmarRespuestaOtrosResult(EnsConfirmarRespuesta value) {
        this.confirmarRespuestaOtrosResult = value;
    }

}
