/*
 * Groups the additional amounts of a comprobante, namely the taxed, unaffected, exonerated, free,
 * export and rounding totals, as BigDecimal fields with plain getters and setters. No field
 * carries @NotNull; five carry @Decimal with precision 14 and scale 2, which a Bean Validation run
 * checks, and montoGratuito carries no constraint at all. toString prints the six fields in
 * declaration order.
 */
package pe.net.jalrebex.efacturacion.epos.commons.domain.comprobante.solicitud_21;

import java.math.BigDecimal;

import pe.net.jalrebex.efacturacion.epos.commons.domain.validation.jsr303.Decimal;

/**
 * Clase que contiene los elementos relacionados a otros montos de interes.
 *
 */
public class MontosAdicionales {

  /**
   * Monto de operaciones gravadas.
   */
  @Decimal(precision = 14, scale = 2, message = "{montosAdicionales.montoGravado.decimal}")
  private BigDecimal montoGravado;

  /**
   * Monto de operaciones inafectas. <br>
   * Documentación nativa: <i>MontosAdicionales/TotalInegratedTaxAmount:UnaffectedAmount</i>
   */
  @Decimal(precision = 14, scale = 2, message = "{montosAdicionales.montoInafecto.decimal}")
  private BigDecimal montoInafecto;

  /**
   * Monto de operaciones exoneradas. <br>
   * Documentación nativa: <i>MontosAdicionales/TotalInegratedTaxAmount:ExoneratedAmount</i>
   */
  @Decimal(precision = 14, scale = 2, message = "{montosAdicionales.montoExonerado.decimal}")
  private BigDecimal montoExonerado;

  /**
   * Monto de operaciones gratuitas. <br>
   * Documentación nativa: <i>MontosAdicionales/TotalInegratedTaxAmount:FreeReferredAmount</i>
   */
  private BigDecimal montoGratuito;

  /**
   * Monto de exportacion. <br>
   * Documentación nativa: <i>MontosAdicionales/TotalInegratedTaxAmount:ExportAmount</i>
   */
  @Decimal(precision = 14, scale = 2, message = "{montosAdicionales.montoExportacion.decimal}")
  private BigDecimal montoExportacion;

  /**
   * Monto de redondeo. <br>
   * Documentación nativa: <i>MontosAdicionales/RoundingAmount</i>
   */
  @Decimal(precision = 14, scale = 2, message = "{montosAdicionales.montoRedondeo.decimal}")
  private BigDecimal montoRedondeo;

  /**
   * Returned as stored with no default: a getter here yields null when its setter was never
   * called, so callers summing these amounts must handle null.
   */
  public BigDecimal getMontoGravado() {
    return montoGravado;
  }

  public void setMontoGravado(BigDecimal montoGravado) {
    this.montoGravado = montoGravado;
  }

  public BigDecimal getMontoInafecto() {
    return montoInafecto;
  }

  public void setMontoInafecto(BigDecimal montoInafecto) {
    this.montoInafecto = montoInafecto;
  }

  public BigDecimal getMontoExonerado() {
    return montoExonerado;
  }

  public void setMontoExonerado(BigDecimal montoExonerado) {
    this.montoExonerado = montoExonerado;
  }

  public BigDecimal getMontoGratuito() {
    return montoGratuito;
  }

  public void setMontoGratuito(BigDecimal montoGratuito) {
    this.montoGratuito = montoGratuito;
  }

  public BigDecimal getMontoExportacion() {
    return montoExportacion;
  }

  public void setMontoExportacion(BigDecimal montoExportacion) {
    this.montoExportacion = montoExportacion;
  }

  public BigDecimal getMontoRedondeo() {
    return montoRedondeo;
  }

  /**
   * Stores the reference directly; BigDecimal is immutable, so no copy is needed to keep this
   * object's value fixed.
   */
  public void setMontoRedondeo(BigDecimal montoRedondeo) {
    this.montoRedondeo = montoRedondeo;
  }

  @Override
  public String toString() {
    // Null fields appear as null in the text, and BigDecimal keeps its scale, so 10.50 prints as
    // 10.50.
    final StringBuilder sb = new StringBuilder("MontosAdicionales{");
    sb.append("montoGravado=").append(montoGravado);
    sb.append(", montoInafecto=").append(montoInafecto);
    sb.append(", montoExonerado=").append(montoExonerado);
    sb.append(", montoGratuito=").append(montoGratuito);
    sb.append(", montoExportacion=").append(montoExportacion);
    sb.append(", montoRedondeo=").append(montoRedondeo);
    sb.append('}');
    return sb.toString();
  }
}
