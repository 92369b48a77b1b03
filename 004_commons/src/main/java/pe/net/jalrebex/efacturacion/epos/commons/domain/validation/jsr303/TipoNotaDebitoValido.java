/*
 * Marks a field, or a composed annotation, for checking by TipoNotaDebitoValidator. It is retained
 * at runtime so the validation provider can discover it.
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
@Constraint(validatedBy = TipoNotaDebitoValidator.class)
@Retention(RetentionPolicy.RUNTIME)
public @interface TipoNotaDebitoValido {
    // Default text of the violation raised when the value is not in the loaded list.
    String message() default "El parametro 'tipo de nota de debito' es invalido. El valor ingresado no esta configurado en el archivo de propiedades 'pos-commons.properties'";
    Class<?>[] groups() default {};
    Class<? extends Payload>[] payload() default {};
}
