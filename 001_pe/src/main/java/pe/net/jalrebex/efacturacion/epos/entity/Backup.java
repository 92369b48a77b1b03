/*
 * JPA entity for the POS.BACKUP table. Each row links a processed file name to the backup it was
 * saved in. The id is generated by the database on insert, and toString prints all four fields.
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
 * Registro de un archivo procesado que se guardo en un respaldo (backup).
 */
@Entity
@Table(name = "BACKUP", schema = "POS")
public class Backup implements Serializable {

    /**
     * IDENTITY generation means the database assigns the value during the insert. The field stays
     * null until the entity is persisted.
     */
    @Id
    @GeneratedValue(strategy = GenerationType.IDENTITY)
    @Column(name = "IN_ID")
    private Integer id;

    /**
     * Only filename carries a unique constraint, so many rows can share the same backup name. That
     * is one row per file stored in that backup.
     */
    @Column(name = "VC_NOMBRE_BACKUP", nullable = false)
    private String name;

    /**
     * Unique: the same file is never recorded in two backups.
     */
    @Column(name = "VC_NOMBRE_ARCHIVO", unique = true, nullable = false)
    private String filename;

    /**
     * This column is nullable and nothing in this class fills it in. The caller must set it if a
     * creation date is wanted.
     */
    @Column(name = "DT_FECHA_CREACION")
    private Date createdAt;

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

    public String getFilename() {
        return filename;
    }

    public void setFilename(String filename) {
        this.filename = filename;
    }

    public Date getCreatedAt() {
        return createdAt;
    }

    public void setCreatedAt(Date createdAt) {
        this.createdAt = createdAt;
    }

    /**
     * Prints every field, with the two names quoted. A null value prints as the text null.
     */
    @Override
    public String toString() {
        final StringBuilder sb = new StringBuilder("Backup{");
        sb.append("id=").append(id);
        sb.append(", name='").append(name).append('\'');
        sb.append(", filename='").append(filename).append('\'');
        sb.append(", createdAt=").append(createdAt);
        sb.append('}');
        return sb.toString();
    }
}
