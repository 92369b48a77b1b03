/*
 * Validates a String against the codes listed under sunat.codigo_tipo_sistema_isc in
 * properties/sunat-catalog.properties. initialize parses the comma-separated value into a static
 * list the first time it finds that list empty. isValid accepts null or an exact, case-sensitive
 * match.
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

public class TipoSistemaISCValidator implements ConstraintValidator<TipoSistemaISCValido, String> {

    private static List<String> tipoSistemaISCList = new ArrayList<>();

    @Override
    public void initialize(final TipoSistemaISCValido tipoSistemaISCValido) {
        // Because the list is static, one successful load serves every instance of this validator.
        if (this.tipoSistemaISCList.isEmpty()) {
            try {
                final URL url = Resources.getResource("properties/sunat-catalog.properties");
                final ByteSource byteSource = Resources.asByteSource(url);
                final Properties props = new Properties();
                try (final InputStream inputStream = byteSource.openBufferedStream()) {
                    props.load(inputStream);
                }
                // A missing key yields null from getProperty, and splitToList throws
                // NullPointerException on it.
                this.tipoSistemaISCList = Splitter.on(",")
                        .splitToList(props.getProperty("sunat.codigo_tipo_sistema_isc"));
            } catch (IOException e) {
                // The exception is only printed, and the empty list rejects every non-null value
                // until a reload succeeds.
                e.printStackTrace();
            }
        }
    }

    @Override
    public boolean isValid(String s, final ConstraintValidatorContext constraintValidatorContext) {
        return s == null || this.tipoSistemaISCList.contains(s);
    }

}
