/*
 * Records a single unique, non-null request name with a generated id in
 * POS.TEMPORAL_SOLICITUD_REST. Inserting the same name twice breaks the unique constraint, so the
 * table can serve as a register of names that have already been seen.
 */
package pe.net.jalrebex.efacturacion.epos.entity;

import java.io.Serializable;

import javax.persistence.Column;
import javax.persistence.Entity;
import javax.persistence.GeneratedValue;
import javax.persistence.Id;
import javax.persistence.Table;

@Entity
@Table(name = "TEMPORAL_SOLICITUD_REST", schema = "POS")
public class TemporaryRequestRest implements Serializable {

    @Id
    @GeneratedValue
    @Column(name = "IN_ID")
    private Integer id;

    @Column(name = "VC_NOMBRE_SOLICITUD_REST", unique = true, nullable = false)
    private String vcNombreSolicitudRest;


    public String getVcNombreSolicitudRest() {
        return vcNombreSolicitudRest;
    }

    public void setVcNombreSolicitudRest(String vcNombreSolicitudRest) {
        this.vcNombreSolicitudRest = vcNombreSolicitudRest;
    }

    public Integer getId() {
        return id;
    }

    public void setId(Integer id) {
        this.id = id;
    }

    /**
     * Leaves the id null so that the generator assigns it when the entity is persisted.
     */
    public TemporaryRequestRest(String vcNombreSolicitudRest) {
        this.vcNombreSolicitudRest = vcNombreSolicitudRest;
    }

    /**
     * JPA needs this no-argument constructor to create instances when it loads rows.
     */
    public TemporaryRequestRest() {
    }

    /**
     * Prints the id as null until the entity has been persisted.
     */
    @Override
    public String toString() {
        return "TemporaryRequestRest{" +
                "id=" + id +
                ", vcNombreSolicitudRest='" + vcNombreSolicitudRest + '\'' +
                '}';
    }
}
