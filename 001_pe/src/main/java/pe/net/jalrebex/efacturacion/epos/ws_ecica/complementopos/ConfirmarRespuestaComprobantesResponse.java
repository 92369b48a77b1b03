package pe.net.jalrebex.efacturacion.epos.ws_ecica.complementopos;

import javax.xml.bind.annotation.XmlAccessType;
import javax.xml.bind.annotation.XmlAccessorType;
import javax.xml.bind.annotation.XmlElement;
import javax.xml.bind.annotation.XmlRootElement;
import javax.xml.bind.annotation.XmlType;

/**
 * propOrder must track the field name, or JAXB rejects the class.
 */
@XmlAccessorType(XmlAccessType.FIELD)
@XmlType(name = "", propOrder = { "confirmarRespuestaComprobantesResult" })
@XmlRootElement(name = "ConfirmarRespuestaComprobantesResponse")
public class ConfirmarRespuestaComprobantesResponse {

    // The element name is capitalised and the field name is not, so the annotation carries the
    // wire name.
    @XmlElement(name = "ConfirmarRespuestaComprobantesResult")
    protected EnsConfirmarRespuesta confirmarRespuestaComprobantesResult;

    /**
     * Obtiene el valor de la propiedad confirmarRespuestaComprobantesResult.
     *
     * @return
     *     possible object is
     *     {@link EnsConfirmarRespuesta }
     *
     */
    public EnsConfirmarRespuesta getConfirmarRespuestaComprobantesResult() {
        // Null when the response had no ConfirmarRespuestaComprobantesResult element.
        return confirmarRespuestaComprobantesResult;
    }

    /**
     * Define el valor de la propiedad confirmarRespuestaComprobantesResult.
     *
     * @param value
     *     allowed object is
     *     {@link EnsConfirmarRespuesta }
     *
     */
    public void setConfirmarRespuestaComprobantesResult(EnsConfirmarRespuesta value) {
        this.confirmarRespuestaComprobantesResult = value;
    }

}
