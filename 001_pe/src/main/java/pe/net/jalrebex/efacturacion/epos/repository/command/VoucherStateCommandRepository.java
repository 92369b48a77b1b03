/*
 * Repository for VoucherState entities that merges the inherited JPA operations with the methods
 * declared by VoucherStateCommandJooqRepository.
 */
package pe.net.jalrebex.efacturacion.epos.repository.command;

import org.springframework.data.jpa.repository.JpaRepository;
import org.springframework.stereotype.Repository;

import pe.net.jalrebex.efacturacion.epos.entity.VoucherState;
import pe.net.jalrebex.efacturacion.epos.repository.command.jooq.VoucherStateCommandJooqRepository;

@Repository
public interface VoucherStateCommandRepository
        extends JpaRepository<VoucherState, Integer>, VoucherStateCommandJooqRepository {

}
