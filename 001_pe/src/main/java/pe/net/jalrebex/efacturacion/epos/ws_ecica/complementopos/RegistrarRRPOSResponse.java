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
 *         &lt;element name="RegistrarRR_POSResult" type="ens_Respuesta" minOccurs="0"/>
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
    "registrarRRPOSResult"
})
@XmlRootElement(name = "RegistrarRR_POSResponse")
public class RegistrarRRPOSResponse {

    // The schema element is RegistrarRR_POSResult, with an underscore the field name lacks.
    // propOrder refers to the Java field name, so renaming the field means updating propOrder too,
    // while the XML name stays fixed here.
    @XmlElement(name = "RegistrarRR_POSResult")
    protected EnsRespuesta registrarRRPOSResult;

    /**
     * Obtiene el valor de la propiedad registrarRRPOSResult.
     * 
     * @return
     *     possible object is
     *     {@link EnsRespuesta }
     *     
     */
    public EnsRespuesta getRegistrarRRPOSResult() {
        // Returns null when the response carried no RegistrarRR_POSResult element, which
        // minOccurs="0" allows.
        return registrarRRPOSResult;
    }

    /**
     * Define el valor de la propiedad registrarRRPOSResult.
     * 
     * @param value
     *     allowed object is
     *     {@link EnsRespuesta }
     *     
     */
    public void setRegistrarRRPOSResult(EnsRespuesta value) {
        // A null value leaves the element out of the marshalled response.
        this.registrarRRPOSResult = value;
    }

}
