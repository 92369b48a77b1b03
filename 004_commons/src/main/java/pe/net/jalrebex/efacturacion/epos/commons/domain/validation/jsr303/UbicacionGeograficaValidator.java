/*
 * Validates a String field by exact membership in the comma-separated list under key
 * sunat.ubicacion_geografica_21 in the classpath file properties/sunat-catalog.properties.
 * initialize loads that list once into a static field, and isValid consults it; a null value
 * passes.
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

public class UbicacionGeograficaValidator implements ConstraintValidator<UbicacionGeograficaValido, String> {

    private static List<String> ubicacionGeograficaList = new ArrayList<String>();

    @Override
    public void initialize(UbicacionGeograficaValido ubicacionGeograficaValido) {
        if (ubicacionGeograficaList.isEmpty()) {
            try {
                URL resource = Resources.getResource("properties/sunat-catalog.properties");
                ByteSource byteSource = Resources.asByteSource(resource);

                Properties props = new Properties();
                // try-with-resources closes the stream even when load throws.
                try (InputStream inputStream = byteSource.openBufferedStream()) {
                    props.load(inputStream);
                }

                // Entries are kept verbatim without trimming, so "a, b" yields "a" and " b", and a
                // value must match character for character.
                ubicacionGeograficaList = Splitter.on(",").splitToList(props.getProperty("sunat.ubicacion_geografica_21"));
            } catch (IOException ex) {
                // If loading fails the list stays empty, so every non-null value is rejected and
                // the next initialize tries again.
                ex.printStackTrace();
            }
        }
    }

    @Override
    public boolean isValid(String value, ConstraintValidatorContext constraintValidatorContext) {
        return value == null || ubicacionGeograficaList.contains(value);
    }
}
