/*
 * Describes the POS.CONFIRMACION_ESTADO_SUNAT_ANULACION table to jOOQ, with the same column layout
 * as CONFIRMACION_ESTADO_SUNAT except that the integer link column is IN_ID_SOLICITUD_ANULACION.
 * Only IN_ID is declared non-null; the other four columns accept null. The identity, the primary
 * key and a single foreign key all come from Keys. Table references are built by the public
 * constructors, by as and by rename, and every path ends in the private constructor that attaches
 * the table to Pos.POS.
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
import pe.net.jalrebex.efacturacion.epos.support.jooq.db.tables.records.ConfirmacionEstadoSunatAnulacionRecord;

@SuppressWarnings({ "all", "unchecked", "rawtypes" })
public class ConfirmacionEstadoSunatAnulacion extends TableImpl<ConfirmacionEstadoSunatAnulacionRecord> {

	private static final long serialVersionUID = 1196947185;

	/**
	 * The reference instance of
	 * <code>POS.CONFIRMACION_ESTADO_SUNAT_ANULACION</code>
	 */
	public static final ConfirmacionEstadoSunatAnulacion CONFIRMACION_ESTADO_SUNAT_ANULACION = new ConfirmacionEstadoSunatAnulacion();

	/**
	 * The class holding records for this type
	 */
	@Override
	public Class<ConfirmacionEstadoSunatAnulacionRecord> getRecordType() {
		return ConfirmacionEstadoSunatAnulacionRecord.class;
	}

	/**
	 * The column <code>POS.CONFIRMACION_ESTADO_SUNAT_ANULACION.IN_ID</code>.
	 */
	public final TableField<ConfirmacionEstadoSunatAnulacionRecord, Integer> IN_ID = createField("IN_ID",
			org.jooq.impl.SQLDataType.INTEGER.nullable(false), this, "");

	/**
	 * The column
	 * <code>POS.CONFIRMACION_ESTADO_SUNAT_ANULACION.IN_ID_SOLICITUD_ANULACION</code>.
	 */
	public final TableField<ConfirmacionEstadoSunatAnulacionRecord, Integer> IN_ID_SOLICITUD_ANULACION = createField(
			"IN_ID_SOLICITUD_ANULACION", org.jooq.impl.SQLDataType.INTEGER, this,
			"");

	/**
	 * The column
	 * <code>POS.CONFIRMACION_ESTADO_SUNAT_ANULACION.ESTADO_RESPUESTA</code>.
	 */
	public final TableField<ConfirmacionEstadoSunatAnulacionRecord, Integer> ESTADO_RESPUESTA = createField(
			"ESTADO_RESPUESTA", org.jooq.impl.SQLDataType.INTEGER, this, "");

	/**
	 * The column
	 * <code>POS.CONFIRMACION_ESTADO_SUNAT_ANULACION.DT_FECHA_CREACION</code>.
	 */
	public final TableField<ConfirmacionEstadoSunatAnulacionRecord, Timestamp> DT_FECHA_CREACION = createField(
			"DT_FECHA_CREACION", org.jooq.impl.SQLDataType.TIMESTAMP, this,
			"");

	/**
	 * The column
	 * <code>POS.CONFIRMACION_ESTADO_SUNAT_ANULACION.DT_FECHA_ACTUALIZACION</code>.
	 */
	public final TableField<ConfirmacionEstadoSunatAnulacionRecord, Timestamp> DT_FECHA_ACTUALIZACION = createField(
			"DT_FECHA_ACTUALIZACION", org.jooq.impl.SQLDataType.TIMESTAMP, this,
			"");

	/**
	 * Create a <code>POS.CONFIRMACION_ESTADO_SUNAT_ANULACION</code> table
	 * reference
	 */
	public ConfirmacionEstadoSunatAnulacion() {
		// With no aliased table this is the real CONFIRMACION_ESTADO_SUNAT_ANULACION table, which
		// the static reference instance is built from.
		this("CONFIRMACION_ESTADO_SUNAT_ANULACION", null);
	}

	/**
	 * Create an aliased
	 * <code>POS.CONFIRMACION_ESTADO_SUNAT_ANULACION</code> table reference
	 */
	public ConfirmacionEstadoSunatAnulacion(String alias) {
		// Aliases refer to the static base instance, so SQL renders the real table name followed
		// by the alias.
		this(alias, CONFIRMACION_ESTADO_SUNAT_ANULACION);
	}

	private ConfirmacionEstadoSunatAnulacion(String alias, Table<ConfirmacionEstadoSunatAnulacionRecord> aliased) {
		// Delegates with null parameters, leaving the reference without table-function arguments.
		this(alias, aliased, null);
	}

	private ConfirmacionEstadoSunatAnulacion(String alias, Table<ConfirmacionEstadoSunatAnulacionRecord> aliased,
			Field<?>[] parameters) {
		// Attaches the table to Pos.POS with an empty comment; each instance, base or alias, then
		// gets its own column fields bound to itself.
		super(alias, Pos.POS, aliased, parameters, "");
	}

	@Override
	public Identity<ConfirmacionEstadoSunatAnulacionRecord, Integer> getIdentity() {
		// jOOQ reads this identity to fetch the generated value back after inserting a row.
		return Keys.IDENTITY_CONFIRMACION_ESTADO_SUNAT_ANULACION;
	}

	@Override
	public UniqueKey<ConfirmacionEstadoSunatAnulacionRecord> getPrimaryKey() {
		// SQL180212152402470 is also the only entry getKeys returns.
		return Keys.SQL180212152402470;
	}

	@Override
	public List<UniqueKey<ConfirmacionEstadoSunatAnulacionRecord>> getKeys() {
		// The primary key is the only unique key; no column beyond it is reported as unique.
		return Arrays.<UniqueKey<ConfirmacionEstadoSunatAnulacionRecord>>asList(Keys.SQL180212152402470);
	}

	@Override
	public List<ForeignKey<ConfirmacionEstadoSunatAnulacionRecord, ?>> getReferences() {
		// The table reports exactly one foreign key, SQL180212152402471; jOOQ sees no other
		// relation from this table unless it is listed here.
		return Arrays.<ForeignKey<ConfirmacionEstadoSunatAnulacionRecord, ?>>asList(Keys.SQL180212152402471);
	}

	@Override
	public ConfirmacionEstadoSunatAnulacion as(String alias) {
		// The alias wraps this instance as given, so aliasing an alias nests on that alias rather
		// than on the base table.
		return new ConfirmacionEstadoSunatAnulacion(alias, this);
	}

	/**
	 * Rename this table
	 */
	@Override
	public ConfirmacionEstadoSunatAnulacion rename(String name) {
		// Renaming drops the link to this instance by passing null, producing a standalone table
		// in POS under the new name.
		return new ConfirmacionEstadoSunatAnulacion(name, null);
	}
}
