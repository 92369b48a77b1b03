/*
 * Accepts a String made of one piece, or of up to five pieces joined by the three-character
 * delimiter quote-comma-quote, where each piece must itself start and end with a double quote; it
 * keeps no state.
 */
package pe.net.jalrebex.efacturacion.epos.commons.domain.validation.jsr303;

import com.google.common.base.Splitter;

import java.util.List;

import javax.validation.ConstraintValidator;
import javax.validation.ConstraintValidatorContext;

/**
 * Validate <code>sustentoNota</code> values
 */

public class SustentoNotaValidator implements ConstraintValidator<SustentoNotaValido, String> {

    @Override
    public void initialize(SustentoNotaValido sustentoNotaValido) {
    }

    @Override
    public boolean isValid(final String value, final ConstraintValidatorContext constraintValidatorContext) {

        if (null == value)
            return true;

        // The delimiter is removed from the pieces, so the quote checks below apply only to what
        // remains on each side of it.
        final List<String> values = Splitter.on("\",\"").splitToList(value);

        // No delimiter gives one piece, accepted with no quote check, even when empty.
        if (1 == values.size())
            return true;

        boolean isValid = true;

        for (final String v : values) {
            if (false == v.startsWith("\"") || false == v.endsWith("\"")) isValid = false;
        }
        //maximo 5 valores
        return isValid && values.size() <= 5;
    }

}
