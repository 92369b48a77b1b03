/*
 * Turns one credit-note RQ text file into a stored request, an RS response and output files.
 * process reads the file, takes the UBL version from its content, validates it and parses it with
 * the matching BeanIO processor. The parsed request goes to CreditNoteService, whose metadata
 * VoucherUtils uses to build the Respuesta. The RQ and RS texts are attached to the metadata and
 * saved through RequestService. When printing is requested, the print-manager document is stored
 * on the metadata and written next to the result files from the inherited VoucherFileProcessor
 * helpers, all inside one new transaction.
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
import pe.net.jalrebex.efacturacion.epos.service.CreditNoteService;
import pe.net.jalrebex.efacturacion.epos.service.PrintManagerService;
import pe.net.jalrebex.efacturacion.epos.service.RequestService;
import pe.net.jalrebex.efacturacion.epos.support.beanio.BeanIOFileProcessor;

@Component
@Conditional(EposConditions.TextIntegration.class)
public class CreditNoteFileProcessor extends VoucherFileProcessor {
  private static final Logger logger = LoggerFactory.getLogger(CreditNoteFileProcessor.class);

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
   * Serializes the built Respuesta back into RS text for the metadata.
   */
  @Autowired
  @Qualifier("rsFileProcessor")
  private BeanIOFileProcessor rsFileProcessor;

  @Autowired private CreditNoteService creditNoteService;

  @Autowired private RequestService requestService;

  @Autowired private PrintManagerService printManagerService;

  /**
   * A new transaction that rolls back on any exception; validation and parse failures below are
   * thrown, so a rejected file leaves no saved request.
   */
  @Transactional(propagation = Propagation.REQUIRES_NEW, rollbackFor = Exception.class)
  public File process(
      File rq, @Header("timestamp") Long timestamp, @Header("isBarcodeAsImage") boolean isBarcodeAsImage)
      throws Exception {
    logger.info("======= Procesando el contenido del archivo RQ (NOTA DE CREDITO): {} =======", rq.getPath());

    // Leemos el contenido del archivo RQ con el charset por defecto.
    String contents = new String(Files.readAllBytes(Paths.get(rq.toString())));

    // Marker for no errors: validation runs only for versions 2.0 and 2.1, so any other version
    // keeps this value and goes on unvalidated.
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

    // Only 2.1 selects the 2.1 parser and service; every other version, 2.0 included, takes the
    // older path further down.
    String versionUBL = VoucherUtils.extraerVersionUBL(contents);

    // Both models start as empty objects, so only a null returned by the parser can trip the null
    // checks below.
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
      // The exception becomes a readable message that is rethrown after the try as a
      // BeanIOException, which the transaction treats as a failure.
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

      // The metadata returned here is what the response is built from and what is saved alongside
      // it below.
      RequestMetadata metadata = creditNoteService.manageCreditNote21(rq.getName(), solicitud21);
      Respuesta respuesta = VoucherUtils.createValidRespuesta21(solicitud21, metadata, isBarcodeAsImage);

      // The stored RQ text is decoded as UTF-8, while the validation above read the same bytes
      // with the platform default charset.
      metadata.setRqText(new String(Files.readAllBytes(rq.toPath()), StandardCharsets.UTF_8));
      metadata.setRsText(this.rsFileProcessor.createBeanIOContent(respuesta));

      logger.info("Guardando la solicitud en base de datos ...");
      // The request is saved before any print call, so the print step only updates metadata that
      // is already stored.
      requestService.saveRequest21(solicitud21, respuesta, metadata);

      // Printing happens only when permisoImpresion equals 1; a missing impresion block or a null
      // value leads to the plain result files.
      if (solicitud21.getComprobante().getImpresion() != null
          && solicitud21.getComprobante().getImpresion().getPermisoImpresion() != null
          && solicitud21.getComprobante().getImpresion().getPermisoImpresion() == 1) {

        logger.info(
            "Se identifico que se requiere obtener la representacion impresa del comprobante. Enviando solicitud al modulo 'print-manager'");

        PrintResponse printResponse =
            printManagerService.getVoucherAsPdf21(solicitud21.getComprobante(), metadata.getXmlBytes());
        // The print manager returns the document Base64-encoded; the decoded bytes are both stored
        // on the metadata and written to disk.
        byte[] content = DatatypeConverter.parseBase64Binary(printResponse.getContent());
        // update metadata
        metadata.setPrintVoucher(content);
        // Metadata is updated before the result files are written, so the saved row already
        // carries the print bytes.
        requestService.updateMetadata(metadata);
        saveResultsAsFiles21(solicitud21, metadata, respuesta, isBarcodeAsImage);
        // -- save print file
        String printFilename =
            Joiner.on(".").join(printResponse.getFilename(), printResponse.getFormat());
        // The file name joins name and format with a dot, e.g. F001-123 and pdf give F001-123.pdf.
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

      // Same sequence as the 2.1 branch, but with the Solicitud model, manageCreditNote and the
      // non-21 save, print and result-file methods.
      RequestMetadata metadata = creditNoteService.manageCreditNote(rq.getName(), solicitud);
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

    // Elapsed time counts from the message timestamp header, so it includes any time before
    // process was invoked.
    long diff = System.currentTimeMillis() - timestamp;

    logger.info("======= Tiempo de procesamiento: {}s", diff / 1000.0d);

    // Returns the same RQ file so the next step of the flow receives it.
    return rq;
  }
}
