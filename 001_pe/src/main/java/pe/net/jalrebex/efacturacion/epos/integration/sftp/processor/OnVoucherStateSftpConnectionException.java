/*
 * Picks an action by exception type for a message that failed in the RS_ESTCO download flow. A
 * MessageHandlingException means a received file failed during processing, so the file in the
 * failed message is deleted and the run time is logged. Any other MessagingException is logged as
 * an SFTP connection failure and lengthens the period of the trigger qualified
 * downloadRsEstcoTrigger, which is modified in place.
 */
package pe.net.jalrebex.efacturacion.epos.integration.sftp.processor;

import java.io.File;

import org.apache.commons.io.FileUtils;
import org.slf4j.Logger;
import org.slf4j.LoggerFactory;
import org.springframework.beans.factory.annotation.Autowired;
import org.springframework.beans.factory.annotation.Qualifier;
import org.springframework.context.annotation.Conditional;
import org.springframework.integration.util.DynamicPeriodicTrigger;
import org.springframework.messaging.Message;
import org.springframework.messaging.MessageHandlingException;
import org.springframework.messaging.MessagingException;
import org.springframework.stereotype.Component;

import pe.net.jalrebex.efacturacion.epos.config.condition.EposConditions;
import pe.net.jalrebex.efacturacion.epos.properties.ProcessName;
import pe.net.jalrebex.efacturacion.epos.service.PathService;

/**
 * Manejador de errores del componente de sincronizacion RS_ESTCO
 */
@Component
@Conditional(EposConditions.SftpIntegration.class)
public class OnVoucherStateSftpConnectionException {

	private static final Logger logger = LoggerFactory.getLogger(OnVoucherStateSftpConnectionException.class);
	
	@Autowired
	@Qualifier("downloadRsEstcoTrigger")
	private DynamicPeriodicTrigger trigger;
	
	@Autowired
    private PathService pathService;
	
    // Dependiendo del mensaje podria procesarse de manera diferente
    public void handleError(final Message<MessagingException> message) {
    	if (message.getPayload() instanceof MessageHandlingException) {
    		// cuando se produzca una excepcion al procesar el archivo, eliminarlo
    		File rsressu = (File) message.getPayload().getFailedMessage().getPayload();
    		// The payload has no placeholder of its own, so SLF4J treats it as the throwable and
    		// prints its stack trace.
    		logger.error("Ocurrio un error al procesar el archivo: {}. Se procederá a eliminar el archivo.", rsressu.getName(), message.getPayload());
    		
    		FileUtils.deleteQuietly(rsressu);
    		
    		// The start time is the failed message's own timestamp header, which Spring fills in
    		// when the message is created.
    		long timestamp = (long) message.getPayload().getFailedMessage().getHeaders().getTimestamp();
    		long diff = System.currentTimeMillis() - timestamp;
    		
    		logger.info("=========================== Fin del proceso. Tiempo de proceso: {} s ===========================", diff / 1000d);
    	} else {
    		// The period is raised only while getPeriod reads below 300000. A reading of 120000
    		// gives 180000 and setPeriod(180). A reading of 250000 gives 310000, which is capped
    		// to setPeriod(300). A reading of 300000 or more is left unchanged, and no step here
    		// lowers it.
    		final long actualPeriod = trigger.getPeriod();
			if (actualPeriod < 300000L) {
				final long nextPeriod = actualPeriod + 60000L;
				trigger.setPeriod(nextPeriod > 300000 ? 300 : nextPeriod / 1000);
			}

			// The period is logged after the update, so the message shows the value just set.
			logger.error("No se pudo crear la conexión SFTP a la carpeta: {}. Incrementando el tiempo de ejecucion del trabajo: {} a {} milisegundos",
					pathService.getRemoteVoucherStateDir(), ProcessName.DOWNLOAD_VOUCHER_STATES_FILES.val(), trigger.getPeriod(),
					message.getPayload());
    	}
    	
    }
    
}
