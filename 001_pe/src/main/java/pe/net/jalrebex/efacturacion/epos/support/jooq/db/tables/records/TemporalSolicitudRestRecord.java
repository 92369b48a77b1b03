/*
 * Holds one row of TEMPORAL_SOLICITUD_REST as a jOOQ record: an Integer at position 0 and a String
 * at position 1. The named accessors read and write those positions, and the Record2 methods
 * forward to them with valueN using index N-1. It extends TableRecordImpl and has no key() method,
 * so an attached record can be inserted but not updated, refreshed or deleted through a primary
 * key.
 */
package pe.net.jalrebex.efacturacion.epos.support.jooq.db.tables.records;

import org.jooq.Field;
import org.jooq.Record2;
import org.jooq.Row2;
import org.jooq.impl.TableRecordImpl;

import pe.net.jalrebex.efacturacion.epos.support.jooq.db.tables.TemporalSolicitudRest;

public class TemporalSolicitudRestRecord extends TableRecordImpl<TemporalSolicitudRestRecord> implements Record2<Integer, String> {

    private static final long serialVersionUID = 2062883905;

    /**
     * Setter for <code>TEMPORAL_SOLICITUD_REST.IN_ID</code>.
     */
    public void setInId(Integer value) {
        // Index 0 must stay aligned with field1 and value1, and with the column order of the
        // table.
        setValue(0, value);
    }

    /**
     * Getter for <code>TEMPORAL_SOLICITUD_REST.IN_ID</code>.
     */
    public Integer getInId() {
        return (Integer) getValue(0);
    }

    /**
     * Setter for <code>TEMPORAL_SOLICITUD_REST.VC_NOMBRE_SOLICITUD_REST</code>.
     */
    public void setVcNombreSolicitudRest(String value) {
        setValue(1, value);
    }

    /**
     * Getter for <code>TEMPORAL_SOLICITUD_REST.VC_NOMBRE_SOLICITUD_REST</code>.
     */
    public String getVcNombreSolicitudRest() {
        return (String) getValue(1);
    }

    // -------------------------------------------------------------------------
    // Record2 type implementation
    // -------------------------------------------------------------------------

    /**
     * {@inheritDoc}
     */
    @Override
    public Row2<Integer, String> fieldsRow() {
        return (Row2) super.fieldsRow();
    }

    /**
     * {@inheritDoc}
     */
    @Override
    public Row2<Integer, String> valuesRow() {
        return (Row2) super.valuesRow();
    }

    /**
     * {@inheritDoc}
     */
    public Field<Integer> field1() {
        return TemporalSolicitudRest.TEMPORAL_SOLICITUD_REST.IN_ID;
    }

    /**
     * {@inheritDoc}
     */
    public Field<String> field2() {
        return TemporalSolicitudRest.TEMPORAL_SOLICITUD_REST.VC_NOMBRE_SOLICITUD_REST;
    }

    /**
     * {@inheritDoc}
     */
    @Override
    public Integer value1() {
        return getInId();
    }

    /**
     * {@inheritDoc}
     */
    @Override
    public String value2() {
        return getVcNombreSolicitudRest();
    }

    /**
     * {@inheritDoc}
     */
    @Override
    public TemporalSolicitudRestRecord value1(Integer value) {
        setInId(value);
        return this;
    }

    /**
     * {@inheritDoc}
     */
    @Override
    public TemporalSolicitudRestRecord value2(String value) {
        setVcNombreSolicitudRest(value);
        return this;
    }

    /**
     * {@inheritDoc}
     */
    @Override
    public TemporalSolicitudRestRecord values(Integer value1, String value2) {
        // Sets both columns in order through the positional setters and returns this. Null
        // arguments overwrite the earlier values.
        value1(value1);
        value2(value2);
        return this;
    }

    // -------------------------------------------------------------------------
    // Constructors
    // -------------------------------------------------------------------------

    /**
     * Create a detached TemporalSolicitudRestRecord
     */
    public TemporalSolicitudRestRecord() {
        // Creates a detached record bound to the table but to no configuration, so an insert needs
        // the record attached first.
        super(TemporalSolicitudRest.TEMPORAL_SOLICITUD_REST);
    }

    /**
     * Create a detached, initialised TemporalSolicitudRestRecord
     */
    public TemporalSolicitudRestRecord(Integer inId, String vcNombreSolicitudRest) {
        super(TemporalSolicitudRest.TEMPORAL_SOLICITUD_REST);

        // Raw indexes are used here, so the two parameters must stay in column order.
        setValue(0, inId);
        setValue(1, vcNombreSolicitudRest);
    }
}
