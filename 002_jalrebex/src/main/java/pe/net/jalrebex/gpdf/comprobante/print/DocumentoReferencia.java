package pe.net.jalrebex.gpdf.comprobante.print;

/**
 * Plain holder for the reference-document data printed on a comprobante. Every field is a String
 * that starts as null and is stored and returned exactly as given, with no parsing or validation.
 */
public class DocumentoReferencia {

	private String tipoDocumentoReferente;
	private String numeroDocumentoReferencia;
	private String codigoTipoNota;
	private String descripcionTipoNota;
	private String sustento;
	private String labelCodigoMotivoEmision;
	private String labelDescripcionMotivoEmision;
	private String codigoDocumentoReferente;
	/**
	 * fechaDocRef and fechaDocRefNew are independent fields. Setting one never changes the other,
	 * so a caller that fills only one leaves the other null.
	 */
	private String fechaDocRef;
	private String fechaDocRefNew;

	/**
	 * These two strings are stored as supplied. Nothing in this class builds them from the code,
	 * number or date fields, so they must be set explicitly and kept consistent by the caller.
	 */
	private String cadenaCodigoDocumentoReferencia;
	private String cadenaNumeroFacFecha;

	/**
	 * Leaves every field null; the explicit super() call only runs Object's constructor.
	 */
	public DocumentoReferencia() {
		super();
	}

	/**
	 * @return the tipoDocumentoReferente
	 */
	public String getTipoDocumentoReferente() {
		return tipoDocumentoReferente;
	}

	/**
	 * @param tipoDocumentoReferente the tipoDocumentoReferente to set
	 */
	public void setTipoDocumentoReferente(String tipoDocumentoReferente) {
		this.tipoDocumentoReferente = tipoDocumentoReferente;
	}

	/**
	 * @return the numeroDocumentoReferencia
	 */
	public String getNumeroDocumentoReferencia() {
		return numeroDocumentoReferencia;
	}

	/**
	 * @param numeroDocumentoReferencia the numeroDocumentoReferencia to set
	 */
	public void setNumeroDocumentoReferencia(String numeroDocumentoReferencia) {
		this.numeroDocumentoReferencia = numeroDocumentoReferencia;
	}

	/**
	 * @return the codigoTipoNota
	 */
	public String getCodigoTipoNota() {
		return codigoTipoNota;
	}

	/**
	 * @param codigoTipoNota the codigoTipoNota to set
	 */
	public void setCodigoTipoNota(String codigoTipoNota) {
		this.codigoTipoNota = codigoTipoNota;
	}

	/**
	 * @return the descripcionTipoNota
	 */
	public String getDescripcionTipoNota() {
		return descripcionTipoNota;
	}

	/**
	 * @param descripcionTipoNota the descripcionTipoNota to set
	 */
	public void setDescripcionTipoNota(String descripcionTipoNota) {
		this.descripcionTipoNota = descripcionTipoNota;
	}

	/**
	 * @return the sustento
	 */
	public String getSustento() {
		return sustento;
	}

	/**
	 * @param sustento the sustento to set
	 */
	public void setSustento(String sustento) {
		this.sustento = sustento;
	}

	/**
	 * @return the labelCodigoMotivoEmision
	 */
	public String getLabelCodigoMotivoEmision() {
		return labelCodigoMotivoEmision;
	}

	/**
	 * @param labelCodigoMotivoEmision the labelCodigoMotivoEmision to set
	 */
	public void setLabelCodigoMotivoEmision(String labelCodigoMotivoEmision) {
		this.labelCodigoMotivoEmision = labelCodigoMotivoEmision;
	}

	/**
	 * @return the labelDescripcionMotivoEmision
	 */
	public String getLabelDescripcionMotivoEmision() {
		return labelDescripcionMotivoEmision;
	}

	/**
	 * @param labelDescripcionMotivoEmision the labelDescripcionMotivoEmision to set
	 */
	public void setLabelDescripcionMotivoEmision(
			String labelDescripcionMotivoEmision) {
		this.labelDescripcionMotivoEmision = labelDescripcionMotivoEmision;
	}

	/**
	 * @return the codigoDocumentoReferente
	 */
	public String getCodigoDocumentoReferente() {
		return codigoDocumentoReferente;
	}

	/**
	 * @param codigoDocumentoReferente the codigoDocumentoReferente to set
	 */
	public void setCodigoDocumentoReferente(String codigoDocumentoReferente) {
		this.codigoDocumentoReferente = codigoDocumentoReferente;
	}

	/**
	 * @return the fechaDocRef
	 */
	public String getFechaDocRef() {
		return fechaDocRef;
	}

	/**
	 * @param fechaDocRef the fechaDocRef to set
	 */
	public void setFechaDocRef(String fechaDocRef) {
		this.fechaDocRef = fechaDocRef;
	}

	/**
	 * @return the cadenaCodigoDocumentoReferencia
	 */
	public String getCadenaCodigoDocumentoReferencia() {
		return cadenaCodigoDocumentoReferencia;
	}

	/**
	 * @param cadenaCodigoDocumentoReferencia the cadenaCodigoDocumentoReferencia to set
	 */
	public void setCadenaCodigoDocumentoReferencia(
			String cadenaCodigoDocumentoReferencia) {
		this.cadenaCodigoDocumentoReferencia = cadenaCodigoDocumentoReferencia;
	}

	/**
	 * @return the cadenaNumeroFacFecha
	 */
	public String getCadenaNumeroFacFecha() {
		return cadenaNumeroFacFecha;
	}

	/**
	 * @param cadenaNumeroFacFecha the cadenaNumeroFacFecha to set
	 */
	public void setCadenaNumeroFacFecha(
			String cadenaNumeroFacFecha) {
		this.cadenaNumeroFacFecha = cadenaNumeroFacFecha;
	}

	/**
	 * Returns the value last given to setFechaDocRefNew, never anything derived from fechaDocRef.
	 */
	public String getFechaDocRefNew() {
		return fechaDocRefNew;
	}

	public void setFechaDocRefNew(String fechaDocRefNew) {
		this.fechaDocRefNew = fechaDocRefNew;
	}
	

}
