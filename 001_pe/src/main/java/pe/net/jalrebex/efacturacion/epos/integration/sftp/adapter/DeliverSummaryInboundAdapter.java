/*
 * Picks one summary in the generated state through the summary service so it can be sent to the
 * eGestor; the bean exists only when the fully configured legacy system condition holds.
 */
package pe.net.jalrebex.efacturacion.epos.integration.sftp.adapter;

import java.util.Map;

import org.slf4j.Logger;
import org.slf4j.LoggerFactory;
import org.springframework.beans.factory.annotation.Autowired;
import org.springframework.context.annotation.Conditional;
import org.springframework.stereotype.Component;

import pe.net.jalrebex.efacturacion.epos.config.condition.EposConditions;
import pe.net.jalrebex.efacturacion.epos.entity.SummaryState;
import pe.net.jalrebex.efacturacion.epos.service.SummaryService;

@Component
@Conditional(EposConditions.FullyConfiguredLegacySystem.class)
public class DeliverSummaryInboundAdapter {

    @Autowired
    private SummaryService summaryService;
    private static final Logger logger = LoggerFactory.getLogger(DeliverSummaryInboundAdapter.class);
    
    public Map<String, Object> processGeneratedSummary() {
        // The state is passed as its string value, which is what getOneByState filters on; a null
        // result is logged and returned as null.
        String generatedState = SummaryState.GENERATED_SUMMARY.val();
        Map<String, Object> result = summaryService.getOneByState(generatedState);
        
        if (result == null) {
            logger.info("No se encontro archivo RD a enviar hacia el eGestor");
            return null;
        }
        return result;
    }
}
