/*
 * Chooses which background processes to register for an ePOS configuration, each created ACTIVE
 * with a name from ProcessName and a fixed description. The "text" integration type adds the
 * signing and backup processes; any other type adds neither. An eGestor integration of "sftp" adds
 * the upload and two download processes plus one process per enabled reversal kind, while every
 * other value adds only the RD generation process. Unlike the configuration converter, nothing
 * here rejects unknown type values.
 */
package pe.net.jalrebex.efacturacion.epos.converter;

import java.util.ArrayList;
import java.util.List;

import org.springframework.core.convert.converter.Converter;

import pe.net.jalrebex.efacturacion.epos.dto.EposConfigDto;
import pe.net.jalrebex.efacturacion.epos.entity.Process;
import pe.net.jalrebex.efacturacion.epos.entity.ProcessState;
import pe.net.jalrebex.efacturacion.epos.properties.ProcessName;

public class EposConfigDtoToProcessList implements Converter<EposConfigDto, List<Process>>{

	@Override
	public List<Process> convert(EposConfigDto dto) {
		// The list ends up with one to seven processes: at least the RD generation process off the
		// sftp path, at most two text processes plus five sftp ones.
		List<Process> processList = new ArrayList<>();
		// The comparison is case-sensitive and getIntegrationType must not be null, or a
		// NullPointerException is thrown.
		if (dto.getIntegrationType().equals("text")){
			Process signRQFile = new Process();
			signRQFile.setName(ProcessName.SIGN_RQ_FILE.val());
			signRQFile.setStateAsEnum(ProcessState.ACTIVE);
			signRQFile.setDescription("Proceso encargado de firmar comprobantes electrónicos, usando como parámetro de entrada archivos RQ. \n También procesa comunicados de baja.");
			processList.add(signRQFile);
			Process backup = new Process();
			backup.setName(ProcessName.BACKUP_PROCESSSED_FILES.val());
			backup.setStateAsEnum(ProcessState.ACTIVE);
			backup.setDescription("Proceso encargado de comprimir los siguientes contenidos de la carpeta PROCESSED: archivos RQ, archivos RS y archivos XML.");
			processList.add(backup);
		}
		if (dto.getEgestorIntegrationType().equals("sftp")){
			Process sendDeliveredRQFile = new Process();
			sendDeliveredRQFile.setName(ProcessName.UPLOAD_RD_FILE.val());
			sendDeliveredRQFile.setStateAsEnum(ProcessState.ACTIVE);
			sendDeliveredRQFile.setDescription("Proceso encargado de generar archivos RD y enviar su contenido al eGestor.");
			processList.add(sendDeliveredRQFile);
			Process downloadSunatStates = new Process();
			downloadSunatStates.setName(ProcessName.DOWNLOAD_SUNAT_STATES_FILES.val());
			downloadSunatStates.setStateAsEnum(ProcessState.ACTIVE);
			downloadSunatStates.setDescription("Proceso encargado de descargar los estados de sunat desde el eGestor.");
			processList.add(downloadSunatStates);
			Process downloadVoucherStates = new Process();
			downloadVoucherStates.setName(ProcessName.DOWNLOAD_VOUCHER_STATES_FILES.val());
			downloadVoucherStates.setStateAsEnum(ProcessState.ACTIVE);
			downloadVoucherStates.setDescription("Proceso encargado de descargar los estados de comprobantes desde el eGestor.");
			processList.add(downloadVoucherStates);
			// Reversal sending is registered only when the eGestor link is sftp; with any other
			// link the reversal flags are not read here.
			if(dto.getReversalConfig().isEnable()){
				Process sendReversal = new Process();
				sendReversal.setName(ProcessName.SEND_REVERSAL.val());
				sendReversal.setStateAsEnum(ProcessState.ACTIVE);
				sendReversal.setDescription("Proceso encargado de enviar las anulaciones registradas en el sistema ePOS hacia el eGestor");
				processList.add(sendReversal);
			}
            if (dto.getReversalRVConfig().isEnable()) {
                Process sendReversalRV = new Process();
                sendReversalRV.setName(ProcessName.SEND_REVERSAL_RP.val());
                sendReversalRV.setStateAsEnum(ProcessState.ACTIVE);
                sendReversalRV.setDescription("Proceso encargado de enviar las Reversiones registradas en el sistema ePOS hacia el eGestor");
                processList.add(sendReversalRV);
            }
		}else{
			// Any non-sftp value, including "email", reaches this branch, where RD files are only
			// generated and not uploaded.
			Process generateRDFile = new Process();
			generateRDFile.setName(ProcessName.GENERATE_RD_FILE.val());
			generateRDFile.setStateAsEnum(ProcessState.ACTIVE);
			generateRDFile.setDescription("Proceso encargado sólo de generar archivos RD. El cliente deberá de enviar manualmente estos archivos RD al eGestor.");
			processList.add(generateRDFile);
		}

		return processList;
	}

}
