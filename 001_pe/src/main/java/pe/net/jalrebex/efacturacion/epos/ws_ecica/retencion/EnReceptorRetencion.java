package pe.net.jalrebex.efacturacion.epos.ws_ecica.retencion;

import javax.xml.bind.annotation.XmlAccessType;
import javax.xml.bind.annotation.XmlAccessorType;
import javax.xml.bind.annotation.XmlElement;
import javax.xml.bind.annotation.XmlType;

/**
 * This is the receiver side. Unlike the issuer, it carries a document type and a mail block, and
 * its address uses a separate receiver type.
 */
@XmlAccessorType(XmlAccessType.FIELD)
@XmlType(name = "en_ReceptorRetencion", propOrder = { "atTipoDocumentoIdentidad", "atNumeroDocumentoIdentidad",
	"atRazonSocial", "atNombreComercial", "entDireccionFiscal", "entCorreoRetencion" })
public class EnReceptorRetencion {

    //Propiedades
    @XmlElement(name = "at_TipoDocumentoIdentidad")
    protected String atTipoDocumentoIdentidad;
    // The type and number of the identity document are independent strings; nothing here checks
    // that the number fits the type.
    @XmlElement(name = "at_NumeroDocumentoIdentidad")
    protected String atNumeroDocumentoIdentidad;
    @XmlElement(name = "at_RazonSocial")
    protected String atRazonSocial;
    @XmlElement(name = "at_NombreComercial")
    protected String atNombreComercial;
    // Not interchangeable with the issuer's address class even where fields overlap, because JAXB
    // binds each by its declared type.
    @XmlElement(name = "ent_DireccionFiscal")
    protected EnDireccionFiscalReceptorRetencion entDireccionFiscal;
    // A null value omits ent_CorreoRetencion from the XML.
    @XmlElement(name = "ent_CorreoRetencion")
    protected EnCorreoRetencion entCorreoRetencion;

    // Método GET para la propiedad atTipoDocumentoIdentidad.
    public String getAtTipoDocumentoIdentidad() {
	return atTipoDocumentoIdentidad;
    }

    // Método SET para la propiedad atTipoDocumentoIdentidad.
    public void setAtTipoDocumentoIdentidad(String value) {
	this.atTipoDocumentoIdentidad = value;
    }

    // Método GET para la propiedad atNumeroDocumentoIdentidad.
    public String getAtNumeroDocumentoIdentidad() {
	return atNumeroDocumentoIdentidad;
    }

    // Método SET para la propiedad atNumeroDocumentoIdentidad.
    public void setAtNumeroDocumentoIdentidad(String value) {
	this.atNumeroDocumentoIdentidad = value;
    }

    // Método GET para la propiedad atRazonSocial.
    public String getAtRazonSocial() {
	return atRazonSocial;
    }

    // Método SET para la propiedad atRazonSocial.
    public void setAtRazonSocial(String value) {
	this.atRazonSocial = value;
    }

    // Método GET para la propiedad atNombreComercial.
    public String getAtNombreComercial() {
	return atNombreComercial;
    }

    // Método SET para la propiedad atNombreComercial.
    public void setAtNombreComercial(String value) {
	this.atNombreComercial = value;
    }

    // Método GET para la propiedad entDireccionFiscal.
    public EnDireccionFiscalReceptorRetencion getEntDireccionFiscal() {
	return entDireccionFiscal;
    }

    // Método SET para la propiedad entDireccionFiscal.
    public void setEntDireccionFiscal(EnDireccionFiscalReceptorRetencion value) {
	// Setters store the reference given, so the caller keeps sharing the nested objects.
	this.entDireccionFiscal = value;
    }

    // Método GET para la propiedad entCorreoRetencion.
    public EnCorreoRetencion getEntCorreoRetencion() {
	return entCorreoRetencion;
    }

    // Método SET para la propiedad entCorreoRetencion.
    public void setEntCorreoRetencion(EnCorreoRetencion value) {
	this.entCorreoRetencion = value;
    }

}
