/*
 * Describes the POS.CONFIRMACION_ESTADO_SUNAT table to jOOQ. Only IN_ID is declared non-null;
 * IN_ID_SOLICITUD, ESTADO_RESPUESTA and the two timestamps accept null. Besides an identity and a
 * primary key, the table reports one foreign key through getReferences, which jOOQ reads when
 * navigating or joining along that key. Every constructor ends in the private three-argument form
 * that attaches the table to Pos.POS.
 */
package pe.net.jalrebex.efacturacion.epos.support.jooq.db.tables;

import java.sql.Timestamp;
import java.util.Arrays;
import java.util.List;

import org.jooq.Field;
import org.jooq.ForeignKey;
import org.jooq.Identity;
import org.jooq.Table;
import org.jooq.TableField;
import org.jooq.UniqueKey;
import org.jooq.impl.SQLDataType;
import org.jooq.impl.TableImpl;

import pe.net.jalrebex.efacturacion.epos.support.jooq.db.Keys;
import pe.net.jalrebex.efacturacion.epos.support.jooq.db.Pos;
import pe.net.jalrebex.efacturacion.epos.support.jooq.db.tables.records.ConfirmacionEstadoSunatRecord;

@SuppressWarnings({ "all", "unchecked", "rawtypes" })
public class ConfirmacionEstadoSunat extends TableImpl<ConfirmacionEstadoSunatRecord> {

	private static final long serialVersionUID = 2026157625;

	/**
	 * The reference instance of <code>POS.CONFIRMACION_ESTADO_SUNAT</code>
	 */
	public static final ConfirmacionEstadoSunat CONFIRMACION_ESTADO_SUNAT = new ConfirmacionEstadoSunat();

	/**
	 * The class holding records for this type
	 */
	@Override
	public Class<ConfirmacionEstadoSunatRecord> getRecordType() {
		return ConfirmacionEstadoSunatRecord.class;
	}

	/**
	 * The column <code>POS.CONFIRMACION_ESTADO_SUNAT.IN_ID</code>.
	 */
	public final TableField<ConfirmacionEstadoSunatRecord, Integer> IN_ID = createField("IN_ID",
			org.jooq.impl.SQLDataType.INTEGER.nullable(false), this, "");

	/**
	 * The column <code>POS.CONFIRMACION_ESTADO_SUNAT.IN_ID_SOLICITUD</code>.
	 */
	public final TableField<ConfirmacionEstadoSunatRecord, Integer> IN_ID_SOLICITUD = createField(
			"IN_ID_SOLICITUD", org.jooq.impl.SQLDataType.INTEGER, this, "");

	/**
	 * The column <code>POS.CONFIRMACION_ESTADO_SUNAT.ESTADO_RESPUESTA</code>.
	 */
	public final TableField<ConfirmacionEstadoSunatRecord, Integer> ESTADO_RESPUESTA = createField("ESTADO_RESPUESTA",
			org.jooq.impl.SQLDataType.INTEGER, this, "");

	/**
	 * The column <code>POS.CONFIRMACION_ESTADO_SUNAT.DT_FECHA_CREACION</code>.
	 */
	public final TableField<ConfirmacionEstadoSunatRecord, Timestamp> DT_FECHA_CREACION = createField(
			"DT_FECHA_CREACION", org.jooq.impl.SQLDataType.TIMESTAMP, this,
			"");

	/**
	 * The column
	 * <code>POS.CONFIRMACION_ESTADO_SUNAT.DT_FECHA_ACTUALIZACION</code>.
	 */
	public final TableField<ConfirmacionEstadoSunatRecord, Timestamp> DT_FECHA_ACTUALIZACION = createField(
			"DT_FECHA_ACTUALIZACION", org.jooq.impl.SQLDataType.TIMESTAMP, this,
			"");

	/**
	 * Create a <code>POS.CONFIRMACION_ESTADO_SUNAT</code> table reference
	 */
	public ConfirmacionEstadoSunat() {
		// Builds the base table: the name CONFIRMACION_ESTADO_SUNAT with no aliased table behind
		// it.
		this("CONFIRMACION_ESTADO_SUNAT", null);
	}

	/**
	 * Create an aliased <code>POS.CONFIRMACION_ESTADO_SUNAT</code> table
	 * reference
	 */
	public ConfirmacionEstadoSunat(String alias) {
		// The alias refers to the shared base instance, so rendered SQL pairs the real table name
		// with the given alias.
		this(alias, CONFIRMACION_ESTADO_SUNAT);
	}

	private ConfirmacionEstadoSunat(String alias, Table<ConfirmacionEstadoSunatRecord> aliased) {
		this(alias, aliased, null);
	}

	private ConfirmacionEstadoSunat(String alias, Table<ConfirmacionEstadoSunatRecord> aliased, Field<?>[] parameters) {
		// Registers the table under Pos.POS with an empty comment; the column fields are created
		// against this instance once the call returns.
		super(alias, Pos.POS, aliased, parameters, "");
	}

	@Override
	public Identity<ConfirmacionEstadoSunatRecord, Integer> getIdentity() {
		// jOOQ uses this identity to retrieve the generated value after an insert.
		return Keys.IDENTITY_CONFIRMACION_ESTADO_SUNAT;
	}

	@Override
	public UniqueKey<ConfirmacionEstadoSunatRecord> getPrimaryKey() {
		// SQL180207145843700 is the same constant listed alone in getKeys.
		return Keys.SQL180207145843700;
	}

	@Override
	public List<UniqueKey<ConfirmacionEstadoSunatRecord>> getKeys() {
		// The primary key is the only unique key reported; no other column is declared unique
		// here.
		return Arrays
				.<UniqueKey<ConfirmacionEstadoSunatRecord>>asList(Keys.SQL180207145843700);
	}

	@Override
	public List<ForeignKey<ConfirmacionEstadoSunatRecord, ?>> getReferences() {
		// The single reference is SQL180207145843701 from Keys; adding or removing a foreign key
		// means changing this list to match Keys.
		return Arrays
				.<ForeignKey<ConfirmacionEstadoSunatRecord, ?>>asList(Keys.SQL180207145843701);
	}

	@Override
	public ConfirmacionEstadoSunat as(String alias) {
		// The new alias wraps this instance, so an alias of an alias refers to the alias, not the
		// base table.
		return new ConfirmacionEstadoSunat(alias, this);
	}

	/**
	 * Rename this table
	 */
	@Override
	public ConfirmacionEstadoSunat rename(String name) {
		// Passing null instead of this yields a separate table in POS under the new name rather
		// than an alias of this one.
		return new ConfirmacionEstadoSunat(name, null);
	}
}
