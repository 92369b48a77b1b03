/*
 * JPA entity for the POS.SOLICITUD table. Each row is one voucher request plus the data of the
 * signed voucher (type, identifier, receiver, currency, hash, barcode, QR). Only name and state
 * are non-null, so a row can be saved with just those two and completed later through the setters.
 * State is kept as text, and getStateAsEnum/setStateAsEnum convert it through RequestState. The id
 * comes from a database identity column.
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
 * Solicitud de comprobante (archivo RQ o peticion REST) y los datos del comprobante firmado.
 */
@Entity
@Table(name = "SOLICITUD", schema = "POS")
public class Request implements Serializable {

    @Id
    @GeneratedValue(strategy = GenerationType.IDENTITY)
    @Column(name = "IN_ID")
    private Integer id;

    /**
     * Unique and non-null: a second request with the same name fails on insert.
     */
    @Column(name = "VC_NOMBRE_SOLICITUD", unique = true, nullable = false)
    private String name;

    /**
     * Every column from here to qrcode is nullable. These fields can stay empty until the voucher
     * data is known.
     */
    @Column(name = "VC_TIPO_COMPROBANTE")
    private String voucherType;

    @Column(name = "VC_IDENTIFICADOR")
    private String identifier;

    /**
     * The Java name says xml but the column is VC_ARCHIVO_IDENTIFICADOR. Queries written in JPQL
     * use xmlFilename, while native SQL uses the column name.
     */
    @Column(name = "VC_ARCHIVO_IDENTIFICADOR")
    private String xmlFilename;

    @Column(name = "VC_CODIGO_RECEPTOR")
    private String receiverCode;

    @Column(name = "VC_NUMERO_RECEPTOR")
    private String receiverNumber;

    @Column(name = "VC_CODIGO_MONEDA")
    private String coinCode;

    @Column(name = "VC_NUMERO_INTERNO")
    private String internalNumber;

    @Column(name = "VC_CODIGO_HASH")
    private String hashcode;

    @Column(name = "VC_CODIGO_BARRAS")
    private String barcode;

    @Column(name = "VC_CODIGO_QR")
    private String qrcode;

    /**
     * Stores the text of a RequestState ("INVALIDA", "ENTREGADA", "TRANSFERIDA").
     */
    @Column(name = "VC_ESTADO", nullable = false)
    private String state;

    /**
     * Both dates are nullable and never set by this class. The code that creates or changes a
     * request must fill them.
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

    public String getXmlFilename() {
        return xmlFilename;
    }

    public void setXmlFilename(String xmlFilename) {
        this.xmlFilename = xmlFilename;
    }

    public String getReceiverCode() {
        return receiverCode;
    }

    public void setReceiverCode(String receiverCode) {
        this.receiverCode = receiverCode;
    }

    public String getReceiverNumber() {
        return receiverNumber;
    }

    public void setReceiverNumber(String receiverNumber) {
        this.receiverNumber = receiverNumber;
    }

    public String getCoinCode() {
        return coinCode;
    }

    public void setCoinCode(String coinCode) {
        this.coinCode = coinCode;
    }

    public String getInternalNumber() {
        return internalNumber;
    }

    public void setInternalNumber(String internalNumber) {
        this.internalNumber = internalNumber;
    }

    public String getHashcode() {
        return hashcode;
    }

    public void setHashcode(String hashcode) {
        this.hashcode = hashcode;
    }

    public String getBarcode() {
        return barcode;
    }

    public void setBarcode(String barcode) {
        this.barcode = barcode;
    }

    public String getQrcode() {
        return qrcode;
    }

    public void setQrcode(String qrcode) {
        this.qrcode = qrcode;
    }

    public String getState() {
        return state;
    }

    /**
     * Stores any String given, with no check against RequestState. setStateAsEnum is the way to
     * store only valid enum text.
     */
    public void setState(String state) {
        this.state = state;
    }

    /**
     * Converts on every call through RequestState.from, so it reads whatever text is currently in
     * the field.
     */
    public RequestState getStateAsEnum() {
        return RequestState.from(state);
    }

    /**
     * Calls value() on the argument, so a null state throws NullPointerException and the field
     * keeps its old value.
     */
    public void setStateAsEnum(RequestState state) {
        this.state = state.value();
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
     * Prints id, name, type, identifier, state and the two dates. The receiver, currency, hash,
     * barcode, QR, internal number and XML file name are left out.
     */
    @Override
    public String toString() {
        final StringBuilder sb = new StringBuilder("Request{");
        sb.append("id=").append(id);
        sb.append(", name='").append(name).append('\'');
        sb.append(", voucherType='").append(voucherType).append('\'');
        sb.append(", identifier='").append(identifier).append('\'');
        sb.append(", state='").append(state).append('\'');
        sb.append(", createdAt=").append(createdAt);
        sb.append(", updatedAt=").append(updatedAt);
        sb.append('}');
        return sb.toString();
    }
}
