/*
 * Turns a batch of delivered requests, each a row map holding XML bytes and RS response text, into
 * one zipped RD file that is moved to the remote "/IN" folder. process names the RD from the
 * timestamp header and stops if a summary with that name already exists. It then splits the rows
 * into valid and invalid ones, filling in missing XML or RS content from the output temp folder
 * when it can. Invalid rows are marked invalid. Each valid row's XML goes into the zip, and its RS
 * text is parsed by document type, then merged by createValidRD into one Resumen written as the RD
 * text. After the transfer a Summary is saved and the valid rows are marked delivered under its
 * id, all inside one new transaction.
 */
package pe.net.jalrebex.efacturacion.epos.integration;

import com.google.common.base.Function;
import com.google.common.base.Joiner;
import com.google.common.base.Strings;
import com.google.common.collect.Lists;

import java.io.File;
import java.io.IOException;
import java.nio.charset.StandardCharsets;
import java.nio.file.Files;
import java.nio.file.Path;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.Date;
import java.util.List;
import java.util.Map;
import java.util.StringTokenizer;

import javax.annotation.Nullable;

import org.joda.time.DateTime;
import org.slf4j.Logger;
import org.slf4j.LoggerFactory;
import org.springframework.beans.factory.annotation.Autowired;
import org.springframework.beans.factory.annotation.Qualifier;
import org.springframework.boot.autoconfigure.condition.ConditionalOnProperty;
import org.springframework.messaging.handler.annotation.Header;
import org.springframework.stereotype.Component;
import org.springframework.transaction.annotation.Propagation;
import org.springframework.transaction.annotation.Transactional;
import org.zeroturnaround.zip.ByteSource;
import org.zeroturnaround.zip.FileSource;
import org.zeroturnaround.zip.ZipEntrySource;
import org.zeroturnaround.zip.ZipUtil;
import org.zeroturnaround.zip.commons.FileUtils;

import pe.net.jalrebex.efacturacion.epos.commons.domain.comprobante.perception.response.ArchivoPercepcionResponse;
import pe.net.jalrebex.efacturacion.epos.commons.domain.comprobante.perception.response.MensajePercepcionResponse;
import pe.net.jalrebex.efacturacion.epos.commons.domain.comprobante.respuesta.Respuesta;
import pe.net.jalrebex.efacturacion.epos.commons.domain.comprobante.respuesta.RespuestaCabecera;
import pe.net.jalrebex.efacturacion.epos.commons.domain.comprobante.respuesta.RespuestaMensaje;
import pe.net.jalrebex.efacturacion.epos.commons.domain.comprobante.resumen.Resumen;
import pe.net.jalrebex.efacturacion.epos.commons.domain.comprobante.resumen.ResumenDelimitador;
import pe.net.jalrebex.efacturacion.epos.commons.domain.comprobante.resumen.ResumenItem;
import pe.net.jalrebex.efacturacion.epos.commons.domain.comprobante.resumen.ResumenItemCabecera;
import pe.net.jalrebex.efacturacion.epos.commons.domain.comprobante.resumen.ResumenItemMensaje;
import pe.net.jalrebex.efacturacion.epos.commons.domain.comprobante.retencion.response.ArchivoRetencionResponse;
import pe.net.jalrebex.efacturacion.epos.commons.domain.comprobante.retencion.response.MensajeRetencion;
import pe.net.jalrebex.efacturacion.epos.entity.Summary;
import pe.net.jalrebex.efacturacion.epos.entity.SummaryState;
import pe.net.jalrebex.efacturacion.epos.properties.EposProperties;
import pe.net.jalrebex.efacturacion.epos.service.PathService;
import pe.net.jalrebex.efacturacion.epos.service.RequestService;
import pe.net.jalrebex.efacturacion.epos.service.SummaryService;
import pe.net.jalrebex.efacturacion.epos.support.beanio.BeanIOFileProcessor;

/**
 * <h3>Introduccion</h3>
 * <p>Permite procesar los comprobantes entregados y enviarlos al eGestor mediante un archivo RD
 */
@Component
@ConditionalOnProperty(prefix = "epos", name = "fully-configured", havingValue = "true")
public class DeliveredRequestProcessor {

    private static final Logger logger = LoggerFactory.getLogger(DeliveredRequestProcessor.class);

    @Autowired
    private EposProperties eposProperties;

    @Autowired
    private PathService pathService;

    /**
     * Parses RS text for any document type other than "20" and "40" into a Respuesta.
     */
    @Autowired
    @Qualifier("rsFileProcessor")
    private BeanIOFileProcessor rsFileProcessor;
    /**
     * Parses RS text of document type "20" into an ArchivoRetencionResponse.
     */
    @Autowired
    @Qualifier("rsFileProcessorRetencion")
    private BeanIOFileProcessor rsFileProcessorRetencion;
    /**
     * Parses RS text of document type "40" into an ArchivoPercepcionResponse.
     */
    @Autowired
    @Qualifier("rsFileProcessorPercepcion")
    private BeanIOFileProcessor rsFileProcessorPercepcion;
    /**
     * Writes the assembled Resumen to the RD text file inside the summary directory.
     */
    @Autowired
    @Qualifier("rdFileProcessor")
    private BeanIOFileProcessor rdFileProcessor;

    @Autowired
    private SummaryService summaryService;

    @Autowired
    private RequestService requestService;

    /**
     * Its move result is checked for null, which process treats as a failed transfer.
     */
    @Autowired
    private RemoteFileGateway remoteFileGateway;

    /**
     * Runs in its own transaction that rolls back on any exception, so a failed transfer or parse
     * also undoes the invalid-state updates made earlier in the same call. Files already written
     * to disk are not part of that rollback. The timestamp header fixes the RD name and is also
     * the start point for the elapsed time logged at the end.
     */
    @Transactional(propagation = Propagation.REQUIRES_NEW, rollbackFor = Exception.class)
    public void process(List<Map<String, Object>> deliveredRequestList, @Header(name = "timestamp") Long timestamp) throws Exception {

        logger.info("=========================== Inicio del procesamiento de comprobantes entregados ===========================");

        Path summaryPath = pathService.getSummaryDir();
        // Two calls whose timestamps fall in the same second produce the same name, and the
        // existsByFilename check below then stops the second call.
        String rdFilename = generateRDFilename(timestamp);
        Path rdZipFilePath = summaryPath.resolve(rdFilename + ".zip");

        logger.info("Verificando que el archivo RD con nombre: {} no haya sido generando con anterioridad ...", rdFilename + ".zip");
        // The name is checked without the ".zip" suffix because the Summary saved later stores it
        // in that form. On a match the method returns without touching any request, so those rows
        // keep their current state.
        if (summaryService.existsByFilename(rdFilename)) {
            logger.error("Ya existe un archivo RD con nombre: {}. Se programa el reintento de envio de comprobantes en 60 segundos ...", rdFilename + ".zip");
            return;
        }

        logger.info("Archivo RD {} es nuevo. Total de comprobantes a comprimir: {} comprobantes", rdFilename + ".zip", deliveredRequestList.size());

        // Each request ends up in exactly one of these lists, because every invalid branch below
        // adds the row and then continues.
        List<Map<String, Object>> validDeliveredRequestList = new ArrayList<>();
        List<Map<String, Object>> invalidDeliveredRequestList = new ArrayList<>();

        for (Map<String, Object> deliveredRequest : deliveredRequestList) {
            // Verifica si el XML viene o no con data
            String xmlFilename = (String) deliveredRequest.get("RQ_VC_ARCHIVO_IDENTIFICADOR");
            byte[] xmlBytes = (byte[]) deliveredRequest.get("RQMD_BLOB_XML_BYTES");
            // Null and zero-length blobs are handled the same way: the method looks for
            // "<identifier>.xml" in the output temp folder.
            if (xmlBytes == null || xmlBytes.length == 0) {
                logger.error("No se ha encontrado el contenido del archivo XML: {} en base de datos. Buscando el archivo en temporales", xmlFilename);

                // Verificar si existe el archivo en la carperta temporal de salida
                Path xmlTempPath = pathService.getOutputTempDir().resolve(xmlFilename + ".xml");

                try {
                    if (!Files.exists(xmlTempPath)) {
                        logger.error("El archivo xml: {} no existe. Marcando como INVALIDA la solicitud: {}", xmlTempPath, deliveredRequest.get("RQ_VC_NOMBRE_SOLICITUD"));
                        invalidDeliveredRequestList.add(deliveredRequest);
                        continue;
                    }

                    byte[] xmlFromFileBytes = Files.readAllBytes(xmlTempPath);
                    if (xmlFromFileBytes.length <= 0) {
                        logger.error("El archivo xml: {} no contiene data. Marcando como INVALIDA la solicitud: {}", xmlTempPath, deliveredRequest.get("RQ_VC_NOMBRE_SOLICITUD"));
                        invalidDeliveredRequestList.add(deliveredRequest);
                        continue;
                    }
                    // Si se pudo leer el archivo, actualizar el contenido de xml bytes
                    deliveredRequest.put("RQMD_BLOB_XML_BYTES", xmlFromFileBytes);

                } catch (IOException ioException) {
                    logger.error("Ocurrio un error al leer el archivo xml: {}. Marcando como INVALIDA la solicitud: {}",
                            xmlTempPath, deliveredRequest.get("RQ_VC_NOMBRE_SOLICITUD"), ioException);
                    invalidDeliveredRequestList.add(deliveredRequest);
                    continue;
                }
            }

            // Verificar si viene o no viene el archivo de respuesta en Base de datos
            String rsText = (String) deliveredRequest.get("RS_CLOB_RS_TEXT");
            // An empty RS text is treated like a missing one, and the method looks for a matching
            // .txt file in the temp folder.
            if (Strings.isNullOrEmpty(rsText)){
                logger.error("no se ha encontrado el archivo RS (en base de datos) relacionado a la solicitud: {}. Buscando el archivo en temporales",
                    deliveredRequest.get("RQ_VC_NOMBRE_SOLICITUD"));

                String rqFilename = (String) deliveredRequest.get("RQ_VC_NOMBRE_SOLICITUD");
                // Replaces the first three characters with "RS_". For example, "RQ_A_20_X" becomes
                // "RS_A_20_X". A name shorter than three characters makes substring throw.
                String rsFilename = "RS_" + rqFilename.substring(3, rqFilename.length());

                // Verificar si existe el archivo en la carperta temporal de salida
                Path rsTempPath = pathService.getOutputTempDir().resolve(rsFilename + ".txt");

                try {

                    if (!Files.exists(rsTempPath)) {
                        logger.error("El archivo RS: {} no existe. Marcando como INVALIDA la solicitud: {}", rsTempPath, deliveredRequest.get("RQ_VC_NOMBRE_SOLICITUD"));
                        invalidDeliveredRequestList.add(deliveredRequest);
                        continue;
                    }

                    String rsContent = com.google.common.io.Files.asCharSource(rsTempPath.toFile(), StandardCharsets.UTF_8).read();
                    // The content counts as empty when it is null or zero length, the same test
                    // used for the database text above.
                    if (!!Strings.isNullOrEmpty(rsContent)) {
                        logger.error("El archivo RS: {} no contiene data. Marcando como INVALIDA la solicitud: {}", rsTempPath, deliveredRequest.get("RQ_VC_NOMBRE_SOLICITUD"));
                        invalidDeliveredRequestList.add(deliveredRequest);
                        continue;
                    }
                    // Si se pudo leer el archivo, actualizar el contenido del RS
                    deliveredRequest.put("RS_CLOB_RS_TEXT", rsContent);

                } catch (IOException ioException) {
                    logger.error("Ocurrio un error al leer el archivo RS: {}. Marcando como INVALIDA la solicitud: {}",
                            rsTempPath, deliveredRequest.get("RQ_VC_NOMBRE_SOLICITUD"), ioException);
                    invalidDeliveredRequestList.add(deliveredRequest);
                    continue;
                }

            }

            logger.info("Agregando archivo XML: {} al archivo RD: {}", xmlFilename + ".xml", rdFilename + ".zip");
            validDeliveredRequestList.add(deliveredRequest);

        }

        // Actualiza el estado de las solicitudes
        if (!invalidDeliveredRequestList.isEmpty()) {
            // Lists.transform returns a lazy view that reads RQ_IN_ID from each row when accessed.
            // The value must be an Integer or the cast throws.
            List<Integer> ids = Lists.transform(invalidDeliveredRequestList, new Function<Map<String, Object>, Integer>() {
                @Override
                @Nullable
                public Integer apply(@Nullable Map<String, Object> validRequest) {
                    return (Integer) validRequest.get("RQ_IN_ID");
                }
            });
            requestService.updateListAsInvalid(ids, "Sin XML/RS para envío al eGestor mediante RD");
        }

        // Si existen comprobantes válidos, genera el zip con su archivo RD
        if (!validDeliveredRequestList.isEmpty()) {

            List<ZipEntrySource> zipEntrySourceList = new ArrayList<>();
            List<Respuesta> respuestas = new ArrayList<>(); 
            List<ArchivoRetencionResponse> respuestasRetencion = new ArrayList<ArchivoRetencionResponse>();
            List<ArchivoPercepcionResponse> respuestasPercepcion = new ArrayList<ArchivoPercepcionResponse>();

            for (Map<String, Object> validDeliveredRequest : validDeliveredRequestList) {
                // Obtiene el xml
                byte[] xmlContent = (byte[]) validDeliveredRequest.get("RQMD_BLOB_XML_BYTES");
                // Each XML goes into the zip as "<identifier>.xml" straight from memory; no file
                // is written for it.
                zipEntrySourceList.add(new ByteSource(validDeliveredRequest.get("RQ_VC_ARCHIVO_IDENTIFICADOR") + ".xml",
                        xmlContent));
                
                // The document type is the third "_"-separated token of the request name. For
                // example, "RQ_A_20_X" gives "20".
                String sTipoDocumento = tipoDocumento(((String) validDeliveredRequest.get("RQ_VC_NOMBRE_SOLICITUD")));
                // Obtiene el rs
                String rsContent = (String) validDeliveredRequest.get("RS_CLOB_RS_TEXT");
                // The three checks route each row to exactly one parser. Types "20" and "40" have
                // their own formats, and every other type, including an empty one, goes through
                // the generic parser.
                if(!sTipoDocumento.equals("20") && !sTipoDocumento.equals("40")) {
                	// Permite leer la respuesta y convertirlo a un objeto java
	                Respuesta respuesta = (Respuesta) rsFileProcessor.createBeanIOObject(rsContent);
	                respuestas.add(respuesta);
                }
                if(sTipoDocumento.equals("20")) { // Retencion
                	// Permite leer la respuesta y convertirlo a un objeto java
                	ArchivoRetencionResponse respuestaRetenncion = (ArchivoRetencionResponse) rsFileProcessorRetencion.createBeanIOObject(rsContent);
                	respuestasRetencion.add(respuestaRetenncion);
                }
                if(sTipoDocumento.equals("40")) { // Percepcion
                	// Permite leer la respuesta y convertirlo a un objeto java
                	ArchivoPercepcionResponse respuestaPercepcion = (ArchivoPercepcionResponse) rsFileProcessorPercepcion.createBeanIOObject(rsContent);
                	respuestasPercepcion.add(respuestaPercepcion);
                }
                
            }

            Path rdTextFilePath = summaryPath.resolve(rdFilename + ".txt");

            // The valid list is non-empty here, and every row landed in one of the three lists, so
            // createValidRD always has at least one list to take its delimiter from.
            Resumen rdContent = createValidRD(rdFilename, respuestas, respuestasRetencion, respuestasPercepcion);

            File rd = rdFileProcessor.createBeanIOFile(rdTextFilePath, rdContent);

            // The RD text is added last, after all XML entries, under the name of the file the
            // processor returned.
            zipEntrySourceList.add(new FileSource(rd.getName(), rdTextFilePath.toFile()));

            logger.info("Generando archivo zip: {}", rdZipFilePath.toString());
            // Packs all entries into "<rdFilename>.zip" in the summary directory.
            ZipUtil.pack(zipEntrySourceList.toArray(new ZipEntrySource[zipEntrySourceList.size()]), rdZipFilePath.toFile());

            // Mueve el archivo RD comprimido hacia el eGestor
            String remotePath = remoteFileGateway.move(rdZipFilePath.toFile(), "/IN");
            if (remotePath == null) {
                logger.error("Ocurrio un error al transferir el archivo RD: {}", rdZipFilePath.toString());
                // Throwing here rolls back both the invalid and delivered updates of this call.
                // The local RD text file is kept, because the delete below is only reached after a
                // successful transfer.
                throw new IllegalStateException("Ocurrio un error al transferir el archivo RD: " + rdZipFilePath.toString());
            }
            // Removes the RD text only once the zip has been transferred.
            FileUtils.deleteQuietly(rdTextFilePath.toFile());

            Summary summary = new Summary();
            summary.setName(rdFilename);
            // The summary starts in TRANSFER_SUMMARY state, and updatedAt is given the same Date
            // as createdAt.
            summary.setState(SummaryState.TRANSFER_SUMMARY.val());
            summary.setCreatedAt(new Date(System.currentTimeMillis()));
            summary.setUpdatedAt(summary.getCreatedAt());
            // The save result is kept because its generated id is needed to link the delivered
            // requests.
            summary = summaryService.save(summary);

            // Actualizando el estado de las solicitudes a `entregado`
            List<Integer> ids = Lists.transform(validDeliveredRequestList, new Function<Map<String, Object>, Integer>() {

                @Override
                @Nullable
                public Integer apply(@Nullable Map<String, Object> validRequest) {
                    return (Integer) validRequest.get("RQ_IN_ID");
                }
            });
            // Valid rows are linked to the saved summary's id, which exists only after the save
            // above.
            requestService.updateListAsDelivered(ids, summary.getId());

        }

        // Elapsed time is counted from the header timestamp, not from when this method started.
        long diff = System.currentTimeMillis() - timestamp;
        logger.info("=========================== Fin del proceso. Tiempo de proceso: {} s ===========================",
                diff / 1000D);

    }

    /**
     * Permite generar un nombre para el archivo RD.
     *
     * <p>
     * Nombre Archivo: "RD" SEPARADOR "_" ruc SEPARADOR "_" nombre SEPARADOR "_" fecha (yyyyMMdd_HHmmss)
     * </p>
     *
     * @param timestamp marca de tiempo usado para nombrar al archivo RD
     * @return nombre del archivo RD
     */
    private String generateRDFilename(Long timestamp) {

        // Joda formats the instant in the JVM default time zone, so the same timestamp can give
        // different names on hosts set to different zones.
        DateTime dateTime = new DateTime(timestamp);

        // Yields "RD_<ruc>_<name>_yyyyMMdd_HHmmss", with no extension; callers append ".zip" or
        // ".txt".
        return Joiner.on("_").join(Arrays.asList("RD",
                eposProperties.getRuc(),
                eposProperties.getName(),
                dateTime.toString("yyyyMMdd_HHmmss")));

    }

    /**
     * Permite crear un objeto {@link Resumen}
     */
    private Resumen createValidRD(String rdFilename, List<Respuesta> respuestaList) {

        Resumen resumen = new Resumen();

        // Requires a non-empty list, since get(0) throws otherwise. The delimiter is built from
        // the first response's start record.
        ResumenDelimitador delimitador = ResumenDelimitador.create(respuestaList.get(0).getInicio(),
                eposProperties.getName(),
                eposProperties.getMac());

        delimitador.setNombreArchivo(rdFilename);
        delimitador.setCantidadComprobantes(respuestaList.size());

        // One delimiter instance serves as both the start and end record, so the file name and
        // count set above appear in both.
        resumen.setInicio(delimitador);
        resumen.setFin(delimitador);

        for (Respuesta rs : respuestaList) {

            RespuestaCabecera cab = rs.getCabecera();

            ResumenItem rdItem = new ResumenItem();

            ResumenItemCabecera rdItemCab = new ResumenItemCabecera();
            // Each RS header maps field by field into an RD item header; the document type comes
            // from the response's start record rather than its header.
            rdItemCab.setSecuencial(cab.getPosicion());
            rdItemCab.setRucEmisor(cab.getNumeroDocumentoIdentidad());
            rdItemCab.setRazonSocialEmisor(cab.getRazonSocialEmisor());
            rdItemCab.setTipoComprobante(rs.getInicio().getTipoComprobante());
            rdItemCab.setSerieComprobante(cab.getSerieComprobante());
            rdItemCab.setNumeroComprobante(cab.getNumeroComprobante());
            rdItemCab.setIdInternoComprobante(cab.getIdInternoComprobante());
            rdItemCab.setFechaEmisionComprobante(cab.getFechaEmisionComprobante());
            rdItemCab.setEstadoFirma(cab.getEstadoFirma());
            rdItemCab.setFechaEstadoFirma(cab.getFechaEstadoFirma());

            List<ResumenItemMensaje> mensajes = new ArrayList<>();
            for (RespuestaMensaje respuestaMensaje : rs.getMensajes()) {
                ResumenItemMensaje mensaje = new ResumenItemMensaje();
                mensaje.setCodigo(respuestaMensaje.getCodigoMensaje());
                mensaje.setDescripcion(respuestaMensaje.getMensaje());
                mensajes.add(mensaje);
            }

            rdItem.setCabecera(rdItemCab);
            rdItem.setMensajes(mensajes);

            resumen.addComprobante(rdItem);
        }

        return resumen;

    }
    
    /**
     * Merges generic, retention and perception responses into one Resumen. The delimiter's count
     * is the sum of the three list sizes, and items are appended in the order generic, then
     * retention, then perception.
     */
    private Resumen createValidRD(String rdFilename, List<Respuesta> respuestaList, 
    		List<ArchivoRetencionResponse> respuestasRetencionList,
    		List<ArchivoPercepcionResponse> respuestasPercpecionList) {

        Resumen resumen = new Resumen();

        ResumenDelimitador delimitador = null;

        int cantidadComprobantes = 0;
        // Each non-empty list rebuilds the delimiter, so the last non-empty list in the order
        // generic, retention, perception supplies it. If all three were empty the delimiter would
        // stay null and the setter below would throw; process never calls this with three empty
        // lists.
        if( respuestaList.size() > 0) {
	        delimitador = ResumenDelimitador.create(respuestaList.get(0).getInicio(),
	                eposProperties.getName(),
	                eposProperties.getMac());
	        cantidadComprobantes += respuestaList.size();
        }
	    if(respuestasRetencionList.size() > 0) {
			// Retention and perception start records expose the issuing system and branch
			// separately, so the four-argument factory is used instead of passing the whole start
			// record.
			delimitador = ResumenDelimitador.create(respuestasRetencionList.get(0).getInicio().getSistemaEmision(), 
					respuestasRetencionList.get(0).getInicio().getSucursal(),
					eposProperties.getName(),
					eposProperties.getMac());
	        cantidadComprobantes += respuestasRetencionList.size();
	    }
	    if(respuestasPercpecionList.size() > 0) {
	    	delimitador = ResumenDelimitador.create(respuestasPercpecionList.get(0).getInicio().getSistemaEmision(), 
	    			respuestasPercpecionList.get(0).getInicio().getSucursal(),
	                eposProperties.getName(),
	                eposProperties.getMac());
	        cantidadComprobantes += respuestasPercpecionList.size();
	    }

        // The total count covers all three kinds. For example, 2 generic, 1 retention and 3
        // perception rows give 6.
        delimitador.setNombreArchivo(rdFilename);
        delimitador.setCantidadComprobantes(cantidadComprobantes);

        resumen.setInicio(delimitador);
        resumen.setFin(delimitador);

        for (Respuesta rs : respuestaList) {

            RespuestaCabecera cab = rs.getCabecera();

            ResumenItem rdItem = new ResumenItem();

            ResumenItemCabecera rdItemCab = new ResumenItemCabecera();
            rdItemCab.setSecuencial(cab.getPosicion());
            rdItemCab.setRucEmisor(cab.getNumeroDocumentoIdentidad());
            rdItemCab.setRazonSocialEmisor(cab.getRazonSocialEmisor());
            rdItemCab.setTipoComprobante(rs.getInicio().getTipoComprobante());
            rdItemCab.setSerieComprobante(cab.getSerieComprobante());
            rdItemCab.setNumeroComprobante(cab.getNumeroComprobante());
            rdItemCab.setIdInternoComprobante(cab.getIdInternoComprobante());
            rdItemCab.setFechaEmisionComprobante(cab.getFechaEmisionComprobante());
            rdItemCab.setEstadoFirma(cab.getEstadoFirma());
            rdItemCab.setFechaEstadoFirma(cab.getFechaEstadoFirma());

            List<ResumenItemMensaje> mensajes = new ArrayList<>();
            for (RespuestaMensaje respuestaMensaje : rs.getMensajes()) {
                ResumenItemMensaje mensaje = new ResumenItemMensaje();
                mensaje.setCodigo(respuestaMensaje.getCodigoMensaje());
                mensaje.setDescripcion(respuestaMensaje.getMensaje());
                mensajes.add(mensaje);
            }

            rdItem.setCabecera(rdItemCab);
            rdItem.setMensajes(mensajes);

            resumen.addComprobante(rdItem);
        }
        
        // Each retention header is first copied into a RespuestaCabecera so the RD item fields
        // below can be filled the same way as on the generic path.
        for (ArchivoRetencionResponse rs : respuestasRetencionList) {

            RespuestaCabecera cab = new RespuestaCabecera();
            
            cab.setCodigoHash(rs.getCabecera().getCodigoHash());
            cab.setFechaEmisionComprobante(rs.getCabecera().getFechaEmision());
            cab.setDescripcionEstadoFirma(rs.getCabecera().getEstadoFirma());
            cab.setPosicion(rs.getCabecera().getPosicion());
            // There is no internal id in the retention response, so 0 is used. The sign-state date
            // is the current time, not a value from the response.
            cab.setIdInternoComprobante(0);
            cab.setFechaEstadoFirma(new Date(System.currentTimeMillis()));
            // Number and sign state arrive as text and are parsed with Integer.valueOf.
            // Non-numeric text throws NumberFormatException, which rolls back the whole process
            // call.
            cab.setNumeroComprobante(Integer.valueOf(rs.getCabecera().getNumero()));
            cab.setSerieComprobante(rs.getCabecera().getSerie());
            cab.setNumeroDocumentoIdentidad(rs.getCabecera().getNumeroDocumentoIdentidad());
            cab.setRazonSocialEmisor(rs.getCabecera().getRazonSocial());
            cab.setTipoComprobante(rs.getCabecera().getTipoComprobante());
            cab.setTipoDocumentoIdentidad(rs.getCabecera().getTipoDocumentoIdentidad());
            cab.setEstadoFirma(Integer.valueOf(rs.getCabecera().getEstadoFirma()));
            
            ResumenItem rdItem = new ResumenItem();

            ResumenItemCabecera rdItemCab = new ResumenItemCabecera();
            rdItemCab.setSecuencial(cab.getPosicion());
            rdItemCab.setRucEmisor(cab.getNumeroDocumentoIdentidad());
            rdItemCab.setRazonSocialEmisor(cab.getRazonSocialEmisor());
            rdItemCab.setTipoComprobante(rs.getInicio().getTipoComprobante());
            rdItemCab.setSerieComprobante(cab.getSerieComprobante());
            rdItemCab.setNumeroComprobante(cab.getNumeroComprobante());
            rdItemCab.setIdInternoComprobante(cab.getIdInternoComprobante());
            rdItemCab.setFechaEmisionComprobante(cab.getFechaEmisionComprobante());
            rdItemCab.setEstadoFirma(cab.getEstadoFirma());
            rdItemCab.setFechaEstadoFirma(cab.getFechaEstadoFirma());

            List<ResumenItemMensaje> mensajes = new ArrayList<>();
            for (MensajeRetencion respuestaMensaje : rs.getRespuestas()) {
                ResumenItemMensaje mensaje = new ResumenItemMensaje();
                // Message codes are parsed the same way, so a non-numeric code also fails the
                // whole batch.
                mensaje.setCodigo(Integer.valueOf(respuestaMensaje.getCodigoMensaje()));
                mensaje.setDescripcion(respuestaMensaje.getDescripcionCodigoMensaje());
                mensajes.add(mensaje);
            }

            rdItem.setCabecera(rdItemCab);
            rdItem.setMensajes(mensajes);

            resumen.addComprobante(rdItem);
        }
        
        // Same mapping as retention, except the position comes from getSecuencialComprobante and
        // the identity number from getNumDocumentoIdentidad.
        for (ArchivoPercepcionResponse rs : respuestasPercpecionList) {

            RespuestaCabecera cab = new RespuestaCabecera();
            
            cab.setCodigoHash(rs.getCabecera().getCodigoHash());
            cab.setFechaEmisionComprobante(rs.getCabecera().getFechaEmision());
            cab.setDescripcionEstadoFirma(rs.getCabecera().getEstadoFirma());
            cab.setPosicion(rs.getCabecera().getSecuencialComprobante());
            // Uses the same placeholders as retention: internal id 0 and the current time as the
            // sign-state date.
            cab.setIdInternoComprobante(0);
            cab.setFechaEstadoFirma(new Date(System.currentTimeMillis()));
            cab.setNumeroComprobante(Integer.valueOf(rs.getCabecera().getNumero()));
            cab.setSerieComprobante(rs.getCabecera().getSerie());
            cab.setNumeroDocumentoIdentidad(rs.getCabecera().getNumDocumentoIdentidad());
            cab.setRazonSocialEmisor(rs.getCabecera().getRazonSocial());
            cab.setTipoComprobante(rs.getCabecera().getTipoComprobante());
            cab.setTipoDocumentoIdentidad(rs.getCabecera().getTipoDocumentoIdentidad());
            cab.setEstadoFirma(Integer.valueOf(rs.getCabecera().getEstadoFirma()));
            
            ResumenItem rdItem = new ResumenItem();

            ResumenItemCabecera rdItemCab = new ResumenItemCabecera();
            rdItemCab.setSecuencial(cab.getPosicion());
            rdItemCab.setRucEmisor(cab.getNumeroDocumentoIdentidad());
            rdItemCab.setRazonSocialEmisor(cab.getRazonSocialEmisor());
            rdItemCab.setTipoComprobante(rs.getInicio().getTipoComprobante());
            rdItemCab.setSerieComprobante(cab.getSerieComprobante());
            rdItemCab.setNumeroComprobante(cab.getNumeroComprobante());
            rdItemCab.setIdInternoComprobante(cab.getIdInternoComprobante());
            rdItemCab.setFechaEmisionComprobante(cab.getFechaEmisionComprobante());
            rdItemCab.setEstadoFirma(cab.getEstadoFirma());
            rdItemCab.setFechaEstadoFirma(cab.getFechaEstadoFirma());

            List<ResumenItemMensaje> mensajes = new ArrayList<>();
            for (MensajePercepcionResponse respuestaMensaje : rs.getRespuestas()) {
                ResumenItemMensaje mensaje = new ResumenItemMensaje();
                // Perception message codes are also parsed as integers and fail the batch when
                // they are not numeric.
                mensaje.setCodigo(Integer.valueOf(respuestaMensaje.getCodigoMensaje()));
                mensaje.setDescripcion(respuestaMensaje.getDescripcionCodigoMensaje());
                mensajes.add(mensaje);
            }

            rdItem.setCabecera(rdItemCab);
            rdItem.setMensajes(mensajes);

            resumen.addComprobante(rdItem);
        }

        return resumen;

    }
    
    /**
     * Returns the third token of the name, or "" when there are fewer than three tokens.
     * StringTokenizer skips empty tokens, so "RQ__A_20" still yields "20".
     */
    private String tipoDocumento(String fileName) {
    	// El tipo de documento es el tercer segmento del nombre separado por "_"
    	StringTokenizer tokens = new StringTokenizer(fileName, "_");
    	int tokenIndex = 0;
    	String tipoDocumento = "";
    	while(tokens.hasMoreTokens()) {
    		String token = tokens.nextToken();
    		// The loop keeps going after index 2 only to run out the tokens; later tokens never
    		// change the result.
    		if(tokenIndex == 2) {
    			tipoDocumento = token;
    			logger.info(" Tipo Documento : " + tipoDocumento);
    		}
    		tokenIndex++;
    	}
    	return tipoDocumento;
    }
}
