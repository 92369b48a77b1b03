/*
 * Describes the POS.METADATA_SOLICITUD table to jOOQ. IN_ID_SOLICITUD is a non-null integer, and
 * CLOB_RQ_TEXT is a non-null CLOB mapped to String. BLOB_XML_BYTES, BLOB_PRINT and
 * BLOB_QRCODE_BYTE are nullable BLOBs mapped to byte arrays, and VC_FILE_NAME_PRINT is a nullable
 * VARCHAR of length 50. Unlike most tables in the same package, it overrides no getIdentity, so
 * jOOQ reads back no generated value on insert and the key column must be supplied with the
 * record. The shared METADATA_SOLICITUD instance, its aliases and its renamed copies each build
 * their own column objects.
 */
package pe.net.jalrebex.efacturacion.epos.support.jooq.db.tables;

import java.util.Arrays;
import java.util.List;

import org.jooq.Field;
import org.jooq.ForeignKey;
import org.jooq.Table;
import org.jooq.TableField;
import org.jooq.UniqueKey;
import org.jooq.impl.TableImpl;

import pe.net.jalrebex.efacturacion.epos.support.jooq.db.Keys;
import pe.net.jalrebex.efacturacion.epos.support.jooq.db.Pos;
import pe.net.jalrebex.efacturacion.epos.support.jooq.db.tables.records.MetadataSolicitudRecord;

/**
 * Silences compiler warnings of the listed kinds for the whole class; it has no run-time effect.
 */
@SuppressWarnings({"unused", "hiding"})
public class MetadataSolicitud extends TableImpl<MetadataSolicitudRecord> {

    // Fixes the serialization version of this Serializable table object.
    private static final long serialVersionUID = 589890398L;

    /**
     * The reference instance of <code>POS.METADATA_SOLICITUD</code>
     */
    public static final MetadataSolicitud METADATA_SOLICITUD = new MetadataSolicitud();

    /**
     * The class holding records for this type
     */
    @Override
    public Class<MetadataSolicitudRecord> getRecordType() {
        // jOOQ creates MetadataSolicitudRecord objects for the rows it fetches; the BLOB columns
        // arrive in them as complete byte arrays held in memory.
        return MetadataSolicitudRecord.class;
    }

    /**
     * The column <code>POS.METADATA_SOLICITUD.IN_ID_SOLICITUD</code>.
     */
    public final TableField<MetadataSolicitudRecord, Integer> IN_ID_SOLICITUD = createField("IN_ID_SOLICITUD", org.jooq.impl.SQLDataType.INTEGER.nullable(false), this, "");

    /**
     * The column <code>POS.METADATA_SOLICITUD.BLOB_XML_BYTES</code>.
     */
    public final TableField<MetadataSolicitudRecord, byte[]> BLOB_XML_BYTES = createField("BLOB_XML_BYTES", org.jooq.impl.SQLDataType.BLOB, this, "");

    /**
     * The column <code>POS.METADATA_SOLICITUD.CLOB_RQ_TEXT</code>.
     */
    public final TableField<MetadataSolicitudRecord, String> CLOB_RQ_TEXT = createField("CLOB_RQ_TEXT", org.jooq.impl.SQLDataType.CLOB.nullable(false), this, "");

    /**
     * The column <code>POS.METADATA_SOLICITUD.BLOB_PRINT</code>.
     */
    public final TableField<MetadataSolicitudRecord, byte[]> BLOB_PRINT = createField("BLOB_PRINT", org.jooq.impl.SQLDataType.BLOB, this, "");

    /**
     * The column <code>POS.METADATA_SOLICITUD.BLOB_QRCODE_BYTE</code>.
     */
    public final TableField<MetadataSolicitudRecord, byte[]> BLOB_QRCODE_BYTE = createField("BLOB_QRCODE_BYTE", org.jooq.impl.SQLDataType.BLOB, this, "");

    /**
     * The column <code>POS.METADATA_SOLICITUD.VC_FILE_NAME_PRINT</code>.
     */
    public final TableField<MetadataSolicitudRecord, String> VC_FILE_NAME_PRINT = createField("VC_FILE_NAME_PRINT", org.jooq.impl.SQLDataType.VARCHAR.length(50), this, "");

    /**
     * Create a <code>POS.METADATA_SOLICITUD</code> table reference
     */
    public MetadataSolicitud() {
        // A null aliased table makes this the plain table named METADATA_SOLICITUD.
        this("METADATA_SOLICITUD", null);
    }

    /**
     * Create an aliased <code>POS.METADATA_SOLICITUD</code> table reference
     */
    public MetadataSolicitud(String alias) {
        // Aliases the shared reference instance, so column references render with the alias
        // qualifier.
        this(alias, METADATA_SOLICITUD);
    }

    private MetadataSolicitud(String alias, Table<MetadataSolicitudRecord> aliased) {
        this(alias, aliased, null);
    }

    private MetadataSolicitud(String alias, Table<MetadataSolicitudRecord> aliased, Field<?>[] parameters) {
        // Attaches the table to the POS schema with no parameters and an empty comment.
        super(alias, Pos.POS, aliased, parameters, "");
    }

    /**
     * {@inheritDoc}
     */
    @Override
    public UniqueKey<MetadataSolicitudRecord> getPrimaryKey() {
        // There is no identity, so record updates and deletes locate a row only through this key,
        // whose value the caller provides.
        return Keys.SQL180207145841110;
    }

    /**
     * {@inheritDoc}
     */
    @Override
    public List<UniqueKey<MetadataSolicitudRecord>> getKeys() {
        // Contains just the primary key.
        return Arrays.<UniqueKey<MetadataSolicitudRecord>>asList(Keys.SQL180207145841110);
    }

    /**
     * {@inheritDoc}
     */
    @Override
    public List<ForeignKey<MetadataSolicitudRecord, ?>> getReferences() {
        // Holds the single foreign key declared here, which jOOQ uses to navigate to the
        // referenced row.
        return Arrays.<ForeignKey<MetadataSolicitudRecord, ?>>asList(Keys.SQL180207145841111);
    }

    /**
     * {@inheritDoc}
     */
    @Override
    public MetadataSolicitud as(String alias) {
        // Aliases this instance, which may itself be an alias.
        return new MetadataSolicitud(alias, this);
    }

    /**
     * Rename this table
     */
    public MetadataSolicitud rename(String name) {
        // Builds a separate unaliased table under the new name; its columns are recreated for that
        // instance.
        return new MetadataSolicitud(name, null);
    }
}
