/*
 * Declares a runtime Bean Validation constraint for fields, or for use inside other constraint
 * annotations. UbicacionGeograficaValidator checks String values against the configured location
 * codes, and a failing value reports the default Spanish message.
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
@Constraint(validatedBy = UbicacionGeograficaValidator.class)
@Retention(RetentionPolicy.RUNTIME)
public @interface UbicacionGeograficaValido {
    String message() default "El parametro 'ubicacion geografica' es invalido. El valor ingresado no esta configurado en el archivo de propiedades 'pos-commons.properties'.";

    Class<?>[] groups() default {};

    Class<? extends Payload>[] payload() default {};
}
