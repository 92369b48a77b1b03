/*
 * Builds the identity of a request from its file name and lets the field constraints judge each
 * part. createFromFilename splits the name on underscores into type, taxpayer number, document
 * type, an optional identifier, a date and a time. A wrong part count returns null. A bad date
 * only leaves fechaGeneracion null, for the @NotNull check to report.
 */
package pe.net.jalrebex.efacturacion.epos.commons.domain.comprobante.solicitud_21;

import java.text.ParseException;
import java.text.SimpleDateFormat;
import java.util.Date;

import javax.validation.constraints.NotNull;
import javax.validation.constraints.Pattern;

public class SolicitudID {

  @NotNull
  @Pattern(regexp = "RQ", message = "Se espera un tipo de archivo con valor 'RQ'")
  private String tipoArchivo;

  @NotNull
  @Pattern(regexp = "[0-9]{11}", message = "Se espera un RUC de 11 dígitos")
  private String ruc;

  /**
   * Requires one or more zeros followed by one non-zero digit. So 01 and 001 pass, while 10 fails.
   */
  @NotNull
  @Pattern(regexp = "[0]+[1-9]", message = "Se espera un tipo de comprobante válido")
  private String tipoComprobante;

  /**
   * Null is allowed. A value must start with F, B or a digit, followed by three word characters, a
   * hyphen and 1 to 8 digits, as in F001-123.
   */
  @Pattern(regexp = "(F|B|0|1|2|3|4|5|6|7|8|9)\\w{3}-\\d{1,8}",
      message = "Se espera una serie y/o correlativo válido")
  private String identificador;

  @NotNull(message = "La fecha de generacion del RQ no tiene un formato adecuado")
  private Date fechaGeneracion;

  public static SolicitudID createFromFilename(String filename) {
    String[] values = filename.split("_");

    // Five parts mean there is no identifier, and six mean one sits at index 3. So disc points at
    // the date part (index 3 or 4), and the time part follows it.
    if (values.length != 5 && values.length != 6) {
      return null;
    }

    SolicitudID rq = new SolicitudID();
    rq.setTipoArchivo(values[0]);
    rq.setRuc(values[1]);
    rq.setTipoComprobante(values[2]);
    int disc = values.length == 5 ? 3 : 4;

    // Fecha u hora demasiado largas se descartan para que la fecha quede sin valor
    if (values[disc].length() > 8) {
      values[disc] = "";
    }

    if (values[disc + 1].length() > 6) {
      values[disc + 1] = "";
    }

    String datetime = values[disc] + " " + values[disc + 1];
    // SimpleDateFormat is lenient by default, so out-of-range values roll over instead of failing.
    // A blanked date or time part leaves text that cannot be parsed, which yields null.
    SimpleDateFormat sdf = new SimpleDateFormat("yyyyMMdd HHmmss");
    try {
      rq.setFechaGeneracion(sdf.parse(datetime));
    } catch (ParseException e) {
      rq.setFechaGeneracion(null);
    }

    if (values.length == 6) {
      rq.setIdentificador(values[3]);
    }
    return rq;
  }

  public String getTipoArchivo() {
    return tipoArchivo;
  }

  public void setTipoArchivo(String tipoArchivo) {
    this.tipoArchivo = tipoArchivo;
  }

  public String getRuc() {
    return ruc;
  }

  public void setRuc(String ruc) {
    this.ruc = ruc;
  }

  public String getTipoComprobante() {
    return tipoComprobante;
  }

  public void setTipoComprobante(String tipoComprobante) {
    this.tipoComprobante = tipoComprobante;
  }

  public String getIdentificador() {
    return identificador;
  }

  public void setIdentificador(String identificador) {
    this.identificador = identificador;
  }

  public Date getFechaGeneracion() {
    return fechaGeneracion;
  }

  public void setFechaGeneracion(Date fechaGeneracion) {
    this.fechaGeneracion = fechaGeneracion;
  }

  @Override
  public String toString() {
    final StringBuilder sb = new StringBuilder("SolicitudID{");
    sb.append("tipoArchivo='").append(tipoArchivo).append('\'');
    sb.append(", ruc='").append(ruc).append('\'');
    sb.append(", tipoComprobante='").append(tipoComprobante).append('\'');
    sb.append(", identificador='").append(identificador).append('\'');
    sb.append(", fechaGeneracion=").append(fechaGeneracion);
    sb.append('}');
    return sb.toString();
  }
}
