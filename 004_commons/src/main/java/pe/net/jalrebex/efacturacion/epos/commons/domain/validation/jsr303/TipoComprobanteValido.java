/*
 * Declares a Bean Validation constraint for String fields, or for composed annotations, enforced
 * by TipoComprobanteValidator against the catalog list chosen by grupoComprobante.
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
@Constraint(validatedBy = { TipoComprobanteValidator.class })
@Retention(RetentionPolicy.RUNTIME)
@Documented
public @interface TipoComprobanteValido {

    // Default error text reported when the value is not in the chosen list.
    String message() default "El parametro 'tipo de comprobante' es invalido. El valor ingresado no esta configurado en el archivo de propiedades 'sunat-catalog.properties'.";

    Class<?>[] groups() default {};

    // Selects the catalog list; only C, CE, CF, N or NN are accepted, and the default C reads
    // sunat.codigo_tipo_comprobante.
    String grupoComprobante() default "C";

    Class<? extends Payload>[] payload() default {};
}
