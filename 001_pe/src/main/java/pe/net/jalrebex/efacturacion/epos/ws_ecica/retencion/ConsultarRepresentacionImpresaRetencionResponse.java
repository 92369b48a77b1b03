package pe.net.jalrebex.efacturacion.epos.ws_ecica.retencion;

import javax.xml.bind.annotation.XmlAccessType;
import javax.xml.bind.annotation.XmlAccessorType;
import javax.xml.bind.annotation.XmlElement;
import javax.xml.bind.annotation.XmlRootElement;
import javax.xml.bind.annotation.XmlType;

/**
 * Fields are bound directly, so unmarshalling fills them without calling the setters. Logic added
 * to a setter will not run for parsed replies. The empty type name makes this an anonymous type,
 * so it appears only as this root element.
 */
@XmlAccessorType(XmlAccessType.FIELD)
@XmlType(name = "", propOrder = {
    "consultarRepresentacionImpresaRetencionResult"
})
@XmlRootElement(name = "ConsultarRepresentacionImpresaRetencionResponse")
public class ConsultarRepresentacionImpresaRetencionResponse {

    @XmlElement(name = "ConsultarRepresentacionImpresaRetencionResult")
    protected EnsResultadoRI consultarRepresentacionImpresaRetencionResult;

    /**
     * Obtiene el valor de la propiedad consultarRepresentacionImpresaRetencionResult.
     * 
     * @return
     *     possible object is
     *     {@link EnsResultadoRI }
     *     
     */
    public EnsResultadoRI getConsultarRepresentacionImpresaRetencionResult() {
        return consultarRepresentacionImpresaRetencionResult;
    }

    /**
     * Define el valor de la propiedad consultarRepresentacionImpresaRetencionResult.
     * 
     * @param value
     *     allowed object is
     *     {@link EnsResultadoRI }
     *     
     */
    public void setConsultarRepresentacionImpresaRetencionResult(EnsResultadoRI value) {
        this.consultarRepresentacionImpresaRetencionResult = value;
    }

}
