/*
 * Validates the server configuration properties and translates them into an epos.* settings map.
 * Each required property is read, checked for null or empty, usually trimmed of breaking
 * whitespace, and copied under a new key. The first missing property is logged and the method
 * returns null, discarding what was built so far. The pos.server.modo and pos.server.transferencia
 * values decide which extra properties are required and which fixed process periods are added.
 * Issue-date validation is optional and defaults to true, and the signing store file must exist on
 * the classpath.
 */
package pe.net.jalrebex.efacturacion.epos.converter;

import com.google.common.base.CharMatcher;
import com.google.common.base.Strings;

import java.util.HashMap;
import java.util.Map;
import java.util.Properties;

import org.slf4j.Logger;
import org.slf4j.LoggerFactory;
import org.springframework.core.convert.converter.Converter;
import org.springframework.core.io.ClassPathResource;

/**
 * Convierte un {@code Properties} a {@code Map<String, String>}
 */
public class ServerConfigurationPropertiesToMap
        implements Converter<Properties, Map<String, String>> {

    /** Logger */
    private static final Logger logger = LoggerFactory
            .getLogger(ServerConfigurationPropertiesToMap.class);

    @Override
    public Map<String, String> convert(Properties props) {
        Map<String, String> propertiesAsMap = new HashMap<>();

        String ruc = props
                .getProperty("pos.server.ruc");
        // Returning null instead of a partial map means callers must check the result before using
        // it. The checks run in order, so only the first missing property is reported.
        if (Strings.isNullOrEmpty(ruc)) {
            logger.error("No se encontro la propiedad '{}' en el archivo '{}'",
                    "pos.server.ruc",
                    "server-configuration.properties");
            return null;
        }
        // BREAKING_WHITESPACE trims leading and trailing spaces, tabs and line breaks, so " ABC "
        // becomes "ABC"; a non-breaking space is kept.
        propertiesAsMap.put("epos.ruc",
                CharMatcher.BREAKING_WHITESPACE.trimFrom(ruc));

        String name = props
                .getProperty("pos.server.punto_emision");
        if (Strings.isNullOrEmpty(name)) {
            logger.error("No se encontro la propiedad '{}' en el archivo '{}'",
                    "pos.server.punto_emision",
                    "server-configuration.properties");
            return null;
        }
        propertiesAsMap.put("epos.name",
                CharMatcher.BREAKING_WHITESPACE.trimFrom(name));

        String integrationType = props
                .getProperty("pos.server.modo");
        if (Strings.isNullOrEmpty(integrationType)) {
            logger.error("No se encontro la propiedad '{}' en el archivo '{}'",
                    "pos.server.modo", "server-configuration.properties");
            return null;
        }
        // The trimmed mode is kept in a local because it also decides the text branch further
        // down. Only the exact, case-sensitive value "TEXTO" maps to "text", and anything else
        // maps to "rest".
        String integrationTypeValue = CharMatcher.BREAKING_WHITESPACE
                .trimFrom(integrationType);
        propertiesAsMap.put("epos.integration-type",
                integrationTypeValue.equals("TEXTO") ? "text" : "rest");

        String egestorIntegrationType = props.getProperty("pos.server.transferencia");
        if (Strings.isNullOrEmpty(egestorIntegrationType)) {
            logger.error("No se encontro la propiedad '{}' en el archivo '{}'",
                    "pos.server.transferencia", "server-configuration.properties");
            return null;
        }
        // Likewise, only "1" selects "sftp" and any other value selects "email". The same trimmed
        // value later decides whether SFTP properties are required.
        String egestorIntegrationTypeValue = CharMatcher.BREAKING_WHITESPACE
                .trimFrom(egestorIntegrationType);
        propertiesAsMap.put("epos.egestor-integration-type",
                egestorIntegrationTypeValue.equals("1") ? "sftp" : "email");

        String validateIssueDate = props
                .getProperty("pos.server.validar_dias_emision");
        // This property is optional: absent or empty gives "true". Only a trimmed "0" gives
        // "false", so values such as "no" or "false" still mean true.
        if (Strings.isNullOrEmpty(validateIssueDate)) {
            propertiesAsMap.put("epos.validate-issue-date", "true");
        } else {
            String validateIssueDateValue = CharMatcher.BREAKING_WHITESPACE
                    .trimFrom(validateIssueDate);
            propertiesAsMap.put("epos.validate-issue-date",
                    validateIssueDateValue.equals("0") ? "false" : "true");
        }

        // Printing is always disabled, whatever the properties say.
        propertiesAsMap.put("epos.enable-print", "false");

        String certificateAlias = props
                .getProperty("pos.server.certificado.alias");
        if (Strings.isNullOrEmpty(certificateAlias)) {
            logger.error("No se encontro la propiedad '{}' en el archivo '{}'",
                    "pos.server.certificado.alias", "server-configuration.properties");
            return null;
        }
        propertiesAsMap.put("epos.sign.certificate-alias",
                CharMatcher.BREAKING_WHITESPACE.trimFrom(certificateAlias));

        String certificatePassword = props
                .getProperty("pos.server.certificado.password");
        if (Strings.isNullOrEmpty(certificatePassword)) {
            logger.error("No se encontro la propiedad '{}' en el archivo '{}'",
                    "pos.server.certificado.password", "server-configuration.properties");
            return null;
        }
        // Passwords are copied without trimming, so any surrounding whitespace stays part of the
        // value.
        propertiesAsMap.put("epos.sign.certificate-password",
                certificatePassword);

        String storePassword = props
                .getProperty("pos.server.almacenfirma.password");
        if (Strings.isNullOrEmpty(storePassword)) {
            logger.error("No se encontro la propiedad '{}' en el archivo '{}'",
                    "pos.server.almacenfirma.password", "server-configuration.properties");
            return null;
        }
        propertiesAsMap.put("epos.sign.store-password",
                storePassword);

        String storeFile = props
                .getProperty("pos.server.almacenfirma.archivo");
        if (Strings.isNullOrEmpty(storeFile)) {
            logger.error("No se encontro la propiedad '{}' en el archivo '{}'",
                    "pos.server.almacenfirma.archivo", "server-configuration.properties");
            return null;
        }
        // The trimmed name is used both for the classpath check and for the stored value, so the
        // two always match.
        storeFile = CharMatcher.BREAKING_WHITESPACE.trimFrom(storeFile);

        // ClassPathResource resolves the name against the classpath. If no such resource exists,
        // configuration stops with null.
        ClassPathResource jksResource = new ClassPathResource(storeFile);
        if (!jksResource.exists()) {
            logger.error("No se encontro el archivo: {} en el classpath. No se puede configurar el sistema epos.",
                    storeFile);
            return null;
        }
        // Stored with the classpath: prefix, the Spring form for a classpath resource location.
        propertiesAsMap.put("epos.sign.store-file",
                "classpath:" + storeFile);

        // A root directory is required only in text mode, and it is stored untrimmed.
        if (integrationTypeValue.equals("TEXTO")) {
            String rootDirectory = props.getProperty("pos.server.directorio_raiz");
            if (Strings.isNullOrEmpty(rootDirectory)) {
                logger.error("No se encontro la propiedad '{}' en el archivo '{}'",
                        "pos.server.directorio_raiz", "server-configuration.properties");
                return null;
            }
            propertiesAsMap.put("epos.text.root-directory", rootDirectory);
        }

        // The SFTP branch requires host, user and password and fixes the port at 22. It also sets
        // fixed upload and download periods and turns off both reversal flags and their local
        // validation.
        if (egestorIntegrationTypeValue.equals("1")) {
            String sftpHost = props.getProperty("pos.server.sftp.host");
            if (Strings.isNullOrEmpty(sftpHost)) {
                logger.error("No se encontro la propiedad '{}' en el archivo '{}'",
                        "pos.server.sftp.host", "server-configuration.properties");
                return null;
            }
            propertiesAsMap.put("epos.sftp.host", sftpHost);

            propertiesAsMap.put("epos.sftp.port",
                    "22");

            String sftpUser = props.getProperty("pos.server.sftp.usuario");
            if (Strings.isNullOrEmpty(sftpUser)) {
                logger.error("No se encontro la propiedad '{}' en el archivo '{}'",
                        "pos.server.sftp.usuario", 
                        "server-configuration.properties");
                return null;
            }
            propertiesAsMap.put("epos.sftp.user", sftpUser);
            
            String sftpPassword = props.getProperty("pos.server.sftp.password");
            if (Strings.isNullOrEmpty(sftpPassword)) {
                logger.error("No se encontro la propiedad '{}' en el archivo '{}'",
                        "pos.server.sftp.password", 
                        "server-configuration.properties");
                return null;
            }
            propertiesAsMap.put("epos.sftp.password", sftpPassword);

            propertiesAsMap.put("epos.process.upload-summary-period", "30");
            propertiesAsMap.put("epos.process.download-sunat-states-period", "60");
            propertiesAsMap.put("epos.process.download-voucher-states-period", "60");
            propertiesAsMap.put("epos.reversal.enable", "false");
            propertiesAsMap.put("epos.reversal.local-validation", "false");
            propertiesAsMap.put("epos.reversalRV.enable", "false");
            propertiesAsMap.put("epos.reversalRV.local-validation", "false");
            propertiesAsMap.put("epos.process.send-reverse-period", "0");
            
        } else {
            // In email mode no SFTP properties are read; the summary generation and state reading
            // periods are set instead.
            propertiesAsMap.put("epos.process.generate-summary-period", "3600");
            propertiesAsMap.put("epos.process.read-states-period", "60");
        }

        // The backup period is added in both branches, once every required check has passed.
        propertiesAsMap.put("epos.process.backup-period", "3600");
        
        return propertiesAsMap;
    }

}
