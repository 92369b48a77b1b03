/*
 * Thin Spring service that wraps the voucher-state repositories in transactions. Lookups go to the
 * query repository under read-only transactions. Saves and batch updates of voucher states and
 * their confirmations go to two command repositories. Each write method uses REQUIRED propagation,
 * so it joins a caller's open transaction or starts its own, and rolls back on any Exception,
 * checked ones included. The service holds no state beyond the three injected repositories.
 */
package pe.net.jalrebex.efacturacion.epos.service;

import java.util.List;

import org.springframework.beans.factory.annotation.Autowired;
import org.springframework.stereotype.Component;
import org.springframework.transaction.annotation.Propagation;
import org.springframework.transaction.annotation.Transactional;

import pe.net.jalrebex.efacturacion.epos.entity.VoucherState;
import pe.net.jalrebex.efacturacion.epos.entity.VoucherStateConfirm;
import pe.net.jalrebex.efacturacion.epos.repository.command.VoucherStateCommandRepository;
import pe.net.jalrebex.efacturacion.epos.repository.command.VoucherStateConfirmCommandRepository;
import pe.net.jalrebex.efacturacion.epos.repository.query.VoucherStateQueryRepository;

@Component
public class VoucherStateService {
    
   
    @Autowired
    private VoucherStateQueryRepository voucherStateQueryRepository;
    

    @Autowired
    private VoucherStateCommandRepository voucherStateCommandRepository;
    
    @Autowired
    private VoucherStateConfirmCommandRepository voucherStateConfirmCommandRepository;


    
    @Transactional(readOnly = true)
    public boolean existsByFilename(String filename) {
        // The query repository is passed the filename exactly as given; this method neither trims
        // nor checks it for null.
        return voucherStateQueryRepository.existsByFilename(filename);
    }
    
    @Transactional(readOnly = true)
    public VoucherState getByRequestId(Integer requestId) {
        return voucherStateQueryRepository.getByRequestId(requestId);
    }

    /**
     * The whole list is written in one transaction, so an exception from the repository midway
     * rolls back the writes this call already made.
     */
    @Transactional(propagation = Propagation.REQUIRED, rollbackFor = Exception.class)
    public List<VoucherState> save(List<VoucherState> voucherStates) {
    	return voucherStateCommandRepository.save(voucherStates);
    }
    @Transactional(propagation = Propagation.REQUIRED, rollbackFor = Exception.class)
    public VoucherState save(VoucherState voucherState) {
    	return voucherStateCommandRepository.save(voucherState);
    }
    
    /**
     * This overload is picked by argument type, and confirmations go to their own command
     * repository, not the voucher-state one.
     */
    @Transactional(propagation = Propagation.REQUIRED, rollbackFor = Exception.class)
    public VoucherStateConfirm save(VoucherStateConfirm voucherStateConfirm) {
    	return voucherStateConfirmCommandRepository.save(voucherStateConfirm);
    }
    
    
    
    /**
     * The repository's int array is returned unchanged; if a caller already has a transaction
     * open, these updates commit or roll back with it.
     */
    @Transactional(propagation = Propagation.REQUIRED, rollbackFor = Exception.class)
    public int[] updateList(List<VoucherState> voucherStates) {
    	return voucherStateCommandRepository.updateList(voucherStates);
    }
    
    @Transactional(propagation = Propagation.REQUIRED, rollbackFor = Exception.class)
    public int[] updateListConfirm(List<VoucherStateConfirm> voucherStatesConfirm) {
    	return voucherStateConfirmCommandRepository.updateList(voucherStatesConfirm);
    }
}
