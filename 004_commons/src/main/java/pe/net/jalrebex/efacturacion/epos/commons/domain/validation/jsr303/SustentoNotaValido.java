/*
 * Declares a parameterless Bean Validation constraint that SustentoNotaValidator checks. Its
 * default message describes the accepted form as at most five quoted values separated by commas.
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
@Constraint(validatedBy = SustentoNotaValidator.class)
@Retention(RetentionPolicy.RUNTIME)
public @interface SustentoNotaValido {
    String message() default "El parametro sustento es invalido. Se permiten hasta 5 valores entre comillas separados por comas.";

    Class<?>[] groups() default {};

    Class<? extends Payload>[] payload() default {};
}
