/*
 * Reads reversal requests from SOLICITUD_ANULACION through jOOQ, together with their linked SUNAT
 * response, message and confirmation rows. The "Missing" lookups each pick one request in a given
 * ReversalRequestState: ACCEPTED for sending and SEND for executing. They are split by voucher
 * type code, with one family for 01/03/07/08 and another for 20/40. The response methods run one
 * statement twice: first grouped, to collect message descriptions per request id, then as maps for
 * the row data, attaching each request's messages under the key "MENSAJES". Every method builds
 * fresh table aliases on the one injected DSLContext, so calls share no state and need no order.
 */
package pe.net.jalrebex.efacturacion.epos.repository.query;

import java.sql.Timestamp;
import java.util.ArrayList;
import java.util.Date;
import java.util.HashMap;
import java.util.List;
import java.util.Map;
import java.util.Set;
import java.util.TreeSet;

import org.jooq.DSLContext;
import org.jooq.Record;
import org.jooq.SelectSeekStep1;
import org.jooq.Table;
import org.springframework.beans.factory.annotation.Autowired;
import org.springframework.stereotype.Component;

import pe.net.jalrebex.efacturacion.epos.entity.ReversalRequestState;
import pe.net.jalrebex.efacturacion.epos.support.jooq.db.tables.ConfirmacionEstadoSunatAnulacion;
import pe.net.jalrebex.efacturacion.epos.support.jooq.db.tables.MensajeSunatAnulacion;
import pe.net.jalrebex.efacturacion.epos.support.jooq.db.tables.RespuestaEstadoSunatAnulacion;
import pe.net.jalrebex.efacturacion.epos.support.jooq.db.tables.Solicitud;
import pe.net.jalrebex.efacturacion.epos.support.jooq.db.tables.SolicitudAnulacion;

@Component
public class ReversalRequestQueryRepository {

    @Autowired
    private DSLContext dslContext;

    /**
     * Returns any one request row whose VC_NUMERO_INTERNO equals internalNumber, keyed by the four
     * selected column names. It returns an empty map, not null, when nothing matches.
     */
    public Map<String, Object> getValidByInternalNumberAndIdentifier(
            String internalNumber, String voucherType, String identifier) {
        SolicitudAnulacion rev = SolicitudAnulacion.SOLICITUD_ANULACION.as("rev");
        Record value = dslContext.select(
                        rev.VC_NOMBRE_SOLICITUD,
                        rev.VC_NUMERO_INTERNO,
                        rev.VC_TIPO_COMPROBANTE,
                        rev.VC_IDENTIFICADOR)
                .from(rev)
                .where(rev.VC_NUMERO_INTERNO.eq(internalNumber))
                .fetchAny();
        return value == null ? new HashMap<>() : value.intoMap();
    }

    /**
     * Runs an EXISTS subquery, so it returns true when at least one request has this name and
     * loads no rows.
     */
    public Boolean existsByName(String name) {
        SolicitudAnulacion rev = SolicitudAnulacion.SOLICITUD_ANULACION.as("rev");
        return dslContext.fetchExists(dslContext.selectOne()
                .from(rev)
                .where(rev.VC_NOMBRE_SOLICITUD.eq(name)));
    }

    /**
     * Picks the ACCEPTED request with the lowest IN_ID whose type is exactly 01, 03, 07 or 08,
     * since fetchAny takes the first row of the ordered result. The left join keeps requests with
     * no linked SOLICITUD row, leaving rq_IN_ID null. The rev_/rq_ aliases keep the two IN_ID
     * columns apart in the map. It returns an empty map when nothing is pending.
     */
    public Map<String, Object> getMissingForSend() {
        SolicitudAnulacion rev = SolicitudAnulacion.SOLICITUD_ANULACION.as("rev");
        Solicitud rq = Solicitud.SOLICITUD.as("rq");
        Record value = dslContext.select(
                        rev.CLOB_RQ_TEXT.as("rev_CLOB_RQ_TEXT"),
                        rev.IN_ID.as("rev_IN_ID"),
                        rev.IN_INTENTOS_REGISTRO.as("rev_IN_INTENTOS_REGISTRO"),
                        rq.IN_ID.as("rq_IN_ID"))
                .from(rev).leftOuterJoin(rq).on(rq.IN_ID.eq(rev.IN_ID_SOLICITUD))
                .where(rev.IN_ESTADO.eq(ReversalRequestState.ACCEPTED.value())
                        .and(rev.VC_TIPO_COMPROBANTE.equal("01")
                                .or(rev.VC_TIPO_COMPROBANTE.equal("03")
                                        .or(rev.VC_TIPO_COMPROBANTE.equal("07")
                                                .or(rev.VC_TIPO_COMPROBANTE.equal("08"))))))
                .orderBy(rev.IN_ID.asc())
                .fetchAny();
        return value == null ? new HashMap<>() : value.intoMap();
    }

    /**
     * Picks the SEND request with the oldest DT_FECHA_ACTUALIZACION, so the one waiting longest is
     * executed first. The type test uses contains, a LIKE '%01%'-style substring match, not the
     * exact equality used in getMissingForSend. It returns an empty map when nothing is pending.
     */
    public Map<String, Object> getMissingToExecute() {
        SolicitudAnulacion rev = SolicitudAnulacion.SOLICITUD_ANULACION.as("rev");
        Solicitud rq = Solicitud.SOLICITUD.as("rq");
        Record value = dslContext.select(
                        rev.CLOB_RQ_TEXT.as("rev_CLOB_RQ_TEXT"),
                        rev.IN_ID.as("rev_IN_ID"),
                        rq.IN_ID.as("rq_IN_ID"),
                        rev.DT_FECHA_ACTUALIZACION.as("rev_FECHA_ACTUALIZACION"),
                        rev.DT_FECHA_CREACION.as("rev_FECHA_CREACION"))
                .from(rev).leftOuterJoin(rq).on(rq.IN_ID.eq(rev.IN_ID_SOLICITUD))
                .where(rev.IN_ESTADO.eq(ReversalRequestState.SEND.value())
                        .and(rev.VC_TIPO_COMPROBANTE.contains("01")
                                .or(rev.VC_TIPO_COMPROBANTE.contains("03")
                                        .or(rev.VC_TIPO_COMPROBANTE.contains("07")
                                                .or(rev.VC_TIPO_COMPROBANTE.contains("08"))))))
                .orderBy(rev.DT_FECHA_ACTUALIZACION.asc())
                .fetchAny();
        return value == null ? new HashMap<>() : value.intoMap();
    }

    /**
     * Uses the same selection as getMissingForSend but for types containing 20 or 40, taking the
     * first row by IN_ID through limit(1). It returns null rather than an empty map when none
     * matches, so callers must check for null.
     */
    public Map<String, Object> getMissingRPForSend() {
        SolicitudAnulacion rev = SolicitudAnulacion.SOLICITUD_ANULACION.as("rev");
        Solicitud rq = Solicitud.SOLICITUD.as("rq");
        List<Map<String, Object>> result = dslContext.select(
                        rev.CLOB_RQ_TEXT.as("rev_CLOB_RQ_TEXT"),
                        rev.IN_ID.as("rev_IN_ID"),
                        rev.IN_INTENTOS_REGISTRO.as("rev_IN_INTENTOS_REGISTRO"),
                        rq.IN_ID.as("rq_IN_ID"))
                .from(rev).leftOuterJoin(rq).on(rq.IN_ID.eq(rev.IN_ID_SOLICITUD))
                .where(rev.IN_ESTADO.eq(ReversalRequestState.ACCEPTED.value())
                        .and(rev.VC_TIPO_COMPROBANTE.contains("20")
                                .or(rev.VC_TIPO_COMPROBANTE.contains("40"))))
                .orderBy(rev.IN_ID.asc())
                .limit(1)
                .fetchMaps();
        return result.isEmpty() ? null : result.get(0);
    }

    /**
     * Counterpart for SEND-state requests of types containing 20 or 40, lowest IN_ID first; it
     * returns null when none.
     */
    public Map<String, Object> getMissingRPToExecute() {
        SolicitudAnulacion rev = SolicitudAnulacion.SOLICITUD_ANULACION.as("rev");
        Solicitud rq = Solicitud.SOLICITUD.as("rq");
        List<Map<String, Object>> result = dslContext.select(
                        rev.CLOB_RQ_TEXT.as("rev_CLOB_RQ_TEXT"),
                        rev.IN_ID.as("rev_IN_ID"),
                        rq.IN_ID.as("rq_IN_ID"))
                .from(rev).leftOuterJoin(rq).on(rq.IN_ID.eq(rev.IN_ID_SOLICITUD))
                .where(rev.IN_ESTADO.eq(ReversalRequestState.SEND.value())
                        .and(rev.VC_TIPO_COMPROBANTE.contains("20")
                                .or(rev.VC_TIPO_COMPROBANTE.contains("40"))))
                .orderBy(rev.IN_ID.asc())
                .limit(1)
                .fetchMaps();
        return result.isEmpty() ? null : result.get(0);
    }

    /**
     * Builds the condition as (type 20 or 40) AND IN_ID = idRev, inside the SEND-state filter. A
     * request with that id but another state or type therefore gives null.
     */
    public Map<String, Object> getMissingRPToExecute(Integer idRev) {
        SolicitudAnulacion rev = SolicitudAnulacion.SOLICITUD_ANULACION.as("rev");
        Solicitud rq = Solicitud.SOLICITUD.as("rq");
        List<Map<String, Object>> result = dslContext.select(
                        rev.CLOB_RQ_TEXT.as("rev_CLOB_RQ_TEXT"),
                        rev.IN_ID.as("rev_IN_ID"),
                        rq.IN_ID.as("rq_IN_ID"))
                .from(rev).leftOuterJoin(rq).on(rq.IN_ID.eq(rev.IN_ID_SOLICITUD))
                .where(rev.IN_ESTADO.eq(ReversalRequestState.SEND.value())
                        .and((rev.VC_TIPO_COMPROBANTE.contains("20")
                                .or(rev.VC_TIPO_COMPROBANTE.contains("40"))
                                .and(rev.IN_ID.eq(idRev)))))
                .orderBy(rev.IN_ID.asc())
                .limit(1)
                .fetchMaps();
        return result.isEmpty() ? null : result.get(0);
    }

    /**
     * Fetches the lowest-IN_ID request whose internal number equals idUnico, whatever its state or
     * type; it returns null when none.
     */
    public Map<String, Object> getMissingRPForIdToExecute(String idUnico) {
        SolicitudAnulacion rev = SolicitudAnulacion.SOLICITUD_ANULACION.as("rev");
        Solicitud rq = Solicitud.SOLICITUD.as("rq");
        List<Map<String, Object>> result = dslContext.select(
                        rev.CLOB_RQ_TEXT.as("rev_CLOB_RQ_TEXT"),
                        rev.IN_ID.as("rev_IN_ID"),
                        rq.IN_ID.as("rq_IN_ID"))
                .from(rev).leftOuterJoin(rq).on(rq.IN_ID.eq(rev.IN_ID_SOLICITUD))
                .where(rev.VC_NUMERO_INTERNO.eq(idUnico))
                .orderBy(rev.IN_ID.asc())
                .limit(1)
                .fetchMaps();
        return result.isEmpty() ? null : result.get(0);
    }

    /**
     * Lists requests matching identifier, type and internal number whose SUNAT response has the
     * given state code and exactly this response timestamp. The inner join drops requests without
     * a response. Requests with no confirmation row, or with ESTADO_RESPUESTA other than 1, pass
     * the filter. The correlative is compared as its decimal string, so 45 matches "45" but not
     * "00045". Rows come newest IN_ID first, and dateResponseSunat must be non-null because
     * getTime is called on it.
     */
    public List<Map<String, Object>> getVoucherSunatStateToConfirm(
            String identifier, String typeVoucher, Integer correlative, String codeResponse, Date dateResponseSunat) {
        SolicitudAnulacion rev =
                SolicitudAnulacion.SOLICITUD_ANULACION.as("rev");
        ConfirmacionEstadoSunatAnulacion confSunatReverse =
                ConfirmacionEstadoSunatAnulacion.CONFIRMACION_ESTADO_SUNAT_ANULACION.as("confSunatReverse");
        RespuestaEstadoSunatAnulacion responseSunatReverse =
                RespuestaEstadoSunatAnulacion.RESPUESTA_ESTADO_SUNAT_ANULACION.as("responseSunatReverse");
        return dslContext.select(
                        rev.IN_ID.as("IN_ID"),
                        rev.VC_IDENTIFICADOR,
                        responseSunatReverse.VC_ESTADO_SUNAT,
                        responseSunatReverse.DT_FECHA_RESPUESTA_SUNAT)
                .from(rev)
                .join(responseSunatReverse)
                .on(rev.IN_ID_RESPUESTA_ESTADO_SUNAT_ANULACION.eq(responseSunatReverse.IN_ID))
                .leftOuterJoin(confSunatReverse).on(rev.IN_ID.eq(confSunatReverse.IN_ID_SOLICITUD_ANULACION))
                .where(rev.VC_IDENTIFICADOR.eq(identifier)
                        .and(responseSunatReverse.VC_ESTADO_SUNAT.eq(codeResponse))
                        .and(responseSunatReverse.DT_FECHA_RESPUESTA_SUNAT.equal(new Timestamp(dateResponseSunat.getTime()))))
                .and(confSunatReverse.ESTADO_RESPUESTA.isNull()
                        .or(confSunatReverse.ESTADO_RESPUESTA.notEqual(1)))
                .and(rev.VC_NUMERO_INTERNO.eq(correlative.toString()))
                .and(rev.VC_TIPO_COMPROBANTE.eq(typeVoucher)).orderBy(rev.IN_ID.desc()).fetchMaps();
    }

    /**
     * Builds a derived table of the requests with this type and internal number plus their
     * optional response, then left-joins the response messages, giving one row per message per
     * request.
     */
    public Map<String, Object> getReverseresponseSunatStateIndividual(String typeVoucher, String numeroInterno) {

        SolicitudAnulacion rev =
                SolicitudAnulacion.SOLICITUD_ANULACION.as("rev");
        RespuestaEstadoSunatAnulacion responseSunatReverse =
                RespuestaEstadoSunatAnulacion.RESPUESTA_ESTADO_SUNAT_ANULACION.as("responseSunatReverse");
        MensajeSunatAnulacion msgSunatReverse =
                MensajeSunatAnulacion.MENSAJE_SUNAT_ANULACION.as("msgSunatReverse");

        // consulta
        Table<?> resultReverse = dslContext.select(
                        rev.IN_ID.as("rev_IN_ID"),
                        rev.IN_ID_RESPUESTA_ESTADO_SUNAT_ANULACION.as("rev_ID_RESPUESTA_SUNAT_ANULACION"),
                        rev.VC_IDENTIFICADOR,
                        rev.VC_TIPO_COMPROBANTE,
                        rev.IN_ESTADO.as("rev_IN_ESTADO"),
                        responseSunatReverse.DT_FECHA_RESPUESTA_SUNAT.as("rev_FECHA_RESPUESTA_SUNAT"),
                        responseSunatReverse.VC_ESTADO_SUNAT.as("rev_ESTADO_SUNAT"),
                        rev.CLOB_MENSAJE_INVALIDACION.as("rev_MENSAJE_INVALIDACION"),
                        rev.VC_NUMERO_INTERNO)
                .from(rev)
                .leftOuterJoin(responseSunatReverse).on(rev.IN_ID_RESPUESTA_ESTADO_SUNAT_ANULACION.eq(responseSunatReverse.IN_ID))
                .where(rev.VC_TIPO_COMPROBANTE.eq(typeVoucher)).and(rev.VC_NUMERO_INTERNO.eq(numeroInterno))
                .orderBy(rev.IN_ID.asc()).asTable("resultReverse");

        // This statement runs twice below: once through fetchGroups and once through fetchMaps.
        SelectSeekStep1 statement = dslContext.select()
                .from(resultReverse)
                .leftOuterJoin(msgSunatReverse)
                .on(resultReverse.field("rev_ID_RESPUESTA_SUNAT_ANULACION",
                        rev.IN_ID_RESPUESTA_ESTADO_SUNAT_ANULACION.getType()).eq(msgSunatReverse.IN_ID_RPTA_ESTADO_SUNAT_ANULACION))
                .orderBy(resultReverse.field("rev_IN_ID", rev.IN_ID.getType()).asc());

        // fetchGroups keys each list by rev_IN_ID. Because of the left join, a request with no
        // messages still gets a key whose list holds one null description.
        Map<Integer, ArrayList<String>> groupMessages = new HashMap(statement
                .fetchGroups(resultReverse.field("rev_IN_ID", rev.IN_ID.getType()),
                        msgSunatReverse.field("VC_DESCRIPCION", String.class)));

        List<Map<String, Object>> listObjects = statement.fetchMaps();

        Map<String, Object> mapNew = new HashMap<>();
        // The TreeSet visits request ids in ascending order.
        Set<Integer> keys = new TreeSet<>();
        keys.addAll(groupMessages.keySet());

        // Each matched id replaces mapNew, so the result is the row of the highest request id. For
        // example, ids 5 and 9 yield id 9's first row with its messages. With no matching request
        // the method returns an empty map.
        for (Integer k : keys) {

            Integer reversalRequestId = k;

            for (Map<String, Object> objects : listObjects) {

                Integer idRevert = (Integer) objects.get("rev_IN_ID");
                if (reversalRequestId.equals(idRevert)) {
                    // This reuses the first joined row for the id, which also carries the message
                    // table's columns from that row, and adds MENSAJES to it in place.
                    mapNew = objects;
                    List<String> lstMessages = new ArrayList<>(groupMessages.get(k));

                    mapNew.put("MENSAJES", lstMessages);
                    break;
                }
            }
        }

        return mapNew;

    }


    /**
     * Follows the same two-step shape as getReverseresponseSunatStateIndividual, but over every
     * request of one type that has no confirmation row or has ESTADO_RESPUESTA 0, and requires a
     * response through the inner join. The limit sits inside the derived table, so limite caps
     * requests, not message rows. It returns one map per request in ascending id order, each with
     * a MENSAJES list.
     */
    public List<Map<String, Object>> getReverseResponseSunatState(String typeVoucher, Integer limite) {

        SolicitudAnulacion rev =
                SolicitudAnulacion.SOLICITUD_ANULACION.as("rev");
        RespuestaEstadoSunatAnulacion responseSunatReverse =
                RespuestaEstadoSunatAnulacion.RESPUESTA_ESTADO_SUNAT_ANULACION.as("responseSunatReverse");
        MensajeSunatAnulacion msgSunatReverse =
                MensajeSunatAnulacion.MENSAJE_SUNAT_ANULACION.as("msgSunatReverse");
        ConfirmacionEstadoSunatAnulacion confSunatReverse =
                ConfirmacionEstadoSunatAnulacion.CONFIRMACION_ESTADO_SUNAT_ANULACION.as("confSunatReverse");

        // consulta
        Table<?> resultReverse = dslContext.select(
                        rev.IN_ID.as("rev_IN_ID"),
                        rev.IN_ID_RESPUESTA_ESTADO_SUNAT_ANULACION.as("rev_ID_RESPUESTA_SUNAT_ANULACION"),
                        rev.VC_IDENTIFICADOR,
                        rev.VC_TIPO_COMPROBANTE,
                        rev.IN_ESTADO.as("rev_IN_ESTADO"),
                        responseSunatReverse.DT_FECHA_RESPUESTA_SUNAT.as("rev_FECHA_RESPUESTA_SUNAT"),
                        responseSunatReverse.VC_ESTADO_SUNAT.as("rev_ESTADO_SUNAT"),
                        rev.CLOB_MENSAJE_INVALIDACION.as("rev_MENSAJE_INVALIDACION"),
                        rev.VC_NUMERO_INTERNO)
                .from(rev)
                .leftOuterJoin(confSunatReverse).on(rev.IN_ID.eq(confSunatReverse.IN_ID_SOLICITUD_ANULACION))
                .join(responseSunatReverse).on(rev.IN_ID_RESPUESTA_ESTADO_SUNAT_ANULACION.eq(responseSunatReverse.IN_ID))
                .where(rev.VC_TIPO_COMPROBANTE.eq(typeVoucher))
                .and(confSunatReverse.ESTADO_RESPUESTA.isNull()
                        .or(confSunatReverse.ESTADO_RESPUESTA.eq(0)))
                .orderBy(rev.IN_ID.asc()).limit(limite).asTable("resultReverse");

        SelectSeekStep1 statement = dslContext.select()
                .from(resultReverse)
                .leftOuterJoin(msgSunatReverse)
                .on(resultReverse.field("rev_ID_RESPUESTA_SUNAT_ANULACION",
                        rev.IN_ID_RESPUESTA_ESTADO_SUNAT_ANULACION.getType()).eq(msgSunatReverse.IN_ID_RPTA_ESTADO_SUNAT_ANULACION))
                .orderBy(resultReverse.field("rev_IN_ID", rev.IN_ID.getType()).asc());

        // Groups message descriptions per request id, as in the individual variant, with a
        // single-null list for requests without messages.
        Map<Integer, ArrayList<String>> groupMessages = new HashMap(statement
                .fetchGroups(resultReverse.field("rev_IN_ID", rev.IN_ID.getType()),
                        msgSunatReverse.field("VC_DESCRIPCION", String.class)));

        List<Map<String, Object>> listObjects = statement.fetchMaps();

        List<Map<String, Object>> listObjectsNew = new ArrayList<>();
        Set<Integer> keys = new TreeSet<>();
        keys.addAll(groupMessages.keySet());

        for (Integer k : keys) {
            // A fresh map for each key keeps the entries of the returned list distinct.
            Map<String, Object> mapNew = new HashMap<>();
            Integer reversalRequestId = k;

            for (Map<String, Object> objects : listObjects) {

                Integer idRevert = (Integer) objects.get("rev_IN_ID");
                if (reversalRequestId.equals(idRevert)) {
                    mapNew = objects;
                    List<String> lstMessages = new ArrayList<>(groupMessages.get(k));

                    mapNew.put("MENSAJES", lstMessages);
                    listObjectsNew.add(mapNew);
                    break;
                }
            }
        }

        return listObjectsNew;

    }


    /**
     * The count uses an inner join to the response, as in
     * getReverseResponseSunatState. Requests with no response are therefore not counted.
     */
    public Integer getReverseResponseSunatStateCount(String typeVoucher, Integer limite) {
        SolicitudAnulacion rev =
                SolicitudAnulacion.SOLICITUD_ANULACION.as("rev");
        RespuestaEstadoSunatAnulacion responseSunatReverse =
                RespuestaEstadoSunatAnulacion.RESPUESTA_ESTADO_SUNAT_ANULACION.as("responseSunatReverse");
        MensajeSunatAnulacion msgSunatReverse =
                MensajeSunatAnulacion.MENSAJE_SUNAT_ANULACION.as("msgSunatReverse");
        ConfirmacionEstadoSunatAnulacion confSunatReverse =
                ConfirmacionEstadoSunatAnulacion.CONFIRMACION_ESTADO_SUNAT_ANULACION.as("confSunatReverse");

        // Counts joined rows, so a request with several confirmation rows at ESTADO_RESPUESTA 0
        // counts once per such row. fetchOne(0, int.class) reads the single count value.
        Integer cantidad = dslContext.selectCount().from(rev)
                .leftOuterJoin(confSunatReverse).on(rev.IN_ID.eq(confSunatReverse.IN_ID_SOLICITUD_ANULACION))
                .join(responseSunatReverse).on(rev.IN_ID_RESPUESTA_ESTADO_SUNAT_ANULACION.eq(responseSunatReverse.IN_ID))
                .where(rev.VC_TIPO_COMPROBANTE.eq(typeVoucher))
                .and(confSunatReverse.ESTADO_RESPUESTA.isNull()
                        .or(confSunatReverse.ESTADO_RESPUESTA.eq(0)))
                .limit(limite).fetchOne(0,int.class);

        return cantidad;
    }


}
