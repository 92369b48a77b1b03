/*
 * Holds one row of PDF_FILE_CONFIGURATION as an updatable jOOQ record whose ten values live in
 * slots 0 to 9, one per column, in the order PdfFileConfiguration declares them. Named getters and
 * setters read and write those slots, and the Record10 field and value accessors delegate to the
 * named ones. The values method fills all ten in column order, so every access path shares the
 * same storage. The primary key is IN_ID alone, which key() exposes as a one-field record. Records
 * start bound to the shared PDF_FILE_CONFIGURATION table, either empty or filled by the
 * ten-argument constructor.
 */
package pe.net.jalrebex.efacturacion.epos.printmanager.db.tables.records;

import java.sql.Timestamp;

import org.jooq.Field;
import org.jooq.Record1;
import org.jooq.Record10;
import org.jooq.Row10;
import org.jooq.impl.UpdatableRecordImpl;

import pe.net.jalrebex.efacturacion.epos.printmanager.db.tables.PdfFileConfiguration;

/**
 * Record10's type parameters list the column types in slot order: Integer, five Strings, Integer
 * and three Timestamps. A new column would change both this list and every index below.
 */
public class PdfFileConfigurationRecord extends UpdatableRecordImpl<PdfFileConfigurationRecord> implements Record10<Integer, String, String, String, String, String, Integer, Timestamp, Timestamp, Timestamp> {

	private static final long serialVersionUID = 1527334101;

	/**
	 * Setter for <code>PRINT-MANAGER.PDF_FILE_CONFIGURATION.IN_ID</code>.
	 */
	public void setInId(Integer value) {
		// Slot 0 is IN_ID, the table's identity and primary key column, so changing it changes
		// which row key() refers to.
		setValue(0, value);
	}

	/**
	 * Getter for <code>PRINT-MANAGER.PDF_FILE_CONFIGURATION.IN_ID</code>.
	 */
	public Integer getInId() {
		// Each getter casts the Object from getValue to its column type; a value of another type
		// in the slot would fail here with a ClassCastException.
		return (Integer) getValue(0);
	}

	/**
	 * Setter for <code>PRINT-MANAGER.PDF_FILE_CONFIGURATION.VC_RUC</code>.
	 */
	public void setVcRuc(String value) {
		// Slot 1 is VC_RUC, a non-null column of up to 11 characters; the setter stores the value
		// as given without checking either limit.
		setValue(1, value);
	}

	/**
	 * Getter for <code>PRINT-MANAGER.PDF_FILE_CONFIGURATION.VC_RUC</code>.
	 */
	public String getVcRuc() {
		return (String) getValue(1);
	}

	/**
	 * Setter for <code>PRINT-MANAGER.PDF_FILE_CONFIGURATION.VC_FILE_TYPE</code>.
	 */
	public void setVcFileType(String value) {
		// Slot 2 is VC_FILE_TYPE, a non-null column of up to 10 characters.
		setValue(2, value);
	}

	/**
	 * Getter for <code>PRINT-MANAGER.PDF_FILE_CONFIGURATION.VC_FILE_TYPE</code>.
	 */
	public String getVcFileType() {
		return (String) getValue(2);
	}

	/**
	 * Setter for <code>PRINT-MANAGER.PDF_FILE_CONFIGURATION.VC_VOUCHER_TYPE</code>.
	 */
	public void setVcVoucherType(String value) {
		// Slot 3 is VC_VOUCHER_TYPE, up to 2 characters and one of the two columns allowed to be
		// null.
		setValue(3, value);
	}

	/**
	 * Getter for <code>PRINT-MANAGER.PDF_FILE_CONFIGURATION.VC_VOUCHER_TYPE</code>.
	 */
	public String getVcVoucherType() {
		return (String) getValue(3);
	}

	/**
	 * Setter for <code>PRINT-MANAGER.PDF_FILE_CONFIGURATION.VC_TEMPLATE_TYPE</code>.
	 */
	public void setVcTemplateType(String value) {
		// Slot 4 is VC_TEMPLATE_TYPE, up to 3 characters and the other nullable column.
		setValue(4, value);
	}

	/**
	 * Getter for <code>PRINT-MANAGER.PDF_FILE_CONFIGURATION.VC_TEMPLATE_TYPE</code>.
	 */
	public String getVcTemplateType() {
		return (String) getValue(4);
	}

	/**
	 * Setter for <code>PRINT-MANAGER.PDF_FILE_CONFIGURATION.CLOB_TEMPLATE_LOCATION</code>.
	 */
	public void setClobTemplateLocation(String value) {
		// Slot 5 is CLOB_TEMPLATE_LOCATION, a non-null CLOB mapped to String.
		setValue(5, value);
	}

	/**
	 * Getter for <code>PRINT-MANAGER.PDF_FILE_CONFIGURATION.CLOB_TEMPLATE_LOCATION</code>.
	 */
	public String getClobTemplateLocation() {
		return (String) getValue(5);
	}

	/**
	 * Setter for <code>PRINT-MANAGER.PDF_FILE_CONFIGURATION.IN_STATE</code>.
	 */
	public void setInState(Integer value) {
		// Slot 6 is IN_STATE, a non-null Integer column.
		setValue(6, value);
	}

	/**
	 * Getter for <code>PRINT-MANAGER.PDF_FILE_CONFIGURATION.IN_STATE</code>.
	 */
	public Integer getInState() {
		return (Integer) getValue(6);
	}

	/**
	 * Setter for <code>PRINT-MANAGER.PDF_FILE_CONFIGURATION.DT_CREATED_AT</code>.
	 */
	public void setDtCreatedAt(Timestamp value) {
		// Slots 7 to 9 hold the three non-null timestamps; this class never fills them itself, so
		// their values come only from callers or from rows read back.
		setValue(7, value);
	}

	/**
	 * Getter for <code>PRINT-MANAGER.PDF_FILE_CONFIGURATION.DT_CREATED_AT</code>.
	 */
	public Timestamp getDtCreatedAt() {
		return (Timestamp) getValue(7);
	}

	/**
	 * Setter for <code>PRINT-MANAGER.PDF_FILE_CONFIGURATION.DT_UPDATED_AT</code>.
	 */
	public void setDtUpdatedAt(Timestamp value) {
		setValue(8, value);
	}

	/**
	 * Getter for <code>PRINT-MANAGER.PDF_FILE_CONFIGURATION.DT_UPDATED_AT</code>.
	 */
	public Timestamp getDtUpdatedAt() {
		return (Timestamp) getValue(8);
	}

	/**
	 * Setter for <code>PRINT-MANAGER.PDF_FILE_CONFIGURATION.DT_LAST_MODIFIED_AT</code>.
	 */
	public void setDtLastModifiedAt(Timestamp value) {
		setValue(9, value);
	}

	/**
	 * Getter for <code>PRINT-MANAGER.PDF_FILE_CONFIGURATION.DT_LAST_MODIFIED_AT</code>.
	 */
	public Timestamp getDtLastModifiedAt() {
		return (Timestamp) getValue(9);
	}

	// -------------------------------------------------------------------------
	// Primary key information
	// -------------------------------------------------------------------------

	/**
	 * {@inheritDoc}
	 */
	@Override
	public Record1<Integer> key() {
		// The cast to Record1<Integer> holds because PK_IN_ID has the single field IN_ID.
		return (Record1) super.key();
	}

	// -------------------------------------------------------------------------
	// Record10 type implementation
	// -------------------------------------------------------------------------

	/**
	 * {@inheritDoc}
	 */
	@Override
	public Row10<Integer, String, String, String, String, String, Integer, Timestamp, Timestamp, Timestamp> fieldsRow() {
		// The cast narrows the generic row to a Row10 with this record's ten column types,
		// matching the columns of PDF_FILE_CONFIGURATION.
		return (Row10) super.fieldsRow();
	}

	/**
	 * {@inheritDoc}
	 */
	@Override
	public Row10<Integer, String, String, String, String, String, Integer, Timestamp, Timestamp, Timestamp> valuesRow() {
		return (Row10) super.valuesRow();
	}

	/**
	 * {@inheritDoc}
	 */
	@Override
	public Field<Integer> field1() {
		// field1 to field10 return columns of the shared PDF_FILE_CONFIGURATION instance in slot
		// order, so each fieldN pairs with valueN.
		return PdfFileConfiguration.PDF_FILE_CONFIGURATION.IN_ID;
	}

	/**
	 * {@inheritDoc}
	 */
	@Override
	public Field<String> field2() {
		return PdfFileConfiguration.PDF_FILE_CONFIGURATION.VC_RUC;
	}

	/**
	 * {@inheritDoc}
	 */
	@Override
	public Field<String> field3() {
		return PdfFileConfiguration.PDF_FILE_CONFIGURATION.VC_FILE_TYPE;
	}

	/**
	 * {@inheritDoc}
	 */
	@Override
	public Field<String> field4() {
		return PdfFileConfiguration.PDF_FILE_CONFIGURATION.VC_VOUCHER_TYPE;
	}

	/**
	 * {@inheritDoc}
	 */
	@Override
	public Field<String> field5() {
		return PdfFileConfiguration.PDF_FILE_CONFIGURATION.VC_TEMPLATE_TYPE;
	}

	/**
	 * {@inheritDoc}
	 */
	@Override
	public Field<String> field6() {
		return PdfFileConfiguration.PDF_FILE_CONFIGURATION.CLOB_TEMPLATE_LOCATION;
	}

	/**
	 * {@inheritDoc}
	 */
	@Override
	public Field<Integer> field7() {
		return PdfFileConfiguration.PDF_FILE_CONFIGURATION.IN_STATE;
	}

	/**
	 * {@inheritDoc}
	 */
	@Override
	public Field<Timestamp> field8() {
		return PdfFileConfiguration.PDF_FILE_CONFIGURATION.DT_CREATED_AT;
	}

	/**
	 * {@inheritDoc}
	 */
	@Override
	public Field<Timestamp> field9() {
		return PdfFileConfiguration.PDF_FILE_CONFIGURATION.DT_UPDATED_AT;
	}

	/**
	 * {@inheritDoc}
	 */
	@Override
	public Field<Timestamp> field10() {
		return PdfFileConfiguration.PDF_FILE_CONFIGURATION.DT_LAST_MODIFIED_AT;
	}

	/**
	 * {@inheritDoc}
	 */
	@Override
	public Integer value1() {
		// value1 to value10 read through the named getters, so they share slots and casts with
		// them.
		return getInId();
	}

	/**
	 * {@inheritDoc}
	 */
	@Override
	public String value2() {
		return getVcRuc();
	}

	/**
	 * {@inheritDoc}
	 */
	@Override
	public String value3() {
		return getVcFileType();
	}

	/**
	 * {@inheritDoc}
	 */
	@Override
	public String value4() {
		return getVcVoucherType();
	}

	/**
	 * {@inheritDoc}
	 */
	@Override
	public String value5() {
		return getVcTemplateType();
	}

	/**
	 * {@inheritDoc}
	 */
	@Override
	public String value6() {
		return getClobTemplateLocation();
	}

	/**
	 * {@inheritDoc}
	 */
	@Override
	public Integer value7() {
		return getInState();
	}

	/**
	 * {@inheritDoc}
	 */
	@Override
	public Timestamp value8() {
		return getDtCreatedAt();
	}

	/**
	 * {@inheritDoc}
	 */
	@Override
	public Timestamp value9() {
		return getDtUpdatedAt();
	}

	/**
	 * {@inheritDoc}
	 */
	@Override
	public Timestamp value10() {
		return getDtLastModifiedAt();
	}

	/**
	 * {@inheritDoc}
	 */
	@Override
	public PdfFileConfigurationRecord value1(Integer value) {
		// Each valueN setter writes through its named setter and returns this, so calls can be
		// chained.
		setInId(value);
		return this;
	}

	/**
	 * {@inheritDoc}
	 */
	@Override
	public PdfFileConfigurationRecord value2(String value) {
		setVcRuc(value);
		return this;
	}

	/**
	 * {@inheritDoc}
	 */
	@Override
	public PdfFileConfigurationRecord value3(String value) {
		setVcFileType(value);
		return this;
	}

	/**
	 * {@inheritDoc}
	 */
	@Override
	public PdfFileConfigurationRecord value4(String value) {
		setVcVoucherType(value);
		return this;
	}

	/**
	 * {@inheritDoc}
	 */
	@Override
	public PdfFileConfigurationRecord value5(String value) {
		setVcTemplateType(value);
		return this;
	}

	/**
	 * {@inheritDoc}
	 */
	@Override
	public PdfFileConfigurationRecord value6(String value) {
		setClobTemplateLocation(value);
		return this;
	}

	/**
	 * {@inheritDoc}
	 */
	@Override
	public PdfFileConfigurationRecord value7(Integer value) {
		setInState(value);
		return this;
	}

	/**
	 * {@inheritDoc}
	 */
	@Override
	public PdfFileConfigurationRecord value8(Timestamp value) {
		setDtCreatedAt(value);
		return this;
	}

	/**
	 * {@inheritDoc}
	 */
	@Override
	public PdfFileConfigurationRecord value9(Timestamp value) {
		setDtUpdatedAt(value);
		return this;
	}

	/**
	 * {@inheritDoc}
	 */
	@Override
	public PdfFileConfigurationRecord value10(Timestamp value) {
		setDtLastModifiedAt(value);
		return this;
	}

	/**
	 * {@inheritDoc}
	 */
	@Override
	public PdfFileConfigurationRecord values(Integer value1, String value2, String value3, String value4, String value5, String value6, Integer value7, Timestamp value8, Timestamp value9, Timestamp value10) {
		// Assigns in slot order from IN_ID to DT_LAST_MODIFIED_AT; for example, values(1,
		// "12345678901", ...) puts 1 in slot 0 and the RUC in slot 1.
		value1(value1);
		value2(value2);
		value3(value3);
		value4(value4);
		value5(value5);
		value6(value6);
		value7(value7);
		value8(value8);
		value9(value9);
		value10(value10);
		return this;
	}

	// -------------------------------------------------------------------------
	// Constructors
	// -------------------------------------------------------------------------

	/**
	 * Create a detached PdfFileConfigurationRecord
	 */
	public PdfFileConfigurationRecord() {
		// The no-argument constructor leaves every slot unset, so a record meant for insert needs
		// at least its non-null columns filled first.
		super(PdfFileConfiguration.PDF_FILE_CONFIGURATION);
	}

	/**
	 * Create a detached, initialised PdfFileConfigurationRecord
	 */
	public PdfFileConfigurationRecord(Integer inId, String vcRuc, String vcFileType, String vcVoucherType, String vcTemplateType, String clobTemplateLocation, Integer inState, Timestamp dtCreatedAt, Timestamp dtUpdatedAt, Timestamp dtLastModifiedAt) {
		super(PdfFileConfiguration.PDF_FILE_CONFIGURATION);

		// Writes the slots directly in the same order as the Record10 type, with each argument
		// matching one slot. Swapping two arguments of the same type still compiles but stores
		// them in the wrong columns.
		setValue(0, inId);
		setValue(1, vcRuc);
		setValue(2, vcFileType);
		setValue(3, vcVoucherType);
		setValue(4, vcTemplateType);
		setValue(5, clobTemplateLocation);
		setValue(6, inState);
		setValue(7, dtCreatedAt);
		setValue(8, dtUpdatedAt);
		setValue(9, dtLastModifiedAt);
	}
}
