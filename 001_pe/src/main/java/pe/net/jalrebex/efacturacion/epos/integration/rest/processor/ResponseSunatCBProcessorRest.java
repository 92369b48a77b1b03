/*
 * Serves the REST operations for voucher reversals: a lookup of one reversal's SUNAT state, a bulk
 * state query, and confirmation that SUNAT responses were received. Each method reads rows from
 * ResponseSunatCBService as maps keyed by column name, turns them into response DTOs through the
 * qualified ConversionService, and sets a numeric response code and message. Confirmation also
 * writes through the same service, creating or updating one ReversalSunatStateConfirm per matched
 * request id. generateResponseInvalid builds a single newline-joined message from validation
 * errors.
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

import pe.net.jalrebex.efacturacion.epos.commons.domain.rest.request.anulacion.RequestConfResponseSunatCB;
import pe.net.jalrebex.efacturacion.epos.commons.domain.rest.request.anulacion.RequestConfirmResponseSunatCB;
import pe.net.jalrebex.efacturacion.epos.commons.domain.rest.request.anulacion.RequestConsultIndividualCB;
import pe.net.jalrebex.efacturacion.epos.commons.domain.rest.request.anulacion.RequestConsultResponseSunatCB;
import pe.net.jalrebex.efacturacion.epos.commons.domain.rest.response.anulacion.ResponseCompFailsSunatCB;
import pe.net.jalrebex.efacturacion.epos.commons.domain.rest.response.anulacion.ResponseComprobanteCB;
import pe.net.jalrebex.efacturacion.epos.commons.domain.rest.response.anulacion.ResponseConfirmResponseSunatCB;
import pe.net.jalrebex.efacturacion.epos.commons.domain.rest.response.anulacion.ResponseConsultIndividualCB;
import pe.net.jalrebex.efacturacion.epos.commons.domain.rest.response.anulacion.ResponseConsultResponseSunatCB;
import pe.net.jalrebex.efacturacion.epos.config.condition.EposConditions;
import pe.net.jalrebex.efacturacion.epos.entity.ReversalRequest;
import pe.net.jalrebex.efacturacion.epos.entity.ReversalSunatStateConfirm;
import pe.net.jalrebex.efacturacion.epos.service.rest.ResponseSunatCBService;

/**
 * The bean is registered only when EposConditions.RestFullIntegration matches; otherwise it is
 * absent from the Spring context.
 */
@Component
@Conditional(EposConditions.RestFullIntegration.class)
public class ResponseSunatCBProcessorRest {

    @Autowired
    ResponseSunatCBService responseSunatCBService;

    /**
     * The named converter set must map a row Map to ResponseComprobanteCB, and a List of maps to a
     * List of those; both the individual and the bulk query depend on these conversions.
     */
    @Autowired
    @Qualifier("eposWebConversionService")
    private ConversionService conversionService;

    private static final Logger logger = LoggerFactory.getLogger(ResponseSunatCBProcessorRest.class);


    /**
     * Returns code -10 with no voucher when the lookup finds nothing, otherwise code 10 with the
     * converted voucher. numeroInterno is turned into a String with toString, so a null
     * numeroInterno throws NullPointerException before any lookup.
     */
    public ResponseConsultIndividualCB processGeneratorConsultIndividual(RequestConsultIndividualCB request) throws Exception {
        ResponseConsultIndividualCB responseConsultIndividualCB = new ResponseConsultIndividualCB();
        logger.info("Procesando la consulta individual del comunicado de baja");
        Map<String, Object> reverseMessage = responseSunatCBService
                .getVoucherSunatStateIndividual(request.getTipoComprobante(), request.getNumeroInterno().toString());

        // An empty map means not found; the code expects the service to return a map, never null.
        if (reverseMessage.isEmpty()) {
            responseConsultIndividualCB.setCodigoRespuesta(-10);
            responseConsultIndividualCB.setMensajeRespuesta("No se encontro ningun comprobante");
        } else {
            // The whole row map is converted at once, so the converter decides every field except
            // msgRespuesta, which may be replaced below.
            ResponseComprobanteCB responseComprobanteCB = conversionService.convert(reverseMessage,
                    ResponseComprobanteCB.class);

            //Si en la respuesta de sunat no tiene respuesta setearemos un mensaje especifico.
            Integer idRespuestaSunat = reverseMessage.get("rev_ID_RESPUESTA_SUNAT_ANULACION") != null
                    ? (Integer) reverseMessage.get("rev_ID_RESPUESTA_SUNAT_ANULACION")
                    : 0;

            Integer estadoAnulacion = reverseMessage.get("rev_IN_ESTADO") != null ? (Integer) reverseMessage.get("rev_IN_ESTADO") : 0;

            //Sin estado ni id_respuesta_sunat se devuelve el mensaje de invalidacion
            if (estadoAnulacion == 0 && idRespuestaSunat == 0) {
                String mensajeValidacion = reverseMessage.get("rev_MENSAJE_INVALIDACION") != null
                        ? (String) reverseMessage.get("rev_MENSAJE_INVALIDACION")
                        : "";
                // This replaces whatever list the converter put in msgRespuesta with a one-element
                // list. That element is the empty string when the invalidation column is null.
                responseComprobanteCB.setMsgRespuesta(Arrays.asList(mensajeValidacion));
            }

            // Code 10 is set for every found voucher, including one that only carries an
            // invalidation message.
            responseConsultIndividualCB.setCodigoRespuesta(10);
            responseConsultIndividualCB.setMensajeRespuesta("La consulta se realizo correctamente");
            responseConsultIndividualCB.setComprobante(responseComprobanteCB);
        }

        return responseConsultIndividualCB;
    }

    /**
     * Each request item is looked up by "serie-numero" plus type, internal number, response code
     * and response date. Items with no match go into the failure list. Every matching row gets a
     * confirmation record with stateConfirm 1. The response reports counts per item, not per row.
     */
    public ResponseConfirmResponseSunatCB processGeneratorConfirmResponseSunat(
            RequestConfirmResponseSunatCB request) throws ParseException {
        ResponseConfirmResponseSunatCB responseConfirmResponseSunatCB = new ResponseConfirmResponseSunatCB();
        logger.info("Procesando la confirmacion de la respuesta del comunicado de baja");
        // procesa comprobante
        List<ResponseCompFailsSunatCB> lstVouchersFails = new ArrayList<>();

        for (RequestConfResponseSunatCB rqConfResponseSunatCB : request.getLstComprobantes()) {
            // Example: serie "F001" and numero "123" give "F001-123". Guava's Joiner throws
            // NullPointerException if either part is null.
            String identifier = Joiner.on("-").join(Arrays.asList(rqConfResponseSunatCB.getSerie(), rqConfResponseSunatCB.getNumero()));
            // The date must match the pattern exactly as parsed here. A string that cannot be
            // parsed throws ParseException, which ends the whole batch and propagates to the
            // caller.
            SimpleDateFormat format = new SimpleDateFormat("yyyy-MM-dd HH:mm:ss");
            Date fechaRespuesta = format.parse(rqConfResponseSunatCB.getFechaRespuesta());
            logger.info("Identificador : " + identifier + " fechaRespuesta :" + fechaRespuesta + " CodigoTipoRespuesta : " + rqConfResponseSunatCB.getCodigoTipoRespuesta());
            List<Map<String, Object>> lstVouchersToConfirm = responseSunatCBService.getVoucherSunatStateToConfirm(identifier, rqConfResponseSunatCB.getTipoComprobante(),
                    rqConfResponseSunatCB.getNumeroInterno(), rqConfResponseSunatCB.getCodigoTipoRespuesta(), fechaRespuesta);

            logger.info("Cantidad de comprobantes a confirmar : " + lstVouchersToConfirm.size());
            // The failure entry only echoes the request's own fields, so the caller can tell which
            // item had no match.
            if (lstVouchersToConfirm == null || lstVouchersToConfirm.isEmpty()) {
                ResponseCompFailsSunatCB responseCompFailsSunatCB = new ResponseCompFailsSunatCB();
                responseCompFailsSunatCB.setTipoComprobante(rqConfResponseSunatCB.getTipoComprobante());
                responseCompFailsSunatCB.setSerie(rqConfResponseSunatCB.getSerie());
                responseCompFailsSunatCB.setNumero(rqConfResponseSunatCB.getNumero());
                responseCompFailsSunatCB.setNumeroInterno(rqConfResponseSunatCB.getNumeroInterno());

                lstVouchersFails.add(responseCompFailsSunatCB);
            } else {
                // One request item can match several rows, and each row is confirmed separately.
                // IN_ID keys both the existing confirmation and the ReversalRequest entity.
                for (Map<String, Object> voucherStateToConfirm : lstVouchersToConfirm) {
                    ReversalSunatStateConfirm reversalSunatStateConfirm = responseSunatCBService.findByIdRequest((Integer) voucherStateToConfirm.get("IN_ID"));
                    ReversalRequest reversalRequest = responseSunatCBService.findOne((Integer) voucherStateToConfirm.get("IN_ID"));
                    // This is an upsert keyed by request id. An existing record gets updatedAt set
                    // and keeps its createdAt; a new record gets only createdAt.
                    if (reversalSunatStateConfirm != null) {
                        reversalSunatStateConfirm.setStateConfirm(1);
                        reversalSunatStateConfirm.setReversalRequest(reversalRequest);
                        reversalSunatStateConfirm.setUpdatedAt(new Date());
                        responseSunatCBService.saveOrUpdate(reversalSunatStateConfirm);
                    } else {
                        ReversalSunatStateConfirm newReversalSunatStateConfirm = new ReversalSunatStateConfirm();
                        newReversalSunatStateConfirm.setReversalRequest(reversalRequest);
                        newReversalSunatStateConfirm.setStateConfirm(1);
                        newReversalSunatStateConfirm.setCreatedAt(new Date());
                        responseSunatCBService.saveOrUpdate(newReversalSunatStateConfirm);
                    }
                }
            }
        }

        // The success count is the number of items minus the number of failures, so an item that
        // matched three rows counts once. Example: 5 items with 2 unmatched gives "Se confirmaron
        // correctamente 3 y fallos 2".
        Integer countVoucherFails = lstVouchersFails.size();
        Integer countVoucherCorrect = request.getLstComprobantes().size() - countVoucherFails;

        // Code 10 is returned even when every item failed; callers must read the failure list.
        responseConfirmResponseSunatCB.setCodigoRespuesta(10);
        responseConfirmResponseSunatCB
                .setMensajeRespuesta(
                        "Se confirmaron correctamente " + countVoucherCorrect + " y fallos " + countVoucherFails);
        responseConfirmResponseSunatCB.setLstCompronbantesFallados(lstVouchersFails);

        return responseConfirmResponseSunatCB;

    }

    /**
     * tipoComprobante and cantidad are passed through to the service unchanged. The rows are
     * converted as a typed collection so the converter sees the Map and ResponseComprobanteCB
     * element types. The raw List cast drops the generic check.
     */
    public ResponseConsultResponseSunatCB processGeneratorResponseSunat(RequestConsultResponseSunatCB request) {
       ResponseConsultResponseSunatCB responseConsultResponseSunatCB = new ResponseConsultResponseSunatCB();
       List<Map<String, Object>> lstReverseMessages = responseSunatCBService
               .getVoucherSunatState(request.getTipoComprobante(), request.getCantidad());

       responseConsultResponseSunatCB.setLstComprobantes(
                               (List) conversionService.convert(lstReverseMessages,
                                       TypeDescriptor.collection(List.class, TypeDescriptor.valueOf(Map.class)),
                                       TypeDescriptor.collection(List.class, TypeDescriptor.valueOf(ResponseComprobanteCB.class))));


        // The reported count is the number of rows the service returned, before conversion.
        Integer countReverseSunat = lstReverseMessages.size();

        responseConsultResponseSunatCB.setCodigoRespuesta(10);
       responseConsultResponseSunatCB.setMensajeRespuesta("Se han encontrado : " + countReverseSunat + " registros");
       responseConsultResponseSunatCB.setCantidadRespuesta(countReverseSunat);
       return responseConsultResponseSunatCB;
   }

    /**
     * Each error message becomes one line. For example, two errors "a" and "b" give "a\nb", and an
     * empty list gives "". Lists.transform returns a lazy view, which join consumes right away.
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
