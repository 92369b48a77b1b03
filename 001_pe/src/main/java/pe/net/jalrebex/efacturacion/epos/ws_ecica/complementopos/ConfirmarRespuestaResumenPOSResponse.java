package pe.net.jalrebex.efacturacion.epos.ws_ecica.complementopos;

import javax.xml.bind.annotation.XmlAccessType;
import javax.xml.bind.annotation.XmlAccessorType;
import javax.xml.bind.annotation.XmlElement;
import javax.xml.bind.annotation.XmlRootElement;
import javax.xml.bind.annotation.XmlType;

/**
 * Root element ConfirmarRespuestaResumen_POSResponse keeps the underscore that the class name
 * drops.
 */
@XmlAccessorType(XmlAccessType.FIELD)
@XmlType(name = "", propOrder = { "confirmarRespuestaResumenPOSResult" })
@XmlRootElement(name = "ConfirmarRespuestaResumen_POSResponse")
public class ConfirmarRespuestaResumenPOSResponse {

    // The child element is ConfirmarRespuestaResumen_POSResult. The field follows the Java name,
    // so matching relies on this annotation alone.
    @XmlElement(name = "ConfirmarRespuestaResumen_POSResult")
    protected EnsConfirmarRespuestaResumen confirmarRespuestaResumenPOSResult;

    /**
     * Obtiene el valor de la propiedad confirmarRespuestaResumenPOSResult.
     *
     * @return
     *     possible object is
     *     {@link EnsConfirmarRespuestaResumen }
     *
     */
    public EnsConfirmarRespuestaResumen getConfirmarRespuestaResumenPOSResult() {
        // Null when that element is absent from the response.
        return confirmarRespuestaResumenPOSResult;
    }

    /**
     * Define el valor de la propiedad confirmarRespuestaResumenPOSResult.
     *
     * @param value
     *     allowed object is
     *     {@link EnsConfirmarRespuestaResumen }
     *
     */
    public void setConfirmarRespuestaResumenPOSResult(EnsConfirmarRespuestaResumen value) {
        this.confirmarRespuestaResumenPOSResult = value;
    }

}
