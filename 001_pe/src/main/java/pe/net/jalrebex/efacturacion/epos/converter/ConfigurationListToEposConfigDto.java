/*
 * Turns key-value configuration rows into one EposConfigDto by loading them into a map and copying
 * each known key into its typed field. A missing key leaves that field as the DTO created it.
 * Numbers are parsed with Integer and fail with NumberFormatException on bad text, while booleans
 * are true only for the text true in any letter case. The signing settings are always attached.
 * The text, physical-voucher, SFTP and reversal sections depend on three string values read first:
 * the integration type, the environment and the e-gestor integration type.
 */
package pe.net.jalrebex.efacturacion.epos.converter;

import java.util.HashMap;
import java.util.List;
import java.util.Map;

import org.springframework.core.convert.converter.Converter;

import pe.net.jalrebex.efacturacion.epos.dto.EposConfigDto;
import pe.net.jalrebex.efacturacion.epos.dto.ReversalConfigDto;
import pe.net.jalrebex.efacturacion.epos.dto.ReversalRVConfigDto;
import pe.net.jalrebex.efacturacion.epos.dto.SftpConfigDto;
import pe.net.jalrebex.efacturacion.epos.dto.SignConfigDto;
import pe.net.jalrebex.efacturacion.epos.dto.TextConfigDto;
import pe.net.jalrebex.efacturacion.epos.entity.Configuration;

public class ConfigurationListToEposConfigDto implements Converter<List<Configuration>, EposConfigDto> {

    @Override
    public EposConfigDto convert(List<Configuration> configurationList) {
        // Later rows overwrite earlier ones with the same key, so with duplicates the last row in
        // list order wins.
        Map<String, String> configurationAsMap = new HashMap<>();
        for (Configuration configuration : configurationList) {
            configurationAsMap.put(configuration.getKey(), configuration.getValue());
        }
        EposConfigDto dto = new EposConfigDto();

        if (configurationAsMap.containsKey("epos.ruc"))
            dto.setRuc(configurationAsMap.get("epos.ruc"));
        if (configurationAsMap.containsKey("epos.name"))
            dto.setName(configurationAsMap.get("epos.name"));
        // Integer.valueOf here, and Integer.parseInt further down, throw NumberFormatException on
        // non-numeric text, so one malformed number aborts the whole conversion.
        if (configurationAsMap.containsKey("epos.countSolicitud"))
            dto.setCountSolicitud(Integer.valueOf(configurationAsMap.get("epos.countSolicitud")));
        if (configurationAsMap.containsKey("epos.extension-image-barcode"))
            dto.setExtensionImageBarcode(configurationAsMap.get("epos.extension-image-barcode"));
        // Boolean.parseBoolean never throws: TRUE or true give true, while yes, 1 or an empty
        // value give false.
        if (configurationAsMap.containsKey("epos.barcode-as-image"))
            dto.setBarcodeAsImage(Boolean.parseBoolean(configurationAsMap.get("epos.barcode-as-image")));
        if (configurationAsMap.containsKey("epos.validate-issue-date"))
            dto.setValidateIssueDate(Boolean.parseBoolean(configurationAsMap.get("epos.validate-issue-date")));
        if (configurationAsMap.containsKey("epos.integration-type"))
            dto.setIntegrationType(configurationAsMap.get("epos.integration-type"));
        if (configurationAsMap.containsKey("epos.egestor-integration-type"))
            dto.setEgestorIntegrationType(configurationAsMap.get("epos.egestor-integration-type"));
        if (configurationAsMap.containsKey("epos.egestor-integration-sftp-conectado"))
            dto.setEgestorIntegrationSftpConectado(Boolean.parseBoolean(configurationAsMap.get("epos.egestor-integration-sftp-conectado")));
        if (configurationAsMap.containsKey("epos.limit-mails-third"))
            dto.setLimitMailsThird(Integer.parseInt(configurationAsMap.get("epos.limit-mails-third")));

        // Created unconditionally and attached below, so the sign config is set even when none of
        // the three sign keys exist.
        SignConfigDto signConfigDto = new SignConfigDto();
        if (configurationAsMap.containsKey("epos.sign.certificate-alias"))
            signConfigDto.setCertificateAlias(configurationAsMap.get("epos.sign.certificate-alias"));
        if (configurationAsMap.containsKey("epos.sign.certificate-password"))
            signConfigDto.setCertificatePassword(configurationAsMap.get("epos.sign.certificate-password"));
        if (configurationAsMap.containsKey("epos.sign.store-password"))
            signConfigDto.setStorePassword(configurationAsMap.get("epos.sign.store-password"));

        // Must be read before the environment check further down, which tests this field.
        if (configurationAsMap.containsKey("epos.environment-epos-select"))
            dto.setEnvironmentEposSelect(configurationAsMap.get("epos.environment-epos-select"));

        dto.setSignConfig(signConfigDto);

        // The match is exact and case-sensitive, so text gets a TextConfigDto while TEXT or text
        // with spaces leaves the text config unset.
        if(dto.getIntegrationType() != null && dto.getIntegrationType().equals("text")){
            TextConfigDto textConfigDto = new TextConfigDto();

            if (configurationAsMap.containsKey("epos.text.root-directory"))
                textConfigDto.setRootDirectory(configurationAsMap.get("epos.text.root-directory"));

            dto.setTextConfig(textConfigDto);
        }

        // Only this comparison trims, so an environment of " nb " still enables the
        // physical-voucher flag, whereas the integration types are compared untrimmed.
        if(dto.getEnvironmentEposSelect() !=null && dto.getEnvironmentEposSelect().trim().equals("nb")){
            if (configurationAsMap.containsKey("epos.ref-voucher-physical"))
                dto.setRefVoucherPhysical(Boolean.parseBoolean(configurationAsMap.get("epos.ref-voucher-physical")));
        }

        // The SFTP, reversal and reversalRV settings are read only inside this branch. With any
        // other e-gestor type those three configs are never set by this method, even if their keys
        // exist.
        if(dto.getEgestorIntegrationType() != null && dto.getEgestorIntegrationType().equals("sftp")){
            SftpConfigDto sftpConfigDto = new SftpConfigDto();

            if (configurationAsMap.containsKey("epos.sftp.host"))
                sftpConfigDto.setHost(configurationAsMap.get("epos.sftp.host"));
            if (configurationAsMap.containsKey("epos.sftp.port"))
                sftpConfigDto.setPort(Integer.parseInt(configurationAsMap.get("epos.sftp.port")));
            if (configurationAsMap.containsKey("epos.sftp.user"))
                sftpConfigDto.setUser(configurationAsMap.get("epos.sftp.user"));
            if (configurationAsMap.containsKey("epos.sftp.password"))
                sftpConfigDto.setPassword(configurationAsMap.get("epos.sftp.password"));

            dto.setSftpConfig(sftpConfigDto);

            ReversalConfigDto reversalConfigDto = new ReversalConfigDto();
            // A missing enable key means disabled. When the key is present but not true, host and
            // port are skipped, so a disabled reversal gets no host or port from here.
            if (configurationAsMap.containsKey("epos.reversal.enable")){
                reversalConfigDto.setEnable(Boolean.parseBoolean(configurationAsMap.get("epos.reversal.enable")));
                if (reversalConfigDto.isEnable()){
                    if(configurationAsMap.containsKey("epos.reversal.host")){
                        reversalConfigDto.setHost(configurationAsMap.get("epos.reversal.host"));
                    }else{
                        // default host when none is configured
                        configurationAsMap.put("epos.reversal.host", "gateway.vendor.example");
                        reversalConfigDto.setHost(configurationAsMap.get("epos.reversal.host"));
                    }
                    if(configurationAsMap.containsKey("epos.reversal.port")){
                        // A configured port that is not a whole number, for example 80a, throws
                        // NumberFormatException instead of falling back to the default.
                        reversalConfigDto.setPort(Integer.valueOf(configurationAsMap.get("epos.reversal.port")));
                    }else{
                        // default port when none is configured
                        configurationAsMap.put("epos.reversal.port", "80");
                        reversalConfigDto.setPort(Integer.valueOf(configurationAsMap.get("epos.reversal.port")));
                    }
                }
            } else {
                reversalConfigDto.setEnable(false);
            }
            // Read whether or not reversal is enabled, so local validation can be true on a
            // disabled reversal config.
            if (configurationAsMap.containsKey("epos.reversal.local-validation"))
                reversalConfigDto.setLocalValidation(Boolean.parseBoolean(configurationAsMap.get("epos.reversal.local-validation")));
            dto.setReversalConfig(reversalConfigDto);

            ReversalRVConfigDto reversalRVConfigDto = new ReversalRVConfigDto();
            if (configurationAsMap.containsKey("epos.reversalRV.enable")) {
                reversalRVConfigDto.setEnable(Boolean.parseBoolean(configurationAsMap.get("epos.reversalRV.enable")));
                // Unlike the reversal block, there are no defaults here. A missing host sets null,
                // and a missing port is not set and keeps the DTO's own default.
                if (reversalRVConfigDto.isEnable()) {
                    reversalRVConfigDto.setHost(configurationAsMap.get("epos.reversalRV.host"));
                    if (configurationAsMap.containsKey("epos.reversalRV.port"))
                        reversalRVConfigDto.setPort(Integer.valueOf(configurationAsMap.get("epos.reversalRV.port")));
                }
            } else {
                reversalRVConfigDto.setEnable(false);
            }
            // As with the reversal block, this is read independently of the enable flag.
            if (configurationAsMap.containsKey("epos.reversalRV.local-validation"))
                reversalRVConfigDto.setLocalValidation(Boolean.parseBoolean(configurationAsMap.get("epos.reversalRV.local-validation")));
            dto.setReversalRVConfig(reversalRVConfigDto);
        }

        // Sections whose conditions were not met were never set, so callers should check the text,
        // SFTP and reversal configs before using them.
        return dto;
    }

}
