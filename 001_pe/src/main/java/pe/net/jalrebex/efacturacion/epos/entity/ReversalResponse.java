/*
 * JPA entity for the POS.RESPUESTA_ANULACION table: the RS response produced for a reversal
 * request. It mirrors Response column for column. The only difference is the parent, a
 * ReversalRequest linked by IN_ID_SOLICITUD_ANULACION instead of a Request. The type is kept as
 * text and converted through ResponseType by the AsEnum accessors.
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
import javax.persistence.Lob;
import javax.persistence.ManyToOne;
import javax.persistence.Table;

/**
 * Respuesta (archivo RS) generada para una solicitud de anulacion.
 */
@Entity
@Table(name = "RESPUESTA_ANULACION", schema = "POS")
public class ReversalResponse implements Serializable {

    /**
     * Filled in by the database's identity column on insert.
     */
    @Id
    @GeneratedValue(strategy = GenerationType.IDENTITY)
    @Column(name = "IN_ID")
    private Integer id;

    /**
     * Unique and non-null: a repeated response name fails on insert.
     */
    @Column(name = "VC_NOMBRE_RESPUESTA", unique = true, nullable = false)
    private String name;

    /**
     * Stores the text of a ResponseType ("OK" or "ERROR").
     */
    @Column(name = "VC_TIPO_RESPUESTA", nullable = false)
    private String type;

    /**
     * A large-object column for the response message. The length only sizes the column when the
     * schema is generated.
     */
    @Lob
    @Column(name = "VC_MENSAJE_RESPUESTA", length = 10000)
    private String message;

    @Column(name = "DT_FECHA_CREACION")
    private Date createdAt;

    /**
     * Full RS text; toString does not print it.
     */
    @Lob
    @Column(name = "CLOB_RS_TEXT", length = 100000)
    private String rsText;

    /**
     * Loaded lazily, so reading its fields needs an open persistence context. Because the
     * association is not optional and its column is non-null, a reversal request must be set
     * before saving.
     */
    @ManyToOne(fetch = FetchType.LAZY, optional = false)
    @JoinColumn(name = "IN_ID_SOLICITUD_ANULACION", nullable = false)
    private ReversalRequest reversalRequest;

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

    public String getType() {
        return type;
    }

    public void setType(String type) {
        this.type = type;
    }

    /**
     * ResponseType.from runs on each call over the stored text; nothing is cached.
     */
    public ResponseType getTypeAsEnum() {
        return ResponseType.from(type);
    }

    /**
     * A null argument throws NullPointerException at value() and the stored type stays as it was.
     */
    public void setTypeAsEnum(ResponseType type) {
        this.type = type.value();
    }

    public String getMessage() {
        return message;
    }

    public void setMessage(String message) {
        this.message = message;
    }

    public Date getCreatedAt() {
        return createdAt;
    }

    public void setCreatedAt(Date createdAt) {
        this.createdAt = createdAt;
    }

    public String getRsText() {
        return rsText;
    }

    public void setRsText(String rsText) {
        this.rsText = rsText;
    }

    public ReversalRequest getReversalRequest() {
        return reversalRequest;
    }

    public void setReversalRequest(ReversalRequest reversalRequest) {
        this.reversalRequest = reversalRequest;
    }

    /**
     * Omits rsText and reversalRequest, so logging a response neither prints the large text nor
     * triggers loading of the lazy parent.
     */
    @Override
    public String toString() {
        final StringBuilder sb = new StringBuilder("ReversalResponse{");
        sb.append("id=").append(id);
        sb.append(", name='").append(name).append('\'');
        sb.append(", type='").append(type).append('\'');
        sb.append(", message='").append(message).append('\'');
        sb.append(", createdAt=").append(createdAt);
        sb.append('}');
        return sb.toString();
    }
}
