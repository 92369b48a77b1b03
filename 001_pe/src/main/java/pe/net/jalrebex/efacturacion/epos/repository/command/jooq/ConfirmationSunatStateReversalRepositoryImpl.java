/*
 * jOOQ implementation for the CONFIRMACION_ESTADO_SUNAT_ANULACION table. Both methods match rows
 * on the reversal request id column. One rewrites the response state and stamps the update time;
 * the other fetches a single row and maps it to ReversalSunatStateConfirm.
 */
package pe.net.jalrebex.efacturacion.epos.repository.command.jooq;

import org.jooq.DSLContext;
import org.jooq.impl.DSL;
import org.springframework.beans.factory.annotation.Autowired;
import org.springframework.stereotype.Repository;

import pe.net.jalrebex.efacturacion.epos.entity.ReversalSunatStateConfirm;
import pe.net.jalrebex.efacturacion.epos.support.jooq.db.tables.ConfirmacionEstadoSunatAnulacion;
import pe.net.jalrebex.efacturacion.epos.support.jooq.db.tables.records.ConfirmacionEstadoSunatAnulacionRecord;

@Repository
public class ConfirmationSunatStateReversalRepositoryImpl implements ConfirmationSunatStateReversalJooqRepository {

    @Autowired private DSLContext dslContext;

    /**
     * Sets the response state and the database's current timestamp on every row for that reversal
     * request and returns how many rows changed. A result of 0 means no confirmation exists yet.
     */
    @Override
    public int updateReversalSunatConfirm(Integer id, Integer state) {
        ConfirmacionEstadoSunatAnulacion confEstadoSunatAnulacion = new ConfirmacionEstadoSunatAnulacion();

        return dslContext
                .update(confEstadoSunatAnulacion)
                .set(confEstadoSunatAnulacion.ESTADO_RESPUESTA, state)
                .set(confEstadoSunatAnulacion.DT_FECHA_ACTUALIZACION, DSL.currentTimestamp())
                .where(confEstadoSunatAnulacion.IN_ID_SOLICITUD_ANULACION.eq(id))
                .execute();
    }

    /**
     * Returns null when no row matches. fetchOne throws if the reversal request id occurs in more
     * than one row, so this lookup relies on that id being unique.
     */
    @Override
    public ReversalSunatStateConfirm findByIdRequest(Integer idRequest) {
        ConfirmacionEstadoSunatAnulacion confEstadoSunatCB = ConfirmacionEstadoSunatAnulacion.CONFIRMACION_ESTADO_SUNAT_ANULACION.as("confEstadoSunatCB");
        ConfirmacionEstadoSunatAnulacionRecord result = dslContext.selectFrom(confEstadoSunatCB).where(confEstadoSunatCB.IN_ID_SOLICITUD_ANULACION.eq(idRequest)).fetchOne();
        return result == null ? null : result.into(ReversalSunatStateConfirm.class);
    }

}
