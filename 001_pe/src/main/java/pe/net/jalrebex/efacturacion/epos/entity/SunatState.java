/*
 * JPA entity for one SUNAT status response in POS.RESPUESTA_ESTADO_SUNAT, tied to the Request it
 * answers and owning a list of SunatStateMessage rows. The state column can be read and written
 * either as raw text or as a RemoteVoucherState through the AsEnum accessors, which convert
 * through from() and value(). Messages are attached with addMessage, which sets both sides of the
 * link, so the cascade saves each message with its foreign key filled.
 */
package pe.net.jalrebex.efacturacion.epos.entity;

import java.io.Serializable;
import java.util.ArrayList;
import java.util.Date;
import java.util.List;

import javax.persistence.CascadeType;
import javax.persistence.Column;
import javax.persistence.Entity;
import javax.persistence.FetchType;
import javax.persistence.GeneratedValue;
import javax.persistence.GenerationType;
import javax.persistence.Id;
import javax.persistence.JoinColumn;
import javax.persistence.Lob;
import javax.persistence.ManyToOne;
import javax.persistence.OneToMany;
import javax.persistence.Table;

/**
 * Estado SUNAT de un comprobante, leido de un archivo RS_RESSU, con sus mensajes.
 */
@Entity
@Table(name = "RESPUESTA_ESTADO_SUNAT", schema = "POS")
public class SunatState implements Serializable {

    @Id
    @GeneratedValue(strategy = GenerationType.IDENTITY)
    @Column(name = "IN_ID")
    private Integer id;

    @Column(name = "VC_NOMBRE_RESPUESTA_SUNAT", nullable = false)
    private String name;

    /**
     * Stores the text of a RemoteVoucherState ("PENDIENTE" or "ENTREGADA").
     */
    @Column(name = "VC_ESTADO", nullable = false)
    private String state;

    /**
     * SUNAT's own status text, kept apart from state; required.
     */
    @Column(name = "VC_ESTADO_SUNAT", nullable = false)
    private String sunatState;

    @Lob
    @Column(name = "VC_MENSAJE_SUNAT", length = 10000)
    private String sunatMessage;

    @Column(name = "DT_FECHA_RESPUESTA_SUNAT")
    private Date sunatResponseAt;

    @Column(name = "DT_FECHA_CREACION")
    private Date createdAt;

    @Column(name = "DT_FECHA_ACTUALIZACION")
    private Date updatedAt;

    /**
     * Many states can point to one Request; the link is required and the request is loaded only on
     * first access.
     */
    @ManyToOne(fetch = FetchType.LAZY, optional = false)
    @JoinColumn(name = "IN_ID_SOLICITUD", nullable = false)
    private Request request;

    /**
     * Saving the state saves its messages too.
     */
    @OneToMany(mappedBy = "sunatState", cascade = CascadeType.ALL)
    private List<SunatStateMessage> messages = new ArrayList<>();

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

    /**
     * Converts the stored text through RemoteVoucherState.from, so it reflects whatever setState
     * or setStateAsEnum last stored.
     */
    public RemoteVoucherState getStateAsEnum() {
        return RemoteVoucherState.from(state);
    }

    /**
     * Stores state.value(), the same text getStateAsEnum reads back; a null argument throws
     * NullPointerException.
     */
    public void setStateAsEnum(RemoteVoucherState state) {
        this.state = state.value();
    }

    public String getSunatState() {
        return sunatState;
    }

    public void setSunatState(String sunatState) {
        this.sunatState = sunatState;
    }

    public String getSunatMessage() {
        return sunatMessage;
    }

    public void setSunatMessage(String sunatMessage) {
        this.sunatMessage = sunatMessage;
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

    public Request getRequest() {
        return request;
    }

    public void setRequest(Request request) {
        this.request = request;
    }

    public List<SunatStateMessage> getMessages() {
        return messages;
    }

    /**
     * Replaces the list as given without setting each message's sunatState, so messages passed
     * this way need their back-reference set first, or their required foreign key stays empty.
     */
    public void setMessages(List<SunatStateMessage> messages) {
        this.messages = messages;
    }

    /**
     * Sets the back-reference first because mappedBy makes the message side own the join column;
     * without it the cascaded insert would carry a null IN_ID_RPTA_ESTADO_SUNAT, which the mapping
     * forbids.
     */
    public void addMessage(SunatStateMessage message) {
        message.setSunatState(this);
        messages.add(message);
    }

    /**
     * Leaves out request and messages, so printing never loads the lazy request or the message
     * collection.
     */
    @Override
    public String toString() {
        final StringBuilder sb = new StringBuilder("SunatState{");
        sb.append("id=").append(id);
        sb.append(", name='").append(name).append('\'');
        sb.append(", state='").append(state).append('\'');
        sb.append(", sunatState='").append(sunatState).append('\'');
        sb.append(", sunatMessage='").append(sunatMessage).append('\'');
        sb.append(", sunatResponseAt=").append(sunatResponseAt);
        sb.append(", createdAt=").append(createdAt);
        sb.append(", updatedAt=").append(updatedAt);
        sb.append('}');
        return sb.toString();
    }
}
