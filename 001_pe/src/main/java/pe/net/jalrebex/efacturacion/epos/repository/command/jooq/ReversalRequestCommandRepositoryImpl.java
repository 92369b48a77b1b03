/*
 * Moves a reversal request row through its states by issuing one UPDATE on the SolicitudAnulacion
 * table per call, always filtered by IN_ID and returning the row count the database reports, so 0
 * means no row matched. Each method stamps DT_FECHA_ACTUALIZACION with the database's
 * CURRENT_TIMESTAMP rather than the JVM clock. The sent and executed updates clear
 * CLOB_MENSAJE_INVALIDACION, while the invalid updates and incrementAttemptToSend overwrite it
 * with the given message. Only the two methods that take reversalSunatStateId write
 * IN_ID_RESPUESTA_ESTADO_SUNAT_ANULACION.
 */
package pe.net.jalrebex.efacturacion.epos.repository.command.jooq;

import org.jooq.DSLContext;
import org.jooq.UpdateSetFirstStep;
import org.jooq.impl.DSL;
import org.springframework.beans.factory.annotation.Autowired;
import org.springframework.stereotype.Repository;

import pe.net.jalrebex.efacturacion.epos.entity.ReversalRequestState;
import pe.net.jalrebex.efacturacion.epos.support.jooq.db.tables.SolicitudAnulacion;

/**
 * @see ReversalRequestCommandJooqRepository
 */
@Repository
public class ReversalRequestCommandRepositoryImpl implements ReversalRequestCommandJooqRepository {

    /**
     * Injected jOOQ context that builds and executes every UPDATE in this class.
     */
    @Autowired
    private DSLContext dslContext;

    @Override
    public int updateAsSent(Integer reversalRequestId) {
        SolicitudAnulacion rev = new SolicitudAnulacion();
        // The null is wrapped with DSL.value(null, String.class) so the set call has a typed value
        // for the message column, and any message left by an earlier failure is erased when the
        // request is sent.
        return dslContext
                .update(rev)
                .set(rev.IN_ESTADO, ReversalRequestState.SEND.value())
                .set(rev.DT_FECHA_ACTUALIZACION, DSL.currentTimestamp())
                .set(rev.CLOB_MENSAJE_INVALIDACION, DSL.value(null, String.class))
                .where(rev.IN_ID.eq(reversalRequestId))
                .execute();
    }

    @Override
    public int incrementAttemptToSend(Integer reversalRequestId, String errorMessage) {
        SolicitudAnulacion rev = new SolicitudAnulacion();
        // The counter is raised as IN_INTENTOS_REGISTRO + 1 inside the SQL statement, not read and
        // rewritten in Java; IN_ESTADO is not touched, so the request keeps its current state
        // while its latest error message is stored.
        return dslContext
                .update(rev)
                .set(rev.IN_INTENTOS_REGISTRO, rev.IN_INTENTOS_REGISTRO.add(1))
                .set(rev.CLOB_MENSAJE_INVALIDACION, errorMessage)
                .set(rev.DT_FECHA_ACTUALIZACION, DSL.currentTimestamp())
                .where(rev.IN_ID.eq(reversalRequestId))
                .execute();
    }

    @Override
    public int updateAsInvalid(Integer reversalRequestId, String errorMessage, boolean incrementAttempt) {
        SolicitudAnulacion rev = new SolicitudAnulacion();
        UpdateSetFirstStep updateStep = dslContext.update(rev);
        // When incrementAttempt is true the attempt counter rises by one in the same statement, as
        // in incrementAttemptToSend; when false it keeps its stored value and only the message,
        // timestamp and state change.
        if (incrementAttempt) {
            updateStep.set(rev.IN_INTENTOS_REGISTRO, rev.IN_INTENTOS_REGISTRO.add(1));
        }
        return updateStep
                .set(rev.CLOB_MENSAJE_INVALIDACION, errorMessage)
                .set(rev.DT_FECHA_ACTUALIZACION, DSL.currentTimestamp())
                .set(rev.IN_ESTADO, ReversalRequestState.INVALID.value())
                .where(rev.IN_ID.eq(reversalRequestId))
                .execute();
    }

    @Override
    public int updateAsInvalid(Integer reversalRequestId, String errorMessage, Integer reversalSunatStateId) {
        SolicitudAnulacion rev = new SolicitudAnulacion();
        // Unlike the boolean overload this never touches the attempt counter, and it also stores
        // reversalSunatStateId next to the invalid state and message.
        return dslContext
                .update(rev)
                .set(rev.IN_ESTADO, ReversalRequestState.INVALID.value())
                .set(rev.CLOB_MENSAJE_INVALIDACION, errorMessage)
                .set(rev.DT_FECHA_ACTUALIZACION, DSL.currentTimestamp())
                .set(rev.IN_ID_RESPUESTA_ESTADO_SUNAT_ANULACION, reversalSunatStateId)
                .where(rev.IN_ID.eq(reversalRequestId))
                .execute();
    }

    @Override
    public int updateAsExecuted(Integer reversalRequestId, Integer reversalSunatStateId) {
        SolicitudAnulacion rev = new SolicitudAnulacion();
        // Marks the request executed, clears the invalidation message and stores
        // reversalSunatStateId.
        return dslContext
                .update(rev)
                .set(rev.IN_ESTADO, ReversalRequestState.EXECUTED.value())
                .set(rev.CLOB_MENSAJE_INVALIDACION, DSL.value(null, String.class))
                .set(rev.DT_FECHA_ACTUALIZACION, DSL.currentTimestamp())
                .set(rev.IN_ID_RESPUESTA_ESTADO_SUNAT_ANULACION, reversalSunatStateId)
                .where(rev.IN_ID.eq(reversalRequestId))
                .execute();
    }

    @Override
    public int updateTimestamp(Integer reversalRequestId) {
        SolicitudAnulacion rev = new SolicitudAnulacion();
        // Refreshes only DT_FECHA_ACTUALIZACION and leaves state, message and attempts as they
        // are.
        return dslContext
                .update(rev)
                .set(rev.DT_FECHA_ACTUALIZACION, DSL.currentTimestamp())
                .where(rev.IN_ID.eq(reversalRequestId))
                .execute();
    }

}
