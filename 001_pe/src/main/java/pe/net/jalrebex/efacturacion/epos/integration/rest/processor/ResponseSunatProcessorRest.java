/*
 * Serves the REST operations for regular voucher SUNAT states: a bulk state query, confirmation of
 * received SUNAT responses, and joining validation errors into one message. Query rows come from
 * ResponseSunatService as column-keyed maps and are converted to ResponseComprobante DTOs by the
 * qualified ConversionService. Confirmation matches each request item against stored voucher
 * states by an identifier that includes the document number and voucher type. It then creates or
 * updates one VoucherSunatStateConfirm per matched request id, all inside one serializable
 * transaction of its own.
 */
package pe.net.jalrebex.efacturacion.epos.integration.rest.processor;

import com.baidu.unbiz.fluentvalidator.ValidationError;
import com.google.common.base.Function;
import com.google.common.base.Joiner;
import com.google.common.collect.Lists;

import java.text.ParseException;
import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.Date;
import java.util.List;
import java.util.Map;

import org.slf4j.Logger;
import org.slf4j.LoggerFactory;
import org.springframework.beans.factory.annotation.Autowired;
import org.springframework.beans.factory.annotation.Qualifier;
import org.springframework.context.annotation.Conditional;
import org.springframework.core.convert.ConversionService;
import org.springframework.core.convert.TypeDescriptor;
import org.springframework.stereotype.Component;
import org.springframework.transaction.annotation.Isolation;
import org.springframework.transaction.annotation.Propagation;
import org.springframework.transaction.annotation.Transactional;

import pe.net.jalrebex.efacturacion.epos.commons.domain.rest.request.RequestCompStateSunat;
import pe.net.jalrebex.efacturacion.epos.commons.domain.rest.request.RequestConfirmResponseSunat;
import pe.net.jalrebex.efacturacion.epos.commons.domain.rest.request.RequestConsultResponseSunat;
import pe.net.jalrebex.efacturacion.epos.commons.domain.rest.response.ResponseCompFailsSunat;
import pe.net.jalrebex.efacturacion.epos.commons.domain.rest.response.ResponseComprobante;
import pe.net.jalrebex.efacturacion.epos.commons.domain.rest.response.ResponseConfirmStateSunat;
import pe.net.jalrebex.efacturacion.epos.commons.domain.rest.response.ResponseConsultResponseSunat;
import pe.net.jalrebex.efacturacion.epos.config.condition.EposConditions;
import pe.net.jalrebex.efacturacion.epos.entity.Request;
import pe.net.jalrebex.efacturacion.epos.entity.VoucherSunatStateConfirm;
import pe.net.jalrebex.efacturacion.epos.repository.command.ConfirmationSunatStateRepository;
import pe.net.jalrebex.efacturacion.epos.repository.query.RequestQueryRepository;
import pe.net.jalrebex.efacturacion.epos.service.rest.ResponseSunatService;

@Component
@Conditional(EposConditions.RestFullIntegration.class)
public class ResponseSunatProcessorRest {

    private static final Logger logger = LoggerFactory.getLogger(ResponseSunatProcessorRest.class);
    @Autowired
    private RequestQueryRepository requestQueryRepository;

    @Autowired
    private ResponseSunatService responseSunatService;

    @Autowired
    private ConfirmationSunatStateRepository confirmationSunatStateRepository;

    /**
     * The named converter set must map a List of row maps to a List of ResponseComprobante for the
     * bulk query.
     */
    @Autowired
    @Qualifier("eposWebConversionService")
    private ConversionService conversionService;




    /**
     * tipoComprobante and cantidad are handed to the service unchanged. Code 10 and the row count
     * are returned even when no rows are found.
     */
    public ResponseConsultResponseSunat processGeneratorResponseSunat(RequestConsultResponseSunat request){
        ResponseConsultResponseSunat responseConsultResponseSunat = new ResponseConsultResponseSunat();
        List<Map<String, Object>> lstVouchers = responseSunatService
                .getVoucherSunatState(request.getTipoComprobante(), request.getCantidad());

        responseConsultResponseSunat.setLstComprobantes(
                (List) conversionService.convert(lstVouchers,
                        TypeDescriptor.collection(List.class, TypeDescriptor.valueOf(Map.class)),
                        TypeDescriptor.collection(List.class, TypeDescriptor.valueOf(ResponseComprobante.class))));

        responseConsultResponseSunat.setCodigoRespuesta(10);
        responseConsultResponseSunat.setMensajeRespuesta("Se han encontrado : " + lstVouchers.size() + " registros");
        responseConsultResponseSunat.setCantidadRespuesta(lstVouchers.size());
        return responseConsultResponseSunat;
    }

    /**
     * REQUIRES_NEW suspends any caller transaction and commits this batch on its own. rollbackFor
     * = Exception.class makes the checked ParseException roll back every save already made in the
     * batch. These settings apply only when the method is called through the Spring proxy, not
     * from inside this class.
     */
    @Transactional(propagation = Propagation.REQUIRES_NEW, isolation = Isolation.SERIALIZABLE, rollbackFor = Exception.class)
    public ResponseConfirmStateSunat processConfirmStateSunat(RequestConfirmResponseSunat request) throws ParseException {
        ResponseConfirmStateSunat responseConfirmStateSunat = new ResponseConfirmStateSunat();
        //procesa comprobante
        List<ResponseCompFailsSunat> lstVouchersFails = new ArrayList<>();

        // Every item in the batch shares this document number as the first part of its identifier.
        String numDocumento = request.getNumeroDocumento();

        for (RequestCompStateSunat compStateSunat : request.getLstComprobantes()) {
            // Example: document "D", type "01", serie "F001", numero "5" give "D-01-F001-5". A
            // null part makes Joiner throw NullPointerException.
            String voucherIdentifier = Joiner.on("-").join(Arrays.asList(numDocumento,
                    compStateSunat.getTipoComprobante(), compStateSunat.getSerie(), compStateSunat.getNumero()));
            SimpleDateFormat format = new SimpleDateFormat("yyyy-MM-dd HH:mm:ss");
            // A date string that cannot be parsed throws ParseException, and because of
            // rollbackFor this undoes the confirmations saved for earlier items.
            Date fechaRespuesta = format.parse(compStateSunat.getFechaRespuesta());

            List<Map<String, Object>> lstVouchers = responseSunatService
                    .getVoucherSunatStateToConfirm(voucherIdentifier, compStateSunat.getCodigoTipoRespuesta(), fechaRespuesta);

            // The failure entry echoes type, serie and numero so the caller can match it to the
            // request item. There is no internal number in this variant.
            if (lstVouchers == null || lstVouchers.isEmpty()) {
                ResponseCompFailsSunat responseCompFailsSunat = new ResponseCompFailsSunat();
                responseCompFailsSunat.setTipoComprobante(compStateSunat.getTipoComprobante());
                responseCompFailsSunat.setSerie(compStateSunat.getSerie());
                responseCompFailsSunat.setNumero(compStateSunat.getNumero());

                lstVouchersFails.add(responseCompFailsSunat);
            } else {
                // Several rows can match one item, and each gets its own confirmation keyed by
                // IN_ID. The state is stored as the string "1".
                for (Map<String, Object> voucherStateToConfirm : lstVouchers) {
                    VoucherSunatStateConfirm voucherSunatStateConfirm = responseSunatService.findByIdRequest((Integer) voucherStateToConfirm.get("IN_ID"));
                    Request requestSolicitud = responseSunatService.findOne((Integer) voucherStateToConfirm.get("IN_ID"));
                    // This is an upsert: an existing record gets updatedAt set, and a new one gets
                    // createdAt.
                    if (voucherSunatStateConfirm != null) {
                        voucherSunatStateConfirm.setStateConfirm("1");
                        voucherSunatStateConfirm.setRequest(requestSolicitud);
                        voucherSunatStateConfirm.setUpdatedAt(new Date());
                        responseSunatService.saveOrUpdate(voucherSunatStateConfirm);
                    } else {
                        VoucherSunatStateConfirm newVoucherSunatStateConfirm = new VoucherSunatStateConfirm();
                        newVoucherSunatStateConfirm.setRequest(requestSolicitud);
                        newVoucherSunatStateConfirm.setStateConfirm("1");
                        newVoucherSunatStateConfirm.setCreatedAt(new Date());
                        responseSunatService.saveOrUpdate(newVoucherSunatStateConfirm);
                    }

                }
            }

        }
        // Counts are per request item, not per matched row. Example: 4 items with 1 unmatched
        // gives 3 correct and 1 failure.
        Integer countVoucherFails = lstVouchersFails.size();
        Integer countVoucherCorrect = request.getLstComprobantes().size() - countVoucherFails;

        responseConfirmStateSunat.setCodigoRespuesta(10);
        responseConfirmStateSunat.setMensajeRespuesta(
                "Se confirmaron correctamente " + countVoucherCorrect + " y fallos " + countVoucherFails);
        responseConfirmStateSunat.setLstCompronbantesFallados(lstVouchersFails);

        return responseConfirmStateSunat;

    }

    /**
     * Each error message becomes one line. Errors "a" and "b" give "a\nb", and an empty list gives
     * "".
     */
    public String generateResponseInvalid(List<ValidationError> errors){
        String mensajesError = Joiner.on("\n")
                .join(Lists.transform(errors, new Function<ValidationError, String>() {
                    @Override
                    public String apply(ValidationError input) {
                        return input.getErrorMsg();
                    }
                }));
        return mensajesError;
    }

}
