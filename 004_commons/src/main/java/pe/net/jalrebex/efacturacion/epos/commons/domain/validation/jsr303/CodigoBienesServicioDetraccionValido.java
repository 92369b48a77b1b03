/*
 * Marks a String field to be checked against the detraction goods-and-services code list, using
 * CodigoBienesServicioDetraccionValidator, which accepts null.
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
@Constraint(validatedBy = {CodigoBienesServicioDetraccionValidator.class})
@Retention(RetentionPolicy.RUNTIME)
public @interface CodigoBienesServicioDetraccionValido {
    String message() default "El parametro 'codigo de bienes y servicio' es invalido. El valor ingresado no esta configurado en el archivo de propiedades 'pos-commons.properties'.";

    // An empty array places the constraint in the Default group, which each POS group sequence
    // runs second, after FileFormatCheck.
    Class<?>[] groups() default {};

    Class<? extends Payload>[] payload() default {};
}
