/*
 * Collects text request files from the processed directory given by PathService so a backup step
 * can archive them. A file qualifies when its name follows the RQ naming scheme for the configured
 * RUC and it was last modified before the current week. sendBackupFiles opens a directory stream
 * with a filter built on each call from the current time. That filter counts the entries it
 * accepts and stops accepting once the count reaches the cap. An I/O failure and an empty result
 * both return null rather than an empty list, so callers must check for null.
 */
package pe.net.jalrebex.efacturacion.epos.integration.text.adapter;

import java.io.File;
import java.io.IOException;
import java.nio.file.DirectoryStream;
import java.nio.file.Files;
import java.nio.file.Path;
import java.nio.file.attribute.BasicFileAttributes;
import java.text.ParseException;
import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.List;
import java.util.concurrent.TimeUnit;

import org.joda.time.DateTime;
import org.slf4j.Logger;
import org.slf4j.LoggerFactory;
import org.springframework.beans.factory.annotation.Autowired;
import org.springframework.context.annotation.Conditional;
import org.springframework.stereotype.Component;

import pe.net.jalrebex.efacturacion.epos.config.condition.EposConditions;
import pe.net.jalrebex.efacturacion.epos.properties.EposProperties;
import pe.net.jalrebex.efacturacion.epos.service.PathService;

@Component
@Conditional(EposConditions.TextIntegration.class)
public class BackupProcessedFilesInboudAdapter {

    private static final Logger logger =
            LoggerFactory.getLogger(BackupProcessedFilesInboudAdapter.class);

    /**
     * Cap on accepted entries per call, compared by the filter with ==. A directory with 250
     * qualifying files yields 100 on the first call.
     */
    private static final Integer MAX_FILES_PER_TYPE = 100;

    @Autowired
    private PathService pathService;

    @Autowired
    private EposProperties eposProperties;

    /**
     * Gathers every entry the filter accepts into a list of File objects. Returns null when the
     * directory cannot be read or when nothing qualifies.
     */
    public List<File> sendBackupFiles() {

        // Captured once so that every entry is measured against the same year and week.
        DateTime now = DateTime.now();
        Path processedPath = this.pathService.getProcessedDir();
        List<File> rqFiles = new ArrayList<File>();

        // Try-with-resources closes the stream on both paths, and the filter runs as the loop
        // iterates.
        try (DirectoryStream<Path> stream =
                     Files.newDirectoryStream(processedPath, this.filterLastWeekFiles(now))) {

            for (Path rqPath : stream) {
                rqFiles.add(rqPath.toFile());
            }

        } catch (IOException ioException) {

            logger.error("Ocurrio un error al obtener los archivos RQ para aplicar el proceso"
                            + " de backup. Cancelando el proceso ...",
                    ioException);

            return null;
        }

        if (rqFiles.isEmpty()) {

            logger.info("No se encontraron archivos RQ que requieran backup");

            return null;
        } else {

            return rqFiles;
        }
    }

    /**
     * A new anonymous filter is built on each call, so its counter starts at zero for every
     * sendBackupFiles run.
     */
    private DirectoryStream.Filter<Path> filterLastWeekFiles(DateTime nowTime) {

        return new DirectoryStream.Filter<Path>() {

            // Counts only the entries this filter instance has accepted, not every entry it has
            // seen.
            private int counter = 0;

            @Override
            public boolean accept(Path entry) throws IOException {

                // Si se alcanzo el numero maximo de archivos seleccionados
                // retornamos.
                if (counter == MAX_FILES_PER_TYPE) {
                    return false;
                }

                // Directories are skipped before any name parsing.
                if (Files.isDirectory(entry)) {
                    return false;
                }

                String filename = entry.toFile().getName();
                if (false == com.google.common.io.Files.getFileExtension(filename).equals("txt")) {
                    // No es un archivo de texto
                    return false;
                }

                // The name without its extension is split on underscores.
                // RQ_<ruc>_01_<yyyyMMdd>_<HHmmss> gives 5 parts, and a serie-numero part inserted
                // at index 3 gives 6.
                String[] parameters = com.google.common.io.Files.getNameWithoutExtension(filename).split("_");

                if (parameters.length != 5 && parameters.length != 6) {
                    // El comprobante no tiene el formato definido para el nombre
                    return false;
                }

                String fileType = parameters[0];
                if (false == fileType.equals("RQ")) {
                    // No es de tipo RQ
                    return false;
                }

                String ruc = parameters[1];
                if (false == ruc.equals(eposProperties.getRuc())) {
                    // El RUC no es el configurado
                    return false;
                }

                String voucherType = parameters[2];
                if (false == voucherType.matches("(01|03|07|08|20|40)")) {
                    // El tipo de comprobante no pertenece a alguno de los formatos aceptados.
                    return false;
                }

                // Index of the date part: 3 for 5 parts, so the time is at 4; 4 for 6 parts, so
                // the time is at 5.
                int disc = parameters.length == 5 ? 3 : 4;
                String fechaHora = parameters[disc] + " " + parameters[disc + 1];
                try {
                    SimpleDateFormat sdf = new SimpleDateFormat("yyyyMMdd HHmmss");
                    // The parse result is discarded; only a ParseException decides rejection.
                    sdf.parse(fechaHora);
                } catch (ParseException e) {
                    // La fecha y hora del nombre no tiene el formato definido.
                    return false;
                }

                if (parameters.length == 6) {
                    String serieNumero = parameters[3];
                    // The first character is F, B, R, P or a digit, then three word characters, a
                    // dash and 1 to 8 digits, for example F001-123.
                    if (false == serieNumero.matches("(F|B|R|P|0|1|2|3|4|5|6|7|8|9)\\w{3}-\\d{1,8}")) {
                        // La serie y número no cumple el formato definido.
                        return false;
                    }
                }

                // The last-modified time is converted to milliseconds so Joda-Time can give its
                // year and week.
                BasicFileAttributes attrs = Files.readAttributes(entry, BasicFileAttributes.class);
                DateTime lastModifiedTime = new DateTime(attrs.lastModifiedTime().to(TimeUnit.MILLISECONDS));

                // A file stamped in a later year than now is never backed up.
                if (lastModifiedTime.getYear() > nowTime.getYear()) {
                    return false;
                }

                // Solo se respaldan archivos modificados antes de la semana actual.
                if (lastModifiedTime.getYear() == nowTime.getYear()
                        && lastModifiedTime.getWeekOfWeekyear() >= nowTime.getWeekOfWeekyear()) {
                    return false;
                }

                // Incremented only after every check passes, so rejected entries never use up
                // slots under the cap.
                counter++;

                logger.info("El archivo RQ: {} sera agregado al backup. Archivos seleccionados: {}",
                        entry, counter);

                return true;
            }
        };
    }

}
