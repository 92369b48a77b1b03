/*
 * Turns one debit-note RQ text file into a stored request, an RS response and output files,
 * following the same steps as CreditNoteFileProcessor but through DebitNoteService. process reads
 * the file, takes the UBL version from its content, validates it and parses it with the matching
 * BeanIO processor. The service's metadata feeds VoucherUtils to build the Respuesta, and the RQ
 * and RS texts are attached and saved through RequestService. When printing is requested, the
 * print-manager document is stored on the metadata and written next to the inherited result files,
 * all inside one new transaction.
 */
package pe.net.jalrebex.efacturacion.epos.integration.text.processor;

import com.google.common.base.Joiner;

import java.io.File;
import java.nio.charset.StandardCharsets;
import java.nio.file.Files;
import java.nio.file.Paths;

import javax.xml.bind.DatatypeConverter;

import org.beanio.BeanIOException;
import org.slf4j.Logger;
import org.slf4j.LoggerFactory;
import org.springframework.beans.factory.annotation.Autowired;
import org.springframework.beans.factory.annotation.Qualifier;
import org.springframework.context.annotation.Conditional;
import org.springframework.messaging.handler.annotation.Header;
import org.springframework.stereotype.Component;
import org.springframework.transaction.annotation.Propagation;
import org.springframework.transaction.annotation.Transactional;

import pe.net.jalrebex.efacturacion.epos.commons.domain.comprobante.respuesta.Respuesta;
import pe.net.jalrebex.efacturacion.epos.commons.domain.comprobante.solicitud.Solicitud;
import pe.net.jalrebex.efacturacion.epos.commons.domain.impresion.PrintResponse;
import pe.net.jalrebex.efacturacion.epos.config.condition.EposConditions;
import pe.net.jalrebex.efacturacion.epos.entity.RequestMetadata;
import pe.net.jalrebex.efacturacion.epos.service.DebitNoteService;
import pe.net.jalrebex.efacturacion.epos.service.PrintManagerService;
import pe.net.jalrebex.efacturacion.epos.service.RequestService;
import pe.net.jalrebex.efacturacion.epos.support.beanio.BeanIOFileProcessor;

@Component
@Conditional(EposConditions.TextIntegration.class)
public class DebitNoteFileProcessor extends VoucherFileProcessor {
  private static final Logger logger = LoggerFactory.getLogger(DebitNoteFileProcessor.class);

  /**
   * Parses RQ files whose version is not 2.1 into the Solicitud model.
   */
  @Autowired
  @Qualifier("rqFileProcessor")
  private BeanIOFileProcessor rqFileProcessor;

  /**
   * Parses UBL 2.1 RQ files into the solicitud_21 model.
   */
  @Autowired
  @Qualifier("rqFileProcessor21")
  private BeanIOFileProcessor rqFileProcessor21;

  /**
   * Serializes the built Respuesta into RS text kept on the metadata.
   */
  @Autowired
  @Qualifier("rsFileProcessor")
  private BeanIOFileProcessor rsFileProcessor;

  @Autowired private RequestService requestService;
  @Autowired private DebitNoteService debitNoteService;
  @Autowired private PrintManagerService printManagerService;

  /**
   * Runs in a new transaction rolled back on any exception, so a file rejected by validation or
   * parsing leaves nothing saved.
   */
  @Transactional(propagation = Propagation.REQUIRES_NEW, rollbackFor = Exception.class)
  public File process(
      File rq, @Header("timestamp") Long timestamp, @Header("isBarcodeAsImage") boolean isBarcodeAsImage)
      throws Exception {
    logger.info("======= Procesando el contenido del archivo RQ (NOTA DE DEBITO): {} =======", rq.getPath());

    // Leemos el contenido del archivo RQ con el charset por defecto.
    String contents = new String(Files.readAllBytes(Paths.get(rq.toString())));

    // Marker for no errors; versions other than 2.0 and 2.1 skip validation and keep this value.
    String msg = "sinerrores";

    if (VoucherUtils.extraerVersionUBL(contents).equals("2.0")) {
      msg = VoucherUtils.validarCamposUBL20(contents);
    }
    if (VoucherUtils.extraerVersionUBL(contents).equals("2.1")) {
      msg = VoucherUtils.validarEntidadUBL20(contents);
    }

    if (msg != "sinerrores") {
      throw new IllegalStateException(msg);
    }

    // Only 2.1 takes the 2.1 parser and service; 2.0 and any other version use the Solicitud path.
    String versionUBL = VoucherUtils.extraerVersionUBL(contents);

    // The empty starting objects mean a null below can only come from the parser's return value.
    Solicitud solicitud = new Solicitud();
    pe.net.jalrebex.efacturacion.epos.commons.domain.comprobante.solicitud_21.Solicitud solicitud21 =
        new pe.net.jalrebex.efacturacion.epos.commons.domain.comprobante.solicitud_21.Solicitud();

    String messageException = null;
    try {
      if (versionUBL.equals("2.1")) {
        solicitud21 =
            (pe.net.jalrebex.efacturacion.epos.commons.domain.comprobante.solicitud_21.Solicitud)
                this.rqFileProcessor21.createBeanIOObject(rq);
      } else {
        solicitud = (Solicitud) this.rqFileProcessor.createBeanIOObject(rq);
      }
    } catch (Exception e) {
      logger.error("Error : " + e.getMessage());
      // The parse exception is reduced to a message and rethrown after the try as a
      // BeanIOException.
      messageException = VoucherUtils.captureConvertMessage(e);
    }

    if (messageException != null) {
      throw new BeanIOException(messageException);
    }

    if (versionUBL.equals("2.1")) {
      if (solicitud21 == null)
        throw new IllegalStateException(
            "No se ha podido obtener información del archivo: "
                + rq.getName()
                + ". Por favor genere un nuevo archivo RQ con la misma información enviada en el archivo: "
                + rq.getName());

      // The metadata built here drives the response and is saved together with it below.
      RequestMetadata metadata = debitNoteService.manageDebitNote21(rq.getName(), solicitud21);
      Respuesta respuesta = VoucherUtils.createValidRespuesta21(solicitud21, metadata, isBarcodeAsImage);

      // Stored RQ text is decoded as UTF-8, unlike the default-charset read used for validation.
      metadata.setRqText(new String(Files.readAllBytes(rq.toPath()), StandardCharsets.UTF_8));
      metadata.setRsText(this.rsFileProcessor.createBeanIOContent(respuesta));

      logger.info("Guardando la solicitud en base de datos ...");
      // Saving comes before the print request, so printing only updates already stored metadata.
      requestService.saveRequest21(solicitud21, respuesta, metadata);

      // Printing requires permisoImpresion to equal 1; a missing impresion block or a null value
      // skips it.
      if (solicitud21.getComprobante().getImpresion() != null
          && solicitud21.getComprobante().getImpresion().getPermisoImpresion() != null
          && solicitud21.getComprobante().getImpresion().getPermisoImpresion() == 1) {

        logger.info(
            "Se identifico que se requiere obtener la representacion impresa del comprobante. Enviando solicitud al modulo 'print-manager'");

        PrintResponse printResponse =
            printManagerService.getVoucherAsPdf21(solicitud21.getComprobante(), metadata.getXmlBytes());
        // The Base64 content from the print manager is decoded once and reused for the metadata
        // and the print file.
        byte[] content = DatatypeConverter.parseBase64Binary(printResponse.getContent());
        // update metadata
        metadata.setPrintVoucher(content);
        // The print bytes reach the stored metadata before the result files are written.
        requestService.updateMetadata(metadata);
        saveResultsAsFiles21(solicitud21, metadata, respuesta, isBarcodeAsImage);
        // -- save print file
        String printFilename =
            Joiner.on(".").join(printResponse.getFilename(), printResponse.getFormat());
        // Name and format are joined with a dot, e.g. F001-123 and pdf give F001-123.pdf.
        savePrintFile(printFilename, content);
      } else {
        saveResultsAsFiles21(solicitud21, metadata, respuesta, isBarcodeAsImage);
      }

      logger.info(
          "======= Fin del proceso. RQ: {}, TC: {}, SN: {}",
          solicitud21.getInicio().getNombreArchivo(),
          solicitud21.getComprobante().getCabecera().getTipoComprobante(),
          solicitud21.getComprobante().getCabecera().getIdentificador());

    } else {
      if (solicitud == null)
        throw new IllegalStateException(
            "No se ha podido obtener información del archivo: "
                + rq.getName()
                + ". Por favor genere un nuevo archivo RQ con la misma información enviada en el archivo: "
                + rq.getName());

      // Same steps as the 2.1 branch, using manageDebitNote, saveRequest, getVoucherAsPdf and
      // saveResultsAsFiles.
      RequestMetadata metadata = debitNoteService.manageDebitNote(rq.getName(), solicitud);
      Respuesta respuesta = VoucherUtils.createValidRespuesta(solicitud, metadata, isBarcodeAsImage);

      metadata.setRqText(new String(Files.readAllBytes(rq.toPath()), StandardCharsets.UTF_8));
      metadata.setRsText(this.rsFileProcessor.createBeanIOContent(respuesta));

      logger.info("Guardando la solicitud en base de datos ...");
      requestService.saveRequest(solicitud, respuesta, metadata);

      if (solicitud.getComprobante().getImpresion() != null
          && solicitud.getComprobante().getImpresion().getPermisoImpresion() != null
          && solicitud.getComprobante().getImpresion().getPermisoImpresion() == 1) {

        logger.info(
            "Se identifico que se requiere obtener la representacion impresa del comprobante. Enviando solicitud al modulo 'print-manager'");

        PrintResponse printResponse =
            printManagerService.getVoucherAsPdf(solicitud.getComprobante(), metadata.getXmlBytes());
        byte[] content = DatatypeConverter.parseBase64Binary(printResponse.getContent());
        // update metadata
        metadata.setPrintVoucher(content);
        requestService.updateMetadata(metadata);
        saveResultsAsFiles(solicitud, metadata, respuesta, isBarcodeAsImage);
        // -- save print file
        String printFilename =
            Joiner.on(".").join(printResponse.getFilename(), printResponse.getFormat());
        savePrintFile(printFilename, content);
      } else {
        saveResultsAsFiles(solicitud, metadata, respuesta, isBarcodeAsImage);
      }

      logger.info(
          "======= Fin del proceso. RQ: {}, TC: {}, SN: {}",
          solicitud.getInicio().getNombreArchivo(),
          solicitud.getComprobante().getCabecera().getTipoComprobante(),
          solicitud.getComprobante().getCabecera().getIdentificador());
    }

    // Measured from the timestamp header, so the figure includes time spent before process was
    // called.
    long diff = System.currentTimeMillis() - timestamp;

    logger.info("======= Tiempo de procesamiento: {}s", diff / 1000.0d);

    // The RQ file is handed back unchanged to the calling flow.
    return rq;
  }
}
