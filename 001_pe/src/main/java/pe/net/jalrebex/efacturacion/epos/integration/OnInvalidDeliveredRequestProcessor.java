/*
 * Handles error messages whose payload is a MessagingException. For a MessageHandlingException it
 * rebuilds a summary file name from the failed message's timestamp, deletes the matching zip and
 * text files from the summary directory, and logs the elapsed time. Any other payload is only
 * logged.
 */
package pe.net.jalrebex.efacturacion.epos.integration;

import com.google.common.base.Joiner;

import java.nio.file.Path;
import java.util.Arrays;

import org.joda.time.DateTime;
import org.slf4j.Logger;
import org.slf4j.LoggerFactory;
import org.springframework.beans.factory.annotation.Autowired;
import org.springframework.boot.autoconfigure.condition.ConditionalOnProperty;
import org.springframework.messaging.Message;
import org.springframework.messaging.MessageHandlingException;
import org.springframework.messaging.MessagingException;
import org.springframework.stereotype.Component;
import org.zeroturnaround.zip.commons.FileUtils;

import pe.net.jalrebex.efacturacion.epos.properties.EposProperties;
import pe.net.jalrebex.efacturacion.epos.service.PathService;

/**
 * The bean is created only when epos.fully-configured equals "true"; otherwise none of this
 * handling exists.
 */
@Component
@ConditionalOnProperty(
        prefix = "epos",
        name = "fully-configured",
        havingValue = "true")
public class OnInvalidDeliveredRequestProcessor {

  private static final Logger logger = LoggerFactory.getLogger(OnInvalidDeliveredRequestProcessor.class);

  @Autowired
  private EposProperties eposProperties;

  @Autowired
  private PathService pathService;

  public void handleError(Message<MessagingException> message) {
    if (message.getPayload() instanceof MessageHandlingException) {
      logger.error("Procesando la excepción lanzada en el procesamiento de comprobantes entregados ...", message.getPayload());
      // The deleted names depend on when the failed message was created, not on when this handler
      // runs.
      long timestamp = message.getPayload().getFailedMessage().getHeaders().getTimestamp();
      Path summaryPath = pathService.getSummaryDir();
      // Joins RD, the RUC, the name and the yyyyMMdd_HHmmss timestamp with underscores, in that
      // order; a null RUC or name makes Joiner throw a NullPointerException.
      String rdFilename = Joiner.on("_")
          .join(Arrays.asList(new String[]{"RD", eposProperties.getRuc(), eposProperties.getName(), new DateTime(timestamp).toString("yyyyMMdd_HHmmss")}));
      Path rdZipFilePath = summaryPath.resolve(rdFilename + ".zip");
      Path rdTextFilePath = summaryPath.resolve(rdFilename + ".txt");
      logger.error("Eliminando archivo RD generado temporalmente: {}", rdZipFilePath);
      // deleteQuietly ignores missing files and delete failures, so handling continues even if a
      // file was never written.
      FileUtils.deleteQuietly(rdZipFilePath.toFile());
      logger.error("Eliminando archivo RD.txt generado temporalmente: {}", rdTextFilePath);
      FileUtils.deleteQuietly(rdTextFilePath.toFile());
      long diff = System.currentTimeMillis() - timestamp;
      logger.info("=========================== Fin del proceso. Tiempo de proceso: {} ms ===========================", diff / 1000.0);
    } else {
      // No files are deleted on this path.
      logger.error("Error en el procesamiento de comprobantes entregados ...", message.getPayload());
    }
  }
}
