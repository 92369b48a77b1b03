/*
 * Spring Data JPA repository for Response entities keyed by Integer, with only the inherited CRUD
 * methods.
 */
package pe.net.jalrebex.efacturacion.epos.repository.command;

import org.springframework.data.jpa.repository.JpaRepository;
import org.springframework.stereotype.Repository;

import pe.net.jalrebex.efacturacion.epos.entity.Response;

@Repository
public interface ResponseCommandRepository extends JpaRepository<Response, Integer> {

}
