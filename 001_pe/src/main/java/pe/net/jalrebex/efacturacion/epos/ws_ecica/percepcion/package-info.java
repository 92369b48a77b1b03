/**
 * Puts the bound elements of this package in one XML namespace and requires local elements to be
 * namespace-qualified.
 */
@XmlSchema(namespace = "http://jalrebex.net.pe/WS_eCica/Percepcion/", elementFormDefault = XmlNsForm.QUALIFIED)
package pe.net.jalrebex.efacturacion.epos.ws_ecica.percepcion;

import javax.xml.bind.annotation.XmlNsForm;
import javax.xml.bind.annotation.XmlSchema;
