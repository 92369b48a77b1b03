/*
 * Turns a parsed perception request file into signed UBL plus the barcode and QR strings returned
 * to the caller. managePerception runs its steps in a fixed order. It validates content through
 * the injected validator chain and rejects a series-number already stored for the same voucher
 * type. It then builds the UBL perception through VoucherBuilderService and signs it without
 * writing a file. Finally it fills the barcode and QR amounts into a RequestMetadata. Any failing
 * step throws, and because the method is transactional with rollback on every Exception, the work
 * done in that transaction is undone.
 */
package pe.net.jalrebex.efacturacion.epos.service;

import com.baidu.unbiz.fluentvalidator.ComplexResult;
import com.baidu.unbiz.fluentvalidator.FluentValidator;
import com.baidu.unbiz.fluentvalidator.ResultCollectors;
import com.baidu.unbiz.fluentvalidator.ValidationError;
import com.baidu.unbiz.fluentvalidator.ValidatorChain;
import com.google.common.base.Joiner;
import com.google.common.io.Files;

import java.math.BigDecimal;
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
import pe.net.jalrebex.efacturacion.epos.commons.builder.PerceptionVoucherBuilder;
import pe.net.jalrebex.efacturacion.epos.commons.domain.comprobante.perception.ArchivoPercepcion;
import pe.net.jalrebex.efacturacion.epos.commons.domain.comprobante.perception.ComprobantePercepcion;
import pe.net.jalrebex.efacturacion.epos.commons.domain.validation.group.POSPercepcionCheck;
import pe.net.jalrebex.efacturacion.epos.commons.qrcode.Qrcode;
import pe.net.jalrebex.efacturacion.epos.commons.ubl.standard.perception.ObjectFactory;
import pe.net.jalrebex.efacturacion.epos.commons.ubl.standard.perception.PerceptionType;
import pe.net.jalrebex.efacturacion.epos.entity.RequestMetadata;
import pe.net.jalrebex.efacturacion.epos.exception.EposErrorCodes;
import pe.net.jalrebex.efacturacion.epos.exception.POSMessageException;
import pe.net.jalrebex.efacturacion.epos.exception.VoucherAlreadyExistsException;
import pe.net.jalrebex.efacturacion.epos.properties.EposProperties;
import pe.net.jalrebex.efacturacion.epos.repository.query.RequestQueryRepository;

/**
 * Like PathService, this bean exists only when epos.fully-configured is "true".
 */
@Component
@ConditionalOnProperty(prefix = "epos", name = "fully-configured", havingValue = "true")
public class PercepcionService {

    private static final Logger logger = LoggerFactory.getLogger(PercepcionService.class);

    @Autowired
    private EposProperties eposProperties;

    @Autowired
    private RequestQueryRepository requestQueryRepository;

    @Autowired
    private VoucherBuilderService voucherBuilderService;

    @Autowired
    private SignatureService signatureService;

    /**
     * The qualifier selects the chain bean named percepcionValidatorChain; each validator in it
     * receives the ArchivoPercepcion and the context attributes set below.
     */
    @Autowired
    @Qualifier(value = "percepcionValidatorChain")
    private ValidatorChain percepcionValidatorChain;

    /**
     * REQUIRED joins the caller's transaction or starts a new one. rollbackFor Exception extends
     * rollback to checked exceptions, which Spring otherwise commits on.
     */
    @Transactional(propagation = Propagation.REQUIRED, rollbackFor = Exception.class)
    public RequestMetadata managePerception(final String filename, final ArchivoPercepcion archivoPercepcion) throws Exception {

        logger.info("Se procede a validar el contenido del archivo RQ ...");

        // Only validators for the POSPercepcionCheck group run, and failFast stops the chain after
        // the first one that fails. The context gives validators the file name without its
        // extension under "filename" (Guava turns "ABC.txt" into "ABC") and the properties under
        // "eposProperties".
        ComplexResult result =
                FluentValidator.checkAll(POSPercepcionCheck.class)
                        .failFast()
                        .putAttribute2Context("filename", Files.getNameWithoutExtension(filename))
                        .putAttribute2Context("eposProperties", eposProperties)
                        .on(archivoPercepcion, percepcionValidatorChain)
                        .doValidate()
                        .result(ResultCollectors.toComplex());

        // The collected validation errors travel inside POSMessageException, so no duplicate
        // check, UBL building or signing happens for invalid content.
        if (!result.isSuccess()) {
            logger.error("La solicitud no paso las validaciones de contenido. Lanzando excepcion para generar RS invalido.");
            throw new POSMessageException(result.getErrors());
        }

        // Only the first voucher in the file is processed by this method.
        final ComprobantePercepcion comprobantePercepcion = archivoPercepcion.getComprobantes().get(0);

        // The identifier is series and number joined by a hyphen, for example serie "P001" and
        // numero "123" give "P001-123". It drives both the duplicate lookup and the XML name.
        final String identifier = comprobantePercepcion.getCabeceraPercepcion().getSerie() + "-" + comprobantePercepcion.getCabeceraPercepcion().getNumero();
        final String voucherType = archivoPercepcion.getInicio().getTipoComprobante();

        logger
                .info("Se procede a validar si el comprobante: {} ha sido registrado anteriormente y no cuenta con excepcion SUNAT.", identifier);

        final Map<String, Object> request =
                requestQueryRepository.getValidWithoutSunatExceptionStateRP(
                        identifier,
                        voucherType
                );

        // A non-null, non-empty row means a matching request already exists. The exception carries
        // that row together with the IDENTIFICADOR_UNICO error code.
        if (request != null && !request.isEmpty()) {
            final String errorMsg = "El valor de serie y numero: %s para el tipo de comprobante: %s ya existe.";
            final ValidationError validationError =
                    ValidationError
                            .create(String.format(errorMsg, identifier, voucherType))
                            .setErrorCode(EposErrorCodes.IDENTIFICADOR_UNICO.val());
            throw new VoucherAlreadyExistsException(validationError, request);
        }

        logger.info("El contenido del archivo RQ es valido. Se procede a transformar el contenido del archivo RQ a formato UBL ...");

        final PerceptionVoucherBuilder build = voucherBuilderService.buildPerception(comprobantePercepcion, eposProperties.getName());

        // Issuer document number, voucher type and identifier are joined with hyphens, for example
        // "123", "40" and "P001-123" give "123-40-P001-123".
        final String xmlFilename =
                Joiner.on("-").join(Arrays.asList(
                        comprobantePercepcion.getEmisor().getNumDocumentoIdentidad(),
                        archivoPercepcion.getInicio().getTipoComprobante(),
                        identifier));

        logger.info("Se procede a armar el archivo XML {}, junto con la firma electronica ...", xmlFilename);

        ObjectFactory percepcionOF = new ObjectFactory();

        final PerceptionType percepcion = build.getPercepcionBuilder().getInstance();

        final JAXBElement<PerceptionType> percepcionElement = percepcionOF.createPerception(percepcion);

        // The metadata is created before signing because signVoucherWithoutFile receives it. That
        // same instance later gets the barcode and QR strings and is what the method returns.
        final RequestMetadata metadata = new RequestMetadata();

        final XMLSignature signature = signatureService.signVoucherWithoutFile(percepcionElement, metadata);

        logger.info("Se procede a armar el contenido del codigo de barras ...");

        final Barcode barcode = build.getBarcode();
        final Qrcode qrcode = build.getQrcode();
        // ROUND_DOWN truncates to two decimals, so 2.009 becomes 2.00 and 1.5 becomes 1.50. The
        // perception rate goes into the igv field and the total perceived into totalAPagar.
        barcode.setIgv(comprobantePercepcion.getDatosPercepcion().getTasaPercepcion().setScale(2, BigDecimal.ROUND_DOWN));
        barcode.setTotalAPagar(comprobantePercepcion.getDatosPercepcion().getImporteTotalPercibido().setScale(2, BigDecimal.ROUND_DOWN));
        // Only the barcode receives the signature; the QR code gets the two amounts but no
        // signature.
        barcode.addSignature(signature);
        qrcode.setIgv(comprobantePercepcion.getDatosPercepcion().getTasaPercepcion().setScale(2, BigDecimal.ROUND_DOWN));
        qrcode.setTotalAPagar(comprobantePercepcion.getDatosPercepcion().getImporteTotalPercibido().setScale(2, BigDecimal.ROUND_DOWN));
        // The codes are stored as their toString() output, so metadata.setBarcode and
        // metadata.setQrcode must come after all the setters above.
        metadata.setBarcode(barcode.toString());
        metadata.setQrcode(qrcode.toString());

        return metadata;
    }

}
