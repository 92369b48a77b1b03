package pe.net.jalrebex.efacturacion.epos.ws_ecica.percepcion;

import javax.xml.bind.annotation.XmlAccessType;
import javax.xml.bind.annotation.XmlAccessorType;
import javax.xml.bind.annotation.XmlElement;
import javax.xml.bind.annotation.XmlType;

/**
 * Elements are written as serie, numero, numero respuesta. Changing the list changes the XML
 * order.
 */
@XmlAccessorType(XmlAccessType.FIELD)
@XmlType(name = "en_ComprobanteConsultarXML", propOrder = {
    "atSerie",
    "atNumero",
    "atNumeroRespuesta"
})
public class EnComprobanteConsultarXML {

    @XmlElement(name = "at_Serie")
    protected String atSerie;
    // Primitive, so it reads 0 when at_Numero is missing and is always marshalled.
    @XmlElement(name = "at_Numero")
    protected int atNumero;
    // Also a primitive. If at_NumeroRespuesta is left unset it is still sent, with the value 0.
    @XmlElement(name = "at_NumeroRespuesta")
    protected int atNumeroRespuesta;

    /**
     * Obtiene el valor de la propiedad atSerie.
     * 
     * @return
     *     possible object is
     *     {@link String }
     *     
     */
    public String getAtSerie() {
        return atSerie;
    }

    /**
     * Define el valor de la propiedad atSerie.
     * 
     * @param value
     *     allowed object is
     *     {@link String }
     *     
     */
    public void setAtSerie(String value) {
        this.atSerie = value;
    }

    /**
     * Obtiene el valor de la propiedad atNumero.
     * 
     */
    public int getAtNumero() {
        return atNumero;
    }

    /**
     * Define el valor de la propiedad atNumero.
     * 
     */
    public void setAtNumero(int value) {
        this.atNumero = value;
    }

    /**
     * Obtiene el valor de la propiedad atNumeroRespuesta.
     * 
     */
    public int getAtNumeroRespuesta() {
        return atNumeroRespuesta;
    }

    /**
     * Define el valor de la propiedad atNumeroRespuesta.
     * 
     */
    public void setAtNumeroRespuesta(int value) {
        this.atNumeroRespuesta = value;
    }

}
