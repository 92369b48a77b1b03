/*
 * Spring Data JPA repository for ReversalSunatState entities keyed by Integer, adding nothing to
 * the inherited methods.
 */
package pe.net.jalrebex.efacturacion.epos.repository.command;

import org.springframework.data.jpa.repository.JpaRepository;
import org.springframework.stereotype.Repository;

import pe.net.jalrebex.efacturacion.epos.entity.ReversalSunatState;

@Repository
public interface ReversalSunatStateRepository extends JpaRepository<ReversalSunatState, Integer> {

}
