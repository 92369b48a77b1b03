/*
 * Converts stored integer codes 0 and 1 to INACTIVE and ACTIVE through a lookup map that is filled
 * once when the class is initialised.
 */
package pe.net.jalrebex.efacturacion.epos.entity;

import java.util.HashMap;
import java.util.Map;

public enum ProcessState {

    INACTIVE(0),
    ACTIVE(1);


    /**
     * This map must be declared before the static block; otherwise the block would run against a
     * null map during class initialisation.
     */
    private static final Map<Integer,ProcessState> intoMap = new HashMap<>();
    static {
        for (ProcessState state: ProcessState.values()) {
            intoMap.put(state.value,state);
        }
    }

    private final int value;
    public final int value() { return value; }

    ProcessState( int value) {
        this.value = value;
    }

    /**
     * An int argument is autoboxed for the lookup; for example from(2) finds no entry and throws.
     */
    public static ProcessState from(int i) {
        ProcessState res = intoMap.get(i);

        if (res == null ) {
            throw new IllegalArgumentException("No existe el estado de proceso con valor=" + i);

        }
        return res;
    }

    /**
     * HashMap accepts a null key, so from(null) returns no entry and throws
     * IllegalArgumentException with "valor=null" rather than a NullPointerException.
     */
    public static ProcessState from(Integer i) {
        ProcessState res = intoMap.get(i);

        if (res == null ) {
            throw new IllegalArgumentException("No existe el estado de proceso con valor=" + i);

        }
        return res;
    }
}
