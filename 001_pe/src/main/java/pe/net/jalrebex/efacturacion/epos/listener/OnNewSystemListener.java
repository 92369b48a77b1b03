/*
 * Creates the working directories that the configured integration type needs, on each context
 * refresh, when the new-system condition admits this bean and the properties report a full
 * configuration. The input directory is created only for "text". The read, error, processed,
 * summary, output-temp, barcode, print, SUNAT-state-temp and voucher-state-temp directories are
 * created for "text" or "rest". Any other type creates nothing, and all paths come from
 * PathService.
 */
package pe.net.jalrebex.efacturacion.epos.listener;

import java.io.IOException;
import java.nio.file.Files;

import org.slf4j.Logger;
import org.slf4j.LoggerFactory;
import org.springframework.beans.factory.annotation.Autowired;
import org.springframework.context.ApplicationListener;
import org.springframework.context.annotation.Conditional;
import org.springframework.context.event.ContextRefreshedEvent;
import org.springframework.core.Ordered;
import org.springframework.core.annotation.Order;
import org.springframework.stereotype.Component;

import pe.net.jalrebex.efacturacion.epos.config.condition.EposConditions;
import pe.net.jalrebex.efacturacion.epos.properties.EposProperties;
import pe.net.jalrebex.efacturacion.epos.service.PathService;

/**
 * Listener encargado de instanciar los directorios contemplados dependiendo del tipo de integracion configurado. Se contemplan los directorios de
 * entrada, salida, de lectura del procesamiento de comprobantes y de resumenes.
 *
 */
@Component
@Conditional(EposConditions.NewSystem.class)
@Order(Ordered.LOWEST_PRECEDENCE - 10)
public class OnNewSystemListener implements ApplicationListener<ContextRefreshedEvent> {

    private static final Logger logger = LoggerFactory.getLogger(OnNewSystemListener.class);

    @Autowired
    private EposProperties properties;

    /**
     * Optional; it is dereferenced only after the full-configuration guard, and only for a text or
     * rest integration.
     */
    @Autowired(required = false)
    private PathService pathService;

    @Override
    public void onApplicationEvent(ContextRefreshedEvent event) {
        // An incomplete configuration returns early and leaves every directory untouched.
        if (!properties.isFullyConfigured()) {
            return;
        }

        try {
            // Each exists check only decides whether to log. createDirectories also creates any
            // missing parent directories and does not fail when the target already exists as a
            // directory.
            if (properties.getIntegrationType().equals("text") && false == Files.exists(pathService.getInputDir())) {
                logger.info("Creando el directorio: {}", pathService.getInputDirAsString());
                Files.createDirectories(pathService.getInputDir());
            }

            // For a "rest" setup the input directory is skipped, so only the nine directories
            // below are created; for "text" all ten are.
            if (properties.getIntegrationType().equals("text") || properties.getIntegrationType().equals("rest")) {
                if (false == Files.exists(pathService.getReadDir())) {
                    logger.info("Creando el directorio: {}", pathService.getReadDirAsString());
                    Files.createDirectories(pathService.getReadDir());
                }

                if (false == Files.exists(pathService.getErrorDir())) {
                    logger.info("Creando el directorio: {}", pathService.getErrorDirAsString());
                    Files.createDirectories(pathService.getErrorDir());
                }

                if (false == Files.exists(pathService.getProcessedDir())) {
                    logger.info("Creando el directorio: {}", pathService.getProcessedDirAsString());
                    Files.createDirectories(pathService.getProcessedDir());
                }

                if (false == Files.exists(pathService.getSummaryDir())) {
                    logger.info("Creando el directorio: {}", pathService.getSummaryDirAsString());
                    Files.createDirectories(pathService.getSummaryDir());
                }

                if (false == Files.exists(pathService.getOutputTempDir())) {
                    logger.info("Creando el directorio: {}", pathService.getOutputTempDirAsString());
                    Files.createDirectories(pathService.getOutputTempDir());
                }

                if (false == Files.exists(pathService.getBarcodeDir())) {
                    logger.info("Creando el directorio: {}", pathService.getBarcodeDirAsString());
                    Files.createDirectories(pathService.getBarcodeDir());
                }

                if (false == Files.exists(pathService.getPrintDir())) {
                    logger.info("Creando el directorio: {}", pathService.getPrintDirAsString());
                    Files.createDirectories(pathService.getPrintDir());
                }

                if (false == Files.exists(pathService.getSunatStateTempDir())) {
                    logger.info("Creando el directorio: {}", pathService.getSunatStateTempDirAsString());
                    Files.createDirectories(pathService.getSunatStateTempDir());
                }

                if (false == Files.exists(pathService.getVoucherStateTempDir())) {
                    logger.info("Creando el directorio: {}", pathService.getVoucherStateTempDirAsString());
                    Files.createDirectories(pathService.getVoucherStateTempDir());
                }
            }
        } catch (IOException ioException) {
            // A failure to create a directory is rethrown unchecked, so it propagates out of the
            // event callback instead of being only logged. Directories created before the failure
            // remain.
            throw new IllegalStateException(ioException);
        }
    }

}
