package pe.net.jalrebex.efacturacion.epos.commons.ubl.standard.debitnote;

import javax.xml.bind.annotation.XmlAccessType;
import javax.xml.bind.annotation.XmlAccessorType;
import javax.xml.bind.annotation.XmlRootElement;
import javax.xml.bind.annotation.XmlType;

/**
 * UBL 2.0 DebitNote del proyecto: el tipo de ph-ubl con su elemento raiz, para que marshal y unmarshal
 * trabajen directamente con esta clase.
 */
@XmlAccessorType(XmlAccessType.FIELD)
@XmlType(name = "")
@XmlRootElement(name = "DebitNote")
public class DebitNoteType extends oasis.names.specification.ubl.schema.xsd.debitnote_2.DebitNoteType {
}
