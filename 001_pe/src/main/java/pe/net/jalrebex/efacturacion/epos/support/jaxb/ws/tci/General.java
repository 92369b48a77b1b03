/*
 * Groups authentication, the company and the ENNumeradosNoEmitidosCab header into the single block
 * that RegistrarComunicacionBaja sends as oGeneral. Field access writes the three elements in that
 * order.
 */
package pe.net.jalrebex.efacturacion.epos.support.jaxb.ws.tci;

import javax.xml.bind.annotation.XmlAccessType;
import javax.xml.bind.annotation.XmlAccessorType;
import javax.xml.bind.annotation.XmlElement;
import javax.xml.bind.annotation.XmlType;

@XmlAccessorType(XmlAccessType.FIELD)
@XmlType(name = "General", propOrder = {
    "oenAutenticacion",
    "oenEmpresa",
    "oenNumeradosNoEmitidosCab"
})
public class General {

    // Only this element keeps the all-lowercase name oenAutenticacion, and its accessors use the
    // same spelling.
    @XmlElement(name = "oenAutenticacion")
    protected ENAutenticacion oenAutenticacion;
    // The XML names use a capital EN (oENEmpresa, oENNumeradosNoEmitidosCab) while the Java fields
    // are lowercase. The getters and setters follow the XML spelling, so a name that does not
    // match breaks the binding.
    @XmlElement(name = "oENEmpresa")
    protected ENEmpresa oenEmpresa;
    @XmlElement(name = "oENNumeradosNoEmitidosCab")
    protected ENNumeradosNoEmitidosCab oenNumeradosNoEmitidosCab;

    public ENAutenticacion getOenAutenticacion() {
        return oenAutenticacion;
    }

    public void setOenAutenticacion(ENAutenticacion value) {
        this.oenAutenticacion = value;
    }

    public ENEmpresa getOENEmpresa() {
        return oenEmpresa;
    }

    public void setOENEmpresa(ENEmpresa value) {
        this.oenEmpresa = value;
    }

    public ENNumeradosNoEmitidosCab getOENNumeradosNoEmitidosCab() {
        return oenNumeradosNoEmitidosCab;
    }

    public void setOENNumeradosNoEmitidosCab(ENNumeradosNoEmitidosCab value) {
        this.oenNumeradosNoEmitidosCab = value;
    }

}
