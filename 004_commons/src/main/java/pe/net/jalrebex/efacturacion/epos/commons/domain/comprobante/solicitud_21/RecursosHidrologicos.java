/*
 * Groups the optional details of a vessel catch and its unloading as a validated bean. Text fields
 * are bounded by @Size, the date goes to and from JSON through the project's own serializer pair,
 * and the amount is checked by the project's Decimal constraint. Nothing is required, since no
 * field carries @NotNull.
 */
package pe.net.jalrebex.efacturacion.epos.commons.domain.comprobante.solicitud_21;

import com.fasterxml.jackson.databind.annotation.JsonDeserialize;
import com.fasterxml.jackson.databind.annotation.JsonSerialize;

import java.math.BigDecimal;
import java.util.Date;

import javax.validation.constraints.Size;

import pe.net.jalrebex.efacturacion.epos.commons.domain.validation.jsr303.Decimal;
import pe.net.jalrebex.efacturacion.epos.commons.utils.CustomDateDeserializer;
import pe.net.jalrebex.efacturacion.epos.commons.utils.CustomDateSerializer;

public class RecursosHidrologicos {

  /**
   * With min 0 only the upper bound matters, so an empty string and null both pass. The checks
   * apply in the Default group because no groups are named, and the next three strings follow the
   * same rule with their own maximums.
   */
  @Size(min = 0, max = 15, message = "{recursosHidrologicos.matriculaEmbarcacion.longitud}")
  private String          matriculaEmbarcacion;

  @Size(min = 0, max = 50, message = "{recursosHidrologicos.nombreEmbarcacion.longitud}")
  private String          nombreEmbarcacion;

  @Size(min = 0, max = 100, message = "{recursosHidrologicos.descripcionEspecie.longitud}")
  private String          descripcionEspecie;

  @Size(min = 0, max = 200, message = "{recursosHidrologicos.lugarDescarga.longitud}")
  private String          lugarDescarga;

  /**
   * Jackson reads and writes this field only through CustomDateSerializer and
   * CustomDateDeserializer. The JSON text form of the date is therefore whatever those two classes
   * define, not Jackson's default.
   */
  @JsonSerialize(using = CustomDateSerializer.class)
  @JsonDeserialize(using = CustomDateDeserializer.class)
  private Date            fechaDescarga;

  /**
   * Bounded by the project's Decimal constraint with precision 14 and scale 2, reported under the
   * cantidaEspecie message key.
   */
  @Decimal(precision = 14, scale = 2, message = "{recursosHidrologicos.cantidaEspecie.decimal}")
  private BigDecimal      cantidaEspecie;

  /**
   * Unlike the other strings, this one needs exactly three characters when present. A two-letter
   * code fails, while null still passes.
   */
  @Size(min = 3, max = 3, message = "{recursosHidrologicos.unidadDeMedida.longitud}")
  private String          unidadDeMedida;

  public RecursosHidrologicos() {
  }

  public String getMatriculaEmbarcacion() {
    return matriculaEmbarcacion;
  }

  public void setMatriculaEmbarcacion(String matriculaEmbarcacion) {
    this.matriculaEmbarcacion = matriculaEmbarcacion;
  }

  public String getNombreEmbarcacion() {
    return nombreEmbarcacion;
  }

  public void setNombreEmbarcacion(String nombreEmbarcacion) {
    this.nombreEmbarcacion = nombreEmbarcacion;
  }

  public String getDescripcionEspecie() {
    return descripcionEspecie;
  }

  public void setDescripcionEspecie(String descripcionEspecie) {
    this.descripcionEspecie = descripcionEspecie;
  }

  public String getLugarDescarga() {
    return lugarDescarga;
  }

  public void setLugarDescarga(String lugarDescarga) {
    this.lugarDescarga = lugarDescarga;
  }

  public Date getFechaDescarga() {
    return fechaDescarga;
  }

  public void setFechaDescarga(Date fechaDescarga) {
    this.fechaDescarga = fechaDescarga;
  }

  public BigDecimal getCantidaEspecie() {
    return cantidaEspecie;
  }

  public void setCantidaEspecie(BigDecimal cantidaEspecie) {
    this.cantidaEspecie = cantidaEspecie;
  }

  public String getUnidadDeMedida() {
    return unidadDeMedida;
  }

  public void setUnidadDeMedida(String unidadDeMedida) {
    this.unidadDeMedida = unidadDeMedida;
  }

  @Override
  public String toString() {
    // Text fields are wrapped in single quotes, but the date and amount are not. The date prints
    // in Date.toString form rather than the custom JSON format.
    return new StringBuilder().append("RecursosHidrologicos{matriculaEmbarcacion='")
        .append(matriculaEmbarcacion).append('\'').append(", nombreEmbarcacion='")
        .append(nombreEmbarcacion).append('\'').append(", descripcionEspecie='")
        .append(descripcionEspecie).append('\'').append(", lugarDescarga='").append(lugarDescarga)
        .append('\'').append(", fechaDescarga=").append(fechaDescarga).append(", cantidaEspecie=")
        .append(cantidaEspecie).append(", unidadDeMedida='").append(unidadDeMedida).append('\'')
        .append('}').toString();
  }
}
