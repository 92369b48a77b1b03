/*
 * Spring Data JPA repository for RequestMetadata entities keyed by Integer, using only the
 * inherited methods.
 */
package pe.net.jalrebex.efacturacion.epos.repository.command;

import org.springframework.data.jpa.repository.JpaRepository;
import org.springframework.stereotype.Repository;

import pe.net.jalrebex.efacturacion.epos.entity.RequestMetadata;

@Repository
public interface RequestMetadataCommandRepository extends JpaRepository<RequestMetadata, Integer> {

	
}
