/*
 * Thin transactional layer over the `Process` repositories. Reads go to `ProcessQueryRepository`
 * in read-only transactions. Writes go to `ProcessCommandRepository` in transactions that roll
 * back on any exception.
 */
package pe.net.jalrebex.efacturacion.epos.service;

import java.util.List;

import org.springframework.beans.factory.annotation.Autowired;
import org.springframework.stereotype.Service;
import org.springframework.transaction.annotation.Propagation;
import org.springframework.transaction.annotation.Transactional;

import pe.net.jalrebex.efacturacion.epos.entity.Process;
import pe.net.jalrebex.efacturacion.epos.repository.command.ProcessCommandRepository;
import pe.net.jalrebex.efacturacion.epos.repository.query.ProcessQueryRepository;

@Service
public class ProcessService {

    @Autowired
    private ProcessCommandRepository processCommandRepository;

    @Autowired
    private ProcessQueryRepository processQueryRepository;

    @Transactional(readOnly = true)
    public List<Process> list() {
        return processQueryRepository.list();
    }

    @Transactional(readOnly = true)
    public Process getById(final Integer id) {
        return processQueryRepository.getById( id );
    }

    @Transactional(readOnly = true)
    public Process getByName(final String name) {
        return processQueryRepository.getByName( name );
    }

    @Transactional(propagation = Propagation.REQUIRED, rollbackFor = Exception.class)
    public void save(final Process process) {
        processCommandRepository.save( process );
    }

    /**
     * The whole list is saved inside one transaction, so an exception part-way through rolls back
     * every entry of the batch.
     */
    @Transactional(propagation = Propagation.REQUIRED, rollbackFor = Exception.class)
    public void save(final List<Process> processes) {
        processCommandRepository.save( processes );
    }

    /**
     * Argument order is state first, then id, matching the repository call; the Integer result is
     * the repository's return value passed through unchanged.
     */
    @Transactional(propagation = Propagation.REQUIRED, rollbackFor = Exception.class)
    public Integer updateStateById(final Integer state, final Integer id) {
        return processCommandRepository.updateStateById(state, id);
    }

}
