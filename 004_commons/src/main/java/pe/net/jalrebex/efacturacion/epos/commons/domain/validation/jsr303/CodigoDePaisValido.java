/*
 * Marks a String field to be checked against the country code list by CodigoDePaisValidator, which
 * accepts null.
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
@Constraint(validatedBy = {CodigoDePaisValidator.class})
@Retention(RetentionPolicy.RUNTIME)
public @interface CodigoDePaisValido {
    String message() default "El parametro 'c\u00f3digo de pais' es invalido. El valor ingresado no esta configurado en el archivo de propiedades 'pos-commons.properties'.";

    // An empty array places the constraint in the Default group, which runs after FileFormatCheck
    // in each POS sequence.
    Class<?>[] groups() default {};

    Class<? extends Payload>[] payload() default {};
}
