/*
 * Repository for Request entities that merges the inherited JPA operations with the jOOQ
 * fragment's bulk request-state updates and SUNAT response updates.
 */
package pe.net.jalrebex.efacturacion.epos.repository.command;

import org.springframework.data.jpa.repository.JpaRepository;
import org.springframework.stereotype.Repository;

import pe.net.jalrebex.efacturacion.epos.entity.Request;
import pe.net.jalrebex.efacturacion.epos.repository.command.jooq.RequestCommandJooqRepository;

@Repository
public interface RequestCommandRepository extends JpaRepository<Request, Integer>, RequestCommandJooqRepository {

}
