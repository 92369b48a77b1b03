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
 * Fills the inherited comprobante from boletaVenta and mapeoUblExtentions. Both must be non-null
 * before any build method runs, because each method dereferences them without checking.
 */
public class BoletaVentaBuilder21 extends ComprobanteBuilder {
    private InvoiceType boletaVenta;
    private MapeoUblExtentions mapeoUblExtentions;
    
    private Properties catalogo;
    /**
     * Starts empty. getProperty returns null for any key that has not been loaded, so labels read
     * from it come out null until then.
     */
    private Properties valores = new Properties();

    private static final Logger logger = LoggerFactory.getLogger(BoletaVentaBuilder21.class);

    @Override
    public void buildLeyenda() {

        List<Leyenda> lstLeyenda = new ArrayList<Leyenda>();
        for (NoteType note : boletaVenta.getNote()) {
        	// StringUtils.isNumeric is false for null and for anything with a sign or a decimal
        	// point, so those notes are skipped instead of reaching Integer.valueOf.
        	if(StringUtils.isNumeric(note.getLanguageLocaleID())) {
        		
            // Both legend ranges are inclusive: 1002 through 2009 and 7000 through 7009. A code in
            // either range adds one Leyenda, in note order.
            if ((Integer.valueOf(note.getLanguageLocaleID()) >= 1002) && (Integer.valueOf(note.getLanguageLocaleID()) <= 2009)) {
                lstLeyenda.add(new Leyenda(note.getValue()));
            }

            // This code fills the header field and does not add a legend.
            if (Integer.valueOf(note.getLanguageLocaleID()) == 6002) {
                comprobante.getCabecera().setNroRegistroEspecial(note.getValue());
            }

            if ((Integer.valueOf(note.getLanguageLocaleID()) >= 7000) && (Integer.valueOf(note.getLanguageLocaleID()) <= 7009)) {
                lstLeyenda.add(new Leyenda(note.getValue()));
            }
        	}
        }

        // Visibility is reset on every call so that it matches only the list built here.
        comprobante.setVisibleLeyenda(false);		
        if (!lstLeyenda.isEmpty()) {
            comprobante.setVisibleLeyenda(true);
        }
        
        comprobante.setLstLeyenda(lstLeyenda);
    }
    
    @Override
    public void buildDescuentoRecargo() {
        String montoDescuento = null;
        DescuentoRecargo descuentoRecargo = new DescuentoRecargo();
        List<DescuentoRecargoDetalle> lstDescuentoRecargoDetalles = new ArrayList<DescuentoRecargoDetalle>();

        MapeoLegalMonetary monetaryTotalType = mapeoUblExtentions.getMapeoLegalMonetary();
        if (monetaryTotalType != null) {
            montoDescuento = monetaryTotalType.getAllowanceTotalAmount();
        }
        // 10: no discount or charge found yet; 0: discounts only; 1: charges only; 2: both
        descuentoRecargo.setIndicadorDescuentoRecargo(10);

        for (final AllowanceChargeType allowanceCharge : boletaVenta.getAllowanceCharge()) {
            if (allowanceCharge != null) {
            	if(StringUtils.isNumeric(allowanceCharge.getAllowanceChargeReasonCodeValue())) {
            	
	                // Only reason codes 2, 3, 49 and 50 become detail rows. Other numeric codes
	                // are ignored.
	                if (((Integer.valueOf(allowanceCharge.getAllowanceChargeReasonCodeValue()) >= 2) && (Integer.valueOf(allowanceCharge.getAllowanceChargeReasonCodeValue()) <= 3)) ||
	                        ((Integer.valueOf(allowanceCharge.getAllowanceChargeReasonCodeValue()) >= 49) && (Integer.valueOf(allowanceCharge.getAllowanceChargeReasonCodeValue()) <= 50))
	                ) {
	                    String lstDescripcion = "";
	                    DescuentoRecargoDetalle descuentoRecargoDetalle = new DescuentoRecargoDetalle();
	
	                    if (!allowanceCharge.getAllowanceChargeReason().isEmpty() && allowanceCharge.getAllowanceChargeReason() != null) {
	                        List<AllowanceChargeReasonType> listAllowanceChargeReason = allowanceCharge.getAllowanceChargeReason();
	                        for(AllowanceChargeReasonType allowanceChargeReason : listAllowanceChargeReason) {
	                            // Reasons are joined with no separator, so "A" and "B" print as
	                            // "AB".
	                            lstDescripcion += allowanceChargeReason.getValue();
	                        }
	
	                    }
	                    descuentoRecargoDetalle.setDescripcion(lstDescripcion);
	                    descuentoRecargoDetalle.setCodMotivo(allowanceCharge.getAllowanceChargeReasonCodeValue());
	
	                    if (allowanceCharge.getMultiplierFactorNumeric() != null) {
	                        descuentoRecargoDetalle.setPorcentajeAplicado((allowanceCharge.getMultiplierFactorNumericValue()).toString());
	                    }
	
	                    if (allowanceCharge.getBaseAmount() != null) {
	                        descuentoRecargoDetalle.setMontoBase((allowanceCharge.getBaseAmountValue()).toString());
	                    }
	
	                    String descRecMonto = (allowanceCharge.getAmountValue()).toString();
	                    // A charge with no ChargeIndicator still gets a row, but neither amount is
	                    // set and the indicator keeps its value.
	                    if (allowanceCharge.getChargeIndicator() != null) {
	                        if (!allowanceCharge.getChargeIndicator().isValue()) {
	                            descuentoRecargoDetalle.setDescuento(descRecMonto);
	                            // The indicator moves one way: 10 to 0 on the first discount, and
	                            // 1 to 2 once a discount follows a charge. A state of 0 or 2 is
	                            // kept. Example: discount then charge gives 10, 0, 2. Charge then
	                            // charge gives 10, 1, 1.
	                            switch (descuentoRecargo.getIndicadorDescuentoRecargo()) {
	                                case 1:
	                                    descuentoRecargo.setIndicadorDescuentoRecargo(2);
	                                    break;
	                                case 10:
	                                    descuentoRecargo.setIndicadorDescuentoRecargo(0);
	                                    break;
	                            }
	                        } else {
	                            descuentoRecargoDetalle.setRecargo(descRecMonto);
	
	                            switch (descuentoRecargo.getIndicadorDescuentoRecargo()) {
	                                case 0:
	                                    descuentoRecargo.setIndicadorDescuentoRecargo(2);
	                                    break;
	                                case 10:
	                                    descuentoRecargo.setIndicadorDescuentoRecargo(1);
	                                    break;
	                            }
	                        }
	                    }
	                    lstDescuentoRecargoDetalles.add(descuentoRecargoDetalle);
	                    // Visibility is only ever set to true in this method. It is never cleared
	                    // here.
	                    comprobante.setVisbleDescuentoRecargo(true);
	                }
                }
            }
            // These run inside the loop. If the invoice has no allowance charges at all,
            // comprobante.setDescuentoRecargo is never called. With at least one charge, the last
            // pass leaves the complete list.
            descuentoRecargo.setMontoTotalDescuentoRecargo(montoDescuento);
            descuentoRecargo.setLstDescuentoRecargoDetalle(lstDescuentoRecargoDetalles);
            comprobante.setDescuentoRecargo(descuentoRecargo);
        }
    }

    @Override
    public void buildDetracccion() {
        comprobante.setVisibleDetraccion(false);
        Detraccion detraccion = new Detraccion();
        // Shared by every payment term, so with two terms the description holds both texts one
        // after the other. The other Detraccion fields keep the last term's values.
        StringBuilder descripcion = new StringBuilder();
        String simbolo = null;
        String monedaLetras = null;

        List<PaymentTermsType> paymentTermsType = boletaVenta.getPaymentTerms();

        if (!paymentTermsType.isEmpty()) {
            for (PaymentTermsType termsType : paymentTermsType) {
                if (termsType != null) {
                    if (termsType.getAmount() != null && termsType.getAmount().getCurrencyID() != null) {
                        // Symbol and currency words are looked up by currency ID. A term without a
                        // currency reuses the values from the previous term, or null if none came
                        // before.
                        simbolo = catalogo.getProperty("catalogo.tci.msim." + termsType.getAmount().getCurrencyID());
                        monedaLetras = catalogo.getProperty("catalogo.tci.mletras." + termsType.getAmount().getCurrencyID());
                    }
                    descripcion.append(valores.getProperty("detraccion.descripcion"));
                    descripcion.append(termsType.getPaymentPercentValue().toString() + " % ");
                    descripcion.append("(" + simbolo + " " + termsType.getAmountValue().toString() + " " + monedaLetras + ")");
                    detraccion.setDescripcion(descripcion.toString());
                    detraccion.setImporteDetraccion((termsType.getAmountValue()).toString());
                    detraccion.setMonedaDetraccion(monedaLetras);
                    detraccion.setSimboloMonedaDetraccion(simbolo);

                    if (termsType.getPaymentPercentValue() != null) {
                        detraccion.setPorcentajeDetraccion((termsType.getPaymentPercentValue()).toString());
                    }

                    List<MapeoTotalMonetarioAdicional> totalMonetarioAdicionales = mapeoUblExtentions.getListaMapeoTotalMonetarioAdicional();
                    if (totalMonetarioAdicionales != null && !totalMonetarioAdicionales.isEmpty()) {
                        for (MapeoTotalMonetarioAdicional totalMonetario : totalMonetarioAdicionales) {
                            // Only additional monetary total "2003" gives the reference value. If
                            // several match, the last one wins.
                            if (totalMonetario.getId() != null && totalMonetario.getId().equals("2003")) {
                                detraccion.setValorReferencial(totalMonetario.getValorReferencial());
                            }
                        }
                    }

                    comprobante.setVisibleDetraccion(true);
                    // Called once for each non-null payment term.
                    procesarDetraccionDetalles(detraccion);
                }
            }
        }
        // Always set, even with no terms. In that case the Detraccion is empty and visibility
        // stays false.
        comprobante.setDetracccion(detraccion);
    }

    @Override
    public void buildHospedaje() {
        List<Hospedaje> lstHospedajes = new ArrayList<Hospedaje>();
        comprobante.setVisibleHospedaje(false);
        for (MapeoPropiedadAdicional mapeoPropiedadAdicional : mapeoUblExtentions.getListaMapeoPropiedadAdicional()) {
            // Ints.tryParse returns null for non-numeric IDs, so those entries are skipped without
            // an exception.
            Integer id = Ints.tryParse(mapeoPropiedadAdicional.getId());
			// The range is half-open: 4000 to 4999.
			if (id != null && id >= 4000 && id < 5000) {
				Hospedaje hospedaje = new Hospedaje();
				hospedaje.setId(mapeoPropiedadAdicional.getId());
				// A missing catalogue key gives a null label rather than failing.
				hospedaje.setLabelConcepto(catalogo.getProperty("catalogo.15." + mapeoPropiedadAdicional.getId(), null));
				hospedaje.setConcepto(mapeoPropiedadAdicional.getValor());
				lstHospedajes.add(hospedaje);
			}
        }        

        Utilitario.ordenarLista(lstHospedajes, "getId");

        // Visibility follows the list, so it is true exactly when at least one entry matched.
        comprobante.setVisibleHospedaje(!lstHospedajes.isEmpty());		
        comprobante.setLstHospedaje(lstHospedajes);
    }


    @Override
    public void buildProveedor() {
        List<Proveedor> lstProveedor = new ArrayList<Proveedor>();
        comprobante.setVisibleProveedor(false);
        for (MapeoPropiedadAdicional mapeoPropiedadAdicional : mapeoUblExtentions.getListaMapeoPropiedadAdicional()) {
            Integer id = Ints.tryParse(mapeoPropiedadAdicional.getId());
			// Only IDs 5000, 5001, 5002 and 5003 are taken.
			if (id != null && id >= 5000 && id < 5004) {
            	Proveedor proveedor = new Proveedor();
				proveedor.setId(mapeoPropiedadAdicional.getId());
				proveedor.setLabelConcepto(catalogo.getProperty("catalogo.15." + mapeoPropiedadAdicional.getId()));
				proveedor.setConcepto(mapeoPropiedadAdicional.getValor());
				lstProveedor.add(proveedor);
			}
        }

        Utilitario.ordenarLista(lstProveedor, "getId");
        
        if(lstProveedor.size() > 0) {
        	comprobante.setVisibleProveedor(true);	
        }
            
        comprobante.setLstProveedor(lstProveedor);
    }

    @Override
    public void buildPercepcion() {
        // Any exception here is printed and swallowed. In that case neither setLstPercepcion nor
        // setPercepcion is reached, and the earlier values on comprobante remain.
        try {
            // Stays null, and is passed to setLstPercepcion as null, when no charge has a code
            // from 51 to 53.
            List<Percepcion> percepcions = null;
            comprobante.setVisiblePercepcion(false);
            Percepcion valoresPercepcion = new Percepcion();

            if (boletaVenta.getAllowanceCharge() != null) {
                for (final AllowanceChargeType allowanceCharge : boletaVenta.getAllowanceCharge()) {

                    if (allowanceCharge != null) {
                    	if(StringUtils.isNumeric(allowanceCharge.getAllowanceChargeReasonCodeValue())) {
                        Percepcion percepcion = new Percepcion();

                        if (allowanceCharge.getAllowanceChargeReasonCodeValue() != null) {
                            percepcion.setRegimenPercepcion(allowanceCharge.getAllowanceChargeReasonCodeValue());
                        }

                        // The rate is set only on the first row object. Rows created afterwards
                        // carry no rate.
                        if (allowanceCharge.getMultiplierFactorNumericValue() != null) {
                            percepcion.setTasaRegimenPercepcion(allowanceCharge.getMultiplierFactorNumericValue().toString());
                        }

                        // The range is inclusive, 51 to 53. Each matching charge produces rows in
                        // a fixed order: amount, description, then total. The total row appears
                        // only when a "2001" entry exists.
                        if (Integer.valueOf(allowanceCharge.getAllowanceChargeReasonCodeValue()) >= 51 && Integer.valueOf(allowanceCharge.getAllowanceChargeReasonCodeValue()) <= 53) {
                            percepcions = new ArrayList<Percepcion>();

                            if (allowanceCharge.getAmount() != null) {
                                percepcion.setDescripcion(valores.getProperty("percepcion.monto"));
                                percepcion.setValor(allowanceCharge.getBaseAmountValue().toString());
                                valoresPercepcion.setMontoPercepcion(allowanceCharge.getBaseAmountValue().toString());
                                percepcions.add(percepcion);
                            } else {
                                percepcion = new Percepcion();
                                percepcion.setDescripcion(valores.getProperty("percepcion.monto"));
                                percepcion.setValor("0.00");
                                valoresPercepcion.setMontoPercepcion("0.00");
                                percepcions.add(percepcion);
                            }

                            if (allowanceCharge.getBaseAmount() != null) {
                                percepcion = new Percepcion();
                                percepcion.setDescripcion(valores.getProperty("percepcion.descripcion"));
                                percepcion.setValor(allowanceCharge.getAmountValue().toString());
                                valoresPercepcion.setPercepcion(allowanceCharge.getAmountValue().toString());
                                percepcions.add(percepcion);
                            } else {
                                percepcion = new Percepcion();
                                percepcion.setDescripcion(valores.getProperty("percepcion.descripcion"));
                                percepcion.setValor("0.00");
                                valoresPercepcion.setPercepcion("0.00");
                                percepcions.add(percepcion);
                            }

                            for (MapeoTotalMonetarioAdicional perce : mapeoUblExtentions.getListaMapeoTotalMonetarioAdicional()) {
                                if (perce != null && perce.getId().equals("2001")) {

                                    // Only the exact text "0.00" counts as zero. Any other text,
                                    // such as "0", is printed as it stands.
                                    if (perce.getMontoTotal() != null && !perce.getMontoTotal().equals("0.00")) {
                                        percepcion = new Percepcion();
                                        percepcion.setDescripcion(valores.getProperty("percepcion.total"));
                                        percepcion.setValor(perce.getMontoTotal());
                                        valoresPercepcion.setTotalPercepcion(perce.getMontoTotal());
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

                            // Visibility was reset to false at the top, so it is true only when a
                            // matching charge was processed.
                            comprobante.setVisiblePercepcion(true);
                        }
                		}
                    }
                }
            }
            comprobante.setLstPercepcion(percepcions);
            comprobante.setPercepcion(valoresPercepcion);
        } catch (Exception e) {
            e.printStackTrace();
        }
    }
    
    @Override
	public void buildVehiculo() {

		try {

			MapeoVehiculo mapeoVehiculo = mapeoUblExtentions.getMapeoVehiculo();
			Vehiculo vehiculo = new Vehiculo();

			// With no vehicle mapping the method returns before comprobante.setVehiculo, leaving
			// any earlier vehicle in place.
			if (mapeoVehiculo == null) {
				return;
			}

			try {
				// Copies matching properties first. If the copy fails, the error is logged and
				// building continues, because the explicit setters below fill the same fields
				// anyway.
				BeanUtils.copyProperties(mapeoVehiculo, vehiculo);
			} catch (Exception e) {
				logger.error("Error el momento de armar la data relacionada con la entidad vehiculo", e);
			}

			// Assert.isTrue throws IllegalArgumentException. The outer catch prints it, and no
			// vehicle is set. The detail list must already be built before this method runs.
			Assert.isTrue(boletaVenta.getInvoiceLine().size() > 0,
					"TODO: Mejorar mensaje de error: facturaBuilder.buildVehiculo()");
			Assert.isTrue(comprobante.getLstDetalle().size() > 0,
					"TODO: Mejorar mensaje de error: facturaBuilder.buildVehiculo()");

			// Only the first invoice line and the first detail feed the vehicle. Any further lines
			// are ignored.
			InvoiceLineType firstInvoiceLine = boletaVenta.getInvoiceLine().get(0);
			Detalle firstDetalle = comprobante.getLstDetalle().get(0);

			Assert.isTrue(firstInvoiceLine.getItem() != null,
					"TODO: Mejorar mensaje de error: facturaBuilder.buildVehiculo()");

			// Only the first brand and model name are used, if any exist.
			if (firstInvoiceLine.getItem().getBrandNameCount() > 0) {
				vehiculo.setMarca(firstInvoiceLine.getItem().getBrandNameAtIndex(0).getValue());
			}
			if (firstInvoiceLine.getItem().getModelNameCount() > 0) {
				vehiculo.setModelo(firstInvoiceLine.getItem().getModelNameAtIndex(0).getValue());
			}

			vehiculo.setValorUnitario(firstDetalle.getValorUnitario());
			vehiculo.setPrecioUnitario(firstDetalle.getPrecioUnitario());
			vehiculo.setCantidad(firstDetalle.getCantidad());
			vehiculo.setUnidadMedida(firstDetalle.getUnidadMedida());
			vehiculo.setPrecioVenta(firstDetalle.getPrecioVenta());
			vehiculo.setDescuento(firstDetalle.getDescuento());

			// These fields are set again from the mapping, whatever the outcome of copyProperties.
			vehiculo.setMarcaNC(mapeoVehiculo.getMarcaNC());
			vehiculo.setModeloNC(mapeoVehiculo.getModeloNC());
			vehiculo.setModel(mapeoVehiculo.getModel());
			vehiculo.setBrandName(mapeoVehiculo.getBrandName());
			vehiculo.setKilometres(mapeoVehiculo.getKilometres());
			vehiculo.setWorkorder(mapeoVehiculo.getWorkorder());
			vehiculo.setZone(mapeoVehiculo.getZone());
			vehiculo.setOrdernumber(mapeoVehiculo.getOrdernumber());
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

		} catch (Exception e) {
			e.printStackTrace();
		}
	
	}
}
