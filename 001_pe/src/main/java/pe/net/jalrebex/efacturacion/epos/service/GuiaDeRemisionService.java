/*
 * Validates a dispatch-guide request and rejects it if a voucher with the same series-number and
 * type is already recorded. It then builds a UBL DespatchAdvice from the request, signs that XML
 * and returns metadata holding the barcode text. The single public method runs these steps in a
 * fixed order inside one transaction: content validation, duplicate lookup, building, signing,
 * then barcode assembly. Each step throws to stop the rest, and checked exceptions also roll the
 * transaction back. The bean is only created when the property epos.fully-configured is "true".
 */
package pe.net.jalrebex.efacturacion.epos.service;

import com.baidu.unbiz.fluentvalidator.ComplexResult;
import com.baidu.unbiz.fluentvalidator.FluentValidator;
import com.baidu.unbiz.fluentvalidator.ResultCollectors;
import com.baidu.unbiz.fluentvalidator.ValidationError;
import com.baidu.unbiz.fluentvalidator.ValidatorChain;
import com.google.common.base.Joiner;

import java.math.BigDecimal;
import java.util.Arrays;
import java.util.Map;

import javax.xml.bind.JAXBElement;

import oasis.names.specification.ubl.schema.xsd.despatchadvice_2.DespatchAdviceType;
import oasis.names.specification.ubl.schema.xsd.despatchadvice_2.ObjectFactory;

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
import pe.net.jalrebex.efacturacion.epos.commons.builder.GuiaRemisionBuilder;
import pe.net.jalrebex.efacturacion.epos.commons.domain.comprobante.guiaremision.ArchivoGuia;
import pe.net.jalrebex.efacturacion.epos.commons.domain.comprobante.guiaremision.ComprobanteGuia;
import pe.net.jalrebex.efacturacion.epos.commons.domain.validation.group.POSGuiaRemisionCheck;
import pe.net.jalrebex.efacturacion.epos.entity.RequestMetadata;
import pe.net.jalrebex.efacturacion.epos.exception.EposErrorCodes;
import pe.net.jalrebex.efacturacion.epos.exception.POSMessageException;
import pe.net.jalrebex.efacturacion.epos.exception.VoucherAlreadyExistsException;
import pe.net.jalrebex.efacturacion.epos.properties.EposProperties;
import pe.net.jalrebex.efacturacion.epos.repository.query.RequestQueryRepository;

/**
 * Servicio de administracion del comprobante
 *
 */
@Component
@ConditionalOnProperty(prefix = "epos", name = "fully-configured", havingValue = "true")
public class GuiaDeRemisionService {

    private static final Logger logger = LoggerFactory.getLogger(GuiaDeRemisionService.class);

    @Autowired
    private EposProperties eposProperties;

    @Autowired
    private RequestQueryRepository requestQueryRepository;

    @Autowired
    private VoucherBuilderService voucherBuilderService;

    @Autowired
    private SignatureService signatureService;

    /**
     * Selects the validator chain bean named guiaRemisionValidatorChain, which is applied to the
     * whole ArchivoGuia.
     */
    @Autowired
    @Qualifier("guiaRemisionValidatorChain")
    private ValidatorChain guiaRemisionValidatorChain;

    /**
     * Método encargado de las validaciones y procesamiento de la solicitud.
     * <br>Flujo Principal:
     * <br>1. Validación con fluentvalidation
     * <br>2. Validación de identificador unico en BD
     * <br>3. Conversión de solicitud en XML UBL DespatchAdvice
     * <br>4. Firma XML y generación de códigos de barras
     *
     * @param filename con el nombre del archivo a procesar
     * @param archivoGuia Request asociado al archivo a procesar
     * @return Request procesado con el XML firmado asociado
     * @throws Exception cualquier excepción lanzada.
     */
    @Transactional(propagation = Propagation.REQUIRED, rollbackFor = Exception.class)
    public RequestMetadata manageGuiaRemision(String filename, ArchivoGuia archivoGuia) throws Exception {
        logger.info("Se procede a validar el contenido del archivo RQ ...");
        // Checks the request against validators in the POSGuiaRemisionCheck group and stops at the
        // first failure. Validators can read the file name without its extension (e.g.
        // "guia01.txt" becomes "guia01") and the properties from the context.
        ComplexResult result = FluentValidator.checkAll(POSGuiaRemisionCheck.class)
                .failFast()
                .putAttribute2Context("filename", com.google.common.io.Files.getNameWithoutExtension(filename))
                .putAttribute2Context("eposProperties", eposProperties)
                .on(archivoGuia, guiaRemisionValidatorChain)
                .doValidate()
                .result(ResultCollectors.toComplex());

        // A failed check ends here with POSMessageException carrying the collected errors, so
        // nothing is looked up, built or signed.
        if (!result.isSuccess()) {
            logger.error("La solicitud no paso las validaciones de contenido. Lanzando excepcion para generar RS invalido.");
            throw new POSMessageException(result.getErrors());
        }

        // Only the first voucher in the list is read. The identifier joins series and number with
        // a hyphen: series "T001" and number "45" give "T001-45".
        ComprobanteGuia comprobanteGuia = archivoGuia.getComprobantes().get(0);
        String identifier = comprobanteGuia.getCabeceraGuia().getSerie() + "-"
                + comprobanteGuia.getCabeceraGuia().getNumero();
        String voucherType = archivoGuia.getInicio().getTipoComprobante();

        logger.info("Se procede a validar si el comprobante: {} ha sido registrado anteriormente y no cuenta con excepcion SUNAT.", identifier);
        // A null or empty map means no earlier valid record without a SUNAT exception exists for
        // this identifier and type. Any returned row makes the request a duplicate, and that row
        // is attached to the thrown exception.
        Map<String, Object> request = requestQueryRepository.getValidWithoutSunatExceptionState(identifier, voucherType);
        if (request != null && !request.isEmpty()) {
            String errorMsg = "El valor de serie y numero: %s para el tipo de comprobante: %s ya existe.";
            ValidationError validationError = ValidationError.create(String.format(errorMsg, identifier, voucherType))
                    .setErrorCode(EposErrorCodes.IDENTIFICADOR_UNICO.val());
            throw new VoucherAlreadyExistsException(validationError, request);
        }

        logger.info("El contenido del archivo RQ es valido. Se procede a transformar el contenido del archivo RQ a formato UBL ...");
        // The configured name from the properties is passed to the builder together with the
        // request. The returned builder supplies both the UBL document and the barcode used below.
        GuiaRemisionBuilder build = voucherBuilderService.buildGuiaRemision(archivoGuia, eposProperties.getName());

        // Joins sender document number, voucher type and identifier with hyphens, e.g. "123", "T"
        // and "S1-7" give "123-T-S1-7". The value appears only in the next log line.
        String xmlFilename = Joiner.on("-").join(Arrays.asList(
                comprobanteGuia.getDetallesDatoRemitente().getDatosRemitente().getNumeroDocumentoIdentidad(),
                archivoGuia.getInicio().getTipoComprobante(),
                identifier));

        logger.info("Se procede a armar el archivo XML {}, junto con la firma electronica ...", xmlFilename);

        ObjectFactory guiaOF = new ObjectFactory();
        DespatchAdviceType guiaRemision = build.getInstance();
        // Wraps the built DespatchAdviceType in its JAXB root element so it can be handed to the
        // signing service.
        JAXBElement<DespatchAdviceType> guiaElement = guiaOF.createDespatchAdvice(guiaRemision);

        // The metadata object is created before signing because the signing call receives it. The
        // same instance later gets the barcode and is returned.
        RequestMetadata metadata = new RequestMetadata();
        XMLSignature signature = signatureService.signVoucherWithoutFile(guiaElement, metadata);

        logger.info("Se procede a armar el contenido del codigo de barras ...");
        Barcode barcode = build.getBarcode();
        // The guide's barcode carries zero for tax and for the amount to pay. The signature comes
        // from the signing call above, so adding it must follow that call.
        barcode.setIgv(new BigDecimal(0));
        barcode.setTotalAPagar(new BigDecimal(0));
        barcode.addSignature(signature);

        metadata.setBarcode(barcode.toString());

        return metadata;
    }
}
