/*
 * Fragment interface for bulk and single-row updates on requests, SUNAT response states and SUNAT
 * messages. Each method returns the number of rows it changed.
 */
package pe.net.jalrebex.efacturacion.epos.repository.command.jooq;

import java.util.List;

import org.springframework.data.repository.NoRepositoryBean;

import pe.net.jalrebex.efacturacion.epos.entity.ReversalState;

@NoRepositoryBean
public interface RequestCommandJooqRepository {

    int updateListAsDelivered(List<Integer> requestIds, Integer summaryId);

    int updateListAsInvalid(List<Integer> requestIds, String errorMessage);

    int updateReversalState(Integer id, ReversalState reversalState);

    int updateListAsCdr(Integer id, String name, String msj_sunat, String fecha_respuesta);

    int updateMensajeSunat(Integer id, String codigo, String descripcion);
}
