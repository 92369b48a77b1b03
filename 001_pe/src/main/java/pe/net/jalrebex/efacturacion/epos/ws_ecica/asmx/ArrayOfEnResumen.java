package pe.net.jalrebex.efacturacion.epos.ws_ecica.asmx;

import java.util.ArrayList;
import java.util.List;

import javax.xml.bind.annotation.XmlAccessType;
import javax.xml.bind.annotation.XmlAccessorType;
import javax.xml.bind.annotation.XmlElement;
import javax.xml.bind.annotation.XmlType;

/**
 * <p>Clase Java para ArrayOfEn_Resumen complex type.
 *
 * <p>El siguiente fragmento de esquema especifica el contenido que se espera que haya en esta clase.
 *
 * <pre>
 * &lt;complexType name="ArrayOfEn_Resumen">
 *   &lt;complexContent>
 *     &lt;restriction base="{http://www.w3.org/2001/XMLSchema}anyType">
 *       &lt;sequence>
 *         &lt;element name="en_Resumen" type="{http://microsoft.com/webservices/}EnResumen" maxOccurs="unbounded" minOccurs="0" nillable="true"/>
 *       &lt;/sequence>
 *     &lt;/restriction>
 *   &lt;/complexContent>
 * &lt;/complexType>
 * </pre>
 *
 *
 */
@XmlAccessorType(XmlAccessType.FIELD)
@XmlType(name = "ArrayOfEn_Resumen", propOrder = {
    "enResumen"
})
public class ArrayOfEnResumen {

    // nillable lets a null item be written as xsi:nil and read back as null, so entries may be
    // null. A null field and an empty list both marshal to nothing.
    @XmlElement(name = "en_Resumen", nillable = true)
    protected List<EnResumen> enResumen;

    /**
     * Gets the value of the enResumen property.
     *
     * <p>
     * This accessor method returns a reference to the live list,
     * not a snapshot. Therefore any modification you make to the
     * returned list will be present inside the JAXB object.
     * This is why there is not a <CODE>set</CODE> method for the enResumen property.
     *
     * <p>
     * For example, to add a new item, do as follows:
     * <pre>
     *    getEnResumen().add(newItem);
     * </pre>
     *
     *
     * <p>
     * Objects of the following type(s) are allowed in the list
     * {@link EnResumen }
     *
     *
     */
    public List<EnResumen> getEnResumen() {
        // Lazy creation means callers never get null, even with no entries.
        if (enResumen == null) {
            enResumen = new ArrayList<EnResumen>();
        }
        return this.enResumen;
    }

}
