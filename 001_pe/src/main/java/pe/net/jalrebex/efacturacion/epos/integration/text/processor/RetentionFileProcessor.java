/*
 * Parses a retention request (RQ) text file, records it and passes it on for processing. process
 * first rejects any file containing an empty line, then reads it with rqFileProcessorRetencion. A
 * parse failure becomes a readable message, with a missing-record error mapped to the name of the
 * missing block, and is rethrown as BeanIOException. A parsed file goes to retencionService for
 * request metadata, and a response is built from both. The RQ and RS texts are attached to the
 * metadata and saved through requestService, and the inherited process overload continues with the
 * barcode flag from the header.
 */
package pe.net.jalrebex.efacturacion.epos.integration.text.processor;

import java.io.BufferedReader;
import java.io.File;
import java.io.FileReader;
import java.nio.charset.StandardCharsets;
import java.nio.file.Files;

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

import pe.net.jalrebex.efacturacion.epos.commons.domain.comprobante.retencion.ArchivoRetencion;
import pe.net.jalrebex.efacturacion.epos.commons.domain.comprobante.retencion.response.ArchivoRetencionResponse;
import pe.net.jalrebex.efacturacion.epos.config.condition.EposConditions;
import pe.net.jalrebex.efacturacion.epos.entity.RequestMetadata;
import pe.net.jalrebex.efacturacion.epos.service.RequestService;
import pe.net.jalrebex.efacturacion.epos.service.RetencionService;
import pe.net.jalrebex.efacturacion.epos.support.beanio.BeanIOFileProcessor;

@Component
@Conditional(EposConditions.TextIntegration.class)
public class RetentionFileProcessor extends VoucherFileProcessor {

    private static final Logger logger = LoggerFactory.getLogger(RetentionFileProcessor.class);

    @Autowired
    @Qualifier("rqFileProcessorRetencion")
    private BeanIOFileProcessor rqFileProcessorRetencion;

    @Autowired
    @Qualifier("rsFileProcessor")
    private BeanIOFileProcessor rsFileProcessor;

    @Autowired
    @Qualifier("rsFileProcessorRetencion")
    private BeanIOFileProcessor rsFileProcessorRetencion;

    @Autowired
    private RetencionService retencionService;

    @Autowired
    private RequestService requestService;

    /**
     * Runs in a new transaction that rolls back on any exception, checked ones included. Returns
     * the RQ file rather than a response file.
     */
    @Transactional(propagation = Propagation.REQUIRES_NEW, rollbackFor = Exception.class)
    public File process(File rq, @Header("timestamp") Long timestamp, @Header("isBarcodeAsImage") boolean isBarcodeAsImage) throws Exception {
        logger.info("======= Procesando el contenido del archivo RQ (RETENCION): {} =======", rq.getPath());
        ArchivoRetencion archivoRetencion = null;
        //Archivo de Retencion
        String messageException = null;
        try {
            // An empty line anywhere rejects the file before parsing, including two consecutive
            // line breaks at its end.
            if (!validarLineaVacia(rq)) {
                archivoRetencion = (ArchivoRetencion) rqFileProcessorRetencion.createBeanIOObject(rq);
            } else {
                messageException = "Error de Estructura : No se pueden enviar lineas vacias en el RQ";
            }
        } catch (Exception e) {
            logger.error("Error : " + e.getMessage());
            // Known missing-record errors are rewritten as block messages; an empty result falls
            // back to the generic conversion.
            messageException = validateMessage(e.getMessage());
            if (messageException.isEmpty()){
                messageException = VoucherUtils.captureConvertMessage(e);
            }
        }
        // Both a blank-line rejection and a parse failure surface as BeanIOException carrying the
        // prepared message.
        if (messageException != null){
            throw new BeanIOException(messageException);
        }
        // Reached only when parsing returned null without throwing.
        if (archivoRetencion == null) {
            throw new IllegalStateException("No se ha podido obtener informaci\u00f3n del archivo: " + rq.getName() + ". Por favor genere un nuevo archivo RQ con la misma" +
                    " informaci\u00f3n enviada en el archivo: " + rq.getName());
        }
        // Verificar si la solicitud de retencion ya existe o no.
        RequestMetadata metadata = retencionService.manageRetention(rq.getName(), archivoRetencion);
        // Generar la respuesta de la solicitud. La respuesta es valida unicamente si la informacion de los metadatos es valida.
        ArchivoRetencionResponse respuesta = VoucherUtils.createValidRespuestaRetencion(archivoRetencion, metadata);
        // Guardar los textos de la solicitud y respuesta.
        metadata.setRqText(new String(java.nio.file.Files.readAllBytes(rq.toPath()), StandardCharsets.UTF_8));
        // The RS text comes from rendering the response object with the retention response writer.
        metadata.setRsText(rsFileProcessorRetencion.createBeanIOContent(respuesta));
        logger.info("Guardando la solicitud en base de datos ...");
        // The request is stored before the inherited process step, inside the same transaction;
        // isBarcodeAsImage is passed on to that step.
        requestService.saveRequestRetencion(archivoRetencion, respuesta, metadata);
        // Procesar la solicitud.
        process(archivoRetencion, metadata, respuesta, isBarcodeAsImage);
        long diff = (System.currentTimeMillis() - timestamp);
        logger.info("======= Tiempo de procesamiento: {}s", diff / 1000.0d);
        return rq;
    }


    /**
     * Every check runs, so if several record names appear, the last matching one decides the
     * message; "" means no match. Example: "Expected record 'datosReceptor'" yields the HRECE
     * block message.
     */
    private String validateMessage(String messageError){
        String messageResponse="";
        if (messageError.contains("Expected record 'lsComprobanteRetencion'")){
            messageResponse = "El bloque de informacion HDOCU es mandatorio.";
        }
        if (messageError.contains("Expected record 'datosReceptor'")){
            messageResponse = "El bloque de informacion HRECE es mandatorio.";
        }
        if (messageError.contains("Expected record 'correoRetencion'")){
            messageResponse = "El bloque de informacion HMAIL es mandatorio.";
        }
        if (messageError.contains("Expected record 'datosRetencion'")){
            messageResponse = "El bloque de informacion HDATO es mandatorio.";
        }
        if (messageError.contains("Expected record 'cabeceraRetencion'")){
            messageResponse = "El bloque de informacion DCABE es mandatorio.";
        }
        if (messageError.contains("Expected record 'lsComprobanteRela'")){
            messageResponse = "El bloque de informacion DREFR es mandatorio.";
        }
        if (messageError.contains("Expected record 'fin'")){
            messageResponse = "El bloque de informacion END es mandatorio.";
        }
        return messageResponse;
    }

    /**
     * Returns true at the first empty line, reading with the platform default charset. If the file
     * cannot be read, the exception is printed to standard output and false is returned.
     */
    private Boolean validarLineaVacia(File rq) {
        Boolean vacio = false;
        try {
            FileReader fr = new FileReader(rq);
            BufferedReader br = new BufferedReader(fr);
            // Lectura del fichero
            String linea;
            while ((linea = br.readLine()) != null) {
                if (linea.isEmpty()) {
                    vacio = true;
                    break;
                }
            }
            fr.close();
        } catch (Exception e) {
            System.out.println("Excepcion leyendo fichero : "
                    + rq + ": " + e);
        }
        return vacio;
    }
}
