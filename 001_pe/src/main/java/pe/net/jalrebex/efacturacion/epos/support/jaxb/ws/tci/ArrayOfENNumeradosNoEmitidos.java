/*
 * Wraps a repeated ENNumeradosNoEmitidos element as a JAXB list; it has no setter, so the list is
 * only reached through its getter.
 */
package pe.net.jalrebex.efacturacion.epos.support.jaxb.ws.tci;

import java.util.ArrayList;
import java.util.List;

import javax.xml.bind.annotation.XmlAccessType;
import javax.xml.bind.annotation.XmlAccessorType;
import javax.xml.bind.annotation.XmlElement;
import javax.xml.bind.annotation.XmlType;

@XmlAccessorType(XmlAccessType.FIELD)
@XmlType(name = "ArrayOfENNumeradosNoEmitidos", propOrder = {
    "enNumeradosNoEmitidos"
})
public class ArrayOfENNumeradosNoEmitidos {

    @XmlElement(name = "ENNumeradosNoEmitidos", nillable = true)
    protected List<ENNumeradosNoEmitidos> enNumeradosNoEmitidos;

    // Creates the list on first call and returns that same live list, so additions show up on
    // marshalling; a nil element becomes a null entry.
    public List<ENNumeradosNoEmitidos> getENNumeradosNoEmitidos() {
        if (enNumeradosNoEmitidos == null) {
            enNumeradosNoEmitidos = new ArrayList<ENNumeradosNoEmitidos>();
        }
        return this.enNumeradosNoEmitidos;
    }

}
