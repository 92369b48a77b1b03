/*
 * JPA entity in POS.CONFIRMACION_ESTADO_SUNAT recording that the SUNAT answer for one Request was
 * confirmed, with a text response state and creation and update dates. It has the same layout as
 * ReversalSunatStateConfirm, but it points to a Request instead of a reversal request and keeps
 * the state as a String.
 */
package pe.net.jalrebex.efacturacion.epos.entity;

import java.io.Serializable;
import java.util.Date;

import javax.persistence.Column;
import javax.persistence.Entity;
import javax.persistence.FetchType;
import javax.persistence.GeneratedValue;
import javax.persistence.GenerationType;
import javax.persistence.Id;
import javax.persistence.JoinColumn;
import javax.persistence.OneToOne;
import javax.persistence.Table;

/**
 * Confirmacion, por el cliente REST, de la respuesta SUNAT de una solicitud.
 */
@Entity
@Table(name = "CONFIRMACION_ESTADO_SUNAT", schema = "POS")
public class VoucherSunatStateConfirm implements Serializable {

    /**
     * Assigned by the database on insert; null on a new instance.
     */
    @Id
    @GeneratedValue(strategy = GenerationType.IDENTITY)
    @Column(name = "IN_ID")
    private Integer id;

    /**
     * Lazily loaded, and no optional or nullable setting restricts the join column, so a
     * confirmation may be saved without a request.
     */
    @OneToOne(fetch = FetchType.LAZY)
    @JoinColumn(name = "IN_ID_SOLICITUD")
    private Request request;

    /**
     * Kept as text ("1" once confirmed) although the column is an INTEGER; the driver converts
     * it.
     */
    @Column(name = "ESTADO_RESPUESTA")
    private String stateConfirm;

    /**
     * Nothing in this class fills the dates; callers set them.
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

    public Request getRequest() {
        return request;
    }

    public void setRequest(Request request) {
        this.request = request;
    }

    /**
     * Returns the raw text; compare it with equals, since a String read back from the column is a
     * new object.
     */
    public String getStateConfirm() {
        return stateConfirm;
    }

    public void setStateConfirm(String stateConfirm) {
        this.stateConfirm = stateConfirm;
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

    @Override
    public String toString() {
        // The request is left out, so printing never touches the lazy association.
        final StringBuilder sb = new StringBuilder("VoucherSunatStateConfirm{");
        sb.append("id=").append(id);
        sb.append(", stateConfirm=").append(stateConfirm);
        sb.append(", createdAt=").append(createdAt);
        sb.append(", updatedAt=").append(updatedAt);
        sb.append('}');
        return sb.toString();
    }
}
