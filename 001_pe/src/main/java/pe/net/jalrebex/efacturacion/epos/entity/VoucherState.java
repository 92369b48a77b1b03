/*
 * JPA entity for the receiver-side status of one voucher, stored in POS.RESPUESTA_ESTADO_TCI and
 * linked to its Request. It records three integer indicators (granted, read and rejected), each
 * beside an optional date, plus a long rejection reason. As in SunatState, the state column is
 * plain text that the AsEnum accessors convert to and from RemoteVoucherState. Callers set the
 * creation and update dates; the class does not.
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
import javax.persistence.OneToOne;
import javax.persistence.Table;

/**
 * Estado de un comprobante en el receptor (otorgado, leido, rechazado), leido de un archivo RS_ESTCO.
 */
@Entity
@Table(name = "RESPUESTA_ESTADO_TCI", schema = "POS")
public class VoucherState implements Serializable {

    @Id
    @GeneratedValue(strategy = GenerationType.IDENTITY)
    @Column(name = "IN_ID")
    private Integer id;

    /**
     * Required name of the response; a null value is rejected at the column.
     */
    @Column(name = "VC_NOMBRE_ESTADO_TCI", nullable = false)
    private String name;

    /**
     * Stores the text of a RemoteVoucherState ("PENDIENTE" or "ENTREGADA").
     */
    @Column(name = "VC_ESTADO", nullable = false)
    private String state;

    /**
     * Non-null indicator; its date in grantDate is nullable, so the indicator can be stored
     * without a date.
     */
    @Column(name = "IN_OTORGADO", nullable = false)
    private Integer granted;

    @Column(name = "DT_FECHA_OTORGADO")
    private Date grantDate;

    /**
     * Same pattern as granted: a required indicator with an optional readingDate.
     */
    @Column(name = "IN_LEIDO", nullable = false)
    private Integer read;

    @Column(name = "DT_FECHA_LEIDO")
    private Date readingDate;

    /**
     * Required rejection indicator; the date and reason below are both nullable, so a row may
     * carry the indicator without a date or reason.
     */
    @Column(name = "IN_RECHAZADO", nullable = false)
    private Integer rejected;

    @Column(name = "DT_FECHA_RECHAZADO")
    private Date rejectionDate;

    /**
     * Large-object text for the rejection reason; may be null.
     */
    @Lob
    @Column(name = "VC_MOTIVO_RECHAZO", length = 10000)
    private String rejectionReason;

    @Column(name = "DT_FECHA_CREACION")
    private Date createdAt;

    @Column(name = "DT_FECHA_ACTUALIZACION")
    private Date updatedAt;

    /**
     * Required link to the request, loaded only when first accessed; a state cannot be saved
     * without it.
     */
    @OneToOne(fetch = FetchType.LAZY, optional = false)
    @JoinColumn(name = "IN_ID_SOLICITUD", nullable = false)
    private Request request;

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
     * Converts the stored text through RemoteVoucherState.from, reading whatever setState or
     * setStateAsEnum last stored.
     */
    public RemoteVoucherState getStateAsEnum() {
        return RemoteVoucherState.from(state);
    }

    /**
     * Stores state.value(); a null argument throws NullPointerException before the field changes.
     */
    public void setStateAsEnum(RemoteVoucherState state) {
        this.state = state.value();
    }

    public Integer getGranted() {
        return granted;
    }

    /**
     * Accepts a null Integer, but IN_OTORGADO is declared non-null, so a null must be replaced
     * before the row is saved; rejected and read behave the same.
     */
    public void setGranted(Integer granted) {
        this.granted = granted;
    }

    public Date getGrantDate() {
        return grantDate;
    }

    public void setGrantDate(Date grantDate) {
        this.grantDate = grantDate;
    }

    public Integer getRead() {
        return read;
    }

    public void setRead(Integer read) {
        this.read = read;
    }

    public Date getReadingDate() {
        return readingDate;
    }

    public void setReadingDate(Date readingDate) {
        this.readingDate = readingDate;
    }

    public Integer getRejected() {
        return rejected;
    }

    public void setRejected(Integer rejected) {
        this.rejected = rejected;
    }

    public Date getRejectionDate() {
        return rejectionDate;
    }

    public void setRejectionDate(Date rejectionDate) {
        this.rejectionDate = rejectionDate;
    }

    public String getRejectionReason() {
        return rejectionReason;
    }

    public void setRejectionReason(String rejectionReason) {
        this.rejectionReason = rejectionReason;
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
     * Returns the lazy reference; reading its fields outside an open persistence context can fail.
     */
    public Request getRequest() {
        return request;
    }

    public void setRequest(Request request) {
        this.request = request;
    }

    @Override
    public String toString() {
        // The request is left out, so printing never touches the lazy association.
        final StringBuilder sb = new StringBuilder("VoucherState{");
        sb.append("id=").append(id);
        sb.append(", name='").append(name).append('\'');
        sb.append(", state='").append(state).append('\'');
        sb.append(", granted=").append(granted);
        sb.append(", grantDate=").append(grantDate);
        sb.append(", read=").append(read);
        sb.append(", readingDate=").append(readingDate);
        sb.append(", rejected=").append(rejected);
        sb.append(", rejectionDate=").append(rejectionDate);
        sb.append(", rejectionReason='").append(rejectionReason).append('\'');
        sb.append(", createdAt=").append(createdAt);
        sb.append(", updatedAt=").append(updatedAt);
        sb.append('}');
        return sb.toString();
    }
}
