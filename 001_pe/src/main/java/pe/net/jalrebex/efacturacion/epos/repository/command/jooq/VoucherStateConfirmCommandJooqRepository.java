package pe.net.jalrebex.efacturacion.epos.repository.command.jooq;

import java.util.List;

import pe.net.jalrebex.efacturacion.epos.entity.VoucherStateConfirm;

/**
 * This is a bulk update of confirmation states, returning one row count per list element.
 */
public interface VoucherStateConfirmCommandJooqRepository {

    /**
     * Actualiza una colección de estados de confirmacion.
     *
     * @param voucherStatesConfirm
     * @return
     */
    int[] updateList(List<VoucherStateConfirm> voucherStatesConfirm);

}
