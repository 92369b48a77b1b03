package pe.net.jalrebex.gpdf.comprobante.print;

import java.util.List;

/**
 * Print-side data holder for one line of a comprobante. Every value, amounts and dates included,
 * is kept and returned as the exact String that was set, with no parsing, rounding or formatting,
 * and any field never set stays null. The only logic is compareTo, which orders lines by
 * numeroItem.
 */
public class Detalle implements Comparable<Detalle> {
    /**
     * Both lists are held by reference and are null until set; nothing here replaces null with an
     * empty list.
     */
    private List<DetalleDescripcion> listaDetalledescripcion;
    private List<DetallePropiedadItemAdicional> listaDetalleItemAdicional;
    /**
     * numeroItem is the sort key. It must be the decimal text of an int (optional leading sign, no
     * spaces, no decimal point), or compareTo throws NumberFormatException when these objects are
     * sorted.
     */
    private String numeroItem;
    private String unidadMedida;
    private String valorUnitario;
    private String precioUnitario;
    private String cantidad;

    /**
     * Unlike DescuentoRecargoDetalle, descuento and recargo here are returned exactly as set; they
     * are not passed through Utilitario.getObtenerNumeroMiles by this class.
     */
    private String descuento;
    private String recargo;
    private String importe;
    private String codigoProducto;
    private String cantidadPaquete;
    private String pesoNeto;
    private String pesoBruto;

    private String nota;
    private String precioVenta;
    private String porcentajeDescuento;
    private String porcentajeRecargo;
    private String descuentoConIGV;
    private String kilos;
    private String importeBruto;
    private String codGratuito;

    private String marca;
    private String detalle;

    /**
     * basedCommission, cost and commission are independent strings. None is computed from the
     * others here, so a caller that changes one must set the others itself.
     */
    private String basedCommission;
    private String cost;
    private String commission;

    private String marcaDetalle;
    private String modeloDetalle;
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
     * The total_* fields are held on each Detalle exactly as supplied. This class does not sum
     * them or check them against importe, igv or descuento.
     */
    private String total_exportada;
    private String total_gravada;
    private String total_inafecta;
    private String total_exonerada;
    private String total_gratuita;
    private String total_descuento;
    private String total_igv;
    private String total_cargos;

    /**
     * These two fields start with a capital letter, but their accessors are
     * getBultoUnidad/setBultoUnidad and getBulto/setBulto. The bean property names are therefore
     * bultoUnidad and bulto. Anything that binds by property name follows the accessors, not the
     * field names.
     */
    private String BultoUnidad;
    private String Bulto;
    private String igv;
    private String isc;

    private String date;
    private String policy;
    private String originDestiny;
    private String additionalInformation;
    private String invoicedQuantity;
    private String expirydate;

    private String glosaLibreDescripcion;

    //Propiedad pagos anticipados
    private String tipoComprobante;
    /**
     * fechaEmision and fechaEmisionNew are separate fields. Nothing here derives one from the
     * other, so each must be set by whichever caller needs it. The same holds for fechaCobro and
     * fechaCobroNew.
     */
    private String serieNumeroComprobante;
    private String fechaEmision;
    private String fechaEmisionNew;
    private String montoComprobante;
    private String tipoMonedaMonto;
    //propiedad fecha vencimiento
    private String nroCobro;
    private String fechaCobro;
    private String fechaCobroNew;
    private String importeTotal;
    /**
     * Each tipoMoneda* field is a plain string stored apart from the amounts near it. The class
     * does not check that an amount has a currency set or that the currencies agree.
     */
    private String tipoMonedaIT;
    private String importeCobrado;
    private String tipoMonedaIC;
    private String importePercibido;
    private String tipoMonedaIP;
    //tipo de cambio
    private String tipoCambio;
    private String tipoMonedaTC;

    private String tipoCodigoTax;

    private String codProdSunat;
    private String codProdGS1;

    /**
     * impuestoTotal is stored independently of igv and isc; it is not computed from them here.
     */
    private String impuestoTotal;

    private String estructuraGTIN;

    /**
     * codDescuento, codRecargo and the montoBase* fields are kept separately from descuento and
     * recargo. Nothing ensures they are set together, so a line can carry an amount without its
     * code or base, or the reverse.
     */
    private String codDescuento;
    private String codRecargo;
    private String montoBaseDescuento;
    private String montoBaseRecargo;

    public String getTipoCodigoTax() {
        return tipoCodigoTax;
    }

    public void setTipoCodigoTax(String tipoCodigoTax) {
        this.tipoCodigoTax = tipoCodigoTax;
    }

    public String getMontoBaseRecargo() {
        return montoBaseRecargo;
    }

    public void setMontoBaseRecargo(String montoBaseRecargo) {
        this.montoBaseRecargo = montoBaseRecargo;
    }

    public String getMontoBaseDescuento() {
        return montoBaseDescuento;
    }

    public void setMontoBaseDescuento(String montoBaseDescuento) {
        this.montoBaseDescuento = montoBaseDescuento;
    }

    public String getCodRecargo() {
        return codRecargo;
    }

    public void setCodRecargo(String codRecargo) {
        this.codRecargo = codRecargo;
    }

    public String getCodDescuento() {
        return codDescuento;
    }

    public void setCodDescuento(String codDescuento) {
        this.codDescuento = codDescuento;
    }

    public String getEstructuraGTIN() {
        return estructuraGTIN;
    }

    public void setEstructuraGTIN(String estructuraGTIN) {
        this.estructuraGTIN = estructuraGTIN;
    }

    public String getImpuestoTotal() {
        return impuestoTotal;
    }

    public void setImpuestoTotal(String impuestoTotal) {
        this.impuestoTotal = impuestoTotal;
    }

    public String getCodProdGS1() {
        return codProdGS1;
    }

    public void setCodProdGS1(String codProdGS1) {
        this.codProdGS1 = codProdGS1;
    }

    public String getCodProdSunat() {
        return codProdSunat;
    }

    public void setCodProdSunat(String codProdSunat) {
        this.codProdSunat = codProdSunat;
    }

    public String getCantidadPaquete() {
        return cantidadPaquete;
    }

    public void setCantidadPaquete(String cantidadPaquete) {
        this.cantidadPaquete = cantidadPaquete;
    }

    public String getPesoNeto() {
        return pesoNeto;
    }

    public void setPesoNeto(String pesoNeto) {
        this.pesoNeto = pesoNeto;
    }

    public String getPesoBruto() {
        return pesoBruto;
    }

    public void setPesoBruto(String pesoBruto) {
        this.pesoBruto = pesoBruto;
    }

    public String getNumeroItem() {
        return numeroItem;
    }

    public void setNumeroItem(String numeroItem) {
        this.numeroItem = numeroItem;
    }

    public String getUnidadMedida() {
        return unidadMedida;
    }

    public void setUnidadMedida(String unidadMedida) {
        this.unidadMedida = unidadMedida;
    }

    public String getValorUnitario() {
        return valorUnitario;
    }

    public void setValorUnitario(String valorUnitario) {
        this.valorUnitario = valorUnitario;
    }

    public String getPrecioUnitario() {
        return precioUnitario;
    }

    public void setPrecioUnitario(String precioUnitario) {
        this.precioUnitario = precioUnitario;
    }

    public String getCantidad() {
        return cantidad;
    }

    public void setCantidad(String cantidad) {
        this.cantidad = cantidad;
    }

    public String getDescuento() {
        return descuento;
    }

    public void setDescuento(String descuento) {
        this.descuento = descuento;
    }

    public String getRecargo() {
        return recargo;
    }

    public void setRecargo(String recargo) {
        this.recargo = recargo;
    }

    public String getImporte() {
        return importe;
    }

    public void setImporte(String importe) {
        this.importe = importe;
    }

    public String getCodigoProducto() {
        return codigoProducto;
    }

    public void setCodigoProducto(String codigoProducto) {
        this.codigoProducto = codigoProducto;
    }

    public String getIgv() {
        return igv;
    }

    public void setIgv(String igv) {
        this.igv = igv;
    }

    public String getIsc() {
        return isc;
    }

    public void setIsc(String isc) {
        this.isc = isc;
    }

    /**
     * Orders lines by the integer value of numeroItem, so "2" sorts before "10", where a plain
     * string comparison would put "10" first. Both this item's and the other item's numeroItem are
     * parsed again on every call.
     */
    @Override
    public int compareTo(Detalle detalleComparar) {
        // Integer.valueOf throws NumberFormatException when numeroItem is null, empty, not a whole
        // number (for example "1.0" or " 3"), or outside the int range, so a single bad line makes
        // the whole sort fail. A null argument throws NullPointerException. equals is not
        // overridden, so two distinct lines with the same numeroItem compare as 0 yet are not
        // equal; a TreeSet or TreeMap keyed on Detalle keeps only one of them.
        return Integer.valueOf(this.getNumeroItem()).compareTo(Integer.valueOf(detalleComparar.getNumeroItem()));
    }

    /**
     * @return el listaDetalledescripcion
     */
    public List<DetalleDescripcion> getListaDetalledescripcion() {
        // Returns the stored list itself, not a copy, so changes a caller makes to it show up in
        // this Detalle.
        return this.listaDetalledescripcion;
    }

    /**
     * @param listaDetalledescripcion
     *            el listaDetalledescripcion a establecer
     */
    public void setListaDetalledescripcion(List<DetalleDescripcion> listaDetalledescripcion) {
        // Keeps the caller's list reference. Later changes to that list are visible through the
        // getter.
        this.listaDetalledescripcion = listaDetalledescripcion;
    }

    /**
     * @return el listaDetalleItemAdicional
     */
    public List<DetallePropiedadItemAdicional> getListaDetalleItemAdicional() {
        // Returns the stored list itself, not a copy; null until setListaDetalleItemAdicional is
        // called.
        return this.listaDetalleItemAdicional;
    }

    /**
     * @param listaDetalleItemAdicional
     *            el listaDetalleItemAdicional a establecer
     */
    public void setListaDetalleItemAdicional(List<DetallePropiedadItemAdicional> listaDetalleItemAdicional) {
        // Keeps the caller's list reference, as setListaDetalledescripcion does.
        this.listaDetalleItemAdicional = listaDetalleItemAdicional;
    }

    /**
     * @return el nota
     */
    public String getNota() {
        return this.nota;
    }

    /**
     * @param nota
     *            el nota a establecer
     */
    public void setNota(String nota) {
        this.nota = nota;
    }

    /**
     * @return el precioVenta
     */
    public String getPrecioVenta() {
        return this.precioVenta;
    }

    /**
     * @param precioVenta
     *            el precioVenta a establecer
     */
    public void setPrecioVenta(String precioVenta) {
        this.precioVenta = precioVenta;
    }

    /**
     * @return el porcentajeDescuento
     */
    public String getPorcentajeDescuento() {
        return this.porcentajeDescuento;
    }

    /**
     * @param porcentajeDescuento
     *            el porcentajeDescuento a establecer
     */
    public void setPorcentajeDescuento(String porcentajeDescuento) {
        this.porcentajeDescuento = porcentajeDescuento;
    }

    /**
     * @return el porcentajeRecargo
     */
    public String getPorcentajeRecargo() {
        return this.porcentajeRecargo;
    }

    /**
     * @param porcentajeRecargo
     *            el porcentajeRecargo a establecer
     */
    public void setPorcentajeRecargo(String porcentajeRecargo) {
        this.porcentajeRecargo = porcentajeRecargo;
    }

    /**
     * @return el descuentoConIGV
     */
    public String getDescuentoConIGV() {
        return this.descuentoConIGV;
    }

    /**
     * @param descuentoConIGV
     *            el descuentoConIGV a establecer
     */
    public void setDescuentoConIGV(String descuentoConIGV) {
        this.descuentoConIGV = descuentoConIGV;
    }

    /**
     * @return el kilos
     */
    public String getKilos() {
        return this.kilos;
    }

    /**
     * @param kilos
     *            el kilos a establecer
     */
    public void setKilos(String kilos) {
        this.kilos = kilos;
    }

    /**
     * @return el importeBruto
     */
    public String getImporteBruto() {
        return this.importeBruto;
    }

    /**
     * @param importeBruto
     *            el importeBruto a establecer
     */
    public void setImporteBruto(String importeBruto) {
        this.importeBruto = importeBruto;
    }

    /**
     * @return el codGratuito
     */
    public String getCodGratuito() {
        return this.codGratuito;
    }

    /**
     * @param codGratuito
     *            el codGratuito a establecer
     */
    public void setCodGratuito(String codGratuito) {
        this.codGratuito = codGratuito;
    }

    /**
     * @return el color
     */
    public String getColor() {
        return this.color;
    }

    /**
     * @param color
     *            el color a establecer
     */
    public void setColor(String color) {
        this.color = color;
    }

    /**
     * @return el customerPurchaseOrder
     */
    public String getCustomerPurchaseOrder() {
        return this.customerPurchaseOrder;
    }

    /**
     * @param customerPurchaseOrder
     *            el customerPurchaseOrder a establecer
     */
    public void setCustomerPurchaseOrder(String customerPurchaseOrder) {
        this.customerPurchaseOrder = customerPurchaseOrder;
    }

    /**
     * @return el guide
     */
    public String getGuide() {
        return this.guide;
    }

    /**
     * @param guide
     *            el guide a establecer
     */
    public void setGuide(String guide) {
        this.guide = guide;
    }

    /**
     * @return el lote
     */
    public String getLote() {
        return this.lote;
    }

    /**
     * @param lote
     *            el lote a establecer
     */
    public void setLote(String lote) {
        this.lote = lote;
    }

    /**
     * @return el manufacturingOrder
     */
    public String getManufacturingOrder() {
        return this.manufacturingOrder;
    }

    /**
     * @param manufacturingOrder
     *            el manufacturingOrder a establecer
     */
    public void setManufacturingOrder(String manufacturingOrder) {
        this.manufacturingOrder = manufacturingOrder;
    }

    /**
     * @return el productionOrder
     */
    public String getProductionOrder() {
        return this.productionOrder;
    }

    /**
     * @param productionOrder
     *            el productionOrder a establecer
     */
    public void setProductionOrder(String productionOrder) {
        this.productionOrder = productionOrder;
    }

    /**
     * @return el referenceNumber
     */
    public String getReferenceNumber() {
        return this.referenceNumber;
    }

    /**
     * @param referenceNumber
     *            el referenceNumber a establecer
     */
    public void setReferenceNumber(String referenceNumber) {
        this.referenceNumber = referenceNumber;
    }

    /**
     * @return el setNumber
     */
    public String getSetNumber() {
        return this.setNumber;
    }

    /**
     * @param setNumber
     *            el setNumber a establecer
     */
    public void setSetNumber(String setNumber) {
        this.setNumber = setNumber;
    }

    /**
     * @return el stockCode
     */
    public String getStockCode() {
        return this.stockCode;
    }

    /**
     * @param stockCode
     *            el stockCode a establecer
     */
    public void setStockCode(String stockCode) {
        this.stockCode = stockCode;
    }

    /**
     * @return el style
     */
    public String getStyle() {
        return this.style;
    }

    /**
     * @param style
     *            el style a establecer
     */
    public void setStyle(String style) {
        this.style = style;
    }

    /**
     * @return the bultoUnidad
     */
    public String getBultoUnidad() {
        return BultoUnidad;
    }

    /**
     * @param bultoUnidad
     *            A establecer
     */
    public void setBultoUnidad(String bultoUnidad) {
        this.BultoUnidad = bultoUnidad;
    }

    /**
     * @return the bulto
     */
    public String getBulto() {
        return Bulto;
    }

    /**
     * @param bulto
     *            A establecer
     */
    public void setBulto(String bulto) {
        this.Bulto = bulto;
    }

    /**
     * @return el total_descuento
     */
    public String getTotal_descuento() {
        return this.total_descuento;
    }

    /**
     * @param total_descuento
     *            el total_descuento a establecer
     */
    public void setTotal_descuento(String total_descuento) {
        this.total_descuento = total_descuento;
    }

    /**
     * @return the total_inafecta
     */
    public String getTotal_inafecta() {
        return this.total_inafecta;
    }

    /**
     * @param total_inafecta
     *            el total_inafecta a establecer
     */
    public void setTotal_inafecta(String total_inafecta) {
        this.total_inafecta = total_inafecta;
    }

    /**
     * @return el total_igv
     */
    public String getTotal_igv() {
        return this.total_igv;
    }

    /**
     * @param total_igv
     *            el total_igv a establecer
     */
    public void setTotal_igv(String total_igv) {
        this.total_igv = total_igv;
    }

    /**
     * @return el total_cargos
     */
    public String getTotal_cargos() {
        return this.total_cargos;
    }

    /**
     * @param total_cargos
     *            el total_cargos a establecer
     */
    public void setTotal_cargos(String total_cargos) {
        this.total_cargos = total_cargos;
    }

    /**
     * @return el marca
     */
    public String getMarca() {
        return marca;
    }

    /**
     * @param marca
     *            el marca a establecer
     */
    public void setMarca(String marca) {
        this.marca = marca;
    }

    /**
     * @return el detalle
     */
    public String getDetalle() {
        return detalle;
    }

    /**
     * @param detalle
     *            el detalle a establecer
     */
    public void setDetalle(String detalle) {
        this.detalle = detalle;
    }

    /**
     * @return el marcaDetalle
     */
    public String getMarcaDetalle() {
        return marcaDetalle;
    }

    /**
     * @param marcaDetalle
     *            el marcaDetalle a establecer
     */
    public void setMarcaDetalle(String marcaDetalle) {
        this.marcaDetalle = marcaDetalle;
    }

    /**
     * @return el modeloDetalle
     */
    public String getModeloDetalle() {
        return modeloDetalle;
    }

    /**
     * @param modeloDetalle
     *            el modeloDetalle a establecer
     */
    public void setModeloDetalle(String modeloDetalle) {
        this.modeloDetalle = modeloDetalle;
    }

    /**
     * @return el basedCommission
     */
    public String getBasedCommission() {
        return basedCommission;
    }

    /**
     * @param basedCommission
     *            el basedCommission a establecer
     */
    public void setBasedCommission(String basedCommission) {
        this.basedCommission = basedCommission;
    }

    /**
     * @return el cost
     */
    public String getCost() {
        return cost;
    }

    /**
     * @param cost
     *            el cost a establecer
     */
    public void setCost(String cost) {
        this.cost = cost;
    }

    /**
     * @return el commission
     */
    public String getCommission() {
        return commission;
    }

    /**
     * @param commission
     *            el commission a establecer
     */
    public void setCommission(String commission) {
        this.commission = commission;
    }

    /**
     * @return el date
     */
    public String getDate() {
        return date;
    }

    /**
     * @param date
     *            el date a establecer
     */
    public void setDate(String date) {
        this.date = date;
    }

    /**
     * @return el policy
     */
    public String getPolicy() {
        return policy;
    }

    /**
     * @param policy
     *            el policy a establecer
     */
    public void setPolicy(String policy) {
        this.policy = policy;
    }

    /**
     * @return el originDestiny
     */
    public String getOriginDestiny() {
        return originDestiny;
    }

    /**
     * @param originDestiny
     *            el originDestiny a establecer
     */
    public void setOriginDestiny(String originDestiny) {
        this.originDestiny = originDestiny;
    }

    /**
     * @return el additionalInformation
     */
    public String getAdditionalInformation() {
        return additionalInformation;
    }

    /**
     * @param additionalInformation
     *            el additionalInformation a establecer
     */
    public void setAdditionalInformation(String additionalInformation) {
        this.additionalInformation = additionalInformation;
    }

    /**
     * @return el invoicedQuantity
     */
    public String getInvoicedQuantity() {
        return invoicedQuantity;
    }

    /**
     * @param invoicedQuantity
     *            el invoicedQuantity a establecer
     */
    public void setInvoicedQuantity(String invoicedQuantity) {
        this.invoicedQuantity = invoicedQuantity;
    }

    /**
     * @return el expirydate
     */
    public String getExpirydate() {
        return expirydate;
    }

    /**
     * @param expirydate
     *            el expirydate a establecer
     */
    public void setExpirydate(String expirydate) {
        this.expirydate = expirydate;
    }

    /**
     * @return el tipoComprobante
     */
    public String getTipoComprobante() {
        return tipoComprobante;
    }

    /**
     * @param tipoComprobante
     *            el tipoComprobante a establecer
     */
    public void setTipoComprobante(String tipoComprobante) {
        this.tipoComprobante = tipoComprobante;
    }

    /**
     * @return el serieNumeroComprobante
     */
    public String getSerieNumeroComprobante() {
        return serieNumeroComprobante;
    }

    /**
     * @param serieNumeroComprobante
     *            el serieNumeroComprobante a establecer
     */
    public void setSerieNumeroComprobante(String serieNumeroComprobante) {
        this.serieNumeroComprobante = serieNumeroComprobante;
    }

    /**
     * @return el fechaEmision
     */
    public String getFechaEmision() {
        return fechaEmision;
    }

    /**
     * @param fechaEmision
     *            el fechaEmision a establecer
     */
    public void setFechaEmision(String fechaEmision) {
        this.fechaEmision = fechaEmision;
    }

    /**
     * @return el montoComprobante
     */
    public String getMontoComprobante() {
        return montoComprobante;
    }

    /**
     * @param montoComprobante
     *            el montoComprobante a establecer
     */
    public void setMontoComprobante(String montoComprobante) {
        this.montoComprobante = montoComprobante;
    }

    /**
     * @return el tipoCambio
     */
    public String getTipoCambio() {
        return tipoCambio;
    }

    /**
     * @param tipoCambio
     *            el tipoCambio a establecer
     */
    public void setTipoCambio(String tipoCambio) {
        this.tipoCambio = tipoCambio;
    }

    /**
     * @return el nroCobro
     */
    public String getNroCobro() {
        return nroCobro;
    }

    /**
     * @param nroCobro
     *            el nroCobro a establecer
     */
    public void setNroCobro(String nroCobro) {
        this.nroCobro = nroCobro;
    }

    /**
     * @return el fechaCobro
     */
    public String getFechaCobro() {
        return fechaCobro;
    }

    /**
     * @param fechaCobro
     *            el fechaCobro a establecer
     */
    public void setFechaCobro(String fechaCobro) {
        this.fechaCobro = fechaCobro;
    }

    /**
     * @return el importeCobrado
     */
    public String getImporteCobrado() {
        return importeCobrado;
    }

    /**
     * @param importeCobrado
     *            el importeCobrado a establecer
     */
    public void setImporteCobrado(String importeCobrado) {
        this.importeCobrado = importeCobrado;
    }

    /**
     * @return el importePercibido
     */
    public String getImportePercibido() {
        return importePercibido;
    }

    /**
     * @param importePercibido
     *            el importePercibido a establecer
     */
    public void setImportePercibido(String importePercibido) {
        this.importePercibido = importePercibido;
    }

    /**
     * @return el importeTotal
     */
    public String getImporteTotal() {
        return importeTotal;
    }

    /**
     * @param importeTotal
     *            el importeTotal a establecer
     */
    public void setImporteTotal(String importeTotal) {
        this.importeTotal = importeTotal;
    }

    /**
     * @return el tipoMonedaMonto
     */
    public String getTipoMonedaMonto() {
        return tipoMonedaMonto;
    }

    /**
     * @param tipoMonedaMonto
     *            el tipoMonedaMonto a establecer
     */
    public void setTipoMonedaMonto(String tipoMonedaMonto) {
        this.tipoMonedaMonto = tipoMonedaMonto;
    }

    /**
     * @return el tipoMonedaTC
     */
    public String getTipoMonedaTC() {
        return tipoMonedaTC;
    }

    /**
     * @param tipoMonedaTC
     *            el tipoMonedaTC a establecer
     */
    public void setTipoMonedaTC(String tipoMonedaTC) {
        this.tipoMonedaTC = tipoMonedaTC;
    }

    /**
     * @return el tipoMonedaIC
     */
    public String getTipoMonedaIC() {
        return tipoMonedaIC;
    }

    /**
     * @param tipoMonedaIC
     *            el tipoMonedaIC a establecer
     */
    public void setTipoMonedaIC(String tipoMonedaIC) {
        this.tipoMonedaIC = tipoMonedaIC;
    }

    /**
     * @return el tipoMonedaIP
     */
    public String getTipoMonedaIP() {
        return tipoMonedaIP;
    }

    /**
     * @param tipoMonedaIP
     *            el tipoMonedaIP a establecer
     */
    public void setTipoMonedaIP(String tipoMonedaIP) {
        this.tipoMonedaIP = tipoMonedaIP;
    }

    /**
     * @return el tipoMonedaIT
     */
    public String getTipoMonedaIT() {
        return tipoMonedaIT;
    }

    /**
     * @param tipoMonedaIT
     *            el tipoMonedaIT a establecer
     */
    public void setTipoMonedaIT(String tipoMonedaIT) {
        this.tipoMonedaIT = tipoMonedaIT;
    }

    /**
     * @return el fechaEmisionNew
     */
    public String getFechaEmisionNew() {
        return fechaEmisionNew;
    }

    /**
     * @param fechaEmisionNew
     *            el fechaEmisionNew a establecer
     */
    public void setFechaEmisionNew(String fechaEmisionNew) {
        this.fechaEmisionNew = fechaEmisionNew;
    }

    /**
     * @return el fechaCobroNew
     */
    public String getFechaCobroNew() {
        return fechaCobroNew;
    }

    /**
     * @param fechaCobroNew
     *            el fechaCobroNew a establecer
     */
    public void setFechaCobroNew(String fechaCobroNew) {
        this.fechaCobroNew = fechaCobroNew;
    }

    /**
     * @return el glosaLibreDescripcion
     */
    public String getGlosaLibreDescripcion() {
        return glosaLibreDescripcion;
    }

    /**
     * @param glosaLibreDescripcion
     *            el glosaLibreDescripcion a establecer
     */
    public void setGlosaLibreDescripcion(String glosaLibreDescripcion) {
        this.glosaLibreDescripcion = glosaLibreDescripcion;
    }

    /**
     * @return el total_exportada
     */
    public String getTotal_exportada() {
        return total_exportada;
    }

    /**
     * @param total_exportada
     *            el total_exportada a establecer
     */
    public void setTotal_exportada(String total_exportada) {
        this.total_exportada = total_exportada;
    }

    /**
     * @return total_gravada
     */
    public String getTotal_gravada() {
        return total_gravada;
    }

    /**
     * @param total_gravada
     */
    public void setTotal_gravada(String total_gravada) {
        this.total_gravada = total_gravada;
    }

    /**
     * @return total_exonerada
     */
    public String getTotal_exonerada() {
        return total_exonerada;
    }

    /**
     * @param total_exonerada
     */
    public void setTotal_exonerada(String total_exonerada) {
        this.total_exonerada = total_exonerada;
    }

    /**
     * @return total_gratuita
     */
    public String getTotal_gratuita() {
        return total_gratuita;
    }

    /**
     * @param total_gratuita
     */
    public void setTotal_gratuita(String total_gratuita) {
        this.total_gratuita = total_gratuita;
    }
}
