/*
 * Service for SUNAT responses on requests. Read-only methods list vouchers by type with a limit,
 * find vouchers to confirm by identifier, response code and date, and load a request or its
 * confirmation by request id. A single write method saves a confirmation record. Each call hands
 * its arguments straight to one repository and returns that repository's result.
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

import pe.net.jalrebex.efacturacion.epos.entity.Request;
import pe.net.jalrebex.efacturacion.epos.entity.VoucherSunatStateConfirm;
import pe.net.jalrebex.efacturacion.epos.repository.command.ConfirmationSunatStateRepository;
import pe.net.jalrebex.efacturacion.epos.repository.command.RequestCommandRepository;
import pe.net.jalrebex.efacturacion.epos.repository.query.RequestQueryRepository;

@Service
public class ResponseSunatService {

    private static final Logger logger = LoggerFactory.getLogger(ResponseSunatService.class);

    @Autowired
    private RequestQueryRepository requestQueryRepository;

    @Autowired
    private ConfirmationSunatStateRepository confirmationSunatStateRepository;

    @Autowired
    private RequestCommandRepository requestCommandRepository;
    
    
    

    @Transactional(readOnly = true)
    public List<Map<String, Object>> getVoucherSunatStateToConfirm(String voucherIdentifier, String codeResponse,
            Date dateResponseSunat) {
        // The three filters are forwarded unchanged, and the matches come back as maps of column
        // names to values, not as entities.
        return requestQueryRepository.getVoucherSunatStateToConfirm(voucherIdentifier, codeResponse, dateResponseSunat);
    }

    @Transactional(readOnly = true)
    public VoucherSunatStateConfirm findByIdRequest(Integer idRequest) {
        return confirmationSunatStateRepository.findByIdRequest(idRequest);
    }

    @Transactional(readOnly = true)
    public Request findOne(Integer idRequest) {
        // The request is loaded through the command repository even though the transaction is
        // read-only.
        return requestCommandRepository.findOne(idRequest);
    }

    /**
     * SERIALIZABLE isolation applies only if this call opens the transaction; when it joins an
     * existing one, the existing isolation level holds.
     */
    @Transactional(propagation = Propagation.REQUIRED, isolation = Isolation.SERIALIZABLE, rollbackFor = Exception.class)
    public void saveOrUpdate(VoucherSunatStateConfirm voucherSunatStateConfirm) {
        confirmationSunatStateRepository.save(voucherSunatStateConfirm);
    }

    @Transactional(readOnly = true)
    public List<Map<String, Object>> getVoucherSunatState(String typeVoucher, Integer limite) {
        return requestQueryRepository.getVoucherSunatState(typeVoucher, limite);
    }

}
