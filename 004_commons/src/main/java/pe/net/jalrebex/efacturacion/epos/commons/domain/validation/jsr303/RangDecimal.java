/*
 * Declares a Bean Validation constraint that RangDecimalValidator checks. It carries four integer
 * bounds that the validator receives, and its default message speaks of a permitted range of
 * digits.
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
@Constraint(validatedBy = RangDecimalValidator.class)
@Retention(RetentionPolicy.RUNTIME)
public @interface RangDecimal {
    String message() default "El valor decimal no esta dentro del rango de digitos permitido.";

    // None of min, max, minDecimal or maxDecimal has a default, so each use must supply all four.
    int min();

    int max();

    int minDecimal();

    int maxDecimal();

    Class<?>[] groups() default {};

    Class<? extends Payload>[] payload() default {};
}
