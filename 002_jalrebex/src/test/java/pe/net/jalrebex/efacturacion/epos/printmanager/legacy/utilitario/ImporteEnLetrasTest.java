/*
 * Checks amount-in-words conversion in Spanish and English against fixed inputs and expected
 * strings, including whole amounts, zero, cents and millions.
 */
package pe.net.jalrebex.efacturacion.epos.printmanager.legacy.utilitario;

import static org.junit.Assert.assertEquals;

import java.util.Properties;

import org.junit.Test;

import pe.net.jalrebex.efacturacion.epos.printmanager.util.NumberToLetterConverterBeta;

/**
 * Amount in words, Spanish (Utilitario.totalEnLetras over NumberToLetterConverterBeta) and English
 * (UtilitarioLetras.convertirLetrasIngles), with cents and thousands.
 */
public class ImporteEnLetrasTest {

    @Test
    public void importeEnCastellano() {
        Properties catalogo = new Properties();
        // The expected text ends in the name stored under this catalogue key for the currency
        // code, here SOLES for PEN.
        catalogo.setProperty("catalogo.tci.mletras.PEN", "SOLES");

        // Utilitario keeps its own spacing: "/100 " followed by " " and the currency name.
        assertEquals("MIL DOSCIENTOS CINCUENTA Y 50/100  SOLES", Utilitario.totalEnLetras("1250.50", "PEN", catalogo));
        // 21101.05 checks the shortened VEINTIÚN before MIL, and that 5 cents prints as two
        // digits, 05/100.
        assertEquals("VEINTIÚN MIL CIENTO UNO Y 05/100  SOLES", Utilitario.totalEnLetras("21101.05", "PEN", catalogo));
        assertEquals("UN MILLÓN DOS MIL TREINTA Y UNO", NumberToLetterConverterBeta.numeroACastellano(1002031));
        assertEquals("CERO", NumberToLetterConverterBeta.numeroACastellano(0));
    }

    @Test
    public void importeEnteroEnCastellano() {
        Properties catalogo = new Properties();
        catalogo.setProperty("catalogo.tci.mletras.PEN", "SOLES");

        // An amount with no decimal part still prints 00/100.
        assertEquals("CIENTO CINCUENTA Y 00/100  SOLES", Utilitario.totalEnLetras("150", "PEN", catalogo));
    }

    @Test
    public void importeEnIngles() {
        assertEquals("ONE THOUSAND TWO HUNDRED THIRTY-FOUR AND 50/100 US DOLLARS",
                UtilitarioLetras.convertirLetrasIngles("1234.5", "USD", "US DOLLARS"));
        // With a null currency name, the currency code itself ends the text.
        assertEquals("TWO MILLION FIFTEEN THOUSAND AND 07/100 USD",
                UtilitarioLetras.convertirLetrasIngles("2015000.07", "USD", null));
        // An integer part of zero is spelled ZERO before the cents.
        assertEquals("ZERO AND 99/100 SOLES", UtilitarioLetras.convertirLetrasIngles("0.99", "PEN", "SOLES"));
    }
}
