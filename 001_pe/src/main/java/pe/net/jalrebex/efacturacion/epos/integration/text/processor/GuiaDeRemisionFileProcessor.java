package pe.net.jalrebex.efacturacion.epos.integration.text.processor;

import java.io.File;
import java.nio.charset.StandardCharsets;
import java.nio.file.Files;

import org.slf4j.Logger;
import org.slf4j.LoggerFactory;
import org.springframework.beans.factory.annotation.Autowired;
import org.springframework.beans.factory.annotation.Qualifier;
import org.springframework.context.annotation.Conditional;
import org.springframework.messaging.handler.annotation.Header;
import org.springframework.stereotype.Component;
import org.springframework.transaction.annotation.Propagation;
import org.springframework.transaction.annotation.Transactional;

import pe.net.jalrebex.efacturacion.epos.commons.domain.comprobante.guiaremision.ArchivoGuia;
import pe.net.jalrebex.efacturacion.epos.commons.domain.comprobante.respuesta.Respuesta;
import pe.net.jalrebex.efacturacion.epos.config.condition.EposConditions;
import pe.net.jalrebex.efacturacion.epos.entity.RequestMetadata;
import pe.net.jalrebex.efacturacion.epos.service.GuiaDeRemisionService;
import pe.net.jalrebex.efacturacion.epos.service.RequestService;
import pe.net.jalrebex.efacturacion.epos.support.beanio.BeanIOFileProcessor;

/**
 * Turns a remission guide RQ file into a saved request and an RS text. The bean exists only when
 * the text integration condition holds.
 */
@Component
@Conditional(EposConditions.TextIntegration.class)
public class GuiaDeRemisionFileProcessor extends VoucherFileProcessor {

	/* Logger */
	private static final Logger logger = LoggerFactory.getLogger(GuiaDeRemisionFileProcessor.class);
	
	/**
	 * Guide-specific RQ mapping, picked by qualifier because several BeanIOFileProcessor beans
	 * exist.
	 */
	@Autowired
	@Qualifier("rqFileProcessorGuia")
	private BeanIOFileProcessor rqFileProcessorGuia;
	
	/**
	 * Shared RS mapping, the same bean the invoice processor uses.
	 */
	@Autowired
	@Qualifier("rsFileProcessor")
	private BeanIOFileProcessor rsFileProcessor;	
	
	@Autowired
	private GuiaDeRemisionService guiaRemisionService;
	
	@Autowired
	private RequestService requestService;

	/**
	 * Logica por defecto para los archivos de guias de remision. Este metodo se encarga de procesar el archivo RQ
	 * con el fin de registrar el comprobante y generar un archivo RS. Si es que el modulo soporte de documentos
	 * adjuntos o de impresion se encuentra habilitado, se activaran los procesos a cargo. 
	 * 
	 * @param rq el RQ a procesar
	 * @param timestamp la fecha en milisegundos en la cual se creo el RQ.
	 * @param isBarcodeAsImage indica si el codigo de barras se genera como imagen.
	 */
	@Transactional(propagation=Propagation.REQUIRES_NEW, rollbackFor=Exception.class)
	public File process(File rq, @Header("timestamp") Long timestamp, @Header("isBarcodeAsImage") boolean isBarcodeAsImage) throws Exception {
		
		logger.info("======= Procesando el contenido del archivo RQ (GUIA REMISION): {} =======", rq.getPath());
		
		/* generamos el objeto ArchivoGuia a partir del RQ, este debe generarse bien, sino lanzara una excepcion */
		ArchivoGuia archivoGuia = (ArchivoGuia) rqFileProcessorGuia.createBeanIOObject(rq);			
			
		// A parse that yields no object stops here, before anything is saved.
		if(archivoGuia == null){
			throw new IllegalStateException("No se ha podido obtener información del archivo: " + rq.getName() + 
							". Por favor genere un nuevo archivo RQ con la misma información enviada en el archivo: " + rq.getName());
		}
			
		/* inicializamos los metadatos usando la informacion del ArchivoGuia */
		RequestMetadata metadata = guiaRemisionService.manageGuiaRemision(rq.getName(), archivoGuia);
		
		/* generamos un RS con la informacion obtenida del RQ (solo si las validaciones se cumplen, sino, genera un RS con mensajes de error) */
		Respuesta respuesta = VoucherUtils.createValidRespuestaGuiaRemision(archivoGuia, metadata, isBarcodeAsImage);		
		
		/* seteamos la informacion requerida para persistir como un RequestRecord */
		metadata.setRqText(new String(Files.readAllBytes(rq.toPath()), StandardCharsets.UTF_8));
		// Respuesta carries error messages when validations fail, so an RS text is stored even for
		// rejected guides.
		metadata.setRsText(rsFileProcessor.createBeanIOContent(respuesta));			
			
		/* Registramos la Solicitud en la base de datos. */
		logger.info("Guardando la solicitud en base de datos ...");		
		// Runs inside the new transaction opened for this call. Because rollbackFor covers every
		// exception, a failure in any later step rolls this insert back.
		requestService.saveRequestGuiaDeRemision(archivoGuia, respuesta, metadata);

		// Runs only after the save and in the same transaction, so its failures also undo the
		// record.
		process(archivoGuia, metadata, respuesta, isBarcodeAsImage);

		// timestamp is unboxed here, so a missing header throws after the save and rolls it back.
		// For example, 2500 ms is logged as 2.5s.
		long diff = System.currentTimeMillis() - timestamp;
		logger.info("======= Tiempo de procesamiento: {}s", diff / 1000.0d);		
		

		// Returns the input RQ file, not the RS.
		return rq;
	}

}
