package pe.net.jalrebex.efacturacion.epos.ws_ecica.complementopos;

import javax.xml.bind.annotation.XmlAccessType;
import javax.xml.bind.annotation.XmlAccessorType;
import javax.xml.bind.annotation.XmlElement;
import javax.xml.bind.annotation.XmlRootElement;
import javax.xml.bind.annotation.XmlType;

/**
 * The result type EnsConsultarRespuesta is also used by ConsultarRespuestaOtrosResponse, so
 * changing it affects both operations.
 */
@XmlAccessorType(XmlAccessType.FIELD)
@XmlType(name = "", propOrder = { "consultarRespuestaComprobantesResult" })
@XmlRootElement(name = "ConsultarRespuestaComprobantesResponse")
public class ConsultarRespuestaComprobantesResponse {

    // Left null when the result element is absent. Callers need a null check before reading it.
    @XmlElement(name = "ConsultarRespuestaComprobantesResult")
    protected EnsConsultarRespuesta consultarRespuestaComprobantesResult;

    /**
     * Obtiene el valor de la propiedad consultarRespuestaComprobantesResult.
     * 
     * @return possible object is
     *         {@link EnsConsultarRespuesta }
     *         
     */
    public EnsConsultarRespuesta getConsultarRespuestaComprobantesResult() {
        return consultarRespuestaComprobantesResult;
    }

    /**
     * Define el valor de la propiedad consultarRespuestaComprobantesResult.
     * 
     * @param value
     *     allowed object is
     *     {@link EnsConsultarRespuesta }
     *     
     */
    public void setConsultarRespuestaComprobantesResult(EnsConsultarRespuesta value) {
        this.consultarRespuestaComprobantesResult = value;
    }

}
