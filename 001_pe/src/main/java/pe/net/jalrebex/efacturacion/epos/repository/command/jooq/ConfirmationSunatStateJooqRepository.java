/*
 * Fragment interface declaring a lookup of a SUNAT state confirmation by request id.
 * @NoRepositoryBean stops Spring Data from creating a repository for it on its own.
 */
package pe.net.jalrebex.efacturacion.epos.repository.command.jooq;

import org.springframework.data.repository.NoRepositoryBean;

import pe.net.jalrebex.efacturacion.epos.entity.VoucherSunatStateConfirm;

@NoRepositoryBean
public interface ConfirmationSunatStateJooqRepository {
    VoucherSunatStateConfirm findByIdRequest(Integer idRequest);
}
