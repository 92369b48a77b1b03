/*
 * JPA mapping of POS.TIPO_RECHAZO_ESTADO, a table of rejection types, each with a type code, a
 * description and a database-generated id.
 */
package pe.net.jalrebex.efacturacion.epos.entity;

import java.io.Serializable;

import javax.persistence.Column;
import javax.persistence.Entity;
import javax.persistence.GeneratedValue;
import javax.persistence.GenerationType;
import javax.persistence.Id;
import javax.persistence.Table;

/**
 * Tipo de rechazo de un comprobante (codigo y descripcion). Only read, through jOOQ.
 */
@Entity
@Table(name = "TIPO_RECHAZO_ESTADO", schema = "POS")
public class TipoRechazo implements Serializable {

    @Id
    @GeneratedValue(strategy = GenerationType.IDENTITY)
    @Column(name = "IN_ID")
    private Integer id;

    /**
     * Both this column and descripcion are declared non-null, so a stored row carries a code and a
     * text.
     */
    @Column(name = "VC_TIPO", nullable = false)
    private String tipo;

    @Column(name = "VC_DESCRIPCION", nullable = false)
    private String descripcion;

    public Integer getId() {
        return id;
    }

    public void setId(Integer id) {
        this.id = id;
    }

    public String getTipo() {
        return tipo;
    }

    public void setTipo(String tipo) {
        this.tipo = tipo;
    }

    public String getDescripcion() {
        return descripcion;
    }

    public void setDescripcion(String descripcion) {
        this.descripcion = descripcion;
    }

    /**
     * Prints every field by string concatenation; there are no associations, so no extra loading
     * happens.
     */
    @Override
    public String toString() {
        return "TipoRechazo{" +
                "id=" + id +
                ", tipo='" + tipo + '\'' +
                ", descripcion='" + descripcion + '\'' +
                '}';
    }
}
