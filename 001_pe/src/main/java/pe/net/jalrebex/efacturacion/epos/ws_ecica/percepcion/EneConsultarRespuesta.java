/*
 * JAXB request binding for ene_ConsultarRespuesta. It has the same two fields as
 * EneConsultarEstado but a different XML type name, so the two classes marshal to distinct types.
 */
package pe.net.jalrebex.efacturacion.epos.ws_ecica.percepcion;

import javax.xml.bind.annotation.XmlAccessType;
import javax.xml.bind.annotation.XmlAccessorType;
import javax.xml.bind.annotation.XmlElement;
import javax.xml.bind.annotation.XmlType;

@XmlAccessorType(XmlAccessType.FIELD) 
@XmlType(name = "ene_ConsultarRespuesta", propOrder = {
    "atNumeroDocumentoIdentidad",
    "atCantidadConsultar"
})

public class EneConsultarRespuesta {

    @XmlElement(name = "at_NumeroDocumentoIdentidad")
    protected String atNumeroDocumentoIdentidad; 
    // Primitive int: it is 0 unless set and is always written, never omitted.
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
