/*
 * Carries a print request: a taxpayer number, a voucher type, template and logo codes, and the XML
 * content with its file name. Bean validation enforces the annotations, and the literal messages
 * echo the rejected value through ${validatedValue}. Jackson ignores the byte form of the XML, so
 * it is filled only by calling setXmlAsBytes.
 */
package pe.net.jalrebex.efacturacion.epos.commons.domain.impresion;

import com.fasterxml.jackson.annotation.JsonIgnore;

import javax.validation.constraints.NotNull;
import javax.validation.constraints.Pattern;
import javax.validation.constraints.Size;

import pe.net.jalrebex.efacturacion.epos.commons.domain.validation.jsr303.TipoComprobanteValido;

public class PrintRequest {
	
	@NotNull(message = "El parametro 'ruc' no puede ser vacio.")
	@Pattern(regexp = "[0-9]{11}", message="El parametro 'ruc' con valor = '${validatedValue}' es invalido. La cantidad de numeros admitidos es 11.")
	private String ruc;
	
	@NotNull(message = "El parametro 'tipoComprobante' no puede ser vacio.")
	@TipoComprobanteValido(message = "El parametro 'tipo de comprobante' con valor = '${validatedValue}' es invalido. El valor ingresado no forma parte del Catalogo de SUNAT (Catalogo No. 01: Codigo de Tipo de Documento).")
	private String voucherType;
	
	@NotNull(message = "El parametro 'plantilla' no puede ser vacio.")
	@Size(min = 3, max = 3, message = "El parametro 'plantilla' tiene que tener 03 caracteres.")
	private String template;
	
	/**
	 * Optional: null passes, but any value given must be three characters long.
	 */
	@Size(min = 3, max = 3, message = "El parametro 'logo' tiene que tener 03 caracteres.")
	private String logoSuffix;
	
	@NotNull(message = "El parametro 'contenidoXML' no puede ser vacio.")
	private String xml;
	
	@JsonIgnore
	private byte[] xmlAsBytes;
		
	/**
	 * Expects four hyphen-joined parts. These are eleven digits, a code of 01, 03, 07 or 08, a
	 * four-character series starting with F, B or a digit, and zero to eight digits. For example,
	 * 12345678901-01-F001-123 matches, while code 04 or series X001 fails.
	 */
	@NotNull(message = "El parametro 'nombre de archivo xml' no puede ser vacio.")
	@Pattern(regexp = "[0-9]{11}-(01|03|07|08)-((F|B|0|1|2|3|4|5|6|7|8|9)\\w{3})-[0-9]{0,8}", message="El parametro 'xmlFilename' con valor = '${validatedValue}' es invalido. El valor debe de cumplir el siguiente patron: [0-9]{11}-(01|03|07|08)-((F|B|0|1|2|3|4|5|6|7|8|9)\\w{3})-[0-9]{0,8}.")
	private String xmlFilename;	
	
	public PrintRequest() {
		
	}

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
