/*
 * Fetches a single Module by its VC_NOMBRE value.
 */
package pe.net.jalrebex.efacturacion.epos.repository.query;

import org.jooq.DSLContext;
import org.springframework.beans.factory.annotation.Autowired;
import org.springframework.stereotype.Component;

import pe.net.jalrebex.efacturacion.epos.entity.Module;
import pe.net.jalrebex.efacturacion.epos.support.jooq.db.tables.Modulo;

@Component
public class ModuleQueryRepository {

    @Autowired
    private DSLContext dslContext;

    /**
     * Returns null when no row has the name, and jOOQ throws TooManyRowsException when more than
     * one does.
     */
    public Module getByName(String name) {
        return dslContext.selectFrom(Modulo.MODULO) 
                .where(Modulo.MODULO.VC_NOMBRE.eq(name))
                .fetchOneInto(Module.class);
    }
}
