/*
 * Maps the client properties to a settings map holding only epos.barcode-as-image. The
 * pos.client.codigo_barras_imagen value, defaulting to 0 when absent, is trimmed and becomes false
 * only when it is 0, so " 0 " gives false and 1 or 2 give true.
 */
package pe.net.jalrebex.efacturacion.epos.converter;

import com.google.common.base.CharMatcher;

import java.util.HashMap;
import java.util.Map;
import java.util.Properties;

import org.springframework.core.convert.converter.Converter;

public class ClientConfigurationPropertiesToMap implements Converter<Properties, Map<String, String>> {

    @Override
    public Map<String, String> convert(Properties props) {
        Map<String, String> propertiesAsMap = new HashMap<String, String>();
        
        /** POS.CLIENT.CODIGO_BARRAS_IMAGEN **/
        
        String barcodeAsImage = props.getProperty("pos.client.codigo_barras_imagen", "0");
        String barcodeAsImageValue = CharMatcher.BREAKING_WHITESPACE.trimFrom(barcodeAsImage);
        propertiesAsMap.put("epos.barcode-as-image", barcodeAsImageValue.equals("0") ? "false" : "true");
        
        return propertiesAsMap;
    }
    
}
