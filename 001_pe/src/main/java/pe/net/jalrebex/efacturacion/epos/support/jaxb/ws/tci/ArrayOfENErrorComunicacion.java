/*
 * Wraps a repeated ENErrorComunicacion element as a JAXB list, filled on unmarshalling and read
 * through a lazily created getter; it serves as the ListaError of the response type.
 */
package pe.net.jalrebex.efacturacion.epos.support.jaxb.ws.tci;

import java.util.ArrayList;
import java.util.List;

import javax.xml.bind.annotation.XmlAccessType;
import javax.xml.bind.annotation.XmlAccessorType;
import javax.xml.bind.annotation.XmlElement;
import javax.xml.bind.annotation.XmlType;

@XmlAccessorType(XmlAccessType.FIELD)
@XmlType(name = "ArrayOfENErrorComunicacion", propOrder = {
    "enErrorComunicacion"
})
public class ArrayOfENErrorComunicacion {

    @XmlElement(name = "ENErrorComunicacion", nillable = true)
    protected List<ENErrorComunicacion> enErrorComunicacion;

    // Creates the list on first call and returns that same live list, so callers add entries to it
    // directly; a nil element becomes a null entry.
    public List<ENErrorComunicacion> getENErrorComunicacion() {
        if (enErrorComunicacion == null) {
            enErrorComunicacion = new ArrayList<ENErrorComunicacion>();
        }
        return this.enErrorComunicacion;
    }

}
