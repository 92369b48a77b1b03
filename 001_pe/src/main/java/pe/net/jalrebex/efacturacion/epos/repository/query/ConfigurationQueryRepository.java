/*
 * Reads Configuration entries from the Configuracion table by key, and row counts for that table
 * and for Solicitud.
 */
package pe.net.jalrebex.efacturacion.epos.repository.query;

import java.util.List;

import org.jooq.DSLContext;
import org.springframework.beans.factory.annotation.Autowired;
import org.springframework.stereotype.Component;

import pe.net.jalrebex.efacturacion.epos.entity.Configuration;
import pe.net.jalrebex.efacturacion.epos.support.jooq.db.tables.Configuracion;
import pe.net.jalrebex.efacturacion.epos.support.jooq.db.tables.Solicitud;

@Component
public class ConfigurationQueryRepository {

    @Autowired
    private DSLContext dslContext;

    /**
     * Matches keys that start with prefix through SQL LIKE, so any % or _ inside prefix also acts
     * as a wildcard. For example, "mail." returns every key beginning with "mail.".
     */
    public List<Configuration> listByKeyPrefix(String prefix) {
        return dslContext.selectFrom(Configuracion.CONFIGURACION)
            .where(Configuracion.CONFIGURACION.VC_LLAVE.like(prefix + "%"))
            .fetchInto(Configuration.class);
    }

    /**
     * Exact match through IN: keys absent from the table are simply missing from the result, and
     * the result has no set order.
     */
    public List<Configuration> listByKeys(List<String> keys) {
        return dslContext.selectFrom(Configuracion.CONFIGURACION)
            .where(Configuracion.CONFIGURACION.VC_LLAVE.in(keys))
            .fetchInto(Configuration.class);
    }

    public Integer count() {
        return dslContext.selectCount()
            .from(Configuracion.CONFIGURACION)
            .fetchOne(0, Integer.class);
    }
    
    /**
     * Counts rows of the Solicitud table, not of Configuracion.
     */
    public Integer countSolicitud() {
        return dslContext.selectCount()
            .from(Solicitud.SOLICITUD)
            .fetchOne(0, Integer.class);
    }
}
