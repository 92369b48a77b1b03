/*
 * Maps one row of RESPUESTA_ANULACION to a jOOQ updatable record with seven values in index slots
 * 0 to 6. Slot 0 holds an Integer id, slot 1 an Integer IN_ID_SOLICITUD_ANULACION, slots 2 to 4
 * three String columns, slot 5 a creation Timestamp and slot 6 the CLOB_RS_TEXT text held as a
 * String. Typed accessors read and write the slots by fixed index, and the Record7 methods fieldN,
 * valueN and values delegate to those accessors, so N always names slot N-1. The constructors bind
 * the record to RespuestaAnulacion.RESPUESTA_ANULACION, whose column order fixes what each index
 * means.
 */
package pe.net.jalrebex.efacturacion.epos.support.jooq.db.tables.records;

import java.sql.Timestamp;

import org.jooq.Field;
import org.jooq.Record1;
import org.jooq.Record7;
import org.jooq.Row7;
import org.jooq.impl.UpdatableRecordImpl;

import pe.net.jalrebex.efacturacion.epos.support.jooq.db.tables.RespuestaAnulacion;

/**
 * Suppresses the unchecked warnings from the raw casts to Record1 and Row7 in key, fieldsRow and
 * valuesRow.
 */
@SuppressWarnings({ "all", "unchecked", "rawtypes" })
public class RespuestaAnulacionRecord extends UpdatableRecordImpl<RespuestaAnulacionRecord>
		implements Record7<Integer, Integer, String, String, String, Timestamp, String> {

	// Java serialization compares this value on reading, so changing it breaks the loading of
	// instances serialized before.
	private static final long serialVersionUID = -324066670;

	/**
	 * Setter for <code>RESPUESTA_ANULACION.IN_ID</code>.
	 * 
	 */
	public void setInId(final Integer value) {
		this.setValue(0, value);
	}

	/**
	 * Getter for <code>RESPUESTA_ANULACION.IN_ID</code>.
	 * 
	 */
	public Integer getInId() {
		return (Integer) this.getValue(0);
	}

	/**
	 * Setter for <code>RESPUESTA_ANULACION.IN_ID_SOLICITUD_ANULACION</code>.
	 * 
	 */
	public void setInIdSolicitudAnulacion(final Integer value) {
		// Only the number is stored in this slot. Nothing in this record checks that it refers to
		// an existing row, and null is accepted.
		this.setValue(1, value);
	}

	/**
	 * Getter for <code>RESPUESTA_ANULACION.IN_ID_SOLICITUD_ANULACION</code>.
	 * 
	 */
	public Integer getInIdSolicitudAnulacion() {
		return (Integer) this.getValue(1);
	}

	/**
	 * Setter for <code>RESPUESTA_ANULACION.VC_NOMBRE_RESPUESTA</code>.
	 * 
	 */
	public void setVcNombreRespuesta(final String value) {
		// Slots 2, 3 and 4 all hold Strings, so only the index separates VC_NOMBRE_RESPUESTA,
		// VC_TIPO_RESPUESTA and VC_MENSAJE_RESPUESTA. A wrong index compiles but writes the wrong
		// column.
		this.setValue(2, value);
	}

	/**
	 * Getter for <code>RESPUESTA_ANULACION.VC_NOMBRE_RESPUESTA</code>.
	 * 
	 */
	public String getVcNombreRespuesta() {
		return (String) this.getValue(2);
	}

	/**
	 * Setter for <code>RESPUESTA_ANULACION.VC_TIPO_RESPUESTA</code>.
	 * 
	 */
	public void setVcTipoRespuesta(final String value) {
		this.setValue(3, value);
	}

	/**
	 * Getter for <code>RESPUESTA_ANULACION.VC_TIPO_RESPUESTA</code>.
	 * 
	 */
	public String getVcTipoRespuesta() {
		return (String) this.getValue(3);
	}

	/**
	 * Setter for <code>RESPUESTA_ANULACION.VC_MENSAJE_RESPUESTA</code>.
	 * 
	 */
	public void setVcMensajeRespuesta(final String value) {
		this.setValue(4, value);
	}

	/**
	 * Getter for <code>RESPUESTA_ANULACION.VC_MENSAJE_RESPUESTA</code>.
	 * 
	 */
	public String getVcMensajeRespuesta() {
		return (String) this.getValue(4);
	}

	/**
	 * Setter for <code>RESPUESTA_ANULACION.DT_FECHA_CREACION</code>.
	 * 
	 */
	public void setDtFechaCreacion(final Timestamp value) {
		this.setValue(5, value);
	}

	/**
	 * Getter for <code>RESPUESTA_ANULACION.DT_FECHA_CREACION</code>.
	 * 
	 */
	public Timestamp getDtFechaCreacion() {
		return (Timestamp) this.getValue(5);
	}

	/**
	 * Setter for <code>RESPUESTA_ANULACION.CLOB_RS_TEXT</code>.
	 * 
	 */
	public void setClobRsText(final String value) {
		// CLOB_RS_TEXT is carried as a String in the last slot, which is the slot field7 and
		// value7 also use.
		this.setValue(6, value);
	}

	/**
	 * Getter for <code>RESPUESTA_ANULACION.CLOB_RS_TEXT</code>.
	 * 
	 */
	public String getClobRsText() {
		return (String) this.getValue(6);
	}

	// -------------------------------------------------------------------------
	// Primary key information
	// -------------------------------------------------------------------------

	/**
	 * {@inheritDoc}
	 */
	@Override
	public Record1<Integer> key() {
		// The cast assumes that RESPUESTA_ANULACION's primary key is a single Integer column. jOOQ
		// takes the key from the table definition, and update and delete find the row by it.
		return (Record1) super.key();
	}

	// -------------------------------------------------------------------------
	// Record7 type implementation
	// -------------------------------------------------------------------------

	/**
	 * {@inheritDoc}
	 */
	@Override
	public Row7<Integer, Integer, String, String, String, Timestamp, String> fieldsRow() {
		// Returns the seven column descriptors in slot order, matching field1 to field7.
		return (Row7) super.fieldsRow();
	}

	/**
	 * {@inheritDoc}
	 */
	@Override
	public Row7<Integer, Integer, String, String, String, Timestamp, String> valuesRow() {
		// Returns the current values of slots 0 to 6 as one row value for use in row comparisons,
		// with unset slots read as null.
		return (Row7) super.valuesRow();
	}

	/**
	 * {@inheritDoc}
	 */
	public Field<Integer> field1() {
		// The column each fieldN returns must be the one at slot N-1, or code that pairs fields
		// with values by position would mismatch them.
		return RespuestaAnulacion.RESPUESTA_ANULACION.IN_ID;
	}

	/**
	 * {@inheritDoc}
	 */
	public Field<Integer> field2() {
		return RespuestaAnulacion.RESPUESTA_ANULACION.IN_ID_SOLICITUD_ANULACION;
	}

	/**
	 * {@inheritDoc}
	 */
	public Field<String> field3() {
		return RespuestaAnulacion.RESPUESTA_ANULACION.VC_NOMBRE_RESPUESTA;
	}

	/**
	 * {@inheritDoc}
	 */
	public Field<String> field4() {
		return RespuestaAnulacion.RESPUESTA_ANULACION.VC_TIPO_RESPUESTA;
	}

	/**
	 * {@inheritDoc}
	 */
	public Field<String> field5() {
		return RespuestaAnulacion.RESPUESTA_ANULACION.VC_MENSAJE_RESPUESTA;
	}

	/**
	 * {@inheritDoc}
	 */
	public Field<Timestamp> field6() {
		return RespuestaAnulacion.RESPUESTA_ANULACION.DT_FECHA_CREACION;
	}

	/**
	 * {@inheritDoc}
	 */
	public Field<String> field7() {
		return RespuestaAnulacion.RESPUESTA_ANULACION.CLOB_RS_TEXT;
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
	public Integer value2() {
		return this.getInIdSolicitudAnulacion();
	}

	/**
	 * {@inheritDoc}
	 */
	@Override
	public String value3() {
		return this.getVcNombreRespuesta();
	}

	/**
	 * {@inheritDoc}
	 */
	@Override
	public String value4() {
		return this.getVcTipoRespuesta();
	}

	/**
	 * {@inheritDoc}
	 */
	@Override
	public String value5() {
		return this.getVcMensajeRespuesta();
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
	public String value7() {
		return this.getClobRsText();
	}

	/**
	 * {@inheritDoc}
	 */
	@Override
	public RespuestaAnulacionRecord value1(final Integer value) {
		this.setInId(value);
		return this;
	}

	/**
	 * {@inheritDoc}
	 */
	@Override
	public RespuestaAnulacionRecord value2(final Integer value) {
		// Returning this allows chaining. For example, r.value1(10).value2(3) leaves slot 0 = 10
		// and slot 1 = 3 on the same record.
		this.setInIdSolicitudAnulacion(value);
		return this;
	}

	/**
	 * {@inheritDoc}
	 */
	@Override
	public RespuestaAnulacionRecord value3(final String value) {
		this.setVcNombreRespuesta(value);
		return this;
	}

	/**
	 * {@inheritDoc}
	 */
	@Override
	public RespuestaAnulacionRecord value4(final String value) {
		this.setVcTipoRespuesta(value);
		return this;
	}

	/**
	 * {@inheritDoc}
	 */
	@Override
	public RespuestaAnulacionRecord value5(final String value) {
		this.setVcMensajeRespuesta(value);
		return this;
	}

	/**
	 * {@inheritDoc}
	 */
	@Override
	public RespuestaAnulacionRecord value6(final Timestamp value) {
		this.setDtFechaCreacion(value);
		return this;
	}

	/**
	 * {@inheritDoc}
	 */
	@Override
	public RespuestaAnulacionRecord value7(final String value) {
		this.setClobRsText(value);
		return this;
	}

	/**
	 * {@inheritDoc}
	 */
	@Override
	public RespuestaAnulacionRecord values(final Integer value1, final Integer value2, final String value3, final String value4, final String value5, final Timestamp value6, final String value7) {
		// Each call writes its own slot, so the sequence has no effect on the result. For example,
		// values(10, 3, "n", "t", "m", ts, "x") fills slots 0 to 6 in argument order.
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
	 * Create a detached RespuestaAnulacionRecord
	 */
	public RespuestaAnulacionRecord() {
		// Creates a record tied to the table definition but not to a connection, so it needs
		// attaching before it can be stored or deleted.
		super(RespuestaAnulacion.RESPUESTA_ANULACION);
	}

	/**
	 * Create a detached, initialised RespuestaAnulacionRecord
	 */
	public RespuestaAnulacionRecord(final Integer inId, final Integer inIdSolicitudAnulacion, final String vcNombreRespuesta, final String vcTipoRespuesta, final String vcMensajeRespuesta, final Timestamp dtFechaCreacion,
			final String clobRsText) {
		super(RespuestaAnulacion.RESPUESTA_ANULACION);

		// Fills the slots by index in parameter order rather than through the setters, with the
		// same outcome. The three adjacent Strings can be swapped without a compile error.
		this.setValue(0, inId);
		this.setValue(1, inIdSolicitudAnulacion);
		this.setValue(2, vcNombreRespuesta);
		this.setValue(3, vcTipoRespuesta);
		this.setValue(4, vcMensajeRespuesta);
		this.setValue(5, dtFechaCreacion);
		this.setValue(6, clobRsText);
	}
}
