package pe.net.jalrebex.efacturacion.epos.ws_ecica.complementopos;

import javax.xml.bind.annotation.XmlAccessType;
import javax.xml.bind.annotation.XmlAccessorType;
import javax.xml.bind.annotation.XmlElement;
import javax.xml.bind.annotation.XmlType;

/**
 * <p>Clase Java para ens_ConsultarRespuestaResumen complex type.
 * 
 * 
 */
@XmlAccessorType(XmlAccessType.FIELD)
@XmlType(name = "ens_ConsultarRespuestaResumen", propOrder = {
    "atNivelResultado",
    "atMensajeResultado",
    "atCantidadResumenes",
    "lResumenes"
})
public class EnsConsultarRespuestaResumen {

    // Four elements, written in propOrder order. at_NivelResultado reads 0 when absent, the same
    // as a real 0.
    @XmlElement(name = "at_NivelResultado")
    protected int atNivelResultado;
    @XmlElement(name = "at_MensajeResultado")
    protected String atMensajeResultado;
    // A separate count element. Nothing in this class ties it to the number of entries in
    // lResumenes, and setting one does not update the other.
    @XmlElement(name = "at_CantidadResumenes")
    protected int atCantidadResumenes;
    // Null when l_Resumenes is absent. atCantidadResumenes then reads 0 unless it was sent.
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
     * @return
     *     possible object is
     *     {@link String }
     *     
     */
    public String getAtMensajeResultado() {
        return atMensajeResultado;
    }

    /**
     * Define el valor de la propiedad atMensajeResultado.
     * 
     * @param value
     *     allowed object is
     *     {@link String }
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
        // Reads 0 if at_CantidadResumenes was not present in the XML.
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
     * @return
     *     possible object is
     *     {@link ArrayOfEnResumen }
     *     
     */
    public ArrayOfEnResumen getLResumenes() {
        return lResumenes;
    }

    /**
     * Define el valor de la propiedad lResumenes.
     * 
     * @param value
     *     allowed object is
     *     {@link ArrayOfEnResumen }
     *     
     */
    public void setLResumenes(ArrayOfEnResumen value) {
        this.lResumenes = value;
    }

}
