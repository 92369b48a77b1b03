/*
 * Maps the stored text codes "PENDIENTE" and "ENTREGADA" to enum constants through a map that is
 * filled once at class initialisation.
 */
package pe.net.jalrebex.efacturacion.epos.entity;

import java.util.HashMap;
import java.util.Map;

public enum RemoteVoucherState {
    PENDING("PENDIENTE"),
    DELIVERED("ENTREGADA");


    private String value;
    private static final Map<String, RemoteVoucherState> intoMap = new HashMap<>();
    static {
        for (RemoteVoucherState state: RemoteVoucherState.values()) {
            intoMap.put(state.value,state);
        }
    }

    public String value() {
        return value;
    }

    RemoteVoucherState(String value) {
        this.value = value;
    }

    /**
     * The lookup is exact and case-sensitive: "ENTREGADA" gives DELIVERED, while "entregada", null
     * or any other text throws IllegalArgumentException.
     */
    public static RemoteVoucherState from(String s)
    {
        RemoteVoucherState res = intoMap.get(s);
        if (res==null)
        {
            throw new IllegalArgumentException("No existe el estado de recepcion de respuestas sunat/comprobante con el valor= "+ s);
        }
        return res;
    }
}
