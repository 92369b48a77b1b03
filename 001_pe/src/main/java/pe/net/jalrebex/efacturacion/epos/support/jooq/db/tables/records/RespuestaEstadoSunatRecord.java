/*
 * Maps one row of the RESPUESTA_ESTADO_SUNAT table to a jOOQ updatable record whose nine columns
 * sit at positions 0 to 8. The named getters and setters read and write those positions with
 * casts. The Record9 methods (fieldN, valueN, values) reach the same columns by a 1-based number,
 * and they do it by delegating to the named accessors, so position k always matches fieldK+1 and
 * valueK+1. Both constructors bind the record to the RESPUESTA_ESTADO_SUNAT table definition, and
 * the second one also fills every column. The record starts detached, so it must be attached to a
 * jOOQ configuration before it can be stored, refreshed or deleted.
 */
package pe.net.jalrebex.efacturacion.epos.support.jooq.db.tables.records;

import java.sql.Timestamp;

import org.jooq.Field;
import org.jooq.Record1;
import org.jooq.Record9;
import org.jooq.Row9;
import org.jooq.impl.UpdatableRecordImpl;

import pe.net.jalrebex.efacturacion.epos.support.jooq.db.tables.RespuestaEstadoSunat;

/**
 * The casts to the raw Record1 and Row9 types further down are unchecked, and these suppressions
 * silence the resulting warnings.
 */
@SuppressWarnings({ "all", "unchecked", "rawtypes" })
public class RespuestaEstadoSunatRecord extends UpdatableRecordImpl<RespuestaEstadoSunatRecord> implements Record9<Integer, Integer, String, String, String, String, Timestamp, Timestamp, Timestamp> {

	// This is a fixed serialization id, so a serialized record can only be read back by a class
	// that carries this same value.
	private static final long serialVersionUID = 54326893;

	/**
	 * Setter for <code>RESPUESTA_ESTADO_SUNAT.IN_ID</code>.
	 */
	public void setInId(Integer value) {
		// Position 0 is the first column of the table definition, the same column field1()
		// returns. Every accessor here hard-codes its index, so the indexes must keep following
		// the table's column order.
		setValue(0, value);
	}

	/**
	 * Getter for <code>RESPUESTA_ESTADO_SUNAT.IN_ID</code>.
	 */
	public Integer getInId() {
		// A null column value passes through the cast as null. A caller who unboxes the result
		// into an int gets a NullPointerException when IN_ID is unset.
		return (Integer) getValue(0);
	}

	/**
	 * Setter for
	 * <code>RESPUESTA_ESTADO_SUNAT.IN_ID_SOLICITUD</code>.
	 */
	public void setInIdSolicitud(Integer value) {
		setValue(1, value);
	}

	/**
	 * Getter for
	 * <code>RESPUESTA_ESTADO_SUNAT.IN_ID_SOLICITUD</code>.
	 */
	public Integer getInIdSolicitud() {
		return (Integer) getValue(1);
	}

	/**
	 * Setter for
	 * <code>RESPUESTA_ESTADO_SUNAT.VC_NOMBRE_RESPUESTA_SUNAT</code>.
	 */
	public void setVcNombreRespuestaSunat(String value) {
		setValue(2, value);
	}

	/**
	 * Getter for
	 * <code>RESPUESTA_ESTADO_SUNAT.VC_NOMBRE_RESPUESTA_SUNAT</code>.
	 */
	public String getVcNombreRespuestaSunat() {
		return (String) getValue(2);
	}

	/**
	 * Setter for <code>RESPUESTA_ESTADO_SUNAT.VC_ESTADO</code>.
	 */
	public void setVcEstado(String value) {
		setValue(3, value);
	}

	/**
	 * Getter for <code>RESPUESTA_ESTADO_SUNAT.VC_ESTADO</code>.
	 */
	public String getVcEstado() {
		return (String) getValue(3);
	}

	/**
	 * Setter for
	 * <code>RESPUESTA_ESTADO_SUNAT.VC_ESTADO_SUNAT</code>.
	 */
	public void setVcEstadoSunat(String value) {
		setValue(4, value);
	}

	/**
	 * Getter for
	 * <code>RESPUESTA_ESTADO_SUNAT.VC_ESTADO_SUNAT</code>.
	 */
	public String getVcEstadoSunat() {
		return (String) getValue(4);
	}

	/**
	 * Setter for
	 * <code>RESPUESTA_ESTADO_SUNAT.VC_MENSAJE_SUNAT</code>.
	 */
	public void setVcMensajeSunat(String value) {
		setValue(5, value);
	}

	/**
	 * Getter for
	 * <code>RESPUESTA_ESTADO_SUNAT.VC_MENSAJE_SUNAT</code>.
	 */
	public String getVcMensajeSunat() {
		return (String) getValue(5);
	}

	/**
	 * Setter for
	 * <code>RESPUESTA_ESTADO_SUNAT.DT_FECHA_RESPUESTA_SUNAT</code>.
	 */
	public void setDtFechaRespuestaSunat(Timestamp value) {
		// The setter stores the given Timestamp or null as is, with no check against
		// DT_FECHA_CREACION or DT_FECHA_ACTUALIZACION.
		setValue(6, value);
	}

	/**
	 * Getter for
	 * <code>RESPUESTA_ESTADO_SUNAT.DT_FECHA_RESPUESTA_SUNAT</code>.
	 */
	public Timestamp getDtFechaRespuestaSunat() {
		return (Timestamp) getValue(6);
	}

	/**
	 * Setter for
	 * <code>RESPUESTA_ESTADO_SUNAT.DT_FECHA_CREACION</code>.
	 */
	public void setDtFechaCreacion(Timestamp value) {
		setValue(7, value);
	}

	/**
	 * Getter for
	 * <code>RESPUESTA_ESTADO_SUNAT.DT_FECHA_CREACION</code>.
	 */
	public Timestamp getDtFechaCreacion() {
		return (Timestamp) getValue(7);
	}

	/**
	 * Setter for
	 * <code>RESPUESTA_ESTADO_SUNAT.DT_FECHA_ACTUALIZACION</code>.
	 */
	public void setDtFechaActualizacion(Timestamp value) {
		setValue(8, value);
	}

	/**
	 * Getter for
	 * <code>RESPUESTA_ESTADO_SUNAT.DT_FECHA_ACTUALIZACION</code>.
	 */
	public Timestamp getDtFechaActualizacion() {
		return (Timestamp) getValue(8);
	}

	// -------------------------------------------------------------------------
	// Primary key information
	// -------------------------------------------------------------------------

	@Override
	public Record1<Integer> key() {
		// Narrows the inherited key to Record1<Integer>, so callers receive the primary key as a
		// one-column Integer record without casting it themselves.
		return (Record1) super.key();
	}

	// -------------------------------------------------------------------------
	// Record9 type implementation
	// -------------------------------------------------------------------------

	@Override
	public Row9<Integer, Integer, String, String, String, String, Timestamp, Timestamp, Timestamp> fieldsRow() {
		// Returns the column definitions in the order of the nine type parameters; valuesRow below
		// returns the current values in that same order.
		return (Row9) super.fieldsRow();
	}

	@Override
	public Row9<Integer, Integer, String, String, String, String, Timestamp, Timestamp, Timestamp> valuesRow() {
		return (Row9) super.valuesRow();
	}

	// field1 to field9 return the shared static column constants of the table, in the same order
	// as the positions 0 to 8 used by the getters and setters.
	public Field<Integer> field1() {
		return RespuestaEstadoSunat.RESPUESTA_ESTADO_SUNAT.IN_ID;
	}

	public Field<Integer> field2() {
		return RespuestaEstadoSunat.RESPUESTA_ESTADO_SUNAT.IN_ID_SOLICITUD;
	}

	public Field<String> field3() {
		return RespuestaEstadoSunat.RESPUESTA_ESTADO_SUNAT.VC_NOMBRE_RESPUESTA_SUNAT;
	}

	public Field<String> field4() {
		return RespuestaEstadoSunat.RESPUESTA_ESTADO_SUNAT.VC_ESTADO;
	}

	public Field<String> field5() {
		return RespuestaEstadoSunat.RESPUESTA_ESTADO_SUNAT.VC_ESTADO_SUNAT;
	}

	public Field<String> field6() {
		return RespuestaEstadoSunat.RESPUESTA_ESTADO_SUNAT.VC_MENSAJE_SUNAT;
	}

	public Field<Timestamp> field7() {
		return RespuestaEstadoSunat.RESPUESTA_ESTADO_SUNAT.DT_FECHA_RESPUESTA_SUNAT;
	}

	public Field<Timestamp> field8() {
		return RespuestaEstadoSunat.RESPUESTA_ESTADO_SUNAT.DT_FECHA_CREACION;
	}

	public Field<Timestamp> field9() {
		return RespuestaEstadoSunat.RESPUESTA_ESTADO_SUNAT.DT_FECHA_ACTUALIZACION;
	}

	@Override
	public Integer value1() {
		// value1 to value9 read through the named getters, so the 1-based number N maps to
		// position N-1; for example, value3() reads position 2, VC_NOMBRE_RESPUESTA_SUNAT.
		return getInId();
	}

	@Override
	public Integer value2() {
		return getInIdSolicitud();
	}

	@Override
	public String value3() {
		return getVcNombreRespuestaSunat();
	}

	@Override
	public String value4() {
		return getVcEstado();
	}

	@Override
	public String value5() {
		return getVcEstadoSunat();
	}

	@Override
	public String value6() {
		return getVcMensajeSunat();
	}

	@Override
	public Timestamp value7() {
		return getDtFechaRespuestaSunat();
	}

	@Override
	public Timestamp value8() {
		return getDtFechaCreacion();
	}

	@Override
	public Timestamp value9() {
		return getDtFechaActualizacion();
	}

	@Override
	public RespuestaEstadoSunatRecord value1(Integer value) {
		// Each valueN setter writes through its named setter and returns this, so calls can be
		// chained, as in rec.value1(5).value2(12).
		setInId(value);
		return this;
	}

	@Override
	public RespuestaEstadoSunatRecord value2(Integer value) {
		setInIdSolicitud(value);
		return this;
	}

	@Override
	public RespuestaEstadoSunatRecord value3(String value) {
		setVcNombreRespuestaSunat(value);
		return this;
	}

	@Override
	public RespuestaEstadoSunatRecord value4(String value) {
		setVcEstado(value);
		return this;
	}

	@Override
	public RespuestaEstadoSunatRecord value5(String value) {
		setVcEstadoSunat(value);
		return this;
	}

	@Override
	public RespuestaEstadoSunatRecord value6(String value) {
		setVcMensajeSunat(value);
		return this;
	}

	@Override
	public RespuestaEstadoSunatRecord value7(Timestamp value) {
		setDtFechaRespuestaSunat(value);
		return this;
	}

	@Override
	public RespuestaEstadoSunatRecord value8(Timestamp value) {
		setDtFechaCreacion(value);
		return this;
	}

	@Override
	public RespuestaEstadoSunatRecord value9(Timestamp value) {
		setDtFechaActualizacion(value);
		return this;
	}

	@Override
	public RespuestaEstadoSunatRecord values(Integer value1, Integer value2, String value3, String value4, String value5,
			String value6, Timestamp value7, Timestamp value8, Timestamp value9) {
		// Sets all nine columns in positional order and returns this. A null argument overwrites
		// that column with null; it does not leave the column untouched.
		value1(value1);
		value2(value2);
		value3(value3);
		value4(value4);
		value5(value5);
		value6(value6);
		value7(value7);
		value8(value8);
		value9(value9);
		return this;
	}

	// -------------------------------------------------------------------------
	// Constructors
	// -------------------------------------------------------------------------

	/**
	 * Create a detached RespuestaEstadoSunatRecord
	 */
	public RespuestaEstadoSunatRecord() {
		// Binds an empty record to the table definition, and all nine columns stay null until they
		// are set.
		super(RespuestaEstadoSunat.RESPUESTA_ESTADO_SUNAT);
	}

	/**
	 * Create a detached, initialised RespuestaEstadoSunatRecord
	 */
	public RespuestaEstadoSunatRecord(Integer inId, Integer inIdSolicitud, String vcNombreRespuestaSunat,
			String vcEstado, String vcEstadoSunat, String vcMensajeSunat, Timestamp dtFechaRespuestaSunat,
			Timestamp dtFechaCreacion, Timestamp dtFechaActualizacion) {
		// Uses the same table binding as the no-argument constructor, then writes each argument to
		// its own position; for example, dtFechaCreacion goes to position 7.
		super(RespuestaEstadoSunat.RESPUESTA_ESTADO_SUNAT);

		setValue(0, inId);
		setValue(1, inIdSolicitud);
		setValue(2, vcNombreRespuestaSunat);
		setValue(3, vcEstado);
		setValue(4, vcEstadoSunat);
		setValue(5, vcMensajeSunat);
		setValue(6, dtFechaRespuestaSunat);
		setValue(7, dtFechaCreacion);
		setValue(8, dtFechaActualizacion);
	}
}
