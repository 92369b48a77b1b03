/*
 * Describes a recipient by identity-document number, document type and trade name, with Bean
 * Validation constraints on each field. The object is checked in cascade when a containing
 * DetallesDatoDestinatario is validated, because that holder marks its field @Valid.
 */
package pe.net.jalrebex.efacturacion.epos.commons.domain.comprobante.guiaremision;

import java.io.Serializable;

import javax.validation.constraints.NotNull;
import javax.validation.constraints.Pattern;
import javax.validation.constraints.Size;

import pe.net.jalrebex.efacturacion.epos.commons.domain.validation.jsr303.TipoDocumentoIdentidadValido;

public class DatosDestinatario implements Serializable {

	private static final long serialVersionUID = 667899L;
	
	@NotNull(message = "{datosdestinatario.numeroDocumentoIdentidad.vacio}")
	@Pattern(regexp = "[0-9]{11}", message = "{datosdestinatario.numeroDocumentoIdentidad.propiedad}")
	private String numeroDocumentoIdentidad;
	
	@NotNull(message = "{datosdestinatario.tipoDocumentoIdentidad.vacio}")
	@TipoDocumentoIdentidadValido(message = "{datosdestinatario.tipoDocumentoIdentidad.propiedad}")
	private String tipoDocumentoIdentidad;
	
	/**
	 * Length 1 to 100 characters; an empty string fails.
	 */
	@NotNull(message = "{datosdestinatario.nombreComercial.vacio}")
	@Size(min = 1, max = 100, message = "{datosdestinatario.nombreComercial.longitud}")
	private String nombreComercial;

	public String getNumeroDocumentoIdentidad() {
		return numeroDocumentoIdentidad;
	}

	public void setNumeroDocumentoIdentidad(String numeroDocumentoIdentidad) {
		this.numeroDocumentoIdentidad = numeroDocumentoIdentidad;
	}

	public String getTipoDocumentoIdentidad() {
		return tipoDocumentoIdentidad;
	}

	public void setTipoDocumentoIdentidad(String tipoDocumentoIdentidad) {
		this.tipoDocumentoIdentidad = tipoDocumentoIdentidad;
	}

	public String getNombreComercial() {
		return nombreComercial;
	}

	public void setNombreComercial(String nombreComercial) {
		this.nombreComercial = nombreComercial;
	}
	
}
