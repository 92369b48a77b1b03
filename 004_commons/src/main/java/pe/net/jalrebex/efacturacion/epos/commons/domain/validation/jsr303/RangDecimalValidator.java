/*
 * Checks a BigDecimal's integer-digit and fraction-digit counts against the min, max, minDecimal
 * and maxDecimal ranges from RangDecimal. Null passes.
 */
package pe.net.jalrebex.efacturacion.epos.commons.domain.validation.jsr303;

import java.math.BigDecimal;

import javax.validation.ConstraintValidator;
import javax.validation.ConstraintValidatorContext;

import org.slf4j.Logger;
import org.slf4j.LoggerFactory;

public class RangDecimalValidator implements ConstraintValidator<RangDecimal, BigDecimal> {
    private static final Logger logger= LoggerFactory.getLogger(RangDecimalValidator.class);
    private int max;
    private int min;
    private int maxDecimal;
    private int minDecimal;


    @Override
    public void initialize(RangDecimal rangdecimal) {
        this.max = rangdecimal.max();
        this.min = rangdecimal.min();
        this.maxDecimal = rangdecimal.maxDecimal();
        this.minDecimal = rangdecimal.minDecimal();
    }

    @Override
    public boolean isValid(BigDecimal value, ConstraintValidatorContext constraintValidatorContext) {

        boolean respuesta = false;
        // Integer digits are counted as precision minus scale. With min 1, max 12, minDecimal 0
        // and maxDecimal 2, 123.45 gives 3 integer digits and scale 2, so it reaches the else
        // branch. For 0.05, precision minus scale is 1 minus 2, which is -1, so it lands in this
        // branch.
        if(value != null && (min > (value.precision()-value.scale()) || (value.precision()-value.scale()) > max
                || minDecimal> value.scale() || value.scale() > maxDecimal))
        {
            // values with no integer part are accepted as long as the decimal scale is within range
            if(value.intValue() == 0 && minDecimal<=value.scale() && value.scale()<=maxDecimal) {
                // This path accepts 0.05, whose scale of 2 is in range. It rejects 0.123, because
                // its scale of 3 is above maxDecimal 2.
                respuesta = true;
            }

        }else{
            // Null also ends up here, because the first test in the condition is false for null.
            respuesta=true;
        }
        return  respuesta;

    }
}
