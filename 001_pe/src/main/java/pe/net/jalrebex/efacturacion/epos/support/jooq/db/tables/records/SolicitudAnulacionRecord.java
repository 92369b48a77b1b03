/*
 * Holds one row of the SOLICITUD_ANULACION table as a jOOQ updatable record with thirteen columns
 * at fixed positions 0 to 12. The named getters and setters are the only code that ties a column
 * to its index. The Record13 methods value1 to value13 and values() pass through them, while
 * field1 to field13 return the matching constants of SolicitudAnulacion.SOLICITUD_ANULACION. The
 * positional order must therefore match the table definition: index n in the accessors is field
 * n+1 and value n+1 in the Record13 view. Records start detached and bound to that table, so they
 * must be attached to a configuration before they can write to the database.
 */
package pe.net.jalrebex.efacturacion.epos.support.jooq.db.tables.records;

import java.sql.Timestamp;

import org.jooq.Field;
import org.jooq.Record1;
import org.jooq.Record13;
import org.jooq.Row13;
import org.jooq.impl.UpdatableRecordImpl;

import pe.net.jalrebex.efacturacion.epos.support.jooq.db.tables.SolicitudAnulacion;

/**
 * The thirteen type parameters list the column types in index order: for example, position 4 is
 * the Integer read by getInEstado and position 10 is the String read by getClobRqText.
 */
public class SolicitudAnulacionRecord extends UpdatableRecordImpl<SolicitudAnulacionRecord>
		implements Record13<Integer, String, String, String, Integer, String, String, Integer, Timestamp, Timestamp, String, Integer, Integer> {

	/**
	 * Fixed so that serialized records keep deserializing across builds while the class stays
	 * compatible.
	 */
	private static final long serialVersionUID = -535990102L;

	/**
	 * Setter for <code>SOLICITUD_ANULACION.IN_ID</code>.
	 */
	public void setInId(Integer value) {
		// Every index in this class is counted from 0 and must equal the column's place in
		// SolicitudAnulacion.SOLICITUD_ANULACION; inserting a column in the table shifts every
		// later index here.
		setValue(0, value);
	}

	/**
	 * Getter for <code>SOLICITUD_ANULACION.IN_ID</code>.
	 */
	public Integer getInId() {
		// The cast relies on index 0 holding an Integer, matching field1; a column that was never
		// set or was read as SQL NULL yields null, not zero.
		return (Integer) getValue(0);
	}

	/**
	 * Setter for <code>SOLICITUD_ANULACION.VC_NOMBRE_SOLICITUD</code>.
	 */
	public void setVcNombreSolicitud(String value) {
		setValue(1, value);
	}

	/**
	 * Getter for <code>SOLICITUD_ANULACION.VC_NOMBRE_SOLICITUD</code>.
	 */
	public String getVcNombreSolicitud() {
		return (String) getValue(1);
	}

	/**
	 * Setter for <code>SOLICITUD_ANULACION.VC_TIPO_COMPROBANTE</code>.
	 */
	public void setVcTipoComprobante(String value) {
		setValue(2, value);
	}

	/**
	 * Getter for <code>SOLICITUD_ANULACION.VC_TIPO_COMPROBANTE</code>.
	 */
	public String getVcTipoComprobante() {
		return (String) getValue(2);
	}

	/**
	 * Setter for <code>SOLICITUD_ANULACION.VC_IDENTIFICADOR</code>.
	 */
	public void setVcIdentificador(String value) {
		setValue(3, value);
	}

	/**
	 * Getter for <code>SOLICITUD_ANULACION.VC_IDENTIFICADOR</code>.
	 */
	public String getVcIdentificador() {
		return (String) getValue(3);
	}

	/**
	 * Setter for <code>SOLICITUD_ANULACION.IN_ESTADO</code>.
	 */
	public void setInEstado(Integer value) {
		// IN_ESTADO sits at index 4 and is typed Integer, unlike the String VC_ESTADO column in
		// the RESUMEN record.
		setValue(4, value);
	}

	/**
	 * Getter for <code>SOLICITUD_ANULACION.IN_ESTADO</code>.
	 */
	public Integer getInEstado() {
		return (Integer) getValue(4);
	}

	/**
	 * Setter for <code>SOLICITUD_ANULACION.VC_NUMERO_INTERNO</code>.
	 */
	public void setVcNumeroInterno(String value) {
		setValue(5, value);
	}

	/**
	 * Getter for <code>SOLICITUD_ANULACION.VC_NUMERO_INTERNO</code>.
	 */
	public String getVcNumeroInterno() {
		return (String) getValue(5);
	}

	/**
	 * Setter for <code>SOLICITUD_ANULACION.CLOB_MENSAJE_INVALIDACION</code>.
	 */
	public void setClobMensajeInvalidacion(String value) {
		// Index 6 is typed String, so whatever the column holds reaches callers as text through
		// this accessor.
		setValue(6, value);
	}

	/**
	 * Getter for <code>SOLICITUD_ANULACION.CLOB_MENSAJE_INVALIDACION</code>.
	 */
	public String getClobMensajeInvalidacion() {
		return (String) getValue(6);
	}

	/**
	 * Setter for <code>SOLICITUD_ANULACION.IN_INTENTOS_REGISTRO</code>.
	 */
	public void setInIntentosRegistro(Integer value) {
		// Index 7 is a nullable Integer; code that unboxes it to int must first handle an unset
		// value.
		setValue(7, value);
	}

	/**
	 * Getter for <code>SOLICITUD_ANULACION.IN_INTENTOS_REGISTRO</code>.
	 */
	public Integer getInIntentosRegistro() {
		return (Integer) getValue(7);
	}

	/**
	 * Setter for <code>SOLICITUD_ANULACION.DT_FECHA_CREACION</code>.
	 */
	public void setDtFechaCreacion(Timestamp value) {
		// Indexes 8 and 9 are the two Timestamp columns; they sit between the Integer at 7 and the
		// String at 10, so the getter casts must stay in that order.
		setValue(8, value);
	}

	/**
	 * Getter for <code>SOLICITUD_ANULACION.DT_FECHA_CREACION</code>.
	 */
	public Timestamp getDtFechaCreacion() {
		return (Timestamp) getValue(8);
	}

	/**
	 * Setter for <code>SOLICITUD_ANULACION.DT_FECHA_ACTUALIZACION</code>.
	 */
	public void setDtFechaActualizacion(Timestamp value) {
		setValue(9, value);
	}

	/**
	 * Getter for <code>SOLICITUD_ANULACION.DT_FECHA_ACTUALIZACION</code>.
	 */
	public Timestamp getDtFechaActualizacion() {
		return (Timestamp) getValue(9);
	}

	/**
	 * Setter for <code>SOLICITUD_ANULACION.CLOB_RQ_TEXT</code>.
	 */
	public void setClobRqText(String value) {
		// Index 10 is the second String column routed through this record, alongside index 6.
		setValue(10, value);
	}

	/**
	 * Getter for <code>SOLICITUD_ANULACION.CLOB_RQ_TEXT</code>.
	 */
	public String getClobRqText() {
		return (String) getValue(10);
	}

	/**
	 * Setter for <code>SOLICITUD_ANULACION.IN_ID_SOLICITUD</code>.
	 */
	public void setInIdSolicitud(Integer value) {
		// Indexes 11 and 12 are the last two Integer columns; index 12 is the final position, so
		// the row width is thirteen.
		setValue(11, value);
	}

	/**
	 * Getter for <code>SOLICITUD_ANULACION.IN_ID_SOLICITUD</code>.
	 */
	public Integer getInIdSolicitud() {
		return (Integer) getValue(11);
	}

	/**
	 * Setter for <code>SOLICITUD_ANULACION.IN_ID_RESPUESTA_ESTADO_SUNAT_ANULACION</code>.
	 */
	public void setInIdRespuestaEstadoSunatAnulacion(Integer value) {
		setValue(12, value);
	}

	/**
	 * Getter for <code>SOLICITUD_ANULACION.IN_ID_RESPUESTA_ESTADO_SUNAT_ANULACION</code>.
	 */
	public Integer getInIdRespuestaEstadoSunatAnulacion() {
		return (Integer) getValue(12);
	}

	// -------------------------------------------------------------------------
	// Primary key information
	// -------------------------------------------------------------------------

	/**
	 * {@inheritDoc}
	 */
	@Override
	public Record1<Integer> key() {
		// The raw cast presumes a one-column Integer primary key, which store(), refresh() and
		// delete() use to find the row.
		return (Record1) super.key();
	}

	// -------------------------------------------------------------------------
	// Record13 type implementation
	// -------------------------------------------------------------------------

	/**
	 * {@inheritDoc}
	 */
	@Override
	public Row13<Integer, String, String, String, Integer, String, String, Integer, Timestamp, Timestamp, String, Integer, Integer> fieldsRow() {
		// The unchecked cast depends on the table reporting exactly thirteen fields in the
		// declared type order; any mismatch shows up only when the row's typed members are used.
		return (Row13) super.fieldsRow();
	}

	/**
	 * {@inheritDoc}
	 */
	@Override
	public Row13<Integer, String, String, String, Integer, String, String, Integer, Timestamp, Timestamp, String, Integer, Integer> valuesRow() {
		// Returns the current values in the same thirteen positions, so it reflects any setter
		// call made before it.
		return (Row13) super.valuesRow();
	}

	/**
	 * {@inheritDoc}
	 */
	@Override
	public Field<Integer> field1() {
		// Each fieldN returns the table constant for position N-1, which ties the typed Record13
		// view to the same column objects used in queries.
		return SolicitudAnulacion.SOLICITUD_ANULACION.IN_ID;
	}

	/**
	 * {@inheritDoc}
	 */
	@Override
	public Field<String> field2() {
		return SolicitudAnulacion.SOLICITUD_ANULACION.VC_NOMBRE_SOLICITUD;
	}

	/**
	 * {@inheritDoc}
	 */
	@Override
	public Field<String> field3() {
		return SolicitudAnulacion.SOLICITUD_ANULACION.VC_TIPO_COMPROBANTE;
	}

	/**
	 * {@inheritDoc}
	 */
	@Override
	public Field<String> field4() {
		return SolicitudAnulacion.SOLICITUD_ANULACION.VC_IDENTIFICADOR;
	}

	/**
	 * {@inheritDoc}
	 */
	@Override
	public Field<Integer> field5() {
		return SolicitudAnulacion.SOLICITUD_ANULACION.IN_ESTADO;
	}

	/**
	 * {@inheritDoc}
	 */
	@Override
	public Field<String> field6() {
		return SolicitudAnulacion.SOLICITUD_ANULACION.VC_NUMERO_INTERNO;
	}

	/**
	 * {@inheritDoc}
	 */
	@Override
	public Field<String> field7() {
		return SolicitudAnulacion.SOLICITUD_ANULACION.CLOB_MENSAJE_INVALIDACION;
	}

	/**
	 * {@inheritDoc}
	 */
	@Override
	public Field<Integer> field8() {
		return SolicitudAnulacion.SOLICITUD_ANULACION.IN_INTENTOS_REGISTRO;
	}

	/**
	 * {@inheritDoc}
	 */
	@Override
	public Field<Timestamp> field9() {
		return SolicitudAnulacion.SOLICITUD_ANULACION.DT_FECHA_CREACION;
	}

	/**
	 * {@inheritDoc}
	 */
	@Override
	public Field<Timestamp> field10() {
		return SolicitudAnulacion.SOLICITUD_ANULACION.DT_FECHA_ACTUALIZACION;
	}

	/**
	 * {@inheritDoc}
	 */
	@Override
	public Field<String> field11() {
		return SolicitudAnulacion.SOLICITUD_ANULACION.CLOB_RQ_TEXT;
	}

	/**
	 * {@inheritDoc}
	 */
	@Override
	public Field<Integer> field12() {
		return SolicitudAnulacion.SOLICITUD_ANULACION.IN_ID_SOLICITUD;
	}

	/**
	 * {@inheritDoc}
	 */
	@Override
	public Field<Integer> field13() {
		// field13 ends the mapping at index 12, the same column that value13 and
		// setInIdRespuestaEstadoSunatAnulacion use.
		return SolicitudAnulacion.SOLICITUD_ANULACION.IN_ID_RESPUESTA_ESTADO_SUNAT_ANULACION;
	}

	/**
	 * {@inheritDoc}
	 */
	@Override
	public Integer value1() {
		// Each valueN getter delegates to the named getter for index N-1, so the index numbering
		// is kept in one place.
		return getInId();
	}

	/**
	 * {@inheritDoc}
	 */
	@Override
	public String value2() {
		return getVcNombreSolicitud();
	}

	/**
	 * {@inheritDoc}
	 */
	@Override
	public String value3() {
		return getVcTipoComprobante();
	}

	/**
	 * {@inheritDoc}
	 */
	@Override
	public String value4() {
		return getVcIdentificador();
	}

	/**
	 * {@inheritDoc}
	 */
	@Override
	public Integer value5() {
		return getInEstado();
	}

	/**
	 * {@inheritDoc}
	 */
	@Override
	public String value6() {
		return getVcNumeroInterno();
	}

	/**
	 * {@inheritDoc}
	 */
	@Override
	public String value7() {
		return getClobMensajeInvalidacion();
	}

	/**
	 * {@inheritDoc}
	 */
	@Override
	public Integer value8() {
		return getInIntentosRegistro();
	}

	/**
	 * {@inheritDoc}
	 */
	@Override
	public Timestamp value9() {
		return getDtFechaCreacion();
	}

	/**
	 * {@inheritDoc}
	 */
	@Override
	public Timestamp value10() {
		return getDtFechaActualizacion();
	}

	/**
	 * {@inheritDoc}
	 */
	@Override
	public String value11() {
		return getClobRqText();
	}

	/**
	 * {@inheritDoc}
	 */
	@Override
	public Integer value12() {
		return getInIdSolicitud();
	}

	/**
	 * {@inheritDoc}
	 */
	@Override
	public Integer value13() {
		// value13 reads index 12 through its named getter, closing the one-based to zero-based
		// shift used by all thirteen value getters.
		return getInIdRespuestaEstadoSunatAnulacion();
	}

	/**
	 * {@inheritDoc}
	 */
	@Override
	public SolicitudAnulacionRecord value1(Integer value) {
		// Each valueN(value) setter writes through the named setter and returns this, so calls can
		// be chained.
		setInId(value);
		return this;
	}

	/**
	 * {@inheritDoc}
	 */
	@Override
	public SolicitudAnulacionRecord value2(String value) {
		setVcNombreSolicitud(value);
		return this;
	}

	/**
	 * {@inheritDoc}
	 */
	@Override
	public SolicitudAnulacionRecord value3(String value) {
		setVcTipoComprobante(value);
		return this;
	}

	/**
	 * {@inheritDoc}
	 */
	@Override
	public SolicitudAnulacionRecord value4(String value) {
		setVcIdentificador(value);
		return this;
	}

	/**
	 * {@inheritDoc}
	 */
	@Override
	public SolicitudAnulacionRecord value5(Integer value) {
		setInEstado(value);
		return this;
	}

	/**
	 * {@inheritDoc}
	 */
	@Override
	public SolicitudAnulacionRecord value6(String value) {
		setVcNumeroInterno(value);
		return this;
	}

	/**
	 * {@inheritDoc}
	 */
	@Override
	public SolicitudAnulacionRecord value7(String value) {
		setClobMensajeInvalidacion(value);
		return this;
	}

	/**
	 * {@inheritDoc}
	 */
	@Override
	public SolicitudAnulacionRecord value8(Integer value) {
		setInIntentosRegistro(value);
		return this;
	}

	/**
	 * {@inheritDoc}
	 */
	@Override
	public SolicitudAnulacionRecord value9(Timestamp value) {
		setDtFechaCreacion(value);
		return this;
	}

	/**
	 * {@inheritDoc}
	 */
	@Override
	public SolicitudAnulacionRecord value10(Timestamp value) {
		setDtFechaActualizacion(value);
		return this;
	}

	/**
	 * {@inheritDoc}
	 */
	@Override
	public SolicitudAnulacionRecord value11(String value) {
		setClobRqText(value);
		return this;
	}

	/**
	 * {@inheritDoc}
	 */
	@Override
	public SolicitudAnulacionRecord value12(Integer value) {
		setInIdSolicitud(value);
		return this;
	}

	/**
	 * {@inheritDoc}
	 */
	@Override
	public SolicitudAnulacionRecord value13(Integer value) {
		// The last chained setter writes index 12; together with the other twelve it covers every
		// column once.
		setInIdRespuestaEstadoSunatAnulacion(value);
		return this;
	}

	/**
	 * {@inheritDoc}
	 */
	@Override
	public SolicitudAnulacionRecord values(Integer value1, String value2, String value3, String value4,
			Integer value5, String value6, String value7, Integer value8, Timestamp value9,
			Timestamp value10, String value11, Integer value12, Integer value13) {
		// Sets all thirteen columns in index order; because each step goes through a setter, every
		// column is marked as changed, even when the value given is null.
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
	 * Create a detached SolicitudAnulacionRecord
	 */
	public SolicitudAnulacionRecord() {
		// Binds the record to the table constant without any values; all thirteen positions start
		// unset until a setter or values() fills them.
		super(SolicitudAnulacion.SOLICITUD_ANULACION);
	}

	/**
	 * Create a detached, initialised SolicitudAnulacionRecord
	 */
	public SolicitudAnulacionRecord(Integer inId, String vcNombreSolicitud, String vcTipoComprobante,
			String vcIdentificador, Integer inEstado, String vcNumeroInterno, String clobMensajeInvalidacion,
			Integer inIntentosRegistro, Timestamp dtFechaCreacion, Timestamp dtFechaActualizacion,
			String clobRqText, Integer inIdSolicitud, Integer inIdRespuestaEstadoSunatAnulacion) {
		super(SolicitudAnulacion.SOLICITUD_ANULACION);

		// Fills positions directly by index rather than through the setters, so the parameter
		// order of this constructor must follow the same 0 to 12 numbering as the getters.
		setValue(0, inId);
		setValue(1, vcNombreSolicitud);
		setValue(2, vcTipoComprobante);
		setValue(3, vcIdentificador);
		setValue(4, inEstado);
		setValue(5, vcNumeroInterno);
		setValue(6, clobMensajeInvalidacion);
		setValue(7, inIntentosRegistro);
		setValue(8, dtFechaCreacion);
		setValue(9, dtFechaActualizacion);
		setValue(10, clobRqText);
		setValue(11, inIdSolicitud);
		// Once the last index is written, every column of a record built this way counts as
		// changed, so a store() after attaching sends all thirteen values.
		setValue(12, inIdRespuestaEstadoSunatAnulacion);
	}
}
