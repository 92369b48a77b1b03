/*
 * Parses the parts of a request file name into typed fields and validates them with Bean
 * Validation. createFromFilename splits the name on "_" and accepts only 5 or 6 segments. It
 * copies the type, RUC and document type, and parses the last two segments as the generation date
 * and time. With 6 segments it also stores the fourth as the series-number identifier. The factory
 * checks no format itself; any bad value stays in its field until the annotations are validated.
 */
package pe.net.jalrebex.efacturacion.epos.commons.domain.comprobante.solicitud;

import java.text.ParseException;
import java.text.SimpleDateFormat;
import java.util.Date;

import javax.validation.constraints.NotNull;
import javax.validation.constraints.Pattern;

/**
 * Datos extraidos del nombre de un archivo RQ:
 * "RQ_{RUC}_{Tipo_Comp}[_{Identificador}]_{yyyyMMdd}_{HHmmss}"
 */
public class SolicitudID {

	@NotNull
	@Pattern(regexp = "RQ", message = "Se espera un tipo de archivo con valor 'RQ'")
	private String tipoArchivo;

	@NotNull
	@Pattern(regexp = "[0-9]{11}", message = "Se espera un RUC de 11 dígitos")
	private String ruc;

	/**
	 * One or more zeros followed by one digit from 1 to 9, so "01" and "007" pass while "10"
	 * fails.
	 */
	@NotNull
	@Pattern(regexp = "[0]+[1-9]", message = "Se espera un tipo de comprobante válido")
	private String tipoComprobante;

	/**
	 * A first character of F, B or a digit, three word characters, a hyphen and 1 to 8 digits, as
	 * in "F001-123". Null passes, which covers five-segment names that have no identifier.
	 */
	@Pattern(regexp = "(F|B|0|1|2|3|4|5|6|7|8|9)\\w{3}-\\d{1,8}",
			message = "Se espera una serie y/o correlativo válido")
	private String identificador;

	/**
	 * This is how an unparseable date and time segment is reported, since the factory stores null
	 * instead of throwing.
	 */
	@NotNull(message = "La fecha de generacion del RQ no tiene un formato adecuado")
	private Date fechaGeneracion;

	/**
	 * Returns null when the name does not have 5 or 6 "_" segments. A null filename throws
	 * NullPointerException from split.
	 */
	public static SolicitudID createFromFilename(String filename) {
		final String[] values = filename.split("_");
		if (values.length != 5 && values.length != 6) {
			return null;
		}

		final SolicitudID rq = new SolicitudID();
		rq.setTipoArchivo(values[0]);
		rq.setRuc(values[1]);
		rq.setTipoComprobante(values[2]);

		/*
		 * Con 6 segmentos el identificador ocupa la cuarta posicion y desplaza la fecha y la
		 * hora una posicion.
		 */
		final int disc = (values.length == 5) ? 3 : 4;
		// A date segment over 8 characters or a time segment over 6 is blanked, so the parse below
		// fails. For example, a time segment still carrying a file suffix exceeds 6 characters,
		// which leaves fechaGeneracion null.
		if (values[disc].length() > 8) {
			values[disc] = "";
		}
		if (values[disc + 1].length() > 6) {
			values[disc + 1] = "";
		}
		final String datetime = (values[disc] + " " + values[disc + 1]);

		// A new formatter is created on each call because SimpleDateFormat is not thread-safe. It
		// parses in the default time zone and locale.
		final SimpleDateFormat sdf = new SimpleDateFormat("yyyyMMdd HHmmss");
		try {
			rq.setFechaGeneracion(sdf.parse(datetime));
		} catch (final ParseException e) {
			rq.setFechaGeneracion(null);
		}

		/*
		 * agregamos el identificador (serie+correlativo) si el nombre del archivo RQ contiene 6
		 * segmentos.
		 */
		if (values.length == 6) {
			// With 5 segments the identifier is left null.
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
