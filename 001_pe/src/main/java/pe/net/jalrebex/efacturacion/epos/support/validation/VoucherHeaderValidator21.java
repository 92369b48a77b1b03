/*
 * Applies the same series-versus-type check as the header validator to the solicitud_21 request
 * model. On failure it adds at most one invalid-content error and returns false.
 */
package pe.net.jalrebex.efacturacion.epos.support.validation;

import com.baidu.unbiz.fluentvalidator.ValidationError;
import com.baidu.unbiz.fluentvalidator.Validator;
import com.baidu.unbiz.fluentvalidator.ValidatorContext;
import com.baidu.unbiz.fluentvalidator.ValidatorHandler;

import pe.net.jalrebex.efacturacion.epos.commons.domain.comprobante.solicitud_21.Comprobante;
import pe.net.jalrebex.efacturacion.epos.commons.domain.comprobante.solicitud_21.Solicitud;
import pe.net.jalrebex.efacturacion.epos.commons.utils.SunatProperties;
import pe.net.jalrebex.efacturacion.epos.exception.EposErrorCodes;

public class VoucherHeaderValidator21 extends ValidatorHandler<Solicitud> implements Validator<Solicitud> {

	private static final Integer errorCode = EposErrorCodes.RQ_CONTENIDO_INVALIDO.val();

	@Override
	public boolean validate(ValidatorContext context, Solicitud solicitud) {
		Comprobante comprobante = solicitud.getComprobante();
		// Both values come from the header block. A type outside factura, boleta and the two note
		// codes fails no matter what the series is.
		String tipoComprobante = comprobante.getCabecera().getTipoComprobante();
		String serie = comprobante.getCabecera().getSerie();
		boolean isValid = true;
		String errorMsg = "El valor del parametro (HIDEN => 'serie'): %s no corresponde con "
		    + "el valor del parametro (HIDEN => 'tipoComprobante'): %s. Para boletas y notas asociadas a boletas, "
		    + "la serie debe de seguir el patron 'BXXX'. Para facturas y notas asociadas a facturas, la serie "
		    + "debe de seguir el patron 'FXXX'.";
		if ( tipoComprobante.equals(SunatProperties.CODIGO_FACTURA.val()) ) {
			if ( !serie.matches("(F|0|1|2|3|4|5|6|7|8|9)\\w{3}") ) {
				isValid = false;
			}
		} else if ( tipoComprobante.equals(SunatProperties.CODIGO_BOLETA.val()) ) {
			// Matching covers the whole string. For a boleta "B123" passes while "F123" and "B12"
			// do not, and a leading digit such as in "0123" is accepted for every type.
			if ( !serie.matches("(B|0|1|2|3|4|5|6|7|8|9)\\w{3}") ) {
				isValid = false;
			}
		} else if ( tipoComprobante.equals(SunatProperties.CODIGO_NOTA_CREDITO.val())
		    || tipoComprobante.equals(SunatProperties.CODIGO_NOTA_DEBITO.val()) ) {
			if ( !serie.matches("(F|B|0|1|2|3|4|5|6|7|8|9)\\w{3}") ) {
				isValid = false;
			}
		} else {
			isValid = false;
		}
		// The message names both the received series and the type, series first, matching the
		// order of the format placeholders.
		if ( !isValid ) {
			context
			    .addError(ValidationError.create(String.format(errorMsg, serie, tipoComprobante)).setErrorCode(errorCode));
			return false;
		}
		return true;
	}

}
