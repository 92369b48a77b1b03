/*
 * Holds the values of one document detail line as plain String fields, each with a matching getter
 * and setter that do no parsing, validation or defaulting. Amounts, percentages, quantities and
 * dates are all kept as text, so any numeric or date handling happens wherever the values are
 * read. Every field starts as null and stays null until its setter runs. Calling a setter again
 * overwrites the earlier value, and no setter depends on another having been called first.
 */
package pe.net.jalrebex.efacturacion.epos.printmanager.legacy.tags.entidades;

/**
 * Instances are mutable and unsynchronized, so one object shared across threads can be read while
 * another thread is still filling it in.
 */
public class MapeoDetalle {
	
	private String item;
	/**
	 * Kept as a String like the other amount fields, so "10.50" and "10.5" are stored exactly as
	 * given and compare unequal as text.
	 */
	private String monto;
	private String porcentajeDescuento;
	private String netWT;
	private String grossAmountItem;
	private String color;
	private String customerPurchaseOrder;
	private String guide;
	private String lote;
	private String manufacturingOrder;
	private String productionOrder;
	private String referenceNumber;
	private String setNumber;
	private String stockCode;
	private String style;
	/**
	 * These two fields begin with a capital letter, unlike the rest, but their accessors are
	 * getBultoUnidad/setBultoUnidad and getBulto/setBulto, so renaming the fields must leave those
	 * accessor names unchanged for callers.
	 */
	private String BultoUnidad;
	private String Bulto;
	private String basedCommission;
	private String cost;
	private String commission;
	/**
	 * Stored as free text with no format check, so both an empty string and null are accepted and
	 * kept distinct.
	 */
	private String date;
	private String policy;
	private String originDestiny;
	
	private String invoicedQuantity;
	
	private String expirydate;
	
	private String glosaLibreDescripcion;
	
	public String getItem() {
		return item;
	}
	
	public void setItem(String item) {
		this.item = item;
	}
	
	public String getMonto() {
		return monto;
	}
	
	public void setMonto(String monto) {
		this.monto = monto;
	}
	
	public String getPorcentajeDescuento() {
		return porcentajeDescuento;
	}
	
	public void setPorcentajeDescuento(String porcentajeDescuento) {
		this.porcentajeDescuento = porcentajeDescuento;
	}
	
	public String getNetWT() {
		return netWT;
	}
	
	public void setNetWT(String netWT) {
		this.netWT = netWT;
	}
	
	public String getGrossAmountItem() {
		return grossAmountItem;
	}
	
	public void setGrossAmountItem(String grossAmountItem) {
		this.grossAmountItem = grossAmountItem;
	}
	
	public String getColor() {
		return color;
	}
	
	public void setColor(String color) {
		this.color = color;
	}

	public String getCustomerPurchaseOrder() {
		return customerPurchaseOrder;
	}

	public void setCustomerPurchaseOrder(String customerPurchaseOrder) {
		this.customerPurchaseOrder = customerPurchaseOrder;
	}

	public String getGuide() {
		return guide;
	}

	public void setGuide(String guide) {
		this.guide = guide;
	}

	public String getLote() {
		return lote;
	}

	public void setLote(String lote) {
		this.lote = lote;
	}

	public String getManufacturingOrder() {
		return manufacturingOrder;
	}

	public void setManufacturingOrder(String manufacturingOrder) {
		this.manufacturingOrder = manufacturingOrder;
	}

	public String getProductionOrder() {
		return productionOrder;
	}

	public void setProductionOrder(String productionOrder) {
		this.productionOrder = productionOrder;
	}

	public String getReferenceNumber() {
		return referenceNumber;
	}

	public void setReferenceNumber(String referenceNumber) {
		this.referenceNumber = referenceNumber;
	}

	public String getSetNumber() {
		return setNumber;
	}

	public void setSetNumber(String setNumber) {
		this.setNumber = setNumber;
	}

	public String getStockCode() {
		return stockCode;
	}

	public void setStockCode(String stockCode) {
		this.stockCode = stockCode;
	}

	public String getStyle() {
		return style;
	}

	public void setStyle(String style) {
		this.style = style;
	}

	/**
	 * From here on each setter is listed before its getter and reads the field through this;
	 * neither difference changes behaviour.
	 */
	public void setBultoUnidad(String bultoUnidad) {
		this.BultoUnidad = bultoUnidad;
	}

	public String getBultoUnidad() {
		return this.BultoUnidad;
	}

	public void setBulto(String bulto) {
		this.Bulto = bulto;
	}

	public String getBulto() {
		return this.Bulto;
	}

	public void setBasedCommission(String basedCommission) {
		this.basedCommission = basedCommission;
	}

	public String getBasedCommission() {
		return this.basedCommission;
	}

	public void setCost(String cost) {
		this.cost = cost;
	}

	public String getCost() {
		return this.cost;
	}

	public void setCommission(String commission) {
		this.commission = commission;
	}

	public String getCommission() {
		return this.commission;
	}

	public void setDate(String date) {
		this.date = date;
	}

	public String getDate() {
		return this.date;
	}

	public void setPolicy(String policy) {
		this.policy = policy;
	}

	public String getPolicy() {
		return this.policy;
	}

	public void setOriginDestiny(String originDestiny) {
		this.originDestiny = originDestiny;
	}

	public String getOriginDestiny() {
		return this.originDestiny;
	}

	public String getInvoicedQuantity() {
		return invoicedQuantity;
	}

	public void setInvoicedQuantity(String invoicedQuantity) {
		this.invoicedQuantity = invoicedQuantity;
	}

	public String getExpirydate() {
		return expirydate;
	}

	public void setExpirydate(String expirydate) {
		this.expirydate = expirydate;
	}

	public String getGlosaLibreDescripcion() {
		return glosaLibreDescripcion;
	}

	public void setGlosaLibreDescripcion(String glosaLibreDescripcion) {
		this.glosaLibreDescripcion = glosaLibreDescripcion;
	}

}
