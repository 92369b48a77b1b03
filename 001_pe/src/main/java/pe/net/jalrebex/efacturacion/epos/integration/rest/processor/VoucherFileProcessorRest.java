/*
 * Writes the output files of one processed voucher into directories supplied by PathService. It
 * writes the XML bytes from the metadata, the RS text as UTF-8 lines and, when requested, a
 * barcode image in the configured format. Output names come from the issuer document number,
 * voucher type and identifier, or from the response's own file name. Any existing file with the
 * same name is logged and deleted before being written again.
 */
package pe.net.jalrebex.efacturacion.epos.integration.rest.processor;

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
import pe.net.jalrebex.efacturacion.epos.commons.domain.comprobante.respuesta.Respuesta;
import pe.net.jalrebex.efacturacion.epos.commons.domain.comprobante.solicitud.Comprobante;
import pe.net.jalrebex.efacturacion.epos.commons.domain.comprobante.solicitud.Solicitud;
import pe.net.jalrebex.efacturacion.epos.entity.RequestMetadata;
import pe.net.jalrebex.efacturacion.epos.properties.EposProperties;
import pe.net.jalrebex.efacturacion.epos.service.PathService;

/**
 * Abstract, so only subclasses are instantiated; they inherit this file-writing helper and its
 * injected services.
 */
@Component
public abstract class VoucherFileProcessorRest {

    private static final Logger logger = LoggerFactory.getLogger(VoucherFileProcessorRest.class);

    @Autowired
    private PathService pathService;

    @Autowired
    private EposProperties eposProperties;

    /**
     * The metadata must already hold the XML bytes and RS text, and the barcode data when an image
     * is requested.
     */
    protected void process(Solicitud solicitud, RequestMetadata metadata, Respuesta respuesta, boolean isBarcodeImage) throws Exception {
        Path outputTempDir = pathService.getOutputTempDir();
        Comprobante comprobante = solicitud.getComprobante();

        // Generando el archivo xml
        String xmlFilename = Joiner.on("-").join(
                Arrays.asList(
                        comprobante.getEmisor().getNumeroDocumentoIdentidad(),
                        comprobante.getCabecera().getTipoComprobante(),
                        comprobante.getCabecera().getIdentificador()
                )
        );
        // The three parts are joined with "-", so issuer "A", type "B" and identifier "C-1" give
        // "A-B-C-1.xml".
        logger.info("Generando archivo XML: {}", xmlFilename);
        Path xmlTempPath = outputTempDir.resolve(xmlFilename + ".xml");

        // Files.write would truncate an existing file anyway; deleting first makes the duplicate
        // show up in the log.
        if (Files.exists(xmlTempPath)) {
            logger.warn("El archivo XML: {} es duplicado. Eliminando el archivo anteriormente generado ...", xmlTempPath);
            Files.delete(xmlTempPath);
        }
        Files.write(xmlTempPath, metadata.getXmlBytes());

        // Generando el archivo de respuesta
        logger.info("Generando archivo RS: {}", respuesta.getInicio().getNombreArchivo());
        // The RS name comes from the response header, not the XML name. Its text is split on "\n"
        // and written with each line followed by the platform line separator.
        Path rsTempPath = outputTempDir.resolve(respuesta.getInicio().getNombreArchivo() + ".txt");

        if (Files.exists(rsTempPath)) {
            logger.warn("El archivo RS: {} es duplicado. Eliminando el archivo anteriormente generado ...", rsTempPath);
            Files.delete(rsTempPath);
        }
        // Los archivos de respuesta se escriben en formato UTF-8
        Files.write(rsTempPath, Splitter.on("\n").splitToList(metadata.getRsText()), StandardCharsets.UTF_8);

        // Si se solicita la imagen del barcode, se crea y se escribe en el path
        if (isBarcodeImage) {
            // Every "-" becomes "_", so "A-B-C-1" gives "A_B_C_1".
            String barcodeFilename = xmlFilename.replace("-", "_");
            // Lowercased so the same value serves as both the file extension and the ImageIO
            // format name, for example "PNG" becomes "png".
            String extensionImage = eposProperties.getExtensionImageBarcode().toLowerCase();

            logger.info("Generando archivo de codigo de barras: {}", barcodeFilename);
        	byte[] bcBytes = BarcodeUtil.createBarcodeStream(metadata.getBarcode());
            Path barcodePath = pathService.getBarcodeDir().resolve(barcodeFilename + "." + extensionImage);

            if (Files.exists(barcodePath)) {
                logger.warn("El archivo de codigo de barras: {} es duplicado. Eliminando el archivo anteriormente generado ...", barcodePath);
                Files.delete(barcodePath);
            }
            InputStream input = new ByteArrayInputStream(bcBytes);
            // The generated bytes are decoded into an image and re-encoded, so the saved file's
            // format follows the configured extension.
            BufferedImage bImageFromConvert = ImageIO.read(input);

            ImageIO.write(bImageFromConvert, extensionImage, barcodePath.toFile());

            input.close();
        }
        logger.info("======= Fin del proceso. RQ: {}, TC: {}, SN: {}",
                solicitud.getInicio().getNombreArchivo(),
                comprobante.getCabecera().getTipoComprobante(),
                comprobante.getCabecera().getIdentificador()
        );
    }
}
