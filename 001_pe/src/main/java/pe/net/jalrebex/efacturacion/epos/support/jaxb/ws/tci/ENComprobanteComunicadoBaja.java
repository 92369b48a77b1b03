/*
 * Binds the schema type ENComprobanteComunicadoBaja with two elements written in this order: an
 * integer IdResumenCliente and a FechaEmision timestamp. ENComprobanteConsulta carries it as
 * nComunicacionBaja.
 */
package pe.net.jalrebex.efacturacion.epos.support.jaxb.ws.tci;

import javax.xml.bind.annotation.XmlAccessType;
import javax.xml.bind.annotation.XmlAccessorType;
import javax.xml.bind.annotation.XmlElement;
import javax.xml.bind.annotation.XmlSchemaType;
import javax.xml.bind.annotation.XmlType;
import javax.xml.datatype.XMLGregorianCalendar;

@XmlAccessorType(XmlAccessType.FIELD)
@XmlType(name = "ENComprobanteComunicadoBaja", propOrder = {
    "idResumenCliente",
    "fechaEmision"
})
public class ENComprobanteComunicadoBaja {

    // A primitive int cannot be null, so IdResumenCliente is always written. If it was never set,
    // it is written as 0.
    @XmlElement(name = "IdResumenCliente")
    protected int idResumenCliente;
    // XMLGregorianCalendar maps to the schema dateTime type here. When the field is null, the
    // FechaEmision element is left out.
    @XmlElement(name = "FechaEmision")
    @XmlSchemaType(name = "dateTime")
    protected XMLGregorianCalendar fechaEmision;

    public int getIdResumenCliente() {
        return idResumenCliente;
    }

    public void setIdResumenCliente(int value) {
        this.idResumenCliente = value;
    }

    public XMLGregorianCalendar getFechaEmision() {
        return fechaEmision;
    }

    public void setFechaEmision(XMLGregorianCalendar value) {
        this.fechaEmision = value;
    }

}
