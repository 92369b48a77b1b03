/*
 * Rejects a reversal request whose header identity number differs from the RUC configured in
 * EposProperties. It adds one invalid-content error that shows both values.
 */
package pe.net.jalrebex.efacturacion.epos.support.validation.reversal;

import com.baidu.unbiz.fluentvalidator.ValidationError;
import com.baidu.unbiz.fluentvalidator.Validator;
import com.baidu.unbiz.fluentvalidator.ValidatorContext;
import com.baidu.unbiz.fluentvalidator.ValidatorHandler;

import pe.net.jalrebex.efacturacion.epos.commons.domain.anulacion.solicitud.SolicitudComunicadoBaja;
import pe.net.jalrebex.efacturacion.epos.exception.EposErrorCodes;
import pe.net.jalrebex.efacturacion.epos.properties.EposProperties;

public class BaseReversalValidator extends ValidatorHandler<SolicitudComunicadoBaja>
		implements Validator<SolicitudComunicadoBaja> {

	private static final Integer errorCode = EposErrorCodes.RQ_CONTENIDO_INVALIDO.val();

	@Override
	public boolean validate(ValidatorContext context, SolicitudComunicadoBaja solicitudComunicadoBaja) {
		// Read under the key "properties", not the "eposProperties" key the voucher delimiter
		// validators use, so the caller must store it under this name.
		EposProperties properties = context.getAttribute("properties", EposProperties.class);
		String cbRUC = solicitudComunicadoBaja.getComunicadoBaja().getCabecera().getNumeroDocumentoIdentidad();
		// The comparison is exact and case-sensitive. The request value is the receiver, so it
		// must not be null.
		if (false == cbRUC.equals(properties.getRuc())) {
			String errorMsg = "El RUC: %s enviado en la solicitud es invalido. El valor aceptado es: %s";
			context.addError(
					ValidationError
							.create(String.format(errorMsg, cbRUC, properties.getRuc()))
							.setErrorCode(errorCode));
			return false;
		}
		return true;
	}

}
