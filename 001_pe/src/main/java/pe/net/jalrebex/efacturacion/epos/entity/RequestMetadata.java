/*
 * Keeps the large payloads of a Request (XML bytes, print output, request text and QR code bytes)
 * in LOB columns of POS.METADATA_SOLICITUD. It shares its primary key with the Request through a
 * lazy one-to-one @MapsId link, so there is at most one metadata row for each request. The
 * barcode, qrcode and rsText fields live only in memory: they are never written to the table and
 * come back null whenever the entity is reloaded.
 */
package pe.net.jalrebex.efacturacion.epos.entity;

import java.io.Serializable;

import javax.persistence.Column;
import javax.persistence.Entity;
import javax.persistence.FetchType;
import javax.persistence.Id;
import javax.persistence.JoinColumn;
import javax.persistence.Lob;
import javax.persistence.MapsId;
import javax.persistence.OneToOne;
import javax.persistence.Table;
import javax.persistence.Transient;

@Entity
@Table(name = "METADATA_SOLICITUD", schema = "POS")
public class RequestMetadata implements Serializable {

    @Id
    private Integer id;

    @Lob
    @Column(name = "BLOB_XML_BYTES", length = 200000)
    private byte[] xmlBytes;

    @Lob
    @Column(name = "BLOB_PRINT", length = 500000)
    private byte[] printVoucher;

    @Lob
    @Column(name = "CLOB_RQ_TEXT", length = 100000)
    private String rqText;

    @Lob
    @Column(name = "BLOB_QRCODE_BYTE", length = 100000)
    private byte[] qrcodeBytes;

    @Column(name = "VC_FILE_NAME_PRINT")
    private String fileNamePrint;



    /**
     * Transient, so a value set here is lost once the entity is reloaded from the database.
     */
    @Transient
    private String barcode;


    @Transient
    private String qrcode;

    @Transient
    private String rsText;

    /**
     * Lazy fetching means the Request is loaded only on first access, which needs an open
     * persistence context at that moment.
     */
    @MapsId
    @OneToOne(fetch = FetchType.LAZY)
    @JoinColumn(name = "IN_ID_SOLICITUD", nullable = false, insertable = false, updatable = false)
    private Request request;


    public Integer getId() {
        return id;
    }

    public void setId(Integer id) {
        this.id = id;
    }

    public byte[] getXmlBytes() {
        return xmlBytes;
    }

    public void setXmlBytes(byte[] xmlBytes) {
        this.xmlBytes = xmlBytes;
    }

    /**
     * Returns null for any entity that was loaded from the database and not filled in since,
     * because the field is not persisted.
     */
    public String getBarcode() {
        return barcode;
    }

    public void setBarcode(String barcode) {
        this.barcode = barcode;
    }

    /**
     * Returns the stored array itself, so changing its contents changes this entity's state.
     */
    public byte[] getPrintVoucher() {
        return printVoucher;
    }

    public void setPrintVoucher(byte[] printVoucher) {
        this.printVoucher = printVoucher;
    }

    public String getRqText() {
        return rqText;
    }

    public void setRqText(String rqText) {
        this.rqText = rqText;
    }

    /**
     * Like the barcode, this value exists only in memory and reads as null after a reload.
     */
    public String getRsText() {
        return rsText;
    }

    public void setRsText(String rsText) {
        this.rsText = rsText;
    }

    public byte[] getQrcodeBytes() {
        return qrcodeBytes;
    }

    public void setQrcodeBytes(byte[] qrcodeBytes) {
        this.qrcodeBytes = qrcodeBytes;
    }

    public String getQrcode() {
        return qrcode;
    }

    public void setQrcode(String qrcode) {
        this.qrcode = qrcode;
    }

    public Request getRequest() {
        return request;
    }

    public void setRequest(Request request) {
        this.request = request;
    }

    public String getFileNamePrint() {
        return fileNamePrint;
    }

    public void setFileNamePrint(String fileNamePrint) {
        this.fileNamePrint = fileNamePrint;
    }
}
