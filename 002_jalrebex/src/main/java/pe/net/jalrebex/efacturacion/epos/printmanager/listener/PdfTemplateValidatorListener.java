/*
 * Scans the PDF template folder each time the Spring context is refreshed and records which
 * configuration files are installed there, but only when the configured print format is "pdf". The
 * handler makes sure the base folder exists and clears the stored locations. It then visits each
 * folder named with 11 digits or "default". For each such folder it builds one record per file
 * found: the folder's own .properties file, catalogo.properties, matching .jpg logos, and one
 * Jasper record per voucher-type code and three-letter template folder. It passes that folder's
 * set to recordDetectedList. Spring's Assert throws IllegalArgumentException on a missing or bad
 * required file, and that stops the whole scan.
 */
package pe.net.jalrebex.efacturacion.epos.printmanager.listener;

import com.google.common.base.Splitter;
import com.google.common.base.Strings;

import java.io.File;
import java.io.FileInputStream;
import java.io.InputStream;
import java.nio.file.DirectoryStream;
import java.nio.file.Files;
import java.nio.file.Path;
import java.sql.Timestamp;
import java.util.ArrayList;
import java.util.HashMap;
import java.util.HashSet;
import java.util.List;
import java.util.Map;
import java.util.Properties;
import java.util.Set;

import org.slf4j.Logger;
import org.slf4j.LoggerFactory;
import org.springframework.beans.factory.annotation.Autowired;
import org.springframework.context.event.ContextRefreshedEvent;
import org.springframework.context.event.EventListener;
import org.springframework.core.io.Resource;
import org.springframework.core.io.UrlResource;
import org.springframework.stereotype.Component;
import org.springframework.util.Assert;

import pe.net.jalrebex.efacturacion.epos.printmanager.db.tables.records.PdfFileConfigurationRecord;
import pe.net.jalrebex.efacturacion.epos.printmanager.properties.PrintManagerProperties;
import pe.net.jalrebex.efacturacion.epos.printmanager.services.PdfFileConfigurationService;

@Component
public class PdfTemplateValidatorListener {

    @Autowired
    private PrintManagerProperties properties;

    @Autowired
    private PdfFileConfigurationService configurationService;

    private static final Logger logger = LoggerFactory.getLogger(PdfTemplateValidatorListener.class);

    public PdfTemplateValidatorListener() {
    }

    /**
     * Builds the JASPER records. For each (directory, jasper file name) key, every subfolder whose
     * name is exactly three uppercase letters counts as a template type. It yields one record per
     * voucher-type code listed for that key. Example: a key with codes ["01","03"] and subfolders
     * ABC and XYZ gives 4 records.
     */
    private Set<PdfFileConfigurationRecord> getTemplateLocationsByRuc(
        Map<TemplateTuple, List<String>> templateConfigMap,
        String ruc, Path rucPropertiesFilePath) throws Exception {

        Set<PdfFileConfigurationRecord> templateRecords = new HashSet<>();

        for (Map.Entry<TemplateTuple, List<String>> entry : templateConfigMap.entrySet()) {
            TemplateTuple tuple = entry.getKey();
            Path voucherTypeDirPath = tuple.getPath();

            try (DirectoryStream<Path> ds = Files.newDirectoryStream(voucherTypeDirPath)) {

                for (Path templateDirPath : ds) {
                    File templateDirFile = templateDirPath.toFile();
                    // matches() tests the whole name, so "AB" or "ABCD" are skipped, and so are
                    // plain files.
                    if (templateDirFile.isDirectory() && templateDirFile.getName().matches("([A-Z]{3})")) {

                        String template = templateDirFile.getName();

                        Path finalPath = templateDirPath.resolve(tuple.getJasperFile());
                        // A template folder without a readable jasper file aborts the scan with
                        // IllegalArgumentException instead of being skipped.
                        Assert.isTrue(finalPath.toFile().canRead(),
                            "El archivo: " + finalPath
                                + " no existe y/o no puede ser leído. Revise el archivo: "
                                + rucPropertiesFilePath.toString());

                        logger.debug("Creando los registros asociados al archivo: {}",
                            finalPath.toString());

                        List<String> voucherTypes = entry.getValue();

                        for (String voucherType : voucherTypes) {
                            PdfFileConfigurationRecord record = configurationService.createRecord
                                ();
                            record.setVcRuc(ruc);
                            record.setVcFileType("JASPER");
                            record.setInState(1);
                            record.setVcVoucherType(voucherType);
                            record.setVcTemplateType(template);
                            record.setClobTemplateLocation(finalPath.toString());
                            // The last-modified time comes from the file on disk, while the
                            // created and updated times below are the moment of the scan.
                            record.setDtLastModifiedAt(
                                new Timestamp(finalPath.toFile().lastModified()));
                            record.setDtCreatedAt(new Timestamp(System.currentTimeMillis()));
                            record.setDtUpdatedAt(record.getDtCreatedAt());

                            templateRecords.add(record);
                        }
                    }
                }
            }
        }
        return templateRecords;
    }

    /**
     * Builds LOGO records for files directly inside the RUC folder. The extension must be exactly
     * "jpg" (case-sensitive), and the base name must be the RUC alone or the RUC followed by three
     * uppercase letters or digits.
     */
    private Set<PdfFileConfigurationRecord> getLogoLocationsByRuc(String ruc, Path rucDirPath)
        throws Exception {
        Set<PdfFileConfigurationRecord> logoRecords = new HashSet<>();

        // Confirmar que el logotipo esté instalado
        try (DirectoryStream<Path> rucDS = Files.newDirectoryStream(rucDirPath)) {

            for (Path path : rucDS) {
                String filename = path.getFileName().toString();
                String fileWithoutExt = com.google.common.io.Files.getNameWithoutExtension(filename);

                if (com.google.common.io.Files.getFileExtension(filename).equals("jpg")
                    && (fileWithoutExt.matches(ruc) || fileWithoutExt.matches(ruc + "[A-Z0-9]{3}"))) {

                    PdfFileConfigurationRecord record = configurationService.createRecord();
                    record.setVcRuc(ruc);
                    record.setVcFileType("LOGO");
                    record.setInState(1);
                    // For "20123456789ABC", splitting on the RUC gives ["", "ABC"], so the
                    // template type becomes ABC. A bare "20123456789" does not split into two
                    // parts, so its logo keeps no template type.
                    if (fileWithoutExt.split(ruc).length == 2) {
                        record.setVcTemplateType(fileWithoutExt.split(ruc)[1]);
                    }
                    record.setClobTemplateLocation(path.toString());
                    record.setDtLastModifiedAt(new Timestamp(path.toFile().lastModified()));
                    record.setDtCreatedAt(new Timestamp(System.currentTimeMillis()));
                    record.setDtUpdatedAt(record.getDtCreatedAt());

                    logoRecords.add(record);
                }
            }
        }

        return logoRecords;
    }

    /**
     * Collects every record for one RUC folder, in this order: its <ruc>.properties,
     * catalogo.properties, logos, then templates. Both properties files are required; if either is
     * unreadable, IllegalArgumentException is thrown.
     */
    private Set<PdfFileConfigurationRecord> getLocationsByRuc(String ruc, Path rucDirPath) throws
        Exception {

        Set<PdfFileConfigurationRecord> records = new HashSet<>();

        //Confirmar que las propiedades estén instaladas
        Path rucPropertiesFilePath = rucDirPath.resolve(ruc + ".properties");
        File rucPropertiesFile = rucPropertiesFilePath.toFile();

        Assert.isTrue(rucPropertiesFile.canRead(), "El recurso: " + rucPropertiesFile
            + " no se encuentra instalado en el modulo de representación impresa y/o no puede ser "
            +
            "leido");

        logger.debug("Creando el registro en base de datos para el archivo: {}",
            rucPropertiesFilePath.toString());

        PdfFileConfigurationRecord rucPropertiesRecord = configurationService.createRecord();
        rucPropertiesRecord.setVcRuc(ruc);
        rucPropertiesRecord.setVcFileType("PROPIEDAD");
        rucPropertiesRecord.setClobTemplateLocation(rucPropertiesFilePath.toString());
        rucPropertiesRecord.setInState(1);
        rucPropertiesRecord.setDtLastModifiedAt(new Timestamp(rucPropertiesFile.lastModified()));
        rucPropertiesRecord.setDtCreatedAt(
            new Timestamp(System.currentTimeMillis()));
        rucPropertiesRecord.setDtUpdatedAt(
            rucPropertiesRecord.getDtCreatedAt());

        records.add(rucPropertiesRecord);

        //Confirmar que se encuentre el catalogo de datos en el modulo de representación impresa
        Path cataloguePropertiesFilePath = rucDirPath.resolve("catalogo.properties");
        File cataloguePropertiesFile = cataloguePropertiesFilePath.toFile();

        Assert.isTrue(cataloguePropertiesFile.canRead(),
            "El recurso: " + cataloguePropertiesFile
                +
                " no se encuentra instalado en el modulo de representación impresa y/o no puede" +
                " " +
                "ser leido");

        logger.debug("Creando el registro en base de datos para el archivo: {}",
            cataloguePropertiesFilePath.toString());

        PdfFileConfigurationRecord catalogueRecord = configurationService.createRecord();
        catalogueRecord.setVcRuc(ruc);
        catalogueRecord.setVcFileType("CATALOGO");
        catalogueRecord.setClobTemplateLocation(cataloguePropertiesFilePath.toString());
        catalogueRecord.setInState(1);
        catalogueRecord.setDtLastModifiedAt(new Timestamp(cataloguePropertiesFile.lastModified()));
        catalogueRecord.setDtCreatedAt(
            new Timestamp(System.currentTimeMillis()));
        catalogueRecord.setDtUpdatedAt(
            catalogueRecord.getDtCreatedAt());

        records.add(catalogueRecord);

        records.addAll(getLogoLocationsByRuc(ruc, rucDirPath));

        // The RUC properties are read only to find the template entries; the file's location was
        // already recorded above.
        Properties rucProperties = new Properties();
        try (InputStream is = new FileInputStream(rucPropertiesFile)) {
            rucProperties.load(is);
        }

        Map<TemplateTuple, List<String>> templateConfigMap = new HashMap<>();

        for (Map.Entry<Object, Object> entry : rucProperties.entrySet()) {
            String key = (String) entry.getKey();

            // Keys such as "01.path" are picked up. The two leading digits become the voucher-type
            // code stored on the Jasper records.
            if (key.matches("[0-9]{2}.path")) {
                String templateKey = Splitter.on('.').splitToList(key).get(0);
                String value = (String) entry.getValue();
                Assert.isTrue(!Strings.isNullOrEmpty(value), "La propiedad: '" + key
                    + "' no contiene valor alguno. Revise el archivo: "
                    + rucPropertiesFilePath.toString());
                // The value must contain "<ruc>/" exactly once. The part after it is resolved
                // against the RUC folder. For example, with RUC 20123456789 the value
                // "plantillas/20123456789/factura" splits into ["plantillas/", "factura"] and
                // resolves to <rucDir>/factura. A value without that marker, or with it twice,
                // fails the assertion.
                List<String> vs = Splitter.on(ruc + "/").splitToList(value);
                Assert.isTrue(vs.size() == 2, "La propiedad: '" + key
                    + "' contiene un valor incorrecto: " + value + ". Revise el archivo: "
                    + rucPropertiesFilePath.toString());

                // The matching "NN.name" key names the jasper file to look for inside each
                // template subfolder.
                String relativeKey = key.replace("path", "name");
                String relativeValue = rucProperties.getProperty(relativeKey);
                Assert.isTrue(!Strings.isNullOrEmpty(relativeValue), "La propiedad: '" + relativeKey
                    + "' no contiene valor alguno. Revise el archivo:"
                    + rucPropertiesFilePath.toString());

                Path voucherTypeDirPath = rucDirPath.resolve(vs.get(1));
                // A missing voucher-type directory is only logged and skipped, unlike the hard
                // assertion failures above.
                if (false == voucherTypeDirPath.toFile().exists()) {
                    logger.warn("La ruta {} no existe. Revise el archivo: {}, llave: {}",
                        voucherTypeDirPath.toString(), rucPropertiesFilePath.toString(), key);
                    continue;
                }

                // Codes whose entries point to the same directory and jasper name share one key.
                // For example, 01 and 03 both set to the same path and name give one key with
                // ["01","03"], so the directory is listed only once.
                TemplateTuple tuple = new TemplateTuple(voucherTypeDirPath, relativeValue);
                if (templateConfigMap.containsKey(tuple)) {
                    List<String> values = templateConfigMap.get(tuple);
                    values.add(templateKey);
                    templateConfigMap.put(tuple, values);
                } else {
                    List<String> values = new ArrayList<>();
                    values.add(templateKey);
                    templateConfigMap.put(tuple, values);
                }
            }
        }


        //Confirmar los archivos de configuración de cada template asociado a este ruc, en el
        // modulo de representación impresa
        Set<PdfFileConfigurationRecord> templateRecords = getTemplateLocationsByRuc(
            templateConfigMap, ruc, rucPropertiesFilePath);
        records.addAll(templateRecords);

        return records;
    }

    /**
     * Método que monitorea y registra la existencia de los archivos de configuración para la
     * generación de
     * representaciones impresas formato PDF, instalados en el modulo de representaciones impresas
     * para cada RUC de la corporación.
     */
    @EventListener
    public void handleContextRefresh(ContextRefreshedEvent event) throws Exception {

        // With any format other than "pdf", nothing is scanned or deleted.
        if (false == properties.getFormat().equals("pdf")) {
            return;
        }

        Resource baseTemplateResource = properties.getPdf().getTemplateLoaderPath();

        // Only a UrlResource is scanned; with any other resource type the method ends without
        // clearing or recording anything.
        if (baseTemplateResource instanceof UrlResource) {
            UrlResource urlResource = (UrlResource) baseTemplateResource;
            // A missing base folder is created. If creation fails, it becomes an
            // IllegalArgumentException, which stops startup handling.
            if (false == baseTemplateResource.exists()) {
                try {
                    logger.debug("Creando el directorio: {}", baseTemplateResource.toString());
                    Files.createDirectories(baseTemplateResource.getFile().toPath());
                } catch (Exception e) {
                    throw new IllegalArgumentException(
                        "El recurso: " + baseTemplateResource.toString()
                            + " no se encuentra instalado en el modulo de representación impresa");
                }
            }

            // Stored locations are cleared before any RUC folder is read, so the records passed on
            // below come from this scan's files.
            configurationService.deleteLocations();

            //Obtenemos el directorio base de las plantillas de representación impresa del emisor electronico
            Path baseDirpath = urlResource.getFile().toPath();

            try (DirectoryStream<Path> ds = Files.newDirectoryStream(baseDirpath)) {

                //Recorrer cada directorio asociado al RUC
                for (Path rucDirPath : ds) {
                    File rucDirFile = rucDirPath.toFile();
                    // Only folders named with exactly 11 digits, or named "default", are treated
                    // as RUC folders; everything else in the base folder is ignored.
                    if (rucDirFile.isDirectory() && rucDirFile.getName().matches("([0-9]{11})|default")) {

                        logger.debug("Se identifico el directorio: {}. Buscando archivos de configuracion" +
                            " ...", rucDirFile);

                        String ruc = rucDirFile.getName();
                        Set<PdfFileConfigurationRecord> records = getLocationsByRuc(ruc, rucDirPath);

                        // Records are handed over one RUC folder at a time. Folders before a
                        // failing one have already been passed on when the exception stops the
                        // loop.
                        configurationService.recordDetectedList(records);
                    }
                }
            }
        }
    }

    /**
     * Map key pairing a voucher-type directory with a jasper file name. Equality and hash use both
     * fields, so neither may change while the tuple is a key in templateConfigMap; otherwise
     * lookups stop finding it.
     */
    class TemplateTuple {
        private Path path;
        private String jasperFile;

        public TemplateTuple(Path path, String jasperFile) {
            this.path = path;
            this.jasperFile = jasperFile;
        }

        public Path getPath() {
            return path;
        }

        public void setPath(Path path) {
            this.path = path;
        }

        public String getJasperFile() {
            return jasperFile;
        }

        public void setJasperFile(String jasperFile) {
            this.jasperFile = jasperFile;
        }

        @Override
        public boolean equals(Object o) {
            if (this == o) {
                return true;
            }
            if (!(o instanceof TemplateTuple)) {
                return false;
            }

            TemplateTuple that = (TemplateTuple) o;

            // Both fields are non-null where tuples are built: the path comes from resolve() and
            // the name was asserted non-empty.
            if (!getPath().equals(that.getPath())) {
                return false;
            }
            return getJasperFile().equals(that.getJasperFile());

        }

        @Override
        public int hashCode() {
            int result = getPath().hashCode();
            result = 31 * result + getJasperFile().hashCode();
            return result;
        }
    }

}
