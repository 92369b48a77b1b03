/*
 * Declares a runtime Bean Validation constraint for fields, or for use inside other constraint
 * annotations. The check is delegated to TipoSistemaISCValidator, and a failing value yields the
 * default Spanish message unless the usage overrides it.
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

@Constraint(validatedBy = TipoSistemaISCValidator.class)
@Retention(RetentionPolicy.RUNTIME)
public @interface TipoSistemaISCValido {
    String message() default "El parametro 'tipo de sistema de calculo isc' es invalido. El valor ingresado no esta configurado en el archivo de propiedades 'pos-commons.properties'.";

    Class<?>[] groups() default {};

    Class<? extends Payload>[] payload() default {};
}
