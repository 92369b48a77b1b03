/*
 * Holds one additional property of a line item as three strings: a name, a code for that name and
 * a value. The one-argument constructor sets only the name; the other two stay null until their
 * setters run.
 */
package pe.net.jalrebex.gpdf.comprobante.print;

/**
 * Objeto para Item Adicional.
 */
public class DetallePropiedadItemAdicional {
	private String nombre;
	private String codigoNombre;
	private String valor;

	/**
	 * Constructor por defecto.
	 */
	public DetallePropiedadItemAdicional() {
		super();
	}

	/**
	 * Constructor.
	 */
	public DetallePropiedadItemAdicional(String nombre) {
		this.nombre = nombre;
	}

	public void setNombre(String nombre) {
		this.nombre = nombre;
	}

	public void setCodigoNombre(String codNombre) {
		this.codigoNombre = codNombre;
	}


	public void setValor(String valor) {
		this.valor = valor;
	}

	public String getNombre() {
		return nombre;
	}

	public String getCodigoNombre() {
		return codigoNombre;
	}

	public String getValor() {
		return valor;
	}

}
