/*
 * Repository over the TEMPORAL_SOLICITUD_REST table, built on CrudRepository, that uses native SQL
 * to check for and remove entries by their request name.
 */
package pe.net.jalrebex.efacturacion.epos.repository.command;

import org.springframework.data.jpa.repository.Modifying;
import org.springframework.data.jpa.repository.Query;
import org.springframework.data.repository.CrudRepository;
import org.springframework.stereotype.Repository;
import org.springframework.transaction.annotation.Transactional;

import pe.net.jalrebex.efacturacion.epos.entity.TemporaryRequestRest;

@Repository
public interface TemporalSolicitudRestCommandRepository extends CrudRepository<TemporaryRequestRest,Integer> {

	/**
	 * Returns the matching name itself when a row exists and null when none does, so callers can
	 * use it as an existence check.
	 */
	@Query(value="SELECT s.VC_NOMBRE_SOLICITUD_REST FROM TEMPORAL_SOLICITUD_REST s WHERE s.VC_NOMBRE_SOLICITUD_REST = ?1", nativeQuery=true)
	String findByNombreRQRest(String NombreSolicitudRQRest);
	
	@Transactional
	@Modifying 
	@Query(value="DELETE FROM TEMPORAL_SOLICITUD_REST s WHERE s.VC_NOMBRE_SOLICITUD_REST = ?1", nativeQuery=true)
	void deleteByNombre(String NombreSuscripcion);
}
