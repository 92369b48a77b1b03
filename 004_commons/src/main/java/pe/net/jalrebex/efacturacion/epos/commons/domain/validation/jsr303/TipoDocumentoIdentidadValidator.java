/*
 * Checks that a String field holds one of the comma-separated identity-document codes under the
 * sunat.codigo_tipo_documento_identidad key of properties/sunat-catalog.properties on the
 * classpath. initialize loads a static list shared by all instances, and isValid tests membership
 * in it, so the list must be loaded before isValid can accept anything.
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
 * Validate  'tipo documento de identidad' values retrieved from <code>sunat.codigo_tipo_documento_identidad</code>
 */

public class TipoDocumentoIdentidadValidator implements ConstraintValidator<TipoDocumentoIdentidadValido, String> {

    /**
     * Shared by every instance and separate from the list kept by
     * TipoDocumentoIdentidadValidator21; it stays empty until a load succeeds.
     */
    private static List<String> tipoDocumentoIdentidadList = new ArrayList<>();

    @Override
    public void initialize(TipoDocumentoIdentidadValido tipoDocumentoIdentidadValido) {

        // The emptiness guard means a successful load happens once per class, while a failed load
        // is retried on the next initialize call.
        if (tipoDocumentoIdentidadList.isEmpty()) {
            try {
                final URL resource = Resources.getResource("properties/sunat-catalog.properties");
                final ByteSource byteSource = Resources.asByteSource(resource);

                final Properties props = new Properties();
                try (final InputStream inputStream = byteSource.openBufferedStream()) {
                    props.load(inputStream);
                }

                // Entries are split on a bare comma without trimming, so "1, 6" yields "1" and "
                // 6".
                tipoDocumentoIdentidadList = Splitter.on(",").splitToList(props.getProperty("sunat.codigo_tipo_documento_identidad"));
            } catch (IOException e) {
                e.printStackTrace();
            }
        }
    }

    @Override
    public boolean isValid(String value, ConstraintValidatorContext constraintValidatorContext) {
        // Null passes so presence is checked elsewhere; other values must equal an entry exactly,
        // and an empty list rejects every non-null value.
        return null == value || tipoDocumentoIdentidadList.contains(value);
    }
}
