/*
 * Binds the top-level JSON payload of an electronic document to nested section objects, and
 * declares the Bean Validation rules for the whole tree. Jackson reads and writes it under fixed
 * short keys such as "HDOCU" and "LDDETA". Every section field carries @Valid, so a validator
 * started on a Comprobante walks into each present section and into every element of each present
 * list. Unconditional @NotNull rules sit in the Default group, while the note references and the
 * detail lines are only checked when the caller passes the matching group classes to the
 * validator. Accessors hand back the stored objects and lists as they are, and toString prints
 * every field.
 */
package pe.net.jalrebex.efacturacion.epos.commons.domain.comprobante.solicitud_21;

import com.fasterxml.jackson.annotation.JsonIgnore;
import com.fasterxml.jackson.annotation.JsonProperty;

import java.util.List;

import javax.validation.Valid;
import javax.validation.constraints.NotNull;
import javax.validation.constraints.Size;

import org.hibernate.validator.constraints.NotEmpty;

import pe.net.jalrebex.efacturacion.epos.commons.domain.validation.group.CreditNoteCheck;
import pe.net.jalrebex.efacturacion.epos.commons.domain.validation.group.DebitNoteCheck;
import pe.net.jalrebex.efacturacion.epos.commons.domain.validation.group.FileFormatCheck;
import pe.net.jalrebex.efacturacion.epos.commons.domain.validation.group.JsonFormatCheck;

/**
 * Clase padre que representa un comprobante electr&oacute;nico
 * Formato json
 */
public class Comprobante {

    @JsonProperty(value = "HDOCU")
    @Valid
    @NotNull(message = "{comprobante.emisor.valido}")
    private Emisor emisor;

    @JsonProperty(value = "HIDEN")
    @Valid
    @NotNull(message = "{comprobante.cabecera.valido}")
    private Cabecera cabecera;

    @JsonProperty(value = "HSUBS")
    @Valid
    private Sucursal sucursal;

    @JsonProperty(value = "HDEBS")
    @Valid
    private EntregaBienServicio entregaBienServicio;

    @JsonProperty(value = "HSELL")
    @Valid
    private Vendedor vendedor;

    @JsonProperty(value = "HPAYM")
    @Valid
    private List<MedioPago> mediosPagos;

    /**
     * This key starts with "LH" rather than "H"; Jackson matches keys literally, so payloads must
     * use this exact spelling.
     */
    @JsonProperty(value = "LHGUID")
    @Valid
    private GuiaRemision guiaRemision;

    @JsonProperty(value = "HEXCH")
    @Valid
    private CambioMoneda cambioMoneda;

    @JsonProperty(value = "HNOTE")
    @Valid
    private List<Texto> glosario;

    @JsonProperty(value = "HFREE")
    @Valid
    private List<TextoLibre> textosLibres;

    /**
     * Required only when validation runs with DebitNoteCheck or CreditNoteCheck; under Default
     * alone a null referenciaGeneral passes, so a caller that omits those groups never sees this
     * message.
     */
    @JsonProperty(value = "HMREF")
    @NotNull(message = "{comprobante.referenciaGeneral.valido}", groups = {DebitNoteCheck.class, CreditNoteCheck.class})
    @Valid
    private ReferenciaGeneral referenciaGeneral;

    @JsonProperty(value = "HCREF")
    @NotEmpty(message = "{comprobante.referenciaComprobante.valido}", groups = {CreditNoteCheck.class})
    @Valid
    private List<ReferenciaComprobante> referenciasComprobante;

    @JsonProperty(value = "HREFG")
    @Valid
    private List<ReferenciaGuia> referenciasGuia;

    @JsonProperty(value = "HREFO")
    @Valid
    private List<ReferenciaOtro> referenciasOtros;

    @JsonProperty(value = "HCUST")
    @NotNull(message = "{comprobante.receptor.valido}")
    @Valid
    private Receptor receptor;

    @JsonProperty(value = "HTIOP")
    @Valid
    private TipoOperacion tipoOperacion;

    /**
     * Required in Default, while the sections keyed "HAMO2" to "HAMO6" below are optional.
     */
    @JsonProperty(value = "HAMOU")
    @NotNull(message = "{comprobante.montosAdicionales.valido}")
    @Valid
    private MontosAdicionales montosAdicionales;

    @JsonProperty(value = "HAMO2")
    @Valid
    private Percepcion percepcion;

    @JsonProperty(value = "HAMO3")
    @Valid
    private Retencion retencion;

    @JsonProperty(value = "HAMO4")
    @Valid
    private Detraccion detraccion;

    @JsonProperty(value = "HAMO5")
    @Valid
    private Bonificacion bonificacion;

    @JsonProperty(value = "HAMO6")
    @Valid
    private Descuento descuento;

    @JsonProperty(value = "HLEGE")
    @Valid
    private List<Leyenda> leyendas;

    @JsonProperty(value = "HTIGV")
    @Valid
    private IGV igv;

    @JsonProperty(value = "HTISC")
    @Valid
    private ISC isc;

    @JsonProperty(value = "HTIVA")
    @Valid
    private Ivap ivap;

    @JsonProperty(value = "HALLO")
    @Valid
    private List<CargoCabecera> cargosCabecera;

    @JsonProperty(value = "HPREP")
    @Valid
    private List<Prepago> prepagos;

    @JsonProperty(value = "HTAMO")
    @NotNull(message = "{comprobante.montoTotal.valido}")
    @Valid
    private MontoTotal montoTotal;

    @JsonProperty(value = "HVEHI")
    @Valid
    private Vehiculo vehiculo;

    /**
     * Like "LHGUID", this key uses the "LH" prefix and must be sent exactly so.
     */
    @JsonProperty(value = "LHCOMEX")
    @Valid
    private List<Comex> comex;

    @JsonProperty(value = "HOBSE")
    @Valid
    private List<Observacion> observaciones;

    @JsonProperty(value = "HCONS")
    @Valid
    private Consignatario consignatario;

    @JsonProperty(value = "HGDES")
    @Valid
    private List<GlosaDescuento> glosasDescuento;

    @JsonProperty(value = "HSALU")
    @Valid
    private InformacionMedica informacionMedica;

    @JsonProperty(value = "HCUBAN")
    @Valid
    private List<CuentaBancaria> cuentasBancarias;

    @JsonProperty(value = "HEDUC")
    @Valid
    private InformacionEducacion informacionEducacion;

    @JsonProperty(value = "HTOTH")
    @Valid
    private OTH oth;

    @JsonProperty(value = "HTBDL")
    @Valid
    private HTBDL htbdl;

    @JsonProperty(value = "HTGRA")
    @Valid
    private ImpuestoGratuito impuestoGratuito;

    @JsonIgnore
    @Valid
    private Impresion impresion;

    @JsonProperty(value = "HPROV")
    @Valid
    private List<Proveedor> proveedores;

    /**
     * The detail list has no Default-group rule: null or empty passes unless FileFormatCheck or
     * JsonFormatCheck is validated. The two rule pairs are identical except for the message key,
     * so the group chosen decides which wording the caller receives.
     */
    @JsonProperty(value = "LDDETA")
    @NotNull.List({
            // If both format groups are passed together, a null list yields two violations, one
            // per message.
            @NotNull(message = "{comprobante.detalle.texto.vacio}", groups = {FileFormatCheck.class}),
            @NotNull(message = "{comprobante.detalle.json.vacio}", groups = {JsonFormatCheck.class})
    })
    @Size.List({
            // @Size ignores null, which the @NotNull pair covers. Example: 0 lines fails the
            // minimum, 1 and 99999 pass, 100000 fails the maximum.
            @Size(min = 1, max = 99999, message = "{comprobante.detalle.texto.longitud}", groups = {FileFormatCheck.class}),
            @Size(min = 1, max = 99999, message = "{comprobante.detalle.json.longitud}", groups = {JsonFormatCheck.class})
    })
    @Valid
    private List<Detalle> detalles;

    @JsonProperty(value = "DAVEN")
    @Valid
    private AgenteDeVenta agenteDeVenta;

    @JsonProperty(value = "HTER")
    @Valid
    private List<CorreoTerceros> correoTerceros;

    @JsonProperty(value = "HFISE")
    @Valid
    private List<DatosDeFise> datosDeFise;

    @JsonProperty(value = "HDOCA")
    @Valid
    private DatoAdicionalComprobanteGuia datoAdicionalComprobanteGuia;

    @JsonProperty(value = "HINCO")
    @Valid
    private Incoterm incoterm;

    @JsonProperty(value = "OTINV")
    @Valid
    private List<OtroInvolucrado> otroInvolucrado;

    /**
     * List getters return the stored reference without copying, so adding to or clearing the
     * returned list changes this comprobante and what the next validation or serialization sees.
     */
    public List<OtroInvolucrado> getOtroInvolucrado() {
        return otroInvolucrado;
    }

    /**
     * Stores the caller's list itself, so later changes the caller makes to it are visible here;
     * null is accepted and means the section is absent.
     */
    public void setOtroInvolucrado(List<OtroInvolucrado> otroInvolucrado) {
        this.otroInvolucrado = otroInvolucrado;
    }

    public Incoterm getIncoterm() {
        return incoterm;
    }

    public void setIncoterm(Incoterm incoterm) {
        this.incoterm = incoterm;
    }

    public Emisor getEmisor() {
        return emisor;
    }

    public void setEmisor(Emisor emisor) {
        this.emisor = emisor;
    }

    public Cabecera getCabecera() {
        return cabecera;
    }

    public void setCabecera(Cabecera cabecera) {
        this.cabecera = cabecera;
    }

    public Sucursal getSucursal() {
        return sucursal;
    }

    public void setSucursal(Sucursal sucursal) {
        this.sucursal = sucursal;
    }

    public EntregaBienServicio getEntregaBienServicio() {
        return entregaBienServicio;
    }

    public void setEntregaBienServicio(EntregaBienServicio entregaBienServicio) {
        this.entregaBienServicio = entregaBienServicio;
    }

    public Vendedor getVendedor() {
        return vendedor;
    }

    public void setVendedor(Vendedor vendedor) {
        this.vendedor = vendedor;
    }

    public List<MedioPago> getMediosPagos() {
        return mediosPagos;
    }

    public void setMediosPagos(List<MedioPago> mediosPagos) {
        this.mediosPagos = mediosPagos;
    }

    public GuiaRemision getGuiaRemision() {
        return guiaRemision;
    }

    public void setGuiaRemision(GuiaRemision guiaRemision) {
        this.guiaRemision = guiaRemision;
    }

    public CambioMoneda getCambioMoneda() {
        return cambioMoneda;
    }

    public void setCambioMoneda(CambioMoneda cambioMoneda) {
        this.cambioMoneda = cambioMoneda;
    }

    public List<Texto> getGlosario() {
        return glosario;
    }

    public void setGlosario(List<Texto> glosario) {
        this.glosario = glosario;
    }

    public List<TextoLibre> getTextosLibres() {
        return textosLibres;
    }

    public void setTextosLibres(List<TextoLibre> textosLibres) {
        this.textosLibres = textosLibres;
    }

    /**
     * Non-null is only guaranteed after a validation with DebitNoteCheck or CreditNoteCheck that
     * found no violations.
     */
    public ReferenciaGeneral getReferenciaGeneral() {
        return referenciaGeneral;
    }

    public void setReferenciaGeneral(ReferenciaGeneral referenciaGeneral) {
        this.referenciaGeneral = referenciaGeneral;
    }

    /**
     * Outside CreditNoteCheck validation this may be null or empty, so code reading references for
     * other document kinds must handle both.
     */
    public List<ReferenciaComprobante> getReferenciasComprobante() {
        return referenciasComprobante;
    }

    public void setReferenciasComprobante(List<ReferenciaComprobante> referenciasComprobante) {
        this.referenciasComprobante = referenciasComprobante;
    }

    public List<ReferenciaGuia> getReferenciasGuia() {
        return referenciasGuia;
    }

    public void setReferenciasGuia(List<ReferenciaGuia> referenciasGuia) {
        this.referenciasGuia = referenciasGuia;
    }

    public List<ReferenciaOtro> getReferenciasOtros() {
        return referenciasOtros;
    }

    public void setReferenciasOtros(List<ReferenciaOtro> referenciasOtros) {
        this.referenciasOtros = referenciasOtros;
    }

    public Receptor getReceptor() {
        return receptor;
    }

    public void setReceptor(Receptor receptor) {
        this.receptor = receptor;
    }

    public TipoOperacion getTipoOperacion() {
        return tipoOperacion;
    }

    public void setTipoOperacion(TipoOperacion tipoOperacion) {
        this.tipoOperacion = tipoOperacion;
    }

    public MontosAdicionales getMontosAdicionales() {
        return montosAdicionales;
    }

    public void setMontosAdicionales(MontosAdicionales montosAdicionales) {
        this.montosAdicionales = montosAdicionales;
    }

    public Percepcion getPercepcion() {
        return percepcion;
    }

    public void setPercepcion(Percepcion percepcion) {
        this.percepcion = percepcion;
    }

    public Retencion getRetencion() {
        return retencion;
    }

    public void setRetencion(Retencion retencion) {
        this.retencion = retencion;
    }

    public Detraccion getDetraccion() {
        return detraccion;
    }

    public void setDetraccion(Detraccion detraccion) {
        this.detraccion = detraccion;
    }

    public Bonificacion getBonificacion() {
        return bonificacion;
    }

    public void setBonificacion(Bonificacion bonificacion) {
        this.bonificacion = bonificacion;
    }

    public Descuento getDescuento() {
        return descuento;
    }

    public void setDescuento(Descuento descuento) {
        this.descuento = descuento;
    }

    public List<Leyenda> getLeyendas() {
        return leyendas;
    }

    public void setLeyendas(List<Leyenda> leyendas) {
        this.leyendas = leyendas;
    }

    public IGV getIgv() {
        return igv;
    }

    public void setIgv(IGV igv) {
        this.igv = igv;
    }

    public ISC getIsc() {
        return isc;
    }

    public void setIsc(ISC isc) {
        this.isc = isc;
    }

    public OTH getOth() {
        return oth;
    }

    public void setOth(OTH oth) {
        this.oth = oth;
    }

    public List<CargoCabecera> getCargosCabecera() {
        return cargosCabecera;
    }

    public void setCargosCabecera(List<CargoCabecera> cargosCabecera) {
        this.cargosCabecera = cargosCabecera;
    }

    public List<Prepago> getPrepagos() {
        return prepagos;
    }

    public void setPrepagos(List<Prepago> prepagos) {
        this.prepagos = prepagos;
    }

    public MontoTotal getMontoTotal() {
        return montoTotal;
    }

    public void setMontoTotal(MontoTotal montoTotal) {
        this.montoTotal = montoTotal;
    }

    public Vehiculo getVehiculo() {
        return vehiculo;
    }

    public void setVehiculo(Vehiculo vehiculo) {
        this.vehiculo = vehiculo;
    }

    public List<Comex> getComex() {
        return comex;
    }

    public void setComex(List<Comex> comex) {
        this.comex = comex;
    }

    public List<Observacion> getObservaciones() {
        return observaciones;
    }

    public void setObservaciones(List<Observacion> observaciones) {
        this.observaciones = observaciones;
    }

    public Consignatario getConsignatario() {
        return consignatario;
    }

    public void setConsignatario(Consignatario consignatario) {
        this.consignatario = consignatario;
    }

    public List<GlosaDescuento> getGlosasDescuento() {
        return glosasDescuento;
    }

    public void setGlosasDescuento(List<GlosaDescuento> glosasDescuento) {
        this.glosasDescuento = glosasDescuento;
    }

    public InformacionMedica getInformacionMedica() {
        return informacionMedica;
    }

    public void setInformacionMedica(InformacionMedica informacionMedica) {
        this.informacionMedica = informacionMedica;
    }

    public List<CuentaBancaria> getCuentasBancarias() {
        return cuentasBancarias;
    }

    public void setCuentasBancarias(List<CuentaBancaria> cuentasBancarias) {
        this.cuentasBancarias = cuentasBancarias;
    }

    /**
     * Since JSON never fills impresion, a comprobante freshly parsed from JSON returns null here
     * until setImpresion is called.
     */
    public Impresion getImpresion() {
        return impresion;
    }

    public void setImpresion(Impresion impresion) {
        this.impresion = impresion;
    }

    public InformacionEducacion getInformacionEducacion() {
        return informacionEducacion;
    }

    public void setInformacionEducacion(InformacionEducacion informacionEducacion) {
        this.informacionEducacion = informacionEducacion;
    }

    /**
     * After a validation with a format group that found no violations, this holds 1 to 99999
     * lines; otherwise it may be null or empty.
     */
    public List<Detalle> getDetalles() {
        return detalles;
    }

    public void setDetalles(List<Detalle> detalles) {
        this.detalles = detalles;
    }

    public List<Proveedor> getProveedores() {
        return proveedores;
    }

    public void setProveedores(List<Proveedor> proveedores) {
        this.proveedores = proveedores;
    }

    public List<CorreoTerceros> getCorreoTerceros() {
        return correoTerceros;
    }

    public void setCorreoTerceros(List<CorreoTerceros> correoTerceros) {
        this.correoTerceros = correoTerceros;
    }

    public Ivap getIvap() {
        return ivap;
    }

    public void setIvap(Ivap ivap) {
        this.ivap = ivap;
    }

    public ImpuestoGratuito getImpuestoGratuito() {
        return impuestoGratuito;
    }

    public void setImpuestoGratuito(ImpuestoGratuito impuestoGratuito) {
        this.impuestoGratuito = impuestoGratuito;
    }

    public AgenteDeVenta getAgenteDeVenta() {
        return agenteDeVenta;
    }

    public void setAgenteDeVenta(AgenteDeVenta agenteDeVenta) {
        this.agenteDeVenta = agenteDeVenta;
    }

    public List<DatosDeFise> getDatosDeFise() {
        return datosDeFise;
    }

    public void setDatosDeFise(List<DatosDeFise> datosDeFise) {
        this.datosDeFise = datosDeFise;
    }

    public DatoAdicionalComprobanteGuia getDatoAdicionalComprobanteGuia() {
        return datoAdicionalComprobanteGuia;
    }

    public void setDatoAdicionalComprobanteGuia(DatoAdicionalComprobanteGuia datoAdicionalComprobanteGuia) {
        this.datoAdicionalComprobanteGuia = datoAdicionalComprobanteGuia;
    }

    public HTBDL getHtbdl() {
        return htbdl;
    }

    public void setHtbdl(HTBDL htbdl) {
        this.htbdl = htbdl;
    }

    /**
     * Builds a one-line dump of every field; nested sections and lists contribute their own
     * toString output, and null fields appear as "null".
     */
    @Override
    public String toString() {
        // Entries follow field declaration order; a field added to the class must be appended here
        // by hand or it stays out of the output.
        final StringBuilder sb = new StringBuilder("Comprobante{");
        sb.append("emisor=").append(emisor);
        sb.append(", cabecera=").append(cabecera);
        sb.append(", sucursal=").append(sucursal);
        sb.append(", entregaBienServicio=").append(entregaBienServicio);
        sb.append(", vendedor=").append(vendedor);
        sb.append(", mediosPagos=").append(mediosPagos);
        sb.append(", guiaRemision=").append(guiaRemision);
        sb.append(", cambioMoneda=").append(cambioMoneda);
        sb.append(", glosario=").append(glosario);
        sb.append(", textosLibres=").append(textosLibres);
        sb.append(", referenciaGeneral=").append(referenciaGeneral);
        sb.append(", referenciasComprobante=").append(referenciasComprobante);
        sb.append(", referenciasGuia=").append(referenciasGuia);
        sb.append(", referenciasOtros=").append(referenciasOtros);
        sb.append(", receptor=").append(receptor);
        sb.append(", tipoOperacion=").append(tipoOperacion);
        sb.append(", montosAdicionales=").append(montosAdicionales);
        sb.append(", percepcion=").append(percepcion);
        sb.append(", retencion=").append(retencion);
        sb.append(", detraccion=").append(detraccion);
        sb.append(", bonificacion=").append(bonificacion);
        sb.append(", descuento=").append(descuento);
        sb.append(", leyendas=").append(leyendas);
        sb.append(", igv=").append(igv);
        sb.append(", isc=").append(isc);
        sb.append(", ivap=").append(ivap);
        sb.append(", cargosCabecera=").append(cargosCabecera);
        sb.append(", prepagos=").append(prepagos);
        sb.append(", montoTotal=").append(montoTotal);
        sb.append(", vehiculo=").append(vehiculo);
        sb.append(", comex=").append(comex);
        sb.append(", observaciones=").append(observaciones);
        sb.append(", consignatario=").append(consignatario);
        sb.append(", glosasDescuento=").append(glosasDescuento);
        sb.append(", informacionMedica=").append(informacionMedica);
        sb.append(", cuentasBancarias=").append(cuentasBancarias);
        sb.append(", informacionEducacion=").append(informacionEducacion);
        sb.append(", oth=").append(oth);
        sb.append(", htbdl=").append(htbdl);
        sb.append(", impuestoGratuito=").append(impuestoGratuito);
        // impresion is printed even though Jackson skips it, so this text can show data that the
        // JSON of the same object lacks.
        sb.append(", impresion=").append(impresion);
        sb.append(", proveedores=").append(proveedores);
        // Printing detalles expands the whole list, which with up to 99999 lines can make the
        // string very large.
        sb.append(", detalles=").append(detalles);
        sb.append(", agenteDeVenta=").append(agenteDeVenta);
        sb.append(", correoTerceros=").append(correoTerceros);
        sb.append(", datosDeFise=").append(datosDeFise);
        sb.append(", datoAdicionalComprobanteGuia=").append(datoAdicionalComprobanteGuia);
        sb.append(", incoterm=").append(incoterm);
        sb.append(", otroInvolucrado=").append(otroInvolucrado);
        sb.append('}');
        return sb.toString();
    }
}
