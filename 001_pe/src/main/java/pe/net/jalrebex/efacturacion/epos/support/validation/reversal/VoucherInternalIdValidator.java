/*
 * Checks a reversal request against the requests already stored, and fails it when its voucher was
 * used before. The internal id comes from the header, and the reference identifier and voucher
 * type from the detail. All three go to the ReversalRequestService held in the validator context.
 * Any row it returns produces exactly one error that names that row's request file, and validate
 * returns false.
 */
package pe.net.jalrebex.efacturacion.epos.support.validation.reversal;

import com.baidu.unbiz.fluentvalidator.ValidationError;
import com.baidu.unbiz.fluentvalidator.Validator;
import com.baidu.unbiz.fluentvalidator.ValidatorContext;
import com.baidu.unbiz.fluentvalidator.ValidatorHandler;
import com.google.common.base.Strings;

import java.util.Map;

import pe.net.jalrebex.efacturacion.epos.commons.domain.anulacion.solicitud.ComunicadoBaja;
import pe.net.jalrebex.efacturacion.epos.commons.domain.anulacion.solicitud.SolicitudComunicadoBaja;
import pe.net.jalrebex.efacturacion.epos.exception.EposErrorCodes;
import pe.net.jalrebex.efacturacion.epos.service.ReversalRequestService;

/**
 * Rejects a reversal request when the service already returns a row for the same internal number.
 */
public class VoucherInternalIdValidator extends ValidatorHandler<SolicitudComunicadoBaja>
        implements Validator<SolicitudComunicadoBaja> {
    /**
     * Both messages carry this same code, so the two failure cases differ only in their text.
     */
    private static final Integer errorCode = EposErrorCodes.RQ_CONTENIDO_INVALIDO.val();
    /**
     * Filled with the request's internal id, then the request file name from the matching row.
     */
    private static final String errorMsgInternalNumber = "El valor del parametro (HDOCU => 'numeroInterno'): %s ya ha sido usado anteriormente en el archivo: %s";
    /**
     * Used whenever the stored internal number differs from the request's, and filled with the
     * detail's reference identifier and the same stored file name.
     */
    private static final String errorMsgIdentifier = "El valor del parametro (DDETA => 'serie') junto con el parametro (DDETA => 'numero'): %s ya ha sido usado anteriormente en el archivo: %s";

    @Override
    public boolean validate(ValidatorContext context, SolicitudComunicadoBaja solicitudComunicadoBaja) {

        // The service is not a field: whoever runs the validation must first put it into the
        // context under this key.
        ReversalRequestService service = context.getAttribute("reversalRequestService",
                ReversalRequestService.class);
        ComunicadoBaja comunicadoBaja = solicitudComunicadoBaja.getComunicadoBaja();
        // Because of toString(), the header must carry a non-null internal id, or this line throws
        // a NullPointerException.
        String voucherInternalId = comunicadoBaja.getCabecera().getIdentificadorInternoComprobante().toString();
        String identifier = comunicadoBaja.getDetalle().getRefIdentifier();
        String voucherType = comunicadoBaja.getDetalle().getTipoComprobante();
        // An empty map means no stored row matched the three values, which is the only passing
        // case.
        Map<String, Object> result = service.getValidByInternalNumberAndIdentifier(voucherInternalId,
                voucherType, identifier);

        if (!result.isEmpty()) {
            String reverseFilename = (String) result.get("VC_NOMBRE_SOLICITUD");
            // A null or empty stored number never counts as a match, so the identifier message is
            // added for it.
            boolean isInternalNumberInValid = !Strings.isNullOrEmpty((String)result.get("VC_NUMERO_INTERNO")) &&
                    voucherInternalId.equals(result.get("VC_NUMERO_INTERNO"));
            if (isInternalNumberInValid) {
                String errorMsg = String.format(errorMsgInternalNumber, voucherInternalId, reverseFilename);
                context.addError(ValidationError.create(errorMsg).setErrorCode(errorCode));
            } else {
                String errorMsg = String.format(errorMsgIdentifier, identifier, reverseFilename);
                context.addError(ValidationError.create(errorMsg).setErrorCode(errorCode));
            }
            return false;
        }
        return true;
    }
}
