/*
 * Holds one consignee's name, location, phone and carrier details as independent String fields,
 * each written and read through its own setter and getter. Every value starts as null and is
 * stored exactly as passed in.
 */
package pe.net.jalrebex.efacturacion.epos.printmanager.legacy.tags.entidades;

public class MapeoConsignee 
{
	private String razonSocialConsignatario;
	/**
	 * The location code is stored alongside the separate province, department and district fields;
	 * none of them is computed from the others, so a caller that changes one must update the rest.
	 */
	private String ubigeoConsignatario;
	private String direccionConsignatario;
	private String urbanizacionConsignatario;
	private String provinciaConsignatario;
	private String departamentoConsignatario;
	private String distritoConsignatario;
	/**
	 * The country code is free text; no format or length is checked.
	 */
	private String codPaisConsignatario;
	private String telefonoConsignatario;
	/**
	 * Carrier code and carrier name are separate fields; setting the code does not look up or
	 * change the name.
	 */
	private String codTransportistaConsignatario;
	private String nomTransportistaConsignatario;
	
	public String getRazonSocialConsignatario() {
		return razonSocialConsignatario;
	}
	public void setRazonSocialConsignatario(String razonSocialConsignatario) {
		this.razonSocialConsignatario = razonSocialConsignatario;
	}
	public String getUbigeoConsignatario() {
		return ubigeoConsignatario;
	}
	public void setUbigeoConsignatario(String ubigeoConsignatario) {
		this.ubigeoConsignatario = ubigeoConsignatario;
	}
	public String getDireccionConsignatario() {
		return direccionConsignatario;
	}
	public void setDireccionConsignatario(String direccionConsignatario) {
		this.direccionConsignatario = direccionConsignatario;
	}
	public String getUrbanizacionConsignatario() {
		return urbanizacionConsignatario;
	}
	public void setUrbanizacionConsignatario(String urbanizacionConsignatario) {
		this.urbanizacionConsignatario = urbanizacionConsignatario;
	}
	public String getProvinciaConsignatario() {
		return provinciaConsignatario;
	}
	public void setProvinciaConsignatario(String provinciaConsignatario) {
		this.provinciaConsignatario = provinciaConsignatario;
	}
	public String getDepartamentoConsignatario() {
		return departamentoConsignatario;
	}
	public void setDepartamentoConsignatario(String departamentoConsignatario) {
		this.departamentoConsignatario = departamentoConsignatario;
	}
	public String getDistritoConsignatario() {
		return distritoConsignatario;
	}
	public void setDistritoConsignatario(String distritoConsignatario) {
		this.distritoConsignatario = distritoConsignatario;
	}
	public String getCodPaisConsignatario() {
		return codPaisConsignatario;
	}
	public void setCodPaisConsignatario(String codPaisConsignatario) {
		this.codPaisConsignatario = codPaisConsignatario;
	}
	public String getTelefonoConsignatario() {
		return telefonoConsignatario;
	}
	public void setTelefonoConsignatario(String telefonoConsignatario) {
		this.telefonoConsignatario = telefonoConsignatario;
	}
	public String getCodTransportistaConsignatario() {
		return codTransportistaConsignatario;
	}
	public void setCodTransportistaConsignatario(
			String codTransportistaConsignatario) {
		// Stores the argument as given, including null.
		this.codTransportistaConsignatario = codTransportistaConsignatario;
	}
	public String getNomTransportistaConsignatario() {
		return nomTransportistaConsignatario;
	}
	public void setNomTransportistaConsignatario(
			String nomTransportistaConsignatario) {
		this.nomTransportistaConsignatario = nomTransportistaConsignatario;
	}
	
	
}
