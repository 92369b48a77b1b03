/*
 * Supplies the reversal flow with the reversal notices whose SUNAT status still has to be queried,
 * read from the query repository in a read-only transaction.
 */
package pe.net.jalrebex.efacturacion.epos.integration.reversal.adapter;

import java.util.Map;

import org.slf4j.Logger;
import org.slf4j.LoggerFactory;
import org.springframework.beans.factory.annotation.Autowired;
import org.springframework.stereotype.Component;
import org.springframework.transaction.annotation.Transactional;

import pe.net.jalrebex.efacturacion.epos.repository.query.ReversalRequestQueryRepository;

/**
 * Proporciona un <tt>InboundAdapter</tt> con los comunicados de baja que requieren
 * consulta de estado a SUNAT
 */
@Component
public class DeliveredReversalRequestInboundAdapter {
	
	@Autowired
	private ReversalRequestQueryRepository reversalRequestQueryRepository;
	private static final Logger logger = LoggerFactory.getLogger(DeliveredReversalRequestInboundAdapter.class);

	
	@Transactional(readOnly = true)
	public Map<String, Object> processDeliveredReversalRequest() {
		// An empty map is logged and turned into null, so the caller gets no value instead of an
		// empty payload; a non-empty map is returned unchanged.
		Map<String, Object> result = reversalRequestQueryRepository.getMissingForSend();
		if (result.isEmpty()) {
			logger.info("No se encontraron comprobantes que requieran consulta de estado de comunicado de baja a SUNAT");
		}
		return result.isEmpty() ? null : result;
	}
}
