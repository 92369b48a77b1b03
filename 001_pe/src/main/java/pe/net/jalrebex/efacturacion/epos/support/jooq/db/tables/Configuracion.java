/*
 * Describes the POS.CONFIGURACION table to jOOQ as three columns, each declared non-null: an
 * integer IN_ID and the 255-character strings VC_LLAVE and VC_VALOR. The table also has an
 * identity, a primary key and a second unique key, all taken from Keys. The shared CONFIGURACION
 * instance is the base table, while alias and rename produce new instances whose columns are
 * created against themselves.
 */
package pe.net.jalrebex.efacturacion.epos.support.jooq.db.tables;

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
import pe.net.jalrebex.efacturacion.epos.support.jooq.db.tables.records.ConfiguracionRecord;

@SuppressWarnings({ "all", "unchecked", "rawtypes" })
public class Configuracion extends TableImpl<ConfiguracionRecord> {

	private static final long serialVersionUID = 1043979215;

	/**
	 * The reference instance of <code>POS.CONFIGURACION</code>
	 */
	public static final Configuracion CONFIGURACION = new Configuracion();

	/**
	 * The class holding records for this type
	 */
	@Override
	public Class<ConfiguracionRecord> getRecordType() {
		return ConfiguracionRecord.class;
	}

	/**
	 * The column <code>POS.CONFIGURACION.IN_ID</code>.
	 */
	public final TableField<ConfiguracionRecord, Integer> IN_ID = createField("IN_ID",
			org.jooq.impl.SQLDataType.INTEGER.nullable(false), this, "");

	/**
	 * The column <code>POS.CONFIGURACION.VC_LLAVE</code>.
	 */
	public final TableField<ConfiguracionRecord, String> VC_LLAVE = createField("VC_LLAVE",
			org.jooq.impl.SQLDataType.VARCHAR.length(255).nullable(false), this, "");

	/**
	 * The column <code>POS.CONFIGURACION.VC_VALOR</code>.
	 */
	public final TableField<ConfiguracionRecord, String> VC_VALOR = createField("VC_VALOR",
			org.jooq.impl.SQLDataType.VARCHAR.length(255).nullable(false), this, "");

	/**
	 * Create a <code>POS.CONFIGURACION</code> table reference
	 */
	public Configuracion() {
		// A null aliased table marks this as the real CONFIGURACION table rather than an alias.
		this("CONFIGURACION", null);
	}

	/**
	 * Create an aliased <code>POS.CONFIGURACION</code> table reference
	 */
	public Configuracion(String alias) {
		// Aliases wrap the shared CONFIGURACION instance, so the SQL names the base table and then
		// the alias.
		this(alias, CONFIGURACION);
	}

	private Configuracion(String alias, Table<ConfiguracionRecord> aliased) {
		this(alias, aliased, null);
	}

	private Configuracion(String alias, Table<ConfiguracionRecord> aliased, Field<?>[] parameters) {
		// The empty string is the table comment; the null parameters leave the reference without
		// table-function arguments.
		super(alias, Pos.POS, aliased, parameters, "");
	}

	@Override
	public Identity<ConfiguracionRecord, Integer> getIdentity() {
		// The identity from Keys tells jOOQ which generated value to fetch back after inserting a
		// row.
		return Keys.IDENTITY_CONFIGURACION;
	}

	@Override
	public UniqueKey<ConfiguracionRecord> getPrimaryKey() {
		return Keys.SQL180207145840390;
	}

	@Override
	public List<UniqueKey<ConfiguracionRecord>> getKeys() {
		// Lists the primary key and VC_LLAVE_UNIQ; the first entry matches what getPrimaryKey
		// returns.
		return Arrays.<UniqueKey<ConfiguracionRecord>>asList(Keys.SQL180207145840390, Keys.VC_LLAVE_UNIQ);
	}

	@Override
	public Configuracion as(String alias) {
		// The aliased table is this exact instance, so aliasing an existing alias wraps that alias
		// rather than the base table.
		return new Configuracion(alias, this);
	}

	/**
	 * Rename this table
	 */
	@Override
	public Configuracion rename(String name) {
		// With a null aliased table the renamed result is an independent table in POS under the
		// new name.
		return new Configuracion(name, null);
	}
}
