/*
 * Checks that a String parses as a date under the pattern chosen by the annotation's
 * grupoValidador. initialize checks the key and fills a static key-to-pattern map once. isValid
 * then looks up the pattern by this instance's key and tries a strict parse, and null passes.
 */
package pe.net.jalrebex.efacturacion.epos.commons.domain.validation.jsr303;

import java.text.SimpleDateFormat;
import java.util.Arrays;
import java.util.HashMap;
import java.util.Map;

import javax.validation.ConstraintValidator;
import javax.validation.ConstraintValidatorContext;

public class FormatoFechaValidator implements ConstraintValidator<FormatoFechaValido, String>{
    /**
     * This per-instance key, D or MS, is set in initialize and used by isValid.
     */
    String formatValidator;

    private static boolean isInitialized = false;
    /**
     * This map is shared by all instances and holds D for a date-only pattern and MS for a
     * date-time pattern.
     */
    private static Map<String, String> propertiesAsMap = new HashMap<String, String>();

    public void initialize(FormatoFechaValido constraintAnnotation) {

        formatValidator = constraintAnnotation.grupoValidador();
        // Any other key fails at initialization, so once initialize has run, the lookup in isValid
        // finds a pattern.
        if (!Arrays.asList("D", "MS").contains(formatValidator)) {
            throw new IllegalArgumentException(
                    "El valor configurado en el atributo 'grupoValidador' es invalido. Los valores aceptados son: D, MS");
        }
        // The flag stops the shared map from being rebuilt by each later instance.
        if (!isInitialized) {
            {
                propertiesAsMap.put("D", "yyy-MM-dd");
                propertiesAsMap.put("MS", "yyyy-MM-dd HH:mm:ss");

            }
            isInitialized = true;
        }
    }

    public boolean isValid(String value, ConstraintValidatorContext context) {

        boolean isvalid=true;
        if(value!=null){
            String formatDate = propertiesAsMap.get(formatValidator);
            // Each call builds its own formatter, so the formatter's mutable parse state is not
            // shared.
            SimpleDateFormat sdf = new SimpleDateFormat(formatDate);
            String fechaEmision = value;
            try {
                // Non-lenient parsing rejects out-of-range fields, so a day 30 in February fails
                // instead of rolling over into March.
                sdf.setLenient(false);
                sdf.parse(fechaEmision);
            } catch (Exception e) {
                e.printStackTrace();
                // Any parse failure makes the value invalid; the stack trace is only printed.
                isvalid=false;
            }
        }

        return isvalid;
    }

}
