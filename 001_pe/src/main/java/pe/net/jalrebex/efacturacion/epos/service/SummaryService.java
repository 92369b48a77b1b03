/*
 * Thin transactional facade over the summary repositories: reads go to SummaryQueryRepository in
 * read-only transactions, and saves go to SummaryCommandRepository in a transaction that rolls
 * back on any Exception.
 */
package pe.net.jalrebex.efacturacion.epos.service;

import java.util.Map;

import org.springframework.beans.factory.annotation.Autowired;
import org.springframework.stereotype.Service;
import org.springframework.transaction.annotation.Propagation;
import org.springframework.transaction.annotation.Transactional;

import pe.net.jalrebex.efacturacion.epos.entity.Summary;
import pe.net.jalrebex.efacturacion.epos.repository.command.SummaryCommandRepository;
import pe.net.jalrebex.efacturacion.epos.repository.query.SummaryQueryRepository;

@Service
public class SummaryService {

    @Autowired
    private SummaryQueryRepository summaryQueryRepository;

    @Autowired
    private SummaryCommandRepository summaryCommandRepository;

    @Transactional(readOnly = true)
    public Boolean existsByFilename(String filename) {
        return summaryQueryRepository.existsByFilename(filename);
    }

    @Transactional(readOnly = true)
    public Map<String, Object> getOneByState(String state) {
        return summaryQueryRepository.getOneByState(state);
    }

    /**
     * Joins an existing transaction if there is one, so a failure later in the caller's
     * transaction also undoes this save.
     */
    @Transactional(propagation = Propagation.REQUIRED, rollbackFor = Exception.class)
    public Summary save(Summary summary) {
        return summaryCommandRepository.save(summary);
    }
}
