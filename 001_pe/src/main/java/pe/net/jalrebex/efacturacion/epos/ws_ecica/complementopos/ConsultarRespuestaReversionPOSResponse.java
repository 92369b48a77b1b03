package pe.net.jalrebex.efacturacion.epos.ws_ecica.complementopos;

import javax.xml.bind.annotation.XmlAccessType;
import javax.xml.bind.annotation.XmlAccessorType;
import javax.xml.bind.annotation.XmlElement;
import javax.xml.bind.annotation.XmlRootElement;
import javax.xml.bind.annotation.XmlType;

/**
 * The root and result names have no underscore, unlike the Resumen_POS pair. Keep them exactly as
 * written.
 */
@XmlAccessorType(XmlAccessType.FIELD)
@XmlType(name = "", propOrder = { "consultarRespuestaReversionPOSResult" })
@XmlRootElement(name = "ConsultarRespuestaReversionPOSResponse")
public class ConsultarRespuestaReversionPOSResponse {

    // Null when the response lacks the result element.
    @XmlElement(name = "ConsultarRespuestaReversionPOSResult")
    protected EnsConsultarRespuestaReversion consultarRespuestaReversionPOSResult;

    /**
     * Obtiene el valor de la propiedad consultarRespuestaReversionPOSResult.
     * 
     * @return possible object is
     *         {@link EnsConsultarRespuestaReversion }
     *         
     */
    public EnsConsultarRespuestaReversion getConsultarRespuestaReversionPOSResult() {
        return consultarRespuestaReversionPOSResult;
    }

    /**
     * Define el valor de la propiedad consultarRespuestaReversionPOSResult.
     * 
     * @param value
     *     allowed object is
     *     {@link EnsConsultarRespuestaReversion }
     *     
     */
    public void setConsultarRespuestaReversionPOSResult(EnsConsultarRespuestaReversion value) {
        this.consultarRespuestaReversionPOSResult = value;
    }

}
