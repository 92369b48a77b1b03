/*
 * Constraint annotation whose values are checked by TipoOperacionValidator. It can be placed on
 * fields or used to build composed constraints.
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
@Constraint(validatedBy = TipoOperacionValidator.class)
@Retention(RetentionPolicy.RUNTIME)
public @interface TipoOperacionValido {
    // Default violation text; a use site may replace it through the message attribute.
    String message() default "El parametro 'tipo de operacion' es invalido. El valor ingresado no esta configurado en el archivo de propiedades 'pos-commons.properties'.";
    Class<?>[] groups() default {};
    Class<? extends Payload>[] payload() default {};
}
