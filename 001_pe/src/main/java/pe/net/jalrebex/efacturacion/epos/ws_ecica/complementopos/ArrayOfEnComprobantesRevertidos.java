package pe.net.jalrebex.efacturacion.epos.ws_ecica.complementopos;

import java.util.ArrayList;
import java.util.List;

import javax.xml.bind.annotation.XmlAccessType;
import javax.xml.bind.annotation.XmlAccessorType;
import javax.xml.bind.annotation.XmlElement;
import javax.xml.bind.annotation.XmlType;

@XmlAccessorType(XmlAccessType.FIELD)
@XmlType(name = "ArrayOfEn_ComprobantesRevertidos", propOrder = {"enComprobantesRevertidos"})
public class ArrayOfEnComprobantesRevertidos {

    // The element name keeps the en_ prefix of the wire format, while the Java field drops the
    // underscore. Change the annotation, not the field name, to alter what is sent.
    @XmlElement(name = "en_ComprobantesRevertidos", nillable = true)
    protected List<EnComprobantesRevertidos> enComprobantesRevertidos;

    /**
     * Gets the value of the enComprobantesRevertidos property.
     *
     * <p>
     * This accessor method returns a reference to the live list,
     * not a snapshot. Therefore any modification you make to the
     * returned list will be present inside the JAXB object.
     * This is why there is not a <CODE>set</CODE> method for the enComprobantesRevertidos property.
     *
     * <p>
     * For example, to add a new item, do as follows:
     * <pre>
     *    getEnComprobantesRevertidos().add(newItem);
     * </pre>
     *
     *
     * <p>
     * Objects of the following type(s) are allowed in the list
     * {@link EnComprobantesRevertidos }
     *
     *
     * @return
     *     The value of the enComprobantesRevertidos property.
     */
    public List<EnComprobantesRevertidos> getEnComprobantesRevertidos() {
        // Never returns null, even for a response that carried no items.
        if (enComprobantesRevertidos == null) {
            enComprobantesRevertidos = new ArrayList<>();
        }
        return this.enComprobantesRevertidos;
    }

}
