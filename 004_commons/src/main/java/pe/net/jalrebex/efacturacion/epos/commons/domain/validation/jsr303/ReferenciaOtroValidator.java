/*
 * Class-level check on the solicitud ReferenciaOtro. Type code 99 is always accepted; any other
 * type needs a non-empty serie.
 */
package pe.net.jalrebex.efacturacion.epos.commons.domain.validation.jsr303;

import javax.validation.ConstraintValidator;
import javax.validation.ConstraintValidatorContext;

import pe.net.jalrebex.efacturacion.epos.commons.domain.comprobante.solicitud.ReferenciaOtro;

public class ReferenciaOtroValidator implements ConstraintValidator<ReferenciaOtroValido, Object> {

    @Override
    public void initialize(ReferenciaOtroValido constraintAnnotation) { }

    @Override
    public boolean isValid(Object object, ConstraintValidatorContext context) {
        // Null also throws here, because instanceof is false for null, so the annotation may be
        // placed only on ReferenciaOtro.
        if (!(object instanceof ReferenciaOtro)) {
            throw new IllegalArgumentException("@ReferenciaOtro only applies to ReferenciaComprobante");
        }
        ReferenciaOtro referenciaOtro = (ReferenciaOtro) object;

        // Putting the constant first keeps a null type from throwing; a null type goes on to the
        // serie test.
        if ("99".equals(referenciaOtro.getTipoOtroReferencia())) {
            return true;
        } else {
            // For example, type 01 with a null or empty serie fails.
            return null != referenciaOtro.getSerie() && !referenciaOtro.getSerie().isEmpty();
        }
    }

}
