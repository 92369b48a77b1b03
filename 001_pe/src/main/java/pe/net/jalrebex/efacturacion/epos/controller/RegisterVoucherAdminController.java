/*
 * Accepts an administrative voucher request over REST as JSON carrying a file name and Base64 file
 * content, and routes it to the retention or perception processor by the document type taken from
 * the file name. The controller is registered only when the RestFullIntegration condition holds.
 * Checks run in this order: required keys, non-empty values, type extraction, decoding, then
 * processing. Any exception along the way is turned into an error response by the invalid-request
 * processor, which picks the retention or perception variant from whatever type was found so far.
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

import pe.net.jalrebex.efacturacion.epos.commons.domain.rest.response.ResponseRegisterAdminRS;
import pe.net.jalrebex.efacturacion.epos.commons.domain.rest.response.ResponseRegisterRQDto;
import pe.net.jalrebex.efacturacion.epos.config.condition.EposConditions;
import pe.net.jalrebex.efacturacion.epos.dto.FileRQDto;
import pe.net.jalrebex.efacturacion.epos.exception.POSRequestRestException;
import pe.net.jalrebex.efacturacion.epos.integration.rest.filter.RQFilenameFilterRest;
import pe.net.jalrebex.efacturacion.epos.integration.rest.processor.OnInvalidRequestFileProcessorRest;
import pe.net.jalrebex.efacturacion.epos.integration.rest.processor.PerceptionFileProcessorRest;
import pe.net.jalrebex.efacturacion.epos.integration.rest.processor.RetentionFileProcessorRest;
import pe.net.jalrebex.efacturacion.epos.properties.EposProperties;

@RestController
@Conditional(EposConditions.RestFullIntegration.class)
public class RegisterVoucherAdminController {

	private static final Logger logger = LoggerFactory.getLogger( RegisterVoucherAdminController.class );

	//region Injects

	@Autowired
	private EposProperties eposProperties;

	@Autowired
	private RQFilenameFilterRest rqFilenameFilter;

	@Autowired
	private RetentionFileProcessorRest retentionFileProcessor;

	@Autowired
	private PerceptionFileProcessorRest perceptionFileProcessor;

	@Autowired
	private OnInvalidRequestFileProcessorRest onInvalidRequestFileProcessorRest;
	
	//endregion

	//region Methods

	@ResponseStatus(HttpStatus.OK)
	@RequestMapping(value = "api/registrar-comprobante-administrativo", method = RequestMethod.POST)
		public ResponseRegisterAdminRS sendRQ(@RequestBody String sBody) {

			ResponseRegisterRQDto responseRegisterRQDto = new ResponseRegisterRQDto();
			ResponseRegisterAdminRS responseRegisterAdminRS = new ResponseRegisterAdminRS();
			FileRQDto fileRQDto = new FileRQDto();
			ObjectMapper mapper = new ObjectMapper();

			// These are declared outside the try so the catch and the final log lines can see how
			// far processing got. Both stay empty if the failure came before they were set.
			String encodedRQ = "";
			String tipoDocumento = "";

			try  {

				// Validar JSON

				//-----------------------------------------------------
				/// Verificando si existe el Tag <nombreArchivo> en el Request
				//-----------------------------------------------------
				Object rq = mapper.readValue(sBody, Object.class);
				// Parsing into a plain map first lets missing keys be detected before binding to
				// FileRQDto. A body that is valid JSON but not an object makes this cast throw,
				// which also ends in the catch.
				HashMap mapRQ = (HashMap) rq;

				if(!mapRQ.containsKey("nombreArchivo")) throw new POSRequestRestException(" Request JSON No Contiene el Tag <nombreArchivo> ");
				if(!mapRQ.containsKey("contenidoArchivo")) throw new POSRequestRestException(" Request JSON No Contiene el Tag <contenidoArchivo> ");

				// Mapper a Objeto Rq
				fileRQDto = mapper.readValue(sBody, FileRQDto.class);

				//-----------------------------------------------------
				/// Verificando si se Encuentran Nulos
				//-----------------------------------------------------
				if(fileRQDto.getNombreArchivo() == null || fileRQDto.getNombreArchivo().isEmpty() ) throw new POSRequestRestException(" <nombreArchivo>  es Nulo");
				if(fileRQDto.getContenidoArchivo() == null || fileRQDto.getContenidoArchivo().isEmpty() ) throw new POSRequestRestException(" <contenidoArchivo>  es Nulo");

				//-----------------------------------------------------
				/// Extrayendo el tipo de documento del nombre del archivo
				//-----------------------------------------------------

				StringTokenizer st = new StringTokenizer(fileRQDto.getNombreArchivo(),"_");

				// The document type is the third underscore-separated token, so "A_B_20_C" gives
				// "20". StringTokenizer skips empty tokens, so "A__20" yields 20 at index 1, not
				// 2. With fewer than three tokens the type stays empty and no processor runs.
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

				// Decodificar input
				encodedRQ = new String(
						DatatypeConverter.parseBase64Binary(fileRQDto.getContenidoArchivo()),
						Charsets.UTF_8
				);

				// Validando RQ
				logger.info(" Valid File : " +  rqFilenameFilter.isValid(fileRQDto) );

				// Generando RQ

				if ( tipoDocumento.matches( "(20)" )  ) {
					// PROCESAMOS RETENCION
					responseRegisterAdminRS = retentionFileProcessor.process(fileRQDto, System.currentTimeMillis(), eposProperties.isBarcodeAsImage());
				}

				// Like the check for 20 above, matches requires the whole token to equal the
				// pattern, so "020" or "20X" reaches neither processor.
				if (tipoDocumento.matches( "(40)" ) ) {
					// PROCESAMOS PERCEPCION
					responseRegisterAdminRS = perceptionFileProcessor.process(fileRQDto, System.currentTimeMillis(), eposProperties.isBarcodeAsImage());
				}	

			}
			catch(Exception e){
				logger.error( "Error : " +e.getMessage() );

				// 2) Enviando Respuesta de RQ con Error

				try {
					// Any type other than 20, including the empty one left when the failure came
					// before extraction, gets the perception error response.
					if ( tipoDocumento.matches( "(20)" ) ) {
						// Retencion
						responseRegisterAdminRS =  onInvalidRequestFileProcessorRest.handleErrorRetencion(fileRQDto,e);
					} else {
						// Percepcion
						responseRegisterAdminRS =  onInvalidRequestFileProcessorRest.handleErrorPercepcion(fileRQDto,e);
					}

				} catch (IOException e1) {
					// If the error handler itself fails, the request ends with a server error
					// instead of an empty response.
					logger.error( "Error : " + e1.getMessage(), e1 );
					throw new IllegalStateException( "No se pudo generar la respuesta de error", e1 );
				}

			}

			// The raw body and the decoded content are logged in full on every request, whether it
			// succeeded or failed.
			logger.info(" Response :  " + fileRQDto.getNombreArchivo());
			logger.info(" Body     :  " + sBody);
			logger.info(" RQ       :  " + encodedRQ);

			return responseRegisterAdminRS;
		}

	//endregion

}
