/*
 * Maps one row of the RESPUESTA_ESTADO_TCI table to a jOOQ updatable record whose thirteen columns
 * sit at positions 0 to 12. The named getters and setters cast and store by position, and the
 * Record13 methods reach the same columns by a 1-based number through those accessors, so fieldN,
 * valueN and position N-1 all refer to one column. Three Integer columns are each followed by a
 * Timestamp column (IN_OTORGADO, IN_LEIDO and IN_RECHAZADO, each with its DT_FECHA_ counterpart),
 * but nothing here updates one of a pair when the other changes. Records are built detached and
 * need a jOOQ configuration before store, refresh or delete.
 */
package pe.net.jalrebex.efacturacion.epos.support.jooq.db.tables.records;

import java.sql.Timestamp;

import org.jooq.Field;
import org.jooq.Record1;
import org.jooq.Record13;
import org.jooq.Row13;
import org.jooq.impl.UpdatableRecordImpl;

import pe.net.jalrebex.efacturacion.epos.support.jooq.db.tables.RespuestaEstadoTci;

/**
 * The casts to the raw Record1 and Row13 types further down are unchecked, and these suppressions
 * silence the resulting warnings.
 */
@SuppressWarnings({ "all", "unchecked", "rawtypes" })
public class RespuestaEstadoTciRecord extends UpdatableRecordImpl<RespuestaEstadoTciRecord> implements Record13<Integer, Integer, String, String, Integer, Timestamp, Integer, Timestamp, Integer, Timestamp, String, Timestamp, Timestamp> {

	// This is a fixed serialization id, so a serialized record can only be read back by a class
	// that carries this same value.
	private static final long serialVersionUID = 607926717;

	/**
	 * Setter for <code>RESPUESTA_ESTADO_TCI.IN_ID</code>.
	 */
	public void setInId(Integer value) {
		// Writes position 0, the column that field1() returns. Every accessor in this class
		// hard-codes its index, so the indexes must follow the column order of the table
		// definition.
		setValue(0, value);
	}

	/**
	 * Getter for <code>RESPUESTA_ESTADO_TCI.IN_ID</code>.
	 */
	public Integer getInId() {
		// A null column value passes through the cast as null. A caller who unboxes the result
		// into an int gets a NullPointerException when IN_ID is unset.
		return (Integer) getValue(0);
	}

	/**
	 * Setter for <code>RESPUESTA_ESTADO_TCI.IN_ID_SOLICITUD</code>.
	 */
	public void setInIdSolicitud(Integer value) {
		setValue(1, value);
	}

	/**
	 * Getter for <code>RESPUESTA_ESTADO_TCI.IN_ID_SOLICITUD</code>.
	 */
	public Integer getInIdSolicitud() {
		return (Integer) getValue(1);
	}

	/**
	 * Setter for
	 * <code>RESPUESTA_ESTADO_TCI.VC_NOMBRE_ESTADO_TCI</code>.
	 */
	public void setVcNombreEstadoTci(String value) {
		setValue(2, value);
	}

	/**
	 * Getter for
	 * <code>RESPUESTA_ESTADO_TCI.VC_NOMBRE_ESTADO_TCI</code>.
	 */
	public String getVcNombreEstadoTci() {
		return (String) getValue(2);
	}

	/**
	 * Setter for <code>RESPUESTA_ESTADO_TCI.VC_ESTADO</code>.
	 */
	public void setVcEstado(String value) {
		setValue(3, value);
	}

	/**
	 * Getter for <code>RESPUESTA_ESTADO_TCI.VC_ESTADO</code>.
	 */
	public String getVcEstado() {
		return (String) getValue(3);
	}

	/**
	 * Setter for <code>RESPUESTA_ESTADO_TCI.IN_OTORGADO</code>.
	 */
	public void setInOtorgado(Integer value) {
		// IN_OTORGADO is an Integer, not a boolean, and this setter stores whatever number or null
		// it is given without any range check.
		setValue(4, value);
	}

	/**
	 * Getter for <code>RESPUESTA_ESTADO_TCI.IN_OTORGADO</code>.
	 */
	public Integer getInOtorgado() {
		// Returns a boxed Integer that is null when the column is unset, so compare it with equals
		// or check it for null rather than unboxing it.
		return (Integer) getValue(4);
	}

	/**
	 * Setter for
	 * <code>RESPUESTA_ESTADO_TCI.DT_FECHA_OTORGADO</code>.
	 */
	public void setDtFechaOtorgado(Timestamp value) {
		// Stored independently of IN_OTORGADO: setting that number does not fill this timestamp,
		// and clearing it does not clear this one.
		setValue(5, value);
	}

	/**
	 * Getter for
	 * <code>RESPUESTA_ESTADO_TCI.DT_FECHA_OTORGADO</code>.
	 */
	public Timestamp getDtFechaOtorgado() {
		return (Timestamp) getValue(5);
	}

	/**
	 * Setter for <code>RESPUESTA_ESTADO_TCI.IN_LEIDO</code>.
	 */
	public void setInLeido(Integer value) {
		// IN_LEIDO follows the same pattern as IN_OTORGADO: an Integer at position 6, with its own
		// timestamp kept separately at position 7.
		setValue(6, value);
	}

	/**
	 * Getter for <code>RESPUESTA_ESTADO_TCI.IN_LEIDO</code>.
	 */
	public Integer getInLeido() {
		return (Integer) getValue(6);
	}

	/**
	 * Setter for <code>RESPUESTA_ESTADO_TCI.DT_FECHA_LEIDO</code>.
	 */
	public void setDtFechaLeido(Timestamp value) {
		setValue(7, value);
	}

	/**
	 * Getter for <code>RESPUESTA_ESTADO_TCI.DT_FECHA_LEIDO</code>.
	 */
	public Timestamp getDtFechaLeido() {
		return (Timestamp) getValue(7);
	}

	/**
	 * Setter for <code>RESPUESTA_ESTADO_TCI.IN_RECHAZADO</code>.
	 */
	public void setInRechazado(Integer value) {
		// IN_RECHAZADO is stored at position 8, and the DT_FECHA_RECHAZADO and VC_MOTIVO_RECHAZO
		// setters do not read or change it.
		setValue(8, value);
	}

	/**
	 * Getter for <code>RESPUESTA_ESTADO_TCI.IN_RECHAZADO</code>.
	 */
	public Integer getInRechazado() {
		return (Integer) getValue(8);
	}

	/**
	 * Setter for
	 * <code>RESPUESTA_ESTADO_TCI.DT_FECHA_RECHAZADO</code>.
	 */
	public void setDtFechaRechazado(Timestamp value) {
		setValue(9, value);
	}

	/**
	 * Getter for
	 * <code>RESPUESTA_ESTADO_TCI.DT_FECHA_RECHAZADO</code>.
	 */
	public Timestamp getDtFechaRechazado() {
		return (Timestamp) getValue(9);
	}

	/**
	 * Setter for
	 * <code>RESPUESTA_ESTADO_TCI.VC_MOTIVO_RECHAZO</code>.
	 */
	public void setVcMotivoRechazo(String value) {
		// Position 10 is the only String column after position 3, and both value11() and field11()
		// refer to it.
		setValue(10, value);
	}

	/**
	 * Getter for
	 * <code>RESPUESTA_ESTADO_TCI.VC_MOTIVO_RECHAZO</code>.
	 */
	public String getVcMotivoRechazo() {
		return (String) getValue(10);
	}

	/**
	 * Setter for
	 * <code>RESPUESTA_ESTADO_TCI.DT_FECHA_CREACION</code>.
	 */
	public void setDtFechaCreacion(Timestamp value) {
		setValue(11, value);
	}

	/**
	 * Getter for
	 * <code>RESPUESTA_ESTADO_TCI.DT_FECHA_CREACION</code>.
	 */
	public Timestamp getDtFechaCreacion() {
		return (Timestamp) getValue(11);
	}

	/**
	 * Setter for
	 * <code>RESPUESTA_ESTADO_TCI.DT_FECHA_ACTUALIZACION</code>.
	 */
	public void setDtFechaActualizacion(Timestamp value) {
		setValue(12, value);
	}

	/**
	 * Getter for
	 * <code>RESPUESTA_ESTADO_TCI.DT_FECHA_ACTUALIZACION</code>.
	 */
	public Timestamp getDtFechaActualizacion() {
		return (Timestamp) getValue(12);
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
	// Record13 type implementation
	// -------------------------------------------------------------------------

	@Override
	public Row13<Integer, Integer, String, String, Integer, Timestamp, Integer, Timestamp, Integer, Timestamp, String, Timestamp, Timestamp> fieldsRow() {
		// Returns the column definitions in the order of the thirteen type parameters; valuesRow
		// below returns the current values in that same order.
		return (Row13) super.fieldsRow();
	}

	@Override
	public Row13<Integer, Integer, String, String, Integer, Timestamp, Integer, Timestamp, Integer, Timestamp, String, Timestamp, Timestamp> valuesRow() {
		return (Row13) super.valuesRow();
	}

	// field1 to field13 return the shared static column constants of the table, in the same order
	// as the positions 0 to 12 used by the getters and setters.
	public Field<Integer> field1() {
		return RespuestaEstadoTci.RESPUESTA_ESTADO_TCI.IN_ID;
	}

	public Field<Integer> field2() {
		return RespuestaEstadoTci.RESPUESTA_ESTADO_TCI.IN_ID_SOLICITUD;
	}

	public Field<String> field3() {
		return RespuestaEstadoTci.RESPUESTA_ESTADO_TCI.VC_NOMBRE_ESTADO_TCI;
	}

	public Field<String> field4() {
		return RespuestaEstadoTci.RESPUESTA_ESTADO_TCI.VC_ESTADO;
	}

	public Field<Integer> field5() {
		return RespuestaEstadoTci.RESPUESTA_ESTADO_TCI.IN_OTORGADO;
	}

	public Field<Timestamp> field6() {
		return RespuestaEstadoTci.RESPUESTA_ESTADO_TCI.DT_FECHA_OTORGADO;
	}

	public Field<Integer> field7() {
		return RespuestaEstadoTci.RESPUESTA_ESTADO_TCI.IN_LEIDO;
	}

	public Field<Timestamp> field8() {
		return RespuestaEstadoTci.RESPUESTA_ESTADO_TCI.DT_FECHA_LEIDO;
	}

	public Field<Integer> field9() {
		return RespuestaEstadoTci.RESPUESTA_ESTADO_TCI.IN_RECHAZADO;
	}

	public Field<Timestamp> field10() {
		return RespuestaEstadoTci.RESPUESTA_ESTADO_TCI.DT_FECHA_RECHAZADO;
	}

	public Field<String> field11() {
		return RespuestaEstadoTci.RESPUESTA_ESTADO_TCI.VC_MOTIVO_RECHAZO;
	}

	public Field<Timestamp> field12() {
		return RespuestaEstadoTci.RESPUESTA_ESTADO_TCI.DT_FECHA_CREACION;
	}

	public Field<Timestamp> field13() {
		return RespuestaEstadoTci.RESPUESTA_ESTADO_TCI.DT_FECHA_ACTUALIZACION;
	}

	@Override
	public Integer value1() {
		// value1 to value13 read through the named getters, so the number N maps to position N-1;
		// for example, value9() returns getInRechazado(), which is position 8.
		return getInId();
	}

	@Override
	public Integer value2() {
		return getInIdSolicitud();
	}

	@Override
	public String value3() {
		return getVcNombreEstadoTci();
	}

	@Override
	public String value4() {
		return getVcEstado();
	}

	@Override
	public Integer value5() {
		return getInOtorgado();
	}

	@Override
	public Timestamp value6() {
		return getDtFechaOtorgado();
	}

	@Override
	public Integer value7() {
		return getInLeido();
	}

	@Override
	public Timestamp value8() {
		return getDtFechaLeido();
	}

	@Override
	public Integer value9() {
		return getInRechazado();
	}

	@Override
	public Timestamp value10() {
		return getDtFechaRechazado();
	}

	@Override
	public String value11() {
		return getVcMotivoRechazo();
	}

	@Override
	public Timestamp value12() {
		return getDtFechaCreacion();
	}

	@Override
	public Timestamp value13() {
		return getDtFechaActualizacion();
	}

	@Override
	public RespuestaEstadoTciRecord value1(Integer value) {
		// Each valueN setter delegates to its named setter and returns this, so assignments can be
		// chained, as in rec.value5(1).value6(ts).
		setInId(value);
		return this;
	}

	@Override
	public RespuestaEstadoTciRecord value2(Integer value) {
		setInIdSolicitud(value);
		return this;
	}

	@Override
	public RespuestaEstadoTciRecord value3(String value) {
		setVcNombreEstadoTci(value);
		return this;
	}

	@Override
	public RespuestaEstadoTciRecord value4(String value) {
		setVcEstado(value);
		return this;
	}

	@Override
	public RespuestaEstadoTciRecord value5(Integer value) {
		setInOtorgado(value);
		return this;
	}

	@Override
	public RespuestaEstadoTciRecord value6(Timestamp value) {
		setDtFechaOtorgado(value);
		return this;
	}

	@Override
	public RespuestaEstadoTciRecord value7(Integer value) {
		setInLeido(value);
		return this;
	}

	@Override
	public RespuestaEstadoTciRecord value8(Timestamp value) {
		setDtFechaLeido(value);
		return this;
	}

	@Override
	public RespuestaEstadoTciRecord value9(Integer value) {
		setInRechazado(value);
		return this;
	}

	@Override
	public RespuestaEstadoTciRecord value10(Timestamp value) {
		setDtFechaRechazado(value);
		return this;
	}

	@Override
	public RespuestaEstadoTciRecord value11(String value) {
		setVcMotivoRechazo(value);
		return this;
	}

	@Override
	public RespuestaEstadoTciRecord value12(Timestamp value) {
		setDtFechaCreacion(value);
		return this;
	}

	@Override
	public RespuestaEstadoTciRecord value13(Timestamp value) {
		setDtFechaActualizacion(value);
		return this;
	}

	@Override
	public RespuestaEstadoTciRecord values(Integer value1, Integer value2, String value3, String value4,
			Integer value5, Timestamp value6, Integer value7, Timestamp value8, Integer value9, Timestamp value10,
			String value11, Timestamp value12, Timestamp value13) {
		// Applies all thirteen arguments in positional order and returns this. A null argument
		// overwrites that column with null rather than keeping its earlier value.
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
		value13(value13);
		return this;
	}

	// -------------------------------------------------------------------------
	// Constructors
	// -------------------------------------------------------------------------

	/**
	 * Create a detached RespuestaEstadoTciRecord
	 */
	public RespuestaEstadoTciRecord() {
		// Binds an empty record to the table definition, and all thirteen columns stay null until
		// they are set.
		super(RespuestaEstadoTci.RESPUESTA_ESTADO_TCI);
	}

	/**
	 * Create a detached, initialised RespuestaEstadoTciRecord
	 */
	public RespuestaEstadoTciRecord(Integer inId, Integer inIdSolicitud, String vcNombreEstadoTci, String vcEstado,
			Integer inOtorgado, Timestamp dtFechaOtorgado, Integer inLeido, Timestamp dtFechaLeido, Integer inRechazado,
			Timestamp dtFechaRechazado, String vcMotivoRechazo, Timestamp dtFechaCreacion,
			Timestamp dtFechaActualizacion) {
		// Uses the same table binding as the no-argument constructor. Argument k of the parameter
		// list lands at position k-1; for example, vcMotivoRechazo, the eleventh argument, goes to
		// position 10.
		super(RespuestaEstadoTci.RESPUESTA_ESTADO_TCI);

		setValue(0, inId);
		setValue(1, inIdSolicitud);
		setValue(2, vcNombreEstadoTci);
		setValue(3, vcEstado);
		setValue(4, inOtorgado);
		setValue(5, dtFechaOtorgado);
		setValue(6, inLeido);
		setValue(7, dtFechaLeido);
		setValue(8, inRechazado);
		setValue(9, dtFechaRechazado);
		setValue(10, vcMotivoRechazo);
		setValue(11, dtFechaCreacion);
		setValue(12, dtFechaActualizacion);
	}
}
