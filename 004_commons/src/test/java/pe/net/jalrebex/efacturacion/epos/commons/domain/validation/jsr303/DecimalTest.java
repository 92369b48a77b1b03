/*
 * Checks the @Decimal constraint through a real Bean Validation validator, using one BigDecimal
 * field limited to precision 5 and scale 2. Values that fit, including a negative one, must give
 * no violation, and values that are too long in the integer part or in the fraction must each give
 * exactly one. The validator is built once for the class and shared by every test, and each test
 * validates a fresh Monto.
 */
package pe.net.jalrebex.efacturacion.epos.commons.domain.validation.jsr303;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

import java.math.BigDecimal;
import java.util.Set;

import javax.validation.ConstraintViolation;
import javax.validation.Validation;
import javax.validation.Validator;

import org.hibernate.validator.messageinterpolation.ParameterMessageInterpolator;
import org.junit.BeforeClass;
import org.junit.Test;

public class DecimalTest {

    static class Monto {
        /**
         * The tests expect at most three integer digits and two decimals here. The message is left
         * as a raw key so the rejection test can compare templates.
         */
        @Decimal(precision = 5, scale = 2, message = "{monto.decimal}")
        BigDecimal valor;

        Monto(String valor) {
            // A BigDecimal built from a String keeps the scale as written, so "12.345" has scale 3
            // and that is what the constraint sees.
            this.valor = new BigDecimal(valor);
        }
    }

    private static Validator validator;

    @BeforeClass
    public static void setUp() {
        // No EL implementation on this module's classpath, so messages are interpolated without it.
        validator = Validation.byDefaultProvider().configure()
                .messageInterpolator(new ParameterMessageInterpolator())
                .buildValidatorFactory().getValidator();
    }

    @Test
    public void aceptaValorDentroDePrecisionYEscala() {
        assertTrue(validator.validate(new Monto("123.45")).isEmpty());
    }

    @Test
    public void aceptaNegativoConTodosLosDigitosEnteros() {
        // The minus sign is not counted as a digit, so -123.45 still has three integer digits.
        assertTrue(validator.validate(new Monto("-123.45")).isEmpty());
    }

    @Test
    public void rechazaDemasiadosDigitos() {
        // 4 integer digits where precision 5 - scale 2 allows 3; 3 decimals where scale allows 2.
        for (String valor : new String[] {"1234.5", "12.345"}) {
            Set<ConstraintViolation<Monto>> violations = validator.validate(new Monto(valor));
            // Passing the value as the assertion message names the input that failed. A count of
            // one means the constraint reports a single violation even for a combined precision
            // and scale breach.
            assertEquals(valor, 1, violations.size());
            // Comparing the template rather than the interpolated text keeps the check independent
            // of any resource bundle resolving the key.
            assertEquals("{monto.decimal}", violations.iterator().next().getMessageTemplate());
        }
    }
}
