/*
 * JAXB binding for en_TipoCambioPercepcion: a currency code, a BigDecimal amount and a date kept
 * as plain text, bound by field in that element order.
 */
package pe.net.jalrebex.efacturacion.epos.ws_ecica.percepcion;

import java.math.BigDecimal;

import javax.xml.bind.annotation.XmlAccessType;
import javax.xml.bind.annotation.XmlAccessorType;
import javax.xml.bind.annotation.XmlElement;
import javax.xml.bind.annotation.XmlType;

@XmlAccessorType(XmlAccessType.FIELD)
@XmlType(name = "en_TipoCambioPercepcion", propOrder = {
    "atTipoMoneda",
    "atMontoCambio",
    "atFecha"
})

public class EnTipoCambioPercepcion {

    @XmlElement(name = "at_TipoMoneda")
    protected String atTipoMoneda;
    // required = true marks the element mandatory in a schema generated from this class.
    // Unmarshalling does not reject a missing element unless schema validation is enabled, so this
    // can still be null.
    @XmlElement(name = "at_MontoCambio", required = true)
    protected BigDecimal atMontoCambio;
    // The date is stored as received text and is never parsed or checked here.
    @XmlElement(name = "at_Fecha")
    protected String atFecha;
    public String getAtTipoMoneda() {
        return atTipoMoneda;
    }

    public void setAtTipoMoneda(String value) {
        this.atTipoMoneda = value;
    }
    public BigDecimal getAtMontoCambio() {
        return atMontoCambio;
    }

    public void setAtMontoCambio(BigDecimal value) {
        this.atMontoCambio = value;
    }
    public String getAtFecha() {
        return atFecha;
    }

    public void setAtFecha(String value) {
        this.atFecha = value;
    }

}
