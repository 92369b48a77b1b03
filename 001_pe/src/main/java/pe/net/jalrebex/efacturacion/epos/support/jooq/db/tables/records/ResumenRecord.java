/*
 * Holds one row of the RESUMEN table as a jOOQ updatable record with five columns, read and
 * written by position 0 to 4 in the order Resumen.RESUMEN declares them. The named getters and
 * setters are the only place that maps a column to its index. The Record5 methods value1 to
 * value5, values() and the typed field1 to field5 all go through those getters and setters or
 * through the table constants. Because of this, the positional and named views of a record always
 * agree. Both constructors bind the record to Resumen.RESUMEN, and the record stays detached until
 * a caller attaches it to a configuration.
 */
package pe.net.jalrebex.efacturacion.epos.support.jooq.db.tables.records;

import java.sql.Timestamp;

import org.jooq.Field;
import org.jooq.Record1;
import org.jooq.Record5;
import org.jooq.Row5;
import org.jooq.impl.UpdatableRecordImpl;

import pe.net.jalrebex.efacturacion.epos.support.jooq.db.tables.Resumen;

/**
 * Extending UpdatableRecordImpl lets a record that is attached to a configuration store, refresh
 * or delete itself through its primary key; Record5 fixes the column types in the order Integer,
 * String, String, Timestamp, Timestamp.
 */
public class ResumenRecord extends UpdatableRecordImpl<ResumenRecord> implements Record5<Integer, String, String, Timestamp, Timestamp> {

	/**
	 * Fixed so that serialized records stay readable only while this class keeps a compatible
	 * shape.
	 */
	private static final long serialVersionUID = -1447853924L;

	/**
	 * Setter for <code>RESUMEN.IN_ID</code>.
	 */
	public void setInId(Integer value) {
		// Index 0 must match the position of IN_ID in Resumen.RESUMEN; every accessor here relies
		// on the same fixed numbering, so reordering the table's fields means renumbering all of
		// them.
		setValue(0, value);
	}

	/**
	 * Getter for <code>RESUMEN.IN_ID</code>.
	 */
	public Integer getInId() {
		return (Integer) getValue(0);
	}

	/**
	 * Setter for <code>RESUMEN.VC_NOMBRE_RESUMEN</code>.
	 */
	public void setVcNombreResumen(String value) {
		setValue(1, value);
	}

	/**
	 * Getter for <code>RESUMEN.VC_NOMBRE_RESUMEN</code>.
	 */
	public String getVcNombreResumen() {
		return (String) getValue(1);
	}

	/**
	 * Setter for <code>RESUMEN.VC_ESTADO</code>.
	 */
	public void setVcEstado(String value) {
		setValue(2, value);
	}

	/**
	 * Getter for <code>RESUMEN.VC_ESTADO</code>.
	 */
	public String getVcEstado() {
		return (String) getValue(2);
	}

	/**
	 * Setter for <code>RESUMEN.DT_FECHA_CREACION</code>.
	 */
	public void setDtFechaCreacion(Timestamp value) {
		setValue(3, value);
	}

	/**
	 * Getter for <code>RESUMEN.DT_FECHA_CREACION</code>.
	 */
	public Timestamp getDtFechaCreacion() {
		return (Timestamp) getValue(3);
	}

	/**
	 * Setter for <code>RESUMEN.DT_FECHA_ACTUALIZACION</code>.
	 */
	public void setDtFechaActualizacion(Timestamp value) {
		setValue(4, value);
	}

	/**
	 * Getter for <code>RESUMEN.DT_FECHA_ACTUALIZACION</code>.
	 */
	public Timestamp getDtFechaActualizacion() {
		return (Timestamp) getValue(4);
	}

	// -------------------------------------------------------------------------
	// Primary key information
	// -------------------------------------------------------------------------

	/**
	 * {@inheritDoc}
	 */
	@Override
	public Record1<Integer> key() {
		// The raw cast assumes the table's primary key is a single Integer column, as the declared
		// Record1<Integer> return type requires.
		return (Record1) super.key();
	}

	// -------------------------------------------------------------------------
	// Record5 type implementation
	// -------------------------------------------------------------------------

	/**
	 * {@inheritDoc}
	 */
	@Override
	public Row5<Integer, String, String, Timestamp, Timestamp> fieldsRow() {
		// The cast to Row5 holds only while the table declares exactly five fields in the types
		// listed in the class signature.
		return (Row5) super.fieldsRow();
	}

	/**
	 * {@inheritDoc}
	 */
	@Override
	public Row5<Integer, String, String, Timestamp, Timestamp> valuesRow() {
		return (Row5) super.valuesRow();
	}

	/**
	 * {@inheritDoc}
	 */
	@Override
	public Field<Integer> field1() {
		// Returns the table's own field constant, so the field object is shared with queries built
		// from Resumen.RESUMEN.
		return Resumen.RESUMEN.IN_ID;
	}

	/**
	 * {@inheritDoc}
	 */
	@Override
	public Field<String> field2() {
		return Resumen.RESUMEN.VC_NOMBRE_RESUMEN;
	}

	/**
	 * {@inheritDoc}
	 */
	@Override
	public Field<String> field3() {
		return Resumen.RESUMEN.VC_ESTADO;
	}

	/**
	 * {@inheritDoc}
	 */
	@Override
	public Field<Timestamp> field4() {
		return Resumen.RESUMEN.DT_FECHA_CREACION;
	}

	/**
	 * {@inheritDoc}
	 */
	@Override
	public Field<Timestamp> field5() {
		return Resumen.RESUMEN.DT_FECHA_ACTUALIZACION;
	}

	/**
	 * {@inheritDoc}
	 */
	@Override
	public Integer value1() {
		// Delegating to the getter keeps the positional accessors tied to the same index as the
		// named one.
		return getInId();
	}

	/**
	 * {@inheritDoc}
	 */
	@Override
	public String value2() {
		return getVcNombreResumen();
	}

	/**
	 * {@inheritDoc}
	 */
	@Override
	public String value3() {
		return getVcEstado();
	}

	/**
	 * {@inheritDoc}
	 */
	@Override
	public Timestamp value4() {
		return getDtFechaCreacion();
	}

	/**
	 * {@inheritDoc}
	 */
	@Override
	public Timestamp value5() {
		return getDtFechaActualizacion();
	}

	/**
	 * {@inheritDoc}
	 */
	@Override
	public ResumenRecord value1(Integer value) {
		setInId(value);
		return this;
	}

	/**
	 * {@inheritDoc}
	 */
	@Override
	public ResumenRecord value2(String value) {
		setVcNombreResumen(value);
		return this;
	}

	/**
	 * {@inheritDoc}
	 */
	@Override
	public ResumenRecord value3(String value) {
		setVcEstado(value);
		return this;
	}

	/**
	 * {@inheritDoc}
	 */
	@Override
	public ResumenRecord value4(Timestamp value) {
		setDtFechaCreacion(value);
		return this;
	}

	/**
	 * {@inheritDoc}
	 */
	@Override
	public ResumenRecord value5(Timestamp value) {
		setDtFechaActualizacion(value);
		return this;
	}

	/**
	 * {@inheritDoc}
	 */
	@Override
	public ResumenRecord values(Integer value1, String value2, String value3, Timestamp value4, Timestamp value5) {
		// Applies the setters in column order and returns this, so a call such as values(1,
		// "name", "state", t1, t2) fills indexes 0 to 4 in one chained step.
		value1(value1);
		value2(value2);
		value3(value3);
		value4(value4);
		value5(value5);
		return this;
	}

	// -------------------------------------------------------------------------
	// Constructors
	// -------------------------------------------------------------------------

	/**
	 * Create a detached ResumenRecord
	 */
	public ResumenRecord() {
		// Without a configuration this record cannot run store() or refresh() until it is
		// attached.
		super(Resumen.RESUMEN);
	}

	/**
	 * Create a detached, initialised ResumenRecord
	 */
	public ResumenRecord(Integer inId, String vcNombreResumen, String vcEstado, Timestamp dtFechaCreacion,
			Timestamp dtFechaActualizacion) {
		super(Resumen.RESUMEN);

		// Writes by index directly rather than through the setters; in jOOQ each setValue also
		// marks that column as changed, so a later store() sends all five values, nulls included.
		setValue(0, inId);
		setValue(1, vcNombreResumen);
		setValue(2, vcEstado);
		setValue(3, dtFechaCreacion);
		setValue(4, dtFechaActualizacion);
	}
}
