package pe.net.jalrebex.efacturacion.epos.ws_ecica.asmx;

import java.util.ArrayList;
import java.util.List;

import javax.xml.bind.annotation.XmlAccessType;
import javax.xml.bind.annotation.XmlAccessorType;
import javax.xml.bind.annotation.XmlElement;
import javax.xml.bind.annotation.XmlType;

/**
 * <p>Clase Java para ArrayOfEn_ConfirmaResumen complex type.
 *
 * <p>El siguiente fragmento de esquema especifica el contenido que se espera que haya en esta clase.
 *
 * <pre>
 * &lt;complexType name="ArrayOfEn_ConfirmaResumen">
 *   &lt;complexContent>
 *     &lt;restriction base="{http://www.w3.org/2001/XMLSchema}anyType">
 *       &lt;sequence>
 *         &lt;element name="en_ConfirmaResumen" type="{http://microsoft.com/webservices/}EnConfirmaResumen" maxOccurs="unbounded" minOccurs="0" nillable="true"/>
 *       &lt;/sequence>
 *     &lt;/restriction>
 *   &lt;/complexContent>
 * &lt;/complexType>
 * </pre>
 *
 *
 */
@XmlAccessorType(XmlAccessType.FIELD)
@XmlType(name = "ArrayOfEn_ConfirmaResumen", propOrder = {
    "enConfirmaResumen"
})
public class ArrayOfEnConfirmaResumen {

    // nillable lets a null item be written as xsi:nil and read back as null, so entries may be
    // null. A null field and an empty list both marshal to no elements.
    @XmlElement(name = "en_ConfirmaResumen", nillable = true)
    protected List<EnConfirmaResumen> enConfirmaResumen;

    /**
     * Gets the value of the enConfirmaResumen property.
     *
     * <p>
     * This accessor method returns a reference to the live list,
     * not a snapshot. Therefore any modification you make to the
     * returned list will be present inside the JAXB object.
     * This is why there is not a <CODE>set</CODE> method for the enConfirmaResumen property.
     *
     * <p>
     * For example, to add a new item, do as follows:
     * <pre>
     *    getEnConfirmaResumen().add(newItem);
     * </pre>
     *
     *
     * <p>
     * Objects of the following type(s) are allowed in the list
     * {@link EnConfirmaResumen }
     *
     *
     */
    public List<EnConfirmaResumen> getEnConfirmaResumen() {
        // Lazy creation means callers never get null, even when the document had no entries.
        if (enConfirmaResumen == null) {
            enConfirmaResumen = new ArrayList<EnConfirmaResumen>();
        }
        return this.enConfirmaResumen;
    }

}
