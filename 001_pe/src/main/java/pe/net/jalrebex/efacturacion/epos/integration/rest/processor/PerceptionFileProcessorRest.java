/*
 * Decodes a Base64 perception RQ, rejects it if it contains empty lines, and parses it with BeanIO
 * into ArchivoPercepcion. The parsed file is registered through PercepcionService inside a new
 * transaction. A parse failure becomes a single message: first a "mandatory block" text from
 * validateMessage for a missing record, otherwise the BeanIO record and field errors joined with "
 * | ". That message is thrown as BeanIOException. On success it builds the perception response,
 * renders it as RS text, attaches QR bytes, saves through RequestService, and converts the
 * response to ResponseRegisterAdminRS.
 */
package pe.net.jalrebex.efacturacion.epos.integration.rest.processor;

import com.baidu.unbiz.fluentvalidator.ValidationError;
import com.google.common.base.Charsets;
import com.google.common.base.Function;

import java.util.ArrayList;
import java.util.Collections;
import java.util.List;

import javax.annotation.Nullable;
import javax.xml.bind.DatatypeConverter;

import org.beanio.BeanIOException;
import org.beanio.BeanReaderException;
import org.beanio.RecordContext;
import org.slf4j.Logger;
import org.slf4j.LoggerFactory;
import org.springframework.beans.factory.annotation.Autowired;
import org.springframework.beans.factory.annotation.Qualifier;
import org.springframework.context.annotation.Conditional;
import org.springframework.core.convert.ConversionService;
import org.springframework.messaging.handler.annotation.Header;
import org.springframework.stereotype.Component;
import org.springframework.transaction.annotation.Propagation;
import org.springframework.transaction.annotation.Transactional;

import pe.net.jalrebex.efacturacion.epos.commons.domain.comprobante.perception.ArchivoPercepcion;
import pe.net.jalrebex.efacturacion.epos.commons.domain.comprobante.perception.response.ArchivoPercepcionResponse;
import pe.net.jalrebex.efacturacion.epos.commons.domain.rest.response.ResponseRegisterAdminRS;
import pe.net.jalrebex.efacturacion.epos.commons.domain.rest.response.ResponseRegisterRQDto;
import pe.net.jalrebex.efacturacion.epos.commons.qrcode.QrcodeUtil;
import pe.net.jalrebex.efacturacion.epos.config.condition.EposConditions;
import pe.net.jalrebex.efacturacion.epos.dto.FileRQDto;
import pe.net.jalrebex.efacturacion.epos.entity.RequestMetadata;
import pe.net.jalrebex.efacturacion.epos.exception.EposErrorCodes;
import pe.net.jalrebex.efacturacion.epos.integration.text.processor.VoucherUtils;
import pe.net.jalrebex.efacturacion.epos.service.PercepcionService;
import pe.net.jalrebex.efacturacion.epos.service.RequestService;
import pe.net.jalrebex.efacturacion.epos.support.beanio.BeanIOFileProcessor;

/** Processa el contenido del archivo RQ (Percepcion).
 * 
 * */
@Component
@Conditional(EposConditions.RestFullIntegration.class)
public class PerceptionFileProcessorRest extends VoucherFileProcessorRest {

	private static final Logger logger = LoggerFactory.getLogger(PerceptionFileProcessorRest.class);
	
	/**
	 * Parses the decoded perception RQ text into ArchivoPercepcion.
	 */
	@Autowired
	@Qualifier("rqFileProcessorPercepcion")
	private BeanIOFileProcessor rqFileProcessorPercepcion;
	@Autowired
    @Qualifier("rsFileProcessor")
    private BeanIOFileProcessor rsFileProcessor;
	/**
	 * Renders the ArchivoPercepcionResponse as the RS text stored in the metadata.
	 */
	@Autowired
	@Qualifier("rsFileProcessorPercepcion")
	private BeanIOFileProcessor rsFileProcessorPercepcion;
	@Autowired
	private PercepcionService percepcionService;
	@Autowired
	private RequestService requestService;
	@Autowired
    @Qualifier("eposWebConversionService")
    private ConversionService conversionService;
	
	/** Processa el contenido del archivo RQ (Percepcion).
	 * 
	 * @param rq el contenido del archivo RQ
	 * @return respuesta en formato RS
	 * */
	@Transactional(propagation = Propagation.REQUIRES_NEW, rollbackFor = Exception.class)
	public ResponseRegisterAdminRS process(FileRQDto rq, @Header("timestamp") Long timestamp, 
			@Header("isBarcodeAsImage") boolean isBarcodeAsImage) throws Exception {

		ResponseRegisterRQDto responseRegisterRQDto = new ResponseRegisterRQDto();
		ResponseRegisterAdminRS responseRegisterAdminRS = new ResponseRegisterAdminRS();
		
		// Decodificar el contenido del nodo contenidoArchivo
		String decodeContentRQ = new String(DatatypeConverter.parseBase64Binary(rq.getContenidoArchivo()), Charsets.UTF_8);
		logger.info("======= Procesando el contenido del archivo RQ (PERCEPCION): {} =======", rq.getNombreArchivo());
		
		ArchivoPercepcion archivoPercepcion = null;
		
		// Leer en formato BeanIO
		String messageException = null;
		try {
			// validarLineaVacia returns true when an empty line is found; in that case parsing is
			// skipped and the structure message below is thrown after the try block.
			if(!validarLineaVacia(decodeContentRQ)) {
				archivoPercepcion = (ArchivoPercepcion) rqFileProcessorPercepcion.createBeanIOObject(decodeContentRQ);
			} else {
				messageException = "Error de Estructura : No se pueden enviar lineas vacias en el RQ";
			}
		} catch (Exception e) {
			logger.error("Error : " + e.getMessage());
			// Returns an empty string when the message names none of the known missing records;
			// only then are detailed BeanIO errors collected.
			messageException = validateMessage(e.getMessage());
			if(messageException.isEmpty()) {
				// Exceptions that are not BeanIO exceptions are wrapped so the same error
				// extraction applies to them.
				List<ValidationError> errors = createFromBeanIOException(e instanceof BeanIOException ? (BeanIOException) e : new BeanIOException(e.getMessage(), e));
				for (ValidationError validationError : errors) {
					// Joins errors with " | "; two errors "a" and "b" give "a | b".
					if(!messageException.isEmpty()) {
						messageException += " | ";
					}
					
					// Splitting on ":" gives segments with leading spaces, so a message shaped
					// like "X: Y: Type conversion error: Invalid date" has four parts with
					// matching third and fourth. It is rewritten to keep "X" and "Y" and replace
					// the rest with the Spanish invalid-date text.
					if(validationError.getErrorMsg().split(":").length > 3 && validationError.getErrorMsg().split(":")[2].equals(" Type conversion error") && validationError.getErrorMsg().split(":")[3].equals(" Invalid date")) {
						String errorMsg = validationError.getErrorMsg().split(":")[0]+": "+validationError.getErrorMsg().split(":")[1].toString()+": "+"Error Tipo de Conversión : Fecha NO Válida";
						validationError.setErrorMsg(errorMsg);
					}
					messageException += validationError.getErrorMsg();
				}
			}			
		}
		
		// Covers both the empty-line case and parse failures, and is thrown before any
		// registration happens.
		if(messageException != null) {
			throw new BeanIOException(messageException);
		}
		
		// The parser may return null without an exception; this reports it as a request to
		// regenerate the RQ.
		if (archivoPercepcion == null) {
			throw new IllegalStateException("No se ha podido obtener información del archivo: " 
					+ rq.getNombreArchivo() + ". Por favor genere un nuevo archivo RQ con la misma información enviada en el archivo: "+ rq.getNombreArchivo());
		}
		
		// Registration produces the metadata that the response builder needs, so it must run
		// first.
		RequestMetadata metadata = percepcionService.managePerception(rq.getNombreArchivo(), archivoPercepcion);
		ArchivoPercepcionResponse respuesta = VoucherUtils.createValidRespuestaPercepcion(archivoPercepcion, metadata);
		
		// Rellena con informacion necesaria
		metadata.setRqText(decodeContentRQ);
		metadata.setRsText(rsFileProcessorPercepcion.createBeanIOContent(respuesta));
		metadata.setQrcode(metadata.getQrcode());
		// QR bytes are always stored as generated here, with no choice of image format.
		metadata.setQrcodeBytes(QrcodeUtil.createQrcodeStream(metadata.getQrcode()));
        
        logger.info("Guardando la solicitud en base de datos ...");
        requestService.saveRequestPercepcion(archivoPercepcion, respuesta, metadata);
        responseRegisterAdminRS = conversionService.convert(respuesta, ResponseRegisterAdminRS.class);
        
        // Elapsed milliseconds since the timestamp header, logged in seconds; 800 ms prints 0.8s.
        long diff = System.currentTimeMillis() - timestamp;
        logger.info("======= Tiempo de procesamiento: {}s", (diff / 1000.0));
		return responseRegisterAdminRS;
	}
	
	/**
	 * Checks each known missing-record name in turn, and each match overwrites the previous one,
	 * so when several appear the last listed wins; for example 'fin' yields the END message. With
	 * no match it returns "".
	 */
	private String validateMessage(String messageError) {
		String messageResponse = "";
		if(messageError.contains("Expected record 'lsComprobantePercepcion'")) {
			messageResponse = "El bloque de informacion HDOCU es mandatorio.";
		}
		
		if(messageError.contains("Expected record 'receptor'")) {
			messageResponse = "El bloque de informacion HRECE es mandatorio.";
		}
		
		if(messageError.contains("Expected record 'correoPercepcion'")) {
			messageResponse = "El bloque de informacion HMAIL es mandatorio.";
		}
		
		if(messageError.contains("Expected record 'datosPercepcion'")) {
			messageResponse = "El bloque de informacion HDATO es mandatorio.";
		}
		
		if(messageError.contains("Expected record 'cabeceraPercepcion'")) {
			messageResponse = "El bloque de informacion DCABE es mandatorio.";
		}
		
		if(messageError.contains("Expected record 'datosCompRelacionadoDetallado'")) {
			messageResponse = "El bloque de informacion DREFR es mandatorio.";
		}
		
		if(messageError.contains("Expected record 'infoAdicionalPercepcionDetallado'")) {
			messageResponse = "El bloque de informacion DADDI es mandatorio.";
		}
		
		if(messageError.contains("Expected record 'fin'")) {
			messageResponse = "El bloque de informacion END es mandatorio.";
		}
		
		return messageResponse;
	}
	
	/**
	 * Splits on "\n" and reports true at the first empty line. "A\n\nB" gives ["A","","B"] and
	 * returns true. Trailing newlines are dropped by split, so "A\nB\n" returns false, and a blank
	 * line ending in "\r" is not empty. An empty rq splits to [""] and returns true.
	 */
	private Boolean validarLineaVacia(String rq){
		
     	Boolean vacio = false;
     	String linea;
		try {
			String [] lineas = rq.split("\n");
			for(int i = 0; i < lineas.length; i++) {
			    linea = lineas[i];
				if (linea.isEmpty()) {
					vacio = true;
					return vacio;
				}
			}
	        
		}
		catch (Exception e) {
			// Any exception while scanning, such as a null rq, is only printed, and the method
			// then reports no empty line.
			System.out.println("Excepcion leyendo fichero : "+rq+ ": " + e);
		}
		
		return vacio;

	}  
	
	/**
	 * A BeanReaderException gets per-record errors. Any other exception yields exactly one error
	 * coded RQ_ESTRUCTURA_INVALIDA, with a fixed text used when its message is null.
	 */
	private List<ValidationError> createFromBeanIOException(BeanIOException e) {
		if (e instanceof BeanReaderException) {
			return createFromBeanReaderException((BeanReaderException) e);
		}
		ValidationError error = ValidationError.create(e.getMessage() == null ? 
				"Excepcion sin mensaje de error: 'null'" : e.getMessage())
				.setErrorCode(EposErrorCodes.RQ_ESTRUCTURA_INVALIDA.val());
		return Collections.singletonList(error);
	}
	
	/**
	 * Walks every record context of the exception, turning each record error and each error of
	 * each field into a coded ValidationError.
	 */
	private List<ValidationError> createFromBeanReaderException(BeanReaderException e) {
		// Record-level errors get the "Error en el archivo RQ" prefix, and field errors name their
		// field, so the joined message shows where each problem lies.
		Function<RecordContext, List<ValidationError>> getErrorsFromRecord = new Function<RecordContext, List<ValidationError>>() {
			@Override
			@Nullable
			public List<ValidationError> apply(RecordContext recordContext) {
				List<ValidationError> recordErrors = new ArrayList<ValidationError>();
				if (recordContext.hasRecordErrors()) {
					for (String error : recordContext.getRecordErrors()) {
						recordErrors.add(ValidationError.create("Error en el archivo RQ; Mensaje: " + error).setErrorCode(EposErrorCodes.RQ_ESTRUCTURA_INVALIDA.val()));
					}
				}
				if (recordContext.hasFieldErrors()) {
					for (String field : recordContext.getFieldErrors().keySet()) {
						for (String error : recordContext.getFieldErrors(field)) {
							recordErrors.add(ValidationError.create("Error en el campo: " + field + ". Mensaje: " + error).setErrorCode(EposErrorCodes.RQ_ESTRUCTURA_INVALIDA.val()));
						}
					}
				}
				return recordErrors;
			}
		};
		List<ValidationError> errors = new ArrayList<ValidationError>();
		if (e.getRecordCount() == 0) {
			errors.add(ValidationError.create(e.getMessage()).setErrorCode(EposErrorCodes.RQ_ESTRUCTURA_INVALIDA.val()));
		} else {
			for (int i = 0; i < e.getRecordCount(); i++) {
				// Records without a context are skipped rather than failing the error collection.
				if (e.getRecordContext(i) != null) {
					List<ValidationError> currentErrors = getErrorsFromRecord.apply(e.getRecordContext(i));
					if (currentErrors != null && (!currentErrors.isEmpty())) {
						errors.addAll(currentErrors);
					}
				}
			}
			// Guarantees at least one error: when no record produced any, the exception's own
			// message is used, as when the record count is zero.
			if (errors.isEmpty()) {
				errors.add(ValidationError.create(e.getMessage()).setErrorCode(EposErrorCodes.RQ_ESTRUCTURA_INVALIDA.val()));
			}
		}
		return errors;
	}
}
