/*
 * Holds a location as seven optional strings: a code, a street address, and the urbanizacion,
 * provincia, departamento, distrito and country fields. No field is validated, so any value,
 * including null or empty, is stored exactly as passed to its setter. Getters return the stored
 * values unchanged, and toString lists all seven in declaration order.
 */
package pe.net.jalrebex.efacturacion.epos.commons.domain.comprobante.solicitud;

public class Localizacion {

    /**
     * Stored as a String rather than a number, so a value with leading zeros such as 010101 keeps
     * them.
     */
    private String ubigeo;

    private String direccion;

    private String urbanizacion;

    private String provincia;

    private String departamento;

    private String distrito;

    private String codigoPais;

    public String getUbigeo() {
        return ubigeo;
    }

    public void setUbigeo(String ubigeo) {
        this.ubigeo = ubigeo;
    }

    public String getDireccion() {
        return direccion;
    }

    public void setDireccion(String direccion) {
        this.direccion = direccion;
    }

    public String getUrbanizacion() {
        return urbanizacion;
    }

    public void setUrbanizacion(String urbanizacion) {
        this.urbanizacion = urbanizacion;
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

    public String getDistrito() {
        return distrito;
    }

    public void setDistrito(String distrito) {
        this.distrito = distrito;
    }

    public String getCodigoPais() {
        return codigoPais;
    }

    public void setCodigoPais(String codigoPais) {
        this.codigoPais = codigoPais;
    }

    @Override
    public String toString() {
        // Every field is single-quoted, so a null prints as 'null' and cannot be told apart from
        // the literal text null.
        final StringBuilder sb = new StringBuilder("Localizacion{");
        sb.append("ubigeo='").append(ubigeo).append('\'');
        sb.append(", direccion='").append(direccion).append('\'');
        sb.append(", urbanizacion='").append(urbanizacion).append('\'');
        sb.append(", provincia='").append(provincia).append('\'');
        sb.append(", departamento='").append(departamento).append('\'');
        sb.append(", distrito='").append(distrito).append('\'');
        sb.append(", codigoPais='").append(codigoPais).append('\'');
        sb.append('}');
        return sb.toString();
    }
}
