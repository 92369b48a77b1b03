/*
 * Turns a parsed debit-note request into signed barcode and QR text, in two parallel flows that
 * differ only in the request, builder and UBL types they use. Each flow validates the request with
 * a fail-fast validator chain and refuses a serie-and-number already recorded without a SUNAT
 * exception state. It then builds the UBL debit note, signs it in memory through SignatureService,
 * and passes the signature into the barcode and QR content. The returned RequestMetadata is the
 * same object the signer received, with the barcode and QR strings set last. Any exception ends
 * the flow and rolls back the surrounding transaction.
 */
package pe.net.jalrebex.efacturacion.epos.service;

import com.baidu.unbiz.fluentvalidator.ComplexResult;
import com.baidu.unbiz.fluentvalidator.FluentValidator;
import com.baidu.unbiz.fluentvalidator.ResultCollectors;
import com.baidu.unbiz.fluentvalidator.ValidationError;
import com.baidu.unbiz.fluentvalidator.ValidatorChain;
import com.google.common.base.Joiner;
import com.google.common.io.Files;

import java.util.Arrays;
import java.util.Map;

import javax.xml.bind.JAXBElement;

import org.apache.xml.security.signature.XMLSignature;
import org.slf4j.Logger;
import org.slf4j.LoggerFactory;
import org.springframework.beans.factory.annotation.Autowired;
import org.springframework.beans.factory.annotation.Qualifier;
import org.springframework.boot.autoconfigure.condition.ConditionalOnProperty;
import org.springframework.stereotype.Component;
import org.springframework.transaction.annotation.Propagation;
import org.springframework.transaction.annotation.Transactional;

import pe.net.jalrebex.efacturacion.epos.commons.barcode.Barcode;
import pe.net.jalrebex.efacturacion.epos.commons.builder.DebitNoteVoucherBuilder;
import pe.net.jalrebex.efacturacion.epos.commons.domain.comprobante.solicitud.Comprobante;
import pe.net.jalrebex.efacturacion.epos.commons.domain.comprobante.solicitud.Solicitud;
import pe.net.jalrebex.efacturacion.epos.commons.domain.validation.group.POSDebitNoteCheck;
import pe.net.jalrebex.efacturacion.epos.commons.qrcode.Qrcode;
import pe.net.jalrebex.efacturacion.epos.commons.ubl.standard.debitnote.DebitNoteType;
import pe.net.jalrebex.efacturacion.epos.commons.ubl.standard.debitnote.ObjectFactory;
import pe.net.jalrebex.efacturacion.epos.entity.RequestMetadata;
import pe.net.jalrebex.efacturacion.epos.exception.EposErrorCodes;
import pe.net.jalrebex.efacturacion.epos.exception.POSMessageException;
import pe.net.jalrebex.efacturacion.epos.exception.VoucherAlreadyExistsException;
import pe.net.jalrebex.efacturacion.epos.properties.EposProperties;
import pe.net.jalrebex.efacturacion.epos.repository.query.RequestQueryRepository;

/**
 * Created only when epos.fully-configured is "true"; otherwise no bean of this class exists and
 * dependents cannot be wired.
 */
@Component
@ConditionalOnProperty(prefix = "epos", name = "fully-configured", havingValue = "true")
public class DebitNoteService {

    private static final Logger logger = LoggerFactory.getLogger(DebitNoteService.class);

    @Autowired
    private EposProperties eposProperties;

    @Autowired
    private RequestQueryRepository requestQueryRepository;

    @Autowired
    private VoucherBuilderService voucherBuilderService;

    @Autowired
    private SignatureService signatureService;

    /**
     * Chain applied to the plain Solicitud in manageDebitNote; the qualifier must name an existing
     * ValidatorChain bean.
     */
    @Autowired
    @Qualifier("debitNoteValidatorChain")
    private ValidatorChain debitNoteValidatorChain;

    /**
     * Chain for the solicitud_21 request shape, used only by manageDebitNote21.
     */
    @Autowired
    @Qualifier("debitNoteValidatorChain21")
    private ValidatorChain debitNoteValidatorChain21;

    /**
     * Validation, duplicate lookup, UBL building and signing run in this order, so only a checked,
     * not-yet-registered voucher gets built and signed. rollbackFor = Exception.class extends
     * rollback to checked exceptions such as VoucherAlreadyExistsException paths and
     * POSMessageException.
     */
    @Transactional(propagation = Propagation.REQUIRED, rollbackFor = Exception.class)
    public RequestMetadata manageDebitNote(String filename, Solicitud solicitud) throws Exception {
        logger.info("Se procede a validar el contenido del archivo RQ ...");

        // failFast halts at the first failing validator. The context gives validators the request
        // file name without its extension, e.g. "DN1.txt" becomes "DN1", plus the shared
        // properties.
        ComplexResult result = FluentValidator.checkAll(POSDebitNoteCheck.class)
        .failFast()
        .putAttribute2Context("filename", Files.getNameWithoutExtension(filename))
        .putAttribute2Context("eposProperties", eposProperties)
        .on(solicitud, debitNoteValidatorChain)
        .doValidate()
        .result(ResultCollectors.toComplex());

        // Validation errors are wrapped in POSMessageException, which the log links to generating
        // an invalid RS reply.
        if (!result.isSuccess()){
            logger.error("La solicitud no paso las validaciones de contenido. Lanzando excepcion para generar RS invalido.");
            throw new POSMessageException(result.getErrors());
        }

        Comprobante comprobante = solicitud.getComprobante();
        String identifier = comprobante.getCabecera().getIdentificador();
        String voucherType = comprobante.getCabecera().getTipoComprobante();
        logger.info("Se procede a validar si el comprobante: {} ha sido registrado anteriormente y no cuenta con excepcion SUNAT.",
                identifier);
        // A null or empty map is treated as no prior valid request; a non-empty one is the
        // existing record and is handed to VoucherAlreadyExistsException for the caller.
        Map<String, Object> request = requestQueryRepository.getValidWithoutSunatExceptionState(identifier, voucherType);

        if (request != null && !request.isEmpty()) {
            String errorMsg = "El valor de serie y numero: %s para el tipo de comprobante: %s ya existe.";
            // The duplicate case carries error code IDENTIFICADOR_UNICO and a message with
            // identifier first, voucher type second.
            ValidationError validationError = ValidationError.create(String.format(errorMsg, identifier, voucherType))
                    .setErrorCode(EposErrorCodes.IDENTIFICADOR_UNICO.val());
            throw new VoucherAlreadyExistsException(validationError, request);
        }
        
        logger.info("El contenido del archivo RQ es valido. Se procede a transformar el contenido del archivo RQ a formato UBL ...");
        // Besides the UBL debit note, the builder holds the Barcode and Qrcode objects that are
        // completed once the signature exists.
        DebitNoteVoucherBuilder build = voucherBuilderService.buildDebitNote(comprobante, eposProperties.getName());
        // Emitter document number, voucher type and identifier joined with "-", e.g.
        // "20100000001", "08" and "F001-9" give "20100000001-08-F001-9"; the log adds ".xml", and
        // the name serves no other purpose here.
        String xmlFilename = Joiner.on("-").join(Arrays.asList(
                comprobante.getEmisor().getNumeroDocumentoIdentidad(),
                comprobante.getCabecera().getTipoComprobante(), comprobante.getCabecera().getIdentificador()));
        logger.info("Se procede a generar el archivo XML {}, junto con la firma electronica ...", xmlFilename + ".xml");

        ObjectFactory debitNoteOF = new ObjectFactory();
        DebitNoteType debitNote = build.getDebitNoteBuilder().getInstance();
        // The DebitNoteType is wrapped in its root JAXBElement through the ObjectFactory before
        // signing.
        JAXBElement<DebitNoteType> debitNoteElement = debitNoteOF.createDebitNote(debitNote);

        RequestMetadata metadata = new RequestMetadata();
        // This metadata instance is the one returned, so whatever the signer sets on it reaches
        // the caller.
        XMLSignature signature = signatureService.signVoucherWithoutFile(debitNoteElement, metadata);
        
        logger.info("Se procede a armar el contenido del codigo de barras ...");
        Barcode barcode = build.getBarcode();
        Qrcode qrcode = build.getQrcode();
        // The signature must be added before the digest and signature values are read back from
        // the barcode.
        barcode.addSignature(signature);
        // The QR code reuses the barcode's digest and signature values instead of taking the
        // signature directly.
        qrcode.setDigestValue(barcode.getDigestValue());
        qrcode.setSignatureValue(barcode.getSignatureValue());
        // Both codes are kept as their toString() text.
        metadata.setBarcode(barcode.toString());
        metadata.setQrcode(qrcode.toString());

        return metadata;
    }

    /**
     * Mirrors manageDebitNote using the solicitud_21 request, debitNoteValidatorChain21,
     * buildDebitNote21, the debitnote_2 UBL types and signVoucherWithoutFile21; a change to a
     * shared step belongs in both flows.
     */
    @Transactional(propagation = Propagation.REQUIRED, rollbackFor = Exception.class)
    public RequestMetadata manageDebitNote21(String filename, pe.net.jalrebex.efacturacion.epos.commons.domain.comprobante.solicitud_21.Solicitud solicitud) throws Exception {
        logger.info("Se procede a validar el contenido del archivo RQ ...");

        // The POSDebitNoteCheck group is shared with the first flow; only the chain differs.
        ComplexResult result = FluentValidator.checkAll(POSDebitNoteCheck.class)
        .failFast()
        .putAttribute2Context("filename", Files.getNameWithoutExtension(filename))
        .putAttribute2Context("eposProperties", eposProperties)
        .on(solicitud, debitNoteValidatorChain21)
        .doValidate()
        .result(ResultCollectors.toComplex());

        if (!result.isSuccess()){
            logger.error("La solicitud no paso las validaciones de contenido. Lanzando excepcion para generar RS invalido.");
            throw new POSMessageException(result.getErrors());
        }

        pe.net.jalrebex.efacturacion.epos.commons.domain.comprobante.solicitud_21.Comprobante comprobante = solicitud.getComprobante();
        String identifier = comprobante.getCabecera().getIdentificador();
        String voucherType = comprobante.getCabecera().getTipoComprobante();
        logger.info("Se procede a validar si el comprobante: {} ha sido registrado anteriormente y no cuenta con excepcion SUNAT.",
                identifier);
        // Same repository lookup as the first flow, so an identifier and type already registered
        // through either flow blocks this one.
        Map<String, Object> request = requestQueryRepository.getValidWithoutSunatExceptionState(identifier, voucherType);

        if (request != null && !request.isEmpty()) {
            String errorMsg = "El valor de serie y numero: %s para el tipo de comprobante: %s ya existe.";
            ValidationError validationError = ValidationError.create(String.format(errorMsg, identifier, voucherType))
                    .setErrorCode(EposErrorCodes.IDENTIFICADOR_UNICO.val());
            throw new VoucherAlreadyExistsException(validationError, request);
        }
        
        logger.info("El contenido del archivo RQ es valido. Se procede a transformar el contenido del archivo RQ a formato UBL ...");
        pe.net.jalrebex.efacturacion.epos.commons.builder_21.DebitNoteVoucherBuilder build = voucherBuilderService.buildDebitNote21(comprobante, eposProperties.getName());
        String xmlFilename = Joiner.on("-").join(Arrays.asList(
                comprobante.getEmisor().getNumeroDocumentoIdentidad(),
                comprobante.getCabecera().getTipoComprobante(), comprobante.getCabecera().getIdentificador()));
        logger.info("Se procede a generar el archivo XML {}, junto con la firma electronica ...", xmlFilename + ".xml");

        pe.net.jalrebex.efacturacion.epos.commons.ubl.standard.debitnote_2.ObjectFactory debitNoteOF = new pe.net.jalrebex.efacturacion.epos.commons.ubl.standard.debitnote_2.ObjectFactory();
        pe.net.jalrebex.efacturacion.epos.commons.ubl.standard.debitnote_2.DebitNoteType debitNote = build.getDebitNoteBuilder().getInstance();
        JAXBElement<pe.net.jalrebex.efacturacion.epos.commons.ubl.standard.debitnote_2.DebitNoteType> debitNoteElement = debitNoteOF.createDebitNote(debitNote);

        RequestMetadata metadata = new RequestMetadata();
        // The resulting XMLSignature drives the barcode and QR values the same way as in the first
        // flow.
        XMLSignature signature = signatureService.signVoucherWithoutFile21(debitNoteElement, metadata);
        
        logger.info("Se procede a armar el contenido del codigo de barras ...");
        Barcode barcode = build.getBarcode();
        Qrcode qrcode = build.getQrcode();
        // As in the first flow, the signature goes on the barcode before its digest and signature
        // values are copied to the QR code.
        barcode.addSignature(signature);
        qrcode.setDigestValue(barcode.getDigestValue());
        qrcode.setSignatureValue(barcode.getSignatureValue());
        metadata.setBarcode(barcode.toString());
        metadata.setQrcode(qrcode.toString());

        return metadata;
    }

}
