/*
 * Accepts a String year only when it parses as an integer greater than 1800; null passes.
 */
package pe.net.jalrebex.efacturacion.epos.commons.domain.validation.jsr303;

import javax.validation.ConstraintValidator;
import javax.validation.ConstraintValidatorContext;

public class FormatoAnioValidator implements ConstraintValidator<FormatoAnioValido, String> {
    @Override
    public void initialize(FormatoAnioValido constraintAnnotation){

    }

    @Override
    public boolean isValid(String value, ConstraintValidatorContext context){
        boolean isvalid=true;
        if(value!=null) {
            try {
                // Text that is not numeric, such as 20a1, makes parseInt throw, and the catch
                // below rejects it.
                Integer formatValue = Integer.parseInt(value);
                // At the boundary, 1800 fails and 1801 passes.
                if (formatValue <= 1800) {
                    isvalid = false;
                }
            } catch (Exception e) {
                isvalid = false;
            }
        }
        return isvalid;
    }

}
