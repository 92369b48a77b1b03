/*
 * jOOQ implementation of the confirmation lookup. It selects the CONFIRMACION_ESTADO_SUNAT row
 * whose request id matches and maps that row onto the JPA entity class.
 */
package pe.net.jalrebex.efacturacion.epos.repository.command.jooq;

import org.jooq.DSLContext;
import org.springframework.beans.factory.annotation.Autowired;
import org.springframework.stereotype.Repository;

import pe.net.jalrebex.efacturacion.epos.entity.VoucherSunatStateConfirm;
import pe.net.jalrebex.efacturacion.epos.support.jooq.db.tables.ConfirmacionEstadoSunat;
import pe.net.jalrebex.efacturacion.epos.support.jooq.db.tables.records.ConfirmacionEstadoSunatRecord;

@Repository
public class ConfirmationSunatStateRepositoryImpl implements ConfirmationSunatStateJooqRepository {
    @Autowired private DSLContext dslContext;

    @Override
    public VoucherSunatStateConfirm findByIdRequest(Integer idRequest) {
        // The alias only names the table in the generated SQL, and the columns are read through
        // the aliased instance.
        ConfirmacionEstadoSunat confEstadoSunat = ConfirmacionEstadoSunat.CONFIRMACION_ESTADO_SUNAT.as("confEstadoSunat");

        // fetchOne returns null when nothing matches and throws when more than one row shares the
        // request id.
        ConfirmacionEstadoSunatRecord result =  dslContext
                .selectFrom(confEstadoSunat)
                .where(confEstadoSunat.IN_ID_SOLICITUD.eq(idRequest))
                .fetchOne();

        // Null is passed through so that callers can test for absence, while a found record is
        // mapped column by column into VoucherSunatStateConfirm.
        return result == null ? null : result.into(VoucherSunatStateConfirm.class);
    }
}
