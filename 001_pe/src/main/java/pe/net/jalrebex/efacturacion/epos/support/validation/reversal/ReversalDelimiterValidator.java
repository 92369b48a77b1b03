/*
 * Checks the BEGIN and END delimiters of a reversal request. The two must be equal, BEGIN's file
 * name must match the RQ file name from the context, and its emission point must match the
 * configured name. The checks run in that order, and the first failure adds one invalid-content
 * error and returns false. Unlike the voucher delimiter validators, it has no voucher type check,
 * and it reads the properties under the "properties" key.
 */
package pe.net.jalrebex.efacturacion.epos.support.validation.reversal;

import com.baidu.unbiz.fluentvalidator.ValidationError;
import com.baidu.unbiz.fluentvalidator.Validator;
import com.baidu.unbiz.fluentvalidator.ValidatorContext;
import com.baidu.unbiz.fluentvalidator.ValidatorHandler;

import pe.net.jalrebex.efacturacion.epos.commons.domain.anulacion.solicitud.DelimitadorComunicadoBaja;
import pe.net.jalrebex.efacturacion.epos.commons.domain.anulacion.solicitud.SolicitudComunicadoBaja;
import pe.net.jalrebex.efacturacion.epos.exception.EposErrorCodes;
import pe.net.jalrebex.efacturacion.epos.properties.EposProperties;

public class ReversalDelimiterValidator extends ValidatorHandler<SolicitudComunicadoBaja>
		implements Validator<SolicitudComunicadoBaja> {

	private static final Integer errorCode = EposErrorCodes.RQ_CONTENIDO_INVALIDO.val();

	@Override
	public boolean validate(ValidatorContext context, SolicitudComunicadoBaja solicitudComunicadoBaja) {
		DelimitadorComunicadoBaja inicio = solicitudComunicadoBaja.getInicio();
		DelimitadorComunicadoBaja fin = solicitudComunicadoBaja.getFin();
		EposProperties properties = context.getAttribute("properties", EposProperties.class);
		String filename = context.getAttribute("filename", String.class);

		// Equality follows DelimitadorComunicadoBaja.equals, so once this check passes only BEGIN
		// needs to be read.
		if (!inicio.equals(fin)) {
			String errorMsg = "El bloque de informacion BEGIN debe de tener la misma informacion que el bloque de informacion END";
			context.addError(ValidationError.create(errorMsg).setErrorCode(errorCode));
			return false;
		}

		if (!inicio.getNombreArchivo().equals(filename)) {
			String errorMsg = "El nombre del archivo RQ debe de coincidir con el(los) parametro(s) (BEGIN/END => 'nombreArchivo')";
			context.addError(ValidationError.create(errorMsg).setErrorCode(errorCode));
			return false;
		}

		String pos = inicio.getPuntoEmision();
		// A null emission point never equals the configured name and is reported as invalid.
		if (!properties.getName().equals(pos)) {
			String errorMsgFormat = "El valor del parametro (BEGIN/END => 'puntoEmision'): %s es invalido. El valor aceptado es: %s";
			String errorMsg = String.format(errorMsgFormat, pos, properties.getName());
			context.addError(ValidationError.create(errorMsg).setErrorCode(errorCode));
			return false;
		}

		return true;
	}

}
