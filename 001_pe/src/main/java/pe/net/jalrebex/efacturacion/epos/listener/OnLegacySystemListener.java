/*
 * Copies the installer-supplied epos.* settings from the Spring Environment into Configuration
 * rows and creates the default Process rows on the first context refresh that finds no stored
 * configuration, and only when the legacy-system condition admits this bean. onApplicationEvent
 * runs in its own new transaction. It builds both lists, creates the read and print directories
 * for text integration, registers an after-commit hook, and then saves the configurations followed
 * by the processes. The hook, like the branch taken when configuration already exists, calls
 * tryToDeletePropertiesFiles to remove the two source properties files.
 */
package pe.net.jalrebex.efacturacion.epos.listener;

import java.io.File;
import java.io.IOException;
import java.nio.file.Files;
import java.nio.file.Path;
import java.util.ArrayList;
import java.util.List;

import org.slf4j.Logger;
import org.slf4j.LoggerFactory;
import org.springframework.beans.factory.annotation.Autowired;
import org.springframework.context.ApplicationListener;
import org.springframework.context.annotation.Conditional;
import org.springframework.context.event.ContextRefreshedEvent;
import org.springframework.core.Ordered;
import org.springframework.core.annotation.Order;
import org.springframework.core.env.Environment;
import org.springframework.core.io.Resource;
import org.springframework.core.io.ResourceLoader;
import org.springframework.stereotype.Component;
import org.springframework.transaction.annotation.Propagation;
import org.springframework.transaction.annotation.Transactional;
import org.springframework.transaction.support.TransactionSynchronizationAdapter;
import org.springframework.transaction.support.TransactionSynchronizationManager;
import org.zeroturnaround.zip.commons.FileUtils;

import pe.net.jalrebex.efacturacion.epos.config.condition.EposConditions;
import pe.net.jalrebex.efacturacion.epos.entity.Configuration;
import pe.net.jalrebex.efacturacion.epos.entity.Process;
import pe.net.jalrebex.efacturacion.epos.entity.ProcessState;
import pe.net.jalrebex.efacturacion.epos.properties.ProcessName;
import pe.net.jalrebex.efacturacion.epos.repository.command.ProcessCommandRepository;
import pe.net.jalrebex.efacturacion.epos.service.ConfigurationService;
import pe.net.jalrebex.efacturacion.epos.service.PathService;

/**
 * Listener encargado de registrar las configuraciones (leidas desde {@link org.springframework.core.env.Environment}) a la base de datos. Registra los
 * procesos por defecto dependiendo del tipo de integracion suscitado.
 *
 */
@Component
@Conditional(EposConditions.LegacySystem.class)
@Order(Ordered.LOWEST_PRECEDENCE - 10)
public class OnLegacySystemListener implements ApplicationListener<ContextRefreshedEvent>, Ordered {

    private static final Logger logger = LoggerFactory.getLogger(OnLegacySystemListener.class);

    @Autowired
    private Environment env;

    @Autowired
    private ConfigurationService configurationService;

    @Autowired
    private ProcessCommandRepository processCommandRepository;

    @Autowired
    private ResourceLoader resourceLoader;

    /**
     * Optional: used only in the text-integration branch, where it supplies the read and print
     * directories.
     */
    @Autowired(required = false)
    private PathService pathService;

    /**
     * The transactional proxy hides the @Order annotation, so the order is also given here: the
     * processes must be stored before StartProcessListener starts them.
     */
    @Override
    public int getOrder() {
        return Ordered.LOWEST_PRECEDENCE - 10;
    }

    @Override
    @Transactional(propagation = Propagation.REQUIRES_NEW, rollbackFor = Exception.class)
    public void onApplicationEvent(ContextRefreshedEvent event) {
        // The count is narrowed to int and then widened to long; zero means no configuration row
        // has been stored yet.
        final long configCount = configurationService.count().intValue();

        // Example outcomes: fully-configured "true" with 0 stored rows seeds the database; any
        // value with 5 stored rows only deletes the properties files; "false" with 0 rows does
        // nothing.
        if (!env.getProperty("epos.fully-configured").equals("false") && configCount <= 0) {
            List<Configuration> legacyConfigs = new ArrayList<>();
            List<Process> processList = new ArrayList<>();

            // Each value is copied from the Environment as a string; a key absent there reaches
            // the Configuration as null.
            Configuration c = new Configuration("epos.legacy-system", env.getProperty("epos.legacy-system"));
            legacyConfigs.add(c);

            c = new Configuration("epos.ruc", env.getProperty("epos.ruc"));
            legacyConfigs.add(c);

            c = new Configuration("epos.name", env.getProperty("epos.name"));
            legacyConfigs.add(c);

            c = new Configuration("epos.mac", env.getProperty("epos.mac"));
            legacyConfigs.add(c);

            c = new Configuration("epos.integration-type", env.getProperty("epos.integration-type"));
            legacyConfigs.add(c);
            // A final reference to this entry is kept because c is reassigned below; its value
            // later selects the text-only processes and directories. egestorIntegrationType is
            // captured the same way for the transport branch.
            final Configuration integrationType = c;

            c = new Configuration("epos.egestor-integration-type", env.getProperty("epos.egestor-integration-type"));
            legacyConfigs.add(c);
            final Configuration egestorIntegrationType = c;

            c = new Configuration("epos.barcode-as-image", env.getProperty("epos.barcode-as-image"));
            legacyConfigs.add(c);

            c = new Configuration("epos.validate-issue-date", env.getProperty("epos.validate-issue-date"));
            legacyConfigs.add(c);

            c = new Configuration("epos.enable-print", env.getProperty("epos.enable-print"));
            legacyConfigs.add(c);

            c = new Configuration("epos.sign.certificate-alias", env.getProperty("epos.sign.certificate-alias"));
            legacyConfigs.add(c);

            c = new Configuration("epos.sign.certificate-password", env.getProperty("epos.sign.certificate-password"));
            legacyConfigs.add(c);

            c = new Configuration("epos.sign.store-password", env.getProperty("epos.sign.store-password"));
            legacyConfigs.add(c);

            c = new Configuration("epos.sign.store-file", env.getProperty("epos.sign.store-file"));
            legacyConfigs.add(c);

            // The eGestor integration type chooses the transport. "sftp" registers the upload
            // process and the two download processes along with their SFTP connection and period
            // keys. Any other value registers only the RD generation process and its two period
            // keys.
            if (egestorIntegrationType.getValue().equals("sftp")) {
                Process p = new Process();
                p.setName(ProcessName.UPLOAD_RD_FILE.val());
                p.setStateAsEnum(ProcessState.ACTIVE);
                p.setDescription("Proceso encargado de generar archivos RD y enviar su contenido al eGestor.");
                processList.add(p);

                p = new Process();
                p.setName(ProcessName.DOWNLOAD_SUNAT_STATES_FILES.val());
                p.setStateAsEnum(ProcessState.ACTIVE);
                p.setDescription("Proceso encargado de descargar los estados de sunat desde el eGestor.");
                processList.add(p);

                p = new Process();
                p.setName(ProcessName.DOWNLOAD_VOUCHER_STATES_FILES.val());
                p.setStateAsEnum(ProcessState.ACTIVE);
                p.setDescription("Proceso encargado de descargar los estados de comprobante desde el eGestor.");
                processList.add(p);

                c = new Configuration("epos.sftp.host", env.getProperty("epos.sftp.host"));
                legacyConfigs.add(c);

                c = new Configuration("epos.sftp.port", env.getProperty("epos.sftp.port"));
                legacyConfigs.add(c);

                c = new Configuration("epos.sftp.user", env.getProperty("epos.sftp.user"));
                legacyConfigs.add(c);

                c = new Configuration("epos.sftp.password", env.getProperty("epos.sftp.password"));
                legacyConfigs.add(c);

                c = new Configuration("epos.process.upload-summary-period", env.getProperty("epos.process.upload-summary-period"));
                legacyConfigs.add(c);

                c = new Configuration("epos.process.download-sunat-states-period", env.getProperty("epos.process.download-sunat-states-period"));
                legacyConfigs.add(c);

                c = new Configuration("epos.process.download-voucher-states-period", env.getProperty("epos.process.download-voucher-states-period"));
                legacyConfigs.add(c);
            } else {
                Process p = new Process();
                p.setName(ProcessName.GENERATE_RD_FILE.val());
                p.setStateAsEnum(ProcessState.ACTIVE);
                p.setDescription("Proceso encargado s\u00F3lo de generar archivos RD. El cliente deber\u00E1 de enviar manualmente estos archivos "
                        + "RD al eGestor.");
                processList.add(p);

                c = new Configuration("epos.process.generate-summary-period", env.getProperty("epos.process.generate-summary-period"));
                legacyConfigs.add(c);

                c = new Configuration("epos.process.read-states-period", env.getProperty("epos.process.read-states-period"));
                legacyConfigs.add(c);
            }

            // Stored whichever eGestor branch ran.
            c = new Configuration("epos.process.backup-period", env.getProperty("epos.process.backup-period"));
            legacyConfigs.add(c);

            // Process counts by combination: sftp with text gives 5, sftp alone gives 3, text with
            // any other eGestor type gives 3, and neither gives 1.
            if (integrationType.getValue().equals("text")) {
                c = new Configuration("epos.text.root-directory", env.getProperty("epos.text.root-directory"));
                legacyConfigs.add(c);

                Process p = new Process();
                p.setName(ProcessName.SIGN_RQ_FILE.val());
                p.setStateAsEnum(ProcessState.ACTIVE);
                p.setDescription("Proceso encargado de firmar comprobantes electr\u00F3nicos, usando como par\u00E1metro de entrada archivos RQ. "
                        + "\n Tambi\u00E9n procesa comunicados de baja.");
                processList.add(p);

                p = new Process();
                p.setName(ProcessName.BACKUP_PROCESSSED_FILES.val());
                p.setStateAsEnum(ProcessState.ACTIVE);
                p.setDescription("Proceso encargado de comprimir los siguientes contenidos de la carpeta PROCESSED: archivos RQ, archivos RS y " +
                        "archivos XML.");
                processList.add(p);

                // Only the read and print directories are prepared here. An IOException becomes an
                // IllegalStateException, which rolls back the new transaction under rollbackFor
                // and leaves the listener before the after-commit hook is registered, so no
                // properties file is deleted.
                Path path;
                try {
                    path = pathService.getReadDir();
                    if (false == Files.exists(path)) {
                        logger.info("Creando el directorio: {}", pathService.getReadDirAsString());
                        Files.createDirectories(path);
                    }

                    path = pathService.getPrintDir();
                    if (false == Files.exists(path)) {
                        logger.info("Creando el directorio: {}", pathService.getPrintDirAsString());
                        Files.createDirectories(path);
                    }
                } catch (IOException ioException) {
                    throw new IllegalStateException(ioException);
                }
            }

            // Runs only after the transaction commits, so the files stay if a later save rolls back.
            // The keys added after this point are still read from the Environment, not from the
            // files.
            TransactionSynchronizationManager.registerSynchronization(new TransactionSynchronizationAdapter() {
                @Override
                public void afterCommit() {
                    tryToDeletePropertiesFiles();
                }
            });

            // These flags and the reversal keys are stored for every integration type.
            c = new Configuration("epos.fully-configured", env.getProperty("epos.fully-configured"));
            legacyConfigs.add(c);

            c = new Configuration("epos.requires-restart", env.getProperty("epos.requires-restart"));
            legacyConfigs.add(c);

            c = new Configuration("epos.requires-auth", env.getProperty("epos.requires-auth"));
            legacyConfigs.add(c);

            c = new Configuration("epos.reversal.enable", env.getProperty("epos.reversal.enable"));
            legacyConfigs.add(c);

            c = new Configuration("epos.reversal.local-validation", env.getProperty("epos.reversal.local-validation"));
            legacyConfigs.add(c);

            c = new Configuration("epos.process.send-reversal-period", env.getProperty("epos.process.send-reversal-period"));
            legacyConfigs.add(c);

            c = new Configuration("epos.process.receive-reversal-response-period", env.getProperty("epos.process.receive-reversal-response-period"));
            legacyConfigs.add(c);

            c = new Configuration("epos.process.send-reversal-rv-period", env.getProperty("epos.process.send-reversal-rv-period"));
            legacyConfigs.add(c);

            c = new Configuration("epos.process.receive-reversal-rv-response-period", env.getProperty("epos.process.receive-reversal-rv-response-period"));
            legacyConfigs.add(c);

            c = new Configuration("epos.reversalRV.host", env.getProperty("epos.reversalRV.host"));
            legacyConfigs.add(c);

            c = new Configuration("epos.reversalRV.port", env.getProperty("epos.reversalRV.port"));
            legacyConfigs.add(c);

            // Configurations are saved before processes inside the one REQUIRES_NEW transaction,
            // so a failure in either save rolls back both lists together.
            configurationService.save(legacyConfigs);

            if (!processList.isEmpty()) {
                processCommandRepository.save(processList);
            }
        } else if (configCount > 0) {
            // Configuration was stored by an earlier start, so the files are removed at once, with
            // no after-commit hook.
            this.tryToDeletePropertiesFiles();
        }

    }

    /**
     * Removes an external client properties file at a fixed absolute path and the server
     * properties file from the classpath, each only if it exists. deleteQuietly ignores a failed
     * delete. getFile throws an IOException when a resource cannot be resolved to a file on disk,
     * as with a classpath entry inside a JAR. That exception is logged as a warning, and if it
     * happens for the client file, the server file is not attempted.
     */
    private void tryToDeletePropertiesFiles() {
        final Resource clientResource = resourceLoader.getResource("file:C:/TCI/instalacion-componentes/CLIENTE/lib/config/client-configuration" +
                                                                           ".properties");
        final Resource serverResource = resourceLoader.getResource("classpath:/server-configuration.properties");
        try {
            if (clientResource.exists()) {
                final File clientPropertiesFile = clientResource.getFile();
                FileUtils.deleteQuietly(clientPropertiesFile);
            }

            if (serverResource.exists()) {
                final File serverPropertiesFile = serverResource.getFile();
                FileUtils.deleteQuietly(serverPropertiesFile);
            }
        } catch (IOException ioException) {
            logger.warn("No se puede eliminar los archivos de configuracion 'client-configuration' y 'server-configuration'", ioException);
        }
    }

}
