/*
 * JPA entity for the POS.CONFIGURACION table: one key/value pair per row. The unique, non-null key
 * allows at most one row per key, and the value column may not be null. The id comes from a
 * database identity column.
 */
package pe.net.jalrebex.efacturacion.epos.entity;

import java.io.Serializable;

import javax.persistence.Column;
import javax.persistence.Entity;
import javax.persistence.GeneratedValue;
import javax.persistence.GenerationType;
import javax.persistence.Id;
import javax.persistence.Table;

@Entity
@Table(name = "CONFIGURACION", schema = "POS")
public class Configuration implements Serializable {

    @Id
    @GeneratedValue(strategy = GenerationType.IDENTITY)
    @Column(name = "IN_ID")
    private Integer id;

    @Column(name = "VC_LLAVE", unique = true, nullable = false)
    private String key;

    @Column(name = "VC_VALOR", nullable = false)
    private String value;

    /**
     * No-argument constructor; JPA needs it to build instances when loading rows.
     */
    public Configuration() {
    }

    /**
     * Sets only the key and value. The id stays null, so persisting it makes the database assign
     * one. A key that already exists violates the unique constraint on insert.
     */
    public Configuration(String key, String value) {
        this.key = key;
        this.value = value;
    }

    public Integer getId() {
        return id;
    }

    public void setId(Integer id) {
        this.id = id;
    }

    public String getKey() {
        return key;
    }

    public void setKey(String key) {
        this.key = key;
    }

    public String getValue() {
        return value;
    }

    public void setValue(String value) {
        this.value = value;
    }

    /**
     * Prints the value exactly as stored, with quotes around it.
     */
    @Override
    public String toString() {
        final StringBuilder sb = new StringBuilder("Configuration{");
        sb.append("id=").append(id);
        sb.append(", key='").append(key).append('\'');
        sb.append(", value='").append(value).append('\'');
        sb.append('}');
        return sb.toString();
    }
}
