/*
 * Carries everything one printed voucher needs in a plain mutable holder: header, detail rows,
 * totals, barcode streams and optional sections, most of them paired with a show/hide flag. A
 * builder may set fields in any order, and the report reads them back through the getters. No
 * getter computes or checks anything, so a flag and its data can disagree, and the reader has to
 * cope with that. Only isVisibleDetalle has two pairs of accessors over one field, so a value
 * written through either name is read back through both.
 */
package pe.net.jalrebex.gpdf.comprobante.print;

import java.io.InputStream;
import java.util.List;

/**
 * The printed document that a builder fills and PdfService hands to the report as parameters.
 * Every reference field starts null, the boolean flags start false and the Integer column flags
 * stay null until a builder sets them. Setters store what they are given and getters return it.
 * <p>
 * The accessor names are irregular on purpose, because the builders call them so: most boolean
 * flags use isVisibleX()/setVisibleX() (bean property "visibleX"), while isVisiblePrecioReferencial
 * and isVisibleSUNATFilaDatoSecundario are set through setIsVisible..., and the Integer column
 * flags use getIsVisible.../setIsVisible... (bean property "isVisibleX"). "Visble" and
 * "detracccion" keep the spelling their callers use.
 */
public class Comprobante {

    /**
     * The header block and the plain text lines below it are stored as given. Nothing here formats
     * or validates them, so the builder must pass the final display text.
     */
    private Cabecera cabecera;
    private String representacionImpresa;
    private String nroResolucion;
    /**
     * The barcode images are kept as open streams, not bytes. Reading a stream usually consumes
     * it, and nothing in this class closes or resets them, so whoever opens a stream owns closing
     * it.
     */
    private InputStream codigoBarras;
    private InputStream codigo128;
    private InputStream codigoTalma;
    /**
     * The hash text is not computed from any other field here, so editing the document data does
     * not refresh it.
     */
    private String codigoHash;
    /**
     * These two amount-in-words strings are independent of each other and of the totals. Changing
     * the totals leaves them stale unless both are set again.
     */
    private String totalEnLetras;
    private String totalEnLetras2;
    /**
     * These column flags are Integer rather than int, so null (never set) is distinct from 0.
     * Unboxing a null flag into an int throws NullPointerException.
     */
    private Integer isVisibleDetalle;
    private Integer isVisibleCodigo;
    private Integer isVisibleISC;
    private Integer isVisibleIGV;
    /**
     * The detail rows are kept as the caller's own list object.
     */
    private List<Detalle> lstDetalle;
    private boolean isVisiblePrecioReferencial;
    private boolean isVisbleDocumentoReferencia;
    /**
     * The single reference document and the list of reference documents are separate fields.
     * Setting one does not touch the other, and a reader may see both filled, or only one of them.
     */
    private DocumentoReferencia documentoReferencia;
    private List<DocumentoReferencia> listaDocumentoReferencia;
    /**
     * The discount/charge flag and its data come from two separate setters. Setting the data alone
     * leaves the flag false.
     */
    private boolean isVisbleDescuentoRecargo;
    private DescuentoRecargo descuentoRecargo;
    /**
     * The same applies to the detraction flag and its object: each has its own setter, and neither
     * setter updates the other.
     */
    private boolean isVisibleDetraccion;
    private Detraccion detracccion;
    private boolean isVisibleObservacion;
    private List<Observacion> lstObservacion;
    /**
     * Totals come from two sources: this list of TotalComprobante rows and the single Detalle on
     * the next line. Nothing keeps the two in step.
     */
    private List<TotalComprobante> lstTotalComprobante;
    private Detalle lstTotales;
    private boolean isVisiblePercepcion;
    /**
     * The perception data is held both as a list and as one object. They are set independently, so
     * a change through one setter is not seen through the other getter.
     */
    private List<Percepcion> lstPercepcion;
    private Percepcion percepcion;
    private boolean isVisibleLeyenda;
    private List<Leyenda> lstLeyenda;
    private boolean isVisibleHospedaje;
    private List<Hospedaje> lstHospedaje;
    /**
     * These three sections have no paired flag in this class. Whether the reference is null is the
     * only thing that tells an absent section from a present one.
     */
    private Vehiculo vehiculo;
    private Anticipo anticipo;
    private FondoGarantia fondoGarantia;
    private boolean isVisibleTextoLibre;
    private TextoLibre textoLibre;
    private boolean isVisibleDatosAduana;
    /**
     * This field holds DatosAduana rows, one entry per row. The "Total" in its name does not mean
     * a sum is kept; lstTotalDatosConcept below holds rows in the same way.
     */
    private List<DatosAduana> lstTotalDatosAduanas;
    private boolean isVisibleDatosConcept;
    private List<DatosConcept> lstTotalDatosConcept;
    private boolean isVisibleGrillaCuenta;
    private List<GrillaCuenta> lstDataGrillaCuenta;
    private boolean isVisibleSucursal;
    private List<Sucursal> lstDataSucursal;
    private boolean isVisibleTotalDescuento;
    private List<TotalDescuento> lstTotalDescuentos;
    private boolean isVisibleProveedor;
    private List<Proveedor> lstProveedor;
    /**
     * Like vehiculo, anticipo and fondoGarantia, this section has no visibility flag here.
     */
    private Educacion educacion;
    private boolean isVisibleInformationClient;
    /**
     * Because the element type is a wildcard, any list can be stored, and readers get its elements
     * only as Object.
     */
    private List<?> lstInformationClient;
    /**
     * The last four flags have no matching data field in this class.
     */
    private boolean isVisibleAdditionalInformationHealth;
    private boolean isVisibleSUNATEmbededDespatchAdvice;
    private boolean isVisibleSUNATFilaDatoSecundario;
    private boolean isVisiblePublicidad;

    public Cabecera getCabecera() {
        return cabecera;
    }

    public void setCabecera(Cabecera cabecera) {
        this.cabecera = cabecera;
    }

    public String getRepresentacionImpresa() {
        return representacionImpresa;
    }

    public void setRepresentacionImpresa(String representacionImpresa) {
        this.representacionImpresa = representacionImpresa;
    }

    public String getNroResolucion() {
        return nroResolucion;
    }

    public void setNroResolucion(String nroResolucion) {
        this.nroResolucion = nroResolucion;
    }

    public InputStream getCodigoBarras() {
        return codigoBarras;
    }

    /**
     * This replaces the stream reference without closing the old one, so a dropped stream stays
     * open unless its opener closes it.
     */
    public void setCodigoBarras(InputStream codigoBarras) {
        this.codigoBarras = codigoBarras;
    }

    public InputStream getCodigo128() {
        return codigo128;
    }

    public void setCodigo128(InputStream codigo128) {
        this.codigo128 = codigo128;
    }

    public InputStream getCodigoTalma() {
        return codigoTalma;
    }

    public void setCodigoTalma(InputStream codigoTalma) {
        this.codigoTalma = codigoTalma;
    }

    public String getCodigoHash() {
        return codigoHash;
    }

    public void setCodigoHash(String codigoHash) {
        this.codigoHash = codigoHash;
    }

    public String getTotalEnLetras() {
        return totalEnLetras;
    }

    public void setTotalEnLetras(String totalEnLetras) {
        this.totalEnLetras = totalEnLetras;
    }

    public String getTotalEnLetras2() {
        return totalEnLetras2;
    }

    public void setTotalEnLetras2(String totalEnLetras2) {
        this.totalEnLetras2 = totalEnLetras2;
    }

    /**
     * Which detail columns are shown: 0 none, 1 discount columns, 2 charge columns, 3 both.
     * setVisibleDetalle and getVisibleDetalle are a second name for the same flag, used by the UBL
     * 2.0 note builders.
     */
    public Integer getIsVisibleDetalle() {
        return isVisibleDetalle;
    }

    /**
     * No check keeps the value within 0 to 3; 5, negative values and null are stored as they are.
     */
    public void setIsVisibleDetalle(Integer isVisibleDetalle) {
        this.isVisibleDetalle = isVisibleDetalle;
    }

    /**
     * Under JavaBeans naming, this pair forms a property "visibleDetalle" and the pair above forms
     * "isVisibleDetalle". Tools that copy bean properties therefore see two properties backed by
     * one field.
     */
    public Integer getVisibleDetalle() {
        return isVisibleDetalle;
    }

    /**
     * This assigns the same field as setIsVisibleDetalle, so whichever of the two is called last
     * decides the value.
     */
    public void setVisibleDetalle(Integer isVisibleDetalle) {
        this.isVisibleDetalle = isVisibleDetalle;
    }

    public Integer getIsVisibleCodigo() {
        return isVisibleCodigo;
    }

    /**
     * Any Integer is accepted here, null included, and no range check is done.
     */
    public void setIsVisibleCodigo(Integer isVisibleCodigo) {
        this.isVisibleCodigo = isVisibleCodigo;
    }

    public Integer getIsVisibleISC() {
        return isVisibleISC;
    }

    public void setIsVisibleISC(Integer isVisibleISC) {
        this.isVisibleISC = isVisibleISC;
    }

    public Integer getIsVisibleIGV() {
        return isVisibleIGV;
    }

    public void setIsVisibleIGV(Integer isVisibleIGV) {
        this.isVisibleIGV = isVisibleIGV;
    }

    public List<Detalle> getLstDetalle() {
        return lstDetalle;
    }

    /**
     * The list reference itself is kept, not a copy, so rows the builder adds to that list after
     * this call still reach the report.
     */
    public void setLstDetalle(List<Detalle> lstDetalle) {
        this.lstDetalle = lstDetalle;
    }

    /**
     * Bean introspection reads this getter as a property "visiblePrecioReferencial". The setter
     * below maps to "isVisiblePrecioReferencial", so reflection-based tools see one read-only and
     * one write-only property, not a single read-write one.
     */
    public boolean isVisiblePrecioReferencial() {
        return isVisiblePrecioReferencial;
    }

    public void setIsVisiblePrecioReferencial(boolean isVisiblePrecioReferencial) {
        this.isVisiblePrecioReferencial = isVisiblePrecioReferencial;
    }

    /**
     * The bean property name here is "visbleDocumentoReferencia". A name-based lookup spelled
     * "visibleDocumentoReferencia" finds no accessor.
     */
    public boolean isVisbleDocumentoReferencia() {
        return isVisbleDocumentoReferencia;
    }

    public void setVisbleDocumentoReferencia(boolean isVisbleDocumentoReferencia) {
        this.isVisbleDocumentoReferencia = isVisbleDocumentoReferencia;
    }

    public DocumentoReferencia getDocumentoReferencia() {
        return documentoReferencia;
    }

    public void setDocumentoReferencia(DocumentoReferencia documentoReferencia) {
        this.documentoReferencia = documentoReferencia;
    }

    public List<DocumentoReferencia> getListaDocumentoReferencia() {
        return listaDocumentoReferencia;
    }

    public void setListaDocumentoReferencia(List<DocumentoReferencia> listaDocumentoReferencia) {
        this.listaDocumentoReferencia = listaDocumentoReferencia;
    }

    public boolean isVisbleDescuentoRecargo() {
        return isVisbleDescuentoRecargo;
    }

    public void setVisbleDescuentoRecargo(boolean isVisbleDescuentoRecargo) {
        this.isVisbleDescuentoRecargo = isVisbleDescuentoRecargo;
    }

    public DescuentoRecargo getDescuentoRecargo() {
        return descuentoRecargo;
    }

    public void setDescuentoRecargo(DescuentoRecargo descuentoRecargo) {
        this.descuentoRecargo = descuentoRecargo;
    }

    public boolean isVisibleDetraccion() {
        return isVisibleDetraccion;
    }

    public void setVisibleDetraccion(boolean isVisibleDetraccion) {
        this.isVisibleDetraccion = isVisibleDetraccion;
    }

    /**
     * The bean property here is "detracccion". A reflective or expression lookup spelled with two
     * c's finds nothing.
     */
    public Detraccion getDetracccion() {
        return detracccion;
    }

    public void setDetracccion(Detraccion detracccion) {
        this.detracccion = detracccion;
    }

    public boolean isVisibleObservacion() {
        return isVisibleObservacion;
    }

    public void setVisibleObservacion(boolean isVisibleObservacion) {
        this.isVisibleObservacion = isVisibleObservacion;
    }

    public List<Observacion> getLstObservacion() {
        return lstObservacion;
    }

    public void setLstObservacion(List<Observacion> lstObservacion) {
        this.lstObservacion = lstObservacion;
    }

    public List<TotalComprobante> getLstTotalComprobante() {
        return lstTotalComprobante;
    }

    /**
     * Like the other list setters, this keeps the given list object.
     */
    public void setLstTotalComprobante(List<TotalComprobante> lstTotalComprobante) {
        this.lstTotalComprobante = lstTotalComprobante;
    }

    /**
     * A single Detalle holding the total_* summary fields, despite the list-like name.
     */
    public Detalle getLstTotales() {
        return lstTotales;
    }

    public void setLstTotales(Detalle lstTotales) {
        // This Detalle is separate from the rows in lstDetalle. Storing it does not add it to the
        // detail list.
        this.lstTotales = lstTotales;
    }

    public boolean isVisiblePercepcion() {
        return isVisiblePercepcion;
    }

    public void setVisiblePercepcion(boolean isVisiblePercepcion) {
        this.isVisiblePercepcion = isVisiblePercepcion;
    }

    public List<Percepcion> getLstPercepcion() {
        return lstPercepcion;
    }

    /**
     * Setting the list leaves the single percepcion field unchanged, and setting the single field
     * leaves the list unchanged.
     */
    public void setLstPercepcion(List<Percepcion> lstPercepcion) {
        this.lstPercepcion = lstPercepcion;
    }

    public Percepcion getPercepcion() {
        return percepcion;
    }

    public void setPercepcion(Percepcion percepcion) {
        this.percepcion = percepcion;
    }

    public boolean isVisibleLeyenda() {
        return isVisibleLeyenda;
    }

    public void setVisibleLeyenda(boolean isVisibleLeyenda) {
        this.isVisibleLeyenda = isVisibleLeyenda;
    }

    public List<Leyenda> getLstLeyenda() {
        return lstLeyenda;
    }

    public void setLstLeyenda(List<Leyenda> lstLeyenda) {
        this.lstLeyenda = lstLeyenda;
    }

    public boolean isVisibleHospedaje() {
        return isVisibleHospedaje;
    }

    public void setVisibleHospedaje(boolean isVisibleHospedaje) {
        this.isVisibleHospedaje = isVisibleHospedaje;
    }

    public List<Hospedaje> getLstHospedaje() {
        return lstHospedaje;
    }

    public void setLstHospedaje(List<Hospedaje> lstHospedaje) {
        this.lstHospedaje = lstHospedaje;
    }

    public Vehiculo getVehiculo() {
        return vehiculo;
    }

    public void setVehiculo(Vehiculo vehiculo) {
        this.vehiculo = vehiculo;
    }

    public Anticipo getAnticipo() {
        return anticipo;
    }

    /**
     * The stored Anticipo keeps the totals exactly as the builder computed them. Nothing here
     * recomputes them, so a builder that edits the rows afterwards must update those totals too.
     */
    public void setAnticipo(Anticipo anticipo) {
        this.anticipo = anticipo;
    }

    public FondoGarantia getFondoGarantia() {
        return fondoGarantia;
    }

    public void setFondoGarantia(FondoGarantia fondoGarantia) {
        this.fondoGarantia = fondoGarantia;
    }

    public boolean isVisibleTextoLibre() {
        return isVisibleTextoLibre;
    }

    /**
     * The flag and the text object are stored separately, so setting either leaves the other as it
     * was.
     */
    public void setVisibleTextoLibre(boolean isVisibleTextoLibre) {
        this.isVisibleTextoLibre = isVisibleTextoLibre;
    }

    public TextoLibre getTextoLibre() {
        return textoLibre;
    }

    public void setTextoLibre(TextoLibre textoLibre) {
        this.textoLibre = textoLibre;
    }

    public boolean isVisibleDatosAduana() {
        return isVisibleDatosAduana;
    }

    public void setVisibleDatosAduana(boolean isVisibleDatosAduana) {
        this.isVisibleDatosAduana = isVisibleDatosAduana;
    }

    public List<DatosAduana> getLstTotalDatosAduanas() {
        return lstTotalDatosAduanas;
    }

    public void setLstTotalDatosAduanas(List<DatosAduana> lstTotalDatosAduanas) {
        this.lstTotalDatosAduanas = lstTotalDatosAduanas;
    }

    public boolean isVisibleDatosConcept() {
        return isVisibleDatosConcept;
    }

    public void setVisibleDatosConcept(boolean isVisibleDatosConcept) {
        this.isVisibleDatosConcept = isVisibleDatosConcept;
    }

    public List<DatosConcept> getLstTotalDatosConcept() {
        return lstTotalDatosConcept;
    }

    /**
     * The list may be empty or null; nothing here checks that it has rows when the flag is true.
     */
    public void setLstTotalDatosConcept(List<DatosConcept> lstTotalDatosConcept) {
        this.lstTotalDatosConcept = lstTotalDatosConcept;
    }

    public boolean isVisibleGrillaCuenta() {
        return isVisibleGrillaCuenta;
    }

    public void setVisibleGrillaCuenta(boolean isVisibleGrillaCuenta) {
        this.isVisibleGrillaCuenta = isVisibleGrillaCuenta;
    }

    public List<GrillaCuenta> getLstDataGrillaCuenta() {
        return lstDataGrillaCuenta;
    }

    public void setLstDataGrillaCuenta(List<GrillaCuenta> lstDataGrillaCuenta) {
        this.lstDataGrillaCuenta = lstDataGrillaCuenta;
    }

    public boolean isVisibleSucursal() {
        return isVisibleSucursal;
    }

    public void setVisibleSucursal(boolean isVisibleSucursal) {
        this.isVisibleSucursal = isVisibleSucursal;
    }

    public List<Sucursal> getLstDataSucursal() {
        return lstDataSucursal;
    }

    public void setLstDataSucursal(List<Sucursal> lstDataSucursal) {
        this.lstDataSucursal = lstDataSucursal;
    }

    public boolean isVisibleTotalDescuento() {
        return isVisibleTotalDescuento;
    }

    public void setVisibleTotalDescuento(boolean isVisibleTotalDescuento) {
        this.isVisibleTotalDescuento = isVisibleTotalDescuento;
    }

    public List<TotalDescuento> getLstTotalDescuentos() {
        return lstTotalDescuentos;
    }

    public void setLstTotalDescuentos(List<TotalDescuento> lstTotalDescuentos) {
        this.lstTotalDescuentos = lstTotalDescuentos;
    }

    public boolean isVisibleProveedor() {
        return isVisibleProveedor;
    }

    public void setVisibleProveedor(boolean isVisibleProveedor) {
        this.isVisibleProveedor = isVisibleProveedor;
    }

    public List<Proveedor> getLstProveedor() {
        return lstProveedor;
    }

    public void setLstProveedor(List<Proveedor> lstProveedor) {
        this.lstProveedor = lstProveedor;
    }

    public Educacion getEducacion() {
        return educacion;
    }

    public void setEducacion(Educacion educacion) {
        this.educacion = educacion;
    }

    public boolean isVisibleInformationClient() {
        return isVisibleInformationClient;
    }

    public void setVisibleInformationClient(boolean isVisibleInformationClient) {
        this.isVisibleInformationClient = isVisibleInformationClient;
    }

    /**
     * Read by PdfService; no builder fills it yet, so it stays null.
     */
    public List<?> getLstInformationClient() {
        return lstInformationClient;
    }

    /**
     * The wildcard parameter accepts a list of any element type, so the compiler cannot catch a
     * list of the wrong kind being stored.
     */
    public void setLstInformationClient(List<?> lstInformationClient) {
        this.lstInformationClient = lstInformationClient;
    }

    public boolean isVisibleAdditionalInformationHealth() {
        return isVisibleAdditionalInformationHealth;
    }

    public void setVisibleAdditionalInformationHealth(boolean isVisibleAdditionalInformationHealth) {
        this.isVisibleAdditionalInformationHealth = isVisibleAdditionalInformationHealth;
    }

    public boolean isVisibleSUNATEmbededDespatchAdvice() {
        return isVisibleSUNATEmbededDespatchAdvice;
    }

    public void setVisibleSUNATEmbededDespatchAdvice(boolean isVisibleSUNATEmbededDespatchAdvice) {
        this.isVisibleSUNATEmbededDespatchAdvice = isVisibleSUNATEmbededDespatchAdvice;
    }

    public boolean isVisibleSUNATFilaDatoSecundario() {
        return isVisibleSUNATFilaDatoSecundario;
    }

    /**
     * This setter has the same naming split as setIsVisiblePrecioReferencial: it forms the bean
     * property "isVisibleSUNATFilaDatoSecundario", while its getter forms
     * "visibleSUNATFilaDatoSecundario".
     */
    public void setIsVisibleSUNATFilaDatoSecundario(boolean isVisibleSUNATFilaDatoSecundario) {
        this.isVisibleSUNATFilaDatoSecundario = isVisibleSUNATFilaDatoSecundario;
    }

    public boolean isVisiblePublicidad() {
        return isVisiblePublicidad;
    }

    /**
     * Like the other primitive flags, this one stays false until set, and setting it does not need
     * any other field to be filled.
     */
    public void setVisiblePublicidad(boolean isVisiblePublicidad) {
        this.isVisiblePublicidad = isVisiblePublicidad;
    }
}
