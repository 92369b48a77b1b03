/*
 * Validates an incoming reversal request in two stages and resolves it to the id of a previously
 * registered request it refers to. Each manageReversal overload first runs a fail-fast validator
 * chain over the parsed request. It then derives a voucher type, a reference voucher type and a
 * RUC-prefixed identifier, and asks RequestService for the matching registered row. If a row is
 * found, a second chain validates it and its IN_ID is returned. Otherwise the configured
 * local-validation flag decides between raising an error and returning null.
 */
package pe.net.jalrebex.efacturacion.epos.service;

import com.baidu.unbiz.fluentvalidator.ComplexResult;
import com.baidu.unbiz.fluentvalidator.FluentValidator;
import com.baidu.unbiz.fluentvalidator.ResultCollectors;
import com.baidu.unbiz.fluentvalidator.ValidationError;
import com.baidu.unbiz.fluentvalidator.ValidatorChain;
import com.baidu.unbiz.fluentvalidator.ValidatorContext;
import com.google.common.base.Joiner;
import com.google.common.io.Files;

import java.util.Map;

import javax.validation.groups.Default;

import org.slf4j.Logger;
import org.slf4j.LoggerFactory;
import org.springframework.beans.factory.annotation.Autowired;
import org.springframework.beans.factory.annotation.Qualifier;
import org.springframework.context.annotation.Conditional;
import org.springframework.stereotype.Component;
import org.springframework.transaction.annotation.Propagation;
import org.springframework.transaction.annotation.Transactional;

import pe.net.jalrebex.efacturacion.epos.commons.domain.anulacion.reversion.ComprobanteReversion;
import pe.net.jalrebex.efacturacion.epos.commons.domain.anulacion.reversion.DetalleReversion;
import pe.net.jalrebex.efacturacion.epos.commons.domain.anulacion.reversion.PeticionReversion;
import pe.net.jalrebex.efacturacion.epos.commons.domain.anulacion.solicitud.ComunicadoBaja;
import pe.net.jalrebex.efacturacion.epos.commons.domain.anulacion.solicitud.SolicitudComunicadoBaja;
import pe.net.jalrebex.efacturacion.epos.config.condition.EposConditions;
import pe.net.jalrebex.efacturacion.epos.exception.EposErrorCodes;
import pe.net.jalrebex.efacturacion.epos.exception.POSMessageException;
import pe.net.jalrebex.efacturacion.epos.integration.text.processor.VoucherUtils;
import pe.net.jalrebex.efacturacion.epos.properties.EposProperties;

/**
 * The bean is registered only when EposConditions.TextOrRestFullIntegration matches, so it cannot
 * be injected in other integration modes.
 */
@Component
@Conditional(EposConditions.TextOrRestFullIntegration.class)
public class ReversalService {

    private final static Logger logger = LoggerFactory.getLogger(ReversalService.class);

    @Autowired
    private EposProperties properties;

    @Autowired
    private RequestService requestService;

    @Autowired
    private ReversalRequestService reversalRequestService;

    /**
     * Chains are picked by qualifier name. The two base chains validate the parsed request object
     * (SolicitudComunicadoBaja or PeticionReversion), while the two additional chains validate the
     * registered-request map returned by RequestService.
     */
    @Autowired
    @Qualifier("reversalValidatorChain")
    private ValidatorChain reversalValidatorChain;

    @Autowired
    @Qualifier("reversalRPValidatorChain")
    private ValidatorChain reversalRPValidatorChain;

    @Autowired
    @Qualifier("reversalAdditionalValidatorChain")
    private ValidatorChain reversalAdditionalValidatorChain;

    @Autowired
    @Qualifier("reversalAdditionalRPValidatorChain")
    private ValidatorChain reversalAdditionalRPValidatorChain;

    /**
     * Joins the caller's transaction or starts one, and rolls back on any Exception, including
     * checked ones, which Spring would otherwise commit on. Returns the registered request's
     * IN_ID, or null when there is no match and reversal local validation is off.
     */
    @Transactional(propagation = Propagation.REQUIRED, rollbackFor = Exception.class)
    public Integer manageReversal(String filename, SolicitudComunicadoBaja solicitudComunicadoBaja) throws Exception {

        logger.info("Se procede a validar el contenido del archivo RQ ...");

        // failFast stops at the first failing validator. Validators read the context attributes by
        // these exact keys. Files.getNameWithoutExtension drops the directories and the last
        // extension, e.g. "in/RQ_1.txt" becomes "RQ_1".
        ComplexResult baseResult = FluentValidator
                .checkAll(Default.class)
                .failFast()
                .putAttribute2Context("filename", Files.getNameWithoutExtension(filename))
                .putAttribute2Context("properties", properties)
                .putAttribute2Context("reversalRequestService", reversalRequestService)
                .on(solicitudComunicadoBaja, reversalValidatorChain)
                .doValidate()
                .result(ResultCollectors.toComplex());

        // Content failures are reported before any database lookup happens; POSMessageException
        // carries the collected ValidationErrors.
        if (false == baseResult.isSuccess()) {
            logger.error("La solicitud no paso las validaciones de contenido. Lanzando excepción para generar RS inválido.");
            throw new POSMessageException(baseResult.getErrors());
        }

        logger.info("Se procede a aplicar validaciones adicionales al archivo RQ ...");

        ComunicadoBaja comunicadoBaja   = solicitudComunicadoBaja.getComunicadoBaja();

        String voucherType              = comunicadoBaja.getDetalle().getTipoComprobante();
        String noteRefVoucherType       = null;
        // Guava's Joiner throws NullPointerException if the RUC, the voucher type or the reference
        // identifier is null. Example: type "07" and reference "F001-123" give
        // "<ruc>-07-F001-123".
        String identifier               = Joiner.on("-").join(properties.getRuc(), voucherType, comunicadoBaja.getDetalle().getRefIdentifier());

        // String.matches needs the whole value to match, so only exactly "03" qualifies, and such
        // a voucher is looked up with "03" as its own reference type.
        if (voucherType.matches("03")) {
            noteRefVoucherType = "03";
        }

        // For exactly "07" or "08", the reference type comes from the series. A series starting
        // with a digit needs the explicit codigoTipoComprobanteRef; otherwise the series pattern
        // decides. An empty series makes substring throw StringIndexOutOfBoundsException.
        if (voucherType.matches("07|08")) {
            if ((new VoucherUtils()).isNumeric(comunicadoBaja.getDetalle().getSerie().substring(0, 1))) {
                // Mapping for digit-led series: "01", "12" and "-" yield "01", "03" yields "03",
                // and any other value throws. All comparisons are exact and case-sensitive.
                String codigoTipoComprobanteRef             = comunicadoBaja.getDetalle().getCodigoTipoComprobanteRef() ;
                // IllegalStateException is not a POSMessageException, so it does not travel as a
                // validation-error list, but it still rolls back the transaction.
                if(codigoTipoComprobanteRef == null) {
                    throw new IllegalStateException("El parametro (DDETA => codigoTipoComprobanteRef) con valor = " + codigoTipoComprobanteRef + " es invalido. No se permiten valores vacios.");
                }
                else if(codigoTipoComprobanteRef.equals("01") || codigoTipoComprobanteRef.equals("12") || codigoTipoComprobanteRef.equals("-")) {
                    noteRefVoucherType = "01"; //Para las reversiones de las Notas con referencia hacia las Facturas (Criterio-1)
                }
                else if(codigoTipoComprobanteRef.equals("03")){
                    noteRefVoucherType = "03"; //Para las reversiones de las Notas con referencia hacia las Boletas (Criterio-1)
                }
                else {
                    throw new IllegalStateException("El parametro (DDETA => codigoTipoComprobanteRef) con valor = " + codigoTipoComprobanteRef + " es invalido. Solo se permiten los valores {01,03,12,-}.");
                }
            }
            else {
                // The whole series must be "F" plus exactly three word characters: "F001" gives
                // "01", while "B001" or the five-character "F0001" give "03". Voucher types other
                // than 03, 07 and 08 leave noteRefVoucherType null.
                noteRefVoucherType = (comunicadoBaja.getDetalle().getSerie().matches("(F)\\w{3}") ? "01" : "03");
            }
        }

        // Look up the registered request matching the reversal conditions
        Map<String, Object> request = requestService.getByReversalConditions(identifier, voucherType, noteRefVoucherType);
        // A null map and an empty map both count as not registered and fall through to the
        // local-validation check.
        if (request != null && false == request.isEmpty()) {

            // This second pass is given no validation groups, and it puts only requestService into
            // the context. Its result is inspected only after the contingency check below.
            ComplexResult additionalResult = FluentValidator
                    .checkAll()
                    .failFast()
                    .putAttribute2Context("requestService", requestService)
                    .on(request, reversalAdditionalValidatorChain)
                    .doValidate()
                    .result(ResultCollectors.toComplex());

            //Criterio-1
            VoucherUtils voucherUtils   = new VoucherUtils();
            // This is a fresh context, separate from the one used by the FluentValidator runs, and
            // it is handed to VoucherUtils.
            ValidatorContext context    = new ValidatorContext();
            // Only notes whose reference type is "01" go through validateCbContingencia. That
            // check runs before additionalResult is inspected, so its message takes precedence
            // over additional validation errors.
            if (noteRefVoucherType != null && noteRefVoucherType.equals("01")) {

                //Para las reversiones de las Notas con referencia hacia las Facturas (Criterio-1)
                String message = voucherUtils.validateCbContingencia(identifier, request, context);

                // An empty message means the contingency check passed.
                if(false == message.isEmpty())
                    throw new IllegalStateException(message);
            }

            if (false == additionalResult.isSuccess()) {
                logger.error("La solicitud no paso las validaciones adicionales de contenido. Lanzando excepcion para generar RS inválido.");
                throw new POSMessageException(additionalResult.getErrors());
            }

            // The cast needs IN_ID to be held as an Integer in the map; another numeric type
            // throws ClassCastException, and a missing key yields null.
            return (Integer) request.get("IN_ID");
        }

        // With local validation on, an unregistered reference becomes an error coded
        // CB_COMPROBANTE_NO_EXISTE; with it off, the method returns null instead.
        if( properties.getReversal().isLocalValidation() ) {

            logger.error("El comprobante con serie-numero: {} no se ha registrado en base de datos", comunicadoBaja.getDetalle().getRefIdentifier());

            String message                              = String.format("El comprobante con serie-numero=%s no se encuentra registrado en base de datos con CDR - Aceptado ó Aceptado con observaciones", comunicadoBaja.getDetalle().getRefIdentifier());
            Integer errorCode                           = EposErrorCodes.CB_COMPROBANTE_NO_EXISTE.val();

            throw new POSMessageException(ValidationError.create(message).setErrorCode(errorCode));
        }

        // null means no registered request matched and local validation is disabled.
        return null;
    }

    /**
     * Same flow for PeticionReversion, using the RP chains, getByReversalConditionsRP and the
     * reversalRV flag. It has no series-based reference logic and no contingency check.
     */
    @Transactional(propagation = Propagation.REQUIRED, rollbackFor = Exception.class)
    public Integer manageReversal(String filename, PeticionReversion peticionReversion) throws Exception {

        logger.info("Se procede a validar el contenido del archivo RQ ...");

        ComplexResult baseResult = FluentValidator
                .checkAll(Default.class)
                .failFast()
                .putAttribute2Context("filename", Files.getNameWithoutExtension(filename))
                .putAttribute2Context("properties", properties)
                .putAttribute2Context("reversalRequestService", reversalRequestService)
                .on(peticionReversion, reversalRPValidatorChain)
                .doValidate()
                .result(ResultCollectors.toComplex());

        if (false == baseResult.isSuccess()) {
            logger.error("La solicitud no paso las validaciones de contenido. Lanzando excepción para generar RS inválido.");
            throw new POSMessageException(baseResult.getErrors());
        }

        logger.info("Se procede a aplicar validaciones adicionales al archivo RQ ...");

        // Only the first ComprobanteReversion and its first DetalleReversion are used; an empty
        // list throws IndexOutOfBoundsException.
        ComprobanteReversion comprobanteReversion               = peticionReversion.getComprobanteReversionList().get(0);

        String voucherType                                      = comprobanteReversion.getCabecera().getDetalleReversionList().get(0).getTipoComprobante();
        String noteRefVoucherType                               = null;

        // Example: type "20", series "R001" and number "45" give "<ruc>-20-R001-45". A null RUC or
        // type makes Joiner throw NullPointerException, while a null number is concatenated as the
        // text "null".
        String identifier                                       =
                Joiner.on("-").join(
                        properties.getRuc(),
                        voucherType,
                        comprobanteReversion.getCabecera().getDetalleReversionList().get(0).getSerie()
                                + "-" + comprobanteReversion.getCabecera().getDetalleReversionList().get(0).getNumero()
                );


        // Only exactly "20" or "40" sets the reference type to the voucher type itself; every
        // other type is looked up with null.
        if(voucherType.matches("20|40")) {
            noteRefVoucherType = voucherType;
        }

        // Look up the registered request matching the reversal conditions
        Map<String, Object> request = requestService.getByReversalConditionsRP(identifier, voucherType, noteRefVoucherType);
        // Null and empty maps are treated alike, as no match.
        if (request != null && false == request.isEmpty()) {

            ComplexResult additionalResult = FluentValidator
                    .checkAll()
                    .failFast()
                    .putAttribute2Context("requestService", requestService)
                    .on(request, reversalAdditionalRPValidatorChain)
                    .doValidate()
                    .result(ResultCollectors.toComplex());

            if (false == additionalResult.isSuccess()) {
                logger.error("La Solicitud de Reversión no paso las validaciones adicionales de contenido. Lanzando excepcion para generar RS inválido.");
                throw new POSMessageException(additionalResult.getErrors());
            }

            return (Integer) request.get("IN_ID");
        }

        // Uses the reversalRV settings, separate from the reversal flag read by the other
        // overload.
        if( properties.getReversalRV().isLocalValidation() ) {

            logger.error("El comprobante con serie-numero: {} no se ha registrado en base de datos", comprobanteReversion.getCabecera().getDetalleReversionList().get(0).getSerie()
                    + "-" + comprobanteReversion.getCabecera().getDetalleReversionList().get(0).getNumero());

            String message                              = String.format("El comprobante con serie-numero=%s no se encuentra registrado en base de datos con CDR - Aceptado o Aceptado con observaciones", comprobanteReversion.getCabecera().getDetalleReversionList().get(0).getSerie()
                    + "-" + comprobanteReversion.getCabecera().getDetalleReversionList().get(0).getNumero());

            Integer errorCode                           = EposErrorCodes.CB_COMPROBANTE_NO_EXISTE.val();

            throw new POSMessageException(ValidationError.create(message).setErrorCode(errorCode));
        }

        return null;
    }
}
