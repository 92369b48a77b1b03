/*
 * Holds one subtotal of other taxes: a tax code, the tax amount and its taxable base. montoTotal
 * and montoBase carry @NotNull and @Decimal with precision 14 and scale 2, so a Bean Validation
 * run rejects either one when null, while codigoTributoOtros has no constraint.
 */
package pe.net.jalrebex.efacturacion.epos.commons.domain.comprobante.solicitud_21;

import java.math.BigDecimal;

import javax.validation.constraints.NotNull;

import pe.net.jalrebex.efacturacion.epos.commons.domain.validation.jsr303.Decimal;

/**
 * Otros tributos presentes.
 * <p>
 * Documentación nativa: <i>TotalImpuestos</i>
 */
public class OTH {

  /**
   * Codigo de tributo.  <br>
   * Documentación nativa: <i>TotalImpuestos/TaxSubtotal/cac:TaxCategory/cbc:Id</i>
   */
  private Integer codigoTributoOtros;

  /**
   * Suma de otros tributos.  <br>
   * Documentación nativa: <i>TotalImpuestos/TaxSubtotal/cbc:TaxAmount</i>
   */
  @NotNull(message = "{oth.montoTotal.vacio}")
  @Decimal(precision = 14, scale = 2, message = "{oth.montoTotal.decimal}")
  private BigDecimal montoTotal;

  /**
   * Monto de una base imponible.  <br>
   * Documentación nativa: <i>TotalImpuestos/TaxSubtotal/cbc:TaxableAmount</i>
   */
  @NotNull(message = "{oth.montoBase.vacio}")
  @Decimal(precision = 14, scale = 2, message = "{oth.montoBase.decimal}")
  private BigDecimal montoBase;

  public BigDecimal getMontoTotal() {
    return montoTotal;
  }

  public void setMontoTotal(BigDecimal montoTotal) {
    this.montoTotal = montoTotal;
  }

  public BigDecimal getMontoBase() {
    return montoBase;
  }

  public void setMontoBase(BigDecimal montoBase) {
    this.montoBase = montoBase;
  }

  /**
   * Integer rather than int, so an unset code stays null instead of 0, and validation does not
   * report it.
   */
  public Integer getCodigoTributoOtros() {
    return codigoTributoOtros;
  }

  public void setCodigoTributoOtros(Integer codigoTributoOtros) {
    this.codigoTributoOtros = codigoTributoOtros;
  }

  @Override
  public String toString() {
    // StringBuffer is the synchronized counterpart of StringBuilder; the output is the same, with
    // null fields printed as null.
    final StringBuffer sb = new StringBuffer("OTH{");
    sb.append("codigoTributoOtros=").append(codigoTributoOtros);
    sb.append(", montoTotal=").append(montoTotal);
    sb.append(", montoBase=").append(montoBase);
    sb.append('}');
    return sb.toString();
  }
}
