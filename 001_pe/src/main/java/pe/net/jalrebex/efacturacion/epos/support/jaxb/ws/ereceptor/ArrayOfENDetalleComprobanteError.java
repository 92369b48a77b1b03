/*
 * JAXB mapping for a list type of ENDetalleComprobanteError elements, kept in one list that the
 * getter creates on demand and returns for in-place changes.
 */
package pe.net.jalrebex.efacturacion.epos.support.jaxb.ws.ereceptor;

import java.util.ArrayList;
import java.util.List;

import javax.xml.bind.annotation.XmlAccessType;
import javax.xml.bind.annotation.XmlAccessorType;
import javax.xml.bind.annotation.XmlElement;
import javax.xml.bind.annotation.XmlType;

@XmlAccessorType(XmlAccessType.FIELD)
@XmlType(name = "ArrayOfENDetalleComprobanteError", propOrder = { "enDetalleComprobanteError" })
public class ArrayOfENDetalleComprobanteError {

	// Because the element is nillable, an xsi:nil child becomes a null list entry, so code
	// iterating the list must allow nulls.
	@XmlElement(name = "ENDetalleComprobanteError", nillable = true)
	protected List<ENDetalleComprobanteError> enDetalleComprobanteError;

	public List<ENDetalleComprobanteError> getENDetalleComprobanteError() {
		if (enDetalleComprobanteError == null) {
			enDetalleComprobanteError = new ArrayList<ENDetalleComprobanteError>();
		}
		return this.enDetalleComprobanteError;
	}

}
