/*
 * Holds one row of RESPUESTA_ESTADO_SUNAT_ANULACION as a jOOQ updatable record with seven values
 * in index slots 0 to 6. Slot 0 holds an Integer id, slots 1 to 3 three String columns, and slots
 * 4 to 6 three Timestamps. Typed getters and setters read and write each slot by a fixed index.
 * The Record7 methods fieldN, valueN and values route through those accessors, so N always names
 * slot N-1. The constructors bind the record to
 * RespuestaEstadoSunatAnulacion.RESPUESTA_ESTADO_SUNAT_ANULACION, whose column order gives each
 * index its meaning, and key() narrows the inherited key to one Integer column.
 */
package pe.net.jalrebex.efacturacion.epos.support.jooq.db.tables.records;

import java.sql.Timestamp;

import org.jooq.Field;
import org.jooq.Record1;
import org.jooq.Record7;
import org.jooq.Row7;
import org.jooq.impl.UpdatableRecordImpl;

import pe.net.jalrebex.efacturacion.epos.support.jooq.db.tables.RespuestaEstadoSunatAnulacion;

/**
 * The raw casts in key, fieldsRow and valuesRow narrow jOOQ's generic return types, and this
 * annotation keeps them from producing unchecked warnings.
 */
@SuppressWarnings({ "all", "unchecked", "rawtypes" })
public class RespuestaEstadoSunatAnulacionRecord extends UpdatableRecordImpl<RespuestaEstadoSunatAnulacionRecord>
		implements Record7<Integer, String, String, String, Timestamp, Timestamp, Timestamp> {

	// Java serialization checks this value when reading a record back, so a different value makes
	// records serialized earlier unreadable.
	private static final long serialVersionUID = 1425551255;

	/**
	 * Setter for <code>RESPUESTA_ESTADO_SUNAT_ANULACION.IN_ID</code>.
	 * 
	 */
	public void setInId(final Integer value) {
		this.setValue(0, value);
	}

	/**
	 * Getter for <code>RESPUESTA_ESTADO_SUNAT_ANULACION.IN_ID</code>.
	 * 
	 */
	public Integer getInId() {
		return (Integer) this.getValue(0);
	}

	/**
	 * Setter for <code>RESPUESTA_ESTADO_SUNAT_ANULACION.VC_NOMBRE_RESPUESTA_SUNAT</code>.
	 * 
	 */
	public void setVcNombreRespuestaSunat(final String value) {
		this.setValue(1, value);
	}

	/**
	 * Getter for <code>RESPUESTA_ESTADO_SUNAT_ANULACION.VC_NOMBRE_RESPUESTA_SUNAT</code>.
	 * 
	 */
	public String getVcNombreRespuestaSunat() {
		return (String) this.getValue(1);
	}

	/**
	 * Setter for <code>RESPUESTA_ESTADO_SUNAT_ANULACION.VC_ESTADO</code>.
	 * 
	 */
	public void setVcEstado(final String value) {
		// VC_ESTADO in slot 2 and VC_ESTADO_SUNAT in slot 3 are separate String columns. Since
		// both have the same type, using index 2 where 3 is meant compiles and silently writes the
		// wrong one.
		this.setValue(2, value);
	}

	/**
	 * Getter for <code>RESPUESTA_ESTADO_SUNAT_ANULACION.VC_ESTADO</code>.
	 * 
	 */
	public String getVcEstado() {
		return (String) this.getValue(2);
	}

	/**
	 * Setter for <code>RESPUESTA_ESTADO_SUNAT_ANULACION.VC_ESTADO_SUNAT</code>.
	 * 
	 */
	public void setVcEstadoSunat(final String value) {
		this.setValue(3, value);
	}

	/**
	 * Getter for <code>RESPUESTA_ESTADO_SUNAT_ANULACION.VC_ESTADO_SUNAT</code>.
	 * 
	 */
	public String getVcEstadoSunat() {
		return (String) this.getValue(3);
	}

	/**
	 * Setter for <code>RESPUESTA_ESTADO_SUNAT_ANULACION.DT_FECHA_RESPUESTA_SUNAT</code>.
	 * 
	 */
	public void setDtFechaRespuestaSunat(final Timestamp value) {
		// Slots 4, 5 and 6 all hold Timestamps: DT_FECHA_RESPUESTA_SUNAT, then DT_FECHA_CREACION,
		// then DT_FECHA_ACTUALIZACION. Mixing up their indexes would not fail to compile but would
		// shift dates between columns.
		this.setValue(4, value);
	}

	/**
	 * Getter for <code>RESPUESTA_ESTADO_SUNAT_ANULACION.DT_FECHA_RESPUESTA_SUNAT</code>.
	 * 
	 */
	public Timestamp getDtFechaRespuestaSunat() {
		return (Timestamp) this.getValue(4);
	}

	/**
	 * Setter for <code>RESPUESTA_ESTADO_SUNAT_ANULACION.DT_FECHA_CREACION</code>.
	 * 
	 */
	public void setDtFechaCreacion(final Timestamp value) {
		this.setValue(5, value);
	}

	/**
	 * Getter for <code>RESPUESTA_ESTADO_SUNAT_ANULACION.DT_FECHA_CREACION</code>.
	 * 
	 */
	public Timestamp getDtFechaCreacion() {
		return (Timestamp) this.getValue(5);
	}

	/**
	 * Setter for <code>RESPUESTA_ESTADO_SUNAT_ANULACION.DT_FECHA_ACTUALIZACION</code>.
	 * 
	 */
	public void setDtFechaActualizacion(final Timestamp value) {
		this.setValue(6, value);
	}

	/**
	 * Getter for <code>RESPUESTA_ESTADO_SUNAT_ANULACION.DT_FECHA_ACTUALIZACION</code>.
	 * 
	 */
	public Timestamp getDtFechaActualizacion() {
		return (Timestamp) this.getValue(6);
	}

	// -------------------------------------------------------------------------
	// Primary key information
	// -------------------------------------------------------------------------

	/**
	 * {@inheritDoc}
	 */
	@Override
	public Record1<Integer> key() {
		// The cast requires the table's primary key to be one Integer column, which jOOQ takes
		// from the table definition and uses to target update and delete.
		return (Record1) super.key();
	}

	// -------------------------------------------------------------------------
	// Record7 type implementation
	// -------------------------------------------------------------------------

	/**
	 * {@inheritDoc}
	 */
	@Override
	public Row7<Integer, String, String, String, Timestamp, Timestamp, Timestamp> fieldsRow() {
		// Gives the seven column descriptors in slot order, the same ones that field1 to field7
		// return.
		return (Row7) super.fieldsRow();
	}

	/**
	 * {@inheritDoc}
	 */
	@Override
	public Row7<Integer, String, String, String, Timestamp, Timestamp, Timestamp> valuesRow() {
		// Gives the current values of slots 0 to 6 as one row value for row comparisons, with
		// unset slots as null.
		return (Row7) super.valuesRow();
	}

	/**
	 * {@inheritDoc}
	 */
	public Field<Integer> field1() {
		// Each fieldN must return the column stored at slot N-1, because position is the only link
		// between a field and its value.
		return RespuestaEstadoSunatAnulacion.RESPUESTA_ESTADO_SUNAT_ANULACION.IN_ID;
	}

	/**
	 * {@inheritDoc}
	 */
	public Field<String> field2() {
		return RespuestaEstadoSunatAnulacion.RESPUESTA_ESTADO_SUNAT_ANULACION.VC_NOMBRE_RESPUESTA_SUNAT;
	}

	/**
	 * {@inheritDoc}
	 */
	public Field<String> field3() {
		return RespuestaEstadoSunatAnulacion.RESPUESTA_ESTADO_SUNAT_ANULACION.VC_ESTADO;
	}

	/**
	 * {@inheritDoc}
	 */
	public Field<String> field4() {
		return RespuestaEstadoSunatAnulacion.RESPUESTA_ESTADO_SUNAT_ANULACION.VC_ESTADO_SUNAT;
	}

	/**
	 * {@inheritDoc}
	 */
	public Field<Timestamp> field5() {
		return RespuestaEstadoSunatAnulacion.RESPUESTA_ESTADO_SUNAT_ANULACION.DT_FECHA_RESPUESTA_SUNAT;
	}

	/**
	 * {@inheritDoc}
	 */
	public Field<Timestamp> field6() {
		return RespuestaEstadoSunatAnulacion.RESPUESTA_ESTADO_SUNAT_ANULACION.DT_FECHA_CREACION;
	}

	/**
	 * {@inheritDoc}
	 */
	public Field<Timestamp> field7() {
		return RespuestaEstadoSunatAnulacion.RESPUESTA_ESTADO_SUNAT_ANULACION.DT_FECHA_ACTUALIZACION;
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
		return this.getVcNombreRespuestaSunat();
	}

	/**
	 * {@inheritDoc}
	 */
	@Override
	public String value3() {
		return this.getVcEstado();
	}

	/**
	 * {@inheritDoc}
	 */
	@Override
	public String value4() {
		return this.getVcEstadoSunat();
	}

	/**
	 * {@inheritDoc}
	 */
	@Override
	public Timestamp value5() {
		return this.getDtFechaRespuestaSunat();
	}

	/**
	 * {@inheritDoc}
	 */
	@Override
	public Timestamp value6() {
		return this.getDtFechaCreacion();
	}

	/**
	 * {@inheritDoc}
	 */
	@Override
	public Timestamp value7() {
		return this.getDtFechaActualizacion();
	}

	/**
	 * {@inheritDoc}
	 */
	@Override
	public RespuestaEstadoSunatAnulacionRecord value1(final Integer value) {
		this.setInId(value);
		return this;
	}

	/**
	 * {@inheritDoc}
	 */
	@Override
	public RespuestaEstadoSunatAnulacionRecord value2(final String value) {
		this.setVcNombreRespuestaSunat(value);
		return this;
	}

	/**
	 * {@inheritDoc}
	 */
	@Override
	public RespuestaEstadoSunatAnulacionRecord value3(final String value) {
		this.setVcEstado(value);
		return this;
	}

	/**
	 * {@inheritDoc}
	 */
	@Override
	public RespuestaEstadoSunatAnulacionRecord value4(final String value) {
		this.setVcEstadoSunat(value);
		return this;
	}

	/**
	 * {@inheritDoc}
	 */
	@Override
	public RespuestaEstadoSunatAnulacionRecord value5(final Timestamp value) {
		// value5 writes DT_FECHA_RESPUESTA_SUNAT, not the creation date, which sits at value6. For
		// example, r.value5(t1).value6(t2) puts t1 in slot 4 and t2 in slot 5 and returns the same
		// record.
		this.setDtFechaRespuestaSunat(value);
		return this;
	}

	/**
	 * {@inheritDoc}
	 */
	@Override
	public RespuestaEstadoSunatAnulacionRecord value6(final Timestamp value) {
		this.setDtFechaCreacion(value);
		return this;
	}

	/**
	 * {@inheritDoc}
	 */
	@Override
	public RespuestaEstadoSunatAnulacionRecord value7(final Timestamp value) {
		this.setDtFechaActualizacion(value);
		return this;
	}

	/**
	 * {@inheritDoc}
	 */
	@Override
	public RespuestaEstadoSunatAnulacionRecord values(final Integer value1, final String value2, final String value3, final String value4, final Timestamp value5, final Timestamp value6, final Timestamp value7) {
		// Each call sets a different slot, so the order has no effect on the result. For example,
		// values(5, "n", "e", "s", t1, t2, t3) leaves slots 4, 5 and 6 holding t1, t2 and t3.
		this.value1(value1);
		this.value2(value2);
		this.value3(value3);
		this.value4(value4);
		this.value5(value5);
		this.value6(value6);
		this.value7(value7);
		return this;
	}

	// -------------------------------------------------------------------------
	// Constructors
	// -------------------------------------------------------------------------

	/**
	 * Create a detached RespuestaEstadoSunatAnulacionRecord
	 */
	public RespuestaEstadoSunatAnulacionRecord() {
		// Ties the record to the table definition without a connection, so it must be attached
		// before store, update or delete reach the database.
		super(RespuestaEstadoSunatAnulacion.RESPUESTA_ESTADO_SUNAT_ANULACION);
	}

	/**
	 * Create a detached, initialised RespuestaEstadoSunatAnulacionRecord
	 */
	public RespuestaEstadoSunatAnulacionRecord(final Integer inId, final String vcNombreRespuestaSunat, final String vcEstado, final String vcEstadoSunat, final Timestamp dtFechaRespuestaSunat,
			final Timestamp dtFechaCreacion, final Timestamp dtFechaActualizacion) {
		super(RespuestaEstadoSunatAnulacion.RESPUESTA_ESTADO_SUNAT_ANULACION);

		// Assigns the slots by index in parameter order instead of through the setters, with the
		// same outcome. The three adjacent Strings and three adjacent Timestamps can be swapped by
		// a caller without any compile error.
		this.setValue(0, inId);
		this.setValue(1, vcNombreRespuestaSunat);
		this.setValue(2, vcEstado);
		this.setValue(3, vcEstadoSunat);
		this.setValue(4, dtFechaRespuestaSunat);
		this.setValue(5, dtFechaCreacion);
		this.setValue(6, dtFechaActualizacion);
	}
}
