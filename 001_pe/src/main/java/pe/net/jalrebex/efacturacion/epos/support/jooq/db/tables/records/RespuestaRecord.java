/*
 * Maps one row of the RESPUESTA table to a jOOQ updatable record whose seven columns sit at
 * positions 0 to 6, and the last column holds the CLOB_RS_TEXT text as a plain String. The named
 * getters and setters cast and store by position, and the Record7 methods reach the same columns
 * by a 1-based number through those accessors. Both constructors bind the record to the RESPUESTA
 * table definition, and the second one fills all seven columns. Neither constructor attaches the
 * record to a configuration, which store, refresh and delete require.
 */
package pe.net.jalrebex.efacturacion.epos.support.jooq.db.tables.records;

import java.sql.Timestamp;

import org.jooq.Field;
import org.jooq.Record1;
import org.jooq.Record7;
import org.jooq.Row7;
import org.jooq.impl.UpdatableRecordImpl;

import pe.net.jalrebex.efacturacion.epos.support.jooq.db.tables.Respuesta;

/**
 * The casts to the raw Record1 and Row7 types further down are unchecked, and these suppressions
 * silence the resulting warnings.
 */
@SuppressWarnings({ "all", "unchecked", "rawtypes" })
public class RespuestaRecord extends UpdatableRecordImpl<RespuestaRecord> implements Record7<Integer, Integer, String, String, String, Timestamp, String> {

	// This is a fixed serialization id, so a serialized record can only be read back by a class
	// that carries this same value.
	private static final long serialVersionUID = 585044764;

	/**
	 * Setter for <code>RESPUESTA.IN_ID</code>.
	 */
	public void setInId(Integer value) {
		// Position 0 is the column that field1() returns. Every accessor here hard-codes its
		// index, so the indexes must follow the column order of the table definition.
		setValue(0, value);
	}

	/**
	 * Getter for <code>RESPUESTA.IN_ID</code>.
	 */
	public Integer getInId() {
		// A null column value passes through the cast as null, so a caller must check for null
		// before unboxing the result to an int.
		return (Integer) getValue(0);
	}

	/**
	 * Setter for <code>RESPUESTA.IN_ID_SOLICITUD</code>.
	 */
	public void setInIdSolicitud(Integer value) {
		setValue(1, value);
	}

	/**
	 * Getter for <code>RESPUESTA.IN_ID_SOLICITUD</code>.
	 */
	public Integer getInIdSolicitud() {
		return (Integer) getValue(1);
	}

	/**
	 * Setter for <code>RESPUESTA.VC_NOMBRE_RESPUESTA</code>.
	 */
	public void setVcNombreRespuesta(String value) {
		setValue(2, value);
	}

	/**
	 * Getter for <code>RESPUESTA.VC_NOMBRE_RESPUESTA</code>.
	 */
	public String getVcNombreRespuesta() {
		return (String) getValue(2);
	}

	/**
	 * Setter for <code>RESPUESTA.VC_TIPO_RESPUESTA</code>.
	 */
	public void setVcTipoRespuesta(String value) {
		setValue(3, value);
	}

	/**
	 * Getter for <code>RESPUESTA.VC_TIPO_RESPUESTA</code>.
	 */
	public String getVcTipoRespuesta() {
		return (String) getValue(3);
	}

	/**
	 * Setter for <code>RESPUESTA.VC_MENSAJE_RESPUESTA</code>.
	 */
	public void setVcMensajeRespuesta(String value) {
		setValue(4, value);
	}

	/**
	 * Getter for <code>RESPUESTA.VC_MENSAJE_RESPUESTA</code>.
	 */
	public String getVcMensajeRespuesta() {
		return (String) getValue(4);
	}

	/**
	 * Setter for <code>RESPUESTA.DT_FECHA_CREACION</code>.
	 */
	public void setDtFechaCreacion(Timestamp value) {
		setValue(5, value);
	}

	/**
	 * Getter for <code>RESPUESTA.DT_FECHA_CREACION</code>.
	 */
	public Timestamp getDtFechaCreacion() {
		return (Timestamp) getValue(5);
	}

	/**
	 * Setter for <code>RESPUESTA.CLOB_RS_TEXT</code>.
	 */
	public void setClobRsText(String value) {
		// The CLOB column is typed as String here, so the whole text is held in memory inside the
		// record.
		setValue(6, value);
	}

	/**
	 * Getter for <code>RESPUESTA.CLOB_RS_TEXT</code>.
	 */
	public String getClobRsText() {
		return (String) getValue(6);
	}

	// -------------------------------------------------------------------------
	// Primary key information
	// -------------------------------------------------------------------------

	@Override
	public Record1<Integer> key() {
		// Narrows the inherited key to Record1<Integer>, so callers receive the primary key as a
		// one-column Integer record.
		return (Record1) super.key();
	}

	// -------------------------------------------------------------------------
	// Record7 type implementation
	// -------------------------------------------------------------------------

	@Override
	public Row7<Integer, Integer, String, String, String, Timestamp, String> fieldsRow() {
		// Returns the column definitions in the order of the seven type parameters; valuesRow
		// below returns the current values in that same order.
		return (Row7) super.fieldsRow();
	}

	@Override
	public Row7<Integer, Integer, String, String, String, Timestamp, String> valuesRow() {
		return (Row7) super.valuesRow();
	}

	// field1 to field7 return the shared static column constants of the table, in the same order
	// as positions 0 to 6.
	public Field<Integer> field1() {
		return Respuesta.RESPUESTA.IN_ID;
	}

	public Field<Integer> field2() {
		return Respuesta.RESPUESTA.IN_ID_SOLICITUD;
	}

	public Field<String> field3() {
		return Respuesta.RESPUESTA.VC_NOMBRE_RESPUESTA;
	}

	public Field<String> field4() {
		return Respuesta.RESPUESTA.VC_TIPO_RESPUESTA;
	}

	public Field<String> field5() {
		return Respuesta.RESPUESTA.VC_MENSAJE_RESPUESTA;
	}

	public Field<Timestamp> field6() {
		return Respuesta.RESPUESTA.DT_FECHA_CREACION;
	}

	public Field<String> field7() {
		return Respuesta.RESPUESTA.CLOB_RS_TEXT;
	}

	@Override
	public Integer value1() {
		// value1 to value7 read through the named getters, so the number N maps to position N-1;
		// for example, value7() reads position 6, CLOB_RS_TEXT.
		return getInId();
	}

	@Override
	public Integer value2() {
		return getInIdSolicitud();
	}

	@Override
	public String value3() {
		return getVcNombreRespuesta();
	}

	@Override
	public String value4() {
		return getVcTipoRespuesta();
	}

	@Override
	public String value5() {
		return getVcMensajeRespuesta();
	}

	@Override
	public Timestamp value6() {
		return getDtFechaCreacion();
	}

	@Override
	public String value7() {
		return getClobRsText();
	}

	@Override
	public RespuestaRecord value1(Integer value) {
		// Each valueN setter delegates to its named setter and returns this, so assignments can be
		// chained.
		setInId(value);
		return this;
	}

	@Override
	public RespuestaRecord value2(Integer value) {
		setInIdSolicitud(value);
		return this;
	}

	@Override
	public RespuestaRecord value3(String value) {
		setVcNombreRespuesta(value);
		return this;
	}

	@Override
	public RespuestaRecord value4(String value) {
		setVcTipoRespuesta(value);
		return this;
	}

	@Override
	public RespuestaRecord value5(String value) {
		setVcMensajeRespuesta(value);
		return this;
	}

	@Override
	public RespuestaRecord value6(Timestamp value) {
		setDtFechaCreacion(value);
		return this;
	}

	@Override
	public RespuestaRecord value7(String value) {
		setClobRsText(value);
		return this;
	}

	@Override
	public RespuestaRecord values(Integer value1, Integer value2, String value3, String value4, String value5,
			Timestamp value6, String value7) {
		// Sets all seven columns in positional order and returns this, and a null argument
		// overwrites that column with null.
		value1(value1);
		value2(value2);
		value3(value3);
		value4(value4);
		value5(value5);
		value6(value6);
		value7(value7);
		return this;
	}

	// -------------------------------------------------------------------------
	// Constructors
	// -------------------------------------------------------------------------

	/**
	 * Create a detached RespuestaRecord
	 */
	public RespuestaRecord() {
		// Binds an empty record to the table definition, and all seven columns stay null until
		// they are set.
		super(Respuesta.RESPUESTA);
	}

	/**
	 * Create a detached, initialised RespuestaRecord
	 */
	public RespuestaRecord(Integer inId, Integer inIdSolicitud, String vcNombreRespuesta, String vcTipoRespuesta,
			String vcMensajeRespuesta, Timestamp dtFechaCreacion, String clobRsText) {
		// Uses the same table binding, then writes argument k to position k-1; for example,
		// clobRsText, the seventh argument, goes to position 6.
		super(Respuesta.RESPUESTA);

		setValue(0, inId);
		setValue(1, inIdSolicitud);
		setValue(2, vcNombreRespuesta);
		setValue(3, vcTipoRespuesta);
		setValue(4, vcMensajeRespuesta);
		setValue(5, dtFechaCreacion);
		setValue(6, clobRsText);
	}
}
