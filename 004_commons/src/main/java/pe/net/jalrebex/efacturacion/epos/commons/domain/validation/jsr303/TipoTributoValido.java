/*
 * Declares a runtime Bean Validation constraint for fields, or for use inside other constraint
 * annotations. TipoTributoValidator checks Integer values against the configured tax type codes,
 * and a failing value reports the default Spanish message.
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
@Constraint(validatedBy = TipoTributoValidator.class)
@Retention(RetentionPolicy.RUNTIME)
public @interface TipoTributoValido {
    String message() default "El parametro 'codigo de tipo de tributo' es invalido. El valor ingresado no esta configurado en el archivo de propiedades 'pos-commons.properties'.";

    Class<?>[] groups() default {};

    Class<? extends Payload>[] payload() default {};
}
