/*
 * Registers a credit note that arrives as a Base64 text file over REST. The decoded text is
 * checked by the validator for its UBL version, then parsed into the 2.1 or the 2.0 request model.
 * The two branches mirror each other: CreditNoteService produces RequestMetadata, a response is
 * built from request and metadata, the RS text and a QR image are attached to the metadata, and
 * RequestService saves it all. The order matters, because the response needs the metadata and the
 * save needs the finished metadata. The converted response is returned, and any exception rolls
 * the new transaction back.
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
import pe.net.jalrebex.efacturacion.epos.service.CreditNoteService;
import pe.net.jalrebex.efacturacion.epos.service.RequestService;
import pe.net.jalrebex.efacturacion.epos.support.beanio.BeanIOFileProcessor;

@Component
@Conditional(EposConditions.RestFullIntegration.class)
public class CreditNoteFileProcessorRest extends VoucherFileProcessor {
    private static final Logger logger = LoggerFactory.getLogger(CreditNoteFileProcessorRest.class);

    /**
     * Parser for the 2.0 request layout; it also handles any version other than 2.1.
     */
    @Autowired
    @Qualifier("rqFileProcessor")
    private BeanIOFileProcessor rqFileProcessor;

    /**
     * Parser for the 2.1 request layout, whose result is the solicitud_21 model.
     */
    @Autowired
    @Qualifier("rqFileProcessor21")
    private BeanIOFileProcessor rqFileProcessor21;

    /**
     * Renders the Respuesta to RS text; both UBL branches share it.
     */
    @Autowired
    @Qualifier("rsFileProcessor")
    private BeanIOFileProcessor rsFileProcessor;

    @Autowired
    private CreditNoteService creditNoteService;

    @Autowired
    private RequestService requestService;

    /**
     * Supplies the barcode image extension that chooses between raw JPG bytes and BMP re-encoding.
     */
    @Autowired
    private EposProperties eposProperties;

    @Autowired
    @Qualifier("eposWebConversionService")
    private ConversionService conversionService;

    /**
     * Runs in a new transaction that rolls back on checked and unchecked exceptions alike.
     */
    @Transactional(propagation = Propagation.REQUIRES_NEW, rollbackFor = {Exception.class})
    public ResponseRegisterRS process(FileRQDto rq, @Header("timestamp") Long timestamp, @Header("isBarcodeAsImage") boolean isBarcodeAsImage) throws Exception {
        ResponseRegisterRS responseRegisterRS = new ResponseRegisterRS();

        // Base64 content is decoded and read as UTF-8; all validation and parsing use this string.
        String decodeContentRQ = StringUtils.newStringUtf8(DatatypeConverter.parseBase64Binary(rq.getContenidoArchivo()));

        logger.info("======= Procesando el contenido del archivo RQ (NOTA DE CREDITO) REST : {} =======", rq.getNombreArchivo());

        String contents = decodeContentRQ;
        // The value "sinerrores" means no validation error. A validator replaces it with its
        // result, so a version other than 2.0 or 2.1 runs no validator and keeps it.
        String msg = "sinerrores";

        // Version 2.0 text goes to validarCamposUBL20, and 2.1 text to validarEntidadUBL20.
        if (VoucherUtils.extraerVersionUBL(contents).equals("2.0")) msg = VoucherUtils.validarCamposUBL20(contents);
        if (VoucherUtils.extraerVersionUBL(contents).equals("2.1")) msg = VoucherUtils.validarEntidadUBL20(contents);

        if (msg != "sinerrores") throw new IllegalStateException(msg);

        // Extracted again from the same text, so it matches the value used for validation above.
        String versionUBL = VoucherUtils.extraerVersionUBL(contents);

        logger.info("======= Procesando el contenido del archivo RQ (FACTURA o BOLETA) REST : {} =======", rq.getNombreArchivo());

        // Both models start as empty objects; only the one matching versionUBL is replaced by the
        // parser.
        Solicitud solicitud = new Solicitud();
        pe.net.jalrebex.efacturacion.epos.commons.domain.comprobante.solicitud_21.Solicitud solicitud21 = new pe.net.jalrebex.efacturacion.epos.commons.domain.comprobante.solicitud_21.Solicitud();

        String messageException = null;
        // Any parse failure is turned into a message by captureConvertMessage and rethrown below
        // as a BeanIOException. Callers therefore get one exception type for bad content, and the
        // transaction rolls back.
        try {

            // Only the exact string "2.1" selects the 2.1 parser; "2.0" and anything else use the
            // 2.0 parser.
            if (versionUBL.equals("2.1"))
                solicitud21 = (pe.net.jalrebex.efacturacion.epos.commons.domain.comprobante.solicitud_21.Solicitud) this.rqFileProcessor21.createBeanIOObject(decodeContentRQ);
            else solicitud = (Solicitud) this.rqFileProcessor.createBeanIOObject(decodeContentRQ);

        } catch (Exception e) {
            logger.error("Error : " + e.getMessage());
            messageException = VoucherUtils.captureConvertMessage(e);
        }

        if (messageException != null) throw new BeanIOException(messageException);

        if (versionUBL.equals("2.1")) {

            // A null parse result ends processing before the service creates any metadata.
            if (solicitud21 == null)
                throw new IllegalStateException("No se ha podido obtener información del archivo: " + rq.getNombreArchivo() + ". Debe de generar un nuevo archivo RQ con la misma información enviada en el archivo: " + rq.getNombreArchivo());

            // Must come before the response is built, because createValidRespuesta21 reads this
            // metadata.
            RequestMetadata metadata = this.creditNoteService.manageCreditNote21(rq.getNombreArchivo(), solicitud21);

            // isBarcodeAsImage comes from a message header and is passed through to how the
            // response carries the barcode.
            Respuesta respuesta = VoucherUtils.createValidRespuesta21(solicitud21, metadata, isBarcodeAsImage);

            metadata.setRqText(decodeContentRQ);
            // The RS text is rendered from the finished response, so it matches what the caller
            // receives.
            metadata.setRsText(rsFileProcessor.createBeanIOContent(respuesta));
            metadata.setQrcode(metadata.getQrcode());

            // The comparison is exact and case-sensitive. With "JPG" the generated QR bytes are
            // stored as they are; any other value, including "jpg", takes the BMP path.
            if (this.eposProperties.getExtensionImageBarcode().equals("JPG"))
                metadata.setQrcodeBytes(QrcodeUtil.createQrcodeStream(metadata
                        .getQrcode()));
            else {
                // The QR bytes are decoded into an image and written again as BMP into memory, so
                // the stored bytes are BMP.
                InputStream input = new ByteArrayInputStream(QrcodeUtil.createQrcodeStream(metadata.getQrcode()));
                BufferedImage bImageFromConvert = ImageIO.read(input);
                ByteArrayOutputStream newFileBmp = new ByteArrayOutputStream();
                ImageIO.write(bImageFromConvert, "BMP", newFileBmp);
                metadata.setQrcodeBytes(newFileBmp.toByteArray());
            }

            logger.info("Guardando la solicitud en base de datos ...");
            // Saves the 2.1 request with its response and the metadata, now holding RQ text, RS
            // text and QR bytes.
            this.requestService.saveRequest21(solicitud21, respuesta, metadata);
            responseRegisterRS = this.conversionService.convert(respuesta, ResponseRegisterRS.class);

            // Logs file name, voucher type and identifier from the 2.1 model for tracing.
            logger.info("======= Fin del proceso. RQ REST : {}, TC: {}, SN: {}", new Object[]{solicitud21

                    .getInicio().getNombreArchivo(), solicitud21

                    .getComprobante().getCabecera().getTipoComprobante(), solicitud21

                    .getComprobante().getCabecera().getIdentificador()});
        } else {

            // Same null guard for the 2.0 model; the message marks this path as the REST one.
            if (solicitud == null)
                throw new IllegalStateException("No se ha podido obtener información del archivo REST: " + rq.getNombreArchivo() + ". Por favor genere un nuevo archivo RQ con la misma información enviada en el archivo: " + rq.getNombreArchivo());

            // 2.0 counterpart of manageCreditNote21; its metadata feeds the response and the save
            // below.
            RequestMetadata metadata = this.creditNoteService.manageCreditNote(rq.getNombreArchivo(), solicitud);

            Respuesta respuesta = VoucherUtils.createValidRespuesta(solicitud, metadata, isBarcodeAsImage);

            metadata.setRqText(decodeContentRQ);
            metadata.setRsText(this.rsFileProcessor.createBeanIOContent(respuesta));
            metadata.setQrcode(metadata.getQrcode());

            // Same JPG-or-BMP choice as in the 2.1 branch, driven by the same property.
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
            // The 2.0 model is saved through saveRequest rather than saveRequest21.
            this.requestService.saveRequest(solicitud, respuesta, metadata);
            responseRegisterRS = this.conversionService.convert(respuesta, ResponseRegisterRS.class);

            logger.info("======= Fin del proceso. RQ REST : {}, TC: {}, SN: {}", new Object[]{solicitud

                    .getInicio().getNombreArchivo(), solicitud

                    .getComprobante().getCabecera().getTipoComprobante(), solicitud

                    .getComprobante().getCabecera().getIdentificador()});
        }


        // Processing time is counted from the timestamp header. Example: a difference of 1200 ms
        // is logged as 1.2 s, since dividing by 1000.0 keeps the decimals.
        long diff = System.currentTimeMillis() - timestamp.longValue();
        logger.info("======= Tiempo de procesamiento: {}s", Double.valueOf(diff / 1000.0D));

        return responseRegisterRS;
    }
}
