/*
 * Uploads an already generated summary zip to the remote /IN folder and then marks the matching
 * Summary as transferred. The input is a column map that gives the summary name in
 * VC_NOMBRE_RESUMEN and the id in IN_ID. The method joins the caller's transaction or opens one,
 * and any exception rolls that transaction back.
 */
package pe.net.jalrebex.efacturacion.epos.integration.sftp.processor;

import java.nio.file.Path;
import java.util.Date;
import java.util.Map;

import org.slf4j.Logger;
import org.slf4j.LoggerFactory;
import org.springframework.beans.factory.annotation.Autowired;
import org.springframework.context.annotation.Conditional;
import org.springframework.messaging.handler.annotation.Header;
import org.springframework.stereotype.Component;
import org.springframework.transaction.annotation.Propagation;
import org.springframework.transaction.annotation.Transactional;

import pe.net.jalrebex.efacturacion.epos.config.condition.EposConditions;
import pe.net.jalrebex.efacturacion.epos.entity.Summary;
import pe.net.jalrebex.efacturacion.epos.entity.SummaryState;
import pe.net.jalrebex.efacturacion.epos.integration.RemoteFileGateway;
import pe.net.jalrebex.efacturacion.epos.repository.command.SummaryCommandRepository;
import pe.net.jalrebex.efacturacion.epos.service.PathService;

@Component
@Conditional(EposConditions.FullyConfiguredLegacySystem.class)
public class GenerateSummaryProcessor {
	
	private static final Logger logger = LoggerFactory.getLogger(GenerateSummaryProcessor.class);
	
	@Autowired
	private PathService pathService;
	
	@Autowired
	private RemoteFileGateway remoteFileGateway;

	@Autowired
	private SummaryCommandRepository summaryCommandRepository;
	
	@Transactional(propagation = Propagation.REQUIRED, rollbackFor = Exception.class)
	public void process(Map<String, Object> generatedSummary, @Header(name = "timestamp") final Long timestamp) throws Exception {
		logger.info("=========================== Inicio del procesamiento de resumenes ya generados (LEGACY) ===========================");
		Path summaryPath = pathService.getSummaryDir();
		
		String rdFilename = (String) generatedSummary.get("VC_NOMBRE_RESUMEN");
		// The zip is the summary name plus .zip, so RC-1 resolves to RC-1.zip inside the summary
		// directory.
		Path rdZipFilePath = summaryPath.resolve(rdFilename + ".zip");
		
		String remotePath = remoteFileGateway.move(rdZipFilePath.toFile(), "/IN");
		// A null remote path means the transfer failed. Throwing here skips the state change below
		// and rolls back the transaction.
		if (remotePath == null) {
			logger.error("Ocurrio un error al transferir el archivo RD: {}", rdZipFilePath.toString());
			throw new IllegalStateException("Ocurrio un error al transferir el archivo RD: " + rdZipFilePath.toString());
		}

		Summary summary = summaryCommandRepository.getOne((Integer) generatedSummary.get("IN_ID"));
		
		// The state and update time are written only after the upload has returned a path, so
		// TRANSFER_SUMMARY is set only on summaries whose zip reached /IN.
		summary.setState(SummaryState.TRANSFER_SUMMARY.val());
		summary.setUpdatedAt(new Date(System.currentTimeMillis()));
		summaryCommandRepository.save(summary);
		
		long diff = System.currentTimeMillis() - timestamp;
		logger.info("=========================== Fin del proceso. Tiempo de proceso: {} s ===========================", diff / 1000d);
	}
}
