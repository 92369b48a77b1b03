package pe.net.jalrebex.efacturacion.epos.printmanager.legacy.business.builder.document;

import java.util.ArrayList;
import java.util.List;
import java.util.Properties;

import oasis.names.specification.ubl.schema.xsd.commonaggregatecomponents_21.AllowanceChargeType;
import oasis.names.specification.ubl.schema.xsd.commonaggregatecomponents_21.MonetaryTotalType;
import oasis.names.specification.ubl.schema.xsd.commonaggregatecomponents_21.TaxCategoryType;
import oasis.names.specification.ubl.schema.xsd.commonaggregatecomponents_21.TaxSchemeType;
import oasis.names.specification.ubl.schema.xsd.commonaggregatecomponents_21.TaxSubtotalType;
import oasis.names.specification.ubl.schema.xsd.commonaggregatecomponents_21.TaxTotalType;

import org.apache.commons.lang.StringUtils;

import pe.net.jalrebex.efacturacion.epos.printmanager.legacy.business.builder.ComprobanteBuilder;
import pe.net.jalrebex.efacturacion.epos.printmanager.legacy.tags.entidades.MapeoLegalMonetary;
import pe.net.jalrebex.efacturacion.epos.printmanager.legacy.tags.entidades.MapeoTotalMonetarioAdicional;
import pe.net.jalrebex.efacturacion.epos.printmanager.legacy.tags.entidades.MapeoUblExtentions;
import pe.net.jalrebex.gpdf.comprobante.print.Detalle;
import pe.net.jalrebex.gpdf.comprobante.print.TotalComprobante;
import pe.net.jalrebex.ubl.standard.invoice_2.InvoiceType;

/**
 * Builds the printable totals of a UBL 2.1 invoice. It reads factura for tax subtotals, charges
 * and monetary totals, and mapeoUblExtentions for the additional monetary totals and the legal
 * monetary mapping.
 */
public class FacturaBuilder21 extends ComprobanteBuilder{

	private InvoiceType factura;
	private MapeoUblExtentions mapeoUblExtentions;
	/**
	 * This is the source of row labels. getProperty returns null for an absent key, and the row is
	 * then added without a description.
	 */
	private Properties valores = new Properties();

	/**
	 * Fills comprobante with a list of total rows and a Detalle of summary fields. Sources are
	 * read in this order: additional monetary totals by id, tax subtotals by scheme id, global
	 * discount, FISE charge, then the legal monetary total.
	 */
	@Override
    public void buildTotalComprobante() {
        try {
            double descuentos = 0.0;
            double totalExportadas = 0.0;
            double totalGrabadas = 0.0;
            double totalInafectas = 0.0;
            double totalExoneradas = 0.0;
            double totalGratuita = 0.0;
            double bonificacion = 0.0;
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
            String baseFise = null;

            //namespace->gravadaExportada
            String exportadaTaxableAmount = null;
            String exportadaCurrencyId = null;
            String exportadaTaxAmount = null;
            String exportadaId = null;
            String exportadaSchemeName = null;
            String exportadaSchemeAgencyName = null;
            String exportadaSchemeURI = null;
            String exportadaName = null;
            String exportadaTaxTypeCode = null;

            //namespace->gravadaExonerada
            String exoneradaTaxableAmount = null;
            String exoneradaCurrencyId = null;
            String exoneradaTaxAmount = null;
            String exoneradaId = null;
            String exoneradaSchemeName = null;
            String exoneradaSchemeAgencyName = null;
            String exoneradaSchemeURI = null;
            String exoneradaName = null;
            String exoneradaTaxTypeCode = null;

            //namespace->gravadaInafecta
            String inafectaTaxAmount = null;
            String inafectaTaxableAmount = null;
            String inafectaCurrencyId = null;
            String inafectaId = null;
            String inafectaSchemeName = null;
            String inafectaSchemeAgencyName = null;
            String inafectaSchemeURI = null;
            String inafectaName = null;
            String inafectaTaxTypeCode = null;

            //namespace->gravadoISC
            String gravadoIscTaxableAmount = null;
            String gravadoIscCurrencyId = null;
            String gravadoIscTaxAmount = null;
            String gravadoIscId = null;
            String gravadoIscSchemeName = null;
            String gravadoIscSchemeAgencyName = null;
            String gravadoIscSchemeURI = null;
            String gravadoIscName = null;
            String gravadoIscTaxTypeCode = null;

            //namespace->gravadoOtros
            String gravadoOtrosTaxableAmount = null;
            String gravadoOtrosCurrencyId = null;
            String gravadoOtrosId = null;
            String gravadoOtrosSchemeName = null;
            String gravadoOtrosSchemeAgencyName = null;
            String gravadoOtrosSchemeURI = null;
            String gravadoOtrosName = null;
            String gravadoOtrosTaxTypeCode = null;

            List<MapeoTotalMonetarioAdicional> listaMapeoTotalMonetarioAdicional = mapeoUblExtentions.getListaMapeoTotalMonetarioAdicional();

            List<TotalComprobante> lstTotales = new ArrayList<TotalComprobante>();
            Detalle detalleTotales = new Detalle();

            List<TaxTotalType> listTaxtotal = factura.getTaxTotal();

            // Amounts with the same id are added up. For example, two 1001 entries of 100.00 and
            // 18.50 give totalGrabadas 118.5. If one amount fails to parse, that category's
            // running total goes back to 0.0, dropping entries already added, and the loop carries
            // on. Ids other than the four listed are ignored.
            for (MapeoTotalMonetarioAdicional cefactTMA : listaMapeoTotalMonetarioAdicional) {
                // 2005: descuentos, 2004: bonificaciones
                // 1004: operaciones gratuitas, 1001: operaciones gravadas
                if (cefactTMA.getId() == null) {
                    continue;
                }
                String id = cefactTMA.getId();
                if (id.equals("2005")) {
                    try {
                        descuentos += Double.valueOf(cefactTMA.getImporteAPagar());
                    } catch (Exception e) {
                        e.printStackTrace();
                        descuentos = 0.0;
                    }
                } else if (id.equals("1001")) {
                    try {
                        totalGrabadas += Double.valueOf(cefactTMA.getImporteAPagar());
                    } catch (Exception e) {
                        e.printStackTrace();
                        totalGrabadas = 0.0;
                    }
                } else if (id.equals("1004")) {
                    try {
                        totalGratuita += Double.valueOf(cefactTMA.getImporteAPagar());
                    } catch (Exception e) {
                        e.printStackTrace();
                        totalGratuita = 0.0;
                    }
                } else if (id.equals("2004")) {
                    try {
                        bonificacion += Double.valueOf(cefactTMA.getImporteAPagar());
                    } catch (Exception e) {
                        e.printStackTrace();
                        bonificacion = 0.0;
                    }
                }
            }


            // Each tax scheme id keeps only the last subtotal seen. Later subtotals with the same
            // id overwrite the strings and doubles; they are not summed, unlike the amounts from
            // the additional monetary totals above.
            if (!listTaxtotal.isEmpty()) {
                for (TaxTotalType taxTotalType : listTaxtotal) {
                    List<TaxSubtotalType> listTaxSubTotalType = taxTotalType.getTaxSubtotal();
                    if (!listTaxSubTotalType.isEmpty()) {
                        for (TaxSubtotalType taxSubTotalType : listTaxSubTotalType) {
                            // codCategoria stays null unless the subtotal has a tax category, a
                            // scheme and a scheme id. The category checks below all compare
                            // against it.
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

                                //VENTA AFECTO IGV
                                if (codCategoria.equals("1000")) {
                                    if (taxSubTotalType.getTaxableAmountValue() != null) {
                                        baseGravadoIGV = taxSubTotalType.getTaxableAmountValue().toString();
                                    }
                                    if (taxSubTotalType.getTaxAmountValue() != null) {
                                        valorGravadoIGV = taxSubTotalType.getTaxAmountValue().toString();
                                    }
                                    if (taxSubTotalType.getPercentValue() != null) {
                                        // The percentage is kept as display text with a suffix, so
                                        // 18.00 becomes "18.00 %".
                                        porcentajeGravadoIGV = taxSubTotalType.getPercentValue().toString() + " %";
                                    }
                                }
                                //TOTAL VALOR DE VENTA - OPERACIONES AFECTAS AL IMPUESTO SELECTIVO AL CONSUMO
                                //VALOR AFECTO ISC
                                if (codCategoria.equals("2000")) {
                                    if (taxSubTotalType.getTaxableAmountValue() != null) {
                                        baseGravadoISC = taxSubTotalType.getTaxableAmountValue().toString();
                                        gravadoIscTaxableAmount = taxSubTotalType.getTaxableAmountValue().toString();
                                    }
                                    if (taxSubTotalType.getTaxAmountValue() != null) {
                                        valorGravadoISC = taxSubTotalType.getTaxAmountValue().toString();
                                        // isc holds the parsed ISC tax amount. Its being nonzero,
                                        // together with valorGravadoISC being set, decides whether
                                        // the ISC row is added later.
                                        isc = Double.parseDouble(valorGravadoISC);
                                        gravadoIscCurrencyId = taxSubTotalType.getTaxAmount().getCurrencyID();
                                        gravadoIscTaxAmount = taxSubTotalType.getTaxAmountValue().toString();

                                        gravadoIscId = taxSubTotalType.getTaxCategory().getTaxScheme().getIDValue();
                                        gravadoIscSchemeName = taxSubTotalType.getTaxCategory().getTaxScheme().getID().getSchemeName();
                                        gravadoIscSchemeAgencyName = taxSubTotalType.getTaxCategory().getTaxScheme().getID().getSchemeAgencyName();
                                        gravadoIscSchemeURI = taxSubTotalType.getTaxCategory().getTaxScheme().getID().getSchemeURI();
                                        gravadoIscName = taxSubTotalType.getTaxCategory().getTaxScheme().getNameValue();
                                        gravadoIscTaxTypeCode = taxSubTotalType.getTaxCategory().getTaxScheme().getTaxTypeCodeValue();
                                    }
                                    if (taxSubTotalType.getPercentValue() != null) {
                                        porcentajeGravadoISC = taxSubTotalType.getPercentValue().toString() + " %";
                                    }
                                }
                                //OTROS TRIBUTOS
                                if (codCategoria.equals("9999")) {
                                    if (taxSubTotalType.getTaxableAmountValue() != null) {
                                        baseGravadoOtros = taxSubTotalType.getTaxableAmountValue().toString();
                                        gravadoOtrosTaxableAmount = taxSubTotalType.getTaxAmountValue().toString();
                                    }
                                    if (taxSubTotalType.getTaxAmountValue() != null) {
                                        valorGravadoOtros = taxSubTotalType.getTaxAmountValue().toString();
                                    }
                                    gravadoOtrosCurrencyId = taxSubTotalType.getTaxAmount().getCurrencyID();

                                    gravadoOtrosId = taxSubTotalType.getTaxCategory().getTaxScheme().getIDValue();
                                    gravadoOtrosSchemeName = taxSubTotalType.getTaxCategory().getTaxScheme().getID().getSchemeName();
                                    gravadoOtrosSchemeAgencyName = taxSubTotalType.getTaxCategory().getTaxScheme().getID().getSchemeAgencyName();
                                    gravadoOtrosSchemeURI = taxSubTotalType.getTaxCategory().getTaxScheme().getID().getSchemeURI();
                                    gravadoOtrosName = taxSubTotalType.getTaxCategory().getTaxScheme().getNameValue();
                                    gravadoOtrosTaxTypeCode = taxSubTotalType.getTaxCategory().getTaxScheme().getTaxTypeCodeValue();
                                }

                                //VENTA  AFECTO IVAP
                                if (codCategoria.equals("1016")) {
                                    TotalComprobante total = new TotalComprobante();
                                    if (taxSubTotalType.getTaxableAmountValue() != null) {
                                        baseGravadoIVAP = taxSubTotalType.getTaxableAmountValue().toString();
                                        total.setTaxableAmount(taxSubTotalType.getTaxableAmountValue().toString());
                                    }
                                    if (taxSubTotalType.getTaxAmountValue() != null) {
                                        valorGravadoIVAP = taxSubTotalType.getTaxAmountValue().toString();
                                        total.setCurrencyId(taxSubTotalType.getTaxAmount().getCurrencyID());
                                        total.setTaxAmount(taxSubTotalType.getTaxAmountValue().toString());

                                        total.setId(taxSubTotalType.getTaxCategory().getTaxScheme().getIDValue());
                                        total.setSchemeName(taxSubTotalType.getTaxCategory().getTaxScheme().getID().getSchemeName());
                                        total.setSchemeAgencyName(taxSubTotalType.getTaxCategory().getTaxScheme().getID().getSchemeAgencyName());
                                        total.setSchemeURI(taxSubTotalType.getTaxCategory().getTaxScheme().getID().getSchemeURI());
                                        total.setName(taxSubTotalType.getTaxCategory().getTaxScheme().getNameValue());
                                        total.setTaxTypeCode(taxSubTotalType.getTaxCategory().getTaxScheme().getTaxTypeCodeValue());
                                    }
                                    if (taxSubTotalType.getPercentValue() != null) {
                                        porcentajeGravadoIVAP = taxSubTotalType.getPercentValue().toString() + " %";
                                    }
                                }

                                //TOTAL VALOR DE VENTA - OPERACIONES INAFECTAS
                                if (codCategoria.equals("9998")) {// Inafectas
                                    if (taxSubTotalType.getTaxableAmountValue() != null) {
                                        valorInafectas = taxSubTotalType.getTaxableAmountValue().toString();
                                        // The inafectas, exoneradas and exportadas totals take the
                                        // taxable amount of the subtotal, not its tax amount. A
                                        // later subtotal with the same id replaces the earlier
                                        // one.
                                        totalInafectas = Double.parseDouble(valorInafectas);

                                        inafectaTaxableAmount = taxSubTotalType.getTaxableAmountValue().toString();
                                        inafectaCurrencyId = taxSubTotalType.getTaxableAmount().getCurrencyID();
                                        inafectaTaxAmount = taxSubTotalType.getTaxAmountValue().toString();

                                        inafectaId = taxSubTotalType.getTaxCategory().getTaxScheme().getIDValue();
                                        inafectaSchemeName = taxSubTotalType.getTaxCategory().getTaxScheme().getID().getSchemeName();
                                        inafectaSchemeAgencyName = taxSubTotalType.getTaxCategory().getTaxScheme().getID().getSchemeAgencyName();
                                        inafectaSchemeURI = taxSubTotalType.getTaxCategory().getTaxScheme().getID().getSchemeURI();
                                        inafectaName = taxSubTotalType.getTaxCategory().getTaxScheme().getNameValue();
                                        inafectaTaxTypeCode = taxSubTotalType.getTaxCategory().getTaxScheme().getTaxTypeCodeValue();
                                    }
                                }

                                //TOTAL VALOR DE VENTA - OPERACIONES EXONERADAS

                                if (codCategoria.equals("9997")) {
                                    if (taxSubTotalType.getTaxableAmountValue() != null) {
                                        valorExoneradas = taxSubTotalType.getTaxableAmountValue().toString();
                                        totalExoneradas = Double.parseDouble(valorExoneradas);

                                        exoneradaTaxableAmount = taxSubTotalType.getTaxableAmountValue().toString();
                                        exoneradaCurrencyId = taxSubTotalType.getTaxableAmount().getCurrencyID();
                                        exoneradaTaxAmount = taxSubTotalType.getTaxAmountValue().toString();

                                        exoneradaId = taxSubTotalType.getTaxCategory().getTaxScheme().getIDValue();
                                        exoneradaSchemeName = taxSubTotalType.getTaxCategory().getTaxScheme().getID().getSchemeName();
                                        exoneradaSchemeAgencyName = taxSubTotalType.getTaxCategory().getTaxScheme().getID().getSchemeAgencyName();
                                        exoneradaSchemeURI = taxSubTotalType.getTaxCategory().getTaxScheme().getID().getSchemeURI();
                                        exoneradaName = taxSubTotalType.getTaxCategory().getTaxScheme().getNameValue();
                                        exoneradaTaxTypeCode = taxSubTotalType.getTaxCategory().getTaxScheme().getTaxTypeCodeValue();
                                    }
                                }

                                //OPERACION GRATUITAS
                                if (codCategoria.equals("9996")) {
                                    if (taxSubTotalType.getTaxableAmountValue() != null) {
                                        baseGratuitoImpuesto = taxSubTotalType.getTaxableAmountValue().toString();
                                    }
                                    if (taxSubTotalType.getTaxAmountValue() != null) {
                                        valorGratuitoImpuesto = taxSubTotalType.getTaxAmountValue().toString();
                                    }
                                }

                                //TOTAL VALOR DE VENTA - OPERACION EXPORTACION
                                if (codCategoria.equals("9995")) {
                                    if (taxSubTotalType.getTaxableAmountValue() != null) {
                                        valorExportadas = taxSubTotalType.getTaxableAmountValue().toString();
                                        totalExportadas = Double.parseDouble(valorExportadas);

                                        exportadaTaxableAmount = taxSubTotalType.getTaxableAmountValue().toString();
                                        exportadaCurrencyId = taxSubTotalType.getTaxableAmount().getCurrencyID();
                                        exportadaTaxAmount = taxSubTotalType.getTaxAmountValue().toString();

                                        exportadaId = taxSubTotalType.getTaxCategory().getTaxScheme().getIDValue();
                                        exportadaSchemeName = taxSubTotalType.getTaxCategory().getTaxScheme().getID().getSchemeName();
                                        exportadaSchemeAgencyName = taxSubTotalType.getTaxCategory().getTaxScheme().getID().getSchemeAgencyName();
                                        exportadaSchemeURI = taxSubTotalType.getTaxCategory().getTaxScheme().getID().getSchemeURI();
                                        exportadaName = taxSubTotalType.getTaxCategory().getTaxScheme().getNameValue();
                                        exportadaTaxTypeCode = taxSubTotalType.getTaxCategory().getTaxScheme().getTaxTypeCodeValue();
                                    }
                                }
                            }
                        }
                    }
                }
            }

            // Descuento global
            Boolean estadoTotalDescuentoGlobal = false;

            MonetaryTotalType monetaryTotalType = factura.getLegalMonetaryTotal();

            MapeoLegalMonetary legalMonetaryTotal = mapeoUblExtentions.getMapeoLegalMonetary();

            // The global discount row comes from the mapping, not from the UBL monetary total. It
            // is added only when the allowance text is present and non-empty, and it always lands
            // first in the list.
            if (legalMonetaryTotal != null) {
                if (legalMonetaryTotal.getAllowanceTotalAmount() != null && legalMonetaryTotal.getAllowanceTotalAmount().isEmpty() == false) {
                    estadoTotalDescuentoGlobal = true;
                }

                if (estadoTotalDescuentoGlobal) {
                    TotalComprobante total = new TotalComprobante();
                    total.setDescripcionValor(valores.getProperty("totales.dsctoGlobal"));
                    total.setValor(legalMonetaryTotal.getAllowanceTotalAmount());
                    lstTotales.add(total);
                }
            }

            // FISE: cargo con codigo de motivo 45

            if (factura.getAllowanceCharge() != null) {
                for (AllowanceChargeType allowanceCharge : factura.getAllowanceCharge()) {
                    if (allowanceCharge != null) {
                        // The numeric check lets a non-numeric reason code be skipped rather than
                        // reach Integer.valueOf. The comparison is done on the integer, so a code
                        // written as "045" also matches 45.
                        if (StringUtils.isNumeric(allowanceCharge.getAllowanceChargeReasonCodeValue())) {
                            if (Integer.valueOf(allowanceCharge.getAllowanceChargeReasonCodeValue()) == 45) {
                                if (allowanceCharge.getBaseAmount() != null) {
                                    // A missing base amount prints as "0.00" and a missing amount
                                    // counts as 0.0. With several code-45 charges, the last one
                                    // wins.
                                    baseFise = allowanceCharge.getBaseAmountValue().toString();
                                } else {
                                    baseFise = "0.00";
                                }
                                if (allowanceCharge.getAmount() != null) {
                                    totalFise = Double.parseDouble(allowanceCharge.getAmountValue().toString());
                                } else {
                                    totalFise = 0.00;
                                }

                            }
                        }
                    }
                }
            }

            // The rows come out in a fixed order: global discount, exportadas, gravadas,
            // inafectas, exoneradas, gratuitas, bonificacion, ISC, IGV, FISE, otros tributos,
            // otros cargos, otros descuentos, importe total. Values built with String.valueOf use
            // the double's own text, so 118.5 prints as "118.5" and zero as "0.0", not with two
            // decimals.
            Boolean estadoTotales = false;
            // estadoTotales is true only when all five category totals are exactly 0.0. In that
            // case the exportadas, gravadas, inafectas and exoneradas rows are still added,
            // showing "0.0". Gratuitas is not forced this way.
            if ((totalGrabadas == 0.0) && (totalInafectas == 0.0) && (totalExoneradas == 0.0) && (totalGratuita == 0.0) && (totalExportadas == 0.0)) {
                estadoTotales = true;
            }

            if (totalExportadas * 1 != 0 || estadoTotales) {
                TotalComprobante total = new TotalComprobante();
                total.setDescripcionValor(valores.getProperty("totales.exportadas"));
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

            if (totalGrabadas * 1 != 0 || estadoTotales) {
                TotalComprobante total = new TotalComprobante();
                total.setDescripcionValor(valores.getProperty("totales.gravadas"));
                total.setValor(String.valueOf(totalGrabadas));
                detalleTotales.setTotal_gravada(String.valueOf(totalGrabadas));

                lstTotales.add(total);
            }

            if (totalInafectas * 1 != 0 || estadoTotales) {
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

            if (totalExoneradas * 1 != 0 || estadoTotales) {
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

            // Free operations and bonuses get a row only when they are nonzero. They are never
            // forced by estadoTotales.
            if (totalGratuita * 1 != 0) {
                TotalComprobante total = new TotalComprobante();
                total.setDescripcionValor(valores.getProperty("totales.gratuitas"));
                total.setValor(String.valueOf(totalGratuita));
                detalleTotales.setTotal_gratuita(String.valueOf(totalGratuita));
                lstTotales.add(total);
            }

            if (bonificacion * 1 != 0) {
                TotalComprobante total = new TotalComprobante();
                total.setDescripcionValor(valores.getProperty("bonificacion"));
                total.setValor(String.valueOf(bonificacion));
                lstTotales.add(total);
            }

            // The ISC row shows the original amount text, not the parsed double. The scheme fields
            // are copied only when the ISC subtotal had a tax amount.
            if (isc * 1 != 0 && valorGravadoISC != null) {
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

            // El total IGV se agrega siempre
            TotalComprobante total = new TotalComprobante();
            total.setDescripcionValor(valores.getProperty("totales.igv"));
            // When no subtotal with id 1000 was found, valorGravadoIGV and porcentajeGravadoIGV
            // are still null. The IGV row is then added with a null value and percentage.
            total.setValor(valorGravadoIGV);
            detalleTotales.setTotal_igv(valorGravadoIGV);
            total.setPorcentaje(porcentajeGravadoIGV);
            lstTotales.add(total);

            // FISE
            if (totalFise * 1 != 0) {
                // Reassigning total does not change the IGV row, because that object is already in
                // lstTotales. Each later block creates a new instance before adding it.
                total = new TotalComprobante();
                total.setDescripcionValor(valores.getProperty("totales.fise"));
                total.setValor(String.valueOf(totalFise));
                List<AllowanceChargeType> lstAllowanceChargeType = factura.getAllowanceCharge();
                // totalFise is nonzero only if a charge with reason code 45 exists, so this loop
                // finds at least one. When there are several, the last one's code, amount and base
                // are the ones kept.
                for (AllowanceChargeType allowanceChargeType : lstAllowanceChargeType) {
                    if (allowanceChargeType == null
                            || !StringUtils.isNumeric(allowanceChargeType.getAllowanceChargeReasonCodeValue())
                            || Integer.valueOf(allowanceChargeType.getAllowanceChargeReasonCodeValue()) != 45) {
                        continue;
                    }
                    total.setFiseAllowanceChargeReasonCode(allowanceChargeType.getAllowanceChargeReasonCodeValue());
                    total.setFiseAmount(allowanceChargeType.getAmountValue().toString());
                    total.setFiseBaseAmount(allowanceChargeType.getBaseAmountValue().toString());
                }
                lstTotales.add(total);
            }

            if (valorGravadoOtros != null) {
                String others = "0.00";
                if (others.equals("0.00") == false) {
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

            // Zero is detected by text here. Only the exact string "0.00" or an empty value
            // suppresses the row; "0" or "0.0" would still add it.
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

            // The summed 2005 discounts go only into the Detalle. No row in lstTotales is built
            // from them.
            if (descuentos * 1 != 0) {
                detalleTotales.setTotal_descuento(String.valueOf(descuentos));
            }

            // Otros descuentos
            if (monetaryTotalType != null) {
                if (monetaryTotalType.getAllowanceTotalAmount() != null) {
                    total = new TotalComprobante();
                    total.setDescripcionValor(valores.getProperty("totales.otrosDescuentos"));
                    total.setValor(monetaryTotalType.getAllowanceTotalAmountValue().toString());
                    lstTotales.add(total);
                }
            }

            // The payable amount is always the last row added.
            String montoTotalPagar = monetaryTotalType.getPayableAmountValue().toString();

            if (montoTotalPagar != null) {
                total = new TotalComprobante();
                total.setDescripcionValor(valores.getProperty("totales.importeTotal"));
                total.setValor(montoTotalPagar);
                lstTotales.add(total);
            }

            // Both results are set only here, at the end. Any exception thrown earlier is printed
            // by the outer catch and leaves comprobante without totals from this call.
            comprobante.setLstTotalComprobante(lstTotales);
            comprobante.setLstTotales(detalleTotales);
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

}
