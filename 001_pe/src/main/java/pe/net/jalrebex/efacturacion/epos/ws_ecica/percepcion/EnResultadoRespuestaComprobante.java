/*
 * JAXB binding for en_ResultadoRespuestaComprobante: one series and number pair plus its nested
 * EnRespuestaComprobante. JAXB binds the fields directly and writes them in the propOrder
 * sequence.
 */
package pe.net.jalrebex.efacturacion.epos.ws_ecica.percepcion;

import javax.xml.bind.annotation.XmlAccessType;
import javax.xml.bind.annotation.XmlAccessorType;
import javax.xml.bind.annotation.XmlElement;
import javax.xml.bind.annotation.XmlType;

@XmlAccessorType(XmlAccessType.FIELD) 
@XmlType(name = "en_ResultadoRespuestaComprobante", propOrder = {
    "atSerie",
    "atNumero",
    "entRespuestaComprobante"
})

public class EnResultadoRespuestaComprobante {

    @XmlElement(name = "at_Serie")
    protected String atSerie;
    // As an int this cannot be null, so it reads as 0 when the element is missing, and a real 0
    // cannot be told apart from an absent number.
    @XmlElement(name = "at_Numero")
    protected int atNumero;
    @XmlElement(name = "ent_RespuestaComprobante")
    protected EnRespuestaComprobante entRespuestaComprobante;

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

    public EnRespuestaComprobante getEntRespuestaComprobante() {
        return entRespuestaComprobante;
    }

    public void setEntRespuestaComprobante(EnRespuestaComprobante value) {
        this.entRespuestaComprobante = value;
    }

}
