package pe.net.jalrebex.efacturacion.epos.commons.domain.comprobante.solicitud_21;

import com.fasterxml.jackson.databind.annotation.JsonDeserialize;
import com.fasterxml.jackson.databind.annotation.JsonSerialize;

import java.math.BigDecimal;
import java.util.Date;

import javax.validation.constraints.Size;

import pe.net.jalrebex.efacturacion.epos.commons.domain.validation.jsr303.Decimal;
import pe.net.jalrebex.efacturacion.epos.commons.domain.validation.jsr303.TipoDocumentoTributarioValido;
import pe.net.jalrebex.efacturacion.epos.commons.utils.CustomDateDeserializer;
import pe.net.jalrebex.efacturacion.epos.commons.utils.CustomDateSerializer;

/**
 * Prepago. Se informa la información relacionada con el prepago. Un
 * {@link MontoTotal#getMontoTotalPrepago()} mayor a cero indica que hay un prepago.
 *
 */
public class Prepago {

  /**
   * Tipo del Documento
   * <p>
   * nativa: <i>PrepaidPayment/AdditionalDocumentReference/cbc:DocumentTypeCode</i>
   */
  @TipoDocumentoTributarioValido(message = "{prepago.tipoDocumento.propiedad}")
  private String codigoTipoDocumento;

  /**
   * Serie y número del Documento. <br>
   * nativa: <i>PrepaidPayment/AdditionalDocumentReference/cbc:ID</i>
   */
  @Size(max = 20, message = "{prepago.serieNumero.longitud}")
  private String serieNumero;

  /**
   * Descripcion del DocumentoId <br>
   * nativa: <i>PrepaidPayment/AdditionalDocumentReference/cbc:DocumentType</i>
   */
  @Size(min = 1, max = 300, message = "{prepago.descripcion.longitud}")
  private String descripcion;

  /**
   * Importe Pagado. <br>
   * nativa: <i>PrepaidPayment/PaidAmount</i>
   * <p>
   * 14.2
   */
  @Decimal(precision = 14, scale = 2, message = "{prepago.montoPrepago.decimal}")
  private BigDecimal montoPrepago;

  /**
   * Valor del anticipo. Es el importe que no incluye IGV de {@link #montoPrepago}. <br>
   * nativa: <i>PrepaidPayment/InstructionID</i>
   * <p>
   * 14.2
   */
  @Decimal(precision = 14, scale = 2, message = "{prepago.valorPrepago.decimal}")
  private BigDecimal valorPrepago;

  /**
   * Fecha de Recepcion del Pago. <br>
   * nativa: <i>PrepaidPayment/ReceptionDate (formato AAAA-MM-DD)</i>
   */
  @JsonSerialize(using = CustomDateSerializer.class)
  @JsonDeserialize(using = CustomDateDeserializer.class)
  private Date fechaRecepcion;

  /**
   * Fecha de pago del prepago (yyyy-MM-dd). <br>
   * nativa: <i>PrepaidPayment/PaidDate</i>
   */
  @JsonSerialize(using = CustomDateSerializer.class)
  @JsonDeserialize(using = CustomDateDeserializer.class)
  private Date fechaPago;

  /**
   * Hora de pago de prepago (hh:mm:ss-t). <br>
   *
   * Nótese que la I/O de este dato deberá serializar a ISO con el dataType xs:time, es decir:
   * hh:mm:ss-t
   * <p>
   * nativa: <i>PrepaidPayment/PaidTime</i>
   */
  @Size(min = 8, max = 20, message = "{prepago.horaPago.longitud}")
  private String horaPago;

  /**
   * Precio de Venta Real del Bien pagado. <br>
   * nativa: <i>PrepaidPayment/TravelService/RealVenderPrice</i>
   * <p>
   * 14.2
   */
  @Decimal(precision = 14, scale = 2, message = "{prepago.precioReal.decimal}")
  private BigDecimal precioReal;

  public String getCodigoTipoDocumento() {
    return codigoTipoDocumento;
  }

  public void setCodigoTipoDocumento(String codigoTipoDocumento) {
    this.codigoTipoDocumento = codigoTipoDocumento;
  }

  /**
   * serieNumero has only a maximum of 20 characters, so an empty string passes. descripcion needs
   * at least 1 character when it is set.
   */
  public String getSerieNumero() {
    return serieNumero;
  }

  public void setSerieNumero(String serieNumero) {
    this.serieNumero = serieNumero;
  }

  public String getDescripcion() {
    return descripcion;
  }

  public void setDescripcion(String descripcion) {
    this.descripcion = descripcion;
  }

  public BigDecimal getMontoPrepago() {
    return montoPrepago;
  }

  public void setMontoPrepago(BigDecimal montoPrepago) {
    this.montoPrepago = montoPrepago;
  }

  /**
   * valorPrepago is described as montoPrepago without IGV. This class neither computes nor checks
   * that relation, so callers must keep the two consistent.
   */
  public BigDecimal getValorPrepago() {
    return valorPrepago;
  }

  public void setValorPrepago(BigDecimal valorPrepago) {
    this.valorPrepago = valorPrepago;
  }

  public Date getFechaRecepcion() {
    return fechaRecepcion;
  }

  public void setFechaRecepcion(Date fechaRecepcion) {
    this.fechaRecepcion = fechaRecepcion;
  }

  /**
   * Dates are shared references: the setters store the caller's Date without copying, so later
   * changes to it show up here.
   */
  public Date getFechaPago() {
    return fechaPago;
  }

  public void setFechaPago(Date fechaPago) {
    this.fechaPago = fechaPago;
  }

  /**
   * horaPago is kept as text, not a Date. "10:15:30" is exactly 8 characters, the shortest
   * accepted. The 20-character limit leaves room for an offset, e.g. "10:15:30-05:00" is 14.
   */
  public String getHoraPago() {
    return horaPago;
  }

  public void setHoraPago(String horaPago) {
    this.horaPago = horaPago;
  }

  public BigDecimal getPrecioReal() {
    return precioReal;
  }

  public void setPrecioReal(BigDecimal precioReal) {
    this.precioReal = precioReal;
  }

  /**
   * Dates print via Date.toString in the JVM default time zone, not in the format
   * CustomDateSerializer writes.
   */
  @Override
  public String toString() {
    final StringBuilder sb = new StringBuilder("Prepago{");
    sb.append("codigoTipoDocumento='").append(codigoTipoDocumento).append('\'');
    sb.append(", serieNumero='").append(serieNumero).append('\'');
    sb.append(", descripcion='").append(descripcion).append('\'');
    sb.append(", montoPrepago=").append(montoPrepago);
    sb.append(", valorPrepago=").append(valorPrepago);
    sb.append(", fechaRecepcion=").append(fechaRecepcion);
    sb.append(", fechaPago=").append(fechaPago);
    sb.append(", horaPago='").append(horaPago).append('\'');
    sb.append(", precioReal=").append(precioReal);
    sb.append('}');
    return sb.toString();
  }
}
