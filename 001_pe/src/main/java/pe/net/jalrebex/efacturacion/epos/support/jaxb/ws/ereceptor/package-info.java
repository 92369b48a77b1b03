/**
 * QUALIFIED puts the nested elements in this namespace too, not only the request and response
 * wrappers.
 */
@XmlSchema(namespace = "http://jalrebex.net.pe/eReceptor/servicios/ServicioEmisor/", elementFormDefault = XmlNsForm.QUALIFIED)
package pe.net.jalrebex.efacturacion.epos.support.jaxb.ws.ereceptor;

import javax.xml.bind.annotation.XmlNsForm;
import javax.xml.bind.annotation.XmlSchema;
