/*
 * Adds transactions to the repository calls the rest of the print manager uses. It offers a
 * read-only lookup of a RUC's configuration rows grouped by file type, a method that clears all
 * rows, and a batch save. Both write methods join the current transaction or start one, and roll
 * back on any exception, including checked ones.
 */
package pe.net.jalrebex.efacturacion.epos.printmanager.services;

import java.util.Map;
import java.util.Set;

import org.jooq.Result;
import org.slf4j.Logger;
import org.slf4j.LoggerFactory;
import org.springframework.beans.factory.annotation.Autowired;
import org.springframework.stereotype.Component;
import org.springframework.transaction.annotation.Propagation;
import org.springframework.transaction.annotation.Transactional;

import pe.net.jalrebex.efacturacion.epos.printmanager.db.tables.records.PdfFileConfigurationRecord;
import pe.net.jalrebex.efacturacion.epos.printmanager.repository.PdfFileConfigurationRepository;

@Component
public class PdfFileConfigurationService {

    @Autowired
    private PdfFileConfigurationRepository repository;

    private final static Logger logger = LoggerFactory.getLogger(PdfFileConfigurationService.class);

    /**
     * Not transactional; the record is only built in memory here and is written later through
     * recordDetectedList.
     */
    public PdfFileConfigurationRecord createRecord(){
        return repository.createRecord();
    }

    @Transactional(readOnly = true)
    public Map<String, Result<PdfFileConfigurationRecord>> getByRucIntoGroupsByFiletype(String ruc){
        return repository.getByRucIntoGroupsByFiletype(ruc);
    }

    @Transactional(propagation = Propagation.REQUIRED,  rollbackFor = Exception.class)
    public void deleteLocations(){
        int deleteCount = repository.deleteAll();
        logger.debug("Se han  eliminado un total de: {} registros.", deleteCount);
    }

    @Transactional(propagation = Propagation.REQUIRED, rollbackFor = Exception.class)
    public void recordDetectedList(final Set<PdfFileConfigurationRecord> configurationSet){
        // A null or empty set returns before any database call, so nothing is saved or logged.
        if(configurationSet == null || configurationSet.isEmpty()) return;

        int[] savedValues = repository.save(configurationSet);
        // The logged number is the length of the batch result array, one entry per statement, not
        // a summed row count.
        logger.debug("Se han guardado {} registros de archivo de configuracion.", savedValues.length);
    }

}
