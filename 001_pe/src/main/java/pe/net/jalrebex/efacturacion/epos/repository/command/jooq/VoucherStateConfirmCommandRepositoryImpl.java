/*
 * Writes confirmation states to the ConfirmacionEstadoTci table as one jOOQ batch of UPDATE
 * statements, one per list element. Rows are matched by IN_ID_SOLICITUD, the id of the element's
 * request, so one statement changes every confirmation row that belongs to that request. The
 * statements write the CO_ granted, read, rejected and annulment flags, their dates, and the
 * update timestamp.
 */
package pe.net.jalrebex.efacturacion.epos.repository.command.jooq;

import java.sql.Timestamp;
import java.util.ArrayList;
import java.util.List;

import org.jooq.DSLContext;
import org.jooq.UpdateConditionStep;
import org.jooq.impl.DSL;
import org.springframework.beans.factory.annotation.Autowired;

import pe.net.jalrebex.efacturacion.epos.entity.VoucherStateConfirm;
import pe.net.jalrebex.efacturacion.epos.support.jooq.db.tables.ConfirmacionEstadoTci;

/**
 * @see VoucherStateConfirmCommandJooqRepository   
 */
public class VoucherStateConfirmCommandRepositoryImpl implements VoucherStateConfirmCommandJooqRepository {

    @Autowired
    private DSLContext dslContext;

    @Override
    public int[] updateList(List<VoucherStateConfirm> voucherStatesConfirm) {
        ConfirmacionEstadoTci rs_estconfirm = new ConfirmacionEstadoTci();
        List<UpdateConditionStep> updates = new ArrayList<>();
        // Each element must carry a non-null request, because getRequest().getId() is read while
        // the statements are built; a null request throws NullPointerException before any update
        // runs.
        for (VoucherStateConfirm voucherStateConfirm : voucherStatesConfirm) {
            // Each date maps null to NULL and anything else to a Timestamp with the same epoch
            // milliseconds, while DT_FECHA_ACTUALIZACION takes the database clock.
            UpdateConditionStep conditionStep = dslContext
                .update(rs_estconfirm)
                .set(rs_estconfirm.CO_OTORGADO,voucherStateConfirm.getGrantedCO())
                .set(rs_estconfirm.CO_DT_FECHA_OTORGADO, voucherStateConfirm.getGrantDateCO() == null ? null : new Timestamp(voucherStateConfirm.getGrantDateCO().getTime()))
                .set(rs_estconfirm.CO_LEIDO,voucherStateConfirm.getReadCO())
                .set(rs_estconfirm.CO_DT_FECHA_LEIDO, voucherStateConfirm.getReadingDateCO() == null ? null : new Timestamp(voucherStateConfirm.getReadingDateCO().getTime()))
                .set(rs_estconfirm.CO_RECHAZADO,voucherStateConfirm.getRejectedCO())
                .set(rs_estconfirm.CO_DT_FECHA_RECHAZADO, voucherStateConfirm.getRejectionDateCO() == null ? null : new Timestamp(voucherStateConfirm.getRejectionDateCO().getTime()))
                .set(rs_estconfirm.CO_ANULACION,voucherStateConfirm.getAnnulmentCO())
                .set(rs_estconfirm.CO_DT_FECHA_ANULACION, voucherStateConfirm.getAnnulmentDateCO() == null ? null : new Timestamp(voucherStateConfirm.getAnnulmentDateCO().getTime()))
                .set(rs_estconfirm.DT_FECHA_ACTUALIZACION, DSL.currentTimestamp())
                .where(rs_estconfirm.IN_ID_SOLICITUD.eq(voucherStateConfirm.getRequest().getId()));
            updates.add(conditionStep);
        }
        // Returns one count per statement in list order, and because the key is a request id a
        // single count can be above 1.
        return dslContext.batch(updates).execute();
    }
}
