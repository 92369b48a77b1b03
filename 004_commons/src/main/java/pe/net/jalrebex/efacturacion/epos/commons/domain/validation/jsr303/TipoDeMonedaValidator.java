/*
 * Checks that a String field holds one of the comma-separated currency codes under the
 * sunat.codigo_tipo_moneda key of properties/sunat-catalog.properties on the classpath. initialize
 * loads a static list shared by every instance, and isValid tests membership against it, so
 * loading must come before isValid can accept anything.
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
 * Validate <code>tipo de moneda</code> values retrieved from <code>sunat.codigo_tipo_moneda</code>
 */

public class TipoDeMonedaValidator implements ConstraintValidator<TipoDeMonedaValido, String> {

    /**
     * Shared by all instances; it stays empty until a load succeeds.
     */
    private static List<String> tipoDeMonedaValidoList = new ArrayList<>();

    @Override
    public void initialize(TipoDeMonedaValido tipoDeMonedaValido) {

        // An empty list means not yet loaded, so an IOException leaves it empty and the next
        // initialize retries.
        if (tipoDeMonedaValidoList.isEmpty()) {
            try {
                final URL resource = Resources.getResource("properties/sunat-catalog.properties");
                final ByteSource byteSource = Resources.asByteSource(resource);

                final Properties props = new Properties();
                try (InputStream inputStream = byteSource.openBufferedStream()) {
                    props.load(inputStream);
                }

                // Splitting keeps spaces, so "PEN, USD" gives "PEN" and " USD"; only exact entries
                // match later.
                tipoDeMonedaValidoList = Splitter.on(",").splitToList(props.getProperty("sunat.codigo_tipo_moneda"));
            } catch (IOException e) {
                e.printStackTrace();
            }
        }
    }

    @Override
    public boolean isValid(String value, ConstraintValidatorContext constraintValidatorContext) {
        // Null passes so presence is checked elsewhere; matching is case-sensitive, so "usd" fails
        // where "USD" is listed, and an empty list rejects every non-null value.
        return null == value || tipoDeMonedaValidoList.contains(value);
    }
}
