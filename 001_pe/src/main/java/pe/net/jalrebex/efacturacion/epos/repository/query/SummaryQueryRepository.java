/*
 * Reads the RESUMEN summary table through the injected DSLContext, offering a check that a summary
 * name exists and a lookup of the next summary in a state.
 */
package pe.net.jalrebex.efacturacion.epos.repository.query;

import java.util.Map;

import org.jooq.DSLContext;
import org.springframework.beans.factory.annotation.Autowired;
import org.springframework.stereotype.Component;

import pe.net.jalrebex.efacturacion.epos.support.jooq.db.tables.Resumen;

@Component
public class SummaryQueryRepository {

    @Autowired
    private DSLContext dslContext;

    /**
     * Returns true when a summary with exactly this name exists.
     */
    public Boolean existsByFilename(String filename) {
        return dslContext.fetchExists(dslContext.selectOne()
                .from(Resumen.RESUMEN)
                .where(Resumen.RESUMEN.VC_NOMBRE_RESUMEN.eq(filename)));
    }

    /**
     * Returns IN_ID and name of the lowest-id summary in this state, or null when none exists.
     */
    public Map<String, Object> getOneByState(String state) {
        Resumen rd = Resumen.RESUMEN.as("rd");
        return dslContext.select(rd.IN_ID, rd.VC_NOMBRE_RESUMEN)
                .from(rd)
                .where(rd.VC_ESTADO.eq(state))
                .orderBy(rd.IN_ID)
                .limit(1)
                .fetchOneMap();
    }

}
