/*
 * Fragment interface for SUNAT reversal confirmations. It declares a state update and a lookup,
 * both keyed by the reversal request id rather than the entity's primary key.
 */
package pe.net.jalrebex.efacturacion.epos.repository.command.jooq;

import org.springframework.data.repository.NoRepositoryBean;

import pe.net.jalrebex.efacturacion.epos.entity.ReversalSunatStateConfirm;

@NoRepositoryBean
public interface ConfirmationSunatStateReversalJooqRepository {
    int updateReversalSunatConfirm(Integer id, Integer state);
    ReversalSunatStateConfirm findByIdRequest(Integer idRequest);
}
