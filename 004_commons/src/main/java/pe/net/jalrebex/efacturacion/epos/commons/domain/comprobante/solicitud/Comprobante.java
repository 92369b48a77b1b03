/*
 * Request-side model of one electronic document, mapped to JSON by Jackson, where the short
 * uppercase keys such as HDOCU or LDDETA are bound to the fields through @JsonProperty, and
 * checked with Bean Validation. Every field carries @Valid, so one validate call walks the whole
 * tree: each nested object and each element of each list. Constraints without a group belong to
 * the default group. The others are checked only when the validator is called with the
 * DebitNoteCheck, CreditNoteCheck, FileFormatCheck or JsonFormatCheck group. Besides accessors the
 * class has only toString, and its setters store what they are given without copying or checking
 * it.
 */
package pe.net.jalrebex.efacturacion.epos.commons.domain.comprobante.solicitud;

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
 * Clase para el manejo de un comprobante.
 */

public class Comprobante {

    /**
     * Emisor del comprobante.
     */
    @JsonProperty("HDOCU")
    @Valid
    @NotNull(message = "{comprobante.emisor.valido}")
    private Emisor emisor;

    /**
     * Cabecera del comprobante.
     */
    @JsonProperty("HIDEN")
    @Valid
    @NotNull(message = "{comprobante.cabecera.valido}")
    private Cabecera cabecera;

    /**
     * Sucursal.
     */
    @JsonProperty("HSUBS")
    @Valid
    private Sucursal sucursal;

    /**
     * Entrega bien servicio.
     */
    @JsonProperty("HDEBS")
    @Valid
    private EntregaBienServicio entregaBienServicio;

    /**
     * Vendedor.
     */
    @JsonProperty("HSELL")
    @Valid
    private Vendedor vendedor;

    /**
     * Medios de pago.
     */
    @JsonProperty("HPAYM")
    @Valid
    private List<MedioPago> mediosPagos;

    /**
     * Guia de remision.
     */
    @JsonProperty("LHGUID")
    @Valid
    private GuiaRemision guiaRemision;

    /**
     * Tipo de cambio de moneda.
     */
    @JsonProperty("HEXCH")
    @Valid
    private CambioMoneda cambioMoneda;

    /**
     * Glosario.
     */
    @JsonProperty("HNOTE")
    @Valid
    private List<Texto> glosario;

    /**
     * Textos libre.
     */
    @JsonProperty("HFREE")
    @Valid
    private List<TextoLibre> textosLibres;

    /**
     * Referencia general.
     */
    @JsonProperty("HMREF")
    @NotNull(message = "{comprobante.referenciaGeneral.valido}", groups = {DebitNoteCheck.class, CreditNoteCheck.class})
    @Valid
    private ReferenciaGeneral referenciaGeneral;

    /**
     * Referencia del tipo de comprobante.
     */
    @JsonProperty("HCREF")
    @NotEmpty(message = "{comprobante.referenciaComprobante.valido}", groups = {CreditNoteCheck.class})
    @Valid
    private List<ReferenciaComprobante> referenciasComprobante;

    /**
     * Referencia de guias.
     */
    @JsonProperty("HREFG")
    @Valid
    private List<ReferenciaGuia> referenciasGuia;

    /**
     * Referencia otros.
     */
    @JsonProperty("HREFO")
    @Valid
    private List<ReferenciaOtro> referenciasOtros;

    /**
     * Receptor.
     */
    @JsonProperty("HCUST")
    @NotNull(message = "{comprobante.receptor.valido}")
    @Valid
    private Receptor receptor;

    /**
     * Tipo de operacion.
     */
    @JsonProperty("HTIOP")
    @Valid
    private TipoOperacion tipoOperacion;

    /**
     * Montos adicionales.
     */
    @JsonProperty("HAMOU")
    @NotNull(message = "{comprobante.montosAdicionales.valido}")
    @Valid
    private MontosAdicionales montosAdicionales;

    /**
     * Percepcion.
     */
    @JsonProperty("HAMO2")
    @Valid
    private Percepcion percepcion;

    /**
     * Retencion.
     */
    @JsonProperty("HAMO3")
    @Valid
    private Retencion retencion;

    /**
     * Detraccion.
     */
    @JsonProperty("HAMO4")
    @Valid
    private Detraccion detraccion;

    /**
     * Bonificacion.
     */
    @JsonProperty("HAMO5")
    @Valid
    private Bonificacion bonificacion;

    /**
     * Descuento.
     */
    @JsonProperty("HAMO6")
    @Valid
    private Descuento descuento;

    /**
     * Leyendas.
     */
    @JsonProperty("HLEGE")
    @Valid
    private List<Leyenda> leyendas;

    /**
     * IGV.
     */
    @JsonProperty("HTIGV")
    @NotNull(message = "{comprobante.igv.valido}")
    @Valid
    private IGV igv;

    /**
     * ISC.
     */
    @JsonProperty("HTISC")
    @Valid
    private ISC isc;

    /**
     * Cargos de cabecera.
     */
    @JsonProperty("HALLO")
    @Valid
    private List<CargoCabecera> cargosCabecera;

    /**
     * Prepagos.
     */
    @JsonProperty("HPREP")
    @Valid
    private List<Prepago> prepagos;

    /**
     * Monto total.
     */
    @JsonProperty("HTAMO")
    @NotNull(message = "{comprobante.montoTotal.valido}")
    @Valid
    private MontoTotal montoTotal;

    /**
     * Vehiculo.
     */
    @JsonProperty("HVEHI")
    @Valid
    private Vehiculo vehiculo;

    /**
     * Comex.
     */
    @JsonProperty("LHCOMEX")
    @Valid
    private List<Comex> comex;

    /**
     * Observaciones.
     */
    @JsonProperty("HOBSE")
    @Valid
    private List<Observacion> observaciones;

    /**
     * Consignatario.
     */
    @JsonProperty("HCONS")
    @Valid
    private Consignatario consignatario;

    /**
     * Glosas de descuento.
     */
    @JsonProperty("HGDES")
    @Valid
    private List<GlosaDescuento> glosasDescuento;

    /**
     * Informacion medica.
     */
    @JsonProperty("HSALU")
    @Valid
    private InformacionMedica informacionMedica;

    /**
     * Cuentas bancarias.
     */
    @JsonProperty("HCUBAN")
    @Valid
    private List<CuentaBancaria> cuentasBancarias;

    /**
     * Informacion educativa.
     */
    @JsonProperty("HEDUC")
    @Valid
    private InformacionEducacion informacionEducacion;

    /**
     * OTH informacion adicional.
     */
    @JsonProperty("OTH")
    @Valid
    private OTH oth;

    /**
     * Indicador para impresion de comprobante.
     */
    @JsonIgnore
    @Valid
    private Impresion impresion;
    
    /**
     * Supplier list under key HPROV; it may be absent, but each element that is present is
     * validated in cascade.
     */
    @JsonProperty("HPROV")
    @Valid
    private List<Proveedor> proveedores;

    /**
     * Detalle.
     */
    @JsonProperty("LDDETA")
    @NotNull.List({
            // The detail list must be present only when validation runs with FileFormatCheck or
            // JsonFormatCheck, and each group reports its own message key so the error names the
            // input format. In the default group a missing LDDETA is not reported.
            @NotNull(message = "{comprobante.detalle.texto.vacio}", groups = {FileFormatCheck.class}),
            @NotNull(message = "{comprobante.detalle.json.vacio}", groups = {JsonFormatCheck.class}),
    })
    @Size.List({
            // @Size passes a null list, which is why the @NotNull pair above is needed; this pair
            // rejects an empty one, e.g. "LDDETA": [] fails with the longitud message of whichever
            // format group is active.
            @Size(min = 1, message = "{comprobante.detalle.texto.longitud}", groups = {FileFormatCheck.class}),
            @Size(min = 1, message = "{comprobante.detalle.json.longitud}", groups = {JsonFormatCheck.class}),
    })
    @Valid
    private List<Detalle> detalles;

    @JsonProperty("HTER")
    @Valid
    private List<CorreoTerceros> correoTerceros;

    /**
     * Required in the default group; the message key in braces is resolved by the validator's
     * message interpolation.
     */
    public Emisor getEmisor() {
        return emisor;
    }

    /**
     * Stores the reference as given; only validation guards against null here.
     */
    public void setEmisor(Emisor emisor) {
        this.emisor = emisor;
    }

    /**
     * Also required in the default group, and its own fields are checked in turn.
     */
    public Cabecera getCabecera() {
        return cabecera;
    }

    public void setCabecera(Cabecera cabecera) {
        this.cabecera = cabecera;
    }

    /**
     * Optional: null passes validation, but a present branch must satisfy its own constraints.
     */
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

    /**
     * May return null when HPAYM was absent, since no empty list is created by default.
     */
    public List<MedioPago> getMediosPagos() {
        return mediosPagos;
    }

    /**
     * Keeps the caller's list itself, so later changes to that list show up here and in
     * validation.
     */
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
     * Null passes the default group; only the DebitNoteCheck and CreditNoteCheck groups require
     * this reference.
     */
    public ReferenciaGeneral getReferenciaGeneral() {
        return referenciaGeneral;
    }

    public void setReferenciaGeneral(ReferenciaGeneral referenciaGeneral) {
        this.referenciaGeneral = referenciaGeneral;
    }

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

    /**
     * Required in the default group, like emisor, cabecera, montosAdicionales, igv and montoTotal.
     */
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

    /**
     * Required in the default group; a missing HAMOU object fails with the montosAdicionales
     * message.
     */
    public MontosAdicionales getMontosAdicionales() {
        return montosAdicionales;
    }

    public void setMontosAdicionales(MontosAdicionales montosAdicionales) {
        this.montosAdicionales = montosAdicionales;
    }

    /**
     * Optional, like retencion, detraccion, bonificacion and descuento; when present, its own
     * constraints apply.
     */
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

    /**
     * Same Detraccion type that DatosDetraccionGroup requires under the same HAMO4 key, but here
     * it may be null.
     */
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

    /**
     * When HAMO6 is present, the nested Descuento must carry its total amount, so an empty HAMO6
     * object fails validation while an absent one does not.
     */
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

    /**
     * Required in the default group, while isc next to it is optional.
     */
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

    /**
     * Bound to the JSON key OTH as it stands.
     */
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

    /**
     * Required in the default group; a missing HTAMO fails with the montoTotal message.
     */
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
     * Returns null or the stored list; a non-empty list is enforced only by the two format groups.
     */
    public List<Detalle> getDetalles() {
        return detalles;
    }

    public void setDetalles(List<Detalle> detalles) {
        this.detalles = detalles;
    }

    /**
     * Optional, and bound to key HPROV.
     */
    public List<Proveedor> getProveedores() {
        return proveedores;
    }

    public void setProveedores(List<Proveedor> proveedores) {
        this.proveedores = proveedores;
    }
    
    /**
     * May be null when HTER was absent; entries are validated only through this class's cascade.
     */
    public List<CorreoTerceros> getCorreoTerceros() {
        return correoTerceros;
    }
    
    public void setCorreoTerceros(List<CorreoTerceros> correoTerceros) {
        this.correoTerceros = correoTerceros;
    }

    /**
     * Prints every field in declaration order, impresion included. Null fields print as "null",
     * nested objects use their own toString and lists print as [a, b].
     */
    @Override
    public String toString() {
        // A fresh instance yields "Comprobante{emisor=null, cabecera=null, ...}". The output grows
        // with the nested content, since each element's toString is appended in full.
        final StringBuffer sb = new StringBuffer("Comprobante{");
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
        sb.append(", impresion=").append(impresion);
        sb.append(", proveedores=").append(proveedores);
        // Often the longest part of the output, since every detail element is printed.
        sb.append(", detalles=").append(detalles);
        sb.append(", correoTerceros=").append(correoTerceros);
        sb.append('}');
        return sb.toString();
    }
}
