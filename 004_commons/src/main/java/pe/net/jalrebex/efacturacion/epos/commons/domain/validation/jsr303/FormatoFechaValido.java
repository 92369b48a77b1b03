/*
 * Marks a String field to be checked as a date or date-time by FormatoFechaValidator, with null
 * accepted.
 */
package pe.net.jalrebex.efacturacion.epos.commons.domain.validation.jsr303;

import java.lang.annotation.Documented;
import java.lang.annotation.ElementType;
import java.lang.annotation.Retention;
import java.lang.annotation.RetentionPolicy;
import java.lang.annotation.Target;

import javax.validation.Constraint;
import javax.validation.Payload;

@Documented
@Target({ElementType.FIELD, ElementType.ANNOTATION_TYPE})
@Constraint(validatedBy = FormatoFechaValidator.class)
@Retention(RetentionPolicy.RUNTIME)
public @interface FormatoFechaValido {
    String message() default "El parametro 'fechaEmision' es invalido. no cumple con el formato" +
            "de fecha 'yyyy-MM-dd'.";

    Class<?>[] groups() default {};

    // This selects the pattern: D for date-only, MS for date with hours, minutes and seconds. Any
    // other value makes initialize throw IllegalArgumentException.
    String grupoValidador() default "D";

    Class<? extends Payload>[] payload() default {};
}
