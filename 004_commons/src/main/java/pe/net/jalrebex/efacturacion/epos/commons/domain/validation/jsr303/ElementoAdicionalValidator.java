/*
 * Checks that an Integer field is one of the numeric codes listed under
 * sunat.codigo_elementos_adicionales in properties/sunat-catalog.properties. initialize reads the
 * comma-separated list once into a static field, and isValid tests membership.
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

public class ElementoAdicionalValidator implements ConstraintValidator<ElementoAdicionalValido, Integer> {
    /**
     * This list is shared by all instances. It stays empty until a load succeeds, and while it is
     * empty every non-null value fails.
     */
    private static List<Integer> elementosAdicionales = new ArrayList<>();

    @Override
    public void initialize(ElementoAdicionalValido elementoAdicionalValido) {
        // The file is read only while the list is empty. A successful load leaves at least one
        // entry, so later instances reuse it.
        if(elementosAdicionales.isEmpty()){
            try {
                URL resource = Resources.getResource("properties/sunat-catalog.properties");
                ByteSource byteSource = Resources.asByteSource(resource);
                Properties props = new Properties();
                try (InputStream inputStream = byteSource.openBufferedStream()) {
                    props.load(inputStream);
                }
                List<String> values = Splitter.on(",").splitToList(props.getProperty("sunat.codigo_elementos_adicionales"));
                // Lists.transform returns a lazy view, so the entries are parsed again during each
                // contains call. A non-numeric entry therefore throws NumberFormatException inside
                // isValid, not within this try block.
                elementosAdicionales = Lists.transform(values, new Function<String, Integer>() {
                    @Override
                    public Integer apply(String s) {
                        return Integer.parseInt(s);
                    }
                });
            } catch (IOException e) {
                e.printStackTrace();
            }
        }
    }

    @Override
    public boolean isValid(Integer value, ConstraintValidatorContext constraintValidatorContext) {
        // Matching is numeric, so a file entry written as 07 matches a field value of 7. Null
        // passes.
        return value == null || elementosAdicionales.contains(value);
    }
}
