/*
 * Reads Process entities from the Proceso table by id, by name or all at once, and maps each
 * ProcesoRecord with jOOQ's into.
 */
package pe.net.jalrebex.efacturacion.epos.repository.query;

import java.util.List;

import org.jooq.DSLContext;
import org.springframework.beans.factory.annotation.Autowired;
import org.springframework.stereotype.Component;
import org.springframework.util.Assert;

import pe.net.jalrebex.efacturacion.epos.entity.Process;
import pe.net.jalrebex.efacturacion.epos.support.jooq.db.tables.Proceso;
import pe.net.jalrebex.efacturacion.epos.support.jooq.db.tables.records.ProcesoRecord;

@Component
public class ProcessQueryRepository {

    @Autowired
    private DSLContext dslContext;

    /**
     * Rejects a null id with IllegalArgumentException before querying. Returns null when no row
     * matches, and fetchOne throws TooManyRowsException if several rows do.
     */
    public Process getById(Integer id) {
        Assert.notNull(id, "El parametro 'id' no puede ser nulo");
        ProcesoRecord result = dslContext.selectFrom(Proceso.PROCESO)
            .where(Proceso.PROCESO.IN_ID.eq(id))
            .fetchOne();
        return result == null ? null : result.into(Process.class);
    }

    /**
     * Same contract as getById, but keyed on VC_NOMBRE instead of IN_ID.
     */
    public Process getByName(String name) {
        Assert.notNull(name, "El parametro 'name' no puede ser nulo");
        ProcesoRecord result = dslContext.selectFrom(Proceso.PROCESO)
            .where(Proceso.PROCESO.VC_NOMBRE.eq(name))
            .fetchOne();
        return result == null ? null : result.into(Process.class);
    }

    /**
     * Returns every row with no ORDER BY, so the order is whatever the database yields, and an
     * empty table gives an empty list.
     */
    public List<Process> list() {
        List<Process> processList = dslContext.selectFrom(Proceso.PROCESO)
                    .fetch()
                    .into(Process.class);
        return processList;
    }
}
