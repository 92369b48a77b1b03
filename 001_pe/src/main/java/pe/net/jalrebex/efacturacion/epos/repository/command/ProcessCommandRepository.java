/*
 * Repository for Process entities, with the entity named by its full package path, plus one native
 * update that sets a process's state column by id.
 */
package pe.net.jalrebex.efacturacion.epos.repository.command;

import org.springframework.data.jpa.repository.JpaRepository;
import org.springframework.data.jpa.repository.Modifying;
import org.springframework.data.jpa.repository.Query;
import org.springframework.data.repository.query.Param;
import org.springframework.stereotype.Repository;

@Repository
public interface ProcessCommandRepository extends JpaRepository<pe.net.jalrebex.efacturacion.epos.entity.Process, Integer> {

	@Modifying
	@Query(value = "UPDATE PROCESO pr SET pr.VC_ESTADO = :state WHERE pr.IN_ID = :id", nativeQuery = true)
	int updateStateById(@Param("state") Integer state, @Param("id") Integer id);
	
}
