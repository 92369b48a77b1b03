/*
 * Writes a list of voucher states back to the RespuestaEstadoTci table as one jOOQ batch, with one
 * UPDATE per element keyed by its id. Each statement copies the name, the state, the granted, read
 * and rejected flags and their dates from the entity. It converts java.util.Date values into SQL
 * Timestamps and stamps the update time from the database clock.
 */
package pe.net.jalrebex.efacturacion.epos.repository.command.jooq;

import com.google.common.base.Strings;

import java.sql.Timestamp;
import java.util.ArrayList;
import java.util.List;

import org.jooq.DSLContext;
import org.jooq.UpdateConditionStep;
import org.jooq.impl.DSL;
import org.springframework.beans.factory.annotation.Autowired;
import org.springframework.stereotype.Repository;

import pe.net.jalrebex.efacturacion.epos.entity.VoucherState;
import pe.net.jalrebex.efacturacion.epos.support.jooq.db.tables.RespuestaEstadoTci;

/**
 * @see VoucherStateCommandJooqRepository
 */
@Repository
public class VoucherStateCommandRepositoryImpl implements VoucherStateCommandJooqRepository {

    @Autowired
    private DSLContext dslContext;

    @Override
    public int[] updateList(List<VoucherState> voucherStates) {
        RespuestaEstadoTci rs_estco = new RespuestaEstadoTci();
        // The statements are collected first and then handed to dslContext.batch together, instead
        // of running each update on its own.
        List<UpdateConditionStep> updates = new ArrayList<>();
        for (VoucherState voucherState : voucherStates) {
            // Null dates stay NULL, and other dates keep their epoch milliseconds through
            // getTime(). An empty rejection reason is stored as NULL, so both "" and null read
            // back as NULL.
            UpdateConditionStep conditionStep = dslContext
                .update(rs_estco)
                .set(rs_estco.VC_NOMBRE_ESTADO_TCI, voucherState.getName())
                .set(rs_estco.VC_ESTADO, voucherState.getState())
                .set(rs_estco.IN_OTORGADO, voucherState.getGranted())
                .set(rs_estco.DT_FECHA_OTORGADO, voucherState.getGrantDate() == null ? null : new Timestamp(voucherState.getGrantDate().getTime()))
                .set(rs_estco.IN_LEIDO, voucherState.getRead())
                .set(rs_estco.DT_FECHA_LEIDO, voucherState.getReadingDate() == null ? null : new Timestamp(voucherState.getReadingDate().getTime()))
                .set(rs_estco.IN_RECHAZADO, voucherState.getRejected())
                .set(rs_estco.DT_FECHA_RECHAZADO, voucherState.getRejectionDate() == null ? null : new Timestamp(voucherState.getRejectionDate().getTime()))
                .set(rs_estco.VC_MOTIVO_RECHAZO, Strings.isNullOrEmpty(voucherState.getRejectionReason()) ? null : voucherState.getRejectionReason())
                .set(rs_estco.DT_FECHA_ACTUALIZACION, DSL.currentTimestamp())
                .where(rs_estco.IN_ID.eq(voucherState.getId()));
            updates.add(conditionStep);
        }
        // The returned array holds one update count per statement, in list order.
        return dslContext.batch(updates).execute();
    }
}
