/*
 * Unchecked exception that carries only a caller-supplied message, without a cause.
 */
package pe.net.jalrebex.efacturacion.epos.exception;

public class SendVoucherRetryException extends RuntimeException {

    public SendVoucherRetryException(String message){
        super(message);
    }

}
