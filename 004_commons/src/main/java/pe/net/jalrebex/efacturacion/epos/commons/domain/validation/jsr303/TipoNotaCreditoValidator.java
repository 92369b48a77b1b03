/*
 * Restricts a String field to the codes listed under sunat.codigo_motivo_nota_credito in
 * properties/sunat-catalog.properties. initialize fills a static list from that comma-separated
 * value only while the list is still empty, so the file is parsed once per class. isValid compares
 * against that list.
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

public class TipoNotaCreditoValidator implements ConstraintValidator<TipoNotaCreditoValido, String> {

    private static List<String> tipoNotaCreditoList = new ArrayList<>();

    @Override
    public void initialize(final TipoNotaCreditoValido tipoNotaCreditoValido) {
        // Every instance sees the same static list, so this check skips reloading once any earlier
        // call has filled it.
        if (this.tipoNotaCreditoList.isEmpty()) {
            try {
                final URL url = Resources.getResource("properties/sunat-catalog.properties");
                final ByteSource byteSource = Resources.asByteSource(url);
                final Properties props = new Properties();
                try (final InputStream inputStream = byteSource.openBufferedStream()) {
                    props.load(inputStream);
                }
                // Splitting "01,02,03" gives three entries; spaces around commas stay part of each
                // entry.
                this.tipoNotaCreditoList = Splitter.on(",")
                        .splitToList(props.getProperty("sunat.codigo_motivo_nota_credito"));
            } catch (IOException e) {
                e.printStackTrace();
            }
        }
    }

    @Override
    public boolean isValid(String s, final ConstraintValidatorContext constraintValidatorContext) {
        // Null returns true.
        return s == null || this.tipoNotaCreditoList.contains(s);
    }

}
