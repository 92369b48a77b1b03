/*
 * Turns a parsed credit-note request into signed barcode and QR text, in two parallel flows that
 * differ only in the request, builder and UBL types they use. Each flow validates the request with
 * a fail-fast validator chain and rejects a serie-and-number already recorded without a SUNAT
 * exception state. It then builds the UBL credit note, signs it in memory through
 * SignatureService, and feeds the signature into the barcode and QR content. The returned
 * RequestMetadata is the same object the signer received, with the barcode and QR strings set at
 * the end. Any exception aborts the flow and rolls back the surrounding transaction.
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
import pe.net.jalrebex.efacturacion.epos.commons.builder.CreditNoteVoucherBuilder;
import pe.net.jalrebex.efacturacion.epos.commons.domain.comprobante.solicitud.Comprobante;
import pe.net.jalrebex.efacturacion.epos.commons.domain.comprobante.solicitud.Solicitud;
import pe.net.jalrebex.efacturacion.epos.commons.domain.validation.group.POSCreditNoteCheck;
import pe.net.jalrebex.efacturacion.epos.commons.qrcode.Qrcode;
import pe.net.jalrebex.efacturacion.epos.commons.ubl.standard.creditnote.CreditNoteType;
import pe.net.jalrebex.efacturacion.epos.commons.ubl.standard.creditnote.ObjectFactory;
import pe.net.jalrebex.efacturacion.epos.entity.RequestMetadata;
import pe.net.jalrebex.efacturacion.epos.exception.EposErrorCodes;
import pe.net.jalrebex.efacturacion.epos.exception.POSMessageException;
import pe.net.jalrebex.efacturacion.epos.exception.VoucherAlreadyExistsException;
import pe.net.jalrebex.efacturacion.epos.properties.EposProperties;
import pe.net.jalrebex.efacturacion.epos.repository.query.RequestQueryRepository;

/**
 * The bean exists only when the property epos.fully-configured equals "true"; when the property is
 * absent or has any other value, no bean of this class is created and anything that autowires it
 * cannot start.
 */
@Component
@ConditionalOnProperty(prefix = "epos", name = "fully-configured", havingValue = "true")
public class CreditNoteService {

    private static final Logger logger = LoggerFactory.getLogger(CreditNoteService.class);

    @Autowired
    private EposProperties eposProperties;

    @Autowired
    private RequestQueryRepository requestQueryRepository;

    @Autowired
    private VoucherBuilderService voucherBuilderService;

    @Autowired
    private SignatureService signatureService;

    /**
     * Chain run over the plain Solicitud in manageCreditNote; the qualifier must match a
     * ValidatorChain bean of that name.
     */
    @Autowired
    @Qualifier("creditNoteValidatorChain")
    private ValidatorChain creditNoteValidatorChain;

    /**
     * Separate chain for the solicitud_21 request shape, used only by manageCreditNote21.
     */
    @Autowired
    @Qualifier("creditNoteValidatorChain21")
    private ValidatorChain creditNoteValidatorChain21;

    /**
     * Runs validation, the duplicate lookup, UBL building and signing in that order, so a voucher
     * is only built and signed after it passed both checks. rollbackFor = Exception.class makes
     * checked exceptions such as POSMessageException roll back the transaction too, not only
     * runtime ones.
     */
    @Transactional(propagation = Propagation.REQUIRED, rollbackFor = Exception.class)
    public RequestMetadata manageCreditNote(String filename, Solicitud solicitud) throws Exception {
        logger.info("Se procede a validar el contenido del archivo RQ ...");

        // failFast stops at the first failing validator, so the result holds errors from that
        // point only. Validators can read from the context the request file name with its
        // extension stripped, e.g. "ABC.txt" becomes "ABC", and the shared properties.
        ComplexResult result = FluentValidator.checkAll(POSCreditNoteCheck.class)
        .failFast()
        .putAttribute2Context("filename", Files.getNameWithoutExtension(filename))
        .putAttribute2Context("eposProperties", eposProperties)
        .on(solicitud, creditNoteValidatorChain)
        .doValidate()
        .result(ResultCollectors.toComplex());

        // A failed result becomes a POSMessageException carrying the collected errors, which the
        // log ties to producing an invalid RS reply.
        if (!result.isSuccess()){
            logger.error("La solicitud no paso las validaciones de contenido. Lanzando excepcion para generar RS invalido.");
            throw new POSMessageException(result.getErrors());
        }

        Comprobante comprobante = solicitud.getComprobante();
        String identifier = comprobante.getCabecera().getIdentificador();
        String voucherType = comprobante.getCabecera().getTipoComprobante();
        logger.info("Se procede a validar si el comprobante: {} ha sido registrado anteriormente y no cuenta con excepcion SUNAT.",
                identifier);
        // A null or empty map means no valid prior request for this identifier and voucher type; a
        // non-empty map is the existing record and travels in the exception so the caller can
        // report it.
        Map<String, Object> request = requestQueryRepository.getValidWithoutSunatExceptionState(identifier, voucherType);

        if (request != null && !request.isEmpty()) {
            String errorMsg = "El valor de serie y numero: %s para el tipo de comprobante: %s ya existe.";
            // Error code IDENTIFICADOR_UNICO marks the duplicate case; the message fills its two
            // %s slots with identifier, then voucher type.
            ValidationError validationError = ValidationError.create(String.format(errorMsg, identifier, voucherType))
                    .setErrorCode(EposErrorCodes.IDENTIFICADOR_UNICO.val());
            throw new VoucherAlreadyExistsException(validationError, request);
        }
        
        logger.info("El contenido del archivo RQ es valido. Se procede a transformar el contenido del archivo RQ a formato UBL ...");
        // The builder returns the UBL credit note together with the Barcode and Qrcode objects
        // that are completed after signing.
        CreditNoteVoucherBuilder build = voucherBuilderService.buildCreditNote(comprobante, eposProperties.getName());
        // Joined with "-" in emitter document number, voucher type, identifier order, e.g.
        // "20100000001", "07" and "F001-5" give "20100000001-07-F001-5"; here the name is only
        // logged.
        String xmlFilename = Joiner.on("-").join(Arrays.asList(
                comprobante.getEmisor().getNumeroDocumentoIdentidad(),
                comprobante.getCabecera().getTipoComprobante(), comprobante.getCabecera().getIdentificador()));
        logger.info("Se procede a armar el archivo XML {}, junto con la firma electronica ...", xmlFilename);
        
        ObjectFactory creditNoteOF = new ObjectFactory();
        CreditNoteType creditNote = build.getCreditNoteBuilder().getInstance();
        // The ObjectFactory wraps the CreditNoteType in its root JAXBElement, which is the form
        // the signer takes.
        JAXBElement<CreditNoteType> creditNoteElement = creditNoteOF.createCreditNote(creditNote);
        RequestMetadata metadata = new RequestMetadata();
        // The same metadata instance is returned at the end, so anything the signer records on it
        // reaches the caller.
        XMLSignature signature = signatureService.signVoucherWithoutFile(creditNoteElement, metadata);
        
        logger.info("Se procede a armar el contenido del codigo de barras ...");
        Barcode barcode = build.getBarcode();
        Qrcode qrcode = build.getQrcode();
        // addSignature must run first: the digest and signature values read on the next lines are
        // taken from the barcode after the signature is added.
        barcode.addSignature(signature);
        // The QR code gets the same digest and signature values as the barcode rather than reading
        // the signature itself.
        qrcode.setDigestValue(barcode.getDigestValue());
        qrcode.setSignatureValue(barcode.getSignatureValue());
        // Both codes are stored as their toString() text.
        metadata.setBarcode(barcode.toString());
        metadata.setQrcode(qrcode.toString());

        return metadata;
    }

    /**
     * Same steps as manageCreditNote, but with the solicitud_21 request,
     * creditNoteValidatorChain21, buildCreditNote21, the creditnote_2 UBL types and
     * signVoucherWithoutFile21; keep both flows in step when changing a shared step.
     */
    @Transactional(propagation = Propagation.REQUIRED, rollbackFor = Exception.class)
    public RequestMetadata manageCreditNote21(String filename, pe.net.jalrebex.efacturacion.epos.commons.domain.comprobante.solicitud_21.Solicitud solicitud) throws Exception {
        logger.info("Se procede a validar el contenido del archivo RQ ...");

        // Still the POSCreditNoteCheck group; only the chain differs from the first flow.
        ComplexResult result = FluentValidator.checkAll(POSCreditNoteCheck.class)
        .failFast()
        .putAttribute2Context("filename", Files.getNameWithoutExtension(filename))
        .putAttribute2Context("eposProperties", eposProperties)
        .on(solicitud, creditNoteValidatorChain21)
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
        // The duplicate lookup uses the same repository call as the first flow, so an identifier
        // and type already registered through either flow blocks the other.
        Map<String, Object> request = requestQueryRepository.getValidWithoutSunatExceptionState(identifier, voucherType);

        if (request != null && !request.isEmpty()) {
            String errorMsg = "El valor de serie y numero: %s para el tipo de comprobante: %s ya existe.";
            ValidationError validationError = ValidationError.create(String.format(errorMsg, identifier, voucherType))
                    .setErrorCode(EposErrorCodes.IDENTIFICADOR_UNICO.val());
            throw new VoucherAlreadyExistsException(validationError, request);
        }
        
        logger.info("El contenido del archivo RQ es valido. Se procede a transformar el contenido del archivo RQ a formato UBL ...");
        pe.net.jalrebex.efacturacion.epos.commons.builder_21.CreditNoteVoucherBuilder build = voucherBuilderService.buildCreditNote21(comprobante, eposProperties.getName());
        String xmlFilename = Joiner.on("-").join(Arrays.asList(
                comprobante.getEmisor().getNumeroDocumentoIdentidad(),
                comprobante.getCabecera().getTipoComprobante(), comprobante.getCabecera().getIdentificador()));
        logger.info("Se procede a armar el archivo XML {}, junto con la firma electronica ...", xmlFilename);
        
        pe.net.jalrebex.efacturacion.epos.commons.ubl.standard.creditnote_2.ObjectFactory creditNoteOF = new pe.net.jalrebex.efacturacion.epos.commons.ubl.standard.creditnote_2.ObjectFactory();
        pe.net.jalrebex.efacturacion.epos.commons.ubl.standard.creditnote_2.CreditNoteType creditNote = build.getCreditNoteBuilder().getInstance();
        JAXBElement<pe.net.jalrebex.efacturacion.epos.commons.ubl.standard.creditnote_2.CreditNoteType> creditNoteElement = creditNoteOF.createCreditNote(creditNote);
        RequestMetadata metadata = new RequestMetadata();
        // The returned XMLSignature feeds the barcode exactly as in the first flow.
        XMLSignature signature = signatureService.signVoucherWithoutFile21(creditNoteElement, metadata);
        
        logger.info("Se procede a armar el contenido del codigo de barras ...");
        Barcode barcode = build.getBarcode();
        Qrcode qrcode = build.getQrcode();
        // Same ordering rule: add the signature before copying its digest and signature values
        // into the QR code.
        barcode.addSignature(signature);
        qrcode.setDigestValue(barcode.getDigestValue());
        qrcode.setSignatureValue(barcode.getSignatureValue());
        metadata.setBarcode(barcode.toString());
        metadata.setQrcode(qrcode.toString());

        return metadata;
    }

}
