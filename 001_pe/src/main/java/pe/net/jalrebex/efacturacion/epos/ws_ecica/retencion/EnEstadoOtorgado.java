/*
 * Maps the XML type en_EstadoOtorgado to one text field, at_FechaOtorgado, which the accessors
 * read and write as is.
 */
package pe.net.jalrebex.efacturacion.epos.ws_ecica.retencion;

import javax.xml.bind.annotation.XmlAccessType;
import javax.xml.bind.annotation.XmlAccessorType;
import javax.xml.bind.annotation.XmlElement;
import javax.xml.bind.annotation.XmlType;

/**
 * With FIELD access, JAXB binds the field directly, so marshalling and unmarshalling bypass the
 * getter and setter.
 */
@XmlAccessorType(XmlAccessType.FIELD)
@XmlType(name = "en_EstadoOtorgado", propOrder = { "atFechaOtorgado" })
public class EnEstadoOtorgado {

    //Propiedades
    @XmlElement(name = "at_FechaOtorgado")
    protected String atFechaOtorgado;

    // Método GET para la propiedad atFechaOtorgado.
    public String getAtFechaOtorgado() {
	return atFechaOtorgado;
    }

    // Método SET para la propiedad atFechaOtorgado.
    public void setAtFechaOtorgado(String value) {
	this.atFechaOtorgado = value;
    }

}
