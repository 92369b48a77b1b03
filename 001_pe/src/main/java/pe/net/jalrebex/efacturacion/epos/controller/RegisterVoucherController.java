/*
 * Accepts a voucher request over REST as JSON with a file name and Base64 content. It hands the
 * request to the invoice/ticket, credit note or debit note processor according to the document
 * type in the file name. Before any processing, it saves a row named after a name extracted from
 * the decoded content into a temporary table. If that save fails, the request is rejected as
 * already being in process. The row is deleted after processing and again on the error path, so
 * the name is free either way. Every exception becomes an error response built by the
 * invalid-request processor, and only a failure of that processor reaches the caller.
 */
package pe.net.jalrebex.efacturacion.epos.controller;

import com.fasterxml.jackson.databind.ObjectMapper;
import com.google.common.base.Charsets;

import java.io.IOException;
import java.util.HashMap;
import java.util.StringTokenizer;

import javax.xml.bind.DatatypeConverter;

import org.slf4j.Logger;
import org.slf4j.LoggerFactory;
import org.springframework.beans.factory.annotation.Autowired;
import org.springframework.context.annotation.Conditional;
import org.springframework.http.HttpStatus;
import org.springframework.web.bind.annotation.RequestBody;
import org.springframework.web.bind.annotation.RequestMapping;
import org.springframework.web.bind.annotation.RequestMethod;
import org.springframework.web.bind.annotation.ResponseStatus;
import org.springframework.web.bind.annotation.RestController;

import pe.net.jalrebex.efacturacion.epos.commons.domain.rest.response.ResponseRegisterRS;
import pe.net.jalrebex.efacturacion.epos.config.condition.EposConditions;
import pe.net.jalrebex.efacturacion.epos.dto.FileRQDto;
import pe.net.jalrebex.efacturacion.epos.entity.TemporaryRequestRest;
import pe.net.jalrebex.efacturacion.epos.exception.POSRequestRestException;
import pe.net.jalrebex.efacturacion.epos.exception.POSValidFilterException;
import pe.net.jalrebex.efacturacion.epos.integration.rest.filter.RQFilenameFilterRest;
import pe.net.jalrebex.efacturacion.epos.integration.rest.processor.CreditNoteFileProcessorRest;
import pe.net.jalrebex.efacturacion.epos.integration.rest.processor.DebitNoteFileProcessorRest;
import pe.net.jalrebex.efacturacion.epos.integration.rest.processor.InvoiceTicketFileProcessorRest;
import pe.net.jalrebex.efacturacion.epos.integration.rest.processor.OnInvalidRequestFileProcessorRest;
import pe.net.jalrebex.efacturacion.epos.integration.text.processor.VoucherUtils;
import pe.net.jalrebex.efacturacion.epos.properties.EposProperties;
import pe.net.jalrebex.efacturacion.epos.repository.command.TemporalSolicitudRestCommandRepository;

@RestController
@Conditional(EposConditions.RestFullIntegration.class)
public class RegisterVoucherController {

    private static final Logger logger = LoggerFactory.getLogger( RegisterVoucherController.class );

    //region Injects
    @Autowired
    private EposProperties eposProperties;

    @Autowired
    private RQFilenameFilterRest rqFilenameFilter;

    @Autowired
    private InvoiceTicketFileProcessorRest invoiceTicketFileProcessor;

    @Autowired
    private CreditNoteFileProcessorRest creditNoteFileProcessor;

    @Autowired
    private DebitNoteFileProcessorRest debitNoteFileProcessor;

    @Autowired
    private OnInvalidRequestFileProcessorRest onInvalidRequestFileProcessorRest;

    @Autowired
    private TemporalSolicitudRestCommandRepository temporalSolicitudRestCommandRepository;
    //endregion

    //region Methods

    @ResponseStatus(HttpStatus.OK)
    @RequestMapping(value = "api/registrar-comprobante", method = RequestMethod.POST)
    public Object sendRQ(@RequestBody String sBody) {

        ResponseRegisterRS responseRegisterRS = new ResponseRegisterRS();
        FileRQDto fileRQDto = new FileRQDto();
        ObjectMapper mapper = new ObjectMapper();

        String encodedRQ = "";
        String tipoDocumento = "";
        // Stays empty if the failure comes before name extraction.
        String nombreRQ = "";
        // Set only after this request's own row is saved, so the error path never deletes a row
        // that another request with the same name inserted.
        boolean temporalGuardado = false;

        try  {

            //-----------------------------------------------------
            /// Leyendo el Request como mapa
            //-----------------------------------------------------
            Object rq = mapper.readValue(sBody, Object.class);
            // A body that is valid JSON but not an object makes this cast throw, and the request
            // reaches the error path before any row is saved.
            HashMap mapRQ = (HashMap) rq;

            // Mapper a Objeto Rq
            fileRQDto = mapper.readValue(sBody, FileRQDto.class);

            // decodifica solicitud
            encodedRQ = new String(
                    DatatypeConverter.parseBase64Binary(fileRQDto.getContenidoArchivo()),
                    Charsets.UTF_8
            );
            // The name used for the temporary row is taken from the decoded content, not from
            // nombreArchivo.
            nombreRQ = VoucherUtils.extraerNombreRQIntero(encodedRQ);

            //-----------------------------------------------------
            /// En caso se Duplique la <nombreArchivo> Se envia mensajes de error
            //-----------------------------------------------------
            logger.info("Se procede a guardar el comprobante"+nombreRQ+" en la tabla temporal");
            TemporaryRequestRest temporaryRequestRest = new TemporaryRequestRest();
            temporaryRequestRest.setVcNombreSolicitudRest(nombreRQ);
            try {
                // Any save failure is reported as the voucher already being in process, for
                // example when a second request with the same name arrives while the first is
                // still running. Since temporalGuardado stays false, the first request's row is
                // kept.
                temporalSolicitudRestCommandRepository.save(temporaryRequestRest);
                temporalGuardado = true;
            }catch (Exception e){
                throw new POSValidFilterException("EL comprobante " + nombreRQ +" con datos internos, se encuentra en proceso de registro");
            }

            // These key and empty-value checks run after the row is saved, so a request that fails
            // them still has its row removed in the catch.
            if(!mapRQ.containsKey("nombreArchivo")) throw new POSRequestRestException(" Request JSON No Contiene el Tag <nombreArchivo> ");
            if(!mapRQ.containsKey("contenidoArchivo")) throw new POSRequestRestException(" Request JSON No Contiene el Tag <contenidoArchivo> ");

            //-----------------------------------------------------
            /// Verificando si se Encuentran Nulos
            //-----------------------------------------------------
            if(fileRQDto.getNombreArchivo() == null || fileRQDto.getNombreArchivo().isEmpty() ) throw new POSRequestRestException(" <nombreArchivo>  es Nulo");
            if(fileRQDto.getContenidoArchivo() == null || fileRQDto.getContenidoArchivo().isEmpty() ) throw new POSRequestRestException(" <contenidoArchivo>  es Nulo");

            //-----------------------------------------------------
            /// Validando el nombre del archivo
            //-----------------------------------------------------
            logger.info(" Validando el nombre del archivo : " +  rqFilenameFilter.isValid(fileRQDto) );


            //-----------------------------------------------------
            // Generando RQ
            //-----------------------------------------------------

            StringTokenizer st = new StringTokenizer(fileRQDto.getNombreArchivo(),"_");

            // Takes the third underscore-separated token as the type, so "A_B_01_C" gives "01".
            // Empty tokens are skipped, so repeated underscores shift the index, and with fewer
            // than three tokens no processor runs.
            int i    = 0;
            while( st.hasMoreTokens())
            {
                String str = st.nextToken();

                if ( i == 2 ) {
                    tipoDocumento = str;
                    logger.info(" Tipo Documento : " + tipoDocumento);
                }

                i++;
            }

            // PROCESANDO INVOICE o TICKET
            if ( tipoDocumento.matches( "(01|03)" )  ) {
                responseRegisterRS = invoiceTicketFileProcessor.process(fileRQDto, System.currentTimeMillis(), eposProperties.isBarcodeAsImage());
            }

            // PROCESANDO CREDIT NOTE
            if (tipoDocumento.matches( "(07)" ) ) {
                // Each pattern must match the whole token: 01 or 03 go to the invoice/ticket
                // processor, 07 to credit note and 08 to debit note. The patterns don't overlap,
                // so at most one processor runs.
                responseRegisterRS = creditNoteFileProcessor.process(fileRQDto, System.currentTimeMillis(), eposProperties.isBarcodeAsImage());
            }

            // PROCESANDO DEBIT NOTE
            if (tipoDocumento.matches( "(08)" ) ) {
                responseRegisterRS = debitNoteFileProcessor.process(fileRQDto, System.currentTimeMillis(), eposProperties.isBarcodeAsImage());
            }
            //=========================================================================================
            //========= SE VA ELIMINAR DEL REGISTRO =========
            //=========================================================================================
            temporalSolicitudRestCommandRepository.deleteByNombre(nombreRQ);

        }catch(Exception ex){
            // The in-progress row this request saved is removed on the error path as well as after
            // normal processing, so the same name can be sent again either way.
            logger.error( "Error : " +ex.getMessage() );
            //=========================================================================================
            //========= SE VA ELIMINAR DEL REGISTRO =========
            //=========================================================================================
            if (temporalGuardado) {
                temporalSolicitudRestCommandRepository.deleteByNombre(nombreRQ);
            }
            try {
                // If parsing failed before binding, the handler receives the empty FileRQDto
                // created at the start of the method.
                responseRegisterRS =  onInvalidRequestFileProcessorRest.handleError(fileRQDto,ex);
            } catch (IOException e1) {
                // If the error handler itself fails, the failure is passed on to the caller.
                e1.printStackTrace();
                throw new RuntimeException(e1);
            }
        }

        // The raw body and the decoded content are logged in full for every request.
        logger.info(" Response :  " + fileRQDto.getNombreArchivo());
        logger.info(" Body     :  " + sBody);
        logger.info(" RQ       :  " + encodedRQ);

        return responseRegisterRS;
    }

    //endregion

}
