package pe.net.jalrebex.efacturacion.epos.ws_ecica.asmx;

import javax.xml.bind.annotation.XmlAccessType;
import javax.xml.bind.annotation.XmlAccessorType;
import javax.xml.bind.annotation.XmlElement;
import javax.xml.bind.annotation.XmlRootElement;
import javax.xml.bind.annotation.XmlType;

/**
 * propOrder lists Java field names, not XML names. Renaming the field without updating propOrder
 * makes the JAXB context fail to build.
 */
@XmlAccessorType(XmlAccessType.FIELD)
@XmlType(name = "", propOrder = {
    "consultarEstadoComprobantesResult"
})
@XmlRootElement(name = "ConsultarEstadoComprobantesResponse")
public class ConsultarEstadoComprobantesResponse {

    // Null after unmarshalling if the response carries no ConsultarEstadoComprobantesResult
    // element.
    @XmlElement(name = "ConsultarEstadoComprobantesResult")
    protected EnsConsultarEstado consultarEstadoComprobantesResult;

    /**
     * Obtiene el valor de la propiedad consultarEstadoComprobantesResult.
     * 
     * @return
     *     possible object is
     *     {@link EnsConsultarEstado }
     *     
     */
    public EnsConsultarEstado getConsultarEstadoComprobantesResult() {
        return consultarEstadoComprobantesResult;
    }

    /**
     * Define el valor de la propiedad consultarEstadoComprobantesResult.
     * 
     * @param value
     *     allowed object is
     *     {@link EnsConsultarEstado }
     *     
     */
    public void setConsultarEstadoComprobantesResult(EnsConsultarEstado value) {
        this.consultarEstadoComprobantesResult = value;
    }

}
