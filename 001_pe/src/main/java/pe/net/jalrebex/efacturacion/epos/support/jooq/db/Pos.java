/*
 * Describes the POS schema to jOOQ through the single shared instance POS, which every table class
 * passes to its superconstructor so that its tables render as POS.<table>. getTables reports the
 * schema's 21 tables by copying the fixed list built in getTables0 into a new mutable list on each
 * call. The list is assembled only when asked for, so loading Pos by itself does not touch the
 * table classes' static fields.
 */
package pe.net.jalrebex.efacturacion.epos.support.jooq.db;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.List;

import org.jooq.Table;
import org.jooq.impl.SchemaImpl;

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
 * The suppression covers the raw ArrayList in getTables, which holds Table<?> values but is
 * declared without a type argument.
 */
@SuppressWarnings({ "all", "unchecked", "rawtypes" })
public class Pos extends SchemaImpl {

	// Fixes the serialization version of this schema object, since jOOQ query parts are
	// Serializable.
	private static final long serialVersionUID = 535503775;

	/**
	 * The reference instance of <code>POS</code>
	 */
	public static final Pos POS = new Pos();

	/**
	 * No further instances allowed
	 */
	private Pos() {
		// POS is the name jOOQ prints as the qualifier of every table whose constructor passes
		// Pos.POS, giving names such as POS.BACKUP.
		super("POS");
	}

	@Override
	public final List<Table<?>> getTables() {
		// A fresh ArrayList is built on each call, so a caller that adds or removes entries
		// changes only its own copy and not the fixed-size list from getTables0.
		List result = new ArrayList();
		result.addAll(getTables0());
		return result;
	}

	private final List<Table<?>> getTables0() {
		// Tables are listed in alphabetical order; a table class left out of this list is not
		// reported by getTables, even if Tables exposes a constant for it.
		return Arrays.<Table<?>>asList(
			Backup.BACKUP,
			Configuracion.CONFIGURACION,
			ConfirmacionEstadoSunat.CONFIRMACION_ESTADO_SUNAT,
			ConfirmacionEstadoSunatAnulacion.CONFIRMACION_ESTADO_SUNAT_ANULACION,
			ConfirmacionEstadoTci.CONFIRMACION_ESTADO_TCI,
			Mac.MAC,
			MensajeSunat.MENSAJE_SUNAT,
			MensajeSunatAnulacion.MENSAJE_SUNAT_ANULACION,
			MetadataSolicitud.METADATA_SOLICITUD,
			Modulo.MODULO,
			Proceso.PROCESO,
			Respuesta.RESPUESTA,
			RespuestaAnulacion.RESPUESTA_ANULACION,
			RespuestaEstadoSunat.RESPUESTA_ESTADO_SUNAT,
			RespuestaEstadoSunatAnulacion.RESPUESTA_ESTADO_SUNAT_ANULACION,
			RespuestaEstadoTci.RESPUESTA_ESTADO_TCI,
			Resumen.RESUMEN,
			Solicitud.SOLICITUD,
			SolicitudAnulacion.SOLICITUD_ANULACION,
			TemporalSolicitudRest.TEMPORAL_SOLICITUD_REST,
			TipoRechazoEstado.TIPO_RECHAZO_ESTADO);
	}
}
