/*
 * Holds the goods-transport data of a request as plain mutable fields. Its Bean Validation
 * constraints are checked only when a validator runs over the object, never in the setters.
 */
package pe.net.jalrebex.efacturacion.epos.commons.domain.comprobante.solicitud;

import java.math.BigDecimal;

import javax.validation.constraints.Size;

import pe.net.jalrebex.efacturacion.epos.commons.domain.validation.jsr303.Decimal;

public class TransporteBienes {

  /**
   * With min 0 an empty string is accepted as well as null; only text longer than 100 characters
   * fails, reported under the braced message key.
   */
  @Size(min = 0, max = 100, message = "{transportebienes.numeroMTC.longitud}")
  private String     numeroMTC;

  @Size(min = 0, max = 100, message = "{transportebienes.configuracionVehicular.longitud}")
  private String     configuracionVehicular;

  @Size(min = 0, max = 100, message = "{transportebienes.puntoOrigen.longitud}")
  private String     puntoOrigen;

  @Size(min = 0, max = 100, message = "{transportebienes.puntoDestino.longitud}")
  private String     puntoDestino;

  /**
   * The limits 14 and 2 are passed to the project's Decimal constraint, whose validator decides
   * how they apply.
   */
  @Decimal(precision = 14, scale = 2, message = "{transportebienes.valorReferencialPreliminar.decimal}")
  private BigDecimal valorReferencialPreliminar;

  public TransporteBienes() {
  }

  public String getNumeroMTC() {
    return numeroMTC;
  }

  public void setNumeroMTC(String numeroMTC) {
    this.numeroMTC = numeroMTC;
  }

  public String getConfiguracionVehicular() {
    return configuracionVehicular;
  }

  public void setConfiguracionVehicular(String configuracionVehicular) {
    this.configuracionVehicular = configuracionVehicular;
  }

  public String getPuntoOrigen() {
    return puntoOrigen;
  }

  public void setPuntoOrigen(String puntoOrigen) {
    this.puntoOrigen = puntoOrigen;
  }

  public String getPuntoDestino() {
    return puntoDestino;
  }

  public void setPuntoDestino(String puntoDestino) {
    this.puntoDestino = puntoDestino;
  }

  public BigDecimal getValorReferencialPreliminar() {
    return valorReferencialPreliminar;
  }

  public void setValorReferencialPreliminar(BigDecimal valorReferencialPreliminar) {
    this.valorReferencialPreliminar = valorReferencialPreliminar;
  }

  @Override
  public String toString() {
    // String fields are quoted and the BigDecimal is not. A null field prints as null, and a
    // BigDecimal built from "1E+3" prints in that exponent form because its own toString is used.
    return new StringBuilder().append("TransporteBienes{numeroMTC='").append(numeroMTC)
        .append('\'').append(", configuracionVehicular='").append(configuracionVehicular)
        .append('\'').append(", puntoOrigen='").append(puntoOrigen).append('\'')
        .append(", puntoDestino='").append(puntoDestino).append('\'')
        .append(", valorReferencialPreliminar=").append(valorReferencialPreliminar).append('}')
        .toString();
  }

}
