/*
 * Reads, in a read-only transaction, the reversal notices still waiting to be sent to the eGestor
 * and hands them to the caller, or null when there are none.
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
 * Proporciona un <tt>InboundAdapter</tt> con los comunicados de baja por enviar
 * al eGestor
 */
@Component
public class SendedReversalRequestInboundAdapter {
	
	@Autowired
	private ReversalRequestQueryRepository reversalRequestQueryRepository;
	private static final Logger logger = LoggerFactory.getLogger(SendedReversalRequestInboundAdapter.class);
	
	@Transactional(readOnly = true)
	public Map<String, Object> processSendedReversalRequest() {
		Map<String, Object> result = reversalRequestQueryRepository.getMissingToExecute();
		// Emptiness, not null, is the no-work signal here: an empty map is logged and replaced by
		// null.
		if (result.isEmpty()) {
			logger.info("No se encontraron comunicados de baja por enviar el eGestor");
		}
		return result.isEmpty() ? null : result;
	}
}
