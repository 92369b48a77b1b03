/*
 * Holds one row of TIPO_RECHAZO_ESTADO as a jOOQ record of five columns: an Integer at position 0,
 * Strings at 1 and 2, and Timestamps at 3 and 4. The named getters and setters read and write
 * those positions. The Record5 methods value1 to value5, field1 to field5 and values forward to
 * them with an offset of one, so valueN uses index N-1. Extending UpdatableRecordImpl with a
 * one-column Integer key lets an attached record be stored, updated, refreshed or deleted through
 * that key.
 */
package pe.net.jalrebex.efacturacion.epos.support.jooq.db.tables.records;

import java.sql.Timestamp;

import org.jooq.Field;
import org.jooq.Record1;
import org.jooq.Record5;
import org.jooq.Row5;
import org.jooq.impl.UpdatableRecordImpl;

import pe.net.jalrebex.efacturacion.epos.support.jooq.db.tables.TipoRechazoEstado;

/**
 * The five type arguments follow the column positions. A type change here must also be made in
 * both Row5 return types, the accessors and the constructor.
 */
public class TipoRechazoEstadoRecord extends UpdatableRecordImpl<TipoRechazoEstadoRecord> implements org.jooq.Record5<Integer, String, String, Timestamp, Timestamp> {

    /**
     * A fixed identifier for Java serialization of this record type.
     */
    private static final long serialVersionUID = 219071459;

    /**
     * Setter for <code>TIPO_RECHAZO_ESTADO.IN_ID</code>.
     */
    public void setInId(Integer value) {
        // Position 0 is the first column of the table's field list, the same column that field1
        // and value1 use.
        setValue(0, value);
    }

    /**
     * Getter for <code>TIPO_RECHAZO_ESTADO.IN_ID</code>.
     */
    public Integer getInId() {
        // Returns null, not zero, for an unset or NULL column.
        return (Integer) getValue(0);
    }

    /**
     * Setter for <code>TIPO_RECHAZO_ESTADO.VC_TIPO</code>.
     */
    public void setVcTipo(String value) {
        setValue(1, value);
    }

    /**
     * Getter for <code>TIPO_RECHAZO_ESTADO.VC_TIPO</code>.
     */
    public String getVcTipo() {
        return (String) getValue(1);
    }

    /**
     * Setter for <code>TIPO_RECHAZO_ESTADO.VC_DESCRIPCION</code>.
     */
    public void setVcDescripcion(String value) {
        setValue(2, value);
    }

    /**
     * Getter for <code>TIPO_RECHAZO_ESTADO.VC_DESCRIPCION</code>.
     */
    public String getVcDescripcion() {
        return (String) getValue(2);
    }

    /**
     * Setter for <code>TIPO_RECHAZO_ESTADO.DT_FECHA_CREACION</code>.
     */
    public void setDtFechaCreacion(Timestamp value) {
        // Positions 3 and 4 are the two Timestamp columns. Only the typed setters put values at
        // these positions, which keeps the getters' casts valid.
        setValue(3, value);
    }

    /**
     * Getter for <code>TIPO_RECHAZO_ESTADO.DT_FECHA_CREACION</code>.
     */
    public Timestamp getDtFechaCreacion() {
        return (Timestamp) getValue(3);
    }

    /**
     * Setter for <code>TIPO_RECHAZO_ESTADO.DT_FECHA_ACTUALIZACION</code>.
     */
    public void setDtFechaActualizacion(Timestamp value) {
        setValue(4, value);
    }

    /**
     * Getter for <code>TIPO_RECHAZO_ESTADO.DT_FECHA_ACTUALIZACION</code>.
     */
    public Timestamp getDtFechaActualizacion() {
        return (Timestamp) getValue(4);
    }

    // -------------------------------------------------------------------------
    // Primary key information
    // -------------------------------------------------------------------------

    /**
     * {@inheritDoc}
     */
    @Override
    public Record1<Integer> key() {
        // Narrows the inherited key to one Integer column. Update, delete and refresh use it to
        // find the row.
        return (Record1) super.key();
    }

    // -------------------------------------------------------------------------
    // Record5 type implementation
    // -------------------------------------------------------------------------

    /**
     * {@inheritDoc}
     */
    @Override
    public Row5<Integer, String, String, Timestamp, Timestamp> fieldsRow() {
        // Returns the five column definitions in position order as one typed row.
        return (Row5) super.fieldsRow();
    }

    /**
     * {@inheritDoc}
     */
    @Override
    public Row5<Integer, String, String, Timestamp, Timestamp> valuesRow() {
        // Returns the record's current values in the same order, read when the method is called.
        return (Row5) super.valuesRow();
    }

    /**
     * {@inheritDoc}
     */
    public Field<Integer> field1() {
        return TipoRechazoEstado.TIPO_RECHAZO_ESTADO.IN_ID;
    }

    /**
     * {@inheritDoc}
     */
    public Field<String> field2() {
        return TipoRechazoEstado.TIPO_RECHAZO_ESTADO.VC_TIPO;
    }

    /**
     * {@inheritDoc}
     */
    public Field<String> field3() {
        return TipoRechazoEstado.TIPO_RECHAZO_ESTADO.VC_DESCRIPCION;
    }

    /**
     * {@inheritDoc}
     */
    public Field<Timestamp> field4() {
        // field4 names the column at index 3, showing the offset of one between fieldN and the
        // storage index.
        return TipoRechazoEstado.TIPO_RECHAZO_ESTADO.DT_FECHA_CREACION;
    }

    /**
     * {@inheritDoc}
     */
    public Field<Timestamp> field5() {
        return TipoRechazoEstado.TIPO_RECHAZO_ESTADO.DT_FECHA_ACTUALIZACION;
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
        return getVcTipo();
    }

    /**
     * {@inheritDoc}
     */
    @Override
    public String value3() {
        return getVcDescripcion();
    }

    /**
     * {@inheritDoc}
     */
    @Override
    public Timestamp value4() {
        return getDtFechaCreacion();
    }

    /**
     * {@inheritDoc}
     */
    @Override
    public Timestamp value5() {
        return getDtFechaActualizacion();
    }

    /**
     * {@inheritDoc}
     */
    @Override
    public TipoRechazoEstadoRecord value1(Integer value) {
        // Returns this so that calls can be chained. For example, value1(7).value2(x) stores 7 at
        // index 0 and x at index 1.
        setInId(value);
        return this;
    }

    /**
     * {@inheritDoc}
     */
    @Override
    public TipoRechazoEstadoRecord value2(String value) {
        setVcTipo(value);
        return this;
    }

    /**
     * {@inheritDoc}
     */
    @Override
    public TipoRechazoEstadoRecord value3(String value) {
        setVcDescripcion(value);
        return this;
    }

    /**
     * {@inheritDoc}
     */
    @Override
    public TipoRechazoEstadoRecord value4(Timestamp value) {
        setDtFechaCreacion(value);
        return this;
    }

    /**
     * {@inheritDoc}
     */
    @Override
    public TipoRechazoEstadoRecord value5(Timestamp value) {
        setDtFechaActualizacion(value);
        return this;
    }

    /**
     * {@inheritDoc}
     */
    @Override
    public TipoRechazoEstadoRecord values(Integer value1, String value2, String value3, Timestamp value4, Timestamp value5) {
        // Writes all five columns in parameter order, replacing earlier values even with nulls.
        value1(value1);
        value2(value2);
        value3(value3);
        value4(value4);
        value5(value5);
        return this;
    }

    // -------------------------------------------------------------------------
    // Constructors
    // -------------------------------------------------------------------------

    /**
     * Create a detached TipoRechazoEstadoRecord
     */
    public TipoRechazoEstadoRecord() {
        // Creates a detached record: without an attached configuration, store and delete cannot
        // reach a database.
        super(TipoRechazoEstado.TIPO_RECHAZO_ESTADO);
    }

    /**
     * Create a detached, initialised TipoRechazoEstadoRecord
     */
    public TipoRechazoEstadoRecord(Integer inId, String vcTipo, String vcDescripcion, Timestamp dtFechaCreacion, Timestamp dtFechaActualizacion) {
        super(TipoRechazoEstado.TIPO_RECHAZO_ESTADO);

        // Writes by raw index, so the parameter order must match positions 0 to 4. Swapping the
        // two String or the two Timestamp parameters would compile and would store them in each
        // other's columns.
        setValue(0, inId);
        setValue(1, vcTipo);
        setValue(2, vcDescripcion);
        setValue(3, dtFechaCreacion);
        setValue(4, dtFechaActualizacion);
    }
}
