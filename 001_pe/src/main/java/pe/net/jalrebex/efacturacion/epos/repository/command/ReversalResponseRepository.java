/*
 * Spring Data JPA repository for ReversalResponse entities keyed by Integer, adding nothing to the
 * inherited methods.
 */
package pe.net.jalrebex.efacturacion.epos.repository.command;

import org.springframework.data.jpa.repository.JpaRepository;
import org.springframework.stereotype.Repository;

import pe.net.jalrebex.efacturacion.epos.entity.ReversalResponse;

@Repository
public interface ReversalResponseRepository extends JpaRepository<ReversalResponse, Integer> {

}
