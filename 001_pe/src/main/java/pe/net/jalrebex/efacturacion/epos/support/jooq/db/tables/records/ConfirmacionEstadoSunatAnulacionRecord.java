/*
 * Holds one row of the confirmacion_estado_sunat_anulacion table as a mutable jOOQ record with
 * five positional slots: Integers at indexes 0, 1 and 2 and Timestamps at 3 and 4. The named
 * getters and setters read and write those slots by index. The Record5 methods (field1 to field5,
 * value1 to value5, values) forward to the same accessors, so both views share one set of values.
 * Because the first three slots have the same Integer type, putting a value into the wrong slot
 * would compile without error, so the index mapping needs care when columns change.
 */
package pe.net.jalrebex.efacturacion.epos.support.jooq.db.tables.records;

import java.sql.Timestamp;

import org.jooq.Field;
import org.jooq.Record1;
import org.jooq.Record5;
import org.jooq.Row5;
import org.jooq.impl.UpdatableRecordImpl;

import pe.net.jalrebex.efacturacion.epos.support.jooq.db.tables.ConfirmacionEstadoSunatAnulacion;

/**
 * The raw casts in key, fieldsRow and valuesRow are unchecked, and this annotation hides those
 * warnings.
 */
@SuppressWarnings({ "all", "unchecked", "rawtypes" })
public class ConfirmacionEstadoSunatAnulacionRecord extends UpdatableRecordImpl<ConfirmacionEstadoSunatAnulacionRecord> implements Record5<Integer, Integer, Integer, Timestamp, Timestamp> {

	// Fixed rather than computed, so recompiling the class does not change the serialized version
	// id by itself.
	private static final long serialVersionUID = 1738657096;

	/**
	 * Setter for <code>confirmacion_estado_sunat_anulacion.in_id</code>.
	 */
	public void setInId(Integer value) {
		// Index 0 must remain in_id's position in the table's field list. Setting a value marks
		// the slot changed, and jOOQ uses that mark to decide which columns an update writes.
		setValue(0, value);
	}

	/**
	 * Getter for <code>confirmacion_estado_sunat_anulacion.in_id</code>.
	 */
	public Integer getInId() {
		return (Integer) getValue(0);
	}

	/**
	 * Setter for <code>confirmacion_estado_sunat_anulacion.in_id_solicitud_anulacion</code>.
	 */
	public void setInIdSolicitudAnulacion(Integer value) {
		// Slot 1 holds in_id_solicitud_anulacion. It has the same type as slots 0 and 2, so the
		// compiler cannot catch an index mix-up.
		setValue(1, value);
	}

	/**
	 * Getter for <code>confirmacion_estado_sunat_anulacion.in_id_solicitud_anulacion</code>.
	 */
	public Integer getInIdSolicitudAnulacion() {
		return (Integer) getValue(1);
	}

	/**
	 * Setter for <code>confirmacion_estado_sunat_anulacion.estado_respuesta</code>.
	 */
	public void setEstadoRespuesta(Integer value) {
		// Slot 2 is a plain Integer, and nothing here checks or limits the numbers stored in it.
		setValue(2, value);
	}

	/**
	 * Getter for <code>confirmacion_estado_sunat_anulacion.estado_respuesta</code>.
	 */
	public Integer getEstadoRespuesta() {
		return (Integer) getValue(2);
	}

	/**
	 * Setter for <code>confirmacion_estado_sunat_anulacion.dt_fecha_creacion</code>.
	 */
	public void setDtFechaCreacion(Timestamp value) {
		setValue(3, value);
	}

	/**
	 * Getter for <code>confirmacion_estado_sunat_anulacion.dt_fecha_creacion</code>.
	 */
	public Timestamp getDtFechaCreacion() {
		return (Timestamp) getValue(3);
	}

	/**
	 * Setter for <code>confirmacion_estado_sunat_anulacion.dt_fecha_actualizacion</code>.
	 */
	public void setDtFechaActualizacion(Timestamp value) {
		setValue(4, value);
	}

	/**
	 * Getter for <code>confirmacion_estado_sunat_anulacion.dt_fecha_actualizacion</code>.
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
		// Returns column descriptors in slot order 0 to 4; valuesRow below returns the current
		// values in the same order.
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
		// Each fieldN returns the column constant for slot N-1, so field2() describes index 1,
		// which value2() reads.
		return ConfirmacionEstadoSunatAnulacion.CONFIRMACION_ESTADO_SUNAT_ANULACION.IN_ID;
	}

	/**
	 * {@inheritDoc}
	 */
	public Field<Integer> field2() {
		return ConfirmacionEstadoSunatAnulacion.CONFIRMACION_ESTADO_SUNAT_ANULACION.IN_ID_SOLICITUD_ANULACION;
	}

	/**
	 * {@inheritDoc}
	 */
	public Field<Integer> field3() {
		return ConfirmacionEstadoSunatAnulacion.CONFIRMACION_ESTADO_SUNAT_ANULACION.ESTADO_RESPUESTA;
	}

	/**
	 * {@inheritDoc}
	 */
	public Field<Timestamp> field4() {
		return ConfirmacionEstadoSunatAnulacion.CONFIRMACION_ESTADO_SUNAT_ANULACION.DT_FECHA_CREACION;
	}

	/**
	 * {@inheritDoc}
	 */
	public Field<Timestamp> field5() {
		return ConfirmacionEstadoSunatAnulacion.CONFIRMACION_ESTADO_SUNAT_ANULACION.DT_FECHA_ACTUALIZACION;
	}

	/**
	 * {@inheritDoc}
	 */
	@Override
	public Integer value1() {
		// Each valueN reads through the named getter, so any change to a getter also affects these
		// positional reads.
		return getInId();
	}

	/**
	 * {@inheritDoc}
	 */
	@Override
	public Integer value2() {
		return getInIdSolicitudAnulacion();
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
	public ConfirmacionEstadoSunatAnulacionRecord value1(Integer value) {
		setInId(value);
		return this;
	}

	/**
	 * {@inheritDoc}
	 */
	@Override
	public ConfirmacionEstadoSunatAnulacionRecord value2(Integer value) {
		setInIdSolicitudAnulacion(value);
		return this;
	}

	/**
	 * {@inheritDoc}
	 */
	@Override
	public ConfirmacionEstadoSunatAnulacionRecord value3(Integer value) {
		setEstadoRespuesta(value);
		return this;
	}

	/**
	 * {@inheritDoc}
	 */
	@Override
	public ConfirmacionEstadoSunatAnulacionRecord value4(Timestamp value) {
		setDtFechaCreacion(value);
		return this;
	}

	/**
	 * {@inheritDoc}
	 */
	@Override
	public ConfirmacionEstadoSunatAnulacionRecord value5(Timestamp value) {
		setDtFechaActualizacion(value);
		return this;
	}

	/**
	 * {@inheritDoc}
	 */
	@Override
	public ConfirmacionEstadoSunatAnulacionRecord values(Integer value1, Integer value2, Integer value3, Timestamp value4, Timestamp value5) {
		// Calls the setters in order 1 to 5 and returns this for chaining. For example, values(7,
		// 3, 1, t, null) stores solicitud 3 and estado 1, and leaves dt_fecha_actualizacion null.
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
	 * Create a detached ConfirmacionEstadoSunatAnulacionRecord
	 */
	public ConfirmacionEstadoSunatAnulacionRecord() {
		// Creates a record with every slot empty, not yet attached to any jOOQ configuration.
		super(ConfirmacionEstadoSunatAnulacion.CONFIRMACION_ESTADO_SUNAT_ANULACION);
	}

	/**
	 * Create a detached, initialised ConfirmacionEstadoSunatAnulacionRecord
	 */
	public ConfirmacionEstadoSunatAnulacionRecord(Integer inId, Integer inIdSolicitudAnulacion, Integer estadoRespuesta, Timestamp dtFechaCreacion, Timestamp dtFechaActualizacion) {
		super(ConfirmacionEstadoSunatAnulacion.CONFIRMACION_ESTADO_SUNAT_ANULACION);

		// Writes the slots directly by index. Swapping inIdSolicitudAnulacion and estadoRespuesta
		// here would still compile, because both are Integer.
		setValue(0, inId);
		setValue(1, inIdSolicitudAnulacion);
		setValue(2, estadoRespuesta);
		setValue(3, dtFechaCreacion);
		setValue(4, dtFechaActualizacion);
	}
}
