/*
 * Validates an invoice or ticket request, rejects duplicates by identifier and voucher type,
 * builds a UBL Invoice, signs it and returns metadata with barcode and QR code text. Two parallel
 * methods follow the same sequence, one for the original request model and one for the "_21"
 * model. Each has its own validator chain, builder, invoice classes and signing call. Each step
 * throws to stop the rest, and checked exceptions also roll back the surrounding transaction. The
 * bean exists only when epos.fully-configured is "true".
 */
package pe.net.jalrebex.efacturacion.epos.service;

import com.baidu.unbiz.fluentvalidator.ComplexResult;
import com.baidu.unbiz.fluentvalidator.FluentValidator;
import com.baidu.unbiz.fluentvalidator.ResultCollectors;
import com.baidu.unbiz.fluentvalidator.ValidationError;
import com.baidu.unbiz.fluentvalidator.ValidatorChain;
import com.google.common.base.Joiner;

import java.util.Arrays;
import java.util.Map;

import javax.xml.bind.JAXBElement;

import org.apache.xml.security.signature.XMLSignature;
import org.slf4j.Logger;
import org.slf4j.LoggerFactory;
import org.springframework.beans.factory.annotation.Autowired;
import org.springframework.beans.factory.annotation.Qualifier;
import org.springframework.boot.autoconfigure.condition.ConditionalOnProperty;
import org.springframework.stereotype.Service;
import org.springframework.transaction.annotation.Propagation;
import org.springframework.transaction.annotation.Transactional;

import pe.net.jalrebex.efacturacion.epos.commons.barcode.Barcode;
import pe.net.jalrebex.efacturacion.epos.commons.builder.VoucherBuilder;
import pe.net.jalrebex.efacturacion.epos.commons.domain.comprobante.solicitud.Comprobante;
import pe.net.jalrebex.efacturacion.epos.commons.domain.comprobante.solicitud.Solicitud;
import pe.net.jalrebex.efacturacion.epos.commons.domain.validation.group.POSVoucherCheck;
import pe.net.jalrebex.efacturacion.epos.commons.qrcode.Qrcode;
import pe.net.jalrebex.efacturacion.epos.commons.ubl.standard.invoice.InvoiceType;
import pe.net.jalrebex.efacturacion.epos.commons.ubl.standard.invoice.ObjectFactory;
import pe.net.jalrebex.efacturacion.epos.entity.RequestMetadata;
import pe.net.jalrebex.efacturacion.epos.exception.EposErrorCodes;
import pe.net.jalrebex.efacturacion.epos.exception.POSMessageException;
import pe.net.jalrebex.efacturacion.epos.exception.VoucherAlreadyExistsException;
import pe.net.jalrebex.efacturacion.epos.properties.EposProperties;
import pe.net.jalrebex.efacturacion.epos.repository.query.RequestQueryRepository;

/**
 * Servicio de administracion del comprobante de boleta y facturas
 *
 */
@Service
@ConditionalOnProperty(prefix = "epos", name = "fully-configured", havingValue = "true")
public class InvoiceTicketService {

    private static final Logger logger = LoggerFactory.getLogger(InvoiceTicketService.class);

    /**
     * Passed to the validators through the context, and its name is passed to the builders.
     */
    @Autowired
    private EposProperties properties;

    @Autowired
    private RequestQueryRepository requestQueryRepository;

    @Autowired
    private VoucherBuilderService voucherBuilderService;

    @Autowired
    private SignatureService signatureService;

    /**
     * Chain for the original Solicitud model, used by manageInvoiceOrTicket.
     */
    @Autowired
    @Qualifier("voucherValidatorChain")
    private ValidatorChain voucherValidatorChain;

    /**
     * Chain for the "_21" Solicitud model, used by manageInvoiceOrTicket21. Both methods share the
     * POSVoucherCheck group but not the chain.
     */
    @Autowired
    @Qualifier("voucherValidatorChain21")
    private ValidatorChain voucherValidatorChain21;

    /**
     * Método encargado de las validaciones y procesamiento de la solicitud.
     * <br>Flujo Principal:
     * <br>1. Validación con fluentvalidation
     * <br>2. Validación de identificador unico en BD
     * <br>3. Conversión de solicitud en XML UBL Invoice y UBL Ticket
     * <br>4. Firma XML y generación de códigos de barras y QR
     *
     * @param filename con el nombre del archivo a procesar
     * @param solicitud Request asociado al archivo a procesar
     * @return Request procesado con el XML firmado asociado
     * @throws Exception cualquier excepción lanzada.
     */
    @Transactional(propagation = Propagation.REQUIRED, rollbackFor = Exception.class)
    public RequestMetadata manageInvoiceOrTicket(String filename, Solicitud solicitud) throws Exception {
        logger.info("Se procede a validar el contenido del archivo RQ ...");
        // Fail-fast validation in the POSVoucherCheck group. Validators get the file name without
        // its extension and the properties through the context.
        ComplexResult result = FluentValidator.checkAll(POSVoucherCheck.class)
                .failFast()
                .putAttribute2Context("filename", com.google.common.io.Files.getNameWithoutExtension(filename))
                .putAttribute2Context("eposProperties", properties)
                .on(solicitud, voucherValidatorChain)
                .doValidate()
                .result(ResultCollectors.toComplex());

        // Any failure stops here with POSMessageException holding the errors, before the database
        // is queried.
        if (!result.isSuccess()) {
            logger.error("La solicitud no paso las validaciones de contenido. Lanzando excepcion para generar RS invalido.");
            throw new POSMessageException(result.getErrors());
        }

        Comprobante comprobante = solicitud.getComprobante();
        // The identifier comes ready-made from the header, unlike the guide service, which joins
        // series and number itself.
        String identifier = comprobante.getCabecera().getIdentificador();
        String voucherType = comprobante.getCabecera().getTipoComprobante();

        logger.info("Se procede a validar si el comprobante: {} ha sido registrado anteriormente y no cuenta con excepcion SUNAT.", identifier);
        // A non-empty row means a valid earlier voucher with this identifier and type exists, and
        // it is thrown inside VoucherAlreadyExistsException. A null or empty map lets processing
        // continue.
        Map<String, Object> request = requestQueryRepository.getValidWithoutSunatExceptionState(identifier, voucherType);
        if (request != null && !request.isEmpty()) {
            String errorMsg = "El valor de serie y numero: %s para el tipo de comprobante: %s ya existe.";
            ValidationError validationError = ValidationError.create(String.format(errorMsg, identifier, voucherType))
                    .setErrorCode(EposErrorCodes.IDENTIFICADOR_UNICO.val());
            throw new VoucherAlreadyExistsException(validationError, request);
        }

        logger.info("El contenido del archivo RQ es valido. Se procede a transformar el contenido del archivo RQ a formato UBL ...");
        // The builder returns the UBL invoice through getVoucherBaseBuilder, plus the barcode and
        // QR code objects read below.
        VoucherBuilder build = voucherBuilderService.buildInvoiceOrTicket(comprobante, properties.getName());

        // Hyphen-joins sender document number, voucher type and identifier, e.g. "123", "T" and
        // "F1-9" give "123-T-F1-9". The value is only logged.
        String xmlFilename = Joiner.on("-").join(Arrays.asList(comprobante.getEmisor().getNumeroDocumentoIdentidad(),
                comprobante.getCabecera().getTipoComprobante(),
                comprobante.getCabecera().getIdentificador()));

        logger.info("Se procede a armar el archivo XML {}, junto con la firma electronica ...", xmlFilename);

        ObjectFactory invoiceTicketOF = new ObjectFactory();
        InvoiceType invoice = build.getVoucherBaseBuilder().getInstance();
        // The Invoice element is created from the original-model invoice classes; the "_21" method
        // uses the invoice_2 classes instead.
        JAXBElement<InvoiceType> invoiceElement = invoiceTicketOF.createInvoice(invoice);

        // Created before signing because the signing call takes it. The same instance receives the
        // barcode and QR strings and is returned.
        RequestMetadata metadata = new RequestMetadata();
        XMLSignature signature = signatureService.signVoucherWithoutFile(invoiceElement, metadata);

        logger.info("Se procede a armar el contenido del codigo de barras ...");
        Barcode barcode = build.getBarcode();
        Qrcode qrcode = build.getQrcode();
        // The QR code copies the digest and signature values from the barcode, so these copies
        // must come after addSignature.
        barcode.addSignature(signature);
        qrcode.setDigestValue(barcode.getDigestValue());
        qrcode.setSignatureValue(barcode.getSignatureValue());

        // Both codes are stored as their toString text.
        metadata.setBarcode(barcode.toString());
        metadata.setQrcode(qrcode.toString());

        return metadata;
    }

    /**
     * Same flow as manageInvoiceOrTicket for the "_21" request model. It uses
     * voucherValidatorChain21, buildInvoiceOrTicket21, the invoice_2 UBL classes and
     * signVoucherWithoutFile21, while the duplicate check and the barcode and QR steps are
     * unchanged.
     */
    @Transactional(propagation = Propagation.REQUIRED, rollbackFor = Exception.class)
    public RequestMetadata manageInvoiceOrTicket21(String filename, pe.net.jalrebex.efacturacion.epos.commons.domain.comprobante.solicitud_21.Solicitud solicitud) throws Exception {
        logger.info("Se procede a validar el contenido del archivo RQ ...");
        // Validation still uses the POSVoucherCheck group, but on the "_21" chain.
        ComplexResult result = FluentValidator.checkAll(POSVoucherCheck.class)
                .failFast()
                .putAttribute2Context("filename", com.google.common.io.Files.getNameWithoutExtension(filename))
                .putAttribute2Context("eposProperties", properties)
                .on(solicitud, voucherValidatorChain21)
                .doValidate()
                .result(ResultCollectors.toComplex());

        if (!result.isSuccess()) {
            logger.error("La solicitud no paso las validaciones de contenido. Lanzando excepcion para generar RS invalido.");
            throw new POSMessageException(result.getErrors());
        }

        pe.net.jalrebex.efacturacion.epos.commons.domain.comprobante.solicitud_21.Comprobante comprobante = solicitud.getComprobante();
        String identifier = comprobante.getCabecera().getIdentificador();
        String voucherType = comprobante.getCabecera().getTipoComprobante();

        logger.info("Se procede a validar si el comprobante: {} ha sido registrado anteriormente y no cuenta con excepcion SUNAT.", identifier);
        // Same duplicate rule as the other method: any non-empty result throws with the existing
        // row attached.
        Map<String, Object> request = requestQueryRepository.getValidWithoutSunatExceptionState(identifier, voucherType);
        if (request != null && !request.isEmpty()) {
            String errorMsg = "El valor de serie y numero: %s para el tipo de comprobante: %s ya existe.";
            ValidationError validationError = ValidationError.create(String.format(errorMsg, identifier, voucherType))
                    .setErrorCode(EposErrorCodes.IDENTIFICADOR_UNICO.val());
            throw new VoucherAlreadyExistsException(validationError, request);
        }

        logger.info("El contenido del archivo RQ es valido. Se procede a transformar el contenido del archivo RQ a formato UBL ...");
        // The "_21" builder yields an invoice_2 InvoiceType, which must match the ObjectFactory
        // and signing method used below.
        pe.net.jalrebex.efacturacion.epos.commons.builder_21.VoucherBuilder
                build = voucherBuilderService.buildInvoiceOrTicket21(comprobante, properties.getName());

        String xmlFilename = Joiner.on("-").join(Arrays.asList(comprobante.getEmisor().getNumeroDocumentoIdentidad(),
                comprobante.getCabecera().getTipoComprobante(),
                comprobante.getCabecera().getIdentificador()));

        logger.info("Se procede a armar el archivo XML {}, junto con la firma electronica ...", xmlFilename);

        pe.net.jalrebex.efacturacion.epos.commons.ubl.standard.invoice_2.ObjectFactory invoiceTicketOF = new pe.net.jalrebex.efacturacion.epos.commons.ubl.standard.invoice_2.ObjectFactory();
        pe.net.jalrebex.efacturacion.epos.commons.ubl.standard.invoice_2.InvoiceType invoice = build.getVoucherBaseBuilder().getInstance();
        JAXBElement<pe.net.jalrebex.efacturacion.epos.commons.ubl.standard.invoice_2.InvoiceType> invoiceElement = invoiceTicketOF.createInvoice(invoice);

        RequestMetadata metadata = new RequestMetadata();
        // The signing call has its own variant for the invoice_2 element.
        XMLSignature signature = signatureService.signVoucherWithoutFile21(invoiceElement, metadata);

        logger.info("Se procede a armar el contenido del codigo de barras ...");
        Barcode barcode = build.getBarcode();
        Qrcode qrcode = build.getQrcode();
        // As in the other method, the QR code's digest and signature values are copied from the
        // barcode only after addSignature.
        barcode.addSignature(signature);
        qrcode.setDigestValue(barcode.getDigestValue());
        qrcode.setSignatureValue(barcode.getSignatureValue());

        metadata.setBarcode(barcode.toString());
        metadata.setQrcode(qrcode.toString());

        return metadata;
    }
}
