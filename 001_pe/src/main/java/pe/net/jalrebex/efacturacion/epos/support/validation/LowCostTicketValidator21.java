/*
 * Checks the customer identity fields of a sale request built from the solicitud_21 domain
 * classes, for document type codes "03" and "01". accept keeps this validator to those two codes,
 * and the framework runs validate only for requests it accepts. validate applies one rule per
 * code, adds at most one error with the request-content code, and returns false when that rule is
 * broken.
 */
package pe.net.jalrebex.efacturacion.epos.support.validation;

import com.baidu.unbiz.fluentvalidator.ValidationError;
import com.baidu.unbiz.fluentvalidator.Validator;
import com.baidu.unbiz.fluentvalidator.ValidatorContext;
import com.baidu.unbiz.fluentvalidator.ValidatorHandler;

import pe.net.jalrebex.efacturacion.epos.commons.domain.comprobante.solicitud_21.Comprobante;
import pe.net.jalrebex.efacturacion.epos.commons.domain.comprobante.solicitud_21.Receptor;
import pe.net.jalrebex.efacturacion.epos.commons.domain.comprobante.solicitud_21.Solicitud;
import pe.net.jalrebex.efacturacion.epos.exception.EposErrorCodes;

public class LowCostTicketValidator21 extends ValidatorHandler<Solicitud> implements Validator<Solicitud> {

    private static final Integer ERROR_CODE = EposErrorCodes.RQ_CONTENIDO_INVALIDO.val();

    private static final String TICKET_ERROR_MSG = "Si el parametro 'tipoDocumentoIdentidad' del bloque HCUST tiene como valor '-' entonces el parametro 'numeroDocumentoIdentidad' del bloque HCUST debe de tener el valor '-'.";
    private static final String INVOICE_ERROR_MSG = "Para facturas, los parametro 'tipoDocumentoIdentidad' y 'numeroDocumentoIdentidad' del bloque HCUST no pueden tener como valor = '-' .";

    @Override
    public boolean accept(ValidatorContext context, Solicitud solicitud) {

        final Comprobante comprobante = solicitud.getComprobante();

        // The match covers the whole type string, so only exactly "03" or "01" pass; padded or
        // longer codes are skipped.
        return comprobante.getCabecera().getTipoComprobante().matches("03|01");

    }

    @Override
    public boolean validate(ValidatorContext context, Solicitud solicitud) {

        Comprobante comprobante = solicitud.getComprobante();
        Receptor receptor = comprobante.getReceptor();

        boolean isValid = true;

        // Type "03": a "-" identity type requires a "-" number too. For example "-" with
        // "45678912" is rejected, while "1" with any number passes.
        if(comprobante.getCabecera().getTipoComprobante().equals("03")){

            if(receptor.getTipoDocumentoIdentidad().equals("-") && !receptor.getNumeroDocumentoIdentidad().equals("-")){

                isValid = false;
                context.addError(ValidationError.create(TICKET_ERROR_MSG).setErrorCode(ERROR_CODE));
            }

        }
        else{

            // Type "01" is rejected only when both identity fields are "-"; a single dash passes
            // this check.
            if(receptor.getTipoDocumentoIdentidad().equals("-") && receptor.getNumeroDocumentoIdentidad().equals("-")){

                isValid = false;
                context.addError(ValidationError.create(INVOICE_ERROR_MSG).setErrorCode(ERROR_CODE));
            }

        }

        // Stays true when neither branch recorded an error.
        return isValid;

    }
}
