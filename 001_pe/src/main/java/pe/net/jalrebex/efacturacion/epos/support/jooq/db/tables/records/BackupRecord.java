/*
 * Holds one row of the backup table as a mutable jOOQ record with four positional slots: an
 * Integer id at index 0, two Strings at 1 and 2, and a Timestamp at 3. The named getters and
 * setters read and write those slots by index. The Record4 methods (field1 to field4, value1 to
 * value4, values) go through the same getters and setters, so both views always show the same
 * data. The indexes must match the column order of Backup, and a record must be attached to a jOOQ
 * configuration before it can be stored or refreshed.
 */
package pe.net.jalrebex.efacturacion.epos.support.jooq.db.tables.records;

import java.sql.Timestamp;

import org.jooq.Field;
import org.jooq.Record1;
import org.jooq.Record4;
import org.jooq.Row4;
import org.jooq.impl.UpdatableRecordImpl;

import pe.net.jalrebex.efacturacion.epos.support.jooq.db.tables.Backup;

/**
 * The raw casts in key, fieldsRow and valuesRow are unchecked, and this annotation hides those
 * warnings.
 */
@SuppressWarnings({ "all", "unchecked", "rawtypes" })
public class BackupRecord extends UpdatableRecordImpl<BackupRecord> implements Record4<Integer, String, String, Timestamp> {

	// Fixed rather than computed, so recompiling the class does not by itself change the
	// serialized version id.
	private static final long serialVersionUID = -1328216411;

	/**
	 * Setter for <code>backup.in_id</code>.
	 */
	public void setInId(Integer value) {
		// Index 0 must remain the position of in_id in the table's field list. Setting a value
		// marks the slot as changed, and jOOQ uses that mark to choose which columns an update
		// writes.
		setValue(0, value);
	}

	/**
	 * Getter for <code>backup.in_id</code>.
	 */
	public Integer getInId() {
		return (Integer) getValue(0);
	}

	/**
	 * Setter for <code>backup.vc_nombre_backup</code>.
	 */
	public void setVcNombreBackup(String value) {
		setValue(1, value);
	}

	/**
	 * Getter for <code>backup.vc_nombre_backup</code>.
	 */
	public String getVcNombreBackup() {
		return (String) getValue(1);
	}

	/**
	 * Setter for <code>backup.vc_nombre_archivo</code>.
	 */
	public void setVcNombreArchivo(String value) {
		setValue(2, value);
	}

	/**
	 * Getter for <code>backup.vc_nombre_archivo</code>.
	 */
	public String getVcNombreArchivo() {
		return (String) getValue(2);
	}

	/**
	 * Setter for <code>backup.dt_fecha_creacion</code>.
	 */
	public void setDtFechaCreacion(Timestamp value) {
		setValue(3, value);
	}

	/**
	 * Getter for <code>backup.dt_fecha_creacion</code>.
	 */
	public Timestamp getDtFechaCreacion() {
		return (Timestamp) getValue(3);
	}

	/**
	 * {@inheritDoc}
	 */
	@Override
	public Record1<Integer> key() {
		// super.key() builds a record from the primary key columns, and the raw cast narrows it to
		// a single Integer value for callers.
		return (Record1) super.key();
	}

	// -------------------------------------------------------------------------
	// Record4 type implementation
	// -------------------------------------------------------------------------

	/**
	 * {@inheritDoc}
	 */
	@Override
	public Row4<Integer, String, String, Timestamp> fieldsRow() {
		return (Row4) super.fieldsRow();
	}

	/**
	 * {@inheritDoc}
	 */
	@Override
	public Row4<Integer, String, String, Timestamp> valuesRow() {
		return (Row4) super.valuesRow();
	}

	/**
	 * {@inheritDoc}
	 */
	public Field<Integer> field1() {
		// Returns the table's column constant rather than a value, so field1() and value1() both
		// describe position 0.
		return Backup.BACKUP.IN_ID;
	}

	/**
	 * {@inheritDoc}
	 */
	public Field<String> field2() {
		return Backup.BACKUP.VC_NOMBRE_BACKUP;
	}

	/**
	 * {@inheritDoc}
	 */
	public Field<String> field3() {
		return Backup.BACKUP.VC_NOMBRE_ARCHIVO;
	}

	/**
	 * {@inheritDoc}
	 */
	public Field<Timestamp> field4() {
		return Backup.BACKUP.DT_FECHA_CREACION;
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
	public String value2() {
		return getVcNombreBackup();
	}

	/**
	 * {@inheritDoc}
	 */
	@Override
	public String value3() {
		return getVcNombreArchivo();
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
	public BackupRecord value1(Integer value) {
		setInId(value);
		return this;
	}

	/**
	 * {@inheritDoc}
	 */
	@Override
	public BackupRecord value2(String value) {
		setVcNombreBackup(value);
		return this;
	}

	/**
	 * {@inheritDoc}
	 */
	@Override
	public BackupRecord value3(String value) {
		setVcNombreArchivo(value);
		return this;
	}

	/**
	 * {@inheritDoc}
	 */
	@Override
	public BackupRecord value4(Timestamp value) {
		setDtFechaCreacion(value);
		return this;
	}

	/**
	 * {@inheritDoc}
	 */
	@Override
	public BackupRecord values(Integer value1, String value2, String value3, Timestamp value4) {
		// Calls the setters in column order and returns this for chaining. For example, values(5,
		// "a", "b", null) stores in_id 5 and leaves dt_fecha_creacion null.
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
	 * Create a detached BackupRecord
	 */
	public BackupRecord() {
		super(Backup.BACKUP);
	}

	/**
	 * Create a detached, initialised BackupRecord
	 */
	public BackupRecord(Integer inId, String vcNombreBackup, String vcNombreArchivo,
			Timestamp dtFechaCreacion) {
		super(Backup.BACKUP);

		// Writes by index instead of through the setters, so the indexes 0 to 3 here must stay in
		// step with the getters above.
		setValue(0, inId);
		setValue(1, vcNombreBackup);
		setValue(2, vcNombreArchivo);
		setValue(3, dtFechaCreacion);
	}
}
