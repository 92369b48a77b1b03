/*
 * Carries the data of one transport leg: a sequence number, a transport-mode code, the start date,
 * the carrier's document type, number and name, and the vehicle plate. Every field is checked by
 * Bean Validation annotations whose messages are resource-bundle keys in braces, resolved when a
 * violation is reported. The setters accept any value, so the limits below take effect only when a
 * Validator is run on the object. Jackson maps the fields through the getter and setter pairs, and
 * the date passes through the custom serializer and deserializer classes.
 */
package pe.net.jalrebex.efacturacion.epos.commons.domain.comprobante.guiaremision;

import com.fasterxml.jackson.databind.annotation.JsonDeserialize;
import com.fasterxml.jackson.databind.annotation.JsonSerialize;

import java.io.Serializable;
import java.util.Date;

import javax.validation.constraints.Digits;
import javax.validation.constraints.NotNull;
import javax.validation.constraints.Pattern;
import javax.validation.constraints.Size;

import pe.net.jalrebex.efacturacion.epos.commons.domain.validation.jsr303.TipoDocumentoIdentidadValido;
import pe.net.jalrebex.efacturacion.epos.commons.utils.CustomDateDeserializer;
import pe.net.jalrebex.efacturacion.epos.commons.utils.CustomDateSerializer;

public class DatosDelTramo implements Serializable {

	private static final long serialVersionUID = 667899L;

	@NotNull(message = "{datosDelTramo.correlativo.vacio}")
	@Digits(integer = 5, fraction = 0, message = "{datosDelTramo.correlativo.digitos}")
	private int correlativo;
	
	/**
	 * Limited to one integer digit, so 0 to 9 pass and 10 fails.
	 */
	@NotNull(message = "{datosDelTramo.tipoMedioTransporte.vacio}")
	@Digits(integer = 1, fraction = 0, message = "{datosDelTramo.tipoMedioTransporte.digitos}")
	private int tipoMedioTransporte;
	
	@JsonSerialize(using = CustomDateSerializer.class)
	@JsonDeserialize(using = CustomDateDeserializer.class)
	@NotNull(message = "{datosDelTramo.fechaEmision.vacio}")
	private Date fechaInicioTraslado;
	
	@NotNull(message = "{datosDelTramo.numeroDocIdentidadTransportista.vacio}")
	@Pattern(regexp = "[0-9]{11}", message = "{datosDelTramo.numeroDocIdentidadTransportista.propiedad}")
	private String numeroDocIdentidadTransportista;

	@NotNull(message = "{datosDelTramo.tipoDocIdentidadTransportista.vacio}")
	@TipoDocumentoIdentidadValido(message = "{datosDelTramo.tipoDocIdentidadTransportista.propiedad}")
	private String tipoDocIdentidadTransportista;
	
	@NotNull(message = "{datosDelTramo.nombreTransportista.vacio}")
	@Size(min = 1, max = 50, message = "{datosDelTramo.nombreTransportista.longitud}")
	private String nombreTransportista;
	
	@NotNull(message = "{datosDelTramo.placaDelVehiculo.vacio}")
	@Size(min = 1, max = 50, message = "{datosDelTramo.placaDelVehiculo.longitud}")
	private String placaDelVehiculo;

	public int getCorrelativo() {
		return correlativo;
	}

	public void setCorrelativo(int correlativo) {
		this.correlativo = correlativo;
	}

	public int getTipoMedioTransporte() {
		return tipoMedioTransporte;
	}

	public void setTipoMedioTransporte(int tipoMedioTransporte) {
		this.tipoMedioTransporte = tipoMedioTransporte;
	}

	public Date getFechaInicioTraslado() {
		return fechaInicioTraslado;
	}

	public void setFechaInicioTraslado(Date fechaInicioTraslado) {
		this.fechaInicioTraslado = fechaInicioTraslado;
	}

	public String getNumeroDocIdentidadTransportista() {
		return numeroDocIdentidadTransportista;
	}

	public void setNumeroDocIdentidadTransportista(String numeroDocIdentidadTransportista) {
		this.numeroDocIdentidadTransportista = numeroDocIdentidadTransportista;
	}

	public String getTipoDocIdentidadTransportista() {
		return tipoDocIdentidadTransportista;
	}

	public void setTipoDocIdentidadTransportista(String tipoDocIdentidadTransportista) {
		this.tipoDocIdentidadTransportista = tipoDocIdentidadTransportista;
	}

	public String getNombreTransportista() {
		return nombreTransportista;
	}

	public void setNombreTransportista(String nombreTransportista) {
		this.nombreTransportista = nombreTransportista;
	}

	public String getPlacaDelVehiculo() {
		return placaDelVehiculo;
	}

	public void setPlacaDelVehiculo(String placaDelVehiculo) {
		this.placaDelVehiculo = placaDelVehiculo;
	}
	
}
