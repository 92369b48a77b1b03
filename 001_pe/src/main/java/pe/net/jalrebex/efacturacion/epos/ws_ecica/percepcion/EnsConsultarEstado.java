/*
 * JAXB response binding for ens_ConsultarEstado: a numeric result level and message, followed by a
 * wrapper of per-comprobante state results. JAXB fills the fields directly in that element order.
 */
package pe.net.jalrebex.efacturacion.epos.ws_ecica.percepcion;

import javax.xml.bind.annotation.XmlAccessType;
import javax.xml.bind.annotation.XmlAccessorType;
import javax.xml.bind.annotation.XmlElement;
import javax.xml.bind.annotation.XmlType;

@XmlAccessorType(XmlAccessType.FIELD) 
@XmlType(name = "ens_ConsultarEstado", propOrder = {
    "atNivelResultado",
    "atMensajeResultado",
    "lResultadoEstadoComprobante"
})

public class EnsConsultarEstado {

    // An int, so a missing level reads as 0, which looks the same as a level sent as 0.
    @XmlElement(name = "at_NivelResultado")
    protected int atNivelResultado;
    @XmlElement(name = "at_MensajeResultado")
    protected String atMensajeResultado;
    // The ArrayOf wrapper is null when l_ResultadoEstadoComprobante is absent, so callers must
    // check for null before iterating its contents.
    @XmlElement(name = "l_ResultadoEstadoComprobante")
    protected ArrayOfEnResultadoEstadoComprobante lResultadoEstadoComprobante;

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

    public ArrayOfEnResultadoEstadoComprobante getLResultadoEstadoComprobante() {
        return lResultadoEstadoComprobante;
    }

    public void setLResultadoEstadoComprobante(ArrayOfEnResultadoEstadoComprobante value) {
        this.lResultadoEstadoComprobante = value;
    }
    
}
