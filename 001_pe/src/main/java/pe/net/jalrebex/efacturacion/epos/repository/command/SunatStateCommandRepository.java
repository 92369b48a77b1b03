/*
 * Spring Data JPA repository for SunatState entities with Integer keys, offering only the
 * inherited CRUD methods.
 */
package pe.net.jalrebex.efacturacion.epos.repository.command;

import org.springframework.data.jpa.repository.JpaRepository;
import org.springframework.stereotype.Repository;

import pe.net.jalrebex.efacturacion.epos.entity.SunatState;

@Repository
public interface SunatStateCommandRepository extends JpaRepository<SunatState, Integer> {

}
