/*
 * Fixed process identifiers, each carrying a string from val() that joins the constant's name with
 * _PROCESS; BACKUP_PROCESSSED_FILES alone differs, mapping to BACKUP_PROCESS_FILES_PROCESS.
 */
package pe.net.jalrebex.efacturacion.epos.properties;

public enum ProcessName {
	SIGN_RQ_FILE("SIGN_RQ_FILE_PROCESS"),
	UPLOAD_RD_FILE("UPLOAD_RD_FILE_PROCESS"),
	GENERATE_RD_FILE("GENERATE_RD_FILE_PROCESS"),
	DOWNLOAD_SUNAT_STATES_FILES("DOWNLOAD_SUNAT_STATES_FILES_PROCESS"),
	DOWNLOAD_VOUCHER_STATES_FILES("DOWNLOAD_VOUCHER_STATES_FILES_PROCESS"),
	BACKUP_PROCESSSED_FILES("BACKUP_PROCESS_FILES_PROCESS"),
	SEND_REVERSAL("SEND_REVERSAL_PROCESS"),
	SEND_REVERSAL_RP("SEND_REVERSAL_RP_PROCESS")
	;
	private String val;
	
	private ProcessName(String val) {
		this.val = val;  
	}
	
	public String val() {
		return this.val;
	}

}
