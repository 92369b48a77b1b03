/*
 * Identifies a related document by series, number and document type, each constrained through Bean
 * Validation annotations.
 */
package pe.net.jalrebex.efacturacion.epos.commons.domain.comprobante.guiaremision;

import java.io.Serializable;

import javax.validation.constraints.Digits;
import javax.validation.constraints.NotNull;
import javax.validation.constraints.Pattern;

import pe.net.jalrebex.efacturacion.epos.commons.domain.validation.jsr303.TipoComprobanteValido;

public class DatosDocumentoRelacionado implements Serializable {

	private static final long serialVersionUID = 667899L;
	
	/**
	 * Four characters in total: the first must be T or a digit other than 4, followed by three
	 * word characters (letters, digits or underscore). "T001" and "0001" pass, while "4001",
	 * "F001" and "T01" fail.
	 */
	@NotNull(message = "{datosdocumentorelacionado.serie.vacio}")
	@Pattern(regexp = "(T|0|1|2|3|5|6|7|8|9)\\w{3}", message = "{datosdocumentorelacionado.serie.patron}")
	private String serie;
	
	@NotNull(message = "{datosdocumentorelacionado.numero.vacio}")
	@Digits(integer = 8, fraction = 0, message = "{datosdocumentorelacionado.numero.digitos}")
	private int numero;
	
	@NotNull(message = "{datosdocumentorelacionado.tipoComprobante.vacio}")
	@TipoComprobanteValido(message = "{datosdocumentorelacionado.tipoComprobante.propiedad}")
	private String tipoComprobante;

	public String getSerie() {
		return serie;
	}

	public void setSerie(String serie) {
		this.serie = serie;
	}

	public int getNumero() {
		return numero;
	}

	public void setNumero(int numero) {
		this.numero = numero;
	}

	public String getTipoComprobante() {
		return tipoComprobante;
	}

	public void setTipoComprobante(String tipoComprobante) {
		this.tipoComprobante = tipoComprobante;
	}
	
}
