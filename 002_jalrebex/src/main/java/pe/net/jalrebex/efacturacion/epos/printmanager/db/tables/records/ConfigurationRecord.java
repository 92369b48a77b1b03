/*
 * Holds one row of CONFIGURATION as an updatable jOOQ record, with VC_KEY in slot 0 and CLOB_VALUE
 * in slot 1. The named getters and setters read and write those slots. The Record2 methods
 * field1/field2, value1/value2 and values map onto the same two slots, so every access path shares
 * one storage. Its primary key is VC_KEY alone.
 */
package pe.net.jalrebex.efacturacion.epos.printmanager.db.tables.records;

import org.jooq.Field;
import org.jooq.Record1;
import org.jooq.Record2;
import org.jooq.Row2;
import org.jooq.impl.UpdatableRecordImpl;

import pe.net.jalrebex.efacturacion.epos.printmanager.db.tables.Configuration;

public class ConfigurationRecord extends UpdatableRecordImpl<ConfigurationRecord> implements Record2<String, String> {

	private static final long serialVersionUID = 732138494;

	/**
	 * Setter for <code>PRINT-MANAGER.CONFIGURATION.VC_KEY</code>.
	 */
	public void setVcKey(String value) {
		// Slot 0 matches VC_KEY because it is the first column Configuration declares; these
		// indexes must follow that declaration order.
		setValue(0, value);
	}

	/**
	 * Getter for <code>PRINT-MANAGER.CONFIGURATION.VC_KEY</code>.
	 */
	public String getVcKey() {
		// getValue returns Object, and the cast relies on slot 0 holding a String, matching the
		// column's String type.
		return (String) getValue(0);
	}

	/**
	 * Setter for <code>PRINT-MANAGER.CONFIGURATION.CLOB_VALUE</code>.
	 */
	public void setClobValue(String value) {
		setValue(1, value);
	}

	/**
	 * Getter for <code>PRINT-MANAGER.CONFIGURATION.CLOB_VALUE</code>.
	 */
	public String getClobValue() {
		return (String) getValue(1);
	}

	// -------------------------------------------------------------------------
	// Primary key information
	// -------------------------------------------------------------------------

	/**
	 * {@inheritDoc}
	 */
	@Override
	public Record1<String> key() {
		// The cast to Record1<String> holds because PK_VC_KEY has exactly one field, VC_KEY.
		return (Record1) super.key();
	}

	// -------------------------------------------------------------------------
	// Record2 type implementation
	// -------------------------------------------------------------------------

	/**
	 * {@inheritDoc}
	 */
	@Override
	public Row2<String, String> fieldsRow() {
		return (Row2) super.fieldsRow();
	}

	/**
	 * {@inheritDoc}
	 */
	@Override
	public Row2<String, String> valuesRow() {
		return (Row2) super.valuesRow();
	}

	/**
	 * {@inheritDoc}
	 */
	@Override
	public Field<String> field1() {
		// Returns the column of the shared CONFIGURATION table, not of any alias, whichever table
		// this record came from.
		return Configuration.CONFIGURATION.VC_KEY;
	}

	/**
	 * {@inheritDoc}
	 */
	@Override
	public Field<String> field2() {
		return Configuration.CONFIGURATION.CLOB_VALUE;
	}

	/**
	 * {@inheritDoc}
	 */
	@Override
	public String value1() {
		return getVcKey();
	}

	/**
	 * {@inheritDoc}
	 */
	@Override
	public String value2() {
		return getClobValue();
	}

	/**
	 * {@inheritDoc}
	 */
	@Override
	public ConfigurationRecord value1(String value) {
		setVcKey(value);
		return this;
	}

	/**
	 * {@inheritDoc}
	 */
	@Override
	public ConfigurationRecord value2(String value) {
		setClobValue(value);
		return this;
	}

	/**
	 * {@inheritDoc}
	 */
	@Override
	public ConfigurationRecord values(String value1, String value2) {
		// Sets VC_KEY before CLOB_VALUE and returns this, so values("k", "v") fills both slots in
		// one chained call.
		value1(value1);
		value2(value2);
		return this;
	}

	// -------------------------------------------------------------------------
	// Constructors
	// -------------------------------------------------------------------------

	/**
	 * Create a detached ConfigurationRecord
	 */
	public ConfigurationRecord() {
		super(Configuration.CONFIGURATION);
	}

	/**
	 * Create a detached, initialised ConfigurationRecord
	 */
	public ConfigurationRecord(String vcKey, String clobValue) {
		super(Configuration.CONFIGURATION);

		// Writes the slots directly with setValue rather than through setVcKey and setClobValue,
		// with the same result.
		setValue(0, vcKey);
		setValue(1, clobValue);
	}
}
