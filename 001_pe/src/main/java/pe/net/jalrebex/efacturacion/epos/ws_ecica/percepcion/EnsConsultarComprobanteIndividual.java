/*
 * JAXB response binding for ens_ConsultarComprobanteIndividual: a numeric result level, a result
 * message, and the nested information about the queried comprobante. JAXB fills the three fields
 * directly in that element order.
 */
package pe.net.jalrebex.efacturacion.epos.ws_ecica.percepcion;

import javax.xml.bind.annotation.XmlAccessType;
import javax.xml.bind.annotation.XmlAccessorType;
import javax.xml.bind.annotation.XmlElement;
import javax.xml.bind.annotation.XmlType;

@XmlAccessorType(XmlAccessType.FIELD) 
@XmlType(name = "ens_ConsultarComprobanteIndividual", propOrder = {
    "atNivelResultado",
    "atMensajeResultado",
    "entInformacionComprobante"
})

public class EnsConsultarComprobanteIndividual {

    // An int, so a missing level reads as 0, which looks the same as a level sent as 0.
    @XmlElement(name = "at_NivelResultado")
    protected int atNivelResultado;
    @XmlElement(name = "at_MensajeResultado")
    protected String atMensajeResultado;
    // Null when the response carries no ent_InformacionComprobante element, so callers should
    // check before reading it.
    @XmlElement(name = "ent_InformacionComprobante")
    protected EnInformacionComprobante entInformacionComprobante;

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

    public EnInformacionComprobante getEntInformacionComprobante() {
        return entInformacionComprobante;
    }

    public void setEntInformacionComprobante(EnInformacionComprobante value) {
        this.entInformacionComprobante = value;
    }

}
