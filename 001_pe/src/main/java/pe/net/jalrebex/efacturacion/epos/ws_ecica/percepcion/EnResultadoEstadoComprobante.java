/*
 * JAXB binding for the en_ResultadoEstadoComprobante XML type: one result entry that pairs a
 * series and a number with three nested state objects. With FIELD access JAXB reads and writes the
 * protected fields directly, so the getters and setters serve only Java callers. propOrder fixes
 * the marshalled order: series, number, then the granted, reversal and read states.
 */
package pe.net.jalrebex.efacturacion.epos.ws_ecica.percepcion;

import javax.xml.bind.annotation.XmlAccessType;
import javax.xml.bind.annotation.XmlAccessorType;
import javax.xml.bind.annotation.XmlElement;
import javax.xml.bind.annotation.XmlType;

@XmlAccessorType(XmlAccessType.FIELD) 
@XmlType(name = "en_ResultadoEstadoComprobante", propOrder = {
    "atSerie",
    "atNumero",
    "entEstadoOtorgado",
    "entEstadoReversion",
    "entEstadoLeido"
})

public class EnResultadoEstadoComprobante {

    @XmlElement(name = "at_Serie")
    protected String atSerie;
    // Primitive int: a missing at_Numero element leaves 0 after unmarshalling. On output the
    // element is always written, never omitted.
    @XmlElement(name = "at_Numero")
    protected int atNumero;
    // The three state objects are left out of the marshalled XML when null.
    @XmlElement(name = "ent_EstadoOtorgado")
    protected EnEstadoOtorgado entEstadoOtorgado;
    @XmlElement(name = "ent_EstadoReversion")
    protected EnEstadoReversion entEstadoReversion;
    @XmlElement(name = "ent_EstadoLeido")
    protected EnEstadoLeido entEstadoLeido;

    public String getAtSerie() {
        return atSerie;
    }

    public void setAtSerie(String value) {
        this.atSerie = value;
    }

    public int getAtNumero() {
        return atNumero;
    }

    public void setAtNumero(int value) {
        this.atNumero = value;
    }

    public EnEstadoOtorgado getEntEstadoOtorgado() {
        return entEstadoOtorgado;
    }

    public void setEntEstadoOtorgado(EnEstadoOtorgado value) {
        this.entEstadoOtorgado = value;
    }

    public EnEstadoReversion getEntEstadoReversion() {
        return entEstadoReversion;
    }

    public void setEntEstadoReversion(EnEstadoReversion value) {
        this.entEstadoReversion = value;
    }

    public EnEstadoLeido getEntEstadoLeido() {
        return entEstadoLeido;
    }

    public void setEntEstadoLeido(EnEstadoLeido value) {
        this.entEstadoLeido = value;
    }

}
