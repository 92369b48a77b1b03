/*
 * Holds issuer data and declares Bean Validation rules on it. Only numDocumentoIdentidad and
 * razonSocial are required; the other four fields are optional and limited only by length. Each
 * message is a key in braces, which the validator resolves from the validation message bundle.
 */
package pe.net.jalrebex.efacturacion.epos.commons.domain.comprobante.perception;

import javax.validation.constraints.NotNull;
import javax.validation.constraints.Pattern;
import javax.validation.constraints.Size;

public class EmisorPercepcion {
	/**
	 * Must be non-null and, as a whole string, exactly eleven digits. For example "12345678901"
	 * passes, but "1234567890" (ten digits) or "1234567890-1" fails.
	 */
	@NotNull(message = "{emisor.numDocumentoIdentidad.vacio}")
	@Pattern(regexp = "[0-9]{11}", message = "{emisor.numDocumentoIdentidad.propiedad}")
	private String numDocumentoIdentidad;

	/**
	 * Required and 1 to 100 characters, so an empty string is rejected even though it is not null.
	 */
	@NotNull(message = "{emisor.razonSocial.vacio}")
	@Size(min = 1, max = 100, message = "{emisor.razonSocial.longitud}")
	private String razonSocial;

	@Size(min = 0, max = 100, message = "{emisor.nombreComercial.longitud}")
	private String nombreComercial;

	@Size(min = 0, max = 20, message = "{emisor.telefono.longitud}")
	private String telefono;

	@Size(min = 0, max = 50, message = "{emisor.correoContacto.longitud}")
	private String correoContacto;

	@Size(min = 0, max = 300, message = "{emisor.sitioWeb.longitud}")
	private String sitioWeb;

	public String getCorreoContacto() {
		return correoContacto;
	}

	public void setCorreoContacto(String correoContacto) {
		this.correoContacto = correoContacto;
	}

	public String getNumDocumentoIdentidad() {
		return numDocumentoIdentidad;
	}

	public void setNumDocumentoIdentidad(String numDocumentoIdentidad) {
		this.numDocumentoIdentidad = numDocumentoIdentidad;
	}

	public String getRazonSocial() {
		return razonSocial;
	}

	public void setRazonSocial(String razonSocial) {
		this.razonSocial = razonSocial;
	}

	public String getNombreComercial() {
		return nombreComercial;
	}

	public void setNombreComercial(String nombreComercial) {
		this.nombreComercial = nombreComercial;
	}

	public String getTelefono() {
		return telefono;
	}

	public void setTelefono(String telefono) {
		this.telefono = telefono;
	}

	public String getSitioWeb() {
		return sitioWeb;
	}

	public void setSitioWeb(String sitioWeb) {
		this.sitioWeb = sitioWeb;
	}
}
