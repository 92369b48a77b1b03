/*
 * Tells whether a backup name is already recorded by counting Backup rows whose VC_NOMBRE_BACKUP
 * equals it.
 */
package pe.net.jalrebex.efacturacion.epos.repository.query;

import org.jooq.DSLContext;
import org.springframework.beans.factory.annotation.Autowired;
import org.springframework.stereotype.Component;

import pe.net.jalrebex.efacturacion.epos.support.jooq.db.tables.Backup;

@Component
public class BackupQueryRepository {

    @Autowired
    private DSLContext dslContext;

    /**
     * Returns 0, not null, when nothing matches, because a COUNT query always yields exactly one
     * row.
     */
    public Integer countByName(String name) {
        return dslContext.selectCount()
            .from(Backup.BACKUP)
            .where(Backup.BACKUP.VC_NOMBRE_BACKUP.eq(name))
            .fetchOne(0, Integer.class);
    }
}
