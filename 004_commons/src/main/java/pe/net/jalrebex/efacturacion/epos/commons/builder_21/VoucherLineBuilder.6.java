package pe.net.jalrebex.efacturacion.epos.commons.builder_21;
import java.text.SimpleDateFormat;
import javax.xml.datatype.DatatypeConfigurationException;
import javax.xml.datatype.DatatypeFactory;
import oasis.names.specification.ubl.schema.xsd.commonaggregatecomponents_21.InvoiceLineType;
import oasis.names.specification.ubl.schema.xsd.commonaggregatecomponents_21.ItemPropertyType;
import oasis.names.specification.ubl.schema.xsd.commonaggregatecomponents_21.ItemType;
import oasis.names.specification.ubl.schema.xsd.commonaggregatecomponents_21.PeriodType;
import oasis.names.specification.ubl.schema.xsd.commonbasiccomponents_21.DurationMeasureType;
import oasis.names.specification.ubl.schema.xsd.commonbasiccomponents_21.NameCodeType;
import pe.net.jalrebex.efacturacion.epos.commons.domain.comprobante.solicitud_21.InformacionAdicionalBeneficioHospedaje;
import pe.net.jalrebex.efacturacion.epos.commons.domain.comprobante.solicitud_21.InformacionAdicionalPaqueteTuristico;
import pe.net.jalrebex.efacturacion.epos.commons.domain.comprobante.solicitud_21.InformacionVentasSectorPublico;

/**
 * Builds the catalog 55 "special cases" properties of one UBL 2.1 invoice line. Each add method
 * returns this so calls can be chained, and each turns every non-null field of its input into one
 * AdditionalItemProperty.
 */
public class VoucherLineBuilder {

	/**
	 * The line being built. It must be set before any add method runs, because each of them reads
	 * its item first.
	 */
	private InvoiceLineType instance;


	/******************************************************************************
	 * Proeccesa la seccion de CASOS ESPECIALES de la linea de item para el catalogo 55
	 * Beneficio de Hospedaje
	 * @param informacionAdicionalBeneficioHospedaje
	 *
	 */
	public VoucherLineBuilder addInformacionAdicionalBeneficioHospedaje(InformacionAdicionalBeneficioHospedaje informacionAdicionalBeneficioHospedaje) {
		// A null block adds nothing and leaves the builder unchanged.
		if(informacionAdicionalBeneficioHospedaje == null) { return this; }

		// An item the line already has is reused, so properties from several add methods end up on
		// the same item.
		ItemType item = this.instance.getItem() == null ? new ItemType() : this.instance.getItem();

		// Every property below carries a catalog 55 code (4000 to 4009 here), and the same list
		// name, agency and URI that identify that catalog. Fields that are null produce no
		// property at all.
		if(informacionAdicionalBeneficioHospedaje.getCodigoPaisPasaporte() != null){
			ItemPropertyType itemProperty = new ItemPropertyType();
			itemProperty.setValue(informacionAdicionalBeneficioHospedaje.getCodigoPaisPasaporte());
			itemProperty.setName("Beneficio Hospedajes: Código de país de emisión del pasaporte");
			itemProperty.setNameCode(new NameCodeType("4000"));
			itemProperty.getNameCode().setListName("Propiedad del item");
			itemProperty.getNameCode().setListAgencyName("PE:SUNAT");
			itemProperty.getNameCode().setListURI("urn:pe:gob:sunat:cpe:see:gem:catalogos:catalogo55");
			item.addAdditionalItemProperty(itemProperty);
		}

		if(informacionAdicionalBeneficioHospedaje.getCodigoPaisResidencia() != null){
			ItemPropertyType itemProperty = new ItemPropertyType();
			itemProperty.setValue(informacionAdicionalBeneficioHospedaje.getCodigoPaisResidencia());
			itemProperty.setName("Beneficio Hospedajes: Código de país de residencia del sujeto no domiciliado");
			itemProperty.setNameCode(new NameCodeType("4001"));
			itemProperty.getNameCode().setListName("Propiedad del item");
			itemProperty.getNameCode().setListAgencyName("PE:SUNAT");
			itemProperty.getNameCode().setListURI("urn:pe:gob:sunat:cpe:see:gem:catalogos:catalogo55");
			item.addAdditionalItemProperty(itemProperty);
		}

		// Date properties carry no Value. The date goes only into the usability period's start
		// date.
		if(informacionAdicionalBeneficioHospedaje.getFechaIngresoPais() != null) {
			ItemPropertyType itemProperty = new ItemPropertyType();
			// A new formatter is created for each use because SimpleDateFormat keeps mutable state
			// and must not be shared across threads. It formats in the default time zone, so a
			// Date near midnight can land on the neighbouring day.
			SimpleDateFormat sdfDate = new SimpleDateFormat("yyyy-MM-dd");
			String fecha = sdfDate.format(informacionAdicionalBeneficioHospedaje.getFechaIngresoPais());
			// The lexical form "yyyy-MM-dd", for example "2019-07-15", parses to an xsd:date with
			// no time and no zone offset. If the factory cannot be created, the period stays
			// without a start date, and the property is still added.
			try {
				itemProperty.setUsabilityPeriod(new PeriodType());									
				itemProperty.getUsabilityPeriod()
					.setStartDate(DatatypeFactory.newInstance().newXMLGregorianCalendar(fecha));
			} catch (DatatypeConfigurationException e) {
			}
			itemProperty.setName("Beneficio Hospedajes: Fecha de ingreso al país");
			itemProperty.setNameCode(new NameCodeType("4002"));
			itemProperty.getNameCode().setListName("Propiedad del item");
			itemProperty.getNameCode().setListAgencyName("PE:SUNAT");
			itemProperty.getNameCode().setListURI("urn:pe:gob:sunat:cpe:see:gem:catalogos:catalogo55");
			item.addAdditionalItemProperty(itemProperty);
		}

		// Entry into the establishment (4003), unlike entry into the country (4002), uses the same
		// start-date layout.
		if(informacionAdicionalBeneficioHospedaje.getFechaIngreso() != null) {
			ItemPropertyType itemProperty = new ItemPropertyType();
			SimpleDateFormat sdfDate = new SimpleDateFormat("yyyy-MM-dd");
			String fecha = sdfDate.format(informacionAdicionalBeneficioHospedaje.getFechaIngreso());
			try {
				itemProperty.setUsabilityPeriod(new PeriodType());					
				itemProperty.getUsabilityPeriod()
					.setStartDate(DatatypeFactory.newInstance().newXMLGregorianCalendar(fecha));
			} catch (DatatypeConfigurationException e) {
			}
			itemProperty.setName("Beneficio Hospedajes: Fecha de Ingreso al Establecimiento");
			itemProperty.setNameCode(new NameCodeType("4003"));
			itemProperty.getNameCode().setListName("Propiedad del item");
			itemProperty.getNameCode().setListAgencyName("PE:SUNAT");
			itemProperty.getNameCode().setListURI("urn:pe:gob:sunat:cpe:see:gem:catalogos:catalogo55");
			item.addAdditionalItemProperty(itemProperty);
		}

		// The departure date is also written as the period's start date, not an end date, with
		// code 4004 telling it apart.
		if(informacionAdicionalBeneficioHospedaje.getFechaSalida() != null) {
			ItemPropertyType itemProperty = new ItemPropertyType();
			SimpleDateFormat sdfDate = new SimpleDateFormat("yyyy-MM-dd");
			String fecha = sdfDate.format(informacionAdicionalBeneficioHospedaje.getFechaSalida());
			try {
				itemProperty.setUsabilityPeriod(new PeriodType());					
				itemProperty.getUsabilityPeriod()
					.setStartDate(DatatypeFactory.newInstance().newXMLGregorianCalendar(fecha));
			} catch (DatatypeConfigurationException e) {
			}
			itemProperty.setName("Beneficio Hospedajes: Fecha de Salida del Establecimiento");
			itemProperty.setNameCode(new NameCodeType("4004"));
			itemProperty.getNameCode().setListName("Propiedad del item");
			itemProperty.getNameCode().setListAgencyName("PE:SUNAT");
			itemProperty.getNameCode().setListURI("urn:pe:gob:sunat:cpe:see:gem:catalogos:catalogo55");
			item.addAdditionalItemProperty(itemProperty);
		}

		// The length of stay is written as a duration measure rather than as a Value or a date.
		// Its unit code is "DAY", so 3 is written as a measure of 3 with unit DAY.
		if(informacionAdicionalBeneficioHospedaje.getDiasdePermanencia() != null) {
			ItemPropertyType itemProperty = new ItemPropertyType();
			itemProperty.setUsabilityPeriod(new PeriodType());														
			itemProperty.getUsabilityPeriod()
				.setDurationMeasure(new DurationMeasureType(informacionAdicionalBeneficioHospedaje.getDiasdePermanencia()));
			itemProperty.getUsabilityPeriod().getDurationMeasure().setUnitCode("DAY");
			itemProperty.setName("Beneficio Hospedajes: Número de Días de Permanencia");
			itemProperty.setNameCode(new NameCodeType("4005"));
			itemProperty.getNameCode().setListName("Propiedad del item");
			itemProperty.getNameCode().setListAgencyName("PE:SUNAT");
			itemProperty.getNameCode().setListURI("urn:pe:gob:sunat:cpe:see:gem:catalogos:catalogo55");
			item.addAdditionalItemProperty(itemProperty);
		}

		if(informacionAdicionalBeneficioHospedaje.getFechaConsumo() != null) {
			ItemPropertyType itemProperty = new ItemPropertyType();
			SimpleDateFormat sdfDate = new SimpleDateFormat("yyyy-MM-dd");
			String fecha = sdfDate.format(informacionAdicionalBeneficioHospedaje.getFechaConsumo());
			try {
				itemProperty.setUsabilityPeriod(new PeriodType());										
				itemProperty.getUsabilityPeriod()
					.setStartDate(DatatypeFactory.newInstance().newXMLGregorianCalendar(fecha));
			} catch (DatatypeConfigurationException e) {
			}
			// Names are written exactly as given, including any leading or trailing spaces.
			itemProperty.setName(" Beneficio Hospedajes: Fecha de Consumo ");
			itemProperty.setNameCode(new NameCodeType("4006"));
			itemProperty.getNameCode().setListName("Propiedad del item");
			itemProperty.getNameCode().setListAgencyName("PE:SUNAT");
			itemProperty.getNameCode().setListURI("urn:pe:gob:sunat:cpe:see:gem:catalogos:catalogo55");
			item.addAdditionalItemProperty(itemProperty);
		}

		// The guest's name is read from getRazonSocial and sent with code 4007.
		if(informacionAdicionalBeneficioHospedaje.getRazonSocial() != null){
			ItemPropertyType itemProperty = new ItemPropertyType();
			itemProperty.setValue(informacionAdicionalBeneficioHospedaje.getRazonSocial());
			itemProperty.setName("Beneficio Hospedajes: Nombres y apellidos del huesped");
			itemProperty.setNameCode(new NameCodeType("4007"));
			itemProperty.getNameCode().setListName("Propiedad del item");
			itemProperty.getNameCode().setListAgencyName("PE:SUNAT");
			itemProperty.getNameCode().setListURI("urn:pe:gob:sunat:cpe:see:gem:catalogos:catalogo55");
			item.addAdditionalItemProperty(itemProperty);
		}

		if(informacionAdicionalBeneficioHospedaje.getCodigoTipoDocumento() != null){
			ItemPropertyType itemProperty = new ItemPropertyType();
			itemProperty.setValue(informacionAdicionalBeneficioHospedaje.getCodigoTipoDocumento());
			itemProperty.setName("Beneficio Hospedajes: Tipo de documento de identidad del huesped ");
			itemProperty.setNameCode(new NameCodeType("4008"));
			itemProperty.getNameCode().setListName("Propiedad del item");
			itemProperty.getNameCode().setListAgencyName("PE:SUNAT");
			itemProperty.getNameCode().setListURI("urn:pe:gob:sunat:cpe:see:gem:catalogos:catalogo55");
			item.addAdditionalItemProperty(itemProperty);
		}

		if(informacionAdicionalBeneficioHospedaje.getNumeroDocumento() != null) {
			ItemPropertyType itemProperty = new ItemPropertyType();
			itemProperty.setValue(informacionAdicionalBeneficioHospedaje.getNumeroDocumento());
			itemProperty.setName(" Beneficio Hospedajes: Número de documento de identidad del huesped  ");
			itemProperty.setNameCode(new NameCodeType("4009"));
			itemProperty.getNameCode().setListName("Propiedad del item");
			itemProperty.getNameCode().setListAgencyName("PE:SUNAT");
			itemProperty.getNameCode().setListURI("urn:pe:gob:sunat:cpe:see:gem:catalogos:catalogo55");
			item.addAdditionalItemProperty(itemProperty);
		}

		return this;
	}

	/******************************************************************************
	 * Procesa la información adicional de paquete turítico
	 * @param informacionAdicionalPaqueteTuristico
	 *
	 */
	public VoucherLineBuilder addInformacionAdicionalPaqueteTuristico(InformacionAdicionalPaqueteTuristico informacionAdicionalPaqueteTuristico) {
		// Only the passport country and the guest identity fields are sent for a tourist package.
		// They use the same codes 4000, 4007, 4008 and 4009, and the same "Beneficio Hospedajes"
		// names, as the lodging block.
		if(informacionAdicionalPaqueteTuristico == null) { return this; }

		// An item the line already has is reused, as in the lodging block.
		ItemType item = this.instance.getItem() == null ? new ItemType() : this.instance.getItem();

		if(informacionAdicionalPaqueteTuristico.getCodigoPaisPasaporte() != null) {
			ItemPropertyType itemProperty = new ItemPropertyType();			
			itemProperty.setValue(informacionAdicionalPaqueteTuristico.getCodigoPaisPasaporte());
			itemProperty.setName("Beneficio Hospedajes: Código de país de emisión del pasaporte");
			itemProperty.setNameCode(new NameCodeType("4000"));
			itemProperty.getNameCode().setListName("Propiedad del item");
			itemProperty.getNameCode().setListAgencyName("PE:SUNAT");
			itemProperty.getNameCode().setListURI("urn:pe:gob:sunat:cpe:see:gem:catalogos:catalogo55");
			item.addAdditionalItemProperty(itemProperty);
		}

		if(informacionAdicionalPaqueteTuristico.getRazonSocial() != null){
			ItemPropertyType itemProperty = new ItemPropertyType();
			itemProperty.setValue(informacionAdicionalPaqueteTuristico.getRazonSocial());
			itemProperty.setName(" Beneficio Hospedajes: Nombres y apellidos del huesped ");
			itemProperty.setNameCode(new NameCodeType("4007"));
			itemProperty.getNameCode().setListName("Propiedad del item");
			itemProperty.getNameCode().setListAgencyName("PE:SUNAT");
			itemProperty.getNameCode().setListURI("urn:pe:gob:sunat:cpe:see:gem:catalogos:catalogo55");
			item.addAdditionalItemProperty(itemProperty);
		}

		if(informacionAdicionalPaqueteTuristico.getCodigoTipoDocumento() != null){
			ItemPropertyType itemProperty = new ItemPropertyType();
			itemProperty.setValue(informacionAdicionalPaqueteTuristico.getCodigoTipoDocumento());
			itemProperty.setName("Beneficio Hospedajes: Tipo de documento de identidad del huesped");
			itemProperty.setNameCode(new NameCodeType("4008"));
			itemProperty.getNameCode().setListName("Propiedad del item");
			itemProperty.getNameCode().setListAgencyName("PE:SUNAT");
			itemProperty.getNameCode().setListURI("urn:pe:gob:sunat:cpe:see:gem:catalogos:catalogo55");
			item.addAdditionalItemProperty(itemProperty);
		}

		if(informacionAdicionalPaqueteTuristico.getNumerodeDocumento() != null) {
			ItemPropertyType itemProperty = new ItemPropertyType();
			itemProperty.setValue(informacionAdicionalPaqueteTuristico.getNumerodeDocumento());
			itemProperty.setName("Beneficio Hospedajes: Número de documento de identidad del huesped ");
			itemProperty.setNameCode(new NameCodeType("4009"));
			itemProperty.getNameCode().setListName("Propiedad del item");
			itemProperty.getNameCode().setListAgencyName("PE:SUNAT");
			itemProperty.getNameCode().setListURI("urn:pe:gob:sunat:cpe:see:gem:catalogos:catalogo55");
			item.addAdditionalItemProperty(itemProperty);
		}

		return this;
	}

	/**************************************************************************************************
	 * Procesa la informacion adicional de venta a sectores publico catalogo 55
	 * @param informacionVentasSectorPublico
	 *
	 */
	public VoucherLineBuilder addInformacionVentasSectorPublico(InformacionVentasSectorPublico informacionVentasSectorPublico) {
		// A null block adds nothing and leaves the builder unchanged.
		if(informacionVentasSectorPublico == null) { return this; }

		// An item the line already has is reused, so these properties join any that are already on
		// it.
		ItemType item = this.instance.getItem() == null ? new ItemType() : this.instance.getItem();

		// Public sector sales use catalog 55 codes 5000 to 5003. Properties are appended in the
		// order of these checks, so a contract number (5003) comes before a selection process
		// number (5002).
		if(informacionVentasSectorPublico.getNumeroExpediente() != null){
			ItemPropertyType itemProperty = new ItemPropertyType();
			itemProperty.setValue(informacionVentasSectorPublico.getNumeroExpediente());
			itemProperty.setName("Proveedores Estado: Número de Expediente");
			itemProperty.setNameCode(new NameCodeType("5000"));
			itemProperty.getNameCode().setListName("Propiedad del item");
			itemProperty.getNameCode().setListAgencyName("PE:SUNAT");
			itemProperty.getNameCode().setListURI("urn:pe:gob:sunat:cpe:see:gem:catalogos:catalogo55");
			item.addAdditionalItemProperty(itemProperty);
		}

		if(informacionVentasSectorPublico.getCodigoUnidadEjecutora() != null){
			ItemPropertyType itemProperty = new ItemPropertyType();
			itemProperty.setValue(informacionVentasSectorPublico.getCodigoUnidadEjecutora());
			itemProperty.setName("Proveedores Estado: Código de Unidad Ejecutora");
			itemProperty.setNameCode(new NameCodeType("5001"));
			itemProperty.getNameCode().setListName("Propiedad del item");
			itemProperty.getNameCode().setListAgencyName("PE:SUNAT");
			itemProperty.getNameCode().setListURI("urn:pe:gob:sunat:cpe:see:gem:catalogos:catalogo55");
			item.addAdditionalItemProperty(itemProperty);
		}

		if(informacionVentasSectorPublico.getNumeroContrato() != null) {
			ItemPropertyType itemProperty = new ItemPropertyType();
			itemProperty.setValue(informacionVentasSectorPublico.getNumeroContrato());
			itemProperty.setName("Proveedores Estado: N° de Contrato");
			itemProperty.setNameCode(new NameCodeType("5003"));
			itemProperty.getNameCode().setListName("Propiedad del item");
			itemProperty.getNameCode().setListAgencyName("PE:SUNAT");
			itemProperty.getNameCode().setListURI("urn:pe:gob:sunat:cpe:see:gem:catalogos:catalogo55");
			item.addAdditionalItemProperty(itemProperty);
		}

		if(informacionVentasSectorPublico.getNumeroProceso() != null) {
			ItemPropertyType itemProperty = new ItemPropertyType();
			itemProperty.setValue(informacionVentasSectorPublico.getNumeroProceso());
			itemProperty.setName("Proveedores Estado: N° de Proceso de Selección");
			itemProperty.setNameCode(new NameCodeType("5002"));
			itemProperty.getNameCode().setListName("Propiedad del item");
			itemProperty.getNameCode().setListAgencyName("PE:SUNAT");
			itemProperty.getNameCode().setListURI("urn:pe:gob:sunat:cpe:see:gem:catalogos:catalogo55");
			item.addAdditionalItemProperty(itemProperty);
		}

		return this;
	}



}
