/*
 * Looks up, in a read-only transaction, the reversals whose SUNAT status is still pending and
 * returns them, or null with a log line when none is found.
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
* Proporciona un <tt>InboundAdapter</tt> con las reversiones cuyo estado de
 * SUNAT est&aacute; pendiente
 */
@Component
public class SendedReversalRequestRPInboundAdapter {
	
	private static final Logger logger = LoggerFactory.getLogger(SendedReversalRequestRPInboundAdapter.class);
	
	@Autowired
	private ReversalRequestQueryRepository reversalRequestQueryRepository;
	
	@Transactional(readOnly = true)
	public Map<String, Object> processSendedReversalRequest() {
		Map<String, Object> resultFindRP = reversalRequestQueryRepository.getMissingRPToExecute();
		// A null from the repository is the only case that is logged and turned into null; any
		// map, even an empty one, is returned unchanged.
		if (resultFindRP == null) {
            logger.info("No se encontr\u00f3 reversiones con estado de SUNAT pendiente");
            return null;
        }
		return resultFindRP;
	}
}
