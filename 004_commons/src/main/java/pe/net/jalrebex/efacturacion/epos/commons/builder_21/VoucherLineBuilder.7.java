package pe.net.jalrebex.efacturacion.epos.commons.builder_21;

import java.text.SimpleDateFormat;
import javax.xml.datatype.DatatypeConfigurationException;
import javax.xml.datatype.DatatypeFactory;
import oasis.names.specification.ubl.schema.xsd.commonaggregatecomponents_21.InvoiceLineType;
import oasis.names.specification.ubl.schema.xsd.commonaggregatecomponents_21.ItemPropertyType;
import oasis.names.specification.ubl.schema.xsd.commonaggregatecomponents_21.ItemType;
import oasis.names.specification.ubl.schema.xsd.commonbasiccomponents_21.NameCodeType;
import pe.net.jalrebex.efacturacion.epos.commons.domain.comprobante.solicitud_21.CartaPorteAereo;
import pe.net.jalrebex.efacturacion.epos.commons.domain.comprobante.solicitud_21.GastosInteresHipotecarioPrimeraVivienda;
import pe.net.jalrebex.efacturacion.epos.commons.domain.comprobante.solicitud_21.InformacionAdicionalEmpresaSeguro;

// Adds additional item properties to the invoice line's item for mortgage loan
// expenses, insurance company details and air waybill data.
public class VoucherLineBuilder {

	/**
	 * Invoice line whose item receives every property added by this builder. All three add methods
	 * read it.
	 */
	private InvoiceLineType instance;

	/**
	 * Each non-null field of the mortgage data becomes one additional item property, coded 7001 to
	 * 7012 in catalogue 55. A null field adds nothing, so the properties keep this field order but
	 * may have gaps.
	 */
	public VoucherLineBuilder addGastosInteresHipotecarioPrimeraVivienda(GastosInteresHipotecarioPrimeraVivienda gastosInteresHipotecarioPrimeraVivienda){
		// A null argument leaves the line untouched and still returns the builder, so chained
		// calls go on.
		if(gastosInteresHipotecarioPrimeraVivienda == null){
			return this;
		}

		// Properties go onto the line's existing item when there is one. Otherwise they go onto a
		// fresh ItemType created here.
		ItemType item = this.instance.getItem() == null ? new ItemType() : this.instance.getItem();

		// Every property built in this class shares the same list name, agency and catalogue URI.
		// Only the value, name and code differ.
		if(gastosInteresHipotecarioPrimeraVivienda.getCodigoTipoPrestamo() != null){
			ItemPropertyType itemProperty = new ItemPropertyType();
			itemProperty.setValue(gastosInteresHipotecarioPrimeraVivienda.getCodigoTipoPrestamo());
			itemProperty.setName("Créditos Hipotecarios: Tipo de préstamo");
			itemProperty.setNameCode(new NameCodeType("7001"));
			itemProperty.getNameCode().setListName("Propiedad del item");
			itemProperty.getNameCode().setListAgencyName("PE:SUNAT");
			itemProperty.getNameCode().setListURI("urn:pe:gob:sunat:cpe:see:gem:catalogos:catalogo55");

			item.addAdditionalItemProperty(itemProperty);
		}
		if(gastosInteresHipotecarioPrimeraVivienda.getCodigoIndicador() != null){
			ItemPropertyType itemProperty = new ItemPropertyType();
			itemProperty.setValue(gastosInteresHipotecarioPrimeraVivienda.getCodigoIndicador());
			itemProperty.setName(" Créditos Hipotecarios: Indicador de Primera Vivienda");
			itemProperty.setNameCode(new NameCodeType("7002"));
			itemProperty.getNameCode().setListName("Propiedad del item");
			itemProperty.getNameCode().setListAgencyName("PE:SUNAT");
			itemProperty.getNameCode().setListURI("urn:pe:gob:sunat:cpe:see:gem:catalogos:catalogo55");

			item.addAdditionalItemProperty(itemProperty);
		}
		if(gastosInteresHipotecarioPrimeraVivienda.getNumeroPartidaRegistral() != null){
			ItemPropertyType itemProperty = new ItemPropertyType();
			itemProperty.setValue(gastosInteresHipotecarioPrimeraVivienda.getNumeroPartidaRegistral());
			itemProperty.setName("Créditos Hipotecarios: Partida Registral");
			itemProperty.setNameCode(new NameCodeType("7003"));
			itemProperty.getNameCode().setListName("Propiedad del item");
			itemProperty.getNameCode().setListAgencyName("PE:SUNAT");
			itemProperty.getNameCode().setListURI("urn:pe:gob:sunat:cpe:see:gem:catalogos:catalogo55");

			item.addAdditionalItemProperty(itemProperty);
		}
		if(gastosInteresHipotecarioPrimeraVivienda.getNumeroContrato() != null){
			ItemPropertyType itemProperty = new ItemPropertyType();
			itemProperty.setValue(gastosInteresHipotecarioPrimeraVivienda.getNumeroContrato());
			itemProperty.setName("Créditos Hipotecarios: Número de contrato");
			itemProperty.setNameCode(new NameCodeType("7004"));
			itemProperty.getNameCode().setListName("Propiedad del item");
			itemProperty.getNameCode().setListAgencyName("PE:SUNAT");
			itemProperty.getNameCode().setListURI("urn:pe:gob:sunat:cpe:see:gem:catalogos:catalogo55");

			item.addAdditionalItemProperty(itemProperty);
		}
		if(gastosInteresHipotecarioPrimeraVivienda.getFechaOtorgaCredito() != null) {
			ItemPropertyType itemProperty = new ItemPropertyType();
			// The date is formatted as yyyy-MM-dd in the JVM default time zone, so the calendar
			// day written can differ from the day in another zone for the same instant.
			SimpleDateFormat sdfDate = new SimpleDateFormat("yyyy-MM-dd");
			String fecha = sdfDate.format(gastosInteresHipotecarioPrimeraVivienda.getFechaOtorgaCredito());
			// If DatatypeFactory cannot be created, nothing is logged, the value stays unset, and
			// the property is still added below with its name and code.
			try {
				// Parsing the yyyy-MM-dd text into an XMLGregorianCalendar and printing it back
				// gives the xsd:date lexical form with no time and no zone part.
				itemProperty.setValue(DatatypeFactory.newInstance().newXMLGregorianCalendar(fecha).toString());


			} catch (DatatypeConfigurationException e) {

			}
			itemProperty.setName("Créditos Hipotecarios: Fecha de otorgamiento del crédito");
			itemProperty.setNameCode(new NameCodeType("7005"));
			itemProperty.getNameCode().setListName("Propiedad del item");
			itemProperty.getNameCode().setListAgencyName("PE:SUNAT");
			itemProperty.getNameCode().setListURI("urn:pe:gob:sunat:cpe:see:gem:catalogos:catalogo55");

			item.addAdditionalItemProperty(itemProperty);
		}
		if(gastosInteresHipotecarioPrimeraVivienda.getCodigoUbigeo() != null){
			ItemPropertyType itemProperty = new ItemPropertyType();
			itemProperty.setValue(gastosInteresHipotecarioPrimeraVivienda.getCodigoUbigeo());
			itemProperty.setName("Créditos Hipotecarios: Dirección del predio - Código de ubigeo");
			itemProperty.setNameCode(new NameCodeType("7006"));
			itemProperty.getNameCode().setListName("Propiedad del item");
			itemProperty.getNameCode().setListAgencyName("PE:SUNAT");
			itemProperty.getNameCode().setListURI("urn:pe:gob:sunat:cpe:see:gem:catalogos:catalogo55");

			item.addAdditionalItemProperty(itemProperty);
		}
		if(gastosInteresHipotecarioPrimeraVivienda.getDireccion() != null){
			ItemPropertyType itemProperty = new ItemPropertyType();
			itemProperty.setValue(gastosInteresHipotecarioPrimeraVivienda.getDireccion());
			itemProperty.setName("Créditos Hipotecarios: Dirección del predio - Dirección completa");
			itemProperty.setNameCode(new NameCodeType("7007"));
			itemProperty.getNameCode().setListName("Propiedad del item");
			itemProperty.getNameCode().setListAgencyName("PE:SUNAT");
			itemProperty.getNameCode().setListURI("urn:pe:gob:sunat:cpe:see:gem:catalogos:catalogo55");

			item.addAdditionalItemProperty(itemProperty);
		}
		if(gastosInteresHipotecarioPrimeraVivienda.getUrbanizacion() != null){
			ItemPropertyType itemProperty = new ItemPropertyType();
			itemProperty.setValue(gastosInteresHipotecarioPrimeraVivienda.getUrbanizacion());
			itemProperty.setName(" Créditos Hipotecarios: Dirección del predio - Urbanización");
			itemProperty.setNameCode(new NameCodeType("7008"));
			itemProperty.getNameCode().setListName("Propiedad del item");
			itemProperty.getNameCode().setListAgencyName("PE:SUNAT");
			itemProperty.getNameCode().setListURI("urn:pe:gob:sunat:cpe:see:gem:catalogos:catalogo55");

			item.addAdditionalItemProperty(itemProperty);
		}
		if(gastosInteresHipotecarioPrimeraVivienda.getProvincia() != null){
			ItemPropertyType itemProperty = new ItemPropertyType();
			itemProperty.setValue(gastosInteresHipotecarioPrimeraVivienda.getProvincia());
			itemProperty.setName("Créditos Hipotecarios: Dirección del predio - Provincia");
			itemProperty.setNameCode(new NameCodeType("7009"));
			itemProperty.getNameCode().setListName("Propiedad del item");
			itemProperty.getNameCode().setListAgencyName("PE:SUNAT");
			itemProperty.getNameCode().setListURI("urn:pe:gob:sunat:cpe:see:gem:catalogos:catalogo55");

			item.addAdditionalItemProperty(itemProperty);
		}
		if(gastosInteresHipotecarioPrimeraVivienda.getDistrito() != null){
			ItemPropertyType itemProperty = new ItemPropertyType();
			itemProperty.setValue(gastosInteresHipotecarioPrimeraVivienda.getDistrito());
			itemProperty.setName("Créditos Hipotecarios: Dirección del predio - Distrito");
			itemProperty.setNameCode(new NameCodeType("7010"));
			itemProperty.getNameCode().setListName("Propiedad del item");
			itemProperty.getNameCode().setListAgencyName("PE:SUNAT");
			itemProperty.getNameCode().setListURI("urn:pe:gob:sunat:cpe:see:gem:catalogos:catalogo55");

			item.addAdditionalItemProperty(itemProperty);
		}
		if(gastosInteresHipotecarioPrimeraVivienda.getDepartamento() != null){
			ItemPropertyType itemProperty = new ItemPropertyType();
			itemProperty.setValue(gastosInteresHipotecarioPrimeraVivienda.getDepartamento());
			itemProperty.setName("Créditos Hipotecarios: Dirección del predio - Departamento");
			itemProperty.setNameCode(new NameCodeType("7011"));
			itemProperty.getNameCode().setListName("Propiedad del item");
			itemProperty.getNameCode().setListAgencyName("PE:SUNAT");
			itemProperty.getNameCode().setListURI("urn:pe:gob:sunat:cpe:see:gem:catalogos:catalogo55");

			item.addAdditionalItemProperty(itemProperty);
		}
		if(gastosInteresHipotecarioPrimeraVivienda.getMontoCredito() != null){
			ItemPropertyType itemProperty = new ItemPropertyType();
			// String concatenation turns the amount into its toString text. The null check above
			// keeps the literal text "null" from being written.
			itemProperty.setValue(""+gastosInteresHipotecarioPrimeraVivienda.getMontoCredito());
			itemProperty.setName("Créditos Hipotecarios: Monto del principal");
			itemProperty.setNameCode(new NameCodeType("7012"));
			itemProperty.getNameCode().setListName("Propiedad del item");
			itemProperty.getNameCode().setListAgencyName("PE:SUNAT");
			itemProperty.getNameCode().setListURI("urn:pe:gob:sunat:cpe:see:gem:catalogos:catalogo55");

			item.addAdditionalItemProperty(itemProperty);
		}

		// Returns the builder so the other add methods can be chained on the same line.
		return this;
	}

	/**
	 * Adds insurance policy data as properties coded 7013 to 7017. Only the fields that are set
	 * produce properties, and they appear in this order.
	 */
	public VoucherLineBuilder addInformacionAdicionalEmpresaSeguro(InformacionAdicionalEmpresaSeguro informacionAdicionalEmpresaSeguro){
		// A null argument is a no-op that returns the builder unchanged.
		if(informacionAdicionalEmpresaSeguro == null){
			return this;
		}

		// Same item lookup as the mortgage method, so insurance properties join any properties
		// already on the item.
		ItemType item = this.instance.getItem() == null ? new ItemType() : this.instance.getItem();


		if(informacionAdicionalEmpresaSeguro.getNumeroPoliza() != null){
			ItemPropertyType itemProperty = new ItemPropertyType();
			itemProperty.setValue(informacionAdicionalEmpresaSeguro.getNumeroPoliza());
			itemProperty.setName("Empresas de seguro: Número de póliza");
			itemProperty.setNameCode(new NameCodeType("7013"));
			itemProperty.getNameCode().setListName("Propiedad del item");
			itemProperty.getNameCode().setListAgencyName("PE:SUNAT");
			itemProperty.getNameCode().setListURI("urn:pe:gob:sunat:cpe:see:gem:catalogos:catalogo55");

			item.addAdditionalItemProperty(itemProperty);
		}
		if(informacionAdicionalEmpresaSeguro.getFechaInicio() != null) {
			ItemPropertyType itemProperty = new ItemPropertyType();
			SimpleDateFormat sdfDate = new SimpleDateFormat("yyyy-MM-dd");
			String fecha = sdfDate.format(informacionAdicionalEmpresaSeguro.getFechaInicio());
			// If DatatypeFactory cannot be created, the trace is printed, the value stays unset,
			// and the property is still added with its name and code.
			try {
				itemProperty.setValue(DatatypeFactory.newInstance().newXMLGregorianCalendar(fecha).toString());


			} catch (DatatypeConfigurationException e) {
				e.printStackTrace();
			}
			itemProperty.setName("Empresas de seguro: Fecha de inicio de vigencia de cobertura");
			itemProperty.setNameCode(new NameCodeType("7014"));
			itemProperty.getNameCode().setListName("Propiedad del item");
			itemProperty.getNameCode().setListAgencyName("PE:SUNAT");
			itemProperty.getNameCode().setListURI("urn:pe:gob:sunat:cpe:see:gem:catalogos:catalogo55");

			item.addAdditionalItemProperty(itemProperty);
		}
		if(informacionAdicionalEmpresaSeguro.getFechaFin() != null) {
			ItemPropertyType itemProperty = new ItemPropertyType();
			SimpleDateFormat sdfDate = new SimpleDateFormat("yyyy-MM-dd");
			String fecha = sdfDate.format(informacionAdicionalEmpresaSeguro.getFechaFin());
			// Same conversion as the start date. A failure leaves this property without a value
			// but still adds it.
			try {
				itemProperty.setValue(DatatypeFactory.newInstance().newXMLGregorianCalendar(fecha).toString());


			} catch (DatatypeConfigurationException e) {
				e.printStackTrace();
			}
			itemProperty.setName("Empresas de seguro: Fecha de término de vigencia de cobertura");
			itemProperty.setNameCode(new NameCodeType("7015"));
			itemProperty.getNameCode().setListName("Propiedad del item");
			itemProperty.getNameCode().setListAgencyName("PE:SUNAT");
			itemProperty.getNameCode().setListURI("urn:pe:gob:sunat:cpe:see:gem:catalogos:catalogo55");

			item.addAdditionalItemProperty(itemProperty);
		}
		if(informacionAdicionalEmpresaSeguro.getCodigoTipoSeguro() != null){
			ItemPropertyType itemProperty = new ItemPropertyType();
			itemProperty.setValue(informacionAdicionalEmpresaSeguro.getCodigoTipoSeguro());
			itemProperty.setName("Empresas de seguro: Tipo de seguro");
			itemProperty.setNameCode(new NameCodeType("7016"));
			itemProperty.getNameCode().setListName("Propiedad del item");
			itemProperty.getNameCode().setListAgencyName("PE:SUNAT");
			itemProperty.getNameCode().setListURI("urn:pe:gob:sunat:cpe:see:gem:catalogos:catalogo55");

			item.addAdditionalItemProperty(itemProperty);
		}
		if(informacionAdicionalEmpresaSeguro.getMontoAsegurado() != null){
			ItemPropertyType itemProperty = new ItemPropertyType();
			// String.valueOf gives the amount's toString text. The null check above keeps the text
			// "null" out of the value.
			itemProperty.setValue(String.valueOf(informacionAdicionalEmpresaSeguro.getMontoAsegurado()));
			itemProperty.setName("Empresas de seguro: Suma asegurada / alcance de cobertura o monto");
			itemProperty.setNameCode(new NameCodeType("7017"));
			itemProperty.getNameCode().setListName("Propiedad del item");
			itemProperty.getNameCode().setListAgencyName("PE:SUNAT");
			itemProperty.getNameCode().setListURI("urn:pe:gob:sunat:cpe:see:gem:catalogos:catalogo55");

			item.addAdditionalItemProperty(itemProperty);
		}

		return this;
	}

	/**
	 * Adds air waybill origin and destination data as properties coded 4030 to 4033. Each origin
	 * or destination field is emitted on its own, only when it is non-null.
	 */
	public VoucherLineBuilder addCartaPorteAereo(CartaPorteAereo cartaPorteAereo){
		// A null argument is a no-op that returns the builder unchanged.
		if(cartaPorteAereo == null){
			return this;
		}

		// Same item lookup as the other add methods, so air waybill properties join any properties
		// already on the item.
		ItemType item = this.instance.getItem() == null ? new ItemType() : this.instance.getItem();


		if(cartaPorteAereo.getCodigoUbigeoOrigen() != null){
			ItemPropertyType itemProperty = new ItemPropertyType();
			itemProperty.setValue(cartaPorteAereo.getCodigoUbigeoOrigen());
			itemProperty.setName("Carta Porte Aéreo:  Lugar de origen - Código de ubigeo");
			itemProperty.setNameCode(new NameCodeType("4030"));
			itemProperty.getNameCode().setListName("Propiedad del item");
			itemProperty.getNameCode().setListAgencyName("PE:SUNAT");
			itemProperty.getNameCode().setListURI("urn:pe:gob:sunat:cpe:see:gem:catalogos:catalogo55");

			item.addAdditionalItemProperty(itemProperty);
		}
		if(cartaPorteAereo.getDireccionOrigen() != null){
			ItemPropertyType itemProperty = new ItemPropertyType();
			itemProperty.setValue(cartaPorteAereo.getDireccionOrigen());
			itemProperty.setName("Carta Porte Aéreo:  Lugar de origen - Dirección detallada");
			itemProperty.setNameCode(new NameCodeType("4031"));
			itemProperty.getNameCode().setListName("Propiedad del item");
			itemProperty.getNameCode().setListAgencyName("PE:SUNAT");
			itemProperty.getNameCode().setListURI("urn:pe:gob:sunat:cpe:see:gem:catalogos:catalogo55");

			item.addAdditionalItemProperty(itemProperty);
		}
		if(cartaPorteAereo.getCodigoUbigeoDestino() != null){
			ItemPropertyType itemProperty = new ItemPropertyType();
			itemProperty.setValue(cartaPorteAereo.getCodigoUbigeoDestino());
			itemProperty.setName("Carta Porte Aéreo:  Lugar de destino - Código de ubigeo");
			itemProperty.setNameCode(new NameCodeType("4032"));
			itemProperty.getNameCode().setListName("Propiedad del item");
			itemProperty.getNameCode().setListAgencyName("PE:SUNAT");
			itemProperty.getNameCode().setListURI("urn:pe:gob:sunat:cpe:see:gem:catalogos:catalogo55");

			item.addAdditionalItemProperty(itemProperty);
		}
		if(cartaPorteAereo.getDireccionDestino() != null){
			ItemPropertyType itemProperty = new ItemPropertyType();
			itemProperty.setValue(cartaPorteAereo.getDireccionDestino());
			itemProperty.setName("Carta Porte Aéreo:  Lugar de destino - Dirección detallada");
			itemProperty.setNameCode(new NameCodeType("4033"));
			itemProperty.getNameCode().setListName("Propiedad del item");
			itemProperty.getNameCode().setListAgencyName("PE:SUNAT");
			itemProperty.getNameCode().setListURI("urn:pe:gob:sunat:cpe:see:gem:catalogos:catalogo55");

			item.addAdditionalItemProperty(itemProperty);
		}

		return this;
	}

}
