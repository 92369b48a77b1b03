/*
 * Gathers many optional sections of mapped data into one holder: nested section objects, lists of
 * repeated entries and plain text values, each kept in its own private field with a getter and a
 * setter. No method reads, validates or combines one field with another, so fields can be set in
 * any order. Each field stays null until its setter runs. Setters keep the reference they are
 * given and getters hand that same reference back, so every list is shared between the holder and
 * whoever passed it in or fetched it.
 */
package pe.net.jalrebex.efacturacion.epos.printmanager.legacy.tags.entidades;

import java.util.List;

/**
 * Only the implicit no-argument constructor exists, so a fresh instance has every field null, and
 * callers must check for null before walking any list or section.
 */
public class MapeoUblExtentions {


    private List<MapeoPropiedadItemAdicional> listaMapeoPropiedadItemAdicional;

    /**
     * This is held as a single object rather than a list, so setting it again replaces the earlier
     * object instead of adding a second one.
     */
    private MapeoCertificadoDigital mapeoCertificadoDigital;

    private List<MapeoPropiedadAdicional> listaMapeoPropiedadAdicional;

    /**
     * The element type is MapeoTotalMonetarioAdicional, which MapeoTotalMonetarioAdicional21 does
     * not extend, so instances of that class cannot be placed in this list.
     */
    private List<MapeoTotalMonetarioAdicional> listaMapeoTotalMonetarioAdicional;

    private MapeoComercioExterior mapeoComercioExterior;

    private MapeoVehiculo mapeoVehiculo;

    private MapeoAnticipo mapeoAnticipo;

    private MapeoSucursal mapeoSucursal;

    private MapeoTexto mapeoTexto;

    private MapeoFondoGarantia mapeoFondoGarantia;

    private List<MapeoDetalle> listaMapeoDetalle;

    private MapeoRedondeo mapeoRedondeo;

    private MapeoSunatEmbededDespatchAdvice mapeoSunatEmbededDespatchAdvice;

    private MapeoSunatTransaction mapeoSunatTransaction;
    
    private List<MapeoDatosAduanas> listaMapeoDatosAduanas;

    private List<MapeoDatosConcept> listaMapeoDatosConcepts;

    private List<MapeoGrillaCuenta> listaMapeoGrillaCuenta;

    /**
     * This list has the same element type as mapeoSucursal, but the two fields are independent:
     * setting the single branch object never adds it to this list, and replacing the list never
     * changes the single object.
     */
    private List<MapeoSucursal> listaMapeoSucursal;

    /**
     * From here on, the text values are stored exactly as given, with no trimming, parsing or
     * default. A value such as " 30 " keeps its spaces when read back.
     */
    private String indicadorCreditoContado;

    private String alias;

    private String tipoPlantilla;

    private String sufijoLogo;

    private String language;

    /**
     * The date is kept as a String, so no format is checked; whatever text is set is exactly what
     * getFechaVencimientoNotas returns.
     */
    private String fechaVencimientoNotas;

    private String identificadorInterno;

    private String retencion;
    
    /**
     * tipoGuia and idTipoGuia are written and read separately, and nothing here keeps the two
     * consistent with each other.
     */
    private String tipoGuia;
    
    private String idTipoGuia;


    private MapeoAdditionalInformationHealth mapeoAdditionalInformationHealth;

    private MapeoAdditionalInformationCharge mapeoAdditionalInformationCharge;
    
    private MapeoAgenteCarga mapeoAgenteCarga;

    /**
     * Only the text is held here; this class produces no barcode or image from it.
     */
    private String campoAImagenCode128;

    private String produce;

    private String etanol;
    
    private List<MapeoTotalAllowanceNote> listaMapeoTotalAllowanceNote;
    
    /**
     * Its accessors are getMapeoEducations and setMapeoEducations, named after the field rather
     * than after the type MapeoAdditionalInformationEducation.
     */
    private MapeoAdditionalInformationEducation mapeoEducations;

    private MapeoCorreos mapeoCorreos;

    /**
     * The accessors for this list and for the document and note lists use the prefix listMapeo
     * rather than listaMapeo, so callers must use that exact spelling.
     */
    private List<MapeoInformationClient> listMapeoInformationClient;

    private MapeoAdditionalInformationAgentParty mapeoAdditionalInformationAgentParty;

    private MapeoAdditionalInformationRequest mapeoAdditionalInformationRequest;

    private MapeoAdditionalInformationSupervisor mapeoAdditionalInformationSupervisor;

    private List<MapeoAdditionalInformationDocument> listMapeoAdditionalInformationDocument;

    private List<MapeoConsignee> listaMapeoConsignee;
    
    private List<MapeoNote> listMapeoNote;
    
	private MapeoNotification mapeoNotification;
	
	private MapeoLegalMonetary mapeoLegalMonetary;

	/**
	 * Stores the caller's list itself, not a copy. If that list grows from two items to three
	 * afterwards, getListaMapeoPropiedadItemAdicional also returns three items.
	 */
	public void setListaMapeoPropiedadItemAdicional(List<MapeoPropiedadItemAdicional> listaPropiedadItemAdicional) {
        this.listaMapeoPropiedadItemAdicional = listaPropiedadItemAdicional;
    }

    /**
     * Returns the stored list, or null if none was set. Removing entries from the returned list
     * changes what every later caller sees.
     */
    public List<MapeoPropiedadItemAdicional> getListaMapeoPropiedadItemAdicional() {
        return listaMapeoPropiedadItemAdicional;
    }

    public MapeoLegalMonetary getMapeoLegalMonetary() {
		return mapeoLegalMonetary;
	}

	/**
	 * Passing null clears any section set earlier. The same holds for every setter in this class.
	 */
	public void setMapeoLegalMonetary(MapeoLegalMonetary mapeoLegalMonetary) {
		this.mapeoLegalMonetary = mapeoLegalMonetary;
	}

	public MapeoNotification getMapeoNotification() {
		return mapeoNotification;
	}

	public void setMapeoNotification(MapeoNotification mapeoNotification) {
		this.mapeoNotification = mapeoNotification;
	}

	public List<MapeoConsignee> getListaMapeoConsignee() {
		return listaMapeoConsignee;
	}

	/**
	 * Replaces any earlier consignee list outright; entries from a previous call are not merged
	 * in.
	 */
	public void setListaMapeoConsignee(List<MapeoConsignee> listaMapeoConsignee) {
		this.listaMapeoConsignee = listaMapeoConsignee;
	}

	public List<MapeoAdditionalInformationDocument> getListMapeoAdditionalInformationDocument() {
        return listMapeoAdditionalInformationDocument;
    }

    /**
     * Keeps the given reference, so the caller and this holder share one list of additional
     * information documents.
     */
    public void setListMapeoAdditionalInformationDocument(List<MapeoAdditionalInformationDocument> listMapeoAdditionalInformationDocument) {
        this.listMapeoAdditionalInformationDocument = listMapeoAdditionalInformationDocument;
    }

    public List<MapeoNote> getListMapeoNote() {
        return listMapeoNote;
    }

    public void setListMapeoNote(List<MapeoNote> listMapeoNote) {
        this.listMapeoNote = listMapeoNote;
    }

    public List<MapeoInformationClient> getListMapeoInformationClient() {
        return listMapeoInformationClient;
    }

    public void setListMapeoInformationClient(List<MapeoInformationClient> listMapeoInformationClient) {
        this.listMapeoInformationClient = listMapeoInformationClient;
    }

    public MapeoAdditionalInformationEducation getMapeoEducations() {
        return mapeoEducations;
    }

    public void setMapeoEducations(MapeoAdditionalInformationEducation mapeoEducations) {
        this.mapeoEducations = mapeoEducations;
    }

    public List<MapeoTotalAllowanceNote> getListaMapeoTotalAllowanceNote() {
        return listaMapeoTotalAllowanceNote;
    }

    public void setListaMapeoTotalAllowanceNote(List<MapeoTotalAllowanceNote> listaMapeoTotalAllowanceNote) {
        this.listaMapeoTotalAllowanceNote = listaMapeoTotalAllowanceNote;
    }

    /**
     * This setter sits far from its getter, getMapeoSunatEmbededDespatchAdvice, but both touch
     * only mapeoSunatEmbededDespatchAdvice.
     */
    public void setMapeoSunatEmbededDespatchAdvice(MapeoSunatEmbededDespatchAdvice mapeoSunatEmbededDespatchAdvice) {
        this.mapeoSunatEmbededDespatchAdvice = mapeoSunatEmbededDespatchAdvice;
    }

    public MapeoCertificadoDigital getMapeoCertificadoDigital() {
        return mapeoCertificadoDigital;
    }

    public void setMapeoCertificadoDigital(MapeoCertificadoDigital mapeoCertificadoDigital) {
        this.mapeoCertificadoDigital = mapeoCertificadoDigital;
    }

    public List<MapeoPropiedadAdicional> getListaMapeoPropiedadAdicional() {
        return listaMapeoPropiedadAdicional;
    }

    public void setListaMapeoPropiedadAdicional(List<MapeoPropiedadAdicional> listaMapeoPropiedadAdicional) {
        this.listaMapeoPropiedadAdicional = listaMapeoPropiedadAdicional;
    }

    /**
     * The getter and setter for this list are split around the customs accessors, yet both read
     * and write only listaMapeoTotalMonetarioAdicional.
     */
    public List<MapeoTotalMonetarioAdicional> getListaMapeoTotalMonetarioAdicional() {
        return listaMapeoTotalMonetarioAdicional;
    }
    
    public List<MapeoDatosAduanas> getListaMapeoDatosAduanas() {
        return listaMapeoDatosAduanas;
    }

    /**
     * The name starts with setlista in lower case, unlike the getter getListaMapeoDatosAduanas, so
     * callers must use this exact spelling to store the customs list.
     */
    public void setlistaMapeoDatosAduanas(List<MapeoDatosAduanas> listaMapeoDatosAduanas) {
        this.listaMapeoDatosAduanas = listaMapeoDatosAduanas;
    }



    public void setListaMapeoTotalMonetarioAdicional(List<MapeoTotalMonetarioAdicional> listaMapeoTotalMonetarioAdicional) {
        this.listaMapeoTotalMonetarioAdicional = listaMapeoTotalMonetarioAdicional;
    }

    public MapeoComercioExterior getMapeoComercioExterior() {
        return mapeoComercioExterior;
    }

    public void setMapeoComercioExterior(MapeoComercioExterior mapeoComercioExterior) {
        this.mapeoComercioExterior = mapeoComercioExterior;
    }

    public MapeoVehiculo getMapeoVehiculo() {
        return mapeoVehiculo;
    }

    public void setMapeoVehiculo(MapeoVehiculo mapeoVehiculo) {
        this.mapeoVehiculo = mapeoVehiculo;
    }

    public MapeoAnticipo getMapeoAnticipo() {
        return mapeoAnticipo;
    }

    public void setMapeoAnticipo(MapeoAnticipo mapeoAnticipo) {
        this.mapeoAnticipo = mapeoAnticipo;
    }

    public MapeoSucursal getMapeoSucursal() {
        return mapeoSucursal;
    }

    /**
     * Sets only the single branch object; listaMapeoSucursal is left untouched.
     */
    public void setMapeoSucursal(MapeoSucursal mapeoSucursal) {
        this.mapeoSucursal = mapeoSucursal;
    }

    public MapeoTexto getMapeoTexto() {
        return mapeoTexto;
    }

    public void setMapeoTexto(MapeoTexto mapeoTexto) {
        this.mapeoTexto = mapeoTexto;
    }

    public MapeoFondoGarantia getMapeoFondoGarantia() {
        return mapeoFondoGarantia;
    }

    public void setMapeoFondoGarantia(MapeoFondoGarantia mapeoFondoGarantia) {
        this.mapeoFondoGarantia = mapeoFondoGarantia;
    }

    public String getIndicadorCreditoContado() {
        return indicadorCreditoContado;
    }

    /**
     * The indicator is stored as raw text, and no value is checked against a fixed set of codes.
     */
    public void setIndicadorCreditoContado(String indicadorCreditoContado) {
        this.indicadorCreditoContado = indicadorCreditoContado;
    }

    public String getAlias() {
        return alias;
    }

    public void setAlias(String alias) {
        this.alias = alias;
    }

    public String getTipoPlantilla() {
        return tipoPlantilla;
    }

    /**
     * The template type is held as text. Nothing in this class selects or loads a template from
     * it.
     */
    public void setTipoPlantilla(String tipoPlantilla) {
        this.tipoPlantilla = tipoPlantilla;
    }

    public String getSufijoLogo() {
        return sufijoLogo;
    }

    public void setSufijoLogo(String sufijoLogo) {
        this.sufijoLogo = sufijoLogo;
    }

    public String getLanguage() {
        return language;
    }

    public void setLanguage(String language) {
        this.language = language;
    }

    public List<MapeoDetalle> getListaMapeoDetalle() {
        return listaMapeoDetalle;
    }

    /**
     * The parameter is named listaDetalle but is kept as is in listaMapeoDetalle; a null argument
     * drops any earlier detail list.
     */
    public void setListaMapeoDetalle(List<MapeoDetalle> listaDetalle) {
        this.listaMapeoDetalle = listaDetalle;
    }

    public MapeoRedondeo getMapeoRedondeo() {
        return mapeoRedondeo;
    }

    public void setMapeoRedondeo(MapeoRedondeo mapeoRedondeo) {
        this.mapeoRedondeo = mapeoRedondeo;
    }


    /**
     * Returns the stored text or null; no parsing happens between the setter and this getter.
     */
    public String getFechaVencimientoNotas() {
        return fechaVencimientoNotas;

    }

    public void setFechaVencimientoNotas(String fechaVencimientoNotas) {
        this.fechaVencimientoNotas = fechaVencimientoNotas;
    }

    public MapeoSunatTransaction getMapeoSunatTransaction() {
        return mapeoSunatTransaction;
    }

    public void setMapeoSunatTransaction(MapeoSunatTransaction mapeoSunatTransaction) {
        this.mapeoSunatTransaction = mapeoSunatTransaction;
    }

    public MapeoSunatEmbededDespatchAdvice getMapeoSunatEmbededDespatchAdvice() {
        return mapeoSunatEmbededDespatchAdvice;
    }

    /**
     * Keeps the caller's list reference. Adding a concept to that list later, for example going
     * from one entry to two, is visible through getListaMapeoDatosConcepts.
     */
    public void setListaMapeoDatosConcepts(List<MapeoDatosConcept> listaMapeoDatosConcepts){
        this.listaMapeoDatosConcepts = listaMapeoDatosConcepts;
    }

    public List<MapeoDatosConcept> getListaMapeoDatosConcepts(){
        return listaMapeoDatosConcepts;
    }
    public MapeoAdditionalInformationHealth getMapeoAdditionalInformationHealth() {
        return mapeoAdditionalInformationHealth;
    }

    public void setMapeoAdditionalInformationHealth(MapeoAdditionalInformationHealth mapeoAdditionalInformationHealth) {
        this.mapeoAdditionalInformationHealth = mapeoAdditionalInformationHealth;
    }

    public void setProduce(String produce){
        this.produce = produce;
    }

    /**
     * This reads through this.produce, which returns the same field a bare name would. The same
     * applies to getEtanol below.
     */
    public String getProduce(){
        return this.produce;
    }

    public void setEtanol(String etanol){
        this.etanol = etanol;
    }

    public String getEtanol(){
        return this.etanol;
    }

    /**
     * Replaces any earlier account grid list; passing null leaves getListaMapeoGrillaCuenta
     * returning null.
     */
    public void setListaMapeoGrillaCuenta(List<MapeoGrillaCuenta> listaMapeoGrillaCuenta){
        this.listaMapeoGrillaCuenta = listaMapeoGrillaCuenta;
    }

    public List<MapeoGrillaCuenta> getListaMapeoGrillaCuenta(){
        return this.listaMapeoGrillaCuenta;
    }

    public void setListaMapeoSucursal(List<MapeoSucursal> listaMapeoSucursal){
        this.listaMapeoSucursal = listaMapeoSucursal;
    }

    /**
     * Returns the branch list only, never the separate single mapeoSucursal object.
     */
    public List<MapeoSucursal> getListaMapeoSucursal(){
        return this.listaMapeoSucursal;
    }


    public MapeoAdditionalInformationCharge getMapeoAdditionalInformationCharge() {
        return mapeoAdditionalInformationCharge;
    }

    public void setMapeoAdditionalInformationCharge(MapeoAdditionalInformationCharge mapeoAdditionalInformationCharge) {
        this.mapeoAdditionalInformationCharge = mapeoAdditionalInformationCharge;
    }



    /**
     * Returns the cargo agent section or null; no empty object is created on demand.
     */
    public MapeoAgenteCarga getMapeoAgenteCarga() {
		return mapeoAgenteCarga;
	}

	public void setMapeoAgenteCarga(MapeoAgenteCarga mapeoAgenteCarga) {
		this.mapeoAgenteCarga = mapeoAgenteCarga;
	}

	public MapeoCorreos getMapeoCorreos() {
        return mapeoCorreos;
    }

    /**
     * Stores the mail section reference; changes made to that object after this call are seen
     * through getMapeoCorreos.
     */
    public void setMapeoCorreos(MapeoCorreos mapeoCorreos) {
        this.mapeoCorreos = mapeoCorreos;
    }

    public MapeoAdditionalInformationAgentParty getMapeoAdditionalInformationAgentParty() {
        return mapeoAdditionalInformationAgentParty;
    }

    public void setMapeoAdditionalInformationAgentParty(MapeoAdditionalInformationAgentParty mapeoAdditionalInformationAgentParty) {
        this.mapeoAdditionalInformationAgentParty = mapeoAdditionalInformationAgentParty;
    }

    public MapeoAdditionalInformationRequest getMapeoAdditionalInformationRequest() {
        return mapeoAdditionalInformationRequest;
    }

    public void setMapeoAdditionalInformationRequest(MapeoAdditionalInformationRequest mapeoAdditionalInformationRequest) {
        this.mapeoAdditionalInformationRequest = mapeoAdditionalInformationRequest;
    }

    public MapeoAdditionalInformationSupervisor getMapeoAdditionalInformationSupervisor() {
        return mapeoAdditionalInformationSupervisor;
    }

    public void setMapeoAdditionalInformationSupervisor(MapeoAdditionalInformationSupervisor mapeoAdditionalInformationSupervisor) {
        this.mapeoAdditionalInformationSupervisor = mapeoAdditionalInformationSupervisor;
    }

    /**
     * Returns the stored text unchanged, and null if setCampoAImagenCode128 was never called.
     */
    public String getCampoAImagenCode128() {
        return campoAImagenCode128;
    }


    public void setCampoAImagenCode128(String campoAImagenCode128) {
        this.campoAImagenCode128 = campoAImagenCode128;
    }

    public String getIdentificadorInterno() {
        return identificadorInterno;
    }

    /**
     * The internal identifier is kept as given, with no uniqueness or format check.
     */
    public void setIdentificadorInterno(String identificadorInterno) {
        this.identificadorInterno = identificadorInterno;
    }

    /**
     * Nothing converts this value to a number, so text such as "3.00" comes back with its trailing
     * zeros.
     */
    public String getRetencion() {
        return retencion;
    }

    public void setRetencion(String retencion) {
        this.retencion = retencion;
    }
    
    public String getTipoGuia() {
        return tipoGuia;
    }

    public void setTipoGuia(String tipoGuia) {
        this.tipoGuia = tipoGuia;
    }
    
    /**
     * Reads only idTipoGuia; getTipoGuia above returns the other, independently set value.
     */
    public String getIdTipoGuia() {
		return idTipoGuia;
	}
	public void setIdTipoGuia(String idTipoGuia) {
		this.idTipoGuia = idTipoGuia;
	}
	
	
}
