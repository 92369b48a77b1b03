package pe.net.jalrebex.efacturacion.epos.ws_ecica.retencion;

import javax.xml.bind.annotation.XmlAccessType;
import javax.xml.bind.annotation.XmlAccessorType;
import javax.xml.bind.annotation.XmlElement;
import javax.xml.bind.annotation.XmlRootElement;
import javax.xml.bind.annotation.XmlType;

/**
 * <p>Clase Java para anonymous complex type.
 * 
 * <p>El siguiente fragmento de esquema especifica el contenido que se espera que haya en esta clase.
 * 
 * <pre>
 * &lt;complexType>
 *   &lt;complexContent>
 *     &lt;restriction base="{http://www.w3.org/2001/XMLSchema}anyType">
 *       &lt;sequence>
 *         &lt;element name="ConsultarEstadoRetencionResult" type="ens_ConsultarEstado" minOccurs="0"/>
 *       &lt;/sequence>
 *     &lt;/restriction>
 *   &lt;/complexContent>
 * &lt;/complexType>
 * </pre>
 * 
 * 
 */
@XmlAccessorType(XmlAccessType.FIELD)
@XmlType(name = "", propOrder = {
    "consultarEstadoRetencionResult"
})
@XmlRootElement(name = "ConsultarEstadoRetencionResponse")
public class ConsultarEstadoRetencionResponse {

    @XmlElement(name = "ConsultarEstadoRetencionResult")
    protected EnsConsultarEstado consultarEstadoRetencionResult;

    /**
     * Obtiene el valor de la propiedad consultarEstadoRetencionResult.
     * 
     * @return
     *     possible object is
     *     {@link EnsConsultarEstado }
     *     
     */
    public EnsConsultarEstado getConsultarEstadoRetencionResult() {
        return consultarEstadoRetencionResult;
    }

    /**
     * Define el valor de la propiedad consultarEstadoRetencionResult.
     * 
     * @param value
     *     allowed object is
     *     {@link EnsConsultarEstado }
     *     
     */
    public void setConsultarEstadoRetencionResult(EnsConsultarEstado value) {
        this.consultarEstadoRetencionResult = value;
    }

}
