/*
 * Binds TipoMotivoTrasladoValidator to fields carrying this annotation. Because that validator is
 * typed for String, it is meant for String fields.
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
@Constraint(validatedBy = TipoMotivoTrasladoValidator.class)
@Retention(RetentionPolicy.RUNTIME)
public @interface TipoMotivoTrasladoValido {
    // Default violation message; a use site can supply its own through the message attribute.
    String message() default "El parametro 'tipo de motivo traslado' es invalido. El valor ingresado no esta configurado en el archivo de propiedades 'pos-commons.properties'.";
    Class<?>[] groups() default {};
    Class<? extends Payload>[] payload() default {};
}
