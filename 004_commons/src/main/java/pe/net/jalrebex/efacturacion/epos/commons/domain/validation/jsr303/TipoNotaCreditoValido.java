/*
 * Constraint annotation checked by TipoNotaCreditoValidator, usable directly on fields or inside
 * other constraint annotations. Runtime retention keeps it visible to the validation provider.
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
@Constraint(validatedBy = TipoNotaCreditoValidator.class)
@Retention(RetentionPolicy.RUNTIME)
public @interface TipoNotaCreditoValido {
    // Message used for a violation unless the annotation use overrides it.
    String message() default "El parametro 'tipo de nota de credito' es invalido. El valor ingresado no esta configurado en el archivo de propiedades 'pos-commons.properties'";
    Class<?>[] groups() default {};
    Class<? extends Payload>[] payload() default {};
}
