package pe.net.jalrebex.efacturacion.epos.printmanager.legacy.business.builder.document;

import com.google.common.base.CharMatcher;
import com.google.common.base.Splitter;
import java.math.BigDecimal;
import java.text.DateFormat;
import java.text.ParseException;
import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.Collections;
import java.util.Date;
import java.util.List;
import java.util.Properties;
import oasis.names.specification.ubl.schema.xsd.commonaggregatecomponents_21.DocumentReferenceType;
import oasis.names.specification.ubl.schema.xsd.commonaggregatecomponents_21.MonetaryTotalType;
import oasis.names.specification.ubl.schema.xsd.commonaggregatecomponents_21.PartyIdentificationType;
import oasis.names.specification.ubl.schema.xsd.commonaggregatecomponents_21.PaymentMeansType;
import oasis.names.specification.ubl.schema.xsd.commonaggregatecomponents_21.PaymentTermsType;
import oasis.names.specification.ubl.schema.xsd.commonaggregatecomponents_21.PaymentType;
import oasis.names.specification.ubl.schema.xsd.commonaggregatecomponents_21.TaxSchemeType;
import oasis.names.specification.ubl.schema.xsd.commonaggregatecomponents_21.TaxSubtotalType;
import oasis.names.specification.ubl.schema.xsd.commonaggregatecomponents_21.TaxTotalType;
import oasis.names.specification.ubl.schema.xsd.commonbasiccomponents_21.DocumentStatusCodeType;
import oasis.names.specification.ubl.schema.xsd.commonbasiccomponents_21.NoteType;

import org.apache.commons.lang.StringUtils;
import org.springframework.beans.BeanUtils;

import pe.net.jalrebex.efacturacion.epos.printmanager.legacy.business.builder.ComprobanteBuilder;
import pe.net.jalrebex.efacturacion.epos.printmanager.legacy.tags.entidades.MapeoAnticipo;
import pe.net.jalrebex.efacturacion.epos.printmanager.legacy.tags.entidades.MapeoAnticipoDetalle;
import pe.net.jalrebex.efacturacion.epos.printmanager.legacy.tags.entidades.MapeoCertificadoDigital;
import pe.net.jalrebex.efacturacion.epos.printmanager.legacy.tags.entidades.MapeoComercioExterior;
import pe.net.jalrebex.efacturacion.epos.printmanager.legacy.tags.entidades.MapeoFondoGarantia;
import pe.net.jalrebex.efacturacion.epos.printmanager.legacy.tags.entidades.MapeoPropiedadAdicional;
import pe.net.jalrebex.efacturacion.epos.printmanager.legacy.tags.entidades.MapeoTexto;
import pe.net.jalrebex.efacturacion.epos.printmanager.legacy.tags.entidades.MapeoUblExtentions;
import pe.net.jalrebex.efacturacion.epos.printmanager.legacy.utilitario.Utilitario;
import pe.net.jalrebex.efacturacion.epos.printmanager.legacy.utilitario.UtilitarioLetras;
import pe.net.jalrebex.gpdf.comprobante.print.Anticipo;
import pe.net.jalrebex.gpdf.comprobante.print.AnticipoDetalle;
import pe.net.jalrebex.gpdf.comprobante.print.Detraccion;
import pe.net.jalrebex.gpdf.comprobante.print.DetraccionDetalle;
import pe.net.jalrebex.gpdf.comprobante.print.FondoGarantia;
import pe.net.jalrebex.gpdf.comprobante.print.TextoLibre;
import pe.net.jalrebex.ubl.standard.invoice_2.InvoiceType;

/**
 * Fills the print template's anticipo, guarantee fund, free text, hash and amount-in-words
 * sections from the UBL 2.1 boletaVenta, its extension mappings and the catalogo properties; all
 * three fields must be set before any build method runs.
 */
public class BoletaVentaBuilder21 extends ComprobanteBuilder {
	private InvoiceType boletaVenta;
	private MapeoUblExtentions mapeoUblExtentions;
	private Properties catalogo;

	@Override
	public void buildAnticipo() {
		Anticipo anticipoPlantilla = null;
		String fechaRecepcion = null;
		String serieNumero = null;

		MapeoAnticipo mapeoAnticipo = mapeoUblExtentions.getMapeoAnticipo();
		AnticipoDetalle anticipoDetallePlantilla;
		double montoAnticipoDetalle;
		double total = 0;

		try {
			if (null == mapeoAnticipo || null == mapeoAnticipo.getListaMapeoAnticipoDetalle()) {
				return;
			}
			anticipoPlantilla = new Anticipo();
			BeanUtils.copyProperties(anticipoPlantilla, mapeoAnticipo);

			List<PaymentType> listPaymentTypes = boletaVenta.getPrepaidPayment();

			int contAdvance = 0;
			int contAdvance2 = 0;
			int contPrepaid = 0;
			int contPrepaid2 = 0;
			int contPrepaidAdvance = 0;

			// Arreglo para ambos tags PrepaidPayment (2)
			int cantAdvance = mapeoAnticipo.getListaMapeoAnticipoDetalle().size();
			int cantPrepaid = listPaymentTypes.size();

			// Rows pair by position: row i of arregloAdvance holds the i-th PrepaidPayment amount
			// and the i-th detail's MontoSinIGV, and row i of arregloPrepaid holds the i-th
			// payment's dates and the i-th "Anticipo" reference.
			String[][] arregloAdvance = new String[cantAdvance][2];
			String[][] arregloPrepaid = new String[cantPrepaid][3];

			List<AnticipoDetalle> lstAnticipoDetalle = new ArrayList<>();
			// A payment without PaidAmount is recorded as the text "0.00" so the detail still gets
			// an amount.
			for (PaymentType lstAnticipoPrepaid : boletaVenta.getPrepaidPayment()) {
				if (null != lstAnticipoPrepaid.getPaidAmountValue()) {
					arregloAdvance[contAdvance][0] = lstAnticipoPrepaid.getPaidAmountValue().toString();
				} else {
					arregloAdvance[contAdvance][0] = "0.00";
				}
				contAdvance++;
			}

			for (MapeoAnticipoDetalle anticipoDetalle : mapeoAnticipo.getListaMapeoAnticipoDetalle()) {
				if (null != anticipoDetalle.getMontoSinIGV()) {
					arregloAdvance[contAdvance2][1] = anticipoDetalle.getMontoSinIGV();
				} else {
					arregloAdvance[contAdvance2][1] = "0.00";
				}
				contAdvance2++;
			}

			if (null != listPaymentTypes && !listPaymentTypes.isEmpty()) {

				for (PaymentType paymentType : listPaymentTypes) {
					// fechaRecepcion is declared outside the loop, so a payment without a received
					// date repeats the previous payment's date, or null for the first.
					if (null != paymentType.getReceivedDateValue()) {
						fechaRecepcion = paymentType.getReceivedDateValue().toString();
					}
					arregloPrepaid[contPrepaid][0] = fechaRecepcion;
					arregloPrepaid[contPrepaid][1] = formatoFecha(fechaRecepcion);
					contPrepaid++;
				}

				if (null != boletaVenta.getAdditionalDocumentReference()) {
					for (DocumentReferenceType documentReferenceType : boletaVenta.getAdditionalDocumentReference()) {
						DocumentStatusCodeType status = documentReferenceType.getDocumentStatusCode();
						if (null != status) {
							String name = status.getListName().toString();
							// Only references whose status list name is exactly "Anticipo" count,
							// and they fill rows in document order.
							if (name.equals("Anticipo")) {
								serieNumero = documentReferenceType.getIDValue();
								arregloPrepaid[contPrepaid2][2] = serieNumero;
								contPrepaid2++;
							}
						}
					}
				}
			}

			for (MapeoAnticipoDetalle anticipoDetalle : mapeoAnticipo.getListaMapeoAnticipoDetalle()) {
				anticipoDetallePlantilla = new AnticipoDetalle();
				BeanUtils.copyProperties(anticipoDetalle, anticipoDetallePlantilla);

				anticipoDetallePlantilla.setMonto(arregloAdvance[contPrepaidAdvance][0]);
				anticipoDetallePlantilla.setMontoSinIGV(arregloAdvance[contPrepaidAdvance][1]);

				// Details beyond the number of prepaid payments keep whatever dates and
				// serie-number the property copy gave them.
				if (contPrepaidAdvance < cantPrepaid) {
					anticipoDetallePlantilla.setPrepaidFechaRecepcion(arregloPrepaid[contPrepaidAdvance][0]);
					anticipoDetallePlantilla.setPrepaidFechaRecepcionNew(arregloPrepaid[contPrepaidAdvance][1]);
					anticipoDetallePlantilla.setPrepaidSerieNumero(arregloPrepaid[contPrepaidAdvance][2]);
				}

				contPrepaidAdvance++;
				lstAnticipoDetalle.add(anticipoDetallePlantilla);

				// A null MontoSinIGV adds 0; a non-numeric one throws here, and the catch below
				// leaves the total unset. For example, "100.00" and "50.50" give 150.5, printed as
				// "150.5" with no fixed decimals.
				if (null != anticipoDetalle.getMontoSinIGV()) {
					montoAnticipoDetalle = Double.parseDouble(anticipoDetalle.getMontoSinIGV());
				} else {
					montoAnticipoDetalle = 0;
				}
				total = total + montoAnticipoDetalle;
			}

			// Sorting happens after the positional pairing, so payments are matched to details in
			// input order, not sorted order.
			Collections.sort(lstAnticipoDetalle);

			anticipoPlantilla.setLstAnticipoDetalle(lstAnticipoDetalle);
			anticipoPlantilla.setTotalAnticipoSinIgv(String.valueOf(total));

			// A zero prepaid amount leaves TotalAnticipo unset rather than printing 0.
			if (null != boletaVenta.getLegalMonetaryTotal().getPrepaidAmount()) {
				if (boletaVenta.getLegalMonetaryTotal().getPrepaidAmount().getValue().compareTo(BigDecimal.ZERO) > 0) {
					anticipoPlantilla
							.setTotalAnticipo(boletaVenta.getLegalMonetaryTotal().getPrepaidAmount().getValue().toString());
				}
			}
		} catch (Exception e) {
			e.printStackTrace();
		}

		// Reached even after a caught exception, so a partly filled Anticipo is still printed; the
		// early return above leaves the comprobante's anticipo untouched.
		comprobante.setAnticipo(anticipoPlantilla);
	}

	@Override
	public void buildFondoGarantia() {
		FondoGarantia fondoGarantia = null;
		MapeoFondoGarantia mapeoFondoGarantia = mapeoUblExtentions.getMapeoFondoGarantia();

		try {
			if (null != mapeoFondoGarantia) {
				fondoGarantia = new FondoGarantia();
				BeanUtils.copyProperties(mapeoFondoGarantia, fondoGarantia);
				// Reformatting must follow the copy, because it overwrites the copied amounts.
				fondoGarantia.setMontoFondo(Utilitario.getObtenerNumeroMiles(fondoGarantia.getMontoFondo()));
				fondoGarantia.setMontoTotalPagar(Utilitario.getObtenerNumeroMiles(fondoGarantia.getMontoTotalPagar()));
				comprobante.setFondoGarantia(fondoGarantia);
			}
		} catch (Exception e) {
			e.printStackTrace();
		}
	}

	@Override
	public void buildTextoLibre() {
		MapeoTexto mapeoTexto = mapeoUblExtentions.getMapeoTexto();
		try {
			// Hides the section explicitly; if the copy below throws, the flag stays unchanged.
			if (null == mapeoTexto) {
				comprobante.setVisibleTextoLibre(false);
				return;
			}

			TextoLibre textoLibre = new TextoLibre();
			BeanUtils.copyProperties(mapeoTexto, textoLibre);
			comprobante.setTextoLibre(textoLibre);
			comprobante.setVisibleTextoLibre(true);
		} catch (Exception e) {
			e.printStackTrace();
		}
	}

	private void procesarDetraccionDetalles(Detraccion detraccion) {
		List<DetraccionDetalle> lstDetraccionDetalles = new ArrayList<DetraccionDetalle>();

		List<PaymentTermsType> paymentTermsType = boletaVenta.getPaymentTerms();
		List<PaymentMeansType> paymentMeansType = boletaVenta.getPaymentMeans();

		if (!paymentTermsType.isEmpty()) {
			DetraccionDetalle detraccionDetalle = new DetraccionDetalle();
			// One "00" entry object is reused for every payment term, and only the first
			// PaymentMeansID of each term is read.
			for (PaymentTermsType termsType : paymentTermsType) {
				if (null != termsType && null != termsType.getPaymentMeansID()) {
					detraccionDetalle.setId("00");
					detraccionDetalle.setLabelConcepto("CÓDIGO DE BB Y SS SUJETOS A DETRACCIÓN");
					if (null != termsType.getPaymentMeansID() && !termsType.getPaymentMeansID().isEmpty()) {
						// This entry is added even when catalogo.54 has no key, and concatenating
						// null then yields the text "null".
						detraccionDetalle.setConcepto(termsType.getPaymentMeansIDAtIndex(0).getValue() + " - "
								+ catalogo.getProperty("catalogo.54." + termsType.getPaymentMeansIDAtIndex(0).getValue()));
						lstDetraccionDetalles.add(detraccionDetalle);
					}
				}
			}
		}

		if (!paymentMeansType.isEmpty()) {
			for (PaymentMeansType meansType : paymentMeansType) {
				if (null != meansType) {
					if (null != meansType.getPayeeFinancialAccount() && null != meansType.getPayeeFinancialAccount().getID()) {
						DetraccionDetalle detraccionDetalle = new DetraccionDetalle();
						detraccionDetalle.setId("01");
						detraccionDetalle.setLabelConcepto("NÚMERO DE CTA EN EL BN");
						detraccionDetalle.setConcepto(meansType.getPayeeFinancialAccount().getIDValue());
						lstDetraccionDetalles.add(detraccionDetalle);
					}
					if (null != meansType.getPaymentMeansCode()) {
						DetraccionDetalle detraccionDetalle = new DetraccionDetalle();
						detraccionDetalle.setId("02");
						detraccionDetalle.setLabelConcepto("FORMA DE PAGO");
						detraccionDetalle
								.setConcepto(catalogo.getProperty("catalogo.59." + meansType.getPaymentMeansCodeValue()));
						// The payment form is listed only when catalogo.59 knows the code.
						if (null != detraccionDetalle.getConcepto()) {
							lstDetraccionDetalles.add(detraccionDetalle);
						}
					}
				}
			}
		}

		if (!mapeoUblExtentions.getListaMapeoPropiedadAdicional().isEmpty()) {
			for (MapeoPropiedadAdicional propiedad : mapeoUblExtentions.getListaMapeoPropiedadAdicional()) {
				if (null != propiedad && null != propiedad.getId()) {
					if (StringUtils.isNumeric(propiedad.getId())) {
						// Accepts ids 3002 through 3999. A digit string too long for an int passes
						// isNumeric but throws here, and this method does not catch it.
						if ((Integer.valueOf(propiedad.getId()) >= 3002) && (Integer.valueOf(propiedad.getId()) < 4000)) {
							DetraccionDetalle detraccionDetalle = new DetraccionDetalle();
							detraccionDetalle.setId(propiedad.getId());
							detraccionDetalle.setLabelConcepto(catalogo.getProperty("catalogo.15." + propiedad.getId()));
							detraccionDetalle.setConcepto(propiedad.getValor());
							lstDetraccionDetalles.add(detraccionDetalle);
						}
					}
				}
			}
		}

		if (lstDetraccionDetalles.size() > 0) {
			detraccion.setVisibleDetraccionDetalle(true);
		}
		// The ids "00", "01" and "02" sort ahead of the 3002–3999 ids, so concept, account and
		// payment form print first.
		Utilitario.ordenarLista(lstDetraccionDetalles, "getId");
		detraccion.setLstDetraccionDetalle(lstDetraccionDetalles);
	}

	@Override
	public void buildCodigoHash() {
		MapeoCertificadoDigital mapeoCertificadoDigital = mapeoUblExtentions.getMapeoCertificadoDigital();
		try {
			if (null == mapeoCertificadoDigital) {
				return;
			}
			comprobante.setCodigoHash(mapeoCertificadoDigital.getCdigHashBase64());
		} catch (Exception e) {
			e.printStackTrace();
		}
	}

	@Override
	public void buildTotalEnLetras() {
		try {
			MonetaryTotalType monetaryTotalType = boletaVenta.getLegalMonetaryTotal();
			String montoTotalPagar = monetaryTotalType.getPayableAmountValue().toString();
			String monedaTotalPagar = monetaryTotalType.getPayableAmount().getCurrencyID().toString();
			String montoXML = null;

			// A note whose locale id is 1000 supplies the amount in words directly; if several
			// match, the last one wins.
			for (NoteType mapeoPropiedadAdicional : boletaVenta.getNote()) {
				if (StringUtils.isNumeric(mapeoPropiedadAdicional.getLanguageLocaleID())) {
					if (Integer.valueOf(mapeoPropiedadAdicional.getLanguageLocaleID()) == 1000) {
						montoXML = mapeoPropiedadAdicional.getValue();
					}
				}
			}
			String fechaEmision = boletaVenta.getIssueDate().getValue().toString();
			String valor = null;
			String valor2 = null;
			String moneda = boletaVenta.getDocumentCurrencyCode().getValue();
			String fechaAlta = catalogo.getProperty("catalogo.02." + boletaVenta.getDocumentCurrencyCode().getValue() + "_DATE");
			DateFormat format = new SimpleDateFormat("yyyy-MM-dd");

			// The dated wording split applies only to PEN with a catalogued change date; every
			// other currency uses the current wording.
			if ((null == fechaAlta) || (!moneda.equals("PEN"))) {
				String monedaLetras = catalogo.getProperty("catalogo.tci.mletras." + moneda);
				valor = UtilitarioLetras.convertirLetrasIngles(montoTotalPagar, monedaTotalPagar, monedaLetras);
				valor2 = Utilitario.totalEnLetras(montoTotalPagar, monedaTotalPagar, catalogo);
			} else {
				try {
					Date date = format.parse(fechaEmision);
					Date date2 = format.parse(fechaAlta);
					// The check is strict, so an issue date equal to the change date still gets
					// the "_2016" wording. On a parse failure both texts stay null unless a note
					// supplies one.
					if (date.after(date2)) {
						String monedaLetras = catalogo.getProperty("catalogo.tci.mletras." + moneda, null);
						valor = UtilitarioLetras.convertirLetrasIngles(montoTotalPagar, monedaTotalPagar, monedaLetras);
						valor2 = Utilitario.totalEnLetras(montoTotalPagar, monedaTotalPagar, catalogo);
					} else {
						String monedaLetras = catalogo.getProperty("catalogo.tci.mletras." + moneda + "_2016", null);
						valor = UtilitarioLetras.convertirLetrasIngles(montoTotalPagar, monedaTotalPagar, monedaLetras);
						valor2 = Utilitario.totalEnLetras2016(montoTotalPagar, monedaTotalPagar, catalogo);
					}
				} catch (ParseException e) {
					e.printStackTrace();
				}
			}
			// The note text replaces the computed wording but is applied after it, so the
			// computation still runs.
			if (null != montoXML) {
				valor2 = montoXML;
			}
			MapeoComercioExterior mapeoComercioExterior = mapeoUblExtentions.getMapeoComercioExterior();
			if (null != mapeoComercioExterior) {
				if (null != mapeoComercioExterior.getIndicadorComercioExterior()) {
					// Only indicator "I" puts the convertirLetrasIngles text first; any other
					// value, or none, puts the catalogue wording first.
					if (mapeoComercioExterior.getIndicadorComercioExterior().equals("I")) {
						comprobante.setTotalEnLetras(valor);
						comprobante.setTotalEnLetras2(valor2);
					} else {
						comprobante.setTotalEnLetras(valor2);
						comprobante.setTotalEnLetras2(valor);
					}
				} else {// ninguno de los dos
					comprobante.setTotalEnLetras(valor2);
					comprobante.setTotalEnLetras2(valor);
				}
			} else {
				comprobante.setTotalEnLetras(valor2);
				comprobante.setTotalEnLetras2(valor);
			}
		} catch (Exception e) {
			e.printStackTrace();
		}
	}

	private String getObtenerCodigo128() {
		String codigoBarras = mapeoUblExtentions.getIdentificadorInterno();
		// Throws when the mapping has no identificador interno.
		return codigoBarras.replace("\n", "");
	}

	private String getObtenerCodigoQR() {
		String rucEmpresaReceptora = null;
		String igv= "0";
		String rucEmpresaEmisora = null;
		String tipoDocumento = null;

		// If several identifications carry an ID, the last one is used; the same holds for the
		// customer below.
		for (PartyIdentificationType partyIdentification : boletaVenta.getAccountingSupplierParty().getParty().getPartyIdentification()) {
			if (null != partyIdentification.getID()) {
				rucEmpresaEmisora =  partyIdentification.getIDValue();
			}
		}
		for (TaxTotalType taxTotalType : boletaVenta.getTaxTotal()) {
			List<TaxSubtotalType> listTaxtotalType = taxTotalType.getTaxSubtotal();
			if ((null != listTaxtotalType) && (!listTaxtotalType.isEmpty())) {
				for (TaxSubtotalType taxSubTotalType : listTaxtotalType) {
					TaxSchemeType taxSchemeType = taxSubTotalType.getTaxCategory().getTaxScheme();
					// Only scheme "1000" fills igv, keeping the last match; with none it stays
					// "0".
					if (taxSchemeType.getIDValue().equals("1000")) {
						if (null != taxSubTotalType.getTaxAmount()) {
							igv = taxSubTotalType.getTaxAmountValue().toString();
						}
					}
				}
			}
		}
		for (PartyIdentificationType accounting : boletaVenta.getAccountingCustomerParty().getParty().getPartyIdentification()) {
			if (null != accounting.getID()) {
				tipoDocumento = accounting.getID().getSchemeID();
				rucEmpresaReceptora = accounting.getIDValue();
			}
		}

		// The ID needs at least one hyphen, or get(1) throws; "B001-123" gives "B001" and "123",
		// and any further parts are dropped. The customer scheme is read from the first
		// identification, which must have an ID, and the certificate mapping must be present.
		List<String> values = Splitter.on("-").splitToList(boletaVenta.getID().getValue());
		String codigoBarras = rucEmpresaEmisora + "|" + boletaVenta.getInvoiceTypeCode().getValue() + "|" + values.get(0) + "|"
				+ values.get(1) + "|" + igv + "|" + boletaVenta.getLegalMonetaryTotal().getPayableAmountValue() + "|"
				+ boletaVenta.getIssueDate().getValue() + "|"
				+ boletaVenta.getAccountingCustomerParty().getParty().getPartyIdentification().get(0).getID().getSchemeID() + "|"
				+ rucEmpresaReceptora + "|" + mapeoUblExtentions.getMapeoCertificadoDigital().getCdigHashBase64();

		// Strips newlines and spaces anywhere in the joined fields, including inside values, and a
		// null field appears as the text "null".
		return CharMatcher.anyOf("\n ").removeFrom(codigoBarras);
	}
}
