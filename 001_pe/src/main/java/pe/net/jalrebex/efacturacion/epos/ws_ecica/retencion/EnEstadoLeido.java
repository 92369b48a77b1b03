/*
 * Maps the XML type en_EstadoLeido to one text field, at_FechaLeido, which the accessors read and
 * write as is.
 */
package pe.net.jalrebex.efacturacion.epos.ws_ecica.retencion;

import javax.xml.bind.annotation.XmlAccessType;
import javax.xml.bind.annotation.XmlAccessorType;
import javax.xml.bind.annotation.XmlElement;
import javax.xml.bind.annotation.XmlType;

@XmlAccessorType(XmlAccessType.FIELD)
@XmlType(name = "en_EstadoLeido", propOrder = { "atFechaLeido" })
public class EnEstadoLeido {

    //Propiedades
    @XmlElement(name = "at_FechaLeido")
    protected String atFechaLeido;

    // Método GET para la propiedad atFechaLeido.
    public String getAtFechaLeido() {
	// Returns null when the element was absent from the unmarshalled XML; the date is kept as text
	// and never parsed.
	return atFechaLeido;
    }

    // Método SET para la propiedad atFechaLeido.
    public void setAtFechaLeido(String value) {
	this.atFechaLeido = value;
    }

}
