/*
 * Runs the whole invoice and credit-note signing path once at startup on two bundled sample RQ
 * files, so the parsing, validation, UBL building, XML signing and barcode classes are loaded
 * before real vouchers arrive; every result is thrown away. onApplicationEvent opens each sample
 * and passes its text to the matching mock method. Each mock method parses the text into a
 * Solicitud, validates it, builds the UBL document, signs it and renders the signed barcode text.
 * Its order value, lowest precedence minus 5, sorts it after the directory and configuration
 * listeners ordered at lowest precedence minus 10.
 */
package pe.net.jalrebex.efacturacion.epos.listener;

import com.baidu.unbiz.fluentvalidator.FluentValidator;
import com.baidu.unbiz.fluentvalidator.ResultCollectors;
import com.baidu.unbiz.fluentvalidator.ValidatorChain;
import com.google.common.io.Files;

import java.io.IOException;
import java.io.InputStream;

import javax.xml.bind.JAXBElement;

import org.apache.commons.io.IOUtils;
import org.apache.xml.security.signature.XMLSignature;
import org.slf4j.Logger;
import org.slf4j.LoggerFactory;
import org.springframework.beans.factory.annotation.Autowired;
import org.springframework.beans.factory.annotation.Qualifier;
import org.springframework.context.ApplicationListener;
import org.springframework.context.event.ContextRefreshedEvent;
import org.springframework.core.Ordered;
import org.springframework.core.annotation.Order;
import org.springframework.core.io.Resource;
import org.springframework.core.io.ResourceLoader;
import org.springframework.stereotype.Component;

import pe.net.jalrebex.efacturacion.epos.commons.barcode.Barcode;
import pe.net.jalrebex.efacturacion.epos.commons.barcode.BarcodeUtil;
import pe.net.jalrebex.efacturacion.epos.commons.builder.CreditNoteVoucherBuilder;
import pe.net.jalrebex.efacturacion.epos.commons.builder.VoucherBuilder;
import pe.net.jalrebex.efacturacion.epos.commons.domain.comprobante.solicitud.Comprobante;
import pe.net.jalrebex.efacturacion.epos.commons.domain.comprobante.solicitud.Solicitud;
import pe.net.jalrebex.efacturacion.epos.commons.domain.validation.group.POSCreditNoteCheck;
import pe.net.jalrebex.efacturacion.epos.commons.domain.validation.group.POSVoucherCheck;
import pe.net.jalrebex.efacturacion.epos.commons.ubl.standard.creditnote.CreditNoteType;
import pe.net.jalrebex.efacturacion.epos.commons.ubl.standard.invoice.InvoiceType;
import pe.net.jalrebex.efacturacion.epos.commons.ubl.standard.invoice.ObjectFactory;
import pe.net.jalrebex.efacturacion.epos.properties.EposProperties;
import pe.net.jalrebex.efacturacion.epos.service.SignatureService;
import pe.net.jalrebex.efacturacion.epos.service.VoucherBuilderService;
import pe.net.jalrebex.efacturacion.epos.support.beanio.BeanIOFileProcessor;

/**
 * Listener encargado de anticipar la carga de las clases usadas en la firma de comprobantes electrónicos, procesando archivos RQ de muestra
 * (factura/boleta y nota de credito).
 *
 */
@Component
@Order(Ordered.LOWEST_PRECEDENCE - 5)
public class LoadSignProcessObjectsListener implements ApplicationListener<ContextRefreshedEvent>{

    private static final Logger logger = LoggerFactory.getLogger(LoadSignProcessObjectsListener.class);

    @Autowired
    private EposProperties properties;

    @Autowired
    private ResourceLoader resourceLoader;

    /**
     * Optional wiring: this field and the service fields below stay null when no matching bean
     * exists. They are reached only after the guard in onApplicationEvent passes, and any
     * exception raised there is caught and logged.
     */
    @Autowired(required = false)
    @Qualifier("rqFileProcessor")
    private BeanIOFileProcessor rqFileProcessor;

    @Autowired(required = false)
    @Qualifier("voucherValidatorChain")
    private ValidatorChain voucherValidatorChain;

    @Autowired(required = false)
    @Qualifier("creditNoteValidatorChain")
    private ValidatorChain creditNoteValidatorChain;

    @Autowired(required = false)
    private VoucherBuilderService voucherBuilderService;

    @Autowired(required = false)
    private SignatureService signatureService;

    @Override
    public void onApplicationEvent(ContextRefreshedEvent event) {
        // Does nothing unless the properties report a full configuration and the integration type
        // is exactly "text"; a "rest" setup, for example, skips the warm-up entirely.
        if (!properties.isFullyConfigured() || !properties.getIntegrationType().equals("text")) {
            return;
        }

        // A missing sample makes getInputStream throw an IOException, which the first catch below
        // logs.
        Resource sampleInvoiceResource = resourceLoader.getResource("classpath:/samples/sample_invoice.txt");
        Resource sampleCreditNoteResource = resourceLoader.getResource("classpath:/samples/sample_credit_note.txt");

        // Declared outside the try so the finally block can reach them; they stay null if an
        // earlier step fails, and closeQuietly accepts null.
        InputStream sampleInvoice = null;
        String sampleInvoiceFilename;

        InputStream sampleCreditNote = null;
        String sampleCreditNoteFilename;

        try {
            sampleInvoice = sampleInvoiceResource.getInputStream();
            sampleInvoiceFilename = sampleInvoiceResource.getFilename();
            this.mockInvoiceSignProcess(sampleInvoiceFilename, sampleInvoice);
            // Closed right after use so that only one sample stream is open at a time; the quiet
            // close in finally covers the path where an exception skips this line.
            sampleInvoice.close();

            sampleCreditNote = sampleCreditNoteResource.getInputStream();
            sampleCreditNoteFilename = sampleCreditNoteResource.getFilename();
            this.mockCreditNoteSignProcess(sampleCreditNoteFilename, sampleCreditNote);
            sampleCreditNote.close();

            // Requests a garbage collection once both sample object graphs are unreachable; the
            // JVM may treat it only as a hint.
            System.gc();
        } catch (IOException ioException) {
            logger.error("Ocurrio un error al usar uno de los archivos de muestra ...", ioException);
        } catch (Exception exception) {
            logger.error("Ocurrio un error en el listener de carga de objetos", exception);
        } finally {
            IOUtils.closeQuietly(sampleInvoice);
            IOUtils.closeQuietly(sampleCreditNote);
        }

    }

    private void mockInvoiceSignProcess(String filename, InputStream invoiceMockFile) throws Exception {
        logger.info("Iniciando carga temprana de objetos para la firma de facturas/boletas usando el archivo RQ: {}", filename);

        String content = IOUtils.toString(invoiceMockFile, "UTF-8");
        // The cast assumes the parsed record maps to Solicitud; any other type raises a
        // ClassCastException, which the caller's general catch logs.
        final Solicitud solInvoice = (Solicitud) rqFileProcessor.createBeanIOObject(content);

        // The context receives the file name without its extension, e.g. "sample_invoice.txt"
        // becomes "sample_invoice", plus the properties. failFast stops at the first failing
        // validator, and the returned result is not inspected, so the build step runs either way.
        FluentValidator.checkAll(POSVoucherCheck.class)
                .failFast()
                .putAttribute2Context("filename", Files.getNameWithoutExtension(filename))
                .putAttribute2Context("eposProperties", properties)
                .on(solInvoice, voucherValidatorChain).doValidate()
                .result(ResultCollectors.toComplex());

        final Comprobante comprobante = solInvoice.getComprobante();
        final VoucherBuilder build = voucherBuilderService.buildInvoiceOrTicket(comprobante, properties.getName());

        final ObjectFactory invoiceTicketOF = new ObjectFactory();
        final InvoiceType invoice = build.getVoucherBaseBuilder().getInstance();
        // Wrapped as a JAXBElement so the signing service receives the invoice together with its
        // root element name.
        JAXBElement<InvoiceType> invoiceElement = invoiceTicketOF.createInvoice(invoice);

        final XMLSignature signature = signatureService.signVoucherWithoutFile(invoiceElement);

        final Barcode barcode = build.getBarcode();
        // The barcode takes the signature before it is rendered; the stream that BarcodeUtil
        // returns is not kept.
        barcode.addSignature(signature);

        BarcodeUtil.createBarcodeStream(barcode.toString());
    }

    /**
     * Follows mockInvoiceSignProcess step for step, but with the credit-note validation group and
     * chain, the credit-note builder and the credit-note ObjectFactory.
     */
    private void mockCreditNoteSignProcess(String filename, InputStream creditNoteMockFile) throws Exception {
        logger.info("Iniciando carga temprana de objetos para la firma de notas de credito usando el archivo RQ: {}", filename);

        String content = IOUtils.toString(creditNoteMockFile, "UTF-8");
        final Solicitud solCreditNote = (Solicitud) rqFileProcessor.createBeanIOObject(content);

        FluentValidator.checkAll(POSCreditNoteCheck.class)
                .failFast()
                .putAttribute2Context("filename", Files.getNameWithoutExtension(filename))
                .putAttribute2Context("eposProperties", properties)
                .on(solCreditNote, creditNoteValidatorChain).doValidate()
                .result(ResultCollectors.toComplex());

        final Comprobante comprobante = solCreditNote.getComprobante();
        final CreditNoteVoucherBuilder build = voucherBuilderService.buildCreditNote(comprobante, properties.getName());

        // Fully qualified because the imported ObjectFactory is the invoice one, and both
        // generated packages use the same class name.
        final pe.net.jalrebex.efacturacion.epos.commons.ubl.standard.creditnote.ObjectFactory creditNoteOF =
                new pe.net.jalrebex.efacturacion.epos.commons.ubl.standard.creditnote.ObjectFactory();
        final CreditNoteType creditNote = build.getCreditNoteBuilder().getInstance();
        JAXBElement<CreditNoteType> creditNoteElement = creditNoteOF.createCreditNote(creditNote);

        final XMLSignature signature = signatureService.signVoucherWithoutFile(creditNoteElement);

        final Barcode barcode = build.getBarcode();
        barcode.addSignature(signature);

        BarcodeUtil.createBarcodeStream(barcode.toString());
    }

}
