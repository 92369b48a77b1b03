/*
 * Stores and edits the ePOS key-value configuration rows and keeps the scheduled process records
 * in step with the chosen eGestor integration. Most update methods pass through
 * updateConfigurations, which first stops the lifecycle role named after each active process and
 * then writes each entry by key, inserting any key that has no row yet. The signing methods write
 * an uploaded keystore into a "firma" directory, which is read from the classpath under the
 * production profile and from the working directory otherwise. They then record the stored path
 * under epos.sign.store-file. resolveInSignDir keeps every written file inside that directory, and
 * most updates also set epos.requires-restart to "true".
 */
package pe.net.jalrebex.efacturacion.epos.service;

import java.io.InputStream;
import java.nio.file.Files;
import java.nio.file.Path;
import java.nio.file.Paths;
import java.security.Key;
import java.security.KeyStore;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.List;
import java.util.Map;

import org.joda.time.DateTime;
import org.slf4j.Logger;
import org.slf4j.LoggerFactory;
import org.springframework.beans.factory.annotation.Autowired;
import org.springframework.core.env.Environment;
import org.springframework.core.io.Resource;
import org.springframework.core.io.ResourceLoader;
import org.springframework.integration.support.SmartLifecycleRoleController;
import org.springframework.stereotype.Service;
import org.springframework.transaction.annotation.Propagation;
import org.springframework.transaction.annotation.Transactional;
import org.springframework.web.multipart.MultipartFile;

import pe.net.jalrebex.efacturacion.epos.entity.Configuration;
import pe.net.jalrebex.efacturacion.epos.entity.Process;
import pe.net.jalrebex.efacturacion.epos.entity.ProcessState;
import pe.net.jalrebex.efacturacion.epos.exception.InvalidJksFileException;
import pe.net.jalrebex.efacturacion.epos.properties.EposProperties;
import pe.net.jalrebex.efacturacion.epos.properties.ProcessName;
import pe.net.jalrebex.efacturacion.epos.repository.command.ConfigurationCommandRepository;
import pe.net.jalrebex.efacturacion.epos.repository.query.ConfigurationQueryRepository;

@Service
public class ConfigurationService {

    private static final Logger logger = LoggerFactory.getLogger(ConfigurationService.class);

    @Autowired
    private Environment environment;

    @Autowired
    private EposProperties properties;

    @Autowired
    private ResourceLoader resourceLoader;

    @Autowired
    private SmartLifecycleRoleController roleController;

    @Autowired
    private ProcessService processService;

    @Autowired
    private ConfigurationCommandRepository configurationCommandRepository;

    @Autowired
    private ConfigurationQueryRepository configurationQueryRepository;

    @Transactional(readOnly = true)
    public Integer count() {
        return this.configurationQueryRepository.count();
    }

    @Transactional(readOnly = true)
    public Integer countSolicitud() {

        return this.configurationQueryRepository.countSolicitud();
    }

    /**
     * Joins the caller's transaction. savePrintManagerConfiguration calls it on this, so that call
     * runs inside that method's transaction and not through a transaction of its own.
     */
    @Transactional(propagation = Propagation.REQUIRED)
    public void save(List<Configuration> configurations) {
        this.configurationCommandRepository.save(configurations);
    }

    /**
     * Reads through the command repository, unlike the other finders, which use the query
     * repository.
     */
    @Transactional(readOnly = true)
    public List<Configuration> findAll() {
        return this.configurationCommandRepository.findAll();
    }

    @Transactional(readOnly = true)
    public List<Configuration> findByPrefix(String prefix) {
        return this.configurationQueryRepository.listByKeyPrefix(prefix);
    }

    @Transactional(readOnly = true)
    public List<Configuration> findByKeyList(List<String> keyList) {
        return this.configurationQueryRepository.listByKeys(keyList);
    }

    /**
     * Changes the caller's map in place. When the integration type is not "email", the map must
     * hold both epos.reversal.enable and epos.reversalRV.enable, because their values are compared
     * with equals and a missing key gives a NullPointerException.
     */
    @Transactional(propagation = Propagation.REQUIRED)
    public void updateBasicConfiguration(Map<String, String> configurations) {

        configurations.put("epos.requires-restart", "true");
        // The branch depends on the integration type bound in EposProperties, not on any value in
        // the submitted map.
        if (properties.getEgestorIntegrationType().equals("email") == false) {

            // Runs before the process records change, so the roles it stops are chosen from the
            // process states held before this request.
            this.updateConfigurations(configurations);

            Process process = this.processService.getByName(ProcessName.SEND_REVERSAL.val());
            // A missing record is created with a name and description and then saved. An existing
            // record keeps its description and gets only a new state.
            if (process == null) {
                process = new Process();
                process.setName(ProcessName.SEND_REVERSAL.val());
                process.setDescription("Proceso encargado de enviar las anulaciones registradas en el sistema ePOS hacia el eGestor");
            }

            // Only the exact string "true" gives ACTIVE. For example, "TRUE", "1" or "false" all
            // give INACTIVE.
            process.setStateAsEnum(configurations.get("epos.reversal.enable").equals("true")
                    ? ProcessState.ACTIVE : ProcessState.INACTIVE);

            this.processService.save(process);

             /* Proceso de envio de Reversiones  */

            Process processRV = this.processService.getByName(ProcessName.SEND_REVERSAL_RP.val());
            if (processRV == null) {
                processRV = new Process();
                processRV.setName(ProcessName.SEND_REVERSAL_RP.val());
                processRV.setDescription("Proceso encargado de enviar las Reversiones registradas en el sistema ePOS hacia el eGestor");
            }

            processRV.setStateAsEnum(configurations.get("epos.reversalRV.enable").equals("true")
                    ? ProcessState.ACTIVE : ProcessState.INACTIVE);

            this.processService.save(processRV);

        } else {
            // Under email integration the six reversal keys are dropped, so they are never stored
            // and the reversal process records are left as they are.
            configurations.remove("epos.reversal.enable");
            configurations.remove("epos.reversalRV.enable");
            configurations.remove("epos.process.send-reversal-period");
            configurations.remove("epos.process.receive-reversal-response-period");
            configurations.remove("epos.process.send-reversal-rv-period");
            configurations.remove("epos.process.receive-reversal-rv-response-period");
            this.updateConfigurations(configurations);
        }

    }

    /**
     * Unlike the other updates, this method writes through updateByKey alone. It stops no
     * lifecycle roles, and a key that has no stored row changes nothing.
     */
    @Transactional(propagation = Propagation.REQUIRED)
    public void updateConfigurationIntegration(Map<String, String> configurations) {

        configurations.put("epos.requires-restart", "true");
        // The map must contain epos.egestor-integration-type, or this equals call throws. With
        // "email", each of the six sftp-side processes that exists is set INACTIVE.
        if (configurations.get("epos.egestor-integration-type").equals("email")) {

            Process process_SEND_REVERSAL = this.processService.getByName(ProcessName.SEND_REVERSAL.val());
            if (process_SEND_REVERSAL != null) {
                process_SEND_REVERSAL.setStateAsEnum(ProcessState.INACTIVE);
                this.processService.save(process_SEND_REVERSAL);
            }

            Process process_SEND_REVERSAL_RP = this.processService.getByName(ProcessName.SEND_REVERSAL_RP.val());
            if (process_SEND_REVERSAL_RP != null) {
                process_SEND_REVERSAL_RP.setStateAsEnum(ProcessState.INACTIVE);
                this.processService.save(process_SEND_REVERSAL_RP);
            }

            Process process_DOWNLOAD_SUNAT_STATES_FILES = this.processService.getByName(ProcessName.DOWNLOAD_SUNAT_STATES_FILES.val());
            if (process_DOWNLOAD_SUNAT_STATES_FILES != null) {
                process_DOWNLOAD_SUNAT_STATES_FILES.setStateAsEnum(ProcessState.INACTIVE);
                this.processService.save(process_DOWNLOAD_SUNAT_STATES_FILES);
            }

            Process process_DOWNLOAD_VOUCHER_STATES_FILES = this.processService.getByName(ProcessName.DOWNLOAD_VOUCHER_STATES_FILES.val());
            if (process_DOWNLOAD_VOUCHER_STATES_FILES != null) {
                process_DOWNLOAD_VOUCHER_STATES_FILES.setStateAsEnum(ProcessState.INACTIVE);
                this.processService.save(process_DOWNLOAD_VOUCHER_STATES_FILES);
            }

            Process process_UPLOAD_RD_FILE = this.processService.getByName(ProcessName.UPLOAD_RD_FILE.val());
            if (process_UPLOAD_RD_FILE != null) {
                process_UPLOAD_RD_FILE.setStateAsEnum(ProcessState.INACTIVE);
                this.processService.save(process_UPLOAD_RD_FILE);
            }

            Process process_BACKUP_PROCESSSED_FILES = this.processService.getByName(ProcessName.BACKUP_PROCESSSED_FILES.val());
            if (process_BACKUP_PROCESSSED_FILES != null) {
                process_BACKUP_PROCESSSED_FILES.setStateAsEnum(ProcessState.INACTIVE);
                this.processService.save(process_BACKUP_PROCESSSED_FILES);
            }

            Process process_GENERATE_RD_FILE = this.processService.getByName(ProcessName.GENERATE_RD_FILE.val());
            // GENERATE_RD_FILE is created ACTIVE only when it is missing. An existing record keeps
            // whatever state it already has.
            if (process_GENERATE_RD_FILE == null) {
                process_GENERATE_RD_FILE = new Process();
                process_GENERATE_RD_FILE.setName(ProcessName.GENERATE_RD_FILE.val());
                process_GENERATE_RD_FILE.setDescription("Proceso encargado de Generar los Archivos RD en el sistema ePOS Integracion Email");
                process_GENERATE_RD_FILE.setStateAsEnum(ProcessState.ACTIVE);
                this.processService.save(process_GENERATE_RD_FILE);
            }
        }

        // "sftp" reverses the email branch: the six processes are set ACTIVE if present and
        // GENERATE_RD_FILE INACTIVE. Any other value leaves every process record unchanged and
        // only writes the keys.
        if (configurations.get("epos.egestor-integration-type").equals("sftp")) {

            Process process_SEND_REVERSAL = this.processService.getByName(ProcessName.SEND_REVERSAL.val());
            if (process_SEND_REVERSAL != null) {
                process_SEND_REVERSAL.setStateAsEnum(ProcessState.ACTIVE);
                this.processService.save(process_SEND_REVERSAL);
            }

            Process process_SEND_REVERSAL_RP = this.processService.getByName(ProcessName.SEND_REVERSAL_RP.val());
            if (process_SEND_REVERSAL_RP != null) {
                process_SEND_REVERSAL_RP.setStateAsEnum(ProcessState.ACTIVE);
                this.processService.save(process_SEND_REVERSAL_RP);
            }

            Process process_DOWNLOAD_SUNAT_STATES_FILES = this.processService.getByName(ProcessName.DOWNLOAD_SUNAT_STATES_FILES.val());
            if (process_DOWNLOAD_SUNAT_STATES_FILES != null) {
                process_DOWNLOAD_SUNAT_STATES_FILES.setStateAsEnum(ProcessState.ACTIVE);
                this.processService.save(process_DOWNLOAD_SUNAT_STATES_FILES);
            }

            Process process_DOWNLOAD_VOUCHER_STATES_FILES = this.processService.getByName(ProcessName.DOWNLOAD_VOUCHER_STATES_FILES.val());
            if (process_DOWNLOAD_VOUCHER_STATES_FILES != null) {
                process_DOWNLOAD_VOUCHER_STATES_FILES.setStateAsEnum(ProcessState.ACTIVE);
                this.processService.save(process_DOWNLOAD_VOUCHER_STATES_FILES);
            }

            Process process_UPLOAD_RD_FILE = this.processService.getByName(ProcessName.UPLOAD_RD_FILE.val());
            if (process_UPLOAD_RD_FILE != null) {
                process_UPLOAD_RD_FILE.setStateAsEnum(ProcessState.ACTIVE);
                this.processService.save(process_UPLOAD_RD_FILE);
            }

            Process process_BACKUP_PROCESSSED_FILES = this.processService.getByName(ProcessName.BACKUP_PROCESSSED_FILES.val());
            if (process_BACKUP_PROCESSSED_FILES != null) {
                process_BACKUP_PROCESSSED_FILES.setStateAsEnum(ProcessState.ACTIVE);
                this.processService.save(process_BACKUP_PROCESSSED_FILES);
            }

            Process process_GENERATE_RD_FILE = this.processService.getByName(ProcessName.GENERATE_RD_FILE.val());
            if (process_GENERATE_RD_FILE != null) {
                process_GENERATE_RD_FILE.setStateAsEnum(ProcessState.INACTIVE);
                this.processService.save(process_GENERATE_RD_FILE);
            }
        }

        // The loop also writes the epos.requires-restart entry added at the top of the method.
        for (Map.Entry<String, String> configuration : configurations.entrySet()) {
            this.configurationCommandRepository.updateByKey(configuration.getValue(), configuration.getKey());
        }
    }

    @Transactional(propagation = Propagation.REQUIRED)
    public void updateSignConfiguration(MultipartFile multipartFile, Map<String, String> configurations) {

        // Under the production profile this is "classpath:/firma". Under any other profile it is
        // "file:firma", relative to the working directory.
        String baseClasspathDir = Arrays.asList(this.environment.getActiveProfiles()).contains("production") ? "classpath:/firma" : "file:firma";

        try {

            Resource signDirResource = this.resourceLoader.getResource(baseClasspathDir);
            // Resource.getFile throws when the resource cannot be reached as a file on the file
            // system. The catch below turns that into InvalidJksFileException as well.
            if (!signDirResource.exists() || !signDirResource.getFile().isDirectory()) {
                logger.error("El directorio: '{}' debe de existir al momento de instalar el sistema ePOS", baseClasspathDir);
                throw new InvalidJksFileException("El directorio: " + baseClasspathDir + " debe de existir al momento de instalar el sistema ePOS.");
            }

            Path signDirPath = Paths.get(signDirResource.getFile().toURI());
            // A name that would leave the firma directory is rejected here, before any bytes are
            // written.
            Path signPath = this.resolveInSignDir(signDirPath, multipartFile.getOriginalFilename());

            // When the name is taken, a timestamp is appended and the extension is forced to .jks.
            // For example, "store.p12" becomes "store" + yyyyMMdd_HHmmss + ".jks". Files.write
            // with no options replaces a file that already has that generated name.
            if (Files.exists(signPath)) {
                String newFilename = com.google.common.io.Files.getNameWithoutExtension(multipartFile.getOriginalFilename())
                        + DateTime.now().toString("yyyyMMdd_HHmmss") + ".jks";
                Path newSignPath = this.resolveInSignDir(signDirPath, newFilename);
                Files.write(newSignPath, multipartFile.getBytes());
                // The stored value keeps the resource prefix. For example, with "store.jks"
                // outside production it is "file:firma/store.jks".
                configurations.put("epos.sign.store-file", baseClasspathDir + "/" + newFilename);
            } else {
                Files.write(signPath, multipartFile.getBytes());
                configurations.put("epos.sign.store-file", baseClasspathDir + "/" + multipartFile.getOriginalFilename());
            }

        } catch (Exception e) {
            logger.error("Excepcion ocurrida an validar la firma electronica: ", e);
            throw new InvalidJksFileException(e.getMessage());
        }

        // The configurations are stored only after the file was written. A failed write throws
        // first, so no keys change.
        this.updateConfigurations(configurations);
    }

    @Transactional(propagation = Propagation.REQUIRED)
    public void updateSftpConfiguration(Map<String, String> configurations) {
        this.updateConfigurations(configurations);
    }

    @Transactional(propagation = Propagation.REQUIRED)
    public void updatePrintManagerConfiguration(Map<String, String> configurations) {
        this.updateConfigurations(configurations);
    }

    /**
     * The map values are ignored and every key is stored with the value "true". For example, {"a":
     * "false"} saves a = "true". Rows are inserted through save, not updated by key.
     */
    @Transactional(propagation = Propagation.REQUIRED)
    public void savePrintManagerConfiguration(Map<String, String> configurations) {

        List<Configuration> configurationList = new ArrayList<>();
        for (Map.Entry<String, String> configurationMap : configurations.entrySet()) {
            Configuration configuration = new Configuration();
            configuration.setKey(configurationMap.getKey());
            configuration.setValue(Boolean.toString(true));
            configurationList.add(configuration);
        }

        this.save(configurationList);

    }

    /**
     * Normalizes both paths before comparing them. With base /app/firma, the name "../x.jks"
     * normalizes to /app/x.jks and is rejected. An absolute name such as "/tmp/x.jks" also fails
     * the prefix check, and "" or "." resolves to the base itself and is rejected too.
     */
    private Path resolveInSignDir(Path signDirPath, String filename) {
        Path base = signDirPath.toAbsolutePath().normalize();
        Path target = base.resolve(filename).normalize();
        if (!target.startsWith(base) || target.equals(base)) {
            throw new InvalidJksFileException("Nombre de archivo no valido: " + filename);
        }
        return target;
    }

    /**
     * Each process name is used as a lifecycle role name. Only ACTIVE processes have their roles
     * stopped, and nothing in this class starts them again.
     */
    @SuppressWarnings("Duplicates")
    private void updateConfigurations(Map<String, String> configurations) {

        List<Process> processList = this.processService.list();
        for (Process process : processList) {
            if (process.getStateAsEnum().equals(ProcessState.ACTIVE)) {
                logger.info("Desactivando momentaneamente los procesos que tengan el rol: {}", process.getName());
                this.roleController.stopLifecyclesInRole(process.getName());
            }
        }

        // Each map entry becomes one update by key. A key not stored yet (no row updated, e.g. the
        // SFTP keys of an installation made with email) is inserted.
        for (Map.Entry<String, String> configuration : configurations.entrySet()) {
            if (this.configurationCommandRepository.updateByKey(configuration.getValue(), configuration.getKey()) == 0) {
                this.configurationCommandRepository.save(new Configuration(configuration.getKey(), configuration.getValue()));
            }
        }

    }

    /**
     * REQUIRES_NEW suspends any caller transaction, and rollbackFor makes checked exceptions roll
     * back too. The keystore is written to disk before the database save, so a rollback does not
     * remove the file.
     */
    @Transactional(propagation = Propagation.REQUIRES_NEW, rollbackFor = Exception.class)
    public void createSystemConfiguration(MultipartFile multipartFile, List<Configuration> configurationList, List<Process> processList) {

        String baseClasspathDir = Arrays.asList(this.environment.getActiveProfiles()).contains("production") ? "classpath:/firma" : "file:firma";

        // The key and value are set only inside the try block. A failure there throws before this
        // entry is added to the list.
        Configuration jksFile = new Configuration();

        try {
            Resource signDirResource = this.resourceLoader.getResource(baseClasspathDir);
            if (!signDirResource.exists() || !signDirResource.getFile().isDirectory()) {
                logger.error("El directorio: '{}' debe de existir al momento de instalar el sistema ePOS", baseClasspathDir);
                throw new InvalidJksFileException("El directorio: " + baseClasspathDir + " debe de existir al momento de instalar el sistema ePOS.");
            }

            Path signDirPath = Paths.get(signDirResource.getFile().toURI());
            Path signPath = this.resolveInSignDir(signDirPath, multipartFile.getOriginalFilename());

            if (Files.exists(signPath)) {
                String newFilename = com.google.common.io.Files.getNameWithoutExtension(multipartFile.getOriginalFilename())
                        + DateTime.now().toString("yyyyMMdd_HHmmss") + ".jks";
                Path newSignPath = this.resolveInSignDir(signDirPath, newFilename);
                Files.write(newSignPath, multipartFile.getBytes());
                jksFile.setKey("epos.sign.store-file");
                jksFile.setValue(baseClasspathDir + "/" + newFilename);

            } else {
                Files.write(signPath, multipartFile.getBytes());
                jksFile.setKey("epos.sign.store-file");
                jksFile.setValue(baseClasspathDir + "/" + multipartFile.getOriginalFilename());
            }

        } catch (Exception e) {
            logger.error("Excepcion ocurrida al validar la firma electronica: ", e);
            throw new InvalidJksFileException(e.getMessage());
        }

        // Adds to the caller's list, so the caller sees the extra entries after the call.
        configurationList.add(jksFile);

        List<Configuration> additionalConfigurations = new ArrayList<>();
        // These three flags are appended after the caller's entries and are saved together with
        // them in a single repository call.
        additionalConfigurations.add(new Configuration("epos.fully-configured", "true"));
        additionalConfigurations.add(new Configuration("epos.legacy-system", "false"));
        additionalConfigurations.add(new Configuration("epos.requires-restart", "true"));
        configurationList.addAll(additionalConfigurations);

        this.configurationCommandRepository.save(configurationList);

        // With an empty process list no process save is issued.
        if (!processList.isEmpty()) {
            this.processService.save(processList);
        }

    }

    /**
     * Not transactional and writes nothing. It checks that the firma directory exists, then loads
     * the upload as a keystore of the JVM default type and reads one key.
     */
    public void validateSignConfiguration(MultipartFile jksFile, String jksPass, String certAlias, String certPass) {

        String baseClasspathDir = Arrays.asList(this.environment.getActiveProfiles()).contains("production") ? "classpath:/firma" : "file:firma";

        try {

            Resource signDirResource = this.resourceLoader.getResource(baseClasspathDir);
            if (!signDirResource.exists() || !signDirResource.getFile().isDirectory()) {
                logger.error("El directorio: '{}' debe de existir al momento de instalar el sistema ePOS.", baseClasspathDir);
                throw new InvalidJksFileException("El directorio: " + baseClasspathDir + "  debe de existir al momento de instalar el sistema ePOS.");
            }

            KeyStore keyStore = KeyStore.getInstance(KeyStore.getDefaultType());
            try (InputStream jksStream = jksFile.getInputStream()) {
                // A wrong store password or an unreadable stream makes load throw.
                // Try-with-resources closes the stream in both cases.
                keyStore.load(jksStream, jksPass.toCharArray());
            }

            // An unknown alias makes getKey return null, so the getAlgorithm call below fails and
            // ends in the same InvalidJksFileException. A wrong key password makes getKey throw.
            Key key = keyStore.getKey(certAlias, certPass.toCharArray());
            // only the algorithm is logged, never the private key material
            logger.info("Certificado digital válido: {}", key.getAlgorithm());

        } catch (Exception e) {
            // Null passwords, load errors and key errors all reach this catch and leave as
            // InvalidJksFileException with the original message.
            logger.error("Excepcion ocurrida an validar la firma electronica: ", e);
            throw new InvalidJksFileException(e.getMessage());
        }

    }
}
