/*
 * Accepts a String only if it appears among the comma-separated codes under
 * sunat.tipo_de_prestamo_21 in properties/sunat-catalog.properties. initialize loads that list
 * into a static field when it is empty, and isValid then checks each value's membership.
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

public class TipoPrestamoValidator implements ConstraintValidator<TipoPrestamoValido, String> {

    /**
     * One list for the whole class. Empty means it has not been loaded yet, or the last load
     * failed.
     */
    private static List<String> tipoPrestamoList = new ArrayList<>();

    @Override
    public void initialize(final TipoPrestamoValido tipoPrestamoValido) {
        if (this.tipoPrestamoList.isEmpty()) {
            try {
                final URL url = Resources.getResource("properties/sunat-catalog.properties");
                final ByteSource byteSource = Resources.asByteSource(url);
                final Properties props = new Properties();
                try (final InputStream inputStream = byteSource.openBufferedStream()) {
                    props.load(inputStream);
                }
                // No trimming is done, so "1, 2" stores " 2" and a value of "2" is rejected.
                this.tipoPrestamoList = Splitter.on(",")
                        .splitToList(props.getProperty("sunat.tipo_de_prestamo_21"));
            } catch (IOException e) {
                e.printStackTrace();
            }
        }
    }

    @Override
    public boolean isValid(String s, final ConstraintValidatorContext constraintValidatorContext) {
        // Null passes.
        return s == null || this.tipoPrestamoList.contains(s);
    }

}
