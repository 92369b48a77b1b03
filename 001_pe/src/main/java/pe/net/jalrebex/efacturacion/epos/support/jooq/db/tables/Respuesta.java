/*
 * Maps the RESPUESTA table of the Pos.POS schema so jOOQ queries and RespuestaRecord rows can use
 * its seven columns as typed Java fields. The shared RESPUESTA instance is the plain table. The
 * public alias constructor and as() wrap a table under another name, while rename() builds a new
 * table with no alias. The identity, primary key, unique keys and foreign key all come from Keys,
 * so constraint changes belong there rather than here.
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
import pe.net.jalrebex.efacturacion.epos.support.jooq.db.tables.records.RespuestaRecord;

public class Respuesta extends TableImpl<RespuestaRecord> {

	private static final long serialVersionUID = -1938596468L;

	/**
	 * Built with a null aliased table, so it stands for the real table. Because new Respuesta("r")
	 * reads this field, loading the class creates it before any alias can exist.
	 */
	public static final Respuesta RESPUESTA = new Respuesta();

	@Override
	public Class<RespuestaRecord> getRecordType() {
		return RespuestaRecord.class;
	}

	/**
	 * Field initializers run after the super constructor, so each instance gets its own field
	 * objects bound to its own name or alias. nullable(false) marks the NOT NULL columns.
	 */
	public final TableField<RespuestaRecord, Integer> IN_ID =
	createField("IN_ID", org.jooq.impl.SQLDataType.INTEGER.nullable(false), this, "");
	public final TableField<RespuestaRecord, Integer> IN_ID_SOLICITUD =
	createField("IN_ID_SOLICITUD", org.jooq.impl.SQLDataType.INTEGER.nullable(false), this, "");
	public final TableField<RespuestaRecord, String> VC_NOMBRE_RESPUESTA =
	createField("VC_NOMBRE_RESPUESTA", org.jooq.impl.SQLDataType.VARCHAR.length(50).nullable(false), this, "");
	public final TableField<RespuestaRecord, String> VC_TIPO_RESPUESTA =
	createField("VC_TIPO_RESPUESTA", org.jooq.impl.SQLDataType.VARCHAR.length(5).nullable(false), this, "");
	/**
	 * CLOB columns map to String, so a read brings the whole text into memory; this column and
	 * CLOB_RS_TEXT may be null.
	 */
	public final TableField<RespuestaRecord, String> VC_MENSAJE_RESPUESTA =
	createField("VC_MENSAJE_RESPUESTA", org.jooq.impl.SQLDataType.CLOB, this, "");
	public final TableField<RespuestaRecord, Timestamp> DT_FECHA_CREACION =
	createField("DT_FECHA_CREACION", org.jooq.impl.SQLDataType.TIMESTAMP, this, "");
	public final TableField<RespuestaRecord, String> CLOB_RS_TEXT =
	createField("CLOB_RS_TEXT", org.jooq.impl.SQLDataType.CLOB, this, "");

	public Respuesta() {
		this("RESPUESTA", null);
	}

	public Respuesta(String alias) {
		this(alias, RESPUESTA);
	}

	private Respuesta(String alias, Table<RespuestaRecord> aliased) {
		this(alias, aliased, null);
	}

	private Respuesta(String alias, Table<RespuestaRecord> aliased, Field<?>[] parameters) {
		super(alias, Pos.POS, aliased, parameters, "");
	}

	@Override
	public Identity<RespuestaRecord, Integer> getIdentity() {
		return Keys.IDENTITY_RESPUESTA;
	}

	@Override
	public UniqueKey<RespuestaRecord> getPrimaryKey() {
		return Keys.SQL180207145834311;
	}

	@Override
	public List<UniqueKey<RespuestaRecord>> getKeys() {
		// Each call builds a new fixed-size list with the primary key first and
		// NOMBRE_RESPUESTA_UNIQ second.
		return Arrays.<UniqueKey<RespuestaRecord>>asList(Keys.SQL180207145834311, Keys.NOMBRE_RESPUESTA_UNIQ);
	}

	@Override
	public List<ForeignKey<RespuestaRecord, ?>> getReferences() {
		return Arrays.<ForeignKey<RespuestaRecord, ?>>asList(Keys.SQL180207145834312);
	}

	@Override
	public Respuesta as(String alias) {
		return new Respuesta(alias, this);
	}

	public Respuesta rename(String name) {
		return new Respuesta(name, null);
	}
}
