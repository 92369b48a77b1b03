/*
 * Checks a reversal request for withholding and perception vouchers before it is accepted.
 * validate reads the reversal request service, the EposProperties and the received filename from
 * the shared ValidatorContext, so the caller must set those attributes before the chain runs. It
 * first asks the service whether the first voucher's internal number or series-number was already
 * used. It then checks the BEGIN/END blocks, the issuer, each detail's series against its type,
 * and finally the issue date against the generation date. Every check except the issuer-name check
 * returns false at its first failure, with a single error carrying the invalid-content code.
 */
package pe.net.jalrebex.efacturacion.epos.support.validation.reversal;

import com.baidu.unbiz.fluentvalidator.ValidationError;
import com.baidu.unbiz.fluentvalidator.Validator;
import com.baidu.unbiz.fluentvalidator.ValidatorContext;
import com.baidu.unbiz.fluentvalidator.ValidatorHandler;
import com.google.common.base.Strings;

import java.text.SimpleDateFormat;
import java.util.Date;
import java.util.Map;

import pe.net.jalrebex.efacturacion.epos.commons.domain.anulacion.reversion.ComprobanteReversion;
import pe.net.jalrebex.efacturacion.epos.commons.domain.anulacion.reversion.DelimitadorReversion;
import pe.net.jalrebex.efacturacion.epos.commons.domain.anulacion.reversion.DetalleReversion;
import pe.net.jalrebex.efacturacion.epos.commons.domain.anulacion.reversion.PeticionReversion;
import pe.net.jalrebex.efacturacion.epos.commons.utils.SunatProperties;
import pe.net.jalrebex.efacturacion.epos.exception.EposErrorCodes;
import pe.net.jalrebex.efacturacion.epos.properties.EposProperties;
import pe.net.jalrebex.efacturacion.epos.service.ReversalRequestService;

/**
 * Validaciones de la peticion de _REVERSION_ (retenciones y percepciones).
 */
public class ReversalRPValidator extends ValidatorHandler<PeticionReversion> implements Validator<PeticionReversion> {

    /**
     * Every error this validator adds uses the invalid-content code.
     */
    private static final Integer errorCode = EposErrorCodes.RQ_CONTENIDO_INVALIDO.val();
    private static final String RUC_ERROR_MSG = "El RUC: %s enviado en la solicitud es invalido. El valor aceptado es: %s.";
    private final static String RAZON_SOCIAL_EMISOR_ERROR_MSG = "La RAZON SOCIAL del Emisor: %s enviado en la Retencion es Vacío.";
    private final static String DOCUMENT_NUMBER_ERROR_MSG = "El numero de RUC del emisor: %s y el numero de documento del receptor: %s deben de ser diferentes.";
    private static final String errorMsgInternalNumber = "El valor del parametro (HDOCU => 'numeroInterno'): %s ya ha sido usado anteriormente en el archivo: %s";
    private static final String errorMsgIdentifier = "El valor del parametro (DDETA => 'serie') junto con el parametro (DDETA => 'numero'): %s ya ha sido usado anteriormente en el archivo: %s";

    @Override
    public boolean validate(ValidatorContext context, PeticionReversion peticionReversion) {

        // Only the first voucher in the list is examined here and in the lookups below; an empty
        // list throws from get(0).
        ComprobanteReversion comprobanteReversion = peticionReversion.getComprobanteReversionList().get(0);

        ReversalRequestService service = context.getAttribute("reversalRequestService", ReversalRequestService.class);

        String voucherInternalId = peticionReversion.getComprobanteReversionList().get(0).getCabecera().getCabeceraReversion().getIdentificadorUnico();
        // The identifier is built as serie + "-" + numero from the first detail, so series R001
        // and number 15 give "R001-15". The duplicate lookup receives the same string.
        String identifier = peticionReversion.getComprobanteReversionList().get(0).getCabecera().getDetalleReversionList().get(0).getSerie() + "-"
                + peticionReversion.getComprobanteReversionList().get(0).getCabecera().getDetalleReversionList().get(0).getNumero().toString();

        //VALIDAR QUE LA PERCEPCION Y LA RETENCION SEAN UNICAS (numero interno / serie-numero por tipo de comprobante)
        String voucherType = peticionReversion.getComprobanteReversionList().get(0).getCabecera().getDetalleReversionList().get(0).getTipoComprobante();
        // An empty map is treated as no earlier use of either key, and any non-empty result
        // rejects the request.
        Map<String, Object> result = service.getValidByInternalNumberAndIdentifier(voucherInternalId, voucherType, identifier);
        if (!result.isEmpty()) {
            String reverseFilename = (String) result.get("VC_NOMBRE_SOLICITUD");
            // The clash is blamed on the internal number only when the stored row has one and it
            // equals this request's number. Otherwise it is reported as a reused series-number.
            boolean isInternalNumberInValid = !Strings.isNullOrEmpty((String) result.get("VC_NUMERO_INTERNO")) && voucherInternalId.equals(result.get("VC_NUMERO_INTERNO"));
            if (isInternalNumberInValid) {
                String errorMsg = String.format(errorMsgInternalNumber, voucherInternalId, reverseFilename);
                context.addError(ValidationError.create(errorMsg).setErrorCode(errorCode));
            } else {
                String errorMsg = String.format(errorMsgIdentifier, identifier, reverseFilename);
                context.addError(ValidationError.create(errorMsg).setErrorCode(errorCode));
            }
            // With either message, the request is rejected before any structural check runs.
            return false;
        }

        boolean isValid = true;
        String errorMsg = "El valor del parametro (HIDEN => 'serie'): %s no corresponde con el valor del parametro (HIDEN => 'tipoComprobante'): %s. Para boletas y notas asociadas a boletas, la serie debe de seguir el patron 'BXXX'. Para facturas y notas asociadas a facturas, la serie debe de seguir el patron 'FXXX'.";

        DelimitadorReversion inicio = peticionReversion.getInicio();
        DelimitadorReversion fin = peticionReversion.getFin();

        // The expected point-of-emission name and RUC come from these properties, and filename is
        // the received RQ file's name; both are read from the context the caller prepared.
        EposProperties properties = context.getAttribute("properties", EposProperties.class);
        String filename = context.getAttribute("filename", String.class);

        //START: Informacion
        if (!inicio.equals(fin)) {
            // BEGIN and END are compared with the delimiter type's own equals, so they must agree
            // on whatever that method compares.
            errorMsg = "El bloque de informacion BEGIN debe de tener la misma informacion que el bloque de informacion END.";
            context.addError(ValidationError.create(errorMsg).setErrorCode(errorCode));
            return false;
        }

        if (!inicio.getNombreArchivo().equals(filename)) {
            errorMsg = "El nombre del archivo RQ debe de coincidir con el(los) parametro(s) (BEGIN/END => 'nombreArchivo').";
            context.addError(ValidationError.create(errorMsg).setErrorCode(errorCode));
            return false;
        }

        String pos = inicio.getPuntoEmision();
        // properties.getName() is the receiver, so a null puntoEmision simply fails the comparison
        // instead of throwing.
        if (!(properties.getName().equals(pos))) {
            errorMsg = "El valor del parametro (BEGIN/END => 'puntoEmision'): %s es invalido. El valor aceptado es: %s.";
            context.addError(ValidationError.create(String.format(errorMsg, pos, properties.getName())).setErrorCode(errorCode));
            return false;
        }
        //END: Informacion


        //START: Emisor
        String voucherRUC = comprobanteReversion.getEmisorReversion().getNumeroDocumentoIdentidad();

        // The configured RUC must equal the issuer's document number exactly, with the configured
        // value as the receiver as above.
        if (!(properties.getRuc().equals(voucherRUC))) {
            errorMsg = String.format(RUC_ERROR_MSG, voucherRUC, properties.getRuc());
            context.addError(ValidationError.create(errorMsg).setErrorCode(errorCode));
            return false;
        }

        String razonSocialEmisor = comprobanteReversion.getEmisorReversion().getRazonSocial();
        //Razon Social del Emisor.
        if (razonSocialEmisor.isEmpty()) {
            // An empty business name records an error but does not return, so the later checks
            // still run, may add more errors, and can still reach return true.
            errorMsg = String.format(RAZON_SOCIAL_EMISOR_ERROR_MSG, razonSocialEmisor);
            context.addError(ValidationError.create(errorMsg).setErrorCode(errorCode));
        }

        //START: Detail

        boolean isValidDetail = true;

        // The message quotes type codes 20 and 40, while the loop below compares against the
        // SunatProperties codes for withholding and perception.
        String errorMsgDetail = "El valor del parametro (DDETA => 'serie'): %s no corresponde con el valor del parametro (DDETA => 'tipoComprobante'): %s. Para Retención el tipo de comprobante es 20."
                + "Para Percepción el tipo de comprobante es 40.";
        String tipoComprobante = null;
        String serie = null;

        //Valida Tipo comprobante por la Serie
        for (DetalleReversion detalleReversion : comprobanteReversion.getCabecera().getDetalleReversionList()) {
            // Details are checked in order; the first bad detail marks the whole request invalid
            // and ends the loop.
            tipoComprobante = detalleReversion.getTipoComprobante();
            serie = detalleReversion.getSerie();
            if (tipoComprobante.equals(SunatProperties.CODIGO_DOC_RETENCION.val())) {
                // A withholding series must be R or a digit followed by exactly three word
                // characters, so R001 and 0001 pass while F001 and R01 fail. A perception series
                // follows the same rule with P in place of R.
                if (false == serie.matches("(R|0|1|2|3|4|5|6|7|8|9)\\w{3}")) {
                    isValidDetail = false;
                    break;
                }
            } else if (tipoComprobante.equals(SunatProperties.CODIGO_DOC_PERCEPCION.val())) {
                if (false == serie.matches("(P|0|1|2|3|4|5|6|7|8|9)\\w{3}")) {
                    isValidDetail = false;
                    break;
                }
            } else {
                // Any type other than withholding or perception fails the detail check at once.
                isValidDetail = false;
                break;
            }
        }

        if (!isValidDetail) {
            // serie and tipoComprobante hold the failing detail, where the loop ended, and those
            // are the values shown.
            context.addError(ValidationError.create(String.format(errorMsgDetail, serie, tipoComprobante)).setErrorCode(errorCode));
            return false;
        }
        //END: Detail

        boolean isValidDate = true;
        String errorMsgValidDate = "La Fecha de Emisión del Comprobante ( %s ) , no puede ser mayor a la Fecha de Emisión del Resumen Reversión ( %s )";

        // Both dates come from the first voucher's header. A voucher issued after the reversal was
        // generated is rejected.
        Date fechaEmision = peticionReversion.getComprobanteReversionList().get(0).getCabecera().getCabeceraReversion().getFechaComprobamte();
        Date fechaReversion = peticionReversion.getComprobanteReversionList().get(0).getCabecera().getCabeceraReversion().getFechaGeneracion();

        // The formatter only renders the two dates as yyyy-MM-dd inside the error message.
        SimpleDateFormat sdf = new SimpleDateFormat("yyyy-MM-dd");

        // after is strict, so equal timestamps pass, while an issue date one day after the
        // generation date fails.
        if (fechaEmision.after(fechaReversion)) {
            context.addError(ValidationError.create(String.format(errorMsgValidDate,  sdf.format(fechaEmision), sdf.format(fechaReversion))).setErrorCode(errorCode));
            return false;
        }

        // Reaching this line means every stopping check passed, though an empty business-name
        // error may already be in the context.
        return true;
    }

}
