/*
 * Describes the POS.BACKUP table to jOOQ: four typed columns, an identity, a primary key and a
 * second unique key. Query code reads these through the shared BACKUP instance or through aliased
 * or renamed copies of it. Every constructor funnels into the private three-argument one, which
 * attaches the table to Pos.POS. The column fields are then created against that new instance, so
 * each copy carries its own set.
 */
package pe.net.jalrebex.efacturacion.epos.support.jooq.db.tables;

import java.sql.Timestamp;
import java.util.Arrays;
import java.util.List;

import org.jooq.Field;
import org.jooq.Identity;
import org.jooq.Table;
import org.jooq.TableField;
import org.jooq.UniqueKey;
import org.jooq.impl.SQLDataType;
import org.jooq.impl.TableImpl;

import pe.net.jalrebex.efacturacion.epos.support.jooq.db.Keys;
import pe.net.jalrebex.efacturacion.epos.support.jooq.db.Pos;
import pe.net.jalrebex.efacturacion.epos.support.jooq.db.tables.records.BackupRecord;

@SuppressWarnings({ "all", "unchecked", "rawtypes" })
public class Backup extends TableImpl<BackupRecord> {

	private static final long serialVersionUID = 1959987094;

	/**
	 * The reference instance of <code>POS.BACKUP</code>
	 */
	public static final Backup BACKUP = new Backup();

	/**
	 * The class holding records for this type
	 */
	@Override
	public Class<BackupRecord> getRecordType() {
		return BackupRecord.class;
	}

	/**
	 * The column <code>POS.BACKUP.IN_ID</code>.
	 */
	public final TableField<BackupRecord, Integer> IN_ID = createField("IN_ID",
			org.jooq.impl.SQLDataType.INTEGER.nullable(false), this, "");

	/**
	 * The column <code>POS.BACKUP.VC_NOMBRE_BACKUP</code>.
	 */
	public final TableField<BackupRecord, String> VC_NOMBRE_BACKUP = createField("VC_NOMBRE_BACKUP",
			org.jooq.impl.SQLDataType.VARCHAR.length(50).nullable(false), this, "");

	/**
	 * The column <code>POS.BACKUP.VC_NOMBRE_ARCHIVO</code>.
	 */
	public final TableField<BackupRecord, String> VC_NOMBRE_ARCHIVO = createField("VC_NOMBRE_ARCHIVO",
			org.jooq.impl.SQLDataType.VARCHAR.length(50).nullable(false), this, "");

	/**
	 * The column <code>POS.BACKUP.DT_FECHA_CREACION</code>.
	 */
	public final TableField<BackupRecord, Timestamp> DT_FECHA_CREACION = createField("DT_FECHA_CREACION",
			org.jooq.impl.SQLDataType.TIMESTAMP, this, "");

	/**
	 * Create a <code>POS.BACKUP</code> table reference
	 */
	public Backup() {
		// Passing null as the aliased table makes this the base table named BACKUP rather than an
		// alias of another table.
		this("BACKUP", null);
	}

	/**
	 * Create an aliased <code>POS.BACKUP</code> table reference
	 */
	public Backup(String alias) {
		// An alias points back at the shared BACKUP instance, so SQL renders the real table name
		// followed by the alias.
		this(alias, BACKUP);
	}

	private Backup(String alias, Table<BackupRecord> aliased) {
		this(alias, aliased, null);
	}

	private Backup(String alias, Table<BackupRecord> aliased, Field<?>[] parameters) {
		// Attaches the table to Pos.POS with no parameters and an empty comment; the column fields
		// are initialized right after this call returns, bound to this instance.
		super(alias, Pos.POS, aliased, parameters, "");
	}

	@Override
	public Identity<BackupRecord, Integer> getIdentity() {
		// jOOQ uses the identity from Keys to read back generated values after an insert.
		return Keys.IDENTITY_BACKUP;
	}

	@Override
	public UniqueKey<BackupRecord> getPrimaryKey() {
		return Keys.SQL180207145838430;
	}

	@Override
	public List<UniqueKey<BackupRecord>> getKeys() {
		// The primary key comes first, followed by VC_NOMBRE_ARCHIVO_UNIQ, and that first entry is
		// the same constant getPrimaryKey returns.
		return Arrays.<UniqueKey<BackupRecord>>asList(Keys.SQL180207145838430, Keys.VC_NOMBRE_ARCHIVO_UNIQ);
	}

	@Override
	public Backup as(String alias) {
		return new Backup(alias, this);
	}

	/**
	 * Rename this table
	 */
	@Override
	public Backup rename(String name) {
		// Renaming passes null as the aliased table, so the result is a standalone table under the
		// new name in POS, not an alias of BACKUP.
		return new Backup(name, null);
	}
}
