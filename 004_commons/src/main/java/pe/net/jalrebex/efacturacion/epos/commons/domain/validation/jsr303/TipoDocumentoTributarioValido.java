/*
 * Marks a String field, or another annotation, as checked by TipoDocumentoTributarioValidator
 * against its configured code list. Runtime retention lets the validation provider find it.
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
@Constraint(validatedBy = TipoDocumentoTributarioValidator.class)
@Retention(RetentionPolicy.RUNTIME)
public @interface TipoDocumentoTributarioValido {
    // Default text reported when isValid returns false; each use of the annotation can override
    // it.
    String message() default "El parametro 'tipo de documento tributario' es invalido. El valor ingresado no esta configurado en el archivo de propiedades 'pos-commons.properties'.";
    Class<?>[] groups() default {};
    Class<? extends Payload>[] payload() default {};
}
