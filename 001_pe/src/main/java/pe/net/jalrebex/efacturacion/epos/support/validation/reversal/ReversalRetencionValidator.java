/*
 * Decides whether a withholding voucher (type 20), given as a map keyed by column name, can be
 * reversed. accept compares the voucher type to 20, and validate runs only when that matches.
 * validate checks that the voucher is not already marked for reversal, that any recorded request
 * state is the transfer-request state, that a SUNAT response row exists, and that its state is 1
 * or 2. The first failing check adds its errors to the shared context and ends validate with
 * false; if all pass it returns true.
 */
package pe.net.jalrebex.efacturacion.epos.support.validation.reversal;

import com.baidu.unbiz.fluentvalidator.ValidationError;
import com.baidu.unbiz.fluentvalidator.Validator;
import com.baidu.unbiz.fluentvalidator.ValidatorContext;
import com.baidu.unbiz.fluentvalidator.ValidatorHandler;

import java.util.Arrays;
import java.util.Map;

import org.slf4j.Logger;
import org.slf4j.LoggerFactory;

import pe.net.jalrebex.efacturacion.epos.entity.RequestState;
import pe.net.jalrebex.efacturacion.epos.exception.EposErrorCodes;

public class ReversalRetencionValidator extends ValidatorHandler<Map<String, Object>> implements Validator<Map<String, Object>> {

    private static final Logger logger = LoggerFactory.getLogger(ReversalInvoiceValidator.class);

    private static final Integer NOT_SATISFIES_CONDITIONS = EposErrorCodes.CB_COMPROBANTE_NO_CUMPLE_CONDICIONES.val();

    @Override
    public boolean accept(ValidatorContext context, Map<String, Object> request) {
        // The stored value's equals is used, so only the String "20" matches and a missing key
        // throws.
        return request.get("VC_TIPO_COMPROBANTE").equals("20");
    }

    @Override
    public boolean validate(ValidatorContext context, Map<String, Object> request) {
        logger.info("Aplicando validaciones de Reversión para Retencion : {}", request.get("VC_IDENTIFICADOR"));
        String identifier = (String) request.get("VC_IDENTIFICADOR");

        /*Validacion Cabecera*/
        //IN_ESTADO_ANULACION (DOCUMENTO YA MARCADO PARA ANULACION) 0: No.
        Integer reversalState = (Integer) request.get("IN_ESTADO_ANULACION");
        // Null or 0 lets the voucher through, and any other flag value rejects it as already
        // marked.
        if (reversalState != null && reversalState != 0) {
            String message = String.format("La Retención %s ya ha sido marcada para Reversion anteriormente", identifier);
            context.addError(ValidationError.create(message).setErrorCode(NOT_SATISFIES_CONDITIONS));
            return false;
        }
        //REQUEST SERVER (DOCUMENTO ENVIADO AL EGESTOR)
        String requestState = (String) request.get("VC_ESTADO");
        // Without VC_ESTADO the transfer check is skipped, and the voucher goes on to the SUNAT
        // checks.
        if(requestState!=null){
            if (false == requestState.equals(RequestState.TRANSFER_REQUEST.value())) {
                String message = String.format("La Retención %s no ha sido transferida al eGestor", identifier);
                context.addError(ValidationError.create(message).setErrorCode(NOT_SATISFIES_CONDITIONS));
                return false;
            }
        }

        //ESTADO SUNAT  rs_ressu.IN_ID (VALIDA QUE TENGA ESTADO Y QUE ESTE SEA CDR-Aceptado o CDR-Aceptado con observaciones)
        Integer sunatStateId = (Integer) request.get("rs_ressu.IN_ID");
        // The SUNAT row id is required, so its absence rejects the voucher even though the earlier
        // checks allowed nulls.
        if(sunatStateId==null){
            String message = String.format("La Retencion con serie-numero=%s no cuenta con estado de SUNAT ACEPTADO", identifier);
            context.addError(ValidationError.create(message).setErrorCode(NOT_SATISFIES_CONDITIONS));
            return false;
        }

        String sunatStateValue = (String) request.get("rs_ressu.VC_ESTADO_SUNAT");
        String sunatStateMessage = (String) request.get("rs_ressu.VC_MENSAJE_SUNAT");

        //VALIDA SUNAT (CDR-Aceptado y CDR-Aceptado con observaciones) => (1,2)
        if (sunatStateValue!=null && false == Arrays.asList(new String[]{"1", "2"}).contains(sunatStateValue)) {
            String message = String.format("La Retencion %s no cuenta con CDR-Aceptado o CDR-Aceptado con observaciones", identifier);
            // The second error reports the actual state and message, so state 4 with its message
            // appears as [4 - message].
            String anotherMessage = String.format("El estado SUNAT del comprobante es: [%s - %s]", sunatStateValue, sunatStateMessage);
            context.addError(ValidationError.create(message).setErrorCode(NOT_SATISFIES_CONDITIONS));
            context.addError(ValidationError.create(anotherMessage).setErrorCode(NOT_SATISFIES_CONDITIONS));
            return false;
        }

        return true;
    }

}
