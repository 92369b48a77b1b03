/*
 * Checks a String against the comma-separated codes under sunat.codigo_motivo_nota_debito in
 * properties/sunat-catalog.properties. The validator keeps one static list per class: initialize
 * loads it when it is empty, and isValid accepts null or any exact entry of that list.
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

public class TipoNotaDebitoValidator implements ConstraintValidator<TipoNotaDebitoValido, String> {

    private static List<String> tipoNotaDebitoList = new ArrayList<>();

    @Override
    public void initialize(final TipoNotaDebitoValido tipoNotaDebitoValido) {
        if (this.tipoNotaDebitoList.isEmpty()) {
            try {
                final URL url = Resources.getResource("properties/sunat-catalog.properties");
                final ByteSource byteSource = Resources.asByteSource(url);
                final Properties props = new Properties();
                // The stream is closed by try-with-resources whether or not load succeeds.
                try (final InputStream inputStream = byteSource.openBufferedStream()) {
                    props.load(inputStream);
                }
                this.tipoNotaDebitoList = Splitter.on(",")
                        .splitToList(props.getProperty("sunat.codigo_motivo_nota_debito"));
            } catch (IOException e) {
                // Printing is the only handling. With the list still empty, every non-null value
                // is rejected until a later initialize reads the file successfully.
                e.printStackTrace();
            }
        }
    }

    @Override
    public boolean isValid(String s, final ConstraintValidatorContext constraintValidatorContext) {
        return s == null || this.tipoNotaDebitoList.contains(s);
    }

}
