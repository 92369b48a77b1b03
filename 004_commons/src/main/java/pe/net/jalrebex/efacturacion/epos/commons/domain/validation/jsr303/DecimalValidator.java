/*
 * Checks that a non-null BigDecimal fits the precision and scale set on its Decimal annotation.
 */
package pe.net.jalrebex.efacturacion.epos.commons.domain.validation.jsr303;

import java.math.BigDecimal;

import javax.validation.ConstraintValidator;
import javax.validation.ConstraintValidatorContext;

public class DecimalValidator implements ConstraintValidator<Decimal, BigDecimal> {
    private int precision;
    private int scale;


    @Override
    public void initialize(Decimal decimal) {
        this.precision = decimal.precision();
        this.scale = decimal.scale();
    }

    @Override
    public boolean isValid(BigDecimal value, ConstraintValidatorContext constraintValidatorContext) {
        // There are three tests: total digits, fraction digits, and integer digits at most
        // precision minus scale. With precision 5 and scale 2, 123.45 passes, but 1234.5 fails
        // because it has 4 integer digits and only 3 are allowed.
        return value == null || (value.precision() <= precision && value.scale() <=scale && String.valueOf(value.abs().longValue()).length() <=  (precision-scale) );
    }
}
