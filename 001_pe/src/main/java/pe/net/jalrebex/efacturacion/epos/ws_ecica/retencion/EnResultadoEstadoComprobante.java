package pe.net.jalrebex.efacturacion.epos.ws_ecica.retencion;

import javax.xml.bind.annotation.XmlAccessType;
import javax.xml.bind.annotation.XmlAccessorType;
import javax.xml.bind.annotation.XmlElement;
import javax.xml.bind.annotation.XmlType;

/**
 * Each state is a nested element. A state the service leaves out stays null, so check each one
 * before reading its date.
 */
@XmlAccessorType(XmlAccessType.FIELD)
@XmlType(name = "en_ResultadoEstadoComprobante", propOrder = { "atSerie", "atNumero", "entEstadoOtorgado",
	"entEstadoReversion", "entEstadoLeido" })
public class EnResultadoEstadoComprobante {

    //Propiedades
    @XmlElement(name = "at_Serie")
    protected String atSerie;
    // A primitive int, so a missing at_Numero reads as 0, and the number is always written on
    // marshal.
    @XmlElement(name = "at_Numero")
    protected int atNumero;
    // propOrder emits the granted state first, then reversion, then read; keep that order if the
    // fields move.
    @XmlElement(name = "ent_EstadoOtorgado")
    protected EnEstadoOtorgado entEstadoOtorgado;
    @XmlElement(name = "ent_EstadoReversion")
    protected EnEstadoReversion entEstadoReversion;
    @XmlElement(name = "ent_EstadoLeido")
    protected EnEstadoLeido entEstadoLeido;

    // Método GET para la propiedad atSerie.
    public String getAtSerie() {
	return atSerie;
    }

    // Método SET para la propiedad atSerie.
    public void setAtSerie(String value) {
	this.atSerie = value;
    }

    // Método GET para la propiedad atNumero.
    public int getAtNumero() {
	return atNumero;
    }

    // Método SET para la propiedad atNumero.
    public void setAtNumero(int value) {
	this.atNumero = value;
    }

    // Método GET para la propiedad entEstadoOtorgado.
    public EnEstadoOtorgado getEntEstadoOtorgado() {
	return entEstadoOtorgado;
    }

    // Método SET para la propiedad entEstadoOtorgado.
    public void setEntEstadoOtorgado(EnEstadoOtorgado value) {
	this.entEstadoOtorgado = value;
    }

    // Método GET para la propiedad entEstadoReversion.
    public EnEstadoReversion getEntEstadoReversion() {
	return entEstadoReversion;
    }

    // Método SET para la propiedad entEstadoReversion.
    public void setEntEstadoReversion(EnEstadoReversion value) {
	this.entEstadoReversion = value;
    }

    // Método GET para la propiedad entEstadoLeido.
    public EnEstadoLeido getEntEstadoLeido() {
	return entEstadoLeido;
    }

    // Método SET para la propiedad entEstadoLeido.
    public void setEntEstadoLeido(EnEstadoLeido value) {
	this.entEstadoLeido = value;
    }

}
