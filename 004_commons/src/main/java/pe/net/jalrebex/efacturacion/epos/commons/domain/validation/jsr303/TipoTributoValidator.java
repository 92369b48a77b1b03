/*
 * Checks an Integer field against codes read from the classpath file
 * properties/sunat-catalog.properties, under key sunat.codigo_tipo_tributo, as a comma-separated
 * list. initialize fills a static list that every instance shares, and isValid only tests
 * membership in it, so initialize must run first. A null value always passes.
 */
package pe.net.jalrebex.efacturacion.epos.commons.domain.validation.jsr303;

import com.google.common.base.Function;
import com.google.common.base.Splitter;
import com.google.common.collect.Lists;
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

public class TipoTributoValidator implements ConstraintValidator<TipoTributoValido, Integer> {

    /**
     * Static, so the codes are loaded once and reused by every validator instance; an empty list
     * means they are not loaded yet.
     */
    private static List<Integer> tipoTributoList = new ArrayList<Integer>();

    @Override
    public void initialize(TipoTributoValido tipoTributoValido) {
        if (tipoTributoList.isEmpty()) {
            try {
                URL resource = Resources.getResource("properties/sunat-catalog.properties");
                ByteSource byteSource = Resources.asByteSource(resource);

                Properties props = new Properties();
                InputStream inputStream = byteSource.openBufferedStream();
                try {
                    props.load(inputStream);
                } finally {
                    inputStream.close();
                }

                List<String> values = Splitter.on(",").splitToList(props.getProperty("sunat.codigo_tipo_tributo"));

                // Lists.transform returns a lazy view, so each string is parsed with
                // Integer.parseInt whenever the list is read; entries must be bare digits with no
                // spaces, e.g. "1,2".
                tipoTributoList = Lists.transform(values, new Function<String, Integer>() {
                    @Override
                    public Integer apply(String s) {
                        return Integer.parseInt(s);
                    }
                });
            } catch (IOException ex) {
                // On a read failure the list stays empty, so every non-null value is rejected and
                // the next initialize tries the load again.
                ex.printStackTrace();
            }
        }
    }

    @Override
    public boolean isValid(Integer value, ConstraintValidatorContext constraintValidatorContext) {
        return value == null || tipoTributoList.contains(value);
    }
}
