/*
 * Persists one reversal request per row of POS.SOLICITUD_ANULACION. Each row has a generated id, a
 * unique non-null name, a state, an attempt counter that starts at 0, two timestamps, and lazy
 * links to its Request (several reversals may point to the same one) and to a one-to-one
 * ReversalSunatState. @DynamicUpdate makes Hibernate's UPDATE statements list only the columns
 * that changed. The class does not fill in createdAt or updatedAt itself, so whoever creates or
 * updates a row has to set them.
 */
package pe.net.jalrebex.efacturacion.epos.entity;

import java.io.Serializable;
import java.util.Date;

import javax.persistence.Column;
import javax.persistence.Entity;
import javax.persistence.FetchType;
import javax.persistence.GeneratedValue;
import javax.persistence.Id;
import javax.persistence.JoinColumn;
import javax.persistence.Lob;
import javax.persistence.ManyToOne;
import javax.persistence.OneToOne;
import javax.persistence.Table;

import org.hibernate.annotations.DynamicUpdate;

@Entity
@Table(name = "SOLICITUD_ANULACION", schema = "POS")
@DynamicUpdate
public class ReversalRequest implements Serializable {

    @Id
    @GeneratedValue
    @Column(name = "IN_ID")
    private Integer id;

    /**
     * The unique constraint means a second row with the same name is rejected by the database on
     * insert.
     */
    @Column(name = "VC_NOMBRE_SOLICITUD", unique = true, nullable = false)
    private String name;

    @Column(name = "VC_TIPO_COMPROBANTE")
    private String voucherType;

    @Column(name = "VC_IDENTIFICADOR")
    private String identifier;

    @Column (name = "VC_NUMERO_INTERNO")
    private String internalNumber;

    @Column(name = "IN_ESTADO", nullable = false)
    private ReversalRequestState reversalRequestState;

    @Lob
    @Column(name = "CLOB_MENSAJE_INVALIDACION", length = 10000)
    private String messageAtInvalidRegistration;

    /**
     * New instances start at 0, but a row loaded with a null column or a setter call can leave
     * this null, so callers that increment it must check for null.
     */
    @Column(name = "IN_INTENTOS_REGISTRO")
    private Integer recordAttempts = 0;

    /**
     * Required by the column, and never set by this class, so it must be assigned before
     * persisting or the insert fails.
     */
    @Column(name = "DT_FECHA_CREACION", nullable = false)
    private Date createdAt;

    /**
     * Also non-null and not maintained here; callers have to refresh it on each change themselves.
     */
    @Column(name = "DT_FECHA_ACTUALIZACION", nullable = false)
    private Date updatedAt;

    @Lob
    @Column(name = "CLOB_RQ_TEXT", length = 10000)
    private String rqText;

    /**
     * The owning side of the link: IN_ID_SOLICITUD holds the Request's id, and the Request is
     * loaded only when accessed.
     */
    @ManyToOne(fetch = FetchType.LAZY)
    @JoinColumn(name="IN_ID_SOLICITUD")
    private Request request;

    /**
     * This row holds the foreign key to the SUNAT reversal state; it stays null until a state is
     * linked.
     */
    @OneToOne(fetch = FetchType.LAZY)
    @JoinColumn(name="IN_ID_RESPUESTA_ESTADO_SUNAT_ANULACION")
    private ReversalSunatState reversalSunatState;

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

    public String getVoucherType() {
        return voucherType;
    }

    public void setVoucherType(String voucherType) {
        this.voucherType = voucherType;
    }

    public String getIdentifier() {
        return identifier;
    }

    public void setIdentifier(String identifier) {
        this.identifier = identifier;
    }

    public String getInternalNumber() {
        return internalNumber;
    }

    public void setInternalNumber(String internalNumber) {
        this.internalNumber = internalNumber;
    }

    public ReversalRequestState getReversalRequestState() {
        return reversalRequestState;
    }

    /**
     * Reads the same field as getReversalRequestState, so both getters always return the same
     * value.
     */
    public ReversalRequestState getReversalRequestStateAsEnum() {
        return reversalRequestState;
    }

    public void setReversalRequestState(ReversalRequestState reversalRequestState) {
        this.reversalRequestState = reversalRequestState;
    }

    /**
     * Writes the same field as setReversalRequestState, so either setter can be used.
     */
    public void setReversalRequestStateAsEnum(ReversalRequestState reversalRequestState) {
        this.reversalRequestState = reversalRequestState;
    }

    public String getMessageAtInvalidRegistration() {
        return messageAtInvalidRegistration;
    }

    public void setMessageAtInvalidRegistration(String messageAtInvalidRegistration) {
        this.messageAtInvalidRegistration = messageAtInvalidRegistration;
    }

    public Integer getRecordAttempts() {
        return recordAttempts;
    }

    public void setRecordAttempts(Integer recordAttempts) {
        this.recordAttempts = recordAttempts;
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

    public String getRqText() {
        return rqText;
    }

    public void setRqText(String rqText) {
        this.rqText = rqText;
    }

    public Request getRequest() {
        return request;
    }

    public void setRequest(Request request) {
        this.request = request;
    }

    public ReversalSunatState getReversalSunatState() {
        return reversalSunatState;
    }

    public void setReversalSunatState(ReversalSunatState reversalSunatState) {
        this.reversalSunatState = reversalSunatState;
    }

    /**
     * Leaves out both lazy associations, so calling it does not load them; internalNumber,
     * recordAttempts and rqText are left out as well.
     */
    @Override
    public String toString() {
        final StringBuilder sb = new StringBuilder("ReversalRequest{");
        sb.append("id=").append(id);
        sb.append(", name='").append(name).append('\'');
        sb.append(", voucherType='").append(voucherType).append('\'');
        sb.append(", identifier='").append(identifier).append('\'');
        sb.append(", reversalRequestState=").append(reversalRequestState);
        sb.append(", messageAtInvalidRegistration='").append(messageAtInvalidRegistration).append('\'');
        sb.append(", createdAt=").append(createdAt);
        sb.append(", updatedAt=").append(updatedAt);
        sb.append('}');
        return sb.toString();
    }
}
