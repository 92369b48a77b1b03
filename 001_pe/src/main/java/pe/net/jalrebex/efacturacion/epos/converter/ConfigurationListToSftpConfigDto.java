/*
 * Reads the SFTP host, user and password from the configuration rows by first loading them into a
 * key-value map, where the last row wins on duplicate keys.
 */
package pe.net.jalrebex.efacturacion.epos.converter;

import java.util.HashMap;
import java.util.List;
import java.util.Map;

import org.springframework.core.convert.converter.Converter;

import pe.net.jalrebex.efacturacion.epos.dto.SftpConfigDto;
import pe.net.jalrebex.efacturacion.epos.entity.Configuration;

public class ConfigurationListToSftpConfigDto implements Converter<List<Configuration>, SftpConfigDto> {
    @Override
    public SftpConfigDto convert(List<Configuration> configurationList) {
        Map<String, String> result = new HashMap<>();
        for(Configuration configuration : configurationList) {
            result.put(configuration.getKey(), configuration.getValue());
        }
        SftpConfigDto dto = new SftpConfigDto();
        // Missing keys set null. The port is never set here, so it keeps whatever default
        // SftpConfigDto has.
        dto.setHost(result.get("epos.sftp.host"));
        dto.setUser(result.get("epos.sftp.user"));
        dto.setPassword(result.get("epos.sftp.password"));
        return dto;
    }
}
