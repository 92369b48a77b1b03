/*
 * Holds the series, number, reason code and supporting text of a note reference. Every constraint
 * is bound to the CreditNoteCheck or DebitNoteCheck group, so Default-group validation checks
 * nothing here. Which of the two groups is validated decides which reason-code validator applies.
 */
package pe.net.jalrebex.efacturacion.epos.commons.domain.comprobante.solicitud_21;

import javax.validation.constraints.NotNull;
import javax.validation.constraints.Pattern;

import pe.net.jalrebex.efacturacion.epos.commons.domain.validation.group.CreditNoteCheck;
import pe.net.jalrebex.efacturacion.epos.commons.domain.validation.group.DebitNoteCheck;
import pe.net.jalrebex.efacturacion.epos.commons.domain.validation.jsr303.SustentoNotaValido;
import pe.net.jalrebex.efacturacion.epos.commons.domain.validation.jsr303.TipoNotaCreditoValido;
import pe.net.jalrebex.efacturacion.epos.commons.domain.validation.jsr303.TipoNotaDebitoValido;

public class ReferenciaGeneral {

  /**
   * Accepts 3 to 20 letters, digits or underscores, or a lone hyphen. The value must be present
   * under either note group.
   */
  @NotNull(message = "{referenciaGeneral.serie.vacio}",
      groups = { DebitNoteCheck.class, CreditNoteCheck.class })
  @Pattern(regexp = "(\\w{3,20})|-",
      message = "{referenciaGeneral.serie.patron}",
      groups = { DebitNoteCheck.class, CreditNoteCheck.class })
  private String serie;

  @Pattern(regexp = "\\w{1,20}",
      message = "{referenciaGeneral.numero.digitos}",
      groups = { DebitNoteCheck.class, CreditNoteCheck.class })
  private String numero;

  /**
   * Presence is checked under both groups. The credit-reason validator runs only under
   * CreditNoteCheck and the debit-reason validator only under DebitNoteCheck, so validating one
   * group never applies the other group's code rule.
   */
  @NotNull(message = "{referenciaGeneral.codigoMotivo.vacio}",
      groups = { DebitNoteCheck.class, CreditNoteCheck.class })
  @TipoNotaCreditoValido(message = "{referenciaGeneral.codigoMotivoCredito.propiedad}",
      groups = CreditNoteCheck.class)
  @TipoNotaDebitoValido(message = "{referenciaGeneral.codigoMotivoDebito.propiedad}",
      groups = DebitNoteCheck.class)
  private String codigoMotivo;

  @NotNull(message = "{referenciaGeneral.sustento.vacio}",
      groups = { DebitNoteCheck.class, CreditNoteCheck.class })
  @SustentoNotaValido(message = "{referenciaGeneral.sustento.propiedad}",
      groups = { DebitNoteCheck.class, CreditNoteCheck.class })
  private String sustentos;

  public ReferenciaGeneral() {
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

  public String getCodigoMotivo() {
    return codigoMotivo;
  }

  public void setCodigoMotivo(String codigoMotivo) {
    this.codigoMotivo = codigoMotivo;
  }

  public String getSustentos() {
    return sustentos;
  }

  public void setSustentos(String sustentos) {
    this.sustentos = sustentos;
  }

  @Override
  public String toString() {
    final StringBuilder sb = new StringBuilder("ReferenciaGeneral{");
    sb.append("serie='").append(serie).append('\'');
    // Numero is printed without quotes, unlike the other three fields.
    sb.append(", numero=").append(numero);
    sb.append(", codigoMotivo='").append(codigoMotivo).append('\'');
    sb.append(", sustentos='").append(sustentos).append('\'');
    sb.append('}');
    return sb.toString();
  }

}
