/*
 * Holds seven text fields for a branch with plain accessors. No field is derived from another, so
 * a caller must set each one it needs; an unset field reads as null.
 */
package pe.net.jalrebex.efacturacion.epos.printmanager.legacy.tags.entidades;

/**
 * Branch data as raw text. Nothing checks that district, province and department agree.
 */
public class MapeoSucursal {
	private String nombre;
	private String direccion;
	private String distrito;
	private String provincia;
	private String departamento;
	/**
	 * Phone and fax are plain strings, so any characters or separators are kept exactly as given.
	 */
	private String telefono;
	private String fax;

	public String getNombre() {
		return nombre;
	}

	public void setNombre(String nombre) {
		this.nombre = nombre;
	}

	public String getDireccion() {
		return direccion;
	}

	public void setDireccion(String direccion) {
		this.direccion = direccion;
	}

	public String getDistrito() {
		return distrito;
	}

	public void setDistrito(String distrito) {
		this.distrito = distrito;
	}

	public String getProvincia() {
		return provincia;
	}

	public void setProvincia(String provincia) {
		this.provincia = provincia;
	}

	public String getDepartamento() {
		return departamento;
	}

	public void setDepartamento(String departamento) {
		this.departamento = departamento;
	}

	public String getTelefono() {
		return telefono;
	}

	public void setTelefono(String telefono) {
		this.telefono = telefono;
	}

	public String getFax() {
		return fax;
	}

	public void setFax(String fax) {
		this.fax = fax;
	}
}
