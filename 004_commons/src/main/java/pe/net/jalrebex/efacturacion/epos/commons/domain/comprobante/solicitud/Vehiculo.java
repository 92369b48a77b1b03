/*
 * Carries the descriptive data of a vehicle in a request as String fields, each limited by a Bean
 * Validation @Size constraint whose message is an interpolation key built from a shared prefix.
 * Values are stored and returned unchanged, and constraints are evaluated only when a validator is
 * run over the object. toString writes every field for logging.
 */
package pe.net.jalrebex.efacturacion.epos.commons.domain.comprobante.solicitud;

import javax.validation.constraints.Size;

public class Vehiculo {

    /////////////////////////////////////////////////////////////
    // Constantes
    /////////////////////////////////////////////////////////////
    //

    private static final String PROPERTY_KEY_PREFIX = "{vehiculo";

    /////////////////////////////////////////////////////////////
    // Atributos
    /////////////////////////////////////////////////////////////
    //

    @Size(min = 1, max = 100, message = PROPERTY_KEY_PREFIX + ".transmision.longitud}")
    private String transmision;

    /**
     * The concatenation is a compile-time constant, which an annotation attribute requires. Here
     * it yields {vehiculo.combustible.longitud}, looked up in the validation message bundle when
     * the constraint fails.
     */
    @Size(min = 1, max = 100, message = PROPERTY_KEY_PREFIX + ".combustible.longitud}")
    private String combustible;

    @Size(min = 1, max = 100, message = PROPERTY_KEY_PREFIX + ".clase.longitud}")
    private String clase;

    @Size(min = 1, max = 100, message = PROPERTY_KEY_PREFIX + ".ejes.longitud}")
    private String ejes;

    @Size(min = 1, max = 100, message = PROPERTY_KEY_PREFIX + ".carroceria.longitud}")
    private String carroceria;

    /**
     * The key repeats the word longitud because the field itself is named longitud, giving
     * {vehiculo.longitud.longitud}.
     */
    @Size(min = 1, max = 100, message = PROPERTY_KEY_PREFIX + ".longitud.longitud}")
    private String longitud;

    @Size(min = 1, max = 100, message = PROPERTY_KEY_PREFIX + ".categoria.longitud}")
    private String categoria;

    @Size(min = 1, max = 100, message = PROPERTY_KEY_PREFIX + ".anchura.longitud}")
    private String anchura;

    /**
     * Years are plain text too; no format or range check is applied beyond the character length.
     */
    @Size(min = 1, max = 100, message = PROPERTY_KEY_PREFIX + ".anioModelo.longitud}")
    private String anioModelo;

    @Size(min = 1, max = 100, message = PROPERTY_KEY_PREFIX + ".altura.longitud}")
    private String altura;

    @Size(min = 1, max = 100, message = PROPERTY_KEY_PREFIX + ".anioFabricacion.longitud}")
    private String anioFabricacion;

    /**
     * The key uses distribucion rather than the field name distribucionEntreEjes, so a search of
     * the message bundle by field name will not find it.
     */
    @Size(min = 1, max = 100, message = PROPERTY_KEY_PREFIX + ".distribucion.longitud}")
    private String distribucionEntreEjes;

    @Size(min = 1, max = 100, message = PROPERTY_KEY_PREFIX + ".serieMotor.longitud}")
    private String serieMotor;

    /**
     * peso and pesoBruto are separate fields with separate keys; both are free text with no
     * numeric parsing.
     */
    @Size(min = 1, max = 100, message = PROPERTY_KEY_PREFIX + ".peso.longitud}")
    private String peso;

    @Size(min = 1, max = 100, message = PROPERTY_KEY_PREFIX + ".motor.longitud}")
    private String motor;

    @Size(min = 1, max = 100, message = PROPERTY_KEY_PREFIX + ".cargaUtil.longitud}")
    private String cargaUtil;

    @Size(min = 1, max = 100, message = PROPERTY_KEY_PREFIX + ".color.longitud}")
    private String color;

    @Size(min = 1, max = 100, message = PROPERTY_KEY_PREFIX + ".pesoBruto.longitud}")
    private String pesoBruto;

    /**
     * pasajeros and asiento are separate counts kept as text; "0" is a valid length-1 value.
     */
    @Size(min = 1, max = 100, message = PROPERTY_KEY_PREFIX + ".pasajeros.longitud}")
    private String pasajeros;

    @Size(min = 1, max = 100, message = PROPERTY_KEY_PREFIX + ".asiento.longitud}")
    private String asiento;

    @Size(min = 1, max = 100, message = PROPERTY_KEY_PREFIX + ".numeroCilindros.longitud}")
    private String numeroCilindros;

    @Size(min = 1, max = 100, message = PROPERTY_KEY_PREFIX + ".puertas.longitud}")
    private String puertas;

    @Size(min = 1, max = 100, message = PROPERTY_KEY_PREFIX + ".cilindrada.longitud}")
    private String cilindrada;

    @Size(min = 1, max = 100, message = PROPERTY_KEY_PREFIX + ".ruedas.longitud}")
    private String ruedas;

    /**
     * aro and medidaAro are independent text fields, each with its own key,
     * {vehiculo.aro.longitud} and {vehiculo.medidaAro.longitud}.
     */
    @Size(min = 1, max = 100, message = PROPERTY_KEY_PREFIX + ".aro.longitud}")
    private String aro;

    @Size(min = 1, max = 100, message = PROPERTY_KEY_PREFIX + ".medidaAro.longitud}")
    private String medidaAro;

    @Size(min = 1, max = 100, message = PROPERTY_KEY_PREFIX + ".tipoNeumatico.longitud}")
    private String tipoNeumatico;

    @Size(min = 1, max = 100, message = PROPERTY_KEY_PREFIX + ".traccion.longitud}")
    private String traccion;

    /**
     * potenciaHP and potenciaKW are stored independently; nothing here converts one into the other
     * or checks that they agree.
     */
    @Size(min = 1, max = 100, message = PROPERTY_KEY_PREFIX + ".potenciaHP.longitud}")
    private String potenciaHP;

    @Size(min = 1, max = 100, message = PROPERTY_KEY_PREFIX + ".potenciaKW.longitud}")
    private String potenciaKW;

    /**
     * placa follows the same rule as the rest: validation rejects an empty plate string and
     * accepts a null one.
     */
    @Size(min = 1, max = 100, message = PROPERTY_KEY_PREFIX + ".placa.longitud}")
    private String placa;

    /**
     * asegurado, siniestro and poliza are not linked to each other; each may be null while the
     * others are set, and each is length-checked alone.
     */
    @Size(min = 1, max = 100, message = PROPERTY_KEY_PREFIX + ".asegurado.longitud}")
    private String asegurado;

    @Size(min = 1, max = 100, message = PROPERTY_KEY_PREFIX + ".siniestro.longitud}")
    private String siniestro;

    @Size(min = 1, max = 100, message = PROPERTY_KEY_PREFIX + ".poliza.longitud}")
    private String poliza;

    /**
     * A new field needs its own key under the same prefix and a matching append in toString to
     * appear in the log output, since that method lists fields by hand.
     */
    @Size(min = 1, max = 100, message = PROPERTY_KEY_PREFIX + ".propietario.longitud}")
    private String propietario;

    /////////////////////////////////////////////////////////////
    // Getters/Setters
    /////////////////////////////////////////////////////////////
    //

    public String getTransmision() {
        // Getters return the stored reference with no defaulting, so an unset field comes back as
        // null rather than an empty string.
        return transmision;
    }

    /**
     * Setters store the value as given; a 150-character value is accepted here and is reported
     * only when the object is later validated.
     */
    public void setTransmision(String transmision) {
        this.transmision = transmision;
    }

    public String getCombustible() {
        return combustible;
    }

    public void setCombustible(String combustible) {
        this.combustible = combustible;
    }

    public String getClase() {
        return clase;
    }

    public void setClase(String clase) {
        this.clase = clase;
    }

    public String getEjes() {
        return ejes;
    }

    public void setEjes(String ejes) {
        this.ejes = ejes;
    }

    public String getCarroceria() {
        return carroceria;
    }

    public void setCarroceria(String carroceria) {
        this.carroceria = carroceria;
    }

    public String getLongitud() {
        return longitud;
    }

    public void setLongitud(String longitud) {
        this.longitud = longitud;
    }

    public String getCategoria() {
        return categoria;
    }

    public void setCategoria(String categoria) {
        this.categoria = categoria;
    }

    public String getAnchura() {
        return anchura;
    }

    public void setAnchura(String anchura) {
        this.anchura = anchura;
    }

    public String getAnioModelo() {
        return anioModelo;
    }

    public void setAnioModelo(String anioModelo) {
        this.anioModelo = anioModelo;
    }

    public String getAltura() {
        return altura;
    }

    public void setAltura(String altura) {
        this.altura = altura;
    }

    public String getAnioFabricacion() {
        return anioFabricacion;
    }

    public void setAnioFabricacion(String anioFabricacion) {
        this.anioFabricacion = anioFabricacion;
    }

    public String getDistribucionEntreEjes() {
        return distribucionEntreEjes;
    }

    public void setDistribucionEntreEjes(String distribucionEntreEjes) {
        this.distribucionEntreEjes = distribucionEntreEjes;
    }

    public String getSerieMotor() {
        return serieMotor;
    }

    public void setSerieMotor(String serieMotor) {
        this.serieMotor = serieMotor;
    }

    public String getPeso() {
        return peso;
    }

    public void setPeso(String peso) {
        this.peso = peso;
    }

    public String getMotor() {
        return motor;
    }

    public void setMotor(String motor) {
        this.motor = motor;
    }

    public String getCargaUtil() {
        return cargaUtil;
    }

    public void setCargaUtil(String cargaUtil) {
        this.cargaUtil = cargaUtil;
    }

    public String getColor() {
        return color;
    }

    public void setColor(String color) {
        this.color = color;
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

    public String getNumeroCilindros() {
        return numeroCilindros;
    }

    public void setNumeroCilindros(String numeroCilindros) {
        this.numeroCilindros = numeroCilindros;
    }

    public String getPuertas() {
        return puertas;
    }

    public void setPuertas(String puertas) {
        this.puertas = puertas;
    }

    public String getCilindrada() {
        return cilindrada;
    }

    public void setCilindrada(String cilindrada) {
        this.cilindrada = cilindrada;
    }

    public String getRuedas() {
        return ruedas;
    }

    public void setRuedas(String ruedas) {
        this.ruedas = ruedas;
    }

    public String getAro() {
        return aro;
    }

    public void setAro(String aro) {
        this.aro = aro;
    }

    public String getMedidaAro() {
        return medidaAro;
    }

    public void setMedidaAro(String medidaAro) {
        this.medidaAro = medidaAro;
    }

    public String getTipoNeumatico() {
        return tipoNeumatico;
    }

    public void setTipoNeumatico(String tipoNeumatico) {
        this.tipoNeumatico = tipoNeumatico;
    }

    public String getTraccion() {
        return traccion;
    }

    public void setTraccion(String traccion) {
        this.traccion = traccion;
    }

    public String getPotenciaHP() {
        return potenciaHP;
    }

    /**
     * Accepts any text, for example "150" or "150 HP"; both are within the length rule, with 3 and
     * 6 characters.
     */
    public void setPotenciaHP(String potenciaHP) {
        this.potenciaHP = potenciaHP;
    }

    public String getPotenciaKW() {
        return potenciaKW;
    }

    public void setPotenciaKW(String potenciaKW) {
        this.potenciaKW = potenciaKW;
    }

    public String getPlaca() {
        return placa;
    }

    /**
     * No trimming or case change happens, so " ABC " keeps its spaces and counts 5 characters
     * toward the limit.
     */
    public void setPlaca(String placa) {
        this.placa = placa;
    }

    public String getAsegurado() {
        return asegurado;
    }

    public void setAsegurado(String asegurado) {
        this.asegurado = asegurado;
    }

    public String getSiniestro() {
        return siniestro;
    }

    public void setSiniestro(String siniestro) {
        this.siniestro = siniestro;
    }

    public String getPoliza() {
        return poliza;
    }

    public void setPoliza(String poliza) {
        this.poliza = poliza;
    }

    public String getPropietario() {
        return propietario;
    }

    public void setPropietario(String propietario) {
        this.propietario = propietario;
    }

    ///////////////////////////////////////////////////////////////////////////
    // Overwriting methods
    ///////////////////////////////////////////////////////////////////////////
    //

    @Override
    public String toString() {
        // Builds the text by hand in declaration order, each field as name='value'. A null field
        // shows as 'null' inside quotes, the same as the four-letter text null.
        final StringBuilder sb = new StringBuilder("Vehiculo{");
        // The first entry has no leading comma and every later append starts with ", ", so the
        // output reads Vehiculo{transmision='x', combustible='y', ...}.
        sb.append("transmision='").append(transmision).append('\'');
        sb.append(", combustible='").append(combustible).append('\'');
        sb.append(", clase='").append(clase).append('\'');
        sb.append(", ejes='").append(ejes).append('\'');
        sb.append(", carroceria='").append(carroceria).append('\'');
        sb.append(", longitud='").append(longitud).append('\'');
        sb.append(", categoria='").append(categoria).append('\'');
        sb.append(", anchura='").append(anchura).append('\'');
        sb.append(", anioModelo='").append(anioModelo).append('\'');
        sb.append(", altura='").append(altura).append('\'');
        sb.append(", anioFabricacion='").append(anioFabricacion).append('\'');
        // The label here is the full field name distribucionEntreEjes, unlike its validation key.
        sb.append(", distribucionEntreEjes='").append(distribucionEntreEjes).append('\'');
        sb.append(", serieMotor='").append(serieMotor).append('\'');
        sb.append(", peso='").append(peso).append('\'');
        sb.append(", motor='").append(motor).append('\'');
        sb.append(", cargaUtil='").append(cargaUtil).append('\'');
        sb.append(", color='").append(color).append('\'');
        sb.append(", pesoBruto='").append(pesoBruto).append('\'');
        sb.append(", pasajeros='").append(pasajeros).append('\'');
        sb.append(", asiento='").append(asiento).append('\'');
        sb.append(", numeroCilindros='").append(numeroCilindros).append('\'');
        sb.append(", puertas='").append(puertas).append('\'');
        sb.append(", cilindrada='").append(cilindrada).append('\'');
        sb.append(", ruedas='").append(ruedas).append('\'');
        sb.append(", aro='").append(aro).append('\'');
        sb.append(", medidaAro='").append(medidaAro).append('\'');
        sb.append(", tipoNeumatico='").append(tipoNeumatico).append('\'');
        sb.append(", traccion='").append(traccion).append('\'');
        sb.append(", potenciaHP='").append(potenciaHP).append('\'');
        sb.append(", potenciaKW='").append(potenciaKW).append('\'');
        sb.append(", placa='").append(placa).append('\'');
        sb.append(", asegurado='").append(asegurado).append('\'');
        sb.append(", siniestro='").append(siniestro).append('\'');
        sb.append(", poliza='").append(poliza).append('\'');
        // This is the last field appended; the closing brace follows with no trailing separator.
        sb.append(", propietario='").append(propietario).append('\'');
        sb.append('}');
        return sb.toString();
    }

}
