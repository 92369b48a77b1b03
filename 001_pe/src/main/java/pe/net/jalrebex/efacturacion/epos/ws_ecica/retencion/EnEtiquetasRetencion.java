package pe.net.jalrebex.efacturacion.epos.ws_ecica.retencion;

import javax.xml.bind.annotation.XmlAccessType;
import javax.xml.bind.annotation.XmlAccessorType;
import javax.xml.bind.annotation.XmlElement;
import javax.xml.bind.annotation.XmlType;

/**
 * Holds one label/value pair, both free strings. propOrder keeps at_Etiqueta ahead of at_Valor in
 * the XML, and nothing ties a value to a known label.
 */
@XmlAccessorType(XmlAccessType.FIELD)
@XmlType(name = "en_EtiquetasRetencion", propOrder = { "atEtiqueta", "atValor" })
public class EnEtiquetasRetencion {

    //Propiedades
    @XmlElement(name = "at_Etiqueta")
    protected String atEtiqueta;
    @XmlElement(name = "at_Valor")
    protected String atValor;

    // Método GET para la propiedad atEtiqueta.
    public String getAtEtiqueta() {
	return atEtiqueta;
    }

    // Método SET para la propiedad atEtiqueta.
    public void setAtEtiqueta(String value) {
	this.atEtiqueta = value;
    }

    // Método GET para la propiedad atValor.
    public String getAtValor() {
	return atValor;
    }

    // Método SET para la propiedad atValor.
    public void setAtValor(String value) {
	this.atValor = value;
    }

}
