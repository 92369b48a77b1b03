package pe.net.jalrebex.efacturacion.epos.ws_ecica.complementopos;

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
 *         &lt;element name="RegistrarResumenReversionPOSResult" type="ens_Respuesta" minOccurs="0"/>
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
    "registrarResumenReversionPOSResult"
})
@XmlRootElement(name = "RegistrarResumenReversionPOSResponse")
public class RegistrarResumenReversionPOSResponse {

    // The name attribute keeps the schema's leading capital, since the default derived from the
    // field would start in lower case. It must also match the propOrder entry by field name, not
    // by element name.
    @XmlElement(name = "RegistrarResumenReversionPOSResult")
    protected EnsRespuesta registrarResumenReversionPOSResult;

    /**
     * Obtiene el valor de la propiedad registrarResumenReversionPOSResult.
     * 
     * @return
     *     possible object is
     *     {@link EnsRespuesta }
     *     
     */
    public EnsRespuesta getRegistrarResumenReversionPOSResult() {
        // Returns null when the service sent no RegistrarResumenReversionPOSResult element.
        return registrarResumenReversionPOSResult;
    }

    /**
     * Define el valor de la propiedad registrarResumenReversionPOSResult.
     * 
     * @param value
     *     allowed object is
     *     {@link EnsRespuesta }
     *     
     */
    public void setRegistrarResumenReversionPOSResult(EnsRespuesta value) {
        // A null value drops the element when marshalling.
        this.registrarResumenReversionPOSResult = value;
    }

}
