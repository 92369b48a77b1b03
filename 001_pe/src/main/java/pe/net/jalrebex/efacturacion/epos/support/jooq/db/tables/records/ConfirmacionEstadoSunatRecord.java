/*
 * Holds one row of the confirmacion_estado_sunat table as a mutable jOOQ record with five
 * positional slots: Integers at indexes 0, 1 and 2 and Timestamps at 3 and 4. It has the same
 * shape as the anulacion record, but slot 1 is in_id_solicitud. Named accessors and the Record5
 * positional methods both go through the same indexed storage, and the indexes must match the
 * column order of ConfirmacionEstadoSunat.
 */
package pe.net.jalrebex.efacturacion.epos.support.jooq.db.tables.records;

import java.sql.Timestamp;

import org.jooq.Field;
import org.jooq.Record1;
import org.jooq.Record5;
import org.jooq.Row5;
import org.jooq.impl.UpdatableRecordImpl;

import pe.net.jalrebex.efacturacion.epos.support.jooq.db.tables.ConfirmacionEstadoSunat;

/**
 * The raw casts in key, fieldsRow and valuesRow are unchecked, and this annotation hides those
 * warnings.
 */
@SuppressWarnings({ "all", "unchecked", "rawtypes" })
public class ConfirmacionEstadoSunatRecord extends UpdatableRecordImpl<ConfirmacionEstadoSunatRecord> implements Record5<Integer, Integer, Integer, Timestamp, Timestamp> {

	// Fixed rather than computed, so recompiling does not change the serialized version id by
	// itself.
	private static final long serialVersionUID = -1513420860;

	/**
	 * Setter for <code>confirmacion_estado_sunat.in_id</code>.
	 */
	public void setInId(Integer value) {
		// Index 0 must remain in_id's position in the table's field list. The write marks the slot
		// changed, which decides what a later update sends.
		setValue(0, value);
	}

	/**
	 * Getter for <code>confirmacion_estado_sunat.in_id</code>.
	 */
	public Integer getInId() {
		return (Integer) getValue(0);
	}

	/**
	 * Setter for <code>confirmacion_estado_sunat.in_id_solicitud</code>.
	 */
	public void setInIdSolicitud(Integer value) {
		// Slot 1 has the same Integer type as slots 0 and 2, so an index mix-up here would not be
		// caught when the code compiles.
		setValue(1, value);
	}

	/**
	 * Getter for <code>confirmacion_estado_sunat.in_id_solicitud</code>.
	 */
	public Integer getInIdSolicitud() {
		return (Integer) getValue(1);
	}

	/**
	 * Setter for <code>confirmacion_estado_sunat.estado_respuesta</code>.
	 */
	public void setEstadoRespuesta(Integer value) {
		setValue(2, value);
	}

	/**
	 * Getter for <code>confirmacion_estado_sunat.estado_respuesta</code>.
	 */
	public Integer getEstadoRespuesta() {
		return (Integer) getValue(2);
	}

	/**
	 * Setter for <code>confirmacion_estado_sunat.dt_fecha_creacion</code>.
	 */
	public void setDtFechaCreacion(Timestamp value) {
		// Slots 3 and 4 are both Timestamps, and nothing here keeps the creation time earlier than
		// the update time.
		setValue(3, value);
	}

	/**
	 * Getter for <code>confirmacion_estado_sunat.dt_fecha_creacion</code>.
	 */
	public Timestamp getDtFechaCreacion() {
		return (Timestamp) getValue(3);
	}

	/**
	 * Setter for <code>confirmacion_estado_sunat.dt_fecha_actualizacion</code>.
	 */
	public void setDtFechaActualizacion(Timestamp value) {
		setValue(4, value);
	}

	/**
	 * Getter for <code>confirmacion_estado_sunat.dt_fecha_actualizacion</code>.
	 */
	public Timestamp getDtFechaActualizacion() {
		return (Timestamp) getValue(4);
	}

	/**
	 * {@inheritDoc}
	 */
	@Override
	public Record1<Integer> key() {
		// Narrows the primary key record built by jOOQ to one Integer value through an unchecked
		// raw cast.
		return (Record1) super.key();
	}

	// -------------------------------------------------------------------------
	// Record5 type implementation
	// -------------------------------------------------------------------------

	/**
	 * {@inheritDoc}
	 */
	@Override
	public Row5<Integer, Integer, Integer, Timestamp, Timestamp> fieldsRow() {
		// Column descriptors come back in slot order 0 to 4, the same order valuesRow uses for the
		// current values.
		return (Row5) super.fieldsRow();
	}

	/**
	 * {@inheritDoc}
	 */
	@Override
	public Row5<Integer, Integer, Integer, Timestamp, Timestamp> valuesRow() {
		return (Row5) super.valuesRow();
	}

	/**
	 * {@inheritDoc}
	 */
	public Field<Integer> field1() {
		return ConfirmacionEstadoSunat.CONFIRMACION_ESTADO_SUNAT.IN_ID;
	}

	/**
	 * {@inheritDoc}
	 */
	public Field<Integer> field2() {
		// field2 describes slot 1, the same slot that value2() and setInIdSolicitud use.
		return ConfirmacionEstadoSunat.CONFIRMACION_ESTADO_SUNAT.IN_ID_SOLICITUD;
	}

	/**
	 * {@inheritDoc}
	 */
	public Field<Integer> field3() {
		return ConfirmacionEstadoSunat.CONFIRMACION_ESTADO_SUNAT.ESTADO_RESPUESTA;
	}

	/**
	 * {@inheritDoc}
	 */
	public Field<Timestamp> field4() {
		return ConfirmacionEstadoSunat.CONFIRMACION_ESTADO_SUNAT.DT_FECHA_CREACION;
	}

	/**
	 * {@inheritDoc}
	 */
	public Field<Timestamp> field5() {
		return ConfirmacionEstadoSunat.CONFIRMACION_ESTADO_SUNAT.DT_FECHA_ACTUALIZACION;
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
	public Integer value2() {
		// Reads through the named getter, so positional and named access can never disagree.
		return getInIdSolicitud();
	}

	/**
	 * {@inheritDoc}
	 */
	@Override
	public Integer value3() {
		return getEstadoRespuesta();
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
	public ConfirmacionEstadoSunatRecord value1(Integer value) {
		setInId(value);
		return this;
	}

	/**
	 * {@inheritDoc}
	 */
	@Override
	public ConfirmacionEstadoSunatRecord value2(Integer value) {
		setInIdSolicitud(value);
		return this;
	}

	/**
	 * {@inheritDoc}
	 */
	@Override
	public ConfirmacionEstadoSunatRecord value3(Integer value) {
		setEstadoRespuesta(value);
		return this;
	}

	/**
	 * {@inheritDoc}
	 */
	@Override
	public ConfirmacionEstadoSunatRecord value4(Timestamp value) {
		setDtFechaCreacion(value);
		return this;
	}

	/**
	 * {@inheritDoc}
	 */
	@Override
	public ConfirmacionEstadoSunatRecord value5(Timestamp value) {
		setDtFechaActualizacion(value);
		return this;
	}

	/**
	 * {@inheritDoc}
	 */
	@Override
	public ConfirmacionEstadoSunatRecord values(Integer value1, Integer value2, Integer value3, Timestamp value4, Timestamp value5) {
		// Applies the setters in order 1 to 5 and returns this. For example, values(2, 9, 0, t, t)
		// leaves value2() as 9 and value3() as 0.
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
	 * Create a detached ConfirmacionEstadoSunatRecord
	 */
	public ConfirmacionEstadoSunatRecord() {
		// Creates a record with all five slots empty that is not yet attached to any jOOQ
		// configuration.
		super(ConfirmacionEstadoSunat.CONFIRMACION_ESTADO_SUNAT);
	}

	/**
	 * Create a detached, initialised ConfirmacionEstadoSunatRecord
	 */
	public ConfirmacionEstadoSunatRecord(Integer inId, Integer inIdSolicitud, Integer estadoRespuesta, Timestamp dtFechaCreacion, Timestamp dtFechaActualizacion) {
		super(ConfirmacionEstadoSunat.CONFIRMACION_ESTADO_SUNAT);

		// Sets the slots by index in the same 0 to 4 order as the getters. The three leading
		// Integer arguments must not be reordered.
		setValue(0, inId);
		setValue(1, inIdSolicitud);
		setValue(2, estadoRespuesta);
		setValue(3, dtFechaCreacion);
		setValue(4, dtFechaActualizacion);
	}
}
