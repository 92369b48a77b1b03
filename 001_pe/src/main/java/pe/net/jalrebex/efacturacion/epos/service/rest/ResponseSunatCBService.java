/*
 * Service for reversal requests and their SUNAT state confirmations. Read methods hand their
 * arguments to the reversal query repository, the confirmation repository or the command
 * repository under read-only transactions, and return raw column maps or entities. The two write
 * methods update a confirmation's state by id or save a whole confirmation record. The service
 * keeps no state of its own beyond the injected repositories.
 */
package pe.net.jalrebex.efacturacion.epos.service.rest;

import java.util.Date;
import java.util.List;
import java.util.Map;

import org.slf4j.Logger;
import org.slf4j.LoggerFactory;
import org.springframework.beans.factory.annotation.Autowired;
import org.springframework.stereotype.Service;
import org.springframework.transaction.annotation.Isolation;
import org.springframework.transaction.annotation.Propagation;
import org.springframework.transaction.annotation.Transactional;

import pe.net.jalrebex.efacturacion.epos.entity.ReversalRequest;
import pe.net.jalrebex.efacturacion.epos.entity.ReversalSunatStateConfirm;
import pe.net.jalrebex.efacturacion.epos.repository.command.ConfirmationSunatStateReversalRepository;
import pe.net.jalrebex.efacturacion.epos.repository.command.ReversalRequestCommandRepository;
import pe.net.jalrebex.efacturacion.epos.repository.query.ReversalRequestQueryRepository;

@Service
public class ResponseSunatCBService {

    @Autowired
    ReversalRequestQueryRepository reversalRequestQueryRepository;

    @Autowired
    ReversalRequestCommandRepository reversalRequestCommandRepository;

    @Autowired
    ConfirmationSunatStateReversalRepository confirmationSunatStateReversalRepository;

    private static final Logger logger = LoggerFactory.getLogger(ResponseSunatCBService.class);

    @Transactional(readOnly = true)
    public List<Map<String, Object>> getVoucherSunatState(String typeVoucher, Integer limite) {
        // The value of limite reaches the repository as given; this method adds no bound or
        // default of its own.
        return reversalRequestQueryRepository.getReverseResponseSunatState(typeVoucher, limite);
    }

    @Transactional(readOnly = true)
    public Map<String, Object> getVoucherSunatStateIndividual(String typeVoucher, String numeroInterno) {
        return reversalRequestQueryRepository.getReverseresponseSunatStateIndividual(typeVoucher, numeroInterno);
    }

    @Transactional(readOnly = true)
    public List<Map<String, Object>> getVoucherSunatStateToConfirm(String identifier, String typeVoucher,
            Integer correlative, String codeResponse, Date dateResponseSunat) {
        // All five criteria are forwarded unchanged, so null handling for any of them is left to
        // the repository.
        return reversalRequestQueryRepository.getVoucherSunatStateToConfirm(identifier, typeVoucher, correlative,
                codeResponse, dateResponseSunat);
    }

    /**
     * This uses default transaction settings, so it rolls back only on unchecked exceptions and
     * errors, unlike saveOrUpdate, which also rolls back on checked ones.
     */
    @Transactional
    public Integer updateReversalSunatConfirm(Integer id, Integer state) {
        return confirmationSunatStateReversalRepository.updateReversalSunatConfirm(id, state);
    }

    @Transactional(readOnly = true)
    public ReversalSunatStateConfirm findByIdRequest(Integer id) {
        return confirmationSunatStateReversalRepository.findByIdRequest(id);
    }
    
    @Transactional(readOnly = true)
    public ReversalRequest findOne(Integer idRequest) {
        // The entity is loaded through the command repository rather than the query one, though
        // the transaction is read-only.
        return reversalRequestCommandRepository.findOne(idRequest);
    }
    
    /**
     * SERIALIZABLE isolation takes effect only when this call starts the transaction; if it joins
     * a caller's transaction under REQUIRED, that transaction keeps its own isolation level.
     */
    @Transactional(propagation = Propagation.REQUIRED, isolation = Isolation.SERIALIZABLE, rollbackFor = Exception.class)
    public void saveOrUpdate(ReversalSunatStateConfirm voucherSunatStateConfirm) {
    	confirmationSunatStateReversalRepository.save(voucherSunatStateConfirm);
    }

}
