/*
 * Exposes the RESPUESTA_ESTADO_SUNAT_ANULACION table of Pos.POS to jOOQ as seven typed fields for
 * RespuestaEstadoSunatAnulacionRecord. Unlike RespuestaEstadoSunat, it has no solicitation id and
 * no message column. It also does not override getReferences, so it declares no foreign key.
 * Construction goes through the same chain of constructors as the other table classes. The
 * identity and primary key are resolved from Keys.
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
import org.jooq.impl.TableImpl;

import pe.net.jalrebex.efacturacion.epos.support.jooq.db.Keys;
import pe.net.jalrebex.efacturacion.epos.support.jooq.db.Pos;
import pe.net.jalrebex.efacturacion.epos.support.jooq.db.tables.records.RespuestaEstadoSunatAnulacionRecord;

public class RespuestaEstadoSunatAnulacion extends TableImpl<RespuestaEstadoSunatAnulacionRecord> {

	private static final long serialVersionUID = -1095177141L;

	/**
	 * This singleton is created with no aliased table. Every instance made with the one-argument
	 * constructor refers back to it.
	 */
	public static final RespuestaEstadoSunatAnulacion RESPUESTA_ESTADO_SUNAT_ANULACION = new RespuestaEstadoSunatAnulacion();

	@Override
	public Class<RespuestaEstadoSunatAnulacionRecord> getRecordType() {
		return RespuestaEstadoSunatAnulacionRecord.class;
	}

	/**
	 * IN_ID is the only Integer column here. The identity returned below also has the Integer
	 * type.
	 */
	public final TableField<RespuestaEstadoSunatAnulacionRecord, Integer> IN_ID =
	createField("IN_ID", org.jooq.impl.SQLDataType.INTEGER.nullable(false), this, "");
	public final TableField<RespuestaEstadoSunatAnulacionRecord, String> VC_NOMBRE_RESPUESTA_SUNAT =
	createField("VC_NOMBRE_RESPUESTA_SUNAT", org.jooq.impl.SQLDataType.VARCHAR.length(50).nullable(false), this, "");
	/**
	 * These two status columns allow lengths of 9 and 6 and must not be null. Records need both
	 * set before insert.
	 */
	public final TableField<RespuestaEstadoSunatAnulacionRecord, String> VC_ESTADO =
	createField("VC_ESTADO", org.jooq.impl.SQLDataType.VARCHAR.length(9).nullable(false), this, "");
	public final TableField<RespuestaEstadoSunatAnulacionRecord, String> VC_ESTADO_SUNAT =
	createField("VC_ESTADO_SUNAT", org.jooq.impl.SQLDataType.VARCHAR.length(6).nullable(false), this, "");
	/**
	 * All three timestamps here are nullable, so code reading them must handle null.
	 */
	public final TableField<RespuestaEstadoSunatAnulacionRecord, Timestamp> DT_FECHA_RESPUESTA_SUNAT =
	createField("DT_FECHA_RESPUESTA_SUNAT", org.jooq.impl.SQLDataType.TIMESTAMP, this, "");
	public final TableField<RespuestaEstadoSunatAnulacionRecord, Timestamp> DT_FECHA_CREACION =
	createField("DT_FECHA_CREACION", org.jooq.impl.SQLDataType.TIMESTAMP, this, "");
	public final TableField<RespuestaEstadoSunatAnulacionRecord, Timestamp> DT_FECHA_ACTUALIZACION =
	createField("DT_FECHA_ACTUALIZACION", org.jooq.impl.SQLDataType.TIMESTAMP, this, "");

	public RespuestaEstadoSunatAnulacion() {
		this("RESPUESTA_ESTADO_SUNAT_ANULACION", null);
	}

	public RespuestaEstadoSunatAnulacion(String alias) {
		this(alias, RESPUESTA_ESTADO_SUNAT_ANULACION);
	}

	private RespuestaEstadoSunatAnulacion(String alias, Table<RespuestaEstadoSunatAnulacionRecord> aliased) {
		this(alias, aliased, null);
	}

	private RespuestaEstadoSunatAnulacion(String alias, Table<RespuestaEstadoSunatAnulacionRecord> aliased, Field<?>[] parameters) {
		super(alias, Pos.POS, aliased, parameters, "");
	}

	@Override
	public Identity<RespuestaEstadoSunatAnulacionRecord, Integer> getIdentity() {
		// The identity from Keys lets jOOQ read back the value the database assigns when a record
		// is inserted.
		return Keys.IDENTITY_RESPUESTA_ESTADO_SUNAT_ANULACION;
	}

	@Override
	public UniqueKey<RespuestaEstadoSunatAnulacionRecord> getPrimaryKey() {
		// Keys holds the primary key object. Updatable records rely on it to build their WHERE
		// clause for update and delete.
		return Keys.SQL180207145838680;
	}

	@Override
	public List<UniqueKey<RespuestaEstadoSunatAnulacionRecord>> getKeys() {
		// The unique keys consist of the primary key alone. No business column is declared unique.
		return Arrays.<UniqueKey<RespuestaEstadoSunatAnulacionRecord>>asList(Keys.SQL180207145838680);
	}

	/**
	 * No getReferences override comes before this, so this class itself lists no foreign keys.
	 * Adding one means overriding getReferences with a key from Keys.
	 */
	@Override
	public RespuestaEstadoSunatAnulacion as(String alias) {
		return new RespuestaEstadoSunatAnulacion(alias, this);
	}

	/**
	 * Passing null as the aliased table makes the result a fresh table under the new name, not an
	 * alias of RESPUESTA_ESTADO_SUNAT_ANULACION.
	 */
	public RespuestaEstadoSunatAnulacion rename(String name) {
		return new RespuestaEstadoSunatAnulacion(name, null);
	}
}
