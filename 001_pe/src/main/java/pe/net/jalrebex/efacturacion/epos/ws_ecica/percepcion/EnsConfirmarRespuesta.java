/*
 * JAXB response binding for ens_ConfirmarRespuesta, holding a numeric result level and a result
 * message, bound by field in that order.
 */
package pe.net.jalrebex.efacturacion.epos.ws_ecica.percepcion;

import javax.xml.bind.annotation.XmlAccessType;
import javax.xml.bind.annotation.XmlAccessorType;
import javax.xml.bind.annotation.XmlElement;
import javax.xml.bind.annotation.XmlType;

@XmlAccessorType(XmlAccessType.FIELD) 
@XmlType(name = "ens_ConfirmarRespuesta", propOrder = {
    "atNivelResultado",
    "atMensajeResultado"
})

public class EnsConfirmarRespuesta {

    // As an int, a missing at_NivelResultado unmarshals to 0, the same as a level actually sent as
    // 0.
    @XmlElement(name = "at_NivelResultado")
    protected int atNivelResultado;
    @XmlElement(name = "at_MensajeResultado")
    protected String atMensajeResultado;

    public int getAtNivelResultado() {
        return atNivelResultado;
    }

    public void setAtNivelResultado(int value) {
        this.atNivelResultado = value;
    }

    public String getAtMensajeResultado() {
        return atMensajeResultado;
    }

    public void setAtMensajeResultado(String value) {
        this.atMensajeResultado = value;
    }
    
}
