package pe.net.jalrebex.efacturacion.epos.printmanager.legacy.business.builder.document;

import com.google.common.primitives.Ints;
import java.util.ArrayList;
import java.util.List;
import java.util.Properties;
import oasis.names.specification.ubl.schema.xsd.commonaggregatecomponents_21.AllowanceChargeType;
import oasis.names.specification.ubl.schema.xsd.commonaggregatecomponents_21.InvoiceLineType;
import oasis.names.specification.ubl.schema.xsd.commonaggregatecomponents_21.PaymentTermsType;
import oasis.names.specification.ubl.schema.xsd.commonbasiccomponents_21.AllowanceChargeReasonType;
import oasis.names.specification.ubl.schema.xsd.commonbasiccomponents_21.NoteType;

import org.apache.commons.lang.StringUtils;
import org.slf4j.Logger;
import org.slf4j.LoggerFactory;
import org.springframework.beans.BeanUtils;
import org.springframework.util.Assert;

import pe.net.jalrebex.efacturacion.epos.printmanager.legacy.business.builder.ComprobanteBuilder;
import pe.net.jalrebex.efacturacion.epos.printmanager.legacy.tags.entidades.MapeoLegalMonetary;
import pe.net.jalrebex.efacturacion.epos.printmanager.legacy.tags.entidades.MapeoPropiedadAdicional;
import pe.net.jalrebex.efacturacion.epos.printmanager.legacy.tags.entidades.MapeoTotalMonetarioAdicional;
import pe.net.jalrebex.efacturacion.epos.printmanager.legacy.tags.entidades.MapeoUblExtentions;
import pe.net.jalrebex.efacturacion.epos.printmanager.legacy.tags.entidades.MapeoVehiculo;
import pe.net.jalrebex.efacturacion.epos.printmanager.legacy.utilitario.Utilitario;
import pe.net.jalrebex.gpdf.comprobante.print.DescuentoRecargo;
import pe.net.jalrebex.gpdf.comprobante.print.DescuentoRecargoDetalle;
import pe.net.jalrebex.gpdf.comprobante.print.Detalle;
import pe.net.jalrebex.gpdf.comprobante.print.Detraccion;
import pe.net.jalrebex.gpdf.comprobante.print.Hospedaje;
import pe.net.jalrebex.gpdf.comprobante.print.Leyenda;
import pe.net.jalrebex.gpdf.comprobante.print.Percepcion;
import pe.net.jalrebex.gpdf.comprobante.print.Proveedor;
import pe.net.jalrebex.gpdf.comprobante.print.Vehiculo;
import pe.net.jalrebex.ubl.standard.invoice_2.InvoiceType;

/**
 * Construye las secciones del comprobante de impresión a partir de una factura UBL 2.1.
 */
public class FacturaBuilder21 extends ComprobanteBuilder {
	/**
	 * Factura de venta a partir de la cual se construye el comprobante
	 */
	private InvoiceType factura;

	/**
	 * Contiene la información extendida del xml
	 */
	private MapeoUblExtentions mapeoUblExtentions;

	/**
	 * Catálogo cargado desde un properties
	 */
	private Properties catalogo;

	/**
	 * Textos estáticos usados en las descripciones
	 */
	private Properties valores = new Properties();

	private final static Logger logger = LoggerFactory
			.getLogger(FacturaBuilder21.class);

	/**
	 * Llena los campos nroRegistroEspecial, lstLeyenda y visibleLeyenda
	 *
	 * <p>
	 *     <b>nroRegistroEspecial</b> se llena desde cbc:Notas tipo 6002
	 * </p>
	 * <p>
	 *     <b>visibleLeyenda</b> Su valor es 'true' si tiene valor
	 * </p>
	 * <p>
	 *     <b>lstLeyenda</b> Se llena desde cbc:Notas si el tipo esta entre 1002 a 2009 y 7000 a 7009
	 * </p>
	 */
	@Override
	public void buildLeyenda() {

		List<Leyenda> lstLeyenda = new ArrayList<Leyenda>();
		// <cbc:Note languageLocaleID="...">...</cbc:Note>
		for (NoteType mapeoPropiedadAdicional : factura.getNote()) {
			// Only numeric languageLocaleID values are looked at. Any other note is skipped
			// without error.
			if (StringUtils.isNumeric(mapeoPropiedadAdicional
					.getLanguageLocaleID())) {

				// Codes 1002 to 2009, both ends included, become legends. For example, 1002 and
				// 2009 are kept, but 1001 and 2010 are not.
				if ((Integer.valueOf(mapeoPropiedadAdicional
						.getLanguageLocaleID()) >= 1002)
						&& ((Integer.valueOf(mapeoPropiedadAdicional
								.getLanguageLocaleID())) <= 2009)) {
					lstLeyenda.add(new Leyenda(mapeoPropiedadAdicional.getValue()));
				}

				//<cbc:Note languageLocaleID=6002> ... leyenda registroEspecial
				if (Integer.valueOf(mapeoPropiedadAdicional
						.getLanguageLocaleID()) == 6002) {
					comprobante.getCabecera().setNroRegistroEspecial(mapeoPropiedadAdicional.getValue());
				}

				// Reference legends from 7000 to 7009 share the list with the 1002 to 2009 range.
				// The list keeps the order of the notes in the invoice.
				if (Integer.valueOf(mapeoPropiedadAdicional
						.getLanguageLocaleID()) >= 7000
						&& (Integer.valueOf(mapeoPropiedadAdicional
							.getLanguageLocaleID())) <= 7009) { // leyenda Referencia
					lstLeyenda.add(new Leyenda(mapeoPropiedadAdicional.getValue()));
				}

			}
		}
		// Visibility is reset first so it is true only when this call found at least one legend.
		comprobante.setVisibleLeyenda(false);
		if (!lstLeyenda.isEmpty()) {
			comprobante.setVisibleLeyenda(true);

		}
		// The list is set even when empty, so any earlier list on the comprobante is replaced.
		comprobante.setLstLeyenda(lstLeyenda);
	}

	/**
	 * Llena los campos descuentoRecargo, visbleDescuentoRecargo
	 *
	 * <p>
	 *     <b>Regla de negocio</b> <b>size(cac:AllowanceCharge) &gt; 0</b>
	 * </p>
	 *
	 * <p>
	 *     <b>descuentoRecargo</b>
	 *     Objeto {@see DescuentoRecargo}
	 * </p>
	 * <p>
	 *     <b>descuentoRecargo.montoTotalDescuentoRecargo = </b><b>cbc:AllowanceTotalAmount</b>
	 * </p>
	 * <p>
	 *     <b>descuentoRecargo.LstDescuentoRecargoDetalle = </b> Lista de
	 *     {@see DescuentoRecargoDetalle} cargados desde <b>cac:AllowanceCharge</b>
	 * </p>
	 * <p>
	 *     <b>Condiciones para validar cada cac:AllowanceCharge</b>
	 * </p>
	 * <p>
	 *     (<b>cbc:AllowanceChargeReasonCode</b> >= 02 AND <b>cbc:AllowanceChargeReasonCode</b> <= 03) OR
	 *     (<b>cbc:AllowanceChargeReasonCode</b> >= 49 AND <b>cbc:AllowanceChargeReasonCode</b> <= 50)
	 * </p>
	 * <p>
	 *     <b>DescuentoRecargoDetalle.codMotivo</b> = <b> cbc:AllowanceChargeReasonCode</b>
	 * </p>
	 * <p>
	 *     <b>DescuentoRecargoDetalle.descripcion</b> = <b> cbc:AllowanceChargeReason</b>
	 * </p>
	 * <p>
	 *     <b>DescuentoRecargoDetalle.montoBase</b> = <b> cbc:BaseAmount</b>
	 * </p>
	 * <p>
	 *     <b>DescuentoRecargoDetalle.porcentajeAplicado</b> = <b> cbc:MultiplierFactorNumeric</b>
	 * </p>
	 * <p>
	 *     <b>cbc:ChargeIndicator = true</b>  Se asigna al atributo <b>recargo</b> = <b> cbc:Amount</b>
	 * </p>
	 * <p>
	 *     <b>cbc:ChargeIndicator = false</b>  Se asigna al atributo <b>descuento</b> = <b> cbc:Amount</b>
	 * </p>
	 * <p>
	 *     <b>visbleDescuentoRecargo</b>  = <b> true</b>
	 * </p>
	 *
	 * <pre>
	 *     &lt;cac:AllowanceCharge&gt;
     *       &lt;cbc:ID schemeID="01"&gt;</cbc:ID&gt;
     *       &lt;cbc:ChargeIndicator&gt;false&lt;/cbc:ChargeIndicator&gt;
     *       &lt;cbc:AllowanceChargeReasonCode&gt;03&lt;/cbc:AllowanceChargeReasonCode&gt;
     *       &lt;cbc:AllowanceChargeReason&gt;Descuentos globales que no afectan la base imponible del IGV/IVAP&lt;/cbc:AllowanceChargeReason&gt;
     *       &lt;cbc:MultiplierFactorNumeric&gt;0&lt;/cbc:MultiplierFactorNumeric&gt;
     *       &lt;cbc:BaseAmount currencyID="PEN"&gt;5926.55&lt;/cbc:BaseAmount&gt;
     *       &lt;cbc:Amount currencyID="PEN"&gt;0&lt;/cbc:Amount&gt;
     *     &lt;/cac:AllowanceCharge&gt;
     * </pre>
	 */
	@Override
	public void buildDescuentoRecargo() {
		String montoDescuento = null;
		DescuentoRecargo descuentoRecargo = new DescuentoRecargo();
		List<DescuentoRecargoDetalle> lstDescuentoRecargoDetalles = new ArrayList<DescuentoRecargoDetalle>();
		// The total comes from the extension mapping, not from cac:AllowanceCharge. Without a
		// legal monetary mapping it stays null.
		MapeoLegalMonetary monetaryTotalType = mapeoUblExtentions
				.getMapeoLegalMonetary();
		if (monetaryTotalType != null) {
			montoDescuento = monetaryTotalType.getAllowanceTotalAmount();
		}
		// Indicador: 0 descuento, 1 recargo, 2 ambos, 10 aún sin informar
		descuentoRecargo.setIndicadorDescuentoRecargo(10);
		for (AllowanceChargeType allowanceCharge : factura.getAllowanceCharge()) {
			if (allowanceCharge != null
					&& StringUtils.isNumeric(allowanceCharge
							.getAllowanceChargeReasonCodeValue())) {
				// Only reason codes 2, 3, 49 and 50 are kept, compared as integers, so "02" counts
				// as 2. Codes 51 to 53 are read by buildPercepcion instead.
				if ((((Integer.valueOf(allowanceCharge
						.getAllowanceChargeReasonCodeValue()) >= 2) && (Integer
						.valueOf(allowanceCharge
								.getAllowanceChargeReasonCodeValue()) <= 3))
						|| (((Integer.valueOf(allowanceCharge
								.getAllowanceChargeReasonCodeValue()) >= 49) && (Integer
								.valueOf(allowanceCharge
										.getAllowanceChargeReasonCodeValue()) <= 50))))) {
					String lstDescripcion = "";
					DescuentoRecargoDetalle descuentoRecargoDetalle = new DescuentoRecargoDetalle();

					// Se concatenan todos los cbc:AllowanceChargeReason
					if (!allowanceCharge.getAllowanceChargeReason().isEmpty()
							&& allowanceCharge.getAllowanceChargeReason() != null) {
						List<AllowanceChargeReasonType> listAllowanceChargeReason = allowanceCharge
								.getAllowanceChargeReason();
						for (AllowanceChargeReasonType allowanceChargeReason : listAllowanceChargeReason) {
							lstDescripcion += allowanceChargeReason.getValue();
						}
					}
					descuentoRecargoDetalle.setDescripcion(lstDescripcion);
					// The reason code is stored as written, so "03" is shown as "03", not "3".
					descuentoRecargoDetalle.setCodMotivo(allowanceCharge
							.getAllowanceChargeReasonCodeValue());

					if (allowanceCharge.getMultiplierFactorNumeric() != null) {
						descuentoRecargoDetalle
								.setPorcentajeAplicado(allowanceCharge
										.getMultiplierFactorNumericValue()
										.toString());
					}

					if (allowanceCharge.getBaseAmount() != null) {
						descuentoRecargoDetalle.setMontoBase(allowanceCharge
								.getBaseAmountValue().toString());
					}
					String descRecMonto = allowanceCharge.getAmountValue()
							.toString();
					// Without ChargeIndicator, the entry is still listed but has neither descuento
					// nor recargo, and the indicator is left unchanged.
					if (allowanceCharge.getChargeIndicator() != null) {
						if (!allowanceCharge.getChargeIndicator().isValue()) { // Descuentos
							descuentoRecargoDetalle.setDescuento(descRecMonto);
							switch (descuentoRecargo
									.getIndicadorDescuentoRecargo()) {
							case 1: // ya había recargo: descuento y recargo
								descuentoRecargo.setIndicadorDescuentoRecargo(2);
								break;
							case 10: // solo descuento
								descuentoRecargo.setIndicadorDescuentoRecargo(0);
							default:
								break;
							}
						} else { // Recargos
							descuentoRecargoDetalle.setRecargo(descRecMonto);
							switch (descuentoRecargo
									.getIndicadorDescuentoRecargo()) {
							case 0: // ya había descuento: descuento y recargo
								descuentoRecargo.setIndicadorDescuentoRecargo(2);
								break;
							case 10: // solo recargo
								descuentoRecargo.setIndicadorDescuentoRecargo(1);
							default:
								break;
							}
						}
					}
					lstDescuentoRecargoDetalles.add(descuentoRecargoDetalle);
					comprobante.setVisbleDescuentoRecargo(true);
				}
			}
			// These run on every AllowanceCharge, matching or not. With at least one
			// AllowanceCharge the comprobante receives the object even if no entry matched. With
			// none, its descuentoRecargo is not set here.
			descuentoRecargo.setMontoTotalDescuentoRecargo(montoDescuento);
			descuentoRecargo.setLstDescuentoRecargoDetalle(lstDescuentoRecargoDetalles);
			comprobante.setDescuentoRecargo(descuentoRecargo);
		}
	}

	/**
	 * Llena los campos detracccion, visibleDetraccion
	 *
	 * <p>
	 *     <b>Regla de negocio</b> <b>size(cac:PaymentTerms) &gt; 0</b>
	 * </p>
	 *
	 * <p>
	 *     <b>detracccion</b>
	 *     Objeto {@see Detraccion}
	 * </p>
	 * <p>
	 *     <b>detracccion.descripcion = </b>
	 *     <code>
	 *         valores.getProperty("detraccion.descripcion")
	 *         + paymentPercent + " % "
	 *         + "(" + paymentAmountMsim + " " + paymentAmountValue + " " + paymentAmountMletras + ")"
	 *     </code>
	 * </p>
	 *
	 * <p>
	 *     <b>detracccion.importeDetraccion = </b><b>cbc:Amount</b>
	 * </p>
	 * <p>
	 *     <b>detracccion.monedaDetraccion = </b>
	 *     <b>catalogo.tci.mletras.&lt;currencyID de cbc:Amount&gt;</b>
	 * </p>
	 * <p>
	 *     <b>detracccion.simboloMonedaDetraccion = </b>
	 *     <b>catalogo.tci.msim.&lt;currencyID de cbc:Amount&gt;</b>
	 * </p>
	 * <p>
	 *     <b>detracccion.porcentajeDetraccion = </b>
	 *     <b>cbc:PaymentPercent</b>
	 * </p>
	 * <p>
	 *     <b>detracccion.valorReferencial = </b>
	 *     valorReferencial del total monetario adicional con id <b>2003</b>
	 * </p>
	 * <p>
	 *     Los detalles se completan con procesarDetraccionDetalles(detraccion)
	 * </p>
	 * <pre>
	 *          &lt;cac:PaymentTerms&gt;
	 *              &lt;cbc:ID schemeID="Detraccion"&gt;005 - Arrendamiento de bienes muebles&lt;/cbc:ID&gt;
	 *              &lt;cbc:PaymentPercent&gt;4&lt;/cbc:PaymentPercent&gt;
	 *              &lt;cbc:Amount currencyID="PEN"&gt;40.84&lt;/cbc:Amount&gt;
	 *          &lt;/cac:PaymentTerms&gt;
     * </pre>
	 */
	@Override
	public void buildDetracccion() {
		// Visibility starts false and becomes true only after a non-null PaymentTerms entry is
		// processed.
		comprobante.setVisibleDetraccion(false);
		Detraccion detraccion = new Detraccion();
		StringBuilder descripcion = new StringBuilder();
		String simbolo = null;
		String monedaLetras = null;
		List<PaymentTermsType> paymentTermsType = factura.getPaymentTerms();
		if (!paymentTermsType.isEmpty()) {
			for (PaymentTermsType termsType : paymentTermsType) {
				if (termsType != null) {
					if (termsType.getAmount() != null
							&& termsType.getAmount().getCurrencyID() != null) {
						// Symbol and currency name are looked up by currencyID. For example, PEN
						// reads "catalogo.tci.msim.PEN" and "catalogo.tci.mletras.PEN", and a
						// missing key yields null.
						simbolo = catalogo
								.getProperty("catalogo.tci.msim."
										+ termsType.getAmount().getCurrencyID());
						monedaLetras = catalogo
								.getProperty("catalogo.tci.mletras."
										+ termsType.getAmount().getCurrencyID());
					}
					// The builder is shared by all PaymentTerms, so with several entries each
					// description also contains the text of the entries before it. For 4 percent
					// and 40.84 PEN the appended part reads "4 % (" + symbol + " 40.84 " + name +
					// ")".
					descripcion.append(valores
							.getProperty("detraccion.descripcion"));
					descripcion.append(termsType.getPaymentPercentValue().toString()
							+ " % "); //porcentajeDetraccion ...cbc:PaymentPercent
					descripcion.append("(" + simbolo + " "
							+ termsType.getAmountValue().toString() + " "
							+ monedaLetras + ")"); //detracccion.importeDetraccion
					detraccion.setDescripcion(descripcion.toString());
					detraccion.setImporteDetraccion(termsType.getAmountValue().toString());
					detraccion.setMonedaDetraccion(monedaLetras);
					detraccion.setSimboloMonedaDetraccion(simbolo);
					if (termsType.getPaymentPercentValue() != null) {
						detraccion.setPorcentajeDetraccion(termsType
								.getPaymentPercentValue().toString());
					}
					// The reference value comes from the additional monetary total with id "2003".
					// If several match, the last one wins.
					List<MapeoTotalMonetarioAdicional> totalMonetarioAdicionales = mapeoUblExtentions
							.getListaMapeoTotalMonetarioAdicional();
					if (totalMonetarioAdicionales != null
							&& !totalMonetarioAdicionales.isEmpty()) {
						for (MapeoTotalMonetarioAdicional totalMonetario : totalMonetarioAdicionales) {
							if (totalMonetario.getId() != null
									&& totalMonetario.getId().equals("2003")) {
								detraccion.setValorReferencial(totalMonetario
										.getValorReferencial());
							}
						}

					}
					comprobante.setVisibleDetraccion(true);
					// Details are completed only after the header fields above are set on the same
					// object.
					procesarDetraccionDetalles(detraccion);
				}
			}
		}
		// The Detraccion object is always set, and stays empty when there are no PaymentTerms.
		comprobante.setDetracccion(detraccion);
	}

	/**
	 * Construye el grupo de hospedaje
	 *
	 * <p>
	 *     <b>lstHospedajes</b> es una lista de
	 *     {@see Hospedaje}
	 * </p>
	 * <p>
	 *     La lista es llenada con
	 *     <pre>
	 *        Integer id = Ints.tryParse(mapeoPropiedadAdicional.getId());
	 *        if (id != null && id >= 4000 && id &lt; 5000)
	 *     </pre>
	 * </p>
	 * <p>
	 *     Se crea el objeto {@see Hospedaje} con
	 *     <pre>
	 *       hospedaje.setId(mapeoPropiedadAdicional.getId());
	 *       hospedaje.setLabelConcepto(catalogo.getProperty("catalogo.15." +
     *                                  mapeoPropiedadAdicional.getId(), null));
	 *       hospedaje.setConcepto(mapeoPropiedadAdicional.getValor());
	 *     </pre>
	 * </p>
	 * <p>
	 *     Se ordena la lista por <b>getId</b> y setea a comprobante
	 * </p>
	 *
	 * <p>
	 *     <b>visibleHospedaje</b> = <b> !lstHospedajes.isEmpty()</b>
	 * </p>
	 */
	@Override
	public void buildHospedaje() {
		List<Hospedaje> lstHospedajes = new ArrayList<Hospedaje>();
		// Hidden by default, and shown only if at least one id falls in the lodging range.
		comprobante.setVisibleHospedaje(false);
		for (MapeoPropiedadAdicional mapeoPropiedadAdicional : mapeoUblExtentions
				.getListaMapeoPropiedadAdicional()) {
			// Ints.tryParse gives null instead of throwing for a non-numeric id, so such
			// properties are skipped.
			Integer id = Ints.tryParse(mapeoPropiedadAdicional.getId());
			// Lodging ids go from 4000 to 4999 inclusive.
			if (id != null && (id >= 4000 && id < 5000)) { //Hotelería a partir del mapeoPropiedadAdicional
				Hospedaje hospedaje = new Hospedaje();
				hospedaje.setId(mapeoPropiedadAdicional.getId()); //codigo del Concepto
				// A missing catalog entry leaves the label null, because null is the explicit
				// default.
				hospedaje.setLabelConcepto(catalogo.getProperty("catalogo.15."
						+ mapeoPropiedadAdicional.getId(), null));
				hospedaje.setConcepto(mapeoPropiedadAdicional.getValor());
				lstHospedajes.add(hospedaje);
			}
		}
		// Sorting happens before the list is set, so the printed order follows the ids rather than
		// the order in the XML.
		Utilitario.ordenarLista(lstHospedajes, "getId");
		comprobante.setVisibleHospedaje(!lstHospedajes.isEmpty());
		comprobante.setLstHospedaje(lstHospedajes);
	}

	/**
	 * Construye el grupo proovedor
	 *
	 * <p>
	 *     El objeto {@see Proveedor} se agrega en la <b>lstProveedor</b> de tipo <b>List&lt;Proveedor&gt; </b>
	 * </p>
	 *
	 * <p>
	 *		Se llena el objeto {@see Proveedor} con los siguientes campos:
	 * </p>
	 *
	 * <ul>
	 * 		<li><b>proveedor.id</b> = <b>MapeoPropiedadAdicional.id</b></li>
	 * 		<li><b>proveedor.labelConcepto</b> = <b>catalogo.15. + "MapeoPropiedadAdicional.id"</b></li>
	 * 		<li><b>proveedor.concepto</b> = <b>MapeoPropiedadAdicional.valor</b></li>
	 * </ul>
	 *
	 * <pre>
	 * 	El campo id tiene el siguiente formato:
	 * 		<ul>
	 *			   <li>5000-5003</li>
	 *		</ul>
	 * </pre>
	 * <p>
	 *		La lista <b>lstProveedor</b> es ordenada por el campo <b>id</b> y se setea a <b>comprobante</b>
	 * </p>
	 * <p>
	 *     <b>visibleProveedor</b> = <b>true</b> si la lista <b>lstProveedor</b> es mayor a 0
	 * </p>
	 */
	@Override
	public void buildProveedor() {
		List<Proveedor> lstProveedor = new ArrayList<Proveedor>();
		comprobante.setVisibleProveedor(false);
		for (MapeoPropiedadAdicional mapeoPropiedadAdicional : mapeoUblExtentions
				.getListaMapeoPropiedadAdicional()) {
			Integer id = Ints.tryParse(mapeoPropiedadAdicional.getId());
			// Supplier ids are 5000 to 5003 inclusive, because 5004 is excluded by the strict
			// comparison.
			if (id != null && (id >= 5000 && id < 5004)) {
				Proveedor proveedor = new Proveedor();
				proveedor.setId(mapeoPropiedadAdicional.getId());
				proveedor.setLabelConcepto(catalogo.getProperty("catalogo.15."
						+ mapeoPropiedadAdicional.getId()));
				proveedor.setConcepto(mapeoPropiedadAdicional.getValor());
				lstProveedor.add(proveedor);
			}
		}
		// Sorted by id before it is set, the same as the lodging list.
		Utilitario.ordenarLista(lstProveedor, "getId");
		if(lstProveedor.size() > 0)
			comprobante.setVisibleProveedor(true);
		comprobante.setLstProveedor(lstProveedor);
	}

	/**
	 * Objeto que contiene el detalle de percepciones
	 *
	 * <p>
	 *     <b>Regla de negocio</b> <b>size(cac:AllowanceCharge) &gt; 0</b>
	 * </p>
	 *
	 * <p>
	 *     Itero sobre <b>cac:AllowanceCharge</b>
	 * </p>
	 * <p>
	 *     Se crea un objeto de tipo {@see Percepcion}
	 * </p>
	 *
	 * <p>
	 *     <b>percepcion.regimenPercepcion = </b><b>cbc:AllowanceChargeReasonCode</b>
	 * </p>
	 * <p>
	 *     <b>percepcion.tasaRegimenPercepcion = </b><b>cbc:MultiplierFactorNumeric</b>
	 * </p>
	 * <p>
	 *     <b>Condicion cbc:AllowanceChargeReasonCode >= 51 AND cbc:AllowanceChargeReasonCode <= 53</b>
	 * </p>
	 *
	 * <ul>
	 *     <li>
	 *         <b>Si cbc:Amount es diferente de null</b>
	 *     </li>
	 *     <li>
	 *         Crea nuevo {@see Percepcion}, setear
	 *         <b>percepcion.descripcion</b> = <b>valores.getProperty("percepcion.monto")</b>
	 *         <b>percepcion.valor</b> = <b>cbc:BaseAmount</b>
	 *         y agregar en la <b>valoresPercepcion.setMontoPercepcion</b> =
	 *         <b>cbc:BaseAmount</b>; sino ambos valores son "0.00"
	 *     </li>
	 *     <li>
	 *         <b>Si cbc:BaseAmount es diferente de null</b>
	 *     </li>
	 *     <li>
	 *         Crea nuevo {@see Percepcion}, setear
	 *         <b>percepcion.descripcion</b> = <b>valores.getProperty("percepcion.descripcion")</b>
	 *         <b>percepcion.valor</b> = <b>cbc:Amount</b>
	 *         y agregar en la <b>valoresPercepcion.setPercepcion</b> =
	 *         <b>cbc:Amount</b>
	 *     </li>
	 *     <li>
	 *         <b>Sino</b>
	 *     </li>
	 *     <li>
	 *         Crea nuevo {@see Percepcion}, setear
	 *         <b>percepcion.descripcion</b> =
	 *         <b>valores.getProperty("percepcion.descripcion")</b>
	 *         y <b>percepcion.valor = "0.00"</b>
	 *         <b>valoresPercepcion.setPercepcion</b> con el valor "0.00"
	 *     </li>
	 *     <li>
	 *         <b>mapeoUblExtentions.getListaMapeoTotalMonetarioAdicional()</b>
	 *     </li>
	 *     <li>
	 *         Si tiene como id el valor 2001
	 *     </li>
	 *
	 * 		<li><b>percepcion</b> el valor es el objeto {@see Percepcion}.</li>
	 * 		<li><b>percepcion.descripcion</b> = <b>valores.getProperty("percepcion.total")</b></li>
	 * 		<li><b>percepcion.valor</b> = <b>MapeoTotalMonetarioAdicional.montoTotal si es diferente a null y a 0.00 </b></li>
	 * 		<li><b>valoresPercepcion.setTotalPercepcion</b> tambien se setea con el valor <b>MapeoTotalMonetarioAdicional.montoTotal</b></li>
	 * 		<li><b>SINO</b></li>
	 * 		<li><b>percepcion.valor</b> = <b>0.00 </b></li>
	 * 		<li><b>valoresPercepcion.setTotalPercepcion</b> tambien se setea con el valor <b>0.00</b></li>
	 * 		<li>Por ultimo la lista que se va parar con la variable <b>percepcions</b> es una lista de objetos {@see Percepcion} los mismos que se alimentaron</li>
	 * 		<li><b>visiblePercepcion</b> se setea a <b>true</b></li>
	 *
	 * 	</ul>
	 *
	 *
	 *    <pre>
	 *    {@code
	 *    		<cac:AllowanceCharge>
	 *    		   <cbc:ChargeIndicator> false </cbc:ChargeIndicator>
	 *    		   <cbc:AllowanceChargeReasonCode> 53 </cbc:AllowanceChargeReasonCode>
	 *    		   <cbc:MultiplierFactorNumeric> 0.0126 </cbc:MultiplierFactorNumeric>   //tasaRegimenPercepcion
	 *    		   <cbc:BaseAmount currencyID="MXP">1001<bcc:BaseAmount/>   //Monto de la operación
	 *    		   <cbc:Amount currencyID="MXP">12.6<bcc:Amount/>   //Monto de la percepción
	 *    		 </cac:AllowanceCharge>
	 *    }
	 * 		</pre>
	 */
	@Override
	public void buildPercepcion() {
		// Any exception is printed and swallowed. The comprobante then keeps whatever perception
		// list and values it had before.
		try {

			List<Percepcion> percepcions = null;
			comprobante.setVisiblePercepcion(false);
			Percepcion valoresPercepcion = new Percepcion();
			if (factura.getAllowanceCharge() != null) {
				for (AllowanceChargeType allowanceCharge : factura
						.getAllowanceCharge()) {
					if (allowanceCharge != null) {
						Percepcion percepcion = new Percepcion();
						if ((allowanceCharge.getAllowanceChargeReasonCodeValue() != null)) {
							percepcion.setRegimenPercepcion(allowanceCharge
									.getAllowanceChargeReasonCodeValue());
						}
						if ((allowanceCharge.getMultiplierFactorNumericValue() != null)) {
							percepcion
									.setTasaRegimenPercepcion(allowanceCharge
											.getMultiplierFactorNumericValue()
											.toString());
						}
						// Only reason codes 51 to 53 produce perception rows. Other
						// AllowanceCharge entries are ignored here.
						if (StringUtils.isNumeric(allowanceCharge
								.getAllowanceChargeReasonCodeValue())
								&& (Integer.valueOf(allowanceCharge
										.getAllowanceChargeReasonCodeValue()) >= 51)
								&& (Integer.valueOf(allowanceCharge
										.getAllowanceChargeReasonCodeValue()) <= 53)) {
							percepcions = new ArrayList<Percepcion>();
							// Rows are appended in a fixed order: operation amount, perception
							// amount, then total. In the sample charge that gives 1001 and 12.6,
							// followed by the 2001 total.
							if((allowanceCharge.getAmount() != null)) {
								percepcion = new Percepcion();
								percepcion.setDescripcion(valores
										.getProperty("percepcion.monto"));
								percepcion
										.setValor(allowanceCharge
												.getBaseAmountValue()
												.toString()); //BaseAmount: Monto de la operación
								valoresPercepcion
										.setMontoPercepcion(allowanceCharge
												.getBaseAmountValue()
												.toString());
								percepcions.add(percepcion);
							} else {
								percepcion = new Percepcion();
								percepcion.setDescripcion(valores.getProperty("percepcion.monto"));
								percepcion.setValor("0.00"); //BaseAmount: Monto de la operación
								valoresPercepcion.setMontoPercepcion("0.00");
								percepcions.add(percepcion);
							}
							if ((allowanceCharge.getBaseAmount() != null)) {
								percepcion = new Percepcion();
								percepcion.setDescripcion(valores
										.getProperty("percepcion.descripcion"));
								percepcion
										.setValor(allowanceCharge
												.getAmountValue()
												.toString()); //Amount: Monto de la percepción
								valoresPercepcion
										.setPercepcion(allowanceCharge
												.getAmountValue()
												.toString());
								percepcions.add(percepcion);
							} else {
								percepcion = new Percepcion();
								percepcion.setDescripcion(valores.getProperty("percepcion.descripcion"));
								percepcion.setValor("0.00"); //Amount: Monto de la percepción
								valoresPercepcion.setPercepcion("0.00");
								percepcions.add(percepcion);
							}

							List<MapeoTotalMonetarioAdicional> percepcionesMonetarioAdicional = mapeoUblExtentions
									.getListaMapeoTotalMonetarioAdicional();
							for (MapeoTotalMonetarioAdicional perce : percepcionesMonetarioAdicional) {
								// The total comes from the additional monetary total with id
								// "2001". Only the exact text "0.00" is treated as zero, so "0" or
								// "0.000" is shown as received.
								if (perce != null && perce.getId().equals("2001")) { // Total Percepcion
									if ((perce.getMontoTotal() != null)
											&& !perce.getMontoTotal().equals("0.00")) {
										percepcion = new Percepcion();
										percepcion.setDescripcion(valores.getProperty("percepcion.total"));
										percepcion.setValor(perce.getMontoTotal());
										valoresPercepcion.setTotalPercepcion(perce
												.getMontoTotal());
										percepcions.add(percepcion);
									} else {
										percepcion = new Percepcion();
										percepcion.setDescripcion(valores.getProperty("percepcion.total"));
										percepcion.setValor("0.00");
										valoresPercepcion.setTotalPercepcion("0.00");
										percepcions.add(percepcion);
									}
								}
							}
							comprobante.setVisiblePercepcion(true);
						}
					}


				}
			}
			// The list stays null when no charge has a code from 51 to 53, while the value holder
			// is always set.
			comprobante.setLstPercepcion(percepcions);
			comprobante.setPercepcion(valoresPercepcion);
		} catch (Exception e) {
			e.printStackTrace();
		}
	}

	/**
	 * Construye el objeto Vehiculo
	 *
	 * <p>
	 *     Si no hay <b>MapeoVehiculo</b> no se construye nada.
	 * </p>
	 * <p>
	 *     Se copian las propiedades de <b>MapeoVehiculo</b> al objeto {@see Vehiculo}.
	 * </p>
	 * <p>
	 *     <b>Regla de negocio</b> <b>size(cac:InvoiceLine) &gt; 0</b> y <b>size(comprobante.lstDetalle) &gt; 0</b>
	 * </p>
	 * <p>
	 *     Se toma la primera <b>cac:InvoiceLine</b> y el primer {@see Detalle}:
	 * </p>
	 * <ul>
	 *     <li><b>vehiculo.marca</b> = primer <b>BrandName</b> del item</li>
	 *     <li><b>vehiculo.modelo</b> = primer <b>ModelName</b> del item</li>
	 *     <li><b>valorUnitario, precioUnitario, cantidad, unidadMedida, precioVenta, descuento</b> desde el detalle</li>
	 *     <li><b>version, formulates, enginePower, plate, insured, accident, policy, owner, vin, centroCarga</b>
	 *     desde <b>MapeoVehiculo</b></li>
	 * </ul>
	 */
	@Override
	public void buildVehiculo() {
		try {
			MapeoVehiculo mapeoVehiculo = mapeoUblExtentions.getMapeoVehiculo();
			Vehiculo vehiculo = new Vehiculo();
			// Without vehicle data nothing is set, and the comprobante keeps its previous
			// vehiculo.
			if (mapeoVehiculo == null)
				return;
			try {
				// A copy failure is only logged. The explicit assignments below still fill the
				// fields they cover.
				BeanUtils.copyProperties(mapeoVehiculo, vehiculo);
			} catch (Exception e) {
				logger.error("Error el momento de armar la data relacionada con la entidad vehiculo", e);
			}

			// These checks throw IllegalArgumentException, which the outer catch swallows, so no
			// vehiculo is set. comprobante.lstDetalle must already be built before this method
			// runs.
			Assert.isTrue(factura.getInvoiceLine().size() > 0, "TODO: Mejorar mensaje de error: " +
					"facturaBuilder.buildVehiculo()");
			Assert.isTrue(comprobante.getLstDetalle().size() > 0, "TODO: Mejorar mensaje de error: " +
					"facturaBuilder.buildVehiculo()");

			// Only the first invoice line and the first detail feed the vehicle. Any other lines
			// are not read.
			InvoiceLineType firstInvoiceLine = factura.getInvoiceLine().get(0);
			Detalle firstDetalle = comprobante.getLstDetalle().get(0);

			Assert.isTrue(firstInvoiceLine.getItem() != null, "TODO: Mejorar mensaje de error: " +
					"facturaBuilder.buildVehiculo()");


			// Only the first brand and model names are used, and an item without them leaves those
			// fields as copied.
			if(firstInvoiceLine.getItem().getBrandNameCount() > 0) {
				vehiculo.setMarca(firstInvoiceLine.getItem().getBrandNameAtIndex(0).getValue());
			}

			if(firstInvoiceLine.getItem().getModelNameCount() > 0){
				vehiculo.setModelo(firstInvoiceLine.getItem().getModelNameAtIndex(0).getValue());
			}
			vehiculo.setValorUnitario(firstDetalle.getValorUnitario());
			vehiculo.setPrecioUnitario(firstDetalle.getPrecioUnitario());
			vehiculo.setCantidad(firstDetalle.getCantidad());
			vehiculo.setUnidadMedida(firstDetalle.getUnidadMedida());
			vehiculo.setPrecioVenta(firstDetalle.getPrecioVenta());
			vehiculo.setDescuento(firstDetalle.getDescuento());
			// These explicit assignments overwrite anything copyProperties filled under the same
			// property names.
			vehiculo.setVersion(mapeoVehiculo.getVersion());
			vehiculo.setFormulates(mapeoVehiculo.getFormulates());
			vehiculo.setEnginePower(mapeoVehiculo.getEnginePower());
			vehiculo.setPlate(mapeoVehiculo.getPlate());
			vehiculo.setInsured(mapeoVehiculo.getInsured());
			vehiculo.setAccident(mapeoVehiculo.getAccident());
			vehiculo.setPolicy(mapeoVehiculo.getPolicy());
			vehiculo.setOwner(mapeoVehiculo.getOwner());
			vehiculo.setVin(mapeoVehiculo.getVin());
			vehiculo.setCentroCarga(mapeoVehiculo.getCentroCarga());

			comprobante.setVehiculo(vehiculo);

		}catch (Exception e){
			e.printStackTrace();
		}
	}


}
