package pe.net.jalrebex.efacturacion.epos.printmanager.legacy.business.builder.document;
import java.util.ArrayList;
import java.util.List;
import java.util.Properties;
import oasis.names.specification.ubl.schema.xsd.commonaggregatecomponents_21.MonetaryTotalType;
import oasis.names.specification.ubl.schema.xsd.commonaggregatecomponents_21.TaxCategoryType;
import oasis.names.specification.ubl.schema.xsd.commonaggregatecomponents_21.TaxSchemeType;
import oasis.names.specification.ubl.schema.xsd.commonaggregatecomponents_21.TaxSubtotalType;
import oasis.names.specification.ubl.schema.xsd.commonaggregatecomponents_21.TaxTotalType;

import pe.net.jalrebex.efacturacion.epos.printmanager.legacy.business.builder.ComprobanteBuilder;
import pe.net.jalrebex.efacturacion.epos.printmanager.legacy.tags.entidades.MapeoLegalMonetary;
import pe.net.jalrebex.efacturacion.epos.printmanager.legacy.tags.entidades.MapeoTotalMonetarioAdicional;
import pe.net.jalrebex.efacturacion.epos.printmanager.legacy.tags.entidades.MapeoUblExtentions;
import pe.net.jalrebex.gpdf.comprobante.print.Detalle;
import pe.net.jalrebex.gpdf.comprobante.print.TotalComprobante;
import pe.net.jalrebex.ubl.standard.invoice_2.InvoiceType;

/**
 * Builds the print model of a boleta from a UBL 2.1 invoice. buildTotalComprobante reads
 * boletaVenta and mapeoUblExtentions and takes the row labels from valores, where a missing key
 * gives a null label.
 */
public class BoletaVentaBuilder21 extends ComprobanteBuilder {
	private InvoiceType boletaVenta;
	private MapeoUblExtentions mapeoUblExtentions;
	private Properties valores = new Properties();

	// Fills the totals section of the receipt from the tax totals and
	// monetary totals of the invoice.
	@Override
	public void buildTotalComprobante() {
		// Any exception below is caught at the end and only printed. The totals are stored on the
		// receipt only when every step succeeds; otherwise the receipt keeps whatever lists it had
		// before.
		try {
			// Variable para realizar descuentos
			double descuentos = 0.0;
			// Totales según efacturación
			double totalExportadas = 0.0;
			double totalGrabadas = 0.0;
			double totalInafectas = 0.0;
			double totalExoneradas = 0.0;
			double totalGratuita = 0.0;
			double bonificacion = 0.0;

			// Otros totales
			double totalFise = 0.0;

			double isc = 0.0;

			String baseGravadoIGV = null;
			String valorGravadoIGV = null;
			String porcentajeGravadoIGV = null;
			String baseGravadoISC = null;
			String valorGravadoISC = null;
			String porcentajeGravadoISC = null;
			String baseGravadoOtros = null;
			String valorGravadoOtros = null;
			String baseGravadoIVAP = null;
			String valorGravadoIVAP = null;
			String porcentajeGravadoIVAP = null;
			String valorInafectas = null;
			String valorExoneradas = null;
			String valorExportadas = null;
			String baseGratuitoImpuesto = null;
			String valorGratuitoImpuesto = null;

			String exportadaTaxableAmount = null;
			String exportadaCurrencyId = null;
			String exportadaTaxAmount = null;
			String exportadaId = null;
			String exportadaSchemeName = null;
			String exportadaSchemeAgencyName = null;
			String exportadaSchemeURI = null;
			String exportadaName = null;
			String exportadaTaxTypeCode = null;

			String exoneradaTaxableAmount = null;
			String exoneradaCurrencyId = null;
			String exoneradaTaxAmount = null;
			String exoneradaId = null;
			String exoneradaSchemeName = null;
			String exoneradaSchemeAgencyName = null;
			String exoneradaSchemeURI = null;
			String exoneradaName = null;
			String exoneradaTaxTypeCode = null;

			String inafectaTaxableAmount = null;
			String inafectaTaxAmount = null;
			String inafectaCurrencyId = null;
			String inafectaId = null;
			String inafectaSchemeName = null;
			String inafectaSchemeAgencyName = null;
			String inafectaSchemeURI = null;
			String inafectaName = null;
			String inafectaTaxTypeCode = null;

			String gravadoIscTaxableAmount = null;
			String gravadoIscCurrencyId = null;
			String gravadoIscTaxAmount = null;
			String gravadoIscId = null;
			String gravadoIscSchemeName = null;
			String gravadoIscSchemeAgencyName = null;
			String gravadoIscSchemeURI = null;
			String gravadoIscName = null;
			String gravadoIscTaxTypeCode = null;

			String gravadoOtrosTaxableAmount = null;
			String gravadoOtrosCurrencyId = null;
			String gravadoOtrosId = null;
			String gravadoOtrosSchemeName = null;
			String gravadoOtrosSchemeAgencyName = null;
			String gravadoOtrosSchemeURI = null;
			String gravadoOtrosName = null;
			String gravadoOtrosTaxTypeCode = null;

			List<MapeoTotalMonetarioAdicional> listaMapeoTotalMonetarioAdicional = mapeoUblExtentions
					.getListaMapeoTotalMonetarioAdicional();

			List<TotalComprobante> lstTotales = new ArrayList<TotalComprobante>();
			// tag List<TaxTotalType>
			Detalle detalleTotales = new Detalle();
			List<TaxTotalType> listTaxtotal = boletaVenta.getTaxTotal();
			// Entries are matched by their code as text. An entry with a null code is skipped, and
			// several entries with the same code add up, e.g. two "1001" entries of 100.00 and
			// 18.50 give totalGrabadas 118.5.
			for (MapeoTotalMonetarioAdicional cefactTMA : listaMapeoTotalMonetarioAdicional) {
				if (cefactTMA.getId() == null) {
					continue;
				}
				// tag cbc:ID
				String id = cefactTMA.getId();
				// código de acuerdo a catálogo 53
				// Descuentos totales cargos
				if (id.equals("2005")) {
					// tag cbc:PayableAmount
					try {
						// A value that cannot be parsed resets this sum to zero, so amounts
						// already added for the same code are dropped too, while later entries
						// still add on top.
						descuentos += Double.valueOf(cefactTMA.getImporteAPagar());
					} catch (Exception e) {

						e.printStackTrace();
						descuentos = 0;
					}
				}
				// tag cbc:PayableAmount
				// Sumatoria Operaciones Gravadas
				else if (id.equals("1001")) {
					try {
						totalGrabadas += Double.valueOf(cefactTMA.getImporteAPagar());
					} catch (Exception e) {
						e.printStackTrace();
						totalGrabadas = 0;
					}
				}
				// tag cbc:PayableAmount
				// Sumatoria Operaciones Gratuitas
				else if (id.equals("1004")) {
					try {
						totalGratuita += Double.valueOf(cefactTMA.getImporteAPagar());
					} catch (Exception e) {
						e.printStackTrace();
						totalGratuita = 0;
					}
				}
				// tag cbc:PayableAmount
				// Descuentos Globales que NO afectan la base imponible
				// del IGV/IVAP
				else if (id.equals("2004")) {
					try {
						bonificacion += Double.valueOf(cefactTMA.getImporteAPagar());
					} catch (Exception e) {
						e.printStackTrace();
						bonificacion = 0;
					}
				}
			}
			// Codes are read from the tax scheme of each subtotal. When several subtotals share a
			// code, each one overwrites the strings and totals of the previous one, so the last
			// subtotal wins rather than being added.
			if (!listTaxtotal.isEmpty()) {
				for (TaxTotalType taxTotalType : listTaxtotal) {
					List<TaxSubtotalType> listTaxSubTotalType = taxTotalType.getTaxSubtotal();
					if (!listTaxSubTotalType.isEmpty()) {
						for (TaxSubtotalType taxSubTotalType : listTaxSubTotalType) {
							// Accediendo al cbc:ID
							String codCategoria = null;
							if (taxSubTotalType != null) {
								TaxCategoryType taxCategoryType = taxSubTotalType.getTaxCategory();
								if (taxCategoryType != null) {
									TaxSchemeType taxSchemeType = taxCategoryType.getTaxScheme();
									if (taxSchemeType != null) {
										if (taxSchemeType.getIDValue() != null) {
											codCategoria = taxSchemeType.getIDValue();
										}
									}
								}
								// código según catálogo 5

								if (codCategoria.equals("1000")) {
									if (taxSubTotalType.getTaxableAmountValue() != null) {
										baseGravadoIGV = taxSubTotalType.getTaxableAmountValue().toString();
									}
									if (taxSubTotalType.getTaxAmountValue() != null) {
										valorGravadoIGV = taxSubTotalType.getTaxAmountValue().toString();
									}
									if (taxSubTotalType.getPercentValue() != null) {
										// The percent keeps the decimal's own text, e.g. 18.00
										// becomes "18.00 %".
										porcentajeGravadoIGV = taxSubTotalType.getPercentValue().toString() + " %";
									}
								}
								if (codCategoria.equals("2000")) {
									if (taxSubTotalType.getTaxableAmountValue() != null) {
										baseGravadoISC = taxSubTotalType.getTaxableAmountValue().toString();
									}
									if (taxSubTotalType.getTaxAmountValue() != null) {
										valorGravadoISC = taxSubTotalType.getTaxAmountValue().toString();
										isc = Double.parseDouble(valorGravadoISC);
										// TODO Implementar todos los demas tributos
										gravadoIscCurrencyId = taxSubTotalType.getTaxAmount().getCurrencyID();
										gravadoIscTaxAmount = taxSubTotalType.getTaxAmountValue().toString();
										gravadoIscId = taxSubTotalType.getTaxCategory().getTaxScheme().getIDValue();
										gravadoIscSchemeName = taxSubTotalType.getTaxCategory().getTaxScheme().getID()
												.getSchemeName();
										gravadoIscSchemeAgencyName = taxSubTotalType.getTaxCategory().getTaxScheme()
												.getID().getSchemeAgencyName();
										gravadoIscSchemeURI = taxSubTotalType.getTaxCategory().getTaxScheme().getID()
												.getSchemeURI();
										gravadoIscName = taxSubTotalType.getTaxCategory().getTaxScheme().getNameValue();
										gravadoIscTaxTypeCode = taxSubTotalType.getTaxCategory().getTaxScheme()
												.getTaxTypeCodeValue();

									}
									if (taxSubTotalType.getPercentValue() != null) {
										porcentajeGravadoISC = taxSubTotalType.getPercentValue().toString() + " %";
									}
								}
								if (codCategoria.equals("9999")) {
									if (taxSubTotalType.getTaxableAmountValue() != null) {
										baseGravadoOtros = taxSubTotalType.getTaxableAmountValue().toString();
										gravadoOtrosTaxableAmount = taxSubTotalType.getTaxAmountValue().toString();
									}
									if (taxSubTotalType.getTaxAmountValue() != null) {
										valorGravadoOtros = taxSubTotalType.getTaxAmountValue().toString();
										gravadoOtrosCurrencyId = taxSubTotalType.getTaxAmount().getCurrencyID();
										gravadoOtrosId = taxSubTotalType.getTaxCategory().getTaxScheme().getIDValue();
										gravadoOtrosSchemeName = taxSubTotalType.getTaxCategory().getTaxScheme()
												.getID().getSchemeName();
										gravadoOtrosSchemeAgencyName = taxSubTotalType.getTaxCategory().getTaxScheme()
												.getID().getSchemeAgencyName();
										gravadoOtrosSchemeURI = taxSubTotalType.getTaxCategory().getTaxScheme().getID()
												.getSchemeURI();
										gravadoOtrosName = taxSubTotalType.getTaxCategory().getTaxScheme()
												.getNameValue();
										gravadoOtrosTaxTypeCode = taxSubTotalType.getTaxCategory().getTaxScheme()
												.getTaxTypeCodeValue();
									}
								}
								if (codCategoria.equals("1016")) {
									TotalComprobante total = new TotalComprobante();
									if (taxSubTotalType.getTaxableAmountValue() != null) {
										baseGravadoIVAP = taxSubTotalType.getTaxableAmountValue().toString();
										total.setTaxableAmount(taxSubTotalType.getTaxableAmountValue().toString());
									}
									if (taxSubTotalType.getTaxAmountValue() != null) {
										valorGravadoIVAP = taxSubTotalType.getTaxAmountValue().toString();
										total.setTaxableAmount(taxSubTotalType.getTaxableAmount().toString());
										total.setTaxAmount(taxSubTotalType.getTaxAmountValue().toString());
										total.setId(taxSubTotalType.getTaxCategory().getTaxScheme().getIDValue());
										total.setSchemeName(
												taxSubTotalType.getTaxCategory().getTaxScheme().getID().getSchemeName());
										total.setSchemeAgencyName(taxSubTotalType.getTaxCategory().getTaxScheme().getID()
												.getSchemeAgencyName());
										total.setSchemeURI(
												taxSubTotalType.getTaxCategory().getTaxScheme().getID().getSchemeURI());
										total.setName(taxSubTotalType.getTaxCategory().getTaxScheme().getNameValue());
										total.setTaxTypeCode(taxSubTotalType.getTaxCategory().getTaxScheme()
												.getTaxTypeCodeValue());
									}
									if (taxSubTotalType.getPercentValue() != null) {
										porcentajeGravadoIVAP = taxSubTotalType.getPercentValue().toString() + " %";
									}
								}
								if (codCategoria.equals("9998")) {
									if (taxSubTotalType.getTaxableAmountValue() != null) {

										valorInafectas = taxSubTotalType.getTaxableAmountValue().toString();
										// Unlike the additional monetary totals, this replaces
										// rather than adds, which follows the last-wins rule of
										// the tax subtotals.
										totalInafectas = Double.parseDouble(valorInafectas);

										inafectaTaxableAmount = taxSubTotalType.getTaxableAmountValue().toString();
										inafectaCurrencyId = taxSubTotalType.getTaxableAmount().getCurrencyID();
										inafectaTaxAmount = taxSubTotalType.getTaxAmountValue().toString();
										inafectaId = taxSubTotalType.getTaxCategory().getTaxScheme().getIDValue();
										inafectaSchemeName = taxSubTotalType.getTaxCategory().getTaxScheme().getID()
												.getSchemeName();
										inafectaSchemeAgencyName = taxSubTotalType.getTaxCategory().getTaxScheme()
												.getID().getSchemeAgencyName();
										inafectaSchemeURI = taxSubTotalType.getTaxCategory().getTaxScheme().getID()
												.getSchemeURI();
										inafectaName = taxSubTotalType.getTaxCategory().getTaxScheme().getNameValue();
										inafectaTaxTypeCode = taxSubTotalType.getTaxCategory().getTaxScheme()
												.getTaxTypeCodeValue();
									}
								}
								if (codCategoria.equals("9997")) {
									if (taxSubTotalType.getTaxableAmountValue() != null) {
										valorExoneradas = taxSubTotalType.getTaxableAmountValue().toString();
										totalExoneradas = Double.parseDouble(valorExoneradas);

										exoneradaTaxableAmount = taxSubTotalType.getTaxableAmountValue().toString();
										exoneradaCurrencyId = taxSubTotalType.getTaxableAmount().getCurrencyID();
										exoneradaTaxAmount = taxSubTotalType.getTaxAmountValue().toString();
										exoneradaId = taxSubTotalType.getTaxCategory().getTaxScheme().getIDValue();
										exoneradaSchemeName = taxSubTotalType.getTaxCategory().getTaxScheme().getID()
												.getSchemeName();
										exoneradaSchemeAgencyName = taxSubTotalType.getTaxCategory().getTaxScheme()
												.getID().getSchemeAgencyName();
										exoneradaSchemeURI = taxSubTotalType.getTaxCategory().getTaxScheme().getID()
												.getSchemeURI();
										exoneradaName = taxSubTotalType.getTaxCategory().getTaxScheme().getNameValue();
										exoneradaTaxTypeCode = taxSubTotalType.getTaxCategory().getTaxScheme()
												.getTaxTypeCodeValue();
									}
								}
								if (codCategoria.equals("9996")) {
									if (taxSubTotalType.getTaxableAmountValue() != null) {
										{
											// TODO A donde se guarda este valor
											baseGratuitoImpuesto = taxSubTotalType.getTaxableAmountValue().toString();
										}
									}
									if (taxSubTotalType.getTaxAmountValue() != null) {
										valorGratuitoImpuesto = taxSubTotalType.getTaxAmountValue().toString();
									}
								}
								if (codCategoria.equals("9995")) {
									if (taxSubTotalType.getTaxableAmountValue() != null) {
										{
											valorExportadas = taxSubTotalType.getTaxableAmountValue().toString();
											totalExportadas = Double.parseDouble(valorExportadas);

											exportadaTaxableAmount = taxSubTotalType.getTaxableAmountValue().toString();
											exportadaCurrencyId = taxSubTotalType.getTaxableAmount().getCurrencyID();
											exportadaTaxAmount = taxSubTotalType.getTaxAmountValue().toString();
											exportadaId = taxSubTotalType.getTaxCategory().getTaxScheme().getIDValue();
											exportadaSchemeName = taxSubTotalType.getTaxCategory().getTaxScheme().getID()
													.getSchemeName();
											exportadaSchemeAgencyName = taxSubTotalType.getTaxCategory().getTaxScheme()
													.getID().getSchemeAgencyName();
											exportadaSchemeURI = taxSubTotalType.getTaxCategory().getTaxScheme().getID()
													.getSchemeURI();
											exportadaName = taxSubTotalType.getTaxCategory().getTaxScheme()
													.getNameValue();
											exportadaTaxTypeCode = taxSubTotalType.getTaxCategory().getTaxScheme()
													.getTaxTypeCodeValue();
										}
									}
								}
							}
						}
					}
				}
			}
			// Incluir totales por descuentos globales
			Boolean estadoTotalDescuentoGlobal = false;
			MonetaryTotalType monetaryTotalType = boletaVenta.getLegalMonetaryTotal();
			MapeoLegalMonetary legalMonetaryTotal = mapeoUblExtentions.getMapeoLegalMonetary();
			if (legalMonetaryTotal != null) {
				// tag MapeoLegalMonetary.getAllowanceTotalAmount
				if (legalMonetaryTotal.getAllowanceTotalAmount() != null) {
					if (!legalMonetaryTotal.getAllowanceTotalAmount().isEmpty()) {
						estadoTotalDescuentoGlobal = true;
					}
				}
				// This row comes from the extension mapping, not from the invoice's own totals,
				// and is always first in the list. Any non-empty text adds it, including "0.00".
				if (estadoTotalDescuentoGlobal) {
					TotalComprobante total = new TotalComprobante();
					total.setDescripcionValor(valores.getProperty("totales.dsctoGlobal"));
					total.setValor(legalMonetaryTotal.getAllowanceTotalAmount());
					lstTotales.add(total);
				}
			}

			// Si todos los tipos de operaciones vienen en ceros entonces
			// imprimir todos
			Boolean estadoTotales = false;
			// The flag covers an invoice that reports no operation totals at all, so the exports,
			// taxed, unaffected and exempt rows still appear, each showing 0.0. The comparison is
			// exact, so a sum such as 0.001 counts as nonzero.
			if ((totalGrabadas == 0) && (totalInafectas == 0) && (totalExoneradas == 0) && (totalGratuita == 0)
					&& (totalExportadas == 0)) {
				estadoTotales = true;
			}
			// Imprimir Exportaciones

			if ((totalExportadas * 1.0 != 0.0) || estadoTotales) {
				TotalComprobante total = new TotalComprobante();
				total.setDescripcionValor(valores.getProperty("totales.exportadas"));
				// String.valueOf on a double prints its shortest form, so 150.00 appears as
				// "150.0" and 1234.50 as "1234.5". The IGV, ISC and charge rows instead keep the
				// document's text.
				total.setValor(String.valueOf(totalExportadas));
				detalleTotales.setTotal_exportada(String.valueOf(totalExportadas));

				total.setTaxableAmount(exportadaTaxableAmount);
				total.setCurrencyId(exportadaCurrencyId);
				total.setTaxAmount(exportadaTaxAmount);

				total.setId(exportadaId);
				total.setSchemeName(exportadaSchemeName);
				total.setSchemeAgencyName(exportadaSchemeAgencyName);
				total.setSchemeURI(exportadaSchemeURI);
				total.setName(exportadaName);
				total.setTaxTypeCode(exportadaTaxTypeCode);

				lstTotales.add(total);
			}
			// Imprimir Totales GRAVADAS
			if ((totalGrabadas * 1.0 != 0.0) || estadoTotales) {
				TotalComprobante total = new TotalComprobante();
				total.setDescripcionValor(valores.getProperty("totales.gravadas"));
				total.setValor(String.valueOf(totalGrabadas));
				detalleTotales.setTotal_gravada(String.valueOf(totalGrabadas));
				lstTotales.add(total);
			}
			// Imprimir Inafectas
			if ((totalInafectas * 1.0 != 0.0) || estadoTotales) {
				TotalComprobante total = new TotalComprobante();
				total.setDescripcionValor(valores.getProperty("totales.inafectas"));
				total.setValor(String.valueOf(totalInafectas));
				detalleTotales.setTotal_inafecta(String.valueOf(totalInafectas));

				total.setTaxAmount(inafectaTaxAmount);
				total.setCurrencyId(inafectaCurrencyId);
				total.setTaxableAmount(inafectaTaxableAmount);

				total.setId(inafectaId);
				total.setSchemeName(inafectaSchemeName);
				total.setSchemeAgencyName(inafectaSchemeAgencyName);
				total.setSchemeURI(inafectaSchemeURI);
				total.setName(inafectaName);
				total.setTaxTypeCode(inafectaTaxTypeCode);

				lstTotales.add(total);
			}
			if ((totalExoneradas * 1.0 != 0.0) || estadoTotales) {
				TotalComprobante total = new TotalComprobante();
				total.setDescripcionValor(valores.getProperty("totales.exoneradas"));
				total.setValor(String.valueOf(totalExoneradas));
				detalleTotales.setTotal_exonerada(String.valueOf(totalExoneradas));
				total.setTaxableAmount(exoneradaTaxableAmount);
				total.setCurrencyId(exoneradaCurrencyId);
				total.setTaxAmount(exoneradaTaxAmount);
				total.setId(exoneradaId);
				total.setSchemeName(exoneradaSchemeName);
				total.setSchemeAgencyName(exoneradaSchemeAgencyName);
				total.setSchemeURI(exoneradaSchemeURI);
				total.setName(exoneradaName);
				total.setTaxTypeCode(exoneradaTaxTypeCode);

				lstTotales.add(total);
			}
			// Free operations are not forced by estadoTotales. This row appears only for a nonzero
			// sum, even though that sum takes part in the all-zero check.
			if (totalGratuita * 1.0 != 0.0) {
				TotalComprobante total = new TotalComprobante();
				total.setDescripcionValor(valores.getProperty("totales.gratuitas"));
				total.setValor(String.valueOf(totalGratuita));
				detalleTotales.setTotal_gratuita(String.valueOf(totalGratuita));
				// Aqui falta Agregar los atributos para construir el xml
				lstTotales.add(total);
			}
			if (bonificacion * 1.0 != 0.0) {
				TotalComprobante total = new TotalComprobante();
				total.setDescripcionValor(valores.getProperty("bonificacion"));
				total.setValor(String.valueOf(bonificacion));
				lstTotales.add(total);
			}
			// ISC needs both a nonzero parsed amount and its text, and the row shows the
			// document's text rather than the parsed number.
			if (isc * 1.0 != 0.0 && valorGravadoISC != null) {
				TotalComprobante total = new TotalComprobante();
				total.setDescripcionValor(valores.getProperty("totales.isc"));
				total.setValor(valorGravadoISC);

				total.setTaxableAmount(gravadoIscTaxableAmount);
				total.setCurrencyId(gravadoIscCurrencyId);
				total.setTaxAmount(gravadoIscTaxAmount);
				total.setId(gravadoIscId);
				total.setSchemeName(gravadoIscSchemeName);
				total.setSchemeAgencyName(gravadoIscSchemeAgencyName);
				total.setSchemeURI(gravadoIscSchemeURI);
				total.setName(gravadoIscName);
				total.setTaxTypeCode(gravadoIscTaxTypeCode);

				lstTotales.add(total);
			}
			// igv o ivap (ivap es campo nulo)
			TotalComprobante total = new TotalComprobante();
			total.setDescripcionValor(valores.getProperty("totales.igv"));
			if (valorGravadoIGV != null) {
				total.setValor(valorGravadoIGV);
				detalleTotales.setTotal_igv(valorGravadoIGV);
			} else {
				total.setValor("0.00");
				detalleTotales.setTotal_igv("0.00");
			}
			if (porcentajeGravadoIGV != null) {
				total.setPorcentaje(porcentajeGravadoIGV);
			} else {
				total.setPorcentaje("0.00");
			}
			lstTotales.add(total);
			if (totalFise * 1.0 != 0.0) {
				total = new TotalComprobante();
				total.setDescripcionValor(valores.getProperty("totales.fise"));
				total.setValor(String.valueOf(totalFise));
				lstTotales.add(total);
			}
			if (valorGravadoOtros != null) {
				String others = "0.00";
				if (!others.equals("0.00")) {
					total = new TotalComprobante();
					total.setDescripcionValor(valores.getProperty("totales.otrosTributos"));
					total.setValor(valorGravadoOtros);

					total.setCurrencyId(gravadoOtrosCurrencyId);
					total.setTaxableAmount(gravadoOtrosTaxableAmount);
					total.setId(gravadoOtrosId);
					total.setSchemeName(gravadoOtrosSchemeName);
					total.setSchemeAgencyName(gravadoOtrosSchemeAgencyName);
					total.setSchemeURI(gravadoOtrosSchemeURI);
					total.setName(gravadoOtrosName);
					total.setTaxTypeCode(gravadoOtrosTaxTypeCode);

					lstTotales.add(total);
				}
			}

			// The zero test is textual, so only the exact text "0.00" suppresses the row; "0",
			// "0.0" or "0.000" would still print it.
			if ((monetaryTotalType.getChargeTotalAmount() != null)
					&& (monetaryTotalType.getChargeTotalAmount().getValue() != null)
					&& (!monetaryTotalType.getChargeTotalAmount().getValue().toString().isEmpty())
					&& (!monetaryTotalType.getChargeTotalAmount().getValue().toString().equals("0.00"))) {
				total = new TotalComprobante();
				total.setDescripcionValor(valores.getProperty("totales.otrosCargos"));
				total.setValor(monetaryTotalType.getChargeTotalAmount().getValue().toString());
				detalleTotales.setTotal_cargos(monetaryTotalType.getChargeTotalAmount().getValue().toString());
				lstTotales.add(total);
			}

			if ((monetaryTotalType.getChargeTotalAmount() != null)
					&& (monetaryTotalType.getChargeTotalAmount().getValue() != null)
					&& (!monetaryTotalType.getChargeTotalAmount().getValue().toString().isEmpty())
					&& (!monetaryTotalType.getChargeTotalAmount().getValue().toString().equals("0.00"))) {
				detalleTotales.setTotal_cargos(monetaryTotalType.getChargeTotalAmount().getValue().toString());
			}

			// The 2005 discounts reach only the summary in detalleTotales, never a printed row,
			// and only when their sum is nonzero.
			if (descuentos * 1.0 != 0) {
				detalleTotales.setTotal_descuento(String.valueOf(descuentos));
			}
			// tag cbc:AllowanceTotalAmount
			if ((monetaryTotalType != null) && (monetaryTotalType.getAllowanceTotalAmount() != null)) {
				total = new TotalComprobante();
				total.setDescripcionValor(valores.getProperty("totales.otrosDescuentos"));
				total.setValor(monetaryTotalType.getAllowanceTotalAmountValue().toString());
				lstTotales.add(total);
			}
			// Importe total a pagar
			// tag cbc:PayableAmount
			String montoTotalPagar = monetaryTotalType.getPayableAmountValue().toString();
			if (montoTotalPagar != null) {
				total = new TotalComprobante();
				total.setDescripcionValor(valores.getProperty("totales.importeTotal"));
				total.setValor(montoTotalPagar);
				lstTotales.add(total);
			}

			// The row list and the detalleTotales summary are set together. The summary carries
			// only the fields set above, so a category that printed no row leaves its field unset.
			comprobante.setLstTotalComprobante(lstTotales);
			comprobante.setLstTotales(detalleTotales);
		} catch (Exception e) {
			e.printStackTrace();
		}

	}

}
