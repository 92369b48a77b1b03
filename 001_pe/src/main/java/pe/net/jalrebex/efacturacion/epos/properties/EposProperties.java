/*
 * Holds the application settings bound from properties under the epos prefix. Flat flags and
 * identity values sit at the top level, with nested objects for process periods, signing, text and
 * REST directories, SFTP, the egestor endpoint and the two reversal endpoints. Spring creates it
 * as a component, and the configuration-properties binder fills it through the setters, so each
 * bound field needs its getter and setter pair. SessionProperties.fromEposProperties copies five
 * of the top-level values out of it.
 */
package pe.net.jalrebex.efacturacion.epos.properties;

import org.springframework.boot.context.properties.ConfigurationProperties;
import org.springframework.stereotype.Component;

@Component
@ConfigurationProperties(prefix=EposProperties.PREFIX)
public class EposProperties {
	
	/**
	 * Root key for binding; epos.fully-configured, for example, lands in fullyConfigured through
	 * relaxed name matching, and StartProcessListener reads that same key directly from the
	 * Environment.
	 */
	public static final String PREFIX = "epos";
	/**
	 * Resolves to epos.saveResultsAsFiles; each following constant joins epos with the name of one
	 * nested group, for example epos.sign or epos.reversalRV.
	 */
	public static final String PROCESS_PREFIX = PREFIX + "." + "saveResultsAsFiles";
	public static final String SIGN_PREFIX = PREFIX + "." + "sign";
	public static final String TEXT_PREFIX = PREFIX + "." + "text";
	public static final String REST_PREFIX = PREFIX + "." + "rest";
	public static final String SFTP_PREFIX = PREFIX + "." + "sftp";
	public static final String EGESTOR_PREFIX = PREFIX + "." + "egestor";
	public static final String REVERSAL_PREFIX = PREFIX + "." + "reversal";
	public static final String REVERSAL_RV_PREFIX = PREFIX + "." + "reversalRV";
	
	/**
	 * Primitive flags default to false when their key is absent, so an install without settings
	 * reads as not fully configured and with printing disabled.
	 */
	private boolean fullyConfigured;
	private boolean legacySystem;
	private boolean requiresRestart;
	private boolean requiresAuth;
	/**
	 * String settings stay null when their key is absent; nothing in this class checks their
	 * format.
	 */
	private String ruc;
	private String name;
	private String mac;
	/**
	 * Copied into SessionProperties together with egestorIntegrationType; no set of allowed values
	 * is enforced here.
	 */
	private String integrationType;
	private String egestorIntegrationType;
	private boolean barcodeAsImage;
	private boolean validateIssueDate;
	private boolean enablePrint;
	private boolean egestorIntegrationSftpConectado;
	/**
	 * Boxed, so an absent key leaves null rather than zero, and callers must handle null before
	 * unboxing.
	 */
	private Integer limitMailsThird;
	/**
	 * Nested groups are created eagerly, so the binder fills existing instances and each getter
	 * returns a non-null object unless a setter is given null.
	 */
	private Process process = new Process();
	private Sign sign = new Sign();
	private Text text = new Text();
	private Rest rest = new Rest();
	private Sftp sftp = new Sftp();
	private Egestor egestor = new Egestor();
	private Reversal reversal = new Reversal();
	private ReversalRV reversalRV = new ReversalRV();
	/**
	 * Bound from epos.environment-epos-select or epos.environmentEposSelect, since relaxed binding
	 * maps both spellings to this field.
	 */
	private String environmentEposSelect;
	private String extensionImageBarcode;
	private boolean refVoucherPhysical;
	
	public String getExtensionImageBarcode() {
		return extensionImageBarcode;
	}

	public void setExtensionImageBarcode(String extensionImageBarcode) {
		this.extensionImageBarcode = extensionImageBarcode;
	}

	public boolean isRefVoucherPhysical() {
		return refVoucherPhysical;
	}

	public void setRefVoucherPhysical(boolean refVoucherPhysical) {
		this.refVoucherPhysical = refVoucherPhysical;
	}

	public String getEnvironmentEposSelect() {
		return environmentEposSelect;
	}

	public void setEnvironmentEposSelect(String environmentEposSelect) {
		this.environmentEposSelect = environmentEposSelect;
	}

	public Integer getLimitMailsThird() {
		return limitMailsThird;
	}

	public void setLimitMailsThird(Integer limitMailsThird) {
		this.limitMailsThird = limitMailsThird;
	}

	/**
	 * Copied into SessionProperties by fromEposProperties, along with integrationType,
	 * egestorIntegrationType, enablePrint and egestorIntegrationSftpConectado; every other value
	 * stays only in this bean.
	 */
	public boolean isFullyConfigured() {
		return fullyConfigured;
	}

	public void setFullyConfigured(boolean fullyConfigured) {
		this.fullyConfigured = fullyConfigured;
	}

	public boolean isLegacySystem() {
		return legacySystem;
	}

	public void setLegacySystem(boolean legacySystem) {
		this.legacySystem = legacySystem;
	}

	public boolean isRequiresRestart() {
		return requiresRestart;
	}

	public void setRequiresRestart(boolean requiresRestart) {
		this.requiresRestart = requiresRestart;
	}

	public boolean isRequiresAuth() {
		return requiresAuth;
	}

	public void setRequiresAuth(boolean requiresAuth) {
		this.requiresAuth = requiresAuth;
	}

	public String getRuc() {
		return ruc;
	}

	public void setRuc(String ruc) {
		this.ruc = ruc;
	}

	public String getName() {
		return name;
	}

	public void setName(String name) {
		this.name = name;
	}

	public String getMac() {
		return mac;
	}

	public void setMac(String mac) {
		this.mac = mac;
	}

	public String getIntegrationType() {
		return integrationType;
	}

	public void setIntegrationType(String integrationType) {
		this.integrationType = integrationType;
	}

	public String getEgestorIntegrationType() {
		return egestorIntegrationType;
	}
	
	public boolean isEgestorIntegrationSftpConectado() {
		return egestorIntegrationSftpConectado;
	}
	
	public void setEgestorIntegrationSftpConectado(boolean egestorIntegrationSftpConectado) {
		this.egestorIntegrationSftpConectado = egestorIntegrationSftpConectado;
	}

	/**
	 * Accessor order does not matter to the binder, which matches setters by property name.
	 */
	public void setEgestorIntegrationType(String egestorIntegrationType) {
		this.egestorIntegrationType = egestorIntegrationType;
	}

	public boolean isValidateIssueDate() {
		return validateIssueDate;
	}

	public void setValidateIssueDate(boolean validateIssueDate) {
		this.validateIssueDate = validateIssueDate;
	}

	public boolean isBarcodeAsImage() {
		return barcodeAsImage;
	}

	public void setBarcodeAsImage(boolean barcodeAsImage) {
		this.barcodeAsImage = barcodeAsImage;
	}

	public boolean isEnablePrint() {
		return enablePrint;
	}

	public void setEnablePrint(boolean enablePrint) {
		this.enablePrint = enablePrint;
	}

	/**
	 * Returns the shared nested instance, not a copy, so changes made through it are seen by every
	 * holder of this bean.
	 */
	public Process getProcess() {
		return process;
	}

	public void setProcess(Process process) {
		this.process = process;
	}

	public Sign getSign() {
		return sign;
	}

	public void setSign(Sign sign) {
		this.sign = sign;
	}

	public Text getText() {
		return text;
	}

	public void setText(Text text) {
		this.text = text;
	}

	public Rest getRest() {
		return rest;
	}

	public void setRest(Rest rest) {
		this.rest = rest;
	}

	public Sftp getSftp() {
		return sftp;
	}

	public void setSftp(Sftp sftp) {
		this.sftp = sftp;
	}

	public Egestor getEgestor() {
		return egestor;
	}
	
	public void setEgestor(Egestor egestor) {
		this.egestor = egestor;
	}	
		
	public Reversal getReversal() {
		return reversal;
	}
	
	public void setReversal(Reversal reversal) {
		this.reversal = reversal;
	}
	
	public ReversalRV getReversalRV() {
		return reversalRV;
	}
	
	public void setReversalRV(ReversalRV reversalRV) {
		this.reversalRV = reversalRV;
	}



	/**
	 * Period settings for the scheduled processes, one per task. All are Integer, so an unset
	 * period is null; no unit is fixed in this class.
	 */
	public static class Process {
		private Integer uploadSummaryPeriod;
		private Integer downloadSunatStatesPeriod;
		private Integer downloadVoucherStatesPeriod;
		private Integer generateSummaryPeriod;
		private Integer readStatesPeriod;
		private Integer backupPeriod;
		private Integer sendReversalPeriod;
		private Integer sendReversalRvPeriod;
		private Integer receiveReversalResponsePeriod;
		private Integer receiveReversalRvResponsePeriod;
		
		public Integer getUploadSummaryPeriod() {
			return uploadSummaryPeriod;
		}
		public void setUploadSummaryPeriod(Integer uploadSummaryPeriod) {
			this.uploadSummaryPeriod = uploadSummaryPeriod;
		}
		public Integer getDownloadSunatStatesPeriod() {
			return downloadSunatStatesPeriod;
		}
		public void setDownloadSunatStatesPeriod(Integer downloadSunatStatesPeriod) {
			this.downloadSunatStatesPeriod = downloadSunatStatesPeriod;
		}
		public Integer getDownloadVoucherStatesPeriod() {
			return downloadVoucherStatesPeriod;
		}
		public void setDownloadVoucherStatesPeriod(Integer downloadVoucherStatesPeriod) {
			this.downloadVoucherStatesPeriod = downloadVoucherStatesPeriod;
		}
		public Integer getGenerateSummaryPeriod() {
			return generateSummaryPeriod;
		}
		public void setGenerateSummaryPeriod(Integer generateSummaryPeriod) {
			this.generateSummaryPeriod = generateSummaryPeriod;
		}
		public Integer getReadStatesPeriod() {
			return readStatesPeriod;
		}
		public void setReadStatesPeriod(Integer readStatesPeriod) {
			this.readStatesPeriod = readStatesPeriod;
		}
		public Integer getBackupPeriod() {
			return backupPeriod;
		}
		public void setBackupPeriod(Integer backupPeriod) {
			this.backupPeriod = backupPeriod;
		}
		public Integer getSendReversalPeriod() {
			return sendReversalPeriod;
		}
		public void setSendReversalPeriod(Integer sendReversalPeriod) {
			this.sendReversalPeriod = sendReversalPeriod;
		}
		public Integer getSendReversalRvPeriod() {
			return sendReversalRvPeriod;
		}
		public void setSendReversalRvPeriod(Integer sendReversalRvPeriod) {
			this.sendReversalRvPeriod = sendReversalRvPeriod;
		}
		/**
		 * Declared out of field order, which has no effect because binding goes by name.
		 */
		public Integer getReceiveReversalRvResponsePeriod() {
			return receiveReversalRvResponsePeriod;
		}
		public void setReceiveReversalRvResponsePeriod(Integer receiveReversalRvResponsePeriod) {
			this.receiveReversalRvResponsePeriod = receiveReversalRvResponsePeriod;
		}
		public Integer getReceiveReversalResponsePeriod() {
			return receiveReversalResponsePeriod;
		}
		public void setReceiveReversalResponsePeriod(Integer receiveReversalResponsePeriod) {
			this.receiveReversalResponsePeriod = receiveReversalResponsePeriod;
		}
		
		
	}
	
	/**
	 * Keystore settings: the store file and its password, plus the alias and password of the entry
	 * inside it, each held as the plain string that was bound.
	 */
	public static class Sign {
		private String certificateAlias;
		private String certificatePassword;
		private String storePassword;
		private String storeFile;
		
		public String getCertificateAlias() {
			return certificateAlias;
		}
		public void setCertificateAlias(String certificateAlias) {
			this.certificateAlias = certificateAlias;
		}
		public String getCertificatePassword() {
			return certificatePassword;
		}
		public void setCertificatePassword(String certificatePassword) {
			this.certificatePassword = certificatePassword;
		}
		public String getStorePassword() {
			return storePassword;
		}
		public void setStorePassword(String storePassword) {
			this.storePassword = storePassword;
		}
		public String getStoreFile() {
			return storeFile;
		}
		public void setStoreFile(String storeFile) {
			this.storeFile = storeFile;
		}
	}
	
	/**
	 * Text and Rest each hold only a root directory, bound from epos.text.root-directory and
	 * epos.rest.root-directory; being separate types, the two paths are set independently.
	 */
	public static class Text {
		private String rootDirectory;

		public String getRootDirectory() {
			return rootDirectory;
		}

		public void setRootDirectory(String rootDirectory) {
			this.rootDirectory = rootDirectory;
		}
	}
	
	public static class Rest {
		private String rootDirectory;

		public String getRootDirectory() {
			return rootDirectory;
		}

		public void setRootDirectory(String rootDirectory) {
			this.rootDirectory = rootDirectory;
		}
	}
	
	/**
	 * SFTP connection settings; port is boxed, so an unset port is null rather than a default
	 * number.
	 */
	public static class Sftp {
		private String host;
		private Integer port;
		private String user;
		private String password;

		public String getHost() {
			return host;
		}

		public void setHost(String host) {
			this.host = host;
		}

		public Integer getPort() {
			return port;
		}

		public void setPort(Integer port) {
			this.port = port;
		}

		public String getUser() {
			return user;
		}

		public void setUser(String user) {
			this.user = user;
		}

		public String getPassword() {
			return password;
		}

		public void setPassword(String password) {
			this.password = password;
		}
	}
	
	/**
	 * Host and port only, with no credentials, unlike Sftp.
	 */
	public static class Egestor {
		private String host;
		private Integer port;
		public String getHost() {
			return host;
		}
		public void setHost(String host) {
			this.host = host;
		}
		public Integer getPort() {
			return port;
		}
		public void setPort(Integer port) {
			this.port = port;
		}
	}
	
	/**
	 * Reversal and ReversalRV have identical fields but bind under different keys, epos.reversal
	 * and epos.reversalRV, so each endpoint is enabled and addressed on its own. Both enable and
	 * localValidation default to false.
	 */
	public static class Reversal {
		private boolean enable;
		private boolean localValidation;
		private String host;
		private Integer port;
		
		public boolean isEnable() {
			return enable;
		}
		public void setEnable(boolean enable) {
			this.enable = enable;
		}
		public boolean isLocalValidation() {
			return localValidation;
		}
		public void setLocalValidation(boolean localValidation) {
			this.localValidation = localValidation;
		}
		public String getHost() {
			return host;
		}
		public void setHost(String host) {
			this.host = host;
		}
		public Integer getPort() {
			return port;
		}
		public void setPort(Integer port) {
			this.port = port;
		}
	}
	
	/**
	 * Same shape as Reversal, but a separate type, so a field added to one does not appear in the
	 * other, and the two must be edited together to stay alike.
	 */
	public static class ReversalRV {
		private boolean enable;
		private boolean localValidation;
		private String host;
		private Integer port;
		
		public boolean isEnable() {
			return enable;
		}
		public void setEnable(boolean enable) {
			this.enable = enable;
		}
		public boolean isLocalValidation() {
			return localValidation;
		}
		public void setLocalValidation(boolean localValidation) {
			this.localValidation = localValidation;
		}
		public String getHost() {
			return host;
		}
		public void setHost(String host) {
			this.host = host;
		}
		/**
		 * Boxed like the other ports, giving null when epos.reversalRV.port is not set.
		 */
		public Integer getPort() {
			return port;
		}
		public void setPort(Integer port) {
			this.port = port;
		}
	}
	
}
