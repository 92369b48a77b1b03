/*
 * Holds the document-level totals of a comprobante as BigDecimal fields that a Bean Validation run
 * checks through their annotations; the setters accept any value, and nothing is checked until a
 * Validator is applied to the object. Only montoTotal, montoTotalCargoGlobal and
 * montoTotalImpuesto carry @NotNull, so those three must be set before validation, while the
 * others may stay null under that rule. esMontoGravadoValido reads the prepaid total through its
 * getter to decide whether a prepayment is present, and toString lists every field in declaration
 * order.
 */
package pe.net.jalrebex.efacturacion.epos.commons.domain.comprobante.solicitud_21;

import java.math.BigDecimal;

import javax.validation.constraints.NotNull;

import pe.net.jalrebex.efacturacion.epos.commons.domain.validation.jsr303.Decimal;

/**
 * Clase que contiene los elementos relacionados a
 * el monto total del comprobante.
 *
 */
public class MontoTotal {

  @NotNull(message = "{montoTotal.montoTotal.vacio}")
  @Decimal(precision = 14, scale = 2, message = "{montoTotal.montoTotal.decimal}")
  private BigDecimal montoTotal;

  @Decimal(precision = 14, scale = 2, message = "{montoTotal.montoDescuentoGlobal.decimal}")
  private BigDecimal montoDescuentoGlobal;

  /**
   * Required like montoTotal; its message key uses montoCargoGlobal rather than the field name
   * montoTotalCargoGlobal, so search by key when tracing a reported message.
   */
  @NotNull(message = "{montoTotal.montoCargoGlobal.vacio}")
  @Decimal(precision = 14, scale = 2, message = "{montoTotal.montoCargoGlobal.decimal}")
  private BigDecimal montoTotalCargoGlobal;

  /**
   * Read by esMontoGravadoValido; a positive value here is what makes that method return true.
   */
  @Decimal(precision = 14, scale = 2, message = "{montoTotal.montoTotalPrepago.decimal}")
  private BigDecimal montoTotalPrepago;

  /**
   * Obligatorio
   */
  @NotNull(message = "{montoTotal.montoTotalImpuesto.vacio}")
  @Decimal(precision = 14, scale = 2, message = "{montoTotal.montoTotalImpuesto.decimal}")
  private BigDecimal montoTotalImpuesto;

  @Decimal(precision = 14, scale = 2, message = "{montoTotal.montoTotalValorVenta.decimal}")
  private BigDecimal montoTotalValorVenta;

  @Decimal(precision = 14, scale = 2, message = "{montoTotal.montoTotalPrecioVenta.decimal}")
  private BigDecimal montoTotalPrecioVenta;

  @Decimal(precision = 14, scale = 2, message = "{montoTotal.totalDescuentos.decimal}")
  private BigDecimal totalDescuentos;

  @Decimal(precision = 14, scale = 2, message = "{montoTotal.totalCargos.decimal}")
  private BigDecimal totalCargos;

  /**
   * Valida el monto gravado del comprobante.
   * @return True si el monto total de prepago es mayor a 0. Falso en caso contrario
   */
  public boolean esMontoGravadoValido() {
    // A null value short-circuits to false before compareTo runs. compareTo ignores scale, so 0.00
    // gives 0 and false, 0.01 gives 1 and true, and any negative value gives false.
    return this.getMontoTotalPrepago() != null && this.getMontoTotalPrepago()
        .compareTo(BigDecimal.ZERO) > 0;
  }

  /**
   * <i>native documentation:</i> MontoTotal/LegalMonetaryTotal/cbc:PayableAmount
   */
  public BigDecimal getMontoTotal() {
    // Returned as stored; BigDecimal is immutable, so handing out the reference cannot change this
    // object's state.
    return montoTotal;
  }

  public void setMontoTotal(BigDecimal montoTotal) {
    this.montoTotal = montoTotal;
  }

  /**
   * <i>native documentation:</i> MontoTotal/AllowanceTotalAmount
   */
  public BigDecimal getMontoDescuentoGlobal() {
    return montoDescuentoGlobal;
  }

  public void setMontoDescuentoGlobal(BigDecimal montoDescuentoGlobal) {
    this.montoDescuentoGlobal = montoDescuentoGlobal;
  }

  /**
   * <i>native documentation:</i> MontoTotal/ChargeTotalAmount
   */
  public BigDecimal getMontoTotalCargoGlobal() {
    return montoTotalCargoGlobal;
  }

  public void setMontoTotalCargoGlobal(BigDecimal montoTotalCargoGlobal) {
    this.montoTotalCargoGlobal = montoTotalCargoGlobal;
  }

  /**
   * <i>native documentation:</i> MontoTotal/PrepaidAmount
   */
  public BigDecimal getMontoTotalPrepago() {
    return montoTotalPrepago;
  }

  public void setMontoTotalPrepago(BigDecimal montoTotalPrepago) {
    this.montoTotalPrepago = montoTotalPrepago;
  }

  /**
   * <i>native documentation:</i> MontoTotal/TaxTotalAmount
   */
  public BigDecimal getMontoTotalImpuesto() {
    return montoTotalImpuesto;
  }

  public void setMontoTotalImpuesto(BigDecimal montoTotalImpuesto) {
    this.montoTotalImpuesto = montoTotalImpuesto;
  }

  /**
   * <i>native documentation:</i> MontoTotal/TaxExclusiveAmount
   */
  public BigDecimal getMontoTotalValorVenta() {
    return montoTotalValorVenta;
  }

  public void setMontoTotalValorVenta(BigDecimal montoTotalValorVenta) {
    this.montoTotalValorVenta = montoTotalValorVenta;
  }

  /**
   * <i>native documentation:</i> MontoTotal/TaxInclusiveAmount
   */
  public BigDecimal getMontoTotalPrecioVenta() {
    return montoTotalPrecioVenta;
  }

  public void setMontoTotalPrecioVenta(BigDecimal montoTotalPrecioVenta) {
    this.montoTotalPrecioVenta = montoTotalPrecioVenta;
  }

  /**
   * <i>native documentation:</i> MontoTotal/TotalDiscount
   */
  public BigDecimal getTotalDescuentos() {
    return totalDescuentos;
  }

  public void setTotalDescuentos(BigDecimal totalDescuentos) {
    this.totalDescuentos = totalDescuentos;
  }

  /**
   * <i>native documentation:</i> MontoTotal/TotalCharge
   */
  public BigDecimal getTotalCargos() {
    return totalCargos;
  }

  public void setTotalCargos(BigDecimal totalCargos) {
    this.totalCargos = totalCargos;
  }

  @Override
  public String toString() {
    // Null fields print as the text null because StringBuilder.append(Object) uses String.valueOf,
    // and BigDecimal values keep their scale, so 5.00 prints as 5.00.
    final StringBuilder sb = new StringBuilder("MontoTotal{");
    sb.append("montoTotal=").append(montoTotal);
    sb.append(", montoDescuentoGlobal=").append(
        montoDescuentoGlobal);
    sb.append(", montoTotalCargoGlobal=").append(
        montoTotalCargoGlobal);
    sb.append(", montoTotalPrepago=").append(montoTotalPrepago);
    sb.append(", montoTotalImpuesto=").append(montoTotalImpuesto);
    sb.append(", montoTotalValorVenta=").append(montoTotalValorVenta);
    sb.append(", montoTotalPrecioVenta=").append(montoTotalPrecioVenta);
    sb.append(", totalDescuentos=").append(totalDescuentos);
    sb.append(", totalCargos=").append(totalCargos);
    sb.append('}');
    return sb.toString();
  }
}
