/*
 * JAXB request binding for ene_ConsultarComprobanteIndividual, which identifies a single
 * comprobante by document number, series and number. The fields are bound directly and written in
 * that order.
 */
package pe.net.jalrebex.efacturacion.epos.ws_ecica.percepcion;

import javax.xml.bind.annotation.XmlAccessType;
import javax.xml.bind.annotation.XmlAccessorType;
import javax.xml.bind.annotation.XmlElement;
import javax.xml.bind.annotation.XmlType;

@XmlAccessorType(XmlAccessType.FIELD) 
@XmlType(name = "ene_ConsultarComprobanteIndividual", propOrder = {
    "atNumeroDocumentoIdentidad",
    "atSerie",
    "atNumero"
})

public class EneConsultarComprobanteIndividual {

    @XmlElement(name = "at_NumeroDocumentoIdentidad")
    protected String atNumeroDocumentoIdentidad;  
    @XmlElement(name = "at_Serie")
    protected String atSerie;  
    // The primitive int has no unset state. A request built without calling setAtNumero is
    // marshalled with at_Numero set to 0 rather than leaving the element out.
    @XmlElement(name = "at_Numero")
    protected int atNumero;   

    public String getAtNumeroDocumentoIdentidad() {
        return atNumeroDocumentoIdentidad;
    }

    public void setAtNumeroDocumentoIdentidad(String value) {
        this.atNumeroDocumentoIdentidad = value;
    }

    public String getAtSerie() {
        return atSerie;
    }

    public void setAtSerie(String value) {
        this.atSerie = value;
    }

    public int getAtNumero() {
        return atNumero;
    }
    
    public void setAtNumero(int value) {
        this.atNumero = value;
    }
}
