/*
 * Repository for ReversalRequest entities that merges the inherited JPA operations with the jOOQ
 * fragment, which declares the reversal send, attempt, invalid, executed and timestamp updates.
 */
package pe.net.jalrebex.efacturacion.epos.repository.command;

import org.springframework.data.jpa.repository.JpaRepository;
import org.springframework.stereotype.Repository;

import pe.net.jalrebex.efacturacion.epos.entity.ReversalRequest;
import pe.net.jalrebex.efacturacion.epos.repository.command.jooq.ReversalRequestCommandJooqRepository;

@Repository
public interface ReversalRequestCommandRepository
        extends JpaRepository<ReversalRequest, Integer>, ReversalRequestCommandJooqRepository {

}
