/*
 * Accepts a String only if it is one of the comma-separated codes stored under
 * sunat.codigo_documento_relacionados_tributarios in properties/sunat-catalog.properties.
 * initialize loads that list once into shared static state, and isValid just looks the value up.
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

public class TipoDocumentoTributarioValidator implements ConstraintValidator<TipoDocumentoTributarioValido, String> {

    private static List<String> tipoDocumentoTributarioList = new ArrayList<>();

    @Override
    public void initialize(final TipoDocumentoTributarioValido tipoDocumentoTributarioValido) {
        // The list is static, so the first successful load serves every instance and later calls
        // skip the file.
        if (this.tipoDocumentoTributarioList.isEmpty()) {
            try {
                final URL url = Resources.getResource("properties/sunat-catalog.properties");
                final ByteSource byteSource = Resources.asByteSource(url);
                final Properties props = new Properties();
                try (final InputStream inputStream = byteSource.openBufferedStream()) {
                    props.load(inputStream);
                }
                // Pieces are not trimmed: "01, 02" yields "01" and " 02", so a value of "02" would
                // then fail.
                this.tipoDocumentoTributarioList = Splitter.on(",")
                        .splitToList(props.getProperty("sunat.codigo_documento_relacionados_tributarios"));
            } catch (IOException e) {
                e.printStackTrace();
            }
        }
    }

    @Override
    public boolean isValid(String s, final ConstraintValidatorContext constraintValidatorContext) {
        // Null passes, so rejecting missing values needs a separate constraint.
        return s == null || this.tipoDocumentoTributarioList.contains(s);
    }

}
