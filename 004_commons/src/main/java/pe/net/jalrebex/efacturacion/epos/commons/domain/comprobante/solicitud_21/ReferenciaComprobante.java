/*
 * Holds a reference to another document by type code, series, number and issue date. Most checks
 * run only when the CreditNoteCheck or DebitNoteCheck group is validated. In the Default group,
 * only the type code length and the date format apply. The class also builds a series-number key
 * and tells whether the series is all digits.
 */
package pe.net.jalrebex.efacturacion.epos.commons.domain.comprobante.solicitud_21;

import com.google.common.base.Strings;

import javax.validation.constraints.NotNull;
import javax.validation.constraints.Pattern;
import javax.validation.constraints.Size;

import pe.net.jalrebex.efacturacion.epos.commons.domain.validation.group.CreditNoteCheck;
import pe.net.jalrebex.efacturacion.epos.commons.domain.validation.group.DebitNoteCheck;
import pe.net.jalrebex.efacturacion.epos.commons.domain.validation.jsr303.FormatoFechaValido;
import pe.net.jalrebex.efacturacion.epos.commons.domain.validation.jsr303.TipoComprobanteValido;

public class ReferenciaComprobante {

  /**
   * The length rule names no groups, so it runs in Default validation. Presence and the
   * grupoComprobante = "C" check run only under the two note groups.
   */
  @TipoComprobanteValido(grupoComprobante = "C",
      message = "{referenciaComprobante.codigoComprobante.propiedad}",
      groups = { DebitNoteCheck.class, CreditNoteCheck.class })
  @NotNull(message = "{referenciaComprobante.codigoComprobante.vacio}",
      groups = { DebitNoteCheck.class, CreditNoteCheck.class })
  @Size(min = 2, max = 2, message = "{referenciaComprobante.codigoComprobante.longitud}")
  private String codigoComprobante;

  @NotNull(message = "{referenciaComprobante.serie.vacio}",
      groups = { DebitNoteCheck.class, CreditNoteCheck.class })
  @Pattern(regexp = "(\\w{3,20})|-",
      message = "{referenciaComprobante.serie.patron}",
      groups = { DebitNoteCheck.class, CreditNoteCheck.class })
  private String serie;

  @NotNull(message = "{referenciaComprobante.numero.vacio}",
      groups = { DebitNoteCheck.class, CreditNoteCheck.class })
  @Pattern(regexp = "\\w{1,20}",
      message = "{referenciaComprobante.numero.digitos}",
      groups = { DebitNoteCheck.class, CreditNoteCheck.class })
  private String numero;

  @FormatoFechaValido(message = "{referenciaComprobante.fechaEmision.patron}")
  private String fechaEmision;

  public ReferenciaComprobante() {
  }

  public String getCodigoComprobante() {
    return codigoComprobante;
  }

  public void setCodigoComprobante(String codigoComprobante) {
    this.codigoComprobante = codigoComprobante;
  }

  public String getSerie() {
    return serie;
  }

  public void setSerie(String serie) {
    this.serie = serie;
  }

  public String getNumero() {
    return numero;
  }

  public void setNumero(String numero) {
    this.numero = numero;
  }

  public String getFechaEmision() {
    return fechaEmision;
  }

  public void setFechaEmision(String fechaEmision) {
    this.fechaEmision = fechaEmision;
  }

  public boolean esComprobanteFisico() {
    // Serie must be non-null here, because String.matches is called on it directly. The result is
    // true only for three or four digits, so 001 gives true and F001 gives false.
    return getSerie().matches("(\\d{3,4})");
  }

  public String getId() {
    // Only serie is tested for emptiness, so an empty numero gets through. Serie F001 with numero
    // "" gives "F001-", and F001 with 123 gives "F001-123".
    if (Strings.isNullOrEmpty(serie) || numero == null) {
      throw new IllegalStateException("No se encuetran configurados los valores SERIE y NUMERO");
    }
    return String.format("%s-%s", serie, numero);
  }

  @Override
  public String toString() {
    final StringBuilder sb = new StringBuilder("ReferenciaComprobante{");
    sb.append("codigoComprobante='").append(codigoComprobante).append('\'');
    sb.append(", serie='").append(serie).append('\'');
    sb.append(", numero=").append(numero);
    sb.append(", fechaEmision=").append(fechaEmision);
    sb.append('}');
    return sb.toString();
  }

}
