/*
 * Produces a PDF rendition of an already-registered voucher on REST request. process builds a key
 * from the request's document number, voucher type, series and number and looks up stored metadata
 * rows through the query repository. When the chosen row carries XML, it sends that XML and a
 * Comprobante built from the request to the print manager service. The PDF is saved onto the
 * metadata entity through the request service and also returned base64-encoded; success is
 * reported as code 10 and every other outcome as -10.
 */
package pe.net.jalrebex.efacturacion.epos.integration.rest.processor;

import com.baidu.unbiz.fluentvalidator.ValidationError;
import com.google.common.base.Function;
import com.google.common.base.Joiner;
import com.google.common.collect.Lists;

import java.util.List;
import java.util.Map;

import javax.xml.bind.DatatypeConverter;

import org.slf4j.Logger;
import org.slf4j.LoggerFactory;
import org.springframework.beans.factory.annotation.Autowired;
import org.springframework.context.annotation.Conditional;
import org.springframework.stereotype.Component;

import pe.net.jalrebex.efacturacion.epos.commons.domain.comprobante.solicitud.Cabecera;
import pe.net.jalrebex.efacturacion.epos.commons.domain.comprobante.solicitud.Comprobante;
import pe.net.jalrebex.efacturacion.epos.commons.domain.comprobante.solicitud.Emisor;
import pe.net.jalrebex.efacturacion.epos.commons.domain.comprobante.solicitud.Impresion;
import pe.net.jalrebex.efacturacion.epos.commons.domain.impresion.PrintResponse;
import pe.net.jalrebex.efacturacion.epos.commons.domain.rest.request.RequestConsultSupportRI;
import pe.net.jalrebex.efacturacion.epos.commons.domain.rest.response.ResponseConsultSupportRI;
import pe.net.jalrebex.efacturacion.epos.config.condition.EposConditions;
import pe.net.jalrebex.efacturacion.epos.entity.RequestMetadata;
import pe.net.jalrebex.efacturacion.epos.integration.text.processor.VoucherFileProcessor;
import pe.net.jalrebex.efacturacion.epos.repository.command.RequestMetadataCommandRepository;
import pe.net.jalrebex.efacturacion.epos.repository.query.RequestQueryRepository;
import pe.net.jalrebex.efacturacion.epos.service.PrintManagerService;
import pe.net.jalrebex.efacturacion.epos.service.RequestService;

/**
 * Registered as a Spring bean only when the RestFullIntegration condition matches, so anything
 * injecting it depends on that condition.
 */
@Component
@Conditional(EposConditions.RestFullIntegration.class)
public class PrintVoucherJsonProcessorRest extends VoucherFileProcessor {
    
    private static final Logger logger = LoggerFactory.getLogger(PrintVoucherJsonProcessorRest.class);
    
    @Autowired
    private PrintManagerService printManagerService;
    
    @Autowired
    private RequestService requestService;
    
    /**
     * Returns metadata rows as maps keyed by column name; this class reads estadoSunat, xml and
     * idMetadata from them.
     */
    @Autowired
    private RequestQueryRepository requestQueryRepository;
    
    @Autowired
    private RequestMetadataCommandRepository requestMetadataCommandRepository;
    
    /**
     * Returns a response object for a null request or missing data rather than throwing;
     * exceptions from the repositories, the print manager or base64 parsing propagate to the
     * caller.
     */
    public ResponseConsultSupportRI process(RequestConsultSupportRI request) throws Exception {
        ResponseConsultSupportRI responseConsultSupportRI = new ResponseConsultSupportRI();
        if(request == null){
            logger.info("Parametros enviados no son correctos");
            responseConsultSupportRI.setCodigoRespuesta(-10);
            responseConsultSupportRI.setMensajeRespuesta("Parametros enviados no son correctos, intente nuevamente");
        }else {
            logger.info("Realizando la generacion de la Representacion Impresa para el comprobante {} - {} :",request.getSerie(),request.getNumero());
            // Key format is numeroDocumento-tipoComprobante-serie-numero; document 20123456789,
            // type 01, series F001, number 123 gives "20123456789-01-F001-123". A null field
            // appears as the text "null".
            List<Map<String, Object>> metaDatas = requestQueryRepository.getMetadataForVoucherIdentificator(request.getNumeroDocumento() + "-" +request.getTipoComprobante()+"-"+request.getSerie()+"-"+request.getNumero());
            Map<String,Object> metaData = null;
            // Every branch assigns the current row, so after the loop metaData holds the last row
            // of the list, and it stays null when the list is empty. A non-null estadoSunat that
            // is not an integer string makes parseInt throw NumberFormatException.
            for(int x=0;x<metaDatas.size();x++) {
                Map<String, Object> md = metaDatas.get(x);
                if(md.get("estadoSunat")!=null) {
                    if(Integer.parseInt(""+md.get("estadoSunat"))!=2) {
                        metaData = md;
                    }else {
                        metaData = metaDatas.get(x);
                    }
                }else {
                    metaData = metaDatas.get(x);
                }
            }
            // A missing or empty row and a row without XML both yield code -10 with the same "not
            // registered" message; only the log line differs.
            if(metaData != null && !metaData.isEmpty()){
                if(metaData.get("xml") != null)     {
                    // The casts expect xml as a byte array and idMetadata as an Integer; other
                    // types raise ClassCastException.
                    byte[] xmlBytes = (byte[]) metaData.get("xml");
                    final Integer idMetadata = (Integer) metaData.get("idMetadata");
                    // The entity is loaded separately from the map so it can be changed and then
                    // persisted through updateMetadata.
                    RequestMetadata metadata = requestMetadataCommandRepository.findOne(idMetadata);
                    logger.info("Se identifico que se requiere obtener la representacion impresa del comprobante. Enviando solicitud al modulo 'print-manager'");
                    Comprobante comprobante = createComprobantefromRequest(request);
                    PrintResponse printResponse = printManagerService.getVoucherAsPdf(comprobante, xmlBytes);
                    // The print manager returns the file base64-encoded; the decoded bytes go to
                    // the entity, while the original base64 string is passed back in the response.
                    byte[] content = DatatypeConverter.parseBase64Binary(printResponse.getContent());
                    metadata.setPrintVoucher(content);
                    // Guava's Joiner throws NullPointerException on a null part; filename
                    // "F001-123" and format "pdf" give "F001-123.pdf".
                    String printFilename = Joiner.on(".").join(printResponse.getFilename(), printResponse.getFormat());
                    metadata.setFileNamePrint(printFilename);
                    requestService.updateMetadata(metadata);
                    responseConsultSupportRI.setCodigoRespuesta(10);
                    responseConsultSupportRI.setMensajeRespuesta("Representacion impresa generada correctamente");
                    responseConsultSupportRI.setNombreArchivo(printFilename);
                    responseConsultSupportRI.setArchivoPDF(printResponse.getContent());
                    logger.info("Se logro generar correctamente la representacion impresa con nombre {}", printFilename);
                }else {
                    logger.info("Documento {} no esta registrado",request.getSerie()+"-"+request.getNumero());
                    responseConsultSupportRI.setCodigoRespuesta(-10);
                    responseConsultSupportRI.setMensajeRespuesta("Documento : [" +request.getSerie()+"-"+request.getNumero() +"] No esta Registrado");
                }
           }else{
                responseConsultSupportRI.setCodigoRespuesta(-10);
                responseConsultSupportRI.setMensajeRespuesta("Documento : [" +request.getSerie()+"-"+request.getNumero() +"] No esta Registrado");
           }
        }
        return responseConsultSupportRI;
    }

    /**
     * Joins each validation error's message with newlines, in list order; an empty list yields an
     * empty string. Lists.transform is a lazy view, so getErrorMsg runs during the join.
     */
    public String generateResponseInvalid(List<ValidationError> errors) {
        String mensajesError = Joiner.on("\n").join(Lists.transform(errors, new Function<ValidationError, String>(){
            public String apply(ValidationError input) {
                return input.getErrorMsg();
            }
        }));
        return mensajesError;
    }
    
    /**
     * Fills only the issuer document number, voucher type, template type, series, number and logo
     * from the request, leaving every other part of the Comprobante unset.
     */
    private Comprobante createComprobantefromRequest(RequestConsultSupportRI request) {
    	Comprobante comprobante = new Comprobante();
    	Cabecera cabecera = new Cabecera();
    	Emisor emisor = new Emisor();
    	Impresion impresion = new Impresion();
    	emisor.setNumeroDocumentoIdentidad(request.getNumeroDocumento());
    	
    	cabecera.setTipoComprobante(request.getTipoComprobante());
    	cabecera.setTipoPlantilla(request.getTipoPlantilla());
    	cabecera.setSerie(request.getSerie());
    	cabecera.setNumero(request.getNumero());
    	
    	impresion.setLogo(request.getLogo());
    	
    	comprobante.setCabecera(cabecera);
    	comprobante.setEmisor(emisor);
    	comprobante.setImpresion(impresion);
    	
    	return comprobante;
    }
}
