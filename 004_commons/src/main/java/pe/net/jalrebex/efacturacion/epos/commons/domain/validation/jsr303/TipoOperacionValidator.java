/*
 * Validates a String against the comma-separated codes under sunat.codigo_tipo_operacion in
 * properties/sunat-catalog.properties. initialize parses that value once into a list shared by all
 * instances of this class. isValid reports true for null or for an exact match.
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

public class TipoOperacionValidator implements ConstraintValidator<TipoOperacionValido, String> {
    private static List<String> tipoOperacionList = new ArrayList<>();

    @Override
    public void initialize(final TipoOperacionValido tipoOperacionValido) {
        // The static list is filled only by the first successful load; later calls see it
        // non-empty and skip the file.
        if (this.tipoOperacionList.isEmpty()) {
            try {
                final URL url = Resources.getResource("properties/sunat-catalog.properties");
                final ByteSource byteSource = Resources.asByteSource(url);
                final Properties props = new Properties();
                try (final InputStream inputStream = byteSource.openBufferedStream()) {
                    props.load(inputStream);
                }
                // With "0101,0200" the list is ["0101", "0200"], and "0101 " with a trailing space
                // would not match.
                this.tipoOperacionList = Splitter.on(",")
                        .splitToList(props.getProperty("sunat.codigo_tipo_operacion"));
            } catch (IOException e) {
                e.printStackTrace();
            }
        }
    }

    @Override
    public boolean isValid(String s, final ConstraintValidatorContext constraintValidatorContext) {
        return s == null || this.tipoOperacionList.contains(s);
    }

}
