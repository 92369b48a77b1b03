/*
 * Checks that a String field holds one of the comma-separated identity-document codes under the
 * sunat.codigo_tipo_documento_identidad_21 key of properties/sunat-catalog.properties. It works
 * like TipoDocumentoIdentidadValidator but reads a different key into its own static list.
 * initialize fills that list once for all instances, and isValid tests membership, so loading must
 * come before isValid can accept anything.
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
 * Validate  'tipo documento de identidad' values retrieved from <code>sunat.codigo_tipo_documento_identidad_21</code>
 */

public class TipoDocumentoIdentidadValidator21 implements ConstraintValidator<TipoDocumentoIdentidadValido21, String> {

    /**
     * Kept apart from TipoDocumentoIdentidadValidator's list, so the two keys can list different
     * codes; it stays empty until a load succeeds.
     */
    private static List<String> tipoDocumentoIdentidadList21 = new ArrayList<>();

    @Override
    public void initialize(TipoDocumentoIdentidadValido21 tipoDocumentoIdentidadValido) {

        // Emptiness is the load guard, so a failed read leaves the list empty and the next
        // initialize call tries again.
        if (tipoDocumentoIdentidadList21.isEmpty()) {
            try {
                final URL resource = Resources.getResource("properties/sunat-catalog.properties");
                final ByteSource byteSource = Resources.asByteSource(resource);

                final Properties props = new Properties();
                try (final InputStream inputStream = byteSource.openBufferedStream()) {
                    props.load(inputStream);
                }

                // Splitter keeps spaces and empty pieces, so "1,,6" yields "1", "" and "6".
                tipoDocumentoIdentidadList21 = Splitter.on(",").splitToList(props.getProperty("sunat.codigo_tipo_documento_identidad_21"));
            } catch (IOException e) {
                e.printStackTrace();
            }
        }
    }

    @Override
    public boolean isValid(final String value, final ConstraintValidatorContext constraintValidatorContext) {
        // Null passes so presence is checked elsewhere; other values must match an entry exactly,
        // and an empty list rejects every non-null value.
        return null == value || tipoDocumentoIdentidadList21.contains(value);
    }
}
