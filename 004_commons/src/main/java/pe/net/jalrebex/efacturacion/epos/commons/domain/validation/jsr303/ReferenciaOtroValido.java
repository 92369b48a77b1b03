/*
 * Declares a class-level Bean Validation constraint, also usable to build composed annotations,
 * that is checked at runtime by ReferenciaOtroValidator.
 */
package pe.net.jalrebex.efacturacion.epos.commons.domain.validation.jsr303;

import java.lang.annotation.Documented;
import java.lang.annotation.ElementType;
import java.lang.annotation.Retention;
import java.lang.annotation.RetentionPolicy;
import java.lang.annotation.Target;

import javax.validation.Constraint;
import javax.validation.Payload;

@Target({ ElementType.TYPE, ElementType.ANNOTATION_TYPE })
@Constraint(validatedBy = { ReferenciaOtroValidator.class })
@Retention(RetentionPolicy.RUNTIME)
@Documented
public @interface ReferenciaOtroValido {
	// Default error text reported when the check on the annotated type fails.
	String message() default "El parametro 'numero' es invalido. El valor ingresado debe cumplir con los parametros de configuracion.";

	// An empty array places the constraint in the Default validation group.
	Class<?>[] groups() default {};

	Class<? extends Payload>[] payload() default {};
}
