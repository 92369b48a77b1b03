package pe.net.jalrebex.efacturacion.epos.ws_ecica.complementopos;

import java.util.ArrayList;
import java.util.List;

import javax.xml.bind.annotation.XmlAccessType;
import javax.xml.bind.annotation.XmlAccessorType;
import javax.xml.bind.annotation.XmlElement;
import javax.xml.bind.annotation.XmlType;

/**
 * Array wrapper for en_Resumen items. As with the other ArrayOf types, FIELD access bypasses the
 * getter during unmarshalling.
 */
@XmlAccessorType(XmlAccessType.FIELD)
@XmlType(name = "ArrayOfEn_Resumen", propOrder = { "enResumen"})
public class ArrayOfEnResumen {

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
     * @return
     *     The value of the enResumen property.
     */
    public List<EnResumen> getEnResumen() {
        // A null field and a message with no items both come out as an empty list here.
        if (enResumen == null) {
            enResumen = new ArrayList<>();
        }
        return this.enResumen;
    }

}
