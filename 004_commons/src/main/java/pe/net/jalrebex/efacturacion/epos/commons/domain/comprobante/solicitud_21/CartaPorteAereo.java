/*
 * Holds an origin and a destination, each as a ubigeo code plus an address. All four fields are
 * optional under the standard constraints, and the project's UbicacionGeograficaValido constraint
 * checks the two codes.
 */
package pe.net.jalrebex.efacturacion.epos.commons.domain.comprobante.solicitud_21;

import javax.validation.constraints.Size;

import pe.net.jalrebex.efacturacion.epos.commons.domain.validation.jsr303.UbicacionGeograficaValido;

public class CartaPorteAereo {

	/**
	 * The origin and destination codes share the same validator and differ only in their message
	 * keys.
	 */
	@UbicacionGeograficaValido(message = "{cartaPorteAereo.codigoUbigeoOrigen.propiedad}")
	private String codigoUbigeoOrigen;

	/**
	 * When present, an address must be 3 to 200 characters, so shorter strings such as "AB" or ""
	 * fail. direccionDestino follows the same rule.
	 */
	@Size(min = 3, max = 200, message = "{cartaPorteAereo.direccionOrigen.longitud}")
	private String direccionOrigen;

	@UbicacionGeograficaValido(message = "{cartaPorteAereo.codigoUbigeoDestino.propiedad}")
	private String codigoUbigeoDestino;

	@Size(min = 3, max = 200, message = "{cartaPorteAereo.direccionDestino.longitud}")
	private String direccionDestino;

	public String getCodigoUbigeoOrigen() {
		return codigoUbigeoOrigen;
	}

	public void setCodigoUbigeoOrigen(String codigoUbigeoOrigen) {
		this.codigoUbigeoOrigen = codigoUbigeoOrigen;
	}

	public String getDireccionOrigen() {
		return direccionOrigen;
	}

	public void setDireccionOrigen(String direccionOrigen) {
		this.direccionOrigen = direccionOrigen;
	}

	public String getCodigoUbigeoDestino() {
		return codigoUbigeoDestino;
	}

	public void setCodigoUbigeoDestino(String codigoUbigeoDestino) {
		this.codigoUbigeoDestino = codigoUbigeoDestino;
	}

	public String getDireccionDestino() {
		return direccionDestino;
	}

	public void setDireccionDestino(String direccionDestino) {
		this.direccionDestino = direccionDestino;
	}

	@Override
	public String toString() {
		return "CartaPorteAereo{" + "codigoUbigeoOrigen='" + codigoUbigeoOrigen + '\'' + ", direccionOrigen='"
				+ direccionOrigen + '\'' + ", codigoUbigeoDestino='" + codigoUbigeoDestino + '\''
				+ ", direccionDestino='" + direccionDestino + '\'' + '}';
	}
}
