/*
 * Checks whether an invoice, given as a map of column values, can be marked for reversal. accept
 * limits the checks to maps whose VC_TIPO_COMPROBANTE is "01". validate then runs five checks in
 * order: prior reversal mark, transfer state, SUNAT state present, SUNAT state value and granted
 * state. It stops at the first failure, and every failure uses the code for a voucher that does
 * not meet the conditions. Map values must have the cast types, Integer or String, or a
 * ClassCastException is thrown.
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

public class ReversalInvoiceValidator extends ValidatorHandler<Map<String, Object>>
		implements Validator<Map<String, Object>> {

	private static final Logger logger = LoggerFactory.getLogger(ReversalInvoiceValidator.class);

	private static final Integer NOT_SATISFIES_CONDITIONS = EposErrorCodes.CB_COMPROBANTE_NO_CUMPLE_CONDICIONES.val();

	/**
	 * The fluent validator framework consults this before validate; returning false skips this
	 * validator for the map. The map must contain the type key.
	 */
	@Override
	public boolean accept(ValidatorContext context, Map<String, Object> request) {
		return request.get("VC_TIPO_COMPROBANTE").equals("01");
	}

	@Override
	public boolean validate(ValidatorContext context, Map<String, Object> request) {

		logger.info("Aplicando validaciones de anulacion para la factura: {}",
				request.get("VC_IDENTIFICADOR"));

		String identifier = (String) request.get("VC_IDENTIFICADOR");
		Integer reversalState = (Integer) request.get("IN_ESTADO_ANULACION");
		// A null or zero reversal state means the invoice has not been marked. Any other value,
		// such as 1, rejects it.
		if (reversalState != null && reversalState.intValue() != 0) {
			String message = String.format("La factura %s ya ha sido marcada para anulación anteriormente", identifier);
			context.addError(ValidationError.create(message).setErrorCode(NOT_SATISFIES_CONDITIONS));
			return false;
		}

		String requestState = (String) request.get("VC_ESTADO");
		// A missing request state is let through; only a present state other than the transfer
		// value is rejected.
		if (requestState != null
				&& false == requestState.equals(RequestState.TRANSFER_REQUEST.value())) {
			String message = String.format("La factura %s no ha sido transferida al eGestor", identifier);
			context.addError(ValidationError.create(message).setErrorCode(NOT_SATISFIES_CONDITIONS));
			return false;
		}

		Integer sunatStateId = (Integer) request.get("rs_ressu.IN_ID");
		if (sunatStateId == null) {
			String message = String.format("La factura con serie-numero=%s no cuenta con estado de SUNAT", identifier);
			context.addError(ValidationError.create(message).setErrorCode(NOT_SATISFIES_CONDITIONS));
			return false;
		}

		// A null SUNAT value skips the allowed-value check below. A disallowed value adds two
		// errors: the general one and one showing the SUNAT code and message.
		String sunatStateValue = (String) request.get("rs_ressu.VC_ESTADO_SUNAT");
		String sunatStateMessage = (String) request.get("rs_ressu.VC_MENSAJE_SUNAT");

		// Solo se aceptan los estados SUNAT "0" y "3"
		if (sunatStateValue != null &&
				false == Arrays.asList("0", "3").contains(sunatStateValue)) {
			String message = String.format(
					"La factura %s no cuenta con CDR-Aceptado o CDR-Aceptado con observaciones", identifier);
			String anotherMessage = String.format("El estado SUNAT del comprobante es: [%s - %s]", sunatStateValue,
					sunatStateMessage);
			context.addError(ValidationError.create(message).setErrorCode(NOT_SATISFIES_CONDITIONS));
			context.addError(ValidationError.create(anotherMessage).setErrorCode(NOT_SATISFIES_CONDITIONS));
			return false;
		}

		Integer voucherStateId = (Integer) request.get("rs_estco.IN_ID");
		Integer grantedStateValue = (Integer) request.get("rs_estco.IN_OTORGADO");
		// Only a granted flag of 1 on a present voucher state record blocks the reversal.
		if (voucherStateId != null && grantedStateValue.intValue() == 1) {
			String message = String.format(
					"El comprobante con serie-numero=%s cuenta con estado de comprobante = 'OTORGADO'", identifier);
			context.addError(ValidationError.create(message).setErrorCode(NOT_SATISFIES_CONDITIONS));
			return false;
		}

		return true;
	}

}
