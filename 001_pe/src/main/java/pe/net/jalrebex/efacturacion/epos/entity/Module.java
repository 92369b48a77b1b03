/*
 * JPA entity for the POS.MODULO table. Each row is an external module with its name, URL,
 * activation state, and creation and update dates. Every column except the generated id is
 * declared non-null. This class fills none of them, so whoever saves a module must set all five
 * first.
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
 * Modulo externo (por ejemplo print-manager) con su URL y estado de activacion (1 activo, 0 inactivo).
 */
@Entity
@Table(name = "MODULO", schema = "POS")
public class Module implements Serializable {

    /**
     * Assigned by the database's identity column when the row is inserted; null before that.
     */
    @Id
    @GeneratedValue(strategy = GenerationType.IDENTITY)
    @Column(name = "IN_ID")
    private Integer id;

    /**
     * Unlike Process.name, this column has no unique constraint, so two modules may share a name.
     */
    @Column(name = "VC_NOMBRE", nullable = false)
    private String name;

    @Column(name = "VC_URL", nullable = false)
    private String url;

    /**
     * Stored as an Integer. Nothing here limits it to particular values, so any number set is
     * saved as is.
     */
    @Column(name = "IN_ESTADO_ACTIVACION", nullable = false)
    private Integer activationState;

    /**
     * Declared non-null but never set automatically here. Both dates must be set by the caller
     * before persisting.
     */
    @Column(name = "DT_FECHA_CREACION", nullable = false)
    private Date createdAt;

    /**
     * Setting a value in other fields does not change this date; the caller updates it.
     */
    @Column(name = "DT_FECHA_ACTUALIZACION", nullable = false)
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

    public String getUrl() {
        return url;
    }

    public void setUrl(String url) {
        this.url = url;
    }

    public Integer getActivationState() {
        return activationState;
    }

    public void setActivationState(Integer activationState) {
        this.activationState = activationState;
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
     * Lists every field, so the URL and both dates appear in logs wherever a module is printed.
     */
    @Override
    public String toString() {
        final StringBuilder sb = new StringBuilder("Module{");
        sb.append("id=").append(id);
        sb.append(", name='").append(name).append('\'');
        sb.append(", url='").append(url).append('\'');
        sb.append(", activationState=").append(activationState);
        sb.append(", createdAt=").append(createdAt);
        sb.append(", updatedAt=").append(updatedAt);
        sb.append('}');
        return sb.toString();
    }
}
