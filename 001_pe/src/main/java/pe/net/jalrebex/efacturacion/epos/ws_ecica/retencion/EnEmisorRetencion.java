package pe.net.jalrebex.efacturacion.epos.ws_ecica.retencion;

import javax.xml.bind.annotation.XmlAccessType;
import javax.xml.bind.annotation.XmlAccessorType;
import javax.xml.bind.annotation.XmlElement;
import javax.xml.bind.annotation.XmlType;

/**
 * Fields are bound directly, so JAXB never calls these accessors. propOrder fixes the element
 * order on the wire and must list every bound field by its Java name. Renaming a field without
 * updating propOrder makes the JAXB context fail to build.
 */
@XmlAccessorType(XmlAccessType.FIELD)
@XmlType(name = "en_EmisorRetencion", propOrder = { "atNumeroDocumentoIdentidad", "atRazonSocial",
	"atNombreComercial", "atTelefono", "atCorreoContacto", "atSitioWeb", "entDireccionFiscal" })
public class EnEmisorRetencion {

    // Propiedades
    @XmlElement(name = "at_NumeroDocumentoIdentidad")
    protected String atNumeroDocumentoIdentidad;
    // The service sees the element names set in @XmlElement, not the field names, and those names
    // are case-sensitive.
    @XmlElement(name = "at_RazonSocial")
    protected String atRazonSocial;
    @XmlElement(name = "at_NombreComercial")
    protected String atNombreComercial;
    @XmlElement(name = "at_Telefono")
    protected String atTelefono;
    @XmlElement(name = "at_CorreoContacto")
    protected String atCorreoContacto;
    @XmlElement(name = "at_SitioWeb")
    protected String atSitioWeb;
    // This is a nested address element. If it is left null, it is omitted from the marshalled XML
    // rather than sent empty.
    @XmlElement(name = "ent_DireccionFiscal")
    protected EnDireccionFiscalEmisorRetencion entDireccionFiscal;

    // Método GET para la propiedad atNumeroDocumentoIdentidad.
    public String getAtNumeroDocumentoIdentidad() {
	return atNumeroDocumentoIdentidad;
    }

    // Método SET para la propiedad atNumeroDocumentoIdentidad.
    public void setAtNumeroDocumentoIdentidad(String value) {
	// These setters do no validation: any string, including null or empty, is stored as given.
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

    // Método GET para la propiedad atTelefono.
    public String getAtTelefono() {
	return atTelefono;
    }

    // Método SET para la propiedad atTelefono.
    public void setAtTelefono(String value) {
	this.atTelefono = value;
    }

    // Método GET para la propiedad atCorreoContacto.
    public String getAtCorreoContacto() {
	return atCorreoContacto;
    }

    // Método SET para la propiedad atCorreoContacto.
    public void setAtCorreoContacto(String value) {
	this.atCorreoContacto = value;
    }

    // Método GET para la propiedad atSitioWeb.
    public String getAtSitioWeb() {
	return atSitioWeb;
    }

    // Método SET para la propiedad atSitioWeb.
    public void setAtSitioWeb(String value) {
	this.atSitioWeb = value;
    }

    // Método GET para la propiedad entDireccionFiscal.
    public EnDireccionFiscalEmisorRetencion getEntDireccionFiscal() {
	return entDireccionFiscal;
    }

    // Método SET para la propiedad entDireccionFiscal.
    public void setEntDireccionFiscal(EnDireccionFiscalEmisorRetencion value) {
	this.entDireccionFiscal = value;
    }

}
