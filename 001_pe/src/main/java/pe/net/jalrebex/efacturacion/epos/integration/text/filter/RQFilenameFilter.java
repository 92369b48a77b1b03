/*
 * Validates an incoming RQ request text before processing, given either a File on disk or a
 * FileRQDto carrying a name and content. Each isValid rejects content that begins with a byte
 * order mark, then splits the name on underscores and routes on the third part. Voucher codes go
 * to isValidVoucherName, CB goes to isValidReversalName and RV goes to isValidReversalNameRP; the
 * last two apply only when the eGestor integration type is "sftp" and the matching reversal
 * setting is enabled. Each checker verifies part count, the RQ prefix, the configured RUC, the
 * serie-numero where required and the yyyyMMdd HHmmss timestamp. It then rejects names already
 * recorded by RequestService or ReversalRequestService. The File and FileRQDto variants repeat the
 * same checks, so a rule change must be made in both.
 */
package pe.net.jalrebex.efacturacion.epos.integration.text.filter;

import com.google.common.io.Files;

import java.io.ByteArrayInputStream;
import java.io.File;
import java.io.FileInputStream;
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
import pe.net.jalrebex.efacturacion.epos.properties.EposProperties;
import pe.net.jalrebex.efacturacion.epos.service.RequestService;
import pe.net.jalrebex.efacturacion.epos.service.ReversalRequestService;

@Component
@Conditional(EposConditions.TextOrRestFullIntegration.class)
public class RQFilenameFilter {

    private static final Logger logger = LoggerFactory.getLogger(RQFilenameFilter.class);

    /**
     * Supplies the RUC compared against each name, the eGestor integration type and the reversal
     * enable flags.
     */
    @Autowired
    private EposProperties properties;

    /**
     * Used only to reject voucher names that have already been registered.
     */
    @Autowired
    private RequestService requestService;

    /**
     * Shared by the CB and RV checks for duplicate lookup.
     */
    @Autowired
    private ReversalRequestService reversalRequestService;

    /**
     * Checks run in a fixed order (extension, byte order mark, name shape), and the first failure
     * returns false.
     */
    public boolean isValid(final File input) {

        logger.info("Aplicando filtro de validacion de archivo. Archivo: {}", input.getPath());

        // The comparison is case-sensitive, so a name ending in .TXT is rejected.
        if (false == Files.getFileExtension(input.getName()).equals("txt")) {

            logger.error("El archivo no finaliza con extension 'txt'.");
            return false;
        }

        try {
            final FileInputStream fis;
            BOMInputStream bomInputStream;
            fis = new FileInputStream(input);

            bomInputStream = new BOMInputStream(fis);
            final boolean hasBOM;
            // The finally block closes both streams even when hasBOM throws. Only the leading
            // bytes are read to detect the mark.
            try {
                hasBOM = bomInputStream.hasBOM();
            } finally {
                bomInputStream.close();
                fis.close();
            }

            // A file with a byte order mark is rejected rather than having the mark stripped.
            if (hasBOM) {

                logger.error("El archivo de texto tiene codificacion UTF8-BOM. "
                        + "Nombre: {}", input.getName());

                return false;
            }

        } catch (IOException ioException) {

            // Any I/O failure while probing the file counts as invalid.
            logger.error("Ocurrio una excepcion al evaluar si el archivo de texto tenia "
                    + "formato UTF8-BOM. Nombre: {}", input.getName(), ioException);

            return false;
        }

        String filename = Files.getNameWithoutExtension(input.getName());

        String[] parameters = filename.split("_");
        // Guards the parameters[2] access below. A name such as RQ_123 splits into 2 parts and
        // stops here.
        if (parameters.length < 3) {

            logger.error("El nombre del archivo de texto no cumple el formato establecido. "
                    + "Nombre: {}", input.getName());

            return false;
        }

        String voucherType = parameters[2];
        // Routing on the third part: 01, 03, 07, 08, 20, 40 or 09 go to voucher checks, and CB or
        // RV go to reversal checks only under the settings tested below.
        if (voucherType.matches("(01|03|07|08|20|40|09)")) {
            logger.info("Se detecto que el archivo de texto es una solicitud de firma de comprobante.");
            return this.isValidVoucherName(input, parameters);
        } else if (voucherType.matches("CB") || voucherType.matches("RV")) {

            // Si los comunicados de baja / reversion no están habilitados, no dejamos
            // procesar los archivos con formato CB / RV.
            if (properties.getEgestorIntegrationType().equals("sftp")
                    && this.properties.getReversal().isEnable()
                    && voucherType.matches("CB")) {

                logger.info("Se detecto que el archivo de texto es una solicitud de comunicado de baja.");

                return this.isValidReversalName(input, parameters);

            } else if (properties.getEgestorIntegrationType().equals("sftp")
            		&& this.properties.getReversalRV().isEnable()
            		&& voucherType.matches("RV")) {

            	logger.info("Se detecto que el archivo de texto es una solicitud de"
            			+ " Reversion ( Retencion - Percepcion ).");

                return this.isValidReversalNameRP(input, parameters);


            } else {

                // Reached for CB or RV whenever the integration type is not "sftp" or the setting
                // for that code is disabled.
                logger.error("El archivo RQ para comunicado de baja / Reversion  no cumple las condiciones:");
                logger.error("1) Debe de estar habilitada la generacion de comunicados de baja  ó Reversión.");
                logger.error("2) La integracion con el eGestor no debe de ser por 'envío de correos'.");

                return false;
            }
        } else {
            // Any other third part is rejected without a log entry.
            return false;
        }
    }

    /**
     * Same routing as the File variant, except that it has no extension check and splits the name
     * exactly as given.
     */
    public boolean isValid(final FileRQDto input) {

        logger.info("Aplicando filtro de validacion de archivo. Archivo Rest : {}",
                input.getNombreArchivo());

        final InputStream ins;
        BOMInputStream bomInputStream;
		try {
			// The content string is encoded with the platform default charset, and those bytes are
			// probed for a leading byte order mark.
			ins = new ByteArrayInputStream(input.getContenidoArchivo().getBytes());

			bomInputStream = new BOMInputStream(ins);
	        final boolean hasBOM = bomInputStream.hasBOM();
	        bomInputStream.close();
	        if (hasBOM) {
		        logger.error("El archivo de texto tiene codificacion UTF8-BOM. "
		                + "Nombre: {}", input.getNombreArchivo());
		        return false;
	        }

		} catch (IOException ioException) {

            logger.error("Ocurrio una excepcion al evaluar si el archivo de texto tenia "
                    + "formato UTF8-BOM. Nombre: {}", input.getNombreArchivo(), ioException);

            return false;
        }



        // The name is split without removing any extension.
        String filename = input.getNombreArchivo();

        String[] parameters = filename.split("_");
        if (parameters.length < 3) {

            logger.error("El nombre del archivo de texto no cumple el formato establecido. "
                    + "Nombre: {}", input.getNombreArchivo());

            return false;
        }

        String voucherType = parameters[2];
        if (voucherType.matches("(01|03|07|08|20|40|09)")) {

            logger.info("Se detecto que el archivo de texto es una solicitud de firma de comprobante.");

            return this.isValidVoucherName(input, parameters);
        } else if (voucherType.matches("CB") || voucherType.matches("RV")) {
            // Si los comunicados de baja / reversion no están habilitados, no dejamos
            // procesar los archivos con formato CB / RV.
            if (properties.getEgestorIntegrationType().equals("sftp")
                    && this.properties.getReversal().isEnable()
                    && voucherType.matches("CB")) {

                logger.info("Se detecto que el archivo de texto es una solicitud de comunicado de baja.");

                return this.isValidReversalName(input, parameters);

            } else if (properties.getEgestorIntegrationType().equals("sftp")
            		&& this.properties.getReversalRV().isEnable()
            		&& voucherType.matches("RV")) {

            	logger.info("Se detecto que el archivo de texto es una solicitud de"
            			+ " Reversion ( Retencion - Percepcion ).");

                return this.isValidReversalNameRP(input, parameters);


            } else {

                logger.error("El archivo RQ para comunicado de baja / Reversion no cumple las condiciones:");
                logger.error("1) Debe de estar habilitada la generacion de comunicados de baja ó Reversión.");
                logger.error("2) La integracion con el eGestor no debe de ser por 'envío de correos'.");

                return false;
            }
        } else {
            return false;
        }
    }

    /**
     * Accepts RQ_<ruc>_<type>_<yyyyMMdd>_<HHmmss>, or the 6-part form with a serie-numero at index
     * 3. A wrong part count returns false without logging.
     */
    private boolean isValidVoucherName(final File input, String[] parameters) {

        // The extensionless name is the key for the duplicate lookup at the end.
        String filename = Files.getNameWithoutExtension(input.getName());

        if (parameters.length != 5 && parameters.length != 6) {

            return false;
        }

        String fileType = parameters[0];
        if (!fileType.equals("RQ")) {

            // No es de tipo RQ
            logger.error("El archivo de texto no inicia con el prefijo 'RQ'. Nombre: {}", input.getName());
            return false;
        }

        String ruc = parameters[1];
        if (!ruc.equals(properties.getRuc())) {

            // El RUC no es el configurado
            logger.error("El archivo no tiene en su nombre el valor de RUC configurado: {}. Nombre: {}",
                    properties.getRuc(), input.getName());
            return false;
        }

        // Con 6 partes el nombre incluye la serie-numero del comprobante
        int discriminator = parameters.length == 5 ? 3 : 4;
        // For 6 parts, index 3 must match the pattern held in SunatProperties.PATRON_CE; the log
        // message quotes its expected shape.
        if (discriminator == 4) {
            String identifier = parameters[3];
            if (!identifier.matches(SunatProperties.PATRON_CE.val())) {
                logger.error("El archivo no tiene en su nombre el patron para serie-numero: (F|B|0|1|2|3|4|5|6|7|8|9)\\w{3}-\\d{1,8}. Nombre: {}", input.getName());
                return false;
            }
        }

        // DateFormat.parse(String) need not consume the whole text, so length is enforced
        // separately: a date part over 8 characters or a time part over 6 is blanked before the
        // parse. This writes into the caller's array, which isValid does not read afterwards.
        if (parameters[discriminator].length() > 8) {
            parameters[discriminator] = "";
        }

        if (parameters[discriminator + 1].length() > 6) {
            parameters[discriminator + 1] = "";
        }

        // With parts RQ, <ruc>, 01, <yyyyMMdd>, <HHmmss>, the discriminator is 3 and the text is
        // "<yyyyMMdd> <HHmmss>".
        String timestamp = parameters[discriminator] + " " + parameters[discriminator + 1];
        try {
            final SimpleDateFormat sdf = new SimpleDateFormat("yyyyMMdd HHmmss");
            // The parsed date is discarded; only a ParseException counts.
            sdf.parse(timestamp);
        } catch (ParseException e) {

            logger.error("La fecha y hora: {} que indica el nombre del archivo tiene un formato invalido. Nombre: {}"
                    , timestamp, input.getName());

            return false;
        }

        // A name already recorded is rejected, so the same request is not registered twice.
        if (requestService.existsByName(filename)) {
            logger
                    .error(
                            "El archivo: {} ya ha sido registrado anteriormente. Se enviara el archivo a la carpeta ERROR.",
                            input.getName());
            return false;
        }

        logger.info("El archivo {} paso el filtro de validacion de nombre", input.getName());

        return true;
    }

    /**
     * Mirrors the File variant for a FileRQDto. The extension is stripped only here, for the
     * duplicate lookup, while the parts come from the unstripped name.
     */
    private boolean isValidVoucherName(final FileRQDto input, String[] parameters) {

        String filename = Files.getNameWithoutExtension(input.getNombreArchivo());

        if (parameters.length != 5 && parameters.length != 6) {

            return false;
        }

        String fileType = parameters[0];
        if (!fileType.equals("RQ")) {

            // No es de tipo RQ
            logger.error("El archivo de texto no inicia con el prefijo 'RQ'. Nombre: {}",
                    input.getNombreArchivo());
            return false;
        }

        String ruc = parameters[1];
        if (!ruc.equals(properties.getRuc())) {

            // El RUC no es el configurado
            logger.error("El archivo no tiene en su nombre el valor de RUC configurado: {}. Nombre: {}",
                    properties.getRuc(), input.getNombreArchivo());
            return false;
        }

        // Con 6 partes el nombre incluye la serie-numero del comprobante
        int discriminator = parameters.length == 5 ? 3 : 4;
        if (discriminator == 4) {
            String identifier = parameters[3];
            if (!identifier.matches(SunatProperties.PATRON_CE.val())) {
                logger.error(
                        "El archivo no tiene en su nombre el patron para serie-numero: (F|B|0|1|2|3|4|5|6|7|8|9)\\w{3}-\\d{1,8}. Nombre: {}",
                        input.getNombreArchivo());
                return false;
            }
        }

        // The same length caps as the File variant, applied to the caller's array.
        if (parameters[discriminator].length() > 8) {
            parameters[discriminator] = "";
        }

        if (parameters[discriminator + 1].length() > 6) {
            parameters[discriminator + 1] = "";
        }

        String timestamp = parameters[discriminator] + " " + parameters[discriminator + 1];
        try {
            final SimpleDateFormat sdf = new SimpleDateFormat("yyyyMMdd HHmmss");
            sdf.parse(timestamp);
        } catch (ParseException e) {

            logger.error("La fecha y hora: {} que indica el nombre del archivo tiene un formato invalido. Nombre: {}",
                    timestamp, input.getNombreArchivo());

            return false;
        }

        // The duplicate lookup uses the name without extension, as in the File variant.
        if (requestService.existsByName(filename)) {
            logger
                    .error(
                            "El archivo: {} ya ha sido registrado anteriormente. Se enviara el archivo a la carpeta ERROR.",
                            input.getNombreArchivo());
            return false;
        }

        logger.info("El archivo {} paso el filtro de validacion de nombre", input.getNombreArchivo());

        return true;
    }

    /**
     * A CB name must have exactly 6 parts, RQ_<ruc>_CB_<serie-numero>_<yyyyMMdd>_<HHmmss>. The
     * serie-numero is mandatory, and no length caps are applied before parsing.
     */
    private boolean isValidReversalName(final File input, String[] parameters) {

        String filename = Files.getNameWithoutExtension(input.getName());

        if (parameters.length != 6) {

            return false;
        }

        String fileType = parameters[0];
        if (!fileType.equals("RQ")) {

            // No es de tipo RQ
            logger.error("El archivo de texto no inicia con el prefijo 'RQ'. Nombre: {}", input.getName());
            return false;
        }

        String ruc = parameters[1];
        if (!ruc.equals(properties.getRuc())) {

            // El RUC no es el configurado
            logger.error("El archivo no tiene en su nombre el valor de RUC configurado: {}. Nombre: {}",
                    properties.getRuc(), input.getName());
            return false;
        }

        // Se valida la serie-numero del comprobante
        String identifier = parameters[3];
        // The serie-numero at index 3 is checked against the same PATRON_CE pattern used for
        // vouchers.
        if (!identifier.matches(SunatProperties.PATRON_CE.val())) {
            logger.error("El archivo no tiene en su nombre el patron para serie-numero: (F|B|0|1|2|3|4|5|6|7|8|9)\\w{3}-\\d{1,8}. Nombre: {}", input.getName());
            return false;
        }

        // The date and time always sit at indexes 4 and 5 because the part count is fixed at 6.
        String timestamp = parameters[4] + " " + parameters[5];
        try {
            final SimpleDateFormat sdf = new SimpleDateFormat("yyyyMMdd HHmmss");
            sdf.parse(timestamp);
        } catch (ParseException e) {

            logger.error("La fecha y hora: {} que indica el nombre del archivo tiene un formato invalido. Nombre: {}"
                    , timestamp, input.getName());

            return false;
        }

        // Duplicates are looked up through ReversalRequestService, not RequestService.
        if (reversalRequestService.existsByName(filename)) {
            logger
                    .error(
                            "El archivo: {} ya ha sido registrado anteriormente. Se enviara el archivo a la carpeta ERROR.",
                            input.getName());
            return false;
        }

        logger.info("El archivo {} paso el filtro de validacion de nombre", input.getName());

        return true;
    }

    /**
     * The FileRQDto copy of the CB check; the extension is stripped only for the duplicate lookup.
     */
    private boolean isValidReversalName(final FileRQDto input, String[] parameters) {

        String filename = Files.getNameWithoutExtension(input.getNombreArchivo());

        if (parameters.length != 6) {

            return false;
        }

        String fileType = parameters[0];
        if (!fileType.equals("RQ")) {

            // No es de tipo RQ
            logger.error("El archivo de texto no inicia con el prefijo 'RQ'. Nombre: {}", input.getNombreArchivo());
            return false;
        }

        String ruc = parameters[1];
        if (!ruc.equals(properties.getRuc())) {

            // El RUC no es el configurado
            logger.error("El archivo no tiene en su nombre el valor de RUC configurado: {}. Nombre: {}",
                    properties.getRuc(), input.getNombreArchivo());
            return false;
        }

        // Se valida la serie-numero del comprobante
        String identifier = parameters[3];
        if (!identifier.matches(SunatProperties.PATRON_CE.val())) {
            logger.error("El archivo no tiene en su nombre el patron para serie-numero: (F|B|0|1|2|3|4|5|6|7|8|9)\\w{3}-\\d{1,8}. Nombre: {}", input.getNombreArchivo());
            return false;
        }

        // Fixed positions 4 and 5, as in the File variant.
        String timestamp = parameters[4] + " " + parameters[5];
        try {
            final SimpleDateFormat sdf = new SimpleDateFormat("yyyyMMdd HHmmss");
            sdf.parse(timestamp);
        } catch (ParseException e) {

            logger.error("La fecha y hora: {} que indica el nombre del archivo tiene un formato invalido. Nombre: {}"
                    , timestamp, input.getNombreArchivo());

            return false;
        }

        if (reversalRequestService.existsByName(filename)) {
            logger
                    .error(
                            "El archivo: {} ya ha sido registrado anteriormente. Se enviara el archivo a la carpeta ERROR.",
                            input.getNombreArchivo());
            return false;
        }

        logger.info("El archivo {} paso el filtro de validacion de nombre", input.getNombreArchivo());

        return true;
    }

    /**
     * An RV name may have 5 or 6 parts. No serie-numero pattern is checked, so in the 6-part form
     * index 3 is accepted as is.
     */
    private boolean isValidReversalNameRP(final File input, String[] parameters) {

        String filename = Files.getNameWithoutExtension(input.getName());

        if (parameters.length != 5 && parameters.length != 6) {

            return false;
        }

        String fileType = parameters[0];
        if (!fileType.equals("RQ")) {

            // No es de tipo RQ
            logger.error("El archivo de texto no inicia con el prefijo 'RQ'. Nombre: {}", input.getName());
            return false;
        }

        String ruc = parameters[1];
        if (!ruc.equals(properties.getRuc())) {

            // El RUC no es el configurado
            logger.error("El archivo no tiene en su nombre el valor de RUC configurado: {}. Nombre: {}",
                    properties.getRuc(), input.getName());
            return false;
        }

        // The timestamp position depends on the count: with 5 parts the date and time are at 3 and
        // 4, and with 6 parts at 4 and 5.
        String timestamp = null;
        if ( parameters.length == 5 ) {

        	timestamp = parameters[3] + " " + parameters[4];

        } else {

        	timestamp = parameters[4] + " " + parameters[5];

        }

        try {
            final SimpleDateFormat sdf = new SimpleDateFormat("yyyyMMdd HHmmss");
            sdf.parse(timestamp);
        } catch (ParseException e) {

            logger.error("La fecha y hora: {} que indica el nombre del archivo tiene un formato invalido. Nombre: {}"
                    , timestamp, input.getName());

            return false;
        }

        // RV names share the duplicate lookup with CB names through ReversalRequestService.
        if (reversalRequestService.existsByName(filename)) {
            logger
                    .error(
                            "El archivo: {} ya ha sido registrado anteriormente. Se enviara el archivo a la carpeta ERROR.",
                            input.getName());
            return false;
        }

        logger.info("El archivo {} paso el filtro de validacion de nombre", input.getName());

        return true;
    }

    /**
     * The FileRQDto copy of the RV check, with the same part counts and timestamp positions.
     */
    private boolean isValidReversalNameRP(final FileRQDto input, String[] parameters) {

        String filename = Files.getNameWithoutExtension(input.getNombreArchivo());

        if (parameters.length != 5 && parameters.length != 6) {

            return false;
        }

        String fileType = parameters[0];
        if (!fileType.equals("RQ")) {

            // No es de tipo RQ
            logger.error("El archivo de texto no inicia con el prefijo 'RQ'. Nombre: {}", input.getNombreArchivo());
            return false;
        }

        String ruc = parameters[1];
        if (!ruc.equals(properties.getRuc())) {

            // El RUC no es el configurado
            logger.error("El archivo no tiene en su nombre el valor de RUC configurado: {}. Nombre: {}",
                    properties.getRuc(), input.getNombreArchivo());
            return false;
        }

        String timestamp = null;
        // For example, RQ_<ruc>_RV_<yyyyMMdd>_<HHmmss> has 5 parts and yields "<yyyyMMdd>
        // <HHmmss>" from indexes 3 and 4.
        if ( parameters.length == 5 ) {

        	timestamp = parameters[3] + " " + parameters[4];

        } else {

        	timestamp = parameters[4] + " " + parameters[5];

        }

        try {
            final SimpleDateFormat sdf = new SimpleDateFormat("yyyyMMdd HHmmss");
            sdf.parse(timestamp);
        } catch (ParseException e) {

            logger.error("La fecha y hora: {} que indica el nombre del archivo tiene un formato invalido. Nombre: {}"
                    , timestamp, input.getNombreArchivo());

            return false;
        }

        // The extensionless name is looked up through ReversalRequestService before the file is
        // accepted.
        if (reversalRequestService.existsByName(filename)) {
            logger
                    .error(
                            "El archivo: {} ya ha sido registrado anteriormente. Se enviara el archivo a la carpeta ERROR.",
                            input.getNombreArchivo());
            return false;
        }

        logger.info("El archivo {} paso el filtro de validacion de nombre", input.getNombreArchivo());

        return true;
    }
}
