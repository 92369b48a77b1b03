/*
 * Unchecked exception that carries only a caller-supplied message, without a cause.
 */
package pe.net.jalrebex.efacturacion.epos.exception;

public class InvalidDirectoryException extends RuntimeException{

    public InvalidDirectoryException(String message){
        super(message);
    }

}
