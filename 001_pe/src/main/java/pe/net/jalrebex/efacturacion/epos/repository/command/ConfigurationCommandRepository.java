/*
 * Repository for Configuration rows that adds one native update, which rewrites the stored value
 * of a configuration entry found by its key.
 */
package pe.net.jalrebex.efacturacion.epos.repository.command;

import org.springframework.data.jpa.repository.JpaRepository;
import org.springframework.data.jpa.repository.Modifying;
import org.springframework.data.jpa.repository.Query;
import org.springframework.stereotype.Repository;

import pe.net.jalrebex.efacturacion.epos.entity.Configuration;

@Repository
public interface ConfigurationCommandRepository extends JpaRepository<Configuration, Integer> {

	
    @Modifying
    @Query(value = "UPDATE CONFIGURACION conf SET conf.VC_VALOR = ?1 where conf.VC_LLAVE = ?2", nativeQuery = true)
    int updateByKey(String value, String key);
	
}
