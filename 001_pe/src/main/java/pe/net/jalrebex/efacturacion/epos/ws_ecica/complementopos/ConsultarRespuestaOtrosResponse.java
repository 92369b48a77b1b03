package pe.net.jalrebex.efacturacion.epos.ws_ecica.complementopos;

import javax.xml.bind.annotation.XmlAccessType;
import javax.xml.bind.annotation.XmlAccessorType;
import javax.xml.bind.annotation.XmlElement;
import javax.xml.bind.annotation.XmlRootElement;
import javax.xml.bind.annotation.XmlType;

/**
 * This anonymous type is bound only through the root element ConsultarRespuestaOtrosResponse.
 */
@XmlAccessorType(XmlAccessType.FIELD)
@XmlType(name = "", propOrder = { "consultarRespuestaOtrosResult" })
@XmlRootElement(name = "ConsultarRespuestaOtrosResponse")
public class ConsultarRespuestaOtrosResponse {

    // Stays null when the response has no ConsultarRespuestaOtrosResult element. The getter
    // returns that null unchanged.
    @XmlElement(name = "ConsultarRespuestaOtrosResult")
    protected EnsConsultarRespuesta consultarRespuestaOtrosResult;

    /**
     * Obtiene el valor de la propiedad consultarRespuestaOtrosResult.
     * 
     * @return possible object is
     *         {@link EnsConsultarRespuesta }
     *         
     */
    public EnsConsultarRespuesta getConsultarRespuestaOtrosResult() {
        return consultarRespuestaOtrosResult;
    }

    /**
     * Define el valor de la propiedad consultarRespuestaOtrosResult.
     * 
     * @param value
     *     allowed object is
     *     {@link EnsConsultarRespuesta }
     *     
     */
    public void setConsultarRespuestaOtrosResult(EnsConsultarRespuesta value) {
        this.consultarRespuestaOtrosResult = value;
    }

}
