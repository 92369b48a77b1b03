/*
 * JAXB-bound header for the ENNumeradosNoEmitidosCab type. It carries two dates held as plain
 * strings, the wrapped ArrayOfENNumeradosNoEmitidos list and the point-of-sale configuration, and
 * field access writes them in the propOrder sequence. General nests this header under
 * oENNumeradosNoEmitidosCab.
 */
package pe.net.jalrebex.efacturacion.epos.support.jaxb.ws.tci;

import javax.xml.bind.annotation.XmlAccessType;
import javax.xml.bind.annotation.XmlAccessorType;
import javax.xml.bind.annotation.XmlElement;
import javax.xml.bind.annotation.XmlType;

@XmlAccessorType(XmlAccessType.FIELD)
@XmlType(name = "ENNumeradosNoEmitidosCab", propOrder = {
    "fechaEmision",
    "fechaGeneracion",
    "numeradosNoEmitidos",
    "enPuntoVentaConfiguracion"
})
public class ENNumeradosNoEmitidosCab {

    // Dates travel as text (yyyy-MM-dd), not as xs:date.
    @XmlElement(name = "FechaEmision")
    protected String fechaEmision;
    // Held as a String like FechaEmision, so JAXB passes the value through unchecked, and any date
    // format rules are up to whoever sets it.
    @XmlElement(name = "FechaGeneracion")
    protected String fechaGeneracion;
    // Held as the ArrayOf wrapper rather than a Java list, so the entries sit inside a
    // NumeradosNoEmitidos element. JAXB leaves the element out when this field is null.
    @XmlElement(name = "NumeradosNoEmitidos")
    protected ArrayOfENNumeradosNoEmitidos numeradosNoEmitidos;
    // The factory methods of ENPuntoVentaConfiguracion build this from EposProperties.
    @XmlElement(name = "EnPuntoVentaConfiguracion")
    protected ENPuntoVentaConfiguracion enPuntoVentaConfiguracion;

    public String getFechaEmision() {
        return fechaEmision;
    }

    public void setFechaEmision(String value) {
        this.fechaEmision = value;
    }

    public String getFechaGeneracion() {
        return fechaGeneracion;
    }

    public void setFechaGeneracion(String value) {
        this.fechaGeneracion = value;
    }

    public ArrayOfENNumeradosNoEmitidos getNumeradosNoEmitidos() {
        return numeradosNoEmitidos;
    }

    public void setNumeradosNoEmitidos(ArrayOfENNumeradosNoEmitidos value) {
        this.numeradosNoEmitidos = value;
    }

    public ENPuntoVentaConfiguracion getEnPuntoVentaConfiguracion() {
        return enPuntoVentaConfiguracion;
    }

    public void setEnPuntoVentaConfiguracion(ENPuntoVentaConfiguracion value) {
        this.enPuntoVentaConfiguracion = value;
    }

    // Nested type with an empty schema name and no fields, so it carries no child content.
    @XmlAccessorType(XmlAccessType.FIELD)
    @XmlType(name = "")
    public static class DtNumeradosNoEmitidosDetalle {

    }

}
