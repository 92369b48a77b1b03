/*
 * JAXB mapping that holds the ENComprobanteRespuesta elements of a list type in one field; the
 * getter hands back that same list, so adding to it is how entries reach the marshalled XML.
 */
package pe.net.jalrebex.efacturacion.epos.support.jaxb.ws.ereceptor;

import java.util.ArrayList;
import java.util.List;

import javax.xml.bind.annotation.XmlAccessType;
import javax.xml.bind.annotation.XmlAccessorType;
import javax.xml.bind.annotation.XmlElement;
import javax.xml.bind.annotation.XmlType;

@XmlAccessorType(XmlAccessType.FIELD)
@XmlType(name = "ArrayOfENComprobanteRespuesta", propOrder = { "enComprobanteRespuesta" })
public class ArrayOfENComprobanteRespuesta {

	@XmlElement(name = "ENComprobanteRespuesta", nillable = true)
	protected List<ENComprobanteRespuesta> enComprobanteRespuesta;

	public List<ENComprobanteRespuesta> getENComprobanteRespuesta() {
		// The field stays null until first read or until unmarshalling fills it, hence the check
		// here.
		if (enComprobanteRespuesta == null) {
			enComprobanteRespuesta = new ArrayList<ENComprobanteRespuesta>();
		}
		return this.enComprobanteRespuesta;
	}

}
