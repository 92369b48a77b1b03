/*
 * Declares a Bean Validation constraint for String fields, or for composed annotations, enforced
 * at runtime by RegimenDeRetencionValidator against the sunat.regimen_de_retencion catalog entry.
 */
package pe.net.jalrebex.efacturacion.epos.commons.domain.validation.jsr303;

import java.lang.annotation.Documented;
import java.lang.annotation.ElementType;
import java.lang.annotation.Retention;
import java.lang.annotation.RetentionPolicy;
import java.lang.annotation.Target;

import javax.validation.Constraint;
import javax.validation.Payload;

@Target({ ElementType.FIELD, ElementType.ANNOTATION_TYPE })
@Constraint(validatedBy = { RegimenDeRetencionValidator.class })
@Retention(RetentionPolicy.RUNTIME)
@Documented
public @interface RegimenDeRetencionValido {

    // Default error text reported when the value is not in the loaded list.
    String message() default "El parametro 'Regimen de Retencion' es invalido. El valor ingresado no esta configurado en el archivo de propiedades 'sunat-catalog.properties'.";

    // An empty array places the constraint in the Default validation group.
    Class<?>[] groups() default {};

    Class<? extends Payload>[] payload() default {};

}
