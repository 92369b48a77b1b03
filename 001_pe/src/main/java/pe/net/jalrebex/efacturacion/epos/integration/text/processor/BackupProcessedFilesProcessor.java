/*
 * Collects each given RQ file with its RS response and, when one is found, the voucher XML named
 * from the RS header, then zips them into one archive in the processed directory. The archive is
 * recorded as a Backup row and the bundled files are deleted. handle runs in its own new
 * transaction, so a failure rolls back that row. The archive name is keyed to the week-year and
 * week number of the date one week ago, and its suffix comes from how many backups of that name
 * the repository already counts.
 */
package pe.net.jalrebex.efacturacion.epos.integration.text.processor;

import com.google.common.base.Joiner;
import com.google.common.collect.Lists;

import java.io.File;
import java.io.Serializable;
import java.nio.file.Files;
import java.nio.file.Path;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.Date;
import java.util.List;

import org.joda.time.DateTime;
import org.slf4j.Logger;
import org.slf4j.LoggerFactory;
import org.springframework.beans.factory.annotation.Autowired;
import org.springframework.beans.factory.annotation.Qualifier;
import org.springframework.context.annotation.Conditional;
import org.springframework.messaging.handler.annotation.Header;
import org.springframework.stereotype.Component;
import org.springframework.transaction.annotation.Propagation;
import org.springframework.transaction.annotation.Transactional;
import org.zeroturnaround.zip.ZipUtil;
import org.zeroturnaround.zip.commons.FileUtils;

import pe.net.jalrebex.efacturacion.epos.commons.domain.comprobante.respuesta.Respuesta;
import pe.net.jalrebex.efacturacion.epos.config.condition.EposConditions;
import pe.net.jalrebex.efacturacion.epos.entity.Backup;
import pe.net.jalrebex.efacturacion.epos.properties.EposProperties;
import pe.net.jalrebex.efacturacion.epos.repository.command.BackupCommandRepository;
import pe.net.jalrebex.efacturacion.epos.repository.query.BackupQueryRepository;
import pe.net.jalrebex.efacturacion.epos.service.PathService;
import pe.net.jalrebex.efacturacion.epos.support.beanio.BeanIOFileProcessor;

@Component
@Conditional(EposConditions.TextIntegration.class)
public class BackupProcessedFilesProcessor {

  private static final Logger logger = LoggerFactory.getLogger(BackupProcessedFilesProcessor.class);

  @Autowired
  private PathService pathService;

  @Autowired
  private EposProperties eposProperties;

  @Autowired
  @Qualifier("rsFileProcessor")
  private BeanIOFileProcessor rsFileProcessor;

  @Autowired
  private BackupCommandRepository backupCommandRepository;

  @Autowired
  private BackupQueryRepository backupQueryRepository;

  /**
   * Runs in a fresh transaction that rolls back on any exception, checked ones included; the
   * timestamp header is used only for the elapsed-time log at the end.
   */
  @Transactional(propagation = Propagation.REQUIRES_NEW, rollbackFor = Exception.class)
  public void handle(List<File> backupRQFileList, @Header("timestamp") Long timestamp)
      throws Exception {
    logger.info(
        "=========================== Realizando backup de archivos en la carpeta {} ===========================",
        pathService.getProcessedDirAsString());

    List<File> backupFiles = new ArrayList<>();
    Path processedPath = pathService.getProcessedDir();

    // Each RQ file goes into the archive whatever happens next; its RS and XML companions are
    // added only when they exist on disk.
    for (File backupRQFile : backupRQFileList) {
      backupFiles.add(backupRQFile);
      // firstly, create RS file-name from current RQ file-name
      // replace RQ by RS string in filename
      String rqFilename = backupRQFile.getName();
      // Drops the first three characters of the RQ name and prefixes RS_, e.g. RQ_F001-123.txt
      // becomes RS_F001-123.txt; a name shorter than three characters throws here, outside the
      // try, and aborts the whole backup.
      String rsFilename =
          Joiner.on("_").join(Arrays.asList("RS", rqFilename.substring(3, rqFilename.length())));
      File rsBackupFile = processedPath.resolve(rsFilename).toFile();
      // Without an RS file there is no header to read for the XML lookup, so only the RQ is kept
      // for this entry.
      if (false == Files.exists(rsBackupFile.toPath())) continue;

      logger.info("El archivo RS: {} sera agregado al backup.", rsBackupFile);
      backupFiles.add(rsBackupFile);

      String contentFile = VoucherUtils.depurarRespuesta(rsBackupFile.toString());
      logger.info("Contenido archivo RS:{} ", contentFile);
      // A parse or lookup failure is only logged, so one bad RS file does not stop the backup; the
      // RS file stays in the archive because it was added before the try.
      try {
        // read the RS header to locate the matching XML file
        Respuesta rs = (Respuesta) this.rsFileProcessor.createBeanIOObject(contentFile);

        final String id =
            rs.getCabecera().getSerieComprobante() + "-" + rs.getCabecera().getNumeroComprobante();
        // Accepts a series starting with F, B or a digit plus three word characters, then a dash
        // and 1 to 8 digits, e.g. F001-123 or B002-00004567; other ids skip the XML lookup.
        if (true == id.matches("(F|B|0|1|2|3|4|5|6|7|8|9)\\w{3}-\\d{1,8}")) {

          // Builds <ruc>-<tipoComprobante>-<id>, so id F001-123 is looked up as
          // <ruc>-<tipo>-F001-123.xml in the processed directory.
          String xmlFilename =
              Joiner.on("-")
                  .join(
                      Lists.newArrayList(
                          eposProperties.getRuc(),
                          rs.getCabecera().getTipoComprobante(),
                          id));
          Path xmlPath = processedPath.resolve(xmlFilename + ".xml");
          if (Files.exists(xmlPath)) {
            logger.info("El archivo xml: {} sera agregado al backup", xmlPath);
            // The contains check keeps an XML that several RS files point to from being packed
            // twice.
            if (!backupFiles.contains(xmlPath.toFile())) backupFiles.add(xmlPath.toFile());
          }
        }
      } catch (Exception e) {
        logger.error("Error : " + e.getMessage() + "| " + rsBackupFile.toString());
      }
    }

    DateTime now = DateTime.now();
    // The name uses the week before today, e.g. a run in week 10 of its week-year yields a name
    // ending in _9; Joda's week-year keeps early-January dates with the week they belong to.
    DateTime lastWeek = now.minusWeeks(1);
    String backupName =
        Joiner.on("_")
            .join(
                Arrays.asList(
                    "PROCESSED",
                    eposProperties.getRuc(),
                    eposProperties.getName(),
                    lastWeek.getWeekyear(),
                    lastWeek.getWeekOfWeekyear()));
    // The number of backups already stored under this name gives the next suffix, e.g. two earlier
    // rows give PROCESSED_..._3.backup.zip.
    int bkCount = backupQueryRepository.countByName(backupName);
    String backupFilename = backupName + "_" + (bkCount + 1) + ".backup.zip";
    Path backupFilePath = processedPath.resolve(backupFilename);

    // pack
    ZipUtil.packEntries(backupFiles.toArray(new File[backupFiles.size()]), backupFilePath.toFile());

    // insert
    Backup bk = new Backup();
    bk.setName(backupName);
    bk.setFilename(backupFilename);
    bk.setCreatedAt(new Date(System.currentTimeMillis()));
    // The row is saved before the deletion loop, so if packing or saving throws, the source files
    // are left in place; deleteQuietly ignores files it cannot remove.
    backupCommandRepository.save(bk);

    // delete backup files
    for (File backupFile : backupFiles)
      FileUtils.deleteQuietly(backupFile);

    // Elapsed time counts from the message timestamp header, not from the start of handle, so it
    // includes any wait before this call.
    long diff = System.currentTimeMillis() - timestamp;

    logger.info(
        "=========================== Fin del proceso. Tiempo de proceso: {} s ===========================",
        diff / 1000.0d);
  }
}
