/*
 * Gives jOOQ a typed view of the RESPUESTA_ESTADO_SUNAT table in Pos.POS, with nine columns read
 * into RespuestaEstadoSunatRecord. The six columns through VC_ESTADO_SUNAT are NOT NULL, and the
 * three timestamps may be null. Aliases made by the constructor or by as() keep a reference to the
 * shared RESPUESTA_ESTADO_SUNAT instance, and rename() drops that link. Keys supplies the
 * identity, the primary key and the one foreign key. Unlike Respuesta, this table lists no second
 * unique key.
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
import pe.net.jalrebex.efacturacion.epos.support.jooq.db.tables.records.RespuestaEstadoSunatRecord;

public class RespuestaEstadoSunat extends TableImpl<RespuestaEstadoSunatRecord> {

	private static final long serialVersionUID = 1406350131L;

	/**
	 * This is the default, unaliased instance. Queries normally use it, and alias constructors
	 * point back to it.
	 */
	public static final RespuestaEstadoSunat RESPUESTA_ESTADO_SUNAT = new RespuestaEstadoSunat();

	@Override
	public Class<RespuestaEstadoSunatRecord> getRecordType() {
		return RespuestaEstadoSunatRecord.class;
	}

	public final TableField<RespuestaEstadoSunatRecord, Integer> IN_ID =
	createField("IN_ID", org.jooq.impl.SQLDataType.INTEGER.nullable(false), this, "");
	public final TableField<RespuestaEstadoSunatRecord, Integer> IN_ID_SOLICITUD =
	createField("IN_ID_SOLICITUD", org.jooq.impl.SQLDataType.INTEGER.nullable(false), this, "");
	/**
	 * The not-null setting means a record inserted without this value gets no default from jOOQ;
	 * the database decides whether the insert fails.
	 */
	public final TableField<RespuestaEstadoSunatRecord, String> VC_NOMBRE_RESPUESTA_SUNAT =
	createField("VC_NOMBRE_RESPUESTA_SUNAT", org.jooq.impl.SQLDataType.VARCHAR.length(50).nullable(false), this, "");
	/**
	 * VC_ESTADO allows 9 characters and VC_ESTADO_SUNAT allows 6. Both are mandatory, so a value
	 * that fits one column may not fit the other.
	 */
	public final TableField<RespuestaEstadoSunatRecord, String> VC_ESTADO =
	createField("VC_ESTADO", org.jooq.impl.SQLDataType.VARCHAR.length(9).nullable(false), this, "");
	public final TableField<RespuestaEstadoSunatRecord, String> VC_ESTADO_SUNAT =
	createField("VC_ESTADO_SUNAT", org.jooq.impl.SQLDataType.VARCHAR.length(6).nullable(false), this, "");
	public final TableField<RespuestaEstadoSunatRecord, String> VC_MENSAJE_SUNAT =
	createField("VC_MENSAJE_SUNAT", org.jooq.impl.SQLDataType.CLOB, this, "");
	/**
	 * The three timestamp columns are nullable. A row can therefore exist before any of these
	 * times is known.
	 */
	public final TableField<RespuestaEstadoSunatRecord, Timestamp> DT_FECHA_RESPUESTA_SUNAT =
	createField("DT_FECHA_RESPUESTA_SUNAT", org.jooq.impl.SQLDataType.TIMESTAMP, this, "");
	public final TableField<RespuestaEstadoSunatRecord, Timestamp> DT_FECHA_CREACION =
	createField("DT_FECHA_CREACION", org.jooq.impl.SQLDataType.TIMESTAMP, this, "");
	public final TableField<RespuestaEstadoSunatRecord, Timestamp> DT_FECHA_ACTUALIZACION =
	createField("DT_FECHA_ACTUALIZACION", org.jooq.impl.SQLDataType.TIMESTAMP, this, "");

	public RespuestaEstadoSunat() {
		this("RESPUESTA_ESTADO_SUNAT", null);
	}

	public RespuestaEstadoSunat(String alias) {
		this(alias, RESPUESTA_ESTADO_SUNAT);
	}

	/**
	 * A null aliased table here, as in the no-argument constructor, means the object is the table
	 * itself and not an alias.
	 */
	private RespuestaEstadoSunat(String alias, Table<RespuestaEstadoSunatRecord> aliased) {
		this(alias, aliased, null);
	}

	private RespuestaEstadoSunat(String alias, Table<RespuestaEstadoSunatRecord> aliased, Field<?>[] parameters) {
		super(alias, Pos.POS, aliased, parameters, "");
	}

	@Override
	public Identity<RespuestaEstadoSunatRecord, Integer> getIdentity() {
		return Keys.IDENTITY_RESPUESTA_ESTADO_SUNAT;
	}

	@Override
	public UniqueKey<RespuestaEstadoSunatRecord> getPrimaryKey() {
		// The primary key comes from Keys. Record store, update and delete use it to find the row.
		return Keys.SQL180207145834671;
	}

	@Override
	public List<UniqueKey<RespuestaEstadoSunatRecord>> getKeys() {
		// The list holds only the primary key, so this table declares no other unique constraint.
		return Arrays.<UniqueKey<RespuestaEstadoSunatRecord>>asList(Keys.SQL180207145834671);
	}

	@Override
	public List<ForeignKey<RespuestaEstadoSunatRecord, ?>> getReferences() {
		// This is a fixed-size list with one foreign key from Keys. Joins on keys and parent
		// lookups from this table can use only that one.
		return Arrays.<ForeignKey<RespuestaEstadoSunatRecord, ?>>asList(Keys.SQL180207145834672);
	}

	@Override
	public RespuestaEstadoSunat as(String alias) {
		return new RespuestaEstadoSunat(alias, this);
	}

	public RespuestaEstadoSunat rename(String name) {
		return new RespuestaEstadoSunat(name, null);
	}
}
