/*
 * Holds a branch's name, address, district, province, department and phone as six optional strings
 * with no validation. Values are stored exactly as passed to the setters, and toString prints them
 * in declaration order for logs.
 */
package pe.net.jalrebex.efacturacion.epos.commons.domain.comprobante.solicitud;

public class Sucursal {

    /**
     * No field is required or length-limited, so a branch may be stored with every field null.
     */
    private String nombre;

    private String direccion;

    private String distrito;

    private String provincia;

    private String departamento;

    private String telefono;

    public String getNombre() {
        return nombre;
    }

    public void setNombre(String nombre) {
        this.nombre = nombre;
    }

    public String getDireccion() {
        return direccion;
    }

    public void setDireccion(String direccion) {
        this.direccion = direccion;
    }

    public String getDistrito() {
        return distrito;
    }

    public void setDistrito(String distrito) {
        this.distrito = distrito;
    }

    public String getProvincia() {
        return provincia;
    }

    public void setProvincia(String provincia) {
        this.provincia = provincia;
    }

    public String getDepartamento() {
        return departamento;
    }

    public void setDepartamento(String departamento) {
        this.departamento = departamento;
    }

    public String getTelefono() {
        return telefono;
    }

    public void setTelefono(String telefono) {
        this.telefono = telefono;
    }

    @Override
    public String toString() {
        // Uses a fixed field order that matches the declarations. A null field shows as 'null'
        // inside its quotes, and an empty one as ''.
        final StringBuilder sb = new StringBuilder("Sucursal{");
        sb.append("nombre='").append(nombre).append('\'');
        sb.append(", direccion='").append(direccion).append('\'');
        sb.append(", distrito='").append(distrito).append('\'');
        sb.append(", provincia='").append(provincia).append('\'');
        sb.append(", departamento='").append(departamento).append('\'');
        sb.append(", telefono='").append(telefono).append('\'');
        sb.append('}');
        return sb.toString();
    }
}
