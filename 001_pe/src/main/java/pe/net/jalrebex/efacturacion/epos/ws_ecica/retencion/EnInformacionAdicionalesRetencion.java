package pe.net.jalrebex.efacturacion.epos.ws_ecica.retencion;

import javax.xml.bind.annotation.XmlAccessType;
import javax.xml.bind.annotation.XmlAccessorType;
import javax.xml.bind.annotation.XmlElement;
import javax.xml.bind.annotation.XmlType;

/**
 * Bound by field. propOrder puts the amount in words first, then the label list, then the logo,
 * and must name all three fields.
 */
@XmlAccessorType(XmlAccessType.FIELD)
@XmlType(name = "en_InformacionAdicionalesRetencion", propOrder = { "atImporteTotalRetencionLetras", "lEtiquetas",
	"atLogoRepresentacionImpresa" })
public class EnInformacionAdicionalesRetencion {

    // Propiedades
    @XmlElement(name = "at_ImporteTotalRetencionLetras")
    protected String atImporteTotalRetencionLetras;
    // The labels come in a wrapper type. A null value omits l_Etiquetas entirely, which differs
    // from sending an empty wrapper.
    @XmlElement(name = "l_Etiquetas")
    protected ArrayOfEnEtiquetasRetencion lEtiquetas;
    @XmlElement(name = "at_LogoRepresentacionImpresa")
    protected String atLogoRepresentacionImpresa;

    // Método GET para la propiedad atImporteTotalRetencionLetras.
    public String getAtImporteTotalRetencionLetras() {
	return atImporteTotalRetencionLetras;
    }

    // Método SET para la propiedad atImporteTotalRetencionLetras.
    public void setAtImporteTotalRetencionLetras(String value) {
	this.atImporteTotalRetencionLetras = value;
    }

    // Método GET para la propiedad lEtiquetas.
    public ArrayOfEnEtiquetasRetencion getLEtiquetas() {
	return lEtiquetas;
    }

    // Método SET para la propiedad lEtiquetas.
    public void setLEtiquetas(ArrayOfEnEtiquetasRetencion value) {
	this.lEtiquetas = value;
    }

    // Método GET para la propiedad atLogoRepresentacionImpresa.
    public String getAtLogoRepresentacionImpresa() {
	return atLogoRepresentacionImpresa;
    }

    // Método SET para la propiedad atLogoRepresentacionImpresa.
    public void setAtLogoRepresentacionImpresa(String value) {
	this.atLogoRepresentacionImpresa = value;
    }

}
