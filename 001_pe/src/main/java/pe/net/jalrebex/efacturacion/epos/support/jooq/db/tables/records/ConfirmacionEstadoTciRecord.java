/*
 * Holds one row of the CONFIRMACION_ESTADO_TCI table as a mutable jOOQ record that can be
 * inserted, updated, deleted and refreshed. The twelve column values live in the base record's
 * indexed storage. The named getters and setters, the positional value1..value12 accessors and the
 * field1..field12 column references all address the same slots, with position N stored at index
 * N-1. The columns come as four pairs of an Integer column and a Timestamp column, followed by two
 * Timestamp columns for creation and update. A record built with either constructor is detached
 * and must be attached to a configuration before it can reach the database.
 */
package pe.net.jalrebex.efacturacion.epos.support.jooq.db.tables.records;

import java.sql.Timestamp;

import org.jooq.Field;
import org.jooq.Record1;
import org.jooq.Record12;
import org.jooq.Row12;
import org.jooq.impl.UpdatableRecordImpl;

import pe.net.jalrebex.efacturacion.epos.support.jooq.db.tables.ConfirmacionEstadoTci;

/**
 * Typing the class as Record12 lets the twelve values be read and set by position with
 * compile-time types. The suppressed warnings cover the raw casts in key(), fieldsRow() and
 * valuesRow().
 */
@SuppressWarnings({ "all", "unchecked", "rawtypes" })
public class ConfirmacionEstadoTciRecord extends UpdatableRecordImpl<ConfirmacionEstadoTciRecord> implements Record12<Integer, Integer, Integer, Timestamp, Integer, Timestamp, Integer, Timestamp, Integer, Timestamp, Timestamp, Timestamp> {

	// Fixed serialization version for this class. A serialized record is rejected on load only
	// when this number differs, not when the columns change.
	private static final long serialVersionUID = 141175351;

	/**
	 * Setter for <code>CONFIRMACION_ESTADO_TCI.IN_ID</code>.
	 */
	public void setInId(Integer value) {
		// Index 0 is the first column, the same slot that field1() names as IN_ID. Assigning
		// through setValue marks the field as changed, and store() uses that flag to decide which
		// columns to write.
		setValue(0, value);
	}

	/**
	 * Getter for <code>CONFIRMACION_ESTADO_TCI.IN_ID</code>.
	 */
	public Integer getInId() {
		// The cast assumes slot 0 holds an Integer. It returns null when the column was never set
		// or the fetched value is SQL NULL.
		return (Integer) getValue(0);
	}

	/**
	 * Setter for
	 * <code>CONFIRMACION_ESTADO_TCI.IN_ID_SOLICITUD</code>.
	 */
	public void setInIdSolicitud(Integer value) {
		setValue(1, value);
	}

	/**
	 * Getter for
	 * <code>CONFIRMACION_ESTADO_TCI.IN_ID_SOLICITUD</code>.
	 */
	public Integer getInIdSolicitud() {
		return (Integer) getValue(1);
	}

	/**
	 * Setter for
	 * <code>CONFIRMACION_ESTADO_TCI.CO_OTORGADO</code>.
	 */
	public void setCoOtorgado(Integer value) {
		setValue(2, value);
	}

	/**
	 * Getter for
	 * <code>CONFIRMACION_ESTADO_TCI.CO_OTORGADO</code>.
	 */
	public Integer getCoOtorgado() {
		return (Integer) getValue(2);
	}

	/**
	 * Setter for
	 * <code>CONFIRMACION_ESTADO_TCI.CO_DT_FECHA_OTORGADO</code>.
	 */
	public void setCoDtFechaOtorgado(Timestamp value) {
		setValue(3, value);
	}

	/**
	 * Getter for
	 * <code>CONFIRMACION_ESTADO_TCI.CO_DT_FECHA_OTORGADO</code>.
	 */
	public Timestamp getCoDtFechaOtorgado() {
		return (Timestamp) getValue(3);
	}

	/**
	 * Setter for <code>CONFIRMACION_ESTADO_TCI.CO_LEIDO</code>.
	 */
	public void setCoLeido(Integer value) {
		setValue(4, value);
	}

	/**
	 * Getter for <code>CONFIRMACION_ESTADO_TCI.CO_LEIDO</code>.
	 */
	public Integer getCoLeido() {
		return (Integer) getValue(4);
	}

	/**
	 * Setter for
	 * <code>CONFIRMACION_ESTADO_TCI.CO_DT_FECHA_LEIDO</code>.
	 */
	public void setCoDtFechaLeido(Timestamp value) {
		// Slot 5 sits beside CO_LEIDO in slot 4, but the two are independent. Neither setter
		// touches the other, so the caller keeps the Integer and its timestamp consistent.
		setValue(5, value);
	}

	/**
	 * Getter for
	 * <code>CONFIRMACION_ESTADO_TCI.CO_DT_FECHA_LEIDO</code>.
	 */
	public Timestamp getCoDtFechaLeido() {
		return (Timestamp) getValue(5);
	}

	/**
	 * Setter for <code>CONFIRMACION_ESTADO_TCI.CO_RECHAZADO</code>.
	 */
	public void setCoRechazado(Integer value) {
		setValue(6, value);
	}

	/**
	 * Getter for <code>CONFIRMACION_ESTADO_TCI.CO_RECHAZADO</code>.
	 */
	public Integer getCoRechazado() {
		return (Integer) getValue(6);
	}

	/**
	 * Setter for
	 * <code>CONFIRMACION_ESTADO_TCI.CO_DT_FECHA_RECHAZADO</code>.
	 */
	public void setCoDtFechaRechazado(Timestamp value) {
		setValue(7, value);
	}

	/**
	 * Getter for
	 * <code>CONFIRMACION_ESTADO_TCI.CO_DT_FECHA_RECHAZADO</code>.
	 */
	public Timestamp getCoDtFechaRechazado() {
		return (Timestamp) getValue(7);
	}

	/**
	 * Setter for <code>CONFIRMACION_ESTADO_TCI.CO_ANULACION</code>
	 * .
	 */
	public void setCoAnulacion(Integer value) {
		setValue(8, value);
	}

	/**
	 * Getter for <code>CONFIRMACION_ESTADO_TCI.CO_ANULACION</code>
	 * .
	 */
	public Integer getCoAnulacion() {
		return (Integer) getValue(8);
	}

	/**
	 * Setter for
	 * <code>CONFIRMACION_ESTADO_TCI.CO_DT_FECHA_ANULACION</code>.
	 */
	public void setCoDtFechaAnulacion(Timestamp value) {
		setValue(9, value);
	}

	/**
	 * Getter for
	 * <code>CONFIRMACION_ESTADO_TCI.CO_DT_FECHA_ANULACION</code>.
	 */
	public Timestamp getCoDtFechaAnulacion() {
		return (Timestamp) getValue(9);
	}

	/**
	 * Setter for
	 * <code>CONFIRMACION_ESTADO_TCI.DT_FECHA_CREACION</code>.
	 */
	public void setDtFechaCreacion(Timestamp value) {
		// Nothing in this class fills DT_FECHA_CREACION or DT_FECHA_ACTUALIZACION on its own. They
		// hold whatever the caller set or the fetched row contained.
		setValue(10, value);
	}

	/**
	 * Getter for
	 * <code>CONFIRMACION_ESTADO_TCI.DT_FECHA_CREACION</code>.
	 */
	public Timestamp getDtFechaCreacion() {
		return (Timestamp) getValue(10);
	}

	/**
	 * Setter for
	 * <code>CONFIRMACION_ESTADO_TCI.DT_FECHA_ACTUALIZACION</code>.
	 */
	public void setDtFechaActualizacion(Timestamp value) {
		setValue(11, value);
	}

	/**
	 * Getter for
	 * <code>CONFIRMACION_ESTADO_TCI.DT_FECHA_ACTUALIZACION</code>.
	 */
	public Timestamp getDtFechaActualizacion() {
		// Slot 11 is the last one. value12() and field12() map onto it, so index 12 does not
		// exist.
		return (Timestamp) getValue(11);
	}

	// -------------------------------------------------------------------------
	// Primary key information
	// -------------------------------------------------------------------------

	/**
	 * {@inheritDoc}
	 */
	@Override
	public Record1<Integer> key() {
		// Returns the primary-key value as a one-column Integer record. Which column forms the key
		// is fixed by the ConfirmacionEstadoTci table definition, not by this class.
		return (Record1) super.key();
	}

	// -------------------------------------------------------------------------
	// Record12 type implementation
	// -------------------------------------------------------------------------

	/**
	 * {@inheritDoc}
	 */
	@Override
	public Row12<Integer, Integer, Integer, Timestamp, Integer, Timestamp, Integer, Timestamp, Integer, Timestamp, Timestamp, Timestamp> fieldsRow() {
		// Returns the twelve table columns as a typed row, in the same order as field1..field12,
		// for use in row-value conditions.
		return (Row12) super.fieldsRow();
	}

	/**
	 * {@inheritDoc}
	 */
	@Override
	public Row12<Integer, Integer, Integer, Timestamp, Integer, Timestamp, Integer, Timestamp, Integer, Timestamp, Timestamp, Timestamp> valuesRow() {
		// Returns the record's current values as a typed row in column order. Nulls for unset
		// slots are included.
		return (Row12) super.valuesRow();
	}

	/**
	 * {@inheritDoc}
	 */
	public Field<Integer> field1() {
		// Positions here are one-based while storage is zero-based: fieldN always pairs with
		// setValue(N-1), so field1 is IN_ID at index 0.
		return ConfirmacionEstadoTci.CONFIRMACION_ESTADO_TCI.IN_ID;
	}

	/**
	 * {@inheritDoc}
	 */
	public Field<Integer> field2() {
		return ConfirmacionEstadoTci.CONFIRMACION_ESTADO_TCI.IN_ID_SOLICITUD;
	}

	/**
	 * {@inheritDoc}
	 */
	public Field<Integer> field3() {
		return ConfirmacionEstadoTci.CONFIRMACION_ESTADO_TCI.CO_OTORGADO;
	}

	/**
	 * {@inheritDoc}
	 */
	public Field<Timestamp> field4() {
		return ConfirmacionEstadoTci.CONFIRMACION_ESTADO_TCI.CO_DT_FECHA_OTORGADO;
	}

	/**
	 * {@inheritDoc}
	 */
	public Field<Integer> field5() {
		return ConfirmacionEstadoTci.CONFIRMACION_ESTADO_TCI.CO_LEIDO;
	}

	/**
	 * {@inheritDoc}
	 */
	public Field<Timestamp> field6() {
		return ConfirmacionEstadoTci.CONFIRMACION_ESTADO_TCI.CO_DT_FECHA_LEIDO;
	}

	/**
	 * {@inheritDoc}
	 */
	public Field<Integer> field7() {
		return ConfirmacionEstadoTci.CONFIRMACION_ESTADO_TCI.CO_RECHAZADO;
	}

	/**
	 * {@inheritDoc}
	 */
	public Field<Timestamp> field8() {
		return ConfirmacionEstadoTci.CONFIRMACION_ESTADO_TCI.CO_DT_FECHA_RECHAZADO;
	}

	/**
	 * {@inheritDoc}
	 */
	public Field<Integer> field9() {
		return ConfirmacionEstadoTci.CONFIRMACION_ESTADO_TCI.CO_ANULACION;
	}

	/**
	 * {@inheritDoc}
	 */
	public Field<Timestamp> field10() {
		return ConfirmacionEstadoTci.CONFIRMACION_ESTADO_TCI.CO_DT_FECHA_ANULACION;
	}

	/**
	 * {@inheritDoc}
	 */
	public Field<Timestamp> field11() {
		return ConfirmacionEstadoTci.CONFIRMACION_ESTADO_TCI.DT_FECHA_CREACION;
	}

	/**
	 * {@inheritDoc}
	 */
	public Field<Timestamp> field12() {
		return ConfirmacionEstadoTci.CONFIRMACION_ESTADO_TCI.DT_FECHA_ACTUALIZACION;
	}

	/**
	 * {@inheritDoc}
	 */
	@Override
	public Integer value1() {
		// Delegates to the named getter, so value1() and getInId() read the same slot and cannot
		// disagree.
		return getInId();
	}

	/**
	 * {@inheritDoc}
	 */
	@Override
	public Integer value2() {
		return getInIdSolicitud();
	}

	/**
	 * {@inheritDoc}
	 */
	@Override
	public Integer value3() {
		return getCoOtorgado();
	}

	/**
	 * {@inheritDoc}
	 */
	@Override
	public Timestamp value4() {
		return getCoDtFechaOtorgado();
	}

	/**
	 * {@inheritDoc}
	 */
	@Override
	public Integer value5() {
		return getCoLeido();
	}

	/**
	 * {@inheritDoc}
	 */
	@Override
	public Timestamp value6() {
		return getCoDtFechaLeido();
	}

	/**
	 * {@inheritDoc}
	 */
	@Override
	public Integer value7() {
		return getCoRechazado();
	}

	/**
	 * {@inheritDoc}
	 */
	@Override
	public Timestamp value8() {
		return getCoDtFechaRechazado();
	}

	/**
	 * {@inheritDoc}
	 */
	@Override
	public Integer value9() {
		return getCoAnulacion();
	}

	/**
	 * {@inheritDoc}
	 */
	@Override
	public Timestamp value10() {
		return getCoDtFechaAnulacion();
	}

	/**
	 * {@inheritDoc}
	 */
	@Override
	public Timestamp value11() {
		return getDtFechaCreacion();
	}

	/**
	 * {@inheritDoc}
	 */
	@Override
	public Timestamp value12() {
		return getDtFechaActualizacion();
	}

	/**
	 * {@inheritDoc}
	 */
	@Override
	public ConfirmacionEstadoTciRecord value1(Integer value) {
		// Returns this record so that calls can chain. For example, r.value1(7).value2(42) sets
		// IN_ID to 7 and IN_ID_SOLICITUD to 42.
		setInId(value);
		return this;
	}

	/**
	 * {@inheritDoc}
	 */
	@Override
	public ConfirmacionEstadoTciRecord value2(Integer value) {
		setInIdSolicitud(value);
		return this;
	}

	/**
	 * {@inheritDoc}
	 */
	@Override
	public ConfirmacionEstadoTciRecord value3(Integer value) {
		setCoOtorgado(value);
		return this;
	}

	/**
	 * {@inheritDoc}
	 */
	@Override
	public ConfirmacionEstadoTciRecord value4(Timestamp value) {
		setCoDtFechaOtorgado(value);
		return this;
	}

	/**
	 * {@inheritDoc}
	 */
	@Override
	public ConfirmacionEstadoTciRecord value5(Integer value) {
		setCoLeido(value);
		return this;
	}

	/**
	 * {@inheritDoc}
	 */
	@Override
	public ConfirmacionEstadoTciRecord value6(Timestamp value) {
		setCoDtFechaLeido(value);
		return this;
	}

	/**
	 * {@inheritDoc}
	 */
	@Override
	public ConfirmacionEstadoTciRecord value7(Integer value) {
		setCoRechazado(value);
		return this;
	}

	/**
	 * {@inheritDoc}
	 */
	@Override
	public ConfirmacionEstadoTciRecord value8(Timestamp value) {
		setCoDtFechaRechazado(value);
		return this;
	}

	/**
	 * {@inheritDoc}
	 */
	@Override
	public ConfirmacionEstadoTciRecord value9(Integer value) {
		setCoAnulacion(value);
		return this;
	}

	/**
	 * {@inheritDoc}
	 */
	@Override
	public ConfirmacionEstadoTciRecord value10(Timestamp value) {
		setCoDtFechaAnulacion(value);
		return this;
	}

	/**
	 * {@inheritDoc}
	 */
	@Override
	public ConfirmacionEstadoTciRecord value11(Timestamp value) {
		setDtFechaCreacion(value);
		return this;
	}

	/**
	 * {@inheritDoc}
	 */
	@Override
	public ConfirmacionEstadoTciRecord value12(Timestamp value) {
		setDtFechaActualizacion(value);
		return this;
	}

	/**
	 * {@inheritDoc}
	 */
	@Override
	public ConfirmacionEstadoTciRecord values(Integer value1, Integer value2, Integer value3, Timestamp value4, Integer value5, Timestamp value6, Integer value7, Timestamp value8, Integer value9, Timestamp value10, Timestamp value11, Timestamp value12) {
		// Assigns all twelve slots in column order through the single-value setters. Every slot,
		// including those passed as null, ends up marked as changed and is written by a later
		// store().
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
		value11(value11);
		value12(value12);
		return this;
	}

	// -------------------------------------------------------------------------
	// Constructors
	// -------------------------------------------------------------------------

	/**
	 * Create a detached ConfirmacionEstadoTciRecord
	 */
	public ConfirmacionEstadoTciRecord() {
		// Binds the record to the table definition only. With no configuration attached, store(),
		// update(), delete() and refresh() cannot run until the record is attached, for example
		// via attach().
		super(ConfirmacionEstadoTci.CONFIRMACION_ESTADO_TCI);
	}

	/**
	 * Create a detached, initialised ConfirmacionEstadoTciRecord
	 */
	public ConfirmacionEstadoTciRecord(Integer inId, Integer inIdSolicitud, Integer coOtorgado, Timestamp coDtFechaOtorgado, Integer coLeido, Timestamp coDtFechaLeido, Integer coRechazado, Timestamp coDtFechaRechazado, Integer coAnulacion, Timestamp coDtFechaAnulacion, Timestamp dtFechaCreacion, Timestamp dtFechaActualizacion) {
		super(ConfirmacionEstadoTci.CONFIRMACION_ESTADO_TCI);

		// Writes by index rather than through the setters, with the same effect. The argument
		// order must match the column order: the fourth argument lands in slot 3,
		// CO_DT_FECHA_OTORGADO. Because the six Timestamp parameters share one type, swapping two
		// of them compiles but stores dates in the wrong columns.
		setValue(0, inId);
		setValue(1, inIdSolicitud);
		setValue(2, coOtorgado);
		setValue(3, coDtFechaOtorgado);
		setValue(4, coLeido);
		setValue(5, coDtFechaLeido);
		setValue(6, coRechazado);
		setValue(7, coDtFechaRechazado);
		setValue(8, coAnulacion);
		setValue(9, coDtFechaAnulacion);
		setValue(10, dtFechaCreacion);
		setValue(11, dtFechaActualizacion);
	}
}
