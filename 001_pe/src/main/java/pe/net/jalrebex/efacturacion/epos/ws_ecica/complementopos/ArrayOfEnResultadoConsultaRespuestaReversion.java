package pe.net.jalrebex.efacturacion.epos.ws_ecica.complementopos;

import java.util.ArrayList;
import java.util.List;

import javax.xml.bind.annotation.XmlAccessType;
import javax.xml.bind.annotation.XmlAccessorType;
import javax.xml.bind.annotation.XmlElement;
import javax.xml.bind.annotation.XmlType;

/**
 * Wrapper for a repeated element: the array itself is one element, and its items are children of
 * it in list order.
 */
@XmlAccessorType(XmlAccessType.FIELD)
@XmlType(name = "ArrayOfEn_ResultadoConsultaRespuestaReversion", propOrder = {"enResultadoConsultaRespuestaReversion"})
public class ArrayOfEnResultadoConsultaRespuestaReversion {

    // Items may be null because of nillable, so check each entry before dereferencing it.
    @XmlElement(name = "en_ResultadoConsultaRespuestaReversion", nillable = true)
    protected List<EnResultadoConsultaRespuestaReversion> enResultadoConsultaRespuestaReversion;

    /**
     * Gets the value of the enResultadoConsultaRespuestaReversion property.
     *
     * <p>
     * This accessor method returns a reference to the live list,
     * not a snapshot. Therefore any modification you make to the
     * returned list will be present inside the JAXB object.
     * This is why there is not a <CODE>set</CODE> method for the enResultadoConsultaRespuestaReversion property.
     *
     * <p>
     * For example, to add a new item, do as follows:
     * <pre>
     *    getEnResultadoConsultaRespuestaReversion().add(newItem);
     * </pre>
     *
     *
     * <p>
     * Objects of the following type(s) are allowed in the list
     * {@link EnResultadoConsultaRespuestaReversion }
     *
     *
     * @return
     *     The value of the enResultadoConsultaRespuestaReversion property.
     */
    public List<EnResultadoConsultaRespuestaReversion> getEnResultadoConsultaRespuestaReversion() {
        // Creating the list here rather than in a constructor leaves JAXB free to fill the field
        // directly.
        if (enResultadoConsultaRespuestaReversion == null) {
            enResultadoConsultaRespuestaReversion = new ArrayList<>();
        }
        return this.enResultadoConsultaRespuestaReversion;
    }

}
