package pe.net.jalrebex.efacturacion.epos.ws_ecica.asmx;

import javax.xml.bind.annotation.XmlAccessType;
import javax.xml.bind.annotation.XmlAccessorType;
import javax.xml.bind.annotation.XmlElement;
import javax.xml.bind.annotation.XmlRootElement;
import javax.xml.bind.annotation.XmlType;

/**
 * Response wrapper with a single child. Being anonymous, its type cannot be reused for another
 * element.
 */
@XmlAccessorType(XmlAccessType.FIELD)
@XmlType(name = "", propOrder = {
    "consultarRespuestaComprobantesResult"
})
@XmlRootElement(name = "ConsultarRespuestaComprobantesResponse")
public class ConsultarRespuestaComprobantesResponse {

    // Null when the element is absent. JAXB skips unknown elements by default, so a misspelled
    // result also yields null rather than an error.
    @XmlElement(name = "ConsultarRespuestaComprobantesResult")
    protected EnsConsultarRespuesta consultarRespuestaComprobantesResult;

    /**
     * Obtiene el valor de la propiedad consultarRespuestaComprobantesResult.
     * 
     * @return
     *     possible object is
     *     {@link EnsConsultarRespuesta }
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
