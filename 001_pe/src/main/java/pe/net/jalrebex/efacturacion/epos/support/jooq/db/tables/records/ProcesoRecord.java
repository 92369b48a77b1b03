/*
 * Holds one row of the PROCESO table as a jOOQ updatable record, with five values in index slots 0
 * to 4. Typed getters and setters read and write those slots by fixed index. The Record5 methods
 * fieldN, valueN and values go through the same accessors, so N always names slot N-1. Both
 * constructors bind the record to Proceso.PROCESO, whose column order gives each index its
 * meaning.
 */
package pe.net.jalrebex.efacturacion.epos.support.jooq.db.tables.records;

import org.jooq.Field;
import org.jooq.Record1;
import org.jooq.Record5;
import org.jooq.Row5;
import org.jooq.impl.UpdatableRecordImpl;

import pe.net.jalrebex.efacturacion.epos.support.jooq.db.tables.Proceso;

/**
 * Needed for the raw casts to Record1 and Row5 below, which narrow jOOQ's generic results to this
 * table's types.
 */
@SuppressWarnings({ "all", "unchecked", "rawtypes" })
public class ProcesoRecord extends UpdatableRecordImpl<ProcesoRecord> implements Record5<Integer, String, String, Integer, String> {

	// Java serialization checks this value when reading, so a changed value rejects records
	// serialized earlier.
	private static final long serialVersionUID = 531832760;

	/**
	 * Setter for <code>PROCESO.IN_ID</code>.
	 * 
	 */
	public void setInId(final Integer value) {
		this.setValue(0, value);
	}

	/**
	 * Getter for <code>PROCESO.IN_ID</code>.
	 * 
	 */
	public Integer getInId() {
		return (Integer) this.getValue(0);
	}

	/**
	 * Setter for <code>PROCESO.VC_DESCRIPCION</code>.
	 * 
	 */
	public void setVcDescripcion(final String value) {
		this.setValue(1, value);
	}

	/**
	 * Getter for <code>PROCESO.VC_DESCRIPCION</code>.
	 * 
	 */
	public String getVcDescripcion() {
		return (String) this.getValue(1);
	}

	/**
	 * Setter for <code>PROCESO.VC_NOMBRE</code>.
	 * 
	 */
	public void setVcNombre(final String value) {
		this.setValue(2, value);
	}

	/**
	 * Getter for <code>PROCESO.VC_NOMBRE</code>.
	 * 
	 */
	public String getVcNombre() {
		return (String) this.getValue(2);
	}

	/**
	 * Setter for <code>PROCESO.VC_ESTADO</code>.
	 * 
	 */
	public void setVcEstado(final Integer value) {
		// VC_ESTADO is held as an Integer here, so its setter, getter, field4 and value4 all use
		// Integer. Slot 3 must stay at the column's position in Proceso.PROCESO.
		this.setValue(3, value);
	}

	/**
	 * Getter for <code>PROCESO.VC_ESTADO</code>.
	 * 
	 */
	public Integer getVcEstado() {
		return (Integer) this.getValue(3);
	}

	/**
	 * Setter for <code>PROCESO.CLOB_MENSAJE_ESTADO</code>.
	 * 
	 */
	public void setClobMensajeEstado(final String value) {
		// CLOB_MENSAJE_ESTADO is read and written as a plain String in slot 4.
		this.setValue(4, value);
	}

	/**
	 * Getter for <code>PROCESO.CLOB_MENSAJE_ESTADO</code>.
	 * 
	 */
	public String getClobMensajeEstado() {
		return (String) this.getValue(4);
	}

	// -------------------------------------------------------------------------
	// Primary key information
	// -------------------------------------------------------------------------

	/**
	 * {@inheritDoc}
	 */
	@Override
	public Record1<Integer> key() {
		// Assumes that PROCESO's primary key is one Integer column, since update and delete locate
		// the row by this key.
		return (Record1) super.key();
	}

	// -------------------------------------------------------------------------
	// Record5 type implementation
	// -------------------------------------------------------------------------

	/**
	 * {@inheritDoc}
	 */
	@Override
	public Row5<Integer, String, String, Integer, String> fieldsRow() {
		return (Row5) super.fieldsRow();
	}

	/**
	 * {@inheritDoc}
	 */
	@Override
	public Row5<Integer, String, String, Integer, String> valuesRow() {
		return (Row5) super.valuesRow();
	}

	/**
	 * {@inheritDoc}
	 */
	public Field<Integer> field1() {
		// Fields 1 to 5 follow slots 0 to 4, so reordering one side without the other would pair
		// columns with the wrong values.
		return Proceso.PROCESO.IN_ID;
	}

	/**
	 * {@inheritDoc}
	 */
	public Field<String> field2() {
		return Proceso.PROCESO.VC_DESCRIPCION;
	}

	/**
	 * {@inheritDoc}
	 */
	public Field<String> field3() {
		return Proceso.PROCESO.VC_NOMBRE;
	}

	/**
	 * {@inheritDoc}
	 */
	public Field<Integer> field4() {
		return Proceso.PROCESO.VC_ESTADO;
	}

	/**
	 * {@inheritDoc}
	 */
	public Field<String> field5() {
		return Proceso.PROCESO.CLOB_MENSAJE_ESTADO;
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
		return this.getVcDescripcion();
	}

	/**
	 * {@inheritDoc}
	 */
	@Override
	public String value3() {
		return this.getVcNombre();
	}

	/**
	 * {@inheritDoc}
	 */
	@Override
	public Integer value4() {
		return this.getVcEstado();
	}

	/**
	 * {@inheritDoc}
	 */
	@Override
	public String value5() {
		return this.getClobMensajeEstado();
	}

	/**
	 * {@inheritDoc}
	 */
	@Override
	public ProcesoRecord value1(final Integer value) {
		this.setInId(value);
		return this;
	}

	/**
	 * {@inheritDoc}
	 */
	@Override
	public ProcesoRecord value2(final String value) {
		this.setVcDescripcion(value);
		return this;
	}

	/**
	 * {@inheritDoc}
	 */
	@Override
	public ProcesoRecord value3(final String value) {
		this.setVcNombre(value);
		return this;
	}

	/**
	 * {@inheritDoc}
	 */
	@Override
	public ProcesoRecord value4(final Integer value) {
		// Chains like the other valueN setters. For example, r.value1(2).value4(0) leaves slot 0 =
		// 2 and slot 3 = 0 and returns the same record.
		this.setVcEstado(value);
		return this;
	}

	/**
	 * {@inheritDoc}
	 */
	@Override
	public ProcesoRecord value5(final String value) {
		this.setClobMensajeEstado(value);
		return this;
	}

	/**
	 * {@inheritDoc}
	 */
	@Override
	public ProcesoRecord values(final Integer value1, final String value2, final String value3, final Integer value4, final String value5) {
		// Each step writes its own slot, so the order does not matter, and any argument may be
		// null.
		this.value1(value1);
		this.value2(value2);
		this.value3(value3);
		this.value4(value4);
		this.value5(value5);
		return this;
	}

	// -------------------------------------------------------------------------
	// Constructors
	// -------------------------------------------------------------------------

	/**
	 * Create a detached ProcesoRecord
	 */
	public ProcesoRecord() {
		// The new record has no connection, so it must be attached before store or delete is
		// called.
		super(Proceso.PROCESO);
	}

	/**
	 * Create a detached, initialised ProcesoRecord
	 */
	public ProcesoRecord(final Integer inId, final String vcDescripcion, final String vcNombre, final Integer vcEstado, final String clobMensajeEstado) {
		super(Proceso.PROCESO);

		// Assigns the five slots by index in column order, bypassing the setters with the same
		// result. The two adjacent String parameters are easy to swap without any compile error.
		this.setValue(0, inId);
		this.setValue(1, vcDescripcion);
		this.setValue(2, vcNombre);
		this.setValue(3, vcEstado);
		this.setValue(4, clobMensajeEstado);
	}
}
