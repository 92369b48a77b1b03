package pe.net.jalrebex.efacturacion.epos.printmanager.util;

/**
 * Writes a whole number in Spanish words, in upper case as printed on the vouchers: 150 gives
 * "CIENTO CINCUENTA", 21000 gives "VEINTIÚN MIL" and 1000000 gives "UN MILLÓN". Cents and the
 * currency name are added by the caller.
 */
public class NumberToLetterConverterBeta {

    private static final String[] UNIDADES = {"", "UNO", "DOS", "TRES", "CUATRO", "CINCO", "SEIS",
            "SIETE", "OCHO", "NUEVE", "DIEZ", "ONCE", "DOCE", "TRECE", "CATORCE", "QUINCE",
            "DIECISÉIS", "DIECISIETE", "DIECIOCHO", "DIECINUEVE", "VEINTE", "VEINTIUNO",
            "VEINTIDÓS", "VEINTITRÉS", "VEINTICUATRO", "VEINTICINCO", "VEINTISÉIS", "VEINTISIETE",
            "VEINTIOCHO", "VEINTINUEVE"};

    private static final String[] DECENAS = {"", "", "", "TREINTA", "CUARENTA", "CINCUENTA",
            "SESENTA", "SETENTA", "OCHENTA", "NOVENTA"};

    private static final String[] CENTENAS = {"", "CIENTO", "DOSCIENTOS", "TRESCIENTOS",
            "CUATROCIENTOS", "QUINIENTOS", "SEISCIENTOS", "SETECIENTOS", "OCHOCIENTOS",
            "NOVECIENTOS"};

    /** Scale words for each group of six digits: units, millions, billions (10^12), trillions (10^18). */
    private static final String[] SINGULAR = {"", "MILLÓN", "BILLÓN", "TRILLÓN"};
    private static final String[] PLURAL = {"", "MILLONES", "BILLONES", "TRILLONES"};

    /**
     * Returns the Spanish words of the number. Zero gives "CERO" and a negative number is prefixed
     * with "MENOS".
     */
    public static String numeroACastellano(long numero) {
        if (numero == 0) {
            return "CERO";
        }
        // The magnitude is read as unsigned, so even Long.MIN_VALUE has a positive counterpart.
        long resto = numero < 0 ? -numero : numero;
        // Groups of six digits from the right: 1234567 is 1 million and 234567.
        String[] grupos = new String[SINGULAR.length];
        int escala = 0;
        while (resto != 0) {
            int grupo = (int) Long.remainderUnsigned(resto, 1000000);
            resto = Long.divideUnsigned(resto, 1000000);
            if (grupo > 0) {
                String palabras = convertirHastaMillon(grupo, escala > 0);
                if (escala > 0) {
                    palabras = grupo == 1 ? "UN " + SINGULAR[escala] : palabras + " " + PLURAL[escala];
                }
                grupos[escala] = palabras;
            }
            escala++;
        }
        StringBuilder texto = new StringBuilder(numero < 0 ? "MENOS" : "");
        for (int i = grupos.length - 1; i >= 0; i--) {
            if (grupos[i] != null) {
                if (texto.length() > 0) {
                    texto.append(' ');
                }
                texto.append(grupos[i]);
            }
        }
        return texto.toString();
    }

    /**
     * 1 to 999999. With apocope the final "UNO" becomes "UN"/"VEINTIÚN", as before a scale word.
     */
    private static String convertirHastaMillon(int numero, boolean apocope) {
        int miles = numero / 1000;
        int resto = numero % 1000;
        StringBuilder texto = new StringBuilder();
        if (miles == 1) {
            texto.append("MIL");
        } else if (miles > 1) {
            texto.append(convertirHastaMil(miles, true)).append(" MIL");
        }
        if (resto > 0) {
            if (texto.length() > 0) {
                texto.append(' ');
            }
            texto.append(convertirHastaMil(resto, apocope));
        }
        return texto.toString();
    }

    /**
     * 1 to 999.
     */
    private static String convertirHastaMil(int numero, boolean apocope) {
        if (numero == 100) {
            return "CIEN";
        }
        int centenas = numero / 100;
        int resto = numero % 100;
        StringBuilder texto = new StringBuilder(CENTENAS[centenas]);
        if (resto > 0) {
            if (texto.length() > 0) {
                texto.append(' ');
            }
            texto.append(convertirHastaCien(resto, apocope));
        }
        return texto.toString();
    }

    /**
     * 1 to 99: "VEINTIUNO", "TREINTA Y DOS".
     */
    private static String convertirHastaCien(int numero, boolean apocope) {
        if (numero < 30) {
            if (apocope && numero == 1) {
                return "UN";
            }
            if (apocope && numero == 21) {
                return "VEINTIÚN";
            }
            return UNIDADES[numero];
        }
        int unidad = numero % 10;
        String decena = DECENAS[numero / 10];
        if (unidad == 0) {
            return decena;
        }
        return decena + " Y " + (apocope && unidad == 1 ? "UN" : UNIDADES[unidad]);
    }
}
