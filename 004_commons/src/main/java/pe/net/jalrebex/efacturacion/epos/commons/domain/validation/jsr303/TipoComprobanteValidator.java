/*
 * Checks a voucher-type code against one of five comma-separated lists in
 * properties/sunat-catalog.properties, and the annotation's grupoComprobante picks the list.
 * initialize first rejects any group other than C, CE, CF, N or NN with IllegalArgumentException,
 * then, on the first successful read, fills a static map from group to that group's property.
 * isValid splits the chosen group's list on every call and tests for an exact match.
 */
package pe.net.jalrebex.efacturacion.epos.commons.domain.validation.jsr303;

import com.google.common.base.Splitter;
import com.google.common.io.ByteSource;
import com.google.common.io.Resources;

import java.io.IOException;
import java.io.InputStream;
import java.net.URL;
import java.util.Arrays;
import java.util.HashMap;
import java.util.List;
import java.util.Map;
import java.util.Properties;

import javax.validation.ConstraintValidator;
import javax.validation.ConstraintValidatorContext;

/**
 * Validate <code>tipo de comprobante</code> values retrieved from the <code>sunat.codigo_tipo_comprobante*</code>
 * property matching the configured <code>grupoComprobante</code>
 */

public class TipoComprobanteValidator implements ConstraintValidator<TipoComprobanteValido, String> {

    /**
     * Set only after all five map entries are stored, so a failed read leaves it false and the
     * next initialize reads the file again.
     */
    private static boolean isInitialized = false;
    /**
     * Shared by all instances; each instance reads only the entry for its own group.
     */
    private static Map<String, String> propertiesAsMap = new HashMap<>();
    /**
     * Kept per instance, unlike the map, because each annotated field may name a different group.
     */
    private String voucherGroup;

    @Override
    public void initialize(TipoComprobanteValido tipoComprobanteValido) {
        this.voucherGroup = tipoComprobanteValido.grupoComprobante();
        // The group is checked before any loading, so a bad group fails initialization without
        // reading the file.
        if (!Arrays.asList("C", "CE", "CF", "N", "NN").contains(voucherGroup)) {
            throw new IllegalArgumentException("El valor configurado en el atributo 'grupoComprobante' es invalido. Los valores aceptados son: C, CE, CF, N, NN");
        }
        if (!isInitialized) {
            try {
                final URL resource = Resources.getResource("properties/sunat-catalog.properties");
                final ByteSource byteSource = Resources.asByteSource(resource);

                final Properties catalogProperties = new Properties();
                try (InputStream inputStream = byteSource.openBufferedStream()) {
                    catalogProperties.load(inputStream);
                }

                // Each group has its own property; for example, "CE" later selects
                // sunat.codigo_tipo_comprobante_electronico.
                propertiesAsMap.put("C", catalogProperties.getProperty("sunat.codigo_tipo_comprobante"));
                propertiesAsMap.put("CE", catalogProperties.getProperty("sunat.codigo_tipo_comprobante_electronico"));
                propertiesAsMap.put("CF", catalogProperties.getProperty("sunat.codigo_tipo_comprobante_fisico"));
                propertiesAsMap.put("N", catalogProperties.getProperty("sunat.codigo_tipo_comprobante_nota"));
                propertiesAsMap.put("NN", catalogProperties.getProperty("sunat.codigo_tipo_comprobante_non_nota"));
                isInitialized = true;
            } catch (IOException e) {
                e.printStackTrace();
            }
        }
    }

    @Override
    public boolean isValid(String value, ConstraintValidatorContext constraintValidatorContext) {
        if (null == value) return true;
        // The list is split again on every call instead of cached; without trimming, "01, 03"
        // would give "01" and " 03".
        final List<String> values = Splitter.on(",").splitToList(propertiesAsMap.get(voucherGroup));
        return values.contains(value);
    }
}
