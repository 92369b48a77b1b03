/*
 * Marks a String field, or a composed constraint, for checking by TipoPrecioValidator against its
 * configured codes. Runtime retention makes it visible to the provider.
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
@Constraint(validatedBy = TipoPrecioValidator.class)
@Retention(RetentionPolicy.RUNTIME)
public @interface TipoPrecioValido {
    // Reported when TipoPrecioValidator returns false, unless the use site sets its own message.
    String message() default "El parametro 'tipo de precio de venta unitario' es invalido. El valor ingresado no esta configurado en el archivo de propiedades 'pos-commons.properties'.";

    Class<?>[] groups() default {};

    Class<? extends Payload>[] payload() default {};
}
