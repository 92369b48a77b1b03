/*
 * JAXB mapping for a list type carrying ENDetalleComprobante entries; each child element maps to
 * one list item reached through the getter.
 */
package pe.net.jalrebex.efacturacion.epos.support.jaxb.ws.ereceptor;

import java.util.ArrayList;
import java.util.List;

import javax.xml.bind.annotation.XmlAccessType;
import javax.xml.bind.annotation.XmlAccessorType;
import javax.xml.bind.annotation.XmlElement;
import javax.xml.bind.annotation.XmlType;

@XmlAccessorType(XmlAccessType.FIELD)
@XmlType(name = "ArrayOfENDetalleComprobante", propOrder = { "enDetalleComprobante" })
public class ArrayOfENDetalleComprobante {

	@XmlElement(name = "ENDetalleComprobante", nillable = true)
	protected List<ENDetalleComprobante> enDetalleComprobante;

	// Returns the same live list on every call; with no setter on the class, entries are added by
	// changing this list.
	public List<ENDetalleComprobante> getENDetalleComprobante() {
		if (enDetalleComprobante == null) {
			enDetalleComprobante = new ArrayList<ENDetalleComprobante>();
		}
		return this.enDetalleComprobante;
	}

}
