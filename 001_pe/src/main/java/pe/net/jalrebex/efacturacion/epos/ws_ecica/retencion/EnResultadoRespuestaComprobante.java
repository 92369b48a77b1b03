package pe.net.jalrebex.efacturacion.epos.ws_ecica.retencion;

import javax.xml.bind.annotation.XmlAccessType;
import javax.xml.bind.annotation.XmlAccessorType;
import javax.xml.bind.annotation.XmlElement;
import javax.xml.bind.annotation.XmlType;

/**
 * Pairs a series and number with a single response. propOrder must name all three fields or the
 * JAXB context fails to build.
 */
@XmlAccessorType(XmlAccessType.FIELD)
@XmlType(name = "en_ResultadoRespuestaComprobante", propOrder = { "atSerie", "atNumero", "entRespuestaComprobante" })
public class EnResultadoRespuestaComprobante {

    // Propiedades
    @XmlElement(name = "at_Serie")
    protected String atSerie;
    // atNumero is an int, so it comes back as 0 when at_Numero is missing and is always sent on
    // marshal.
    @XmlElement(name = "at_Numero")
    protected int atNumero;
    @XmlElement(name = "ent_RespuestaComprobante")
    protected EnRespuestaComprobante entRespuestaComprobante;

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

    // Método GET para la propiedad entRespuestaComprobante.
    public EnRespuestaComprobante getEntRespuestaComprobante() {
	// Null if ent_RespuestaComprobante was absent.
	return entRespuestaComprobante;
    }

    // Método SET para la propiedad entRespuestaComprobante.
    public void setEntRespuestaComprobante(EnRespuestaComprobante value) {
	this.entRespuestaComprobante = value;
    }

}
