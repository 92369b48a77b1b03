/*
 * Checks whether a note voucher (type 07 or 08), given as a map keyed by column name, may be
 * reversed. The fluentvalidator chain calls accept first and runs validate only when accept
 * returns true. validate runs three checks in order and stops at the first one that fails. That
 * check adds one error with the same "conditions not met" code to the shared context and returns
 * false; passing all three returns true.
 */
package pe.net.jalrebex.efacturacion.epos.support.validation.reversal;

import com.baidu.unbiz.fluentvalidator.ValidationError;
import com.baidu.unbiz.fluentvalidator.Validator;
import com.baidu.unbiz.fluentvalidator.ValidatorContext;
import com.baidu.unbiz.fluentvalidator.ValidatorHandler;

import java.util.Map;

import org.slf4j.Logger;
import org.slf4j.LoggerFactory;

import pe.net.jalrebex.efacturacion.epos.entity.RequestState;
import pe.net.jalrebex.efacturacion.epos.exception.EposErrorCodes;

/**
 * Valida el comprobante de tipo nota.
 */
public class ReversalNoteValidator extends ValidatorHandler<Map<String, Object>> implements Validator<Map<String, Object>> {

    private static final Logger logger = LoggerFactory.getLogger(ReversalNoteValidator.class);

    /**
     * Every rejection in validate carries this one error code, so callers can tell the failures
     * apart only by the message text.
     */
    private static final Integer NOT_SATISFIES_CONDITIONS = EposErrorCodes.CB_COMPROBANTE_NO_CUMPLE_CONDICIONES.val();

    @Override
    public boolean accept(ValidatorContext context, Map<String, Object> request) {
        String tipoComprobante = (String) request.get("VC_TIPO_COMPROBANTE");
        // matches must cover the whole string, so only exactly 07 or 08 is accepted; 7 or 070 is
        // not, and a missing type key throws a NullPointerException instead of returning false.
        return tipoComprobante.matches("07|08");
    }

    @Override
    public boolean validate(ValidatorContext context, Map<String, Object> request) {
        logger.info("Aplicando validaciones de anulacion para el comprobante: {}", request.get("VC_IDENTIFICADOR"));
        String identifier = (String) request.get("VC_IDENTIFICADOR");

        /*Validacion Cabecera*/
        //IN_ESTADO_ANULACION (DOCUMENTO YA MARCADO PARA ANULACION) 0: No.
        Integer reversalState = (Integer) request.get("IN_ESTADO_ANULACION");
        // A null flag counts as not yet marked, and any non-zero value, such as 1, rejects the
        // voucher.
        if (reversalState != null && reversalState != 0) {
            String message = String.format("El comprobante con serie-numero=%s ya ha sido marcada para anulación anteriormente", identifier);
            context.addError(ValidationError.create(message).setErrorCode(NOT_SATISFIES_CONDITIONS));
            return false;
        }
        //REQUEST SERVER (DOCUMENTO ENVIADO AL EGESTOR)
        String requestState = (String) request.get("VC_ESTADO");
        // When VC_ESTADO is absent the transfer check is skipped. Only a present value that
        // differs from the transfer-request state rejects the voucher.
        if(requestState!=null) {
            if (false == requestState.equals(RequestState.TRANSFER_REQUEST.value())) {
                String message = String.format("El comprobante con serie-numero=%s no ha sido transferida al eGestor", identifier);
                context.addError(ValidationError.create(message).setErrorCode(NOT_SATISFIES_CONDITIONS));
                return false;
            }
        }

        //ESTADO COMPROBANTE
        Integer voucherStateId = (Integer) request.get("rs_estco.IN_ID");
        // IN_OTORGADO (1 es OTORGADO)
        Integer grantedStateValue = (Integer)request.get("rs_estco.IN_OTORGADO");
        // The granted flag is read only when a voucher state row exists, that is, when
        // rs_estco.IN_ID is present; a granted value of 1 then rejects the voucher.
        if(voucherStateId!=null){
            if (grantedStateValue == 1) {
                String message = String.format("El comprobante con serie-numero=%s cuenta con estado de comprobante = 'OTORGADO'", identifier);
                context.addError(ValidationError.create(message).setErrorCode(NOT_SATISFIES_CONDITIONS));
                return false;
            }
        }

        return true;
    }

}
