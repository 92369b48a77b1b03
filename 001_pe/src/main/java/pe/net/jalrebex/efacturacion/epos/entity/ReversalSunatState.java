/*
 * JPA entity for the POS.RESPUESTA_ESTADO_SUNAT_ANULACION table. Each row records the SUNAT state
 * of one reversal request, holding both a local state and the SUNAT state as separate strings. It
 * owns a list of ReversalSunatStateMessage rows that are saved and removed with it. New messages
 * should go through addMessage, which sets the back reference that the message side uses to store
 * the link.
 */
package pe.net.jalrebex.efacturacion.epos.entity;

import java.io.Serializable;
import java.util.ArrayList;
import java.util.Date;
import java.util.List;

import javax.persistence.CascadeType;
import javax.persistence.Column;
import javax.persistence.Entity;
import javax.persistence.GeneratedValue;
import javax.persistence.GenerationType;
import javax.persistence.Id;
import javax.persistence.OneToMany;
import javax.persistence.Table;

/**
 * Estado SUNAT de una solicitud de anulacion (comunicado de baja o reversion), con sus mensajes.
 */
@Entity
@Table(name = "RESPUESTA_ESTADO_SUNAT_ANULACION", schema = "POS")
public class ReversalSunatState implements Serializable {

    /**
     * Generated by the database on insert; null until then.
     */
    @Id
    @GeneratedValue(strategy = GenerationType.IDENTITY)
    @Column(name = "IN_ID")
    private Integer id;

    /**
     * This name has no unique constraint, unlike the response names. Several state rows may
     * therefore share one name.
     */
    @Column(name = "VC_NOMBRE_RESPUESTA_SUNAT", nullable = false)
    private String name;

    /**
     * Stores the text of a RemoteVoucherState ("PENDIENTE" or "ENTREGADA").
     */
    @Column(name = "VC_ESTADO", nullable = false)
    private String state;

    /**
     * Non-null and separate from state. Neither field is derived from the other, so both must be
     * set before saving.
     */
    @Column(name = "VC_ESTADO_SUNAT", nullable = false)
    private String sunatState;

    /**
     * Nullable. Only the caller sets it, and nothing here fills it when the SUNAT state changes.
     */
    @Column(name = "DT_FECHA_RESPUESTA_SUNAT")
    private Date sunatResponseAt;

    @Column(name = "DT_FECHA_CREACION")
    private Date createdAt;

    @Column(name = "DT_FECHA_ACTUALIZACION")
    private Date updatedAt;

    /**
     * Saving the state saves its messages too.
     */
    @OneToMany(mappedBy = "reversalSunatState", cascade = CascadeType.ALL)
    private List<ReversalSunatStateMessage> messages = new ArrayList<>();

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

    public String getSunatState() {
        return sunatState;
    }

    public void setSunatState(String sunatState) {
        this.sunatState = sunatState;
    }

    public Date getSunatResponseAt() {
        return sunatResponseAt;
    }

    public void setSunatResponseAt(Date sunatResponseAt) {
        this.sunatResponseAt = sunatResponseAt;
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
     * Returns the live list, not a copy. A message added straight to it keeps no reference back to
     * this state, and since the message side owns the mapping, its link column is not written.
     */
    public List<ReversalSunatStateMessage> getMessages() {
        return messages;
    }

    /**
     * Replaces the whole list. The back reference of each message in it is left as it is, so each
     * one must already point to this state.
     */
    public void setMessages(List<ReversalSunatStateMessage> messages) {
        this.messages = messages;
    }

    /**
     * Sets the owning side first so the foreign key is written, then adds the message to the list.
     * With cascade ALL, saving this state also inserts the message.
     */
    public void addMessage(ReversalSunatStateMessage message) {
        message.setReversalSunatState(this);
        messages.add(message);
    }

    /**
     * Leaves out messages, so printing the state does not walk the collection.
     */
    @Override
    public String toString() {
        final StringBuilder sb = new StringBuilder("ReversalSunatState{");
        sb.append("id=").append(id);
        sb.append(", name='").append(name).append('\'');
        sb.append(", state='").append(state).append('\'');
        sb.append(", sunatState='").append(sunatState).append('\'');
        sb.append(", sunatResponseAt=").append(sunatResponseAt);
        sb.append(", createdAt=").append(createdAt);
        sb.append(", updatedAt=").append(updatedAt);
        sb.append('}');
        return sb.toString();
    }
}
