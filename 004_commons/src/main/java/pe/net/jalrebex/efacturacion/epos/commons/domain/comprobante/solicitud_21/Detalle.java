/*
 * Collects the data of one detail entry as nested beans and lists, which Jackson reads and writes
 * under short JSON keys and Bean Validation checks through @Valid. The item block under DDETA is
 * the only required member. Every other block or list may be absent, in which case it stays null
 * and cascading validation skips it. When a list is present, @Valid validates each of its elements
 * in turn. toString calls the toString of every member, so its output depends on the nested
 * classes and shows null for missing blocks.
 */
package pe.net.jalrebex.efacturacion.epos.commons.domain.comprobante.solicitud_21;

import com.fasterxml.jackson.annotation.JsonProperty;

import java.util.List;

import javax.validation.Valid;
import javax.validation.constraints.NotNull;

public class Detalle {

    @JsonProperty("DDETA")
    @NotNull(message = "{detalle.item.vacio}")
    @Valid
    private Item item;
    
    /**
     * Optional block stored under its JSON key as it stands, and its own rules apply only when it
     * is present.
     */
    @JsonProperty("DDTBP")
    @Valid
    private DDTBP ddtbp;


	/**
	 * Lists are validated element by element. An empty list passes because no size limit is
	 * declared here.
	 */
	@Valid
    @JsonProperty("DALLO")
    private List<CargoDetalle> cargosDetalle;

	/**
	 * Kept apart from cargosDetalle under its own key DALLO2, so the two kinds of charges arrive
	 * and are validated as separate lists.
	 */
	@Valid
    @JsonProperty("DALLO2")
    private List<CargoDetalleIGV> cargoDetalleIGVs;

	@Valid
    @JsonProperty("DDESC")
    private List<TextItem> descripciones;

	/**
	 * A single object under DADDI, not a list like the DDESC descriptions above it.
	 */
	@Valid
    @JsonProperty("DADDI")
    private DescripcionAdicionalItem descripcionAdicional;

	/**
	 * Optional, and validated only when DTPAS is present in the input.
	 */
	@Valid
    @JsonProperty("DTPAS")
    private TransportePasajeros transportePasajeros;

	@Valid
    @JsonProperty("HIADIC")
    private DatosAdicionalesDetalle datosAdicionalesDetalle;

	@Valid
    @JsonProperty("DHBIO")
    private RecursosHidrologicos recursosHidrologicos;

	/**
	 * Each group in this list is validated on its own, and violations in one element are reported
	 * with that element's index in the property path.
	 */
	@Valid
    @JsonProperty("DDETR")
    private List<DetraccionServicioTransporteCargaGroup> detraccionesServicioTransporteCarga;

	/**
	 * This block and the single blocks after it are independent of one another: the class sets no
	 * rule that only one may be present, so any combination passes.
	 */
	@Valid
    @JsonProperty("DHOSP")
    private InformacionAdicionalBeneficioHospedaje informacionAdicionalBeneficioHospedaje;

	@Valid
    @JsonProperty("DPTUR")
    private InformacionAdicionalPaqueteTuristico informacionAdicionalPaqueteTuristico;

	@Valid
    @JsonProperty("DVPUC")
    private InformacionVentasSectorPublico informacionVentasSectorPublico;

	@Valid
    @JsonProperty("DGHIP")
    private GastosInteresHipotecarioPrimeraVivienda gastosInteresHipotecarioPrimeraVivienda;

    /**
     * Read and written under DPSEG. The getter below declares the same name, so both map to a
     * single JSON property.
     */
    @Valid
    @JsonProperty("DPSEG")
    private InformacionAdicionalEmpresaSeguro InformacionAdicionalEmpresaSeguro;

    @Valid
    @JsonProperty("DCPOR")
    private CartaPorteAereo cartaPorteAereo;

    @Valid
    @JsonProperty("DPFER")
    private TransporteFerroviarioPasajeros transporteFerroviarioPasajeros;

    @Valid
    @JsonProperty("DRPTR")
    private PagoRegaliaPetrolera pagoRegaliaPetrolera;

    /**
     * Further taxes under DDOTH: each element is validated, and a null list is skipped.
     */
    @Valid
    @JsonProperty("DDOTH")
    private List<OtroImpuesto> otroImpuestos;

    /**
     * Single vehicle block under VHDET. Its getter and setter come first in the class but work
     * like the others.
     */
    @Valid
    @JsonProperty("VHDET")
    private VehiculoDetalle vehiculoDetalle;

    @Valid
    @JsonProperty("ADDETA")
    private List<InformacionAdicionalItem> informacionAdicionalItem;


    /**
     * Accessors only store and return references. A list passed to a setter is kept as given, so
     * later changes the caller makes to that list show up here.
     */
    public VehiculoDetalle getVehiculoDetalle() {
		return vehiculoDetalle;
	}

	public void setVehiculoDetalle(VehiculoDetalle vehiculoDetalle) {
		this.vehiculoDetalle = vehiculoDetalle;
	}

	public Item getItem() {
        return item;
    }

    public void setItem(Item item) {
        this.item = item;
    }

    public List<CargoDetalle> getCargosDetalle() {
        return cargosDetalle;
    }

    public void setCargosDetalle(List<CargoDetalle> cargosDetalle) {
        this.cargosDetalle = cargosDetalle;
    }

    public List<CargoDetalleIGV> getCargoDetalleIGVs() {
        return cargoDetalleIGVs;
    }

    public void setCargoDetalleIGVs(List<CargoDetalleIGV> cargoDetalleIGVs) {
        this.cargoDetalleIGVs = cargoDetalleIGVs;
    }

    public List<TextItem> getDescripciones() {
        return descripciones;
    }

    public void setDescripciones(List<TextItem> descripciones) {
        this.descripciones = descripciones;
    }

    public DescripcionAdicionalItem getDescripcionAdicional() {
        return descripcionAdicional;
    }

    public void setDescripcionAdicional(DescripcionAdicionalItem descripcionAdicional) {
        this.descripcionAdicional = descripcionAdicional;
    }

    public TransportePasajeros getTransportePasajeros() {
        return transportePasajeros;
    }

    public void setTransportePasajeros(TransportePasajeros transportePasajeros) {
        this.transportePasajeros = transportePasajeros;
    }

    public DatosAdicionalesDetalle getDatosAdicionalesDetalle() {
        return datosAdicionalesDetalle;
    }

    public void setDatosAdicionalesDetalle(DatosAdicionalesDetalle datosAdicionalesDetalle) {
        this.datosAdicionalesDetalle = datosAdicionalesDetalle;
    }

    public RecursosHidrologicos getRecursosHidrologicos() {
        return recursosHidrologicos;
    }

    public void setRecursosHidrologicos(RecursosHidrologicos recursosHidrologicos) {
        this.recursosHidrologicos = recursosHidrologicos;
    }

    public List<DetraccionServicioTransporteCargaGroup> getDetraccionesServicioTransporteCarga() {
        return detraccionesServicioTransporteCarga;
    }

    public void setDetraccionesServicioTransporteCarga(List<DetraccionServicioTransporteCargaGroup> detraccionesServicioTransporteCarga) {
        this.detraccionesServicioTransporteCarga = detraccionesServicioTransporteCarga;
    }

    public InformacionAdicionalBeneficioHospedaje getInformacionAdicionalBeneficioHospedaje() {
        return informacionAdicionalBeneficioHospedaje;
    }

    public void setInformacionAdicionalBeneficioHospedaje(InformacionAdicionalBeneficioHospedaje informacionAdicionalBeneficioHospedaje) {
        this.informacionAdicionalBeneficioHospedaje = informacionAdicionalBeneficioHospedaje;
    }

    public InformacionAdicionalPaqueteTuristico getInformacionAdicionalPaqueteTuristico() {
        return informacionAdicionalPaqueteTuristico;
    }

    public void setInformacionAdicionalPaqueteTuristico(InformacionAdicionalPaqueteTuristico informacionAdicionalPaqueteTuristico) {
        this.informacionAdicionalPaqueteTuristico = informacionAdicionalPaqueteTuristico;
    }

    public InformacionVentasSectorPublico getInformacionVentasSectorPublico() {
        return informacionVentasSectorPublico;
    }

    public void setInformacionVentasSectorPublico(InformacionVentasSectorPublico informacionVentasSectorPublico) {
        this.informacionVentasSectorPublico = informacionVentasSectorPublico;
    }

    public GastosInteresHipotecarioPrimeraVivienda getGastosInteresHipotecarioPrimeraVivienda() {
        return gastosInteresHipotecarioPrimeraVivienda;
    }

    public void setGastosInteresHipotecarioPrimeraVivienda(GastosInteresHipotecarioPrimeraVivienda gastosInteresHipotecarioPrimeraVivienda) {
        this.gastosInteresHipotecarioPrimeraVivienda = gastosInteresHipotecarioPrimeraVivienda;
    }

    public CartaPorteAereo getCartaPorteAereo() {
        return cartaPorteAereo;
    }

    public void setCartaPorteAereo(CartaPorteAereo cartaPorteAereo) {
        this.cartaPorteAereo = cartaPorteAereo;
    }

    public TransporteFerroviarioPasajeros getTransporteFerroviarioPasajeros() {
        return transporteFerroviarioPasajeros;
    }

    public void setTransporteFerroviarioPasajeros(TransporteFerroviarioPasajeros transporteFerroviarioPasajeros) {
        this.transporteFerroviarioPasajeros = transporteFerroviarioPasajeros;
    }

    public PagoRegaliaPetrolera getPagoRegaliaPetrolera() {
        return pagoRegaliaPetrolera;
    }

    public void setPagoRegaliaPetrolera(PagoRegaliaPetrolera pagoRegaliaPetrolera) {
        this.pagoRegaliaPetrolera = pagoRegaliaPetrolera;
    }

    public List<OtroImpuesto> getOtroImpuestos() {
        return otroImpuestos;
    }

    public void setOtroImpuestos(List<OtroImpuesto> otroImpuestos) {
        this.otroImpuestos = otroImpuestos;
    }

    public List<InformacionAdicionalItem> getInformacionAdicionalItem() {
        return informacionAdicionalItem;
    }

    public void setInformacionAdicionalItem(List<InformacionAdicionalItem> informacionAdicionalItem) {
        this.informacionAdicionalItem = informacionAdicionalItem;
    }

    public DDTBP getDdtbp() {
        return ddtbp;
    }

    public void setDdtbp(DDTBP ddtbp) {
        this.ddtbp = ddtbp;
    }

    /**
     * Repeats the field's DPSEG name, so serialization through this getter uses the same key.
     */
    @JsonProperty("DPSEG")
    public InformacionAdicionalEmpresaSeguro getInformacionAdicionalEmpresaSeguro() {
        return InformacionAdicionalEmpresaSeguro;
    }

    /**
     * Assigns to the capitalised field of the same name. The parameter starts in lower case, so no
     * "this." is needed to tell them apart.
     */
    public void setInformacionAdicionalEmpresaSeguro(InformacionAdicionalEmpresaSeguro informacionAdicionalEmpresaSeguro) {
        InformacionAdicionalEmpresaSeguro = informacionAdicionalEmpresaSeguro;
    }

    @Override
	public String toString() {
		// Builds the text by string concatenation, which calls String.valueOf on each member, so
		// an absent block prints as null and a list prints through its own toString.
		return "Detalle{" +
				"item=" + item +
				", ddtbp=" + ddtbp +
				", cargosDetalle=" + cargosDetalle +
				", cargoDetalleIGVs=" + cargoDetalleIGVs +
				", descripciones=" + descripciones +
				", descripcionAdicional=" + descripcionAdicional +
				", transportePasajeros=" + transportePasajeros +
				", datosAdicionalesDetalle=" + datosAdicionalesDetalle +
				", recursosHidrologicos=" + recursosHidrologicos +
				", detraccionesServicioTransporteCarga=" + detraccionesServicioTransporteCarga +
				", informacionAdicionalBeneficioHospedaje=" + informacionAdicionalBeneficioHospedaje +
				", informacionAdicionalPaqueteTuristico=" + informacionAdicionalPaqueteTuristico +
				", informacionVentasSectorPublico=" + informacionVentasSectorPublico +
				", gastosInteresHipotecarioPrimeraVivienda=" + gastosInteresHipotecarioPrimeraVivienda +
                ", InformacionAdicionalEmpresaSeguro=" + InformacionAdicionalEmpresaSeguro +
				", cartaPorteAereo=" + cartaPorteAereo +
				", transporteFerroviarioPasajeros=" + transporteFerroviarioPasajeros +
				", pagoRegaliaPetrolera=" + pagoRegaliaPetrolera +
				", otroImpuestos=" + otroImpuestos +
				", vehiculoDetalle=" + vehiculoDetalle +
				", informacionAdicionalItem=" + informacionAdicionalItem +
				'}';
	}
}
