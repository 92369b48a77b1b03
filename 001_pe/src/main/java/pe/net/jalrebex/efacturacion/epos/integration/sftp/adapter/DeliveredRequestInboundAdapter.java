/*
 * Loads the vouchers pending delivery to the eGestor over SFTP in a read-only transaction; the
 * component is registered only when the property epos.fully-configured equals true.
 */
package pe.net.jalrebex.efacturacion.epos.integration.sftp.adapter;

import java.util.List;
import java.util.Map;

import org.slf4j.Logger;
import org.slf4j.LoggerFactory;
import org.springframework.beans.factory.annotation.Autowired;
import org.springframework.boot.autoconfigure.condition.ConditionalOnProperty;
import org.springframework.stereotype.Component;
import org.springframework.transaction.annotation.Transactional;

import pe.net.jalrebex.efacturacion.epos.repository.query.RequestQueryRepository;

/**
 * Proporciona un <tt>InboundAdapter</tt> para el env&iacute;o de comprobantes al eGestor a trav&eacute;s de SFTP
 */
@Component
@ConditionalOnProperty(prefix = "epos", name = "fully-configured", havingValue = "true")
public class DeliveredRequestInboundAdapter {
    
    private static final Logger logger = LoggerFactory.getLogger(DeliveredRequestInboundAdapter.class);
    
    @Autowired
    private RequestQueryRepository requestQueryRepository;

    @Transactional(readOnly = true)
    public List<Map<String, Object>> processDeliveredRequest() {
        List<Map<String, Object>> results = requestQueryRepository.getDataForSummarySubmission();

        // Both a null and an empty list are logged and mapped to null, so the caller never gets an
        // empty list; otherwise the list of row maps is returned as read.
        if (results == null || results.isEmpty()) {
            logger.info("No se encontraron comprobantes pendientes de enviar al eGestor");
            return null;
        }
        
        return results;
    }
    
}
