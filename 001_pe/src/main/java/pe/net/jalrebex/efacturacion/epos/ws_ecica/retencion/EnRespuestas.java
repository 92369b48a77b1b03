package pe.net.jalrebex.efacturacion.epos.ws_ecica.retencion;

import javax.xml.bind.annotation.XmlAccessType;
import javax.xml.bind.annotation.XmlAccessorType;
import javax.xml.bind.annotation.XmlElement;
import javax.xml.bind.annotation.XmlType;

/**
 * A single response entry. Here the response code is a String, unlike the int code in
 * EnRespuestaComprobante, so the two are not interchangeable.
 */
@XmlAccessorType(XmlAccessType.FIELD)
@XmlType(name = "en_Respuestas", propOrder = { "atNroRespuesta", "atCodigoRespuesta", "atDescripcion", "atFechaSunat" })
public class EnRespuestas {

    //Propiedades
    @XmlElement(name = "at_NroRespuesta")
    protected int atNroRespuesta;
    @XmlElement(name = "at_CodigoRespuesta")
    protected String atCodigoRespuesta;
    @XmlElement(name = "at_Descripcion")
    protected String atDescripcion;
    // at_FechaSunat is kept as the raw string sent; it is not parsed.
    @XmlElement(name = "at_FechaSunat")
    protected String atFechaSunat;

    // Método GET para la propiedad atNroRespuesta.
    public int getAtNroRespuesta() {
	// Returns 0 when at_NroRespuesta was absent, since the field is a primitive int that is also
	// always written on marshal.
	return atNroRespuesta;
    }

    // Método SET para la propiedad atNroRespuesta.
    public void setAtNroRespuesta(int value) {
	this.atNroRespuesta = value;
    }

    // Método GET para la propiedad atCodigoRespuesta.
    public String getAtCodigoRespuesta() {
	return atCodigoRespuesta;
    }

    // Método SET para la propiedad atCodigoRespuesta.
    public void setAtCodigoRespuesta(String value) {
	this.atCodigoRespuesta = value;
    }

    // Método GET para la propiedad atDescripcion.
    public String getAtDescripcion() {
	return atDescripcion;
    }

    // Método SET para la propiedad atDescripcion.
    public void setAtDescripcion(String value) {
	this.atDescripcion = value;
    }

    // Método GET para la propiedad atFechaSunat.
    public String getAtFechaSunat() {
	return atFechaSunat;
    }

    // Método SET para la propiedad atFechaSunat.
    public void setAtFechaSunat(String value) {
	this.atFechaSunat = value;
    }
}
