package pe.net.jalrebex.efacturacion.epos.commons.ubl.standard.invoice;

import javax.annotation.Nullable;
import javax.xml.bind.annotation.XmlAccessType;
import javax.xml.bind.annotation.XmlAccessorType;
import javax.xml.bind.annotation.XmlElement;
import javax.xml.bind.annotation.XmlRootElement;
import javax.xml.bind.annotation.XmlType;

import oasis.names.specification.ubl.schema.xsd.commonbasiccomponents_2.ExpiryDateType;

/**
 * UBL 2.0 Invoice del proyecto: el tipo de ph-ubl con su elemento raiz, para que marshal y unmarshal
 * trabajen directamente con esta clase.
 * UBL 2.0 Invoice no trae ExpiryDate; aqui se agrega (se escribe despues de los elementos del tipo base).
 */
@XmlAccessorType(XmlAccessType.FIELD)
@XmlType(name = "")
@XmlRootElement(name = "Invoice")
public class InvoiceType extends oasis.names.specification.ubl.schema.xsd.invoice_2.InvoiceType {

    @XmlElement(name = "ExpiryDate", namespace = "urn:oasis:names:specification:ubl:schema:xsd:CommonBasicComponents-2")
    protected ExpiryDateType expiryDate;

    @Nullable
    public ExpiryDateType getExpiryDate() {
        return expiryDate;
    }

    public void setExpiryDate(@Nullable ExpiryDateType value) {
        this.expiryDate = value;
    }
}
