/*
 * JPA entity for the POS.PROCESO table. Each row is a background process with a unique name, a
 * description and a numeric state. The state is stored as an Integer, and the AsEnum accessors
 * convert it to and from ProcessState. Callers can work with either the raw number or the enum,
 * and both read and write the same field.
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
 * Proceso de fondo del sistema. Callers name it in full or import it, since a plain Process would
 * be java.lang.Process.
 */
@Entity
@Table(name = "PROCESO", schema = "POS")
public class Process implements Serializable {

    @Id
    @GeneratedValue(strategy = GenerationType.IDENTITY)
    @Column(name = "IN_ID")
    private Integer id;

    /**
     * Unique, so a second process with the same name is rejected on insert.
     */
    @Column(name = "VC_NOMBRE", unique = true, nullable = false)
    private String name;

    @Column(name = "VC_DESCRIPCION", nullable = false)
    private String description;

    /**
     * Holds the number produced by ProcessState.value(). Setting a raw Integer through setState
     * bypasses the enum, so any number can be stored.
     */
    @Column(name = "VC_ESTADO", nullable = false)
    private Integer state;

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

    public String getDescription() {
        return description;
    }

    public void setDescription(String description) {
        this.description = description;
    }

    public Integer getState() {
        return state;
    }

    public void setState(Integer state) {
        this.state = state;
    }

    /**
     * Converts the stored number on each call via ProcessState.from. Nothing is cached, so it
     * always reflects the current state field.
     */
    public ProcessState getStateAsEnum() {
        return ProcessState.from(state);
    }

    /**
     * Calls value() on the argument, so passing null throws NullPointerException before the field
     * changes. The parameter shadows the field, which is why this.state is needed.
     */
    public void setStateAsEnum(ProcessState state) {
        this.state = state.value();
    }

    @Override
    public String toString() {
        final StringBuilder sb = new StringBuilder("Process{");
        sb.append("id=").append(id);
        sb.append(", name='").append(name).append('\'');
        sb.append(", description='").append(description).append('\'');
        sb.append(", state=").append(state);
        sb.append('}');
        return sb.toString();
    }
}
