package pe.net.jalrebex.efacturacion.epos.ws_ecica.complementopos;

import javax.xml.bind.annotation.XmlAccessType;
import javax.xml.bind.annotation.XmlAccessorType;
import javax.xml.bind.annotation.XmlElement;
import javax.xml.bind.annotation.XmlRootElement;
import javax.xml.bind.annotation.XmlType;

/**
 * The root element is ConsultarRespuestaResumen_POSResponse, with the underscore. Renaming the
 * class has no effect on it.
 */
@XmlAccessorType(XmlAccessType.FIELD)
@XmlType(name = "", propOrder = { "consultarRespuestaResumenPOSResult" })
@XmlRootElement(name = "ConsultarRespuestaResumen_POSResponse")
public class ConsultarRespuestaResumenPOSResponse {

    // The result element also keeps the underscore. It is null when the response omits it.
    @XmlElement(name = "ConsultarRespuestaResumen_POSResult")
    protected EnsConsultarRespuestaResumen consultarRespuestaResumenPOSResult;

    /**
     * Obtiene el valor de la propiedad consultarRespuestaResumenPOSResult.
     * 
     * @return possible object is
     *         {@link EnsConsultarRespuestaResumen }
     *         
     */
    public EnsConsultarRespuestaResumen getConsultarRespuestaResumenPOSResult() {
        return consultarRespuestaResumenPOSResult;
    }

    /**
     * Define el valor de la propiedad consultarRespuestaResumenPOSResult.
     * 
     * @param value
     *     allowed object is
     *     {@link EnsConsultarRespuestaResumen }
     *     
     */
    public void setConsultarRespuestaResumenPOSResult(EnsConsultarRespuestaResumen value) {
        this.consultarRespuestaResumenPOSResult = value;
    }

}
