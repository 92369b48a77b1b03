package pe.net.jalrebex.efacturacion.epos.ws_ecica.complementopos;

import javax.xml.bind.annotation.XmlAccessType;
import javax.xml.bind.annotation.XmlAccessorType;
import javax.xml.bind.annotation.XmlElement;
import javax.xml.bind.annotation.XmlRootElement;
import javax.xml.bind.annotation.XmlType;

/**
 * Anonymous response type, identified only by the root element
 * ConfirmarRespuestaReversionesPOSResponse.
 */
@XmlAccessorType(XmlAccessType.FIELD)
@XmlType(name = "", propOrder = { "confirmarRespuestaReversionesPOSResult" })
@XmlRootElement(name = "ConfirmarRespuestaReversionesPOSResponse")
public class ConfirmarRespuestaReversionesPOSResponse {

    // Because of FIELD access, JAXB fills this directly from
    // ConfirmarRespuestaReversionesPOSResult without calling the setter below.
    @XmlElement(name = "ConfirmarRespuestaReversionesPOSResult")
    protected EnsConfirmarRespuestaReversiones confirmarRespuestaReversionesPOSResult;

    /**
     * Obtiene el valor de la propiedad confirmarRespuestaReversionesPOSResult.
     *
     * @return
     *     possible object is
     *     {@link EnsConfirmarRespuestaReversiones }
     *
     */
    public EnsConfirmarRespuestaReversiones getConfirmarRespuestaReversionesPOSResult() {
        // Null when the response lacks that element, since nothing here substitutes a default.
        return confirmarRespuestaReversionesPOSResult;
    }

    /**
     * Define el valor de la propiedad confirmarRespuestaReversionesPOSResult.
     *
     * @param value
     *     allowed object is
     *     {@link EnsConfirmarRespuestaReversiones }
     *
     */
    public void setConfirmarRespuestaReversionesPOSResult(EnsConfirmarRespuestaReversiones value) {
        this.confirmarRespuestaReversionesPOSResult = value;
    }

}
