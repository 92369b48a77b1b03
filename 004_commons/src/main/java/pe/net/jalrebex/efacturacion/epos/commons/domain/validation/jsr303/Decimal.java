/*
 * Declares a Bean Validation constraint that DecimalValidator checks. It is retained at runtime so
 * the validation provider can read it, and it can be placed on fields or on other annotations.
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
@Constraint(validatedBy = DecimalValidator.class)
@Retention(RetentionPolicy.RUNTIME)
public @interface Decimal {
    String message() default "El valor decimal excede la precision o la escala permitida.";

    // precision and scale have no defaults, so every use of the annotation must supply both.
    int precision();

    int scale();

    Class<?>[] groups() default {};

    Class<? extends Payload>[] payload() default {};
}
