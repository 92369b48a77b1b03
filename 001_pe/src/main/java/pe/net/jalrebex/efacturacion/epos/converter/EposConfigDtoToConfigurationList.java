/*
 * Turns an EposConfigDto into the flat list of key/value Configuration entries the ePOS keeps,
 * with every value stored as a string. convert reads the DTO's nested sign, text, SFTP and
 * reversal settings, writes fixed or placeholder values where a feature is off, and calls
 * obtainMAC to stamp the machine's hardware address. obtainMAC tries three sources in order: the
 * adapter bound to the local host, then the first adapter the OS reports, then a random address.
 * An unsupported integration type or eGestor integration type aborts the whole conversion with
 * IllegalStateException.
 */
package pe.net.jalrebex.efacturacion.epos.converter;

import com.google.common.base.Strings;

import java.net.InetAddress;
import java.net.NetworkInterface;
import java.net.SocketException;
import java.net.UnknownHostException;
import java.util.ArrayList;
import java.util.Collections;
import java.util.Enumeration;
import java.util.List;
import java.util.Random;

import org.apache.commons.io.FilenameUtils;
import org.slf4j.Logger;
import org.slf4j.LoggerFactory;
import org.springframework.core.convert.converter.Converter;

import pe.net.jalrebex.efacturacion.epos.dto.EposConfigDto;
import pe.net.jalrebex.efacturacion.epos.entity.Configuration;

public class EposConfigDtoToConfigurationList implements Converter<EposConfigDto, List<Configuration>> {

	private final static Logger logger = LoggerFactory.getLogger(EposConfigDtoToConfigurationList.class);
	
	@Override
	public List<Configuration> convert(EposConfigDto dto) {
		// Entries are appended in a fixed order to a local list, so a throw partway through leaves
		// nothing half-built for the caller.
		List<Configuration> configurations = new ArrayList<>();
		configurations.add(new Configuration("epos.ruc", dto.getRuc()));
		configurations.add(new Configuration("epos.name", dto.getName()));
		configurations.add(new Configuration("epos.countSolicitud", String.valueOf(dto.getCountSolicitud())));
		configurations.add(new Configuration("epos.integration-type", dto.getIntegrationType()));
		configurations.add(new Configuration("epos.egestor-integration-type", dto.getEgestorIntegrationType()));
		// The comparison is exact and case-sensitive, and getEgestorIntegrationType must not be
		// null or a NullPointerException ends the conversion; any value other than "sftp",
		// including "email", stores "false" here, and the value is only validated later at the
		// second sftp/email check.
		if (dto.getEgestorIntegrationType().equals("sftp")){
			configurations.add(new Configuration("epos.egestor-integration-sftp-conectado", "true"));
		}else{
			configurations.add(new Configuration("epos.egestor-integration-sftp-conectado", "false"));
		}
		configurations.add(new Configuration("epos.enable-print", Boolean.toString(dto.isEnablePrint())));
		configurations.add(new Configuration("epos.barcode-as-image", Boolean.toString(dto.isBarcodeAsImage())));
		configurations.add(new Configuration("epos.validate-issue-date", Boolean.toString(dto.isValidateIssueDate())));
		// The MAC is looked up before either integration type is validated, so an invalid type
		// still triggers the network-interface scan before the exception is thrown.
		try {
			configurations.add(new Configuration("epos.mac", obtainMAC()));
		} catch(Exception exception) {
			logger.error("No se pudo obtener una mac del sistema operativo", exception);
			// Only the message travels in the new exception; the full stack trace survives only in
			// the log entry above.
			throw new IllegalStateException(exception.getMessage());
		}
		// getSignConfig must be non-null for every DTO, since its three values are read whatever
		// the integration types are.
		configurations.add(new Configuration("epos.sign.certificate-alias", dto.getSignConfig().getCertificateAlias()));
		configurations.add(new Configuration("epos.sign.certificate-password", dto.getSignConfig().getCertificatePassword()));
		configurations.add(new Configuration("epos.sign.store-password", dto.getSignConfig().getStorePassword()));
		// Only "text" and "rest" are accepted, and each writes a different key, so exactly one of
		// epos.text.root-directory or epos.rest.root-directory ends up in the list.
		if (dto.getIntegrationType().equals("text")){
			String rootDirectory = dto.getTextConfig().getRootDirectory();
			// Backslashes become forward slashes whatever OS runs this, so C:\epos-text\demo is
			// stored in the form shown.
			String validRootDirectory = FilenameUtils.separatorsToUnix(rootDirectory);//Ej: C:/epos-text/demo
			configurations.add(new Configuration("epos.text.root-directory", validRootDirectory));
		}else if (dto.getIntegrationType().equals("rest")){
			// REST mode ignores the DTO here and stores the fixed text pos.dir.
			String rootDirectory = "pos.dir";
			configurations.add(new Configuration("epos.rest.root-directory",rootDirectory));
		}else{
			throw new IllegalStateException("El valor de 'tipo de integracion' enviado es incorrecto.");	
		}
		// getSftpConfig is read only on the sftp path, so an email setup may leave it null; on
		// this path getPort must be non-null because toString is called on it.
		if (dto.getEgestorIntegrationType().equals("sftp")){
			configurations.add(new Configuration("epos.sftp.host", dto.getSftpConfig().getHost()));
			configurations.add(new Configuration("epos.sftp.port", dto.getSftpConfig().getPort().toString()));
			configurations.add(new Configuration("epos.sftp.user", dto.getSftpConfig().getUser()));
			configurations.add(new Configuration("epos.sftp.password", dto.getSftpConfig().getPassword()));
			// These polling periods are fixed here rather than taken from the DTO.
			configurations.add(new Configuration("epos.process.upload-summary-period", "30"));
			configurations.add(new Configuration("epos.process.download-sunat-states-period", "60"));
			configurations.add(new Configuration("epos.process.download-voucher-states-period", "60"));
			configurations.add(new Configuration("epos.requires-auth", "true"));
		}else if (dto.getEgestorIntegrationType().equals("email")){
			configurations.add(new Configuration("epos.process.generate-summary-period", "3600"));//periodo de generacion del RD que se enviara por correo
			configurations.add(new Configuration("epos.process.read-states-period", "60"));//periodo de lectura de respuesta de estados del eGestor a traves de correo
			configurations.add(new Configuration("epos.requires-auth", "false"));
		}else{
			throw new IllegalStateException("El valor de 'tipo de integracion al egestor' enviado es incorrecto.");
		}
		// The backup period and mail limit are written for every integration combination.
		configurations.add(new Configuration("epos.process.backup-period", "3600"));
		configurations.add(new Configuration("epos.limit-mails-third", "1"));
		// Both enable flags are written whatever their value; the details for each feature follow
		// further down.
		configurations.add(new Configuration("epos.reversal.enable",Boolean.toString(dto.getReversalConfig().isEnable())));
		configurations.add(new Configuration("epos.reversalRV.enable",Boolean.toString(dto.getReversalRVConfig().isEnable())));
		// Both branches write the same five reversal keys, so readers can rely on each key
		// existing; the disabled branch uses period 0 with a placeholder host and port.
		if(dto.getReversalConfig().isEnable()){
			configurations.add(new Configuration("epos.reversal.local-validation",Boolean.toString(dto.getReversalConfig().isLocalValidation())));
			configurations.add(new Configuration("epos.reversal.host", dto.getReversalConfig().getHost()));
			configurations.add(new Configuration("epos.reversal.port", String.valueOf(dto.getReversalConfig().getPort())));
			configurations.add(new Configuration("epos.process.send-reversal-period", "30"));
			configurations.add(new Configuration("epos.process.receive-reversal-response-period", "30"));
		}else{
			configurations.add(new Configuration("epos.reversal.local-validation", "false"));
			configurations.add(new Configuration("epos.process.send-reversal-period", "0"));//no se enviaran reversiones
			configurations.add(new Configuration("epos.process.receive-reversal-response-period", "0"));//no se recibiran response objects
			configurations.add(new Configuration("epos.reversal.host", "0.0.0.0"));
			configurations.add(new Configuration("epos.reversal.port", "80"));
		}
		// The DTO's extension is stored only when the barcode goes out as an image; otherwise the
		// key still exists with JPG.
		if(dto.isBarcodeAsImage()){
			configurations.add(new Configuration("epos.extension-image-barcode", dto.getExtensionImageBarcode()));
		}else{
			configurations.add(new Configuration("epos.extension-image-barcode", "JPG"));
		}
		configurations.add(new Configuration("epos.environment-epos-select", dto.getEnvironmentEposSelect()));
		configurations.add(new Configuration("epos.ref-voucher-physical", Boolean.toString(dto.isRefVoucherPhysical())));
        // REVERSION_RP 
        if (dto.getReversalRVConfig().isEnable()) {
            // Mirrors the reversal block above under the reversalRV keys, with fixed periods of 30
            // when enabled and 0 with placeholder host and port when disabled.
            configurations.add(new Configuration("epos.reversalRV.local-validation",
                    Boolean.toString(dto.getReversalRVConfig().isLocalValidation())));
            configurations.add(new Configuration("epos.reversalRV.host", dto.getReversalRVConfig().getHost()));
            configurations.add(new Configuration("epos.reversalRV.port",
                    String.valueOf(dto.getReversalRVConfig().getPort())));
            configurations.add(new Configuration("epos.process.send-reversal-rv-period", "30"));
            configurations.add(new Configuration("epos.process.receive-reversal-rv-response-period", "30"));
        } else {
            configurations.add(new Configuration("epos.reversalRV.local-validation", "false"));
            configurations.add(new Configuration("epos.process.send-reversal-rv-period", "0"));
            configurations.add(new Configuration("epos.process.receive-reversal-rv-response-period", "0"));
            configurations.add(new Configuration("epos.reversalRV.host", "0.0.0.0"));
            configurations.add(new Configuration("epos.reversalRV.port", "80"));
        }
		
		return configurations;
	}
	
	/**
	 * Each fallback runs only when the previous one yields null or an empty string; a
	 * SocketException from either lookup is not caught here and reaches convert, which wraps it.
	 */
	private String obtainMAC() throws SocketException, UnknownHostException {
		String mac;
		try {
			// An unresolvable local host counts as no result rather than a failure, so the second
			// alternative still runs.
			mac = obtainPrimaryMAC();//primera alternativa de calculo
		} catch (UnknownHostException exception) {
			logger.warn("No se pudo resolver el host local, se usara la siguiente alternativa", exception);
			mac = null;
		}
		if (Strings.isNullOrEmpty(mac)) {
			mac = obtainSecondaryMAC();//segunda alternativa
			if(Strings.isNullOrEmpty(mac)) {
				// The random address is the last resort and always yields six bytes, so obtainMAC
				// returns a non-empty string whenever it returns at all.
				mac = createRandomMAC();//tercera alternativa
			}
		}
		return mac;
	}

	
	private String obtainPrimaryMAC() throws SocketException, UnknownHostException {
		logger.info("Usando la primera alternativa de cálculo de mac: adaptador físico asociado a localhost ...");
		// getByInetAddress returns null when no interface carries this address; that case and an
		// adapter without a hardware address both end in null below.
		InetAddress ip = InetAddress.getLocalHost();
        NetworkInterface defaultNetwork = NetworkInterface.getByInetAddress(ip);
        if(defaultNetwork != null && defaultNetwork.getHardwareAddress() != null  && defaultNetwork.getHardwareAddress().length != 0){
           StringBuilder sb = new StringBuilder();
           byte[] mac = defaultNetwork.getHardwareAddress();   
           for (int i = 0; i < mac.length; i++) {
              // Each byte prints as two uppercase hex digits with a dash after every byte except
              // the last; %X treats a negative byte as unsigned, so bytes 0, 26, 43, 60, 77, -98
              // give 00-1A-2B-3C-4D-9E.
              sb.append(String.format("%02X%s", mac[i], (i < mac.length - 1) ? "-" : ""));        
           }
           String obtainedMAC = sb.toString();
           logger.info("Mac calculada en la primera alternativa: {}", obtainedMAC);
           return obtainedMAC;
        }
        return null;
	}
	
	private String obtainSecondaryMAC() throws SocketException {
	    logger.info("Usando la segunda alternativa de cálculo de mac: obtener la primer adaptador físico que devuelva el sistema operativo ...");
		Enumeration<NetworkInterface> values = NetworkInterface.getNetworkInterfaces();
		// Adapters keep the order the OS enumerates them in, and only those with a non-empty
		// hardware address are kept as valid.
		List<NetworkInterface> netInterfaces = Collections.list(values);
		List<NetworkInterface> validNetInterfaces = new ArrayList<>();
		for(NetworkInterface netInterface : netInterfaces) {
			if(netInterface != null && netInterface.getHardwareAddress() != null && netInterface.getHardwareAddress().length != 0) {
				validNetInterfaces.add(netInterface);
			}
		}
		// No adapter with a hardware address leaves the choice to the random fallback.
		if(validNetInterfaces.isEmpty()) {
			return null;
		}
		StringBuilder sb = new StringBuilder();
        // Only the first valid adapter is used, so if the OS order differs between runs a
        // different MAC may be stored.
        byte[] mac = validNetInterfaces.get(0).getHardwareAddress(); //Primera interfaz valida devuelta por el SO
        for (int i = 0; i < mac.length; i++) {
           sb.append(String.format("%02X%s", mac[i], (i < mac.length - 1) ? "-" : ""));        
        }
        String obtainedMAC = sb.toString();
        logger.info("Mac calculada en la segunda alternativa: {}", obtainedMAC);
        return obtainedMAC;
	}
	
	private String createRandomMAC() {
		logger.info("Usando la tercera alternativa de cálculo de mac: mac generada aleatoriamente ...");
		Random rand = new Random();
        byte[] mac = new byte[6];
        rand.nextBytes(mac);
        // Clearing the lowest bit of the first octet marks the address as unicast under the IEEE
        // 802 convention; for example a first byte of 0x37 becomes 0x36.
        mac[0] &= (byte)0xFE;  
        StringBuilder sb = new StringBuilder();
        for (int i = 0; i < mac.length; i++) {
           // Formatted the same way as the other alternatives, so every source yields the
           // XX-XX-XX-XX-XX-XX shape.
           sb.append(String.format("%02X%s", mac[i], (i < mac.length - 1) ? "-" : ""));        
        }
        String obtainedMAC = sb.toString();
        logger.info("Mac calculada en la tercera alternativa: {}", obtainedMAC);
        return obtainedMAC;
	}

}
