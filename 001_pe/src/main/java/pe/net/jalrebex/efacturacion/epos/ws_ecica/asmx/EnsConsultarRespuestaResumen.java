package pe.net.jalrebex.efacturacion.epos.ws_ecica.asmx;

import javax.xml.bind.annotation.XmlAccessType;
import javax.xml.bind.annotation.XmlAccessorType;
import javax.xml.bind.annotation.XmlElement;
import javax.xml.bind.annotation.XmlType;

/**
 * Element order is result level, message, count, then the list of summaries.
 */
@XmlAccessorType(XmlAccessType.FIELD)
@XmlType(name = "ens_ConsultarRespuestaResumen", propOrder = {
    "atNivelResultado",
    "atMensajeResultado",
    "atCantidadResumenes",
    "lResumenes"
})
public class EnsConsultarRespuestaResumen {

    // Primitive int: 0 when the element is missing.
    @XmlElement(name = "at_NivelResultado")
    protected int atNivelResultado;
    @XmlElement(name = "at_MensajeResultado")
    protected String atMensajeResultado;
    // Filled separately from lResumenes. Nothing here makes the count equal the list size.
    @XmlElement(name = "at_CantidadResumenes")
    protected int atCantidadResumenes;
    // Null when l_Resumenes is absent from the response, so check before use.
    @XmlElement(name = "l_Resumenes")
    protected ArrayOfEnResumen lResumenes;

    /**
     * Obtiene el valor de la propiedad atNivelResultado.
     *
     */
    public int getAtNivelResultado() {
        return atNivelResultado;
    }

    /**
     * Define el valor de la propiedad atNivelResultado.
     *
     */
    public void setAtNivelResultado(int value) {
        this.atNivelResultado = value;
    }

    /**
     * Obtiene el valor de la propiedad atMensajeResultado.
     *
     * @return possible object is {@link String }
     *
     */
    public String getAtMensajeResultado() {
        return atMensajeResultado;
    }

    /**
     * Define el valor de la propiedad atMensajeResultado.
     *
     * @param value allowed object is {@link String }
     *
     */
    public void setAtMensajeResultado(String value) {
        this.atMensajeResultado = value;
    }

    /**
     * Obtiene el valor de la propiedad atCantidadResumenes.
     *
     */
    public int getAtCantidadResumenes() {
        return atCantidadResumenes;
    }

    /**
     * Define el valor de la propiedad atCantidadResumenes.
     *
     */
    public void setAtCantidadResumenes(int value) {
        this.atCantidadResumenes = value;
    }

    /**
     * Obtiene el valor de la propiedad lResumenes.
     *
     * @return possible object is {@link ArrayOfEnResumen }
     *
     */
    public ArrayOfEnResumen getLResumenes() {
        return lResumenes;
    }

    /**
     * Define el valor de la propiedad lResumenes.
     *
     * @param value allowed object is {@link ArrayOfEnResumen }
     *
     */
    public void setLResumenes(ArrayOfEnResumen value) {
        this.lResumenes = value;
    }

}
