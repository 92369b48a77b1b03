/*
 * Checks that the series in the detail block of a reversal request fits the type of the voucher
 * being reversed. When it does not, it reports one invalid-content error with both values. Besides
 * factura, boleta and the two note types, it also accepts retention and perception documents.
 */
package pe.net.jalrebex.efacturacion.epos.support.validation.reversal;

import com.baidu.unbiz.fluentvalidator.ValidationError;
import com.baidu.unbiz.fluentvalidator.Validator;
import com.baidu.unbiz.fluentvalidator.ValidatorContext;
import com.baidu.unbiz.fluentvalidator.ValidatorHandler;

import pe.net.jalrebex.efacturacion.epos.commons.domain.anulacion.solicitud.DetalleComunicadoBaja;
import pe.net.jalrebex.efacturacion.epos.commons.domain.anulacion.solicitud.SolicitudComunicadoBaja;
import pe.net.jalrebex.efacturacion.epos.commons.utils.SunatProperties;
import pe.net.jalrebex.efacturacion.epos.exception.EposErrorCodes;

public class ReversalDetailValidator extends ValidatorHandler<SolicitudComunicadoBaja>
		implements Validator<SolicitudComunicadoBaja> {

	private static final Integer errorCode = EposErrorCodes.RQ_CONTENIDO_INVALIDO.val();

	@Override
	public boolean validate(ValidatorContext context, SolicitudComunicadoBaja solicitudComunicadoBaja) {
		DetalleComunicadoBaja detalleCB = solicitudComunicadoBaja.getComunicadoBaja().getDetalle();
		String tipoComprobante = detalleCB.getTipoComprobante();
		String serie = detalleCB.getSerie();
		boolean isValid = true;
		String errorMsg = "El valor del parametro (DDETA => 'serie'): %s no corresponde con "
				+ "el valor del parametro (DDETA => 'tipoComprobante'): %s. Para boletas y notas asociadas a boletas, "
				+ "la serie debe de seguir el patrón 'BXXX'."
				+ "Para facturas y notas asociadas a facturas, la serie "
				+ "debe de seguir el patrón 'FXXX'.";
		// Every pattern requires exactly four characters: a type letter or a digit, then three
		// word characters (letters, digits or underscore). For a factura "F001" and "0001" pass,
		// but "F0012" fails on length.
		if (tipoComprobante.equals(SunatProperties.CODIGO_FACTURA.val())) {
			if (false == serie.matches("(F|0|1|2|3|4|5|6|7|8|9)\\w{3}")) {
				isValid = false;
			}
		} else if (tipoComprobante.equals(SunatProperties.CODIGO_BOLETA.val())) {
			if (false == serie.matches("(B|0|1|2|3|4|5|6|7|8|9)\\w{3}")) {
				isValid = false;
			}
		} else if (tipoComprobante.equals(SunatProperties.CODIGO_DOC_RETENCION.val())) {
			if (false == serie.matches("(R|0|1|2|3|4|5|6|7|8|9)\\w{3}")) {
				isValid = false;
			}
		} else if (tipoComprobante.equals(SunatProperties.CODIGO_DOC_PERCEPCION.val())) {
			if (false == serie.matches("(P|0|1|2|3|4|5|6|7|8|9)\\w{3}")) {
				isValid = false;
			}
		} else if (tipoComprobante.equals(SunatProperties.CODIGO_NOTA_CREDITO.val())
				|| tipoComprobante.equals(SunatProperties.CODIGO_NOTA_DEBITO.val())) {
			if (false == serie.matches("(F|B|0|1|2|3|4|5|6|7|8|9)\\w{3}")) {
				isValid = false;
			}
		} else {
			// An unknown type fails regardless of the series.
			isValid = false;
		}
		if (!isValid) {
			context.addError(
					ValidationError.create(String.format(errorMsg, serie, tipoComprobante)).setErrorCode(errorCode));
			return false;
		}
		return true;
	}

}
