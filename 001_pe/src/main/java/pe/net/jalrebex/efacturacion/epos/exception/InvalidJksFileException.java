/*
 * Unchecked exception that carries only a caller-supplied message, without a cause.
 */
package pe.net.jalrebex.efacturacion.epos.exception;

public class InvalidJksFileException extends RuntimeException {

    public InvalidJksFileException(String message){
        super(message);
    }

}
