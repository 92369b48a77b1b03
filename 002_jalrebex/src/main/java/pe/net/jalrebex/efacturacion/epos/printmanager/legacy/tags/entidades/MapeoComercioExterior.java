/*
 * Holds the foreign-trade data of one document as plain String fields plus one list of
 * MapeoDetalleComercioExterior rows, each reached through its own getter and setter pair. There is
 * no constructor logic, so every field is null until its setter runs. Setters may be called in any
 * order. Nothing here parses, trims, validates or relates values, so a reader gets back exactly
 * the reference a writer stored. Fields that belong together, such as a weight and its unit or a
 * port id and its description, are separate slots that the caller has to keep consistent.
 */
package pe.net.jalrebex.efacturacion.epos.printmanager.legacy.tags.entidades;

import java.util.List;

/**
 * Every member is a private field with public accessors, so all the behaviour lives in whoever
 * fills and reads the object.
 */
public class MapeoComercioExterior
{
	private String numeroBL;
	/**
	 * Unlike most fields, this one starts with a capital letter; its getter and setter are still
	 * named getFechaEmbarque and setFechaEmbarque, so callers use the usual form.
	 */
	private String FechaEmbarque;
	/**
	 * Also capitalised; the setter can assign it without "this." because the parameter
	 * numeroOrdenCompra differs in case, and Java treats the two as distinct names.
	 */
	private String NumeroOrdenCompra;
	private String transportadorExportacion;
	private String referenciaExportacion;
	private String marcas;
	private String indicadorComercioExterior;
	/**
	 * Net weight is split into a unit field and a value field; setting one never fills or checks
	 * the other, so a value without its unit stays possible.
	 */
	private String pesoNetoUnidadMedida;
	private String pesoNetoValor;
	/**
	 * The gross weight pair works like the net weight pair and is independent of it; nothing
	 * compares gross against net.
	 */
	private String pesoBrutoUnidadMedida;
	private String pesoBrutoValor;
	/**
	 * Each port has an id and a description held separately; changing the id leaves the old
	 * description in place unless its setter is also called.
	 */
	private String puertoDesembarqueId;
	private String puertoDesembarqueDescripcion;
	private String puertoEmbarqueId;
	private String puertoEmbarqueDescripcion;
	/**
	 * The four charge amounts are Strings, so no arithmetic or rounding happens here; "150.00" is
	 * returned as "150.00", and "150" as "150".
	 */
	private String cargoAdicionalMontoSeguro; 
	private String cargoAdicionalMontoFlete;
	private String cargoAdicionalGastoDespacho;
	private String cargoAdicionalGastoDestino;
	private String embarque;
	private String asegurador;
	private String condicionVenta;
	private String bancoIntermediador;
	private String terminoVenta;
	private String operador;
	private String orden;
	private String coil;
	private String pallets;
	private String quantity;
	/**
	 * These port fields are stored apart from puertoEmbarqueId and puertoDesembarqueId; setting
	 * one group does not update the other.
	 */
	private String puertoCarga;
	private String puertoDescarga;
	/**
	 * The only non-String field, a list of detail rows; it is null, not empty, until
	 * setListaMapeoDetalleComercioExterior is called.
	 */
	private List<MapeoDetalleComercioExterior> listaMapeoDetalleComercioExterior;
	private String mercaderiaAduanas;
	private String costoManejoCarga;
	private String tipoEmbarque;
	private String cartaFianzaCondicion;
	/**
	 * Like the other date-like fields (dateCE, dayCE, startingDate, arrivalDate,
	 * estimatedTimeArrival, fechaServicio), this is a raw String with no format imposed.
	 */
	private String fechaExportacionNew;
	private String incotermAplicado;
	/**
	 * Size and its unit are independent fields in the same way as the weight pairs.
	 */
	private String sizeMercaderia;
	/**
	 * The bond number and bond condition are separate fields that are set and read independently.
	 */
	private String cartaFianzaNumero;
	private String cantidadTotalProductos;
	private String sizeMercaderiaUnidad;
	private String packingList;
	private String basedIncoterm;
	private String dateCE;
	/**
	 * airLine, line and lineOrAirline are three distinct fields; filling one does not make its
	 * value appear through the others.
	 */
	private String airLine;
	private String lot;
	private String guideCode;
	private String policy;
	private String sunad;
	private String manifest;
	private String dayCE;
	private String typeFreight;
	private String confirmationNumber;
	private String aduana;
	private String consignee;
	private String agenciaAduana;
	private String representanteAgente;
	/**
	 * Volume value and unit are kept apart, like the weight pairs; nothing links them.
	 */
	private String volumenUnidad;
	private String volumen;
	private String descripcion;
	private String valor;
	private String line;
	private String trip;
	/**
	 * The two waybill fields are plain Strings with no link between them enforced here.
	 */
	private String waybillFather;
	private String waybillSon;
	private String invoiceCommercial;
	private String ship;
	/**
	 * The names start with a lowercase letter followed by capitals, which is why the accessors are
	 * getfOBValue and setfOBValue rather than getFOBValue.
	 */
	private String fOBValue;
	private String cIFValue;
	private String operation;
	private String startingDate;
	private String arrivalDate;
	private String shipLength;
	private String startBoardingShip;
	private String endLandingShip;
	private String trb;
	private String estimatedTimeArrival;
	private String travel;
	/**
	 * booking and bookingNumber are separate fields, each with its own accessors.
	 */
	private String booking;
	private String aduanaOrdenNumber;
	private String mawbMbl;
	private String hawbHbl;
	private String fechaServicio;
	private String lineOrAirline;
	private String bookingNumber;
	private String container;
	private String referenceValue;
	private String dua;
	private String bultos;
	private String regimen;
	
	/**
	 * Returns the stored reference unchanged, or null if setStartingDate was never called; the
	 * same holds for every getter in this class.
	 */
	public String getStartingDate() {
		return startingDate;
	}

	/**
	 * Stores the argument as given, including null or an empty String; later calls overwrite
	 * earlier ones, so the last write wins.
	 */
	public void setStartingDate(String startingDate) {
		this.startingDate = startingDate;
	}

	public String getArrivalDate() {
		return arrivalDate;
	}

	public void setArrivalDate(String arrivalDate) {
		this.arrivalDate = arrivalDate;
	}

	public String getShipLength() {
		return shipLength;
	}

	public void setShipLength(String shipLength) {
		this.shipLength = shipLength;
	}

	public String getStartBoardingShip() {
		return startBoardingShip;
	}

	public void setStartBoardingShip(String startBoardingShip) {
		this.startBoardingShip = startBoardingShip;
	}

	public String getEndLandingShip() {
		return endLandingShip;
	}

	public void setEndLandingShip(String endLandingShip) {
		this.endLandingShip = endLandingShip;
	}

	public String getTrb() {
		return trb;
	}

	public void setTrb(String trb) {
		this.trb = trb;
	}

	public String getEstimatedTimeArrival() {
		return estimatedTimeArrival;
	}

	public void setEstimatedTimeArrival(String estimatedTimeArrival) {
		this.estimatedTimeArrival = estimatedTimeArrival;
	}

	public String getTravel() {
		return travel;
	}

	public void setTravel(String travel) {
		this.travel = travel;
	}

	public String getBooking() {
		return booking;
	}

	public void setBooking(String booking) {
		this.booking = booking;
	}

	public String getNumeroBL() {
		return numeroBL;
	}
	public void setNumeroBL(String numeroBL) {
		this.numeroBL = numeroBL;
	}
	public String getFechaEmbarque() {
		// Reads the capitalised field FechaEmbarque.
		return FechaEmbarque;
	}
	public void setFechaEmbarque(String fechaEmbarque) {
		// The assignment works without "this." because the field FechaEmbarque and the parameter
		// fechaEmbarque differ in case.
		FechaEmbarque = fechaEmbarque;
	}
	public String getNumeroOrdenCompra() {
		return NumeroOrdenCompra;
	}
	public void setNumeroOrdenCompra(String numeroOrdenCompra) {
		// The assignment likewise relies on the case difference between the field
		// NumeroOrdenCompra and the parameter numeroOrdenCompra.
		NumeroOrdenCompra = numeroOrdenCompra;
	}
	public String getTransportadorExportacion() {
		return transportadorExportacion;
	}
	public void setTransportadorExportacion(String transportadorExportacion) {
		this.transportadorExportacion = transportadorExportacion;
	}
	public String getReferenciaExportacion() {
		return referenciaExportacion;
	}
	public void setReferenciaExportacion(String referenciaExportacion) {
		this.referenciaExportacion = referenciaExportacion;
	}
	public String getMarcas() {
		return marcas;
	}
	public void setMarcas(String marcas) {
		this.marcas = marcas;
	}
	public String getIndicadorComercioExterior() {
		return indicadorComercioExterior;
	}
	public void setIndicadorComercioExterior(String indicadorComercioExterior) {
		this.indicadorComercioExterior = indicadorComercioExterior;
	}
	public String getPesoNetoUnidadMedida() {
		return pesoNetoUnidadMedida;
	}
	public void setPesoNetoUnidadMedida(String pesoNetoUnidadMedida) {
		this.pesoNetoUnidadMedida = pesoNetoUnidadMedida;
	}
	public String getPesoNetoValor() {
		return pesoNetoValor;
	}
	/**
	 * Any text is accepted, including non-numeric text, since no conversion happens before
	 * storing.
	 */
	public void setPesoNetoValor(String pesoNetoValor) {
		this.pesoNetoValor = pesoNetoValor;
	}
	public String getPesoBrutoUnidadMedida() {
		return pesoBrutoUnidadMedida;
	}
	public void setPesoBrutoUnidadMedida(String pesoBrutoUnidadMedida) {
		this.pesoBrutoUnidadMedida = pesoBrutoUnidadMedida;
	}
	public String getPesoBrutoValor() {
		return pesoBrutoValor;
	}
	public void setPesoBrutoValor(String pesoBrutoValor) {
		this.pesoBrutoValor = pesoBrutoValor;
	}

	public String getPuertoDesembarqueDescripcion() {
		return puertoDesembarqueDescripcion;
	}

	public void setPuertoDesembarqueDescripcion(String puertoDesembarqueDescripcion) {
		this.puertoDesembarqueDescripcion = puertoDesembarqueDescripcion;
	}

	public String getPuertoEmbarqueDescripcion() {
		return puertoEmbarqueDescripcion;
	}

	public void setPuertoEmbarqueDescripcion(String puertoEmbarqueDescripcion) {
		this.puertoEmbarqueDescripcion = puertoEmbarqueDescripcion;
	}

	public String getCargoAdicionalMontoSeguro() {
		return cargoAdicionalMontoSeguro;
	}
	/**
	 * Stored as text; a caller that needs a number must parse it, and must handle null for a
	 * charge that was never set.
	 */
	public void setCargoAdicionalMontoSeguro(String cargoAdicionalMontoSeguro) {
		this.cargoAdicionalMontoSeguro = cargoAdicionalMontoSeguro;
	}
	public String getCargoAdicionalMontoFlete() {
		return cargoAdicionalMontoFlete;
	}
	public void setCargoAdicionalMontoFlete(String cargoAdicionalMontoFlete) {
		this.cargoAdicionalMontoFlete = cargoAdicionalMontoFlete;
	}
	public String getCargoAdicionalGastoDespacho() {
		return cargoAdicionalGastoDespacho;
	}
	public void setCargoAdicionalGastoDespacho(String cargoAdicionalGastoDespacho) {
		this.cargoAdicionalGastoDespacho = cargoAdicionalGastoDespacho;
	}
	public String getCargoAdicionalGastoDestino() {
		return cargoAdicionalGastoDestino;
	}
	public void setCargoAdicionalGastoDestino(String cargoAdicionalGastoDestino) {
		this.cargoAdicionalGastoDestino = cargoAdicionalGastoDestino;
	}
	public String getEmbarque() {
		return embarque;
	}
	public void setEmbarque(String embarque) {
		this.embarque = embarque;
	}
	public String getAsegurador() {
		return asegurador;
	}
	public void setAsegurador(String asegurador) {
		this.asegurador = asegurador;
	}
	public String getCondicionVenta() {
		return condicionVenta;
	}
	public void setCondicionVenta(String condicionVenta) {
		this.condicionVenta = condicionVenta;
	}
	public String getBancoIntermediador() {
		return bancoIntermediador;
	}
	public void setBancoIntermediador(String bancoIntermediador) {
		this.bancoIntermediador = bancoIntermediador;
	}
	public String getTerminoVenta() {
		return terminoVenta;
	}
	public void setTerminoVenta(String terminoVenta) {
		this.terminoVenta = terminoVenta;
	}
	public String getOperador() {
		return operador;
	}
	public void setOperador(String operador) {
		this.operador = operador;
	}
	public String getOrden() {
		return orden;
	}
	public void setOrden(String orden) {
		this.orden = orden;
	}
	public String getCoil() {
		return coil;
	}
	public void setCoil(String coil) {
		this.coil = coil;
	}
	public String getPallets() {
		return pallets;
	}
	public void setPallets(String pallets) {
		this.pallets = pallets;
	}
	public String getQuantity() {
		return quantity;
	}
	public void setQuantity(String quantity) {
		this.quantity = quantity;
	}
	public List<MapeoDetalleComercioExterior> getListaMapeoDetalleComercioExterior() {
		// Returns the same list object that was stored, not a copy, so a caller that adds or
		// removes rows through it changes what every later reader sees.
		return listaMapeoDetalleComercioExterior;
	}
	public void setListaMapeoDetalleComercioExterior(
			List<MapeoDetalleComercioExterior> listaMapeoDetalle) {
		// Keeps the caller's list reference directly; the parameter name differs from the field
		// name, so "this." is not needed here, though it is used.
		this.listaMapeoDetalleComercioExterior = listaMapeoDetalle;
	}
	public String getPuertoDesembarqueId() {
		return puertoDesembarqueId;
	}
	/**
	 * Sets only the id; the matching description must be set separately with
	 * setPuertoDesembarqueDescripcion.
	 */
	public void setPuertoDesembarqueId(String puertoDesembarqueId) {
		this.puertoDesembarqueId = puertoDesembarqueId;
	}
	public String getPuertoEmbarqueId() {
		return puertoEmbarqueId;
	}
	public void setPuertoEmbarqueId(String puertoEmbarqueId) {
		this.puertoEmbarqueId = puertoEmbarqueId;
	}
	
	public String getPuertoCarga() {
		return puertoCarga;
	}
	public void setPuertoCarga(String puertoCarga) {
		this.puertoCarga = puertoCarga;
	}
	public String getPuertoDescarga() {
		return puertoDescarga;
	}
	public void setPuertoDescarga(String puertoDescarga) {
		this.puertoDescarga = puertoDescarga;
	}
	public String getMercaderiaAduanas() {
		return mercaderiaAduanas;
	}
	public void setMercaderiaAduanas(String mercaderiaAduanas) {
		this.mercaderiaAduanas = mercaderiaAduanas;
	}
	public String getCostoManejoCarga() {
		return costoManejoCarga;
	}
	public void setCostoManejoCarga(String costoManejoCarga) {
		this.costoManejoCarga = costoManejoCarga;
	}
	
	public String getTipoEmbarque() {
		return tipoEmbarque;
	}
	public void setTipoEmbarque(String tipoEmbarque) {
		this.tipoEmbarque = tipoEmbarque;
	}
	public String getCartaFianzaCondicion() {
		return cartaFianzaCondicion;
	}
	public void setCartaFianzaCondicion(String cartaFianzaCondicion) {
		this.cartaFianzaCondicion = cartaFianzaCondicion;
	}
	/**
	 * Returns the raw String as stored; no date parsing or formatting is applied.
	 */
	public String getFechaExportacionNew() {
		return fechaExportacionNew;
	}
	public void setFechaExportacionNew(String fechaExportacionNew) {
		this.fechaExportacionNew = fechaExportacionNew;
	}
	public String getIncotermAplicado() {
		return incotermAplicado;
	}
	public void setIncotermAplicado(String incotermAplicado) {
		this.incotermAplicado = incotermAplicado;
	}
	public String getSizeMercaderia() {
		return sizeMercaderia;
	}
	public void setSizeMercaderia(String sizeMercaderia) {
		this.sizeMercaderia = sizeMercaderia;
	}
	public String getCartaFianzaNumero() {
		return cartaFianzaNumero;
	}
	public void setCartaFianzaNumero(String cartaFianzaNumero) {
		this.cartaFianzaNumero = cartaFianzaNumero;
	}
	public String getCantidadTotalProductos() {
		return cantidadTotalProductos;
	}
	public void setCantidadTotalProductos(String cantidadTotalProductos) {
		this.cantidadTotalProductos = cantidadTotalProductos;
	}
	public String getSizeMercaderiaUnidad() {
		return sizeMercaderiaUnidad;
	}
	public void setSizeMercaderiaUnidad(String sizeMercaderiaUnidad) {
		this.sizeMercaderiaUnidad = sizeMercaderiaUnidad;
	}
	public String getPackingList() {
		return packingList;
	}
	public void setPackingList(String packingList) {
		this.packingList = packingList;
	}
	public String getBasedIncoterm() {
		return basedIncoterm;
	}
	public void setBasedIncoterm(String basedIncoterm) {
		this.basedIncoterm = basedIncoterm;
	}
	public String getDateCE() {
		return dateCE;
	}
	public void setDateCE(String dateCE) {
		this.dateCE = dateCE;
	}
	public String getAirLine() {
		return airLine;
	}
	public void setAirLine(String airLine) {
		this.airLine = airLine;
	}
	public String getLot() {
		return lot;
	}
	public void setLot(String lot) {
		this.lot = lot;
	}
	public String getGuideCode() {
		return guideCode;
	}
	public void setGuideCode(String guideCode) {
		this.guideCode = guideCode;
	}
	public String getPolicy() {
		return policy;
	}
	public void setPolicy(String policy) {
		this.policy = policy;
	}
	public String getSunad() {
		return sunad;
	}
	public void setSunad(String sunad) {
		this.sunad = sunad;
	}
	public String getManifest() {
		return manifest;
	}
	public void setManifest(String manifest) {
		this.manifest = manifest;
	}
	public String getDayCE() {
		return dayCE;
	}
	public void setDayCE(String dayCE) {
		this.dayCE = dayCE;
	}
	public String getTypeFreight() {
		return typeFreight;
	}
	public void setTypeFreight(String typeFreight) {
		this.typeFreight = typeFreight;
	}
	
	public String getAduana() {
		return aduana;
	}
	public void setAduana(String aduana) {
		this.aduana = aduana;
	}
	public String getConfirmationNumber() {
		return confirmationNumber;
	}
	public void setConfirmationNumber(String confirmationNumber) {
		this.confirmationNumber = confirmationNumber;
	}
	public String getConsignee() {
		return consignee;
	}
	public void setConsignee(String consignee) {
		this.consignee = consignee;
	}
	public void setAgenciaAduana(String agenciaAduana) {
		this.agenciaAduana = agenciaAduana;
	}
	public String getAgenciaAduana() {
		return agenciaAduana;
	}
	public void setRepresentanteAgente(String representanteAgente) {
		this.representanteAgente = representanteAgente;
	}
	public String getRepresentanteAgente() {
		return representanteAgente;
	}
	public void setVolumenUnidad(String volumenUnidad) {
		this.volumenUnidad = volumenUnidad;
	}
	public String getVolumenUnidad() {
		return volumenUnidad;
	}
	public void setVolumen(String volumen) {
		this.volumen = volumen;
	}
	public String getVolumen() {
		return volumen;
	}
	public void setDescripcion(String descripcion) {
		this.descripcion = descripcion;
	}
	public String getDescripcion() {
		return descripcion;
	}
	public void setValor(String valor) {
		this.valor = valor;
	}
	public String getValor() {
		return valor;
	}
	public String getLine() {
		return line;
	}
	public void setLine(String line) {
		this.line = line;
	}
	public String getTrip() {
		return trip;
	}
	public void setTrip(String trip) {
		this.trip = trip;
	}
	public void setOperation(String operation) {
		this.operation = operation;
	}
	public String getOperation() {
		return operation;
	}
	public void setWaybillSon(String waybillSon) {
		this.waybillSon = waybillSon;
	}
	public String getWaybillSon() {
		return waybillSon;
	}
	public void setWaybillFather(String waybillFather) {
		this.waybillFather = waybillFather;
	}
	public String getWaybillFather() {
		return waybillFather;
	}
	public void setInvoiceCommercial(String invoiceCommercial) {
		this.invoiceCommercial = invoiceCommercial;
	}
	public String getInvoiceCommercial() {
		return invoiceCommercial;
	}
	public void setShip(String ship) {
		this.ship = ship;
	}
	public String getShip() {
		return ship;
	}
	/**
	 * Under JavaBeans naming, the accessor pair getfOBValue/setfOBValue gives the property name
	 * fOBValue, so any lookup by property name must use that exact spelling.
	 */
	public void setfOBValue(String fOBValue) {
		this.fOBValue = fOBValue;
	}
	public String getfOBValue() {
		return fOBValue;
	}
	/**
	 * Follows the same naming pattern as the fOBValue accessors, giving the property name
	 * cIFValue.
	 */
	public void setcIFValue(String cIFValue) {
		this.cIFValue = cIFValue;
	}
	public String getcIFValue() {
		return cIFValue;
	}
	public void setAduanaOrdenNumber(String aduanaOrdenNumber) {
		this.aduanaOrdenNumber = aduanaOrdenNumber;
	}
	public String getAduanaOrdenNumber() {
		return aduanaOrdenNumber;
	}
	public void setMawbMbl(String mawbMbl) {
		this.mawbMbl = mawbMbl;
	}
	public String getMawbMbl() {
		return mawbMbl;
	}
	public void setHawbHbl(String hawbHbl) {
		this.hawbHbl = hawbHbl;
	}
	public String getHawbHbl() {
		return hawbHbl;
	}
	public void setFechaServicio(String fechaServicio) {
		this.fechaServicio = fechaServicio;
	}
	public String getFechaServicio() {
		return fechaServicio;
	}
	public void setLineOrAirline(String lineOrAirline) {
		this.lineOrAirline = lineOrAirline;
	}
	public String getLineOrAirline() {
		return lineOrAirline;
	}
	/**
	 * This writes bookingNumber only and leaves the separate booking field untouched.
	 */
	public void setBookingNumber(String bookingNumber) {
		this.bookingNumber = bookingNumber;
	}
	public String getBookingNumber() {
		return bookingNumber;
	}
	public void setContainer(String container) {
		this.container = container;
	}
	public String getContainer() {
		return container;
	}
	public void setReferenceValue(String referenceValue) {
		this.referenceValue = referenceValue;
	}
	public String getReferenceValue() {
		return referenceValue;
	}

	/**
	 * Returns null until setDua is called.
	 */
	public String getDua() {
		return dua;
	}

	public void setDua(String dua) {
		this.dua = dua;
	}

	public String getBultos() {
		return bultos;
	}

	/**
	 * The value is stored as text even though it may hold a count, so a value like "12" is not
	 * checked to be numeric.
	 */
	public void setBultos(String bultos) {
		this.bultos = bultos;
	}

	public String getRegimen() {
		return regimen;
	}

	/**
	 * The last setter in the class: it stores the String as given, with nothing derived from it.
	 */
	public void setRegimen(String regimen) {
		this.regimen = regimen;
	}

}
