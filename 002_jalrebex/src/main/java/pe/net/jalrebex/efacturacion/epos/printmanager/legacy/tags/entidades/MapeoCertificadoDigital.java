/*
 * Carries digital-certificate data for one transaction: a numeric transaction id plus string
 * fields for the certificate identifier, algorithm information and type, URI, hash code and
 * function, a Base64 hash, a Base64 certificate and two structure values. Every accessor only
 * reads or writes one field; nothing here decodes, signs or verifies.
 */
package pe.net.jalrebex.efacturacion.epos.printmanager.legacy.tags.entidades;

public class MapeoCertificadoDigital {

	/**
	 * A primitive long, so an unset id reads as 0 and cannot be told apart from an explicit 0.
	 */
	private long idTransaccion;
	private String cdigIdentificadorCertificado;
	private String cdigInformacionAlgoritmo;
	private String cdigTipoAlgoritmo;
	private String cdigUriCertificado;
	/**
	 * Hash code and hash function are set independently; nothing checks that the hash was produced
	 * by the named function.
	 */
	private String cdigCodigoHash;
	private String cdigFuncionHash;
	/**
	 * Base64 text is stored as given, so malformed input is not rejected here and decoding is left
	 * to consumers.
	 */
	private String cdigHashBase64;
	private String cdigCertificadoBase64;
	private String cdigEstructuraCertificado;
	/**
	 * Stored independently of cdigEstructuraCertificado; setting one never changes the other.
	 */
	private String cdigEstructuraCertificadoSn;

	public long getIdTransaccion() {
		return idTransaccion;
	}

	public void setIdTransaccion(long idTransaccion) {
		this.idTransaccion = idTransaccion;
	}

	public String getCdigIdentificadorCertificado() {
		return cdigIdentificadorCertificado;
	}

	public void setCdigIdentificadorCertificado(String cdigIdentificadorCertificado) {
		this.cdigIdentificadorCertificado = cdigIdentificadorCertificado;
	}

	public String getCdigInformacionAlgoritmo() {
		return cdigInformacionAlgoritmo;
	}

	public void setCdigInformacionAlgoritmo(String cdigInformacionAlgoritmo) {
		this.cdigInformacionAlgoritmo = cdigInformacionAlgoritmo;
	}

	public String getCdigTipoAlgoritmo() {
		return cdigTipoAlgoritmo;
	}

	public void setCdigTipoAlgoritmo(String cdigTipoAlgoritmo) {
		this.cdigTipoAlgoritmo = cdigTipoAlgoritmo;
	}

	public String getCdigUriCertificado() {
		return cdigUriCertificado;
	}

	public void setCdigUriCertificado(String cdigUriCertificado) {
		this.cdigUriCertificado = cdigUriCertificado;
	}

	public String getCdigCodigoHash() {
		return cdigCodigoHash;
	}

	public void setCdigCodigoHash(String cdigCodigoHash) {
		this.cdigCodigoHash = cdigCodigoHash;
	}

	public String getCdigFuncionHash() {
		return cdigFuncionHash;
	}

	public void setCdigFuncionHash(String cdigFuncionHash) {
		this.cdigFuncionHash = cdigFuncionHash;
	}

	public String getCdigHashBase64() {
		return cdigHashBase64;
	}

	public void setCdigHashBase64(String cdigHashBase64) {
		this.cdigHashBase64 = cdigHashBase64;
	}

	public String getCdigCertificadoBase64() {
		return cdigCertificadoBase64;
	}

	public void setCdigCertificadoBase64(String cdigCertificadoBase64) {
		this.cdigCertificadoBase64 = cdigCertificadoBase64;
	}

	public String getCdigEstructuraCertificado() {
		return cdigEstructuraCertificado;
	}

	public void setCdigEstructuraCertificado(String cdigEstructuraCertificado) {
		this.cdigEstructuraCertificado = cdigEstructuraCertificado;
	}

	public String getCdigEstructuraCertificadoSn() {
		return cdigEstructuraCertificadoSn;
	}

	public void setCdigEstructuraCertificadoSn(String cdigEstructuraCertificadoSn) {
		this.cdigEstructuraCertificadoSn = cdigEstructuraCertificadoSn;
	}
	
	
}
