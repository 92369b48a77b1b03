/*
 * Declares a Bean Validation constraint that FormatoAnioValidator checks, for use on fields or
 * other annotations. Its default message tells the caller the year must be numeric and greater
 * than 1800.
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
@Constraint(validatedBy = FormatoAnioValidator.class)
@Retention(RetentionPolicy.RUNTIME)
public @interface FormatoAnioValido {
    String message() default "El parametro anio es invalido. Debe ser un anio numerico mayor a 1800.";

    // An empty groups array puts the check in the Default validation group.
    Class<?>[] groups() default {};

    Class<? extends Payload>[] payload() default {};
}
