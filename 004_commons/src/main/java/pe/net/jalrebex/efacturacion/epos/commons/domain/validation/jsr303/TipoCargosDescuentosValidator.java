/*
 * Checks that a String field holds one of the comma-separated values under the
 * sunat.codigo_cargo_descuento_21 key of properties/sunat-catalog.properties on the classpath.
 * initialize loads a static list shared by all instances, and isValid only tests membership in it,
 * so the list must be loaded before isValid can accept anything.
 */
package pe.net.jalrebex.efacturacion.epos.commons.domain.validation.jsr303;

import com.google.common.base.Splitter;
import com.google.common.io.ByteSource;
import com.google.common.io.Resources;

import java.io.IOException;
import java.io.InputStream;
import java.net.URL;
import java.util.ArrayList;
import java.util.List;
import java.util.Properties;

import javax.validation.ConstraintValidator;
import javax.validation.ConstraintValidatorContext;

/**
 * Validate  'tipo cargo/descuento' values retrieved from <code>sunat.codigo_cargo_descuento_21</code>
 */

public class TipoCargosDescuentosValidator implements ConstraintValidator<TipoCargosDescuentos, String> {

    /**
     * Shared by all instances; it stays empty until a load succeeds.
     */
    private static List<String> tipoCargoDescuentoList = new ArrayList<>();

    @Override
    public void initialize(TipoCargosDescuentos tipoCargosDescuentos) {

        // The emptiness check makes loading happen once, but a failed load leaves the list empty,
        // so it is retried.
        if (tipoCargoDescuentoList.isEmpty()) {
            try {
                final URL resource = Resources.getResource("properties/sunat-catalog.properties");
                final ByteSource byteSource = Resources.asByteSource(resource);

                final Properties props = new Properties();
                try (final InputStream inputStream = byteSource.openBufferedStream()) {
                    props.load(inputStream);
                }

                // Entries are split on a bare comma without trimming, so "00, 01" gives "00" and "
                // 01".
                tipoCargoDescuentoList = Splitter.on(",").splitToList(props.getProperty("sunat.codigo_cargo_descuento_21"));
            } catch (IOException e) {
                e.printStackTrace();
            }
        }
    }

    @Override
    public boolean isValid(String value, ConstraintValidatorContext constraintValidatorContext) {
        // Null passes so presence is checked elsewhere; other values must equal an entry exactly,
        // and an empty list rejects every non-null value.
        return null == value || tipoCargoDescuentoList.contains(value);
    }
}
