/*
 * Carries one row of MENSAJE_SUNAT_ANULACION: two Integer columns followed by a code string and a
 * description string. The values sit in four indexed slots shared by the named getters and
 * setters, value1..value4 and field1..field4, with position N stored at index N-1. The layout
 * matches MensajeSunatRecord column for column, except for the name of the second column.
 */
package pe.net.jalrebex.efacturacion.epos.support.jooq.db.tables.records;

import org.jooq.Field;
import org.jooq.Record1;
import org.jooq.Record4;
import org.jooq.Row4;
import org.jooq.impl.UpdatableRecordImpl;

import pe.net.jalrebex.efacturacion.epos.support.jooq.db.tables.MensajeSunatAnulacion;

/**
 * The four type parameters fix the slot types in order, Integer, Integer, String, String, for
 * every positional accessor below.
 */
@SuppressWarnings({ "all", "unchecked", "rawtypes" })
public class MensajeSunatAnulacionRecord extends UpdatableRecordImpl<MensajeSunatAnulacionRecord> implements Record4<Integer, Integer, String, String> {

	private static final long serialVersionUID = 1249693099;

	/**
	 * Setter for <code>MENSAJE_SUNAT_ANULACION.IN_ID</code>.
	 */
	public void setInId(Integer value) {
		// Setting a value through a setter marks it as changed, so a later store() writes it.
		// Under jOOQ's default settings, changing the key of a fetched record makes store() insert
		// a new row instead of updating the old one.
		setValue(0, value);
	}

	/**
	 * Getter for <code>MENSAJE_SUNAT_ANULACION.IN_ID</code>.
	 */
	public Integer getInId() {
		return (Integer) getValue(0);
	}

	/**
	 * Setter for <code>MENSAJE_SUNAT_ANULACION.IN_ID_RPTA_ESTADO_SUNAT_ANULACION</code>.
	 */
	public void setInIdRptaEstadoSunatAnulacion(Integer value) {
		// Slot 1 accepts any Integer, including null. This class does not check that the value
		// matches an existing row.
		setValue(1, value);
	}

	/**
	 * Getter for <code>MENSAJE_SUNAT_ANULACION.IN_ID_RPTA_ESTADO_SUNAT_ANULACION</code>.
	 */
	public Integer getInIdRptaEstadoSunatAnulacion() {
		return (Integer) getValue(1);
	}

	/**
	 * Setter for <code>MENSAJE_SUNAT_ANULACION.VC_CODIGO</code>.
	 */
	public void setVcCodigo(String value) {
		setValue(2, value);
	}

	/**
	 * Getter for <code>MENSAJE_SUNAT_ANULACION.VC_CODIGO</code>.
	 */
	public String getVcCodigo() {
		return (String) getValue(2);
	}

	/**
	 * Setter for <code>MENSAJE_SUNAT_ANULACION.VC_DESCRIPCION</code>.
	 */
	public void setVcDescripcion(String value) {
		setValue(3, value);
	}

	/**
	 * Getter for <code>MENSAJE_SUNAT_ANULACION.VC_DESCRIPCION</code>.
	 */
	public String getVcDescripcion() {
		return (String) getValue(3);
	}

	// -------------------------------------------------------------------------
	// Primary key information
	// -------------------------------------------------------------------------

	/**
	 * {@inheritDoc}
	 */
	@Override
	public Record1<Integer> key() {
		// Returns the primary-key value as a one-column Integer record. Which of the two Integer
		// columns forms it is fixed by the MensajeSunatAnulacion table definition.
		return (Record1) super.key();
	}

	// -------------------------------------------------------------------------
	// Record4 type implementation
	// -------------------------------------------------------------------------

	/**
	 * {@inheritDoc}
	 */
	@Override
	public Row4<Integer, Integer, String, String> fieldsRow() {
		return (Row4) super.fieldsRow();
	}

	/**
	 * {@inheritDoc}
	 */
	@Override
	public Row4<Integer, Integer, String, String> valuesRow() {
		return (Row4) super.valuesRow();
	}

	/**
	 * {@inheritDoc}
	 */
	public Field<Integer> field1() {
		// field1..field4 return the table's column objects in slot order, so fieldN and valueN
		// always describe the same column.
		return MensajeSunatAnulacion.MENSAJE_SUNAT_ANULACION.IN_ID;
	}

	/**
	 * {@inheritDoc}
	 */
	public Field<Integer> field2() {
		return MensajeSunatAnulacion.MENSAJE_SUNAT_ANULACION.IN_ID_RPTA_ESTADO_SUNAT_ANULACION;
	}

	/**
	 * {@inheritDoc}
	 */
	public Field<String> field3() {
		return MensajeSunatAnulacion.MENSAJE_SUNAT_ANULACION.VC_CODIGO;
	}

	/**
	 * {@inheritDoc}
	 */
	public Field<String> field4() {
		return MensajeSunatAnulacion.MENSAJE_SUNAT_ANULACION.VC_DESCRIPCION;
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
		return getInIdRptaEstadoSunatAnulacion();
	}

	/**
	 * {@inheritDoc}
	 */
	@Override
	public String value3() {
		return getVcCodigo();
	}

	/**
	 * {@inheritDoc}
	 */
	@Override
	public String value4() {
		return getVcDescripcion();
	}

	/**
	 * {@inheritDoc}
	 */
	@Override
	public MensajeSunatAnulacionRecord value1(Integer value) {
		setInId(value);
		return this;
	}

	/**
	 * {@inheritDoc}
	 */
	@Override
	public MensajeSunatAnulacionRecord value2(Integer value) {
		setInIdRptaEstadoSunatAnulacion(value);
		return this;
	}

	/**
	 * {@inheritDoc}
	 */
	@Override
	public MensajeSunatAnulacionRecord value3(String value) {
		setVcCodigo(value);
		return this;
	}

	/**
	 * {@inheritDoc}
	 */
	@Override
	public MensajeSunatAnulacionRecord value4(String value) {
		setVcDescripcion(value);
		return this;
	}

	/**
	 * {@inheritDoc}
	 */
	@Override
	public MensajeSunatAnulacionRecord values(Integer value1, Integer value2, String value3, String value4) {
		// Applies the four values in order and returns this. A null argument is stored as null
		// rather than skipped, so values(1, 2, null, null) clears both strings.
		value1(value1);
		value2(value2);
		value3(value3);
		value4(value4);
		return this;
	}

	// -------------------------------------------------------------------------
	// Constructors
	// -------------------------------------------------------------------------

	/**
	 * Create a detached MensajeSunatAnulacionRecord
	 */
	public MensajeSunatAnulacionRecord() {
		super(MensajeSunatAnulacion.MENSAJE_SUNAT_ANULACION);
	}

	/**
	 * Create a detached, initialised MensajeSunatAnulacionRecord
	 */
	public MensajeSunatAnulacionRecord(Integer inId, Integer inIdRptaEstadoSunatAnulacion, String vcCodigo, String vcDescripcion) {
		// Stores the arguments directly by index, so their order must follow the column order. For
		// example, the third argument goes to slot 2, VC_CODIGO.
		super(MensajeSunatAnulacion.MENSAJE_SUNAT_ANULACION);

		setValue(0, inId);
		setValue(1, inIdRptaEstadoSunatAnulacion);
		setValue(2, vcCodigo);
		setValue(3, vcDescripcion);
	}
}
