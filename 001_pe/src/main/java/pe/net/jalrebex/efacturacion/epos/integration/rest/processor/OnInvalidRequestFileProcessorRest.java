/*
 * Turns an exception raised while receiving an RQ file into an error response for the REST
 * integration, and stores the rejected request in most paths. Each public handler derives an RS
 * name from the RQ file name, maps the exception type to a list of ValidationError, and builds a
 * domain response through VoucherUtils. Most paths then render that response with the BeanIO
 * processor for its document type, save the request, metadata and response records, and convert
 * the result to a REST DTO through the conversion service. Every handler runs in its own new
 * transaction that rolls back on any Exception. A POSValidFilterException in the handlers that
 * test for it returns early without rendering or saving, and requestErrorReversal saves nothing on
 * any path.
 */
package pe.net.jalrebex.efacturacion.epos.integration.rest.processor;

import com.baidu.unbiz.fluentvalidator.ValidationError;
import com.google.common.base.Function;
import com.google.common.base.Joiner;
import com.google.common.collect.Iterables;
import com.google.common.collect.Lists;
import com.google.common.io.Files;

import java.io.IOException;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.Collections;
import java.util.Date;
import java.util.List;
import java.util.Map;

import javax.annotation.Nullable;
import javax.xml.bind.DatatypeConverter;

import org.apache.tomcat.util.codec.binary.StringUtils;
import org.beanio.BeanIOException;
import org.beanio.BeanReaderException;
import org.beanio.RecordContext;
import org.slf4j.Logger;
import org.slf4j.LoggerFactory;
import org.springframework.beans.factory.annotation.Autowired;
import org.springframework.beans.factory.annotation.Qualifier;
import org.springframework.context.annotation.Conditional;
import org.springframework.core.convert.ConversionService;
import org.springframework.stereotype.Component;
import org.springframework.transaction.annotation.Propagation;
import org.springframework.transaction.annotation.Transactional;

import pe.net.jalrebex.efacturacion.epos.commons.domain.anulacion.respuesta.RespuestaComunicadoBaja;
import pe.net.jalrebex.efacturacion.epos.commons.domain.comprobante.perception.response.ArchivoPercepcionResponse;
import pe.net.jalrebex.efacturacion.epos.commons.domain.comprobante.perception.response.MensajePercepcionResponse;
import pe.net.jalrebex.efacturacion.epos.commons.domain.comprobante.respuesta.Respuesta;
import pe.net.jalrebex.efacturacion.epos.commons.domain.comprobante.respuesta.RespuestaMensaje;
import pe.net.jalrebex.efacturacion.epos.commons.domain.comprobante.retencion.response.ArchivoRetencionResponse;
import pe.net.jalrebex.efacturacion.epos.commons.domain.comprobante.retencion.response.MensajeRetencion;
import pe.net.jalrebex.efacturacion.epos.commons.domain.rest.response.ResponseRegisterAdminRS;
import pe.net.jalrebex.efacturacion.epos.commons.domain.rest.response.ResponseRegisterRS;
import pe.net.jalrebex.efacturacion.epos.commons.domain.rest.response.anulacion.ResponseComunicadoBajaRS;
import pe.net.jalrebex.efacturacion.epos.config.condition.EposConditions;
import pe.net.jalrebex.efacturacion.epos.dto.FileRQDto;
import pe.net.jalrebex.efacturacion.epos.entity.Request;
import pe.net.jalrebex.efacturacion.epos.entity.RequestMetadata;
import pe.net.jalrebex.efacturacion.epos.entity.RequestState;
import pe.net.jalrebex.efacturacion.epos.entity.Response;
import pe.net.jalrebex.efacturacion.epos.entity.ResponseType;
import pe.net.jalrebex.efacturacion.epos.entity.ReversalRequest;
import pe.net.jalrebex.efacturacion.epos.entity.ReversalRequestState;
import pe.net.jalrebex.efacturacion.epos.entity.ReversalResponse;
import pe.net.jalrebex.efacturacion.epos.exception.EposErrorCodes;
import pe.net.jalrebex.efacturacion.epos.exception.POSMessageException;
import pe.net.jalrebex.efacturacion.epos.exception.POSValidFilterException;
import pe.net.jalrebex.efacturacion.epos.exception.VoucherAlreadyExistsException;
import pe.net.jalrebex.efacturacion.epos.integration.text.processor.VoucherUtils;
import pe.net.jalrebex.efacturacion.epos.properties.EposProperties;
import pe.net.jalrebex.efacturacion.epos.repository.command.RequestCommandRepository;
import pe.net.jalrebex.efacturacion.epos.repository.command.RequestMetadataCommandRepository;
import pe.net.jalrebex.efacturacion.epos.repository.command.ResponseCommandRepository;
import pe.net.jalrebex.efacturacion.epos.repository.command.ReversalRequestCommandRepository;
import pe.net.jalrebex.efacturacion.epos.repository.command.ReversalResponseRepository;
import pe.net.jalrebex.efacturacion.epos.support.beanio.BeanIOFileProcessor;

/**
 * The bean is registered only when the EposConditions.RestFullIntegration condition matches, so
 * callers must not assume it exists in other integration modes.
 */
@Component
@Conditional(EposConditions.RestFullIntegration.class)
public class OnInvalidRequestFileProcessorRest {

	private static final Logger logger = LoggerFactory.getLogger(OnInvalidRequestFileProcessorRest.class);

	/**
	 * Renders a Respuesta into RS text. handleErrorAdmin and handleError use it, and the text is
	 * stored on the saved Response record.
	 */
	@Autowired
	@Qualifier("rsFileProcessor")
	private BeanIOFileProcessor rsFileProcessor;
	/**
	 * Renders ArchivoRetencionResponse objects into RS text for handleErrorRetencion.
	 */
	@Autowired
	@Qualifier("rsFileProcessorRetencion")
	private BeanIOFileProcessor rsFileProcessorRetencion;
	/**
	 * Renders ArchivoPercepcionResponse objects into RS text for handleErrorPercepcion.
	 */
	@Autowired
	@Qualifier("rsFileProcessorPercepcion")
	private BeanIOFileProcessor rsFileProcessorPercepcion;
	/**
	 * Renders RespuestaComunicadoBaja objects into RS text for handleErrorReversal.
	 * requestErrorReversal does not use it.
	 */
	@Autowired
	@Qualifier("rsCbFileProcessor")
	private BeanIOFileProcessor rsCbFileProcessor;
	/**
	 * Converts the domain responses into the REST DTOs that the handlers return. It is not used by
	 * handleErrorAdmin, which returns plain text.
	 */
	@Autowired
	@Qualifier("eposWebConversionService")
	private ConversionService conversionService;
	/**
	 * Saves the Request row first, so that the metadata and response rows can point at it.
	 */
	@Autowired
	private RequestCommandRepository requestCommandRepository;
	@Autowired
	private ResponseCommandRepository responseCommandRepository;
	@Autowired
	private RequestMetadataCommandRepository requestMetadataCommandRepository;
	/**
	 * Holds the ReversalRequest rows written for rejected comunicados de baja.
	 */
	@Autowired
	private ReversalRequestCommandRepository reversalRequestCommandRepository;
	@Autowired
	private ReversalResponseRepository reversalResponseRepository;
	/**
	 * Read only for the barcode-as-image flag passed when a duplicate voucher is reported.
	 */
	@Autowired
	private EposProperties eposProperties;
	
	/**
	 * Returns the error messages joined by newlines instead of a DTO. It has no
	 * POSValidFilterException branch, so such an exception takes the generic branch and is saved
	 * like any other. REQUIRES_NEW with rollbackFor Exception means checked exceptions such as
	 * IOException also roll back this transaction, and its outcome is independent of the caller's
	 * transaction.
	 */
	@Transactional(propagation = Propagation.REQUIRES_NEW, rollbackFor = {Exception.class})
	public String handleErrorAdmin(FileRQDto fileRQDto, Exception mesaggeException) throws IOException{
		Respuesta respuesta;
		
		String mensajeError = "";
		
		logger.error("Procesando la excepci\u00f3n lanzada al momento de recibir el archivo RQ: {} ...",
				fileRQDto.getNombreArchivo());
		// Start time for the duration logged at the end.
		long timestamp = System.currentTimeMillis();
		// Guava strips the directory and the last extension, e.g. "dir/RQ_ABC-1.txt" becomes
		// "RQ_ABC-1". A null file name fails here.
		String rqName = Files.getNameWithoutExtension(fileRQDto.getNombreArchivo());
		// The RS name is "RS_" plus the RQ base name without its first three characters. For
		// example, "RQ_ABC-1.txt" gives base name "RQ_ABC-1", then "ABC-1" after substring, then
		// "RS_ABC-1". A base name shorter than three characters gives an empty suffix.
		String rsName = Joiner.on("_").join(
				Arrays.asList("RS", rqName.length() < 3 ? "" : rqName.substring(3, rqName.length())));
		
		// Tests run from most specific to least. A duplicate voucher adds the existing request
		// data, other POS message errors bring their own error list, BeanIO parse errors are
		// expanded per record, and anything else becomes one generic error.
		Throwable exception = mesaggeException;
		
		if (exception instanceof POSMessageException) {
			// The existing request map and the barcode flag let the invalid response describe the
			// voucher already on file.
			if (exception instanceof VoucherAlreadyExistsException) {
				VoucherAlreadyExistsException vaex = (VoucherAlreadyExistsException) exception;
				Map<String, Object> existingRequest = vaex.getExistingRequest();
				respuesta = VoucherUtils.createInvalidRespuesta(rsName,
						vaex.getErrors(), existingRequest, eposProperties.isBarcodeAsImage());
			} else {
				POSMessageException mex = (POSMessageException) exception;
				respuesta = VoucherUtils.createInvalidRespuesta(rsName, mex.getErrors());
			}
		} else if (exception instanceof BeanIOException) {
			BeanIOException bex = (BeanIOException) exception;
			List<ValidationError> errors = createFromBeanIOException(bex);
			respuesta = VoucherUtils.createInvalidRespuesta(rsName, errors);
			
		} else {
			// A null exception message is replaced with fixed text, so the single generic error
			// never has empty content. It is tagged ERROR_GENERICO.
			ValidationError error = ValidationError
					.create(exception.getMessage() == null ? "Excepcion sin mensaje de error: 'null'"
							: exception.getMessage())
					.setErrorCode(EposErrorCodes.ERROR_GENERICO.val());
			respuesta = VoucherUtils.createInvalidRespuesta(rsName, Collections.singletonList(error));
		}
		// Rendering comes before saving because the RS text is stored on the Response record.
		String rsContent = rsFileProcessor.createBeanIOContent(respuesta);		
		
		// If the Request row cannot be saved, this throws IllegalStateException carrying the first
		// message. That rolls back this new transaction and skips the rest of the method.
		saveInvalidRequest(fileRQDto, respuesta, rsContent);
		
		// Guava's Joiner throws NullPointerException on a null element, so every message must be
		// non-null. An empty message list gives an empty string.
		mensajeError = Joiner.on("\n").join(
				Lists.transform(respuesta.getMensajes(), new Function<RespuestaMensaje, String>() {
					@Nullable
					@Override
					public String apply(RespuestaMensaje input) {
						return input.getMensaje();
					}
				}));
		
		// Elapsed milliseconds are divided by 1000.0 for the log, e.g. 1250 ms is logged as 1.25
		// s.
		long diff = System.currentTimeMillis() - timestamp;
		
		logger.info("======= Fin del proceso. RQ: {}, Cantidad de errores: {}, Tiempo de proceso: {} s =======",
				fileRQDto.getNombreArchivo(),
				respuesta.getMensajes().size(),
				diff / 1000.0);

		return mensajeError;
	}


	/**
	 * Same flow as handleErrorAdmin, but it returns the response converted to ResponseRegisterRS.
	 * A POSValidFilterException is answered without being stored.
	 */
	@Transactional(propagation = Propagation.REQUIRES_NEW, rollbackFor = {Exception.class})
	public ResponseRegisterRS handleError(FileRQDto fileRQDto, Exception mesaggeException) throws IOException{
		Respuesta respuesta;
		ResponseRegisterRS responseRegisterRS = new ResponseRegisterRS();
		
		String mensajeError = "";
		
		logger.error("Procesando la excepci\u00f3n lanzada al momento de recibir el archivo RQ: {} ...",
				fileRQDto.getNombreArchivo());
		long timestamp = System.currentTimeMillis();
		String rqName = Files.getNameWithoutExtension(fileRQDto.getNombreArchivo());
		// Stays empty when the base name is shorter than three characters, unlike
		// handleErrorAdmin, which still produces "RS_".
		String rsName = "";
		// A base name shorter than three characters leaves rsName empty instead of calling
		// substring.
		if(rqName.length() >= 3) {
			rsName = Joiner.on("_").join(
					Arrays.asList("RS", rqName.substring(3, rqName.length())));
		}
		
		Throwable exception = mesaggeException;
		
		if (exception instanceof POSMessageException) {
			if (exception instanceof VoucherAlreadyExistsException) {
				VoucherAlreadyExistsException vaex = (VoucherAlreadyExistsException) exception;
				Map<String, Object> existingRequest = vaex.getExistingRequest();
				respuesta = VoucherUtils.createInvalidRespuesta(rsName,
						vaex.getErrors(), existingRequest, eposProperties.isBarcodeAsImage());
			} else {
				POSMessageException mex = (POSMessageException) exception;
				respuesta = VoucherUtils.createInvalidRespuesta(rsName, mex.getErrors());
			}
		} else if (exception instanceof BeanIOException) {
			BeanIOException bex = (BeanIOException) exception;
			List<ValidationError> errors = createFromBeanIOException(bex);
			respuesta = VoucherUtils.createInvalidRespuesta(rsName, errors);
			
		} else if(exception instanceof POSValidFilterException) {
			ValidationError error = ValidationError
					.create(exception.getMessage() == null ? "Excepcion sin mensaje de error: 'null'"
							: exception.getMessage())
					.setErrorCode(EposErrorCodes.ERROR_GENERICO.val());
			Respuesta respuesta1 = VoucherUtils.createInvalidRespuesta(rsName, Collections.singletonList(error));
			responseRegisterRS = conversionService.convert(respuesta1, ResponseRegisterRS.class);
			return responseRegisterRS;
			
		} else {
			ValidationError error = ValidationError
					.create(exception.getMessage() == null ? "Excepcion sin mensaje de error: 'null'"
							: exception.getMessage())
					.setErrorCode(EposErrorCodes.ERROR_GENERICO.val());
			respuesta = VoucherUtils.createInvalidRespuesta(rsName, Collections.singletonList(error));
		}
		// The RS text is always rendered with rsFileProcessor here, because every path that
		// reaches this point builds a Respuesta.
		String rsContent = rsFileProcessor.createBeanIOContent(respuesta);		
		
		saveInvalidRequest(fileRQDto, respuesta, rsContent);
		
		// Conversion happens after the save, so a DTO is returned only when persistence succeeded.
		responseRegisterRS = conversionService.convert(respuesta, ResponseRegisterRS.class);
		
		long diff = System.currentTimeMillis() - timestamp;
		
		logger.info("======= Fin del proceso. RQ: {}, Cantidad de errores: {}, Tiempo de proceso: {} s =======",
				fileRQDto.getNombreArchivo(),
				respuesta.getMensajes().size(),
				diff / 1000.0);

		return responseRegisterRS;
	}
	
	/**
	 * Retention variant that works on ArchivoRetencionResponse. The duplicate-voucher branch
	 * passes only its errors to the builder, so both POS branches yield the same kind of response.
	 */
	@Transactional(propagation = Propagation.REQUIRES_NEW, rollbackFor = {Exception.class})
	public ResponseRegisterAdminRS handleErrorRetencion(FileRQDto fileRQDto, Exception mesaggeException) throws IOException{
		ArchivoRetencionResponse respuesta;
		ResponseRegisterAdminRS responseRegisterAdminRS = new ResponseRegisterAdminRS();
		
		String mensajeError = "";
		
		logger.error("Procesando la excepci\u00f3n lanzada al momento de recibir el archivo RQ: {} ...",
				fileRQDto.getNombreArchivo());
		long timestamp = System.currentTimeMillis();
		String rqName = Files.getNameWithoutExtension(fileRQDto.getNombreArchivo());
		String rsName = "";
		// A name shorter than three characters leaves rsName empty rather than calling substring.
		if(rqName.length() >= 3) {
			rsName = Joiner.on("_").join(
					Arrays.asList("RS", rqName.substring(3, rqName.length())));
		}
		
		Throwable exception = mesaggeException;
		
		if (exception instanceof POSMessageException) {
			if (exception instanceof VoucherAlreadyExistsException) {
				VoucherAlreadyExistsException vaex = (VoucherAlreadyExistsException) exception;
				Map<String, Object> existingRequest = vaex.getExistingRequest();
				respuesta = VoucherUtils.createInvalidRespuestaRetencion(rsName, vaex.getErrors());
			} else {
				POSMessageException mex = (POSMessageException) exception;
				respuesta = VoucherUtils.createInvalidRespuestaRetencion(rsName, mex.getErrors());
			}
		} else if (exception instanceof BeanIOException) {
			BeanIOException bex = (BeanIOException) exception;
			List<ValidationError> errors = createFromBeanIOException(bex);
			respuesta = VoucherUtils.createInvalidRespuestaRetencion(rsName, errors);
			
		} else if(exception instanceof POSValidFilterException) {
			ValidationError error = ValidationError
					.create(exception.getMessage() == null ? "Excepcion sin mensaje de error: 'null'"
							: exception.getMessage())
					.setErrorCode(EposErrorCodes.ERROR_GENERICO.val());
			// Filter rejection: the response is converted and returned without rendering or
			// saving.
			ArchivoRetencionResponse respuesta1 = VoucherUtils.createInvalidRespuestaRetencion(rsName, Collections.singletonList(error));
			responseRegisterAdminRS = conversionService.convert(respuesta1, ResponseRegisterAdminRS.class);
			return responseRegisterAdminRS;

			
		} else {
			ValidationError error = ValidationError
					.create(exception.getMessage() == null ? "Excepcion sin mensaje de error: 'null'"
							: exception.getMessage())
					.setErrorCode(EposErrorCodes.ERROR_GENERICO.val());
			respuesta = VoucherUtils.createInvalidRespuestaRetencion(rsName, Collections.singletonList(error));
		}
		// Retention responses need their own BeanIO layout, so they are rendered with
		// rsFileProcessorRetencion.
		String rsContent = rsFileProcessorRetencion.createBeanIOContent(respuesta);		
		
		// Uses the retention save, which takes its messages from getDescripcionCodigoMensaje.
		saveInvalidRequestRetencion(fileRQDto, respuesta, rsContent);
		
		responseRegisterAdminRS = conversionService.convert(respuesta, ResponseRegisterAdminRS.class);

		long diff = System.currentTimeMillis() - timestamp;
		
		// The error count comes from getRespuestas, the retention response's message list.
		logger.info("======= Fin del proceso. RQ: {}, Cantidad de errores: {}, Tiempo de proceso: {} s =======",
				fileRQDto.getNombreArchivo(),
				respuesta.getRespuestas().size(),
				diff / 1000.0);

		return responseRegisterAdminRS;
	}
	
	/**
	 * Perception variant of the retention flow, using ArchivoPercepcionResponse,
	 * rsFileProcessorPercepcion and saveInvalidRequestPercepcion.
	 */
	@Transactional(propagation = Propagation.REQUIRES_NEW, rollbackFor = {Exception.class})
	public ResponseRegisterAdminRS handleErrorPercepcion(FileRQDto fileRQDto, Exception mesaggeException) throws IOException{
		ArchivoPercepcionResponse respuesta;
		ResponseRegisterAdminRS responseRegisterAdminRS = new ResponseRegisterAdminRS();
		
		String mensajeError = "";
		
		logger.error("Procesando la excepci\u00f3n lanzada al momento de recibir el archivo RQ: {} ...",
				fileRQDto.getNombreArchivo());
		long timestamp = System.currentTimeMillis();
		String rqName = Files.getNameWithoutExtension(fileRQDto.getNombreArchivo());
		String rsName = "";
		if(rqName.length() >= 3) {
			rsName = Joiner.on("_").join(
					Arrays.asList("RS", rqName.substring(3, rqName.length())));
		}
		
		Throwable exception = mesaggeException;
		
		if (exception instanceof POSMessageException) {
			if (exception instanceof VoucherAlreadyExistsException) {
				VoucherAlreadyExistsException vaex = (VoucherAlreadyExistsException) exception;
				Map<String, Object> existingRequest = vaex.getExistingRequest();
				respuesta = VoucherUtils.createInvalidRespuestaPercepcion(rsName, vaex.getErrors());
			} else {
				POSMessageException mex = (POSMessageException) exception;
				respuesta = VoucherUtils.createInvalidRespuestaPercepcion(rsName, mex.getErrors());
			}
		} else if (exception instanceof BeanIOException) {
			BeanIOException bex = (BeanIOException) exception;
			List<ValidationError> errors = createFromBeanIOException(bex);
			respuesta = VoucherUtils.createInvalidRespuestaPercepcion(rsName, errors);
			
		} else if(exception instanceof POSValidFilterException) {
			ValidationError error = ValidationError
					.create(exception.getMessage() == null ? "Excepcion sin mensaje de error: 'null'"
							: exception.getMessage())
					.setErrorCode(EposErrorCodes.ERROR_GENERICO.val());
			// Filter rejection: the response is converted and returned without rendering or
			// saving.
			ArchivoPercepcionResponse respuesta1 = VoucherUtils.createInvalidRespuestaPercepcion(rsName, Collections.singletonList(error));
			responseRegisterAdminRS = conversionService.convert(respuesta1, ResponseRegisterAdminRS.class);
			return responseRegisterAdminRS;

			
		} else {
			ValidationError error = ValidationError
					.create(exception.getMessage() == null ? "Excepcion sin mensaje de error: 'null'"
							: exception.getMessage())
					.setErrorCode(EposErrorCodes.ERROR_GENERICO.val());
			respuesta = VoucherUtils.createInvalidRespuestaPercepcion(rsName, Collections.singletonList(error));
		}
		// Perception responses are rendered with their own BeanIO layout.
		String rsContent = rsFileProcessorPercepcion.createBeanIOContent(respuesta);		
		
		saveInvalidRequestPercepcion(fileRQDto, respuesta, rsContent);
		
		responseRegisterAdminRS = conversionService.convert(respuesta, ResponseRegisterAdminRS.class);

		long diff = System.currentTimeMillis() - timestamp;
		
		logger.info("======= Fin del proceso. RQ: {}, Cantidad de errores: {}, Tiempo de proceso: {} s =======",
				fileRQDto.getNombreArchivo(),
				respuesta.getRespuestas().size(),
				diff / 1000.0);

		return responseRegisterAdminRS;
	}
	
	/**
	 * Handles a rejected comunicado de baja. It tolerates a missing file name and saves only when
	 * both the name and the content are present.
	 */
	@Transactional(propagation = Propagation.REQUIRES_NEW, rollbackFor = {Exception.class})
	public ResponseComunicadoBajaRS handleErrorReversal(FileRQDto fileRQDto, Exception mesaggeException) throws IOException{
		RespuestaComunicadoBaja respuesta;
		ResponseComunicadoBajaRS responseRegisterRS = new ResponseComunicadoBajaRS();
		
		String mensajeError = "";
		
		logger.error("Procesando la excepcion lanzada al momento de recibir el comunicado de baja: {} ...",
				fileRQDto.getNombreArchivo());
			
		
		String rqName = "";
		String rsName = "";
		long timestamp = System.currentTimeMillis();
		// With a null or empty file name, rqName and rsName stay empty and the response carries an
		// empty RS name. For a name shorter than three characters the suffix is empty, giving
		// "RS_".
		if(fileRQDto.getNombreArchivo()!=null && !fileRQDto.getNombreArchivo().isEmpty()) {
			rqName = Files.getNameWithoutExtension(fileRQDto.getNombreArchivo());
			rsName = Joiner.on("_").join(
					Arrays.asList("RS", rqName.length() < 3 ? "" : rqName.substring(3, rqName.length())));
		}
		
		
		Throwable exception = mesaggeException;
		
		if (exception instanceof POSMessageException) {
			if (exception instanceof VoucherAlreadyExistsException) {
				VoucherAlreadyExistsException vaex = (VoucherAlreadyExistsException) exception;
				Map<String, Object> existingRequest = vaex.getExistingRequest();
				respuesta = VoucherUtils.createInvalidRespuestaCB(rsName, vaex.getErrors());
			} else {
				POSMessageException mex = (POSMessageException) exception;
				respuesta = VoucherUtils.createInvalidRespuestaCB(rsName, mex.getErrors());
			}
		} else if (exception instanceof BeanIOException) {
			BeanIOException bex = (BeanIOException) exception;
			List<ValidationError> errors = createFromBeanIOException(bex);
			respuesta = VoucherUtils.createInvalidRespuestaCB(rsName, errors);
			
		} else if(exception instanceof POSValidFilterException) {
			ValidationError error = ValidationError
					.create(exception.getMessage() == null ? "Excepcion sin mensaje de error: 'null'"
							: exception.getMessage())
					.setErrorCode(EposErrorCodes.ERROR_GENERICO.val());
			// Filter rejection: the response is converted and returned without rendering or
			// saving.
			RespuestaComunicadoBaja respuesta1 = VoucherUtils.createInvalidRespuestaCB(rsName, Collections.singletonList(error));
			responseRegisterRS = conversionService.convert(respuesta1, ResponseComunicadoBajaRS.class);

			return responseRegisterRS;
		
		} else {
			ValidationError error = ValidationError
					.create(exception.getMessage() == null ? "Excepcion sin mensaje de error: 'null'"
							: exception.getMessage())
					.setErrorCode(EposErrorCodes.ERROR_GENERICO.val());
			respuesta = VoucherUtils.createInvalidRespuestaCB(rsName, Collections.singletonList(error));
		}
		// The RS text is rendered even when it will not be saved, because the guard below decides
		// separately whether to save.
		String rsContent = rsCbFileProcessor.createBeanIOContent(respuesta);
		
		//No existe RQ -> no se registra como solicitud invalida 
		if(fileRQDto.getNombreArchivo()!=null && !fileRQDto.getNombreArchivo().isEmpty() && 
				fileRQDto.getContenidoArchivo()!=null && !fileRQDto.getContenidoArchivo().isEmpty()) {
				
				// Java picks the RespuestaComunicadoBaja overload from the static type, so this
				// writes ReversalRequest and ReversalResponse rows, not Request rows.
				saveInvalidRequest(fileRQDto, respuesta, rsContent);
		}
		
		// Converted to ResponseComunicadoBajaRS whether or not anything was saved.
		responseRegisterRS = conversionService.convert(respuesta, ResponseComunicadoBajaRS.class);
		
		long diff = System.currentTimeMillis() - timestamp;
		
		logger.info("======= Fin del proceso. RQ: {}, Cantidad de errores: {}, Tiempo de proceso: {} s =======",
				fileRQDto.getNombreArchivo(),
				respuesta.getMensajes().size(),
				diff / 1000.0);

		return responseRegisterRS;
	}
	
	/**
	 * Maps the exception to a response the same way handleErrorReversal does, but it does not
	 * render RS text and does not save anything. It only converts and returns the response.
	 */
	@Transactional(propagation = Propagation.REQUIRES_NEW, rollbackFor = {Exception.class})
	public ResponseComunicadoBajaRS requestErrorReversal(FileRQDto fileRQDto, Exception mesaggeException) throws IOException{
		RespuestaComunicadoBaja respuesta;
		ResponseComunicadoBajaRS responseRegisterRS = new ResponseComunicadoBajaRS();
		
		String mensajeError = "";
		
		logger.error("Procesando la excepcion lanzada al momento de recibir el comunicado de baja: {} ...",
				fileRQDto.getNombreArchivo());
		
		String rqName = "";
		String rsName = "";
		long timestamp = System.currentTimeMillis();
		// A null or empty file name leaves rqName and rsName empty.
		if(fileRQDto.getNombreArchivo()!=null && !fileRQDto.getNombreArchivo().isEmpty()) {
			rqName = Files.getNameWithoutExtension(fileRQDto.getNombreArchivo());
			rsName = Joiner.on("_").join(
					Arrays.asList("RS", rqName.length() < 3 ? "" : rqName.substring(3, rqName.length())));
		}
		
		Throwable exception = mesaggeException;
		
		if (exception instanceof POSMessageException) {
			if (exception instanceof VoucherAlreadyExistsException) {
				VoucherAlreadyExistsException vaex = (VoucherAlreadyExistsException) exception;
				Map<String, Object> existingRequest = vaex.getExistingRequest();
				respuesta = VoucherUtils.createInvalidRespuestaCB(rsName, vaex.getErrors());
			} else {
				POSMessageException mex = (POSMessageException) exception;
				respuesta = VoucherUtils.createInvalidRespuestaCB(rsName, mex.getErrors());
			}
		} else if (exception instanceof BeanIOException) {
			BeanIOException bex = (BeanIOException) exception;
			List<ValidationError> errors = createFromBeanIOException(bex);
			respuesta = VoucherUtils.createInvalidRespuestaCB(rsName, errors);
			
		} else if(exception instanceof POSValidFilterException) {
			ValidationError error = ValidationError
					.create(exception.getMessage() == null ? "Excepcion sin mensaje de error: 'null'"
							: exception.getMessage())
					.setErrorCode(EposErrorCodes.ERROR_GENERICO.val());
			RespuestaComunicadoBaja respuesta1 = VoucherUtils.createInvalidRespuestaCB(rsName, Collections.singletonList(error));
			responseRegisterRS = conversionService.convert(respuesta1, ResponseComunicadoBajaRS.class);

			return responseRegisterRS;
		
		} else {
			ValidationError error = ValidationError
					.create(exception.getMessage() == null ? "Excepcion sin mensaje de error: 'null'"
							: exception.getMessage())
					.setErrorCode(EposErrorCodes.ERROR_GENERICO.val());
			respuesta = VoucherUtils.createInvalidRespuestaCB(rsName, Collections.singletonList(error));
		}
		
		// Conversion is the only output, as no repository is touched in this method.
		responseRegisterRS = conversionService.convert(respuesta, ResponseComunicadoBajaRS.class);
		
		long diff = System.currentTimeMillis() - timestamp;
		
		logger.info("======= Fin del proceso. RQ: {}, Cantidad de errores: {}, Tiempo de proceso: {} s =======",
				fileRQDto.getNombreArchivo(),
				respuesta.getMensajes().size(),
				diff / 1000.0);

		return responseRegisterRS;
	}
	
	/**
	 * Stores a rejected invoice-type RQ. The Request row is saved first with INVALID_REQUEST, and
	 * its update time is set from its creation time. A metadata row with the decoded RQ text and
	 * an ERROR_RESPONSE row with the messages and RS text follow, both pointing at that Request.
	 */
	private void saveInvalidRequest(FileRQDto rq, Respuesta respuesta, String rsContent) throws IOException {
		logger.error("Registrando la solicitud: {} como solicitud invalida ...",
				Files.getNameWithoutExtension(rq.getNombreArchivo()));
		Request request = new Request();
		request.setName(Files.getNameWithoutExtension(rq.getNombreArchivo()));
		request.setStateAsEnum(RequestState.INVALID_REQUEST);
		request.setCreatedAt(new Date(System.currentTimeMillis()));
		request.setUpdatedAt(request.getCreatedAt());
		
		// A failed Request save is turned into IllegalStateException carrying the first response
		// message. If the message list is empty, get(0) throws IndexOutOfBoundsException instead.
		try {
			requestCommandRepository.save(request);
		}catch(Exception ex) {
			ex.printStackTrace();
			logger.error("La solicitud no Se pudo Guardar. Lanzando excepcion para generar RS invalido.");
			throw new IllegalStateException(respuesta.getMensajes().get(0).getMensaje());
		}
		
		RequestMetadata metadata = new RequestMetadata();
		String rqContent = rq.getContenidoArchivo();
		// The RQ content arrives Base64-encoded and is stored as decoded UTF-8 text. Missing
		// content is stored as empty text, since the RQ text column takes no null.
		final String decodeRQ = rqContent == null ? "" : StringUtils.newStringUtf8(DatatypeConverter.parseBase64Binary(rqContent));
		metadata.setRqText(decodeRQ);
		metadata.setRequest(request);

		// The Response takes the RQ base name, not the RS name built by the caller.
		Response response = new Response();
		response.setName(Files.getNameWithoutExtension(rq.getNombreArchivo()));
		response.setTypeAsEnum(ResponseType.ERROR_RESPONSE);
		// The same newline-joined message text that handleErrorAdmin returns to its caller.
		response.setMessage(Joiner.on("\n").join(
				Lists.transform(respuesta.getMensajes(), new Function<RespuestaMensaje, String>() {
					@Nullable
					@Override
					public String apply(RespuestaMensaje input) {
						return input.getMensaje();
					}
				})));
		response.setRsText(rsContent);
		response.setCreatedAt(new Date(System.currentTimeMillis()));
		response.setRequest(request);
		
		// These saves come after the Request save because both rows reference the Request. A
		// failure here propagates unwrapped and rolls back the transaction.
		requestMetadataCommandRepository.save(metadata);
		responseCommandRepository.save(response);

	}
	
	/**
	 * Retention counterpart of saveInvalidRequest. An empty file name leaves the Request and
	 * Response names unset instead of storing an empty name.
	 */
	private void saveInvalidRequestRetencion(FileRQDto rq, ArchivoRetencionResponse respuesta, String rsContent) throws IOException {
		logger.error("Registrando la solicitud: {} como solicitud invalida ...",
				Files.getNameWithoutExtension(rq.getNombreArchivo()));
		Request request = new Request();
		if(!rq.getNombreArchivo().isEmpty()) {
			request.setName(Files.getNameWithoutExtension(rq.getNombreArchivo()));
		}
		request.setStateAsEnum(RequestState.INVALID_REQUEST);
		request.setCreatedAt(new Date(System.currentTimeMillis()));
		request.setUpdatedAt(request.getCreatedAt());
		
		try {
			requestCommandRepository.save(request);
		}catch(Exception ex) {
			ex.printStackTrace();
			logger.error("La solicitud no Se pudo Guardar. Lanzando excepcion para generar RS invalido.");
			// On failure, the first retention message's description becomes the exception text.
			throw new IllegalStateException(respuesta.getRespuestas().get(0).getDescripcionCodigoMensaje());
		}
		
		RequestMetadata metadata = new RequestMetadata();
		String rqContent = rq.getContenidoArchivo();
		// Missing content is stored as empty text. Present content is Base64-decoded to UTF-8.
		final String decodeRQ = rqContent == null ? "" : StringUtils.newStringUtf8(DatatypeConverter.parseBase64Binary(rqContent));
		metadata.setRqText(decodeRQ);
		metadata.setRequest(request);

		Response response = new Response();
		if(!rq.getNombreArchivo().isEmpty()) {
			response.setName(Files.getNameWithoutExtension(rq.getNombreArchivo()));
		}
		response.setTypeAsEnum(ResponseType.ERROR_RESPONSE);
		// Retention messages expose their text through getDescripcionCodigoMensaje, not
		// getMensaje.
		response.setMessage(Joiner.on("\n").join(
				Lists.transform(respuesta.getRespuestas(), new Function<MensajeRetencion, String>() {
					@Nullable
					@Override
					public String apply(MensajeRetencion input) {
						return input.getDescripcionCodigoMensaje();
					}
				})));
		response.setRsText(rsContent);
		response.setCreatedAt(new Date(System.currentTimeMillis()));
		response.setRequest(request);
		
		// Saved after the Request because both rows reference it.
		requestMetadataCommandRepository.save(metadata);
		responseCommandRepository.save(response);

	}

	
	/**
	 * Perception counterpart of saveInvalidRequestRetencion, with the same empty-name handling and
	 * save order.
	 */
	private void saveInvalidRequestPercepcion(FileRQDto rq, ArchivoPercepcionResponse respuesta, String rsContent) throws IOException {
		logger.error("Registrando la solicitud: {} como solicitud invalida ...",
				Files.getNameWithoutExtension(rq.getNombreArchivo()));
		Request request = new Request();
		if(!rq.getNombreArchivo().isEmpty()) {
			request.setName(Files.getNameWithoutExtension(rq.getNombreArchivo()));
		}
		request.setStateAsEnum(RequestState.INVALID_REQUEST);
		request.setCreatedAt(new Date(System.currentTimeMillis()));
		request.setUpdatedAt(request.getCreatedAt());
		
		try {
			requestCommandRepository.save(request);
		}catch(Exception ex) {
			ex.printStackTrace();
			logger.error("La solicitud no Se pudo Guardar. Lanzando excepcion para generar RS invalido.");
			// On failure, the first perception message's description becomes the exception text.
			throw new IllegalStateException(respuesta.getRespuestas().get(0).getDescripcionCodigoMensaje());
		}
		
		RequestMetadata metadata = new RequestMetadata();
		String rqContent = rq.getContenidoArchivo();
		final String decodeRQ = rqContent == null ? "" : StringUtils.newStringUtf8(DatatypeConverter.parseBase64Binary(rqContent));
		metadata.setRqText(decodeRQ);
		metadata.setRequest(request);

		Response response = new Response();
		if(!rq.getNombreArchivo().isEmpty()) {
			response.setName(Files.getNameWithoutExtension(rq.getNombreArchivo()));
		}
		response.setTypeAsEnum(ResponseType.ERROR_RESPONSE);
		// Perception messages are joined by newlines from getDescripcionCodigoMensaje.
		response.setMessage(Joiner.on("\n").join(
				Lists.transform(respuesta.getRespuestas(), new Function<MensajePercepcionResponse, String>() {
					@Nullable
					@Override
					public String apply(MensajePercepcionResponse input) {
						return input.getDescripcionCodigoMensaje();
					}
				})));
		response.setRsText(rsContent);
		response.setCreatedAt(new Date(System.currentTimeMillis()));
		response.setRequest(request);
		
		requestMetadataCommandRepository.save(metadata);
		responseCommandRepository.save(response);

	}

	
	
	/**
	 * A BeanReaderException is expanded into per-record and per-field errors. Any other BeanIO
	 * error becomes one RQ_ESTRUCTURA_INVALIDA error from its message, with fixed text when the
	 * message is null.
	 */
	private List<ValidationError> createFromBeanIOException(BeanIOException e) {
		if (e instanceof BeanReaderException) {
			return createFromBeanReaderException((BeanReaderException) e);
		} else {
			ValidationError error = ValidationError
					.create(
							e.getMessage() == null ? "Excepcion sin mensaje de error: 'null'" : e.getMessage())
					.setErrorCode(EposErrorCodes.RQ_ESTRUCTURA_INVALIDA.val());

			return Collections.singletonList(error);
		}

	}
	
	/**
	 * Stores a rejected comunicado de baja. Unlike the Request variants, it keeps the full file
	 * name including the extension, and it keeps the RQ text on the ReversalRequest itself. There
	 * is no try block, so a save failure propagates as is.
	 */
	private void saveInvalidRequest(FileRQDto rq, RespuestaComunicadoBaja respuesta, String rsContent) throws IOException {
		logger.error("Registrando la solicitud: {} como solicitud invalida ...",
				rq.getNombreArchivo());
		ReversalRequest reversalRequest = new ReversalRequest();
		reversalRequest.setName(rq.getNombreArchivo());
		reversalRequest.setReversalRequestStateAsEnum(ReversalRequestState.INVALID);
		reversalRequest.setCreatedAt(new Date(System.currentTimeMillis()));
		reversalRequest.setUpdatedAt(reversalRequest.getCreatedAt());
		String rqContent = rq.getContenidoArchivo();
		// No null fallback here. The only caller saves only when the content is non-null and
		// non-empty.
		final String decodeRQ = StringUtils.newStringUtf8(DatatypeConverter.parseBase64Binary(rqContent));
		reversalRequest.setRqText(decodeRQ);
		reversalRequestCommandRepository.save(reversalRequest);
		
		ReversalResponse reversalResponse = new ReversalResponse();
		reversalResponse.setName(rq.getNombreArchivo());
		reversalResponse.setTypeAsEnum(ResponseType.ERROR_RESPONSE);
		// Iterables.transform gives a lazy view that the joiner walks once. A null message throws
		// NullPointerException.
		reversalResponse.setMessage(Joiner.on("\n").join(
				Iterables.transform(respuesta.getMensajes(), new Function<RespuestaMensaje, String>() {
					@Nullable
					@Override
					public String apply(RespuestaMensaje input) {
						return input.getMensaje();
					}
				})));
		reversalResponse.setRsText(rsContent);
		reversalResponse.setCreatedAt(new Date(System.currentTimeMillis()));
		reversalResponse.setReversalRequest(reversalRequest);
		// Saved after the ReversalRequest, which it references.
		reversalResponseRepository.save(reversalResponse);

	}
	
	/**
	 * Collects errors from the record contexts kept by a BeanIO reader exception. For example,
	 * with two contexts where the first has one record error and a field "ruc" with two errors and
	 * the second is null, three errors result. With a record count of zero, the exception message
	 * becomes the only error.
	 */
	private List<ValidationError> createFromBeanReaderException(BeanReaderException e) {

		// Record-level errors are added first, then field errors grouped by field name in the
		// map's key order. All of them are tagged RQ_ESTRUCTURA_INVALIDA.
		Function<RecordContext, List<ValidationError>> getErrorsFromRecord = new Function<RecordContext, List<ValidationError>>() {
			@Nullable
			@Override
			public List<ValidationError> apply(RecordContext recordContext) {
				List<ValidationError> recordErrors = new ArrayList<>();
				if (recordContext.hasRecordErrors()) {
					for (String error : recordContext.getRecordErrors()) {
						recordErrors.add(ValidationError.create("Error en el archivo RQ; Mensaje: " + error)
								.setErrorCode(EposErrorCodes.RQ_ESTRUCTURA_INVALIDA.val()));
					}
				}
				// A context with no field errors returns just its record-level errors, which may
				// be an empty list.
				if (!recordContext.hasFieldErrors()) {
					return recordErrors;
				}
				for (String field : recordContext.getFieldErrors().keySet()) {
					for (String error : recordContext.getFieldErrors(field)) {
						recordErrors.add(ValidationError.create("Error en el campo: " + field + ". Mensaje: " + error)
								.setErrorCode(EposErrorCodes.RQ_ESTRUCTURA_INVALIDA.val()));
					}
				}
				return recordErrors;

			}
		};
		List<ValidationError> errors = new ArrayList<>();

		// With no record contexts, the reader exception's own message is the single error.
		if (e.getRecordCount() == 0) {
			errors.add(ValidationError.create(e.getMessage()).setErrorCode(EposErrorCodes.RQ_ESTRUCTURA_INVALIDA.val()));

		} else {
			for (int i = 0; i < e.getRecordCount(); i++) {
				// Null contexts are skipped. If no context reports errors, the exception message
				// itself is the only error.
				if (e.getRecordContext(i) != null) {
					List<ValidationError> currentErrors = getErrorsFromRecord.apply(e.getRecordContext(i));
					if (currentErrors != null && !currentErrors.isEmpty()) {
						errors.addAll(currentErrors);
					}
				}
			}
			if (errors.isEmpty()) {
				errors.add(ValidationError.create(e.getMessage()).setErrorCode(EposErrorCodes.RQ_ESTRUCTURA_INVALIDA.val()));
			}

		}

		return errors;
	}
	
}
