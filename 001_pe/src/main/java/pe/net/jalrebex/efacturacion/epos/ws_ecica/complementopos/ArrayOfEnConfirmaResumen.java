package pe.net.jalrebex.efacturacion.epos.ws_ecica.complementopos;

import java.util.ArrayList;
import java.util.List;

import javax.xml.bind.annotation.XmlAccessType;
import javax.xml.bind.annotation.XmlAccessorType;
import javax.xml.bind.annotation.XmlElement;
import javax.xml.bind.annotation.XmlType;

/**
 * The XmlType name maps this class to the schema's complex type. Each contained item is an
 * en_ConfirmaResumen element, possibly nil.
 */
@XmlAccessorType(XmlAccessType.FIELD)
@XmlType(name = "ArrayOfEn_ConfirmaResumen", propOrder = { "enConfirmaResumen" })
public class ArrayOfEnConfirmaResumen {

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
     * @return
     *     The value of the enConfirmaResumen property.
     */
    public List<EnConfirmaResumen> getEnConfirmaResumen() {
        // Callers may test isEmpty() instead of null, since an absent array and an empty one look
        // the same through this getter.
        if (enConfirmaResumen == null) {
            enConfirmaResumen = new ArrayList<>();
        }
        return this.enConfirmaResumen;
    }

}
