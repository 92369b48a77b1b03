/*
 * Checks that a String field holds one of the comma-separated values under the
 * sunat.codigo_tipo_afectacion_igv key of properties/sunat-catalog.properties on the classpath.
 * initialize fills a static list shared by all instances, and isValid tests membership against it,
 * so loading must come before isValid can accept anything.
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
 * Validate  'tipo de afectacion igv' values retrieved from <code>sunat.codigo_tipo_afectacion_igv</code>
 */

public class TipoAfectacionIgvValidator implements ConstraintValidator<TipoAfectacionIgvValido, String> {

    /**
     * Shared by all instances; it stays empty until a load succeeds.
     */
    private static List<String> tipoAfectacionIgvList = new ArrayList<>();

    @Override
    public void initialize(TipoAfectacionIgvValido tipoAfectacionIgvValido) {
        // An empty list marks "not loaded", so after an IOException the next initialize call reads
        // the file again.
        if (tipoAfectacionIgvList.isEmpty()) {
            try {
                final URL resource = Resources.getResource("properties/sunat-catalog.properties");
                final ByteSource byteSource = Resources.asByteSource(resource);

                final Properties props = new Properties();
                try (final InputStream inputStream = byteSource.openBufferedStream()) {
                    props.load(inputStream);
                }
                // Splitter keeps spaces and empty pieces, so "10, 20" yields "10" and " 20".
                tipoAfectacionIgvList = Splitter.on(",").splitToList(props.getProperty("sunat.codigo_tipo_afectacion_igv"));
            } catch (IOException e) {
                e.printStackTrace();
            }
        }
    }

    @Override
    public boolean isValid(String value, ConstraintValidatorContext constraintValidatorContext) {
        // Null passes so presence is checked elsewhere; other values must match an entry exactly
        // and case-sensitively, and an empty list rejects every non-null value.
        return null == value || tipoAfectacionIgvList.contains(value);
    }

}
