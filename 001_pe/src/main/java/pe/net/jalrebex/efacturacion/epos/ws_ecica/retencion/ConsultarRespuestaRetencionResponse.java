package pe.net.jalrebex.efacturacion.epos.ws_ecica.retencion;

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
    "consultarRespuestaRetencionResult"
})
@XmlRootElement(name = "ConsultarRespuestaRetencionResponse")
public class ConsultarRespuestaRetencionResponse {

    @XmlElement(name = "ConsultarRespuestaRetencionResult")
    protected EnsConsultarRespuesta consultarRespuestaRetencionResult;

    /**
     * Obtiene el valor de la propiedad consultarRespuestaRetencionResult.
     * 
     * @return
     *     possible object is
     *     {@link EnsConsultarRespuesta }
     *     
     */
    public EnsConsultarRespuesta getConsultarRespuestaRetencionResult() {
        return consultarRespuestaRetencionResult;
    }

    /**
     * Define el valor de la propiedad consultarRespuestaRetencionResult.
     * 
     * @param value
     *     allowed object is
     *     {@link EnsConsultarRespuesta }
     *     
     */
    public void setConsultarRespuestaRetencionResult(EnsConsultarRespuesta value) {
        this.consultarRespuestaRetencionResult = value;
    }

}
