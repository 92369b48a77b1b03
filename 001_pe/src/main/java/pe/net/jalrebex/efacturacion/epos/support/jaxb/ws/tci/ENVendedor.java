/*
 * JAXB mapping for ENVendedor with no fields of its own. It has one nested class, Dtvendedor, with
 * an empty schema name, which is also empty.
 */
package pe.net.jalrebex.efacturacion.epos.support.jaxb.ws.tci;

import javax.xml.bind.annotation.XmlAccessType;
import javax.xml.bind.annotation.XmlAccessorType;
import javax.xml.bind.annotation.XmlType;

@XmlAccessorType(XmlAccessType.FIELD)
@XmlType(name = "ENVendedor")
public class ENVendedor {

    @XmlAccessorType(XmlAccessType.FIELD)
    @XmlType(name = "")
    public static class Dtvendedor {

    }

}
