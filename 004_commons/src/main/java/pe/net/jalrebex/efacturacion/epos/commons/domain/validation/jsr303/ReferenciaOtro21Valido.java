/*
 * Class-level constraint checked by ReferenciaOtro21Validator, which requires a non-empty serie
 * unless the reference type is 99.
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
@Target({ElementType.TYPE, ElementType.ANNOTATION_TYPE})
@Constraint(validatedBy = ReferenciaOtro21Validator.class)
@Retention(RetentionPolicy.RUNTIME)
public @interface ReferenciaOtro21Valido {
    String message() default "El parametro 'numero' es invalido. El valor ingresado debe cumplir con los parametros de configuracion.";

    // An empty array places the constraint in the Default group, which each POS group sequence
    // validates after FileFormatCheck.
    Class<?>[] groups() default {};

    Class<? extends Payload>[] payload() default {};
}
