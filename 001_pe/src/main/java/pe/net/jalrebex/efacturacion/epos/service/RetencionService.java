/*
 * Turns a parsed retention request file into a signed UBL retention document, plus barcode and QR
 * text. The file is first run through the retention validator chain, and the voucher is rejected
 * if a valid request for the same series-number and type already exists. Then the UBL object is
 * built, wrapped as a JAXB element and signed. The signature and truncated amounts are put into
 * the barcode and QR holders that the builder supplies. The returned `RequestMetadata` is the
 * object that was handed to the signer and then given the barcode and QR strings.
 */
package pe.net.jalrebex.efacturacion.epos.service;

import com.baidu.unbiz.fluentvalidator.ComplexResult;
import com.baidu.unbiz.fluentvalidator.FluentValidator;
import com.baidu.unbiz.fluentvalidator.ResultCollectors;
import com.baidu.unbiz.fluentvalidator.ValidationError;
import com.baidu.unbiz.fluentvalidator.ValidatorChain;
import com.google.common.base.Joiner;
import com.google.common.io.Files;

import java.math.RoundingMode;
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
import pe.net.jalrebex.efacturacion.epos.commons.builder.RetentionVoucherBuilder;
import pe.net.jalrebex.efacturacion.epos.commons.domain.comprobante.retencion.ArchivoRetencion;
import pe.net.jalrebex.efacturacion.epos.commons.domain.comprobante.retencion.ComprobanteRetencion;
import pe.net.jalrebex.efacturacion.epos.commons.domain.validation.group.POSRetencionCheck;
import pe.net.jalrebex.efacturacion.epos.commons.qrcode.Qrcode;
import pe.net.jalrebex.efacturacion.epos.commons.ubl.standard.retention.ObjectFactory;
import pe.net.jalrebex.efacturacion.epos.commons.ubl.standard.retention.RetentionType;
import pe.net.jalrebex.efacturacion.epos.entity.RequestMetadata;
import pe.net.jalrebex.efacturacion.epos.exception.EposErrorCodes;
import pe.net.jalrebex.efacturacion.epos.exception.POSMessageException;
import pe.net.jalrebex.efacturacion.epos.exception.VoucherAlreadyExistsException;
import pe.net.jalrebex.efacturacion.epos.properties.EposProperties;
import pe.net.jalrebex.efacturacion.epos.repository.query.RequestQueryRepository;

@Component
@ConditionalOnProperty(prefix = "epos", name = "fully-configured", havingValue = "true")
public class RetencionService {

    private static final Logger logger = LoggerFactory.getLogger(RetencionService.class);

    @Autowired
    private EposProperties eposProperties;

    @Autowired
    private RequestQueryRepository requestQueryRepository;

    @Autowired
    private VoucherBuilderService voucherBuilderService;

    @Autowired
    private SignatureService signatureService;

    /**
     * The qualifier picks the chain registered for retention files, not any other `ValidatorChain`
     * bean.
     */
    @Autowired
    @Qualifier("retencionValidatorChain")
    private ValidatorChain retencionValidatorChain;

    @Transactional(propagation = Propagation.REQUIRED, rollbackFor = Exception.class)
    public RequestMetadata manageRetention(final String filename, final ArchivoRetencion archivoRetencion) throws Exception {

        logger.info( "Se procede a validar el contenido del archivo RQ ..." );
        // `failFast` stops at the first failing validator, so at most the first problem is
        // reported. Validators can read the filename without its extension (e.g. "RQ_001.txt"
        // becomes "RQ_001") and the `EposProperties` from the context.
        ComplexResult result = FluentValidator.checkAll(POSRetencionCheck.class)
                .failFast()
                .putAttribute2Context( "filename", Files.getNameWithoutExtension(filename) )
                .putAttribute2Context( "eposProperties", eposProperties )
                .on( archivoRetencion, retencionValidatorChain )
                .doValidate()
                .result( ResultCollectors.toComplex() );

        if ( !result.isSuccess() ) {
            logger.error( "La solicitud no paso las validaciones de contenido. Lanzando excepcion para generar RS invalido." );
            // All collected validation errors go to the caller in one `POSMessageException`.
            throw new POSMessageException( result.getErrors() );

        }

        // Only the first voucher in the file's list is processed from here on.
        ComprobanteRetencion comprobanteRetencion = archivoRetencion.getLsComprobanteRetencion().get(0);

        // For example, series "R001" and number "45" give "R001-45". This identifier is also used
        // for the duplicate check and the XML filename.
        String identifier = comprobanteRetencion.getCabeceraRetencion().getSerie() + "-" +
                comprobanteRetencion.getCabeceraRetencion().getNumero();
        String voucherType = archivoRetencion.getInicio().getTipoComprobante();

        logger.info( "Se procede a validar si el comprobante: {} ha sido registrado anteriormente " +
                "y no cuenta con excepcion SUNAT.", identifier );

        Map<String,Object> request = requestQueryRepository.getValidWithoutSunatExceptionStateRP(identifier, voucherType);
        // Both a null and an empty map mean that no earlier request was found.
        if ( !(request == null || request.isEmpty()) )  {

            String errorMsg = "El valor de serie y numero: %s para el tipo de comprobante: %s ya existe.";
            ValidationError validationError = ValidationError.create( String.format(errorMsg, identifier, voucherType) )
                    .setErrorCode( EposErrorCodes.IDENTIFICADOR_UNICO.val() );
            // The existing request row goes into the exception so the caller can report what the
            // voucher clashes with.
            throw new VoucherAlreadyExistsException(validationError, request);

        }

        logger.info( "El contenido del archivo RQ es valido. Se procede a transformar el contenido del archivo RQ a formato UBL ..." );
        // Besides the UBL builder, the result also carries the `Barcode` and `Qrcode` holders that
        // are filled in below.
        RetentionVoucherBuilder build = voucherBuilderService.buildRetention( comprobanteRetencion, eposProperties.getName() );

        // For example "20100000001-<type>-R001-45": the issuer's ID number, the voucher type and
        // the identifier, joined by "-".
        String xmlFilename = Joiner.on("-").join(
                Arrays.asList( comprobanteRetencion.getDatosEmisor().getNumeroDocIdentidad(),
                        archivoRetencion.getInicio().getTipoComprobante(), identifier ) );

        logger.info( "Se procede a armar el archivo XML {}, junto con la firma electronica ...", xmlFilename );
        ObjectFactory retencionOF = new ObjectFactory();
        RetentionType retention = build.getRetencionBuilder().getInstance();
        // Wrapping in a `JAXBElement` through the `ObjectFactory` gives the `RetentionType` its
        // root element name, so it can be signed as a full document.
        JAXBElement<RetentionType> retencionElement = retencionOF.createRetention(retention);

        RequestMetadata metadata = new RequestMetadata();
        // The signature must exist before the barcode is built, because `addSignature` below reads
        // from it.
        XMLSignature signature = signatureService.signVoucherWithoutFile(retencionElement, metadata);

        logger.info( "Se procede a armar el contenido del codigo de barras ..." );
        Barcode barcode = build.getBarcode();
        Qrcode qrcode = build.getQrcode();

        // `setScale(2, DOWN)` truncates instead of rounding, e.g. 3.456 becomes 3.45. The
        // retention rate is put into the IGV field.
        barcode.setIgv( comprobanteRetencion.getDatosRetencion().getTasaRetencion().setScale(2, RoundingMode.DOWN) );
        barcode.setTotalAPagar( comprobanteRetencion.getDatosRetencion().getImporteTotalRetencion().setScale(2, RoundingMode.DOWN) );
        // Only the barcode gets the signature; the QR holder receives just the two amounts.
        barcode.addSignature(signature);

        qrcode.setIgv( comprobanteRetencion.getDatosRetencion().getTasaRetencion().setScale(2, RoundingMode.DOWN) );
        qrcode.setTotalAPagar( comprobanteRetencion.getDatosRetencion().getImporteTotalRetencion().setScale(2, RoundingMode.DOWN) );

        // The `toString` forms of both holders are what get stored on the metadata.
        metadata.setBarcode( barcode.toString() );
        metadata.setQrcode( qrcode.toString() );

        return metadata;
    }

}
