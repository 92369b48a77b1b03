package pe.net.jalrebex.efacturacion.epos.exception;

import java.util.Map;

/**
 * Cuerpo JSON de error que devuelven los controladores web: un mapa campo/clave -> mensaje.
 */
public class ErrorResponse {

    private Map<String, String> errors;

    public Map<String, String> getErrors() {
        return errors;
    }

    public void setErrors(Map<String, String> errors) {
        this.errors = errors;
    }
}
