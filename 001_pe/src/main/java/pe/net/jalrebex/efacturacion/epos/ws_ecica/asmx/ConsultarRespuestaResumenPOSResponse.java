package pe.net.jalrebex.efacturacion.epos.ws_ecica.asmx;

import javax.xml.bind.annotation.XmlAccessType;
import javax.xml.bind.annotation.XmlAccessorType;
import javax.xml.bind.annotation.XmlElement;
import javax.xml.bind.annotation.XmlRootElement;
import javax.xml.bind.annotation.XmlType;

/**
 * Reply to ConsultarRespuestaResumen_POS. The underscore in the root and result names is part of
 * the wire name and must be kept.
 */
@XmlAccessorType(XmlAccessType.FIELD)
@XmlType(name = "", propOrder = {
    "consultarRespuestaResumenPOSResult"
})
@XmlRootElement(name = "ConsultarRespuestaResumen_POSResponse")
public class ConsultarRespuestaResumenPOSResponse {

    // Null if the service returns no result element; no default object is created.
    @XmlElement(name = "ConsultarRespuestaResumen_POSResult")
    protected EnsConsultarRespuestaResumen consultarRespuestaResumenPOSResult;

    /**
     * Obtiene el valor de la propiedad consultarRespuestaResumenPOSResult.
     * 
     * @return
     *     possible object is
     *     {@link EnsConsultarRespuestaResumen }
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
