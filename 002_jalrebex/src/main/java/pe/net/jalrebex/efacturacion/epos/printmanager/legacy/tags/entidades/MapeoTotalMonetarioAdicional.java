/*
 * Holds one additional monetary total as a nullable Long record id plus thirteen String values.
 * The strings are a text id, three amounts each paired with a currency field, a detraction
 * percentage, a payment-means id, scheme name, agency and URI values, and a general currency id.
 * All of them are set independently. Nothing keeps an amount and its currency, or the several
 * currency fields, in agreement.
 */
package pe.net.jalrebex.efacturacion.epos.printmanager.legacy.tags.entidades;

public class MapeoTotalMonetarioAdicional {
	/**
	 * This Long id is separate from the String id below: one is a nullable Long and the other free
	 * text, and each has its own accessors that never read the other.
	 */
	private Long idTotalMonetarioAdicionales;
	private String id;
	private String importeAPagar;
	private String monedaImporteAPagar;
	private String montoTotal;
	private String monedaMontoTotal;
	private String porcentajeDetraccion;
	private String valorReferencial;
	private String monedaValorReferencial;
	/**
	 * The field name begins with a capital letter while its accessors are getPaymentMeansID and
	 * setPaymentMeansID. The setter writes through this, so the capitalised field and the
	 * lowercase parameter stay distinct.
	 */
	private String PaymentMeansID;
	private String schemeName;
	private String schemeAgencyName;
	private String schemeURI;
	private String currencyId;


	public String getCurrencyId() {
		return currencyId;
	}

	public void setCurrencyId(String currencyId) {
		this.currencyId = currencyId;
	}

	public void setSchemeName(String schemeName){
		this.schemeName = schemeName;
	}

	public void setSchemeAgencyName(String schemeAgencyName){
		this.schemeAgencyName = schemeAgencyName;
	}
	public void setSchemeURI(String schemeURI){
		this.schemeURI = schemeURI;
	}
	public String getSchemeURI(){
		return this.schemeURI;
	}
	public String getSchemeName(){
		return this.schemeName;
	}
	public String getSchemeAgencyName(){
		return this.schemeAgencyName;
	}

	public void setPaymentMeansID(String paymentMeansID) {
		this.PaymentMeansID = paymentMeansID;
	}
	public String getPaymentMeansID(){
		return this.PaymentMeansID;
	}
	
	public Long getIdTotalMonetarioAdicionales() {
		return idTotalMonetarioAdicionales;
	}

	public void setIdTotalMonetarioAdicionales(Long idTotalMonetarioAdicionales) {
		this.idTotalMonetarioAdicionales = idTotalMonetarioAdicionales;
	}

	public String getId() {
		return id;
	}

	public void setId(String id) {
		this.id = id;
	}

	public String getImporteAPagar() {
		return importeAPagar;
	}

	public void setImporteAPagar(String importeAPagar) {
		this.importeAPagar = importeAPagar;
	}

	public String getMonedaImporteAPagar() {
		return monedaImporteAPagar;
	}

	public void setMonedaImporteAPagar(String monedaImporteAPagar) {
		this.monedaImporteAPagar = monedaImporteAPagar;
	}

	public String getMontoTotal() {
		return montoTotal;
	}

	public void setMontoTotal(String montoTotal) {
		this.montoTotal = montoTotal;
	}

	public String getMonedaMontoTotal() {
		return monedaMontoTotal;
	}

	public void setMonedaMontoTotal(String monedaMontoTotal) {
		this.monedaMontoTotal = monedaMontoTotal;
	}

	public String getPorcentajeDetraccion() {
		return porcentajeDetraccion;
	}

	public void setPorcentajeDetraccion(String porcentajeDetraccion) {
		this.porcentajeDetraccion = porcentajeDetraccion;
	}

	public String getValorReferencial() {
		return valorReferencial;
	}

	public void setValorReferencial(String valorReferencial) {
		this.valorReferencial = valorReferencial;
	}

	public String getMonedaValorReferencial() {
		return monedaValorReferencial;
	}

	public void setMonedaValorReferencial(String monedaValorReferencial) {
		this.monedaValorReferencial = monedaValorReferencial;
	}

}
