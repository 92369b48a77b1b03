/*
 * Unchecked exception that carries only a caller-supplied message, without a cause.
 */
package pe.net.jalrebex.efacturacion.epos.exception;

public class POSRequestRestException extends RuntimeException {

    public POSRequestRestException(String message) {
        super(message);
    }
}
