/*
 * Repository for VoucherSunatStateConfirm entities that joins the inherited JPA operations with
 * the jOOQ fragment. Callers therefore also get findByIdRequest, which looks a row up by request
 * id instead of by primary key.
 */
package pe.net.jalrebex.efacturacion.epos.repository.command;

import org.springframework.data.jpa.repository.JpaRepository;
import org.springframework.stereotype.Repository;

import pe.net.jalrebex.efacturacion.epos.entity.VoucherSunatStateConfirm;
import pe.net.jalrebex.efacturacion.epos.repository.command.jooq.ConfirmationSunatStateJooqRepository;

@Repository
public interface ConfirmationSunatStateRepository
        extends JpaRepository<VoucherSunatStateConfirm, Integer>, ConfirmationSunatStateJooqRepository {

}
