/*
 * Carries one row of MENSAJE_SUNAT: two Integer columns followed by a code string and a
 * description string. The named accessors, value1..value4 and field1..field4 all address the same
 * four slots, with position N at index N-1. Its column types match MensajeSunatAnulacionRecord,
 * but the two classes are bound to different tables and cannot stand in for each other.
 */
package pe.net.jalrebex.efacturacion.epos.support.jooq.db.tables.records;

import org.jooq.Field;
import org.jooq.Record1;
import org.jooq.Record4;
import org.jooq.Row4;
import org.jooq.impl.UpdatableRecordImpl;

import pe.net.jalrebex.efacturacion.epos.support.jooq.db.tables.MensajeSunat;

@SuppressWarnings({ "all", "unchecked", "rawtypes" })
public class MensajeSunatRecord extends UpdatableRecordImpl<MensajeSunatRecord> implements Record4<Integer, Integer, String, String> {

	private static final long serialVersionUID = 1078226230;

	/**
	 * Setter for <code>MENSAJE_SUNAT.IN_ID</code>.
	 */
	public void setInId(Integer value) {
		setValue(0, value);
	}

	/**
	 * Getter for <code>MENSAJE_SUNAT.IN_ID</code>.
	 */
	public Integer getInId() {
		return (Integer) getValue(0);
	}

	/**
	 * Setter for <code>MENSAJE_SUNAT.IN_ID_RPTA_ESTADO_SUNAT</code>.
	 */
	public void setInIdRptaEstadoSunat(Integer value) {
		// Slot 1 backs IN_ID_RPTA_ESTADO_SUNAT. This class stores any Integer there, null
		// included, without checking it.
		setValue(1, value);
	}

	/**
	 * Getter for <code>MENSAJE_SUNAT.IN_ID_RPTA_ESTADO_SUNAT</code>.
	 */
	public Integer getInIdRptaEstadoSunat() {
		return (Integer) getValue(1);
	}

	/**
	 * Setter for <code>MENSAJE_SUNAT.VC_CODIGO</code>.
	 */
	public void setVcCodigo(String value) {
		setValue(2, value);
	}

	/**
	 * Getter for <code>MENSAJE_SUNAT.VC_CODIGO</code>.
	 */
	public String getVcCodigo() {
		return (String) getValue(2);
	}

	/**
	 * Setter for <code>MENSAJE_SUNAT.VC_DESCRIPCION</code>.
	 */
	public void setVcDescripcion(String value) {
		setValue(3, value);
	}

	/**
	 * Getter for <code>MENSAJE_SUNAT.VC_DESCRIPCION</code>.
	 */
	public String getVcDescripcion() {
		// Returns the description as stored, or null when it is unset. No length or content check
		// happens here.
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
		// Returns the primary key as a one-column Integer record. The key column itself is set by
		// the MensajeSunat table definition.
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
		// Gives the four columns as a typed Row4 in slot order, usable in row-value conditions.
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
		return MensajeSunat.MENSAJE_SUNAT.IN_ID;
	}

	/**
	 * {@inheritDoc}
	 */
	public Field<Integer> field2() {
		return MensajeSunat.MENSAJE_SUNAT.IN_ID_RPTA_ESTADO_SUNAT;
	}

	/**
	 * {@inheritDoc}
	 */
	public Field<String> field3() {
		return MensajeSunat.MENSAJE_SUNAT.VC_CODIGO;
	}

	/**
	 * {@inheritDoc}
	 */
	public Field<String> field4() {
		return MensajeSunat.MENSAJE_SUNAT.VC_DESCRIPCION;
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
		return getInIdRptaEstadoSunat();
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
	public MensajeSunatRecord value1(Integer value) {
		setInId(value);
		return this;
	}

	/**
	 * {@inheritDoc}
	 */
	@Override
	public MensajeSunatRecord value2(Integer value) {
		setInIdRptaEstadoSunat(value);
		return this;
	}

	/**
	 * {@inheritDoc}
	 */
	@Override
	public MensajeSunatRecord value3(String value) {
		setVcCodigo(value);
		return this;
	}

	/**
	 * {@inheritDoc}
	 */
	@Override
	public MensajeSunatRecord value4(String value) {
		setVcDescripcion(value);
		return this;
	}

	/**
	 * {@inheritDoc}
	 */
	@Override
	public MensajeSunatRecord values(Integer value1, Integer value2, String value3, String value4) {
		// Sets the four slots in order through the named setters and returns this. Each slot, null
		// included, counts as changed for the next store().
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
	 * Create a detached MensajeSunatRecord
	 */
	public MensajeSunatRecord() {
		// The record starts detached, with all four slots unset. It needs a configuration attached
		// before it can be stored or refreshed.
		super(MensajeSunat.MENSAJE_SUNAT);
	}

	/**
	 * Create a detached, initialised MensajeSunatRecord
	 */
	public MensajeSunatRecord(Integer inId, Integer inIdRptaEstadoSunat, String vcCodigo, String vcDescripcion) {
		super(MensajeSunat.MENSAJE_SUNAT);

		setValue(0, inId);
		setValue(1, inIdRptaEstadoSunat);
		setValue(2, vcCodigo);
		setValue(3, vcDescripcion);
	}
}
