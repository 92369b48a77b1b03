/*
 * JAXB request binding for ene_ConfirmarRespuesta: an identity document number followed by a
 * wrapper of comprobante confirmations, bound by field in that order.
 */
package pe.net.jalrebex.efacturacion.epos.ws_ecica.percepcion;

import javax.xml.bind.annotation.XmlAccessType;
import javax.xml.bind.annotation.XmlAccessorType;
import javax.xml.bind.annotation.XmlElement;
import javax.xml.bind.annotation.XmlType;

@XmlAccessorType(XmlAccessType.FIELD) 
@XmlType(name = "ene_ConfirmarRespuesta", propOrder = {
    "atNumeroDocumentoIdentidad",
    "lComprobanteConfirmarRespuesta"
})

public class EneConfirmarRespuesta {

    @XmlElement(name = "at_NumeroDocumentoIdentidad")
    protected String atNumeroDocumentoIdentidad;    
    // Holds the ArrayOf wrapper, not a list. When it is null, the l_ComprobanteConfirmarRespuesta
    // element is omitted, and callers reading an unmarshalled request must check for null before
    // using it.
    @XmlElement(name = "l_ComprobanteConfirmarRespuesta")
    protected ArrayOfEnComprobanteConfirmarRespuesta lComprobanteConfirmarRespuesta;

    public String getAtNumeroDocumentoIdentidad() {
        return atNumeroDocumentoIdentidad;
    }

    public void setAtNumeroDocumentoIdentidad(String value) {
        this.atNumeroDocumentoIdentidad = value;
    }

    public ArrayOfEnComprobanteConfirmarRespuesta getLComprobanteConfirmarRespuesta() {
        return lComprobanteConfirmarRespuesta;
    }

    public void setLComprobanteConfirmarRespuesta(ArrayOfEnComprobanteConfirmarRespuesta value) {
        this.lComprobanteConfirmarRespuesta = value;
    }

}
