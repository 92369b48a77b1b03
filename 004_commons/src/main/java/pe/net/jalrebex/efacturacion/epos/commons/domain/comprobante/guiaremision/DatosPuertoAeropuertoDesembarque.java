/*
 * Holds a single code of 1 to 6 characters, required and length-checked through Bean Validation.
 */
package pe.net.jalrebex.efacturacion.epos.commons.domain.comprobante.guiaremision;

import java.io.Serializable;

import javax.validation.constraints.NotNull;
import javax.validation.constraints.Size;

public class DatosPuertoAeropuertoDesembarque implements Serializable {

	private static final long serialVersionUID = 667899L;
	
	/**
	 * The field is package-private, so code in the same package can read or set it without the
	 * accessors; validation applies either way.
	 */
	@NotNull(message = "{datosPuertoAeropuertoDesembarque.codigo.vacio}")
	@Size(min = 1, max = 6, message = "{datosPuertoAeropuertoDesembarque.codigo.longitud}")
	String codigo;

	public String getCodigo() {
		return codigo;
	}

	public void setCodigo(String codigo) {
		this.codigo = codigo;
	}

}
