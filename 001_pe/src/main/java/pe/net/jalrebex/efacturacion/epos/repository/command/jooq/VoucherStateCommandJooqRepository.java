package pe.net.jalrebex.efacturacion.epos.repository.command.jooq;

import java.util.List;

import org.springframework.data.repository.NoRepositoryBean;

import pe.net.jalrebex.efacturacion.epos.entity.VoucherState;

/**
 * Repositorio con operaciones DML bulk sobre la tabla de estados de comprobantes: <br>
 * {@code RESPUESTA_ESTADO_TCI}.
 *
 */
@NoRepositoryBean
public interface VoucherStateCommandJooqRepository {

    /**
     * Actualiza una colección de estados de comprobantes.
     *
     * @param voucherStates
     * @return
     */
    int[] updateList(List<VoucherState> voucherStates);

}
