/*
 * Handles an RS_ESTCO file that could not be processed. It deletes the local copy and then moves
 * the remote file from the voucher-state folder to the received folder, which is the same remote
 * move the download processor makes after a normal run.
 */
package pe.net.jalrebex.efacturacion.epos.integration.sftp.processor;

import java.io.File;

import org.apache.commons.io.FileUtils;
import org.slf4j.Logger;
import org.slf4j.LoggerFactory;
import org.springframework.beans.factory.annotation.Autowired;
import org.springframework.context.annotation.Conditional;
import org.springframework.stereotype.Component;

import pe.net.jalrebex.efacturacion.epos.config.condition.EposConditions;
import pe.net.jalrebex.efacturacion.epos.integration.RemoteFileGateway;
import pe.net.jalrebex.efacturacion.epos.service.PathService;

@Component
@Conditional(EposConditions.SftpIntegration.class)
public class OnInvalidRsEstcoProcessor {

	@Autowired
	private PathService pathService;
	
	@Autowired
	private RemoteFileGateway remoteFileGateway;
	
	private static final Logger logger = LoggerFactory.getLogger(OnInvalidRsEstcoProcessor.class);
	
	public void handleError(File input) {
		// get the full path of the file to be moved to, including the file's name
		String fromRemoteFile = pathService.getRemoteVoucherStateDir() + input.getName();
		// The paths are plain string concatenation, so both directory getters must end with a
		// separator.
		String toRemoteFile = pathService.getRemoteReceiveVoucherStateDir() + input.getName();

		logger.info("Eliminando el archivo: {}", input.getPath());
		FileUtils.deleteQuietly(input);

		// A false result or an exception is only logged and not rethrown, and the local copy is
		// already deleted in either case.
		try {
			boolean isFileMoved = remoteFileGateway.remoteMove("voucher_state", fromRemoteFile, toRemoteFile);
			if (false == isFileMoved) {
				logger.error("No se pudo mover el archivo por sftp, desde: {} hacia: {}", fromRemoteFile,
						toRemoteFile);
			}
		} catch (Exception e) {
			logger.error("No se pudo mover el archivo desde: {} hacia: {}", fromRemoteFile, toRemoteFile, e);
		}
	}
}
