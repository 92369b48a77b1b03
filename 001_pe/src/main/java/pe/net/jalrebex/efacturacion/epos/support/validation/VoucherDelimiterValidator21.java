/*
 * Applies the delimiter checks to requests built from the solicitud_21 model. BEGIN must equal
 * END, and BEGIN's file name must equal the RQ file name. Its emission point must equal the
 * configured name. Its voucher type must match the header and, when the file name can be parsed,
 * the type in that name. Each failed check adds a single invalid-content error to the context and
 * returns false at once, so later checks never run. The context must hold "eposProperties" and
 * "filename" before validate is called.
 */
package pe.net.jalrebex.efacturacion.epos.support.validation;

import com.baidu.unbiz.fluentvalidator.ValidationError;
import com.baidu.unbiz.fluentvalidator.Validator;
import com.baidu.unbiz.fluentvalidator.ValidatorContext;
import com.baidu.unbiz.fluentvalidator.ValidatorHandler;

import pe.net.jalrebex.efacturacion.epos.commons.domain.comprobante.solicitud_21.Delimitador;
import pe.net.jalrebex.efacturacion.epos.commons.domain.comprobante.solicitud_21.Solicitud;
import pe.net.jalrebex.efacturacion.epos.commons.domain.comprobante.solicitud_21.SolicitudID;
import pe.net.jalrebex.efacturacion.epos.exception.EposErrorCodes;
import pe.net.jalrebex.efacturacion.epos.properties.EposProperties;

public class VoucherDelimiterValidator21 extends ValidatorHandler<Solicitud> implements Validator<Solicitud> {

	private static final Integer errorCode = EposErrorCodes.RQ_CONTENIDO_INVALIDO.val();

	@Override
	public boolean validate(ValidatorContext context, Solicitud solicitud) {
		Delimitador inicio = solicitud.getInicio();
		Delimitador fin = solicitud.getFin();
		EposProperties properties = context.getAttribute("eposProperties", EposProperties.class);
		// A missing file name comes back as null, which String.equals treats as a mismatch, so the
		// request fails the file name check.
		String filename = context.getAttribute("filename", String.class);
		if ( !inicio.equals(fin) ) {
			String errorMsg = "El bloque de informacion BEGIN debe de tener la misma informacion que el bloque de informacion END.";
			context.addError(ValidationError.create(errorMsg).setErrorCode(errorCode));
			return false;
		}
		if ( !inicio.getNombreArchivo().equals(filename) ) {
			String errorMsg = "El nombre del archivo RQ debe de coincidir con el(los) parametro(s) (BEGIN/END => 'nombreArchivo').";
			context.addError(ValidationError.create(errorMsg).setErrorCode(errorCode));
			return false;
		}
		// Parsed before the emission point check but read only in the last check, which is skipped
		// when the parse returns null.
		SolicitudID solicitudID = SolicitudID.createFromFilename(filename);
		String pos = inicio.getPuntoEmision();
		// The configured name is the only accepted value, and both it and the received value go
		// into the message.
		if ( !properties.getName().equals(pos) ) {
			String errorMsg = "El valor del parametro (BEGIN/END => 'puntoEmision'): %s es invalido. El valor aceptado es: %s.";
			context.addError(
			    ValidationError.create(String.format(errorMsg, pos, properties.getName())).setErrorCode(errorCode));
			return false;
		}
		String tipoComprobante = inicio.getTipoComprobante();
		String otroTipoComprobante = solicitud.getComprobante().getCabecera().getTipoComprobante();
		if ( !tipoComprobante.equals(otroTipoComprobante) ) {
			String errorMsg = "El parametro 'tipoComprobante' debe de tener la misma información en los bloques BEGIN, HIDEN y END.";
			context.addError(ValidationError.create(errorMsg).setErrorCode(errorCode));
			return false;
		}
		if ( solicitudID != null && !tipoComprobante.equals(solicitudID.getTipoComprobante()) ) {
			String errorMsg = "El parametro 'tipoComprobante' debe de tener la misma informacion tanto en el nombre del archivo RQ como en los bloques BEGIN y END.";
			context.addError(ValidationError.create(errorMsg).setErrorCode(errorCode));
			return false;
		}
		return true;
	}

}
