/*
 * Accepts a String only if it exactly matches one of the codes listed, comma-separated, under
 * sunat.codigo_medios_de_pago_21 in properties/sunat-catalog.properties. initialize reads that
 * list into a static field until a load succeeds, and isValid checks membership against it.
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

public class TipoMedioPagoValidator implements ConstraintValidator<TipoMedioPagoValido, String> {

    /**
     * Shared by all instances; it stays empty until a load succeeds.
     */
    private static List<String> tipoMedioPagoList = new ArrayList<>();

    @Override
    public void initialize(final TipoMedioPagoValido tipoMedioPagoValido) {
        if (this.tipoMedioPagoList.isEmpty()) {
            try {
                final URL url = Resources.getResource("properties/sunat-catalog.properties");
                final ByteSource byteSource = Resources.asByteSource(url);
                final Properties props = new Properties();
                // try-with-resources closes the stream even if load throws.
                try (final InputStream inputStream = byteSource.openBufferedStream()) {
                    props.load(inputStream);
                }
                this.tipoMedioPagoList = Splitter.on(",")
                        .splitToList(props.getProperty("sunat.codigo_medios_de_pago_21"));
            } catch (IOException e) {
                // The exception is only printed and the list stays empty. The next initialize
                // retries the read, and meanwhile isValid rejects every non-null value.
                e.printStackTrace();
            }
        }
    }

    @Override
    public boolean isValid(String s, final ConstraintValidatorContext constraintValidatorContext) {
        return s == null || this.tipoMedioPagoList.contains(s);
    }

}
