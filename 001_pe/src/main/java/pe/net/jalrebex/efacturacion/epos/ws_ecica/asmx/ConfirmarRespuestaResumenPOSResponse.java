package pe.net.jalrebex.efacturacion.epos.ws_ecica.asmx;

import javax.xml.bind.annotation.XmlAccessType;
import javax.xml.bind.annotation.XmlAccessorType;
import javax.xml.bind.annotation.XmlElement;
import javax.xml.bind.annotation.XmlRootElement;
import javax.xml.bind.annotation.XmlType;

/**
 * Response wrapper matched by the root element ConfirmarRespuestaResumen_POSResponse. Changing
 * that string stops replies from unmarshalling into this class.
 */
@XmlAccessorType(XmlAccessType.FIELD)
@XmlType(name = "", propOrder = {
    "confirmarRespuestaResumenPOSResult"
})
@XmlRootElement(name = "ConfirmarRespuestaResumen_POSResponse")
public class ConfirmarRespuestaResumenPOSResponse {

    // Stays null when the reply has no such element, so callers must check before dereferencing
    // it.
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
