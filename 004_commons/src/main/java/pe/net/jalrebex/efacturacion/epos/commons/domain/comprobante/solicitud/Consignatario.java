/*
 * Holds a consignee's name and address as two mutable strings with no validation, filled through
 * setters and read through getters; toString renders both for logging.
 */
package pe.net.jalrebex.efacturacion.epos.commons.domain.comprobante.solicitud;

public class Consignatario {

    private String razonSocial;

    private String direccion;

    public String getRazonSocial() {
        return razonSocial;
    }

    public void setRazonSocial(String razonSocial) {
        this.razonSocial = razonSocial;
    }

    public String getDireccion() {
        return direccion;
    }

    public void setDireccion(String direccion) {
        this.direccion = direccion;
    }

    @Override
    public String toString() {
        // A null field prints as the text null inside its quotes, because StringBuilder.append
        // writes a null reference that way.
        final StringBuilder sb = new StringBuilder("Consignatario{");
        sb.append("razonSocial='").append(razonSocial).append('\'');
        sb.append(", direccion='").append(direccion).append('\'');
        sb.append('}');
        return sb.toString();
    }
}
