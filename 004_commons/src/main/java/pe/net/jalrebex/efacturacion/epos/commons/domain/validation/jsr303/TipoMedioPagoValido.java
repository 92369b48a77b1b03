/*
 * Declares the constraint whose check is done by TipoMedioPagoValidator. It applies to fields and,
 * through ANNOTATION_TYPE, to composed constraint annotations.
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
@Constraint(validatedBy = TipoMedioPagoValidator.class)
@Retention(RetentionPolicy.RUNTIME)
public @interface TipoMedioPagoValido {
    String message() default "El parametro 'codigo de tipo medio de pago' es invalido. El valor ingresado no esta configurado en el archivo de propiedades 'pos-commons.properties'.";
    // groups and payload are members the Bean Validation constraint contract requires; both
    // default to empty.
    Class<?>[] groups() default {};
    Class<? extends Payload>[] payload() default {};
}
