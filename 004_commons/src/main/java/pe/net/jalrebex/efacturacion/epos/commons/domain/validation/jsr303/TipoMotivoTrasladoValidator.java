/*
 * Validates a String against the codes listed under sunat.codigo_motivo_traslado in
 * properties/sunat-catalog.properties. The first initialize call parses the comma-separated value
 * into a static list that every instance reuses. isValid then only tests membership, with null
 * accepted.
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

public class TipoMotivoTrasladoValidator implements ConstraintValidator<TipoMotivoTrasladoValido, String> {

    private static List<String> tipoMotivoTrasladoList = new ArrayList<>();

    @Override
    public void initialize(final TipoMotivoTrasladoValido tipoMotivoTrasladoValido) {
        if (this.tipoMotivoTrasladoList.isEmpty()) {
            try {
                // Guava's getResource throws IllegalArgumentException when the file is not on the
                // classpath, and that escapes the IOException handler below.
                final URL url = Resources.getResource("properties/sunat-catalog.properties");
                final ByteSource byteSource = Resources.asByteSource(url);
                final Properties props = new Properties();
                try (final InputStream inputStream = byteSource.openBufferedStream()) {
                    props.load(inputStream);
                }
                // If the key is absent, getProperty returns null and splitToList throws
                // NullPointerException.
                this.tipoMotivoTrasladoList = Splitter.on(",")
                        .splitToList(props.getProperty("sunat.codigo_motivo_traslado"));
            } catch (IOException e) {
                e.printStackTrace();
            }
        }
    }

    @Override
    public boolean isValid(String s, final ConstraintValidatorContext constraintValidatorContext) {
        // Matching is exact and case-sensitive, so a code with surrounding spaces does not match.
        return s == null || this.tipoMotivoTrasladoList.contains(s);
    }

}
