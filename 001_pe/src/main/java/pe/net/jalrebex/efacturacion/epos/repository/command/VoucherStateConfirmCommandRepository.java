/*
 * Repository for VoucherStateConfirm entities that merges the inherited JPA operations with the
 * methods declared by VoucherStateConfirmCommandJooqRepository.
 */
package pe.net.jalrebex.efacturacion.epos.repository.command;

import org.springframework.data.jpa.repository.JpaRepository;
import org.springframework.stereotype.Repository;

import pe.net.jalrebex.efacturacion.epos.entity.VoucherStateConfirm;
import pe.net.jalrebex.efacturacion.epos.repository.command.jooq.VoucherStateConfirmCommandJooqRepository;

@Repository
public interface VoucherStateConfirmCommandRepository
        extends JpaRepository<VoucherStateConfirm, Integer>, VoucherStateConfirmCommandJooqRepository {

}
