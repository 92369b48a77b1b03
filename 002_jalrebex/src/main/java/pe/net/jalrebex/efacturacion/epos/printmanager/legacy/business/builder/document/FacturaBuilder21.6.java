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

public class FacturaBuilder21 extends ComprobanteBuilder {

	private InvoiceType factura; 
	private MapeoUblExtentions mapeoUblExtentions;
	
	private Properties catalogo;

	@Override
	public void buildAnticipo() {
		Anticipo anticipoPlantilla = null;
		AnticipoDetalle anticipoDetallePlantilla;
		MapeoAnticipo anticipo;
		String fechaRecepcion = null;
		String serieNumero = null; 
		
		anticipo = mapeoUblExtentions.getMapeoAnticipo();
		
		double total = 0.0;
		int contAdvance = 0;
		int contAdvance2 = 0;
		int contPrepaid = 0;
		int contPrepaid2 = 0;
		int contPrepaidAdvance = 0;
		List<PaymentType> listPaymentTypes = null;
		String[][] arregloAdvance = null;
		String[][] arregloPrepaid = null;
		int cantAdvance, cantPrepaid;
		try {
			if (anticipo != null && anticipo.getListaMapeoAnticipoDetalle() != null) {
				
				anticipoPlantilla = new Anticipo();
				
				BeanUtils.copyProperties(anticipo, anticipoPlantilla);	
				
				listPaymentTypes = factura.getPrepaidPayment();
				
				cantAdvance = anticipo.getListaMapeoAnticipoDetalle().size();
				cantPrepaid = listPaymentTypes.size();
				arregloAdvance = new String[cantAdvance][2];
				arregloPrepaid = new String[cantPrepaid][3];
				List<AnticipoDetalle> lstAnticipoDetalle = new ArrayList<AnticipoDetalle>();
				// Rows are matched by position: row i takes its amount from the i-th prepaid
				// payment here and its pre-tax amount from the i-th mapped detail below. A payment
				// with no paid amount is stored as "0.00".
				for (PaymentType lstAnticipoPrepaid : factura.getPrepaidPayment()) {
					if(lstAnticipoPrepaid.getPaidAmountValue()!=null){
						arregloAdvance[contAdvance][0] = lstAnticipoPrepaid.getPaidAmountValue().toString();
					}else{
						arregloAdvance[contAdvance][0] = "0.00";
					}
					contAdvance = contAdvance + 1;
				}
				for (MapeoAnticipoDetalle anticipoDetalle2 : anticipo.getListaMapeoAnticipoDetalle()) {
					if(anticipoDetalle2.getMontoSinIGV()!=null){
						arregloAdvance[contAdvance2][1] = anticipoDetalle2.getMontoSinIGV();
					}else{
						arregloAdvance[contAdvance2][1] = "0.00";
					}
					contAdvance2 = contAdvance2 + 1;
				}
				
				if (listPaymentTypes != null && !listPaymentTypes.isEmpty()) {
					for (PaymentType paymentType : listPaymentTypes) {
						// A payment with no received date reuses the previous payment's date, or
						// null if none came before it.
						if (paymentType.getReceivedDateValue() != null) {
							fechaRecepcion = paymentType.getReceivedDateValue().toString();
						}
						arregloPrepaid[contPrepaid][0] = fechaRecepcion;
						arregloPrepaid[contPrepaid][1] = formatoFecha(fechaRecepcion);
						contPrepaid = contPrepaid + 1;
					}
					if(factura.getAdditionalDocumentReference()!=null){
						for (DocumentReferenceType documentReferenceType : factura.getAdditionalDocumentReference()) {
							DocumentStatusCodeType status = documentReferenceType.getDocumentStatusCode();
							if(status!=null){
								String name = status.getListName().toString();
								// Only references whose status list name is exactly "Anticipo"
								// count, and their IDs fill the series-number column in document
								// order.
								if(name.equals("Anticipo")){
									serieNumero = documentReferenceType.getIDValue();
									arregloPrepaid[contPrepaid2][2] = serieNumero;
									contPrepaid2 = contPrepaid2 + 1;
								}
							}
						}
					}
				}
				for (MapeoAnticipoDetalle anticipoDetalle2 : anticipo.getListaMapeoAnticipoDetalle()) {
					anticipoDetallePlantilla = new AnticipoDetalle();
					
					BeanUtils.copyProperties(anticipoDetalle2, anticipoDetallePlantilla);		
					anticipoDetallePlantilla.setMonto(arregloAdvance[contPrepaidAdvance][0]);	
					anticipoDetallePlantilla.setMontoSinIGV(arregloAdvance[contPrepaidAdvance][1]);	
					
					// Details beyond the number of prepaid payments keep no received date or
					// series number.
					if (contPrepaidAdvance < cantPrepaid) {
						anticipoDetallePlantilla.setPrepaidFechaRecepcion(arregloPrepaid[contPrepaidAdvance][0]);	
						anticipoDetallePlantilla.setPrepaidFechaRecepcionNew(arregloPrepaid[contPrepaidAdvance][1]);
						anticipoDetallePlantilla.setPrepaidSerieNumero(arregloPrepaid[contPrepaidAdvance][2]);
					}
					contPrepaidAdvance = contPrepaidAdvance + 1;
					lstAnticipoDetalle.add(anticipoDetallePlantilla);
					double montoAnticipoDetalle;
					if(anticipoDetalle2.getMontoSinIGV()!=null){
						// A null amount counts as zero. A non-numeric one throws, and the catch
						// below then leaves a partly filled Anticipo on the comprobante.
						montoAnticipoDetalle = Double.parseDouble(anticipoDetalle2.getMontoSinIGV());
					}else{
						montoAnticipoDetalle = 0;
					}
					
					total += montoAnticipoDetalle;
	
				}
				
				// Sorting happens after the positional pairing, so rows are paired in input order,
				// not sorted order.
				Collections.sort(lstAnticipoDetalle);
				
				anticipoPlantilla.setLstAnticipoDetalle(lstAnticipoDetalle);
	
				anticipoPlantilla.setTotalAnticipoSinIgv(String.valueOf(total));
				
				// The total advance is shown only when the prepaid amount is strictly positive.
				if (factura.getLegalMonetaryTotal().getPrepaidAmount() != null && factura.getLegalMonetaryTotal().getPrepaidAmount().getValue().compareTo(BigDecimal.ZERO) > 0) {
					anticipoPlantilla.setTotalAnticipo(factura.getLegalMonetaryTotal().getPrepaidAmount().getValue().toString());
				}
			} else {
				// Returns before setAnticipo, so an earlier value on the comprobante is kept.
				return;
			}
		} catch (Exception e) {
			e.printStackTrace();
		}
		comprobante.setAnticipo(anticipoPlantilla);
	}
	
	@Override
	public void buildFondoGarantia() {
		FondoGarantia fondoGarantia = null;
		MapeoFondoGarantia mapeoFondoGarantia;
		
		mapeoFondoGarantia = mapeoUblExtentions.getMapeoFondoGarantia();
		try {
			if (mapeoFondoGarantia != null) {
				fondoGarantia = new FondoGarantia();
				
				BeanUtils.copyProperties(mapeoFondoGarantia, fondoGarantia);
				// Both amounts are reformatted after the copy, replacing the copied raw values.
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
		MapeoTexto mapeoTexto;
		
		mapeoTexto = mapeoUblExtentions.getMapeoTexto();
		
		try {
			// With no text mapping, the section is hidden and no TextoLibre is set.
			if (mapeoTexto == null) {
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
		List<PaymentTermsType> paymentTermsType = factura.getPaymentTerms();
		List<PaymentMeansType> paymentMeansType = factura.getPaymentMeans();
		
		if (!paymentTermsType.isEmpty()) {
			
			// One detail object is shared by all payment terms and is added each time a term has a
			// non-empty means ID.
			DetraccionDetalle detraccionDetalle = new DetraccionDetalle();
			
			for (PaymentTermsType termsType : paymentTermsType) {
				
				if (termsType != null) {
					
					if (termsType.getPaymentMeansID() != null) {
						detraccionDetalle.setId("00");
						detraccionDetalle.setLabelConcepto("CÓDIGO DE BB Y SS SUJETOS A DETRACCIÓN");
						if (termsType.getPaymentMeansID() != null && !termsType.getPaymentMeansID().isEmpty()) {
							detraccionDetalle.setConcepto(termsType.getPaymentMeansIDAtIndex(0).getValue() + " - " +
									catalogo.getProperty("catalogo.54." + termsType.getPaymentMeansIDAtIndex(0).getValue()));
							lstDetraccionDetalles.add(detraccionDetalle);
						}
					}	
				}
			}
		}
		
		if (!paymentMeansType.isEmpty()) {
			
			for (PaymentMeansType meansType : paymentMeansType) {
				
				if (meansType != null) {
					
					if (meansType.getPayeeFinancialAccount() != null && meansType.getPayeeFinancialAccount().getID() != null) {
						DetraccionDetalle detraccionDetalle = new DetraccionDetalle();
						detraccionDetalle.setId("01");
						detraccionDetalle.setLabelConcepto("NÚMERO DE CTA EN EL BN");
						detraccionDetalle.setConcepto(meansType.getPayeeFinancialAccount().getIDValue());
						lstDetraccionDetalles.add(detraccionDetalle);
					}
					
					if (meansType.getPaymentMeansCode() != null) {
						DetraccionDetalle detraccionDetalle = new DetraccionDetalle();
						detraccionDetalle.setId("02");
						detraccionDetalle.setLabelConcepto("FORMA DE PAGO");
						detraccionDetalle.setConcepto(catalogo.getProperty("catalogo.59." + 
								meansType.getPaymentMeansCodeValue()));
						// The payment form is listed only when catalog 59 has an entry for the
						// code.
						if (detraccionDetalle.getConcepto() != null) {
							lstDetraccionDetalles.add(detraccionDetalle);
						}
					}	
				}
			}
		}
		
		if (!mapeoUblExtentions.getListaMapeoPropiedadAdicional().isEmpty()) {
			
			for (MapeoPropiedadAdicional propiedad : mapeoUblExtentions.getListaMapeoPropiedadAdicional()) {
			
				if (propiedad != null && propiedad.getId() != null) {
					
					// Only numeric IDs from 3002 to 3999 inclusive are taken, with labels from
					// catalog 15.
					if (StringUtils.isNumeric(propiedad.getId()) && (Integer.valueOf(propiedad.getId()) >= 3002 && Integer.valueOf(propiedad.getId()) < 4000)) {
						DetraccionDetalle detraccionDetalle = new DetraccionDetalle();
						detraccionDetalle.setId(propiedad.getId());
						detraccionDetalle.setLabelConcepto(catalogo.getProperty("catalogo.15." + propiedad.getId()));
						detraccionDetalle.setConcepto(propiedad.getValor());
						lstDetraccionDetalles.add(detraccionDetalle);
					}
				}
			}
		}
		
		// The flag is only ever set to true here, never reset.
		if (lstDetraccionDetalles.size() > 0) {
			detraccion.setVisibleDetraccionDetalle(true);
		}
		
		// Sorting by ID as text puts the fixed entries "00", "01" and "02" before property IDs
		// such as "3002".
		Utilitario.ordenarLista(lstDetraccionDetalles, "getId");
		detraccion.setLstDetraccionDetalle(lstDetraccionDetalles);
	}

	@Override
	public void buildCodigoHash() {
		MapeoCertificadoDigital mapeoCertificadoDigital;
		mapeoCertificadoDigital = mapeoUblExtentions.getMapeoCertificadoDigital();
		
		try {
			// With no certificate mapping, the hash on the comprobante is left unchanged.
			if (mapeoCertificadoDigital == null) {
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
			MonetaryTotalType monetaryTotalType = factura.getLegalMonetaryTotal();
			
			String montoTotalPagar = monetaryTotalType.getPayableAmountValue().toString();
			String monedaTotalPagar = monetaryTotalType.getPayableAmount().getCurrencyID();
			
			String montoXML = null;
			
			for (NoteType mapeoPropiedadAdicional : factura.getNote()) {
				
				if (StringUtils.isNumeric(mapeoPropiedadAdicional.getLanguageLocaleID())) {
					
					if (Integer.valueOf(mapeoPropiedadAdicional.getLanguageLocaleID()) == 1000) {
						montoXML = mapeoPropiedadAdicional.getValue();
					}
				}
			}
			
			String fechaEmision = factura.getIssueDate().getValue().toString();
			
			String moneda = factura.getDocumentCurrencyCode().getValue();
			
			String fechaAlta = catalogo.getProperty("catalogo.02." + factura.getDocumentCurrencyCode().getValue() + "_DATE");
			
			String valor = null;
			String valor2 = null;
			
			DateFormat format = new SimpleDateFormat("yyyy-MM-dd");
			
			// For PEN with a configured cutoff, an issue date strictly after it uses the current
			// wording. The same day or earlier uses the "_2016" keys. A parse failure leaves both
			// texts null.
			if (fechaAlta != null && moneda.equals("PEN")) {
				
				try {
					Date date = format.parse(fechaEmision);
					Date date2 = format.parse(fechaAlta);
					
					if (date.after(date2)) {
						String monedaLetras = catalogo.getProperty("catalogo.tci.mletras." + moneda, null);
						valor = UtilitarioLetras.convertirLetrasIngles(montoTotalPagar, monedaTotalPagar, monedaLetras);
						valor2 = Utilitario.totalEnLetras(montoTotalPagar, monedaTotalPagar, catalogo);
					}
					else {
						String monedaLetras = catalogo.getProperty("catalogo.tci.mletras." + moneda + "_2016", null);
						valor = UtilitarioLetras.convertirLetrasIngles(montoTotalPagar, monedaTotalPagar, monedaLetras);
						valor2 = Utilitario.totalEnLetras2016(montoTotalPagar, monedaTotalPagar, catalogo);
					}
				} catch (ParseException e) {
					e.printStackTrace();
				}
			}
			else {
				String monedaLetras = catalogo.getProperty("catalogo.tci.mletras." + moneda);
				valor = UtilitarioLetras.convertirLetrasIngles(montoTotalPagar, monedaTotalPagar, monedaLetras);
				valor2 = Utilitario.totalEnLetras(montoTotalPagar, monedaTotalPagar, catalogo);
			}
			
			// A note with locale ID 1000 replaces the generated local wording. If several exist,
			// the last one wins.
			if (montoXML != null) {
				valor2 = montoXML;
			}
			
			MapeoComercioExterior mapeoComercioExterior = mapeoUblExtentions.getMapeoComercioExterior();
			
			if (mapeoComercioExterior != null) {
				if (mapeoComercioExterior.getIndicadorComercioExterior() != null) {
					// Indicator "I" puts the convertirLetrasIngles text first. Any other or
					// missing indicator puts the local wording first.
					if (mapeoComercioExterior.getIndicadorComercioExterior().equals("I")) {
						comprobante.setTotalEnLetras(valor);
						comprobante.setTotalEnLetras2(valor2);
					}
					else {
						comprobante.setTotalEnLetras(valor2);
						comprobante.setTotalEnLetras2(valor);
					}
				}
				else {
					comprobante.setTotalEnLetras(valor2);
					comprobante.setTotalEnLetras2(valor);
				}
			}
			else {
				comprobante.setTotalEnLetras(valor2);
				comprobante.setTotalEnLetras2(valor);
			}
			
		} catch (Exception e) {
			e.printStackTrace();
		}
	}
	
	private String getObtenerCodigo128() {
		String codigoBarras = mapeoUblExtentions.getIdentificadorInterno();
		// Only newlines are stripped, and other whitespace is kept.
		codigoBarras = codigoBarras.replace("\n", "");
		
		return codigoBarras;
	}
	
	private String getObtenerCodigoQR() {
		String igv = "0";
		String rucEmpresaEmisora = null;
		
		String tipoDocumento = null;
		String rucEmpresaReceptora = null;
		
		// If several identifications have an ID, the last one becomes the issuer ID.
		for (PartyIdentificationType partyIdentification : factura.getAccountingSupplierParty().getParty().getPartyIdentification()) {
			if (partyIdentification.getID() != null) {
				rucEmpresaEmisora = partyIdentification.getIDValue();
			}
		}
		
		for (TaxTotalType taxTotalType : factura.getTaxTotal()) {
			
			List<TaxSubtotalType> listTaxtotalType = taxTotalType.getTaxSubtotal();
				
			if (listTaxtotalType != null && !listTaxtotalType.isEmpty()) {
				
				for (TaxSubtotalType taxSubTotalType : listTaxtotalType) {
					
					TaxSchemeType taxSchemeType = taxSubTotalType.getTaxCategory().getTaxScheme();
					
					// IGV is the amount under tax scheme 1000, or "0" if none. The last matching
					// subtotal wins.
					if (taxSchemeType.getIDValue().equals("1000")) {
						if (taxSubTotalType.getTaxAmount() != null)
							igv = taxSubTotalType.getTaxAmountValue().toString();
					}
				}
			}
			
		}
		
		for (PartyIdentificationType accounting : factura.getAccountingCustomerParty().getParty().getPartyIdentification()) {
    	
			if (accounting.getID() != null) {
				// The receptor ID comes from the last identification with an ID, while the QR
				// scheme comes from the first identification.
				tipoDocumento = accounting.getID().getSchemeID();
				rucEmpresaReceptora = accounting.getIDValue();
			}
		}
   
    
		List<String> values = Splitter.on("-").splitToList(factura.getID().getValue());
		// Builds the pipe-separated QR text: issuer ID | invoice type | series | number | IGV |
		// payable amount | issue date | customer ID scheme | customer ID | hash. The invoice ID
		// must contain a hyphen: "F001-123" gives series "F001" and number "123", and an ID
		// without one makes get(1) throw.
		String codigoBarras = rucEmpresaEmisora + "|" +  factura.getInvoiceTypeCode().getValue() + "|" + values.get(0) + "|" + values.get(1) 
				+"|" + igv + "|" + factura.getLegalMonetaryTotal().getPayableAmountValue() + "|" + factura.getIssueDate().getValue() + "|" + factura.getAccountingCustomerParty().getParty().getPartyIdentification().get(0).getID().getSchemeID()
    	   + "|" + rucEmpresaReceptora + "|" + mapeoUblExtentions.getMapeoCertificadoDigital().getCdigHashBase64();
 
		// Newlines and spaces are removed from the whole text, including inside field values.
		return CharMatcher.anyOf("\n ").removeFrom(codigoBarras);
	}
}
