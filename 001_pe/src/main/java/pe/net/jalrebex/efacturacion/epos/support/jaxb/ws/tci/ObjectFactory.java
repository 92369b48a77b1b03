package pe.net.jalrebex.efacturacion.epos.support.jaxb.ws.tci;

import javax.xml.bind.JAXBElement;
import javax.xml.bind.annotation.XmlElementDecl;
import javax.xml.bind.annotation.XmlRegistry;
import javax.xml.namespace.QName;

/**
 * This object contains factory methods for each 
 * Java content interface and Java element interface 
 * generated in the pe.net.jalrebex.efacturacion.epos.support.jaxb.ws.tci package. 
 * <p>An ObjectFactory allows you to programatically 
 * construct new instances of the Java representation 
 * for XML content. The Java representation of XML 
 * content can consist of schema derived interfaces 
 * and classes representing the binding of schema 
 * type definitions, element declarations and model 
 * groups.  Factory methods for each of these are 
 * provided in this class.
 * 
 */
@XmlRegistry
public class ObjectFactory {

    private final static QName _ENRegistroPuntoVentaRuc_QNAME = new QName("http://jalrebex.net.pe/eReceptor/servicios/ServicioEmisor/", "Ruc");
    private final static QName _ENRegistroPuntoVentaClave_QNAME = new QName("http://jalrebex.net.pe/eReceptor/servicios/ServicioEmisor/", "Clave");

    /**
     * Create a new ObjectFactory that can be used to create new instances of schema derived classes for package: pe.net.jalrebex.efacturacion.epos.support.jaxb.ws.tci
     * 
     */
    public ObjectFactory() {
    }

    /**
     * Create an instance of {@link ENAutenticacion }
     * 
     */
    public ENAutenticacion createENAutenticacion() {
        // Every factory method here returns a new instance on each call and keeps no reference to
        // it. The caller owns the object and can fill or change it without affecting anything
        // else. Because the class carries @XmlRegistry, a JAXBContext built from this package or
        // from this class learns the types named in these methods. Removing a method can leave a
        // type unknown to that context unless another bound class still references it.
        return new ENAutenticacion();
    }

    /**
     * Create an instance of {@link ENAutenticacionJaxb }
     * 
     */
    public ENAutenticacionJaxb createENAutenticacionJaxb() {
        // ENAutenticacionJaxb is the scope of the Ruc and Clave element declarations below.
        // ENAutenticacion is a separate class, and those scoped declarations do not apply inside
        // it.
        return new ENAutenticacionJaxb();
    }

    /**
     * Create an instance of {@link JAXBElement }{@code <}{@link String }{@code >}
     * 
     */
    @XmlElementDecl(namespace = "http://jalrebex.net.pe/eReceptor/servicios/ServicioEmisor/", name = "Ruc", scope = ENAutenticacionJaxb.class)
    public JAXBElement<String> createENRegistroPuntoVentaRuc(String value) {
        // Wraps the value as the Ruc element in the namespace held by the constant above. The
        // scope argument limits this declaration to content inside ENAutenticacionJaxb, so the
        // same local name elsewhere does not map here. A null value still produces an element,
        // which JAXBElement reports as nil. To leave Ruc out of the XML entirely, the field
        // holding the JAXBElement must itself be null. String.class has to stay in step with the
        // generic type and with the @XmlElementDecl just above.
        return new JAXBElement<String>(_ENRegistroPuntoVentaRuc_QNAME, String.class, ENAutenticacionJaxb.class, value);
    }

    /**
     * Create an instance of {@link JAXBElement }{@code <}{@link String }{@code >}
     * 
     */
    @XmlElementDecl(namespace = "http://jalrebex.net.pe/eReceptor/servicios/ServicioEmisor/", name = "Clave", scope = ENAutenticacionJaxb.class)
    public JAXBElement<String> createENRegistroPuntoVentaClave(String value) {
        // Follows the same pattern as the Ruc factory, for the Clave element and the second
        // constant. The value is wrapped exactly as given, with no trimming or checking here.
        // Passing null gives a nil Clave element, not an omitted one.
        return new JAXBElement<String>(_ENRegistroPuntoVentaClave_QNAME, String.class, ENAutenticacionJaxb.class, value);
    }

    /**
     * Create an instance of {@link ArrayOfENAdjunto }
     * 
     */
    public ArrayOfENAdjunto createArrayOfENAdjunto() {
        return new ArrayOfENAdjunto();
    }

    /**
     * Create an instance of {@link ENMonto }
     * 
     */
    public ENMonto createENMonto() {
        return new ENMonto();
    }

    /**
     * Create an instance of {@link ENDescuentoCargoDetalleIGV }
     * 
     */
    public ENDescuentoCargoDetalleIGV createENDescuentoCargoDetalleIGV() {
        return new ENDescuentoCargoDetalleIGV();
    }

    /**
     * Create an instance of {@link ENComprobante.DtComprobanteNotaCreditoDocRefDetalleDescuentoCargo }
     * 
     */
    public ENComprobante.DtComprobanteNotaCreditoDocRefDetalleDescuentoCargo createENComprobanteDtComprobanteNotaCreditoDocRefDetalleDescuentoCargo() {
        // The nested ENComprobante types are static, which is why they can be created here without
        // an enclosing ENComprobante. The new object is not attached to any ENComprobante until
        // the caller sets it on one.
        return new ENComprobante.DtComprobanteNotaCreditoDocRefDetalleDescuentoCargo();
    }

    /**
     * Create an instance of {@link ENComprobante.DtComprobantePropiedadesAdicionalesInvoice }
     * 
     */
    public ENComprobante.DtComprobantePropiedadesAdicionalesInvoice createENComprobanteDtComprobantePropiedadesAdicionalesInvoice() {
        // This nested class shares its base name with the top-level
        // ENComprobantePropiedadesAdicionalesInvoice, but the two are different classes.
        return new ENComprobante.DtComprobantePropiedadesAdicionalesInvoice();
    }

    /**
     * Create an instance of {@link ConsultarComprobanteIndividual }
     * 
     */
    public ConsultarComprobanteIndividual createConsultarComprobanteIndividual() {
        return new ConsultarComprobanteIndividual();
    }

    /**
     * Create an instance of {@link ConsultarComprobanteIndividualResponse }
     * 
     */
    public ConsultarComprobanteIndividualResponse createConsultarComprobanteIndividualResponse() {
        return new ConsultarComprobanteIndividualResponse();
    }

    /**
     * Create an instance of {@link ENPuntoVentaConfiguracion }
     * 
     */
    public ENPuntoVentaConfiguracion createENPuntoVentaConfiguracion() {
        return new ENPuntoVentaConfiguracion();
    }

    /**
     * Create an instance of {@link ENRConsultarRespuestaResumen }
     * 
     */
    public ENRConsultarRespuestaResumen createENRConsultarRespuestaResumen() {
        return new ENRConsultarRespuestaResumen();
    }

    /**
     * Create an instance of {@link ENComprobante.Dtvehiculos }
     * 
     */
    public ENComprobante.Dtvehiculos createENComprobanteDtvehiculos() {
        return new ENComprobante.Dtvehiculos();
    }

    /**
     * Create an instance of {@link ENComprobanteN }
     * 
     */
    public ENComprobanteN createENComprobanteN() {
        return new ENComprobanteN();
    }

    /**
     * Create an instance of {@link ENComercializacion }
     * 
     */
    public ENComercializacion createENComercializacion() {
        return new ENComercializacion();
    }

    /**
     * Create an instance of {@link ArrayOfENComprobanteMontosAdicionalesPercepcion }
     * 
     */
    public ArrayOfENComprobanteMontosAdicionalesPercepcion createArrayOfENComprobanteMontosAdicionalesPercepcion() {
        return new ArrayOfENComprobanteMontosAdicionalesPercepcion();
    }

    /**
     * Create an instance of {@link ArrayOfENDetalleResumen }
     * 
     */
    public ArrayOfENDetalleResumen createArrayOfENDetalleResumen() {
        return new ArrayOfENDetalleResumen();
    }

    /**
     * Create an instance of {@link ENComprobanteComunicadoBaja }
     * 
     */
    public ENComprobanteComunicadoBaja createENComprobanteComunicadoBaja() {
        return new ENComprobanteComunicadoBaja();
    }

    /**
     * Create an instance of {@link ENDescuentoCargoCabecera }
     * 
     */
    public ENDescuentoCargoCabecera createENDescuentoCargoCabecera() {
        return new ENDescuentoCargoCabecera();
    }

    /**
     * Create an instance of {@link ENPorcentaje }
     * 
     */
    public ENPorcentaje createENPorcentaje() {
        return new ENPorcentaje();
    }

    /**
     * Create an instance of {@link ENDetalleResumenError }
     * 
     */
    public ENDetalleResumenError createENDetalleResumenError() {
        return new ENDetalleResumenError();
    }

    /**
     * Create an instance of {@link ENComprobante.DtComprobanteDetalleDescuentoCargo }
     * 
     */
    public ENComprobante.DtComprobanteDetalleDescuentoCargo createENComprobanteDtComprobanteDetalleDescuentoCargo() {
        return new ENComprobante.DtComprobanteDetalleDescuentoCargo();
    }

    /**
     * Create an instance of {@link ENNumeradosNoEmitidosCab.DtNumeradosNoEmitidosDetalle }
     * 
     */
    public ENNumeradosNoEmitidosCab.DtNumeradosNoEmitidosDetalle createENNumeradosNoEmitidosCabDtNumeradosNoEmitidosDetalle() {
        return new ENNumeradosNoEmitidosCab.DtNumeradosNoEmitidosDetalle();
    }

    /**
     * Create an instance of {@link ArrayOfENComprobanteDetalleImpuestos }
     * 
     */
    public ArrayOfENComprobanteDetalleImpuestos createArrayOfENComprobanteDetalleImpuestos() {
        return new ArrayOfENComprobanteDetalleImpuestos();
    }

    /**
     * Create an instance of {@link ENConsolidadoBoletas }
     * 
     */
    public ENConsolidadoBoletas createENConsolidadoBoletas() {
        return new ENConsolidadoBoletas();
    }

    /**
     * Create an instance of {@link ENPuntoLlegada }
     * 
     */
    public ENPuntoLlegada createENPuntoLlegada() {
        return new ENPuntoLlegada();
    }

    /**
     * Create an instance of {@link ArrayOfString }
     * 
     */
    public ArrayOfString createArrayOfString() {
        return new ArrayOfString();
    }

    /**
     * Create an instance of {@link ENPeticionInformacionComprobante }
     * 
     */
    public ENPeticionInformacionComprobante createENPeticionInformacionComprobante() {
        return new ENPeticionInformacionComprobante();
    }

    /**
     * Create an instance of {@link ENSRegistrarAdjunto }
     * 
     */
    public ENSRegistrarAdjunto createENSRegistrarAdjunto() {
        return new ENSRegistrarAdjunto();
    }

    /**
     * Create an instance of {@link ArrayOfENFondoGarantia }
     * 
     */
    public ArrayOfENFondoGarantia createArrayOfENFondoGarantia() {
        return new ArrayOfENFondoGarantia();
    }

    /**
     * Create an instance of {@link ENDetalleComprobante }
     * 
     */
    public ENDetalleComprobante createENDetalleComprobante() {
        return new ENDetalleComprobante();
    }

    /**
     * Create an instance of {@link ArrayOfENComprobanteGrillaCuenta }
     * 
     */
    public ArrayOfENComprobanteGrillaCuenta createArrayOfENComprobanteGrillaCuenta() {
        return new ArrayOfENComprobanteGrillaCuenta();
    }

    /**
     * Create an instance of {@link ArrayOfENResumenRespuesta }
     * 
     */
    public ArrayOfENResumenRespuesta createArrayOfENResumenRespuesta() {
        return new ArrayOfENResumenRespuesta();
    }

    /**
     * Create an instance of {@link ArrayOfENComprobanteExternos }
     * 
     */
    public ArrayOfENComprobanteExternos createArrayOfENComprobanteExternos() {
        return new ArrayOfENComprobanteExternos();
    }

    /**
     * Create an instance of {@link RegistrarComunicacionBaja }
     * 
     */
    public RegistrarComunicacionBaja createRegistrarComunicacionBaja() {
        return new RegistrarComunicacionBaja();
    }

    /**
     * Create an instance of {@link ArrayOfENListaAdjutos }
     * 
     */
    public ArrayOfENListaAdjutos createArrayOfENListaAdjutos() {
        return new ArrayOfENListaAdjutos();
    }

    /**
     * Create an instance of {@link ArrayOfENResumenDetalleImpuesto }
     * 
     */
    public ArrayOfENResumenDetalleImpuesto createArrayOfENResumenDetalleImpuesto() {
        return new ArrayOfENResumenDetalleImpuesto();
    }

    /**
     * Create an instance of {@link ENComprobante.DtComprobanteNotaCreditoDocRefDetalle }
     * 
     */
    public ENComprobante.DtComprobanteNotaCreditoDocRefDetalle createENComprobanteDtComprobanteNotaCreditoDocRefDetalle() {
        return new ENComprobante.DtComprobanteNotaCreditoDocRefDetalle();
    }

    /**
     * Create an instance of {@link ENPeticionOtorgamiento }
     * 
     */
    public ENPeticionOtorgamiento createENPeticionOtorgamiento() {
        return new ENPeticionOtorgamiento();
    }

    /**
     * Create an instance of {@link ENComprobanteMontosAdicionalesPercepcion }
     * 
     */
    public ENComprobanteMontosAdicionalesPercepcion createENComprobanteMontosAdicionalesPercepcion() {
        return new ENComprobanteMontosAdicionalesPercepcion();
    }

    /**
     * Create an instance of {@link ArrayOfENDetalleResumenError }
     * 
     */
    public ArrayOfENDetalleResumenError createArrayOfENDetalleResumenError() {
        return new ArrayOfENDetalleResumenError();
    }

    /**
     * Create an instance of {@link ArrayOfENComercioExterior }
     * 
     */
    public ArrayOfENComercioExterior createArrayOfENComercioExterior() {
        return new ArrayOfENComercioExterior();
    }

    /**
     * Create an instance of {@link ENDescuentoCargoDetalle }
     * 
     */
    public ENDescuentoCargoDetalle createENDescuentoCargoDetalle() {
        // ENDescuentoCargoDetalle is a top-level class, distinct from the nested
        // ENComprobante.DtComprobanteDescuentoCargoDetalle created elsewhere in this factory.
        return new ENDescuentoCargoDetalle();
    }

    /**
     * Create an instance of {@link ENComprobante.DtAdicionales }
     * 
     */
    public ENComprobante.DtAdicionales createENComprobanteDtAdicionales() {
        return new ENComprobante.DtAdicionales();
    }

    /**
     * Create an instance of {@link ENAgenteCarga }
     * 
     */
    public ENAgenteCarga createENAgenteCarga() {
        return new ENAgenteCarga();
    }

    /**
     * Create an instance of {@link ENRespuesta }
     * 
     */
    public ENRespuesta createENRespuesta() {
        return new ENRespuesta();
    }

    /**
     * Create an instance of {@link ENComprobante.DtComprobanteHospedaje }
     * 
     */
    public ENComprobante.DtComprobanteHospedaje createENComprobanteDtComprobanteHospedaje() {
        return new ENComprobante.DtComprobanteHospedaje();
    }

    /**
     * Create an instance of {@link ENRespuestaExternos }
     * 
     */
    public ENRespuestaExternos createENRespuestaExternos() {
        return new ENRespuestaExternos();
    }

    /**
     * Create an instance of {@link ENRRegistrarAdjunto }
     * 
     */
    public ENRRegistrarAdjunto createENRRegistrarAdjunto() {
        return new ENRRegistrarAdjunto();
    }

    /**
     * Create an instance of {@link ENComercioExterior }
     * 
     */
    public ENComercioExterior createENComercioExterior() {
        return new ENComercioExterior();
    }

    /**
     * Create an instance of {@link ArrayOfENFormaPago }
     * 
     */
    public ArrayOfENFormaPago createArrayOfENFormaPago() {
        return new ArrayOfENFormaPago();
    }

    /**
     * Create an instance of {@link ENComercioExteriorDetalle }
     * 
     */
    public ENComercioExteriorDetalle createENComercioExteriorDetalle() {
        return new ENComercioExteriorDetalle();
    }

    /**
     * Create an instance of {@link ENLeido }
     * 
     */
    public ENLeido createENLeido() {
        return new ENLeido();
    }

    /**
     * Create an instance of {@link ENComprobante }
     * 
     */
    public ENComprobante createENComprobante() {
        // Creates only the outer ENComprobante. Each nested ENComprobante type has its own factory
        // method in this class and yields a separate instance.
        return new ENComprobante();
    }

    /**
     * Create an instance of {@link ENComprobanteGrillaCuenta }
     * 
     */
    public ENComprobanteGrillaCuenta createENComprobanteGrillaCuenta() {
        return new ENComprobanteGrillaCuenta();
    }

    /**
     * Create an instance of {@link ArrayOfENComprobantePropiedadesAdicionalesInvoice }
     * 
     */
    public ArrayOfENComprobantePropiedadesAdicionalesInvoice createArrayOfENComprobantePropiedadesAdicionalesInvoice() {
        return new ArrayOfENComprobantePropiedadesAdicionalesInvoice();
    }

    /**
     * Create an instance of {@link ENSConsultarRespuestaResumen }
     * 
     */
    public ENSConsultarRespuestaResumen createENSConsultarRespuestaResumen() {
        return new ENSConsultarRespuestaResumen();
    }

    /**
     * Create an instance of {@link ENComprobante.DtComprobanteDescuentoCargoCabecera }
     * 
     */
    public ENComprobante.DtComprobanteDescuentoCargoCabecera createENComprobanteDtComprobanteDescuentoCargoCabecera() {
        return new ENComprobante.DtComprobanteDescuentoCargoCabecera();
    }

    /**
     * Create an instance of {@link ENComprobante.DtComprobanteImpuestos }
     * 
     */
    public ENComprobante.DtComprobanteImpuestos createENComprobanteDtComprobanteImpuestos() {
        return new ENComprobante.DtComprobanteImpuestos();
    }

    /**
     * Create an instance of {@link ENVehiculo }
     * 
     */
    public ENVehiculo createENVehiculo() {
        return new ENVehiculo();
    }

    /**
     * Create an instance of {@link ArrayOfENListaConfirmacionComprobante }
     * 
     */
    public ArrayOfENListaConfirmacionComprobante createArrayOfENListaConfirmacionComprobante() {
        return new ArrayOfENListaConfirmacionComprobante();
    }

    /**
     * Create an instance of {@link ArrayOfENDetalleComprobanteError }
     * 
     */
    public ArrayOfENDetalleComprobanteError createArrayOfENDetalleComprobanteError() {
        return new ArrayOfENDetalleComprobanteError();
    }

    /**
     * Create an instance of {@link ENPeticion }
     * 
     */
    public ENPeticion createENPeticion() {
        return new ENPeticion();
    }

    /**
     * Create an instance of {@link ENIntegracion }
     * 
     */
    public ENIntegracion createENIntegracion() {
        return new ENIntegracion();
    }

    /**
     * Create an instance of {@link ENPeticionRpta }
     * 
     */
    public ENPeticionRpta createENPeticionRpta() {
        return new ENPeticionRpta();
    }

    /**
     * Create an instance of {@link ENAnticipoDetalle }
     * 
     */
    public ENAnticipoDetalle createENAnticipoDetalle() {
        return new ENAnticipoDetalle();
    }

    /**
     * Create an instance of {@link ArrayOfENComprobanteMontosAdicionalesObligatorios }
     * 
     */
    public ArrayOfENComprobanteMontosAdicionalesObligatorios createArrayOfENComprobanteMontosAdicionalesObligatorios() {
        return new ArrayOfENComprobanteMontosAdicionalesObligatorios();
    }

    /**
     * Create an instance of {@link ENComprobanteRespuesta }
     * 
     */
    public ENComprobanteRespuesta createENComprobanteRespuesta() {
        return new ENComprobanteRespuesta();
    }

    /**
     * Create an instance of {@link ENComprobanteConsulta }
     * 
     */
    public ENComprobanteConsulta createENComprobanteConsulta() {
        return new ENComprobanteConsulta();
    }

    /**
     * Create an instance of {@link ENSalud }
     * 
     */
    public ENSalud createENSalud() {
        return new ENSalud();
    }

    /**
     * Create an instance of {@link ENComprobante.DtComprobanteDescuentoCargoDetalle }
     * 
     */
    public ENComprobante.DtComprobanteDescuentoCargoDetalle createENComprobanteDtComprobanteDescuentoCargoDetalle() {
        return new ENComprobante.DtComprobanteDescuentoCargoDetalle();
    }

    /**
     * Create an instance of {@link ArrayOfENRecursosHidrobiologicosDescripcion }
     * 
     */
    public ArrayOfENRecursosHidrobiologicosDescripcion createArrayOfENRecursosHidrobiologicosDescripcion() {
        return new ArrayOfENRecursosHidrobiologicosDescripcion();
    }

    /**
     * Create an instance of {@link ENComprobante.DtComprobanteNotaCreditoDetalleDocRef }
     * 
     */
    public ENComprobante.DtComprobanteNotaCreditoDetalleDocRef createENComprobanteDtComprobanteNotaCreditoDetalleDocRef() {
        return new ENComprobante.DtComprobanteNotaCreditoDetalleDocRef();
    }

    /**
     * Create an instance of {@link ENPeticionConfirmacion }
     * 
     */
    public ENPeticionConfirmacion createENPeticionConfirmacion() {
        return new ENPeticionConfirmacion();
    }

    /**
     * Create an instance of {@link ArrayOfENDetalleComprobante }
     * 
     */
    public ArrayOfENDetalleComprobante createArrayOfENDetalleComprobante() {
        return new ArrayOfENDetalleComprobante();
    }

    /**
     * Create an instance of {@link ENComprobante.DtComercioExterior }
     * 
     */
    public ENComprobante.DtComercioExterior createENComprobanteDtComercioExterior() {
        return new ENComprobante.DtComercioExterior();
    }

    /**
     * Create an instance of {@link ArrayOfENRemitente }
     * 
     */
    public ArrayOfENRemitente createArrayOfENRemitente() {
        return new ArrayOfENRemitente();
    }

    /**
     * Create an instance of {@link ArrayOfENComercializacion }
     * 
     */
    public ArrayOfENComercializacion createArrayOfENComercializacion() {
        return new ArrayOfENComercializacion();
    }

    /**
     * Create an instance of {@link ENRConfirmarRespuestaComprobante }
     * 
     */
    public ENRConfirmarRespuestaComprobante createENRConfirmarRespuestaComprobante() {
        return new ENRConfirmarRespuestaComprobante();
    }

    /**
     * Create an instance of {@link ArrayOfENComprobanteGuia }
     * 
     */
    public ArrayOfENComprobanteGuia createArrayOfENComprobanteGuia() {
        return new ArrayOfENComprobanteGuia();
    }

    /**
     * Create an instance of {@link ArrayOfENReceptor }
     * 
     */
    public ArrayOfENReceptor createArrayOfENReceptor() {
        return new ArrayOfENReceptor();
    }

    /**
     * Create an instance of {@link ENEnvioTipoCambio }
     * 
     */
    public ENEnvioTipoCambio createENEnvioTipoCambio() {
        return new ENEnvioTipoCambio();
    }

    /**
     * Create an instance of {@link ENCamposComerciales }
     * 
     */
    public ENCamposComerciales createENCamposComerciales() {
        return new ENCamposComerciales();
    }

    /**
     * Create an instance of {@link ArrayOfENTexto }
     * 
     */
    public ArrayOfENTexto createArrayOfENTexto() {
        return new ArrayOfENTexto();
    }

    /**
     * Create an instance of {@link ENValorReferencial }
     * 
     */
    public ENValorReferencial createENValorReferencial() {
        return new ENValorReferencial();
    }

    /**
     * Create an instance of {@link ArrayOfENComprobantesOtrosDocumentos }
     * 
     */
    public ArrayOfENComprobantesOtrosDocumentos createArrayOfENComprobantesOtrosDocumentos() {
        return new ArrayOfENComprobantesOtrosDocumentos();
    }

    /**
     * Create an instance of {@link ENComprobante.DtComprobanteDescuentoCargo }
     * 
     */
    public ENComprobante.DtComprobanteDescuentoCargo createENComprobanteDtComprobanteDescuentoCargo() {
        return new ENComprobante.DtComprobanteDescuentoCargo();
    }

    /**
     * Create an instance of {@link ArrayOfENConcepto }
     * 
     */
    public ArrayOfENConcepto createArrayOfENConcepto() {
        return new ArrayOfENConcepto();
    }

    /**
     * Create an instance of {@link ENVendedor.Dtvendedor }
     * 
     */
    public ENVendedor.Dtvendedor createENVendedorDtvendedor() {
        // The simple name Dtvendedor exists both in ENVendedor and in ENComprobante, and these are
        // different classes. Code using either one should name it through its outer class.
        return new ENVendedor.Dtvendedor();
    }

    /**
     * Create an instance of {@link ENPeticionRespuestaResumen }
     * 
     */
    public ENPeticionRespuestaResumen createENPeticionRespuestaResumen() {
        return new ENPeticionRespuestaResumen();
    }

    /**
     * Create an instance of {@link ENComprobanteMontosAdicionales }
     * 
     */
    public ENComprobanteMontosAdicionales createENComprobanteMontosAdicionales() {
        return new ENComprobanteMontosAdicionales();
    }

    /**
     * Create an instance of {@link ArrayOfENConsolidadoBoletasDetalleOtrosCargos }
     * 
     */
    public ArrayOfENConsolidadoBoletasDetalleOtrosCargos createArrayOfENConsolidadoBoletasDetalleOtrosCargos() {
        return new ArrayOfENConsolidadoBoletasDetalleOtrosCargos();
    }

    /**
     * Create an instance of {@link ENComprobante.DtComercioExteriorDetalle }
     * 
     */
    public ENComprobante.DtComercioExteriorDetalle createENComprobanteDtComercioExteriorDetalle() {
        return new ENComprobante.DtComercioExteriorDetalle();
    }

    /**
     * Create an instance of {@link ArrayOfENConsolidadoBoletasDetalleTributos }
     * 
     */
    public ArrayOfENConsolidadoBoletasDetalleTributos createArrayOfENConsolidadoBoletasDetalleTributos() {
        return new ArrayOfENConsolidadoBoletasDetalleTributos();
    }

    /**
     * Create an instance of {@link ENRespuestaCodigos }
     * 
     */
    public ENRespuestaCodigos createENRespuestaCodigos() {
        return new ENRespuestaCodigos();
    }

    /**
     * Create an instance of {@link ENComprobante.DtComprobanteDetalle }
     * 
     */
    public ENComprobante.DtComprobanteDetalle createENComprobanteDtComprobanteDetalle() {
        return new ENComprobante.DtComprobanteDetalle();
    }

    /**
     * Create an instance of {@link ArrayOfENNotificacion }
     * 
     */
    public ArrayOfENNotificacion createArrayOfENNotificacion() {
        return new ArrayOfENNotificacion();
    }

    /**
     * Create an instance of {@link ArrayOfENProveedor }
     * 
     */
    public ArrayOfENProveedor createArrayOfENProveedor() {
        return new ArrayOfENProveedor();
    }

    /**
     * Create an instance of {@link ENRecursosHidrobiologicosLugarDescarga }
     * 
     */
    public ENRecursosHidrobiologicosLugarDescarga createENRecursosHidrobiologicosLugarDescarga() {
        return new ENRecursosHidrobiologicosLugarDescarga();
    }

    /**
     * Create an instance of {@link ENComprobante.DtReceptor }
     * 
     */
    public ENComprobante.DtReceptor createENComprobanteDtReceptor() {
        return new ENComprobante.DtReceptor();
    }

    /**
     * Create an instance of {@link ArrayOfENComprobanteOtorgar }
     * 
     */
    public ArrayOfENComprobanteOtorgar createArrayOfENComprobanteOtorgar() {
        return new ArrayOfENComprobanteOtorgar();
    }

    /**
     * Create an instance of {@link ENConsolidadoBoletasDetalleOtrosCargos }
     * 
     */
    public ENConsolidadoBoletasDetalleOtrosCargos createENConsolidadoBoletasDetalleOtrosCargos() {
        return new ENConsolidadoBoletasDetalleOtrosCargos();
    }

    /**
     * Create an instance of {@link ENComprobantesOtrosDocumentos }
     * 
     */
    public ENComprobantesOtrosDocumentos createENComprobantesOtrosDocumentos() {
        return new ENComprobantesOtrosDocumentos();
    }

    /**
     * Create an instance of {@link ArrayOfENComprobantePropiedadesAdicionales }
     * 
     */
    public ArrayOfENComprobantePropiedadesAdicionales createArrayOfENComprobantePropiedadesAdicionales() {
        return new ArrayOfENComprobantePropiedadesAdicionales();
    }

    /**
     * Create an instance of {@link ArrayOfENBienesServicios }
     * 
     */
    public ArrayOfENBienesServicios createArrayOfENBienesServicios() {
        return new ArrayOfENBienesServicios();
    }

    /**
     * Create an instance of {@link ENComprobantePropiedadesAdicionales }
     * 
     */
    public ENComprobantePropiedadesAdicionales createENComprobantePropiedadesAdicionales() {
        // This top-level class is distinct from the nested
        // ENComprobante.DtComprobantePropiedadesAdicionales with the similar name.
        return new ENComprobantePropiedadesAdicionales();
    }

    /**
     * Create an instance of {@link ENComprobantePropiedadesAdicionalesInvoice }
     * 
     */
    public ENComprobantePropiedadesAdicionalesInvoice createENComprobantePropiedadesAdicionalesInvoice() {
        // This top-level class is a different class from the nested
        // ENComprobante.DtComprobantePropiedadesAdicionalesInvoice created further up. Choose the
        // factory that matches the declared type of the field being filled.
        return new ENComprobantePropiedadesAdicionalesInvoice();
    }

    /**
     * Create an instance of {@link ArrayOfENComprobanteMontosAdicionalesOtros }
     * 
     */
    public ArrayOfENComprobanteMontosAdicionalesOtros createArrayOfENComprobanteMontosAdicionalesOtros() {
        return new ArrayOfENComprobanteMontosAdicionalesOtros();
    }

    /**
     * Create an instance of {@link ArrayOfENAnticipo }
     * 
     */
    public ArrayOfENAnticipo createArrayOfENAnticipo() {
        return new ArrayOfENAnticipo();
    }

    /**
     * Create an instance of {@link ENComprobanteNotaDocRef }
     * 
     */
    public ENComprobanteNotaDocRef createENComprobanteNotaDocRef() {
        return new ENComprobanteNotaDocRef();
    }

    /**
     * Create an instance of {@link ArrayOfENDescuentoCargoDetalleIGV }
     * 
     */
    public ArrayOfENDescuentoCargoDetalleIGV createArrayOfENDescuentoCargoDetalleIGV() {
        return new ArrayOfENDescuentoCargoDetalleIGV();
    }

    /**
     * Create an instance of {@link ArrayOfENErrorComunicacion }
     * 
     */
    public ArrayOfENErrorComunicacion createArrayOfENErrorComunicacion() {
        return new ArrayOfENErrorComunicacion();
    }

    /**
     * Create an instance of {@link ENFondoGarantia }
     * 
     */
    public ENFondoGarantia createENFondoGarantia() {
        return new ENFondoGarantia();
    }

    /**
     * Create an instance of {@link ArrayOfENRespuestaResumen }
     * 
     */
    public ArrayOfENRespuestaResumen createArrayOfENRespuestaResumen() {
        return new ArrayOfENRespuestaResumen();
    }

    /**
     * Create an instance of {@link ENRespuestaEstadoComprobante }
     * 
     */
    public ENRespuestaEstadoComprobante createENRespuestaEstadoComprobante() {
        return new ENRespuestaEstadoComprobante();
    }

    /**
     * Create an instance of {@link ENComprobanteMotivoDocumentoSustento }
     * 
     */
    public ENComprobanteMotivoDocumentoSustento createENComprobanteMotivoDocumentoSustento() {
        return new ENComprobanteMotivoDocumentoSustento();
    }

    /**
     * Create an instance of {@link ENComprobante.DtComprobanteNotaCreditoDetalleDocRefDetalle }
     * 
     */
    public ENComprobante.DtComprobanteNotaCreditoDetalleDocRefDetalle createENComprobanteDtComprobanteNotaCreditoDetalleDocRefDetalle() {
        return new ENComprobante.DtComprobanteNotaCreditoDetalleDocRefDetalle();
    }

    /**
     * Create an instance of {@link ENComprobante.DtComprobanteOtrosDocumentos }
     * 
     */
    public ENComprobante.DtComprobanteOtrosDocumentos createENComprobanteDtComprobanteOtrosDocumentos() {
        return new ENComprobante.DtComprobanteOtrosDocumentos();
    }

    /**
     * Create an instance of {@link ArrayOfENRespuesta }
     * 
     */
    public ArrayOfENRespuesta createArrayOfENRespuesta() {
        return new ArrayOfENRespuesta();
    }

    /**
     * Create an instance of {@link ArrayOfENNumeroCuenta }
     * 
     */
    public ArrayOfENNumeroCuenta createArrayOfENNumeroCuenta() {
        return new ArrayOfENNumeroCuenta();
    }

    /**
     * Create an instance of {@link ENDetalleResumen }
     * 
     */
    public ENDetalleResumen createENDetalleResumen() {
        return new ENDetalleResumen();
    }

    /**
     * Create an instance of {@link ENSConsultarXMLComprobante }
     * 
     */
    public ENSConsultarXMLComprobante createENSConsultarXMLComprobante() {
        return new ENSConsultarXMLComprobante();
    }

    /**
     * Create an instance of {@link ENNumeradosNoEmitidos }
     * 
     */
    public ENNumeradosNoEmitidos createENNumeradosNoEmitidos() {
        return new ENNumeradosNoEmitidos();
    }

    /**
     * Create an instance of {@link ENCorreoTerceros }
     * 
     */
    public ENCorreoTerceros createENCorreoTerceros() {
        return new ENCorreoTerceros();
    }

    /**
     * Create an instance of {@link ENRConfirmarRespuestaResumen }
     * 
     */
    public ENRConfirmarRespuestaResumen createENRConfirmarRespuestaResumen() {
        return new ENRConfirmarRespuestaResumen();
    }

    /**
     * Create an instance of {@link ArrayOfENRedondeo }
     * 
     */
    public ArrayOfENRedondeo createArrayOfENRedondeo() {
        return new ArrayOfENRedondeo();
    }

    /**
     * Create an instance of {@link ArrayOfENRespuestaCodigos }
     * 
     */
    public ArrayOfENRespuestaCodigos createArrayOfENRespuestaCodigos() {
        return new ArrayOfENRespuestaCodigos();
    }

    /**
     * Create an instance of {@link ArrayOfENRecursosHidrobiologicosNombre }
     * 
     */
    public ArrayOfENRecursosHidrobiologicosNombre createArrayOfENRecursosHidrobiologicosNombre() {
        return new ArrayOfENRecursosHidrobiologicosNombre();
    }

    /**
     * Create an instance of {@link RegistrarComunicacionBajaResponse }
     * 
     */
    public RegistrarComunicacionBajaResponse createRegistrarComunicacionBajaResponse() {
        return new RegistrarComunicacionBajaResponse();
    }

    /**
     * Create an instance of {@link ENProveedor }
     * 
     */
    public ENProveedor createENProveedor() {
        return new ENProveedor();
    }

    /**
     * Create an instance of {@link ArrayOfENComprobanteImpuestos }
     * 
     */
    public ArrayOfENComprobanteImpuestos createArrayOfENComprobanteImpuestos() {
        return new ArrayOfENComprobanteImpuestos();
    }

    /**
     * Create an instance of {@link ENComprobante.DtComprobanteNotaCreditoDetalleDocRefDetalleDescuentoCargo }
     * 
     */
    public ENComprobante.DtComprobanteNotaCreditoDetalleDocRefDetalleDescuentoCargo createENComprobanteDtComprobanteNotaCreditoDetalleDocRefDetalleDescuentoCargo() {
        return new ENComprobante.DtComprobanteNotaCreditoDetalleDocRefDetalleDescuentoCargo();
    }

    /**
     * Create an instance of {@link ENListaAdjutos }
     * 
     */
    public ENListaAdjutos createENListaAdjutos() {
        return new ENListaAdjutos();
    }

    /**
     * Create an instance of {@link ENRedondeo }
     * 
     */
    public ENRedondeo createENRedondeo() {
        return new ENRedondeo();
    }

    /**
     * Create an instance of {@link ENRespuestaXML }
     * 
     */
    public ENRespuestaXML createENRespuestaXML() {
        return new ENRespuestaXML();
    }

    /**
     * Create an instance of {@link ENTipoCambio }
     * 
     */
    public ENTipoCambio createENTipoCambio() {
        return new ENTipoCambio();
    }

    /**
     * Create an instance of {@link ENComprobanteResumenDiario }
     * 
     */
    public ENComprobanteResumenDiario createENComprobanteResumenDiario() {
        return new ENComprobanteResumenDiario();
    }

    /**
     * Create an instance of {@link ENRespuestaAdjunto }
     * 
     */
    public ENRespuestaAdjunto createENRespuestaAdjunto() {
        return new ENRespuestaAdjunto();
    }

    /**
     * Create an instance of {@link ArrayOfENValorReferencial }
     * 
     */
    public ArrayOfENValorReferencial createArrayOfENValorReferencial() {
        return new ArrayOfENValorReferencial();
    }

    /**
     * Create an instance of {@link General }
     * 
     */
    public General createGeneral() {
        return new General();
    }

    /**
     * Create an instance of {@link ENResumen }
     * 
     */
    public ENResumen createENResumen() {
        return new ENResumen();
    }

    /**
     * Create an instance of {@link ENRespuestaOtorgamiento }
     * 
     */
    public ENRespuestaOtorgamiento createENRespuestaOtorgamiento() {
        return new ENRespuestaOtorgamiento();
    }

    /**
     * Create an instance of {@link ENConcepto }
     * 
     */
    public ENConcepto createENConcepto() {
        return new ENConcepto();
    }

    /**
     * Create an instance of {@link ENNumeradosNoEmitidosCab }
     * 
     */
    public ENNumeradosNoEmitidosCab createENNumeradosNoEmitidosCab() {
        return new ENNumeradosNoEmitidosCab();
    }

    /**
     * Create an instance of {@link ArrayOfENTipoCambio }
     * 
     */
    public ArrayOfENTipoCambio createArrayOfENTipoCambio() {
        return new ArrayOfENTipoCambio();
    }

    /**
     * Create an instance of {@link ENNumeroCuenta }
     * 
     */
    public ENNumeroCuenta createENNumeroCuenta() {
        return new ENNumeroCuenta();
    }

    /**
     * Create an instance of {@link ArrayOfENRecursosHidrobiologicos }
     * 
     */
    public ArrayOfENRecursosHidrobiologicos createArrayOfENRecursosHidrobiologicos() {
        return new ArrayOfENRecursosHidrobiologicos();
    }

    /**
     * Create an instance of {@link ENComprobante.DtComprobanteMontosAdicionales }
     * 
     */
    public ENComprobante.DtComprobanteMontosAdicionales createENComprobanteDtComprobanteMontosAdicionales() {
        return new ENComprobante.DtComprobanteMontosAdicionales();
    }

    /**
     * Create an instance of {@link ENComprobanteExternos }
     * 
     */
    public ENComprobanteExternos createENComprobanteExternos() {
        return new ENComprobanteExternos();
    }

    /**
     * Create an instance of {@link ENConsolidadoBoletasDetalleAfectacionIgv }
     * 
     */
    public ENConsolidadoBoletasDetalleAfectacionIgv createENConsolidadoBoletasDetalleAfectacionIgv() {
        return new ENConsolidadoBoletasDetalleAfectacionIgv();
    }

    /**
     * Create an instance of {@link ENSConfirmarRespuestaResumen }
     * 
     */
    public ENSConfirmarRespuestaResumen createENSConfirmarRespuestaResumen() {
        return new ENSConfirmarRespuestaResumen();
    }

    /**
     * Create an instance of {@link ENComprobanteImpuestos }
     * 
     */
    public ENComprobanteImpuestos createENComprobanteImpuestos() {
        return new ENComprobanteImpuestos();
    }

    /**
     * Create an instance of {@link ENRespuestaPDF }
     * 
     */
    public ENRespuestaPDF createENRespuestaPDF() {
        return new ENRespuestaPDF();
    }

    /**
     * Create an instance of {@link ArrayOfENSucursal }
     * 
     */
    public ArrayOfENSucursal createArrayOfENSucursal() {
        return new ArrayOfENSucursal();
    }

    /**
     * Create an instance of {@link ENListaEstadoComprobante }
     * 
     */
    public ENListaEstadoComprobante createENListaEstadoComprobante() {
        return new ENListaEstadoComprobante();
    }

    /**
     * Create an instance of {@link ENComprobante.DtComprobante }
     * 
     */
    public ENComprobante.DtComprobante createENComprobanteDtComprobante() {
        return new ENComprobante.DtComprobante();
    }

    /**
     * Create an instance of {@link ENListaConfirmacionComprobante }
     * 
     */
    public ENListaConfirmacionComprobante createENListaConfirmacionComprobante() {
        return new ENListaConfirmacionComprobante();
    }

    /**
     * Create an instance of {@link ENComprobanteOtorgado }
     * 
     */
    public ENComprobanteOtorgado createENComprobanteOtorgado() {
        return new ENComprobanteOtorgado();
    }

    /**
     * Create an instance of {@link ENSucursal }
     * 
     */
    public ENSucursal createENSucursal() {
        return new ENSucursal();
    }

    /**
     * Create an instance of {@link ENComprobanteSeguimiento }
     * 
     */
    public ENComprobanteSeguimiento createENComprobanteSeguimiento() {
        return new ENComprobanteSeguimiento();
    }

    /**
     * Create an instance of {@link ENPeticionEstadoComprobante }
     * 
     */
    public ENPeticionEstadoComprobante createENPeticionEstadoComprobante() {
        return new ENPeticionEstadoComprobante();
    }

    /**
     * Create an instance of {@link ENComprobanteGuia }
     * 
     */
    public ENComprobanteGuia createENComprobanteGuia() {
        return new ENComprobanteGuia();
    }

    /**
     * Create an instance of {@link ArrayOfENComprobanteMontosAdicionales }
     * 
     */
    public ArrayOfENComprobanteMontosAdicionales createArrayOfENComprobanteMontosAdicionales() {
        return new ArrayOfENComprobanteMontosAdicionales();
    }

    /**
     * Create an instance of {@link ENRespuestaComprobanteAdjunto }
     * 
     */
    public ENRespuestaComprobanteAdjunto createENRespuestaComprobanteAdjunto() {
        return new ENRespuestaComprobanteAdjunto();
    }

    /**
     * Create an instance of {@link ENComprobante.DtAgenteCarga }
     * 
     */
    public ENComprobante.DtAgenteCarga createENComprobanteDtAgenteCarga() {
        return new ENComprobante.DtAgenteCarga();
    }

    /**
     * Create an instance of {@link ENComprobante.Dtvendedor }
     * 
     */
    public ENComprobante.Dtvendedor createENComprobanteDtvendedor() {
        // This is the ENComprobante variant of Dtvendedor, a different class from
        // ENVendedor.Dtvendedor. A value of one cannot be assigned where the other is declared.
        return new ENComprobante.Dtvendedor();
    }

    /**
     * Create an instance of {@link ENHospedaje }
     * 
     */
    public ENHospedaje createENHospedaje() {
        return new ENHospedaje();
    }

    /**
     * Create an instance of {@link ENComprobante.DtComprobanteGuia }
     * 
     */
    public ENComprobante.DtComprobanteGuia createENComprobanteDtComprobanteGuia() {
        return new ENComprobante.DtComprobanteGuia();
    }

    /**
     * Create an instance of {@link ArrayOfENDescuentoCargoCabecera }
     * 
     */
    public ArrayOfENDescuentoCargoCabecera createArrayOfENDescuentoCargoCabecera() {
        return new ArrayOfENDescuentoCargoCabecera();
    }

    /**
     * Create an instance of {@link ArrayOfENCorreoTerceros }
     * 
     */
    public ArrayOfENCorreoTerceros createArrayOfENCorreoTerceros() {
        return new ArrayOfENCorreoTerceros();
    }

    /**
     * Create an instance of {@link ArrayOfENResumenDetalle }
     * 
     */
    public ArrayOfENResumenDetalle createArrayOfENResumenDetalle() {
        return new ArrayOfENResumenDetalle();
    }

    /**
     * Create an instance of {@link ENComprobanteGrilla }
     * 
     */
    public ENComprobanteGrilla createENComprobanteGrilla() {
        return new ENComprobanteGrilla();
    }

    /**
     * Create an instance of {@link ArrayOfENComprobanteDetalle }
     * 
     */
    public ArrayOfENComprobanteDetalle createArrayOfENComprobanteDetalle() {
        return new ArrayOfENComprobanteDetalle();
    }

    /**
     * Create an instance of {@link ArrayOfENPrepago }
     * 
     */
    public ArrayOfENPrepago createArrayOfENPrepago() {
        return new ArrayOfENPrepago();
    }

    /**
     * Create an instance of {@link ENRemitente }
     * 
     */
    public ENRemitente createENRemitente() {
        return new ENRemitente();
    }

    /**
     * Create an instance of {@link ArrayOfENAgenteCarga }
     * 
     */
    public ArrayOfENAgenteCarga createArrayOfENAgenteCarga() {
        return new ArrayOfENAgenteCarga();
    }

    /**
     * Create an instance of {@link ENEmpresa }
     * 
     */
    public ENEmpresa createENEmpresa() {
        return new ENEmpresa();
    }

    /**
     * Create an instance of {@link ENComprobante.DtComprobanteMotivoDocumentoSustento }
     * 
     */
    public ENComprobante.DtComprobanteMotivoDocumentoSustento createENComprobanteDtComprobanteMotivoDocumentoSustento() {
        return new ENComprobante.DtComprobanteMotivoDocumentoSustento();
    }

    /**
     * Create an instance of {@link ENPeticionComprobanteAdjunto }
     * 
     */
    public ENPeticionComprobanteAdjunto createENPeticionComprobanteAdjunto() {
        return new ENPeticionComprobanteAdjunto();
    }

    /**
     * Create an instance of {@link ENRConsultarXMLComprobante }
     * 
     */
    public ENRConsultarXMLComprobante createENRConsultarXMLComprobante() {
        return new ENRConsultarXMLComprobante();
    }

    /**
     * Create an instance of {@link ArrayOfENTransporteBienes }
     * 
     */
    public ArrayOfENTransporteBienes createArrayOfENTransporteBienes() {
        return new ArrayOfENTransporteBienes();
    }

    /**
     * Create an instance of {@link ArrayOfENDetraccion }
     * 
     */
    public ArrayOfENDetraccion createArrayOfENDetraccion() {
        return new ArrayOfENDetraccion();
    }

    /**
     * Create an instance of {@link ENSConfirmarRespuestaComprobante }
     * 
     */
    public ENSConfirmarRespuestaComprobante createENSConfirmarRespuestaComprobante() {
        return new ENSConfirmarRespuestaComprobante();
    }

    /**
     * Create an instance of {@link ArrayOfENComprobanteNotaDocRefActivos }
     * 
     */
    public ArrayOfENComprobanteNotaDocRefActivos createArrayOfENComprobanteNotaDocRefActivos() {
        return new ArrayOfENComprobanteNotaDocRefActivos();
    }

    /**
     * Create an instance of {@link ENRespuestaInformacionComprobante }
     * 
     */
    public ENRespuestaInformacionComprobante createENRespuestaInformacionComprobante() {
        return new ENRespuestaInformacionComprobante();
    }

    /**
     * Create an instance of {@link ENConsignatario }
     * 
     */
    public ENConsignatario createENConsignatario() {
        return new ENConsignatario();
    }

    /**
     * Create an instance of {@link ENComprobanteMotivoDocumento }
     * 
     */
    public ENComprobanteMotivoDocumento createENComprobanteMotivoDocumento() {
        return new ENComprobanteMotivoDocumento();
    }

    /**
     * Create an instance of {@link ArrayOfENComprobanteMotivoDocumento }
     * 
     */
    public ArrayOfENComprobanteMotivoDocumento createArrayOfENComprobanteMotivoDocumento() {
        return new ArrayOfENComprobanteMotivoDocumento();
    }

    /**
     * Create an instance of {@link ENRecursosHidrobiologicosNombre }
     * 
     */
    public ENRecursosHidrobiologicosNombre createENRecursosHidrobiologicosNombre() {
        return new ENRecursosHidrobiologicosNombre();
    }

    /**
     * Create an instance of {@link ENBienesServicios }
     * 
     */
    public ENBienesServicios createENBienesServicios() {
        return new ENBienesServicios();
    }

    /**
     * Create an instance of {@link ENRespuestaResumen }
     * 
     */
    public ENRespuestaResumen createENRespuestaResumen() {
        return new ENRespuestaResumen();
    }

    /**
     * Create an instance of {@link ENDetraccion }
     * 
     */
    public ENDetraccion createENDetraccion() {
        return new ENDetraccion();
    }

    /**
     * Create an instance of {@link ArrayOfENComercioExteriorDetalle }
     * 
     */
    public ArrayOfENComercioExteriorDetalle createArrayOfENComercioExteriorDetalle() {
        return new ArrayOfENComercioExteriorDetalle();
    }

    /**
     * Create an instance of {@link ENComprobante.DtComprobanteDetalleImpuesto }
     * 
     */
    public ENComprobante.DtComprobanteDetalleImpuesto createENComprobanteDtComprobanteDetalleImpuesto() {
        return new ENComprobante.DtComprobanteDetalleImpuesto();
    }

    /**
     * Create an instance of {@link ENComprobanteOtorgar }
     * 
     */
    public ENComprobanteOtorgar createENComprobanteOtorgar() {
        return new ENComprobanteOtorgar();
    }

    /**
     * Create an instance of {@link ENRecursosHidrobiologicosFechaDescarga }
     * 
     */
    public ENRecursosHidrobiologicosFechaDescarga createENRecursosHidrobiologicosFechaDescarga() {
        return new ENRecursosHidrobiologicosFechaDescarga();
    }

    /**
     * Create an instance of {@link ENRConsultarRespuestaComprobante }
     * 
     */
    public ENRConsultarRespuestaComprobante createENRConsultarRespuestaComprobante() {
        return new ENRConsultarRespuestaComprobante();
    }

    /**
     * Create an instance of {@link ENRechazo }
     * 
     */
    public ENRechazo createENRechazo() {
        return new ENRechazo();
    }

    /**
     * Create an instance of {@link ENComprobante.DtFormaPago }
     * 
     */
    public ENComprobante.DtFormaPago createENComprobanteDtFormaPago() {
        return new ENComprobante.DtFormaPago();
    }

    /**
     * Create an instance of {@link ENDetalleComprobanteError }
     * 
     */
    public ENDetalleComprobanteError createENDetalleComprobanteError() {
        return new ENDetalleComprobanteError();
    }

    /**
     * Create an instance of {@link ENPaqueteTuristico }
     * 
     */
    public ENPaqueteTuristico createENPaqueteTuristico() {
        return new ENPaqueteTuristico();
    }

    /**
     * Create an instance of {@link ENAdjunto }
     * 
     */
    public ENAdjunto createENAdjunto() {
        return new ENAdjunto();
    }

    /**
     * Create an instance of {@link ENErrorComunicacion }
     * 
     */
    public ENErrorComunicacion createENErrorComunicacion() {
        return new ENErrorComunicacion();
    }

    /**
     * Create an instance of {@link ENNotificacion }
     * 
     */
    public ENNotificacion createENNotificacion() {
        return new ENNotificacion();
    }

    /**
     * Create an instance of {@link ENComprobanteNotaDocRefActivos }
     * 
     */
    public ENComprobanteNotaDocRefActivos createENComprobanteNotaDocRefActivos() {
        return new ENComprobanteNotaDocRefActivos();
    }

    /**
     * Create an instance of {@link ArrayOfENComprobanteGrilla }
     * 
     */
    public ArrayOfENComprobanteGrilla createArrayOfENComprobanteGrilla() {
        return new ArrayOfENComprobanteGrilla();
    }

    /**
     * Create an instance of {@link ArrayOfENConsignatario }
     * 
     */
    public ArrayOfENConsignatario createArrayOfENConsignatario() {
        return new ArrayOfENConsignatario();
    }

    /**
     * Create an instance of {@link ENPeticionAdjunto }
     * 
     */
    public ENPeticionAdjunto createENPeticionAdjunto() {
        return new ENPeticionAdjunto();
    }

    /**
     * Create an instance of {@link ArrayOfENComprobanteMotivoDocumentoSustento }
     * 
     */
    public ArrayOfENComprobanteMotivoDocumentoSustento createArrayOfENComprobanteMotivoDocumentoSustento() {
        return new ArrayOfENComprobanteMotivoDocumentoSustento();
    }

    /**
     * Create an instance of {@link ArrayOfENAnticipoDetalle }
     * 
     */
    public ArrayOfENAnticipoDetalle createArrayOfENAnticipoDetalle() {
        return new ArrayOfENAnticipoDetalle();
    }

    /**
     * Create an instance of {@link ArrayOfENListaEstadoComprobante }
     * 
     */
    public ArrayOfENListaEstadoComprobante createArrayOfENListaEstadoComprobante() {
        return new ArrayOfENListaEstadoComprobante();
    }

    /**
     * Create an instance of {@link ENOtorgado }
     * 
     */
    public ENOtorgado createENOtorgado() {
        return new ENOtorgado();
    }

    /**
     * Create an instance of {@link ArrayOfENConsolidadoBoletasDetalle }
     * 
     */
    public ArrayOfENConsolidadoBoletasDetalle createArrayOfENConsolidadoBoletasDetalle() {
        return new ArrayOfENConsolidadoBoletasDetalle();
    }

    /**
     * Create an instance of {@link ENComprobante.DtNotificacion }
     * 
     */
    public ENComprobante.DtNotificacion createENComprobanteDtNotificacion() {
        return new ENComprobante.DtNotificacion();
    }

    /**
     * Create an instance of {@link ENComprobante.DtComprobanteDetraccion }
     * 
     */
    public ENComprobante.DtComprobanteDetraccion createENComprobanteDtComprobanteDetraccion() {
        return new ENComprobante.DtComprobanteDetraccion();
    }

    /**
     * Create an instance of {@link ENFormaPago }
     * 
     */
    public ENFormaPago createENFormaPago() {
        return new ENFormaPago();
    }

    /**
     * Create an instance of {@link ENComprobanteDetalle }
     * 
     */
    public ENComprobanteDetalle createENComprobanteDetalle() {
        // ENComprobanteDetalle is a top-level class, distinct from the nested
        // ENComprobante.DtComprobanteDetalle.
        return new ENComprobanteDetalle();
    }

    /**
     * Create an instance of {@link ArrayOfENVehiculo }
     * 
     */
    public ArrayOfENVehiculo createArrayOfENVehiculo() {
        return new ArrayOfENVehiculo();
    }

    /**
     * Create an instance of {@link ArrayOfENNumeradosNoEmitidos }
     * 
     */
    public ArrayOfENNumeradosNoEmitidos createArrayOfENNumeradosNoEmitidos() {
        return new ArrayOfENNumeradosNoEmitidos();
    }

    /**
     * Create an instance of {@link ArrayOfENComprobanteOtorgado }
     * 
     */
    public ArrayOfENComprobanteOtorgado createArrayOfENComprobanteOtorgado() {
        return new ArrayOfENComprobanteOtorgado();
    }

    /**
     * Create an instance of {@link ENConsolidadoBoletasDetalle }
     * 
     */
    public ENConsolidadoBoletasDetalle createENConsolidadoBoletasDetalle() {
        return new ENConsolidadoBoletasDetalle();
    }

    /**
     * Create an instance of {@link ENSConsultarRespuestaComprobante }
     * 
     */
    public ENSConsultarRespuestaComprobante createENSConsultarRespuestaComprobante() {
        return new ENSConsultarRespuestaComprobante();
    }

    /**
     * Create an instance of {@link ArrayOfENComprobanteNotaDocRef }
     * 
     */
    public ArrayOfENComprobanteNotaDocRef createArrayOfENComprobanteNotaDocRef() {
        return new ArrayOfENComprobanteNotaDocRef();
    }

    /**
     * Create an instance of {@link ENReceptor }
     * 
     */
    public ENReceptor createENReceptor() {
        return new ENReceptor();
    }

    /**
     * Create an instance of {@link ENRutaParametro }
     * 
     */
    public ENRutaParametro createENRutaParametro() {
        return new ENRutaParametro();
    }

    /**
     * Create an instance of {@link ArrayOfENRecursosHidrobiologicosLugarDescarga }
     * 
     */
    public ArrayOfENRecursosHidrobiologicosLugarDescarga createArrayOfENRecursosHidrobiologicosLugarDescarga() {
        return new ArrayOfENRecursosHidrobiologicosLugarDescarga();
    }

    /**
     * Create an instance of {@link ENTransporteBienes }
     * 
     */
    public ENTransporteBienes createENTransporteBienes() {
        return new ENTransporteBienes();
    }

    /**
     * Create an instance of {@link ENRecursosHidrobiologicosDescripcion }
     * 
     */
    public ENRecursosHidrobiologicosDescripcion createENRecursosHidrobiologicosDescripcion() {
        return new ENRecursosHidrobiologicosDescripcion();
    }

    /**
     * Create an instance of {@link ENResumenRespuesta }
     * 
     */
    public ENResumenRespuesta createENResumenRespuesta() {
        return new ENResumenRespuesta();
    }

    /**
     * Create an instance of {@link ENTexto }
     * 
     */
    public ENTexto createENTexto() {
        return new ENTexto();
    }

    /**
     * Create an instance of {@link ArrayOfENConsolidadoBoletasDetalleAfectacionIgv }
     * 
     */
    public ArrayOfENConsolidadoBoletasDetalleAfectacionIgv createArrayOfENConsolidadoBoletasDetalleAfectacionIgv() {
        return new ArrayOfENConsolidadoBoletasDetalleAfectacionIgv();
    }

    /**
     * Create an instance of {@link ENPuntoPartida }
     * 
     */
    public ENPuntoPartida createENPuntoPartida() {
        return new ENPuntoPartida();
    }

    /**
     * Create an instance of {@link ArrayOfENComprobanteRespuesta }
     * 
     */
    public ArrayOfENComprobanteRespuesta createArrayOfENComprobanteRespuesta() {
        return new ArrayOfENComprobanteRespuesta();
    }

    /**
     * Create an instance of {@link ArrayOfENMonto }
     * 
     */
    public ArrayOfENMonto createArrayOfENMonto() {
        return new ArrayOfENMonto();
    }

    /**
     * Create an instance of {@link ENRecursosHidrobiologicos }
     * 
     */
    public ENRecursosHidrobiologicos createENRecursosHidrobiologicos() {
        return new ENRecursosHidrobiologicos();
    }

    /**
     * Create an instance of {@link ENVendedor }
     * 
     */
    public ENVendedor createENVendedor() {
        return new ENVendedor();
    }

    /**
     * Create an instance of {@link ENPrepago }
     * 
     */
    public ENPrepago createENPrepago() {
        return new ENPrepago();
    }

    /**
     * Create an instance of {@link ENComprobanteMontosAdicionalesOtros }
     * 
     */
    public ENComprobanteMontosAdicionalesOtros createENComprobanteMontosAdicionalesOtros() {
        return new ENComprobanteMontosAdicionalesOtros();
    }

    /**
     * Create an instance of {@link ArrayOfENVendedor }
     * 
     */
    public ArrayOfENVendedor createArrayOfENVendedor() {
        return new ArrayOfENVendedor();
    }

    /**
     * Create an instance of {@link ENComprobante.DtComprobanteMotivoDocumento }
     * 
     */
    public ENComprobante.DtComprobanteMotivoDocumento createENComprobanteDtComprobanteMotivoDocumento() {
        return new ENComprobante.DtComprobanteMotivoDocumento();
    }

    /**
     * Create an instance of {@link ArrayOfENDescuentoCargoDetalle }
     * 
     */
    public ArrayOfENDescuentoCargoDetalle createArrayOfENDescuentoCargoDetalle() {
        return new ArrayOfENDescuentoCargoDetalle();
    }

    /**
     * Create an instance of {@link ArrayOfENPorcentaje }
     * 
     */
    public ArrayOfENPorcentaje createArrayOfENPorcentaje() {
        return new ArrayOfENPorcentaje();
    }

    /**
     * Create an instance of {@link ENComprobante.TablaAdjuntos }
     * 
     */
    public ENComprobante.TablaAdjuntos createENComprobanteTablaAdjuntos() {
        return new ENComprobante.TablaAdjuntos();
    }

    /**
     * Create an instance of {@link ArrayOfENRecursosHidrobiologicosFechaDescarga }
     * 
     */
    public ArrayOfENRecursosHidrobiologicosFechaDescarga createArrayOfENRecursosHidrobiologicosFechaDescarga() {
        return new ArrayOfENRecursosHidrobiologicosFechaDescarga();
    }

    /**
     * Create an instance of {@link ENComprobanteMontosAdicionalesObligatorios }
     * 
     */
    public ENComprobanteMontosAdicionalesObligatorios createENComprobanteMontosAdicionalesObligatorios() {
        return new ENComprobanteMontosAdicionalesObligatorios();
    }

    /**
     * Create an instance of {@link ENRespuestaConfirmacion }
     * 
     */
    public ENRespuestaConfirmacion createENRespuestaConfirmacion() {
        return new ENRespuestaConfirmacion();
    }

    /**
     * Create an instance of {@link ENConsolidadoBoletasDetalleTributos }
     * 
     */
    public ENConsolidadoBoletasDetalleTributos createENConsolidadoBoletasDetalleTributos() {
        return new ENConsolidadoBoletasDetalleTributos();
    }

    /**
     * Create an instance of {@link ENAnticipo }
     * 
     */
    public ENAnticipo createENAnticipo() {
        return new ENAnticipo();
    }

    /**
     * Create an instance of {@link ENComprobante.DtComprobantePropiedadesAdicionales }
     * 
     */
    public ENComprobante.DtComprobantePropiedadesAdicionales createENComprobanteDtComprobantePropiedadesAdicionales() {
        return new ENComprobante.DtComprobantePropiedadesAdicionales();
    }

    /**
     * Create an instance of {@link ENComprobante.DtComprobanteNotaCreditoDocRef }
     * 
     */
    public ENComprobante.DtComprobanteNotaCreditoDocRef createENComprobanteDtComprobanteNotaCreditoDocRef() {
        return new ENComprobante.DtComprobanteNotaCreditoDocRef();
    }

    /**
     * Create an instance of {@link ENResumenDetalle }
     * 
     */
    public ENResumenDetalle createENResumenDetalle() {
        return new ENResumenDetalle();
    }

    /**
     * Create an instance of {@link ENComprobanteDetalleImpuestos }
     * 
     */
    public ENComprobanteDetalleImpuestos createENComprobanteDetalleImpuestos() {
        // ENComprobanteDetalleImpuestos is a top-level class. The nested
        // ENComprobante.DtComprobanteDetalleImpuesto is a different class with a singular suffix.
        return new ENComprobanteDetalleImpuestos();
    }

    /**
     * Create an instance of {@link ENComprobante.DtTerminosFormaPago }
     * 
     */
    public ENComprobante.DtTerminosFormaPago createENComprobanteDtTerminosFormaPago() {
        return new ENComprobante.DtTerminosFormaPago();
    }

    /**
     * Create an instance of {@link ENResumenDetalleImpuesto }
     * 
     */
    public ENResumenDetalleImpuesto createENResumenDetalleImpuesto() {
        return new ENResumenDetalleImpuesto();
    }

}
