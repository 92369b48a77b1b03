/*
 * Checks that a String field holds one of the comma-separated values under
 * sunat.indicador_de_primera_vivienda_21 in properties/sunat-catalog.properties. initialize loads
 * the values into a static list shared by all instances, and isValid tests membership against it.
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

public class IndicadorPrimeraViviendaValidator implements ConstraintValidator<IndicadorPrimeraViviendaValido, String>{
    /**
     * This list is shared by all instances and stays empty until a load succeeds.
     */
    private static List<String> indicadorPrimeraViviendaList = new ArrayList<>();

    @Override
    public void initialize(IndicadorPrimeraViviendaValido indicadorPrimeraViviendaValido){
        // The file is read only while the list is empty. A successful split leaves at least one
        // entry, and after an IOException the list stays empty, so the next initialize tries
        // again.
        if (indicadorPrimeraViviendaList.isEmpty()) {
            try {
                URL resource = Resources.getResource("properties/sunat-catalog.properties");
                ByteSource byteSource = Resources.asByteSource(resource);
                Properties props = new Properties();
                try (InputStream inputStream = byteSource.openBufferedStream()) {
                    props.load(inputStream);
                }
                // Values are not trimmed, so a space after a comma becomes part of the value that
                // follows it.
                indicadorPrimeraViviendaList = Splitter.on(",").splitToList(props.getProperty("sunat.indicador_de_primera_vivienda_21"));
            } catch (IOException e) {
                e.printStackTrace();
            }
        }
    }

    @Override
    public boolean isValid(String value, ConstraintValidatorContext constraintValidatorContext){
        // Null passes. While the list is empty, every non-null value fails.
        return value == null || indicadorPrimeraViviendaList.contains(value);
    }
}
