package pe.net.jalrebex.efacturacion.epos.commons.ubl.standard.invoice_2;

import javax.xml.bind.annotation.XmlAccessType;
import javax.xml.bind.annotation.XmlAccessorType;
import javax.xml.bind.annotation.XmlRootElement;
import javax.xml.bind.annotation.XmlType;

/**
 * UBL 2.1 Invoice del proyecto: el tipo de ph-ubl con su elemento raiz, para que marshal y unmarshal
 * trabajen directamente con esta clase.
 */
@XmlAccessorType(XmlAccessType.FIELD)
@XmlType(name = "")
@XmlRootElement(name = "Invoice")
public class InvoiceType extends oasis.names.specification.ubl.schema.xsd.invoice_21.InvoiceType {
}
