package pe.net.jalrebex.efacturacion.epos.ws_ecica.complementopos;

import java.util.ArrayList;
import java.util.List;

import javax.xml.bind.annotation.XmlAccessType;
import javax.xml.bind.annotation.XmlAccessorType;
import javax.xml.bind.annotation.XmlElement;
import javax.xml.bind.annotation.XmlType;

@XmlAccessorType(XmlAccessType.FIELD)
@XmlType(name = "ArrayOfEn_ResultadoRespuestaComprobante", propOrder = {"enResultadoRespuestaComprobante"})
public class ArrayOfEnResultadoRespuestaComprobante {

    // Wire name en_ResultadoRespuestaComprobante. Changing it changes which element the items are
    // read from and written to.
    @XmlElement(name = "en_ResultadoRespuestaComprobante", nillable = true)
    protected List<EnResultadoRespuestaComprobante> enResultadoRespuestaComprobante;

    // JAXB needs this no-argument constructor to create instances. It is empty because the getter
    // builds the list lazily.
    public ArrayOfEnResultadoRespuestaComprobante() {
    }

    /**
     * Gets the value of the enResultadoRespuestaComprobante property.
     *
     * <p>
     * This accessor method returns a reference to the live list,
     * not a snapshot. Therefore any modification you make to the
     * returned list will be present inside the JAXB object.
     * This is why there is not a <CODE>set</CODE> method for the enResultadoRespuestaComprobante property.
     *
     * <p>
     * For example, to add a new item, do as follows:
     * <pre>
     *    getEnResultadoRespuestaComprobante().add(newItem);
     * </pre>
     *
     *
     * <p>
     * Objects of the following type(s) are allowed in the list
     * {@link EnResultadoRespuestaComprobante }
     *
     *
     * @return
     *     The value of the enResultadoRespuestaComprobante property.
     */
    public List<EnResultadoRespuestaComprobante> getEnResultadoRespuestaComprobante() {
        // Duplicates are kept as given. Marshalling writes every list entry in list order, with
        // null entries as nil elements.
        if (enResultadoRespuestaComprobante == null) {
            enResultadoRespuestaComprobante = new ArrayList<>();
        }
        return this.enResultadoRespuestaComprobante;
    }

}
