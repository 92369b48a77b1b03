/*
 * Describes the POS.MENSAJE_SUNAT table to jOOQ. Its columns are two non-null integers, IN_ID and
 * IN_ID_RPTA_ESTADO_SUNAT, the non-null VC_CODIGO declared as VARCHAR of length 2, and the
 * nullable VC_DESCRIPCION, a CLOB read and written as a Java String. The static MENSAJE_SUNAT
 * instance is the default reference, and the String constructor and as produce aliases that carry
 * their own column objects. From Keys the table takes an identity, one unique key that also serves
 * as the primary key, and one foreign key.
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
import pe.net.jalrebex.efacturacion.epos.support.jooq.db.tables.records.MensajeSunatRecord;

@SuppressWarnings({"unused", "hiding"})
public class MensajeSunat extends TableImpl<MensajeSunatRecord> {

    // Fixes the serialization version of this Serializable table object.
    private static final long serialVersionUID = -199360290L;

    /**
     * The reference instance of <code>POS.MENSAJE_SUNAT</code>
     */
    public static final MensajeSunat MENSAJE_SUNAT = new MensajeSunat();

    /**
     * The class holding records for this type
     */
    @Override
    public Class<MensajeSunatRecord> getRecordType() {
        // jOOQ builds MensajeSunatRecord objects from the rows it reads here.
        return MensajeSunatRecord.class;
    }

    /**
     * The column <code>POS.MENSAJE_SUNAT.IN_ID</code>.
     */
    public final TableField<MensajeSunatRecord, Integer> IN_ID = createField("IN_ID", org.jooq.impl.SQLDataType.INTEGER.nullable(false), this, "");

    /**
     * The column
     * <code>POS.MENSAJE_SUNAT.IN_ID_RPTA_ESTADO_SUNAT</code>.
     */
    public final TableField<MensajeSunatRecord, Integer> IN_ID_RPTA_ESTADO_SUNAT = createField("IN_ID_RPTA_ESTADO_SUNAT", org.jooq.impl.SQLDataType.INTEGER.nullable(false), this, "");

    /**
     * The column <code>POS.MENSAJE_SUNAT.VC_CODIGO</code>.
     */
    public final TableField<MensajeSunatRecord, String> VC_CODIGO = createField("VC_CODIGO", org.jooq.impl.SQLDataType.VARCHAR.length(2).nullable(false), this, "");

    /**
     * The column <code>POS.MENSAJE_SUNAT.VC_DESCRIPCION</code>.
     */
    public final TableField<MensajeSunatRecord, String> VC_DESCRIPCION = createField("VC_DESCRIPCION", org.jooq.impl.SQLDataType.CLOB, this, "");

    /**
     * Create a <code>POS.MENSAJE_SUNAT</code> table reference
     */
    public MensajeSunat() {
        // A null aliased table yields the plain table named MENSAJE_SUNAT.
        this("MENSAJE_SUNAT", null);
    }

    /**
     * Create an aliased <code>POS.MENSAJE_SUNAT</code> table reference
     */
    public MensajeSunat(String alias) {
        // Aliases the shared reference instance, so columns are qualified by the alias instead of
        // MENSAJE_SUNAT.
        this(alias, MENSAJE_SUNAT);
    }

    private MensajeSunat(String alias, Table<MensajeSunatRecord> aliased) {
        this(alias, aliased, null);
    }

    private MensajeSunat(String alias, Table<MensajeSunatRecord> aliased, Field<?>[] parameters) {
        // Places the table in the POS schema with no parameters and an empty comment.
        super(alias, Pos.POS, aliased, parameters, "");
    }

    /**
     * {@inheritDoc}
     */
    @Override
    public Identity<MensajeSunatRecord, Integer> getIdentity() {
        // Lets jOOQ fetch the generated value after inserting a new record.
        return Keys.IDENTITY_MENSAJE_SUNAT;
    }

    /**
     * {@inheritDoc}
     */
    @Override
    public UniqueKey<MensajeSunatRecord> getPrimaryKey() {
        // store, update and delete on MensajeSunatRecord rely on this key to address a row.
        return Keys.SQL180207145837750;
    }

    /**
     * {@inheritDoc}
     */
    @Override
    public List<UniqueKey<MensajeSunatRecord>> getKeys() {
        // Contains one key, identical to the primary key.
        return Arrays.<UniqueKey<MensajeSunatRecord>>asList(Keys.SQL180207145837750);
    }

    /**
     * {@inheritDoc}
     */
    @Override
    public List<ForeignKey<MensajeSunatRecord, ?>> getReferences() {
        // Holds the single foreign key declared from this table, which jOOQ uses to reach the
        // referenced row.
        return Arrays.<ForeignKey<MensajeSunatRecord, ?>>asList(Keys.SQL180207145837751);
    }

    /**
     * {@inheritDoc}
     */
    @Override
    public MensajeSunat as(String alias) {
        // Aliases this instance, so an alias of an alias points at the first alias.
        return new MensajeSunat(alias, this);
    }

    /**
     * Rename this table
     */
    public MensajeSunat rename(String name) {
        // Produces an unaliased table under the new name, not an alias of this one.
        return new MensajeSunat(name, null);
    }
}
