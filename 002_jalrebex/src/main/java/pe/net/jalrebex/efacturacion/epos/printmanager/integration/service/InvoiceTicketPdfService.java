/*
 * Turns the XML invoice in a print request into a PDF print response. It first loads the template
 * records for the request's RUC, grouped by file type, and runs the format validator chain with
 * those groups in its context. Next it picks a UBL version by searching the raw XML for the 2.0
 * version element. The XML is then unmarshalled with the matching marshaller, and the invoice, its
 * extensions and the catalogue properties go into a mapping container. A voucher-type-specific
 * builder, driven by ComprobanteManager, turns that container into a Comprobante, and PdfService
 * renders it.
 */
package pe.net.jalrebex.efacturacion.epos.printmanager.integration.service;

import com.baidu.unbiz.fluentvalidator.ComplexResult;
import com.baidu.unbiz.fluentvalidator.FluentValidator;
import com.baidu.unbiz.fluentvalidator.ResultCollectors;
import com.baidu.unbiz.fluentvalidator.ValidatorChain;

import java.io.ByteArrayInputStream;
import java.io.FileInputStream;
import java.io.InputStream;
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
import pe.net.jalrebex.efacturacion.epos.printmanager.legacy.business.builder.document.BoletaVentaBuilder;
import pe.net.jalrebex.efacturacion.epos.printmanager.legacy.business.builder.document.BoletaVentaBuilder21;
import pe.net.jalrebex.efacturacion.epos.printmanager.legacy.business.builder.document.FacturaBuilder;
import pe.net.jalrebex.efacturacion.epos.printmanager.legacy.business.builder.document.FacturaBuilder21;
import pe.net.jalrebex.efacturacion.epos.printmanager.legacy.tags.UblExtentions;
import pe.net.jalrebex.efacturacion.epos.printmanager.legacy.tags.UblExtentions21;
import pe.net.jalrebex.efacturacion.epos.printmanager.legacy.tags.entidades.ContenedorMapeo;
import pe.net.jalrebex.efacturacion.epos.printmanager.legacy.tags.entidades.ContenedorMapeo21;
import pe.net.jalrebex.efacturacion.epos.printmanager.services.PdfFileConfigurationService;
import pe.net.jalrebex.gpdf.comprobante.print.Comprobante;
import pe.net.jalrebex.efacturacion.epos.commons.ubl.standard.invoice_2.InvoiceType;

/**
 * The Class InvoiceTicketPdfService.
 */
@Service
public class InvoiceTicketPdfService {

    /**
     * The Constant logger.
     */
    private final static Logger logger = LoggerFactory
            .getLogger(InvoiceTicketPdfService.class);

    /** The pdf file configuration service. */
    @Autowired
    private PdfFileConfigurationService pdfFileConfigurationService;

    /** The marshaller. */
    @Autowired
    @Qualifier("signVoucherMarshaller")
    private Jaxb2Marshaller marshaller;
    /**
     * Unmarshals the documents that lack the exact 2.0 version element; the marshaller field above
     * handles those that contain it.
     */
    @Autowired
    @Qualifier("signVoucherMarshaller21")
    private Jaxb2Marshaller marshaller21;

    /** The format validator chain. */
    @Autowired
    @Qualifier("formatValidatorChain")
    private ValidatorChain formatValidatorChain;

    /** The pdf service. */
    @Autowired
    private PdfService pdfService;

    /**
     * Generate pdf file.
     *
     * @param printRequest
     *            the print request
     * @return the print response
     * @throws Exception
     *             the exception
     */
    public PrintResponse generatePdfFile(@Payload()
    PrintRequest printRequest) throws Exception {
        // The map is keyed by file type, and this class and PdfService read the "CATALOGO", "LOGO"
        // and "JASPER" groups from it.
        Map<String, Result<PdfFileConfigurationRecord>> locationGroups = this.pdfFileConfigurationService
                .getByRucIntoGroupsByFiletype(printRequest.getRuc());
        // Throws IllegalArgumentException only when the map is null or empty; a non-empty map that
        // lacks one of the needed groups passes this check.
        Assert.notEmpty(locationGroups,
                "No se ha encontrado los archivos de plantillas para el ruc: "
                        + printRequest.getRuc());

        // failFast stops at the first failing validator; the "format" and "locationGroups"
        // attributes are put in the context so validators in the chain can read them.
        ComplexResult result = FluentValidator.checkAll()
                .failFast()
                .putAttribute2Context("format", "pdf")
                .putAttribute2Context("locationGroups", locationGroups)
                .on(printRequest, formatValidatorChain).doValidate()
                .result(ResultCollectors.toComplex());
        // The collected validation errors travel with the exception so the caller can report each
        // failure.
        if (false == result.isSuccess()) {
            String errorMsg = "La solicitud no paso las validaciones aplicadas segun el formato de representacion impresa: pdf";
            throw new CustomValidationException(errorMsg, result.getErrors());
        }

        // A single stream is built here and is consumed by whichever unmarshal branch runs below.
        InputStream targetStream = new ByteArrayInputStream(
                printRequest.getXmlAsBytes());
        // Decoded with the platform default charset; the string is used only for the version
        // search below, not for unmarshalling.
        String xmlString = new String(printRequest.getXmlAsBytes());
        String version = "<cbc:UBLVersionID>2.0</cbc:UBLVersionID>";
        // This is an exact literal match, so a 2.0 document written with another prefix or extra
        // whitespace gives -1 and takes the 2.1 path. A document containing
        // "<cbc:UBLVersionID>2.1</cbc:UBLVersionID>" gives -1 as intended.
        int intIndex = xmlString.indexOf(version);
        logger.info("Si Sale -1 es la version 2.1: " + intIndex);
        // Both branches overwrite this instance with the one PdfService returns.
        PrintResponse printResponse = new PrintResponse();
        if (intIndex == -1) { // Version 2.1
            logger.info("Comienza Mapeo Para la Version 2.1 - Envio printResponse=null");
            logger.info("INVOICEME");
            // Crea el InvoiceType
            InvoiceType invoiceType21 = (InvoiceType) marshaller21
                    .unmarshal(new StreamSource(targetStream));
            // The container gathers the unmarshalled invoice, its extension data and the
            // catalogue, and the builder reads all three from it.
            ContenedorMapeo21 contenedorMapeo21 = new ContenedorMapeo21();
            contenedorMapeo21.setDataComprobante(invoiceType21);
            // Crea el Extension,que está contenido en el InvoiceType
            contenedorMapeo21.setDataAdicional(UblExtentions21
                    .createUblExtentions(invoiceType21.getUBLExtensions()));
            // Takes the first record of the "CATALOGO" group; an empty group throws
            // IndexOutOfBoundsException.
            Path cataloguePath21 = Paths
                    .get(locationGroups.get("CATALOGO").get(0)
                            .getClobTemplateLocation());
            Properties catalogueProperties21 = new Properties();
            // try-with-resources closes the file even when load fails.
            try (InputStream is21 = new FileInputStream(cataloguePath21.toFile())) {
                catalogueProperties21.load(is21);
            }
            contenedorMapeo21.setCatalogo(catalogueProperties21);

            // Finaliza el Llenando del ContenedorMapeo+Catalogo - Mapea a GPDF - Construye el PDF
            ComprobanteBuilder comprobanteBuilder = printRequest
                    .getVoucherType().equals("01") ? new FacturaBuilder21(
                    contenedorMapeo21) : new BoletaVentaBuilder21(
                    contenedorMapeo21);
            // The manager runs the chosen builder's steps to assemble the Comprobante.
            ComprobanteManager comprobanteManager = new ComprobanteManager();
            Comprobante comprobante = comprobanteManager
                    .constructComprobante(comprobanteBuilder);
            // Invoca el metodo que se usa para todo Jasper y Return PrintResponse
            printResponse = pdfService.createPrintResponse(printRequest,
                    comprobante, locationGroups);
        } else {
            // This branch follows the same steps as the 2.1 branch, using the 2.0 marshaller,
            // container, extension reader and builders.
            logger.info("Comienza Mapeo Para la Version 2.0");
            // Crea el InvoiceType
            pe.net.jalrebex.efacturacion.epos.commons.ubl.standard.invoice.InvoiceType invoiceType = (pe.net.jalrebex.efacturacion.epos.commons.ubl.standard.invoice.InvoiceType) marshaller
                    .unmarshal(new StreamSource(targetStream));
            ContenedorMapeo contenedorMapeo = new ContenedorMapeo();
            contenedorMapeo.setDataComprobante(invoiceType);
            // Crea el Extension,que está contenido en el InvoiceType
            contenedorMapeo.setDataAdicional(UblExtentions
                    .createUblExtentions(invoiceType.getUBLExtensions()
                            ));
            Path cataloguePath = Paths.get(locationGroups.get("CATALOGO")
                    .get(0).getClobTemplateLocation());
            Properties catalogueProperties = new Properties();
            try (InputStream is = new FileInputStream(cataloguePath.toFile())) {
                catalogueProperties.load(is);
            }
            contenedorMapeo.setCatalogo(catalogueProperties);
            // Finaliza el Llenando del ContenedorMapeo+Catalogo - Mapea a GPDF - Construye el PDF
            ComprobanteBuilder comprobanteBuilder = printRequest
                    .getVoucherType().equals("01") ? new FacturaBuilder(
                    contenedorMapeo) : new BoletaVentaBuilder(contenedorMapeo);
            ComprobanteManager comprobanteManager = new ComprobanteManager();
            Comprobante comprobante = comprobanteManager
                    .constructComprobante(comprobanteBuilder);
            // Invoca el metodo que se usa para todo Jasper y Return PrintResponse
            printResponse = pdfService.createPrintResponse(printRequest,
                    comprobante, locationGroups);
        }

        // Holds whichever response the branch that ran produced.
        return printResponse;
    }

}
