/*
 * Writes the results of a processed voucher request to disk and hands them on for delivery. Each
 * method builds paths under the temporary output directory supplied by PathService and deletes any
 * earlier file at the same path. It then writes the signed XML bytes and the response text, and
 * can render a barcode or QR image into the barcode directory. Through FileGateway it copies every
 * temporary file to the output directory and afterwards moves it to the processed directory. The
 * overloads differ only in which domain object supplies the issuer number, voucher type and
 * identifier that name the files, and in which encoder draws the image.
 */
package pe.net.jalrebex.efacturacion.epos.integration.text.processor;

import com.google.common.base.CharMatcher;
import com.google.common.base.Joiner;
import com.google.common.base.Splitter;

import java.awt.image.BufferedImage;
import java.io.ByteArrayInputStream;
import java.io.InputStream;
import java.nio.charset.StandardCharsets;
import java.nio.file.Files;
import java.nio.file.Path;
import java.util.Arrays;

import javax.imageio.ImageIO;

import org.slf4j.Logger;
import org.slf4j.LoggerFactory;
import org.springframework.beans.factory.annotation.Autowired;
import org.springframework.stereotype.Component;

import pe.net.jalrebex.efacturacion.epos.commons.barcode.BarcodeUtil;
import pe.net.jalrebex.efacturacion.epos.commons.domain.anulacion.respuesta.RespuestaComunicadoBaja;
import pe.net.jalrebex.efacturacion.epos.commons.domain.anulacion.reversion.ComprobanteReversion;
import pe.net.jalrebex.efacturacion.epos.commons.domain.anulacion.reversion.DetalleReversion;
import pe.net.jalrebex.efacturacion.epos.commons.domain.anulacion.reversion.PeticionReversion;
import pe.net.jalrebex.efacturacion.epos.commons.domain.anulacion.solicitud.ComunicadoBaja;
import pe.net.jalrebex.efacturacion.epos.commons.domain.anulacion.solicitud.SolicitudComunicadoBaja;
import pe.net.jalrebex.efacturacion.epos.commons.domain.comprobante.guiaremision.ArchivoGuia;
import pe.net.jalrebex.efacturacion.epos.commons.domain.comprobante.guiaremision.ComprobanteGuia;
import pe.net.jalrebex.efacturacion.epos.commons.domain.comprobante.perception.ArchivoPercepcion;
import pe.net.jalrebex.efacturacion.epos.commons.domain.comprobante.perception.ComprobantePercepcion;
import pe.net.jalrebex.efacturacion.epos.commons.domain.comprobante.perception.response.ArchivoPercepcionResponse;
import pe.net.jalrebex.efacturacion.epos.commons.domain.comprobante.respuesta.Respuesta;
import pe.net.jalrebex.efacturacion.epos.commons.domain.comprobante.retencion.ArchivoRetencion;
import pe.net.jalrebex.efacturacion.epos.commons.domain.comprobante.retencion.ComprobanteRetencion;
import pe.net.jalrebex.efacturacion.epos.commons.domain.comprobante.retencion.response.ArchivoRetencionResponse;
import pe.net.jalrebex.efacturacion.epos.commons.domain.comprobante.solicitud.Comprobante;
import pe.net.jalrebex.efacturacion.epos.commons.domain.comprobante.solicitud.Solicitud;
import pe.net.jalrebex.efacturacion.epos.commons.qrcode.QrcodeUtil;
import pe.net.jalrebex.efacturacion.epos.entity.RequestMetadata;
import pe.net.jalrebex.efacturacion.epos.integration.FileGateway;
import pe.net.jalrebex.efacturacion.epos.properties.EposProperties;
import pe.net.jalrebex.efacturacion.epos.service.PathService;

/**
 * Abstract, so only subclasses use these protected steps; the three injected collaborators are the
 * only state the methods share, and none of them is changed here.
 */
@Component
public abstract class VoucherFileProcessor {

    private static final Logger logger = LoggerFactory
            .getLogger(VoucherFileProcessor.class);

    /**
     * Supplies every directory used here: the temporary output, output, processed, barcode and
     * print directories.
     */
    @Autowired
    private PathService pathService;

    /**
     * Read only for the barcode image extension, which is both the file suffix and the ImageIO
     * format name.
     */
    @Autowired
    private EposProperties eposProperties;

    /**
     * Receives each finished temporary file twice, first as a copy into the output directory and
     * then as a move into the processed directory.
     */
    @Autowired
    private FileGateway fileGateway;

    private String format;

    /**
     * Writes only a response text file for a cancellation request, since no XML is produced on
     * this path; the response's file name plus ".txt" names it.
     */
    protected void processCB(SolicitudComunicadoBaja solicitud, RespuestaComunicadoBaja respuesta, String rsText)
            throws Exception {
        Path outputTempDir = pathService.getOutputTempDir();

        logger.info("Generando archivo RS: {}", respuesta.getInicio().getNombreArchivo());
        Path rsTempPath = outputTempDir.resolve(respuesta.getInicio().getNombreArchivo() +
                ".txt");
        // A file left by an earlier run with the same response name is removed first, so the new
        // content stands alone and the warning records the repeat.
        if (Files.exists(rsTempPath)) {
            logger.warn("El archivo RS: {} es duplicado. Eliminando el archivo anteriormente generado ...", rsTempPath);
            Files.delete(rsTempPath);
        }
        
        // Trims breaking whitespace at both ends before splitting, so a trailing newline adds no
        // empty line: "A\nB\n" becomes "A\nB", then ["A", "B"], two lines.
        String rs = CharMatcher.BREAKING_WHITESPACE.trimFrom(rsText);

        // Files.write with a list ends each element with the platform line separator, so a "\r"
        // before a "\n" in the input stays at the end of its line.
        Files.write(rsTempPath, Splitter.on("\n").splitToList(rs), StandardCharsets.UTF_8);


        logger.info("Generando copia del archivo RS, para el cliente ...");
        // The copy reads the file from its temporary path, so it must come before the move that
        // follows.
        fileGateway.copy(rsTempPath.toFile(), pathService.getOutputDirAsString());

        fileGateway.move(rsTempPath.toFile(), pathService.getProcessedDirAsString());

        // Used only for the closing log line, so the request must carry a cancellation notice with
        // a detail, or the call fails after the files are already delivered.
        ComunicadoBaja comunicadoBaja = solicitud.getComunicadoBaja();

        logger.info("======= Fin del proceso. RQ: {}, TC: {}, SN: {}",
                solicitud.getInicio().getNombreArchivo(),
                comunicadoBaja.getDetalle().getTipoComprobante(),
                comunicadoBaja.getDetalle().getRefIdentifier());

    }

    /**
     * Same flow as processCB for a reversion request: only the response text file is written,
     * trimmed and split on "\n", then copied and moved.
     */
    protected void processRV(PeticionReversion solicitudReversion, RespuestaComunicadoBaja respuesta, String rsText)
            throws Exception {
        Path outputTempDir = pathService.getOutputTempDir();

        logger.info("Generando archivo RS: {}", respuesta.getInicio().getNombreArchivo());
        Path rsTempPath = outputTempDir.resolve(respuesta.getInicio().getNombreArchivo() +
                ".txt");
        if (Files.exists(rsTempPath)) {
            logger.warn("El archivo RS: {} es duplicado. Eliminando el archivo anteriormente generado ...", rsTempPath);
            Files.delete(rsTempPath);
        }
        
        String rs = CharMatcher.BREAKING_WHITESPACE.trimFrom(rsText);

        Files.write(rsTempPath, Splitter.on("\n").splitToList(rs), StandardCharsets.UTF_8);


        logger.info("Generando copia del archivo RS, para el cliente ...");
        fileGateway.copy(rsTempPath.toFile(), pathService.getOutputDirAsString());

        fileGateway.move(rsTempPath.toFile(), pathService.getProcessedDirAsString());

        // The log reads the first reversion and its first detail; if either list is empty, get(0)
        // throws after the files have already been copied and moved.
        logger.info("======= Fin del proceso. RQ: {}, TC: {}, SN: {}",
                solicitudReversion.getInicio().getNombreArchivo(),
                ((DetalleReversion)((ComprobanteReversion) solicitudReversion.getComprobanteReversionList().get(0)).getCabecera().getDetalleReversionList().get(0)).getTipoComprobante(),
                ((DetalleReversion)((ComprobanteReversion) solicitudReversion.getComprobanteReversionList().get(0)).getCabecera().getDetalleReversionList().get(0)).getSerie() + "-" + ((DetalleReversion)((ComprobanteReversion) solicitudReversion.getComprobanteReversionList().get(0)).getCabecera().getDetalleReversionList().get(0)).getNumero());

    }

    /**
     * Handles a standard voucher request: writes the XML, writes the response text, optionally
     * draws a barcode image, then delivers XML and text.
     */
    protected void process(Solicitud solicitud, RequestMetadata metadata, Respuesta respuesta, boolean isBarcodeImage) throws Exception {

        Path outputTempDir = pathService.getOutputTempDir();

        Comprobante comprobante = solicitud.getComprobante();
        // Joins issuer number, voucher type and identifier with "-", e.g. "20100000001", "01",
        // "F001-1" give "20100000001-01-F001-1"; Guava's Joiner throws NullPointerException if any
        // part is null.
        String xmlFilename = Joiner.on("-").join(Arrays.asList(comprobante.getEmisor().getNumeroDocumentoIdentidad(),
                comprobante.getCabecera().getTipoComprobante(),
                comprobante.getCabecera().getIdentificador()));

        logger.info("Generando archivo XML: {}", xmlFilename);
        Path xmlTempPath = outputTempDir.resolve(xmlFilename +
                ".xml");
        // The XML is always regenerated; an existing temp file of the same name is deleted and
        // logged as a duplicate.
        if (Files.exists(xmlTempPath)) {
            logger.warn("El archivo XML: {} es duplicado. Eliminando el archivo anteriormente generado ...", xmlTempPath);
            Files.delete(xmlTempPath);
        }

        // Writes the XML bytes exactly as held in the metadata, with no encoding step.
        Files.write(xmlTempPath, metadata.getXmlBytes());


        logger.info("Generando archivo RS: {}", respuesta.getInicio().getNombreArchivo());
        Path rsTempPath = outputTempDir.resolve(respuesta.getInicio().getNombreArchivo() +
                ".txt");
        if (Files.exists(rsTempPath)) {
            logger.warn("El archivo RS: {} es duplicado. Eliminando el archivo anteriormente generado ...", rsTempPath);
            Files.delete(rsTempPath);
        }
        // Unlike processCB the text is not trimmed, so a trailing "\n" yields an empty last
        // element: "A\nB\n" splits to ["A", "B", ""] and the file gets an extra blank line.
        Files.write(rsTempPath, Splitter.on("\n").splitToList(metadata.getRsText()), StandardCharsets.UTF_8);


        // The image goes straight to the barcode directory, not the temp directory, so it is never
        // copied to output or moved to processed.
        if (isBarcodeImage) {

            // Every "-" becomes "_", so "20100000001-01-F001-1" names the image
            // "20100000001_01_F001_1".
            String barcodeFilename = xmlFilename.replace("-", "_");
            // Lowercased so a configured "PNG" gives the suffix ".png" and the format name "png"
            // that ImageIO looks up.
            String extensionImage = eposProperties.getExtensionImageBarcode().toLowerCase();
            logger.info("Generando archivo de codigo de barras: {}", barcodeFilename);
            // The barcode bytes are decoded back into an image so they can be re-encoded in the
            // configured format.
            byte[] bcBytes = BarcodeUtil.createBarcodeStream(metadata.getBarcode());
            Path barcodePath = pathService.getBarcodeDir().resolve(barcodeFilename +
                    "." + extensionImage);
            if (Files.exists(barcodePath)) {
                logger.warn("El archivo de codigo de barras: {} es duplicado. Eliminando el archivo anteriormente generado ...", barcodePath);
                Files.delete(barcodePath);
            }

            InputStream input = new ByteArrayInputStream(bcBytes);
            // ImageIO.read returns null when no reader recognises the bytes, and ImageIO.write
            // then throws IllegalArgumentException for the null image.
            BufferedImage bImageFromConvert = ImageIO.read(input);
            // ImageIO.write returns false without writing a file when no writer exists for the
            // format name; that result is not checked here.
            ImageIO.write(bImageFromConvert, extensionImage, barcodePath.toFile());
            input.close();
        }


        // XML is delivered before the response text; both follow the same copy-then-move order.
        logger.info("Generando copia del archivo XML para el cliente ...");
        fileGateway.copy(xmlTempPath.toFile(), pathService.getOutputDirAsString());

        fileGateway.move(xmlTempPath.toFile(), pathService.getProcessedDirAsString());

        logger.info("Generando copia de archivo RS, para el cliente ...");
        fileGateway.copy(rsTempPath.toFile(), pathService.getOutputDirAsString());

        fileGateway.move(rsTempPath.toFile(), pathService.getProcessedDirAsString());

        // Logs request file name, voucher type and identifier so each finished request can be
        // traced.
        logger.info("======= Fin del proceso. RQ: {}, TC: {}, SN: {}",
                solicitud.getInicio().getNombreArchivo(),
                comprobante.getCabecera().getTipoComprobante(),
                comprobante.getCabecera().getIdentificador());
    }


    /**
     * Handles a retention request answered by a retention response; only the first retention
     * voucher in the list names the files, and an empty list throws before anything is written.
     */
    protected void process(ArchivoRetencion archivoRetencion, RequestMetadata metadata, ArchivoRetencionResponse respuesta, boolean isBarcodeImage) throws Exception {

        Path outputTempDir = pathService.getOutputTempDir();

        ComprobanteRetencion comprobanteRetencion = archivoRetencion.getLsComprobanteRetencion().get(0);
        // The identifier is series and number joined by "-", e.g. "R001" and "25" give "R001-25".
        String identifier = archivoRetencion.getLsComprobanteRetencion().get(0).getCabeceraRetencion().getSerie() + "-" + archivoRetencion.getLsComprobanteRetencion().get(0).getCabeceraRetencion().getNumero();
        // The voucher type comes from the file header, not from the voucher, so the name looks
        // like "20100000001-20-R001-25".
        String xmlFilename = Joiner.on("-").join(Arrays.asList(comprobanteRetencion.getDatosEmisor().getNumeroDocIdentidad(),
                archivoRetencion.getInicio().getTipoComprobante(),
                identifier));

        logger.info("Generando archivo XML: {}", xmlFilename);
        Path xmlTempPath = outputTempDir.resolve(xmlFilename +
                ".xml");
        if (Files.exists(xmlTempPath)) {
            logger.warn("El archivo XML: {} es duplicado. Eliminando el archivo anteriormente generado ...", xmlTempPath);
            Files.delete(xmlTempPath);
        }

        Files.write(xmlTempPath, metadata.getXmlBytes());


        logger.info("Generando archivo RS: {}", respuesta.getInicio().getNombreArchivo());
        Path rsTempPath = outputTempDir.resolve(respuesta.getInicio().getNombreArchivo() +
                ".txt");
        if (Files.exists(rsTempPath)) {
            logger.warn("El archivo RS: {} es duplicado. Eliminando el archivo anteriormente generado ...", rsTempPath);
            Files.delete(rsTempPath);
        }
        // Text is split on "\n" untrimmed, so a trailing newline adds a blank final line.
        Files.write(rsTempPath, Splitter.on("\n").splitToList(metadata.getRsText()), StandardCharsets.UTF_8);

        // No image step exists on this path, so only the XML and the text file are delivered.
        logger.info("Generando copia del archivo XML para el cliente ...");
        fileGateway.copy(xmlTempPath.toFile(), pathService.getOutputDirAsString());

        fileGateway.move(xmlTempPath.toFile(), pathService.getProcessedDirAsString());

        logger.info("Generando copia de archivo RS, para el cliente ...");
        fileGateway.copy(rsTempPath.toFile(), pathService.getOutputDirAsString());

        fileGateway.move(rsTempPath.toFile(), pathService.getProcessedDirAsString());

        logger.info("======= Fin del proceso. RQ: {}, TC: {}, SN: {}",
                archivoRetencion.getInicio().getNombreArchivo(),
                archivoRetencion.getInicio().getTipoComprobante(),
                identifier);
    }

    /**
     * Same steps as the overload above, but the response is a standard Respuesta whose file name
     * names the text file.
     */
    protected void process(ArchivoRetencion archivoRetencion, RequestMetadata metadata, Respuesta respuesta, boolean isBarcodeImage) throws Exception {

        Path outputTempDir = pathService.getOutputTempDir();

        // Reads the first retention voucher; further vouchers in the list do not affect any file
        // name.
        ComprobanteRetencion comprobanteRetencion = archivoRetencion.getLsComprobanteRetencion().get(0);
        String identifier = archivoRetencion.getLsComprobanteRetencion().get(0).getCabeceraRetencion().getSerie() + "-" + archivoRetencion.getLsComprobanteRetencion().get(0).getCabeceraRetencion().getNumero();
        String xmlFilename = Joiner.on("-").join(Arrays.asList(comprobanteRetencion.getDatosEmisor().getNumeroDocIdentidad(),
                archivoRetencion.getInicio().getTipoComprobante(),
                identifier));

        logger.info("Generando archivo XML: {}", xmlFilename);
        Path xmlTempPath = outputTempDir.resolve(xmlFilename +
                ".xml");
        if (Files.exists(xmlTempPath)) {
            logger.warn("El archivo XML: {} es duplicado. Eliminando el archivo anteriormente generado ...", xmlTempPath);
            Files.delete(xmlTempPath);
        }

        Files.write(xmlTempPath, metadata.getXmlBytes());


        logger.info("Generando archivo RS: {}", respuesta.getInicio().getNombreArchivo());
        Path rsTempPath = outputTempDir.resolve(respuesta.getInicio().getNombreArchivo() +
                ".txt");
        if (Files.exists(rsTempPath)) {
            logger.warn("El archivo RS: {} es duplicado. Eliminando el archivo anteriormente generado ...", rsTempPath);
            Files.delete(rsTempPath);
        }
        // Each "\n"-separated piece of the metadata text becomes one written line.
        Files.write(rsTempPath, Splitter.on("\n").splitToList(metadata.getRsText()), StandardCharsets.UTF_8);

        // The XML temp file is copied to output before it is moved to processed, so the copy still
        // finds it at its temporary path.
        logger.info("Generando copia del archivo XML para el cliente ...");
        fileGateway.copy(xmlTempPath.toFile(), pathService.getOutputDirAsString());

        fileGateway.move(xmlTempPath.toFile(), pathService.getProcessedDirAsString());

        logger.info("Generando copia de archivo RS, para el cliente ...");
        fileGateway.copy(rsTempPath.toFile(), pathService.getOutputDirAsString());

        fileGateway.move(rsTempPath.toFile(), pathService.getProcessedDirAsString());

        logger.info("======= Fin del proceso. RQ: {}, TC: {}, SN: {}",
                archivoRetencion.getInicio().getNombreArchivo(),
                archivoRetencion.getInicio().getTipoComprobante(),
                identifier);
    }

    /**
     * Handles a perception request: XML and response text as above, plus an optional barcode image
     * named from the same issuer, type and identifier.
     */
    protected void process(ArchivoPercepcion archivoPercepcion, RequestMetadata metadata, Respuesta respuesta, boolean isBarcodeImage) throws Exception {

        Path outputTempDir = pathService.getOutputTempDir();

        ComprobantePercepcion comprobantePercepcion = archivoPercepcion.getComprobantes().get(0);
        // Series and number of the first perception voucher, joined by "-"; an empty voucher list
        // fails here before any file is written.
        String identifier = archivoPercepcion.getComprobantes().get(0).getCabeceraPercepcion().getSerie() + "-" + archivoPercepcion.getComprobantes().get(0).getCabeceraPercepcion().getNumero();
        String xmlFilename = Joiner.on("-").join(Arrays.asList(comprobantePercepcion.getEmisor().getNumDocumentoIdentidad(),
                archivoPercepcion.getInicio().getTipoComprobante(),
                identifier));

        logger.info("Generando archivo XML: {}", xmlFilename);
        Path xmlTempPath = outputTempDir.resolve(xmlFilename +
                ".xml");
        if (Files.exists(xmlTempPath)) {
            logger.warn("El archivo XML: {} es duplicado. Eliminando el archivo anteriormente generado ...", xmlTempPath);
            Files.delete(xmlTempPath);
        }

        Files.write(xmlTempPath, metadata.getXmlBytes());


        logger.info("Generando archivo RS: {}", respuesta.getInicio().getNombreArchivo());
        Path rsTempPath = outputTempDir.resolve(respuesta.getInicio().getNombreArchivo() +
                ".txt");
        if (Files.exists(rsTempPath)) {
            logger.warn("El archivo RS: {} es duplicado. Eliminando el archivo anteriormente generado ...", rsTempPath);
            Files.delete(rsTempPath);
        }
        Files.write(rsTempPath, Splitter.on("\n").splitToList(metadata.getRsText()), StandardCharsets.UTF_8);

        // Taken only when the caller asks for an image; the drawing reuses the XML name with "-"
        // replaced by "_".
        if (isBarcodeImage) {

            String barcodeFilename = xmlFilename.replace("-", "_");
            String extensionImage = eposProperties.getExtensionImageBarcode().toLowerCase();
            logger.info("Generando archivo de codigo de barras: {}", barcodeFilename);
            byte[] bcBytes = BarcodeUtil.createBarcodeStream(metadata.getBarcode());
            Path barcodePath = pathService.getBarcodeDir().resolve(barcodeFilename +
                    "." + extensionImage);
            // A repeated image name replaces the earlier image in the barcode directory.
            if (Files.exists(barcodePath)) {
                logger.warn("El archivo de codigo de barras: {} es duplicado. Eliminando el archivo anteriormente generado ...", barcodePath);
                Files.delete(barcodePath);
            }
            InputStream input = new ByteArrayInputStream(bcBytes);
            BufferedImage bImageFromConvert = ImageIO.read(input);
            ImageIO.write(bImageFromConvert, extensionImage, barcodePath.toFile());
            input.close();
        }

        // Delivery starts only after all files, including any image, have been written.
        logger.info("Generando copia del archivo XML para el cliente ...");
        fileGateway.copy(xmlTempPath.toFile(), pathService.getOutputDirAsString());

        fileGateway.move(xmlTempPath.toFile(), pathService.getProcessedDirAsString());

        logger.info("Generando copia de archivo RS, para el cliente ...");
        fileGateway.copy(rsTempPath.toFile(), pathService.getOutputDirAsString());

        fileGateway.move(rsTempPath.toFile(), pathService.getProcessedDirAsString());

        logger.info("======= Fin del proceso. RQ: {}, TC: {}, SN: {}",
                archivoPercepcion.getInicio().getNombreArchivo(),
                archivoPercepcion.getInicio().getTipoComprobante(),
                identifier);
    }


    /**
     * Perception variant for a perception-specific response; it has no image flag and never draws
     * a barcode.
     */
    protected void process(ArchivoPercepcion archivoPercepcion, RequestMetadata metadata, ArchivoPercepcionResponse respuesta) throws Exception {

        Path outputTempDir = pathService.getOutputTempDir();

        ComprobantePercepcion comprobantePercepcion = archivoPercepcion.getComprobantes().get(0);
        String identifier = archivoPercepcion.getComprobantes().get(0).getCabeceraPercepcion().getSerie() + "-" + archivoPercepcion.getComprobantes().get(0).getCabeceraPercepcion().getNumero();
        // The issuer number comes from the first perception voucher's issuer; the type from the
        // file header.
        String xmlFilename = Joiner.on("-").join(Arrays.asList(comprobantePercepcion.getEmisor().getNumDocumentoIdentidad(),
                archivoPercepcion.getInicio().getTipoComprobante(),
                identifier));

        logger.info("Generando archivo XML: {}", xmlFilename);
        Path xmlTempPath = outputTempDir.resolve(xmlFilename +
                ".xml");
        if (Files.exists(xmlTempPath)) {
            logger.warn("El archivo XML: {} es duplicado. Eliminando el archivo anteriormente generado ...", xmlTempPath);
            Files.delete(xmlTempPath);
        }

        Files.write(xmlTempPath, metadata.getXmlBytes());


        logger.info("Generando archivo RS: {}", respuesta.getInicio().getNombreArchivo());
        Path rsTempPath = outputTempDir.resolve(respuesta.getInicio().getNombreArchivo() +
                ".txt");
        if (Files.exists(rsTempPath)) {
            logger.warn("El archivo RS: {} es duplicado. Eliminando el archivo anteriormente generado ...", rsTempPath);
            Files.delete(rsTempPath);
        }
        // The response text is written line by line in UTF-8; only "\n" separates lines.
        Files.write(rsTempPath, Splitter.on("\n").splitToList(metadata.getRsText()), StandardCharsets.UTF_8);

        logger.info("Generando copia del archivo XML para el cliente ...");
        fileGateway.copy(xmlTempPath.toFile(), pathService.getOutputDirAsString());

        fileGateway.move(xmlTempPath.toFile(), pathService.getProcessedDirAsString());

        logger.info("Generando copia de archivo RS, para el cliente ...");
        // Copy and move of the text file follow the XML, mirroring the other overloads.
        fileGateway.copy(rsTempPath.toFile(), pathService.getOutputDirAsString());

        fileGateway.move(rsTempPath.toFile(), pathService.getProcessedDirAsString());

        logger.info("======= Fin del proceso. RQ: {}, TC: {}, SN: {}",
                archivoPercepcion.getInicio().getNombreArchivo(),
                archivoPercepcion.getInicio().getTipoComprobante(),
                identifier);
    }



    /**
     * Handles a dispatch guide request; the issuer part of the file name is the sender's identity
     * document number.
     */
    protected void process(ArchivoGuia archivoGuia, RequestMetadata metadata, Respuesta respuesta, boolean isBarcodeImage) throws Exception {

        Path outputTempDir = pathService.getOutputTempDir();

        ComprobanteGuia comprobanteGuia = archivoGuia.getComprobantes().get(0);
        // Series and number of the first guide, joined by "-", e.g. "T001" and "7" give "T001-7".
        String identifier = archivoGuia.getComprobantes().get(0).getCabeceraGuia().getSerie() + "-" + archivoGuia.getComprobantes().get(0).getCabeceraGuia().getNumero();
        String xmlFilename = Joiner.on("-").join(Arrays.asList(comprobanteGuia.getDetallesDatoRemitente().getDatosRemitente().getNumeroDocumentoIdentidad(),
                archivoGuia.getInicio().getTipoComprobante(),
                identifier));

        logger.info("Generando archivo XML: {}", xmlFilename);
        Path xmlTempPath = outputTempDir.resolve(xmlFilename +
                ".xml");
        if (Files.exists(xmlTempPath)) {
            logger.warn("El archivo XML: {} es duplicado. Eliminando el archivo anteriormente generado ...", xmlTempPath);
            Files.delete(xmlTempPath);
        }

        Files.write(xmlTempPath, metadata.getXmlBytes());

        logger.info("Generando archivo RS: {}", respuesta.getInicio().getNombreArchivo());
        Path rsTempPath = outputTempDir.resolve(respuesta.getInicio().getNombreArchivo() +
                ".txt");
        if (Files.exists(rsTempPath)) {
            logger.warn("El archivo RS: {} es duplicado. Eliminando el archivo anteriormente generado ...", rsTempPath);
            Files.delete(rsTempPath);
        }
        Files.write(rsTempPath, Splitter.on("\n").splitToList(metadata.getRsText()), StandardCharsets.UTF_8);

        // When requested, a barcode image is drawn from the metadata's barcode value into the
        // barcode directory.
        if (isBarcodeImage) {

            String barcodeFilename = xmlFilename.replace("-", "_");
            String extensionImage = eposProperties.getExtensionImageBarcode().toLowerCase();
            logger.info("Generando archivo de codigo de barras: {}", barcodeFilename);
            byte[] bcBytes = BarcodeUtil.createBarcodeStream(metadata.getBarcode());
            Path barcodePath = pathService.getBarcodeDir().resolve(barcodeFilename +
                    "." + extensionImage);
            if (Files.exists(barcodePath)) {
                logger.warn("El archivo de codigo de barras: {} es duplicado. Eliminando el archivo anteriormente generado ...", barcodePath);
                Files.delete(barcodePath);
            }

            InputStream input = new ByteArrayInputStream(bcBytes);
            BufferedImage bImageFromConvert = ImageIO.read(input);
            ImageIO.write(bImageFromConvert, extensionImage, barcodePath.toFile());
            input.close();
        }

        // The XML copy reaches the output directory before the move empties the temporary path.
        logger.info("Generando copia del archivo XML para el cliente ...");
        fileGateway.copy(xmlTempPath.toFile(), pathService.getOutputDirAsString());

        fileGateway.move(xmlTempPath.toFile(), pathService.getProcessedDirAsString());

        logger.info("Generando copia de archivo RS, para el cliente ...");
        fileGateway.copy(rsTempPath.toFile(), pathService.getOutputDirAsString());

        fileGateway.move(rsTempPath.toFile(), pathService.getProcessedDirAsString());

        logger.info("======= Fin del proceso. RQ: {}, TC: {}, SN: {}",
                archivoGuia.getInicio().getNombreArchivo(),
                archivoGuia.getInicio().getTipoComprobante(),
                identifier);
    }

    /**
     * Same flow as process for a standard Solicitud, except that the optional image is a QR code
     * built from the metadata's QR value, not a linear barcode.
     */
    protected void saveResultsAsFiles(Solicitud solicitud, RequestMetadata metadata, Respuesta respuesta,
            boolean isBarcodeImage) throws Exception {
        Path outputTempDir = pathService.getOutputTempDir();

        Comprobante comprobante = solicitud.getComprobante();
        // Names the XML "issuer-type-identifier", e.g. "20100000001-03-B001-9".
        String xmlFilename = Joiner.on("-").join(Arrays.asList(comprobante.getEmisor().getNumeroDocumentoIdentidad(),
                comprobante.getCabecera().getTipoComprobante(),
                comprobante.getCabecera().getIdentificador()));

        logger.info("Generando archivo XML: {}", xmlFilename);
        Path xmlTempPath = outputTempDir.resolve(xmlFilename +
                ".xml");
        if (Files.exists(xmlTempPath)) {
            logger.warn("El archivo XML: {} es duplicado. Eliminando el archivo anteriormente generado ...", xmlTempPath);
            Files.delete(xmlTempPath);
        }

        Files.write(xmlTempPath, metadata.getXmlBytes());

        logger.info("Generando archivo RS: {}", respuesta.getInicio().getNombreArchivo());
        Path rsTempPath = outputTempDir.resolve(respuesta.getInicio().getNombreArchivo() +
                ".txt");
        if (Files.exists(rsTempPath)) {
            logger.warn("El archivo RS: {} es duplicado. Eliminando el archivo anteriormente generado ...", rsTempPath);
            Files.delete(rsTempPath);
        }
        // Untrimmed split on "\n", so a trailing newline writes one empty final line.
        Files.write(rsTempPath, Splitter.on("\n").splitToList(metadata.getRsText()), StandardCharsets.UTF_8);

        if (isBarcodeImage) {

            String barcodeFilename = xmlFilename.replace("-", "_");
            String extensionImage = eposProperties.getExtensionImageBarcode().toLowerCase();
            logger.info("Generando archivo de codigo de barras: {}", barcodeFilename);
            // The QR bytes pass through ImageIO like the barcode bytes, so the configured
            // extension decides the file format.
            byte [] bcBytes = QrcodeUtil.createQrcodeStream(metadata.getQrcode());
            Path barcodePath = pathService.getBarcodeDir().resolve(barcodeFilename +
                    "." + extensionImage);
            // An image left under the same name is deleted first and the repeat is logged.
            if (Files.exists(barcodePath)) {
                logger.warn("El archivo de codigo de barras: {} es duplicado. Eliminando el archivo anteriormente generado ...", barcodePath);
                Files.delete(barcodePath);
            }

            InputStream input = new ByteArrayInputStream(bcBytes);
            BufferedImage bImageFromConvert = ImageIO.read(input);
            ImageIO.write(bImageFromConvert, extensionImage, barcodePath.toFile());
            input.close();
        }

        // Only XML and text are delivered; the QR image stays in the barcode directory.
        logger.info("Generando copia del archivo XML para el cliente ...");
        fileGateway.copy(xmlTempPath.toFile(), pathService.getOutputDirAsString());

        fileGateway.move(xmlTempPath.toFile(), pathService.getProcessedDirAsString());

        logger.info("Generando copia de archivo RS, para el cliente ...");
        fileGateway.copy(rsTempPath.toFile(), pathService.getOutputDirAsString());

        fileGateway.move(rsTempPath.toFile(), pathService.getProcessedDirAsString());

        logger.info("======= Fin del proceso. RQ: {}, TC: {}, SN: {}",
                solicitud.getInicio().getNombreArchivo(),
                comprobante.getCabecera().getTipoComprobante(),
                comprobante.getCabecera().getIdentificador());
    }

    /**
     * Same flow as saveResultsAsFiles, but for the request and voucher types of the solicitud_21
     * package, whose getters supply the same three name parts.
     */
    protected void saveResultsAsFiles21(pe.net.jalrebex.efacturacion.epos.commons.domain.comprobante.solicitud_21.Solicitud solicitud,
            RequestMetadata metadata, Respuesta respuesta, boolean isBarcodeImage) throws Exception {
        Path outputTempDir = pathService.getOutputTempDir();

        pe.net.jalrebex.efacturacion.epos.commons.domain.comprobante.solicitud_21.Comprobante comprobante = solicitud.getComprobante();
        // Issuer number, type and identifier joined by "-" give the XML name; null parts make
        // Joiner throw.
        String xmlFilename = Joiner.on("-").join(Arrays.asList(comprobante.getEmisor().getNumeroDocumentoIdentidad(),
                comprobante.getCabecera().getTipoComprobante(),
                comprobante.getCabecera().getIdentificador()));

        logger.info("Generando archivo XML: {}", xmlFilename);
        Path xmlTempPath = outputTempDir.resolve(xmlFilename +
                ".xml");
        if (Files.exists(xmlTempPath)) {
            logger.warn("El archivo XML: {} es duplicado. Eliminando el archivo anteriormente generado ...", xmlTempPath);
            Files.delete(xmlTempPath);
        }

        Files.write(xmlTempPath, metadata.getXmlBytes());

        logger.info("Generando archivo RS: {}", respuesta.getInicio().getNombreArchivo());
        Path rsTempPath = outputTempDir.resolve(respuesta.getInicio().getNombreArchivo() +
                ".txt");
        if (Files.exists(rsTempPath)) {
            logger.warn("El archivo RS: {} es duplicado. Eliminando el archivo anteriormente generado ...", rsTempPath);
            Files.delete(rsTempPath);
        }
        Files.write(rsTempPath, Splitter.on("\n").splitToList(metadata.getRsText()), StandardCharsets.UTF_8);

        if (isBarcodeImage) {

            String barcodeFilename = xmlFilename.replace("-", "_");
            String extensionImage = eposProperties.getExtensionImageBarcode().toLowerCase();
            logger.info("Generando archivo de codigo de barras: {}", barcodeFilename);
            // The optional image is a QR code from the metadata's QR value, saved with "_" in
            // place of "-".
            byte [] bcBytes = QrcodeUtil.createQrcodeStream(metadata.getQrcode());
            Path barcodePath = pathService.getBarcodeDir().resolve(barcodeFilename +
                    "." + extensionImage);
            if (Files.exists(barcodePath)) {
                logger.warn("El archivo de codigo de barras: {} es duplicado. Eliminando el archivo anteriormente generado ...", barcodePath);
                Files.delete(barcodePath);
            }

            InputStream input = new ByteArrayInputStream(bcBytes);
            BufferedImage bImageFromConvert = ImageIO.read(input);
            ImageIO.write(bImageFromConvert, extensionImage, barcodePath.toFile());
            input.close();
        }

        // Delivery order matches the other methods: XML copy and move, then text copy and move.
        logger.info("Generando copia del archivo XML para el cliente ...");
        fileGateway.copy(xmlTempPath.toFile(), pathService.getOutputDirAsString());

        fileGateway.move(xmlTempPath.toFile(), pathService.getProcessedDirAsString());

        logger.info("Generando copia de archivo RS, para el cliente ...");
        fileGateway.copy(rsTempPath.toFile(), pathService.getOutputDirAsString());

        fileGateway.move(rsTempPath.toFile(), pathService.getProcessedDirAsString());

        logger.info("======= Fin del proceso. RQ: {}, TC: {}, SN: {}",
                solicitud.getInicio().getNombreArchivo(),
                comprobante.getCabecera().getTipoComprobante(),
                comprobante.getCabecera().getIdentificador());
    }

    /**
     * Writes a print file under the given name in the print directory; it skips the temp directory
     * and FileGateway, so nothing is copied or moved.
     */
    protected void savePrintFile(String printFilename, byte[] printFile) throws Exception {

        logger.info("Generando archivo de impresion : {}", printFilename);
        Path printDir = pathService.getPrintDir();
        Path printFilePath = printDir.resolve(printFilename);
        // An earlier print file of the same name is deleted and logged before the new bytes are
        // written.
        if (Files.exists(printFilePath)) {
            logger.warn("El archivo de impresion: {} es duplicado. Eliminando el archivo anteriormente generado ...", printFilePath);
            Files.delete(printFilePath);
        }

        // The bytes are written unchanged; the caller's name, including any extension, is used as
        // it stands.
        Files.write(printFilePath, printFile);
    }
}
