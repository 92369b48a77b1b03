/*
 * Checks that a String field holds one of the comma-separated values under the
 * sunat.regimen_de_retencion key of properties/sunat-catalog.properties on the classpath.
 * initialize loads the list into a static field that every instance shares, and isValid only tests
 * membership against it, so loading has to happen before isValid can accept anything.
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
 * Validate regimen De Retencion values retrieved from <code>sunat.regimen_de_retencion</code>
 */

public class RegimenDeRetencionValidator implements ConstraintValidator<RegimenDeRetencionValido, String> {

    /**
     * Shared by all instances; it stays empty until a load succeeds.
     */
    private static List<String> regimenDeRetencionList = new ArrayList<>();

    @Override
    public void initialize(RegimenDeRetencionValido regimenDeRetencionValido) {
        // An empty list means not yet loaded, so a failed read is retried on the next initialize
        // call.
        if (regimenDeRetencionList.isEmpty()) {
            try {
                final URL resource = Resources.getResource("properties/sunat-catalog.properties");
                final ByteSource byteSource = Resources.asByteSource(resource);

                final Properties props = new Properties();
                try (final InputStream inputStream = byteSource.openBufferedStream()) {
                    props.load(inputStream);
                }
                // Splitting on a bare comma keeps surrounding spaces, so "01, 02" gives "01" and "
                // 02".
                regimenDeRetencionList = Splitter.on(",").splitToList(props.getProperty("sunat.regimen_de_retencion"));
            } catch (IOException e) {
                e.printStackTrace();
            }
        }
    }

    @Override
    public boolean isValid(String value, ConstraintValidatorContext constraintValidatorContext) {
        // Null is accepted so presence is checked elsewhere; any other value must equal a list
        // entry exactly, and with an empty list every non-null value fails.
        return null == value || regimenDeRetencionList.contains(value);
    }
}
