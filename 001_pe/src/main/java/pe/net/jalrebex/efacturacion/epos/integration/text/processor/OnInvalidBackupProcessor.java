package pe.net.jalrebex.efacturacion.epos.integration.text.processor;

import java.io.IOException;

import org.slf4j.Logger;
import org.slf4j.LoggerFactory;
import org.springframework.context.annotation.Conditional;
import org.springframework.messaging.Message;
import org.springframework.messaging.MessagingException;
import org.springframework.stereotype.Component;

import pe.net.jalrebex.efacturacion.epos.config.condition.EposConditions;

/**
 * Error handler for failures raised while receiving files that need backup.
 */
@Component
@Conditional(EposConditions.TextIntegration.class)
public class OnInvalidBackupProcessor {

	/* Logger */
	private static final Logger logger = LoggerFactory.getLogger(OnInvalidBackupProcessor.class);

	/**
	 * Handler que registra los errores lanzados al recibir los archivos que requieren backup.
	 *
	 * @param message mensaje con la excepcion lanzada
	 */
	public void handleError(Message<MessagingException> message) throws IOException {
		// With no placeholder, SLF4J treats the final Throwable argument as the exception and logs
		// its stack trace.
		logger.error("Procesando la excepcion lanzada al momento de recibir los archivos que requieren backup ...", message.getPayload());		
	}

}
