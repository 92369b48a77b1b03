/*
 * Describes one additional tax by its amount, taxable base and applied rate. All three fields are
 * marked @NotNull, so a Bean Validation run rejects the object when any of them is unset. The two
 * amounts use @Decimal with precision 14 and scale 2, and the rate uses precision 8 and scale 5.
 */
package pe.net.jalrebex.efacturacion.epos.commons.domain.comprobante.solicitud_21;

import java.math.BigDecimal;

import javax.validation.constraints.NotNull;

import pe.net.jalrebex.efacturacion.epos.commons.domain.validation.jsr303.Decimal;

/**
 * Otros Impuestos presentes.
 */
public class OtroImpuesto {

  /**
   * Importe correspondiente al Otro Impuesto. <br>
   * Documentación nativa: <i>TotalImpuestos/OtroImpuesto/ImporteTributario</i>
   *
   * 14.2.
   */
  @NotNull(message = "{otroImpuesto.importeTributario.vacio}")
  @Decimal(precision = 14, scale = 2, message = "{otroImpuesto.importeTributario.decimal}")
  private BigDecimal importeTributario;

  /**
   * Base imponible del otro impuesto. <br>
   * Documentación nativa: <i>TotalImpuestos/OtroImpuesto/MontoBase</i>
   *
   * 14.2.
   */
  @NotNull(message = "{otroImpuesto.montoBase.vacio}")
  @Decimal(precision = 14, scale = 2, message = "{otroImpuesto.montoBase.decimal}")
  private BigDecimal montoBase;

  /**
   * % del Tributo Aplicable.  <br>
   * Documentación nativa: <i>TotalImpuestos/OtroImpuesto/PorcentajeAplicado</i>
   *
   * Número con punto decimal y con 5 decimales (ej. 18 % se representa como 0.18).
   */
  @NotNull(message = "{otroImpuesto.porcentajeAplicado.vacio}")
  @Decimal(precision = 8, scale = 5, message = "{otroImpuesto.porcentajeAplicado.decimal}")
  private BigDecimal porcentajeAplicado;

  public BigDecimal getImporteTributario() {
    return importeTributario;
  }

  public void setImporteTributario(BigDecimal importeTributario) {
    this.importeTributario = importeTributario;
  }

  public BigDecimal getMontoBase() {
    return montoBase;
  }

  public void setMontoBase(BigDecimal montoBase) {
    this.montoBase = montoBase;
  }

  /**
   * In the fraction form given by the field comment, a base of 1000.00 at 0.18 corresponds to
   * 180.00 of tax; storing 18 instead of 0.18 would make any product with montoBase 100 times too
   * large.
   */
  public BigDecimal getPorcentajeAplicado() {
    return porcentajeAplicado;
  }

  public void setPorcentajeAplicado(BigDecimal porcentajeAplicado) {
    this.porcentajeAplicado = porcentajeAplicado;
  }

  @Override
  public String toString() {
    // Null fields print as null, and BigDecimal keeps its scale, so a rate stored as 0.18000
    // prints with all five decimals.
    final StringBuilder sb = new StringBuilder("OtroImpuesto{");
    sb.append("importeTributario=").append(importeTributario);
    sb.append(", montoBase=").append(montoBase);
    sb.append(", porcentajeAplicado=").append(porcentajeAplicado);
    sb.append('}');
    return sb.toString();
  }
}
