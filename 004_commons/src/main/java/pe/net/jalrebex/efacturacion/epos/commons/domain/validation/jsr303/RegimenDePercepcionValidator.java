/*
 * Checks that a String field holds one of the comma-separated values under the
 * sunat.regimen_de_percepcion key of the classpath file properties/sunat-catalog.properties.
 * initialize loads that list into a static field shared by every instance, and isValid only tests
 * membership, so the list must be loaded before isValid can accept anything.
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
 * Validate regimen De Percepcion values retrieved from <code>sunat.regimen_de_percepcion</code>
 */

public class RegimenDePercepcionValidator implements ConstraintValidator<RegimenDePercepcionValido, String> {

    /**
     * Static so all validator instances share one loaded list; it stays empty until a load
     * succeeds.
     */
    private static List<String> regimenDePercepcionList = new ArrayList<>();

    @Override
    public void initialize(RegimenDePercepcionValido regimenDePercepcionValido) {
        // Emptiness is the load guard: after an IOException the list is still empty, so the next
        // initialize call reads the file again.
        if (regimenDePercepcionList.isEmpty()) {
            try {
                final URL resource = Resources.getResource("properties/sunat-catalog.properties");
                final ByteSource byteSource = Resources.asByteSource(resource);

                final Properties props = new Properties();
                try (final InputStream inputStream = byteSource.openBufferedStream()) {
                    props.load(inputStream);
                }
                // Splitter keeps spaces, so a property such as "01, 02" yields "01" and " 02", and
                // only exact entries match.
                regimenDePercepcionList = Splitter.on(",").splitToList(props.getProperty("sunat.regimen_de_percepcion"));
            } catch (IOException e) {
                e.printStackTrace();
            }
        }

    }

    @Override
    public boolean isValid(String value, ConstraintValidatorContext constraintValidatorContext) {
        // Null passes so that requiring a value is left to other constraints; matching is exact
        // and case-sensitive, and an empty list rejects every non-null value.
        return null == value || regimenDePercepcionList.contains(value);
    }
}
