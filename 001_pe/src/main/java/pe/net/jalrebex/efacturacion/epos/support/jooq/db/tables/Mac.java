/*
 * Describes the POS.MAC table to jOOQ through two non-null columns: the integer IN_ID and
 * VC_DIRECCION_MAC, a VARCHAR of length 100. The shared MAC instance serves as the default
 * reference, and the String constructor and as derive aliased copies from it. rename builds an
 * unaliased table under another name. The table declares an identity and a single unique key that
 * is also the primary key, and it lists no foreign keys.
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
import pe.net.jalrebex.efacturacion.epos.support.jooq.db.tables.records.MacRecord;

@SuppressWarnings({"unused", "hiding"})
public class Mac extends TableImpl<MacRecord> {

    // Fixes the serialization version of this Serializable table object.
    private static final long serialVersionUID = -1517300944L;

    /**
     * The reference instance of <code>POS.MAC</code>
     */
    public static final Mac MAC = new Mac();

    /**
     * The class holding records for this type
     */
    @Override
    public Class<MacRecord> getRecordType() {
        // jOOQ instantiates this record class for each row fetched from POS.MAC.
        return MacRecord.class;
    }

    /**
     * The column <code>POS.MAC.IN_ID</code>.
     */
    public final TableField<MacRecord, Integer> IN_ID = createField("IN_ID", org.jooq.impl.SQLDataType.INTEGER.nullable(false), this, "");

    /**
     * The column <code>POS.MAC.VC_DIRECCION_MAC</code>.
     */
    public final TableField<MacRecord, String> VC_DIRECCION_MAC = createField("VC_DIRECCION_MAC", org.jooq.impl.SQLDataType.VARCHAR.length(100).nullable(false), this, "");

    /**
     * Create a <code>POS.MAC</code> table reference
     */
    public Mac() {
        // A null aliased table gives the plain table named MAC.
        this("MAC", null);
    }

    /**
     * Create an aliased <code>POS.MAC</code> table reference
     */
    public Mac(String alias) {
        // Makes an alias of the shared MAC instance.
        this(alias, MAC);
    }

    private Mac(String alias, Table<MacRecord> aliased) {
        this(alias, aliased, null);
    }

    private Mac(String alias, Table<MacRecord> aliased, Field<?>[] parameters) {
        // Attaches the table to the POS schema; parameters stay null because the table takes none.
        super(alias, Pos.POS, aliased, parameters, "");
    }

    /**
     * {@inheritDoc}
     */
    @Override
    public Identity<MacRecord, Integer> getIdentity() {
        // Lets storing a new MacRecord read back the value the database generates.
        return Keys.IDENTITY_MAC;
    }

    /**
     * {@inheritDoc}
     */
    @Override
    public UniqueKey<MacRecord> getPrimaryKey() {
        // Record update and delete find rows by this key.
        return Keys.SQL180207145838220;
    }

    /**
     * {@inheritDoc}
     */
    @Override
    public List<UniqueKey<MacRecord>> getKeys() {
        // Contains just the primary key.
        return Arrays.<UniqueKey<MacRecord>>asList(Keys.SQL180207145838220);
    }

    /**
     * {@inheritDoc}
     */
    @Override
    public Mac as(String alias) {
        // Aliases this instance, which may itself already be an alias.
        return new Mac(alias, this);
    }

    /**
     * Rename this table
     */
    public Mac rename(String name) {
        // Builds a separate unaliased table rather than an alias.
        return new Mac(name, null);
    }
}
