/*
 * Spring Data JPA repository for Backup entities with Integer keys. It adds nothing to the
 * inherited save, find and delete methods.
 */
package pe.net.jalrebex.efacturacion.epos.repository.command;

import org.springframework.data.jpa.repository.JpaRepository;
import org.springframework.stereotype.Repository;

import pe.net.jalrebex.efacturacion.epos.entity.Backup;

@Repository
public interface BackupCommandRepository extends JpaRepository<Backup, Integer> {

}
