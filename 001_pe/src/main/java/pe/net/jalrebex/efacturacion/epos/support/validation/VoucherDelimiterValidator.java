/*
 * Checks that the BEGIN and END delimiter blocks of a voucher request agree with each other, with
 * the RQ file name, with the configured emission point and with the voucher type in the header.
 * The checks run in a fixed order. The first failure adds one error to the context and returns
 * false, so at most one error is reported per request. The caller must put an EposProperties under
 * "eposProperties" and the file name under "filename" into the context before this runs.
 */
package pe.net.jalrebex.efacturacion.epos.support.validation;

import com.baidu.unbiz.fluentvalidator.ValidationError;
import com.baidu.unbiz.fluentvalidator.Validator;
import com.baidu.unbiz.fluentvalidator.ValidatorContext;
import com.baidu.unbiz.fluentvalidator.ValidatorHandler;

import pe.net.jalrebex.efacturacion.epos.commons.domain.comprobante.solicitud.Delimitador;
import pe.net.jalrebex.efacturacion.epos.commons.domain.comprobante.solicitud.Solicitud;
import pe.net.jalrebex.efacturacion.epos.commons.domain.comprobante.solicitud.SolicitudID;
import pe.net.jalrebex.efacturacion.epos.exception.EposErrorCodes;
import pe.net.jalrebex.efacturacion.epos.properties.EposProperties;

public class VoucherDelimiterValidator extends ValidatorHandler<Solicitud> implements Validator<Solicitud> {

	/**
	 * Every failure here carries the same invalid-content code; only the message tells the cases
	 * apart.
	 */
	private static final Integer errorCode = EposErrorCodes.RQ_CONTENIDO_INVALIDO.val();

	@Override
	public boolean validate(ValidatorContext context, Solicitud solicitud) {
		Delimitador inicio = solicitud.getInicio();
		Delimitador fin = solicitud.getFin();
		EposProperties properties = context.getAttribute("eposProperties", EposProperties.class);
		String filename = context.getAttribute("filename", String.class);
		// Equality follows Delimitador.equals. Once BEGIN equals END, the later checks read only
		// BEGIN.
		if (!inicio.equals(fin)) {
			String errorMsg = "El bloque de informacion BEGIN debe de tener la misma informacion que el bloque de informacion END.";
			context.addError(ValidationError.create(errorMsg).setErrorCode(errorCode));
			return false;
		}
		if (!inicio.getNombreArchivo().equals(filename)) {
			String errorMsg = "El nombre del archivo RQ debe de coincidir con el(los) parametro(s) (BEGIN/END => 'nombreArchivo').";
			context.addError(ValidationError.create(errorMsg).setErrorCode(errorCode));
			return false;
		}
		// Parsed here but used only by the last check, which is skipped when the parse returns
		// null.
		SolicitudID solicitudID = SolicitudID.createFromFilename(filename);
		String pos = inicio.getPuntoEmision();
		if (!properties.getName().equals(pos)) {
			String errorMsg = "El valor del parametro (BEGIN/END => 'puntoEmision'): %s es invalido. El valor aceptado es: %s.";
			context.addError(ValidationError.create(String.format(errorMsg, pos, properties.getName()))
					.setErrorCode(errorCode));
			return false;
		}
		String tipoComprobante = inicio.getTipoComprobante();
		String otroTipoComprobante = solicitud.getComprobante().getCabecera().getTipoComprobante();
		// BEGIN must carry the same voucher type as the header block. The last check also requires
		// it to match the type parsed from the file name.
		if (!tipoComprobante.equals(otroTipoComprobante)) {
			String errorMsg = "El parametro 'tipoComprobante' debe de tener la misma información en los bloques BEGIN, HIDEN y END.";
			context.addError(ValidationError.create(errorMsg).setErrorCode(errorCode));
			return false;
		}

		if (solicitudID != null && !tipoComprobante.equals(solicitudID.getTipoComprobante())) {
			String errorMsg = "El parametro 'tipoComprobante' debe de tener la misma informacion tanto en el nombre del archivo RQ como en los bloques BEGIN y END.";
			context.addError(ValidationError.create(errorMsg).setErrorCode(errorCode));
			return false;
		}

		return true;
	}

}
