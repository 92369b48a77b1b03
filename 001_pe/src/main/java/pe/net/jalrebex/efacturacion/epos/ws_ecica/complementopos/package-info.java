/**
 * Puts this package's JAXB-mapped elements in one XML namespace, and qualifies local elements so
 * they carry it too.
 */
@XmlSchema(namespace = "http://jalrebex.net.pe/WS_eCica/ComplementoPOS/", elementFormDefault = XmlNsForm.QUALIFIED)
package pe.net.jalrebex.efacturacion.epos.ws_ecica.complementopos;

import javax.xml.bind.annotation.XmlNsForm;
import javax.xml.bind.annotation.XmlSchema;
