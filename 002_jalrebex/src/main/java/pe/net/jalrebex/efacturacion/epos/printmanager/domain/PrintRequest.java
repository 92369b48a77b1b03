/*
 * Holds one print request as it moves through the messaging flow: issuer ruc, voucher type,
 * template code, optional logo suffix, the XML text and its file name. Bean Validation constraints
 * guard these fields, and their messages carry the rejected value. The xmlAsBytes field holds the
 * raw XML that the PDF services decode and unmarshal. No code here derives it from xml, so it must
 * be set before such a service runs, or decoding fails on null.
 */
package pe.net.jalrebex.efacturacion.epos.printmanager.domain;

import com.fasterxml.jackson.annotation.JsonIgnore;

import javax.validation.constraints.NotNull;
import javax.validation.constraints.Pattern;
import javax.validation.constraints.Size;

import pe.net.jalrebex.efacturacion.epos.commons.domain.validation.jsr303.TipoComprobanteValido;

public class PrintRequest {
	
	
	/**
	 * A Pattern constraint treats null as valid, hence the separate NotNull. The regex must match
	 * the whole value, so '2010012345' (ten digits) is rejected.
	 */
	@NotNull(message = "El parametro 'ruc' no puede ser vacio.")
	@Pattern(regexp = "[0-9]{11}", message = "El parametro 'ruc' con valor = '${validatedValue}' es invalido. La cantidad de numeros admitidos es 11.")
	private String ruc;

	@NotNull(message = "El parametro 'tipoComprobante' no puede ser vacio.")
	@TipoComprobanteValido(message = "El parametro 'tipo de comprobante' con valor = '${validatedValue}' es invalido. El valor ingresado no forma parte del Catalogo de SUNAT (Catalogo No. 01: Codigo de Tipo de Documento).")
	private String voucherType;
	
	@NotNull(message = "El parametro 'plantilla' no puede ser vacio.")
	@Size(min = 3, max = 3, message = "El parametro 'plantilla' tiene que tener 03 caracteres.")
	private String template;
	
	/**
	 * Optional: with no NotNull, a null suffix passes, while a present one must be exactly three
	 * characters.
	 */
	@Size(min = 3, max = 3, message = "El parametro 'logo' tiene que tener 03 caracteres.")
	private String logoSuffix;
	
	@NotNull(message = "El parametro 'contenidoXML' no puede ser vacio.")
	private String xml;
	
	/**
	 * Kept out of JSON, so this array is only filled by code that calls the setter.
	 */
	@JsonIgnore
	private byte[] xmlAsBytes;

	/**
	 * Example: '20100123456-01-F001-123' matches as eleven digits, type 01, 'F' plus three word
	 * characters, then up to eight digits. The trailing digit group may also be empty.
	 */
	@NotNull(message = "El parametro 'nombre de archivo xml' no puede ser vacio.")
	@Pattern(regexp = "[0-9]{11}-(01|03|07|08)-((F|B|0|1|2|3|4|5|6|7|8|9)\\w{3})-[0-9]{0,8}", message = "El parametro 'xmlFilename' con valor = '${validatedValue}' es invalido. El valor debe de cumplir el siguiente patron: [0-9]{11}-(01|03|07|08)-((F|B|0|1|2|3|4|5|6|7|8|9)\\w{3})-[0-9]{0,8}.")
	private String xmlFilename;

	public String getRuc() {
		return ruc;
	}

	public void setRuc(String ruc) {
		this.ruc = ruc;
	}

	public String getVoucherType() {
		return voucherType;
	}

	public void setVoucherType(String voucherType) {
		this.voucherType = voucherType;
	}

	public String getTemplate() {
		return template;
	}

	public void setTemplate(String template) {
		this.template = template;
	}

	public String getLogoSuffix() {
		return logoSuffix;
	}

	public void setLogoSuffix(String logoSuffix) {
		this.logoSuffix = logoSuffix;
	}

	public String getXml() {
		return xml;
	}

	public void setXml(String xml) {
		this.xml = xml;
	}

	public byte[] getXmlAsBytes() {
		return xmlAsBytes;
	}

	public void setXmlAsBytes(byte[] xmlAsBytes) {
		this.xmlAsBytes = xmlAsBytes;
	}

	public String getXmlFilename() {
		return xmlFilename;
	}

	public void setXmlFilename(String xmlFilename) {
		this.xmlFilename = xmlFilename;
	}
	
}
