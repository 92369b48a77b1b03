/*
 * Describes the POS.CONFIRMACION_ESTADO_TCI table to jOOQ, so that queries and records can refer
 * to it through typed columns. Each instance creates its own TableField columns while it is
 * constructed. As a result, the shared CONFIRMACION_ESTADO_TCI instance and every alias carry
 * separate column objects, each qualified by its own table name. Four integer columns whose names
 * begin with CO_ are non-null, and the four CO_DT_ timestamps beside them are nullable, as are
 * IN_ID_SOLICITUD and the creation and update timestamps. Identity, key and reference metadata all
 * come from constants in Keys.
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
import pe.net.jalrebex.efacturacion.epos.support.jooq.db.tables.records.ConfirmacionEstadoTciRecord;

/**
 * Silences compiler warnings of the listed kinds for the whole class; it has no effect at run
 * time.
 */
@SuppressWarnings({"unused", "hiding"})
public class ConfirmacionEstadoTci extends TableImpl<ConfirmacionEstadoTciRecord> {

    // Fixes the Java serialization version of this table object, since jOOQ query parts are
    // Serializable; changing it breaks reading previously serialized instances.
    private static final long serialVersionUID = 1711921946L;

    /**
     * The reference instance of <code>POS.CONFIRMACION_ESTADO_TCI</code>
     */
    public static final ConfirmacionEstadoTci CONFIRMACION_ESTADO_TCI = new ConfirmacionEstadoTci();

    /**
     * The class holding records for this type
     */
    @Override
    public Class<ConfirmacionEstadoTciRecord> getRecordType() {
        // jOOQ creates instances of this record class for the rows it fetches from this table.
        return ConfirmacionEstadoTciRecord.class;
    }

    /**
     * The column <code>POS.CONFIRMACION_ESTADO_TCI.IN_ID</code>.
     */
    public final TableField<ConfirmacionEstadoTciRecord, Integer> IN_ID = createField("IN_ID", org.jooq.impl.SQLDataType.INTEGER.nullable(false), this, "");

    /**
     * The column <code>POS.CONFIRMACION_ESTADO_TCI.IN_ID_SOLICITUD</code>.
     */
    public final TableField<ConfirmacionEstadoTciRecord, Integer> IN_ID_SOLICITUD = createField("IN_ID_SOLICITUD", org.jooq.impl.SQLDataType.INTEGER, this, "");

    /**
     * The column <code>POS.CONFIRMACION_ESTADO_TCI.CO_OTORGADO</code>.
     */
    public final TableField<ConfirmacionEstadoTciRecord, Integer> CO_OTORGADO = createField("CO_OTORGADO", org.jooq.impl.SQLDataType.INTEGER.nullable(false), this, "");

    /**
     * The column <code>POS.CONFIRMACION_ESTADO_TCI.CO_DT_FECHA_OTORGADO</code>.
     */
    public final TableField<ConfirmacionEstadoTciRecord, Timestamp> CO_DT_FECHA_OTORGADO = createField("CO_DT_FECHA_OTORGADO", org.jooq.impl.SQLDataType.TIMESTAMP, this, "");

    /**
     * The column <code>POS.CONFIRMACION_ESTADO_TCI.CO_LEIDO</code>.
     */
    public final TableField<ConfirmacionEstadoTciRecord, Integer> CO_LEIDO = createField("CO_LEIDO", org.jooq.impl.SQLDataType.INTEGER.nullable(false), this, "");

    /**
     * The column <code>POS.CONFIRMACION_ESTADO_TCI.CO_DT_FECHA_LEIDO</code>.
     */
    public final TableField<ConfirmacionEstadoTciRecord, Timestamp> CO_DT_FECHA_LEIDO = createField("CO_DT_FECHA_LEIDO", org.jooq.impl.SQLDataType.TIMESTAMP, this, "");

    /**
     * The column <code>POS.CONFIRMACION_ESTADO_TCI.CO_RECHAZADO</code>.
     */
    public final TableField<ConfirmacionEstadoTciRecord, Integer> CO_RECHAZADO = createField("CO_RECHAZADO", org.jooq.impl.SQLDataType.INTEGER.nullable(false), this, "");

    /**
     * The column <code>POS.CONFIRMACION_ESTADO_TCI.CO_DT_FECHA_RECHAZADO</code>
     * .
     */
    public final TableField<ConfirmacionEstadoTciRecord, Timestamp> CO_DT_FECHA_RECHAZADO = createField("CO_DT_FECHA_RECHAZADO", org.jooq.impl.SQLDataType.TIMESTAMP, this, "");

    /**
     * The column <code>POS.CONFIRMACION_ESTADO_TCI.CO_ANULACION</code>.
     */
    public final TableField<ConfirmacionEstadoTciRecord, Integer> CO_ANULACION = createField("CO_ANULACION", org.jooq.impl.SQLDataType.INTEGER.nullable(false), this, "");

    /**
     * The column <code>POS.CONFIRMACION_ESTADO_TCI.CO_DT_FECHA_ANULACION</code>
     * .
     */
    public final TableField<ConfirmacionEstadoTciRecord, Timestamp> CO_DT_FECHA_ANULACION = createField("CO_DT_FECHA_ANULACION", org.jooq.impl.SQLDataType.TIMESTAMP, this, "");

    /**
     * The column <code>POS.CONFIRMACION_ESTADO_TCI.DT_FECHA_CREACION</code>.
     */
    public final TableField<ConfirmacionEstadoTciRecord, Timestamp> DT_FECHA_CREACION = createField("DT_FECHA_CREACION", org.jooq.impl.SQLDataType.TIMESTAMP, this, "");

    /**
     * The column <code>POS.CONFIRMACION_ESTADO_TCI.DT_FECHA_ACTUALIZACION</code>
     * .
     */
    public final TableField<ConfirmacionEstadoTciRecord, Timestamp> DT_FECHA_ACTUALIZACION = createField("DT_FECHA_ACTUALIZACION", org.jooq.impl.SQLDataType.TIMESTAMP, this, "");

    /**
     * Create a <code>POS.CONFIRMACION_ESTADO_TCI</code> table reference
     */
    public ConfirmacionEstadoTci() {
        // A null aliased table makes this the plain, unaliased table; the static reference
        // instance is built through this path.
        this("CONFIRMACION_ESTADO_TCI", null);
    }

    /**
     * Create an aliased <code>POS.CONFIRMACION_ESTADO_TCI</code> table
     * reference
     */
    public ConfirmacionEstadoTci(String alias) {
        // Aliases the shared reference instance, so SQL refers to the table by the given alias.
        // For example, new ConfirmacionEstadoTci("c") yields columns qualified as c.IN_ID.
        this(alias, CONFIRMACION_ESTADO_TCI);
    }

    private ConfirmacionEstadoTci(String alias, Table<ConfirmacionEstadoTciRecord> aliased) {
        // Table-valued parameters are not used, so null is passed for them.
        this(alias, aliased, null);
    }

    private ConfirmacionEstadoTci(String alias, Table<ConfirmacionEstadoTciRecord> aliased, Field<?>[] parameters) {
        // Binds the table to the POS schema with an empty comment; TableImpl keeps the name,
        // schema and aliased table for rendering SQL.
        super(alias, Pos.POS, aliased, parameters, "");
    }

    /**
     * {@inheritDoc}
     */
    @Override
    public Identity<ConfirmacionEstadoTciRecord, Integer> getIdentity() {
        // Tells jOOQ which generated identity belongs to this table, so that storing a new record
        // can read the generated value back.
        return Keys.IDENTITY_CONFIRMACION_ESTADO_TCI;
    }

    /**
     * {@inheritDoc}
     */
    @Override
    public UniqueKey<ConfirmacionEstadoTciRecord> getPrimaryKey() {
        // UpdatableRecord store, update and delete locate the row through this key.
        return Keys.SQL180207145843454;
    }

    /**
     * {@inheritDoc}
     */
    @Override
    public List<UniqueKey<ConfirmacionEstadoTciRecord>> getKeys() {
        // Holds only one unique key, the same constant that getPrimaryKey returns.
        return Arrays.<UniqueKey<ConfirmacionEstadoTciRecord>>asList(Keys.SQL180207145843454);
    }

    /**
     * {@inheritDoc}
     */
    @Override
    public List<ForeignKey<ConfirmacionEstadoTciRecord, ?>> getReferences() {
        // Holds the single foreign key declared from this table, which jOOQ uses to navigate to
        // referenced rows.
        return Arrays.<ForeignKey<ConfirmacionEstadoTciRecord, ?>>asList(Keys.SQL180207145843455);
    }

    /**
     * {@inheritDoc}
     */
    @Override
    public ConfirmacionEstadoTci as(String alias) {
        // Aliases this instance rather than the shared one, so aliasing an alias points at that
        // alias.
        return new ConfirmacionEstadoTci(alias, this);
    }

    /**
     * Rename this table
     */
    public ConfirmacionEstadoTci rename(String name) {
        // A null aliased table makes the result a new table under the new name rather than an
        // alias; its columns are rebuilt for that instance.
        return new ConfirmacionEstadoTci(name, null);
    }
}
