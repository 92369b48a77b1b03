/*
 * Carries one document's header data as a mutable JavaBean with no behaviour of its own: a
 * producer fills it through the setters and a consumer reads it back through the matching getters.
 * Nearly all values are plain Strings, plus two Peso values, one Integer, two boolean flags and
 * lists of Guia, Medio and Scop items. No accessor validates, converts, copies or derives
 * anything. Each getter therefore returns exactly what its setter last stored, or the Java default
 * (null or false) if it was never set. No call order is required, but reading before writing
 * yields those defaults.
 */
package pe.net.jalrebex.gpdf.comprobante.print;

import java.util.List;

import org.slf4j.Logger;
import org.slf4j.LoggerFactory;

/**
 * No constructor is declared, so Java supplies a public no-argument one, and every instance starts
 * with all instance fields at their defaults. equals, hashCode and toString are not overridden, so
 * two headers holding identical values are still unequal under equals and hash by identity. Code
 * that deduplicates or caches headers has to compare the fields itself.
 */
public class Cabecera {

	private static final Logger looger = LoggerFactory.getLogger(Cabecera.class);
	
	/**
	 * Like nearly every field below, this is a String stored exactly as given. No trimming, case
	 * folding or parsing happens here, so null, an empty string and a blank string are three
	 * different stored values that readers must tell apart themselves.
	 */
	private String indicadorComercioExterior;
	
	/**
	 * descripcionTipoComprobante and serieNumeroComprobante are independent, so setting one never
	 * changes the other. serieNumeroComprobante is kept as a single String that this class never
	 * splits or reformats.
	 */
	private String descripcionTipoComprobante;
	private String serieNumeroComprobante;
	
	/**
	 * Issuer data is flattened into one String per part instead of a nested address object, so no
	 * full address line is composed here. Any joining of direccion, urbanizacion, departamento,
	 * provincia and distrito, and any handling of a missing part, is left to the reader.
	 */
	private String rucEmpresaEmisora;	
	private String razonSocialEmpresaEmisora;
	private String nombreComercialEmpresaEmisora;
	private String direccionEmpresaEmisora;
	private String urbanizacionEmpresaEmisora;
	private String departamentoEmpresaEmisora;
	private String provinciaEmpresaEmisora;
	private String distritoEmpresaEmisora;
	/**
	 * telefonoEmpresaEmisora and telefaxEmpresaEmisora are separate from
	 * numeroTelefonoEmpresaEmisora further down. The three are stored independently, so setting
	 * one leaves the others null unless a caller fills them too.
	 */
	private String telefonoEmpresaEmisora;
	private String telefaxEmpresaEmisora;
	
	/**
	 * fechaEmisionComprobante is a String, not a date type, and nothing here relates it to
	 * fechaEmisionComprobanteNew or horaEmision. Each keeps whatever text its own setter received,
	 * so their formats may differ, and no ordering or range is checked.
	 */
	private String fechaEmisionComprobante;
	
	/**
	 * Receiver identity is spread over several independent fields: razonSocialEmpresaReceptora
	 * here, nombreEmpresaReceptora and idEmpresaReceptora below, and the
	 * tipoDocumento/numeroDocumento pair. The class never copies one into another, so a reader
	 * that needs a name must decide which of them to use when the others are null.
	 */
	private String razonSocialEmpresaReceptora;
	private String tipoDocumentoEmpresaReceptora;
	private String numeroDocumentoEmpresaReceptora;
	private String correoEmpresaReceptora;
	
	/**
	 * monedaComprobante is one of several independent currency fields, alongside codigoMoneda,
	 * monedaComprobanteSimbolo, monedaFormaPago, redondeoMontoCurrencyId, monedaOrigenTC and
	 * monedaDestinoTC. None is derived from another, so changing one does not update the rest.
	 */
	private String monedaComprobante;
	/**
	 * fechaVencimiento is not computed from diasVencimiento or from the issue date. Setting
	 * diasVencimiento to "30" leaves fechaVencimiento exactly as it was, or null if it was never
	 * set. fechaVencimientoNew is a further, independent field.
	 */
	private String fechaVencimiento;
	/**
	 * This is the only Integer field, and it starts null. The getter returns the boxed value, so a
	 * caller that assigns getTipoMostrarVencimiento() to an int before any set call gets a
	 * NullPointerException from unboxing. The reading side needs a null check or a default.
	 */
	private Integer tipoMostrarVencimiento;

	private String idEmpresaReceptora;	
	
	private String nombreEmpresaReceptora;
	private String telefonoReceptora;
	/**
	 * nroDocumentoComprador and tipoDocumentoComprador are held apart from
	 * numeroDocumentoEmpresaReceptora and tipoDocumentoEmpresaReceptora. The class keeps both
	 * pairs with no link, so the same document can appear in either pair or in both.
	 */
	private String nroDocumentoComprador;
	private String tipoDocumentoComprador;
	
	/**
	 * A second set of issuer and receiver address parts begins here. paisEmpresaEmisora and the
	 * receiver's direccion through numeroTelefono fields are each stored on their own and are not
	 * grouped into a shared address type.
	 */
	private String paisEmpresaEmisora;
	private String numeroTelefonoEmpresaEmisora;
	private String direccionEmpresaReceptora;
	private String urbanizacionEmpresaReceptora;
	private String departamentoEmpresaReceptora;
	private String provinciaEmpresaReceptora;
	private String distritoEmpresaReceptora;
	private String paisEmpresaReceptora;
	private String numeroTelefonoEmpresaReceptora;
	/**
	 * numeroOrdenComprobante, numeroOrdenDocRefAdi and numeroBLComprobante are kept as text, so
	 * leading zeros or letters survive unchanged. They are unrelated to orden, nroPedido and
	 * numeroOrdenAduana, which have their own fields.
	 */
	private String numeroOrdenComprobante;
	private String numeroOrdenDocRefAdi;
	private String numeroBLComprobante;
	/**
	 * Export fields are Strings. fechaExportacion is one of four export-date fields, along with
	 * fechaExportacionNew, fechaExportacionNews and fechaExportacionNew2. The class keeps all four
	 * separately, with no rule tying them together.
	 */
	private String paisOrigen;
	private String paisDestino;
	private String fechaExportacion;
	private String fechaEmisionExportacion;
	private String terminoPago;
	
	/**
	 * The Notificador block has eight parts: razonSocial, direccion, urbanizacion, departamento,
	 * provincia, distrito, pais and numeroTelefono. The AgenteEnvio, Consignatario and Remitente
	 * blocks below have the same eight. They share no type, so a part added to one block exists
	 * only there and needs its own field and accessor pair in each other block that should carry
	 * it.
	 */
	private String razonSocialNotificador;
	private String direccionNotificador;
	private String urbanizacionNotificador;
	private String departamentoNotificador;
	private String provinciaNotificador;
	private String distritoNotificador;
	private String paisNotificador;
	private String numeroTelefonoNotificador;
	/**
	 * banco is independent of bancoIntermediador, nombreBanco and newBanco. Each has its own
	 * accessor pair, and none falls back to another when null.
	 */
	private String banco;
	private String referenciaExportacion;
	private String transportadorExportador;
	/**
	 * Each port is stored as an id/name pair: puertoEmbarqueId with puertoEmbarque, and
	 * puertoDesembarqueId with puertoDesembarque. The two halves are set separately, so nothing
	 * guarantees that an id and its name belong together or that both are present.
	 */
	private String puertoEmbarqueId;
	private String puertoEmbarque;
	private String puertoDesembarqueId;
	private String puertoDesembarque;
	private String codigoMoneda;
	private String marca;
	/**
	 * Amounts such as totalFlete, totoalSeguro, totalDespacho, totalDestino and montoTotal are
	 * text, not numbers. The class does no arithmetic, so montoTotal is not the sum of the others.
	 * Comparing amounts with String.equals treats "10.0" and "10.00" as different values.
	 */
	private String totalFlete;
	private String totoalSeguro;
	private String totalDespacho;
	private String totalDestino;
	private String montoTotal;
	/**
	 * agenteEnvio is a single String kept apart from the eight-part AgenteEnvio block that
	 * follows. Setting the block does not fill this field, and setting this field does not fill
	 * the block.
	 */
	private String agenteEnvio;
	
	private String razonSocialAgenteEnvio;
	private String direccionAgenteEnvio;
	private String urbanizacionAgenteEnvio;
	private String departamentoAgenteEnvio;
	private String provinciaAgenteEnvio;
	private String distritoAgenteEnvio;
	private String paisAgenteEnvio;
	private String numeroTelefonoAgenteEnvio;
	/**
	 * The fields from embarque through orden are free text. condicionVenta, terminoVenta and
	 * terminoPago are three distinct fields, and tipoEmbarque further down is distinct from
	 * embarque.
	 */
	private String embarque;
	private String asegurador;
	private String condicionVenta;
	private String bancoIntermediador;
	private String terminoVenta;
	private String operador;
	private String orden;
	/**
	 * quantity, coil and pallets are Strings, so counts are not validated as numbers. A value such
	 * as "12 units" or an empty string is accepted and returned as is.
	 */
	private String quantity;
	private String coil;
	private String pallets;
	/**
	 * puertoCarga and puertoDescarga are separate from puertoEmbarque and puertoDesembarque above.
	 * The class keeps both pairs without reconciling them.
	 */
	private String puertoCarga;
	private String puertoDescarga;
	/**
	 * netWt and grossWt are the only Peso fields. The setters store the reference they receive,
	 * and the getters return that same reference. If Peso allows changes, a caller that later
	 * modifies that object changes what this header returns.
	 */
	private Peso netWt;
	private Peso grossWt;
	
	private String razonSocialConsignatario;
	private String direccionConsignatario;
	private String urbanizacionConsignatario;
	private String departamentoConsignatario;
	private String provinciaConsignatario;
	private String distritoConsignatario;
	private String paisConsignatario;
	private String numeroTelefonoConsignatario;
	
	private String razonSocialRemitente;
	private String direccionRemitente;
	private String urbanizacionRemitente;
	private String departamentoRemitente;
	private String provinciaRemitente;
	private String distritoRemitente;
	private String paisRemitente;
	private String numeroTelefonoRemitente;
	
	/**
	 * Each value from codigoConsignatario to emailVendedor is an independent String.
	 * nombreConsignatario here is separate from razonSocialConsignatario in the Consignatario
	 * block. codigoVendedor, nombreVendendor, telefonoVendedor and emailVendedor are set one by
	 * one, with no shared seller object.
	 */
	private String codigoConsignatario;
	private String nombreConsignatario;
    private String zonaEmpresaReceptora;
    private String rutaEmpresaReceptora;
    private String segmentoEmpresaReceptora;
    private String ubicacionEmpresaReceptora;
    private String codigoVendedor;
    private String nombreVendendor;
    private String indicadorCreditoContado;
    private String telefonoVendedor;
    private String emailVendedor;
    
    /**
     * The Sucursal fields look like part of the issuer address but are stored separately. A null
     * here is not filled from the matching EmpresaEmisora field, and faxSucursal is distinct from
     * every telefax field.
     */
    private String direccionSucursal;
    private String distritoSucursal;
    private String provinciaSucursal;
    private String departamentoSucursal;
    private String telefonoSucursal;
    private String nombreSucursal;
    private String faxSucursal;
    
    /**
     * isVisibleGuia is a plain flag set by the caller and is not derived from lstGuia or
     * lstGuiaGrilla. It can be true while both lists are null or empty, or false while they hold
     * items, so readers that honour the flag cannot infer anything about the lists.
     */
    private boolean isVisibleGuia;
	/**
	 * lstGuia and lstGuiaGrilla are two separate references with the same element type, and
	 * setting one never affects the other. Each keeps the exact List object passed in, so both
	 * point to one list if a caller passes it to both setters.
	 */
	private List<Guia> lstGuia;
	private List<Guia> lstGuiaGrilla;
	
	/**
	 * The fields from alias to redondeoTotalPagar are independent Strings. redondeoMonto carries
	 * its currency separately in redondeoMontoCurrencyId, and redondeoTotalPagar is not computed
	 * from redondeoMonto or montoTotal.
	 */
	private String alias;
	private String monedaComprobanteSimbolo;
	private String codigoCliente;
	private String tipoDocumentoRefAdicional;
	private String descripcionTipoDocumentoRefAdicional;
	/**
	 * tasaCambio is text, and no conversion between monedaOrigenTC and monedaDestinoTC is
	 * performed here. A rate of "3.75" is only stored and returned, never applied to any amount.
	 */
	private String tasaCambio;
	private String monedaOrigenTC;
	private String monedaDestinoTC;
	/**
	 * tipoDocumento is distinct from tipoDocumentoEmpresaReceptora, tipoDocumentoComprador,
	 * tipoDocumentoRefAdicional and codigoTipoDocumentoFilaSecundaria. Each has its own accessors,
	 * and none defaults to another.
	 */
	private String tipoDocumento;
	/**
	 * formaPago, codigoFormaPago, paymentMethod and condicionPago are four separate payment
	 * fields. newCheque and newBanco sit beside them with no link.
	 */
	private String formaPago;
	private String newCheque;
	private String newBanco;
	private String redondeoMonto;
	private String redondeoMontoCurrencyId;
	private String redondeoTotalPagar;

	/**
	 * The fields from id to brandName use English part names for an address, a second address and
	 * party identifiers. The fields with the DeliveryAddress suffix are stored apart from the
	 * plain ones. An empty delivery address is therefore not filled from streetName, cityName or
	 * the others.
	 */
	private String id;
	private String streetName;
	private String citySubdivisionName;
	private String cityName;
	private String countrySubentity;
	private String district;
	private String identificationCode;
	private String idDeliveryAddress;
	private String streetNameDeliveryAddress;
	private String citySubdivisionNameDeliveryAddress;
	private String cityNameDeliveryAddress;
	private String countrySubentityDeliveryAddress;
	private String districtDeliveryAddress;
	private String countryDeliveryAddress;
	private String registrationName;
	private String idSunatTransactionPK;
	private String additionalAccountID;
	/**
	 * CustomerAssignedAccountID starts with a capital letter, unlike its neighbours. The accessors
	 * are getCustomerAssignedAccountID and setCustomerAssignedAccountID, so under JavaBeans rules
	 * the property is customerAssignedAccountID. Code that touches the field directly must use the
	 * capitalised name.
	 */
	private String CustomerAssignedAccountID;
	private String idPartyIdentification;
	private String brandName;	

	/**
	 * desIdSunatTransaccion and idSunatTransaction here, idSunatTransactionPK above and the three
	 * mapeoSunatTransaction fields below are all separate Strings. A description stored in one is
	 * never matched against an id stored in another.
	 */
	private String transportAuthorizationCode;
	private String licensePlateID;
	private String addressCarrier;
	private String desIdSunatTransaccion;
	private String idSunatTransaction;
	
	/**
	 * incotermAplicado and basedIncoterm are separate values. sizeMercaderia is kept apart from
	 * its unit in sizeMercaderiaUnidad, so a size and its unit have to be read from two fields.
	 */
	private String mercaderiaAduanas;
	private String costoManejoCarga;
	private String tipoEmbarque;
	private String cartaFianzaCondicion;
	private String fechaExportacionNew;
	private String incotermAplicado;
	private String sizeMercaderia;
	private String cartaFianzaNumero;
	private String cantidadTotalProductos;
	private String sizeMercaderiaUnidad;
	private String packingList;
	private String basedIncoterm;

	/**
	 * dateCE and dayCE are two separate Strings. Neither is parsed, so nothing ensures that one
	 * agrees with the other.
	 */
	private String dateCE;
	private String airLine;
	private String lot;
	private String guideCode;
	private String policy;
	private String sunad;
	private String manifest;
	private String dayCE;
	private String typeFreight;

	/**
	 * Like CustomerAssignedAccountID, this field starts with a capital letter. Its accessors
	 * getConfirmationNumber and setConfirmationNumber give the JavaBeans property name
	 * confirmationNumber.
	 */
	private String ConfirmationNumber;
	
	/**
	 * aduana is separate from agenciaAduana and mercaderiaAduanas, and each keeps its own value.
	 */
	private String aduana;
	
	private String consignee;
	private String agenciaAduana;
	private String representanteAgente;
	/**
	 * volumen and volumenUnidad split a quantity from its unit, in the same way as sizeMercaderia
	 * and sizeMercaderiaUnidad. No unit is appended when the value is read.
	 */
	private String volumenUnidad;
	private String volumen;
	
	/**
	 * descripcion here and description further down are two different fields with separate
	 * accessors, getDescripcion and getDescription. Writing one does not update the other, so a
	 * reader must pick the field the producer filled.
	 */
	private String descripcion;
	private String valor;
	private String line;
	private String trip;
	/**
	 * waybillFather and waybillSon are independent Strings, and either can be set without the
	 * other.
	 */
	private String waybillFather;
	private String waybillSon;
	
	private String invoiceCommercial;
	private String ship;
	/**
	 * fOBValue and cIFValue begin with a lowercase letter followed by capitals, and their
	 * accessors keep that shape (getfOBValue, setcIFValue). Bean introspection therefore derives
	 * the property names fOBValue and cIFValue, the same as the fields. An accessor named
	 * getFOBValue would instead derive FOBValue, because a name whose first two letters are
	 * capitals is not decapitalised.
	 */
	private String fOBValue;
	private String cIFValue;
	
	/**
	 * scop is a single String and lstScop a list of Scop items. They are stored apart, so nothing
	 * keeps the String in step with the list.
	 */
	private String scop;
	private List<Scop> lstScop;
	
	/**
	 * The fields from operation to endLandingShip are Strings. startingDate and arrivalDate are
	 * not compared, and shipLength is not checked as a number.
	 */
	private String operation;
	private String startingDate;
	private String arrivalDate;
	private String shipLength;
	private String startBoardingShip;
	private String endLandingShip;
	
	private String trb;
	
	/**
	 * estimatedTimeArrival, travel and booking are Strings. booking is separate from bookingNumber
	 * further down, and each keeps its own value.
	 */
	private String estimatedTimeArrival;
	private String travel;
	private String booking;

	/**
	 * The fields from business to validity, and from insurance to transaction below, are free-text
	 * Strings with ordinary accessor pairs. policyHealth is separate from policy above, and
	 * coinsurance is separate from insurance.
	 */
	private String business;
	private String patient;
	private String holder;
	private String guarantee;
	private String policyHealth;
	private String oam;
	private String careOrder;
	private String validity;
	
	private String insurance;
	private String clinicHistory;
	private String coinsurance;
	private String doctor;
	private String office;
	private String user;
	private String transaction;
	
	/**
	 * description, liquidation, room and code are plain Strings. code has its own storage and is
	 * not filled from codigoCliente, securedCode or any other code-named field.
	 */
	private String description;
	private String liquidation;
	private String room;
	private String code;
	
	/**
	 * isVisibleMedio works like isVisibleGuia: it is a caller-set flag, not derived from lstMedio,
	 * so it may disagree with whether that list is null or empty.
	 */
	private boolean isVisibleMedio;
	private List<Medio> lstMedio;
	
	/**
	 * telefax here is separate from telefaxEmpresaEmisora and telefaxContactReceptor.
	 * electronicMail is separate from correoEmpresaReceptora, firstMail, secundaryMail and
	 * emailVendedor.
	 */
	private String telefax;
	private String electronicMail;
	private String produce;
	private String etanol;
	private String language;
	
	/**
	 * retencion is text. No amount is computed from it, and it is not applied to montoTotal.
	 */
	private String retencion;

	/**
	 * The fields from serviceOrder to coberage are Strings. totalGrossAmount, patientPaymentAmount
	 * and variableCopayment are not added together or checked against one another here.
	 */
	private String serviceOrder;
	private String fileNumber;
	private String paymentMethod;
	private String permanenceOrderAttention;
	private String totalGrossAmount;
	private String patientPaymentAmount;
	private String variableCopayment;
	private String coberage;
	
	/**
	 * appointmentDate is text with no format check, like the other date fields, and securedCode is
	 * a separate, independent String.
	 */
	private String appointmentDate;
	private String securedCode;

	/**
	 * These seven fields form a place stored apart from the DeliveryAddress fields above.
	 * codDistritoEntregaBienServicio and distritoEntregaBienServicio are two separate fields, and
	 * neither is looked up from the other.
	 */
	private String codDistritoEntregaBienServicio;
	private String calleEntregaBienServicio;
	private String urbanizacionEntregaBienServicio;
	private String departamentoEntregaBienServicio;
	private String provinciaEntregaBienServicio;
	private String distritoEntregaBienServicio;
	private String codPaisEntregaBienServicio;
	
	/**
	 * firstMail and secundaryMail are two independent values. A null firstMail does not make
	 * secundaryMail take its place.
	 */
	private String firstMail;
	private String secundaryMail;

	/**
	 * tipoMonedaPercibido and tipoMonedaRecibido are separate Strings, with no check that they
	 * match each other or any other currency field.
	 */
	private String tipoMonedaPercibido;
	private String tipoMonedaRecibido;
	
	/**
	 * The five fields declared here sit next to fechaEmisionComprobante, fechaVencimiento,
	 * fechaExportacion and fechaEmisionExportacion. This class never fills one from another, so a
	 * producer that sets only the original field leaves its New variant null.
	 */
	private String fechaEmisionComprobanteNew;
	private String fechaVencimientoNew;
	private String fechaExportacionNews;
	private String fechaEmisionExportacionNew;
	private String fechaExportacionNew2;

	/**
	 * nroPedido, fechaPedido and fechaPedidoNew are stored as given, and fechaPedidoNew is not
	 * derived from fechaPedido.
	 */
	private String nroPedido;
	private String fechaPedido;
	private String fechaPedidoNew;
	
	/**
	 * nameSupervisor and telefonoSupervisor are separate from the seller fields codigoVendedor
	 * through emailVendedor.
	 */
	private String nameSupervisor;
	private String telefonoSupervisor;
	
	/**
	 * identificadorInterno and urlEmpresaEmisora are independent Strings, and the URL text is not
	 * checked for form.
	 */
	private String identificadorInterno;
	private String urlEmpresaEmisora;
	
	private String horaEmision;
	
	/**
	 * codigoFormaPago and diasVencimiento are text. diasVencimiento is neither parsed as a number
	 * nor used to compute any date.
	 */
	private String codigoFormaPago;
	private String diasVencimiento;
	
	private String condicionPago;

	/**
	 * monedaFormaPago, montoFormaPago and nombreBanco each hold one value, so a header stores at
	 * most one such currency, amount and bank.
	 */
	private String monedaFormaPago;
	private String montoFormaPago;
	private String nombreBanco;

	/**
	 * numeroOrdenAduana, mawbMbl, hawbHbl, fechaServicio and lineOrAirline are independent
	 * Strings. lineOrAirline is separate from line and airLine above, each with its own accessors.
	 */
	private String numeroOrdenAduana;
	private String mawbMbl;
	private String hawbHbl;
	private String fechaServicio;
	private String lineOrAirline;
	
	/**
	 * bookingNumber and container are Strings, so a header holds one container value, as text.
	 */
	private String bookingNumber;
	private String container;
	
	private String referenceValue;
	
	/**
	 * dua, bultos, regimen and nroRegistroEspecial are Strings, and bultos is not parsed as a
	 * count.
	 */
	private String dua;
	private String bultos;
	private String regimen;
	private String nroRegistroEspecial;
	
	/**
	 * Receiver contact fields are kept apart from the receiver company fields. For instance,
	 * telephoneContactReceptor is not filled from numeroTelefonoEmpresaReceptora or
	 * telefonoReceptora.
	 */
	private String idContactReceptor;
	private String nameContactReceptor;
	private String telephoneContactReceptor;
	private String telefaxContactReceptor;
	private String noteContactReceptor;
	

	/**
	 * The three SUNATEmbeded fields are separate Strings. pesoSUNATEmbeded is text and is
	 * unrelated to the Peso fields netWt and grossWt.
	 */
	private String descripcionSUNATEmbeded;
	private String pesoSUNATEmbeded;
	private String unidadSUNATEmbeded;
	
	/**
	 * codEstablecimientoSunat is written by setCodEstablecimientoSunat, whose parameter is named
	 * addressTypeCode. listAgencyName and listName are independent Strings.
	 */
	private String codEstablecimientoSunat;
	private String listAgencyName;
	private String listName;
	
	/**
	 * The mapeoSunatTransaction fields have underscores in their names, and the accessors keep
	 * them. The bean property names therefore contain the underscores too, such as
	 * mapeoSunatTransaction_listID.
	 */
	private String mapeoSunatTransaction_listID;
	private String mapeoSunatTransaction_name;
	private String mapeoSunatTransactionid_listSchemeURI;
	
	/**
	 * The FilaSecundaria fields are three separate Strings. Nothing requires
	 * numeroDocumentoFilaSecundaria to be set together with codigoTipoDocumentoFilaSecundaria or
	 * vehiculoPlacaFilaSecundaria.
	 */
	private String vehiculoPlacaFilaSecundaria;
	private String numeroDocumentoFilaSecundaria;
	private String codigoTipoDocumentoFilaSecundaria;
	
	/**
	 * The three codigoTipoDocumento scheme fields are independent Strings whose underscore names
	 * carry through to their accessors and property names.
	 */
	private String codigoTipoDocumento_schemeName;
	private String codigoTipoDocumento_schemeAgencyName;
	private String codigoTipoDocumento_schemeURI;
	
	
	
	
	/**
	 * Returns the List object stored by setLstScop, not a copy, so changes a caller makes to it
	 * are seen by every later reader. The result is null until a list is set.
	 */
	public List<Scop> getLstScop() {
		return lstScop;
	}

	/**
	 * Stores the given reference as is, including null. Because no copy is taken, later changes to
	 * the caller's list show through getLstScop.
	 */
	public void setLstScop(List<Scop> lstScop) {
		this.lstScop = lstScop;
	}

	public String getCodigoTipoDocumento_schemeURI() {
		return codigoTipoDocumento_schemeURI;
	}

	public void setCodigoTipoDocumento_schemeURI(String codigoTipoDocumento_schemeURI) {
		this.codigoTipoDocumento_schemeURI = codigoTipoDocumento_schemeURI;
	}

	public String getCodigoTipoDocumento_schemeAgencyName() {
		return codigoTipoDocumento_schemeAgencyName;
	}

	public void setCodigoTipoDocumento_schemeAgencyName(String codigoTipoDocumento_schemeAgencyName) {
		this.codigoTipoDocumento_schemeAgencyName = codigoTipoDocumento_schemeAgencyName;
	}

	public String getCodigoTipoDocumento_schemeName() {
		return codigoTipoDocumento_schemeName;
	}

	public void setCodigoTipoDocumento_schemeName(String codigoTipoDocumento_schemeName) {
		this.codigoTipoDocumento_schemeName = codigoTipoDocumento_schemeName;
	}

	public String getCodigoTipoDocumentoFilaSecundaria() {
		return codigoTipoDocumentoFilaSecundaria;
	}

	public void setCodigoTipoDocumentoFilaSecundaria(String codigoTipoDocumentoFilaSecundaria) {
		this.codigoTipoDocumentoFilaSecundaria = codigoTipoDocumentoFilaSecundaria;
	}

	public String getNumeroDocumentoFilaSecundaria() {
		return numeroDocumentoFilaSecundaria;
	}

	public void setNumeroDocumentoFilaSecundaria(String numeroDocumentoFilaSecundaria) {
		this.numeroDocumentoFilaSecundaria = numeroDocumentoFilaSecundaria;
	}

	public String getVehiculoPlacaFilaSecundaria() {
		return vehiculoPlacaFilaSecundaria;
	}

	public void setVehiculoPlacaFilaSecundaria(String vehiculoPlacaFilaSecundaria) {
		this.vehiculoPlacaFilaSecundaria = vehiculoPlacaFilaSecundaria;
	}

	public String getIdentificadorInterno() {
		return identificadorInterno;
	}

	public void setIdentificadorInterno(String identificadorInterno) {
		this.identificadorInterno = identificadorInterno;
	}

	public String getCodigoFormaPago() {
		return codigoFormaPago;
	}

	public void setCodigoFormaPago(String codigoFormaPago) {
		this.codigoFormaPago = codigoFormaPago;
	}

	public String getDiasVencimiento() {
		return diasVencimiento;
	}

	public void setDiasVencimiento(String diasVencimiento) {
		this.diasVencimiento = diasVencimiento;
	}

	public String getMonedaFormaPago() {
		return monedaFormaPago;
	}

	public void setMonedaFormaPago(String monedaFormaPago) {
		this.monedaFormaPago = monedaFormaPago;
	}

	public String getNombreBanco() {
		return nombreBanco;
	}

	public void setNombreBanco(String nombreBanco) {
		this.nombreBanco = nombreBanco;
	}

	public String getMontoFormaPago() {
		return montoFormaPago;
	}

	public void setMontoFormaPago(String montoFormaPago) {
		this.montoFormaPago = montoFormaPago;
	}

	/**
	 * The three mapeo setters are declared before their getters, unlike the rest of the class.
	 * Declaration order has no effect, and each pair still reads and writes the same field.
	 */
	public void setMapeoSunatTransaction_listID(String mapeoSunatTransaction_listID) {
		this.mapeoSunatTransaction_listID = mapeoSunatTransaction_listID;
	}

	public void setMapeoSunatTransaction_name(String mapeoSunatTransaction_name) {
		this.mapeoSunatTransaction_name = mapeoSunatTransaction_name;
	}

	public void setMapeoSunatTransactionid_listSchemeURI(String mapeoSunatTransactionid_listSchemeURI) {
		this.mapeoSunatTransactionid_listSchemeURI = mapeoSunatTransactionid_listSchemeURI;
	}

	public String getMapeoSunatTransaction_listID() {
		return mapeoSunatTransaction_listID;
	}

	public String getMapeoSunatTransaction_name() {
		return mapeoSunatTransaction_name;
	}

	public String getMapeoSunatTransactionid_listSchemeURI() {
		return mapeoSunatTransactionid_listSchemeURI;
	}

	public void setListName(String listName) {
		this.listName = listName;
	}

	/**
	 * The parameter is called addressTypeCode, but the value goes into codEstablecimientoSunat,
	 * the field that getCodEstablecimientoSunat returns.
	 */
	public void setCodEstablecimientoSunat(String addressTypeCode) {
		this.codEstablecimientoSunat = addressTypeCode;
	}

	public void setListAgencyName(String listAgencyName) {
		this.listAgencyName = listAgencyName;
	}

	public String getCodEstablecimientoSunat() {
		return codEstablecimientoSunat;
	}

	public String getListAgencyName() {
		return listAgencyName;
	}

	public String getListName() {
		return listName;
	}

	public String getDescripcionSUNATEmbeded() {
		return descripcionSUNATEmbeded;
	}

	public void setDescripcionSUNATEmbeded(String descripcionSUNATEmbeded) {
		this.descripcionSUNATEmbeded = descripcionSUNATEmbeded;
	}

	public String getPesoSUNATEmbeded() {
		return pesoSUNATEmbeded;
	}

	public void setPesoSUNATEmbeded(String pesoSUNATEmbeded) {
		this.pesoSUNATEmbeded = pesoSUNATEmbeded;
	}

	public String getUnidadSUNATEmbeded() {
		return unidadSUNATEmbeded;
	}

	public void setUnidadSUNATEmbeded(String unidadSUNATEmbeded) {
		this.unidadSUNATEmbeded = unidadSUNATEmbeded;
	}

	public String getIdContactReceptor() {
		return idContactReceptor;
	}

	public void setIdContactReceptor(String idContactReceptor) {
		this.idContactReceptor = idContactReceptor;
	}

	public String getNameContactReceptor() {
		return nameContactReceptor;
	}

	public void setNameContactReceptor(String nameContactReceptor) {
		this.nameContactReceptor = nameContactReceptor;
	}

	public String getTelephoneContactReceptor() {
		return telephoneContactReceptor;
	}

	public void setTelephoneContactReceptor(String telephoneContactReceptor) {
		this.telephoneContactReceptor = telephoneContactReceptor;
	}

	public String getTelefaxContactReceptor() {
		return telefaxContactReceptor;
	}

	public void setTelefaxContactReceptor(String telefaxContactReceptor) {
		this.telefaxContactReceptor = telefaxContactReceptor;
	}

	public String getNoteContactReceptor() {
		return noteContactReceptor;
	}

	public void setNoteContactReceptor(String noteContactReceptor) {
		this.noteContactReceptor = noteContactReceptor;
	}

	public String getStartingDate() {
		return startingDate;
	}

	public void setStartingDate(String startingDate) {
		this.startingDate = startingDate;
	}

	public String getArrivalDate() {
		return arrivalDate;
	}

	public void setArrivalDate(String arrivalDate) {
		this.arrivalDate = arrivalDate;
	}

	public String getShipLength() {
		return shipLength;
	}

	public void setShipLength(String shipLength) {
		this.shipLength = shipLength;
	}

	public String getStartBoardingShip() {
		return startBoardingShip;
	}

	public void setStartBoardingShip(String startBoardingShip) {
		this.startBoardingShip = startBoardingShip;
	}

	public String getEndLandingShip() {
		return endLandingShip;
	}

	public void setEndLandingShip(String endLandingShip) {
		this.endLandingShip = endLandingShip;
	}

	public String getTrb() {
		return trb;
	}

	public void setTrb(String trb) {
		this.trb = trb;
	}

	public String getEstimatedTimeArrival() {
		return estimatedTimeArrival;
	}

	public void setEstimatedTimeArrival(String estimatedTimeArrival) {
		this.estimatedTimeArrival = estimatedTimeArrival;
	}

	public String getTravel() {
		return travel;
	}

	public void setTravel(String travel) {
		this.travel = travel;
	}

	public String getBooking() {
		return booking;
	}

	public void setBooking(String booking) {
		this.booking = booking;
	}

	public String getConsignee() {
		return consignee;
	}

	public void setConsignee(String consignee) {
		this.consignee = consignee;
	}

	public String getDateCE() {
		return dateCE;
	}

	public void setDateCE(String dateCE) {
		this.dateCE = dateCE;
	}

	public String getAirLine() {
		return airLine;
	}

	public void setAirLine(String airLine) {
		this.airLine = airLine;
	}

	public String getLot() {
		return lot;
	}

	public void setLot(String lot) {
		this.lot = lot;
	}

	public String getGuideCode() {
		return guideCode;
	}

	public void setGuideCode(String guideCode) {
		this.guideCode = guideCode;
	}

	public String getPolicy() {
		return policy;
	}

	public void setPolicy(String policy) {
		this.policy = policy;
	}

	public String getSunad() {
		return sunad;
	}

	public void setSunad(String sunad) {
		this.sunad = sunad;
	}

	public String getManifest() {
		return manifest;
	}

	public void setManifest(String manifest) {
		this.manifest = manifest;
	}

	public String getDayCE() {
		return dayCE;
	}

	public void setDayCE(String dayCE) {
		this.dayCE = dayCE;
	}

	public String getTypeFreight() {
		return typeFreight;
	}

	public void setTypeFreight(String typeFreight) {
		this.typeFreight = typeFreight;
	}

	public String getConfirmationNumber() {
		return ConfirmationNumber;
	}

	/**
	 * The assignment needs no this. because the parameter confirmationNumber differs in case from
	 * the field ConfirmationNumber and so does not shadow it. A parameter with the field's exact
	 * name would make this line write to the parameter instead.
	 */
	public void setConfirmationNumber(String confirmationNumber) {
		ConfirmationNumber = confirmationNumber;
	}

	public String getAduana() {
		return aduana;
	}

	public void setAduana(String aduana) {
		this.aduana = aduana;
	}

	public String getQuantity() {
		return quantity;
	}

	public void setQuantity(String quantity) {
		this.quantity = quantity;
	}

	public String getCoil() {
		return coil;
	}

	public void setCoil(String coil) {
		this.coil = coil;
	}

	public String getPallets() {
		return pallets;
	}

	public void setPallets(String pallets) {
		this.pallets = pallets;
	}

	/**
	 * Returns the stored Peso reference itself, or null until setNetWt is called; grossWt is read
	 * separately through getGrossWt.
	 */
	public Peso getNetWt() {
		return netWt;
	}

	public void setNetWt(Peso netWt) {
		this.netWt = netWt;
	}

	public Peso getGrossWt() {
		return grossWt;
	}

	public void setGrossWt(Peso grossWt) {
		this.grossWt = grossWt;
	}

	/**
	 * id is the plain id field. It is unrelated to idEmpresaReceptora, idDeliveryAddress,
	 * idPartyIdentification and idContactReceptor, each of which has its own accessors.
	 */
	public String getId() {
		return id;
	}

	public void setId(String id) {
		this.id = id;
	}

	public String getStreetName() {
		return streetName;
	}

	public void setStreetName(String streetName) {
		this.streetName = streetName;
	}

	public String getCitySubdivisionName() {
		return citySubdivisionName;
	}

	public void setCitySubdivisionName(String citySubdivisionName) {
		this.citySubdivisionName = citySubdivisionName;
	}

	public String getCityName() {
		return cityName;
	}

	public void setCityName(String cityName) {
		this.cityName = cityName;
	}

	public String getCountrySubentity() {
		return countrySubentity;
	}

	public void setCountrySubentity(String countrySubentity) {
		this.countrySubentity = countrySubentity;
	}

	public String getDistrict() {
		return district;
	}

	public void setDistrict(String district) {
		this.district = district;
	}

	public String getIdentificationCode() {
		return identificationCode;
	}

	public void setIdentificationCode(String identificationCode) {
		this.identificationCode = identificationCode;
	}

	public String getRegistrationName() {
		return registrationName;
	}

	public void setRegistrationName(String registrationName) {
		this.registrationName = registrationName;
	}

	public String getAdditionalAccountID() {
		return additionalAccountID;
	}

	public void setAdditionalAccountID(String additionalAccountID) {
		this.additionalAccountID = additionalAccountID;
	}

	public String getCustomerAssignedAccountID() {
		return CustomerAssignedAccountID;
	}

	/**
	 * As in setConfirmationNumber, the lowercase parameter does not shadow the capitalised field,
	 * so the unqualified assignment reaches CustomerAssignedAccountID.
	 */
	public void setCustomerAssignedAccountID(String customerAssignedAccountID) {
		CustomerAssignedAccountID = customerAssignedAccountID;
	}

	public String getIdPartyIdentification() {
		return idPartyIdentification;
	}

	public void setIdPartyIdentification(String idPartyIdentification) {
		this.idPartyIdentification = idPartyIdentification;
	}

	public String getBrandName() {
		return brandName;
	}

	public void setBrandName(String brandName) {
		this.brandName = brandName;
	}

	public String getTransportAuthorizationCode() {
		return transportAuthorizationCode;
	}

	public void setTransportAuthorizationCode(String transportAuthorizationCode) {
		this.transportAuthorizationCode = transportAuthorizationCode;
	}

	public String getLicensePlateID() {
		return licensePlateID;
	}

	public void setLicensePlateID(String licensePlateID) {
		this.licensePlateID = licensePlateID;
	}

	public String getIdDeliveryAddress() {
		return idDeliveryAddress;
	}

	public void setIdDeliveryAddress(String idDeliveryAddress) {
		this.idDeliveryAddress = idDeliveryAddress;
	}

	public String getStreetNameDeliveryAddress() {
		return streetNameDeliveryAddress;
	}

	public void setStreetNameDeliveryAddress(String streetNameDeliveryAddress) {
		this.streetNameDeliveryAddress = streetNameDeliveryAddress;
	}

	public String getCitySubdivisionNameDeliveryAddress() {
		return citySubdivisionNameDeliveryAddress;
	}

	public void setCitySubdivisionNameDeliveryAddress(String citySubdivisionNameDeliveryAddress) {
		this.citySubdivisionNameDeliveryAddress = citySubdivisionNameDeliveryAddress;
	}

	public String getCityNameDeliveryAddress() {
		return cityNameDeliveryAddress;
	}

	public void setCityNameDeliveryAddress(String cityNameDeliveryAddress) {
		this.cityNameDeliveryAddress = cityNameDeliveryAddress;
	}

	public String getCountrySubentityDeliveryAddress() {
		return countrySubentityDeliveryAddress;
	}

	public void setCountrySubentityDeliveryAddress(String countrySubentityDeliveryAddress) {
		this.countrySubentityDeliveryAddress = countrySubentityDeliveryAddress;
	}

	public String getDistrictDeliveryAddress() {
		return districtDeliveryAddress;
	}

	public void setDistrictDeliveryAddress(String districtDeliveryAddress) {
		this.districtDeliveryAddress = districtDeliveryAddress;
	}

	public String getCountryDeliveryAddress() {
		return countryDeliveryAddress;
	}

	public void setCountryDeliveryAddress(String countryDeliveryAddress) {
		this.countryDeliveryAddress = countryDeliveryAddress;
	}

	public String getDescripcionTipoComprobante() {
		return descripcionTipoComprobante;
	}

	public void setDescripcionTipoComprobante(String descripcionTipoComprobante) {
		this.descripcionTipoComprobante = descripcionTipoComprobante;
	}

	public String getSerieNumeroComprobante() {
		return serieNumeroComprobante;
	}

	public void setSerieNumeroComprobante(String serieNumeroComprobante) {
		this.serieNumeroComprobante = serieNumeroComprobante;
	}

	public String getRucEmpresaEmisora() {
		return rucEmpresaEmisora;
	}

	/**
	 * Stores the value as given. No length, digit or format check happens, so a value with spaces
	 * or letters is accepted and returned unchanged.
	 */
	public void setRucEmpresaEmisora(String rucEmpresaEmisora) {
		this.rucEmpresaEmisora = rucEmpresaEmisora;
	}

	public String getRazonSocialEmpresaEmisora() {
		return razonSocialEmpresaEmisora;
	}

	public void setRazonSocialEmpresaEmisora(String razonSocialEmpresaEmisora) {
		this.razonSocialEmpresaEmisora = razonSocialEmpresaEmisora;
	}

	public String getNombreComercialEmpresaEmisora() {
		return nombreComercialEmpresaEmisora;
	}

	public void setNombreComercialEmpresaEmisora(
			String nombreComercialEmpresaEmisora) {
		this.nombreComercialEmpresaEmisora = nombreComercialEmpresaEmisora;
	}

	public String getDireccionEmpresaEmisora() {
		return direccionEmpresaEmisora;
	}

	public void setDireccionEmpresaEmisora(String direccionEmpresaEmisora) {
		this.direccionEmpresaEmisora = direccionEmpresaEmisora;
	}

	public String getUrbanizacionEmpresaEmisora() {
		return urbanizacionEmpresaEmisora;
	}

	public void setUrbanizacionEmpresaEmisora(String urbanizacionEmpresaEmisora) {
		this.urbanizacionEmpresaEmisora = urbanizacionEmpresaEmisora;
	}

	public String getDepartamentoEmpresaEmisora() {
		return departamentoEmpresaEmisora;
	}

	public void setDepartamentoEmpresaEmisora(String departamentoEmpresaEmisora) {
		this.departamentoEmpresaEmisora = departamentoEmpresaEmisora;
	}

	public String getProvinciaEmpresaEmisora() {
		return provinciaEmpresaEmisora;
	}

	public void setProvinciaEmpresaEmisora(String provinciaEmpresaEmisora) {
		this.provinciaEmpresaEmisora = provinciaEmpresaEmisora;
	}

	public String getDistritoEmpresaEmisora() {
		return distritoEmpresaEmisora;
	}

	public void setDistritoEmpresaEmisora(String distritoEmpresaEmisora) {
		this.distritoEmpresaEmisora = distritoEmpresaEmisora;
	}

	public String getFechaEmisionComprobante() {
		return fechaEmisionComprobante;
	}

	public void setFechaEmisionComprobante(String fechaEmisionComprobante) {
		this.fechaEmisionComprobante = fechaEmisionComprobante;
	}

	public String getRazonSocialEmpresaReceptora() {
		return razonSocialEmpresaReceptora;
	}

	public void setRazonSocialEmpresaReceptora(String razonSocialEmpresaReceptora) {
		this.razonSocialEmpresaReceptora = razonSocialEmpresaReceptora;
	}

	public String getTipoDocumentoEmpresaReceptora() {
		return tipoDocumentoEmpresaReceptora;
	}

	public void setTipoDocumentoEmpresaReceptora(
			String tipoDocumentoEmpresaReceptora) {
		this.tipoDocumentoEmpresaReceptora = tipoDocumentoEmpresaReceptora;
	}

	public String getNumeroDocumentoEmpresaReceptora() {
		return numeroDocumentoEmpresaReceptora;
	}

	public void setNumeroDocumentoEmpresaReceptora(
			String numeroDocumentoEmpresaReceptora) {
		this.numeroDocumentoEmpresaReceptora = numeroDocumentoEmpresaReceptora;
	}

	public String getMonedaComprobante() {
		return monedaComprobante;
	}

	public void setMonedaComprobante(String monedaComprobante) {
		this.monedaComprobante = monedaComprobante;
	}

	/**
	 * Under JavaBeans naming, isVisibleGuia() with setVisibleGuia(boolean) describes a boolean
	 * property called visibleGuia, not isVisibleGuia. Code that looks the property up by name has
	 * to use visibleGuia. The method and the field share the name isVisibleGuia, which Java allows
	 * because fields and methods live in separate namespaces.
	 */
	public boolean isVisibleGuia() {
		return isVisibleGuia;
	}

	public void setVisibleGuia(boolean isVisibleGuia) {
		this.isVisibleGuia = isVisibleGuia;
	}

	/**
	 * Returns the stored list itself, or null when none was set. An empty list and null are
	 * distinct results, and the isVisibleGuia flag is not consulted.
	 */
	public List<Guia> getLstGuia() {
		return lstGuia;
	}

	/**
	 * Keeps the caller's list object. Passing null clears lstGuia without touching lstGuiaGrilla
	 * or isVisibleGuia.
	 */
	public void setLstGuia(List<Guia> lstGuia) {
		this.lstGuia = lstGuia;
	}

	public String getPaisEmpresaEmisora() {
		return paisEmpresaEmisora;
	}

	public void setPaisEmpresaEmisora(String paisEmpresaEmisora) {
		this.paisEmpresaEmisora = paisEmpresaEmisora;
	}

	public String getNumeroTelefonoEmpresaEmisora() {
		return numeroTelefonoEmpresaEmisora;
	}

	public void setNumeroTelefonoEmpresaEmisora(String numeroTelefonoEmpresaEmisora) {
		this.numeroTelefonoEmpresaEmisora = numeroTelefonoEmpresaEmisora;
	}

	public String getDireccionEmpresaReceptora() {
		return direccionEmpresaReceptora;
	}

	public void setDireccionEmpresaReceptora(String direccionEmpresaReceptora) {
		this.direccionEmpresaReceptora = direccionEmpresaReceptora;
	}

	public String getUrbanizacionEmpresaReceptora() {
		return urbanizacionEmpresaReceptora;
	}

	public void setUrbanizacionEmpresaReceptora(String urbanizacionEmpresaReceptora) {
		this.urbanizacionEmpresaReceptora = urbanizacionEmpresaReceptora;
	}

	public String getDepartamentoEmpresaReceptora() {
		return departamentoEmpresaReceptora;
	}

	public void setDepartamentoEmpresaReceptora(String departamentoEmpresaReceptora) {
		this.departamentoEmpresaReceptora = departamentoEmpresaReceptora;
	}

	public String getProvinciaEmpresaReceptora() {
		return provinciaEmpresaReceptora;
	}

	public void setProvinciaEmpresaReceptora(String provinciaEmpresaReceptora) {
		this.provinciaEmpresaReceptora = provinciaEmpresaReceptora;
	}

	public String getDistritoEmpresaReceptora() {
		return distritoEmpresaReceptora;
	}

	public void setDistritoEmpresaReceptora(String distritoEmpresaReceptora) {
		this.distritoEmpresaReceptora = distritoEmpresaReceptora;
	}

	public String getPaisEmpresaReceptora() {
		return paisEmpresaReceptora;
	}

	public void setPaisEmpresaReceptora(String paisEmpresaReceptora) {
		this.paisEmpresaReceptora = paisEmpresaReceptora;
	}

	public String getNumeroOrdenComprobante() {
		return numeroOrdenComprobante;
	}

	public void setNumeroOrdenComprobante(String numeroOrdenComprobante) {
		this.numeroOrdenComprobante = numeroOrdenComprobante;
	}

	public String getNumeroOrdenDocRefAdi() {
		return numeroOrdenDocRefAdi;
	}

	public void setNumeroOrdenDocRefAdi(String numeroOrdenDocRefAdi) {
		this.numeroOrdenDocRefAdi = numeroOrdenDocRefAdi;
	}

	public String getNumeroBLComprobante() {
		return numeroBLComprobante;
	}

	public void setNumeroBLComprobante(String numeroBLComprobante) {
		this.numeroBLComprobante = numeroBLComprobante;
	}

	public String getPaisOrigen() {
		return paisOrigen;
	}

	public void setPaisOrigen(String paisOrigen) {
		this.paisOrigen = paisOrigen;
	}

	public String getPaisDestino() {
		return paisDestino;
	}

	public void setPaisDestino(String paisDestino) {
		this.paisDestino = paisDestino;
	}

	public String getFechaExportacion() {
		return fechaExportacion;
	}

	public void setFechaExportacion(String fechaExportacion) {
		this.fechaExportacion = fechaExportacion;
	}

	public String getTerminoPago() {
		return terminoPago;
	}

	public void setTerminoPago(String terminoPago) {
		this.terminoPago = terminoPago;
	}

	public String getDireccionNotificador() {
		return direccionNotificador;
	}

	public void setDireccionNotificador(String direccionNotificador) {
		this.direccionNotificador = direccionNotificador;
	}

	public String getUrbanizacionNotificador() {
		return urbanizacionNotificador;
	}

	public void setUrbanizacionNotificador(String urbanizacionNotificador) {
		this.urbanizacionNotificador = urbanizacionNotificador;
	}

	public String getDepartamentoNotificador() {
		return departamentoNotificador;
	}

	public void setDepartamentoNotificador(String departamentoNotificador) {
		this.departamentoNotificador = departamentoNotificador;
	}

	public String getProvinciaNotificador() {
		return provinciaNotificador;
	}

	public void setProvinciaNotificador(String provinciaNotificador) {
		this.provinciaNotificador = provinciaNotificador;
	}

	public String getDistritoNotificador() {
		return distritoNotificador;
	}

	public void setDistritoNotificador(String distritoNotificador) {
		this.distritoNotificador = distritoNotificador;
	}

	public String getPaisNotificador() {
		return paisNotificador;
	}

	public void setPaisNotificador(String paisNotificador) {
		this.paisNotificador = paisNotificador;
	}

	public String getBanco() {
		return banco;
	}

	public void setBanco(String banco) {
		this.banco = banco;
	}

	public String getReferenciaExportacion() {
		return referenciaExportacion;
	}

	public void setReferenciaExportacion(String referenciaExportacion) {
		this.referenciaExportacion = referenciaExportacion;
	}

	public String getTransportadorExportador() {
		return transportadorExportador;
	}

	public void setTransportadorExportador(String transportadorExportador) {
		this.transportadorExportador = transportadorExportador;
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
	
	public String getPuertoEmbarqueId() {
		return puertoEmbarqueId;
	}

	public void setPuertoEmbarqueId(String puertoEmbarqueId) {
		this.puertoEmbarqueId = puertoEmbarqueId;
	}

	public String getPuertoDesembarqueId() {
		return puertoDesembarqueId;
	}

	public void setPuertoDesembarqueId(String puertoDesembarqueId) {
		this.puertoDesembarqueId = puertoDesembarqueId;
	}

	public String getCodigoMoneda() {
		return codigoMoneda;
	}

	public void setCodigoMoneda(String codigoMoneda) {
		this.codigoMoneda = codigoMoneda;
	}

	public String getMarca() {
		return marca;
	}

	public void setMarca(String marca) {
		this.marca = marca;
	}

	public String getTotalFlete() {
		return totalFlete;
	}

	public void setTotalFlete(String totalFlete) {
		this.totalFlete = totalFlete;
	}

	/**
	 * The bean property takes its name from this accessor, totoalSeguro as spelled. Renaming only
	 * the field would not change the name that getter-based readers use, but renaming the accessor
	 * would.
	 */
	public String getTotoalSeguro() {
		return totoalSeguro;
	}

	public void setTotoalSeguro(String totoalSeguro) {
		this.totoalSeguro = totoalSeguro;
	}

	public String getTotalDespacho() {
		return totalDespacho;
	}

	public void setTotalDespacho(String totalDespacho) {
		this.totalDespacho = totalDespacho;
	}

	public String getTotalDestino() {
		return totalDestino;
	}

	public void setTotalDestino(String totalDestino) {
		this.totalDestino = totalDestino;
	}

	/**
	 * Returns the stored text. No total is recomputed from totalFlete, totoalSeguro, totalDespacho
	 * or totalDestino when this is called.
	 */
	public String getMontoTotal() {
		return montoTotal;
	}

	public void setMontoTotal(String montoTotal) {
		this.montoTotal = montoTotal;
	}

	public String getAgenteEnvio() {
		return agenteEnvio;
	}

	public void setAgenteEnvio(String agenteEnvio) {
		this.agenteEnvio = agenteEnvio;
	}
	

	public String getRazonSocialNotificador() {
		return razonSocialNotificador;
	}

	public void setRazonSocialNotificador(String razonSocialNotificador) {
		this.razonSocialNotificador = razonSocialNotificador;
	}

	public String getFechaEmisionExportacion() {
		return fechaEmisionExportacion;
	}

	public void setFechaEmisionExportacion(String fechaEmisionExportacion) {
		this.fechaEmisionExportacion = fechaEmisionExportacion;
	}
	
	public String getNumeroTelefonoEmpresaReceptora() {
		return numeroTelefonoEmpresaReceptora;
	}

	public void setNumeroTelefonoEmpresaReceptora(String numeroTelefonoEmpresaReceptora) {
		this.numeroTelefonoEmpresaReceptora = numeroTelefonoEmpresaReceptora;
	}

	public String getNumeroTelefonoNotificador() {
		return numeroTelefonoNotificador;
	}

	public void setNumeroTelefonoNotificador(String numeroTelefonoNotificador) {
		this.numeroTelefonoNotificador = numeroTelefonoNotificador;
	}

	public String getRazonSocialAgenteEnvio() {
		return razonSocialAgenteEnvio;
	}

	public void setRazonSocialAgenteEnvio(String razonSocialAgenteEnvio) {
		this.razonSocialAgenteEnvio = razonSocialAgenteEnvio;
	}

	public String getDireccionAgenteEnvio() {
		return direccionAgenteEnvio;
	}

	public void setDireccionAgenteEnvio(String direccionAgenteEnvio) {
		this.direccionAgenteEnvio = direccionAgenteEnvio;
	}

	public String getUrbanizacionAgenteEnvio() {
		return urbanizacionAgenteEnvio;
	}

	public void setUrbanizacionAgenteEnvio(String urbanizacionAgenteEnvio) {
		this.urbanizacionAgenteEnvio = urbanizacionAgenteEnvio;
	}

	public String getDepartamentoAgenteEnvio() {
		return departamentoAgenteEnvio;
	}

	public void setDepartamentoAgenteEnvio(String departamentoAgenteEnvio) {
		this.departamentoAgenteEnvio = departamentoAgenteEnvio;
	}

	public String getProvinciaAgenteEnvio() {
		return provinciaAgenteEnvio;
	}

	public void setProvinciaAgenteEnvio(String provinciaAgenteEnvio) {
		this.provinciaAgenteEnvio = provinciaAgenteEnvio;
	}

	public String getDistritoAgenteEnvio() {
		return distritoAgenteEnvio;
	}

	public void setDistritoAgenteEnvio(String distritoAgenteEnvio) {
		this.distritoAgenteEnvio = distritoAgenteEnvio;
	}

	public String getPaisAgenteEnvio() {
		return paisAgenteEnvio;
	}

	public void setPaisAgenteEnvio(String paisAgenteEnvio) {
		this.paisAgenteEnvio = paisAgenteEnvio;
	}

	public String getNumeroTelefonoAgenteEnvio() {
		return numeroTelefonoAgenteEnvio;
	}

	public void setNumeroTelefonoAgenteEnvio(String numeroTelefonoAgenteEnvio) {
		this.numeroTelefonoAgenteEnvio = numeroTelefonoAgenteEnvio;
	}

	public String getFechaVencimiento() {
		return fechaVencimiento;
	}

	public void setFechaVencimiento(String fechaVencimiento) {
		this.fechaVencimiento = fechaVencimiento;
	}

	public Integer getTipoMostrarVencimiento() {
		return tipoMostrarVencimiento;
	}

	/**
	 * Accepts null, which restores the unset state. Any Integer value is stored with no range
	 * check.
	 */
	public void setTipoMostrarVencimiento(Integer tipoMostrarVencimiento) {
		this.tipoMostrarVencimiento = tipoMostrarVencimiento;
	}

	public String getRazonSocialConsignatario() {
		return razonSocialConsignatario;
	}

	public void setRazonSocialConsignatario(String razonSocialConsignatario) {
		this.razonSocialConsignatario = razonSocialConsignatario;
	}

	public String getDireccionConsignatario() {
		return direccionConsignatario;
	}

	public void setDireccionConsignatario(String direccionConsignatario) {
		this.direccionConsignatario = direccionConsignatario;
	}

	public String getUrbanizacionConsignatario() {
		return urbanizacionConsignatario;
	}

	public void setUrbanizacionConsignatario(String urbanizacionConsignatario) {
		this.urbanizacionConsignatario = urbanizacionConsignatario;
	}

	public String getDepartamentoConsignatario() {
		return departamentoConsignatario;
	}

	public void setDepartamentoConsignatario(String departamentoConsignatario) {
		this.departamentoConsignatario = departamentoConsignatario;
	}

	public String getProvinciaConsignatario() {
		return provinciaConsignatario;
	}

	public void setProvinciaConsignatario(String provinciaConsignatario) {
		this.provinciaConsignatario = provinciaConsignatario;
	}

	public String getDistritoConsignatario() {
		return distritoConsignatario;
	}

	public void setDistritoConsignatario(String distritoConsignatario) {
		this.distritoConsignatario = distritoConsignatario;
	}

	public String getPaisConsignatario() {
		return paisConsignatario;
	}

	public void setPaisConsignatario(String paisConsignatario) {
		this.paisConsignatario = paisConsignatario;
	}

	public String getNumeroTelefonoConsignatario() {
		return numeroTelefonoConsignatario;
	}

	public void setNumeroTelefonoConsignatario(String numeroTelefonoConsignatario) {
		this.numeroTelefonoConsignatario = numeroTelefonoConsignatario;
	}

	public String getRazonSocialRemitente() {
		return razonSocialRemitente;
	}

	public void setRazonSocialRemitente(String razonSocialRemitente) {
		this.razonSocialRemitente = razonSocialRemitente;
	}

	public String getDireccionRemitente() {
		return direccionRemitente;
	}

	public void setDireccionRemitente(String direccionRemitente) {
		this.direccionRemitente = direccionRemitente;
	}

	public String getUrbanizacionRemitente() {
		return urbanizacionRemitente;
	}

	public void setUrbanizacionRemitente(String urbanizacionRemitente) {
		this.urbanizacionRemitente = urbanizacionRemitente;
	}

	public String getDepartamentoRemitente() {
		return departamentoRemitente;
	}

	public void setDepartamentoRemitente(String departamentoRemitente) {
		this.departamentoRemitente = departamentoRemitente;
	}

	public String getProvinciaRemitente() {
		return provinciaRemitente;
	}

	public void setProvinciaRemitente(String provinciaRemitente) {
		this.provinciaRemitente = provinciaRemitente;
	}

	public String getDistritoRemitente() {
		return distritoRemitente;
	}

	public void setDistritoRemitente(String distritoRemitente) {
		this.distritoRemitente = distritoRemitente;
	}

	public String getPaisRemitente() {
		return paisRemitente;
	}

	public void setPaisRemitente(String paisRemitente) {
		this.paisRemitente = paisRemitente;
	}

	public String getNumeroTelefonoRemitente() {
		return numeroTelefonoRemitente;
	}

	public void setNumeroTelefonoRemitente(String numeroTelefonoRemitente) {
		this.numeroTelefonoRemitente = numeroTelefonoRemitente;
	}

	public String getCodigoConsignatario() {
		return codigoConsignatario;
	}

	public void setCodigoConsignatario(String codigoConsignatario) {
		this.codigoConsignatario = codigoConsignatario;
	}

	public String getNombreConsignatario() {
		return nombreConsignatario;
	}

	public void setNombreConsignatario(String nombreConsignatario) {
		this.nombreConsignatario = nombreConsignatario;
	}

	public String getZonaEmpresaReceptora() {
		return zonaEmpresaReceptora;
	}

	public void setZonaEmpresaReceptora(String zonaEmpresaReceptora) {
		this.zonaEmpresaReceptora = zonaEmpresaReceptora;
	}

	public String getRutaEmpresaReceptora() {
		return rutaEmpresaReceptora;
	}

	public void setRutaEmpresaReceptora(String rutaEmpresaReceptora) {
		this.rutaEmpresaReceptora = rutaEmpresaReceptora;
	}

	public String getSegmentoEmpresaReceptora() {
		return segmentoEmpresaReceptora;
	}

	public void setSegmentoEmpresaReceptora(String segmentoEmpresaReceptora) {
		this.segmentoEmpresaReceptora = segmentoEmpresaReceptora;
	}

	public String getUbicacionEmpresaReceptora() {
		return ubicacionEmpresaReceptora;
	}

	public void setUbicacionEmpresaReceptora(String ubicacionEmpresaReceptora) {
		this.ubicacionEmpresaReceptora = ubicacionEmpresaReceptora;
	}

	public String getCodigoVendedor() {
		return codigoVendedor;
	}

	public void setCodigoVendedor(String codigoVendedor) {
		this.codigoVendedor = codigoVendedor;
	}

	public String getNombreVendendor() {
		return nombreVendendor;
	}

	public void setNombreVendendor(String nombreVendendor) {
		this.nombreVendendor = nombreVendendor;
	}

	public String getIndicadorCreditoContado() {
		return indicadorCreditoContado;
	}

	public void setIndicadorCreditoContado(String indicadorCreditoContado) {
		this.indicadorCreditoContado = indicadorCreditoContado;
	}

	public String getDireccionSucursal() {
		return direccionSucursal;
	}

	public void setDireccionSucursal(String direccionSucursal) {
		this.direccionSucursal = direccionSucursal;
	}

	public String getDistritoSucursal() {
		return distritoSucursal;
	}

	public void setDistritoSucursal(String distritoSucursal) {
		this.distritoSucursal = distritoSucursal;
	}

	public String getProvinciaSucursal() {
		return provinciaSucursal;
	}

	public void setProvinciaSucursal(String provinciaSucursal) {
		this.provinciaSucursal = provinciaSucursal;
	}

	public String getDepartamentoSucursal() {
		return departamentoSucursal;
	}

	public void setDepartamentoSucursal(String departamentoSucursal) {
		this.departamentoSucursal = departamentoSucursal;
	}

	public String getTelefonoSucursal() {
		return telefonoSucursal;
	}

	public void setTelefonoSucursal(String telefonoSucursal) {
		this.telefonoSucursal = telefonoSucursal;
	}

	public String getAlias() {
		return alias;
	}

	public void setAlias(String alias) {
		this.alias = alias;
	}

	public String getMonedaComprobanteSimbolo() {
		return monedaComprobanteSimbolo;
	}

	public void setMonedaComprobanteSimbolo(String monedaComprobanteSimbolo) {
		this.monedaComprobanteSimbolo = monedaComprobanteSimbolo;
	}

	public String getCondicionPago() {
		return condicionPago;
	}

	public void setCondicionPago(String condicionPago) {
		this.condicionPago = condicionPago;
	}
	
	public String getEmbarque() {
		return embarque;
	}

	public void setEmbarque(String embarque) {
		this.embarque = embarque;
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

	public String getBancoIntermediador() {
		return bancoIntermediador;
	}

	public void setBancoIntermediador(String bancoIntermediador) {
		this.bancoIntermediador = bancoIntermediador;
	}

	public String getTerminoVenta() {
		return terminoVenta;
	}

	public void setTerminoVenta(String terminoVenta) {
		this.terminoVenta = terminoVenta;
	}

	public String getOperador() {
		return operador;
	}

	public void setOperador(String operador) {
		this.operador = operador;
	}

	public String getOrden() {
		return orden;
	}

	public void setOrden(String orden) {
		this.orden = orden;
	}
	
	public String getCodigoCliente() {
		return codigoCliente;
	}

	public void setCodigoCliente(String codigoCliente) {
		this.codigoCliente = codigoCliente;
	}
	
	public String getTipoDocumentoRefAdicional() {
		return tipoDocumentoRefAdicional;
	}

	public void setTipoDocumentoRefAdicional(String tipoDocumentoRefAdicional) {
		this.tipoDocumentoRefAdicional = tipoDocumentoRefAdicional;
	}
	
	public String getDescripcionTipoDocumentoRefAdicional() {
		return descripcionTipoDocumentoRefAdicional;
	}

	public void setDescripcionTipoDocumentoRefAdicional(
			String descripcionTipoDocumentoRefAdicional) {
		this.descripcionTipoDocumentoRefAdicional = descripcionTipoDocumentoRefAdicional;
	}
	
	public String getTasaCambio() {
		return tasaCambio;
	}

	public void setTasaCambio(String tasaCambio) {
		this.tasaCambio = tasaCambio;
	}

	public String getTipoDocumento() {
		return tipoDocumento;
	}

	public void setTipoDocumento(String tipoDocumento) {
		this.tipoDocumento = tipoDocumento;
	}
	
	public String getFormaPago() {
		return formaPago;
	}

	public void setFormaPago(String formaPago) {
		this.formaPago = formaPago;
	}
	
	public String getRedondeoMonto() {
		return redondeoMonto;
	}

	public void setRedondeoMonto(String redondeoMonto) {
		this.redondeoMonto = redondeoMonto;
	}
	
	public String getRedondeoTotalPagar() {
		return redondeoTotalPagar;
	}

	public void setRedondeoTotalPagar(String redondeoTotalPagar) {
		this.redondeoTotalPagar = redondeoTotalPagar;
	}

	public String getPuertoCarga() {
		return puertoCarga;
	}

	public void setPuertoCarga(String puertoCarga) {
		this.puertoCarga = puertoCarga;
	}

	public String getPuertoDescarga() {
		return puertoDescarga;
	}

	public void setPuertoDescarga(String puertoDescarga) {
		this.puertoDescarga = puertoDescarga;
	}
	
	public String getIdSunatTransaction() {
		return idSunatTransaction;
	}

	public void setIdSunatTransaction(String idSunatTransaction) {
		this.idSunatTransaction = idSunatTransaction;
	}
	
	public String getIdEmpresaReceptora() {
		return idEmpresaReceptora;
	}

	public void setIdEmpresaReceptora(String idEmpresaReceptora) {
		this.idEmpresaReceptora = idEmpresaReceptora;
	}
	
	public String getNombreEmpresaReceptora() {
		return nombreEmpresaReceptora;
	}

	public void setNombreEmpresaReceptora(String nombreEmpresaReceptora) {
		this.nombreEmpresaReceptora = nombreEmpresaReceptora;
	}
	
	public String getTelefonoReceptora() {
		return telefonoReceptora;
	}

	public void setTelefonoReceptora(String telefonoReceptora) {
		this.telefonoReceptora = telefonoReceptora;
	}
	
	public String getTelefonoEmpresaEmisora() {
		return telefonoEmpresaEmisora;
	}

	public void setTelefonoEmpresaEmisora(String telefonoEmpresaEmisora) {
		this.telefonoEmpresaEmisora = telefonoEmpresaEmisora;
	}

	public String getNewCheque() {
		return newCheque;
	}

	public void setNewCheque(String newCheque) {
		this.newCheque = newCheque;
	}

	public String getNewBanco() {
		return newBanco;
	}

	public void setNewBanco(String newBanco) {
		this.newBanco = newBanco;
	}
	public String getMercaderiaAduanas() {
		return mercaderiaAduanas;
	}

	public void setMercaderiaAduanas(String mercaderiaAduanas) {
		this.mercaderiaAduanas = mercaderiaAduanas;
	}

	public String getCostoManejoCarga() {
		return costoManejoCarga;
	}

	public void setCostoManejoCarga(String costoManejoCarga) {
		this.costoManejoCarga = costoManejoCarga;
	}

	public String getTipoEmbarque() {
		return tipoEmbarque;
	}

	public void setTipoEmbarque(String tipoEmbarque) {
		this.tipoEmbarque = tipoEmbarque;
	}

	public String getCartaFianzaCondicion() {
		return cartaFianzaCondicion;
	}

	public void setCartaFianzaCondicion(String cartaFianzaCondicion) {
		this.cartaFianzaCondicion = cartaFianzaCondicion;
	}

	public String getFechaExportacionNew() {
		return fechaExportacionNew;
	}

	public void setFechaExportacionNew(String fechaExportacionNew) {
		this.fechaExportacionNew = fechaExportacionNew;
	}

	public String getIncotermAplicado() {
		return incotermAplicado;
	}

	public void setIncotermAplicado(String incotermAplicado) {
		this.incotermAplicado = incotermAplicado;
	}

	public String getSizeMercaderia() {
		return sizeMercaderia;
	}

	public void setSizeMercaderia(String sizeMercaderia) {
		this.sizeMercaderia = sizeMercaderia;
	}

	public String getCartaFianzaNumero() {
		return cartaFianzaNumero;
	}

	public void setCartaFianzaNumero(String cartaFianzaNumero) {
		this.cartaFianzaNumero = cartaFianzaNumero;
	}

	/**
	 * Returns text, not a count. It is not computed from quantity, bultos, pallets or the size of
	 * any list.
	 */
	public String getCantidadTotalProductos() {
		return cantidadTotalProductos;
	}

	public void setCantidadTotalProductos(String cantidadTotalProductos) {
		this.cantidadTotalProductos = cantidadTotalProductos;
	}

	public String getSizeMercaderiaUnidad() {
		return sizeMercaderiaUnidad;
	}

	public void setSizeMercaderiaUnidad(String sizeMercaderiaUnidad) {
		this.sizeMercaderiaUnidad = sizeMercaderiaUnidad;
	}

	public String getPackingList() {
		return packingList;
	}

	public void setPackingList(String packingList) {
		this.packingList = packingList;
	}

	public String getCorreoEmpresaReceptora() {
		return correoEmpresaReceptora;
	}

	public void setCorreoEmpresaReceptora(String correoEmpresaReceptora) {
		this.correoEmpresaReceptora = correoEmpresaReceptora;
	}

	public String getBasedIncoterm() {
		return basedIncoterm;
	}

	public void setBasedIncoterm(String basedIncoterm) {
		this.basedIncoterm = basedIncoterm;
	}

	public String getNroRegistroEspecial() {
		return nroRegistroEspecial;
	}

	public void setNroRegistroEspecial(String nroRegistroEspecial) {
		this.nroRegistroEspecial = nroRegistroEspecial;
	}

	
	public String getAgenciaAduana() {
		return agenciaAduana;
	}

	public void setAgenciaAduana(String agenciaAduana) {
		this.agenciaAduana = agenciaAduana;
	}

	public String getRepresentanteAgente() {
		return representanteAgente;
	}

	public void setRepresentanteAgente(String representanteAgente) {
		this.representanteAgente = representanteAgente;
	}

	public String getVolumenUnidad() {
		return volumenUnidad;
	}

	public void setVolumenUnidad(String volumenUnidad) {
		this.volumenUnidad = volumenUnidad;
	}

	public String getVolumen() {
		return volumen;
	}

	public void setVolumen(String volumen) {
		this.volumen = volumen;
	}
	
	public String getDescripcion() {
		return descripcion;
	}

	public void setDescripcion(String descripcion) {
		this.descripcion = descripcion;
	}

	public String getValor() {
		return valor;
	}

	public void setValor(String valor) {
		this.valor = valor;
	}

	public String getLine() {
		return line;
	}

	public void setLine(String line) {
		this.line = line;
	}

	public String getTrip() {
		return trip;
	}

	public void setTrip(String trip) {
		this.trip = trip;
	}

	/**
	 * Returns the String scop, not the lstScop list, which has its own getter, getLstScop.
	 */
	public String getScop() {
		return scop;
	}

	public void setScop(String scop) {
		this.scop = scop;
	}

	public String getOperation() {
		return operation;
	}

	public void setOperation(String operation) {
		this.operation = operation;
	}

	public String getNombreSucursal() {
		return nombreSucursal;
	}

	public void setNombreSucursal(String nombreSucursal) {
		this.nombreSucursal = nombreSucursal;
	}

	public String getAddressCarrier() {
		return addressCarrier;
	}

	public void setAddressCarrier(String addressCarrier) {
		this.addressCarrier = addressCarrier;
	}

	public String getBusiness() {
		return business;
	}

	public void setBusiness(String business) {
		this.business = business;
	}

	public String getPatient() {
		return patient;
	}

	public void setPatient(String patient) {
		this.patient = patient;
	}

	public String getHolder() {
		return holder;
	}

	public void setHolder(String holder) {
		this.holder = holder;
	}

	public String getGuarantee() {
		return guarantee;
	}

	public void setGuarantee(String guarantee) {
		this.guarantee = guarantee;
	}

	public String getPolicyHealth() {
		return policyHealth;
	}

	public void setPolicyHealth(String policyHealth) {
		this.policyHealth = policyHealth;
	}

	public String getOam() {
		return oam;
	}

	public void setOam(String oam) {
		this.oam = oam;
	}

	public String getCareOrder() {
		return careOrder;
	}

	public void setCareOrder(String careOrder) {
		this.careOrder = careOrder;
	}

	public String getValidity() {
		return validity;
	}

	public void setValidity(String validity) {
		this.validity = validity;
	}
	
	public String getUrlEmpresaEmisora() {
		return urlEmpresaEmisora;
	}

	/**
	 * The parameter URLEmpresaEmisora differs in case from the field urlEmpresaEmisora, and
	 * this.urlEmpresaEmisora receives it. The value is stored without any URL parsing.
	 */
	public void setUrlEmpresaEmisora(String URLEmpresaEmisora) {
		this.urlEmpresaEmisora = URLEmpresaEmisora;
	}
	
	public String getInsurance() {
		return insurance;
	}

	public void setInsurance(String insurance) {
		this.insurance = insurance;
	}

	public String getClinicHistory() {
		return clinicHistory;
	}

	public void setClinicHistory(String clinicHistory) {
		this.clinicHistory = clinicHistory;
	}

	public String getCoinsurance() {
		return coinsurance;
	}

	public void setCoinsurance(String coinsurance) {
		this.coinsurance = coinsurance;
	}

	public String getDoctor() {
		return doctor;
	}

	public void setDoctor(String doctor) {
		this.doctor = doctor;
	}

	public String getOffice() {
		return office;
	}

	public void setOffice(String office) {
		this.office = office;
	}

	public String getUser() {
		return user;
	}

	public void setUser(String user) {
		this.user = user;
	}

	public String getTransaction() {
		return transaction;
	}

	public void setTransaction(String transaction) {
		this.transaction = transaction;
	}	
	
	public String getTelefaxEmpresaEmisora() {
		return telefaxEmpresaEmisora;
	}

	public void setTelefaxEmpresaEmisora(String telefaxEmpresaEmisora) {
		this.telefaxEmpresaEmisora = telefaxEmpresaEmisora;
	}
	
	/**
	 * This follows the same naming as isVisibleGuia, so the JavaBeans property is visibleMedio.
	 * The returned flag says nothing about lstMedio.
	 */
	public boolean isVisibleMedio() {
		return isVisibleMedio;
	}

	public void setVisibleMedio(boolean isVisibleMedio) {
		this.isVisibleMedio = isVisibleMedio;
	}

	/**
	 * Returns the stored List of Medio items, or null. A caller that adds items to the returned
	 * list changes this header's state as well.
	 */
	public List<Medio> getLstMedio() {
		return lstMedio;
	}

	/**
	 * Stores the reference, including null, and leaves isVisibleMedio unchanged. A caller that
	 * clears the list must reset the flag too if readers rely on it.
	 */
	public void setLstMedio(List<Medio> lstMedio) {
		this.lstMedio = lstMedio;
	}
	
	public String getTelefax() {
		return telefax;
	}

	public void setTelefax(String telefax) {
		this.telefax = telefax;
	}
	
	public String getElectronicMail() {
		return electronicMail;
	}

	public void setElectronicMail(String electronicMail) {
		this.electronicMail = electronicMail;
	}
	
	public String getProduce() {
		return produce;
	}

	public void setProduce(String produce) {
		this.produce = produce;
	}
	
	public String getEtanol() {
		return etanol;
	}

	public void setEtanol(String etanol) {
		this.etanol = etanol;
	}
	
	public String getDescription() {
		return description;
	}

	public void setDescription(String description) {
		this.description = description;
	}
	
	public String getLiquidation() {
		return liquidation;
	}

	public void setLiquidation(String liquidation) {
		this.liquidation = liquidation;
	}
	
	public String getRoom() {
		return room;
	}

	public void setRoom(String room) {
		this.room = room;
	}
	
	public String getCode() {
		return code;
	}

	public void setCode(String code) {
		this.code = code;
	}

	/**
	 * lstGuiaGrilla has its own reference, so this returns null, even when lstGuia holds items,
	 * unless setLstGuiaGrilla was called.
	 */
	public List<Guia> getLstGuiaGrilla() {
		return lstGuiaGrilla;
	}

	public void setLstGuiaGrilla(List<Guia> lstGuiaGrilla) {
		this.lstGuiaGrilla = lstGuiaGrilla;
	}

	public String getFaxSucursal() {
		return faxSucursal;
	}

	public void setFaxSucursal(String faxSucursal) {
		this.faxSucursal = faxSucursal;
	}

	public String getLanguage() {
		return language;
	}

	public void setLanguage(String language) {
		this.language = language;
	}

	public String getIndicadorComercioExterior() {
		return indicadorComercioExterior;
	}

	public void setIndicadorComercioExterior(String indicadorComercioExterior) {
		this.indicadorComercioExterior = indicadorComercioExterior;
	}

	public String getCodDistritoEntregaBienServicio() {
		return codDistritoEntregaBienServicio;
	}

	public void setCodDistritoEntregaBienServicio(String codDistritoEntregaBienServicio) {
		this.codDistritoEntregaBienServicio = codDistritoEntregaBienServicio;
	}

	public String getCalleEntregaBienServicio() {
		return calleEntregaBienServicio;
	}

	public void setCalleEntregaBienServicio(String calleEntregaBienServicio) {
		this.calleEntregaBienServicio = calleEntregaBienServicio;
	}

	public String getUrbanizacionEntregaBienServicio() {
		return urbanizacionEntregaBienServicio;
	}

	public void setUrbanizacionEntregaBienServicio(String urbanizacionEntregaBienServicio) {
		this.urbanizacionEntregaBienServicio = urbanizacionEntregaBienServicio;
	}

	public String getDepartamentoEntregaBienServicio() {
		return departamentoEntregaBienServicio;
	}

	public void setDepartamentoEntregaBienServicio(String departamentoEntregaBienServicio) {
		this.departamentoEntregaBienServicio = departamentoEntregaBienServicio;
	}

	public String getProvinciaEntregaBienServicio() {
		return provinciaEntregaBienServicio;
	}

	public void setProvinciaEntregaBienServicio(String provinciaEntregaBienServicio) {
		this.provinciaEntregaBienServicio = provinciaEntregaBienServicio;
	}

	public String getDistritoEntregaBienServicio() {
		return distritoEntregaBienServicio;
	}

	public void setDistritoEntregaBienServicio(String distritoEntregaBienServicio) {
		this.distritoEntregaBienServicio = distritoEntregaBienServicio;
	}

	public String getCodPaisEntregaBienServicio() {
		return codPaisEntregaBienServicio;
	}

	public void setCodPaisEntregaBienServicio(String codPaisEntregaBienServicio) {
		this.codPaisEntregaBienServicio = codPaisEntregaBienServicio;
	}
	
	public String getWaybillFather() {
		return waybillFather;
	}

	public void setWaybillFather(String waybillFather) {
		this.waybillFather = waybillFather;
	}

	public String getWaybillSon() {
		return waybillSon;
	}

	public void setWaybillSon(String waybillSon) {
		this.waybillSon = waybillSon;
	}
	
	public String getInvoiceCommercial() {
		return invoiceCommercial;
	}

	public void setInvoiceCommercial(String invoiceCommercial) {
		this.invoiceCommercial = invoiceCommercial;
	}

	public String getShip() {
		return ship;
	}

	public void setShip(String ship) {
		this.ship = ship;
	}

	public String getfOBValue() {
		return fOBValue;
	}

	public void setfOBValue(String fOBValue) {
		this.fOBValue = fOBValue;
	}

	public String getcIFValue() {
		return cIFValue;
	}

	public void setcIFValue(String cIFValue) {
		this.cIFValue = cIFValue;
	}
	
	public String getServiceOrder() {
		return serviceOrder;
	}

	public void setServiceOrder(String serviceOrder) {
		this.serviceOrder = serviceOrder;
	}

	public String getFileNumber() {
		return fileNumber;
	}

	public void setFileNumber(String fileNumber) {
		this.fileNumber = fileNumber;
	}

	public String getPaymentMethod() {
		return paymentMethod;
	}

	public void setPaymentMethod(String paymentMethod) {
		this.paymentMethod = paymentMethod;
	}

	public String getPermanenceOrderAttention() {
		return permanenceOrderAttention;
	}

	public void setPermanenceOrderAttention(String permanenceOrderAttention) {
		this.permanenceOrderAttention = permanenceOrderAttention;
	}

	public String getTotalGrossAmount() {
		return totalGrossAmount;
	}

	public void setTotalGrossAmount(String totalGrossAmount) {
		this.totalGrossAmount = totalGrossAmount;
	}

	public String getPatientPaymentAmount() {
		return patientPaymentAmount;
	}

	public void setPatientPaymentAmount(String patientPaymentAmount) {
		this.patientPaymentAmount = patientPaymentAmount;
	}

	public String getVariableCopayment() {
		return variableCopayment;
	}

	public void setVariableCopayment(String variableCopayment) {
		this.variableCopayment = variableCopayment;
	}

	public String getCoberage() {
		return coberage;
	}

	public void setCoberage(String coberage) {
		this.coberage = coberage;
	}

	public String getFirstMail() {
		return firstMail;
	}

	public void setFirstMail(String firstMail) {
		this.firstMail = firstMail;
	}

	public String getSecundaryMail() {
		return secundaryMail;
	}

	public void setSecundaryMail(String secundaryMail) {
		this.secundaryMail = secundaryMail;
	}

	public String getTipoMonedaPercibido() {
		return tipoMonedaPercibido;
	}

	public void setTipoMonedaPercibido(String tipoMonedaPercibido) {
		this.tipoMonedaPercibido = tipoMonedaPercibido;
	}

	public String getTipoMonedaRecibido() {
		return tipoMonedaRecibido;
	}

	public void setTipoMonedaRecibido(String tipoMonedaRecibido) {
		this.tipoMonedaRecibido = tipoMonedaRecibido;
	}

	public String getFechaEmisionComprobanteNew() {
		return fechaEmisionComprobanteNew;
	}

	public void setFechaEmisionComprobanteNew(String fechaEmisionComprobanteNew) {
		this.fechaEmisionComprobanteNew = fechaEmisionComprobanteNew;
	}

	public String getFechaVencimientoNew() {
		return fechaVencimientoNew;
	}

	public void setFechaVencimientoNew(String fechaVencimientoNew) {
		this.fechaVencimientoNew = fechaVencimientoNew;
	}

	/**
	 * getFechaExportacionNews reads fechaExportacionNews, a different field from the
	 * fechaExportacionNew read by getFechaExportacionNew. The two names differ by one letter, so a
	 * reader must use the exact accessor for the value the producer set.
	 */
	public String getFechaExportacionNews() {
		return fechaExportacionNews;
	}

	public void setFechaExportacionNews(String fechaExportacionNews) {
		this.fechaExportacionNews = fechaExportacionNews;
	}

	public String getFechaEmisionExportacionNew() {
		return fechaEmisionExportacionNew;
	}

	public void setFechaEmisionExportacionNew(String fechaEmisionExportacionNew) {
		this.fechaEmisionExportacionNew = fechaEmisionExportacionNew;
	}

	public String getFechaExportacionNew2() {
		return fechaExportacionNew2;
	}

	public void setFechaExportacionNew2(String fechaExportacionNew2) {
		this.fechaExportacionNew2 = fechaExportacionNew2;
	}

	public String getHoraEmision() {
		return horaEmision;
	}

	public void setHoraEmision(String horaEmision) {
		this.horaEmision = horaEmision;
	}

	public String getNroPedido() {
		return nroPedido;
	}

	public void setNroPedido(String nroPedido) {
		this.nroPedido = nroPedido;
	}

	public String getFechaPedido() {
		return fechaPedido;
	}

	public void setFechaPedido(String fechaPedido) {
		this.fechaPedido = fechaPedido;
	}

	public String getFechaPedidoNew() {
		return fechaPedidoNew;
	}

	public void setFechaPedidoNew(String fechaPedidoNew) {
		this.fechaPedidoNew = fechaPedidoNew;
	}

	public String getNameSupervisor() {
		return nameSupervisor;
	}

	public void setNameSupervisor(String nameSupervisor) {
		this.nameSupervisor = nameSupervisor;
	}

	public String getTelefonoSupervisor() {
		return telefonoSupervisor;
	}

	public void setTelefonoSupervisor(String telefonoSupervisor) {
		this.telefonoSupervisor = telefonoSupervisor;
	}

	public String getTelefonoVendedor() {
		return telefonoVendedor;
	}

	public void setTelefonoVendedor(String telefonoVendedor) {
		this.telefonoVendedor = telefonoVendedor;
	}

	public String getNumeroOrdenAduana() {
		return numeroOrdenAduana;
	}

	public void setNumeroOrdenAduana(String numeroOrdenAduana) {
		this.numeroOrdenAduana = numeroOrdenAduana;
	}

	public String getFechaServicio() {
		return fechaServicio;
	}

	public void setFechaServicio(String fechaServicio) {
		this.fechaServicio = fechaServicio;
	}

	public String getHawbHbl() {
		return hawbHbl;
	}

	public void setHawbHbl(String hawbHbl) {
		this.hawbHbl = hawbHbl;
	}

	public String getLineOrAirline() {
		return lineOrAirline;
	}

	public void setLineOrAirline(String lineOrAirline) {
		this.lineOrAirline = lineOrAirline;
	}

	public String getMawbMbl() {
		return mawbMbl;
	}

	public void setMawbMbl(String mawbMbl) {
		this.mawbMbl = mawbMbl;
	}

	
	
	
	public String getBookingNumber() {
		return bookingNumber;
	}

	public void setBookingNumber(String bookingNumber) {
		this.bookingNumber = bookingNumber;
	}
	
	
	public String getContainer() {
		return container;
	}

	public void setContainer(String container) {
		this.container = container;
	}

	public String getReferenceValue() {
		return referenceValue;
	}

	public void setReferenceValue(String referenceValue) {
		this.referenceValue = referenceValue;
	}

	public String getAppointmentDate() {
		return appointmentDate;
	}

	public void setAppointmentDate(String appointmentDate) {
		this.appointmentDate = appointmentDate;
	}

	public String getSecuredCode() {
		return securedCode;
	}

	public void setSecuredCode(String securedCode) {
		this.securedCode = securedCode;
	}

	public String getRetencion() {
		return retencion;
	}

	public void setRetencion(String retencion) {
		this.retencion = retencion;
	}

	public String getDua() {
		return dua;
	}

	public void setDua(String dua) {
		this.dua = dua;
	}

	public String getBultos() {
		return bultos;
	}

	public void setBultos(String bultos) {
		this.bultos = bultos;
	}

	public String getRegimen() {
		return regimen;
	}

	public void setRegimen(String regimen) {
		this.regimen = regimen;
	}

	public String getMonedaOrigenTC() {
		return monedaOrigenTC;
	}

	public void setMonedaOrigenTC(String monedaOrigenTC) {
		this.monedaOrigenTC = monedaOrigenTC;
	}

	public String getMonedaDestinoTC() {
		return monedaDestinoTC;
	}

	public void setMonedaDestinoTC(String monedaDestinoTC) {
		this.monedaDestinoTC = monedaDestinoTC;
	}

	public String getDesIdSunatTransaccion() {
		return desIdSunatTransaccion;
	}

	public void setDesIdSunatTransaccion(String desIdSunatTransaccion) {
		this.desIdSunatTransaccion = desIdSunatTransaccion;
	}

	public String getNroDocumentoComprador() {
		return nroDocumentoComprador;
	}

	public void setNroDocumentoComprador(String nroDocumentoComprador) {
		this.nroDocumentoComprador = nroDocumentoComprador;
	}

	public String getTipoDocumentoComprador() {
		return tipoDocumentoComprador;
	}

	public void setTipoDocumentoComprador(String tipoDocumentoComprador) {
		this.tipoDocumentoComprador = tipoDocumentoComprador;
	}

	/**
	 * redondeoMontoCurrencyId is returned as stored, with no check against monedaComprobante or
	 * any other currency field.
	 */
	public String getRedondeoMontoCurrencyId() {
		return redondeoMontoCurrencyId;
	}

	public void setRedondeoMontoCurrencyId(String redondeoMontoCurrencyId) {
		this.redondeoMontoCurrencyId = redondeoMontoCurrencyId;
	}

	/**
	 * idSunatTransactionPK is read independently of idSunatTransaction, so a null here says
	 * nothing about the other field.
	 */
	public String getIdSunatTransactionPK() {
		return idSunatTransactionPK;
	}

	public void setIdSunatTransactionPK(String idSunatTransactionPK) {
		this.idSunatTransactionPK = idSunatTransactionPK;
	}

	/**
	 * Like the other getters, this returns the String stored by setEmailVendedor, or null if none
	 * was stored. It is independent of electronicMail, firstMail and secundaryMail.
	 */
	public String getEmailVendedor() {
		return emailVendedor;
	}

	public void setEmailVendedor(String emailVendedor) {
		this.emailVendedor = emailVendedor;
	}						
	
}
