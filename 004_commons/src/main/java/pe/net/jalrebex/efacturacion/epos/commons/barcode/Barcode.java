package pe.net.jalrebex.efacturacion.epos.commons.barcode;

import com.google.common.base.CharMatcher;
import com.google.common.base.Joiner;
import com.helger.commons.base64.Base64;

import java.math.BigDecimal;
import java.util.Arrays;

import org.apache.xml.security.signature.Reference;
import org.apache.xml.security.signature.SignedInfo;
import org.apache.xml.security.signature.XMLSignature;

/**
 * Entidad que representa el objeto utilizado para crear el código de barras
 * de un comprobante electrónico (factura, nota de crédito, nota de débito).
 */
public class Barcode {

	/**
	 * igv is the only field toString accepts as null. Guava's Joiner rejects null parts and
	 * numeroComprobante is dereferenced, so every other field must be set first.
	 */
	private BigDecimal igv;
	private String RUCEmisor;
	private String tipoComprobante;
	private String serieComprobante;
	private Integer numeroComprobante;
	private BigDecimal totalAPagar;
	private String fechaEmision;
	private String tipoDocIdentidadAdquirente;
	private String numeroDocIdentidadAdquirente;
	private String digestValue;
	private String signatureValue;
	
	
	/**
	 * Retornar el valor del IGV.
	 * @return
	 */
	public BigDecimal getIgv() {
		return igv;
	}

	public void setIgv(BigDecimal igv) {
		this.igv = igv;
	}
	
	
	/**
	 * Retornar el ruc del emisor del comprobante (e-factura)
	 * @return
	 */
	public String getRUCEmisor() {
		return RUCEmisor;
	}

	public void setRUCEmisor(String RUCEmisor) {
		this.RUCEmisor = RUCEmisor;
	}
	
	
	/**
	 * Retornar el tipo de comprobante
	 * @return
	 */
	public String getTipoComprobante() {
		return tipoComprobante;
	}
	
	public void setTipoComprobante(String tipoComprobante) {
		this.tipoComprobante = tipoComprobante;
	}
	
	
	/**
	 * Retornar la serie del comprobante
	 * @return
	 */
	public String getSerieComprobante() {
		return serieComprobante;
	}

	public void setSerieComprobante(String serieComprobante) {
		this.serieComprobante = serieComprobante;
	}

	
	/**
	 * Retornar el número del comprobante
	 * @return
	 */
	public Integer getNumeroComprobante() {
		return numeroComprobante;
	}

	public void setNumeroComprobante(Integer numeroComprobante) {
		this.numeroComprobante = numeroComprobante;
	}

	
	/**
	 * Retornar el monto total del comprobante
	 * @return
	 */
	public BigDecimal getTotalAPagar() {
		return totalAPagar;
	}

	public void setTotalAPagar(BigDecimal totalAPagar) {
		this.totalAPagar = totalAPagar;
	}

	
	/**
	 * Retornar la fecha de emisión
	 * @return
	 */
	public String getFechaEmision() {
		return fechaEmision;
	}

	public void setFechaEmision(String fechaEmision) {
		this.fechaEmision = fechaEmision;
	}

	
	/**
	 * Retornar el tipo de documento de identidad del adquirente
	 * @return
	 */
	public String getTipoDocIdentidadAdquirente() {
		return tipoDocIdentidadAdquirente;
	}

	public void setTipoDocIdentidadAdquirente(String tipoDocIdentidadAdquirente) {
		this.tipoDocIdentidadAdquirente = tipoDocIdentidadAdquirente;
	}

	
	/**
	 * Retornar el número de documento de identidad del adquirente
	 * @return
	 */
	public String getNumeroDocIdentidadAdquirente() {
		return numeroDocIdentidadAdquirente;
	}

	public void setNumeroDocIdentidadAdquirente(String numeroDocIdentidadAdquirente) {
		this.numeroDocIdentidadAdquirente = numeroDocIdentidadAdquirente;
	}

	
	/**
	 * Retornar el digest value de la firma digital del comprobante en base64 
	 * @return
	 */
	public String getDigestValue() {
		return digestValue;
	}

	public void setDigestValue(String digestValue) {
		this.digestValue = digestValue;
	}

	
	/**
	 * Obtener el signature value de la firma digital del comprobante en base64 
	 * @return
	 */
	public String getSignatureValue() {
		return signatureValue;
	}

	public void setSignatureValue(String signatureValue) {
		this.signatureValue = signatureValue;
	}


	/**
	 * Agregar la firma del XMLSignature del comprobante al <em>Barcode</em> 
	 * 
	 * @param xmlSignature Usada para obtener el DigestValue y el SignatureValue del comprobante 
	 * @throws Exception Si no se puede obtener el DigestValue y el SignatureValue del XMLSignature
	 */
	public void addSignature(XMLSignature xmlSignature) throws Exception {
		// Only the first Reference is read, however many SignedInfo holds. Both values have to be
		// set before toString, which cannot handle them as null.
		SignedInfo signedInfo = xmlSignature.getSignedInfo();
		
		// Se usa la primera referencia de la firma
		Reference ref = signedInfo.item(0);
		
		// El DigestValue se codifica en base64
		this.setDigestValue( Base64.encodeBytes(ref.getDigestValue()) );
		
		// El SignatureValue se codifica en base64
		this.setSignatureValue( Base64.encodeBytes(xmlSignature.getSignatureValue()) );
	}
	
	
	/**
	 * Retornar los valores del object <em>Barcode</em> separados por "|".
	 * Si no hay IGV se usa "0" en su lugar.
	 * 
	 * @return
	 */
	@Override
	public String toString() {
		// Example: RUC "R", type "07", ID "F001-00000123", IGV 18.00, total 118.00 gives
		// "R|07|F001|123|18.00|118.00|date|docType|docNum|digest|signature". BigDecimal.toString
		// keeps the scale, so 18.00 stays "18.00". Spaces and newlines are then stripped from the
		// whole string, inside values too, so series "F 001" comes out as "F001". A '|' inside a
		// value is not escaped and would shift every later position.
		String result = "";
		
		// With igv null, the slot still gets "0", so the output always has eleven fields in fixed
		// positions.
		if (igv == null) {
			
			// Caso sin IGV 
			
			result = Joiner.on("|").join(
				Arrays.asList( RUCEmisor, 
							   tipoComprobante, 
							   serieComprobante, 
							   numeroComprobante.toString(),
							   "0",
							   totalAPagar.toString(), 
							   fechaEmision,
							   tipoDocIdentidadAdquirente,
							   numeroDocIdentidadAdquirente,
							   digestValue, 
							   signatureValue			
				)
			);
		
		} else {
			
			// Caso con IGV 

			result = Joiner.on("|").join(
				Arrays.asList( RUCEmisor, 
							   tipoComprobante, 
							   serieComprobante, 
							   numeroComprobante.toString(),
							   igv.toString(), 
							   totalAPagar.toString(), 
							   fechaEmision,
							   tipoDocIdentidadAdquirente,
							   numeroDocIdentidadAdquirente,
							   digestValue, 
							   signatureValue			
				)
			);
		}
	    
	    // Quitar saltos de línea y espacios
	    return CharMatcher.anyOf("\n ").removeFrom(result);
	}
	
	
}
