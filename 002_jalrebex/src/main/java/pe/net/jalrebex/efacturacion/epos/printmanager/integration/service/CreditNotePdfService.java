/*
 * Builds the PDF print response for a credit note. generatePdfFile loads the issuer's template
 * files grouped by type and runs the shared format validator chain for 'pdf'. It then chooses the
 * UBL 2.0 or 2.1 path by searching the raw XML for an exact 2.0 version tag. On either path, a
 * mapping container is filled with the unmarshalled note, its UBL extensions and a properties
 * catalogue read from the first CATALOGO entry; a version-matched builder and ComprobanteManager
 * turn it into a Comprobante for PdfService. All fields are injected beans, so no request data is
 * kept between calls.
 */
package pe.net.jalrebex.efacturacion.epos.printmanager.integration.service;

import com.baidu.unbiz.fluentvalidator.ComplexResult;
import com.baidu.unbiz.fluentvalidator.FluentValidator;
import com.baidu.unbiz.fluentvalidator.ResultCollectors;
import com.baidu.unbiz.fluentvalidator.ValidatorChain;

import java.io.FileInputStream;
import java.io.InputStream;
import java.io.Reader;
import java.io.StringReader;
import java.nio.charset.StandardCharsets;
import java.nio.file.Path;
import java.nio.file.Paths;
import java.util.Map;
import java.util.Properties;

import javax.xml.transform.stream.StreamSource;

import org.jooq.Result;
import org.slf4j.Logger;
import org.slf4j.LoggerFactory;
import org.springframework.beans.factory.annotation.Autowired;
import org.springframework.beans.factory.annotation.Qualifier;
import org.springframework.messaging.handler.annotation.Payload;
import org.springframework.oxm.jaxb.Jaxb2Marshaller;
import org.springframework.stereotype.Service;
import org.springframework.util.Assert;

import pe.net.jalrebex.efacturacion.epos.commons.domain.impresion.PrintResponse;
import pe.net.jalrebex.efacturacion.epos.printmanager.db.tables.records.PdfFileConfigurationRecord;
import pe.net.jalrebex.efacturacion.epos.printmanager.domain.PrintRequest;
import pe.net.jalrebex.efacturacion.epos.printmanager.exception.CustomValidationException;
import pe.net.jalrebex.efacturacion.epos.printmanager.legacy.business.builder.ComprobanteBuilder;
import pe.net.jalrebex.efacturacion.epos.printmanager.legacy.business.builder.ComprobanteManager;
import pe.net.jalrebex.efacturacion.epos.printmanager.legacy.business.builder.document.NotaCreditoBuilder;
import pe.net.jalrebex.efacturacion.epos.printmanager.legacy.business.builder.document.NotaCreditoBuilder21;
import pe.net.jalrebex.efacturacion.epos.printmanager.legacy.tags.UblExtentions;
import pe.net.jalrebex.efacturacion.epos.printmanager.legacy.tags.UblExtentions21;
import pe.net.jalrebex.efacturacion.epos.printmanager.legacy.tags.entidades.ContenedorMapeo;
import pe.net.jalrebex.efacturacion.epos.printmanager.legacy.tags.entidades.ContenedorMapeo21;
import pe.net.jalrebex.efacturacion.epos.printmanager.services.PdfFileConfigurationService;
import pe.net.jalrebex.gpdf.comprobante.print.Comprobante;
import pe.net.jalrebex.efacturacion.epos.commons.ubl.standard.creditnote_2.CreditNoteType;

@Service
public class CreditNotePdfService {

	private static final Logger logger = LoggerFactory.getLogger(CreditNotePdfService.class);

	@Autowired
	private PdfFileConfigurationService pdfFileConfigurationService;

	/**
	 * Unmarshals the UBL 2.0 types and is used only when the 2.0 tag is found. marshaller21 takes
	 * every other document.
	 */
	@Autowired
	@Qualifier("signVoucherMarshaller")
	private Jaxb2Marshaller marshaller;
	@Autowired
	@Qualifier("signVoucherMarshaller21")
	private Jaxb2Marshaller marshaller21;

	/**
	 * Its validators receive the 'format' and 'locationGroups' attributes put into the validation
	 * context below.
	 */
	@Autowired
	@Qualifier("formatValidatorChain")
	private ValidatorChain formatValidatorChain;

	@Autowired
	private PdfService pdfService;

	/**
	 * Requires ruc and xmlAsBytes to be set. It throws IllegalArgumentException when no templates
	 * exist for the ruc, CustomValidationException when validation fails, and an I/O exception
	 * when the catalogue file cannot be read, besides whatever the marshaller or builders throw.
	 */
	public PrintResponse generatePdfFile(@Payload PrintRequest printRequest) throws Exception {
		Map<String, Result<PdfFileConfigurationRecord>> locationGroups = pdfFileConfigurationService
				.getByRucIntoGroupsByFiletype(printRequest.getRuc());
		// Spring's Assert.notEmpty rejects both a null and an empty map, so nothing below runs for
		// an unknown ruc.
		Assert.notEmpty(locationGroups,
				"No se ha encontrado los archivos de plantillas para el ruc: " + printRequest.getRuc());

		// failFast stops the chain at the first failing validator, and its errors are gathered
		// into a ComplexResult.
		ComplexResult result = FluentValidator.checkAll().failFast().putAttribute2Context("format", "pdf")
				.putAttribute2Context("locationGroups", locationGroups).on(printRequest, formatValidatorChain).doValidate()
				.result(ResultCollectors.toComplex());
		if (false == result.isSuccess()) {
			String errorMsg = "La solicitud no paso las validaciones aplicadas segun el formato de representacion impresa: pdf";
			// The exception carries the collected validator errors alongside the message.
			throw new CustomValidationException(errorMsg, result.getErrors());
		}
		// Bytes are decoded as UTF-8. The reader is consumed once, by
		// whichever unmarshal branch runs.
		Reader targetReader = new StringReader(new String(printRequest.getXmlAsBytes(), StandardCharsets.UTF_8));

		// Decoded with the platform default charset, and used only to search for the ASCII version
		// tag.
		String xmlString = new String(printRequest.getXmlAsBytes());
		// This is an exact text match: '<cbc:UBLVersionID>2.1</cbc:UBLVersionID>', or a 2.0 tag
		// with spaces or another prefix, gives -1 and takes the 2.1 branch.
		String version = "<cbc:UBLVersionID>2.0</cbc:UBLVersionID>";
		int intIndex = xmlString.indexOf(version);

		logger.info("Si Sale -1 es la version 2.1: " + intIndex);
		// Placeholder that each branch replaces with PdfService's result.
		PrintResponse printResponse = new PrintResponse();
		if (intIndex == -1) {
			// The cast requires the unmarshalled root to be a 2.1 credit note; any other root
			// raises ClassCastException.
			CreditNoteType creditNoteType21 = (CreditNoteType) marshaller21.unmarshal(new StreamSource(targetReader));
			ContenedorMapeo21 contenedorMapeo = new ContenedorMapeo21();
			contenedorMapeo.setDataNotaCredito(creditNoteType21);
			contenedorMapeo
					.setDataAdicional(UblExtentions21.createUblExtentions(creditNoteType21.getUBLExtensions()));

			// Only the first CATALOGO record is used. A missing group throws NullPointerException,
			// and an empty one throws IndexOutOfBoundsException.
			Path cataloguePath = Paths
					.get(locationGroups.get("CATALOGO").get(0)
							.getClobTemplateLocation());
			Properties catalogueProperties = new Properties();

			// try-with-resources closes the file even if loading fails, and
			// Properties.load(InputStream) reads it as ISO-8859-1.
			try (InputStream is = new FileInputStream(cataloguePath.toFile())) {
				catalogueProperties.load(is);
			}

			contenedorMapeo.setCatalogo(catalogueProperties);
			// Builder and container both belong to the 2.1 model.
			ComprobanteBuilder comprobanteBuilder = new NotaCreditoBuilder21(contenedorMapeo);
			ComprobanteManager comprobanteManager = new ComprobanteManager();
			Comprobante comprobante = comprobanteManager.constructComprobante(comprobanteBuilder);
			
			printResponse = pdfService.createPrintResponse(printRequest, comprobante, locationGroups);
		} else {
			// Fully qualified because the simple name CreditNoteType already refers to the
			// imported 2.1 type.
			pe.net.jalrebex.efacturacion.epos.commons.ubl.standard.creditnote.CreditNoteType creditNoteType = (pe.net.jalrebex.efacturacion.epos.commons.ubl.standard.creditnote.CreditNoteType) marshaller.unmarshal(new StreamSource(targetReader));
			ContenedorMapeo contenedorMapeo = new ContenedorMapeo();
			contenedorMapeo.setDataNotaCredito(creditNoteType);
			contenedorMapeo.setDataAdicional(UblExtentions.createUblExtentions(creditNoteType.getUBLExtensions()));

			Path cataloguePath = Paths
					.get(locationGroups.get("CATALOGO").get(0)
							.getClobTemplateLocation());
			Properties catalogueProperties = new Properties();

			try (InputStream is = new FileInputStream(cataloguePath.toFile())) {
				catalogueProperties.load(is);
			}

			contenedorMapeo.setCatalogo(catalogueProperties);
			ComprobanteBuilder comprobanteBuilder = new NotaCreditoBuilder(contenedorMapeo);
			ComprobanteManager comprobanteManager = new ComprobanteManager();
			Comprobante comprobante = comprobanteManager.constructComprobante(comprobanteBuilder);
			
			printResponse = pdfService.createPrintResponse(printRequest, comprobante, locationGroups);
		}

		return printResponse;
	}

}
