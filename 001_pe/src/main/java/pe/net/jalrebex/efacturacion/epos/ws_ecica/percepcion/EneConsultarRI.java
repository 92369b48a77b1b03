/*
 * JAXB request binding for ene_ConsultarRI: an identity document number followed by one nested
 * EnComprobanteConsultarRI, bound by field in that order.
 */
package pe.net.jalrebex.efacturacion.epos.ws_ecica.percepcion;

import javax.xml.bind.annotation.XmlAccessType;
import javax.xml.bind.annotation.XmlAccessorType;
import javax.xml.bind.annotation.XmlElement;
import javax.xml.bind.annotation.XmlType;

@XmlAccessorType(XmlAccessType.FIELD) 
@XmlType(name = "ene_ConsultarRI", propOrder = {
    "atNumeroDocumentoIdentidad",
    "entComprobante"
})

public class EneConsultarRI {

    @XmlElement(name = "at_NumeroDocumentoIdentidad")
    protected String atNumeroDocumentoIdentidad;  
    // This is a single nested object, not a list. Leaving it null omits ent_Comprobante from the
    // marshalled request.
    @XmlElement(name = "ent_Comprobante")
    protected EnComprobanteConsultarRI entComprobante;

    public String getAtNumeroDocumentoIdentidad() {
        return atNumeroDocumentoIdentidad;
    }

    public void setAtNumeroDocumentoIdentidad(String value) {
        this.atNumeroDocumentoIdentidad = value;
    }

    public EnComprobanteConsultarRI getEntComprobante() {
        return entComprobante;
    }

    public void setEntComprobante(EnComprobanteConsultarRI value) {
        this.entComprobante = value;
    }

}
