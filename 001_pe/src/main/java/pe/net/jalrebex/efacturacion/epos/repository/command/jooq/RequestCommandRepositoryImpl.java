/*
 * jOOQ implementation of the request update fragment. Every method builds a fresh generated table
 * object, issues one UPDATE through the injected DSLContext and returns the affected row count.
 * The three Solicitud methods first check their inputs with Spring's Assert, which throws
 * IllegalArgumentException before any SQL runs, and they stamp DT_FECHA_ACTUALIZACION with the
 * database clock. The two SUNAT methods skip those checks.
 */
package pe.net.jalrebex.efacturacion.epos.repository.command.jooq;

import java.sql.Timestamp;
import java.util.List;

import org.jooq.DSLContext;
import org.jooq.impl.DSL;
import org.springframework.beans.factory.annotation.Autowired;
import org.springframework.stereotype.Repository;
import org.springframework.util.Assert;

import pe.net.jalrebex.efacturacion.epos.entity.RequestState;
import pe.net.jalrebex.efacturacion.epos.entity.ReversalState;
import pe.net.jalrebex.efacturacion.epos.support.jooq.db.tables.MensajeSunat;
import pe.net.jalrebex.efacturacion.epos.support.jooq.db.tables.RespuestaEstadoSunat;
import pe.net.jalrebex.efacturacion.epos.support.jooq.db.tables.Solicitud;

@Repository
public class RequestCommandRepositoryImpl implements RequestCommandJooqRepository {
    @Autowired private DSLContext dslContext;

    /**
     * Marks a batch of requests as transferred and ties them to one summary. For example, ids [5,
     * 7] with summary 3 set both rows to TRANSFER_REQUEST with IN_ID_RESUMEN 3 and return 2, or
     * fewer if an id is absent. A repeated id still updates its row only once.
     */
    @Override
    public int updateListAsDelivered(List<Integer> requestIds, Integer summaryId) {
        Solicitud rq = new Solicitud();
        // The null check comes before notEmpty so that a null list gets the not-null message. The
        // column name in each error text is read from the generated field.
        Assert.notNull(requestIds, "El valor de la columna: " + rq.IN_ID.toString() + " no puede ser nulo");
        Assert.notEmpty(requestIds, "Se espera más de un valor en la columna: " + rq.IN_ID.toString());
        Assert.notNull(summaryId, "El valor de la columna: " + rq.IN_ID_RESUMEN.toString() + " no puede ser nulo");
        return dslContext.update(rq)
                .set(rq.VC_ESTADO, RequestState.TRANSFER_REQUEST.value())
                .set(rq.DT_FECHA_ACTUALIZACION, DSL.currentTimestamp())
                .set(rq.IN_ID_RESUMEN, summaryId)
                .where(rq.IN_ID.in(requestIds))
                .execute();
    }

    /**
     * Flags a batch of requests as INVALID_REQUEST and stores the same error message on each. A
     * null or empty list and a null message are rejected before the update runs.
     */
    @Override
    public int updateListAsInvalid(List<Integer> requestIds, String errorMessage) {
        Solicitud rq = new Solicitud();
        Assert.notNull(requestIds, "El valor de la columna: " + rq.IN_ID.toString() + " no puede ser nulo");
        Assert.notEmpty(requestIds, "Se espera más de un valor en la columna: " + rq.IN_ID.toString());
        Assert.notNull(errorMessage, "El valor de la columna: " + rq.VC_MENSAJE_ERROR.toString() + " no puede ser nulo.");
        return dslContext.update(rq)
                .set(rq.VC_ESTADO, RequestState.INVALID_REQUEST.value())
                .set(rq.DT_FECHA_ACTUALIZACION, DSL.currentTimestamp())
                .set(rq.VC_MENSAJE_ERROR, errorMessage)
                .where(rq.IN_ID.in(requestIds))
                .execute();
    }

    /**
     * Changes only the reversal state column of one request, storing the enum's value(), and
     * leaves VC_ESTADO untouched.
     */
    @Override
    public int updateReversalState(Integer id, ReversalState reversalState) {
        Solicitud rq = new Solicitud();
        Assert.notNull(id, "El valor de a columna: " + rq.IN_ID.toString() + " no puede ser nulo.");
        Assert.notNull(reversalState, "El valor de la columna: " + rq.IN_ESTADO_ANULACION.toString() + " no puede ser nulo.");
        return dslContext.update(rq)
                .set(rq.IN_ESTADO_ANULACION, reversalState.value())
                .set(rq.DT_FECHA_ACTUALIZACION, DSL.currentTimestamp())
                .where(rq.IN_ID.eq(id))
                .execute();
      }

    /**
     * Records the SUNAT reply name, message and reply time on a response-state row.
     * Timestamp.valueOf throws IllegalArgumentException for null or badly formatted text, so a bad
     * date aborts the call before any SQL is sent.
     */
    @Override
    public int updateListAsCdr(Integer id, String name, String msj_sunat, String fecha_respuesta) {
      RespuestaEstadoSunat rs_resu = new RespuestaEstadoSunat();
      // Keyed by the SUNAT state response's own id, where in with one value acts as equality. The
      // response date comes as Timestamp text, e.g. "2024-01-16 09:00:00.0".
      return dslContext.update(rs_resu)
              .set(rs_resu.DT_FECHA_ACTUALIZACION, DSL.currentTimestamp())
              .set(rs_resu.VC_NOMBRE_RESPUESTA_SUNAT, name)
              .set(rs_resu.VC_MENSAJE_SUNAT, msj_sunat)
              .set(rs_resu.DT_FECHA_RESPUESTA_SUNAT, Timestamp.valueOf(fecha_respuesta))
              .where(rs_resu.IN_ID.in(id))
              .execute();
    }

    /**
     * Rewrites the code and description on every SUNAT message row linked to the given
     * response-state id, so one call can change several messages. No update timestamp is set, and
     * null arguments are written as NULL.
     */
    @Override
    public int updateMensajeSunat(Integer id, String codigo, String descripcion) {
      MensajeSunat m_sunat = new MensajeSunat();
      return dslContext.update(m_sunat)
              .set(m_sunat.VC_CODIGO, codigo)
              .set(m_sunat.VC_DESCRIPCION, descripcion)
              .where(m_sunat.IN_ID_RPTA_ESTADO_SUNAT.in(id))
              .execute();
    }
}
