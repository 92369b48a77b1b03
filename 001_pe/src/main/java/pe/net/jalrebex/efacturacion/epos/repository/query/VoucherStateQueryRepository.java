/*
 * Reads voucher state data for requests through jOOQ on the injected DSLContext. It offers
 * existence and single-row lookups on the state response, state confirmation and rejection-type
 * tables, plus three map-returning queries that join requests to their state response and, where
 * used, reversal and confirmation rows. Each method builds its own table aliases and runs one
 * query, so calls share nothing but the context. Single-row lookups map the record into an entity
 * class or return null when nothing matches, and map queries key each column by the alias given in
 * select.
 */
package pe.net.jalrebex.efacturacion.epos.repository.query;

import java.util.List;
import java.util.Map;

import org.jooq.DSLContext;
import org.jooq.SelectSeekStep1;
import org.springframework.beans.factory.annotation.Autowired;
import org.springframework.stereotype.Component;

import pe.net.jalrebex.efacturacion.epos.entity.ReversalState;
import pe.net.jalrebex.efacturacion.epos.entity.TipoRechazo;
import pe.net.jalrebex.efacturacion.epos.entity.VoucherState;
import pe.net.jalrebex.efacturacion.epos.entity.VoucherStateConfirm;
import pe.net.jalrebex.efacturacion.epos.support.jooq.db.tables.ConfirmacionEstadoTci;
import pe.net.jalrebex.efacturacion.epos.support.jooq.db.tables.RespuestaEstadoTci;
import pe.net.jalrebex.efacturacion.epos.support.jooq.db.tables.Solicitud;
import pe.net.jalrebex.efacturacion.epos.support.jooq.db.tables.SolicitudAnulacion;
import pe.net.jalrebex.efacturacion.epos.support.jooq.db.tables.TipoRechazoEstado;
import pe.net.jalrebex.efacturacion.epos.support.jooq.db.tables.records.ConfirmacionEstadoTciRecord;
import pe.net.jalrebex.efacturacion.epos.support.jooq.db.tables.records.RespuestaEstadoTciRecord;
import pe.net.jalrebex.efacturacion.epos.support.jooq.db.tables.records.TipoRechazoEstadoRecord;

@Component
public class VoucherStateQueryRepository {

  @Autowired
  private DSLContext dslContext;

  /**
   * Runs as an EXISTS query, so no row is loaded. It returns true as soon as one state response
   * row carries the given name.
   */
  public boolean existsByFilename(String filename) {
    final RespuestaEstadoTci responseState = RespuestaEstadoTci.RESPUESTA_ESTADO_TCI.as("rs_estco");
    return dslContext.fetchExists(dslContext.selectOne()
        .from(responseState)
        .where(responseState.VC_NOMBRE_ESTADO_TCI.eq(filename)));
  }

  /**
   * fetchOne returns null when no row matches and throws when several response rows share the
   * request id, so one response row per request is assumed.
   */
  public VoucherState getByRequestId(Integer requestId) {
    final RespuestaEstadoTci responseState = RespuestaEstadoTci.RESPUESTA_ESTADO_TCI.as("rs_estco");
    RespuestaEstadoTciRecord result = dslContext.selectFrom(responseState)
            .where(responseState.IN_ID_SOLICITUD.eq(requestId))
            .fetchOne();
    return result == null ? null : result.into(VoucherState.class);
  }

  /**
   * Same pattern as the state response lookup, against the confirmation table. Null here means the
   * request has no confirmation row yet.
   */
  public VoucherStateConfirm getByRequestIdConfirmacionEstado(Integer requestId) {
    final ConfirmacionEstadoTci confirmState = ConfirmacionEstadoTci.CONFIRMACION_ESTADO_TCI
            .as("rs_confirmest");
    ConfirmacionEstadoTciRecord result = dslContext.selectFrom(confirmState)
            .where(confirmState.IN_ID_SOLICITUD.eq(requestId))
            .fetchOne();
    return result == null ? null : result.into(VoucherStateConfirm.class);
  }

  /**
   * Left joins keep the request even when it has no state response or reversal row; those columns
   * then come back null. An empty list means no request matched both the identifier and the
   * voucher type.
   */
  public List<Map<String, Object>> getByIdentificadorSolciitud(String identificador, String tipoComprobante) {
    Solicitud rq = Solicitud.SOLICITUD.as("rq");
    RespuestaEstadoTci statusTci = RespuestaEstadoTci.RESPUESTA_ESTADO_TCI.as("estadoTci");
    SolicitudAnulacion rev = SolicitudAnulacion.SOLICITUD_ANULACION.as("rev");
    // Sorting by creation date descending before limit(1) picks the newest request. For example,
    // with two matching requests created on different days, only the later one's flags are
    // returned.
    SelectSeekStep1<?, ?> s = dslContext
            .select(rq.IN_ID.as("rqIdSolicitud"),
                    statusTci.IN_OTORGADO.as("esOtorgado"),
                    statusTci.IN_LEIDO.as("esLeido"),
                    statusTci.IN_RECHAZADO.as("esRechazado"),
                    rev.DT_FECHA_CREACION.as("esFechaAnulado"))
            .from(rq)
            .leftOuterJoin(statusTci).on(rq.IN_ID.eq(statusTci.IN_ID_SOLICITUD))
            .leftOuterJoin(rev).on(rq.IN_ID.eq(rev.IN_ID_SOLICITUD))
            .where(rq.VC_IDENTIFICADOR.eq(identificador)).and(rq.VC_TIPO_COMPROBANTE.eq(tipoComprobante))
            .orderBy(rq.DT_FECHA_CREACION.desc());
    return s.limit(1).fetchMaps();
  }

  /**
   * Each request qualifies when a state date or reversal is set but its matching confirmation date
   * is still null. A missing confirmation row makes every confirmation column null through the
   * left join, so any set state date qualifies. For example, a request whose granted date is
   * confirmed but whose read date is set and unconfirmed is selected by the read branch. A
   * reversal counts only when its state equals the REVERSED value.
   */
  public List<Map<String, Object>> getConsultaEstadosTCI(String tipoComprobante, int cantidad) {

    SolicitudAnulacion rev = SolicitudAnulacion.SOLICITUD_ANULACION.as("rev");
    RespuestaEstadoTci statusTci = RespuestaEstadoTci.RESPUESTA_ESTADO_TCI.as("estadoTci");
    Solicitud rq = Solicitud.SOLICITUD.as("rq");
    ConfirmacionEstadoTci confirEstado = ConfirmacionEstadoTci.CONFIRMACION_ESTADO_TCI.as("rs_confirmest");

    // Requests with a state change (granted, read, rejected or reversed) not yet confirmed
    SelectSeekStep1<?, ?> s = dslContext
            .select(rq.IN_ID.as("rqIdSolicitud"),
                    rq.VC_IDENTIFICADOR.as("rqIdentificador"),
                    statusTci.DT_FECHA_OTORGADO.as("fechaOtorgado"),
                    statusTci.DT_FECHA_LEIDO.as("fechaLeido"),
                    statusTci.DT_FECHA_RECHAZADO.as("fechaRechazado"),
                    statusTci.IN_OTORGADO.as("IN_OTORGADO"),
                    statusTci.IN_LEIDO.as("IN_LEIDO"),
                    statusTci.IN_RECHAZADO.as("IN_RECHAZADO"),
                    rev.DT_FECHA_CREACION.as("fechaAnulado"),
                    statusTci.VC_MOTIVO_RECHAZO.as("motivoRechazo"))
            .from(rq)
            .leftOuterJoin(statusTci).on(rq.IN_ID.eq(statusTci.IN_ID_SOLICITUD))
            .leftOuterJoin(rev).on(rq.IN_ID.eq(rev.IN_ID_SOLICITUD))
            .leftOuterJoin(confirEstado).on(rq.IN_ID.eq(confirEstado.IN_ID_SOLICITUD))
            .where(rq.VC_TIPO_COMPROBANTE.eq(tipoComprobante))
            .and(confirEstado.CO_DT_FECHA_OTORGADO.isNull().and(statusTci.DT_FECHA_OTORGADO.isNotNull())
                    .or(confirEstado.CO_DT_FECHA_LEIDO.isNull().and(statusTci.DT_FECHA_LEIDO.isNotNull()))
                    .or(confirEstado.CO_DT_FECHA_RECHAZADO.isNull().and(statusTci.DT_FECHA_RECHAZADO.isNotNull()))
                    .or(confirEstado.CO_DT_FECHA_ANULACION.isNull().and(
                            rev.DT_FECHA_CREACION.isNotNull().and(rev.IN_ESTADO.eq(ReversalState.REVERSED.value())))))
            .orderBy(rq.IN_ID.asc());
    // Ascending id order plus limit(cantidad) takes the oldest pending requests first, so repeated
    // calls work through the backlog in a stable order.
    return s.limit(cantidad).fetchMaps();
  }

  /**
   * Looks up the rejection type by its type code. Null means the code is unknown, and several rows
   * with the same code make fetchOne throw.
   */
  public TipoRechazo getByRequestDescripcionRechazo(String tipo) {
    final TipoRechazoEstado ttciRejectedState = TipoRechazoEstado.TIPO_RECHAZO_ESTADO
            .as("tipoRechazo");
    TipoRechazoEstadoRecord result = dslContext.selectFrom(ttciRejectedState)
            .where(ttciRejectedState.VC_TIPO.eq(tipo))
            .fetchOne();

    return result == null ? null : result.into(TipoRechazo.class);
  }

  /**
   * The inner join drops requests without a state response, so those yield an empty list. Unlike
   * the identifier lookup above, there is no voucher type filter, and the lowest id wins rather
   * than the newest date.
   */
  public List<Map<String, Object>> getConsultaConfirmadosTCI(String identificador) {

    RespuestaEstadoTci statusTci = RespuestaEstadoTci.RESPUESTA_ESTADO_TCI.as("estadoTci");
    Solicitud rq = Solicitud.SOLICITUD.as("rq");

    SelectSeekStep1<?, ?> s = dslContext
            .select(rq.IN_ID.as("rqIdSolicitud"),
                    rq.VC_IDENTIFICADOR.as("rqIdentificador"),
                    statusTci.DT_FECHA_OTORGADO.as("fechaOtorgado"),
                    statusTci.DT_FECHA_LEIDO.as("fechaLeido"),
                    statusTci.DT_FECHA_RECHAZADO.as("fechaRechazado"),
                    statusTci.VC_MOTIVO_RECHAZO.as("motivoRechazo"))
            .from(rq)
            .join(statusTci).on(rq.IN_ID.eq(statusTci.IN_ID_SOLICITUD))
            .where(rq.VC_IDENTIFICADOR.eq(identificador))
            .orderBy(rq.IN_ID.asc());
    // At most one map is returned, keyed by the select aliases.
    return s.limit(1).fetchMaps();
  }
}
