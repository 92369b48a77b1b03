/*
 * Maps the integer codes 0 to 3 to reversal states, from WITHOUT_STATE to REVERSED, through a
 * lookup map that is built once at class initialisation.
 */
package pe.net.jalrebex.efacturacion.epos.entity;

import java.util.HashMap;
import java.util.Map;

public enum ReversalState {
    WITHOUT_STATE(0),
    PENDING_TO_SEND(1),
    PENDING_TO_REVERSE(2),
    REVERSED(3);


    private int value;

    private static final Map<Integer,ReversalState> intoMap = new HashMap<>();

    static {
        for (ReversalState state: ReversalState.values()) {
            intoMap.put(state.value,state);
        }
    }


    ReversalState(int value) {
        this.value = value;
    }

    public int value() { return value; }

    /**
     * A null or out-of-range code, such as 4, finds no map entry and throws
     * IllegalArgumentException.
     */
    public static ReversalState from(Integer i) {
        ReversalState res = intoMap.get(i);

        if (res == null ) {
            throw new IllegalArgumentException("No existe el estado de anulacion con valor=" + i);

        }
        return res;
    }
}
