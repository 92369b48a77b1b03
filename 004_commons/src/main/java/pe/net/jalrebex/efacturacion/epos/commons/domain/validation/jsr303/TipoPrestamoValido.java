/*
 * Constraint validated by TipoPrestamoValidator, allowed on fields and on other annotation types.
 * It is retained at runtime so the validation provider can read it.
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
@Constraint(validatedBy = TipoPrestamoValidator.class)
@Retention(RetentionPolicy.RUNTIME)
public @interface TipoPrestamoValido {
    // Default violation message; it can be overridden wherever the annotation is used.
    String message() default "El parametro 'codigo de tipo de prestamo' es invalido. El valor ingresado no esta configurado en el archivo de propiedades 'pos-commons.properties'.";

    Class<?>[] groups() default {};

    Class<? extends Payload>[] payload() default {};
}
