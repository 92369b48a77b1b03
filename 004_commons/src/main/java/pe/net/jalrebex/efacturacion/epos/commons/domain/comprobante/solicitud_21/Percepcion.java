package pe.net.jalrebex.efacturacion.epos.commons.domain.comprobante.solicitud_21;

import java.math.BigDecimal;

import javax.validation.constraints.NotNull;

import pe.net.jalrebex.efacturacion.epos.commons.domain.validation.jsr303.Decimal;
import pe.net.jalrebex.efacturacion.epos.commons.domain.validation.jsr303.TipoCargosDescuentos;

/**
 * Clase que modela los elementos que contienen informacion
 * de percepciones.
 *
 */
public class Percepcion {

  /**
   * Base Imponible de la percepcion.
   * <p>
   * <i>native documentation:</i> Percepcion/SUNAT_Percepcion_SystemCode/cbc:BaseAmount
   */
  @Decimal(precision = 14, scale = 2, message = "{percepcion.baseImponible.decimal}")
  private BigDecimal baseImponiblePercepcion;

  /**
   * Suma con el importe total de la percepcion.
   * <p>
   * <i>native documentation:</i> Percepcion/SUNAT_Percepcion_SystemCode/cbc:PerceptionAmount
   */
  @NotNull(message = "{percepcion.montoPercepcion.vacio}")
  @Decimal(precision = 14, scale = 2, message = "{percepcion.monto.decimal}")
  private BigDecimal montoPercepcion;

  /**
   * Suma del total incluido de la percepcion.
   * <p>
   * <i>native documentation:</i> Percepcion/SUNAT_Percepcion_SystemCode/cbc:TotalIncluidPerception
   */
  @Decimal(precision = 14, scale = 2, message = "{percepcion.totalIncluido.decimal}")
  private BigDecimal totalIncluidoPercepcion;

  /**
   * Regimen de percepción. Codigo en formato numérico correspondiente al código definido en el
   * anexo N º 08 <br>
   * <p>
   * Documentacion nativa: <i>Percepcion/SUNAT_Percepcion_SystemCode/cbc:ID</i>.
   */
  @NotNull(message = "{percepcion.codigoRegimen.vacio}")
  @TipoCargosDescuentos(message = "{percepcion.codigoRegimen.propiedad}")
  private String codigoRegimen;

  /**
   * Porcentaje Percepción.
   *
   * Debe ser 6.3 en RSM
   * <p>
   * <i>native documentation:</i> Percepcion/SUNAT_Percepcion_SystemCode/cbc:Percent_
   *
   * Porcentaje aplicado sobre la base imponible expresado en número sin simbolo % (ej. 18 %
   * se representa como 18).
   */
  @NotNull(message = "{percepcion.tasaAplicada.vacio}")
  @Decimal(precision = 6, scale = 3, message = "{percepcion.tasaAplicada.decimal}")
  private BigDecimal tasaAplicada;

  /**
   * baseImponiblePercepcion and totalIncluidoPercepcion are optional. montoPercepcion,
   * codigoRegimen and tasaAplicada are required.
   */
  public BigDecimal getBaseImponiblePercepcion() {
    return baseImponiblePercepcion;
  }

  public void setBaseImponiblePercepcion(BigDecimal baseImponiblePercepcion) {
    this.baseImponiblePercepcion = baseImponiblePercepcion;
  }

  public BigDecimal getMontoPercepcion() {
    return montoPercepcion;
  }

  public void setMontoPercepcion(BigDecimal montoPercepcion) {
    this.montoPercepcion = montoPercepcion;
  }

  public BigDecimal getTotalIncluidoPercepcion() {
    return totalIncluidoPercepcion;
  }

  public void setTotalIncluidoPercepcion(BigDecimal totalIncluidoPercepcion) {
    this.totalIncluidoPercepcion = totalIncluidoPercepcion;
  }

  public String getCodigoRegimen() {
    return codigoRegimen;
  }

  public void setCodigoRegimen(String codigoRegimen) {
    this.codigoRegimen = codigoRegimen;
  }

  /**
   * The rate is a percentage number, not a fraction: 18 % is 18 and a 6.3 rate is 6.3, within
   * precision 6 and scale 3. OtroImpuesto.porcentajeAplicado stores the same 18 % as 0.18, so
   * convert when moving rates between them.
   */
  public BigDecimal getTasaAplicada() {
    return tasaAplicada;
  }

  public void setTasaAplicada(BigDecimal tasaAplicada) {
    this.tasaAplicada = tasaAplicada;
  }

  @Override
  public String toString() {
    final StringBuilder sb = new StringBuilder("Percepcion{");
    sb.append("baseImponiblePercepcion=").append(baseImponiblePercepcion);
    sb.append(", montoPercepcion=").append(montoPercepcion);
    sb.append(", totalIncluidoPercepcion=").append(totalIncluidoPercepcion);
    // codigoRegimen is appended without quotes, so an empty code prints as nothing after the
    // equals sign and looks like a missing value.
    sb.append(", codigoRegimen=").append(codigoRegimen);
    sb.append(", tasaAplicada=").append(tasaAplicada);
    sb.append('}');
    return sb.toString();
  }
}
