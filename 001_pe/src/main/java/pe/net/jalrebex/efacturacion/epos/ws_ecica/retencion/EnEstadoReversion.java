/*
 * Maps the XML type en_EstadoReversion to one text field, at_FechaRevertido, which the accessors
 * read and write unchanged.
 */
package pe.net.jalrebex.efacturacion.epos.ws_ecica.retencion;

import javax.xml.bind.annotation.XmlAccessType;
import javax.xml.bind.annotation.XmlAccessorType;
import javax.xml.bind.annotation.XmlElement;
import javax.xml.bind.annotation.XmlType;

@XmlAccessorType(XmlAccessType.FIELD)
@XmlType(name = "en_EstadoReversion", propOrder = { "atFechaRevertido" })
public class EnEstadoReversion {

    // Propiedades
    @XmlElement(name = "at_FechaRevertido")
    protected String atFechaRevertido;

    // Método GET para la propiedad atFechaRevertido.
    public String getAtFechaRevertido() {
	return atFechaRevertido;
    }

    // Método SET para la propiedad atFechaRevertido.
    public void setAtFechaRevertido(String value) {
	// Stores the value without checking its format; a null value leaves at_FechaRevertido out of
	// the marshalled XML.
	this.atFechaRevertido = value;
    }

}
