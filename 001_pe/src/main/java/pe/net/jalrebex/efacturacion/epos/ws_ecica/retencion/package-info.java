/**
 * Places every JAXB-mapped element in this package, nested ones included, into one XML namespace.
 */
@XmlSchema(namespace = "http://jalrebex.net.pe/WS_eCica/Retencion/", elementFormDefault = XmlNsForm.QUALIFIED)
package pe.net.jalrebex.efacturacion.epos.ws_ecica.retencion;

import javax.xml.bind.annotation.XmlNsForm;
import javax.xml.bind.annotation.XmlSchema;
