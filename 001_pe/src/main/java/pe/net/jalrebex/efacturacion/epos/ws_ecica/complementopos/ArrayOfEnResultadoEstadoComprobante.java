package pe.net.jalrebex.efacturacion.epos.ws_ecica.complementopos;

import java.util.ArrayList;
import java.util.List;

import javax.xml.bind.annotation.XmlAccessType;
import javax.xml.bind.annotation.XmlAccessorType;
import javax.xml.bind.annotation.XmlElement;
import javax.xml.bind.annotation.XmlType;

@XmlAccessorType(XmlAccessType.FIELD)
@XmlType(name = "ArrayOfEn_ResultadoEstadoComprobante", propOrder = {"enResultadoEstadoComprobante"})
public class ArrayOfEnResultadoEstadoComprobante {

    @XmlElement(name = "en_ResultadoEstadoComprobante", nillable = true)
    protected List<EnResultadoEstadoComprobante> enResultadoEstadoComprobante;

    // JAXB needs a no-argument constructor to instantiate this type while unmarshalling. Keep it
    // if another constructor is ever added.
    public ArrayOfEnResultadoEstadoComprobante() {
    }

    /**
     * Gets the value of the enResultadoEstadoComprobante property.
     *
     * <p>
     * This accessor method returns a reference to the live list,
     * not a snapshot. Therefore any modification you make to the
     * returned list will be present inside the JAXB object.
     * This is why there is not a <CODE>set</CODE> method for the enResultadoEstadoComprobante property.
     *
     * <p>
     * For example, to add a new item, do as follows:
     * <pre>
     *    getEnResultadoEstadoComprobante().add(newItem);
     * </pre>
     *
     *
     * <p>
     * Objects of the following type(s) are allowed in the list
     * {@link EnResultadoEstadoComprobante }
     *
     *
     * @return
     *     The value of the enResultadoEstadoComprobante property.
     */
    public List<EnResultadoEstadoComprobante> getEnResultadoEstadoComprobante() {
        // Until this runs, the field may be null, for example when the message had no
        // en_ResultadoEstadoComprobante elements. Afterwards it holds a mutable ArrayList.
        if (enResultadoEstadoComprobante == null) {
            enResultadoEstadoComprobante = new ArrayList<>();
        }
        return this.enResultadoEstadoComprobante;
    }

}
