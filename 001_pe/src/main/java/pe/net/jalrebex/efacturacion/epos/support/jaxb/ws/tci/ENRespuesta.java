/*
 * Generic service reply with a numeric Respuesta code, its text description, a dateTime timestamp
 * and a wrapped list of error strings. Field access binds them in that propOrder sequence.
 */
package pe.net.jalrebex.efacturacion.epos.support.jaxb.ws.tci;

import javax.xml.bind.annotation.XmlAccessType;
import javax.xml.bind.annotation.XmlAccessorType;
import javax.xml.bind.annotation.XmlElement;
import javax.xml.bind.annotation.XmlSchemaType;
import javax.xml.bind.annotation.XmlType;
import javax.xml.datatype.XMLGregorianCalendar;

@XmlAccessorType(XmlAccessType.FIELD)
@XmlType(name = "ENRespuesta", propOrder = {
    "respuesta",
    "descripcionRespuesta",
    "fechaRespuesta",
    "listaError"
})
public class ENRespuesta {

    // Null when Respuesta was absent.
    @XmlElement(name = "Respuesta")
    protected Integer respuesta;
    @XmlElement(name = "DescripcionRespuesta")
    protected String descripcionRespuesta;
    // The dateTime schema type makes JAXB read and write a full date and time here, unlike the
    // plain-string dates of ENNumeradosNoEmitidosCab.
    @XmlElement(name = "FechaRespuesta")
    @XmlSchemaType(name = "dateTime")
    protected XMLGregorianCalendar fechaRespuesta;
    // Stays null when the reply has no ListaError element, so check it before reading its entries.
    @XmlElement(name = "ListaError")
    protected ArrayOfString listaError;

    public Integer getRespuesta() {
        return respuesta;
    }

    public void setRespuesta(Integer value) {
        this.respuesta = value;
    }

    public String getDescripcionRespuesta() {
        return descripcionRespuesta;
    }

    public void setDescripcionRespuesta(String value) {
        this.descripcionRespuesta = value;
    }

    public XMLGregorianCalendar getFechaRespuesta() {
        return fechaRespuesta;
    }

    public void setFechaRespuesta(XMLGregorianCalendar value) {
        this.fechaRespuesta = value;
    }

    public ArrayOfString getListaError() {
        return listaError;
    }

    public void setListaError(ArrayOfString value) {
        this.listaError = value;
    }

}
