package pe.net.jalrebex.efacturacion.epos.ws_ecica.percepcion;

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
    "consultarRepresentacionImpresaPercepcionResult"
})
@XmlRootElement(name = "ConsultarRepresentacionImpresaPercepcionResponse")
public class ConsultarRepresentacionImpresaPercepcionResponse {

    // The XML element starts upper-case while the field does not, and this annotation is what maps
    // one to the other. propOrder names the field, so renaming the field means changing propOrder
    // too.
    @XmlElement(name = "ConsultarRepresentacionImpresaPercepcionResult")
    protected EnsResultadoRI consultarRepresentacionImpresaPercepcionResult;

    /**
     * Obtiene el valor de la propiedad consultarRepresentacionImpresaPercepcionResult.
     * 
     * @return
     *     possible object is
     *     {@link EnsResultadoRI }
     *     
     */
    public EnsResultadoRI getConsultarRepresentacionImpresaPercepcionResult() {
        return consultarRepresentacionImpresaPercepcionResult;
    }

    /**
     * Define el valor de la propiedad consultarRepresentacionImpresaPercepcionResult.
     * 
     * @param value
     *     allowed object is
     *     {@link EnsResultadoRI }
     *     
     */
    public void setConsultarRepresentacionImpresaPercepcionResult(EnsResultadoRI value) {
        this.consultarRepresentacionImpresaPercepcionResult = value;
    }

}
