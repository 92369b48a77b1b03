/*
 * Handles one RS_RESSU response file received from the eGestor: parses it into an Estado, keys
 * each item by RUC, voucher type and identifier, and records the SUNAT answer against the matching
 * requests. Keys for requests with no SUNAT state yet get new SunatState rows built by
 * createSunatState, and keys for requests that already have one get their response and messages
 * updated through RequestService. The local file is then moved to the SUNAT state directory, or
 * deleted when nothing matched or no item was usable. Finally the remote copy is moved to the
 * receive directory over SFTP and the elapsed time is logged.
 */
package pe.net.jalrebex.efacturacion.epos.integration.sftp.processor;

import com.google.common.base.Joiner;
import com.google.common.base.Strings;
import com.google.common.io.Files;

import java.io.File;
import java.nio.charset.StandardCharsets;
import java.sql.Timestamp;
import java.util.ArrayList;
import java.util.Date;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

import org.apache.commons.io.FileUtils;
import org.slf4j.Logger;
import org.slf4j.LoggerFactory;
import org.springframework.beans.factory.annotation.Autowired;
import org.springframework.beans.factory.annotation.Qualifier;
import org.springframework.context.annotation.Conditional;
import org.springframework.messaging.handler.annotation.Header;
import org.springframework.stereotype.Component;
import org.springframework.transaction.annotation.Propagation;
import org.springframework.transaction.annotation.Transactional;

import pe.net.jalrebex.efacturacion.epos.commons.domain.comprobante.estado.Estado;
import pe.net.jalrebex.efacturacion.epos.commons.domain.comprobante.estado.EstadoItem;
import pe.net.jalrebex.efacturacion.epos.commons.domain.comprobante.estado.Mensaje;
import pe.net.jalrebex.efacturacion.epos.config.condition.EposConditions;
import pe.net.jalrebex.efacturacion.epos.entity.RemoteVoucherState;
import pe.net.jalrebex.efacturacion.epos.entity.Request;
import pe.net.jalrebex.efacturacion.epos.entity.SunatState;
import pe.net.jalrebex.efacturacion.epos.entity.SunatStateMessage;
import pe.net.jalrebex.efacturacion.epos.integration.FileGateway;
import pe.net.jalrebex.efacturacion.epos.integration.RemoteFileGateway;
import pe.net.jalrebex.efacturacion.epos.integration.text.processor.VoucherUtils;
import pe.net.jalrebex.efacturacion.epos.properties.EposProperties;
import pe.net.jalrebex.efacturacion.epos.repository.command.SunatStateCommandRepository;
import pe.net.jalrebex.efacturacion.epos.service.PathService;
import pe.net.jalrebex.efacturacion.epos.service.RequestService;
import pe.net.jalrebex.efacturacion.epos.support.beanio.BeanIOFileProcessor;

/**
 * Procesa el archivo recibido desde el eGestor, consistente en la respuesta
 * de SUNAT a los comprobantes enviados
 *
 */
@Component
@Conditional(EposConditions.SftpIntegration.class)
public class DownloadSunatStatesProcessor {

    private static final Logger logger = LoggerFactory.getLogger(DownloadSunatStatesProcessor.class);
    @Autowired
    private PathService pathService;
    @Autowired
    @Qualifier("sftpGateway")
    private RemoteFileGateway remoteFileGateway;
    @Autowired
    private FileGateway fileGateway;
    @Autowired
    @Qualifier("rsRessuFileProcessor")
    private BeanIOFileProcessor rsRessuFileProcessor;
    @Autowired
    private RequestService requestService;
    @Autowired
    private SunatStateCommandRepository sunatStateCommandRepository;
    @Autowired
    private EposProperties eposProperties;

    /**
     * Each call runs in a new transaction, apart from any caller's, and rollbackFor makes checked
     * exceptions roll back too, so a failure while parsing or saving undoes this file's database
     * writes.
     */
    @Transactional(propagation = Propagation.REQUIRES_NEW, rollbackFor = {Exception.class})
    public void process(File remoteFile, @Header("timestamp") Long timestamp) throws Exception {
        logger.info("=========================== Procesando el contenido del archivo RS_RESSU: {} ===========================", remoteFile.getPath());
        String rsressuContent = Files.asCharSource(remoteFile, StandardCharsets.UTF_8).read();
        // The text handed to the parser is what depurarRespuesta returns for the file's path
        // string; it replaces the content read on the line above.
        rsressuContent = VoucherUtils.depurarRespuesta(remoteFile.toString());
        Estado estado = (Estado) rsRessuFileProcessor.createBeanIOObject(rsressuContent);
        String queryValue;

        // recorre el objeto estado y lee cada item
        // y todos los mensajes de cada item
        for (EstadoItem estadoItem : estado.getItems()) {
            // A message with an optional part gets it appended after a '|', so description "A"
            // with optional "B" becomes "A|B"; this runs before both the create and update paths,
            // so both store the joined text.
            for (Mensaje mensaje : estadoItem.getMensajes()) {
                if (mensaje.getOpcional() != null) {
                    mensaje.setDescripcion(mensaje.getDescripcion() + '|' + mensaje.getOpcional());
                }
            }
        }

        // Colocar en una lista por si hay mas de una entrada en el RS
        List<SunatState> sunatStates = new ArrayList<SunatState>();

        // Map from lookup key to item; a later item with the same key replaces an earlier one, so
        // only the last answer for a voucher is kept.
        Map<String, EstadoItem> results = new HashMap<String, EstadoItem>();
        for (EstadoItem item : estado.getItems()) {

            // Items lacking an identifier or a voucher type are skipped. The key joins RUC, type
            // and identifier with '-', so RUC 20123456789, type 01 and F001-45 give
            // 20123456789-01-F001-45.
            if (!Strings.isNullOrEmpty(item.getEstadoCabecera().getIdentificador()) && !Strings.isNullOrEmpty(item.getEstadoCabecera().getTipoComprobante())) {
                queryValue = Joiner.on("-").join(eposProperties.getRuc(), item.getEstadoCabecera().getTipoComprobante(), item.getEstadoCabecera().getIdentificador());
                logger.info("El archivo: {} contiene informacion del comprobante: {}", remoteFile.getName(), queryValue);
                results.put(queryValue, item);
            }

        }
        if (!results.isEmpty()) {
            // Both lookups take the same keys and return maps from key to request id: the first
            // feeds the create branch, the second the update branch.
            Map<String, Integer> requestList = requestService.getTransferWithoutSunatState(results.keySet());
            Map<String, Integer> requestListForUpdate = requestService
                    .getTransferWithoutSunatStateUpdate(results.keySet());
            // New states are created only when at least one request lacks one. A file whose keys
            // fall into both cases takes both the create and the update paths.
            if (!requestList.isEmpty()) {
                //SUNATSTATEREP MUST BE CREATED/UPDATED & REQUEST UPDATED
                for (Map.Entry<String, Integer> request : requestList.entrySet()) {
                    logger.info("Guardando en base de datos la respuesta sunat para el comprobante: {}", request.getKey());
                    String name = estado.getInicio().getNombreArchivo(); // Obtener el nombre del archivo para que sea el mismo
                    // Each state takes its name from the Estado header, not from the local file
                    // name, so all states from one file share it.
                    SunatState sunatState = createSunatState(request.getValue(), name, results.get(request.getKey()));
                    sunatStates.add(sunatState);
                }
                sunatStateCommandRepository.save(sunatStates);
                // The file is moved here only when there is nothing to update; otherwise the
                // update branch moves it, so when both maps have entries it is moved once.
                if (requestListForUpdate.isEmpty()) {
                    logger.info("Moviendo el archivo: {} a la ubicacion: {}", remoteFile.getPath(), pathService.getSunatStateDirAsString());
                    fileGateway.move(remoteFile, pathService.getSunatStateDirAsString());
                }
            }
            // Entered when there are updates, or when nothing was created; in the latter case with
            // no updates either, no request matched and the file is deleted instead of moved.
            if (!requestListForUpdate.isEmpty() || requestList.isEmpty()) {
                //SUNATSTATEREP MUST BE UPDATED & REQUEST UPDATED
                if (!requestListForUpdate.isEmpty()) {
                    for (Map.Entry<String, Integer> request : requestListForUpdate.entrySet()) {
                        logger.info("Realizando el update en base de datos para las nuevas respuesta de sunat para los comprobante: {}", request.getKey());
                        // Modificando request
                        String name = estado.getInicio().getNombreArchivo();
                        String sunatMessage = results.get(request.getKey()).getEstadoCabecera().getDescripcionRespuesta();
                        // The response date is passed as Timestamp.toString text, in the JDBC
                        // escape form with fractional seconds.
                        String responseDate = new Timestamp(results.get(request.getKey()).getEstadoCabecera().getFechaRespuesta().getTime()).toString();
                        // Existing responses are updated with this file's name, message and
                        // response date. Then each message is updated for the same response id.
                        requestService.updateListAsCdr(request.getValue(), name, sunatMessage, responseDate);
                        
                        // Modificando mensajes
                        for (Mensaje mensaje : results.get(request.getKey()).getMensajes()) {
                            String codigo = mensaje.getCodigo();
                            String descripcion = mensaje.getDescripcion();
                            // Each message is updated by request id and code, with its description
                            // already joined to its optional part.
                            requestService.updateMensajeSunat(request.getValue(), codigo, descripcion);
                        }
                    }
                    logger.info("Se procede a mover el archivo RS_RESSU: {}", remoteFile.getName());
                    fileGateway.move(remoteFile, pathService.getSunatStateDirAsString());
                } else {
                    logger.info("No se encontro ningun comprobante que coincida con los valores que tiene registrado el archivo RS_RESSU: {}", remoteFile.getName());
                    logger.info("Eliminando el archivo: {}", remoteFile.getPath());
                    // deleteQuietly does not throw if the delete fails, so processing continues to
                    // the remote move.
                    FileUtils.deleteQuietly(remoteFile);
                }
            }
        } else {
            logger.info("El archivo: {} no posee ning\u00fan registro.", remoteFile.getName());
            logger.info("Eliminando el archivo: {}", remoteFile.getPath());
            FileUtils.deleteQuietly(remoteFile);
        }

        // Remote paths are built by plain concatenation, so both directory values must end with a
        // path separator. The remote move runs in each branch, including after a local delete.
        String fromRemoteFile = pathService.getRemoteSunatStateDir() + remoteFile.getName();
        String toRemoteFile = pathService.getRemoteReceiveSunatStateDir() + remoteFile.getName();

        try {
            // A false result is only logged. A thrown exception is caught and logged, so it does
            // not roll back the database work already done for this file; the return then ends the
            // method after the finally block.
            boolean isFileMoved = remoteFileGateway.remoteMove("sunat_state", fromRemoteFile, toRemoteFile);
            if (!isFileMoved) {
                logger.error("No se pudo mover el archivo por sftp, desde: {} hacia: {}", fromRemoteFile, toRemoteFile);
            }
        } catch (Exception e) {
            logger.error("No se pudo mover el archivo desde: {} hacia: {}", fromRemoteFile, toRemoteFile, e);
            return;
        } finally {
            // Elapsed time since the header timestamp, in seconds; for example, 2500 ms is logged
            // as 2.5.
            long diff = System.currentTimeMillis() - timestamp;
            logger.info("=========================== Fin del proceso. Tiempo de proceso: {} s ===========================", (diff / 1000d));
        }

    }

    /**
     * Extrae los datos de la respuesta con estado de SUNAT a un objeto
     * SunatState para su almacenamiento en la Base de Datos
     *
     * @param requestToUpdate id del request con el que se relaciona el
     * sunatState
     * @param name nombre del archivo de respuesta
     * @param item objeto con los datos contenidos en el archivo recibido
     * desde sftp
     * @return estado de comprobante a guardar en la base de datos
     */
    private SunatState createSunatState(Integer requestToUpdate, String name, EstadoItem item) {
        SunatState sunatState = new SunatState();
        sunatState.setName(name);
        // The answer, its description and its date come from the item's header; each new state
        // starts as PENDING, with updatedAt equal to createdAt.
        sunatState.setSunatState(String.valueOf(item.getEstadoCabecera().getRespuesta()));
        sunatState.setSunatMessage(item.getEstadoCabecera().getDescripcionRespuesta());
        sunatState.setSunatResponseAt(item.getEstadoCabecera().getFechaRespuesta());
        sunatState.setStateAsEnum(RemoteVoucherState.PENDING);
        sunatState.setCreatedAt(new Date(System.currentTimeMillis()));
        sunatState.setUpdatedAt(sunatState.getCreatedAt());

        // The request is fetched by the id from the lookup map and attached, which links the state
        // to its request.
        Request ref = requestService.getOne(requestToUpdate);
        sunatState.setRequest(ref);

        // Each message is linked from both sides, to the state and in the state's message list,
        // before the caller saves the state.
        for (Mensaje mensaje : item.getMensajes()) {
            SunatStateMessage message = new SunatStateMessage();
            message.setCode(mensaje.getCodigo());
            message.setDescription(mensaje.getDescripcion());
            message.setSunatState(sunatState);
            sunatState.addMessage(message);
        }

        return sunatState;
    }
}
