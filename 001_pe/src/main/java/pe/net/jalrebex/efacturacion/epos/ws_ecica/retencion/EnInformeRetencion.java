package pe.net.jalrebex.efacturacion.epos.ws_ecica.retencion;

import java.math.BigDecimal;

import javax.xml.bind.annotation.XmlAccessType;
import javax.xml.bind.annotation.XmlAccessorType;
import javax.xml.bind.annotation.XmlElement;
import javax.xml.bind.annotation.XmlType;

/**
 * Amounts use BigDecimal so decimal values keep their exact scale through marshalling, with no
 * binary rounding.
 */
@XmlAccessorType(XmlAccessType.FIELD)
@XmlType(name = "en_InformeRetencion", propOrder = { "atImporteRetenido", "atFechaRetencion", "atMontoTotal" })
public class EnInformeRetencion {

    //Propiedades
    @XmlElement(name = "at_ImporteRetenido", required = true)
    protected BigDecimal atImporteRetenido;
    @XmlElement(name = "at_FechaRetencion")
    protected String atFechaRetencion;
    // required=true, here and on at_ImporteRetenido, marks the element as mandatory in the schema,
    // but the Java field can still be null. Set both amounts before sending.
    @XmlElement(name = "at_MontoTotal", required = true)
    protected BigDecimal atMontoTotal;

    // Método GET para la propiedad atImporteRetenido.
    public BigDecimal getAtImporteRetenido() {
	return atImporteRetenido;
    }

    // Método SET para la propiedad atImporteRetenido.
    public void setAtImporteRetenido(BigDecimal value) {
	this.atImporteRetenido = value;
    }

    // Método GET para la propiedad atFechaRetencion.
    public String getAtFechaRetencion() {
	return atFechaRetencion;
    }

    // Método SET para la propiedad atFechaRetencion.
    public void setAtFechaRetencion(String value) {
	this.atFechaRetencion = value;
    }

    // Método GET para la propiedad atMontoTotal.
    public BigDecimal getAtMontoTotal() {
	return atMontoTotal;
    }

    // Método SET para la propiedad atMontoTotal.
    public void setAtMontoTotal(BigDecimal value) {
	this.atMontoTotal = value;
    }

}
