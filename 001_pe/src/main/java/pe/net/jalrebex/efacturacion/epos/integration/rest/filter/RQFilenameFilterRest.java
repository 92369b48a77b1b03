/*
 * Validates a request file received through the REST integration before it is accepted. isValid
 * first rejects content that starts with a byte-order mark. It then splits the file name on
 * underscores and picks a checker by the third token. Voucher types go to isValidVoucherName. CB
 * and RV go to isValidReversalName or isValidReversalNameRP, but only when the eGestor integration
 * type is sftp and the matching reversal setting is enabled. Each checker tests the RQ prefix, the
 * configured RUC, the timestamp and whether the name is already stored, throwing
 * POSValidFilterException on failure; a wrong token count makes a checker return false instead.
 */
package pe.net.jalrebex.efacturacion.epos.integration.rest.filter;

import com.google.common.io.Files;

import java.io.ByteArrayInputStream;
import java.io.IOException;
import java.io.InputStream;
import java.text.ParseException;
import java.text.SimpleDateFormat;

import org.apache.commons.io.input.BOMInputStream;
import org.slf4j.Logger;
import org.slf4j.LoggerFactory;
import org.springframework.beans.factory.annotation.Autowired;
import org.springframework.context.annotation.Conditional;
import org.springframework.stereotype.Component;

import pe.net.jalrebex.efacturacion.epos.commons.utils.SunatProperties;
import pe.net.jalrebex.efacturacion.epos.config.condition.EposConditions;
import pe.net.jalrebex.efacturacion.epos.dto.FileRQDto;
import pe.net.jalrebex.efacturacion.epos.exception.POSValidFilterException;
import pe.net.jalrebex.efacturacion.epos.properties.EposProperties;
import pe.net.jalrebex.efacturacion.epos.service.RequestService;
import pe.net.jalrebex.efacturacion.epos.service.ReversalRequestService;

/**
 * Validates the encoding and the name of request files received through the
 * REST integration.
 */
@Component
@Conditional(EposConditions.RestFullIntegration.class)
public class RQFilenameFilterRest {

	private static final Logger logger = LoggerFactory.getLogger(RQFilenameFilterRest.class);
	
	/**
	 * Supplies the RUC the name must carry, the eGestor integration type and the two reversal
	 * enable flags that gate CB and RV.
	 */
	@Autowired
	private EposProperties properties;
	
	/**
	 * Consulted for duplicate names by the voucher checker, and together with the reversal service
	 * by the CB checker.
	 */
	@Autowired 
	private RequestService requestService;

	/**
	 * Consulted for duplicate names by both reversal checkers; for RV it is the only store
	 * searched.
	 */
	@Autowired 
	private ReversalRequestService reversalRequestService;
	
	
	/**
	 * Returns true only when a checker accepts the name. False comes solely from a checker's
	 * token-count test, and every other rejection is a POSValidFilterException. The BOM test runs
	 * first, so content with a BOM is rejected before its name is looked at.
	 */
	public boolean isValid(FileRQDto input) {
		logger.info("Aplicando filtro de validacion de archivo. Archivo Rest : {}",input.getNombreArchivo());
		try {
			boolean hasBom;
			// The content string is turned back into bytes with the platform default charset.
			// hasBOM then reads only the leading bytes to compare them with the UTF-8 mark, which
			// is the one a default BOMInputStream looks for.
			InputStream ins = new ByteArrayInputStream(input.getContenidoArchivo().getBytes());
			BOMInputStream bomInputStream = new BOMInputStream(ins);
			hasBom = bomInputStream.hasBOM();
			// The POSValidFilterException thrown below is not an IOException, so it leaves this
			// try untouched; only a read failure reaches the catch.
			bomInputStream.close();
			if (hasBom) {
				logger.error("El archivo de texto tiene codificacion UTF8-BOM. Nombre: {}", input.getNombreArchivo());
				throw new POSValidFilterException("El archivo de texto tiene codificacion UTF8-BOM. Nombre:"+input.getNombreArchivo());
			}
		} catch (IOException ioException) {
			logger.error("Ocurrio una excepcion al evaluar si el archivo de texto tenia formato UTF8-BOM. Nombre: {}",																																	 				input.getNombreArchivo(), ioException);
			throw new POSValidFilterException("Ocurrio una excepcion al evaluar si el archivo de texto tenia formato UTF8-BOM. Nombre:"+input.getNombreArchivo());
		}
		String filename = input.getNombreArchivo();
		// The split runs on the full name including its extension, so the last token keeps it; for
		// example, RQ_<ruc>_01_<serie-numero>_<date>_<time>.txt yields six tokens, the last being
		// <time>.txt.
		String[] parameters = filename.split("_");
		// The name needs at least the prefix, the RUC and the voucher type
		if (parameters.length < 3) {
			logger.error("El nombre del archivo de texto no cumple el formato establecido. Nombre: {}", input.getNombreArchivo());
			throw new POSValidFilterException("El nombre del archivo de texto no cumple el formato establecido. Nombre: "+input.getNombreArchivo());
		}
		// The third token decides the route, and the length check above guarantees that index
		// exists.
		String voucherType = parameters[2];
		if (voucherType.matches("(01|03|07|08|20|40|09)")) {
				logger.info("Se detecto que el archivo de texto es una solicitud de firma de comprobante.");
				return isValidVoucherName(input, parameters);
		} else if(voucherType.matches("CB") || voucherType.matches("RV")) {
			// CB and RV each need the sftp integration type plus their own enable flag. If either
			// condition fails for the given type, control falls to the else branch and the request
			// is rejected.
			if(properties.getEgestorIntegrationType().equals("sftp") && properties.getReversal().isEnable()&& voucherType.matches("CB")) {
					logger.info("Se detecto que el archivo de texto es una solicitud de comunicado de baja.");
					return isValidReversalName(input, parameters);
			}else if(properties.getEgestorIntegrationType().equals("sftp") && properties.getReversalRV().isEnable()&& voucherType.matches("RV")) {
				logger.info("Se detecto que el archivo de texto es una solicitud de Reversion ( Retencion - Percepcion ).");
				return isValidReversalNameRP(input, parameters);
			}else {
				// Reached for CB or RV when the type is not sftp or the matching flag is off; the
				// same message is used for both types.
				logger.error("El archivo RQ para comunicado de baja no cumple las condiciones:");
				logger.error("1) Debe de estar habilitada la generacion de comunicados de baja.");
				logger.error("2) La integracion con el eGestor no debe de ser por 'envío de correos'.");
				throw new POSValidFilterException("El archivo RQ para comunicado de baja no cumple las condiciones: \n"+
						" 1) Debe de estar habilitada la generacion de comunicados de baja. \n"+
						" 2) La integracion con el eGestor no debe de ser por 'envío de correos'."
						);
			}
		} else {
			logger.error("El tipo de comprobante enviado no corresponde a ninguno conocido");
			throw new POSValidFilterException("El tipo de comprobante enviado no corresponde a ninguno conocido");
		}
	}
	
	/**
	 * Accepts names of 5 tokens (prefix, RUC, type, date, time) or 6, where the serie-numero is
	 * the fourth token; only the duplicate lookup uses the name without its extension.
	 */
	private boolean isValidVoucherName(FileRQDto input, String[] parameters) {
		
		String filename = Files.getNameWithoutExtension(input.getNombreArchivo());
		// Basic validation, the name has 5 parts, or 6 when it includes the serie-numero.
		if (parameters.length != 5 && 
			parameters.length != 6) {
			// A wrong token count returns false rather than throwing, so the caller gets a plain
			// rejection with no message.
			return false;
		}
		// Check the first prefix "RQ"
		String fileType = parameters[0];
		if (!fileType.equals("RQ")) {
			logger.error("El archivo de texto no inicia con el prefijo 'RQ'. Nombre: "+input.getNombreArchivo());
			throw new POSValidFilterException("El archivo de texto no inicia con el prefijo 'RQ'. Nombre: "+input.getNombreArchivo());
		}
		// Check the RUC from configuration. 
		String ruc = parameters[1];
		if (!ruc.equals(properties.getRuc())) {
			logger.error("El archivo no tiene en su nombre el valor de RUC configurado: "+properties.getRuc()+". Nombre: "+input.getNombreArchivo());
			throw new POSValidFilterException("El archivo no tiene en su nombre el valor de RUC configurado: "+properties.getRuc()+". Nombre: "+input.getNombreArchivo());
		}

		// Index where the date part starts
		int discriminator = parameters.length == 5 ? 
				3 : 
				4;
		// Check the serie-numero identifier. 
		if (discriminator == 4) {
			// Only the six-token form has an identifier to check. The pattern tested is always
			// PATRON_CE; types 20 and 40 change only the pattern text shown in the error.
			String identifier = parameters[3];
			if (!identifier.matches(SunatProperties.PATRON_CE.val())) {
				if (!parameters[2].equals("20") && !parameters[2].equals("40")) {
					logger.error("El archivo no tiene en su nombre el patron para serie-numero: "+"(F|B|0|1|2|3|4|5|6|7|8|9)\\w{3}-\\d{1,8}"+". Nombre: "+input.getNombreArchivo());
					throw new POSValidFilterException("El archivo no tiene en su nombre el patron para serie-numero: "+"(F|B|0|1|2|3|4|5|6|7|8|9)\\w{3}-\\d{1,8}"+". Nombre: "+input.getNombreArchivo());
				} else {
					logger.error("El archivo no tiene en su nombre el patron para serie-numero: "+"(R|P|0|1|2|3|4|5|6|7|8|9)\\w{3}-\\d{1,8}"+". Nombre: "+input.getNombreArchivo());
					throw new POSValidFilterException("El archivo no tiene en su nombre el patron para serie-numero: "+"(R|P|0|1|2|3|4|5|6|7|8|9)\\w{3}-\\d{1,8}"+". Nombre: "+input.getNombreArchivo());
				}			
			}
		}
		// Check date and time from file. 
		if (parameters[discriminator].length() > 8) {
			// discriminator is 3 for five tokens and 4 for six, so the date and time are always
			// the last two tokens. A date token longer than 8 characters, or a time token longer
			// than 6 once its extension is removed, is blanked, which makes the parse below fail
			// and report the blanked value.
			parameters[discriminator] = "";
		}
		if (Files.getNameWithoutExtension(parameters[discriminator + 1]).length() > 6) {
			parameters[discriminator + 1] = "";
		}
		// The time token still carries the extension here, for example <HHmmss>.txt.
		// DateFormat.parse(String) reads from the start and ignores trailing text, so the
		// extension does not cause a failure.
		String timestamp = parameters[discriminator]+" "+parameters[discriminator+1];
		try {
			SimpleDateFormat sdf = new SimpleDateFormat("yyyyMMdd HHmmss");
			// Only whether parsing succeeds matters, and the resulting Date is discarded. The
			// default lenient mode accepts out-of-range fields by rolling them over.
			sdf.parse(timestamp);
		} catch (ParseException e){
			logger.error("La fecha y hora: {} que indica el nombre del archivo tiene un formato invalido. Nombre: {}",timestamp, input.getNombreArchivo());
			throw new POSValidFilterException("La fecha y hora: "+timestamp+" que indica el nombre del archivo tiene un formato invalido. Nombre: "+input.getNombreArchivo());
		}
		
		// Runs last, so an already registered name is reported only after its format passes;
		// vouchers are checked against the request store alone.
		if (requestService.existsByName(filename)) {
			logger.error("El archivo: {} ya ha sido registrado anteriormente.",input.getNombreArchivo());
			throw new POSValidFilterException("El archivo: "+input.getNombreArchivo()+" ya ha sido registrado anteriormente.");
		}
		// Pass!
		logger.info("El archivo {} paso el filtro de validacion de nombre",input.getNombreArchivo());
		return true;
	}
	
	/**
	 * CB names must have exactly 6 tokens: prefix, RUC, type, serie-numero, date and time. Unlike
	 * the voucher checker, no length trimming of the date parts is done here.
	 */
	private boolean isValidReversalName(FileRQDto input, String[] parameters) {

		String filename = Files.getNameWithoutExtension(input.getNombreArchivo());
		// Basic validation.
		if (parameters.length != 6) {
			// As with vouchers, a wrong token count yields false instead of an exception.
			return false;
		}
		// Check the first prefix "RQ"
		String fileType = parameters[0];
		if (!fileType.equals("RQ")) {
			logger.error("El archivo de texto no inicia con el prefijo 'RQ'. Nombre: {}", input.getNombreArchivo());
			throw new POSValidFilterException("El archivo de texto no inicia con el prefijo 'RQ'. Nombre: "+input.getNombreArchivo());
		}
		// Check the RUC from configuration. 
		String ruc = parameters[1];
		if (!ruc.equals(properties.getRuc())) {
			logger.error("El archivo no tiene en su nombre el valor de RUC configurado: {}. Nombre: {}",properties.getRuc(),input.getNombreArchivo());
			throw new POSValidFilterException("El archivo no tiene en su nombre el valor de RUC configurado: "+properties.getRuc()+". Nombre: "+input.getNombreArchivo());
		}
		// Check the serie-numero identifier. 
		String identifier = parameters[3];
		// The serie-numero is mandatory for CB and tested against the same PATRON_CE used for
		// vouchers.
		if (!identifier.matches(SunatProperties.PATRON_CE.val())) {
			logger.error("El archivo no tiene en su nombre el patron para serie-numero: "+"(F|B|0|1|2|3|4|5|6|7|8|9)\\w{3}-\\d{1,8}"+". Nombre: {}",input.getNombreArchivo());
			throw new POSValidFilterException("El archivo no tiene en su nombre el patron para serie-numero: "+"(F|B|0|1|2|3|4|5|6|7|8|9)\\w{3}-\\d{1,8}"+". Nombre: "+input.getNombreArchivo());
		}
		// Check date and time from file.
		String timestamp = parameters[4]+" "+parameters[5];
		// The time token keeps its extension, which the parse tolerates because trailing text is
		// ignored.
		try {
			SimpleDateFormat sdf = new SimpleDateFormat("yyyyMMdd HHmmss");
			sdf.parse(timestamp);
		} catch (ParseException e){
			logger.error("La fecha y hora: {} que indica el nombre del archivo tiene un formato invalido. Nombre: {}",timestamp, input.getNombreArchivo());
			throw new POSValidFilterException("La fecha y hora: "+timestamp+" que indica el nombre del archivo tiene un formato invalido. Nombre: "+input.getNombreArchivo());
		}
		// Check if the filename exists on database(s)
		if (reversalRequestService.existsByName(filename) || requestService.existsByName(filename)) {
			// A CB name is rejected if it exists in either the reversal store or the request
			// store, so it cannot reuse the name of an existing voucher request.
			logger.error("El archivo: {} ya ha sido registrado anteriormente. ",input.getNombreArchivo());
			throw new POSValidFilterException("El archivo: "+input.getNombreArchivo()+" ya ha sido registrado anteriormente.");
		}
		// Pass!
		logger.info("El archivo {} paso el filtro de validacion de nombre", input.getNombreArchivo());
		return true;
	}

	/**
	 * RV names accept 5 tokens with no identifier, or 6 where the fourth token is not validated at
	 * all; the date and time are taken from the last two tokens.
	 */
	private boolean isValidReversalNameRP(FileRQDto input, String[] parameters) {

		String filename = Files.getNameWithoutExtension(input.getNombreArchivo());
		// Basic validation.
		if (parameters.length != 5 && parameters.length != 6) {
			return false;
		}
		// Check the first prefix "RQ"
		String fileType = parameters[0];
		if (!fileType.equals("RQ")) {
			logger.error("El archivo de texto no inicia con el prefijo 'RQ'. Nombre: {}", input.getNombreArchivo());
			throw new POSValidFilterException("El archivo de texto no inicia con el prefijo 'RQ'. Nombre: "+input.getNombreArchivo());
		}
		// Check the RUC from configuration. 
		String ruc = parameters[1];
		if (!ruc.equals(properties.getRuc())) {
			logger.error("El archivo no tiene en su nombre el valor de RUC configurado: {}. Nombre: {}",properties.getRuc(),input.getNombreArchivo());
			throw new POSValidFilterException("El archivo no tiene en su nombre el valor de RUC configurado: "+properties.getRuc()+". Nombre: "+input.getNombreArchivo());
		}
		// Check date and time from file.
		String timestamp = null;
		// Picks the last two tokens for either length; for example, a five-token name uses tokens
		// 3 and 4.
		if(parameters.length == 5) {
			timestamp = parameters[3]+" "+parameters[4];
		}
		else {
			timestamp = parameters[4]+" "+parameters[5];
		}
		try {
			SimpleDateFormat sdf = new SimpleDateFormat("yyyyMMdd HHmmss");
			sdf.parse(timestamp);
		} catch (ParseException e){
			logger.error("La fecha y hora: {} que indica el nombre del archivo tiene un formato invalido. Nombre: {}",timestamp, input.getNombreArchivo());
			throw new POSValidFilterException("La fecha y hora: "+timestamp+" que indica el nombre del archivo tiene un formato invalido. Nombre: "+input.getNombreArchivo());
		}
		// Check if the filename exists on database(s)
		if (reversalRequestService.existsByName(filename)) {
			// Unlike the CB checker, only the reversal store is searched for RV duplicates.
			logger.error("El archivo: {} ya ha sido registrado anteriormente.",input.getNombreArchivo());
			throw new POSValidFilterException("El archivo: "+input.getNombreArchivo()+" ya ha sido registrado anteriormente.");
		}
		// Pass!
		logger.info("El archivo {} paso el filtro de validacion de nombre", input.getNombreArchivo());
		return true;
	}
	

}
