/*
 * Binds the schema type ENComprobanteConsulta as a query payload. Its five elements are
 * credentials, a company RUC string, an integer query type, an ENComprobanteComunicadoBaja and an
 * ENPuntoVentaConfiguracion, and propOrder fixes that element order. Fields are read and written
 * directly by field access. Each object-typed field that is null is dropped from the output, while
 * TipoConsulta is always present.
 */
package pe.net.jalrebex.efacturacion.epos.support.jaxb.ws.tci;

import javax.xml.bind.annotation.XmlAccessType;
import javax.xml.bind.annotation.XmlAccessorType;
import javax.xml.bind.annotation.XmlElement;
import javax.xml.bind.annotation.XmlType;

@XmlAccessorType(XmlAccessType.FIELD)
@XmlType(name = "ENComprobanteConsulta", propOrder = {
    "oenAutenticacion",
    "rucEmpresa",
    "tipoConsulta",
    "nComunicacionBaja",
    "enPuntoVentaConfiguracion"
})
public class ENComprobanteConsulta {

    // Unlike its sibling elements, this element name starts with a lower-case letter,
    // oenAutenticacion. It must match that spelling exactly when unmarshalling.
    @XmlElement(name = "oenAutenticacion")
    protected ENAutenticacion oenAutenticacion;
    @XmlElement(name = "RucEmpresa")
    protected String rucEmpresa;
    // TipoConsulta is a primitive int. It is always marshalled and defaults to 0 when never set.
    @XmlElement(name = "TipoConsulta")
    protected int tipoConsulta;
    // This holds a nested ENComprobanteComunicadoBaja, which contributes its own IdResumenCliente
    // and FechaEmision children under the lower-case element nComunicacionBaja.
    @XmlElement(name = "nComunicacionBaja")
    protected ENComprobanteComunicadoBaja nComunicacionBaja;
    // It is marshalled last, under EnPuntoVentaConfiguracion, and is omitted when the field is
    // null.
    @XmlElement(name = "EnPuntoVentaConfiguracion")
    protected ENPuntoVentaConfiguracion enPuntoVentaConfiguracion;

    public ENAutenticacion getOenAutenticacion() {
        return oenAutenticacion;
    }

    public void setOenAutenticacion(ENAutenticacion value) {
        this.oenAutenticacion = value;
    }

    public String getRucEmpresa() {
        return rucEmpresa;
    }

    public void setRucEmpresa(String value) {
        this.rucEmpresa = value;
    }

    public int getTipoConsulta() {
        return tipoConsulta;
    }

    public void setTipoConsulta(int value) {
        this.tipoConsulta = value;
    }

    public ENComprobanteComunicadoBaja getNComunicacionBaja() {
        return nComunicacionBaja;
    }

    public void setNComunicacionBaja(ENComprobanteComunicadoBaja value) {
        this.nComunicacionBaja = value;
    }

    public ENPuntoVentaConfiguracion getEnPuntoVentaConfiguracion() {
        return enPuntoVentaConfiguracion;
    }

    public void setEnPuntoVentaConfiguracion(ENPuntoVentaConfiguracion value) {
        this.enPuntoVentaConfiguracion = value;
    }

}
