/*
 * Describes the PRINT-MANAGER.PDF_FILE_CONFIGURATION table for jOOQ: ten columns with the type and
 * length each accepts, and an integer IN_ID that is both the identity column and the primary key.
 * PdfFileConfigurationRecord binds to the shared PDF_FILE_CONFIGURATION instance, and Keys uses
 * the same instance to build its identity and primary key. As a result, those key lookups go back
 * to the unaliased table even when called on an alias. Aliases made with as keep the base table
 * behind them, while rename produces a plain table under a new name.
 */
package pe.net.jalrebex.efacturacion.epos.printmanager.db.tables;

import java.sql.Timestamp;
import java.util.Arrays;
import java.util.List;

import org.jooq.Field;
import org.jooq.Identity;
import org.jooq.Table;
import org.jooq.TableField;
import org.jooq.UniqueKey;
import org.jooq.impl.TableImpl;

import pe.net.jalrebex.efacturacion.epos.printmanager.db.Keys;
import pe.net.jalrebex.efacturacion.epos.printmanager.db.Print_manager;
import pe.net.jalrebex.efacturacion.epos.printmanager.db.tables.records.PdfFileConfigurationRecord;

public class PdfFileConfiguration extends TableImpl<PdfFileConfigurationRecord> {

	private static final long serialVersionUID = 1304434902;

	/**
	 * The reference instance of <code>PRINT-MANAGER.PDF_FILE_CONFIGURATION</code>
	 */
	public static final PdfFileConfiguration PDF_FILE_CONFIGURATION = new PdfFileConfiguration();

	/**
	 * The class holding records for this type
	 */
	@Override
	public Class<PdfFileConfigurationRecord> getRecordType() {
		return PdfFileConfigurationRecord.class;
	}

	/**
	 * The column <code>PRINT-MANAGER.PDF_FILE_CONFIGURATION.IN_ID</code>.
	 */
	public final TableField<PdfFileConfigurationRecord, Integer> IN_ID = createField("IN_ID", org.jooq.impl.SQLDataType.INTEGER.nullable(false), this, "");

	/**
	 * The column <code>PRINT-MANAGER.PDF_FILE_CONFIGURATION.VC_RUC</code>.
	 */
	public final TableField<PdfFileConfigurationRecord, String> VC_RUC = createField("VC_RUC", org.jooq.impl.SQLDataType.VARCHAR.length(11).nullable(false), this, "");

	/**
	 * The column <code>PRINT-MANAGER.PDF_FILE_CONFIGURATION.VC_FILE_TYPE</code>.
	 */
	public final TableField<PdfFileConfigurationRecord, String> VC_FILE_TYPE = createField("VC_FILE_TYPE", org.jooq.impl.SQLDataType.VARCHAR.length(10).nullable(false), this, "");

	/**
	 * The column <code>PRINT-MANAGER.PDF_FILE_CONFIGURATION.VC_VOUCHER_TYPE</code>.
	 */
	public final TableField<PdfFileConfigurationRecord, String> VC_VOUCHER_TYPE = createField("VC_VOUCHER_TYPE", org.jooq.impl.SQLDataType.VARCHAR.length(2), this, "");

	/**
	 * The column <code>PRINT-MANAGER.PDF_FILE_CONFIGURATION.VC_TEMPLATE_TYPE</code>.
	 */
	public final TableField<PdfFileConfigurationRecord, String> VC_TEMPLATE_TYPE = createField("VC_TEMPLATE_TYPE", org.jooq.impl.SQLDataType.VARCHAR.length(3), this, "");

	/**
	 * The column <code>PRINT-MANAGER.PDF_FILE_CONFIGURATION.CLOB_TEMPLATE_LOCATION</code>.
	 */
	public final TableField<PdfFileConfigurationRecord, String> CLOB_TEMPLATE_LOCATION = createField("CLOB_TEMPLATE_LOCATION", org.jooq.impl.SQLDataType.CLOB.nullable(false), this, "");

	/**
	 * The column <code>PRINT-MANAGER.PDF_FILE_CONFIGURATION.IN_STATE</code>.
	 */
	public final TableField<PdfFileConfigurationRecord, Integer> IN_STATE = createField("IN_STATE", org.jooq.impl.SQLDataType.INTEGER.nullable(false), this, "");

	/**
	 * The column <code>PRINT-MANAGER.PDF_FILE_CONFIGURATION.DT_CREATED_AT</code>.
	 */
	public final TableField<PdfFileConfigurationRecord, Timestamp> DT_CREATED_AT = createField("DT_CREATED_AT", org.jooq.impl.SQLDataType.TIMESTAMP.nullable(false), this, "");

	/**
	 * The column <code>PRINT-MANAGER.PDF_FILE_CONFIGURATION.DT_UPDATED_AT</code>.
	 */
	public final TableField<PdfFileConfigurationRecord, Timestamp> DT_UPDATED_AT = createField("DT_UPDATED_AT", org.jooq.impl.SQLDataType.TIMESTAMP.nullable(false), this, "");

	/**
	 * The column <code>PRINT-MANAGER.PDF_FILE_CONFIGURATION.DT_LAST_MODIFIED_AT</code>.
	 */
	public final TableField<PdfFileConfigurationRecord, Timestamp> DT_LAST_MODIFIED_AT = createField("DT_LAST_MODIFIED_AT", org.jooq.impl.SQLDataType.TIMESTAMP.nullable(false), this, "");

	/**
	 * Create a <code>PRINT-MANAGER.PDF_FILE_CONFIGURATION</code> table reference
	 */
	public PdfFileConfiguration() {
		// The ten column fields are instance initialisers that run, in declaration order, once the
		// TableImpl constructor returns. That order gives each column the slot index
		// PdfFileConfigurationRecord uses, from IN_ID at 0 to DT_LAST_MODIFIED_AT at 9.
		this("PDF_FILE_CONFIGURATION", null);
	}

	/**
	 * Create an aliased <code>PRINT-MANAGER.PDF_FILE_CONFIGURATION</code> table reference
	 */
	public PdfFileConfiguration(String alias) {
		this(alias, PDF_FILE_CONFIGURATION);
	}

	private PdfFileConfiguration(String alias, Table<PdfFileConfigurationRecord> aliased) {
		this(alias, aliased, null);
	}

	/**
	 * Every constructor ends here, so the base table, an alias and a renamed copy all declare the
	 * same columns. VC_RUC takes up to 11 characters, VC_FILE_TYPE up to 10, VC_VOUCHER_TYPE up to
	 * 2 and VC_TEMPLATE_TYPE up to 3. Only VC_VOUCHER_TYPE and VC_TEMPLATE_TYPE accept null.
	 */
	private PdfFileConfiguration(String alias, Table<PdfFileConfigurationRecord> aliased, Field<?>[] parameters) {
		super(alias, Print_manager.PRINT_MANAGER, aliased, parameters, "");
	}

	/**
	 * {@inheritDoc}
	 */
	@Override
	public Identity<PdfFileConfigurationRecord, Integer> getIdentity() {
		// Marks IN_ID as the table's identity column; it is the same field that Keys uses as the
		// primary key.
		return Keys.IDENTITY_PDF_FILE_CONFIGURATION;
	}

	/**
	 * {@inheritDoc}
	 */
	@Override
	public UniqueKey<PdfFileConfigurationRecord> getPrimaryKey() {
		return Keys.PK_IN_ID;
	}

	/**
	 * {@inheritDoc}
	 */
	@Override
	public List<UniqueKey<PdfFileConfigurationRecord>> getKeys() {
		// Only the primary key is listed, so IN_ID is the sole unique constraint jOOQ knows for
		// this table; no uniqueness is declared across VC_RUC and the type columns.
		return Arrays.<UniqueKey<PdfFileConfigurationRecord>>asList(Keys.PK_IN_ID);
	}

	/**
	 * {@inheritDoc}
	 */
	@Override
	public PdfFileConfiguration as(String alias) {
		return new PdfFileConfiguration(alias, this);
	}

	/**
	 * Rename this table
	 */
	public PdfFileConfiguration rename(String name) {
		// Passing null as the aliased table makes the result a plain table called name, not an
		// alias of this one.
		return new PdfFileConfiguration(name, null);
	}
}
