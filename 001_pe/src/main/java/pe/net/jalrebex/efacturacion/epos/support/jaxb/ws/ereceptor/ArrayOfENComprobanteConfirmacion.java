/*
 * JAXB mapping for a list-valued XML type: every repeated ENComprobanteConfirmacion child becomes
 * one entry of a single list, which callers read and fill through the live list its getter
 * returns.
 */
package pe.net.jalrebex.efacturacion.epos.support.jaxb.ws.ereceptor;

import java.util.ArrayList;
import java.util.List;

import javax.xml.bind.annotation.XmlAccessType;
import javax.xml.bind.annotation.XmlAccessorType;
import javax.xml.bind.annotation.XmlElement;
import javax.xml.bind.annotation.XmlType;

@XmlAccessorType(XmlAccessType.FIELD)
@XmlType(name = "ArrayOfENComprobanteConfirmacion", propOrder = { "enComprobanteConfirmacion" })
public class ArrayOfENComprobanteConfirmacion {

	@XmlElement(name = "ENComprobanteConfirmacion", nillable = true)
	protected List<ENComprobanteConfirmacion> enComprobanteConfirmacion;

	public List<ENComprobanteConfirmacion> getENComprobanteConfirmacion() {
		// Lazy creation means a type with no children still yields an empty list, never null.
		if (enComprobanteConfirmacion == null) {
			enComprobanteConfirmacion = new ArrayList<ENComprobanteConfirmacion>();
		}
		return this.enComprobanteConfirmacion;
	}

}
