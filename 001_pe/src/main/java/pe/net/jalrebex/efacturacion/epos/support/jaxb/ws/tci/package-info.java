/**
 * QUALIFIED puts the nested elements in this namespace too, not only the request and response
 * wrappers. The Ruc and Clave of ENAutenticacionJaxb are declared in the eReceptor namespace by
 * ObjectFactory.
 */
@XmlSchema(namespace = "http://tempuri.org/", elementFormDefault = XmlNsForm.QUALIFIED)
package pe.net.jalrebex.efacturacion.epos.support.jaxb.ws.tci;

import javax.xml.bind.annotation.XmlNsForm;
import javax.xml.bind.annotation.XmlSchema;
