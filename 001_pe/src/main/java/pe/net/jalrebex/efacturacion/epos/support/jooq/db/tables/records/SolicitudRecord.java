/*
 * Holds one row of the SOLICITUD table as a mutable jOOQ record of nineteen columns, each kept at
 * a fixed position in the inherited value array. The named getters and setters read and write
 * those positions directly. The positional Record19 methods (valueN, fieldN and values) forward to
 * the named ones, so index N-1, fieldN and valueN must all name the same column. Because the class
 * extends UpdatableRecordImpl and key() narrows the primary key to one Integer column, a record
 * attached to a jOOQ configuration can be stored, updated, refreshed or deleted through that key.
 * Both constructors return a detached record, one blank and one filled in column order.
 */
package pe.net.jalrebex.efacturacion.epos.support.jooq.db.tables.records;

import java.sql.Timestamp;

import org.jooq.Field;
import org.jooq.Record1;
import org.jooq.Record19;
import org.jooq.Row19;
import org.jooq.impl.UpdatableRecordImpl;

import pe.net.jalrebex.efacturacion.epos.support.jooq.db.tables.Solicitud;

/**
 * The nineteen type arguments list column types in position order: Integer at 0, 8, 9 and 16,
 * Timestamp at 6 and 7, and String everywhere else. Changing a column's type means changing it
 * here, in both Row19 return types, in its accessors, and in the values and constructor signatures
 * together.
 */
public class SolicitudRecord extends UpdatableRecordImpl<SolicitudRecord> implements org.jooq.Record19<Integer, String, String, String, String, String, Timestamp, Timestamp, Integer, Integer, String, String, String, String, String, String, Integer, String, String> {

    /**
     * A fixed stream version for Java serialization, which jOOQ records support through their base
     * class, so serialized records keep the same identifier from build to build.
     */
    private static final long serialVersionUID = -776152693;

    /**
     * Setter for <code>SOLICITUD.IN_ID</code>.
     */
    public void setInId(Integer value) {
        // Position 0 is the first column in SOLICITUD's field list. Every index in this class must
        // follow that order, or a value silently lands in another column.
        setValue(0, value);
    }

    /**
     * Getter for <code>SOLICITUD.IN_ID</code>.
     */
    public Integer getInId() {
        // The cast holds because the typed setter only puts an Integer or null at position 0. An
        // unset or SQL NULL column comes back as null, not zero.
        return (Integer) getValue(0);
    }

    /**
     * Setter for <code>SOLICITUD.VC_NOMBRE_SOLICITUD</code>.
     */
    public void setVcNombreSolicitud(String value) {
        setValue(1, value);
    }

    /**
     * Getter for <code>SOLICITUD.VC_NOMBRE_SOLICITUD</code>.
     */
    public String getVcNombreSolicitud() {
        // Returns the stored value unchanged, with no trimming and no default, so an unset column
        // reads as null.
        return (String) getValue(1);
    }

    /**
     * Setter for <code>SOLICITUD.VC_IDENTIFICADOR</code>.
     */
    public void setVcIdentificador(String value) {
        setValue(2, value);
    }

    /**
     * Getter for <code>SOLICITUD.VC_IDENTIFICADOR</code>.
     */
    public String getVcIdentificador() {
        return (String) getValue(2);
    }

    /**
     * Setter for <code>SOLICITUD.VC_ARCHIVO_IDENTIFICADOR</code>.
     */
    public void setVcArchivoIdentificador(String value) {
        setValue(3, value);
    }

    /**
     * Getter for <code>SOLICITUD.VC_ARCHIVO_IDENTIFICADOR</code>.
     */
    public String getVcArchivoIdentificador() {
        return (String) getValue(3);
    }

    /**
     * Setter for <code>SOLICITUD.VC_ESTADO</code>.
     */
    public void setVcEstado(String value) {
        setValue(4, value);
    }

    /**
     * Getter for <code>SOLICITUD.VC_ESTADO</code>.
     */
    public String getVcEstado() {
        return (String) getValue(4);
    }

    /**
     * Setter for <code>SOLICITUD.VC_MENSAJE_ERROR</code>.
     */
    public void setVcMensajeError(String value) {
        // Any string, including null, is accepted here. No length or content check is made before
        // the record is stored.
        setValue(5, value);
    }

    /**
     * Getter for <code>SOLICITUD.VC_MENSAJE_ERROR</code>.
     */
    public String getVcMensajeError() {
        return (String) getValue(5);
    }

    /**
     * Setter for <code>SOLICITUD.DT_FECHA_CREACION</code>.
     */
    public void setDtFechaCreacion(Timestamp value) {
        // Positions 6 and 7 are the only Timestamp columns. The typed setters are what keep a
        // Timestamp at these positions, so the getters' casts hold.
        setValue(6, value);
    }

    /**
     * Getter for <code>SOLICITUD.DT_FECHA_CREACION</code>.
     */
    public Timestamp getDtFechaCreacion() {
        return (Timestamp) getValue(6);
    }

    /**
     * Setter for <code>SOLICITUD.DT_FECHA_ACTUALIZACION</code>.
     */
    public void setDtFechaActualizacion(Timestamp value) {
        setValue(7, value);
    }

    /**
     * Getter for <code>SOLICITUD.DT_FECHA_ACTUALIZACION</code>.
     */
    public Timestamp getDtFechaActualizacion() {
        return (Timestamp) getValue(7);
    }

    /**
     * Setter for <code>SOLICITUD.IN_ID_SOLICITUD_REFERENCIA</code>.
     */
    public void setInIdSolicitudReferencia(Integer value) {
        // The value is stored exactly as given. Nothing here checks that it matches an existing
        // row.
        setValue(8, value);
    }

    /**
     * Getter for <code>SOLICITUD.IN_ID_SOLICITUD_REFERENCIA</code>.
     */
    public Integer getInIdSolicitudReferencia() {
        return (Integer) getValue(8);
    }

    /**
     * Setter for <code>SOLICITUD.IN_ID_RESUMEN</code>.
     */
    public void setInIdResumen(Integer value) {
        setValue(9, value);
    }

    /**
     * Getter for <code>SOLICITUD.IN_ID_RESUMEN</code>.
     */
    public Integer getInIdResumen() {
        return (Integer) getValue(9);
    }

    /**
     * Setter for <code>SOLICITUD.VC_CODIGO_RECEPTOR</code>.
     */
    public void setVcCodigoReceptor(String value) {
        // Positions 10 to 15 are six String columns in a row. A swapped index among them would
        // still compile, so check each one against its fieldN method.
        setValue(10, value);
    }

    /**
     * Getter for <code>SOLICITUD.VC_CODIGO_RECEPTOR</code>.
     */
    public String getVcCodigoReceptor() {
        return (String) getValue(10);
    }

    /**
     * Setter for <code>SOLICITUD.VC_NUMERO_RECEPTOR</code>.
     */
    public void setVcNumeroReceptor(String value) {
        setValue(11, value);
    }

    /**
     * Getter for <code>SOLICITUD.VC_NUMERO_RECEPTOR</code>.
     */
    public String getVcNumeroReceptor() {
        return (String) getValue(11);
    }

    /**
     * Setter for <code>SOLICITUD.VC_TIPO_COMPROBANTE</code>.
     */
    public void setVcTipoComprobante(String value) {
        setValue(12, value);
    }

    /**
     * Getter for <code>SOLICITUD.VC_TIPO_COMPROBANTE</code>.
     */
    public String getVcTipoComprobante() {
        return (String) getValue(12);
    }

    /**
     * Setter for <code>SOLICITUD.VC_NUMERO_INTERNO</code>.
     */
    public void setVcNumeroInterno(String value) {
        setValue(13, value);
    }

    /**
     * Getter for <code>SOLICITUD.VC_NUMERO_INTERNO</code>.
     */
    public String getVcNumeroInterno() {
        return (String) getValue(13);
    }

    /**
     * Setter for <code>SOLICITUD.VC_CODIGO_HASH</code>.
     */
    public void setVcCodigoHash(String value) {
        setValue(14, value);
    }

    /**
     * Getter for <code>SOLICITUD.VC_CODIGO_HASH</code>.
     */
    public String getVcCodigoHash() {
        return (String) getValue(14);
    }

    /**
     * Setter for <code>SOLICITUD.VC_CODIGO_BARRAS</code>.
     */
    public void setVcCodigoBarras(String value) {
        setValue(15, value);
    }

    /**
     * Getter for <code>SOLICITUD.VC_CODIGO_BARRAS</code>.
     */
    public String getVcCodigoBarras() {
        return (String) getValue(15);
    }

    /**
     * Setter for <code>SOLICITUD.IN_ESTADO_ANULACION</code>.
     */
    public void setInEstadoAnulacion(Integer value) {
        // Position 16 is an Integer column that accepts null as well as any int value. No range is
        // enforced here.
        setValue(16, value);
    }

    /**
     * Getter for <code>SOLICITUD.IN_ESTADO_ANULACION</code>.
     */
    public Integer getInEstadoAnulacion() {
        // Returns null for an unset or NULL column, so a caller that unboxes to int must check for
        // null first.
        return (Integer) getValue(16);
    }

    /**
     * Setter for <code>SOLICITUD.VC_CODIGO_MONEDA</code>.
     */
    public void setVcCodigoMoneda(String value) {
        setValue(17, value);
    }

    /**
     * Getter for <code>SOLICITUD.VC_CODIGO_MONEDA</code>.
     */
    public String getVcCodigoMoneda() {
        return (String) getValue(17);
    }

    /**
     * Setter for <code>SOLICITUD.VC_CODIGO_QR</code>.
     */
    public void setVcCodigoQr(String value) {
        setValue(18, value);
    }

    /**
     * Getter for <code>SOLICITUD.VC_CODIGO_QR</code>.
     */
    public String getVcCodigoQr() {
        // Index 18 is the last of the nineteen positions. A new column would have to extend every
        // positional method past this point.
        return (String) getValue(18);
    }

    // -------------------------------------------------------------------------
    // Primary key information
    // -------------------------------------------------------------------------

    /**
     * {@inheritDoc}
     */
    @Override
    public Record1<Integer> key() {
        // Casts the inherited key record to its one-column Integer form. Store, update, delete and
        // refresh on this record find the row through this key.
        return (Record1) super.key();
    }

    // -------------------------------------------------------------------------
    // Record19 type implementation
    // -------------------------------------------------------------------------

    /**
     * {@inheritDoc}
     */
    @Override
    public Row19<Integer, String, String, String, String, String, Timestamp, Timestamp, Integer, Integer, String, String, String, String, String, String, Integer, String, String> fieldsRow() {
        // Returns the nineteen column definitions as one typed row in position order, which can be
        // used for row-value conditions or inserts.
        return (Row19) super.fieldsRow();
    }

    /**
     * {@inheritDoc}
     */
    @Override
    public Row19<Integer, String, String, String, String, String, Timestamp, Timestamp, Integer, Integer, String, String, String, String, String, String, Integer, String, String> valuesRow() {
        // Has the same shape as fieldsRow but carries this record's current values, read at the
        // time of the call rather than the column objects.
        return (Row19) super.valuesRow();
    }

    /**
     * {@inheritDoc}
     */
    public Field<Integer> field1() {
        // Each fieldN returns the table's column object for position N-1. Here field1 pairs with
        // index 0, and every later fieldN keeps that same offset of one.
        return Solicitud.SOLICITUD.IN_ID;
    }

    /**
     * {@inheritDoc}
     */
    public Field<String> field2() {
        return Solicitud.SOLICITUD.VC_NOMBRE_SOLICITUD;
    }

    /**
     * {@inheritDoc}
     */
    public Field<String> field3() {
        return Solicitud.SOLICITUD.VC_IDENTIFICADOR;
    }

    /**
     * {@inheritDoc}
     */
    public Field<String> field4() {
        return Solicitud.SOLICITUD.VC_ARCHIVO_IDENTIFICADOR;
    }

    /**
     * {@inheritDoc}
     */
    public Field<String> field5() {
        return Solicitud.SOLICITUD.VC_ESTADO;
    }

    /**
     * {@inheritDoc}
     */
    public Field<String> field6() {
        return Solicitud.SOLICITUD.VC_MENSAJE_ERROR;
    }

    /**
     * {@inheritDoc}
     */
    public Field<Timestamp> field7() {
        return Solicitud.SOLICITUD.DT_FECHA_CREACION;
    }

    /**
     * {@inheritDoc}
     */
    public Field<Timestamp> field8() {
        return Solicitud.SOLICITUD.DT_FECHA_ACTUALIZACION;
    }

    /**
     * {@inheritDoc}
     */
    public Field<Integer> field9() {
        // field9 is the column the setter writes at index 8, which shows the shift between the
        // 1-based fieldN names and the 0-based storage index.
        return Solicitud.SOLICITUD.IN_ID_SOLICITUD_REFERENCIA;
    }

    /**
     * {@inheritDoc}
     */
    public Field<Integer> field10() {
        return Solicitud.SOLICITUD.IN_ID_RESUMEN;
    }

    /**
     * {@inheritDoc}
     */
    public Field<String> field11() {
        return Solicitud.SOLICITUD.VC_CODIGO_RECEPTOR;
    }

    /**
     * {@inheritDoc}
     */
    public Field<String> field12() {
        return Solicitud.SOLICITUD.VC_NUMERO_RECEPTOR;
    }

    /**
     * {@inheritDoc}
     */
    public Field<String> field13() {
        return Solicitud.SOLICITUD.VC_TIPO_COMPROBANTE;
    }

    /**
     * {@inheritDoc}
     */
    public Field<String> field14() {
        return Solicitud.SOLICITUD.VC_NUMERO_INTERNO;
    }

    /**
     * {@inheritDoc}
     */
    public Field<String> field15() {
        return Solicitud.SOLICITUD.VC_CODIGO_HASH;
    }

    /**
     * {@inheritDoc}
     */
    public Field<String> field16() {
        return Solicitud.SOLICITUD.VC_CODIGO_BARRAS;
    }

    /**
     * {@inheritDoc}
     */
    public Field<Integer> field17() {
        return Solicitud.SOLICITUD.IN_ESTADO_ANULACION;
    }

    /**
     * {@inheritDoc}
     */
    public Field<String> field18() {
        return Solicitud.SOLICITUD.VC_CODIGO_MONEDA;
    }

    /**
     * {@inheritDoc}
     */
    public Field<String> field19() {
        // field19 closes the list at index 18, the last position the full constructor writes.
        return Solicitud.SOLICITUD.VC_CODIGO_QR;
    }

    /**
     * {@inheritDoc}
     */
    @Override
    public Integer value1() {
        // The positional getters call the named getters rather than reading indexes themselves, so
        // any change to a named getter also changes the matching valueN.
        return getInId();
    }

    /**
     * {@inheritDoc}
     */
    @Override
    public String value2() {
        return getVcNombreSolicitud();
    }

    /**
     * {@inheritDoc}
     */
    @Override
    public String value3() {
        return getVcIdentificador();
    }

    /**
     * {@inheritDoc}
     */
    @Override
    public String value4() {
        return getVcArchivoIdentificador();
    }

    /**
     * {@inheritDoc}
     */
    @Override
    public String value5() {
        return getVcEstado();
    }

    /**
     * {@inheritDoc}
     */
    @Override
    public String value6() {
        return getVcMensajeError();
    }

    /**
     * {@inheritDoc}
     */
    @Override
    public Timestamp value7() {
        return getDtFechaCreacion();
    }

    /**
     * {@inheritDoc}
     */
    @Override
    public Timestamp value8() {
        return getDtFechaActualizacion();
    }

    /**
     * {@inheritDoc}
     */
    @Override
    public Integer value9() {
        // Example of the offset: value9 reads getInIdSolicitudReferencia, which reads index 8, the
        // same column that field9 names.
        return getInIdSolicitudReferencia();
    }

    /**
     * {@inheritDoc}
     */
    @Override
    public Integer value10() {
        return getInIdResumen();
    }

    /**
     * {@inheritDoc}
     */
    @Override
    public String value11() {
        return getVcCodigoReceptor();
    }

    /**
     * {@inheritDoc}
     */
    @Override
    public String value12() {
        return getVcNumeroReceptor();
    }

    /**
     * {@inheritDoc}
     */
    @Override
    public String value13() {
        return getVcTipoComprobante();
    }

    /**
     * {@inheritDoc}
     */
    @Override
    public String value14() {
        return getVcNumeroInterno();
    }

    /**
     * {@inheritDoc}
     */
    @Override
    public String value15() {
        return getVcCodigoHash();
    }

    /**
     * {@inheritDoc}
     */
    @Override
    public String value16() {
        return getVcCodigoBarras();
    }

    /**
     * {@inheritDoc}
     */
    @Override
    public Integer value17() {
        return getInEstadoAnulacion();
    }

    /**
     * {@inheritDoc}
     */
    @Override
    public String value18() {
        return getVcCodigoMoneda();
    }

    /**
     * {@inheritDoc}
     */
    @Override
    public String value19() {
        return getVcCodigoQr();
    }

    /**
     * {@inheritDoc}
     */
    @Override
    public SolicitudRecord value1(Integer value) {
        // The positional setters return this so that calls can be chained. For example,
        // record.value1(5).value9(3) stores 5 at index 0 and 3 at index 8, and the result is the
        // same record object.
        setInId(value);
        return this;
    }

    /**
     * {@inheritDoc}
     */
    @Override
    public SolicitudRecord value2(String value) {
        setVcNombreSolicitud(value);
        return this;
    }

    /**
     * {@inheritDoc}
     */
    @Override
    public SolicitudRecord value3(String value) {
        setVcIdentificador(value);
        return this;
    }

    /**
     * {@inheritDoc}
     */
    @Override
    public SolicitudRecord value4(String value) {
        setVcArchivoIdentificador(value);
        return this;
    }

    /**
     * {@inheritDoc}
     */
    @Override
    public SolicitudRecord value5(String value) {
        setVcEstado(value);
        return this;
    }

    /**
     * {@inheritDoc}
     */
    @Override
    public SolicitudRecord value6(String value) {
        setVcMensajeError(value);
        return this;
    }

    /**
     * {@inheritDoc}
     */
    @Override
    public SolicitudRecord value7(Timestamp value) {
        setDtFechaCreacion(value);
        return this;
    }

    /**
     * {@inheritDoc}
     */
    @Override
    public SolicitudRecord value8(Timestamp value) {
        setDtFechaActualizacion(value);
        return this;
    }

    /**
     * {@inheritDoc}
     */
    @Override
    public SolicitudRecord value9(Integer value) {
        setInIdSolicitudReferencia(value);
        return this;
    }

    /**
     * {@inheritDoc}
     */
    @Override
    public SolicitudRecord value10(Integer value) {
        setInIdResumen(value);
        return this;
    }

    /**
     * {@inheritDoc}
     */
    @Override
    public SolicitudRecord value11(String value) {
        setVcCodigoReceptor(value);
        return this;
    }

    /**
     * {@inheritDoc}
     */
    @Override
    public SolicitudRecord value12(String value) {
        setVcNumeroReceptor(value);
        return this;
    }

    /**
     * {@inheritDoc}
     */
    @Override
    public SolicitudRecord value13(String value) {
        setVcTipoComprobante(value);
        return this;
    }

    /**
     * {@inheritDoc}
     */
    @Override
    public SolicitudRecord value14(String value) {
        setVcNumeroInterno(value);
        return this;
    }

    /**
     * {@inheritDoc}
     */
    @Override
    public SolicitudRecord value15(String value) {
        setVcCodigoHash(value);
        return this;
    }

    /**
     * {@inheritDoc}
     */
    @Override
    public SolicitudRecord value16(String value) {
        setVcCodigoBarras(value);
        return this;
    }

    /**
     * {@inheritDoc}
     */
    @Override
    public SolicitudRecord value17(Integer value) {
        setInEstadoAnulacion(value);
        return this;
    }

    /**
     * {@inheritDoc}
     */
    @Override
    public SolicitudRecord value18(String value) {
        setVcCodigoMoneda(value);
        return this;
    }

    /**
     * {@inheritDoc}
     */
    @Override
    public SolicitudRecord value19(String value) {
        setVcCodigoQr(value);
        return this;
    }

    /**
     * {@inheritDoc}
     */
    @Override
    public SolicitudRecord values(Integer value1, String value2, String value3, String value4, String value5, String value6, Timestamp value7, Timestamp value8, Integer value9, Integer value10, String value11, String value12, String value13, String value14, String value15, String value16, Integer value17, String value18, String value19) {
        // Assigns all nineteen columns in parameter order through the valueN setters. For example,
        // value7 and value8 reach indexes 6 and 7. A null argument is stored as null and replaces
        // whatever the column held before.
        value1(value1);
        value2(value2);
        value3(value3);
        value4(value4);
        value5(value5);
        value6(value6);
        value7(value7);
        value8(value8);
        value9(value9);
        value10(value10);
        value11(value11);
        value12(value12);
        value13(value13);
        value14(value14);
        value15(value15);
        value16(value16);
        value17(value17);
        value18(value18);
        value19(value19);
        return this;
    }

    // -------------------------------------------------------------------------
    // Constructors
    // -------------------------------------------------------------------------

    /**
     * Create a detached SolicitudRecord
     */
    public SolicitudRecord() {
        // Binds the record to the SOLICITUD table but to no configuration. Store, update and
        // delete therefore only work after the record is attached, for example by creating it
        // through a DSLContext or by calling attach.
        super(Solicitud.SOLICITUD);
    }

    /**
     * Create a detached, initialised SolicitudRecord
     */
    public SolicitudRecord(Integer inId, String vcNombreSolicitud, String vcIdentificador, String vcArchivoIdentificador, String vcEstado, String vcMensajeError, Timestamp dtFechaCreacion, Timestamp dtFechaActualizacion, Integer inIdSolicitudReferencia, Integer inIdResumen, String vcCodigoReceptor, String vcNumeroReceptor, String vcTipoComprobante, String vcNumeroInterno, String vcCodigoHash, String vcCodigoBarras, Integer inEstadoAnulacion, String vcCodigoMoneda, String vcCodigoQr) {
        // The table binding comes first so that the raw indexes below refer to SOLICITUD's field
        // list.
        super(Solicitud.SOLICITUD);

        // Writes by raw index instead of through the named setters, so the parameter order must
        // match indexes 0 to 18. Swapping two adjacent String parameters would compile and would
        // swap those columns without warning.
        setValue(0, inId);
        setValue(1, vcNombreSolicitud);
        setValue(2, vcIdentificador);
        setValue(3, vcArchivoIdentificador);
        setValue(4, vcEstado);
        setValue(5, vcMensajeError);
        setValue(6, dtFechaCreacion);
        setValue(7, dtFechaActualizacion);
        setValue(8, inIdSolicitudReferencia);
        setValue(9, inIdResumen);
        setValue(10, vcCodigoReceptor);
        setValue(11, vcNumeroReceptor);
        setValue(12, vcTipoComprobante);
        setValue(13, vcNumeroInterno);
        setValue(14, vcCodigoHash);
        setValue(15, vcCodigoBarras);
        setValue(16, inEstadoAnulacion);
        setValue(17, vcCodigoMoneda);
        setValue(18, vcCodigoQr);
    }
}
