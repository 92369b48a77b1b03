package pe.net.jalrebex.efacturacion.epos.ws_ecica.complementopos;

import javax.xml.bind.annotation.XmlAccessType;
import javax.xml.bind.annotation.XmlAccessorType;
import javax.xml.bind.annotation.XmlElement;
import javax.xml.bind.annotation.XmlRootElement;
import javax.xml.bind.annotation.XmlType;

/**
 * This anonymous type is reached only through the root element below, whose name must match the
 * response element exactly, including case.
 */
@XmlAccessorType(XmlAccessType.FIELD)
@XmlType(name = "", propOrder = { "consultarEstadoComprobantesResult" })
@XmlRootElement(name = "ConsultarEstadoComprobantesResponse")
public class ConsultarEstadoComprobantesResponse {

    // Left null when the response carries no such element, so read it with a null check.
    @XmlElement(name = "ConsultarEstadoComprobantesResult")
    protected EnsConsultarEstado consultarEstadoComprobantesResult;

    /**
     * Gets the value of the consultarEstadoComprobantesResult property.
     * 
     * @return possible object is
     *         {@link EnsConsultarEstado }
     *         
     */
    public EnsConsultarEstado getConsultarEstadoComprobantesResult() {
        return consultarEstadoComprobantesResult;
    }

    /**
     * Sets the value of the consultarEstadoComprobantesResult property.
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
