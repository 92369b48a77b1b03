/*
 * JPA entity for one daily summary file in POS.RESUMEN, identified by a unique name and carrying a
 * state string plus creation and update dates. The state is kept as raw text, so any code that
 * compares it must use the exact stored values.
 */
package pe.net.jalrebex.efacturacion.epos.entity;

import java.io.Serializable;
import java.util.Date;

import javax.persistence.Column;
import javax.persistence.Entity;
import javax.persistence.GeneratedValue;
import javax.persistence.GenerationType;
import javax.persistence.Id;
import javax.persistence.Table;

/**
 * Resumen diario (archivo RD) que agrupa solicitudes entregadas.
 */
@Entity
@Table(name = "RESUMEN", schema = "POS")
public class Summary implements Serializable {

    /**
     * The database assigns this id on insert; it stays null on an unsaved instance.
     */
    @Id
    @GeneratedValue(strategy = GenerationType.IDENTITY)
    @Column(name = "IN_ID")
    private Integer id;

    /**
     * Unique and non-null, so saving a second summary with the same file name fails with a
     * constraint error at the database.
     */
    @Column(name = "VC_NOMBRE_RESUMEN", unique = true, nullable = false)
    private String name;

    /**
     * Stores SummaryState.val() ("GENERADO" or "TRANSFERIDO").
     */
    @Column(name = "VC_ESTADO", nullable = false)
    private String state;

    /**
     * Nothing in this class fills these dates; callers set both.
     */
    @Column(name = "DT_FECHA_CREACION")
    private Date createdAt;

    @Column(name = "DT_FECHA_ACTUALIZACION")
    private Date updatedAt;

    public Integer getId() {
        return id;
    }

    public void setId(Integer id) {
        this.id = id;
    }

    public String getName() {
        return name;
    }

    public void setName(String name) {
        this.name = name;
    }

    public String getState() {
        return state;
    }

    public void setState(String state) {
        this.state = state;
    }

    public Date getCreatedAt() {
        return createdAt;
    }

    public void setCreatedAt(Date createdAt) {
        this.createdAt = createdAt;
    }

    public Date getUpdatedAt() {
        return updatedAt;
    }

    public void setUpdatedAt(Date updatedAt) {
        this.updatedAt = updatedAt;
    }

    /**
     * Prints every field; there are no associations, so it triggers no extra loading.
     */
    @Override
    public String toString() {
        final StringBuilder sb = new StringBuilder("Summary{");
        sb.append("id=").append(id);
        sb.append(", name='").append(name).append('\'');
        sb.append(", state='").append(state).append('\'');
        sb.append(", createdAt=").append(createdAt);
        sb.append(", updatedAt=").append(updatedAt);
        sb.append('}');
        return sb.toString();
    }
}
