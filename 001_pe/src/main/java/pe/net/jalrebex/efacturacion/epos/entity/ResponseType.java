/*
 * Maps the response codes "OK" and "ERROR" to enum constants through a lookup map that is filled
 * at class initialisation.
 */
package pe.net.jalrebex.efacturacion.epos.entity;

import java.util.HashMap;
import java.util.Map;

public enum ResponseType {
    OK_RESPONSE("OK"),
    ERROR_RESPONSE("ERROR");


    private String value;

    private static final Map<String, ResponseType> intoMap = new HashMap<>();

    static {
        for (ResponseType state : ResponseType.values()) {
            intoMap.put(state.value(), state);
        }
    }


    ResponseType(String value) {
        this.value = value;
    }

    public String value() { return value; }

    /**
     * Only the exact texts "OK" and "ERROR" resolve; "ok", null or anything else throws
     * IllegalArgumentException.
     */
    public static ResponseType from(String s) {
        ResponseType res = intoMap.get(s);

        if (res == null ) {
            throw new IllegalArgumentException("No existe el estado de respuesta con valor=" + s);

        }
        return res;
    }

}
