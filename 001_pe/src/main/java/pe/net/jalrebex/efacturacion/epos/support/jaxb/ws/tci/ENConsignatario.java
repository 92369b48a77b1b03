/*
 * Binds the schema type ENConsignatario. It declares no fields, so each instance marshals as an
 * empty element.
 */
package pe.net.jalrebex.efacturacion.epos.support.jaxb.ws.tci;

import javax.xml.bind.annotation.XmlAccessType;
import javax.xml.bind.annotation.XmlAccessorType;
import javax.xml.bind.annotation.XmlType;

@XmlAccessorType(XmlAccessType.FIELD)
@XmlType(name = "ENConsignatario")
public class ENConsignatario {

}
