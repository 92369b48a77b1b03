/*
 * Reads a downloaded RS_ESTCO flat file, parses it into an Estado with the rsEstcoFileProcessor
 * BeanIO processor, and turns each header that has both an identifier and a voucher type into a
 * voucher state tied to a matching request. RequestService returns the matching requests as column
 * maps. A null rs_estco_IN_ID sends a row to createVoucherState for an insert, and any other value
 * sends it to updateVoucherState for an update. Both batches are written in one new transaction.
 * The local file is then archived when there are matches and deleted otherwise, and after that the
 * remote copy is moved to the received folder; a failed remote move is only logged.
 */
package pe.net.jalrebex.efacturacion.epos.integration.sftp.processor;

import com.google.common.base.Joiner;
import com.google.common.base.Strings;
import com.google.common.io.Files;

import java.io.File;
import java.nio.charset.StandardCharsets;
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
import pe.net.jalrebex.efacturacion.epos.commons.domain.comprobante.estado.EstadoCabecera;
import pe.net.jalrebex.efacturacion.epos.commons.domain.comprobante.estado.EstadoItem;
import pe.net.jalrebex.efacturacion.epos.config.condition.EposConditions;
import pe.net.jalrebex.efacturacion.epos.entity.RemoteVoucherState;
import pe.net.jalrebex.efacturacion.epos.entity.Request;
import pe.net.jalrebex.efacturacion.epos.entity.VoucherState;
import pe.net.jalrebex.efacturacion.epos.integration.FileGateway;
import pe.net.jalrebex.efacturacion.epos.integration.RemoteFileGateway;
import pe.net.jalrebex.efacturacion.epos.properties.EposProperties;
import pe.net.jalrebex.efacturacion.epos.service.PathService;
import pe.net.jalrebex.efacturacion.epos.service.RequestService;
import pe.net.jalrebex.efacturacion.epos.service.VoucherStateService;
import pe.net.jalrebex.efacturacion.epos.support.beanio.BeanIOFileProcessor;

@Component
@Conditional(EposConditions.SftpIntegration.class)
public class DownloadVoucherStatesProcessor {

	private static final Logger logger = LoggerFactory.getLogger(DownloadVoucherStatesProcessor.class);
	
	@Autowired
    private PathService pathService;
	
	@Autowired
    private RemoteFileGateway remoteFileGateway;

	@Autowired
    private FileGateway fileGateway;

	@Autowired
	@Qualifier("rsEstcoFileProcessor")
	private BeanIOFileProcessor rsEstcoFileProcessor;

	@Autowired
	private RequestService requestService;
	
	@Autowired
	private VoucherStateService voucherStateService;

	@Autowired
    private EposProperties eposProperties;
	
    /**
     * Procesa el archivo RS_ESTCO. Registra o actualiza los estados de comprobante, archiva o elimina el archivo local
     * y mueve el archivo remoto a la carpeta de recibidos
     * @param remoteFile archivo RS_ESTCO en formato de archivo plano
     * @param timestamp momento de inicio del proceso
     */
    @Transactional (propagation = Propagation.REQUIRES_NEW, rollbackFor = Exception.class)
    public void process(File remoteFile, @Header(name = "timestamp") Long timestamp) throws Exception {
    	logger.info("=========================== Procesando el contenido del archivo RS_ESTCO: {} ===========================", remoteFile.getPath());
    	// The whole file is read into memory as UTF-8 before parsing, and a read or parse failure
    	// propagates and rolls back the REQUIRES_NEW transaction before anything below runs.
    	String rsEtscoContent = Files.asCharSource(remoteFile, StandardCharsets.UTF_8).read();
    	
		Estado estado = (Estado) rsEstcoFileProcessor.createBeanIOObject(rsEtscoContent);
		
		List<VoucherState> newVoucherStates = new ArrayList<>();
		List<VoucherState> existingVoucherStates = new ArrayList<>();

		// Keys are RUC, type and identifier joined with hyphens: RUC R, type 01 and identifier
		// F001-1 give R-01-F001-1. If two items share a key, the later put replaces the earlier
		// item.
		Map<String, EstadoItem> results = new HashMap<>();
		for (EstadoItem item : estado.getItems()) {
			EstadoCabecera cabecera = item.getEstadoCabecera();
			// An item missing either the identifier or the voucher type never reaches the query,
			// and if every item is skipped the file takes the empty-file branch below.
			if (false == Strings.isNullOrEmpty(cabecera.getIdentificador())
					&& false == Strings.isNullOrEmpty(cabecera.getTipoComprobante())) {
				String queryValue = Joiner.on("-").join(eposProperties.getRuc(), cabecera.getTipoComprobante(), 
						cabecera.getIdentificador());

				logger.info("El archivo: {} contiene informacion del comprobante: {}", remoteFile.getName(), queryValue);
				results.put(queryValue, item);
			}
		}

		if (false == results.isEmpty()) {
			// A single query covers all keys, and each returned row is a column map read through
			// rq_IN_ID, rq_VC_ARCHIVO_IDENTIFICADOR and rs_estco_IN_ID.
			List<Map<String, Object>> requestList = requestService
					.getTransferWithoutSunatExceptionState(results.keySet());
			if (false == requestList.isEmpty()) {
				for (Map<String, Object> request : requestList) {
					// The name comes from the file's start record, so every state built from this
					// file carries the same name.
					String name = estado.getInicio().getNombreArchivo();
					if (request.get("rs_estco_IN_ID") == null) {
						logger.info("Guardando el estado de comprobante, para la serie-numero: {}",
								request.get("rq_VC_ARCHIVO_IDENTIFICADOR"));
						// The row's rq_VC_ARCHIVO_IDENTIFICADOR is used as the key into results,
						// so an item is found only when that column holds the same hyphen-joined
						// form built above.
						VoucherState vs = createVoucherState((Integer) request.get("rq_IN_ID"), name,
								results.get((String) request.get("rq_VC_ARCHIVO_IDENTIFICADOR")));
						newVoucherStates.add(vs);
					} else {
						logger.info("Actualizando el estado de comprobante, para la serie-numero: {}",
								request.get("rq_VC_ARCHIVO_IDENTIFICADOR"));
						VoucherState vs = updateVoucherState((Integer) request.get("rs_estco_IN_ID"), name,
								results.get((String) request.get("rq_VC_ARCHIVO_IDENTIFICADOR")));
						existingVoucherStates.add(vs);
					}
				}

				// Inserts and updates go out as two separate batches after the loop, and an empty
				// list skips its service call.
				if (false == newVoucherStates.isEmpty()) {
					voucherStateService.save(newVoucherStates);
				}

				if (false == existingVoucherStates.isEmpty()) {
					voucherStateService.updateList(existingVoucherStates);
				}
				
				logger.info("Moviendo el archivo: {} a la ubicacion: {}", remoteFile.getPath(), pathService.getVoucherStateDirAsString());
				// Archiving happens only after both writes have returned without throwing.
				fileGateway.move(remoteFile, pathService.getVoucherStateDirAsString());
			} else {
				logger.info("No se encontro ningun comprobante que coincida con los valores que tiene registrado el archivo RS_ESTCO: {}", remoteFile.getName());
				logger.info("Eliminando el archivo: {}", remoteFile.getPath());
				// deleteQuietly does not throw, so the method still reaches the remote move even
				// if the delete fails.
				FileUtils.deleteQuietly(remoteFile);
			}
		} else {
			logger.info("El archivo: {} no posee ningún registro.", remoteFile.getPath());
			logger.info("Eliminando el archivo: {}", remoteFile.getPath());
			FileUtils.deleteQuietly(remoteFile);
		}
		
		// get the full path of the file to be moved to, including the file's name
		String fromRemoteFile = pathService.getRemoteVoucherStateDir() + remoteFile.getName();
		// Both paths are plain concatenation, so each directory getter must end with a separator:
		// /out/ and a.txt give /out/a.txt.
		String toRemoteFile = pathService.getRemoteReceiveVoucherStateDir() + remoteFile.getName();
		try {
			// This runs whether the local file was archived or deleted. A false result or an
			// exception is logged and swallowed, so a failed remote move leaves the saved states
			// committed. The trailing exception has no placeholder, so SLF4J logs it as a stack
			// trace.
			boolean isFileMoved = remoteFileGateway.remoteMove("voucher_state", fromRemoteFile, toRemoteFile);
			if (false == isFileMoved) {
				logger.error("No se pudo mover el archivo por sftp, desde: {} hacia: {}", fromRemoteFile, toRemoteFile);
			}
		} catch (Exception e) {
			logger.error("No se pudo mover el archivo desde: {} hacia: {}", fromRemoteFile, toRemoteFile, e);
		} finally {
			// Elapsed time is measured from the timestamp header and shown in seconds, so 2500 ms
			// prints 2.5.
			long diff = System.currentTimeMillis() - timestamp;
	    	logger.info("=========================== Fin del proceso. Tiempo de proceso: {} s ===========================", diff / 1000d);
		}
    }
    
    /**
     * Carries only the existing id plus the header's read, grant and rejection data, with the
     * state reset to PENDING; createdAt, updatedAt and the request stay unset.
     */
    private VoucherState updateVoucherState(Integer voucherStateToUpdate, String name, EstadoItem item) {
		VoucherState voucherState = new VoucherState();
		voucherState.setId(voucherStateToUpdate);
		voucherState.setName(name);
		voucherState.setRead(item.getEstadoCabecera().getLeido());
		voucherState.setGranted(item.getEstadoCabecera().getOtorgado());
		voucherState.setRejected(item.getEstadoCabecera().getRechazado());
		voucherState.setReadingDate(item.getEstadoCabecera().getFechaLeido());
		voucherState.setGrantDate(item.getEstadoCabecera().getFechaOtorgado());
		voucherState.setRejectionDate(item.getEstadoCabecera().getFechaRechazado());
		voucherState.setRejectionReason(item.getEstadoCabecera().getMotivoRechazo());
		voucherState.setStateAsEnum(RemoteVoucherState.PENDING);
		return voucherState;
	}

	/**
	 * Both timestamps get the same instant, and the request is fetched by rq_IN_ID so the new
	 * state is linked to it.
	 */
	private VoucherState createVoucherState(final Integer requestId, final String name, final EstadoItem item) {
		VoucherState voucherState = new VoucherState();
		voucherState.setName(name);
		voucherState.setRead(item.getEstadoCabecera().getLeido());
		voucherState.setGranted(item.getEstadoCabecera().getOtorgado());
		voucherState.setRejected(item.getEstadoCabecera().getRechazado());
		voucherState.setReadingDate(item.getEstadoCabecera().getFechaLeido());
		voucherState.setGrantDate(item.getEstadoCabecera().getFechaOtorgado());
		voucherState.setRejectionDate(item.getEstadoCabecera().getFechaRechazado());
		voucherState.setRejectionReason(item.getEstadoCabecera().getMotivoRechazo());
		voucherState.setStateAsEnum(RemoteVoucherState.PENDING);
		voucherState.setCreatedAt(new Date(System.currentTimeMillis()));
		voucherState.setUpdatedAt(voucherState.getCreatedAt());
		
		Request ref = requestService.getOne(requestId);
		voucherState.setRequest(ref);
		return voucherState;
	}
}
