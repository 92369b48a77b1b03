/*
 * Fragment interface declaring the custom reversal-request updates that
 * ReversalRequestCommandRepository merges in. Each returns an int, and updateAsInvalid is
 * overloaded on its third parameter's type.
 */
package pe.net.jalrebex.efacturacion.epos.repository.command.jooq;

import org.springframework.data.repository.NoRepositoryBean;

@NoRepositoryBean
public interface ReversalRequestCommandJooqRepository {
    int updateAsSent(Integer id);
    int incrementAttemptToSend(Integer id, String messageReversalToSent);
    int updateAsInvalid(Integer id, String errorMessage, boolean perated);
    int updateAsInvalid(Integer id, String errorMessage, Integer reversalState);
    int updateAsExecuted(Integer id, Integer reversalState);
    int updateTimestamp(Integer id);
}
