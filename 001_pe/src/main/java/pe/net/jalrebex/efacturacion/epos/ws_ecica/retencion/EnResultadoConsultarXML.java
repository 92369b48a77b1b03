package pe.net.jalrebex.efacturacion.epos.ws_ecica.retencion;

import javax.xml.bind.annotation.XmlAccessType;
import javax.xml.bind.annotation.XmlAccessorType;
import javax.xml.bind.annotation.XmlElement;
import javax.xml.bind.annotation.XmlType;

/**
 * atXML is base64 text on the wire and raw bytes here. Turning it back into XML text needs a
 * charset chosen by the caller.
 */
@XmlAccessorType(XmlAccessType.FIELD)
@XmlType(name = "en_ResultadoConsultarXML", propOrder = { "atXML", "atNombreXML", "atFechaXML" })
public class EnResultadoConsultarXML {

    //Propiedades
    @XmlElement(name = "at_XML")
    protected byte[] atXML;
    @XmlElement(name = "at_NombreXML")
    protected String atNombreXML;
    @XmlElement(name = "at_FechaXML")
    protected String atFechaXML;

    // Método GET para la propiedad atXML.
    public byte[] getAtXML() {
	// Returns the same array held by this object, not a copy. It is null when at_XML was absent.
	return atXML;
    }

    // Método SET para la propiedad atXML.
    public void setAtXML(byte[] value) {
	this.atXML = value;
    }

    // Método GET para la propiedad atNombreXML.
    public String getAtNombreXML() {
	return atNombreXML;
    }

    // Método SET para la propiedad atNombreXML.
    public void setAtNombreXML(String value) {
	this.atNombreXML = value;
    }

    // Método GET para la propiedad atFechaXML.
    public String getAtFechaXML() {
	return atFechaXML;
    }

    // Método SET para la propiedad atFechaXML.
    public void setAtFechaXML(String value) {
	this.atFechaXML = value;
    }

}
