/*
 * Unchecked exception that carries only a caller-supplied message, without a cause.
 */
package pe.net.jalrebex.efacturacion.epos.exception;

public class POSValidFilterException extends RuntimeException {

    public POSValidFilterException(String message) {
        super(message);
    }
}
