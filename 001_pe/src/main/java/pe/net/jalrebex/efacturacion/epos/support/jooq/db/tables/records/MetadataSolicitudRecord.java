/*
 * Holds one row of METADATA_SOLICITUD, which keeps an Integer id alongside three binary columns
 * and two text columns. Binary columns travel as byte arrays and text columns as Strings. The
 * named accessors, value1..value6 and field1..field6 all work on the same six slots, with position
 * N at index N-1. Unlike the other records here, its first column is IN_ID_SOLICITUD and it has no
 * IN_ID column.
 */
package pe.net.jalrebex.efacturacion.epos.support.jooq.db.tables.records;

import org.jooq.Field;
import org.jooq.Record1;
import org.jooq.Record6;
import org.jooq.Row6;
import org.jooq.impl.UpdatableRecordImpl;

import pe.net.jalrebex.efacturacion.epos.support.jooq.db.tables.MetadataSolicitud;

@SuppressWarnings({ "all", "unchecked", "rawtypes" })
public class MetadataSolicitudRecord extends UpdatableRecordImpl<MetadataSolicitudRecord> implements Record6<Integer, byte[], String, byte[], byte[], String> {

	private static final long serialVersionUID = 583801809;

	/**
	 * Setter for
	 * <code>METADATA_SOLICITUD.IN_ID_SOLICITUD</code>.
	 */
	public void setInIdSolicitud(Integer value) {
		// Slot 0 is the only Integer column, so it is the column the Integer primary key returned
		// by key() refers to.
		setValue(0, value);
	}

	/**
	 * Getter for
	 * <code>METADATA_SOLICITUD.IN_ID_SOLICITUD</code>.
	 */
	public Integer getInIdSolicitud() {
		return (Integer) getValue(0);
	}

	/**
	 * Setter for <code>METADATA_SOLICITUD.BLOB_XML_BYTES</code>.
	 */
	public void setBlobXmlBytes(byte[] value) {
		// Passing null clears the binary column. An empty array is a separate, non-null value.
		setValue(1, value);
	}

	/**
	 * Getter for <code>METADATA_SOLICITUD.BLOB_XML_BYTES</code>.
	 */
	public byte[] getBlobXmlBytes() {
		return (byte[]) getValue(1);
	}

	/**
	 * Setter for <code>METADATA_SOLICITUD.CLOB_RQ_TEXT</code>.
	 */
	public void setClobRqText(String value) {
		// CLOB_RQ_TEXT is mapped to String, so the whole text is held in memory with the record
		// rather than streamed.
		setValue(2, value);
	}

	/**
	 * Getter for <code>METADATA_SOLICITUD.CLOB_RQ_TEXT</code>.
	 */
	public String getClobRqText() {
		return (String) getValue(2);
	}

	/**
	 * Setter for <code>METADATA_SOLICITUD.BLOB_PRINT</code>.
	 */
	public void setBlobPrint(byte[] value) {
		setValue(3, value);
	}

	/**
	 * Getter for <code>METADATA_SOLICITUD.BLOB_PRINT</code>.
	 */
	public byte[] getBlobPrint() {
		// Returns null when nothing was set or the stored column is SQL NULL, so callers must
		// check before reading the bytes.
		return (byte[]) getValue(3);
	}

	/**
	 * Setter for <code>METADATA_SOLICITUD.BLOB_QRCODE_BYTE</code>.
	 */
	public void setBlobQrcodeByte(byte[] value) {
		setValue(4, value);
	}

	/**
	 * Getter for <code>METADATA_SOLICITUD.BLOB_QRCODE_BYTE</code>.
	 */
	public byte[] getBlobQrcodeByte() {
		return (byte[]) getValue(4);
	}

	/**
	 * Setter for <code>METADATA_SOLICITUD.VC_FILE_NAME_PRINT</code>.
	 */
	public void setVcFileNamePrint(String value) {
		setValue(5, value);
	}

	/**
	 * Getter for <code>METADATA_SOLICITUD.VC_FILE_NAME_PRINT</code>.
	 */
	public String getVcFileNamePrint() {
		// The file name is a separate column. Nothing in this class ties it to the contents of
		// BLOB_PRINT in slot 3.
		return (String) getValue(5);
	}

	// -------------------------------------------------------------------------
	// Primary key information
	// -------------------------------------------------------------------------

	/**
	 * {@inheritDoc}
	 */
	@Override
	public Record1<Integer> key() {
		return (Record1) super.key();
	}

	// -------------------------------------------------------------------------
	// Record6 type implementation
	// -------------------------------------------------------------------------

	/**
	 * {@inheritDoc}
	 */
	@Override
	public Row6<Integer, byte[], String, byte[], byte[], String> fieldsRow() {
		// Column order in this row is Integer, byte[], String, byte[], byte[], String, matching
		// the slot order the setters use.
		return (Row6) super.fieldsRow();
	}

	/**
	 * {@inheritDoc}
	 */
	@Override
	public Row6<Integer, byte[], String, byte[], byte[], String> valuesRow() {
		return (Row6) super.valuesRow();
	}

	/**
	 * {@inheritDoc}
	 */
	public Field<Integer> field1() {
		return MetadataSolicitud.METADATA_SOLICITUD.IN_ID_SOLICITUD;
	}

	/**
	 * {@inheritDoc}
	 */
	public Field<byte[]> field2() {
		return MetadataSolicitud.METADATA_SOLICITUD.BLOB_XML_BYTES;
	}

	/**
	 * {@inheritDoc}
	 */
	public Field<String> field3() {
		return MetadataSolicitud.METADATA_SOLICITUD.CLOB_RQ_TEXT;
	}

	/**
	 * {@inheritDoc}
	 */
	public Field<byte[]> field4() {
		return MetadataSolicitud.METADATA_SOLICITUD.BLOB_PRINT;
	}

	/**
	 * {@inheritDoc}
	 */
	public Field<byte[]> field5() {
		return MetadataSolicitud.METADATA_SOLICITUD.BLOB_QRCODE_BYTE;
	}

	/**
	 * {@inheritDoc}
	 */
	public Field<String> field6() {
		return MetadataSolicitud.METADATA_SOLICITUD.VC_FILE_NAME_PRINT;
	}

	/**
	 * {@inheritDoc}
	 */
	@Override
	public Integer value1() {
		return getInIdSolicitud();
	}

	/**
	 * {@inheritDoc}
	 */
	@Override
	public byte[] value2() {
		return getBlobXmlBytes();
	}

	/**
	 * {@inheritDoc}
	 */
	@Override
	public String value3() {
		return getClobRqText();
	}

	/**
	 * {@inheritDoc}
	 */
	@Override
	public byte[] value4() {
		return getBlobPrint();
	}

	/**
	 * {@inheritDoc}
	 */
	@Override
	public byte[] value5() {
		return getBlobQrcodeByte();
	}

	/**
	 * {@inheritDoc}
	 */
	@Override
	public String value6() {
		return getVcFileNamePrint();
	}

	/**
	 * {@inheritDoc}
	 */
	@Override
	public MetadataSolicitudRecord value1(Integer value) {
		setInIdSolicitud(value);
		return this;
	}

	/**
	 * {@inheritDoc}
	 */
	@Override
	public MetadataSolicitudRecord value2(byte[] value) {
		// Delegates to the named setter, so the array lands in slot 1 exactly as setBlobXmlBytes
		// would place it.
		setBlobXmlBytes(value);
		return this;
	}

	/**
	 * {@inheritDoc}
	 */
	@Override
	public MetadataSolicitudRecord value3(String value) {
		setClobRqText(value);
		return this;
	}

	/**
	 * {@inheritDoc}
	 */
	@Override
	public MetadataSolicitudRecord value4(byte[] value) {
		setBlobPrint(value);
		return this;
	}

	/**
	 * {@inheritDoc}
	 */
	@Override
	public MetadataSolicitudRecord value5(byte[] value) {
		setBlobQrcodeByte(value);
		return this;
	}

	/**
	 * {@inheritDoc}
	 */
	@Override
	public MetadataSolicitudRecord value6(String value) {
		setVcFileNamePrint(value);
		return this;
	}

	/**
	 * {@inheritDoc}
	 */
	@Override
	public MetadataSolicitudRecord values(Integer value1, byte[] value2, String value3, byte[] value4, byte[] value5, String value6) {
		// Sets the six slots in order and returns this, and all six count as changed. For example,
		// values(5, xml, rq, print, qr, name) puts 5 in IN_ID_SOLICITUD and name in
		// VC_FILE_NAME_PRINT.
		value1(value1);
		value2(value2);
		value3(value3);
		value4(value4);
		value5(value5);
		value6(value6);
		return this;
	}

	// -------------------------------------------------------------------------
	// Constructors
	// -------------------------------------------------------------------------

	/**
	 * Create a detached MetadataSolicitudRecord
	 */
	public MetadataSolicitudRecord() {
		super(MetadataSolicitud.METADATA_SOLICITUD);
	}

	/**
	 * Create a detached, initialised MetadataSolicitudRecord
	 */
	public MetadataSolicitudRecord(Integer inIdSolicitud, byte[] blobXmlBytes, String clobRqText, byte[] blobPrint, byte[] blobQrcodeByte, String vcFileNamePrint) {
		// Writes the six arguments by index. The three byte arrays are the second, fourth and
		// fifth arguments, so swapping them compiles but stores the payloads in the wrong columns.
		super(MetadataSolicitud.METADATA_SOLICITUD);

		setValue(0, inIdSolicitud);
		setValue(1, blobXmlBytes);
		setValue(2, clobRqText);
		setValue(3, blobPrint);
		setValue(4, blobQrcodeByte);
		setValue(5, vcFileNamePrint);
	}
}
