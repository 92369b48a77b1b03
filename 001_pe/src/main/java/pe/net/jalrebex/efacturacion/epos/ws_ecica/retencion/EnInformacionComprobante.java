package pe.net.jalrebex.efacturacion.epos.ws_ecica.retencion;

import javax.xml.bind.annotation.XmlAccessType;
import javax.xml.bind.annotation.XmlAccessorType;
import javax.xml.bind.annotation.XmlElement;
import javax.xml.bind.annotation.XmlType;

/**
 * Field-bound. The six names in propOrder must match the Java fields exactly, and their order is
 * the element order in the XML.
 */
@XmlAccessorType(XmlAccessType.FIELD)
@XmlType(name = "en_InformacionComprobante", propOrder = { "atFechaGeneracion", "atFechaTransmision",
	"atFechaOtorgamiento", "atFechaReversion", "atCodigoHash", "lRespuestas" })
public class EnInformacionComprobante {

    //Propiedades
    @XmlElement(name = "at_FechaGeneracion")
    protected String atFechaGeneracion;
    // All dates here are plain strings taken as sent. No ordering between generation,
    // transmission, granting and reversion is checked.
    @XmlElement(name = "at_FechaTransmision")
    protected String atFechaTransmision;
    @XmlElement(name = "at_FechaOtorgamiento")
    protected String atFechaOtorgamiento;
    @XmlElement(name = "at_FechaReversion")
    protected String atFechaReversion;
    @XmlElement(name = "at_CodigoHash")
    protected String atCodigoHash;
    // The lower-case r matters: XML names are case-sensitive, so this must stay l_respuestas to
    // match the incoming element.
    @XmlElement(name = "l_respuestas")
    protected ArrayOfEnRespuestas lRespuestas;

    // Método GET para la propiedad atFechaGeneracion.
    public String getAtFechaGeneracion() {
	return atFechaGeneracion;
    }

    // Método SET para la propiedad atFechaGeneracion.
    public void setAtFechaGeneracion(String value) {
	this.atFechaGeneracion = value;
    }

    // Método GET para la propiedad atFechaTransmision.
    public String getAtFechaTransmision() {
	return atFechaTransmision;
    }

    // Método SET para la propiedad atFechaTransmision.
    public void setAtFechaTransmision(String value) {
	this.atFechaTransmision = value;
    }

    // Método GET para la propiedad atFechaOtorgamiento.
    public String getAtFechaOtorgamiento() {
	return atFechaOtorgamiento;
    }

    // Método SET para la propiedad atFechaOtorgamiento.
    public void setAtFechaOtorgamiento(String value) {
	this.atFechaOtorgamiento = value;
    }

    // Método GET para la propiedad atFechaReversion.
    public String getAtFechaReversion() {
	return atFechaReversion;
    }

    // Método SET para la propiedad atFechaReversion.
    public void setAtFechaReversion(String value) {
	this.atFechaReversion = value;
    }

    // Método GET para la propiedad atCodigoHash.
    public String getAtCodigoHash() {
	return atCodigoHash;
    }

    // Método SET para la propiedad atCodigoHash.
    public void setAtCodigoHash(String value) {
	this.atCodigoHash = value;
    }

    // Método GET para la propiedad lRespuestas.
    public ArrayOfEnRespuestas getLRespuestas() {
	// Returns the wrapper itself, not a copy, so changes made through it alter this object.
	return lRespuestas;
    }

    // Método SET para la propiedad lRespuestas.
    public void setLRespuestas(ArrayOfEnRespuestas value) {
	this.lRespuestas = value;
    }

}
