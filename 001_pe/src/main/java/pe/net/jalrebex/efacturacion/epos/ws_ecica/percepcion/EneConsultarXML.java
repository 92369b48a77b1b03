/*
 * JAXB request binding for ene_ConsultarXML: an identity document number followed by one nested
 * EnComprobanteConsultarXML, bound by field in that order.
 */
package pe.net.jalrebex.efacturacion.epos.ws_ecica.percepcion;

import javax.xml.bind.annotation.XmlAccessType;
import javax.xml.bind.annotation.XmlAccessorType;
import javax.xml.bind.annotation.XmlElement;
import javax.xml.bind.annotation.XmlType;

@XmlAccessorType(XmlAccessType.FIELD) 
@XmlType(name = "ene_ConsultarXML", propOrder = {
    "atNumeroDocumentoIdentidad",
    "entComprobanteConsultarXML"
})

public class EneConsultarXML {

    @XmlElement(name = "at_NumeroDocumentoIdentidad")
    protected String atNumeroDocumentoIdentidad; 
    // A single nested object that JAXB omits from the output when null. Its XML name
    // ent_ComprobanteConsultarXML differs from the ent_Comprobante used by the other query types.
    @XmlElement(name = "ent_ComprobanteConsultarXML")
    protected EnComprobanteConsultarXML entComprobanteConsultarXML;

    public String getAtNumeroDocumentoIdentidad() {
        return atNumeroDocumentoIdentidad;
    }

    public void setAtNumeroDocumentoIdentidad(String value) {
        this.atNumeroDocumentoIdentidad = value;
    }

    public EnComprobanteConsultarXML getEntComprobanteConsultarXML() {
        return entComprobanteConsultarXML;
    }

    public void setEntComprobanteConsultarXML(EnComprobanteConsultarXML value) {
        this.entComprobanteConsultarXML = value;
    }

}
