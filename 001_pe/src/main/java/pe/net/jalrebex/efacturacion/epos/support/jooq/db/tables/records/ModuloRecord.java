/*
 * Holds one row of the MODULO table as a jOOQ updatable record, with its six column values kept in
 * index slots 0 to 5. Typed getters and setters read and write those slots by fixed index. The
 * Record6 methods fieldN, valueN and values all go through the same accessors, so N always names
 * slot N-1. Both constructors bind the record to Modulo.MODULO, whose column order gives each
 * index its meaning, and key() narrows the inherited primary-key record to a single Integer
 * column.
 */
package pe.net.jalrebex.efacturacion.epos.support.jooq.db.tables.records;

import java.sql.Timestamp;

import org.jooq.Field;
import org.jooq.Record1;
import org.jooq.Record6;
import org.jooq.Row6;
import org.jooq.impl.UpdatableRecordImpl;

import pe.net.jalrebex.efacturacion.epos.support.jooq.db.tables.Modulo;

/**
 * The raw casts in key, fieldsRow and valuesRow narrow jOOQ's generic return types to the typed
 * Record1 and Row6 forms, and without this annotation each of them would raise an unchecked
 * warning.
 */
@SuppressWarnings({ "all", "unchecked", "rawtypes" })
public class ModuloRecord extends UpdatableRecordImpl<ModuloRecord> implements Record6<Integer, String, String, Integer, Timestamp, Timestamp> {

	// Java serialization compares this value when it reads a serialized ModuloRecord back, so
	// changing it makes instances serialized earlier fail to load.
	private static final long serialVersionUID = 1424371454;

	/**
	 * Setter for <code>MODULO.IN_ID</code>.
	 * 
	 */
	public void setInId(final Integer value) {
		// Slot 0 must match the position of IN_ID in Modulo.MODULO's field list, because a wrong
		// index would store the value under another column. Null is accepted, and jOOQ's changed
		// flags record the assignment so that a later store can write it.
		this.setValue(0, value);
	}

	/**
	 * Getter for <code>MODULO.IN_ID</code>.
	 * 
	 */
	public Integer getInId() {
		// Casts the stored slot to the declared type and returns null when the column has no
		// value.
		return (Integer) this.getValue(0);
	}

	/**
	 * Setter for <code>MODULO.VC_NOMBRE</code>.
	 * 
	 */
	public void setVcNombre(final String value) {
		this.setValue(1, value);
	}

	/**
	 * Getter for <code>MODULO.VC_NOMBRE</code>.
	 * 
	 */
	public String getVcNombre() {
		return (String) this.getValue(1);
	}

	/**
	 * Setter for <code>MODULO.VC_URL</code>.
	 * 
	 */
	public void setVcUrl(final String value) {
		this.setValue(2, value);
	}

	/**
	 * Getter for <code>MODULO.VC_URL</code>.
	 * 
	 */
	public String getVcUrl() {
		return (String) this.getValue(2);
	}

	/**
	 * Setter for <code>MODULO.IN_ESTADO_ACTIVACION</code>.
	 * 
	 */
	public void setInEstadoActivacion(final Integer value) {
		this.setValue(3, value);
	}

	/**
	 * Getter for <code>MODULO.IN_ESTADO_ACTIVACION</code>.
	 * 
	 */
	public Integer getInEstadoActivacion() {
		return (Integer) this.getValue(3);
	}

	/**
	 * Setter for <code>MODULO.DT_FECHA_CREACION</code>.
	 * 
	 */
	public void setDtFechaCreacion(final Timestamp value) {
		this.setValue(4, value);
	}

	/**
	 * Getter for <code>MODULO.DT_FECHA_CREACION</code>.
	 * 
	 */
	public Timestamp getDtFechaCreacion() {
		return (Timestamp) this.getValue(4);
	}

	/**
	 * Setter for <code>MODULO.DT_FECHA_ACTUALIZACION</code>.
	 * 
	 */
	public void setDtFechaActualizacion(final Timestamp value) {
		this.setValue(5, value);
	}

	/**
	 * Getter for <code>MODULO.DT_FECHA_ACTUALIZACION</code>.
	 * 
	 */
	public Timestamp getDtFechaActualizacion() {
		return (Timestamp) this.getValue(5);
	}

	// -------------------------------------------------------------------------
	// Primary key information
	// -------------------------------------------------------------------------

	/**
	 * {@inheritDoc}
	 */
	@Override
	public Record1<Integer> key() {
		// The cast relies on MODULO having a primary key of exactly one Integer column. jOOQ
		// builds this key record from the table's declared key, and update and delete use it to
		// find the row.
		return (Record1) super.key();
	}

	// -------------------------------------------------------------------------
	// Record6 type implementation
	// -------------------------------------------------------------------------

	/**
	 * {@inheritDoc}
	 */
	@Override
	public Row6<Integer, String, String, Integer, Timestamp, Timestamp> fieldsRow() {
		// Gives the six column descriptors in slot order, which are the same fields that field1 to
		// field6 return.
		return (Row6) super.fieldsRow();
	}

	/**
	 * {@inheritDoc}
	 */
	@Override
	public Row6<Integer, String, String, Integer, Timestamp, Timestamp> valuesRow() {
		// Wraps the current slot values as a row value that can be used in row comparisons inside
		// a query, with unset slots coming back as null.
		return (Row6) super.valuesRow();
	}

	/**
	 * {@inheritDoc}
	 */
	public Field<Integer> field1() {
		// field1 to field6 must list columns in the same order as slots 0 to 5, or a column would
		// be paired with another column's value.
		return Modulo.MODULO.IN_ID;
	}

	/**
	 * {@inheritDoc}
	 */
	public Field<String> field2() {
		return Modulo.MODULO.VC_NOMBRE;
	}

	/**
	 * {@inheritDoc}
	 */
	public Field<String> field3() {
		return Modulo.MODULO.VC_URL;
	}

	/**
	 * {@inheritDoc}
	 */
	public Field<Integer> field4() {
		return Modulo.MODULO.IN_ESTADO_ACTIVACION;
	}

	/**
	 * {@inheritDoc}
	 */
	public Field<Timestamp> field5() {
		return Modulo.MODULO.DT_FECHA_CREACION;
	}

	/**
	 * {@inheritDoc}
	 */
	public Field<Timestamp> field6() {
		return Modulo.MODULO.DT_FECHA_ACTUALIZACION;
	}

	/**
	 * {@inheritDoc}
	 */
	@Override
	public Integer value1() {
		return this.getInId();
	}

	/**
	 * {@inheritDoc}
	 */
	@Override
	public String value2() {
		return this.getVcNombre();
	}

	/**
	 * {@inheritDoc}
	 */
	@Override
	public String value3() {
		return this.getVcUrl();
	}

	/**
	 * {@inheritDoc}
	 */
	@Override
	public Integer value4() {
		return this.getInEstadoActivacion();
	}

	/**
	 * {@inheritDoc}
	 */
	@Override
	public Timestamp value5() {
		return this.getDtFechaCreacion();
	}

	/**
	 * {@inheritDoc}
	 */
	@Override
	public Timestamp value6() {
		return this.getDtFechaActualizacion();
	}

	/**
	 * {@inheritDoc}
	 */
	@Override
	public ModuloRecord value1(final Integer value) {
		// Returning this lets calls chain. For example, new
		// ModuloRecord().value1(4).value2("Ventas") leaves slot 0 = 4 and slot 1 = "Ventas".
		this.setInId(value);
		return this;
	}

	/**
	 * {@inheritDoc}
	 */
	@Override
	public ModuloRecord value2(final String value) {
		this.setVcNombre(value);
		return this;
	}

	/**
	 * {@inheritDoc}
	 */
	@Override
	public ModuloRecord value3(final String value) {
		this.setVcUrl(value);
		return this;
	}

	/**
	 * {@inheritDoc}
	 */
	@Override
	public ModuloRecord value4(final Integer value) {
		this.setInEstadoActivacion(value);
		return this;
	}

	/**
	 * {@inheritDoc}
	 */
	@Override
	public ModuloRecord value5(final Timestamp value) {
		this.setDtFechaCreacion(value);
		return this;
	}

	/**
	 * {@inheritDoc}
	 */
	@Override
	public ModuloRecord value6(final Timestamp value) {
		this.setDtFechaActualizacion(value);
		return this;
	}

	/**
	 * {@inheritDoc}
	 */
	@Override
	public ModuloRecord values(final Integer value1, final String value2, final String value3, final Integer value4, final Timestamp value5, final Timestamp value6) {
		// Each call writes a distinct slot, so their order does not change the outcome. For
		// example, values(1, "Ventas", "/ventas", 1, t1, t2) fills slots 0 to 5 with those
		// arguments in turn and returns the same record.
		this.value1(value1);
		this.value2(value2);
		this.value3(value3);
		this.value4(value4);
		this.value5(value5);
		this.value6(value6);
		return this;
	}

	// -------------------------------------------------------------------------
	// Constructors
	// -------------------------------------------------------------------------

	/**
	 * Create a detached ModuloRecord
	 */
	public ModuloRecord() {
		// Binding to Modulo.MODULO fixes the field list and the key, but the record has no
		// connection, so it must be attached before store, update or delete can reach the
		// database.
		super(Modulo.MODULO);
	}

	/**
	 * Create a detached, initialised ModuloRecord
	 */
	public ModuloRecord(final Integer inId, final String vcNombre, final String vcUrl, final Integer inEstadoActivacion, final Timestamp dtFechaCreacion, final Timestamp dtFechaActualizacion) {
		super(Modulo.MODULO);

		// Writes the slots directly by index instead of through the setters, with the same result.
		// The two String and two Timestamp parameters sit side by side, so the compiler would not
		// catch a swapped argument.
		this.setValue(0, inId);
		this.setValue(1, vcNombre);
		this.setValue(2, vcUrl);
		this.setValue(3, inEstadoActivacion);
		this.setValue(4, dtFechaCreacion);
		this.setValue(5, dtFechaActualizacion);
	}
}
