/*
 * Maps the numeric status codes returned by the voucher status query to named constants with
 * Spanish reasons, and offers static checks that classify a code. Every check goes through
 * valueOf(int), so a code with no constant is treated as UNKNOWN_ERROR rather than rejected.
 */
package pe.net.jalrebex.efacturacion.epos.integration.ws;

public enum QueryVoucherStatusCodes {

    UNKNOWN_ERROR(-3, "Ocurrio un error en el proceso"),

    VOUCHER_NOT_EXISTS(-2, "No existe el comprobante"),

    STILL_WITHOUT_STATUS(-1, "No hay respuesta"),

    ACCEPTED(0, "Aceptado"),

    REJECTED(1, "Rechazado"),

    NEED_TO_RESEND(2, "Necesita ser reenviado debido a una excepcion"),

    ACCEPTED_WITH_OBS(3, "Aceptado con observaciones"),

    INVALID(4, "No paso el proceso de validacion"),;

    private final int value;
    private final String reason;

    QueryVoucherStatusCodes(int value, String reason) {
        this.value = value;
        this.reason = reason;
    }

    public int value() {
        return this.value;
    }

    public String getReason() {
        return this.reason;
    }

    @Override
    public String toString() {
        // Prints the numeric code rather than the constant name, e.g. "3" for ACCEPTED_WITH_OBS.
        return Integer.toString(this.value);
    }

    public static QueryVoucherStatusCodes valueOf(int statusCode) {
        for (QueryVoucherStatusCodes status : QueryVoucherStatusCodes.values()) {
            if (status.value == statusCode) {
                return status;
            }
        }
        // Unmatched codes fall back to UNKNOWN_ERROR, so valueOf(7) returns the -3 constant; the
        // throw below is reached only if no constant carries -3.
        statusCode = -3;
        for (QueryVoucherStatusCodes status : QueryVoucherStatusCodes.values()) {
            if (status.value == statusCode) {
                return status;
            }
        }
        throw new IllegalArgumentException("No existe valor para el código devuelto [" + statusCode + "]");
    }

    public static boolean isValidStatusCode(int statusCode) {
        return valueOf(statusCode).equals(ACCEPTED);
    }
    public static boolean isValidReversalStatusCode(int statusCode){
    	QueryVoucherStatusCodes currentValue = valueOf(statusCode);
        return currentValue.equals(ACCEPTED);
    }

    public static boolean isUnknownStatusCode(int statusCode) {
        QueryVoucherStatusCodes code = valueOf(statusCode);
        // True for -3 and -1 and, through the fallback, for any unmatched code such as 99; -2
        // (voucher does not exist) is not counted as unknown.
        return code.equals(UNKNOWN_ERROR) || code.equals(STILL_WITHOUT_STATUS);
    }

    public static boolean isValidStatusCodeCB(int statusCode) {
        // Unlike isValidStatusCode, this also accepts 3, accepted with observations.
        return valueOf(statusCode).equals(ACCEPTED) || valueOf(statusCode).equals(ACCEPTED_WITH_OBS);
    }
}
