/*
 * Describes the POS.MODULO table to jOOQ. All six of its columns are declared non-null: the
 * integers IN_ID and IN_ESTADO_ACTIVACION, VC_NOMBRE as VARCHAR of length 50, VC_URL as VARCHAR of
 * length 1000, and the timestamps DT_FECHA_CREACION and DT_FECHA_ACTUALIZACION. The static MODULO
 * instance serves as the default reference, and as or the String constructor create aliases with
 * their own columns. The table declares an identity and one unique key, Keys.PK_IN_ID, which is
 * also its primary key; it lists no foreign keys.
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
import pe.net.jalrebex.efacturacion.epos.support.jooq.db.tables.records.ModuloRecord;

/**
 * Suppresses compiler warnings of the listed kinds; it does not change behavior.
 */
@SuppressWarnings({"unused", "hiding"})
public class Modulo extends TableImpl<ModuloRecord> {

    // Fixes the serialization version of this Serializable table object.
    private static final long serialVersionUID = 1185799811L;

    /**
     * The reference instance of <code>POS.MODULO</code>
     */
    public static final Modulo MODULO = new Modulo();

    /**
     * The class holding records for this type
     */
    @Override
    public Class<ModuloRecord> getRecordType() {
        // jOOQ instantiates ModuloRecord for each row fetched from this table.
        return ModuloRecord.class;
    }

    /**
     * The column <code>POS.MODULO.IN_ID</code>.
     */
    public final TableField<ModuloRecord, Integer> IN_ID = createField("IN_ID", org.jooq.impl.SQLDataType.INTEGER.nullable(false), this, "");

    /**
     * The column <code>POS.MODULO.VC_NOMBRE</code>.
     */
    public final TableField<ModuloRecord, String> VC_NOMBRE = createField("VC_NOMBRE", org.jooq.impl.SQLDataType.VARCHAR.length(50).nullable(false), this, "");

    /**
     * The column <code>POS.MODULO.VC_URL</code>.
     */
    public final TableField<ModuloRecord, String> VC_URL = createField("VC_URL", org.jooq.impl.SQLDataType.VARCHAR.length(1000).nullable(false), this, "");

    /**
     * The column <code>POS.MODULO.IN_ESTADO_ACTIVACION</code>.
     */
    public final TableField<ModuloRecord, Integer> IN_ESTADO_ACTIVACION = createField("IN_ESTADO_ACTIVACION", org.jooq.impl.SQLDataType.INTEGER.nullable(false), this, "");

    /**
     * The column <code>POS.MODULO.DT_FECHA_CREACION</code>.
     */
    public final TableField<ModuloRecord, Timestamp> DT_FECHA_CREACION = createField("DT_FECHA_CREACION", org.jooq.impl.SQLDataType.TIMESTAMP.nullable(false), this, "");

    /**
     * The column <code>POS.MODULO.DT_FECHA_ACTUALIZACION</code>.
     */
    public final TableField<ModuloRecord, Timestamp> DT_FECHA_ACTUALIZACION = createField("DT_FECHA_ACTUALIZACION", org.jooq.impl.SQLDataType.TIMESTAMP.nullable(false), this, "");

    /**
     * Create a <code>POS.MODULO</code> table reference
     */
    public Modulo() {
        // A null aliased table gives the plain, unaliased MODULO table.
        this("MODULO", null);
    }

    /**
     * Create an aliased <code>POS.MODULO</code> table reference
     */
    public Modulo(String alias) {
        // Aliases the shared reference instance, so that the same table can appear twice in one
        // query under different names.
        this(alias, MODULO);
    }

    private Modulo(String alias, Table<ModuloRecord> aliased) {
        this(alias, aliased, null);
    }

    private Modulo(String alias, Table<ModuloRecord> aliased, Field<?>[] parameters) {
        // Places the table in the POS schema with no parameters and an empty comment.
        super(alias, Pos.POS, aliased, parameters, "");
    }

    /**
     * {@inheritDoc}
     */
    @Override
    public Identity<ModuloRecord, Integer> getIdentity() {
        // Lets storing a new ModuloRecord read back the value the database generated.
        return Keys.IDENTITY_MODULO;
    }

    /**
     * {@inheritDoc}
     */
    @Override
    public UniqueKey<ModuloRecord> getPrimaryKey() {
        // UpdatableRecord store, update and delete address rows by this key.
        return Keys.PK_IN_ID;
    }

    /**
     * {@inheritDoc}
     */
    @Override
    public List<UniqueKey<ModuloRecord>> getKeys() {
        // Contains a single entry, the primary key.
        return Arrays.<UniqueKey<ModuloRecord>>asList(Keys.PK_IN_ID);
    }

    /**
     * {@inheritDoc}
     */
    @Override
    public Modulo as(String alias) {
        // Aliases this instance, so aliasing an alias builds on that alias.
        return new Modulo(alias, this);
    }

    /**
     * Rename this table
     */
    public Modulo rename(String name) {
        // Returns an unaliased table under the new name rather than an alias of this one.
        return new Modulo(name, null);
    }
}
