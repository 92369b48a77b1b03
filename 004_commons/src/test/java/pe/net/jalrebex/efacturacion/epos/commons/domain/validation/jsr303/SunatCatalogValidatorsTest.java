/*
 * Checks four SUNAT catalog constraints together on one bean: credit-note reason, tribute code,
 * geographic location and voucher type within group "N". The validator is built once, in the same
 * way as for the decimal tests. An object whose codes the test treats as in the catalogs must pass
 * cleanly, and one with an out-of-catalog code in each field must fail on all four fields.
 */
package pe.net.jalrebex.efacturacion.epos.commons.domain.validation.jsr303;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

import java.util.HashSet;
import java.util.Set;

import javax.validation.ConstraintViolation;
import javax.validation.Validation;
import javax.validation.Validator;

import org.hibernate.validator.messageinterpolation.ParameterMessageInterpolator;
import org.junit.BeforeClass;
import org.junit.Test;

public class SunatCatalogValidatorsTest {

    static class Datos {
        @TipoNotaCreditoValido
        String motivoCredito;
        @TipoTributoValido
        Integer tributo;
        @UbicacionGeograficaValido
        String ubigeo;
        /**
         * Under group "N" the tests expect "08" to be accepted and "01" to be rejected.
         */
        @TipoComprobanteValido(grupoComprobante = "N")
        String tipoNota;

        Datos(String motivoCredito, Integer tributo, String ubigeo, String tipoNota) {
            this.motivoCredito = motivoCredito;
            this.tributo = tributo;
            this.ubigeo = ubigeo;
            this.tipoNota = tipoNota;
        }
    }

    private static Validator validator;

    @BeforeClass
    public static void setUp() {
        validator = Validation.byDefaultProvider().configure()
                .messageInterpolator(new ParameterMessageInterpolator())
                .buildValidatorFactory().getValidator();
    }

    @Test
    public void aceptaCodigosDelCatalogo() {
        assertTrue(validator.validate(new Datos("07", 1000, "150101", "08")).isEmpty());
    }

    @Test
    public void rechazaCodigosQueNoEstanEnElCatalogo() {
        Set<String> campos = new HashSet<>();
        // Violations are collected by property path into a set. Several violations on one field
        // count once, so a size of 4 proves that each field failed.
        for (ConstraintViolation<Datos> v : validator.validate(new Datos("14", 3000, "150144", "01"))) {
            campos.add(v.getPropertyPath().toString());
        }
        assertEquals(4, campos.size());
    }
}
