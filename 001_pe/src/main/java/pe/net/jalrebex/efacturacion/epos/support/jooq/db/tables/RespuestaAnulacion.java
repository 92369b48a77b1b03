/*
 * Describes the RESPUESTA_ANULACION table of the Pos.POS schema so jOOQ can build SQL against it
 * and fill RespuestaAnulacionRecord rows. Its columns match those of Respuesta, except that the
 * parent id is IN_ID_SOLICITUD_ANULACION. Every constructor chains into one private constructor
 * that fixes the schema. as() and rename() return new table objects and never change the shared
 * RESPUESTA_ANULACION instance. The identity, keys and the single reference are looked up in Keys.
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
import pe.net.jalrebex.efacturacion.epos.support.jooq.db.tables.records.RespuestaAnulacionRecord;

public class RespuestaAnulacion extends TableImpl<RespuestaAnulacionRecord> {

	private static final long serialVersionUID = 1093851324L;

	/**
	 * This is the unaliased table that the public alias constructor wraps. Treat it as read-only
	 * shared state, since any class can reach it.
	 */
	public static final RespuestaAnulacion RESPUESTA_ANULACION = new RespuestaAnulacion();

	@Override
	public Class<RespuestaAnulacionRecord> getRecordType() {
		return RespuestaAnulacionRecord.class;
	}

	public final TableField<RespuestaAnulacionRecord, Integer> IN_ID =
	createField("IN_ID", org.jooq.impl.SQLDataType.INTEGER.nullable(false), this, "");
	/**
	 * This is an Integer that must not be null. The one foreign key listed by getReferences is
	 * defined in Keys, not here.
	 */
	public final TableField<RespuestaAnulacionRecord, Integer> IN_ID_SOLICITUD_ANULACION =
	createField("IN_ID_SOLICITUD_ANULACION", org.jooq.impl.SQLDataType.INTEGER.nullable(false), this, "");
	public final TableField<RespuestaAnulacionRecord, String> VC_NOMBRE_RESPUESTA =
	createField("VC_NOMBRE_RESPUESTA", org.jooq.impl.SQLDataType.VARCHAR.length(50).nullable(false), this, "");
	/**
	 * The declared length of 5 is metadata that jOOQ carries with the field. Keep it equal to the
	 * real column width.
	 */
	public final TableField<RespuestaAnulacionRecord, String> VC_TIPO_RESPUESTA =
	createField("VC_TIPO_RESPUESTA", org.jooq.impl.SQLDataType.VARCHAR.length(5).nullable(false), this, "");
	public final TableField<RespuestaAnulacionRecord, String> VC_MENSAJE_RESPUESTA =
	createField("VC_MENSAJE_RESPUESTA", org.jooq.impl.SQLDataType.CLOB, this, "");
	public final TableField<RespuestaAnulacionRecord, Timestamp> DT_FECHA_CREACION =
	createField("DT_FECHA_CREACION", org.jooq.impl.SQLDataType.TIMESTAMP, this, "");
	public final TableField<RespuestaAnulacionRecord, String> CLOB_RS_TEXT =
	createField("CLOB_RS_TEXT", org.jooq.impl.SQLDataType.CLOB, this, "");

	public RespuestaAnulacion() {
		this("RESPUESTA_ANULACION", null);
	}

	public RespuestaAnulacion(String alias) {
		this(alias, RESPUESTA_ANULACION);
	}

	private RespuestaAnulacion(String alias, Table<RespuestaAnulacionRecord> aliased) {
		this(alias, aliased, null);
	}

	/**
	 * All four constructors end here. The table is therefore always placed in Pos.POS with an
	 * empty comment, and parameters stay null because this is a plain table.
	 */
	private RespuestaAnulacion(String alias, Table<RespuestaAnulacionRecord> aliased, Field<?>[] parameters) {
		super(alias, Pos.POS, aliased, parameters, "");
	}

	@Override
	public Identity<RespuestaAnulacionRecord, Integer> getIdentity() {
		return Keys.IDENTITY_RESPUESTA_ANULACION;
	}

	@Override
	public UniqueKey<RespuestaAnulacionRecord> getPrimaryKey() {
		return Keys.SQL180207145839750;
	}

	@Override
	public List<UniqueKey<RespuestaAnulacionRecord>> getKeys() {
		return Arrays.<UniqueKey<RespuestaAnulacionRecord>>asList(Keys.SQL180207145839750, Keys.NOMBRE_RESPUESTA_ANULACION_UNIQ);
	}

	@Override
	public List<ForeignKey<RespuestaAnulacionRecord, ?>> getReferences() {
		return Arrays.<ForeignKey<RespuestaAnulacionRecord, ?>>asList(Keys.SQL180207145839751);
	}

	@Override
	public RespuestaAnulacion as(String alias) {
		return new RespuestaAnulacion(alias, this);
	}

	/**
	 * Unlike as(), this passes null as the aliased table. rename("X") therefore makes SQL name the
	 * table X directly rather than alias RESPUESTA_ANULACION.
	 */
	public RespuestaAnulacion rename(String name) {
		return new RespuestaAnulacion(name, null);
	}
}
