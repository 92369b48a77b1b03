package pe.net.jalrebex.efacturacion.epos.commons.builder;
import com.google.common.base.Strings;
import java.text.SimpleDateFormat;
import java.util.List;
import javax.xml.parsers.DocumentBuilderFactory;
import oasis.names.specification.ubl.schema.xsd.commonextensioncomponents_2.ExtensionContentType;
import oasis.names.specification.ubl.schema.xsd.commonextensioncomponents_2.UBLExtensionType;
import org.w3c.dom.Document;
import org.w3c.dom.Element;
import pe.net.jalrebex.efacturacion.epos.commons.domain.comprobante.solicitud.CuentaBancaria;
import pe.net.jalrebex.efacturacion.epos.commons.domain.comprobante.solicitud.InformacionEducacion;
import pe.net.jalrebex.efacturacion.epos.commons.domain.comprobante.solicitud.InformacionMedica;

/**
 * Builds the content of one UBLExtensionType from request data. setInstance must be called before
 * any add method, because each add method writes into that instance. Each call sets its extension
 * content rather than adding to it, so a second add call on the same instance replaces the first
 * block.
 */
public class UBLExtensionBuilder {

	private UBLExtensionType instance;

	/**
	 * Adds one cac:AdditionalInformationhealth element. Each text field is emitted only when it is
	 * neither null nor empty; whitespace-only values are kept. Children appear in the order of the
	 * blocks below, so moving a block changes the element order in the output. A null argument
	 * throws NullPointerException.
	 */
	public UBLExtensionBuilder addInformacionMedica(InformacionMedica informacionMedica) throws Exception {
		// The aggregate element and its children come from separate documents. Each child is
		// copied with importNode before appendChild, because DOM rejects a node owned by another
		// document.
		Document cacDocument = DocumentBuilderFactory.newInstance().newDocumentBuilder().newDocument();
		Document cbcDocument = DocumentBuilderFactory.newInstance().newDocumentBuilder().newDocument();
		Element informationHealth = cacDocument.createElementNS(
				"urn:oasis:names:specification:ubl:schema:xsd:CommonAggregateComponents-2",
				"cac:AdditionalInformationhealth");
		if (false == Strings.isNullOrEmpty(informacionMedica.getEmpresaPaciente())) {
			Element business = cbcDocument.createElementNS(
					"urn:oasis:names:specification:ubl:schema:xsd:CommonBasicComponents-2", "cbc:Business");
			business.setTextContent("<![CDATA[" + informacionMedica.getEmpresaPaciente() + "]]>");
			informationHealth.appendChild(cacDocument.importNode(business, true));
		}
		if (false == Strings.isNullOrEmpty(informacionMedica.getDatosPaciente())) {
			Element patient = cbcDocument.createElementNS(
					"urn:oasis:names:specification:ubl:schema:xsd:CommonBasicComponents-2", "cbc:Patient");
			patient.setTextContent("<![CDATA[" + informacionMedica.getDatosPaciente() + "]]>");
			informationHealth.appendChild(cacDocument.importNode(patient, true));
		}
		if (false == Strings.isNullOrEmpty(informacionMedica.getTitularSeguroMedico())) {
			Element holder = cbcDocument.createElementNS(
					"urn:oasis:names:specification:ubl:schema:xsd:CommonBasicComponents-2", "cbc:Holder");
			holder.setTextContent("<![CDATA[" + informacionMedica.getTitularSeguroMedico() + "]]>");
			informationHealth.appendChild(cacDocument.importNode(holder, true));
		}
		if (false == Strings.isNullOrEmpty(informacionMedica.getCartaGarantia())) {
			Element guarantee = cbcDocument.createElementNS(
					"urn:oasis:names:specification:ubl:schema:xsd:CommonBasicComponents-2", "cbc:Guarantee");
			guarantee.setTextContent("<![CDATA[" + informacionMedica.getCartaGarantia() + "]]>");
			informationHealth.appendChild(cacDocument.importNode(guarantee, true));
		}
		if (false == Strings.isNullOrEmpty(informacionMedica.getOrdenAtencionMedica())) {
			Element oam = cbcDocument.createElementNS(
					"urn:oasis:names:specification:ubl:schema:xsd:CommonBasicComponents-2", "cbc:Oam");
			oam.setTextContent("<![CDATA[" + informacionMedica.getOrdenAtencionMedica() + "]]>");
			informationHealth.appendChild(cacDocument.importNode(oam, true));
		}
		if (false == Strings.isNullOrEmpty(informacionMedica.getOrdenAtencion())) {
			Element careOrder = cbcDocument.createElementNS(
					"urn:oasis:names:specification:ubl:schema:xsd:CommonBasicComponents-2", "cbc:CareOrder");
			careOrder.setTextContent("<![CDATA[" + informacionMedica.getOrdenAtencion() + "]]>");
			informationHealth.appendChild(cacDocument.importNode(careOrder, true));
		}
		if (false == Strings.isNullOrEmpty(informacionMedica.getNombreAseguradora())) {
			Element insurance = cbcDocument.createElementNS(
					"urn:oasis:names:specification:ubl:schema:xsd:CommonBasicComponents-2", "cbc:Insurance");
			insurance.setTextContent("<![CDATA[" + informacionMedica.getNombreAseguradora() + "]]>");
			informationHealth.appendChild(cacDocument.importNode(insurance, true));
		}
		if (false == Strings.isNullOrEmpty(informacionMedica.getNumeroHistoriaClinica())) {
			Element clinicHistory = cbcDocument.createElementNS(
					"urn:oasis:names:specification:ubl:schema:xsd:CommonBasicComponents-2", "cbc:ClinicHistory");
			clinicHistory.setTextContent("<![CDATA[" + informacionMedica.getNumeroHistoriaClinica() + "]]>");
			informationHealth.appendChild(cacDocument.importNode(clinicHistory, true));
		}
		if (false == Strings.isNullOrEmpty(informacionMedica.getCargosPaciente())) {
			Element coinsurance = cbcDocument.createElementNS(
					"urn:oasis:names:specification:ubl:schema:xsd:CommonBasicComponents-2", "cbc:Coinsurance");
			coinsurance.setTextContent("<![CDATA[" + informacionMedica.getCargosPaciente() + "]]>");
			informationHealth.appendChild(cacDocument.importNode(coinsurance, true));
		}
		if (false == Strings.isNullOrEmpty(informacionMedica.getNombreMedico())) {
			Element doctor = cbcDocument.createElementNS(
					"urn:oasis:names:specification:ubl:schema:xsd:CommonBasicComponents-2", "cbc:Doctor");
			doctor.setTextContent("<![CDATA[" + informacionMedica.getNombreMedico() + "]]>");
			informationHealth.appendChild(cacDocument.importNode(doctor, true));
		}
		if (false == Strings.isNullOrEmpty(informacionMedica.getNumeroColegiaturaMedico())) {
			Element cmp = cbcDocument.createElementNS(
					"urn:oasis:names:specification:ubl:schema:xsd:CommonBasicComponents-2", "cbc:CMP");
			cmp.setTextContent("<![CDATA[" + informacionMedica.getNumeroColegiaturaMedico() + "]]>");
			informationHealth.appendChild(cacDocument.importNode(cmp, true));
		}
		if (false == Strings.isNullOrEmpty(informacionMedica.getNumeroConsultorio())) {
			Element office = cbcDocument.createElementNS(
					"urn:oasis:names:specification:ubl:schema:xsd:CommonBasicComponents-2", "cbc:Office");
			office.setTextContent("<![CDATA[" + informacionMedica.getNumeroConsultorio() + "]]>");
			informationHealth.appendChild(cacDocument.importNode(office, true));
		}
		if (false == Strings.isNullOrEmpty(informacionMedica.getNumeroHabitacion())) {
			Element roomNumber = cbcDocument.createElementNS(
					"urn:oasis:names:specification:ubl:schema:xsd:CommonBasicComponents-2", "cbc:RoomNumber");
			roomNumber.setTextContent("<![CDATA[" + informacionMedica.getNumeroHabitacion() + "]]>");
			informationHealth.appendChild(cacDocument.importNode(roomNumber, true));
		}
		// Dates are checked for null rather than emptiness, and they are written without the CDATA
		// wrapper that the text fields get.
		if (informacionMedica.getFechaAdmision() != null) {
			// A new formatter is created for each use because SimpleDateFormat is not thread-safe.
			// The pattern uses the default time zone and zero-pads, so month 3, day 5 gives the
			// "-03-05" part.
			SimpleDateFormat dateFormat = new SimpleDateFormat("yyyy-MM-dd");
			String date = dateFormat.format(informacionMedica.getFechaAdmision());
			Element consultationDate = cbcDocument.createElementNS(
					"urn:oasis:names:specification:ubl:schema:xsd:CommonBasicComponents-2", "cbc:ConsultationDate");
			consultationDate.setTextContent(date);
			informationHealth.appendChild(cacDocument.importNode(consultationDate, true));
		}
		// The time is passed through as the caller's string; it is not parsed or reformatted.
		if (false == Strings.isNullOrEmpty(informacionMedica.getHoraAdmision())) {
			Element consultationTime = cbcDocument.createElementNS(
					"urn:oasis:names:specification:ubl:schema:xsd:CommonBasicComponents-2", "cbc:ConsultationTime");
			consultationTime.setTextContent("<![CDATA[" + informacionMedica.getHoraAdmision() + "]]>");
			informationHealth.appendChild(cacDocument.importNode(consultationTime, true));
		}
		if (informacionMedica.getFechaAlta() != null) {
			SimpleDateFormat dateFormat = new SimpleDateFormat("yyyy-MM-dd");
			String date = dateFormat.format(informacionMedica.getFechaAlta());
			Element dischargeDate = cbcDocument.createElementNS(
					"urn:oasis:names:specification:ubl:schema:xsd:CommonBasicComponents-2", "cbc:DischargeDate");
			dischargeDate.setTextContent(date);
			informationHealth.appendChild(cacDocument.importNode(dischargeDate, true));
		}
		if (false == Strings.isNullOrEmpty(informacionMedica.getHoraAlta())) {
			Element dischargeTime = cbcDocument.createElementNS(
					"urn:oasis:names:specification:ubl:schema:xsd:CommonBasicComponents-2", "cbc:DischargeTime");
			dischargeTime.setTextContent("<![CDATA[" + informacionMedica.getHoraAlta() + "]]>");
			informationHealth.appendChild(cacDocument.importNode(dischargeTime, true));
		}
		if (false == Strings.isNullOrEmpty(informacionMedica.getTotalPagoCliente())) {
			Element patientPaymentAmount = cbcDocument.createElementNS(
					"urn:oasis:names:specification:ubl:schema:xsd:CommonBasicComponents-2", "cbc:PatientPaymentAmount");
			patientPaymentAmount.setTextContent("<![CDATA[" + informacionMedica.getTotalPagoCliente() + "]]>");
			informationHealth.appendChild(cacDocument.importNode(patientPaymentAmount, true));
		}
		if (false == Strings.isNullOrEmpty(informacionMedica.getUsuarioFacturacion())) {
			Element user = cbcDocument.createElementNS(
					"urn:oasis:names:specification:ubl:schema:xsd:CommonBasicComponents-2", "cbc:User");
			user.setTextContent("<![CDATA[" + informacionMedica.getUsuarioFacturacion() + "]]>");
			informationHealth.appendChild(cacDocument.importNode(user, true));
		}
		// When every field was skipped, the extension content is left as it was, so no empty
		// health element is emitted.
		if (informationHealth.hasChildNodes()) {
			ExtensionContentType extensionContent = new ExtensionContentType();
			extensionContent.setAny(informationHealth);
			this.instance.setExtensionContent(extensionContent);
		}
		return this;
	}

	/**
	 * Adds one cac:AdditionalInformationGrillaCuenta element holding one sac:Linea per account
	 * that has at least one non-empty field. A null list, or a null entry in it, throws
	 * NullPointerException.
	 */
	public UBLExtensionBuilder addCuentasBancarias(List<CuentaBancaria> cuentas) throws Exception {
		Document sacDocument = DocumentBuilderFactory.newInstance().newDocumentBuilder().newDocument();
		Document cacDocument = DocumentBuilderFactory.newInstance().newDocumentBuilder().newDocument();
		Document cbcDocument = DocumentBuilderFactory.newInstance().newDocumentBuilder().newDocument();
		Element accountGridAdditionalInfo = cacDocument.createElementNS(
				"urn:oasis:names:specification:ubl:schema:xsd:CommonAggregateComponents-2",
				"cac:AdditionalInformationGrillaCuenta");
		// Each line is built in sacDocument and imported into cacDocument only after its children
		// are in place. importNode copies deeply, so later changes to linea would not reach the
		// grid.
		for (CuentaBancaria cuenta : cuentas) {
			Element linea = sacDocument.createElementNS(
					"urn:sunat:names:specification:ubl:peru:schema:xsd:SunatAggregateComponents-1", "sac:Linea");

			if (false == Strings.isNullOrEmpty(cuenta.getDescripcion())) {
				Element description = cbcDocument.createElementNS(
						"urn:oasis:names:specification:ubl:schema:xsd:CommonBasicComponents-2", "cbc:Description");
				description.setTextContent("<![CDATA[" + cuenta.getDescripcion() + "]]>");
				linea.appendChild(sacDocument.importNode(description, true));
			}
			if (false == Strings.isNullOrEmpty(cuenta.getValue1())) {
				Element value1 = cbcDocument.createElementNS(
						"urn:oasis:names:specification:ubl:schema:xsd:CommonBasicComponents-2", "cbc:Value1");
				value1.setTextContent("<![CDATA[" + cuenta.getValue1() + "]]>");
				linea.appendChild(sacDocument.importNode(value1, true));
			}
			if (false == Strings.isNullOrEmpty(cuenta.getValue2())) {
				Element value2 = cbcDocument.createElementNS(
						"urn:oasis:names:specification:ubl:schema:xsd:CommonBasicComponents-2", "cbc:Value2");
				value2.setTextContent("<![CDATA[" + cuenta.getValue2() + "]]>");
				linea.appendChild(sacDocument.importNode(value2, true));
			}
			if (false == Strings.isNullOrEmpty(cuenta.getValue3())) {
				Element value3 = cbcDocument.createElementNS(
						"urn:oasis:names:specification:ubl:schema:xsd:CommonBasicComponents-2", "cbc:Value3");
				value3.setTextContent("<![CDATA[" + cuenta.getValue3() + "]]>");
				linea.appendChild(sacDocument.importNode(value3, true));
			}
			if (false == Strings.isNullOrEmpty(cuenta.getValue4())) {
				Element value4 = cbcDocument.createElementNS(
						"urn:oasis:names:specification:ubl:schema:xsd:CommonBasicComponents-2", "cbc:Value4");
				value4.setTextContent("<![CDATA[" + cuenta.getValue4() + "]]>");
				linea.appendChild(sacDocument.importNode(value4, true));
			}
			// Accounts whose fields are all null or empty are dropped, so the output can have
			// fewer lines than the input list. For example, three accounts where the second is
			// blank give two sac:Linea elements.
			if (linea.hasChildNodes()) {
				accountGridAdditionalInfo.appendChild(cacDocument.importNode(linea, true));
			}
		}
		// Unlike the other two add methods, this one always sets the content. An empty list, or
		// one with only blank accounts, still produces an empty grid element.
		ExtensionContentType extensionContent = new ExtensionContentType();
		extensionContent.setAny(accountGridAdditionalInfo);
		this.instance.setExtensionContent(extensionContent);
		return this;
	}

	/**
	 * Adds sac:AdditionalInformationEducation wrapping one sac:Education. The child cbc elements
	 * follow the order of the blocks below. Only non-null, non-empty values are written, and a
	 * null argument throws NullPointerException.
	 */
	public UBLExtensionBuilder addInformacionEducacion(InformacionEducacion informacionEducacion) throws Exception {
		Document sacDocument = DocumentBuilderFactory.newInstance().newDocumentBuilder().newDocument();
		Document cbcDocument = DocumentBuilderFactory.newInstance().newDocumentBuilder().newDocument();

		// The wrapper and sac:Education share one document, so education can be appended at the
		// end without importNode. The cbc children come from cbcDocument and must be imported.
		Element infoEducation = sacDocument.createElementNS(
				"urn:sunat:names:specification:ubl:peru:schema:xsd:SunatAggregateComponents-1",
				"sac:AdditionalInformationEducation");
		Element education = sacDocument.createElementNS(
				"urn:sunat:names:specification:ubl:peru:schema:xsd:SunatAggregateComponents-1", "sac:Education");

		if (false == Strings.isNullOrEmpty(informacionEducacion.getCodigoAlumno())) {
			Element studentCode = cbcDocument.createElementNS(
					"urn:oasis:names:specification:ubl:schema:xsd:CommonBasicComponents-2", "cbc:AlumnCode");
			studentCode.setTextContent("<![CDATA[" + informacionEducacion.getCodigoAlumno() + "]]>");
			education.appendChild(sacDocument.importNode(studentCode, true));
		}
		if (false == Strings.isNullOrEmpty(informacionEducacion.getFacultad())) {
			Element faculty = cbcDocument.createElementNS(
					"urn:oasis:names:specification:ubl:schema:xsd:CommonBasicComponents-2", "cbc:Faculty");
			faculty.setTextContent("<![CDATA[" + informacionEducacion.getFacultad() + "]]>");
			education.appendChild(sacDocument.importNode(faculty, true));
		}
		if (false == Strings.isNullOrEmpty(informacionEducacion.getSede())) {
			Element sede = cbcDocument.createElementNS("urn:oasis:names:specification:ubl:schema:xsd:CommonBasicComponents-2",
					"cbc:Sede");
			sede.setTextContent("<![CDATA[" + informacionEducacion.getSede() + "]]>");
			education.appendChild(sacDocument.importNode(sede, true));
		}
		if (false == Strings.isNullOrEmpty(informacionEducacion.getCodigoSemestre())) {
			Element level = cbcDocument.createElementNS(
					"urn:oasis:names:specification:ubl:schema:xsd:CommonBasicComponents-2", "cbc:Level");
			level.setTextContent("<![CDATA[" + informacionEducacion.getCodigoSemestre() + "]]>");
			education.appendChild(sacDocument.importNode(level, true));
		}
		if (false == Strings.isNullOrEmpty(informacionEducacion.getNumeroCuota())) {
			Element quotaNumber = cbcDocument.createElementNS(
					"urn:oasis:names:specification:ubl:schema:xsd:CommonBasicComponents-2", "cbc:QuotaNumber");
			quotaNumber.setTextContent("<![CDATA[" + informacionEducacion.getNumeroCuota() + "]]>");
			education.appendChild(sacDocument.importNode(quotaNumber, true));
		}
		if (false == Strings.isNullOrEmpty(informacionEducacion.getNombreAlumno())) {
			Element studentName = cbcDocument.createElementNS(
					"urn:oasis:names:specification:ubl:schema:xsd:CommonBasicComponents-2", "cbc:AlumnName");
			studentName.setTextContent("<![CDATA[" + informacionEducacion.getNombreAlumno() + "]]>");
			education.appendChild(sacDocument.importNode(studentName, true));
		}
		if (false == Strings.isNullOrEmpty(informacionEducacion.getCarreraAcademica())) {
			Element career = cbcDocument.createElementNS(
					"urn:oasis:names:specification:ubl:schema:xsd:CommonBasicComponents-2", "cbc:AcademicCareer");
			career.setTextContent("<![CDATA[" + informacionEducacion.getCarreraAcademica() + "]]>");
			education.appendChild(sacDocument.importNode(career, true));
		}
		// The wrapper is filled and set only when at least one field was written. Otherwise the
		// extension content keeps whatever it held before.
		if (education.hasChildNodes()) {
			ExtensionContentType extensionContent = new ExtensionContentType();
			infoEducation.appendChild(education);
			extensionContent.setAny(infoEducation);
			this.instance.setExtensionContent(extensionContent);
		}
		return this;
	}

	/**
	 * Returns the same object passed to setInstance, with whatever content the last add call set.
	 */
	public UBLExtensionType getInstance() {
		return instance;
	}

	public void setInstance(UBLExtensionType instance) {
		this.instance = instance;
	}
}
