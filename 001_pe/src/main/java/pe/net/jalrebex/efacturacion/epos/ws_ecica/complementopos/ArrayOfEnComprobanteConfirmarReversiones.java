package pe.net.jalrebex.efacturacion.epos.ws_ecica.complementopos;

import java.util.ArrayList;
import java.util.List;

import javax.xml.bind.annotation.XmlAccessType;
import javax.xml.bind.annotation.XmlAccessorType;
import javax.xml.bind.annotation.XmlElement;
import javax.xml.bind.annotation.XmlType;

/**
 * propOrder must name the Java field, not the XML element. Renaming the field without updating it
 * makes JAXB context creation fail.
 */
@XmlAccessorType(XmlAccessType.FIELD)
@XmlType(name = "ArrayOfEn_ComprobanteConfirmarReversiones", propOrder = {"enComprobanteConfirmarReversiones"})
public class ArrayOfEnComprobanteConfirmarReversiones {

    @XmlElement(name = "en_ComprobanteConfirmarReversiones", nillable = true)
    protected List<EnComprobanteConfirmarReversiones> enComprobanteConfirmarReversiones;

    /**
     * Gets the value of the enComprobanteConfirmarReversiones property.
     *
     * <p>
     * This accessor method returns a reference to the live list,
     * not a snapshot. Therefore any modification you make to the
     * returned list will be present inside the JAXB object.
     * This is why there is not a <CODE>set</CODE> method for the enComprobanteConfirmarReversiones property.
     *
     * <p>
     * For example, to add a new item, do as follows:
     * <pre>
     *    getEnComprobanteConfirmarReversiones().add(newItem);
     * </pre>
     *
     *
     * <p>
     * Objects of the following type(s) are allowed in the list
     * {@link EnComprobanteConfirmarReversiones }
     *
     *
     * @return
     *     The value of the enComprobanteConfirmarReversiones property.
     */
    public List<EnComprobanteConfirmarReversiones> getEnComprobanteConfirmarReversiones() {
        // The list is created lazily, and the same instance is returned on every later call, so
        // items added through one call stay visible through the next.
        if (enComprobanteConfirmarReversiones == null) {
            enComprobanteConfirmarReversiones = new ArrayList<>();
        }
        return this.enComprobanteConfirmarReversiones;
    }

}
