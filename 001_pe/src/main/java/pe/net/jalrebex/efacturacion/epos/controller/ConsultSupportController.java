/*
 * Serves two POST endpoints for printed representations of receipts. consultSupportRI checks a
 * typed request with voucherJsonValidatorChain and hands it to PrintVoucherJsonProcessorRest.
 * consultCodeQR reads the raw body, checks the required keys and values by hand, and looks up
 * stored metadata through RequestQueryRepository using the receipt type and a serie-numero
 * identifier. It then returns the stored QR image bytes Base64-encoded. Every failure yields code
 * -10 with a message. The QR endpoint uses string codes, with "10" on success.
 */
package pe.net.jalrebex.efacturacion.epos.controller;

import com.baidu.unbiz.fluentvalidator.ComplexResult;
import com.baidu.unbiz.fluentvalidator.FluentValidator;
import com.baidu.unbiz.fluentvalidator.ResultCollectors;
import com.baidu.unbiz.fluentvalidator.ValidatorChain;
import com.fasterxml.jackson.databind.ObjectMapper;

import java.util.HashMap;
import java.util.Map;

import javax.xml.bind.DatatypeConverter;

import org.slf4j.Logger;
import org.slf4j.LoggerFactory;
import org.springframework.beans.factory.annotation.Autowired;
import org.springframework.beans.factory.annotation.Qualifier;
import org.springframework.context.annotation.Conditional;
import org.springframework.http.HttpStatus;
import org.springframework.web.bind.annotation.RequestBody;
import org.springframework.web.bind.annotation.RequestMapping;
import org.springframework.web.bind.annotation.RequestMethod;
import org.springframework.web.bind.annotation.ResponseStatus;
import org.springframework.web.bind.annotation.RestController;

import pe.net.jalrebex.efacturacion.epos.commons.domain.rest.request.RequestConsultSupportQR;
import pe.net.jalrebex.efacturacion.epos.commons.domain.rest.request.RequestConsultSupportRI;
import pe.net.jalrebex.efacturacion.epos.commons.domain.rest.response.ResponseConsultQRDto;
import pe.net.jalrebex.efacturacion.epos.commons.domain.rest.response.ResponseConsultSupportRI;
import pe.net.jalrebex.efacturacion.epos.config.condition.EposConditions;
import pe.net.jalrebex.efacturacion.epos.exception.POSMessageException;
import pe.net.jalrebex.efacturacion.epos.exception.POSRequestRestException;
import pe.net.jalrebex.efacturacion.epos.integration.rest.processor.PrintVoucherJsonProcessorRest;
import pe.net.jalrebex.efacturacion.epos.properties.EposProperties;
import pe.net.jalrebex.efacturacion.epos.repository.query.RequestQueryRepository;

/**
 * Controlador para la Impresion de Representacion de Comprobantes SUNAT
 */
@RestController
@Conditional(EposConditions.RestFullIntegration.class)
public class ConsultSupportController {

    /**
     * Logger shared by both endpoints.
     */
    private static final Logger logger = LoggerFactory.getLogger(ConsultSupportController.class);
    /**
     * Holds the RUC that the QR request's numeroDocumento must equal.
     */
    @Autowired
    private EposProperties eposProperties;
    /**
     * Returns the stored metadata, including the QR bytes, for a document identifier and receipt
     * type.
     */
    @Autowired
    private RequestQueryRepository requestQueryRepository;
    /**
     * Builds the printed-representation response and formats validation errors for the reply.
     */
    @Autowired
    private PrintVoucherJsonProcessorRest printVoucherJsonProcessorRest;
    /**
     * Chain applied only to the printed-representation request. The QR endpoint does its own
     * checks instead.
     */
    @Autowired
    @Qualifier("voucherJsonValidatorChain")
    private ValidatorChain voucherJsonValidatorChain;

    /**
     * Servicio para la impresion de representacion
     */
    @ResponseStatus(value = HttpStatus.OK)
    @RequestMapping(value = "api/consultar-ri-comprobante", method = RequestMethod.POST)
    public ResponseConsultSupportRI consultSupportRI(@RequestBody RequestConsultSupportRI request) {
        ResponseConsultSupportRI responseConsultSupportRI = new ResponseConsultSupportRI();
        logger.info("---------------------Iniciando el Servicio de Consulta de Representacion Impresa---------------------");
        try {
            // failFast stops at the first failing validator. toComplex gathers its errors into
            // result.
            final ComplexResult result = FluentValidator.checkAll().failFast().on(request, voucherJsonValidatorChain).doValidate().result(ResultCollectors.toComplex());

            if (!result.isSuccess()) {
                logger.error("La solicitud no paso las validaciones de contenido. Lanzando excepcion para generar de respuesta invalido.");
                throw new POSMessageException(result.getErrors());
            }

            // Delegates right after validation. This endpoint does not compare the document number
            // with the configured RUC itself.
            responseConsultSupportRI = this.printVoucherJsonProcessorRest.process(request);

        } catch (final POSMessageException exception) {
            logger.error("Error al realizar la consulta de soporte : " + exception.getErrors());
            // Returns at once, so the closing log line is written only on success.
            return new ResponseConsultSupportRI(-10, this.printVoucherJsonProcessorRest.generateResponseInvalid(exception.getErrors()));

        } catch (Exception ex) {
            // A fixed text replaces a missing exception message, so the reply never carries a null
            // message.
            final String errorMessage = ex.getMessage() == null ? "Excepcion sin mensaje de error: 'null'" : ex.getMessage();
            logger.error("Error : " + errorMessage);
            return new ResponseConsultSupportRI(-10, errorMessage);
        }
        logger.info("---------------------Finalizando el Servicio de Consulta de Representacion Impresa-------------------");
        return responseConsultSupportRI;
    }

    /**
     * Retorna el Codigo QR Imagen - Codigo Barras
     */
    @ResponseStatus(value = HttpStatus.OK) //200
    @RequestMapping(value = "api/consultar-codigobarras", method = RequestMethod.POST)
    public ResponseConsultQRDto consultCodeQR(@RequestBody String sBody){
        // Filled in by whichever branch or catch block runs, then returned at the end.
        ResponseConsultQRDto responseConsultQRDto = new ResponseConsultQRDto();
        try {
            ObjectMapper mapper = new ObjectMapper();
            // Parsed first into a generic object only to see which keys exist. A key present with
            // a null value passes this stage and is caught by the null checks further down.
            Object request = mapper.readValue(sBody, Object.class);
            // Jackson maps a JSON object to a LinkedHashMap, which this cast accepts. Other JSON
            // shapes, such as an array, fail the cast and reach the generic catch.
            final HashMap requestMap = (HashMap) request;
            // The presence checks run in a fixed order, so the message names only the first
            // missing key.
            if(!requestMap.containsKey("numeroDocumento")){throw new POSRequestRestException(" Request JSON No Contiene el Tag <numeroDocumento> ");}
            if(!requestMap.containsKey("tipoComprobante")){throw new POSRequestRestException(" Request JSON No Contiene el Tag <tipoComprobante> ");}
            if(!requestMap.containsKey("serie")){throw new POSRequestRestException(" Request JSON No Contiene el Tag <serie> ");}
            if(!requestMap.containsKey("numero")){throw new POSRequestRestException(" Request JSON No Contiene el Tag <numero> ");}
            // Second parse binds the same body to the typed request. Binding errors surface
            // through the generic catch.
            RequestConsultSupportQR requestConsultSupportQR = mapper.readValue(sBody,RequestConsultSupportQR.class);
            // The value checks run in order: null, then empty, then the RUC match. Each reports
            // only the first problem found.
            if(requestConsultSupportQR.getNumeroDocumento()==null){throw new POSRequestRestException(" <numeroDocumento>  es Nulo");}
            if (requestConsultSupportQR.getNumeroDocumento().isEmpty()){throw new POSRequestRestException(" <numeroDocumento>  es Vacío");}
            if(!requestConsultSupportQR.getNumeroDocumento().equals(this.eposProperties.getRuc())){throw new POSRequestRestException(" <numeroDocumento>  no asociado a EPOS Registrado");}
            if(requestConsultSupportQR.getTipoComprobante()==null){throw new POSRequestRestException(" <tipoComprobante>  es Nulo");}
            if(requestConsultSupportQR.getTipoComprobante().isEmpty()){throw new POSRequestRestException(" <tipoComprobante>  es Vacío");}
            // matches needs the whole string to match, so only exactly 01, 03, 07 or 08 pass. For
            // example, "1" or "010" is rejected.
            if(!requestConsultSupportQR.getTipoComprobante().matches("01|03|07|08")){throw new POSRequestRestException(" <tipoComprobante>  "+requestConsultSupportQR.getTipoComprobante()+" No Corresponde al Catalogo 1 de SUNAT (01:Factura,03:Boleta,07:Nota de Crédito,08:Nota de Débito)   ");}
            if(requestConsultSupportQR.getSerie()==null){throw new POSRequestRestException(" <serie>  del Documento es Nulo"); }
            if(requestConsultSupportQR.getSerie().isEmpty()){throw new POSRequestRestException(" <serie>  del Documento es Vacío");}
            if(requestConsultSupportQR.getNumero()==null){throw new POSRequestRestException(" <numero>  del Documento es Nulo");}
            // numero must be positive. Null was rejected on the line before, so comparing it here
            // cannot fail.
            if(requestConsultSupportQR.getNumero()<=0){throw new POSRequestRestException(" <numero>  del Documento Tiene que Ser mayor a Cero (0)");}
            // The identifier is serie, a hyphen and numero without padding. Serie F001 with numero
            // 25 gives "F001-25", so stored identifiers must use the same form to be found.
            Map<String, Object>  metaData = this.requestQueryRepository.getMetadataForIdentificator(requestConsultSupportQR.getSerie() +"-"+ requestConsultSupportQR.getNumero().toString(),requestConsultSupportQR.getTipoComprobante());
            // Null and empty metadata both mean the document is not registered.
            if(null != metaData && !metaData.isEmpty()){
                // Reads the QR image as raw bytes under the rsCodeQR key and Base64-encodes them
                // so they fit in the JSON reply.
                final byte[] codeQRBytes = (byte[]) (byte[]) metaData.get("rsCodeQR");
                final String encodedCodigoQR = DatatypeConverter.printBase64Binary(codeQRBytes);
                // Success code, returned as a string like the "-10" failure codes in this method.
                responseConsultQRDto.setCodigoRespuesta("10");
                responseConsultQRDto.setImagenCodigoBarras(encodedCodigoQR);
                responseConsultQRDto.setMensajeRespuesta("Se proceso correctamente");
            } else {
                responseConsultQRDto.setCodigoRespuesta("-10");
                // The not-registered message repeats the serie-numero pair that was looked up.
                responseConsultQRDto.setMensajeRespuesta("Documento : "+requestConsultSupportQR.getSerie()+"-"+requestConsultSupportQR.getNumero()+" No esta Registrado");
            }
        } catch (POSRequestRestException exp) {
            // Every hand-written check above ends here, and its message already says which tag
            // failed.
            responseConsultQRDto.setCodigoRespuesta("-10");
            responseConsultQRDto.setMensajeRespuesta("Error : "+exp.getMessage());
            logger.error("Error : "+exp.getMessage());
            exp.printStackTrace();
        }catch (Exception e) {
            // Parse errors, the map cast and repository failures land here with their raw message.
            responseConsultQRDto.setCodigoRespuesta("-10");
            responseConsultQRDto.setMensajeRespuesta("Error : "+e.getMessage());
            logger.error("Error : "+e.getMessage());
            e.printStackTrace();
        }
        return responseConsultQRDto;
    }
}
