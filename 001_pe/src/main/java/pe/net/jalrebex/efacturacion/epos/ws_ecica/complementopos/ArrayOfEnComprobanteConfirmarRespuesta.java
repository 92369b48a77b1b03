package pe.net.jalrebex.efacturacion.epos.ws_ecica.complementopos;

import java.util.ArrayList;
import java.util.List;

import javax.xml.bind.annotation.XmlAccessType;
import javax.xml.bind.annotation.XmlAccessorType;
import javax.xml.bind.annotation.XmlElement;
import javax.xml.bind.annotation.XmlType;

@XmlAccessorType(XmlAccessType.FIELD)
@XmlType(name = "ArrayOfEn_ComprobanteConfirmarRespuesta", propOrder = {"enComprobanteConfirmarRespuesta"})
public class ArrayOfEnComprobanteConfirmarRespuesta {

    // nillable allows null entries. A null in the list is written as an empty element marked
    // xsi:nil="true", and such an element reads back as null, so consumers must expect null items.
    @XmlElement(name = "en_ComprobanteConfirmarRespuesta", nillable = true)
    protected List<EnComprobanteConfirmarRespuesta> enComprobanteConfirmarRespuesta;

    /**
     * Gets the value of the enComprobanteConfirmarRespuesta property.
     *
     * <p>
     * This accessor method returns a reference to the live list,
     * not a snapshot. Therefore any modification you make to the
     * returned list will be present inside the JAXB object.
     * This is why there is not a <CODE>set</CODE> method for the enComprobanteConfirmarRespuesta property.
     *
     * <p>
     * For example, to add a new item, do as follows:
     * <pre>
     *    getEnComprobanteConfirmarRespuesta().add(newItem);
     * </pre>
     *
     *
     * <p>
     * Objects of the following type(s) are allowed in the list
     * {@link EnComprobanteConfirmarRespuesta }
     *
     *
     * @return
     *     The value of the enComprobanteConfirmarRespuesta property.
     */
    public List<EnComprobanteConfirmarRespuesta> getEnComprobanteConfirmarRespuesta() {
        // Marshalling writes one element per list item. A null field and an empty list both
        // produce no child elements.
        if (enComprobanteConfirmarRespuesta == null) {
            enComprobanteConfirmarRespuesta = new ArrayList<>();
        }
        return this.enComprobanteConfirmarRespuesta;
    }

}
