/*
 * Accepts a String only when it is one of the codes listed under sunat.codigo_tipo_operacion_21 in
 * properties/sunat-catalog.properties. Its static list is separate from the one in
 * TipoOperacionValidator, which reads a different key. initialize fills the list on first use, and
 * isValid checks against it.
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

public class TipoOperacion21Validator implements ConstraintValidator<TipoOperacion21Valido, String> {
    private static List<String> tipoOperacionList = new ArrayList<>();

    @Override
    public void initialize(final TipoOperacion21Valido tipoOperacion21Valido) {
        // Reloading is skipped once the shared list holds entries.
        if (this.tipoOperacionList.isEmpty()) {
            try {
                final URL url = Resources.getResource("properties/sunat-catalog.properties");
                final ByteSource byteSource = Resources.asByteSource(url);
                final Properties props = new Properties();
                try (final InputStream inputStream = byteSource.openBufferedStream()) {
                    props.load(inputStream);
                }
                // A missing key makes getProperty return null, which splitToList rejects with
                // NullPointerException.
                this.tipoOperacionList = Splitter.on(",")
                        .splitToList(props.getProperty("sunat.codigo_tipo_operacion_21"));
            } catch (IOException e) {
                e.printStackTrace();
            }
        }
    }

    @Override
    public boolean isValid(String s, final ConstraintValidatorContext constraintValidatorContext) {
        // Null is accepted, so whether the field is required is left to other constraints.
        return s == null || this.tipoOperacionList.contains(s);
    }
}
