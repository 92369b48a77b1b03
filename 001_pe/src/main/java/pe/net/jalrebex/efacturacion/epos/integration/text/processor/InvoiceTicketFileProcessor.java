package pe.net.jalrebex.efacturacion.epos.integration.text.processor;

import com.baidu.unbiz.fluentvalidator.ValidationError;
import com.google.common.base.Joiner;

import java.io.File;
import java.nio.charset.StandardCharsets;
import java.nio.file.Files;
import java.nio.file.Paths;
import java.util.ArrayList;
import java.util.List;

import javax.xml.bind.DatatypeConverter;

import org.beanio.BeanIOException;
import org.slf4j.Logger;
import org.slf4j.LoggerFactory;
import org.springframework.beans.factory.annotation.Autowired;
import org.springframework.beans.factory.annotation.Qualifier;
import org.springframework.context.annotation.Conditional;
import org.springframework.messaging.handler.annotation.Header;
import org.springframework.stereotype.Component;
import org.springframework.transaction.annotation.Propagation;
import org.springframework.transaction.annotation.Transactional;

import pe.net.jalrebex.efacturacion.epos.commons.domain.comprobante.respuesta.Respuesta;
import pe.net.jalrebex.efacturacion.epos.commons.domain.comprobante.solicitud.Solicitud;
import pe.net.jalrebex.efacturacion.epos.commons.domain.impresion.PrintResponse;
import pe.net.jalrebex.efacturacion.epos.config.condition.EposConditions;
import pe.net.jalrebex.efacturacion.epos.entity.RequestMetadata;
import pe.net.jalrebex.efacturacion.epos.exception.POSMessageException;
import pe.net.jalrebex.efacturacion.epos.service.InvoiceTicketService;
import pe.net.jalrebex.efacturacion.epos.service.PrintManagerService;
import pe.net.jalrebex.efacturacion.epos.service.RequestService;
import pe.net.jalrebex.efacturacion.epos.support.beanio.BeanIOFileProcessor;

/**
 * Handles invoice and ticket RQ files in UBL 2.0 or 2.1. Each call gets its own transaction, and
 * any exception rolls back what it saved.
 */
@Component
@Conditional(EposConditions.TextIntegration.class)
public class InvoiceTicketFileProcessor extends VoucherFileProcessor {

	/* Logger */
	private static final Logger logger = LoggerFactory.getLogger(InvoiceTicketFileProcessor.class);

	@Autowired
	@Qualifier("rqFileProcessor")
	private BeanIOFileProcessor rqFileProcessor;
	
	/**
	 * Mapping for 2.1 files. rqFileProcessor is kept for every other version.
	 */
	@Autowired
	@Qualifier("rqFileProcessor21")
	private BeanIOFileProcessor rqFileProcessor21;

	@Autowired
	@Qualifier("rsFileProcessor")
	private BeanIOFileProcessor rsFileProcessor;

	@Autowired
	private InvoiceTicketService invoiceTicketService;

	@Autowired
	private RequestService requestService;

	@Autowired
	private PrintManagerService printManagerService;

	/**
	 * Logica por defecto para los archivos de facturas y boletas. Este metodo se encarga de procesar el archivo RQ con
	 * el fin de registrar el comprobante y generar un archivo RS. Si es que el modulo soporte de documentos adjuntos o
	 * de impresion se encuentra habilitado, se activaran los procesos a cargo.
	 *
	 * @param rq el RQ a procesar
	 * @param timestamp la fecha en milisegundos en la cual se creo el RQ.
	 * @param isBarcodeAsImage indica si el codigo de barras se genera como imagen.
	 */
	@Transactional(propagation = Propagation.REQUIRES_NEW, rollbackFor = Exception.class)
	public File process(File rq, @Header("timestamp") Long timestamp, @Header("isBarcodeAsImage") boolean isBarcodeAsImage) throws Exception {

		logger.info("======= Procesando el contenido del archivo RQ (FACTURA o BOLETA): {} =======", rq.getPath());
		
		// Used only to detect the UBL version and run the pre-parse validations.
		String contents = new String(Files.readAllBytes(Paths.get(rq.toString())));
		
		// "No error" and "not repeated" markers. They stay unchanged for 2.0 files, so only the
		// 2.1 validators can fail the checks below.
		String msg = "sinerrores";
		String msg2 = "noserepite";
		
		// Stays empty unless the file is 2.0. A version other than "2.0" or "2.1" skips every
		// validation here.
		List<ValidationError> listV = new ArrayList<ValidationError>();
		
		
		// -------------------------------- Validaciones ---------------------------
		if(VoucherUtils.extraerVersionUBL(contents).equals("2.0")){
			listV = VoucherUtils.obtenerListaValidacionCamposUbl20(contents);
		}else if(VoucherUtils.extraerVersionUBL(contents).equals("2.1")){
			msg = VoucherUtils.validarEntidadUBL20(contents);
			msg2 = VoucherUtils.validarEntidadFila(contents);
		}

			
		// All 2.0 field errors are reported together, before any parsing or saving.
		if(listV.size() >0){
			throw new POSMessageException(listV);
		}
		if(msg != "sinerrores" ){
			throw new IllegalStateException(msg);
		}
		if(msg2 != "noserepite" ){
			throw new IllegalStateException(msg2);
		}
		
		String versionUBL = VoucherUtils.extraerVersionUBL(contents);
		
		// Both request objects are created up front. Only the one matching the version is replaced
		// by the parser.
		Solicitud solicitud = new Solicitud();
		pe.net.jalrebex.efacturacion.epos.commons.domain.comprobante.solicitud_21.Solicitud solicitud21 = new pe.net.jalrebex.efacturacion.epos.commons.domain.comprobante.solicitud_21.Solicitud();
		
		
		String messageException = null;
		
		// Parse failures are caught and rethrown below as a BeanIOException carrying only the
		// converted message.
		try{
			// Any version other than "2.1" is parsed with the 2.0 mapping.
			if(versionUBL.equals("2.1")){
				solicitud21 =  (pe.net.jalrebex.efacturacion.epos.commons.domain.comprobante.solicitud_21.Solicitud)rqFileProcessor21.createBeanIOObject(rq);
			}else{
				solicitud = (Solicitud) rqFileProcessor.createBeanIOObject(rq);
			}
		}catch (Exception e){
			logger.error("Error : " + e.getMessage());
			messageException = VoucherUtils.captureConvertMessage(e);
		}
		
		if(messageException != null){
			throw new BeanIOException(messageException);
		}
		
		
		if(versionUBL.equals("2.1")){
			
			// A parse that returns no object stops before the metadata is built.
			if(solicitud21 == null){
				throw new IllegalStateException(
						"No se ha podido obtener información del archivo: " + rq.getName() + ". Debe de generar un nuevo archivo RQ con la misma información enviada en el archivo: " + rq.getName());
			}
			
			/* inicializamos los metadatos usando la informacion de la Solicitud */
			RequestMetadata metadata = invoiceTicketService.manageInvoiceOrTicket21(rq.getName(), solicitud21);
			
			/*
			 * generamos la respuesta con la informacion proveniente de los metadatos obtenido del archivo fuente
			 * (rq). Internamente se realiza validaciones para saber si existen data (comprobantes que ya se procesaron
			 * - duplicados), multiples errores debido a que la clase Solicitud posee anotaciones para realizar
			 * validaciones constraint.
			 */
			Respuesta respuesta = VoucherUtils.createValidRespuesta21(solicitud21, metadata, isBarcodeAsImage);

			/* seteamos la informacion requerida para persistir como un RequestRecord */
			metadata.setRqText(new String(Files.readAllBytes(rq.toPath()), StandardCharsets.UTF_8));
			metadata.setRsText(rsFileProcessor.createBeanIOContent(respuesta));

			/* Registramos la Solicitud en la base de datos. */
			logger.info("Guardando la solicitud en base de datos ...");
			// Saved before printing, so updateMetadata below adds the PDF to this existing record.
			requestService.saveRequest21(solicitud21, respuesta, metadata);

			/* este modulo se encarga de generar un archivo pdf para el comprobante (en caso se estime necesario) */
			if (solicitud21.getComprobante().getImpresion() != null && solicitud21.getComprobante().getImpresion().getPermisoImpresion() != null && 
					solicitud21.getComprobante().getImpresion().getPermisoImpresion() == 1) {

				// Printing happens only when impresion and permisoImpresion are both present and
				// the permission equals 1.
				logger.info(
						"Se identifico que se requiere obtener la representacion impresa del comprobante. Enviando solicitud al modulo 'print-manager'");
				
				PrintResponse printResponse = printManagerService.getVoucherAsPdf21(solicitud21.getComprobante(), metadata.getXmlBytes());
				// The print response holds Base64 text. The decoded bytes are stored in the
				// metadata and also written as a file.
				byte[] content = DatatypeConverter.parseBase64Binary(printResponse.getContent());
				metadata.setPrintVoucher(content);
				requestService.updateMetadata(metadata);

				/* salvamos todos los archivos que resultan como parte del procesamiento de la solicitud */
				saveResultsAsFiles21(solicitud21, metadata, respuesta, isBarcodeAsImage);
				
				// File name is filename + "." + format, e.g. "F001-123" and "pdf" give
				// "F001-123.pdf". Guava's Joiner throws on a null part.
				String printFilename = Joiner.on(".").join(printResponse.getFilename(), printResponse.getFormat());
				savePrintFile(printFilename, content);
			} else {				
				/* salvamos todos los archivos que resultan como parte del procesamiento de la solicitud */
				saveResultsAsFiles21(solicitud21, metadata, respuesta, isBarcodeAsImage);
			}			

			logger.info("======= Fin del proceso. RQ: {}, TC: {}, SN: {}", solicitud21.getInicio().getNombreArchivo(),
					solicitud21.getComprobante().getCabecera().getTipoComprobante(),
					solicitud21.getComprobante().getCabecera().getIdentificador());			
			
		}else{
			// Same steps as the 2.1 branch, using the 2.0 types and service methods.
			if(solicitud == null){
				throw new IllegalStateException(
						"No se ha podido obtener información del archivo: " + rq.getName() + ". Debe de generar un nuevo archivo RQ con la misma información enviada en el archivo: " + rq.getName());
			}		

			/* inicializamos los metadatos usando la informacion de la Solicitud */
			RequestMetadata metadata = invoiceTicketService.manageInvoiceOrTicket(rq.getName(), solicitud);			
			
			/*
			 * generamos la respuesta con la informacion proveniente de los metadatos obtenido del archivo fuente
			 * (rq). Internamente se realiza validaciones para saber si existen data (comprobantes que ya se procesaron
			 * - duplicados), multiples errores debido a que la clase Solicitud posee anotaciones para realizar
			 * validaciones constraint.
			 */
			Respuesta respuesta = VoucherUtils.createValidRespuesta(solicitud, metadata, isBarcodeAsImage);			

			/* seteamos la informacion requerida para persistir como un RequestRecord */
			metadata.setRqText(new String(Files.readAllBytes(rq.toPath()), StandardCharsets.UTF_8));
			metadata.setRsText(rsFileProcessor.createBeanIOContent(respuesta));			

			/* Registramos la Solicitud en la base de datos. */
			logger.info("Guardando la solicitud en base de datos ...");
			requestService.saveRequest(solicitud, respuesta, metadata);

			/* este modulo se encarga de generar un archivo pdf para el comprobante (en caso se estime necesario) */
			if (solicitud.getComprobante().getImpresion() != null && solicitud.getComprobante().getImpresion().getPermisoImpresion() != null && 
					solicitud.getComprobante().getImpresion().getPermisoImpresion() == 1) {

				logger.info(
						"Se identifico que se requiere obtener la representacion impresa del comprobante. Enviando solicitud al modulo 'print-manager'");
				
				PrintResponse printResponse = printManagerService.getVoucherAsPdf(solicitud.getComprobante(), metadata.getXmlBytes());
				byte[] content = DatatypeConverter.parseBase64Binary(printResponse.getContent());
				metadata.setPrintVoucher(content);
				requestService.updateMetadata(metadata);

				/* salvamos todos los archivos que resultan como parte del procesamiento de la solicitud */
				saveResultsAsFiles(solicitud, metadata, respuesta, isBarcodeAsImage);
				
				String printFilename = Joiner.on(".").join(printResponse.getFilename(), printResponse.getFormat());
				savePrintFile(printFilename, content);
			} else {				
				/* salvamos todos los archivos que resultan como parte del procesamiento de la solicitud */
				saveResultsAsFiles(solicitud, metadata, respuesta, isBarcodeAsImage);
			}			

			logger.info("======= Fin del proceso. RQ: {}, TC: {}, SN: {}", solicitud.getInicio().getNombreArchivo(),
					solicitud.getComprobante().getCabecera().getTipoComprobante(),
					solicitud.getComprobante().getCabecera().getIdentificador());
		}
		
		// timestamp is unboxed here, so a missing header throws and rolls back the saved request.
		long diff = System.currentTimeMillis() - timestamp;
		logger.info("======= Tiempo de procesamiento: {}s", diff / 1000.0d);
		
		// Returns the input RQ file, not the RS.
		return rq;
	}
	
}
