/*
 * Holds one row of the voucher query result: one getter and one setter per column, and no logic.
 * Every value is stored and returned exactly as it was set, so any field may be null. The numeric
 * id and the date are wrapper and object types, so they can also be null.
 */
package pe.net.jalrebex.efacturacion.epos.dto;

import java.util.Date;

/**
 * Fila del resultado de la consulta de comprobantes.
 */
public class QueryByRequestResultDto {

    /**
     * Integer rather than int, so a row built without an id reports null instead of 0.
     */
    private Integer id;

    private String requestName;

    private String voucherType;

    private String voucherId;

    /**
     * This field is separate from sunatState below. The class keeps the local state and the SUNAT
     * state apart and never derives one from the other.
     */
    private String state;

    /**
     * java.util.Date is mutable, and the getter returns the same object it holds. A caller that
     * changes the returned date therefore changes this row too.
     */
    private Date createdAt;

    private String sunatState;

    /**
     * granted, read and rejected are plain Strings, not booleans. No conversion or check is done
     * here, so their meaning depends entirely on whoever fills the row.
     */
    private String granted;

    private String read;

    private String rejected;

    public Integer getId() {
        return id;
    }

    public void setId(Integer id) {
        this.id = id;
    }

    public String getRequestName() {
        return requestName;
    }

    public void setRequestName(String requestName) {
        this.requestName = requestName;
    }

    public String getVoucherType() {
        return voucherType;
    }

    public void setVoucherType(String voucherType) {
        this.voucherType = voucherType;
    }

    public String getVoucherId() {
        return voucherId;
    }

    public void setVoucherId(String voucherId) {
        this.voucherId = voucherId;
    }

    public String getState() {
        return state;
    }

    public void setState(String state) {
        this.state = state;
    }

    public Date getCreatedAt() {
        return createdAt;
    }

    public void setCreatedAt(Date createdAt) {
        this.createdAt = createdAt;
    }

    public String getSunatState() {
        return sunatState;
    }

    public void setSunatState(String sunatState) {
        this.sunatState = sunatState;
    }

    public String getGranted() {
        return granted;
    }

    public void setGranted(String granted) {
        this.granted = granted;
    }

    public String getRead() {
        return read;
    }

    public void setRead(String read) {
        this.read = read;
    }

    public String getRejected() {
        return rejected;
    }

    public void setRejected(String rejected) {
        this.rejected = rejected;
    }
}
