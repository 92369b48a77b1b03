/*
 * Holds one row of the configuracion table as a mutable jOOQ record with three positional slots:
 * an Integer id at index 0 and two Strings at 1 and 2. Named accessors and the Record3 methods
 * both read and write these slots by index, so a change made through either view shows in the
 * other. The slot order must match the column order of Configuracion.
 */
package pe.net.jalrebex.efacturacion.epos.support.jooq.db.tables.records;

import org.jooq.Field;
import org.jooq.Record1;
import org.jooq.Record3;
import org.jooq.Row3;
import org.jooq.impl.UpdatableRecordImpl;

import pe.net.jalrebex.efacturacion.epos.support.jooq.db.tables.Configuracion;

@SuppressWarnings({ "all", "unchecked", "rawtypes" })
public class ConfiguracionRecord extends UpdatableRecordImpl<ConfiguracionRecord> implements Record3<Integer, String, String> {

	// Fixed so that recompiling does not by itself change the serialized version id.
	private static final long serialVersionUID = 1039812443;

	/**
	 * Setter for <code>configuracion.in_id</code>.
	 */
	public void setInId(Integer value) {
		// Index 0 must remain in_id's position in the table's field list, and the write marks the
		// slot as changed for a later update.
		setValue(0, value);
	}

	/**
	 * Getter for <code>configuracion.in_id</code>.
	 */
	public Integer getInId() {
		return (Integer) getValue(0);
	}

	/**
	 * Setter for <code>configuracion.vc_llave</code>.
	 */
	public void setVcLlave(String value) {
		setValue(1, value);
	}

	/**
	 * Getter for <code>configuracion.vc_llave</code>.
	 */
	public String getVcLlave() {
		return (String) getValue(1);
	}

	/**
	 * Setter for <code>configuracion.vc_valor</code>.
	 */
	public void setVcValor(String value) {
		setValue(2, value);
	}

	/**
	 * Getter for <code>configuracion.vc_valor</code>.
	 */
	public String getVcValor() {
		return (String) getValue(2);
	}

	/**
	 * {@inheritDoc}
	 */
	@Override
	public Record1<Integer> key() {
		// Narrows the primary key record built by jOOQ to one Integer value; the cast itself is
		// unchecked.
		return (Record1) super.key();
	}

	// -------------------------------------------------------------------------
	// Record3 type implementation
	// -------------------------------------------------------------------------

	/**
	 * {@inheritDoc}
	 */
	@Override
	public Row3<Integer, String, String> fieldsRow() {
		return (Row3) super.fieldsRow();
	}

	/**
	 * {@inheritDoc}
	 */
	@Override
	public Row3<Integer, String, String> valuesRow() {
		return (Row3) super.valuesRow();
	}

	/**
	 * {@inheritDoc}
	 */
	public Field<Integer> field1() {
		// These three column constants give the positional meaning of value1 to value3, in the
		// same order as the slots.
		return Configuracion.CONFIGURACION.IN_ID;
	}

	/**
	 * {@inheritDoc}
	 */
	public Field<String> field2() {
		return Configuracion.CONFIGURACION.VC_LLAVE;
	}

	/**
	 * {@inheritDoc}
	 */
	public Field<String> field3() {
		return Configuracion.CONFIGURACION.VC_VALOR;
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
		return getVcLlave();
	}

	/**
	 * {@inheritDoc}
	 */
	@Override
	public String value3() {
		return getVcValor();
	}

	/**
	 * {@inheritDoc}
	 */
	@Override
	public ConfiguracionRecord value1(Integer value) {
		setInId(value);
		return this;
	}

	/**
	 * {@inheritDoc}
	 */
	@Override
	public ConfiguracionRecord value2(String value) {
		setVcLlave(value);
		return this;
	}

	/**
	 * {@inheritDoc}
	 */
	@Override
	public ConfiguracionRecord value3(String value) {
		setVcValor(value);
		return this;
	}

	/**
	 * {@inheritDoc}
	 */
	@Override
	public ConfiguracionRecord values(Integer value1, String value2, String value3) {
		// Applies the setters in order and returns this. For example, values(1, "k", "v") leaves
		// value2() as "k" and value3() as "v". Null arguments are stored as null.
		value1(value1);
		value2(value2);
		value3(value3);
		return this;
	}

	// -------------------------------------------------------------------------
	// Constructors
	// -------------------------------------------------------------------------

	/**
	 * Create a detached ConfiguracionRecord
	 */
	public ConfiguracionRecord() {
		super(Configuracion.CONFIGURACION);
	}

	/**
	 * Create a detached, initialised ConfiguracionRecord
	 */
	public ConfiguracionRecord(Integer inId, String vcLlave, String vcValor) {
		super(Configuracion.CONFIGURACION);

		// Sets the slots directly by index, and the order must stay the same as in the getters
		// above.
		setValue(0, inId);
		setValue(1, vcLlave);
		setValue(2, vcValor);
	}
}
