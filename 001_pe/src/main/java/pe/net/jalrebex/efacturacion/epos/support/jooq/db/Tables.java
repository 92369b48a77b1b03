package pe.net.jalrebex.efacturacion.epos.support.jooq.db;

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

/**
 * Convenience access to all tables in POS
 */
public class Tables {

	/**
	 * The table POS.BACKUP
	 */
	public static final Backup BACKUP = Backup.BACKUP;

	/**
	 * The table POS.CONFIGURACION
	 */
	public static final Configuracion CONFIGURACION = Configuracion.CONFIGURACION;

	/**
	 * The table POS.CONFIRMACION_ESTADO_SUNAT
	 */
	public static final ConfirmacionEstadoSunat CONFIRMACION_ESTADO_SUNAT = ConfirmacionEstadoSunat.CONFIRMACION_ESTADO_SUNAT;

	/**
	 * The table POS.CONFIRMACION_ESTADO_SUNAT_ANULACION
	 */
	public static final ConfirmacionEstadoSunatAnulacion CONFIRMACION_ESTADO_SUNAT_ANULACION = ConfirmacionEstadoSunatAnulacion.CONFIRMACION_ESTADO_SUNAT_ANULACION;

	/**
	 * The table POS.CONFIRMACION_ESTADO_TCI
	 */
	public static final ConfirmacionEstadoTci CONFIRMACION_ESTADO_TCI = ConfirmacionEstadoTci.CONFIRMACION_ESTADO_TCI;

	/**
	 * The table POS.MAC
	 */
	public static final Mac MAC = Mac.MAC;

	/**
	 * The table POS.MENSAJE_SUNAT
	 */
	public static final MensajeSunat MENSAJE_SUNAT = MensajeSunat.MENSAJE_SUNAT;

	/**
	 * The table POS.MENSAJE_SUNAT_ANULACION
	 */
	public static final MensajeSunatAnulacion MENSAJE_SUNAT_ANULACION = MensajeSunatAnulacion.MENSAJE_SUNAT_ANULACION;

	/**
	 * The table POS.METADATA_SOLICITUD
	 */
	public static final MetadataSolicitud METADATA_SOLICITUD = MetadataSolicitud.METADATA_SOLICITUD;

	/**
	 * The table POS.MODULO
	 */
	public static final Modulo MODULO = Modulo.MODULO;

	/**
	 * The table POS.PROCESO
	 */
	public static final Proceso PROCESO = Proceso.PROCESO;

	/**
	 * The table POS.RESPUESTA
	 */
	public static final Respuesta RESPUESTA = Respuesta.RESPUESTA;

	/**
	 * The table POS.RESPUESTA_ANULACION
	 */
	public static final RespuestaAnulacion RESPUESTA_ANULACION = RespuestaAnulacion.RESPUESTA_ANULACION;

	/**
	 * The table POS.RESPUESTA_ESTADO_SUNAT
	 */
	public static final RespuestaEstadoSunat RESPUESTA_ESTADO_SUNAT = RespuestaEstadoSunat.RESPUESTA_ESTADO_SUNAT;

	/**
	 * The table POS.RESPUESTA_ESTADO_SUNAT_ANULACION
	 */
	public static final RespuestaEstadoSunatAnulacion RESPUESTA_ESTADO_SUNAT_ANULACION = RespuestaEstadoSunatAnulacion.RESPUESTA_ESTADO_SUNAT_ANULACION;

	/**
	 * The table POS.RESPUESTA_ESTADO_TCI
	 */
	public static final RespuestaEstadoTci RESPUESTA_ESTADO_TCI = RespuestaEstadoTci.RESPUESTA_ESTADO_TCI;

	/**
	 * The table POS.RESUMEN
	 */
	public static final Resumen RESUMEN = Resumen.RESUMEN;

	/**
	 * The table POS.SOLICITUD
	 */
	public static final Solicitud SOLICITUD = Solicitud.SOLICITUD;

	/**
	 * The table POS.SOLICITUD_ANULACION
	 */
	public static final SolicitudAnulacion SOLICITUD_ANULACION = SolicitudAnulacion.SOLICITUD_ANULACION;

	/**
	 * The table POS.TEMPORAL_SOLICITUD_REST
	 */
	public static final TemporalSolicitudRest TEMPORAL_SOLICITUD_REST = TemporalSolicitudRest.TEMPORAL_SOLICITUD_REST;

	/**
	 * The table POS.TIPO_RECHAZO_ESTADO
	 */
	public static final TipoRechazoEstado TIPO_RECHAZO_ESTADO = TipoRechazoEstado.TIPO_RECHAZO_ESTADO;
}
