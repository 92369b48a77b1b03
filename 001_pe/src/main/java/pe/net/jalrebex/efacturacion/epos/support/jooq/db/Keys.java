/*
 * Builds jOOQ key objects for the database's auto-increment identity columns, unique keys and
 * foreign keys, so that queries and records can refer to them as constants. Each public constant
 * in Keys only forwards to a field of one of three private holder classes, Identities0,
 * UniqueKeys0 and ForeignKeys0. These holders build the objects through the factory methods they
 * inherit from jOOQ's AbstractKeys. The three groups are linked through static initialization
 * order: ForeignKeys0 reads the unique-key constants back from Keys, so those constants must
 * already be assigned when ForeignKeys0 first loads. All work runs in static initializers, so
 * every object is created once, on first use of Keys, and is shared by every caller.
 */
package pe.net.jalrebex.efacturacion.epos.support.jooq.db;

import org.jooq.ForeignKey;
import org.jooq.Identity;
import org.jooq.TableField;
import org.jooq.UniqueKey;
import org.jooq.impl.AbstractKeys;

import pe.net.jalrebex.efacturacion.epos.support.jooq.db.tables.Backup;
import pe.net.jalrebex.efacturacion.epos.support.jooq.db.tables.Configuracion;
import pe.net.jalrebex.efacturacion.epos.support.jooq.db.tables.ConfirmacionEstadoSunat;
import pe.net.jalrebex.efacturacion.epos.support.jooq.db.tables.ConfirmacionEstadoSunatAnulacion;
import pe.net.jalrebex.efacturacion.epos.support.jooq.db.tables.ConfirmacionEstadoTci;
import pe.net.jalrebex.efacturacion.epos.support.jooq.db.tables.Mac;
import pe.net.jalrebex.efacturacion.epos.support.jooq.db.tables.MensajeSunat;
import pe.net.jalrebex.efacturacion.epos.support.jooq.db.tables.MensajeSunatAnulacion;
import pe.net.jalrebex.efacturacion.epos.support.jooq.db.tables.MetadataSolicitud;
import pe.net.jalrebex.efacturacion.epos.support.jooq.db.tables.Modulo;
import pe.net.jalrebex.efacturacion.epos.support.jooq.db.tables.Proceso;
import pe.net.jalrebex.efacturacion.epos.support.jooq.db.tables.Respuesta;
import pe.net.jalrebex.efacturacion.epos.support.jooq.db.tables.RespuestaAnulacion;
import pe.net.jalrebex.efacturacion.epos.support.jooq.db.tables.RespuestaEstadoSunat;
import pe.net.jalrebex.efacturacion.epos.support.jooq.db.tables.RespuestaEstadoSunatAnulacion;
import pe.net.jalrebex.efacturacion.epos.support.jooq.db.tables.RespuestaEstadoTci;
import pe.net.jalrebex.efacturacion.epos.support.jooq.db.tables.Resumen;
import pe.net.jalrebex.efacturacion.epos.support.jooq.db.tables.Solicitud;
import pe.net.jalrebex.efacturacion.epos.support.jooq.db.tables.SolicitudAnulacion;
import pe.net.jalrebex.efacturacion.epos.support.jooq.db.tables.TemporalSolicitudRest;
import pe.net.jalrebex.efacturacion.epos.support.jooq.db.tables.TipoRechazoEstado;
import pe.net.jalrebex.efacturacion.epos.support.jooq.db.tables.records.BackupRecord;
import pe.net.jalrebex.efacturacion.epos.support.jooq.db.tables.records.ConfiguracionRecord;
import pe.net.jalrebex.efacturacion.epos.support.jooq.db.tables.records.ConfirmacionEstadoSunatAnulacionRecord;
import pe.net.jalrebex.efacturacion.epos.support.jooq.db.tables.records.ConfirmacionEstadoSunatRecord;
import pe.net.jalrebex.efacturacion.epos.support.jooq.db.tables.records.ConfirmacionEstadoTciRecord;
import pe.net.jalrebex.efacturacion.epos.support.jooq.db.tables.records.MacRecord;
import pe.net.jalrebex.efacturacion.epos.support.jooq.db.tables.records.MensajeSunatAnulacionRecord;
import pe.net.jalrebex.efacturacion.epos.support.jooq.db.tables.records.MensajeSunatRecord;
import pe.net.jalrebex.efacturacion.epos.support.jooq.db.tables.records.MetadataSolicitudRecord;
import pe.net.jalrebex.efacturacion.epos.support.jooq.db.tables.records.ModuloRecord;
import pe.net.jalrebex.efacturacion.epos.support.jooq.db.tables.records.ProcesoRecord;
import pe.net.jalrebex.efacturacion.epos.support.jooq.db.tables.records.RespuestaAnulacionRecord;
import pe.net.jalrebex.efacturacion.epos.support.jooq.db.tables.records.RespuestaEstadoSunatAnulacionRecord;
import pe.net.jalrebex.efacturacion.epos.support.jooq.db.tables.records.RespuestaEstadoSunatRecord;
import pe.net.jalrebex.efacturacion.epos.support.jooq.db.tables.records.RespuestaEstadoTciRecord;
import pe.net.jalrebex.efacturacion.epos.support.jooq.db.tables.records.RespuestaRecord;
import pe.net.jalrebex.efacturacion.epos.support.jooq.db.tables.records.ResumenRecord;
import pe.net.jalrebex.efacturacion.epos.support.jooq.db.tables.records.SolicitudAnulacionRecord;
import pe.net.jalrebex.efacturacion.epos.support.jooq.db.tables.records.SolicitudRecord;
import pe.net.jalrebex.efacturacion.epos.support.jooq.db.tables.records.TemporalSolicitudRestRecord;
import pe.net.jalrebex.efacturacion.epos.support.jooq.db.tables.records.TipoRechazoEstadoRecord;

/**
 * A class modelling identities, unique keys and foreign key relationships between tables
 * of the schema
 */
@SuppressWarnings({ "all", "unchecked", "rawtypes" })
public class Keys {

	
	// IDENTITY definitions
    public static final Identity<BackupRecord, Integer> IDENTITY_BACKUP = Identities0.IDENTITY_BACKUP;
    // Every identity pairs a record type with an Integer column named IN_ID. The record type
    // argument must match the table passed to createIdentity in Identities0, or the assignment
    // there does not compile.
    public static final Identity<ConfiguracionRecord, Integer> IDENTITY_CONFIGURACION = Identities0.IDENTITY_CONFIGURACION;
    public static final Identity<ConfirmacionEstadoSunatRecord, Integer> IDENTITY_CONFIRMACION_ESTADO_SUNAT = Identities0.IDENTITY_CONFIRMACION_ESTADO_SUNAT;
    public static final Identity<ConfirmacionEstadoSunatAnulacionRecord, Integer> IDENTITY_CONFIRMACION_ESTADO_SUNAT_ANULACION = Identities0.IDENTITY_CONFIRMACION_ESTADO_SUNAT_ANULACION;
    public static final Identity<ConfirmacionEstadoTciRecord, Integer> IDENTITY_CONFIRMACION_ESTADO_TCI = Identities0.IDENTITY_CONFIRMACION_ESTADO_TCI;
    // No foreign key in this class involves Mac, so its identity and its single unique key over
    // IN_ID are the only key objects for that table.
    public static final Identity<MacRecord, Integer> IDENTITY_MAC = Identities0.IDENTITY_MAC;
    public static final Identity<MensajeSunatRecord, Integer> IDENTITY_MENSAJE_SUNAT = Identities0.IDENTITY_MENSAJE_SUNAT;
    public static final Identity<MensajeSunatAnulacionRecord, Integer> IDENTITY_MENSAJE_SUNAT_ANULACION = Identities0.IDENTITY_MENSAJE_SUNAT_ANULACION;
    public static final Identity<ModuloRecord, Integer> IDENTITY_MODULO = Identities0.IDENTITY_MODULO;
    public static final Identity<ProcesoRecord, Integer> IDENTITY_PROCESO = Identities0.IDENTITY_PROCESO;
    public static final Identity<RespuestaRecord, Integer> IDENTITY_RESPUESTA = Identities0.IDENTITY_RESPUESTA;
    public static final Identity<RespuestaAnulacionRecord, Integer> IDENTITY_RESPUESTA_ANULACION = Identities0.IDENTITY_RESPUESTA_ANULACION;
    public static final Identity<RespuestaEstadoSunatRecord, Integer> IDENTITY_RESPUESTA_ESTADO_SUNAT = Identities0.IDENTITY_RESPUESTA_ESTADO_SUNAT;
    public static final Identity<RespuestaEstadoSunatAnulacionRecord, Integer> IDENTITY_RESPUESTA_ESTADO_SUNAT_ANULACION = Identities0.IDENTITY_RESPUESTA_ESTADO_SUNAT_ANULACION;
    public static final Identity<RespuestaEstadoTciRecord, Integer> IDENTITY_RESPUESTA_ESTADO_TCI = Identities0.IDENTITY_RESPUESTA_ESTADO_TCI;
    public static final Identity<ResumenRecord, Integer> IDENTITY_RESUMEN = Identities0.IDENTITY_RESUMEN;
    public static final Identity<SolicitudRecord, Integer> IDENTITY_SOLICITUD = Identities0.IDENTITY_SOLICITUD;
    public static final Identity<SolicitudAnulacionRecord, Integer> IDENTITY_SOLICITUD_ANULACION = Identities0.IDENTITY_SOLICITUD_ANULACION;
    // TemporalSolicitudRest appears only among the identities: no unique key or foreign key in
    // this class mentions it.
    public static final Identity<TemporalSolicitudRestRecord, Integer> IDENTITY_TEMPORAL_SOLICITUD_REST = Identities0.IDENTITY_TEMPORAL_SOLICITUD_REST;
    public static final Identity<TipoRechazoEstadoRecord, Integer> IDENTITY_TIPO_RECHAZO_ESTADO = Identities0.IDENTITY_TIPO_RECHAZO_ESTADO;

    // UNIQUE definitions
    public static final UniqueKey<BackupRecord> SQL180207145838430 = UniqueKeys0.SQL180207145838430;
    // Backup has two separate unique keys, one over IN_ID and one over VC_NOMBRE_ARCHIVO alone.
    // Two rows therefore may not share a file name, even when their IN_ID values differ.
    public static final UniqueKey<BackupRecord> VC_NOMBRE_ARCHIVO_UNIQ = UniqueKeys0.VC_NOMBRE_ARCHIVO_UNIQ;
    public static final UniqueKey<ConfiguracionRecord> SQL180207145840390 = UniqueKeys0.SQL180207145840390;
    // Configuracion is keyed both by IN_ID and by VC_LLAVE on its own, so a lookup by VC_LLAVE
    // matches at most one row.
    public static final UniqueKey<ConfiguracionRecord> VC_LLAVE_UNIQ = UniqueKeys0.VC_LLAVE_UNIQ;
    public static final UniqueKey<ConfirmacionEstadoSunatRecord> SQL180207145843700 = UniqueKeys0.SQL180207145843700;
    public static final UniqueKey<ConfirmacionEstadoSunatAnulacionRecord> SQL180212152402470 = UniqueKeys0.SQL180212152402470;
    public static final UniqueKey<ConfirmacionEstadoTciRecord> SQL180207145843454 = UniqueKeys0.SQL180207145843454;
    public static final UniqueKey<MacRecord> SQL180207145838220 = UniqueKeys0.SQL180207145838220;
    public static final UniqueKey<MensajeSunatRecord> SQL180207145837750 = UniqueKeys0.SQL180207145837750;
    public static final UniqueKey<MensajeSunatAnulacionRecord> SQL180207145838840 = UniqueKeys0.SQL180207145838840;
    // MetadataSolicitud is the one table here with a unique key but no identity, and its key is
    // not over IN_ID; see its definition in UniqueKeys0.
    public static final UniqueKey<MetadataSolicitudRecord> SQL180207145841110 = UniqueKeys0.SQL180207145841110;
    // Among the keys over IN_ID, this is the only constant whose name does not start with SQL, so
    // callers find Modulo's key as PK_IN_ID.
    public static final UniqueKey<ModuloRecord> PK_IN_ID = UniqueKeys0.PK_IN_ID;
    public static final UniqueKey<ProcesoRecord> SQL180207145840780 = UniqueKeys0.SQL180207145840780;
    // Proceso adds a key over VC_NOMBRE alone, which lets VC_NOMBRE serve as a lookup value that
    // matches at most one row.
    public static final UniqueKey<ProcesoRecord> VC_NOMBRE_UNIQ = UniqueKeys0.VC_NOMBRE_UNIQ;
    public static final UniqueKey<RespuestaRecord> SQL180207145834311 = UniqueKeys0.SQL180207145834311;
    // Respuesta and RespuestaAnulacion each declare a column named VC_NOMBRE_RESPUESTA unique, but
    // each key belongs to its own table. The same name can therefore appear once in each table.
    public static final UniqueKey<RespuestaRecord> NOMBRE_RESPUESTA_UNIQ = UniqueKeys0.NOMBRE_RESPUESTA_UNIQ;
    public static final UniqueKey<RespuestaAnulacionRecord> SQL180207145839750 = UniqueKeys0.SQL180207145839750;
    public static final UniqueKey<RespuestaAnulacionRecord> NOMBRE_RESPUESTA_ANULACION_UNIQ = UniqueKeys0.NOMBRE_RESPUESTA_ANULACION_UNIQ;
    public static final UniqueKey<RespuestaEstadoSunatRecord> SQL180207145834671 = UniqueKeys0.SQL180207145834671;
    public static final UniqueKey<RespuestaEstadoSunatAnulacionRecord> SQL180207145838680 = UniqueKeys0.SQL180207145838680;
    public static final UniqueKey<RespuestaEstadoTciRecord> SQL180207145834924 = UniqueKeys0.SQL180207145834924;
    public static final UniqueKey<ResumenRecord> SQL180207145833231 = UniqueKeys0.SQL180207145833231;
    public static final UniqueKey<ResumenRecord> VC_NOMBRE_RESUMEN_UNIQ = UniqueKeys0.VC_NOMBRE_RESUMEN_UNIQ;
    // Solicitud's IN_ID key is the most referenced key in the class: eight of the fourteen foreign
    // keys below point at it, including one from Solicitud to itself.
    public static final UniqueKey<SolicitudRecord> SQL180207145833741 = UniqueKeys0.SQL180207145833741;
    public static final UniqueKey<SolicitudRecord> VC_NOMBRE_SOLICITUD_UNIQ = UniqueKeys0.VC_NOMBRE_SOLICITUD_UNIQ;
    public static final UniqueKey<SolicitudAnulacionRecord> SQL180207145839170 = UniqueKeys0.SQL180207145839170;
    // The constant's name and the column differ. The key covers
    // SolicitudAnulacion.VC_NOMBRE_SOLICITUD, and it is independent of VC_NOMBRE_SOLICITUD_UNIQ,
    // which constrains the column of the same name in Solicitud.
    public static final UniqueKey<SolicitudAnulacionRecord> VC_NOMBRE_SOLICITUD_ANULACION_UNIQ = UniqueKeys0.VC_NOMBRE_SOLICITUD_ANULACION_UNIQ;
    // With this key SolicitudAnulacion has three unique keys, more than any other table here. Each
    // covers one column on its own, not a combination, because each createUniqueKey call receives
    // a single field.
    public static final UniqueKey<SolicitudAnulacionRecord> VC_NUMERO_INTERNO_UNIQ = UniqueKeys0.VC_NUMERO_INTERNO_UNIQ;
    // TipoRechazoEstado has only its IN_ID key, and no foreign key in this class points to or from
    // it.
    public static final UniqueKey<TipoRechazoEstadoRecord> SQL180207145843910 = UniqueKeys0.SQL180207145843910;

    // FOREIGN KEY definitions
    public static final ForeignKey<ConfirmacionEstadoSunatRecord, SolicitudRecord> SQL180207145843701 = ForeignKeys0.SQL180207145843701;
    // Each constant is typed ForeignKey<child, parent>: the first record type holds the
    // referencing column, and the second owns the referenced unique key. Here,
    // ConfirmacionEstadoSunatAnulacion points at SolicitudAnulacion, whereas
    // ConfirmacionEstadoSunat above points at Solicitud.
    public static final ForeignKey<ConfirmacionEstadoSunatAnulacionRecord, SolicitudAnulacionRecord> SQL180212152402471 = ForeignKeys0.SQL180212152402471;
    public static final ForeignKey<ConfirmacionEstadoTciRecord, SolicitudRecord> SQL180207145843455 = ForeignKeys0.SQL180207145843455;
    // MensajeSunat hangs off RespuestaEstadoSunat rather than off Solicitud. Reaching a message's
    // Solicitud therefore takes two steps: MensajeSunat to RespuestaEstadoSunat, then
    // RespuestaEstadoSunat to Solicitud through the key a few constants below.
    public static final ForeignKey<MensajeSunatRecord, RespuestaEstadoSunatRecord> SQL180207145837751 = ForeignKeys0.SQL180207145837751;
    // RespuestaEstadoSunatAnulacion has no foreign key to SolicitudAnulacion. The link runs the
    // other way: SolicitudAnulacion holds IN_ID_RESPUESTA_ESTADO_SUNAT_ANULACION, declared in the
    // last foreign key of this group.
    public static final ForeignKey<MensajeSunatAnulacionRecord, RespuestaEstadoSunatAnulacionRecord> SQL180207145838841 = ForeignKeys0.SQL180207145838841;
    public static final ForeignKey<MetadataSolicitudRecord, SolicitudRecord> SQL180207145841111 = ForeignKeys0.SQL180207145841111;
    // Respuesta, RespuestaEstadoSunat and RespuestaEstadoTci each reference Solicitud through
    // their own IN_ID_SOLICITUD column. None of these columns is under a unique key in this class,
    // so nothing here limits a Solicitud to one row in each table.
    public static final ForeignKey<RespuestaRecord, SolicitudRecord> SQL180207145834312 = ForeignKeys0.SQL180207145834312;
    public static final ForeignKey<RespuestaAnulacionRecord, SolicitudAnulacionRecord> SQL180207145839751 = ForeignKeys0.SQL180207145839751;
    public static final ForeignKey<RespuestaEstadoSunatRecord, SolicitudRecord> SQL180207145834672 = ForeignKeys0.SQL180207145834672;
    public static final ForeignKey<RespuestaEstadoTciRecord, SolicitudRecord> SQL180207145834925 = ForeignKeys0.SQL180207145834925;
    // This key refers back to the same table: a Solicitud row's IN_ID_SOLICITUD_REFERENCIA holds
    // the IN_ID of another Solicitud row. The referenced row has to exist before a row can point
    // at it.
    public static final ForeignKey<SolicitudRecord, SolicitudRecord> SQL180207145833742 = ForeignKeys0.SQL180207145833742;
    // This is the only foreign key that targets Resumen, and it links Solicitud.IN_ID_RESUMEN to
    // Resumen's IN_ID key, SQL180207145833231.
    public static final ForeignKey<SolicitudRecord, ResumenRecord> SQL180207145833743 = ForeignKeys0.SQL180207145833743;
    // A SolicitudAnulacion row references the Solicitud it belongs to through IN_ID_SOLICITUD.
    public static final ForeignKey<SolicitudAnulacionRecord, SolicitudRecord> SQL180207145839171 = ForeignKeys0.SQL180207145839171;
    // SolicitudAnulacion thus has two parents: Solicitud through the previous key and
    // RespuestaEstadoSunatAnulacion through this one. The two constants are distinguished only by
    // their trailing digits, so pick by type arguments when passing one to a join.
    public static final ForeignKey<SolicitudAnulacionRecord, RespuestaEstadoSunatAnulacionRecord> SQL180207145839172 = ForeignKeys0.SQL180207145839172;

    // IDENTITY definitions
    private static class Identities0 extends AbstractKeys {
        /**
         * createIdentity(table, field) tells jOOQ which column the database fills in on insert, so
         * that value can be read back into the record. The field must belong to the table given in
         * the same call, which the record type parameter enforces.
         */
        public static Identity<BackupRecord, Integer> IDENTITY_BACKUP = createIdentity(Backup.BACKUP, Backup.BACKUP.IN_ID);
        public static Identity<ConfiguracionRecord, Integer> IDENTITY_CONFIGURACION = createIdentity(Configuracion.CONFIGURACION, Configuracion.CONFIGURACION.IN_ID);
        public static Identity<ConfirmacionEstadoSunatRecord, Integer> IDENTITY_CONFIRMACION_ESTADO_SUNAT = createIdentity(ConfirmacionEstadoSunat.CONFIRMACION_ESTADO_SUNAT, ConfirmacionEstadoSunat.CONFIRMACION_ESTADO_SUNAT.IN_ID);
        public static Identity<ConfirmacionEstadoSunatAnulacionRecord, Integer> IDENTITY_CONFIRMACION_ESTADO_SUNAT_ANULACION = createIdentity(ConfirmacionEstadoSunatAnulacion.CONFIRMACION_ESTADO_SUNAT_ANULACION, ConfirmacionEstadoSunatAnulacion.CONFIRMACION_ESTADO_SUNAT_ANULACION.IN_ID);
        public static Identity<ConfirmacionEstadoTciRecord, Integer> IDENTITY_CONFIRMACION_ESTADO_TCI = createIdentity(ConfirmacionEstadoTci.CONFIRMACION_ESTADO_TCI, ConfirmacionEstadoTci.CONFIRMACION_ESTADO_TCI.IN_ID);
        /**
         * Mac gets its identity over IN_ID, like every other table in this holder.
         */
        public static Identity<MacRecord, Integer> IDENTITY_MAC = createIdentity(Mac.MAC, Mac.MAC.IN_ID);
        public static Identity<MensajeSunatRecord, Integer> IDENTITY_MENSAJE_SUNAT = createIdentity(MensajeSunat.MENSAJE_SUNAT, MensajeSunat.MENSAJE_SUNAT.IN_ID);
        public static Identity<MensajeSunatAnulacionRecord, Integer> IDENTITY_MENSAJE_SUNAT_ANULACION = createIdentity(MensajeSunatAnulacion.MENSAJE_SUNAT_ANULACION, MensajeSunatAnulacion.MENSAJE_SUNAT_ANULACION.IN_ID);
        public static Identity<ModuloRecord, Integer> IDENTITY_MODULO = createIdentity(Modulo.MODULO, Modulo.MODULO.IN_ID);
        public static Identity<ProcesoRecord, Integer> IDENTITY_PROCESO = createIdentity(Proceso.PROCESO, Proceso.PROCESO.IN_ID);
        public static Identity<RespuestaRecord, Integer> IDENTITY_RESPUESTA = createIdentity(Respuesta.RESPUESTA, Respuesta.RESPUESTA.IN_ID);
        public static Identity<RespuestaAnulacionRecord, Integer> IDENTITY_RESPUESTA_ANULACION = createIdentity(RespuestaAnulacion.RESPUESTA_ANULACION, RespuestaAnulacion.RESPUESTA_ANULACION.IN_ID);
        public static Identity<RespuestaEstadoSunatRecord, Integer> IDENTITY_RESPUESTA_ESTADO_SUNAT = createIdentity(RespuestaEstadoSunat.RESPUESTA_ESTADO_SUNAT, RespuestaEstadoSunat.RESPUESTA_ESTADO_SUNAT.IN_ID);
        public static Identity<RespuestaEstadoSunatAnulacionRecord, Integer> IDENTITY_RESPUESTA_ESTADO_SUNAT_ANULACION = createIdentity(RespuestaEstadoSunatAnulacion.RESPUESTA_ESTADO_SUNAT_ANULACION, RespuestaEstadoSunatAnulacion.RESPUESTA_ESTADO_SUNAT_ANULACION.IN_ID);
        public static Identity<RespuestaEstadoTciRecord, Integer> IDENTITY_RESPUESTA_ESTADO_TCI = createIdentity(RespuestaEstadoTci.RESPUESTA_ESTADO_TCI, RespuestaEstadoTci.RESPUESTA_ESTADO_TCI.IN_ID);
        public static Identity<ResumenRecord, Integer> IDENTITY_RESUMEN = createIdentity(Resumen.RESUMEN, Resumen.RESUMEN.IN_ID);
        public static Identity<SolicitudRecord, Integer> IDENTITY_SOLICITUD = createIdentity(Solicitud.SOLICITUD, Solicitud.SOLICITUD.IN_ID);
        public static Identity<SolicitudAnulacionRecord, Integer> IDENTITY_SOLICITUD_ANULACION = createIdentity(SolicitudAnulacion.SOLICITUD_ANULACION, SolicitudAnulacion.SOLICITUD_ANULACION.IN_ID);
        /**
         * TemporalSolicitudRest's IN_ID identity is the only key object built for that table
         * anywhere in this class.
         */
        public static Identity<TemporalSolicitudRestRecord, Integer> IDENTITY_TEMPORAL_SOLICITUD_REST = createIdentity(TemporalSolicitudRest.TEMPORAL_SOLICITUD_REST, TemporalSolicitudRest.TEMPORAL_SOLICITUD_REST.IN_ID);
        public static Identity<TipoRechazoEstadoRecord, Integer> IDENTITY_TIPO_RECHAZO_ESTADO = createIdentity(TipoRechazoEstado.TIPO_RECHAZO_ESTADO, TipoRechazoEstado.TIPO_RECHAZO_ESTADO.IN_ID);
    }

    // UNIQUE definitions
    private static class UniqueKeys0 extends AbstractKeys {
        /**
         * createUniqueKey(table, fields...) receives exactly one field in every call in this
         * holder, so each key constrains a single column. Its record type has to agree with the
         * table argument.
         */
        public static final UniqueKey<BackupRecord> SQL180207145838430 = createUniqueKey(Backup.BACKUP, Backup.BACKUP.IN_ID);
        /**
         * This is the second key on Backup, over VC_NOMBRE_ARCHIVO instead of IN_ID. Both
         * constants have type UniqueKey<BackupRecord>, so only their names tell them apart.
         */
        public static final UniqueKey<BackupRecord> VC_NOMBRE_ARCHIVO_UNIQ = createUniqueKey(Backup.BACKUP, Backup.BACKUP.VC_NOMBRE_ARCHIVO);
        public static final UniqueKey<ConfiguracionRecord> SQL180207145840390 = createUniqueKey(Configuracion.CONFIGURACION, Configuracion.CONFIGURACION.IN_ID);
        public static final UniqueKey<ConfiguracionRecord> VC_LLAVE_UNIQ = createUniqueKey(Configuracion.CONFIGURACION, Configuracion.CONFIGURACION.VC_LLAVE);
        public static final UniqueKey<ConfirmacionEstadoSunatRecord> SQL180207145843700 = createUniqueKey(ConfirmacionEstadoSunat.CONFIRMACION_ESTADO_SUNAT, ConfirmacionEstadoSunat.CONFIRMACION_ESTADO_SUNAT.IN_ID);
        public static final UniqueKey<ConfirmacionEstadoSunatAnulacionRecord> SQL180212152402470 = createUniqueKey(ConfirmacionEstadoSunatAnulacion.CONFIRMACION_ESTADO_SUNAT_ANULACION, ConfirmacionEstadoSunatAnulacion.CONFIRMACION_ESTADO_SUNAT_ANULACION.IN_ID);
        public static final UniqueKey<ConfirmacionEstadoTciRecord> SQL180207145843454 = createUniqueKey(ConfirmacionEstadoTci.CONFIRMACION_ESTADO_TCI, ConfirmacionEstadoTci.CONFIRMACION_ESTADO_TCI.IN_ID);
        public static final UniqueKey<MacRecord> SQL180207145838220 = createUniqueKey(Mac.MAC, Mac.MAC.IN_ID);
        public static final UniqueKey<MensajeSunatRecord> SQL180207145837750 = createUniqueKey(MensajeSunat.MENSAJE_SUNAT, MensajeSunat.MENSAJE_SUNAT.IN_ID);
        public static final UniqueKey<MensajeSunatAnulacionRecord> SQL180207145838840 = createUniqueKey(MensajeSunatAnulacion.MENSAJE_SUNAT_ANULACION, MensajeSunatAnulacion.MENSAJE_SUNAT_ANULACION.IN_ID);
        /**
         * Unlike every other unique key here, this one covers the foreign-key column
         * IN_ID_SOLICITUD. Together with the foreign key to Solicitud, this means each Solicitud
         * row has at most one MetadataSolicitud row.
         */
        public static final UniqueKey<MetadataSolicitudRecord> SQL180207145841110 = createUniqueKey(MetadataSolicitud.METADATA_SOLICITUD, MetadataSolicitud.METADATA_SOLICITUD.IN_ID_SOLICITUD);
        /**
         * Modulo has no name-level key, so this IN_ID key is its only unique key.
         */
        public static final UniqueKey<ModuloRecord> PK_IN_ID = createUniqueKey(Modulo.MODULO, Modulo.MODULO.IN_ID);
        public static final UniqueKey<ProcesoRecord> SQL180207145840780 = createUniqueKey(Proceso.PROCESO, Proceso.PROCESO.IN_ID);
        public static final UniqueKey<ProcesoRecord> VC_NOMBRE_UNIQ = createUniqueKey(Proceso.PROCESO, Proceso.PROCESO.VC_NOMBRE);
        public static final UniqueKey<RespuestaRecord> SQL180207145834311 = createUniqueKey(Respuesta.RESPUESTA, Respuesta.RESPUESTA.IN_ID);
        /**
         * The constant drops the VC_ prefix that its column VC_NOMBRE_RESPUESTA carries, so
         * searching by column name will not find it.
         */
        public static final UniqueKey<RespuestaRecord> NOMBRE_RESPUESTA_UNIQ = createUniqueKey(Respuesta.RESPUESTA, Respuesta.RESPUESTA.VC_NOMBRE_RESPUESTA);
        public static final UniqueKey<RespuestaAnulacionRecord> SQL180207145839750 = createUniqueKey(RespuestaAnulacion.RESPUESTA_ANULACION, RespuestaAnulacion.RESPUESTA_ANULACION.IN_ID);
        /**
         * This key covers a column with the same name as the one in Respuesta's key above, but
         * here it is RespuestaAnulacion's own column.
         */
        public static final UniqueKey<RespuestaAnulacionRecord> NOMBRE_RESPUESTA_ANULACION_UNIQ = createUniqueKey(RespuestaAnulacion.RESPUESTA_ANULACION, RespuestaAnulacion.RESPUESTA_ANULACION.VC_NOMBRE_RESPUESTA);
        public static final UniqueKey<RespuestaEstadoSunatRecord> SQL180207145834671 = createUniqueKey(RespuestaEstadoSunat.RESPUESTA_ESTADO_SUNAT, RespuestaEstadoSunat.RESPUESTA_ESTADO_SUNAT.IN_ID);
        public static final UniqueKey<RespuestaEstadoSunatAnulacionRecord> SQL180207145838680 = createUniqueKey(RespuestaEstadoSunatAnulacion.RESPUESTA_ESTADO_SUNAT_ANULACION, RespuestaEstadoSunatAnulacion.RESPUESTA_ESTADO_SUNAT_ANULACION.IN_ID);
        public static final UniqueKey<RespuestaEstadoTciRecord> SQL180207145834924 = createUniqueKey(RespuestaEstadoTci.RESPUESTA_ESTADO_TCI, RespuestaEstadoTci.RESPUESTA_ESTADO_TCI.IN_ID);
        public static final UniqueKey<ResumenRecord> SQL180207145833231 = createUniqueKey(Resumen.RESUMEN, Resumen.RESUMEN.IN_ID);
        public static final UniqueKey<ResumenRecord> VC_NOMBRE_RESUMEN_UNIQ = createUniqueKey(Resumen.RESUMEN, Resumen.RESUMEN.VC_NOMBRE_RESUMEN);
        /**
         * ForeignKeys0 reads this key through Keys.SQL180207145833741 as the parent side of all
         * eight Solicitud references. Changing its table or column changes all eight.
         */
        public static final UniqueKey<SolicitudRecord> SQL180207145833741 = createUniqueKey(Solicitud.SOLICITUD, Solicitud.SOLICITUD.IN_ID);
        public static final UniqueKey<SolicitudRecord> VC_NOMBRE_SOLICITUD_UNIQ = createUniqueKey(Solicitud.SOLICITUD, Solicitud.SOLICITUD.VC_NOMBRE_SOLICITUD);
        public static final UniqueKey<SolicitudAnulacionRecord> SQL180207145839170 = createUniqueKey(SolicitudAnulacion.SOLICITUD_ANULACION, SolicitudAnulacion.SOLICITUD_ANULACION.IN_ID);
        public static final UniqueKey<SolicitudAnulacionRecord> VC_NOMBRE_SOLICITUD_ANULACION_UNIQ = createUniqueKey(SolicitudAnulacion.SOLICITUD_ANULACION, SolicitudAnulacion.SOLICITUD_ANULACION.VC_NOMBRE_SOLICITUD);
        /**
         * VC_NUMERO_INTERNO must also be unique within SolicitudAnulacion, independently of IN_ID
         * and VC_NOMBRE_SOLICITUD.
         */
        public static final UniqueKey<SolicitudAnulacionRecord> VC_NUMERO_INTERNO_UNIQ = createUniqueKey(SolicitudAnulacion.SOLICITUD_ANULACION, SolicitudAnulacion.SOLICITUD_ANULACION.VC_NUMERO_INTERNO);
        /**
         * This key, the last built here, is over TipoRechazoEstado.IN_ID.
         */
        public static final UniqueKey<TipoRechazoEstadoRecord> SQL180207145843910 = createUniqueKey(TipoRechazoEstado.TIPO_RECHAZO_ESTADO, TipoRechazoEstado.TIPO_RECHAZO_ESTADO.IN_ID);
    }

    // FOREIGN KEY definitions
    private static class ForeignKeys0 extends AbstractKeys {
        /**
         * createForeignKey takes the parent's unique key first, then the child table and the child
         * column. The parent key is read through Keys, which works because Keys assigns its
         * unique-key constants before its foreign-key constants trigger loading of this holder. If
         * the foreign-key block in Keys came before the unique block, these reads would run during
         * Keys' own initialization while those fields are still null.
         */
        public static final ForeignKey<ConfirmacionEstadoSunatRecord, SolicitudRecord> SQL180207145843701 = createForeignKey(Keys.SQL180207145833741, ConfirmacionEstadoSunat.CONFIRMACION_ESTADO_SUNAT, ConfirmacionEstadoSunat.CONFIRMACION_ESTADO_SUNAT.IN_ID_SOLICITUD);
        /**
         * SolicitudAnulacion's IN_ID key, SQL180207145839170, is the parent here. It is also the
         * parent of the RespuestaAnulacion key a few lines below.
         */
        public static final ForeignKey<ConfirmacionEstadoSunatAnulacionRecord, SolicitudAnulacionRecord> SQL180212152402471 = createForeignKey(Keys.SQL180207145839170, ConfirmacionEstadoSunatAnulacion.CONFIRMACION_ESTADO_SUNAT_ANULACION, ConfirmacionEstadoSunatAnulacion.CONFIRMACION_ESTADO_SUNAT_ANULACION.IN_ID_SOLICITUD_ANULACION);
        public static final ForeignKey<ConfirmacionEstadoTciRecord, SolicitudRecord> SQL180207145843455 = createForeignKey(Keys.SQL180207145833741, ConfirmacionEstadoTci.CONFIRMACION_ESTADO_TCI, ConfirmacionEstadoTci.CONFIRMACION_ESTADO_TCI.IN_ID_SOLICITUD);
        /**
         * The child column here is IN_ID_RPTA_ESTADO_SUNAT, not the IN_ID_<table> pattern the
         * other children use, so match it by the key constant rather than by column name.
         */
        public static final ForeignKey<MensajeSunatRecord, RespuestaEstadoSunatRecord> SQL180207145837751 = createForeignKey(Keys.SQL180207145834671, MensajeSunat.MENSAJE_SUNAT, MensajeSunat.MENSAJE_SUNAT.IN_ID_RPTA_ESTADO_SUNAT);
        /**
         * The parent key SQL180207145838680 serves two children: this one and SolicitudAnulacion,
         * in the last definition below.
         */
        public static final ForeignKey<MensajeSunatAnulacionRecord, RespuestaEstadoSunatAnulacionRecord> SQL180207145838841 = createForeignKey(Keys.SQL180207145838680, MensajeSunatAnulacion.MENSAJE_SUNAT_ANULACION, MensajeSunatAnulacion.MENSAJE_SUNAT_ANULACION.IN_ID_RPTA_ESTADO_SUNAT_ANULACION);
        /**
         * The child column IN_ID_SOLICITUD is the same column that MetadataSolicitud's only unique
         * key covers.
         */
        public static final ForeignKey<MetadataSolicitudRecord, SolicitudRecord> SQL180207145841111 = createForeignKey(Keys.SQL180207145833741, MetadataSolicitud.METADATA_SOLICITUD, MetadataSolicitud.METADATA_SOLICITUD.IN_ID_SOLICITUD);
        public static final ForeignKey<RespuestaRecord, SolicitudRecord> SQL180207145834312 = createForeignKey(Keys.SQL180207145833741, Respuesta.RESPUESTA, Respuesta.RESPUESTA.IN_ID_SOLICITUD);
        public static final ForeignKey<RespuestaAnulacionRecord, SolicitudAnulacionRecord> SQL180207145839751 = createForeignKey(Keys.SQL180207145839170, RespuestaAnulacion.RESPUESTA_ANULACION, RespuestaAnulacion.RESPUESTA_ANULACION.IN_ID_SOLICITUD_ANULACION);
        public static final ForeignKey<RespuestaEstadoSunatRecord, SolicitudRecord> SQL180207145834672 = createForeignKey(Keys.SQL180207145833741, RespuestaEstadoSunat.RESPUESTA_ESTADO_SUNAT, RespuestaEstadoSunat.RESPUESTA_ESTADO_SUNAT.IN_ID_SOLICITUD);
        public static final ForeignKey<RespuestaEstadoTciRecord, SolicitudRecord> SQL180207145834925 = createForeignKey(Keys.SQL180207145833741, RespuestaEstadoTci.RESPUESTA_ESTADO_TCI, RespuestaEstadoTci.RESPUESTA_ESTADO_TCI.IN_ID_SOLICITUD);
        /**
         * Parent key and child table are both Solicitud. Only the child column,
         * IN_ID_SOLICITUD_REFERENCIA, separates this self-reference from the table's own IN_ID.
         */
        public static final ForeignKey<SolicitudRecord, SolicitudRecord> SQL180207145833742 = createForeignKey(Keys.SQL180207145833741, Solicitud.SOLICITUD, Solicitud.SOLICITUD.IN_ID_SOLICITUD_REFERENCIA);
        /**
         * This link goes in the direction Solicitud to Resumen, so one Resumen row can be named by
         * the IN_ID_RESUMEN of several Solicitud rows, since no key here makes that column unique.
         */
        public static final ForeignKey<SolicitudRecord, ResumenRecord> SQL180207145833743 = createForeignKey(Keys.SQL180207145833231, Solicitud.SOLICITUD, Solicitud.SOLICITUD.IN_ID_RESUMEN);
        /**
         * The child column IN_ID_SOLICITUD in SolicitudAnulacion points at the same Solicitud key
         * as the Respuesta and confirmation tables.
         */
        public static final ForeignKey<SolicitudAnulacionRecord, SolicitudRecord> SQL180207145839171 = createForeignKey(Keys.SQL180207145833741, SolicitudAnulacion.SOLICITUD_ANULACION, SolicitudAnulacion.SOLICITUD_ANULACION.IN_ID_SOLICITUD);
        /**
         * The parent key is RespuestaEstadoSunatAnulacion's IN_ID key, the same one
         * MensajeSunatAnulacion references, so both tables meet at that parent row.
         */
        public static final ForeignKey<SolicitudAnulacionRecord, RespuestaEstadoSunatAnulacionRecord> SQL180207145839172 = createForeignKey(Keys.SQL180207145838680, SolicitudAnulacion.SOLICITUD_ANULACION, SolicitudAnulacion.SOLICITUD_ANULACION.IN_ID_RESPUESTA_ESTADO_SUNAT_ANULACION);
    }
}
