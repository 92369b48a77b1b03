/*
 * Serializable triple of a code, a description and an extra optional text, with accessors and a
 * toString that quotes each value.
 */
package pe.net.jalrebex.efacturacion.epos.commons.domain.comprobante.estado;

import java.io.Serializable;

public class Mensaje implements Serializable {

    /**
     * Fixed serialVersionUID, so serialized instances stay readable only while the field layout
     * stays compatible.
     */
    private static final long serialVersionUID = 1L;

    private String codigo;

    private String descripcion;

    /**
     * Nothing requires this field to be set; null stays null and prints as 'null'.
     */
    private String opcional;

    public String getCodigo() {
        return codigo;
    }

    public void setCodigo(String codigo) {
        this.codigo = codigo;
    }

    public String getDescripcion() {
        return descripcion;
    }

    public void setDescripcion(String descripcion) {
        this.descripcion = descripcion;
    }

    public String getOpcional() {
        return opcional;
    }

    public void setOpcional(String opcional) {
        this.opcional = opcional;
    }

    @Override
    public String toString() {
        final StringBuilder sb = new StringBuilder("Mensaje{");
        sb.append("codigo='").append(codigo).append('\'');
        sb.append(", descripcion='").append(descripcion).append('\'');
        sb.append(", opcional='").append(opcional).append('\'');
        sb.append('}');
        return sb.toString();
    }
}
