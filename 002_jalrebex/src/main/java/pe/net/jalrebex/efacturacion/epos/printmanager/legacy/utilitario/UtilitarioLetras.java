package pe.net.jalrebex.efacturacion.epos.printmanager.legacy.utilitario;

import java.math.BigDecimal;
import java.math.RoundingMode;

/**
 * Importe en letras en ingles, para los comprobantes de comercio exterior.
 */
public class UtilitarioLetras {

    private static final String[] UNITS = {"", "ONE", "TWO", "THREE", "FOUR", "FIVE", "SIX", "SEVEN",
            "EIGHT", "NINE", "TEN", "ELEVEN", "TWELVE", "THIRTEEN", "FOURTEEN", "FIFTEEN", "SIXTEEN",
            "SEVENTEEN", "EIGHTEEN", "NINETEEN"};

    private static final String[] TENS = {"", "", "TWENTY", "THIRTY", "FORTY", "FIFTY", "SIXTY",
            "SEVENTY", "EIGHTY", "NINETY"};

    /** One word for each group of three digits, up to the largest long. */
    private static final String[] SCALES = {"", "THOUSAND", "MILLION", "BILLION", "TRILLION",
            "QUADRILLION", "QUINTILLION"};

    /**
     * Obtiene el importe en letras en ingles, con el formato de Utilitario.totalEnLetras: "1234.5"
     * con "US DOLLARS" da "ONE THOUSAND TWO HUNDRED THIRTY-FOUR AND 50/100 US DOLLARS".
     *
     * @param monto importe con punto decimal; se redondea a dos decimales
     * @param moneda codigo de la moneda, usado como nombre cuando monedaLetras es null
     * @param monedaLetras nombre de la moneda tomado del catalogo
     * @return String del importe en letras
     */
    public static String convertirLetrasIngles(String monto, String moneda, String monedaLetras) {
        // Null or non-numeric text throws, as in the Spanish conversion.
        BigDecimal importe = new BigDecimal(monto.trim()).setScale(2, RoundingMode.HALF_UP);
        BigDecimal absoluto = importe.abs();
        BigDecimal entero = absoluto.setScale(0, RoundingMode.DOWN);
        int centavos = absoluto.subtract(entero).movePointRight(2).intValue();

        String letras = numeroAIngles(entero.longValueExact());
        if (importe.signum() < 0) {
            letras = "MINUS " + letras;
        }
        String nombreMoneda = monedaLetras != null ? monedaLetras : moneda;
        return letras + " AND " + String.format("%02d", centavos) + "/100 " + nombreMoneda;
    }

    /**
     * Words of a whole number: 0 gives "ZERO", 21 "TWENTY-ONE", 1000000 "ONE MILLION".
     */
    private static String numeroAIngles(long numero) {
        if (numero == 0) {
            return "ZERO";
        }
        String texto = "";
        int escala = 0;
        while (numero > 0) {
            int grupo = (int) (numero % 1000);
            if (grupo > 0) {
                String palabras = hastaMil(grupo) + (escala > 0 ? " " + SCALES[escala] : "");
                texto = texto.isEmpty() ? palabras : palabras + " " + texto;
            }
            numero = numero / 1000;
            escala++;
        }
        return texto;
    }

    /**
     * 1 to 999: "ONE HUNDRED FIVE", "NINETY-NINE".
     */
    private static String hastaMil(int numero) {
        StringBuilder texto = new StringBuilder();
        if (numero >= 100) {
            texto.append(UNITS[numero / 100]).append(" HUNDRED");
            numero = numero % 100;
            if (numero > 0) {
                texto.append(' ');
            }
        }
        if (numero >= 20) {
            texto.append(TENS[numero / 10]);
            if (numero % 10 > 0) {
                texto.append('-').append(UNITS[numero % 10]);
            }
        } else if (numero > 0) {
            texto.append(UNITS[numero]);
        }
        return texto.toString();
    }
}
