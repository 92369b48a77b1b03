/*
 * Builds and carries the header of a response for one comprobante. It holds the issuer's identity,
 * the comprobante's type, series, number, internal ids, currency and issue date, plus a signature
 * state with its description and timestamp, a hash and a barcode string. Three static factories
 * fill it: create and create21 copy data from the two request models and mark the signature as
 * generated, while createAsInvalid fills in placeholders and marks it as not generated. No factory
 * sets codigoHash or codigoBarras, so callers have to set them afterwards through their setters.
 */
package pe.net.jalrebex.efacturacion.epos.commons.domain.comprobante.respuesta;

import com.fasterxml.jackson.databind.annotation.JsonDeserialize;
import com.fasterxml.jackson.databind.annotation.JsonSerialize;

import java.util.Date;

import pe.net.jalrebex.efacturacion.epos.commons.domain.comprobante.solicitud.Cabecera;
import pe.net.jalrebex.efacturacion.epos.commons.domain.comprobante.solicitud.Emisor;
import pe.net.jalrebex.efacturacion.epos.commons.utils.CustomDateDeserializer;
import pe.net.jalrebex.efacturacion.epos.commons.utils.CustomDateSerializer;
import pe.net.jalrebex.efacturacion.epos.commons.utils.CustomDatetimeDeserializer;
import pe.net.jalrebex.efacturacion.epos.commons.utils.CustomDatetimeSerializer;

public class RespuestaCabecera {
	/**
	 * Taken from the issuer's getPosicion in both copying factories, and set to 0 by
	 * createAsInvalid.
	 */
	private Integer posicion;
	private String tipoDocumentoIdentidad;
	private String numeroDocumentoIdentidad;
	private String razonSocialEmisor;
	private String tipoComprobante;
	private String serieComprobante;
	private Integer numeroComprobante;
	private Integer idInternoComprobante;
	private String numeroInternoComprobante;
	private String codigoMonedaComprobante;

	/**
	 * The issue date is converted by the Custom Date pair, while fechaEstadoFirma uses the Custom
	 * Datetime pair. The two dates therefore go through different converters when written to or
	 * read from JSON.
	 */
	@JsonSerialize(using = CustomDateSerializer.class)
	@JsonDeserialize(using = CustomDateDeserializer.class)
	private Date fechaEmisionComprobante;

	private Integer estadoFirma;
	private String descripcionEstadoFirma;

	@JsonSerialize(using = CustomDatetimeSerializer.class)
	@JsonDeserialize(using = CustomDatetimeDeserializer.class)
	private Date fechaEstadoFirma;

	/**
	 * No factory fills this field, so it stays null until setCodigoHash is called; codigoBarras
	 * below behaves the same way.
	 */
	private String codigoHash;

	private String codigoBarras;

	/**
	 * Copies the position, identity document type and number, and business name from emisor. It
	 * then copies the type, series, number, internal identifier, internal number, currency and
	 * issue date from cabecera, and marks the signature as generated. Both arguments are
	 * dereferenced without checks, so passing null for either throws NullPointerException. Each
	 * value is whatever the corresponding getter returns, so a null getter result becomes a null
	 * field here.
	 */
	public static RespuestaCabecera create(Emisor emisor, Cabecera cabecera) {
		RespuestaCabecera rpta = new RespuestaCabecera();

		rpta.setPosicion(emisor.getPosicion());
		rpta.setTipoDocumentoIdentidad(emisor.getTipoDocumentoIdentidad());
		rpta.setNumeroDocumentoIdentidad(emisor.getNumeroDocumentoIdentidad());
		rpta.setRazonSocialEmisor(emisor.getRazonSocial());

		rpta.setTipoComprobante(cabecera.getTipoComprobante());
		rpta.setSerieComprobante(cabecera.getSerie());
		rpta.setNumeroComprobante(cabecera.getNumero());
		rpta.setIdInternoComprobante(cabecera.getIdentificadorInternoComprobante());
		rpta.setNumeroInternoComprobante(cabecera.getNumeroInternoComprobante());
		rpta.setCodigoMonedaComprobante(cabecera.getCodigoMoneda());
		rpta.setFechaEmisionComprobante(cabecera.getFechaEmision());

		// State 1 with "Firma generada" marks the generated case. createAsInvalid sets 0 with
		// "Firma no generada", so estadoFirma alone tells the two kinds of header apart.
		rpta.setEstadoFirma(1);
		rpta.setDescripcionEstadoFirma("Firma generada");
		// The signature timestamp is the moment this factory runs, read from the system clock.
		rpta.setFechaEstadoFirma(new Date(System.currentTimeMillis()));

		return rpta;
	}

	/**
	 * Same field mapping and signature marking as create, but it takes the Emisor and Cabecera
	 * types from the solicitud_21 package. A change to one mapping has to be repeated in the
	 * other, or the two request models will produce different headers.
	 */
	public static RespuestaCabecera create21(pe.net.jalrebex.efacturacion.epos.commons.domain.comprobante.solicitud_21.Emisor emisor, pe.net.jalrebex.efacturacion.epos.commons.domain.comprobante.solicitud_21.Cabecera cabecera) {
		RespuestaCabecera rpta = new RespuestaCabecera();

		rpta.setPosicion(emisor.getPosicion());
		rpta.setTipoDocumentoIdentidad(emisor.getTipoDocumentoIdentidad());
		rpta.setNumeroDocumentoIdentidad(emisor.getNumeroDocumentoIdentidad());
		rpta.setRazonSocialEmisor(emisor.getRazonSocial());

		rpta.setTipoComprobante(cabecera.getTipoComprobante());
		rpta.setSerieComprobante(cabecera.getSerie());
		rpta.setNumeroComprobante(cabecera.getNumero());
		rpta.setIdInternoComprobante(cabecera.getIdentificadorInternoComprobante());
		rpta.setNumeroInternoComprobante(cabecera.getNumeroInternoComprobante());
		rpta.setCodigoMonedaComprobante(cabecera.getCodigoMoneda());
		rpta.setFechaEmisionComprobante(cabecera.getFechaEmision());

		rpta.setEstadoFirma(1);
		rpta.setDescripcionEstadoFirma("Firma generada");
		rpta.setFechaEstadoFirma(new Date(System.currentTimeMillis()));

		return rpta;
	}

	/**
	 * Builds a header whose signature state is "not generated". Each identity and comprobante
	 * field gets the placeholder "0" or 0, estadoFirma is 0, and both dates are set to the current
	 * time. numeroInternoComprobante, codigoHash and codigoBarras are left null, unlike the other
	 * string fields.
	 */
	public static RespuestaCabecera createAsInvalid() {
		RespuestaCabecera rpta = new RespuestaCabecera();

		rpta.setPosicion(0);
		rpta.setTipoDocumentoIdentidad("0");
		rpta.setNumeroDocumentoIdentidad("0");
		rpta.setRazonSocialEmisor("0");
		rpta.setTipoComprobante("0");
		rpta.setSerieComprobante("0");
		rpta.setNumeroComprobante(0);
		rpta.setIdInternoComprobante(0);
		rpta.setCodigoMonedaComprobante("0");
		rpta.setEstadoFirma(0);
		rpta.setDescripcionEstadoFirma("Firma no generada");
		rpta.setFechaEstadoFirma(new Date(System.currentTimeMillis()));
		// The issue date is also set to now, because this factory has no argument to take one
		// from; this leaves the header with no null dates.
		rpta.setFechaEmisionComprobante(new Date(System.currentTimeMillis()));

		return rpta;
	}

	public Integer getPosicion() {
		return posicion;
	}

	public void setPosicion(Integer posicion) {
		this.posicion = posicion;
	}

	public String getTipoDocumentoIdentidad() {
		return tipoDocumentoIdentidad;
	}

	public void setTipoDocumentoIdentidad(String tipoDocumentoIdentidad) {
		this.tipoDocumentoIdentidad = tipoDocumentoIdentidad;
	}

	public String getNumeroDocumentoIdentidad() {
		return numeroDocumentoIdentidad;
	}

	public void setNumeroDocumentoIdentidad(String numeroDocumentoIdentidad) {
		this.numeroDocumentoIdentidad = numeroDocumentoIdentidad;
	}

	public String getRazonSocialEmisor() {
		return razonSocialEmisor;
	}

	public void setRazonSocialEmisor(String razonSocialEmisor) {
		this.razonSocialEmisor = razonSocialEmisor;
	}

	public String getTipoComprobante() {
		return tipoComprobante;
	}

	public void setTipoComprobante(String tipoComprobante) {
		this.tipoComprobante = tipoComprobante;
	}

	public String getSerieComprobante() {
		return serieComprobante;
	}

	public void setSerieComprobante(String serieComprobante) {
		this.serieComprobante = serieComprobante;
	}

	public Integer getNumeroComprobante() {
		return numeroComprobante;
	}

	public void setNumeroComprobante(Integer numeroComprobante) {
		this.numeroComprobante = numeroComprobante;
	}

	public Integer getIdInternoComprobante() {
		return idInternoComprobante;
	}

	public void setIdInternoComprobante(Integer idInternoComprobante) {
		this.idInternoComprobante = idInternoComprobante;
	}

	public String getNumeroInternoComprobante() {
		return numeroInternoComprobante;
	}

	public void setNumeroInternoComprobante(String numeroInternoComprobante) {
		this.numeroInternoComprobante = numeroInternoComprobante;
	}

	public String getCodigoMonedaComprobante() {
		return codigoMonedaComprobante;
	}

	public void setCodigoMonedaComprobante(String codigoMonedaComprobante) {
		this.codigoMonedaComprobante = codigoMonedaComprobante;
	}

	public Date getFechaEmisionComprobante() {
		return fechaEmisionComprobante;
	}

	public void setFechaEmisionComprobante(Date fechaEmisionComprobante) {
		this.fechaEmisionComprobante = fechaEmisionComprobante;
	}

	public Integer getEstadoFirma() {
		return estadoFirma;
	}

	public void setEstadoFirma(Integer estadoFirma) {
		this.estadoFirma = estadoFirma;
	}

	public String getDescripcionEstadoFirma() {
		return descripcionEstadoFirma;
	}

	public void setDescripcionEstadoFirma(String descripcionEstadoFirma) {
		this.descripcionEstadoFirma = descripcionEstadoFirma;
	}

	public Date getFechaEstadoFirma() {
		return fechaEstadoFirma;
	}

	public void setFechaEstadoFirma(Date fechaEstadoFirma) {
		this.fechaEstadoFirma = fechaEstadoFirma;
	}

	public String getCodigoHash() {
		return codigoHash;
	}

	public void setCodigoHash(String codigoHash) {
		this.codigoHash = codigoHash;
	}

	public String getCodigoBarras() {
		return codigoBarras;
	}

	public void setCodigoBarras(String codigoBarras) {
		this.codigoBarras = codigoBarras;
	}

	/**
	 * Prints every field in declaration order. String fields are wrapped in single quotes, numbers
	 * and dates are not, and a null field prints as null (or as 'null' for a string).
	 */
	@Override
	public String toString() {
		final StringBuilder sb = new StringBuilder("RespuestaCabecera{");
		sb.append("posicion=").append(posicion);
		sb.append(", tipoDocumentoIdentidad='").append(tipoDocumentoIdentidad).append('\'');
		sb.append(", numeroDocumentoIdentidad='").append(numeroDocumentoIdentidad).append('\'');
		sb.append(", razonSocialEmisor='").append(razonSocialEmisor).append('\'');
		sb.append(", tipoComprobante='").append(tipoComprobante).append('\'');
		sb.append(", serieComprobante='").append(serieComprobante).append('\'');
		sb.append(", numeroComprobante=").append(numeroComprobante);
		sb.append(", idInternoComprobante=").append(idInternoComprobante);
		sb.append(", numeroInternoComprobante='").append(numeroInternoComprobante).append('\'');
		sb.append(", codigoMonedaComprobante='").append(codigoMonedaComprobante).append('\'');
		sb.append(", fechaEmisionComprobante=").append(fechaEmisionComprobante);
		sb.append(", estadoFirma=").append(estadoFirma);
		sb.append(", descripcionEstadoFirma='").append(descripcionEstadoFirma).append('\'');
		sb.append(", fechaEstadoFirma=").append(fechaEstadoFirma);
		sb.append(", codigoHash='").append(codigoHash).append('\'');
		sb.append(", codigoBarras='").append(codigoBarras).append('\'');
		sb.append('}');
		return sb.toString();
	}
}
