package pe.net.jalrebex.efacturacion.epos.ws_ecica.complementopos;

import java.util.ArrayList;
import java.util.List;

import javax.xml.bind.annotation.XmlAccessType;
import javax.xml.bind.annotation.XmlAccessorType;
import javax.xml.bind.annotation.XmlElement;
import javax.xml.bind.annotation.XmlType;

/**
 * FIELD access makes JAXB read and write the field directly, bypassing the getter. After
 * unmarshalling a message with no child elements, the field is still null.
 */
@XmlAccessorType(XmlAccessType.FIELD)
@XmlType(name = "ArrayOfEn_ComprobanteConfirmarEstado", propOrder = { "enComprobanteConfirmarEstado" })
public class ArrayOfEnComprobanteConfirmarEstado {

    @XmlElement(name = "en_ComprobanteConfirmarEstado", nillable = true)
    protected List<EnComprobanteConfirmarEstado> enComprobanteConfirmarEstado;

    /**
     * Gets the value of the enComprobanteConfirmarEstado property.
     *
     * <p>
     * This accessor method returns a reference to the live list,
     * not a snapshot. Therefore any modification you make to the
     * returned list will be present inside the JAXB object.
     * This is why there is not a <CODE>set</CODE> method for the enComprobanteConfirmarEstado property.
     *
     * <p>
     * For example, to add a new item, do as follows:
     * <pre>
     *    getEnComprobanteConfirmarEstado().add(newItem);
     * </pre>
     *
     *
     * <p>
     * Objects of the following type(s) are allowed in the list
     * {@link EnComprobanteConfirmarEstado }
     *
     *
     * @return
     *     The value of the enComprobanteConfirmarEstado property.
     */
    public List<EnComprobanteConfirmarEstado> getEnComprobanteConfirmarEstado() {
        // Null here means no element was read and nothing was added yet. Creating the list on
        // first access means callers never see null.
        if (enComprobanteConfirmarEstado == null) {
            enComprobanteConfirmarEstado = new ArrayList<>();
        }
        return this.enComprobanteConfirmarEstado;
    }

}
