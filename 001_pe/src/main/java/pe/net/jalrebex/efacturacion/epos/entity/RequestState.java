/*
 * Maps the stored request status texts "INVALIDA", "ENTREGADA" and "TRANSFERIDA" to enum constants
 * through a map that is built once at class initialisation.
 */
package pe.net.jalrebex.efacturacion.epos.entity;

import java.util.HashMap;
import java.util.Map;

public enum RequestState {
    INVALID_REQUEST("INVALIDA"),
    DELIVERED_REQUEST("ENTREGADA"),
    TRANSFER_REQUEST("TRANSFERIDA");


    private String value;

    private static final Map<String,RequestState> intoMap = new HashMap<>();
    static {
        for (RequestState state: RequestState.values()) {
            intoMap.put(state.value,state);
        }
    }

    public String value() { return value; }
    RequestState(String value) {

        this.value = value;
    }

    /**
     * The match is exact and case-sensitive; null or any other text throws
     * IllegalArgumentException naming the value.
     */
    public static RequestState from(String s) {
        RequestState res = intoMap.get(s);

        if (res == null ) {
            throw new IllegalArgumentException("No existe el estado de solicitud con valor=" + s);

        }
        return res;
    }
}
