/*
 * Fetches, in a read-only transaction, the pending reversal that still has to be sent to the
 * eGestor, and logs when the repository finds none.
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
 * Proporciona un <tt>InboundAdapter</tt> con la reversi&oacute;n pendiente de
 * enviar al eGestor
 */
@Component
public class DeliveredReversalRequestRPInboundAdapter {

    private static final Logger logger = LoggerFactory.getLogger(DeliveredReversalRequestRPInboundAdapter.class);

    @Autowired
    private ReversalRequestQueryRepository reversalRequestQueryRepository;

    @Transactional(readOnly = true)
    public Map<String, Object> processDeliveredReversalRequest() {
        Map<String, Object> result = reversalRequestQueryRepository.getMissingRPForSend();
        // Only a null result counts as nothing found and is logged; an empty map is not checked
        // here and is returned as it came.
        if (result == null) {
            logger.info("No se encontr\u00f3 reversi\u00f3n pendiente de enviar al eGestor");
            return null;
        }
        return result;
    }
}
