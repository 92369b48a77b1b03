/*
 * Registers a debit note sent over REST as a Base64 text file. After decoding, the text is
 * validated for its UBL version and parsed into either the 2.1 or the 2.0 request model. Each
 * branch asks DebitNoteService for RequestMetadata, builds a Respuesta from request and metadata,
 * and fills the metadata with the RQ text, the RS text and the QR image bytes. RequestService then
 * saves the request, and the converted response is returned. The steps have to run in that order,
 * and the whole call is one new transaction that any exception rolls back.
 */
package pe.net.jalrebex.efacturacion.epos.integration.rest.processor;

import java.awt.image.BufferedImage;
import java.io.ByteArrayInputStream;
import java.io.ByteArrayOutputStream;
import java.io.InputStream;

import javax.imageio.ImageIO;
import javax.xml.bind.DatatypeConverter;

import org.apache.tomcat.util.codec.binary.StringUtils;
import org.beanio.BeanIOException;
import org.slf4j.Logger;
import org.slf4j.LoggerFactory;
import org.springframework.beans.factory.annotation.Autowired;
import org.springframework.beans.factory.annotation.Qualifier;
import org.springframework.context.annotation.Conditional;
import org.springframework.core.convert.ConversionService;
import org.springframework.messaging.handler.annotation.Header;
import org.springframework.stereotype.Component;
import org.springframework.transaction.annotation.Propagation;
import org.springframework.transaction.annotation.Transactional;

import pe.net.jalrebex.efacturacion.epos.commons.domain.comprobante.respuesta.Respuesta;
import pe.net.jalrebex.efacturacion.epos.commons.domain.comprobante.solicitud.Solicitud;
import pe.net.jalrebex.efacturacion.epos.commons.domain.rest.response.ResponseRegisterRS;
import pe.net.jalrebex.efacturacion.epos.commons.qrcode.QrcodeUtil;
import pe.net.jalrebex.efacturacion.epos.config.condition.EposConditions;
import pe.net.jalrebex.efacturacion.epos.dto.FileRQDto;
import pe.net.jalrebex.efacturacion.epos.entity.RequestMetadata;
import pe.net.jalrebex.efacturacion.epos.integration.text.processor.VoucherFileProcessor;
import pe.net.jalrebex.efacturacion.epos.integration.text.processor.VoucherUtils;
import pe.net.jalrebex.efacturacion.epos.properties.EposProperties;
import pe.net.jalrebex.efacturacion.epos.service.DebitNoteService;
import pe.net.jalrebex.efacturacion.epos.service.RequestService;
import pe.net.jalrebex.efacturacion.epos.support.beanio.BeanIOFileProcessor;

@Component
@Conditional(EposConditions.RestFullIntegration.class)
public class DebitNoteFileProcessorRest extends VoucherFileProcessor {
    private static final Logger logger = LoggerFactory.getLogger(DebitNoteFileProcessorRest.class);

    /**
     * Parses 2.0 debit note text; this also covers every version string other than 2.1.
     */
    @Autowired
    @Qualifier("rqFileProcessor")
    private BeanIOFileProcessor rqFileProcessor;

    /**
     * Parses 2.1 debit note text into the solicitud_21 model.
     */
    @Autowired
    @Qualifier("rqFileProcessor21")
    private BeanIOFileProcessor rqFileProcessor21;

    /**
     * Turns the built Respuesta into the RS text kept on the metadata.
     */
    @Autowired
    @Qualifier("rsFileProcessor")
    private BeanIOFileProcessor rsFileProcessor;

    @Autowired
    private RequestService requestService;

    @Autowired
    private DebitNoteService debitNoteService;

    /**
     * Its barcode extension setting decides whether QR bytes stay JPG or are converted to BMP.
     */
    @Autowired
    private EposProperties eposProperties;

    @Autowired
    @Qualifier("eposWebConversionService")
    private ConversionService conversionService;

    /**
     * REQUIRES_NEW isolates this call from any outer transaction, and rollbackFor Exception also
     * covers checked exceptions.
     */
    @Transactional(propagation = Propagation.REQUIRES_NEW, rollbackFor = {Exception.class})
    public ResponseRegisterRS process(FileRQDto rq, @Header("timestamp") Long timestamp, @Header("isBarcodeAsImage") boolean isBarcodeAsImage) throws Exception {
        ResponseRegisterRS responseRegisterRS = new ResponseRegisterRS();

        // The Base64 payload is decoded to bytes and then to a UTF-8 string shared by every later
        // step.
        String decodeContentRQ = StringUtils.newStringUtf8(DatatypeConverter.parseBase64Binary(rq.getContenidoArchivo()));

        logger.info("======= Procesando el contenido del archivo RQ (NOTA DE DEBITO) REST: {} =======", rq.getNombreArchivo());

        String contents = decodeContentRQ;
        // "sinerrores" marks no validation error. It survives only when the matching validator
        // returns it or when the version is neither 2.0 nor 2.1.
        String msg = "sinerrores";

        // Each known UBL version is checked by its own validator before any parsing.
        if (VoucherUtils.extraerVersionUBL(contents).equals("2.0")) msg = VoucherUtils.validarCamposUBL20(contents);
        if (VoucherUtils.extraerVersionUBL(contents).equals("2.1")) msg = VoucherUtils.validarEntidadUBL20(contents);

        if (msg != "sinerrores") throw new IllegalStateException(msg);

        // Read again from the unchanged text, so both the branch choice and the validation use the
        // same version.
        String versionUBL = VoucherUtils.extraerVersionUBL(contents);

        logger.info("======= Procesando el contenido del archivo RQ (FACTURA o BOLETA) REST : {} =======", rq.getNombreArchivo());

        // Each model starts as a fresh empty object, and the parser overwrites only the one for
        // this version.
        Solicitud solicitud = new Solicitud();
        pe.net.jalrebex.efacturacion.epos.commons.domain.comprobante.solicitud_21.Solicitud solicitud21 = new pe.net.jalrebex.efacturacion.epos.commons.domain.comprobante.solicitud_21.Solicitud();

        String messageException = null;
        // Parse errors are caught and reduced to a message through captureConvertMessage, then
        // rethrown as a BeanIOException below. This gives callers a single exception type and
        // rolls the transaction back.
        try {

            if (versionUBL.equals("2.1"))
                solicitud21 = (pe.net.jalrebex.efacturacion.epos.commons.domain.comprobante.solicitud_21.Solicitud) this.rqFileProcessor21.createBeanIOObject(decodeContentRQ);
            else solicitud = (Solicitud) this.rqFileProcessor.createBeanIOObject(decodeContentRQ);


        } catch (Exception e) {
            logger.error("Error : " + e.getMessage());
            messageException = VoucherUtils.captureConvertMessage(e);
        }

        if (messageException != null) throw new BeanIOException(messageException);

        // Only exactly "2.1" takes this branch; every other version goes to the 2.0 branch.
        if (versionUBL.equals("2.1")) {

            // Stops before the service runs if the parser produced nothing.
            if (solicitud21 == null)
                throw new IllegalStateException("No se ha podido obtener información del archivo: " + rq.getNombreArchivo() + ". Debe de generar un nuevo archivo RQ con la misma información enviada en el archivo: " + rq.getNombreArchivo());

            // The metadata has to exist first, because the response builder below reads it.
            RequestMetadata metadata = this.debitNoteService.manageDebitNote21(rq.getNombreArchivo(), solicitud21);

            // The isBarcodeAsImage header flag is handed to the response builder unchanged.
            Respuesta respuesta = VoucherUtils.createValidRespuesta21(solicitud21, metadata, isBarcodeAsImage);

            metadata.setRqText(decodeContentRQ);
            // Rendered from the final response, so the stored RS text mirrors the returned data.
            metadata.setRsText(this.rsFileProcessor.createBeanIOContent(respuesta));
            metadata.setQrcode(metadata.getQrcode());

            // Only the exact value "JPG" keeps the raw QR bytes; any other value, even lowercase
            // "jpg", converts them to BMP.
            if (this.eposProperties.getExtensionImageBarcode().equals("JPG"))
                metadata.setQrcodeBytes(QrcodeUtil.createQrcodeStream(metadata
                        .getQrcode()));
            else {
                // The QR stream is read into a BufferedImage and written again as BMP in memory,
                // and those bytes replace the raw ones.
                InputStream input = new ByteArrayInputStream(QrcodeUtil.createQrcodeStream(metadata.getQrcode()));
                BufferedImage bImageFromConvert = ImageIO.read(input);
                ByteArrayOutputStream newFileBmp = new ByteArrayOutputStream();
                ImageIO.write(bImageFromConvert, "BMP", newFileBmp);
                metadata.setQrcodeBytes(newFileBmp.toByteArray());
            }

            logger.info("Guardando la solicitud en base de datos ...");
            // Saves the 2.1 request once the metadata carries both texts and the image bytes.
            this.requestService.saveRequest21(solicitud21, respuesta, metadata);
            responseRegisterRS = this.conversionService.convert(respuesta, ResponseRegisterRS.class);

            // Logs file name, voucher type and identifier so the run can be traced.
            logger.info("======= Fin del proceso. RQ: {}, TC: {}, SN: {}", new Object[]{solicitud21

                    .getInicio().getNombreArchivo(), solicitud21

                    .getComprobante().getCabecera().getTipoComprobante(), solicitud21

                    .getComprobante().getCabecera().getIdentificador()});
        } else {

            // Null guard for the 2.0 parse result, with a message that names the REST path.
            if (solicitud == null)
                throw new IllegalStateException("No se ha podido obtener información del archivo REST: " + rq.getNombreArchivo() + ". Por favor genere un nuevo archivo RQ con la misma información enviada en el archivo: " + rq.getNombreArchivo());

            // 2.0 counterpart of manageDebitNote21; the response and the save both depend on its
            // metadata.
            RequestMetadata metadata = this.debitNoteService.manageDebitNote(rq.getNombreArchivo(), solicitud);

            Respuesta respuesta = VoucherUtils.createValidRespuesta(solicitud, metadata, isBarcodeAsImage);

            metadata.setRqText(decodeContentRQ);
            metadata.setRsText(this.rsFileProcessor.createBeanIOContent(respuesta));
            metadata.setQrcode(metadata.getQrcode());

            // Applies the same JPG-or-BMP rule as the 2.1 branch.
            if (this.eposProperties.getExtensionImageBarcode().equals("JPG"))
                metadata.setQrcodeBytes(QrcodeUtil.createQrcodeStream(metadata
                        .getQrcode()));
            else {
                InputStream input = new ByteArrayInputStream(QrcodeUtil.createQrcodeStream(metadata.getQrcode()));
                BufferedImage bImageFromConvert = ImageIO.read(input);
                ByteArrayOutputStream newFileBmp = new ByteArrayOutputStream();
                ImageIO.write(bImageFromConvert, "BMP", newFileBmp);
                metadata.setQrcodeBytes(newFileBmp.toByteArray());
            }

            logger.info("Guardando la solicitud en base de datos ...");
            // 2.0 requests are saved with saveRequest, not saveRequest21.
            this.requestService.saveRequest(solicitud, respuesta, metadata);
            responseRegisterRS = this.conversionService.convert(respuesta, ResponseRegisterRS.class);

            logger.info("======= Fin del proceso. RQ: {}, TC: {}, SN: {}", new Object[]{solicitud

                    .getInicio().getNombreArchivo(), solicitud

                    .getComprobante().getCabecera().getTipoComprobante(), solicitud

                    .getComprobante().getCabecera().getIdentificador()});
        }


        // Processing time comes from the timestamp header, which must be present. Example: 3750 ms
        // is logged as 3.75 s because the division uses a double.
        long diff = System.currentTimeMillis() - timestamp.longValue();
        logger.info("======= Tiempo de procesamiento: {}s", Double.valueOf(diff / 1000.0D));

        return responseRegisterRS;
    }
}
