/*
 * JAXB request binding for ene_ConsultarEstado: an identity document number plus a count of items
 * to query, bound by field in that order.
 */
package pe.net.jalrebex.efacturacion.epos.ws_ecica.percepcion;

import javax.xml.bind.annotation.XmlAccessType;
import javax.xml.bind.annotation.XmlAccessorType;
import javax.xml.bind.annotation.XmlElement;
import javax.xml.bind.annotation.XmlType;

@XmlAccessorType(XmlAccessType.FIELD) 
@XmlType(name = "ene_ConsultarEstado", propOrder = {
    "atNumeroDocumentoIdentidad",
    "atCantidadConsultar"
})

public class EneConsultarEstado {

    @XmlElement(name = "at_NumeroDocumentoIdentidad")
    protected String atNumeroDocumentoIdentidad;
    // Defaults to 0 and is always marshalled, so set it explicitly. Otherwise the request asks for
    // a quantity of 0.
    @XmlElement(name = "at_CantidadConsultar")
    protected int atCantidadConsultar;

    public String getAtNumeroDocumentoIdentidad() {
        return atNumeroDocumentoIdentidad;
    }

    public void setAtNumeroDocumentoIdentidad(String value) {
        this.atNumeroDocumentoIdentidad = value;
    }

    public int getAtCantidadConsultar() {
        return atCantidadConsultar;
    }

    public void setAtCantidadConsultar(int value) {
        this.atCantidadConsultar = value;
    }

}
