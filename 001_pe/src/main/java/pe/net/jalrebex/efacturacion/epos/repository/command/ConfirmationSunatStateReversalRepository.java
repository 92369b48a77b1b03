/*
 * Repository for ReversalSunatStateConfirm entities that combines JPA operations with the jOOQ
 * fragment. The fragment adds a lookup by reversal request id and an update of the confirmation's
 * response state.
 */
package pe.net.jalrebex.efacturacion.epos.repository.command;

import org.springframework.data.jpa.repository.JpaRepository;
import org.springframework.stereotype.Repository;

import pe.net.jalrebex.efacturacion.epos.entity.ReversalSunatStateConfirm;
import pe.net.jalrebex.efacturacion.epos.repository.command.jooq.ConfirmationSunatStateReversalJooqRepository;

@Repository
public interface ConfirmationSunatStateReversalRepository
        extends JpaRepository<ReversalSunatStateConfirm, Integer>, ConfirmationSunatStateReversalJooqRepository {

}
