/*
 * Lets jOOQ address the RESPUESTA_ESTADO_TCI table of Pos.POS through thirteen typed fields that
 * fill RespuestaEstadoTciRecord rows. Three NOT NULL integer columns, IN_OTORGADO, IN_LEIDO and
 * IN_RECHAZADO, are each followed by a nullable timestamp of the matching name. A rejection also
 * carries a CLOB text column. As in the other table classes, aliases wrap the shared
 * RESPUESTA_ESTADO_TCI instance. Identity, primary key and the single foreign key come from Keys.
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
import org.jooq.impl.TableImpl;

import pe.net.jalrebex.efacturacion.epos.support.jooq.db.Keys;
import pe.net.jalrebex.efacturacion.epos.support.jooq.db.Pos;
import pe.net.jalrebex.efacturacion.epos.support.jooq.db.tables.records.RespuestaEstadoTciRecord;

public class RespuestaEstadoTci extends TableImpl<RespuestaEstadoTciRecord> {

	private static final long serialVersionUID = 843332742L;

	/**
	 * This is the unaliased table shared by every caller. The one-argument constructor needs it,
	 * and loading the class makes it available first.
	 */
	public static final RespuestaEstadoTci RESPUESTA_ESTADO_TCI = new RespuestaEstadoTci();

	@Override
	public Class<RespuestaEstadoTciRecord> getRecordType() {
		return RespuestaEstadoTciRecord.class;
	}

	public final TableField<RespuestaEstadoTciRecord, Integer> IN_ID =
	createField("IN_ID", org.jooq.impl.SQLDataType.INTEGER.nullable(false), this, "");
	public final TableField<RespuestaEstadoTciRecord, Integer> IN_ID_SOLICITUD =
	createField("IN_ID_SOLICITUD", org.jooq.impl.SQLDataType.INTEGER.nullable(false), this, "");
	/**
	 * Unlike the other response tables, this name column is VC_NOMBRE_ESTADO_TCI, with length 50
	 * and not null.
	 */
	public final TableField<RespuestaEstadoTciRecord, String> VC_NOMBRE_ESTADO_TCI =
	createField("VC_NOMBRE_ESTADO_TCI", org.jooq.impl.SQLDataType.VARCHAR.length(50).nullable(false), this, "");
	public final TableField<RespuestaEstadoTciRecord, String> VC_ESTADO =
	createField("VC_ESTADO", org.jooq.impl.SQLDataType.VARCHAR.length(9).nullable(false), this, "");
	/**
	 * The integer columns are NOT NULL and their paired timestamps are nullable. For example, a
	 * row can hold IN_LEIDO set with DT_FECHA_LEIDO still null.
	 */
	public final TableField<RespuestaEstadoTciRecord, Integer> IN_OTORGADO =
	createField("IN_OTORGADO", org.jooq.impl.SQLDataType.INTEGER.nullable(false), this, "");
	public final TableField<RespuestaEstadoTciRecord, Timestamp> DT_FECHA_OTORGADO =
	createField("DT_FECHA_OTORGADO", org.jooq.impl.SQLDataType.TIMESTAMP, this, "");
	public final TableField<RespuestaEstadoTciRecord, Integer> IN_LEIDO =
	createField("IN_LEIDO", org.jooq.impl.SQLDataType.INTEGER.nullable(false), this, "");
	public final TableField<RespuestaEstadoTciRecord, Timestamp> DT_FECHA_LEIDO =
	createField("DT_FECHA_LEIDO", org.jooq.impl.SQLDataType.TIMESTAMP, this, "");
	public final TableField<RespuestaEstadoTciRecord, Integer> IN_RECHAZADO =
	createField("IN_RECHAZADO", org.jooq.impl.SQLDataType.INTEGER.nullable(false), this, "");
	public final TableField<RespuestaEstadoTciRecord, Timestamp> DT_FECHA_RECHAZADO =
	createField("DT_FECHA_RECHAZADO", org.jooq.impl.SQLDataType.TIMESTAMP, this, "");
	/**
	 * This CLOB column maps to String and may be null. The whole text is read into memory when the
	 * field is fetched.
	 */
	public final TableField<RespuestaEstadoTciRecord, String> VC_MOTIVO_RECHAZO =
	createField("VC_MOTIVO_RECHAZO", org.jooq.impl.SQLDataType.CLOB, this, "");
	public final TableField<RespuestaEstadoTciRecord, Timestamp> DT_FECHA_CREACION =
	createField("DT_FECHA_CREACION", org.jooq.impl.SQLDataType.TIMESTAMP, this, "");
	public final TableField<RespuestaEstadoTciRecord, Timestamp> DT_FECHA_ACTUALIZACION =
	createField("DT_FECHA_ACTUALIZACION", org.jooq.impl.SQLDataType.TIMESTAMP, this, "");

	public RespuestaEstadoTci() {
		this("RESPUESTA_ESTADO_TCI", null);
	}

	/**
	 * This wraps RESPUESTA_ESTADO_TCI under the given alias. For example, new
	 * RespuestaEstadoTci("t") makes its fields render as t.IN_ID and so on.
	 */
	public RespuestaEstadoTci(String alias) {
		this(alias, RESPUESTA_ESTADO_TCI);
	}

	private RespuestaEstadoTci(String alias, Table<RespuestaEstadoTciRecord> aliased) {
		this(alias, aliased, null);
	}

	/**
	 * All constructors end here. The schema is fixed to Pos.POS, and parameters stay null because
	 * the table takes no arguments.
	 */
	private RespuestaEstadoTci(String alias, Table<RespuestaEstadoTciRecord> aliased, Field<?>[] parameters) {
		super(alias, Pos.POS, aliased, parameters, "");
	}

	@Override
	public Identity<RespuestaEstadoTciRecord, Integer> getIdentity() {
		// jOOQ uses this Integer identity from Keys to fetch the generated key after an insert of
		// a RespuestaEstadoTciRecord.
		return Keys.IDENTITY_RESPUESTA_ESTADO_TCI;
	}

	@Override
	public UniqueKey<RespuestaEstadoTciRecord> getPrimaryKey() {
		return Keys.SQL180207145834924;
	}

	@Override
	public List<UniqueKey<RespuestaEstadoTciRecord>> getKeys() {
		// The list holds only the primary key, so no other column set is declared unique.
		return Arrays.<UniqueKey<RespuestaEstadoTciRecord>>asList(Keys.SQL180207145834924);
	}

	@Override
	public List<ForeignKey<RespuestaEstadoTciRecord, ?>> getReferences() {
		// This is a fixed-size list with a single foreign key from Keys. Joins on keys from this
		// table can resolve only that one.
		return Arrays.<ForeignKey<RespuestaEstadoTciRecord, ?>>asList(Keys.SQL180207145834925);
	}

	@Override
	public RespuestaEstadoTci as(String alias) {
		// Passing this as the aliased table keeps the alias tied to this instance, even when this
		// instance is itself an alias.
		return new RespuestaEstadoTci(alias, this);
	}

	public RespuestaEstadoTci rename(String name) {
		// This uses no aliased table, so rename("X") yields a table named X rather than an alias.
		return new RespuestaEstadoTci(name, null);
	}
}
