package pe.net.jalrebex.efacturacion.epos.ws_ecica.percepcion;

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
 *         &lt;element name="ConsultarEstadoPercepcionResult" type="ens_ConsultarEstado" minOccurs="0"/>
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
    "consultarEstadoPercepcionResult"
})
@XmlRootElement(name = "ConsultarEstadoPercepcionResponse")
public class ConsultarEstadoPercepcionResponse {

    // The explicit name keeps the schema's capital C. JAXB binds this field directly under FIELD
    // access, so the accessors are not used during marshalling.
    @XmlElement(name = "ConsultarEstadoPercepcionResult")
    protected EnsConsultarEstado consultarEstadoPercepcionResult;

    /**
     * Obtiene el valor de la propiedad consultarEstadoPercepcionResult.
     * 
     * @return
     *     possible object is
     *     {@link EnsConsultarEstado }
     *     
     */
    public EnsConsultarEstado getConsultarEstadoPercepcionResult() {
        // Returns null when the response had no ConsultarEstadoPercepcionResult element.
        return consultarEstadoPercepcionResult;
    }

    /**
     * Define el valor de la propiedad consultarEstadoPercepcionResult.
     * 
     * @param value
     *     allowed object is
     *     {@link EnsConsultarEstado }
     *     
     */
    public void setConsultarEstadoPercepcionResult(EnsConsultarEstado value) {
        // A null value drops the element when marshalling.
        this.consultarEstadoPercepcionResult = value;
    }

}
