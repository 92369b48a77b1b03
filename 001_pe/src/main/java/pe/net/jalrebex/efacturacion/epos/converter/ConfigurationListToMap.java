/*
 * Copies each configuration row's key and value into a new HashMap. Rows sharing a key keep only
 * the last one's value, and an empty list gives an empty map.
 */
package pe.net.jalrebex.efacturacion.epos.converter;

import java.util.HashMap;
import java.util.List;
import java.util.Map;

import org.springframework.core.convert.converter.Converter;

import pe.net.jalrebex.efacturacion.epos.entity.Configuration;

public class ConfigurationListToMap implements Converter<List<Configuration>, Map<String, String>> {
    @Override
    public Map<String, String> convert(List<Configuration> configurationList) {
        Map<String, String> result = new HashMap<>();
        for(Configuration configuration : configurationList) {
            result.put(configuration.getKey(), configuration.getValue());
        }
        return result;
    }
}
