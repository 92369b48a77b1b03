/*
 * Spring Data JPA repository for Module entities with Integer keys, limited to the inherited CRUD
 * and paging methods.
 */
package pe.net.jalrebex.efacturacion.epos.repository.command;

import org.springframework.data.jpa.repository.JpaRepository;
import org.springframework.stereotype.Repository;

import pe.net.jalrebex.efacturacion.epos.entity.Module;

@Repository
public interface ModuleCommandRepository extends JpaRepository<Module, Integer> {


	
}
