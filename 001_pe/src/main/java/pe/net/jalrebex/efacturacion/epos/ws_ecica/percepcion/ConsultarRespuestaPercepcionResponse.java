package pe.net.jalrebex.efacturacion.epos.ws_ecica.percepcion;

import javax.xml.bind.annotation.XmlAccessType;
import javax.xml.bind.annotation.XmlAccessorType;
import javax.xml.bind.annotation.XmlElement;
import javax.xml.bind.annotation.XmlRootElement;
import javax.xml.bind.annotation.XmlType;

/**
 * Response wrapper with field access, so its setter is bypassed when a reply is unmarshalled.
 */
@XmlAccessorType(XmlAccessType.FIELD)
@XmlType(name = "", propOrder = {
    "consultarRespuestaPercepcionResult"
})
@XmlRootElement(name = "ConsultarRespuestaPercepcionResponse")
public class ConsultarRespuestaPercepcionResponse {

    // This stays null when the reply lacks the element, so callers must check it before reading
    // the nested result.
    @XmlElement(name = "ConsultarRespuestaPercepcionResult")
    protected EnsConsultarRespuesta consultarRespuestaPercepcionResult;

    /**
     * Obtiene el valor de la propiedad consultarRespuestaPercepcionResult.
     * 
     * @return
     *     possible object is
     *     {@link EnsConsultarRespuesta }
     *     
     */
    public EnsConsultarRespuesta getConsultarRespuestaPercepcionResult() {
        return consultarRespuestaPercepcionResult;
    }

    /**
     * Define el valor de la propiedad consultarRespuestaPercepcionResult.
     * 
     * @param value
     *     allowed object is
     *     {@link EnsConsultarRespuesta }
     *     
     */
    public void setConsultarRespuestaPercepcionResult(EnsConsultarRespuesta value) {
        this.consultarRespuestaPercepcionResult = value;
    }

}
