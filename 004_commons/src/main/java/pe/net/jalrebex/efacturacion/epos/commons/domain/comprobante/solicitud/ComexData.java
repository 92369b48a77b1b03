/*
 * Carries a large set of optional foreign-trade attributes as a mutable bean: strings, BigDecimal
 * amounts and measures, Integer counts and java.util.Date values, each with a plain getter and
 * setter and no logic between them. Jackson maps it to and from JSON, routing the date fields
 * through the project's custom date or date-time serializer pairs. Seven amount fields are checked
 * by the @Decimal constraint when Bean Validation runs. No field is required and none is derived
 * from another, and toString dumps all of them for logs.
 */
package pe.net.jalrebex.efacturacion.epos.commons.domain.comprobante.solicitud;

import com.fasterxml.jackson.databind.annotation.JsonDeserialize;
import com.fasterxml.jackson.databind.annotation.JsonSerialize;

import java.math.BigDecimal;
import java.util.Date;

import pe.net.jalrebex.efacturacion.epos.commons.domain.validation.jsr303.Decimal;
import pe.net.jalrebex.efacturacion.epos.commons.utils.CustomDateDeserializer;
import pe.net.jalrebex.efacturacion.epos.commons.utils.CustomDateSerializer;
import pe.net.jalrebex.efacturacion.epos.commons.utils.CustomDatetimeDeserializer;
import pe.net.jalrebex.efacturacion.epos.commons.utils.CustomDatetimeSerializer;

/**
 * Foreign-trade data (HCOMEX). Dates are written yyyy-MM-dd; the vessel arrival, loading start and
 * unloading end are date-times written yyyy-MM-dd HH:mm:ss.
 */
public class ComexData {

    /**
     * Like most fields here it has no constraint at all, so null, empty or arbitrarily long text
     * is accepted and passed on unchanged.
     */
    private String indicador;

    private String carrier;

    private String numeroBL;

    /**
     * The serializer and deserializer must stay matched: the field is written with
     * CustomDateSerializer and read with CustomDateDeserializer, so changing one without the other
     * can produce JSON this class cannot read back.
     */
    @JsonSerialize(using = CustomDateSerializer.class)
    @JsonDeserialize(using = CustomDateDeserializer.class)
    private Date fechaEmbarque;

    private String referenciaExportacion;

    private String codigoPuertoEmbarque;

    /**
     * The unit and the quantity are separate fields, the unit as free text and pesoNeto as a
     * BigDecimal. Nothing ties them, so a weight with no unit, or a unit with no weight, is
     * accepted.
     */
    private String pesoNetoXUM;

    private BigDecimal pesoNeto;

    private String pesoBrutoXUM;

    private BigDecimal pesoBruto;

    private String numeroConfirmacion;

    private String marcas;

    @Decimal(precision = 14, scale = 2, message = "{comexData.montoFlete.decimal}")
    private BigDecimal montoFlete;

    /**
     * Separate from nombreNave near the end of the class; the two are never reconciled, so both
     * can be set to different text.
     */
    private String embarcacion;

    /**
     * Free text beside codigoPuertoEmbarque; neither is checked against the other or against any
     * list.
     */
    private String puertoEmbarque;

    private String puertoDesembarque;

    private String asegurador;

    private String condicionVenta;

    private String bancoIntermediario;

    /**
     * incoterm, descripcionIncotermAplicado and incotermBaseExportacion are three unrelated
     * strings; no code here keeps them consistent or checks a value against a list of terms.
     */
    private String incoterm;

    private String operador;

    private String proforma;

    /**
     * Because these are Integer rather than int, an absent count stays null instead of defaulting
     * to 0, so unset and zero remain distinguishable.
     */
    private Integer qBobinasEmbarque;

    private Integer qPaletasEmbarque;

    /**
     * fechaEmbarque, fechaExportacion, fechaIngreso, fechaPartidaNave and tiempoArriboEstimado all
     * use the same CustomDate pair, so they read and write one shared format.
     */
    @JsonSerialize(using = CustomDateSerializer.class)
    @JsonDeserialize(using = CustomDateDeserializer.class)
    private Date fechaExportacion;

    private String descripcionIncotermAplicado;

    /**
     * No rule links the condition and the number, so a number may be sent with no condition, or a
     * condition with no number.
     */
    private String condicionCartaFianza;

    private String numeroCartaFianza;

    private String tipoEmbarque;

    private String qProductosXUM;

    /**
     * Stored as a BigDecimal, so fractional quantities are allowed, unlike the Integer counts
     * above; no scale limit applies.
     */
    private BigDecimal qProductosComex;

    /**
     * Same unit-plus-quantity split as the weights: tamanioMercaderiaXUM is text and
     * tamanioMercaderia is an unbounded BigDecimal.
     */
    private String tamanioMercaderiaXUM;

    private BigDecimal tamanioMercaderia;

    private String listaEmpaqueCOMEX;

    @Decimal(precision = 14, scale = 2, message = "{comexData.montoManejoCarga.decimal}")
    private BigDecimal montoManejoCarga;

    private String incotermBaseExportacion;

    @JsonSerialize(using = CustomDateSerializer.class)
    @JsonDeserialize(using = CustomDateDeserializer.class)
    private Date fechaIngreso;

    private String aerolinea;

    private String nroLote;

    private String codigoGuia;

    private String nroPoliza;

    private String nroSUNAD;

    private String manifesto;

    /**
     * Kept as a String, so any text passes without numeric parsing or checks; the same holds for
     * volProducto and toneladasRegistroBruto.
     */
    private String diasServicio;

    private String tipoCarga;

    private String agenciaAduanas;

    private String razonSocialAgenciaAduanas;

    private String razonSocialRepresentante;

    /**
     * Both the unit and the volume are strings, unlike the weight pairs where the quantity is a
     * BigDecimal, so volProducto is never parsed or range-checked.
     */
    private String unidadVolProducto;

    private String volProducto;

    private String lineaViaje;

    private String numeroViaje;

    private String numeroOperacion;

    @JsonSerialize(using = CustomDateSerializer.class)
    @JsonDeserialize(using = CustomDateDeserializer.class)
    private Date fechaPartidaNave;

    /**
     * This field, inicioEmbarqueNave and terminoDesembarqueNave are the only ones on the
     * CustomDatetime serializer pair. Moving a field between the date and date-time pairs changes
     * the text format it reads and writes, which clients must then match.
     */
    @JsonSerialize(using = CustomDatetimeSerializer.class)
    @JsonDeserialize(using = CustomDatetimeDeserializer.class)
    private Date fechaHoraLlegadaNave;

    private BigDecimal esloraNave;

    @JsonSerialize(using = CustomDatetimeSerializer.class)
    @JsonDeserialize(using = CustomDatetimeDeserializer.class)
    private Date inicioEmbarqueNave;

    @JsonSerialize(using = CustomDatetimeSerializer.class)
    @JsonDeserialize(using = CustomDatetimeDeserializer.class)
    private Date terminoDesembarqueNave;

    private String toneladasRegistroBruto;

    /**
     * Goes through the date-only pair like fechaPartidaNave, not the date-time pair used by
     * fechaHoraLlegadaNave, so only the day part is exchanged in JSON.
     */
    @JsonSerialize(using = CustomDateSerializer.class)
    @JsonDeserialize(using = CustomDateDeserializer.class)
    private Date tiempoArriboEstimado;

    /**
     * codigoViaje, numeroViaje and lineaViaje are separate strings that are stored and printed
     * independently.
     */
    private String codigoViaje;

    private String bkng;

    @Decimal(precision = 14, scale = 2, message = "{comexData.gastoDespachoMercaderia.decimal}")
    private BigDecimal gastoDespachoMercaderia;

    @Decimal(precision = 14, scale = 2, message = "{comexData.gastoDestinoMercaderia.decimal}")
    private BigDecimal gastoDestinoMercaderia;

    @Decimal(precision = 14, scale = 2, message = "{comexData.montoSeguro.decimal}")
    private BigDecimal montoSeguro;

    /**
     * guiaAereaPadre and guiaAereaHijo are independent strings with no check linking them.
     */
    private String guiaAereaPadre;

    private String guiaAereaHijo;

    private String facturaComercial;

    private String nombreNave;

    /**
     * The class never derives montoCIF from montoFOB, montoFlete and montoSeguro or checks them
     * against each other, so each is stored exactly as set.
     */
    @Decimal(precision = 14, scale = 2, message = "{comexData.montoFOB.decimal}")
    private BigDecimal montoFOB;

    @Decimal(precision = 14, scale = 2, message = "{comexData.montoCIF.decimal}")
    private BigDecimal montoCIF;

    /**
     * Accessors only read and write the backing field, and because the fields are private, Jackson
     * takes each JSON key from the get/set name; renaming an accessor changes the key.
     */
    public String getIndicador() {
        return indicador;
    }

    public void setIndicador(String indicador) {
        this.indicador = indicador;
    }

    public String getCarrier() {
        return carrier;
    }

    public void setCarrier(String carrier) {
        this.carrier = carrier;
    }

    public String getNumeroBL() {
        return numeroBL;
    }

    public void setNumeroBL(String numeroBL) {
        this.numeroBL = numeroBL;
    }

    /**
     * The getter hands out the stored Date object itself, and the setter keeps the caller's object
     * rather than a copy. Later changes the caller makes to that Date therefore show up here, and
     * the same holds for every Date field.
     */
    public Date getFechaEmbarque() {
        return fechaEmbarque;
    }

    public void setFechaEmbarque(Date fechaEmbarque) {
        this.fechaEmbarque = fechaEmbarque;
    }

    public String getReferenciaExportacion() {
        return referenciaExportacion;
    }

    public void setReferenciaExportacion(String referenciaExportacion) {
        this.referenciaExportacion = referenciaExportacion;
    }

    public String getCodigoPuertoEmbarque() {
        return codigoPuertoEmbarque;
    }

    public void setCodigoPuertoEmbarque(String codigoPuertoEmbarque) {
        this.codigoPuertoEmbarque = codigoPuertoEmbarque;
    }

    public String getPesoNetoXUM() {
        return pesoNetoXUM;
    }

    public void setPesoNetoXUM(String pesoNetoXUM) {
        this.pesoNetoXUM = pesoNetoXUM;
    }

    /**
     * Returns the stored BigDecimal; because BigDecimal is immutable, sharing it cannot let a
     * caller alter this object's state, unlike the Date fields.
     */
    public BigDecimal getPesoNeto() {
        return pesoNeto;
    }

    public void setPesoNeto(BigDecimal pesoNeto) {
        this.pesoNeto = pesoNeto;
    }

    public String getPesoBrutoXUM() {
        return pesoBrutoXUM;
    }

    public void setPesoBrutoXUM(String pesoBrutoXUM) {
        this.pesoBrutoXUM = pesoBrutoXUM;
    }

    public BigDecimal getPesoBruto() {
        return pesoBruto;
    }

    public void setPesoBruto(BigDecimal pesoBruto) {
        this.pesoBruto = pesoBruto;
    }

    public String getNumeroConfirmacion() {
        return numeroConfirmacion;
    }

    public void setNumeroConfirmacion(String numeroConfirmacion) {
        this.numeroConfirmacion = numeroConfirmacion;
    }

    public String getMarcas() {
        return marcas;
    }

    public void setMarcas(String marcas) {
        this.marcas = marcas;
    }

    public BigDecimal getMontoFlete() {
        return montoFlete;
    }

    public void setMontoFlete(BigDecimal montoFlete) {
        this.montoFlete = montoFlete;
    }

    public String getEmbarcacion() {
        return embarcacion;
    }

    public void setEmbarcacion(String embarcacion) {
        this.embarcacion = embarcacion;
    }

    public String getPuertoEmbarque() {
        return puertoEmbarque;
    }

    public void setPuertoEmbarque(String puertoEmbarque) {
        this.puertoEmbarque = puertoEmbarque;
    }

    public String getPuertoDesembarque() {
        return puertoDesembarque;
    }

    public void setPuertoDesembarque(String puertoDesembarque) {
        this.puertoDesembarque = puertoDesembarque;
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

    public String getBancoIntermediario() {
        return bancoIntermediario;
    }

    public void setBancoIntermediario(String bancoIntermediario) {
        this.bancoIntermediario = bancoIntermediario;
    }

    public String getIncoterm() {
        return incoterm;
    }

    public void setIncoterm(String incoterm) {
        this.incoterm = incoterm;
    }

    public String getOperador() {
        return operador;
    }

    public void setOperador(String operador) {
        this.operador = operador;
    }

    public String getProforma() {
        return proforma;
    }

    public void setProforma(String proforma) {
        this.proforma = proforma;
    }

    /**
     * The lowercase q after get matters to Jackson. With it, Jackson derives the property name
     * qBobinasEmbarque, matching the field, whereas getQBobinasEmbarque would yield
     * qbobinasEmbarque and change the JSON key. The same applies to the other q-prefixed
     * accessors.
     */
    public Integer getqBobinasEmbarque() {
        return qBobinasEmbarque;
    }

    public void setqBobinasEmbarque(Integer qBobinasEmbarque) {
        this.qBobinasEmbarque = qBobinasEmbarque;
    }

    public Integer getqPaletasEmbarque() {
        return qPaletasEmbarque;
    }

    public void setqPaletasEmbarque(Integer qPaletasEmbarque) {
        this.qPaletasEmbarque = qPaletasEmbarque;
    }

    public Date getFechaExportacion() {
        return fechaExportacion;
    }

    public void setFechaExportacion(Date fechaExportacion) {
        this.fechaExportacion = fechaExportacion;
    }

    public String getDescripcionIncotermAplicado() {
        return descripcionIncotermAplicado;
    }

    public void setDescripcionIncotermAplicado(String descripcionIncotermAplicado) {
        this.descripcionIncotermAplicado = descripcionIncotermAplicado;
    }

    public String getCondicionCartaFianza() {
        return condicionCartaFianza;
    }

    public void setCondicionCartaFianza(String condicionCartaFianza) {
        this.condicionCartaFianza = condicionCartaFianza;
    }

    public String getNumeroCartaFianza() {
        return numeroCartaFianza;
    }

    public void setNumeroCartaFianza(String numeroCartaFianza) {
        this.numeroCartaFianza = numeroCartaFianza;
    }

    public String getTipoEmbarque() {
        return tipoEmbarque;
    }

    public void setTipoEmbarque(String tipoEmbarque) {
        this.tipoEmbarque = tipoEmbarque;
    }

    public String getqProductosXUM() {
        return qProductosXUM;
    }

    public void setqProductosXUM(String qProductosXUM) {
        this.qProductosXUM = qProductosXUM;
    }

    public BigDecimal getqProductosComex() {
        return qProductosComex;
    }

    public void setqProductosComex(BigDecimal qProductosComex) {
        this.qProductosComex = qProductosComex;
    }

    public String getTamanioMercaderiaXUM() {
        return tamanioMercaderiaXUM;
    }

    public void setTamanioMercaderiaXUM(String tamanioMercaderiaXUM) {
        this.tamanioMercaderiaXUM = tamanioMercaderiaXUM;
    }

    public BigDecimal getTamanioMercaderia() {
        return tamanioMercaderia;
    }

    public void setTamanioMercaderia(BigDecimal tamanioMercaderia) {
        this.tamanioMercaderia = tamanioMercaderia;
    }

    public String getListaEmpaqueCOMEX() {
        return listaEmpaqueCOMEX;
    }

    public void setListaEmpaqueCOMEX(String listaEmpaqueCOMEX) {
        this.listaEmpaqueCOMEX = listaEmpaqueCOMEX;
    }

    public BigDecimal getMontoManejoCarga() {
        return montoManejoCarga;
    }

    public void setMontoManejoCarga(BigDecimal montoManejoCarga) {
        this.montoManejoCarga = montoManejoCarga;
    }

    public String getIncotermBaseExportacion() {
        return incotermBaseExportacion;
    }

    public void setIncotermBaseExportacion(String incotermBaseExportacion) {
        this.incotermBaseExportacion = incotermBaseExportacion;
    }

    public Date getFechaIngreso() {
        return fechaIngreso;
    }

    public void setFechaIngreso(Date fechaIngreso) {
        this.fechaIngreso = fechaIngreso;
    }

    public String getAerolinea() {
        return aerolinea;
    }

    public void setAerolinea(String aerolinea) {
        this.aerolinea = aerolinea;
    }

    public String getNroLote() {
        return nroLote;
    }

    public void setNroLote(String nroLote) {
        this.nroLote = nroLote;
    }

    public String getCodigoGuia() {
        return codigoGuia;
    }

    public void setCodigoGuia(String codigoGuia) {
        this.codigoGuia = codigoGuia;
    }

    public String getNroPoliza() {
        return nroPoliza;
    }

    public void setNroPoliza(String nroPoliza) {
        this.nroPoliza = nroPoliza;
    }

    public String getNroSUNAD() {
        return nroSUNAD;
    }

    public void setNroSUNAD(String nroSUNAD) {
        this.nroSUNAD = nroSUNAD;
    }

    public String getManifesto() {
        return manifesto;
    }

    public void setManifesto(String manifesto) {
        this.manifesto = manifesto;
    }

    public String getDiasServicio() {
        return diasServicio;
    }

    public void setDiasServicio(String diasServicio) {
        this.diasServicio = diasServicio;
    }

    public String getTipoCarga() {
        return tipoCarga;
    }

    public void setTipoCarga(String tipoCarga) {
        this.tipoCarga = tipoCarga;
    }

    public String getAgenciaAduanas() {
        return agenciaAduanas;
    }

    public void setAgenciaAduanas(String agenciaAduanas) {
        this.agenciaAduanas = agenciaAduanas;
    }

    public String getRazonSocialAgenciaAduanas() {
        return razonSocialAgenciaAduanas;
    }

    public void setRazonSocialAgenciaAduanas(String razonSocialAgenciaAduanas) {
        this.razonSocialAgenciaAduanas = razonSocialAgenciaAduanas;
    }

    public String getRazonSocialRepresentante() {
        return razonSocialRepresentante;
    }

    public void setRazonSocialRepresentante(String razonSocialRepresentante) {
        this.razonSocialRepresentante = razonSocialRepresentante;
    }

    public String getUnidadVolProducto() {
        return unidadVolProducto;
    }

    public void setUnidadVolProducto(String unidadVolProducto) {
        this.unidadVolProducto = unidadVolProducto;
    }

    public String getVolProducto() {
        return volProducto;
    }

    public void setVolProducto(String volProducto) {
        this.volProducto = volProducto;
    }

    public String getLineaViaje() {
        return lineaViaje;
    }

    public void setLineaViaje(String lineaViaje) {
        this.lineaViaje = lineaViaje;
    }

    public String getNumeroViaje() {
        return numeroViaje;
    }

    public void setNumeroViaje(String numeroViaje) {
        this.numeroViaje = numeroViaje;
    }

    public String getNumeroOperacion() {
        return numeroOperacion;
    }

    public void setNumeroOperacion(String numeroOperacion) {
        this.numeroOperacion = numeroOperacion;
    }

    /**
     * Returns the live Date, so a caller that modifies it, for example with setTime, changes the
     * value this object will serialize.
     */
    public Date getFechaPartidaNave() {
        return fechaPartidaNave;
    }

    public void setFechaPartidaNave(Date fechaPartidaNave) {
        this.fechaPartidaNave = fechaPartidaNave;
    }

    public Date getFechaHoraLlegadaNave() {
        return fechaHoraLlegadaNave;
    }

    public void setFechaHoraLlegadaNave(Date fechaHoraLlegadaNave) {
        this.fechaHoraLlegadaNave = fechaHoraLlegadaNave;
    }

    public BigDecimal getEsloraNave() {
        return esloraNave;
    }

    public void setEsloraNave(BigDecimal esloraNave) {
        this.esloraNave = esloraNave;
    }

    public Date getInicioEmbarqueNave() {
        return inicioEmbarqueNave;
    }

    /**
     * Nothing checks that fechaHoraLlegadaNave, inicioEmbarqueNave and terminoDesembarqueNave fall
     * in any order, so any three Dates are accepted.
     */
    public void setInicioEmbarqueNave(Date inicioEmbarqueNave) {
        this.inicioEmbarqueNave = inicioEmbarqueNave;
    }

    public Date getTerminoDesembarqueNave() {
        return terminoDesembarqueNave;
    }

    public void setTerminoDesembarqueNave(Date terminoDesembarqueNave) {
        this.terminoDesembarqueNave = terminoDesembarqueNave;
    }

    public String getToneladasRegistroBruto() {
        return toneladasRegistroBruto;
    }

    public void setToneladasRegistroBruto(String toneladasRegistroBruto) {
        this.toneladasRegistroBruto = toneladasRegistroBruto;
    }

    public Date getTiempoArriboEstimado() {
        return tiempoArriboEstimado;
    }

    public void setTiempoArriboEstimado(Date tiempoArriboEstimado) {
        this.tiempoArriboEstimado = tiempoArriboEstimado;
    }

    public String getCodigoViaje() {
        return codigoViaje;
    }

    public void setCodigoViaje(String codigoViaje) {
        this.codigoViaje = codigoViaje;
    }

    public String getBkng() {
        return bkng;
    }

    public void setBkng(String bkng) {
        this.bkng = bkng;
    }

    public BigDecimal getGastoDespachoMercaderia() {
        return gastoDespachoMercaderia;
    }

    public void setGastoDespachoMercaderia(BigDecimal gastoDespachoMercaderia) {
        this.gastoDespachoMercaderia = gastoDespachoMercaderia;
    }

    public BigDecimal getGastoDestinoMercaderia() {
        return gastoDestinoMercaderia;
    }

    public void setGastoDestinoMercaderia(BigDecimal gastoDestinoMercaderia) {
        this.gastoDestinoMercaderia = gastoDestinoMercaderia;
    }

    public BigDecimal getMontoSeguro() {
        return montoSeguro;
    }

    public void setMontoSeguro(BigDecimal montoSeguro) {
        this.montoSeguro = montoSeguro;
    }

    public String getGuiaAereaPadre() {
        return guiaAereaPadre;
    }

    public void setGuiaAereaPadre(String guiaAereaPadre) {
        this.guiaAereaPadre = guiaAereaPadre;
    }

    public String getGuiaAereaHijo() {
        return guiaAereaHijo;
    }

    public void setGuiaAereaHijo(String guiaAereaHijo) {
        this.guiaAereaHijo = guiaAereaHijo;
    }

    public String getFacturaComercial() {
        return facturaComercial;
    }

    public void setFacturaComercial(String facturaComercial) {
        this.facturaComercial = facturaComercial;
    }

    public String getNombreNave() {
        return nombreNave;
    }

    public void setNombreNave(String nombreNave) {
        this.nombreNave = nombreNave;
    }

    public BigDecimal getMontoFOB() {
        return montoFOB;
    }

    public void setMontoFOB(BigDecimal montoFOB) {
        this.montoFOB = montoFOB;
    }

    public BigDecimal getMontoCIF() {
        return montoCIF;
    }

    public void setMontoCIF(BigDecimal montoCIF) {
        this.montoCIF = montoCIF;
    }

    /**
     * Builds one line holding every field in declaration order. Strings are quoted, while numbers
     * and Dates are not, and each Date prints through Date.toString in the JVM's default time zone
     * rather than the JSON format, so log output and payloads show dates differently.
     */
    @Override
    public String toString() {
        // The builder starts at its default capacity and grows as needed; the labels and the word
        // null alone exceed a thousand characters even when every field is unset.
        final StringBuilder sb = new StringBuilder("ComexData{");
        // A null string field prints as 'null' in quotes, which looks the same as the literal text
        // null, while an empty one prints as ''.
        sb.append("indicador='").append(indicador).append('\'');
        sb.append(", carrier='").append(carrier).append('\'');
        sb.append(", numeroBL='").append(numeroBL).append('\'');
        sb.append(", fechaEmbarque=").append(fechaEmbarque);
        sb.append(", referenciaExportacion='").append(referenciaExportacion).append('\'');
        sb.append(", codigoPuertoEmbarque='").append(codigoPuertoEmbarque).append('\'');
        sb.append(", pesoNetoXUM='").append(pesoNetoXUM).append('\'');
        sb.append(", pesoNeto=").append(pesoNeto);
        sb.append(", pesoBrutoXUM='").append(pesoBrutoXUM).append('\'');
        sb.append(", pesoBruto=").append(pesoBruto);
        sb.append(", numeroConfirmacion='").append(numeroConfirmacion).append('\'');
        sb.append(", marcas='").append(marcas).append('\'');
        sb.append(", montoFlete=").append(montoFlete);
        sb.append(", embarcacion='").append(embarcacion).append('\'');
        sb.append(", puertoEmbarque='").append(puertoEmbarque).append('\'');
        sb.append(", puertoDesembarque='").append(puertoDesembarque).append('\'');
        sb.append(", asegurador='").append(asegurador).append('\'');
        sb.append(", condicionVenta='").append(condicionVenta).append('\'');
        sb.append(", bancoIntermediario='").append(bancoIntermediario).append('\'');
        sb.append(", incoterm='").append(incoterm).append('\'');
        sb.append(", operador='").append(operador).append('\'');
        sb.append(", proforma='").append(proforma).append('\'');
        sb.append(", qBobinasEmbarque=").append(qBobinasEmbarque);
        sb.append(", qPaletasEmbarque=").append(qPaletasEmbarque);
        sb.append(", fechaExportacion=").append(fechaExportacion);
        sb.append(", descripcionIncotermAplicado='").append(descripcionIncotermAplicado).append('\'');
        sb.append(", condicionCartaFianza='").append(condicionCartaFianza).append('\'');
        sb.append(", numeroCartaFianza='").append(numeroCartaFianza).append('\'');
        sb.append(", tipoEmbarque='").append(tipoEmbarque).append('\'');
        sb.append(", qProductosXUM='").append(qProductosXUM).append('\'');
        sb.append(", qProductosComex=").append(qProductosComex);
        sb.append(", tamanioMercaderiaXUM='").append(tamanioMercaderiaXUM).append('\'');
        sb.append(", tamanioMercaderia=").append(tamanioMercaderia);
        sb.append(", listaEmpaqueCOMEX='").append(listaEmpaqueCOMEX).append('\'');
        sb.append(", montoManejoCarga=").append(montoManejoCarga);
        sb.append(", incotermBaseExportacion='").append(incotermBaseExportacion).append('\'');
        sb.append(", fechaIngreso=").append(fechaIngreso);
        sb.append(", aerolinea='").append(aerolinea).append('\'');
        sb.append(", nroLote='").append(nroLote).append('\'');
        sb.append(", codigoGuia='").append(codigoGuia).append('\'');
        sb.append(", nroPoliza='").append(nroPoliza).append('\'');
        sb.append(", nroSUNAD='").append(nroSUNAD).append('\'');
        sb.append(", manifesto='").append(manifesto).append('\'');
        sb.append(", diasServicio='").append(diasServicio).append('\'');
        sb.append(", tipoCarga='").append(tipoCarga).append('\'');
        sb.append(", agenciaAduanas='").append(agenciaAduanas).append('\'');
        sb.append(", razonSocialAgenciaAduanas='").append(razonSocialAgenciaAduanas).append('\'');
        sb.append(", razonSocialRepresentante='").append(razonSocialRepresentante).append('\'');
        sb.append(", unidadVolProducto='").append(unidadVolProducto).append('\'');
        sb.append(", volProducto='").append(volProducto).append('\'');
        sb.append(", lineaViaje='").append(lineaViaje).append('\'');
        sb.append(", numeroViaje='").append(numeroViaje).append('\'');
        sb.append(", numeroOperacion='").append(numeroOperacion).append('\'');
        sb.append(", fechaPartidaNave=").append(fechaPartidaNave);
        sb.append(", fechaHoraLlegadaNave=").append(fechaHoraLlegadaNave);
        sb.append(", esloraNave=").append(esloraNave);
        sb.append(", inicioEmbarqueNave=").append(inicioEmbarqueNave);
        sb.append(", terminoDesembarqueNave=").append(terminoDesembarqueNave);
        sb.append(", toneladasRegistroBruto='").append(toneladasRegistroBruto).append('\'');
        sb.append(", tiempoArriboEstimado=").append(tiempoArriboEstimado);
        sb.append(", codigoViaje='").append(codigoViaje).append('\'');
        sb.append(", bkng='").append(bkng).append('\'');
        sb.append(", gastoDespachoMercaderia=").append(gastoDespachoMercaderia);
        sb.append(", gastoDestinoMercaderia=").append(gastoDestinoMercaderia);
        sb.append(", montoSeguro=").append(montoSeguro);
        sb.append(", guiaAereaPadre='").append(guiaAereaPadre).append('\'');
        sb.append(", guiaAereaHijo='").append(guiaAereaHijo).append('\'');
        sb.append(", facturaComercial='").append(facturaComercial).append('\'');
        sb.append(", nombreNave='").append(nombreNave).append('\'');
        sb.append(", montoFOB=").append(montoFOB);
        sb.append(", montoCIF=").append(montoCIF);
        // A new field must also be appended above, or it stays out of the log output without any
        // error.
        sb.append('}');
        return sb.toString();
    }
}
