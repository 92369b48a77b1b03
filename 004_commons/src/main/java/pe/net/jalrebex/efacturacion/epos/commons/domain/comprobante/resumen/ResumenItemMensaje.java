/*
 * Bean pairing a numeric code with a description, with the same shape as RespuestaMensaje but
 * different field names.
 */
package pe.net.jalrebex.efacturacion.epos.commons.domain.comprobante.resumen;

public class ResumenItemMensaje {

    /**
     * A wrapper type, so the absence of a code is null rather than 0.
     */
    private Integer codigo;

    private String descripcion;

    public Integer getCodigo() {
        return codigo;
    }

    public void setCodigo(Integer codigo) {
        this.codigo = codigo;
    }

    public String getDescripcion() {
        return descripcion;
    }

    public void setDescripcion(String descripcion) {
        this.descripcion = descripcion;
    }

    @Override
    public String toString() {
        final StringBuilder sb = new StringBuilder("ResumenItemMensaje{");
        // The code prints bare and the description quoted, e.g. ResumenItemMensaje{codigo=5,
        // descripcion='ok'}.
        sb.append("codigo=").append(codigo);
        sb.append(", descripcion='").append(descripcion).append('\'');
        sb.append('}');
        return sb.toString();
    }
}
