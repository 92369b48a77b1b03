/*
 * Identifies a further party on the comprobante by identity document type, document number and
 * legal name, all held as Strings. Each field has @NotNull plus a second constraint, so a Bean
 * Validation run rejects a null in any of them; the setters themselves check nothing.
 */
package pe.net.jalrebex.efacturacion.epos.commons.domain.comprobante.solicitud_21;

import javax.validation.constraints.NotNull;
import javax.validation.constraints.Size;

import pe.net.jalrebex.efacturacion.epos.commons.domain.validation.jsr303.TipoDocumentoIdentidadValido;

/**
 * Otro involucrado en el comprobante.
 * <p>
 * Documentación nativa: <i>OtrosInvolucrados</i>
 */
public class OtroInvolucrado {

  /**
   * Corresponde al tipo de documento de identidad. <br>
   * Documentación nativa: <i>OtrosInvolucrados/TradingPartyType1</i>.
   */
  @NotNull(message = "{otroInvolucrado.codigoTipoDocumentoOtros.vacio}")
  @TipoDocumentoIdentidadValido(message = "{otroInvolucrado.codigoTipoDocumentoOtros.propiedad}")
  private String codigoTipoDocumentoOtros;

  /**
   * Corresponde al número del documento de identidad: <br>
   * Documentación nativa: <i>OtrosInvolucrados/IDTradingPartyType1</i>.
   */
  @NotNull(message = "{otroInvolucrado.numeroDocumentoOtros.vacio}")
  @Size(min = 1, max = 15, message = "{otroInvolucrado.numeroDocumentoOtros.longitud}")
  private String numeroDocumentoOtros;

  /**
   * Nombre o razón social del involucrado. <br>
   * Documentación nativa: <i>OtrosInvolucrados/PartyLegalEntityRegistrationName1</i>.
   */
  @NotNull(message = "{otroInvolucrado.razonSocialOtros.vacio}")
  @Size(min = 3, max = 1500, message = "{otroInvolucrado.razonSocialOtros.longitud}")
  private String razonSocialOtros;

  public String getCodigoTipoDocumentoOtros() {
    return codigoTipoDocumentoOtros;
  }

  public void setCodigoTipoDocumentoOtros(String codigoTipoDocumentoOtros) {
    this.codigoTipoDocumentoOtros = codigoTipoDocumentoOtros;
  }

  public String getNumeroDocumentoOtros() {
    return numeroDocumentoOtros;
  }

  public void setNumeroDocumentoOtros(String numeroDocumentoOtros) {
    this.numeroDocumentoOtros = numeroDocumentoOtros;
  }

  public String getRazonSocialOtros() {
    return razonSocialOtros;
  }

  public void setRazonSocialOtros(String razonSocialOtros) {
    this.razonSocialOtros = razonSocialOtros;
  }

  @Override
  public String toString() {
    // String values are wrapped in single quotes, so a null prints as 'null' and reads the same as
    // the literal text null.
    return "OtroInvolucrado{" +
            "codigoTipoDocumentoOtros='" + codigoTipoDocumentoOtros + '\'' +
            ", numeroDocumentoOtros='" + numeroDocumentoOtros + '\'' +
            ", razonSocialOtros='" + razonSocialOtros + '\'' +
            '}';
  }
}
