/*
 * Checks the customer identity fields of a sale request whose document type code is "03" or "01".
 * accept limits this validator to those two codes, and the framework calls validate only for
 * requests it accepts. validate applies one rule per code, adds at most one error with the
 * request-content code, and returns false when that rule is broken.
 */
package pe.net.jalrebex.efacturacion.epos.support.validation;

import com.baidu.unbiz.fluentvalidator.ValidationError;
import com.baidu.unbiz.fluentvalidator.Validator;
import com.baidu.unbiz.fluentvalidator.ValidatorContext;
import com.baidu.unbiz.fluentvalidator.ValidatorHandler;

import pe.net.jalrebex.efacturacion.epos.commons.domain.comprobante.solicitud.Comprobante;
import pe.net.jalrebex.efacturacion.epos.commons.domain.comprobante.solicitud.Receptor;
import pe.net.jalrebex.efacturacion.epos.commons.domain.comprobante.solicitud.Solicitud;
import pe.net.jalrebex.efacturacion.epos.exception.EposErrorCodes;

public class LowCostTicketValidator extends ValidatorHandler<Solicitud> implements Validator<Solicitud> {

    private static final Integer ERROR_CODE = EposErrorCodes.RQ_CONTENIDO_INVALIDO.val();

    private static final String TICKET_ERROR_MSG = "Si el parametro 'tipoDocumentoIdentidad' del bloque HCUST tiene como valor '-' entonces el parametro 'numeroDocumentoIdentidad' del bloque HCUST debe de tener el valor '-'.";
    private static final String INVOICE_ERROR_MSG = "Para facturas, los parametro 'tipoDocumentoIdentidad' y 'numeroDocumentoIdentidad' del bloque HCUST no pueden tener como valor = '-' .";

    @Override
    public boolean accept(ValidatorContext context, Solicitud solicitud) {

        final Comprobante comprobante = solicitud.getComprobante();

        // matches() must cover the whole string, so only exactly "03" or "01" are accepted; "003"
        // or "3" are not.
        return comprobante.getCabecera().getTipoComprobante().matches("03|01");

    }

    @Override
    public boolean validate(ValidatorContext context, Solicitud solicitud) {

        Comprobante comprobante = solicitud.getComprobante();
        Receptor receptor = comprobante.getReceptor();

        boolean isValid = true;

        // For "03", a dash identity type forces a dash number: type "-" with number "12345678"
        // fails. Any non-dash type passes with any number.
        if(comprobante.getCabecera().getTipoComprobante().equals("03")){

            if(receptor.getTipoDocumentoIdentidad().equals("-") && !receptor.getNumeroDocumentoIdentidad().equals("-")){

                isValid = false;
                context.addError(ValidationError.create(TICKET_ERROR_MSG).setErrorCode(ERROR_CODE));
            }

        }
        else{

            // The remaining accepted code, "01", fails only when both fields are dashes; one dash
            // alone passes this check.
            if(receptor.getTipoDocumentoIdentidad().equals("-") && receptor.getNumeroDocumentoIdentidad().equals("-")){

                isValid = false;
                context.addError(ValidationError.create(INVOICE_ERROR_MSG).setErrorCode(ERROR_CODE));
            }

        }

        // False only when one of the two branches added an error.
        return isValid;

    }
}
