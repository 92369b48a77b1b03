/*
 * Describes the POS.MENSAJE_SUNAT_ANULACION table to jOOQ. Its columns are two non-null integers,
 * IN_ID and IN_ID_RPTA_ESTADO_SUNAT_ANULACION, the non-null VC_CODIGO declared as VARCHAR of
 * length 2, and the nullable VC_DESCRIPCION, a CLOB mapped to String. Each instance creates its
 * own columns during construction, so the static MENSAJE_SUNAT_ANULACION instance, its aliases and
 * renamed copies never share column objects. Key metadata comes from Keys: an identity, one unique
 * key used as the primary key, and one foreign key.
 */
package pe.net.jalrebex.efacturacion.epos.support.jooq.db.tables;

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
import pe.net.jalrebex.efacturacion.epos.support.jooq.db.tables.records.MensajeSunatAnulacionRecord;

/**
 * Suppresses compiler warnings of the listed kinds across the class; run-time behavior is
 * unchanged.
 */
@SuppressWarnings({"unused", "hiding"})
public class MensajeSunatAnulacion extends TableImpl<MensajeSunatAnulacionRecord> {

    // Fixes the serialization version of this Serializable table object.
    private static final long serialVersionUID = -569465595L;

    /**
     * The reference instance of <code>POS.MENSAJE_SUNAT_ANULACION</code>
     */
    public static final MensajeSunatAnulacion MENSAJE_SUNAT_ANULACION = new MensajeSunatAnulacion();

    /**
     * The class holding records for this type
     */
    @Override
    public Class<MensajeSunatAnulacionRecord> getRecordType() {
        // jOOQ instantiates this record class for every row fetched from the table.
        return MensajeSunatAnulacionRecord.class;
    }

    /**
     * The column <code>POS.MENSAJE_SUNAT_ANULACION.IN_ID</code>.
     */
    public final TableField<MensajeSunatAnulacionRecord, Integer> IN_ID = createField("IN_ID", org.jooq.impl.SQLDataType.INTEGER.nullable(false), this, "");

    /**
     * The column
     * <code>POS.MENSAJE_SUNAT_ANULACION.IN_ID_RPTA_ESTADO_SUNAT_ANULACION</code>
     * .
     */
    public final TableField<MensajeSunatAnulacionRecord, Integer> IN_ID_RPTA_ESTADO_SUNAT_ANULACION = createField("IN_ID_RPTA_ESTADO_SUNAT_ANULACION", org.jooq.impl.SQLDataType.INTEGER.nullable(false), this, "");

    /**
     * The column <code>POS.MENSAJE_SUNAT_ANULACION.VC_CODIGO</code>.
     */
    public final TableField<MensajeSunatAnulacionRecord, String> VC_CODIGO = createField("VC_CODIGO", org.jooq.impl.SQLDataType.VARCHAR.length(2).nullable(false), this, "");

    /**
     * The column <code>POS.MENSAJE_SUNAT_ANULACION.VC_DESCRIPCION</code>.
     */
    public final TableField<MensajeSunatAnulacionRecord, String> VC_DESCRIPCION = createField("VC_DESCRIPCION", org.jooq.impl.SQLDataType.CLOB, this, "");

    /**
     * Create a <code>POS.MENSAJE_SUNAT_ANULACION</code> table reference
     */
    public MensajeSunatAnulacion() {
        // Passing null as the aliased table gives the real, unaliased table named
        // MENSAJE_SUNAT_ANULACION.
        this("MENSAJE_SUNAT_ANULACION", null);
    }

    /**
     * Create an aliased <code>POS.MENSAJE_SUNAT_ANULACION</code> table
     * reference
     */
    public MensajeSunatAnulacion(String alias) {
        // Aliases the shared reference instance; the alias is only a rendering name and still maps
        // to the same underlying table.
        this(alias, MENSAJE_SUNAT_ANULACION);
    }

    private MensajeSunatAnulacion(String alias, Table<MensajeSunatAnulacionRecord> aliased) {
        this(alias, aliased, null);
    }

    private MensajeSunatAnulacion(String alias, Table<MensajeSunatAnulacionRecord> aliased, Field<?>[] parameters) {
        // Registers the table under the POS schema with no parameters and an empty comment.
        super(alias, Pos.POS, aliased, parameters, "");
    }

    /**
     * {@inheritDoc}
     */
    @Override
    public Identity<MensajeSunatAnulacionRecord, Integer> getIdentity() {
        // Used when a new record is stored, so that the generated value can be read back into it.
        return Keys.IDENTITY_MENSAJE_SUNAT_ANULACION;
    }

    /**
     * {@inheritDoc}
     */
    @Override
    public UniqueKey<MensajeSunatAnulacionRecord> getPrimaryKey() {
        // Record store, update and delete address rows through this key.
        return Keys.SQL180207145838840;
    }

    /**
     * {@inheritDoc}
     */
    @Override
    public List<UniqueKey<MensajeSunatAnulacionRecord>> getKeys() {
        // Holds only the primary key; no other unique constraint is declared.
        return Arrays.<UniqueKey<MensajeSunatAnulacionRecord>>asList(Keys.SQL180207145838840);
    }

    /**
     * {@inheritDoc}
     */
    @Override
    public List<ForeignKey<MensajeSunatAnulacionRecord, ?>> getReferences() {
        // Holds the single foreign key from this table, used by jOOQ to reach the row that is
        // referenced.
        return Arrays.<ForeignKey<MensajeSunatAnulacionRecord, ?>>asList(Keys.SQL180207145838841);
    }

    /**
     * {@inheritDoc}
     */
    @Override
    public MensajeSunatAnulacion as(String alias) {
        // Aliases this instance, so aliasing an existing alias nests on it.
        return new MensajeSunatAnulacion(alias, this);
    }

    /**
     * Rename this table
     */
    public MensajeSunatAnulacion rename(String name) {
        // The null aliased table makes the result an independent table under the new name, not an
        // alias.
        return new MensajeSunatAnulacion(name, null);
    }
}
