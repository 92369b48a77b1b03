/*
 * JAXB request binding for ene_ConfirmarEstado: an identity document number followed by a wrapper
 * holding the comprobantes to confirm, bound by field in that order.
 */
package pe.net.jalrebex.efacturacion.epos.ws_ecica.percepcion;

import javax.xml.bind.annotation.XmlAccessType;
import javax.xml.bind.annotation.XmlAccessorType;
import javax.xml.bind.annotation.XmlElement;
import javax.xml.bind.annotation.XmlType;

@XmlAccessorType(XmlAccessType.FIELD) 
@XmlType(name = "ene_ConfirmarEstado", propOrder = {
    "atNumeroDocumentoIdentidad",
    "lComprobante"
})

public class EneConfirmarEstado {

    @XmlElement(name = "at_NumeroDocumentoIdentidad")
    protected String atNumeroDocumentoIdentidad;   
    // Holds the ArrayOf wrapper object rather than a java.util.List. A null value drops
    // l_Comprobante from the marshalled request entirely.
    @XmlElement(name = "l_Comprobante")
    protected ArrayOfEnComprobanteConfirmarEstado lComprobante;

    public String getAtNumeroDocumentoIdentidad() {
        return atNumeroDocumentoIdentidad;
    }

    public void setAtNumeroDocumentoIdentidad(String value) {
        this.atNumeroDocumentoIdentidad = value;
    }

    public ArrayOfEnComprobanteConfirmarEstado getLComprobante() {
        return lComprobante;
    }

    public void setLComprobante(ArrayOfEnComprobanteConfirmarEstado value) {
        this.lComprobante = value;
    }

}
