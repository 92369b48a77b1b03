/*
 * Represents one row of the MAC table, an Integer id and a String address, as a jOOQ updatable
 * record. The named accessors, value1/value2 and field1/field2 all address storage slots 0 and 1.
 * The record is detached until it is attached to a configuration.
 */
package pe.net.jalrebex.efacturacion.epos.support.jooq.db.tables.records;

import org.jooq.Field;
import org.jooq.Record1;
import org.jooq.Record2;
import org.jooq.Row2;
import org.jooq.impl.UpdatableRecordImpl;

import pe.net.jalrebex.efacturacion.epos.support.jooq.db.tables.Mac;

@SuppressWarnings({ "all", "unchecked", "rawtypes" })
public class MacRecord extends UpdatableRecordImpl<MacRecord> implements Record2<Integer, String> {

	private static final long serialVersionUID = 200579164;

	/**
	 * Setter for <code>MAC.IN_ID</code>.
	 */
	public void setInId(Integer value) {
		// Slot 0 backs IN_ID, the same slot that field1() and value1() use.
		setValue(0, value);
	}

	/**
	 * Getter for <code>MAC.IN_ID</code>.
	 */
	public Integer getInId() {
		return (Integer) getValue(0);
	}

	/**
	 * Setter for <code>MAC.VC_DIRECCION_MAC</code>.
	 */
	public void setVcDireccionMac(String value) {
		setValue(1, value);
	}

	/**
	 * Getter for <code>MAC.VC_DIRECCION_MAC</code>.
	 */
	public String getVcDireccionMac() {
		// Returns the String as stored. This class does no trimming, case change or format check
		// on the address.
		return (String) getValue(1);
	}

	// -------------------------------------------------------------------------
	// Primary key information
	// -------------------------------------------------------------------------

	/**
	 * {@inheritDoc}
	 */
	@Override
	public Record1<Integer> key() {
		// Exposes the primary key as a single Integer. IN_ID is the only Integer column, so it is
		// the column the key holds.
		return (Record1) super.key();
	}

	// -------------------------------------------------------------------------
	// Record2 type implementation
	// -------------------------------------------------------------------------

	/**
	 * {@inheritDoc}
	 */
	@Override
	public Row2<Integer, String> fieldsRow() {
		return (Row2) super.fieldsRow();
	}

	/**
	 * {@inheritDoc}
	 */
	@Override
	public Row2<Integer, String> valuesRow() {
		return (Row2) super.valuesRow();
	}

	/**
	 * {@inheritDoc}
	 */
	public Field<Integer> field1() {
		return Mac.MAC.IN_ID;
	}

	/**
	 * {@inheritDoc}
	 */
	public Field<String> field2() {
		return Mac.MAC.VC_DIRECCION_MAC;
	}

	/**
	 * {@inheritDoc}
	 */
	@Override
	public Integer value1() {
		return getInId();
	}

	/**
	 * {@inheritDoc}
	 */
	@Override
	public String value2() {
		return getVcDireccionMac();
	}

	/**
	 * {@inheritDoc}
	 */
	@Override
	public MacRecord value1(Integer value) {
		setInId(value);
		return this;
	}

	/**
	 * {@inheritDoc}
	 */
	@Override
	public MacRecord value2(String value) {
		setVcDireccionMac(value);
		return this;
	}

	/**
	 * {@inheritDoc}
	 */
	@Override
	public MacRecord values(Integer value1, String value2) {
		// Sets both slots in column order and returns this. new MacRecord().values(1, x) has the
		// same effect as setInId(1) followed by setVcDireccionMac(x).
		value1(value1);
		value2(value2);
		return this;
	}

	// -------------------------------------------------------------------------
	// Constructors
	// -------------------------------------------------------------------------

	/**
	 * Create a detached MacRecord
	 */
	public MacRecord() {
		super(Mac.MAC);
	}

	/**
	 * Create a detached, initialised MacRecord
	 */
	public MacRecord(Integer inId, String vcDireccionMac) {
		super(Mac.MAC);

		setValue(0, inId);
		setValue(1, vcDireccionMac);
	}
}
