/*
 * JAXB mapping for a list type whose ENComprobanteEstado child elements are collected, in document
 * order, into one list; callers change that list in place because the class offers no setter.
 */
package pe.net.jalrebex.efacturacion.epos.support.jaxb.ws.ereceptor;

import java.util.ArrayList;
import java.util.List;

import javax.xml.bind.annotation.XmlAccessType;
import javax.xml.bind.annotation.XmlAccessorType;
import javax.xml.bind.annotation.XmlElement;
import javax.xml.bind.annotation.XmlType;

@XmlAccessorType(XmlAccessType.FIELD)
@XmlType(name = "ArrayOfENComprobanteEstado", propOrder = { "enComprobanteEstado" })
public class ArrayOfENComprobanteEstado {

	// The element is nillable, so a child marked xsi:nil unmarshals as a null entry.
	@XmlElement(name = "ENComprobanteEstado", nillable = true)
	protected List<ENComprobanteEstado> enComprobanteEstado;

	public List<ENComprobanteEstado> getENComprobanteEstado() {
		if (enComprobanteEstado == null) {
			enComprobanteEstado = new ArrayList<ENComprobanteEstado>();
		}
		return this.enComprobanteEstado;
	}

}
