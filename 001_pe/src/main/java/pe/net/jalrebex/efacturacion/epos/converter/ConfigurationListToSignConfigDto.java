/*
 * Builds the signing settings from the configuration rows. The rows go into a key-value map, with
 * the last row winning on duplicate keys, and three keys then fill the store password, certificate
 * alias and certificate password.
 */
package pe.net.jalrebex.efacturacion.epos.converter;

import java.util.HashMap;
import java.util.List;
import java.util.Map;

import org.springframework.core.convert.converter.Converter;

import pe.net.jalrebex.efacturacion.epos.dto.SignConfigDto;
import pe.net.jalrebex.efacturacion.epos.entity.Configuration;

public class ConfigurationListToSignConfigDto implements Converter<List<Configuration>, SignConfigDto> {
    @Override
    public SignConfigDto convert(List<Configuration> configurationList) {
        Map<String, String> result = new HashMap<>();
        for(Configuration configuration : configurationList) {
            result.put(configuration.getKey(), configuration.getValue());
        }
        SignConfigDto dto = new SignConfigDto();
        // Each field is set unconditionally, so an absent key yields null rather than leaving a
        // default in place.
        dto.setStorePassword(result.get("epos.sign.store-password"));
        dto.setCertificateAlias(result.get("epos.sign.certificate-alias"));
        dto.setCertificatePassword(result.get("epos.sign.certificate-password"));
        return dto;
    }
}
