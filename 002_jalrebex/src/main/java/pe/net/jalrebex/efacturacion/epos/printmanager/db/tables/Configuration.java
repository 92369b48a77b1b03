/*
 * Describes the PRINT-MANAGER.CONFIGURATION table for jOOQ: a key/value store with a non-null
 * VARCHAR(255) VC_KEY as primary key and a non-null CLOB_VALUE. ConfigurationRecord, Keys and
 * Tables all refer to the shared CONFIGURATION instance. The as and rename methods create further
 * references that belong to the same schema.
 */
package pe.net.jalrebex.efacturacion.epos.printmanager.db.tables;

import java.util.Arrays;
import java.util.List;

import org.jooq.Field;
import org.jooq.Table;
import org.jooq.TableField;
import org.jooq.UniqueKey;
import org.jooq.impl.TableImpl;

import pe.net.jalrebex.efacturacion.epos.printmanager.db.Keys;
import pe.net.jalrebex.efacturacion.epos.printmanager.db.Print_manager;
import pe.net.jalrebex.efacturacion.epos.printmanager.db.tables.records.ConfigurationRecord;

public class Configuration extends TableImpl<ConfigurationRecord> {

	private static final long serialVersionUID = -446962927;

	/**
	 * The reference instance of <code>PRINT-MANAGER.CONFIGURATION</code>
	 */
	public static final Configuration CONFIGURATION = new Configuration();

	/**
	 * The class holding records for this type
	 */
	@Override
	public Class<ConfigurationRecord> getRecordType() {
		return ConfigurationRecord.class;
	}

	/**
	 * The column <code>PRINT-MANAGER.CONFIGURATION.VC_KEY</code>.
	 */
	public final TableField<ConfigurationRecord, String> VC_KEY = createField("VC_KEY", org.jooq.impl.SQLDataType.VARCHAR.length(255).nullable(false), this, "");

	/**
	 * The column <code>PRINT-MANAGER.CONFIGURATION.CLOB_VALUE</code>.
	 */
	public final TableField<ConfigurationRecord, String> CLOB_VALUE = createField("CLOB_VALUE", org.jooq.impl.SQLDataType.CLOB.nullable(false), this, "");

	/**
	 * Create a <code>PRINT-MANAGER.CONFIGURATION</code> table reference
	 */
	public Configuration() {
		// The column fields are instance initialisers, so every instance, whether aliased or
		// renamed, gets its own VC_KEY and CLOB_VALUE bound to that instance.
		this("CONFIGURATION", null);
	}

	/**
	 * Create an aliased <code>PRINT-MANAGER.CONFIGURATION</code> table reference
	 */
	public Configuration(String alias) {
		this(alias, CONFIGURATION);
	}

	private Configuration(String alias, Table<ConfigurationRecord> aliased) {
		this(alias, aliased, null);
	}

	private Configuration(String alias, Table<ConfigurationRecord> aliased, Field<?>[] parameters) {
		super(alias, Print_manager.PRINT_MANAGER, aliased, parameters, "");
	}

	/**
	 * {@inheritDoc}
	 */
	@Override
	public UniqueKey<ConfigurationRecord> getPrimaryKey() {
		// Always returns Keys.PK_VC_KEY, which is built from the shared CONFIGURATION instance
		// rather than from this one, so an alias reports the unaliased key.
		return Keys.PK_VC_KEY;
	}

	/**
	 * {@inheritDoc}
	 */
	@Override
	public List<UniqueKey<ConfigurationRecord>> getKeys() {
		return Arrays.<UniqueKey<ConfigurationRecord>>asList(Keys.PK_VC_KEY);
	}

	/**
	 * {@inheritDoc}
	 */
	@Override
	public Configuration as(String alias) {
		// Passing this as the aliased table keeps the original table behind the alias; rename
		// instead passes null, and its result is simply a table with the new name.
		return new Configuration(alias, this);
	}

	/**
	 * Rename this table
	 */
	public Configuration rename(String name) {
		return new Configuration(name, null);
	}
}
