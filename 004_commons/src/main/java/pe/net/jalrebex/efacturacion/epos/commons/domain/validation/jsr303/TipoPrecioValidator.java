/*
 * Restricts a String to the codes under sunat.codigo_precio_venta_unitario in
 * properties/sunat-catalog.properties. A static list shared by every instance is loaded on the
 * first initialize that finds it empty. isValid accepts null or any value equal to an entry.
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

public class TipoPrecioValidator implements ConstraintValidator<TipoPrecioValido, String> {
    private static List<String> tipoPrecioList = new ArrayList<>();

    @Override
    public void initialize(final TipoPrecioValido tipoPrecioValido) {
        if (this.tipoPrecioList.isEmpty()) {
            try {
                // getResource throws IllegalArgumentException if the file is absent from the
                // classpath, and the catch below does not handle it.
                final URL url = Resources.getResource("properties/sunat-catalog.properties");
                final ByteSource byteSource = Resources.asByteSource(url);
                final Properties props = new Properties();
                try (final InputStream inputStream = byteSource.openBufferedStream()) {
                    props.load(inputStream);
                }
                this.tipoPrecioList = Splitter.on(",")
                        .splitToList(props.getProperty("sunat.codigo_precio_venta_unitario"));
            } catch (IOException e) {
                // On a read error the list stays empty, so the next initialize tries again.
                e.printStackTrace();
            }
        }
    }

    @Override
    public boolean isValid(String s, final ConstraintValidatorContext constraintValidatorContext) {
        return s == null || this.tipoPrecioList.contains(s);
    }

}
