package pe.net.jalrebex.efacturacion.epos.ws_ecica.complementopos;

import javax.xml.bind.annotation.XmlAccessType;
import javax.xml.bind.annotation.XmlAccessorType;
import javax.xml.bind.annotation.XmlElement;
import javax.xml.bind.annotation.XmlRootElement;
import javax.xml.bind.annotation.XmlType;

/**
 * Shares EnsConsultarEstado with the Comprobantes response. Only the root and result element names
 * differ.
 */
@XmlAccessorType(XmlAccessType.FIELD)
@XmlType(name = "", propOrder = { "consultarEstadoOtrosResult" })
@XmlRootElement(name = "ConsultarEstadoOtrosResponse")
public class ConsultarEstadoOtrosResponse {

    // The element name is capitalised unlike the field. Keep the annotation as written if the
    // field is renamed.
    @XmlElement(name = "ConsultarEstadoOtrosResult")
    protected EnsConsultarEstado consultarEstadoOtrosResult;

    /**
     * Obtiene el valor de la propiedad consultarEstadoOtrosResult.
     * 
     * @return possible object is
     *         {@link EnsConsultarEstado }
     *         
     */
    public EnsConsultarEstado getConsultarEstadoOtrosResult() {
        return consultarEstadoOtrosResult;
    }

    /**
     * Define el valor de la propiedad consultarEstadoOtrosResult.
     * 
     * @param value
     *     allowed object is
     *     {@link EnsConsultarEstado }
     *     
     */
    public void setConsultarEstadoOtrosResult(EnsConsultarEstado value) {
        this.consultarEstadoOtrosResult = value;
    }

}
