/*
 * Maps a module's external text name to its enum constant, and back through value().
 */
package pe.net.jalrebex.efacturacion.epos.entity;

public enum ModuleName {
    PRINT_MANAGER("print-manager");

    private final String value;

    public final String value() {
        return value;
    }

    ModuleName(String value) {
        this.value = value;
    }

    /**
     * Scans every constant and compares its value with v exactly and case-sensitively; a null or
     * unknown name throws IllegalArgumentException.
     */
    public static ModuleName from(String v) {
        for (ModuleName moduleName : ModuleName.values()) {
            if (moduleName.value.equals(v)) {
                return moduleName;
            }
        }

        throw new IllegalArgumentException("No existe el modulo con nombre=" + v);
    }
}
