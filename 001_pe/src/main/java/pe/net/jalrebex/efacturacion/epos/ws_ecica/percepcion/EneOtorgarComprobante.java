/*
 * JAXB request binding for ene_OtorgarComprobante: an identity document number followed by a
 * wrapper of comprobantes to grant, bound by field in that order.
 */
package pe.net.jalrebex.efacturacion.epos.ws_ecica.percepcion;

import javax.xml.bind.annotation.XmlAccessType;
import javax.xml.bind.annotation.XmlAccessorType;
import javax.xml.bind.annotation.XmlElement;
import javax.xml.bind.annotation.XmlType;

@XmlAccessorType(XmlAccessType.FIELD) 
@XmlType(name = "ene_OtorgarComprobante", propOrder = {
    "atNumeroDocumentoIdentidad",
    "lComprobanteOtorgar"
})


public class EneOtorgarComprobante {

    @XmlElement(name = "at_NumeroDocumentoIdentidad")
    protected String atNumeroDocumentoIdentidad;  
    // The ArrayOf wrapper is carried as one object. A null value leaves l_ComprobanteOtorgar out
    // of the marshalled request.
    @XmlElement(name = "l_ComprobanteOtorgar")
    protected ArrayOfEnComprobanteOtorgarComprobante lComprobanteOtorgar;

    public String getAtNumeroDocumentoIdentidad() {
        return atNumeroDocumentoIdentidad;
    }

    public void setAtNumeroDocumentoIdentidad(String value) {
        this.atNumeroDocumentoIdentidad = value;
    }

    public ArrayOfEnComprobanteOtorgarComprobante getLComprobanteOtorgar() {
        return lComprobanteOtorgar;
    }

    public void setLComprobanteOtorgar(ArrayOfEnComprobanteOtorgarComprobante value) {
        this.lComprobanteOtorgar = value;
    }

}
