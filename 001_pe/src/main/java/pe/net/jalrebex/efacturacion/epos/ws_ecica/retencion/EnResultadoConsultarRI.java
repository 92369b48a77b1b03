package pe.net.jalrebex.efacturacion.epos.ws_ecica.retencion;

import javax.xml.bind.annotation.XmlAccessType;
import javax.xml.bind.annotation.XmlAccessorType;
import javax.xml.bind.annotation.XmlElement;
import javax.xml.bind.annotation.XmlType;

/**
 * A byte[] binds to base64Binary: the XML carries base64 text, and this field holds the decoded
 * bytes.
 */
@XmlAccessorType(XmlAccessType.FIELD)
@XmlType(name = "en_ResultadoConsultarRI", propOrder = { "atArchivoRI", "atNombreRI", "atFechaGenerado" })
public class EnResultadoConsultarRI {

    //propiedades
    @XmlElement(name = "at_ArchivoRI")
    protected byte[] atArchivoRI;
    @XmlElement(name = "at_NombreRI")
    protected String atNombreRI;
    @XmlElement(name = "at_FechaGenerado")
    protected String atFechaGenerado;

    // Método GET para la propiedad atArchivoRI.
    public byte[] getAtArchivoRI() {
	// Returns the stored array itself, so writing into it changes this object's content.
	return atArchivoRI;
    }

    // Método SET para la propiedad atArchivoRI.
    public void setAtArchivoRI(byte[] value) {
	// Keeps the caller's array without copying, so later changes to that array show up here.
	this.atArchivoRI = value;
    }

    // Método GET para la propiedad atNombreRI.
    public String getAtNombreRI() {
	return atNombreRI;
    }

    // Método SET para la propiedad atNombreRI.
    public void setAtNombreRI(String value) {
	this.atNombreRI = value;
    }

    // Método GET para la propiedad atFechaGenerado.
    public String getAtFechaGenerado() {
	return atFechaGenerado;
    }

    // Método SET para la propiedad atFechaGenerado.
    public void setAtFechaGenerado(String value) {
	this.atFechaGenerado = value;
    }
}
