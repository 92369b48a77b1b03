/*
 * Describes the POS.PROCESO table to jOOQ. Its columns are the non-null integers IN_ID and
 * VC_ESTADO, the non-null VC_DESCRIPCION and VC_NOMBRE, both VARCHAR of length 255, and the
 * nullable CLOB_MENSAJE_ESTADO mapped to String. VC_ESTADO is typed as Integer, so it is read and
 * bound as a number. Alone among the tables here, it reports two unique keys, and it lists no
 * foreign keys.
 */
package pe.net.jalrebex.efacturacion.epos.support.jooq.db.tables;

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
import pe.net.jalrebex.efacturacion.epos.support.jooq.db.tables.records.ProcesoRecord;

/**
 * Silences compiler warnings of the listed kinds for this class.
 */
@SuppressWarnings({"unused", "hiding"})
public class Proceso extends TableImpl<ProcesoRecord> {

    // Fixes the serialization version of this Serializable table object.
    private static final long serialVersionUID = 1843324529L;

    /**
     * The reference instance of <code>POS.PROCESO</code>
     */
    public static final Proceso PROCESO = new Proceso();

    /**
     * The class holding records for this type
     */
    @Override
    public Class<ProcesoRecord> getRecordType() {
        // jOOQ builds ProcesoRecord objects for the rows it fetches here.
        return ProcesoRecord.class;
    }

    /**
     * The column <code>POS.PROCESO.IN_ID</code>.
     */
    public final TableField<ProcesoRecord, Integer> IN_ID = createField("IN_ID", org.jooq.impl.SQLDataType.INTEGER.nullable(false), this, "");

    /**
     * The column <code>POS.PROCESO.VC_DESCRIPCION</code>.
     */
    public final TableField<ProcesoRecord, String> VC_DESCRIPCION = createField("VC_DESCRIPCION", org.jooq.impl.SQLDataType.VARCHAR.length(255).nullable(false), this, "");

    /**
     * The column <code>POS.PROCESO.VC_NOMBRE</code>.
     */
    public final TableField<ProcesoRecord, String> VC_NOMBRE = createField("VC_NOMBRE", org.jooq.impl.SQLDataType.VARCHAR.length(255).nullable(false), this, "");

    /**
     * The column <code>POS.PROCESO.VC_ESTADO</code>.
     */
    public final TableField<ProcesoRecord, Integer> VC_ESTADO = createField("VC_ESTADO", org.jooq.impl.SQLDataType.INTEGER.nullable(false), this, "");

    /**
     * The column <code>POS.PROCESO.CLOB_MENSAJE_ESTADO</code>.
     */
    public final TableField<ProcesoRecord, String> CLOB_MENSAJE_ESTADO = createField("CLOB_MENSAJE_ESTADO", org.jooq.impl.SQLDataType.CLOB, this, "");

    /**
     * Create a <code>POS.PROCESO</code> table reference
     */
    public Proceso() {
        // A null aliased table makes this the plain PROCESO table used by the static instance.
        this("PROCESO", null);
    }

    /**
     * Create an aliased <code>POS.PROCESO</code> table reference
     */
    public Proceso(String alias) {
        // Aliases the shared reference instance, giving a second name for the same table.
        this(alias, PROCESO);
    }

    private Proceso(String alias, Table<ProcesoRecord> aliased) {
        this(alias, aliased, null);
    }

    private Proceso(String alias, Table<ProcesoRecord> aliased, Field<?>[] parameters) {
        // Registers the table under the POS schema with no parameters and an empty comment.
        super(alias, Pos.POS, aliased, parameters, "");
    }

    /**
     * {@inheritDoc}
     */
    @Override
    public Identity<ProcesoRecord, Integer> getIdentity() {
        // Lets jOOQ read back the generated value when a new record is inserted.
        return Keys.IDENTITY_PROCESO;
    }

    /**
     * {@inheritDoc}
     */
    @Override
    public UniqueKey<ProcesoRecord> getPrimaryKey() {
        // Record update and delete locate rows through this key rather than through the second
        // unique key.
        return Keys.SQL180207145840780;
    }

    /**
     * {@inheritDoc}
     */
    @Override
    public List<UniqueKey<ProcesoRecord>> getKeys() {
        // The primary key comes first and Keys.VC_NOMBRE_UNIQ second; both are unique constraints
        // on this table.
        return Arrays.<UniqueKey<ProcesoRecord>>asList(Keys.SQL180207145840780, Keys.VC_NOMBRE_UNIQ);
    }

    /**
     * {@inheritDoc}
     */
    @Override
    public Proceso as(String alias) {
        // Aliases this instance, so the alias may be stacked on an existing alias.
        return new Proceso(alias, this);
    }

    /**
     * Rename this table
     */
    public Proceso rename(String name) {
        // Builds a separate unaliased table under the new name, with its columns recreated for
        // that instance.
        return new Proceso(name, null);
    }
}
