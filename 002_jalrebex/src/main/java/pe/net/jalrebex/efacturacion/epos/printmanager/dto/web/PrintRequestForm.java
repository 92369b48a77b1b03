/*
 * Binds a web form upload: the same print parameters under Spanish field names, with the XML
 * arriving as a MultipartFile rather than text. The constraint rules differ from PrintRequest.
 * Only plantilla and xml are required, so ruc, tipoComprobante and logo are checked only when
 * present.
 */
package pe.net.jalrebex.efacturacion.epos.printmanager.dto.web;

import javax.validation.constraints.NotNull;
import javax.validation.constraints.Pattern;
import javax.validation.constraints.Size;

import org.springframework.web.multipart.MultipartFile;

import pe.net.jalrebex.efacturacion.epos.commons.domain.validation.jsr303.TipoComprobanteValido;

public class PrintRequestForm {

	/**
	 * There is no NotNull here, so an omitted ruc passes, while a supplied one must be exactly
	 * eleven digits.
	 */
	@Pattern(regexp = "[0-9]{11}", message = "El parametro 'ruc' con valor = '${validatedValue}' es invalido. La cantidad de numeros admitidos es 11.")
	private String ruc;

	@TipoComprobanteValido(message = "El parametro 'tipoComprobante' con valor = '${validatedValue}' es invalido. El valor ingresado no forma parte del Catalogo de SUNAT (Catalogo No. 01: Codigo de Tipo de Documento).")
	private String tipoComprobante;

	@NotNull(message = "El parametro 'plantilla' no puede ser vacio.")
	@Size(min = 3, max = 3, message = "El parametro 'plantilla' tiene que tener 03 caracteres.")
	private String plantilla;

	@Size(min = 3, max = 3, message = "El parametro 'logo' tiene que tener 03 caracteres.")
	private String logo;

	/**
	 * NotNull only checks that a file part was bound. It does not look at the file's size or
	 * content.
	 */
	@NotNull(message = "El parametro 'xml' no puede ser vacio.")
	private MultipartFile xml;

	public String getRuc() {
		return ruc;
	}

	public void setRuc(String ruc) {
		this.ruc = ruc;
	}

	public String getTipoComprobante() {
		return tipoComprobante;
	}

	public void setTipoComprobante(String tipoComprobante) {
		this.tipoComprobante = tipoComprobante;
	}

	public String getPlantilla() {
		return plantilla;
	}

	public void setPlantilla(String plantilla) {
		this.plantilla = plantilla;
	}
	
	public String getLogo() {
		return logo;
	}

	public void setLogo(String logo) {
		this.logo = logo;
	}

	public MultipartFile getXml() {
		return xml;
	}

	public void setXml(MultipartFile xml) {
		this.xml = xml;
	}

}
