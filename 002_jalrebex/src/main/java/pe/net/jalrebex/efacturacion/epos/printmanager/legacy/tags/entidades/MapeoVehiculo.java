/*
 * Fifty String fields, each with a plain getter and setter and no other logic. No field is
 * computed from another, so whoever fills it must set every value it wants shown, and whoever
 * reads it must handle any of them being null.
 */
package pe.net.jalrebex.efacturacion.epos.printmanager.legacy.tags.entidades;

/**
 * Vehicle data read from AdditionalInformationVehicle, all as raw text. Every field starts null and
 * is stored as given.
 */
public class MapeoVehiculo {
	private String serie;
	/**
	 * anioModelo and anioFabricacion are separate strings; nothing compares them or parses either
	 * as a number.
	 */
	private String anioModelo;
	private String anioFabricacion;
	/**
	 * motor, motorModel and motorSerie are three independent fields; setting one leaves the others
	 * unchanged.
	 */
	private String motor;
	private String color;
	private String combustible;
	private String carroceria;
	/**
	 * cilindros and cilindrada are text, so a value is kept exactly as given, including any unit
	 * or separator, with no numeric range check.
	 */
	private String cilindros;
	private String cilindrada;
	private String traccion;
	private String transmision;
	/**
	 * numeroRuedas and numeroEjes are text rather than numbers; a non-numeric value is accepted as
	 * is.
	 */
	private String numeroRuedas;
	/**
	 * potenciaMotorHP and potenciaMotorKW are not converted into each other, and enginePower is a
	 * third, separate field. A caller that fills only one leaves the other two null.
	 */
	private String potenciaMotorHP;
	private String potenciaMotorKW;
	private String numeroEjes;
	private String tipoNeumaticos;
	/**
	 * ancho, largo and alto are independent text fields with no unit attached by this class.
	 */
	private String ancho;
	private String largo;
	private String distribucionEjes;
	private String alto;
	private String puertas;
	private String categoria;
	/**
	 * peso, pesoBruto and cargaUtil are stored separately; nothing checks that one adds up to
	 * another.
	 */
	private String peso;
	private String clase;
	private String cargaUtil;
	private String pesoBruto;
	private String pasajeros;
	private String asiento;
	/**
	 * marcaNC and modeloNC sit beside brandName and model; the class never copies a value between
	 * these pairs.
	 */
	private String marcaNC;
	private String modeloNC;
	/**
	 * From plate on, the field names switch to English; they are still plain text with the same
	 * rules as the rest.
	 */
	private String plate;
	private String model;
	private String kilometres;
	/**
	 * workorder and ordernumber are two different fields; the setters never fill one from the
	 * other.
	 */
	private String workorder;
	private String zone;
	private String ordernumber;
	private String aro;
	private String medidaLlanta;
	/**
	 * version is a plain text field of the vehicle data, like the others.
	 */
	private String version;
	private String formulates;
	private String enginePower;
	/**
	 * insured, accident, policy and owner are free text; no field here is a boolean or a
	 * structured party.
	 */
	private String insured;
	private String accident;
	private String policy;
	private String owner;
	/**
	 * vin and serie are kept independently, so a reader that wants one must not expect the other
	 * to hold the same value.
	 */
	private String vin;
	private String motorModel;
	private String motorSerie;
	private String brandName;
	/**
	 * Last field; a new attribute needs its own field plus a getter and setter, since nothing here
	 * is generic or map-based.
	 */
	private String centroCarga;

	public String getSerie() {
		return serie;
	}

	public void setSerie(String serie) {
		this.serie = serie;
	}

	public String getAnioModelo() {
		return anioModelo;
	}

	public void setAnioModelo(String anioModelo) {
		this.anioModelo = anioModelo;
	}

	public String getAnioFabricacion() {
		return anioFabricacion;
	}

	public void setAnioFabricacion(String anioFabricacion) {
		this.anioFabricacion = anioFabricacion;
	}

	public String getMotor() {
		return motor;
	}

	public void setMotor(String motor) {
		this.motor = motor;
	}

	public String getColor() {
		return color;
	}

	public void setColor(String color) {
		this.color = color;
	}

	public String getCombustible() {
		return combustible;
	}

	public void setCombustible(String combustible) {
		this.combustible = combustible;
	}

	public String getCarroceria() {
		return carroceria;
	}

	public void setCarroceria(String carroceria) {
		this.carroceria = carroceria;
	}

	public String getCilindros() {
		return cilindros;
	}

	public void setCilindros(String cilindros) {
		this.cilindros = cilindros;
	}

	public String getCilindrada() {
		return cilindrada;
	}

	public void setCilindrada(String cilindrada) {
		this.cilindrada = cilindrada;
	}

	public String getTraccion() {
		return traccion;
	}

	public void setTraccion(String traccion) {
		this.traccion = traccion;
	}

	public String getTransmision() {
		return transmision;
	}

	public void setTransmision(String transmision) {
		this.transmision = transmision;
	}

	public String getNumeroRuedas() {
		return numeroRuedas;
	}

	public void setNumeroRuedas(String numeroRuedas) {
		this.numeroRuedas = numeroRuedas;
	}

	/**
	 * Returns only the HP value; it does not fall back to potenciaMotorKW or enginePower when
	 * null.
	 */
	public String getPotenciaMotorHP() {
		return potenciaMotorHP;
	}

	public void setPotenciaMotorHP(String potenciaMotorHP) {
		this.potenciaMotorHP = potenciaMotorHP;
	}

	/**
	 * Returns only the KW value, with no conversion from the HP field.
	 */
	public String getPotenciaMotorKW() {
		return potenciaMotorKW;
	}

	public void setPotenciaMotorKW(String potenciaMotorKW) {
		this.potenciaMotorKW = potenciaMotorKW;
	}

	public String getNumeroEjes() {
		return numeroEjes;
	}

	public void setNumeroEjes(String numeroEjes) {
		this.numeroEjes = numeroEjes;
	}

	public String getTipoNeumaticos() {
		return tipoNeumaticos;
	}

	public void setTipoNeumaticos(String tipoNeumaticos) {
		this.tipoNeumaticos = tipoNeumaticos;
	}

	public String getAncho() {
		return ancho;
	}

	public void setAncho(String ancho) {
		this.ancho = ancho;
	}

	public String getLargo() {
		return largo;
	}

	public void setLargo(String largo) {
		this.largo = largo;
	}

	public String getDistribucionEjes() {
		return distribucionEjes;
	}

	public void setDistribucionEjes(String distribucionEjes) {
		this.distribucionEjes = distribucionEjes;
	}

	public String getAlto() {
		return alto;
	}

	public void setAlto(String alto) {
		this.alto = alto;
	}

	public String getPuertas() {
		return puertas;
	}

	public void setPuertas(String puertas) {
		this.puertas = puertas;
	}

	public String getCategoria() {
		return categoria;
	}

	public void setCategoria(String categoria) {
		this.categoria = categoria;
	}

	public String getPeso() {
		return peso;
	}

	public void setPeso(String peso) {
		this.peso = peso;
	}

	public String getClase() {
		return clase;
	}

	public void setClase(String clase) {
		this.clase = clase;
	}

	public String getCargaUtil() {
		return cargaUtil;
	}

	public void setCargaUtil(String cargaUtil) {
		this.cargaUtil = cargaUtil;
	}

	public String getPesoBruto() {
		return pesoBruto;
	}

	public void setPesoBruto(String pesoBruto) {
		this.pesoBruto = pesoBruto;
	}

	public String getPasajeros() {
		return pasajeros;
	}

	public void setPasajeros(String pasajeros) {
		this.pasajeros = pasajeros;
	}

	public String getAsiento() {
		return asiento;
	}

	public void setAsiento(String asiento) {
		this.asiento = asiento;
	}

	public String getMarcaNC() {
		return marcaNC;
	}

	public void setMarcaNC(String marcaNC) {
		this.marcaNC = marcaNC;
	}

	public String getModeloNC() {
		return modeloNC;
	}

	public void setModeloNC(String modeloNC) {
		this.modeloNC = modeloNC;
	}

	public String getPlate() {
		return plate;
	}

	public void setPlate(String plate) {
		this.plate = plate;
	}

	/**
	 * Returns model alone; modeloNC and motorModel are separate getters.
	 */
	public String getModel() {
		return model;
	}

	public void setModel(String model) {
		this.model = model;
	}

	public String getKilometres() {
		return kilometres;
	}

	public void setKilometres(String kilometres) {
		this.kilometres = kilometres;
	}

	public String getWorkorder() {
		return workorder;
	}

	public void setWorkorder(String workorder) {
		this.workorder = workorder;
	}

	public String getZone() {
		return zone;
	}

	public void setZone(String zone) {
		this.zone = zone;
	}

	/**
	 * Returns ordernumber alone; getWorkorder is the separate field next to it.
	 */
	public String getOrdernumber() {
		return ordernumber;
	}

	public void setOrdernumber(String ordernumber) {
		this.ordernumber = ordernumber;
	}

	public String getAro() {
		return aro;
	}

	public void setAro(String aro) {
		this.aro = aro;
	}

	public String getMedidaLlanta() {
		return medidaLlanta;
	}

	public void setMedidaLlanta(String medidaLlanta) {
		this.medidaLlanta = medidaLlanta;
	}

	public String getVersion() {
		return version;
	}

	public void setVersion(String version) {
		this.version = version;
	}

	public String getFormulates() {
		return formulates;
	}

	public void setFormulates(String formulates) {
		this.formulates = formulates;
	}

	/**
	 * A third power value, independent of the HP and KW fields above.
	 */
	public String getEnginePower() {
		return enginePower;
	}

	public void setEnginePower(String enginePower) {
		this.enginePower = enginePower;
	}

	public String getInsured() {
		return insured;
	}

	public void setInsured(String insured) {
		this.insured = insured;
	}

	public String getAccident() {
		return accident;
	}

	public void setAccident(String accident) {
		this.accident = accident;
	}

	public String getPolicy() {
		return policy;
	}

	public void setPolicy(String policy) {
		this.policy = policy;
	}

	public String getOwner() {
		return owner;
	}

	public void setOwner(String owner) {
		this.owner = owner;
	}

	/**
	 * Returns vin with no fallback to serie or motorSerie.
	 */
	public String getVin() {
		return vin;
	}

	public void setVin(String vin) {
		this.vin = vin;
	}

	public String getMotorModel() {
		return motorModel;
	}

	public void setMotorModel(String motorModel) {
		this.motorModel = motorModel;
	}

	public String getMotorSerie() {
		return motorSerie;
	}

	public void setMotorSerie(String motorSerie) {
		this.motorSerie = motorSerie;
	}

	/**
	 * Returns brandName alone; marcaNC is a separate field.
	 */
	public String getBrandName() {
		return brandName;
	}

	public void setBrandName(String brandName) {
		this.brandName = brandName;
	}

	public String getCentroCarga() {
		return centroCarga;
	}

	public void setCentroCarga(String centroCarga) {
		this.centroCarga = centroCarga;
	}
}
