/*
 * Maps the integer codes 0 to 3 to the reversal request states INVALID, ACCEPTED, SEND and
 * EXECUTED through a map that is built at class initialisation.
 */
package pe.net.jalrebex.efacturacion.epos.entity;

import java.util.HashMap;
import java.util.Map;

public enum ReversalRequestState {
    INVALID(0),
    ACCEPTED(1),
    SEND(2),
    EXECUTED(3);

    private int value;

    private static final Map<Integer,ReversalRequestState> intoMap = new HashMap<>();

    static {
        for (ReversalRequestState state: ReversalRequestState.values()) {
            intoMap.put(state.value,state);
        }
    }

    ReversalRequestState(int value) {
        this.value = value;
    }

    public int value() { return value; }

    /**
     * Only an Integer overload exists; int arguments are autoboxed. For example, from(4) or
     * from(null) finds no entry and throws IllegalArgumentException.
     */
    public static ReversalRequestState from(Integer i)
    {
        ReversalRequestState res = intoMap.get(i);

        if (res == null )
        {
            throw new IllegalArgumentException("No existe el estado de anulacion de solicitud con valor=" + i);

        }
        return res;
    }
}
