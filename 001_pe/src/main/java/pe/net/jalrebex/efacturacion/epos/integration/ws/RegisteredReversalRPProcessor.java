/*
 * Polls the eGestor web service for the outcome of registered reversal summaries and settles each
 * one locally. handle parses the stored request text into a PeticionReversion, converts it into a
 * query, adds credentials and point-of-sale identity, and sends it through
 * egestorReversalRVGateway. Each returned summary that matches a stored request goes through the
 * same steps: a ReversalSunatState is built and saved, the request is marked by response code, an
 * RS_RESSU_RV text file is written, and a confirmation entry is queued. The queued entries are
 * then confirmed to the service in one call, all inside a single transaction.
 */
package pe.net.jalrebex.efacturacion.epos.integration.ws;

import java.nio.file.Path;
import java.text.SimpleDateFormat;
import java.util.Date;
import java.util.Map;
import java.util.StringTokenizer;

import org.joda.time.DateTime;
import org.slf4j.Logger;
import org.slf4j.LoggerFactory;
import org.springframework.beans.factory.annotation.Autowired;
import org.springframework.beans.factory.annotation.Qualifier;
import org.springframework.context.annotation.Conditional;
import org.springframework.core.convert.ConversionService;
import org.springframework.messaging.handler.annotation.Header;
import org.springframework.stereotype.Component;
import org.springframework.transaction.annotation.Propagation;
import org.springframework.transaction.annotation.Transactional;

import pe.net.jalrebex.efacturacion.epos.commons.domain.anulacion.estado.EstadoCabeceraReversion;
import pe.net.jalrebex.efacturacion.epos.commons.domain.anulacion.estado.EstadoComunicadoBaja;
import pe.net.jalrebex.efacturacion.epos.commons.domain.anulacion.estado.EstadoReversion;
import pe.net.jalrebex.efacturacion.epos.commons.domain.anulacion.reversion.ComprobanteReversion;
import pe.net.jalrebex.efacturacion.epos.commons.domain.anulacion.reversion.DelimitadorReversion;
import pe.net.jalrebex.efacturacion.epos.commons.domain.anulacion.reversion.DetalleReversion;
import pe.net.jalrebex.efacturacion.epos.commons.domain.anulacion.reversion.PeticionReversion;
import pe.net.jalrebex.efacturacion.epos.commons.domain.comprobante.respuesta.RespuestaMensaje;
import pe.net.jalrebex.efacturacion.epos.config.condition.EposConditions;
import pe.net.jalrebex.efacturacion.epos.entity.RemoteVoucherState;
import pe.net.jalrebex.efacturacion.epos.entity.ReversalSunatState;
import pe.net.jalrebex.efacturacion.epos.entity.ReversalSunatStateMessage;
import pe.net.jalrebex.efacturacion.epos.integration.text.processor.VoucherUtils;
import pe.net.jalrebex.efacturacion.epos.properties.EposProperties;
import pe.net.jalrebex.efacturacion.epos.repository.query.ReversalRequestQueryRepository;
import pe.net.jalrebex.efacturacion.epos.service.PathService;
import pe.net.jalrebex.efacturacion.epos.service.ReversalRequestService;
import pe.net.jalrebex.efacturacion.epos.support.beanio.BeanIOFileProcessor;
import pe.net.jalrebex.efacturacion.epos.utilitario.Constant;
import pe.net.jalrebex.efacturacion.epos.ws_ecica.asmx.ArrayOfEnConfirmaResumen;
import pe.net.jalrebex.efacturacion.epos.ws_ecica.asmx.ConfirmarRespuestaResumenPOS;
import pe.net.jalrebex.efacturacion.epos.ws_ecica.asmx.ConsultarRespuestaResumenPOS;
import pe.net.jalrebex.efacturacion.epos.ws_ecica.asmx.ENAutenticacion;
import pe.net.jalrebex.efacturacion.epos.ws_ecica.asmx.EnConfirmaResumen;
import pe.net.jalrebex.efacturacion.epos.ws_ecica.asmx.EnResumen;
import pe.net.jalrebex.efacturacion.epos.ws_ecica.asmx.EneConfirmarRespuestaResumen;
import pe.net.jalrebex.efacturacion.epos.ws_ecica.asmx.EneConsultarRespuestaResumen;
import pe.net.jalrebex.efacturacion.epos.ws_ecica.asmx.EnsConfirmarRespuestaResumen;
import pe.net.jalrebex.efacturacion.epos.ws_ecica.asmx.EnsConsultarRespuestaResumen;
import pe.net.jalrebex.efacturacion.epos.ws_ecica.asmx.ObjectFactory;

/**
 * Registered as a bean only when the ReversalRVIntegration condition matches, so nothing here runs
 * otherwise.
 */
@Component
@Conditional({EposConditions.ReversalRVIntegration.class})
public class RegisteredReversalRPProcessor {
    private static final Logger logger = LoggerFactory.getLogger(RegisteredReversalRPProcessor.class);

    @Autowired
    private EposProperties eposProperties;
    @Autowired
    @Qualifier("rqCbFileProcessor")
    private BeanIOFileProcessor rqCbFileProcessor;
    @Autowired
    @Qualifier("rqRvFileProcessor")
    private BeanIOFileProcessor rqRvFileProcessor;
    // Serializes the EstadoReversion built for each matched summary into the RS_RESSU_RV text
    // file.
    @Autowired
    @Qualifier("rsRessuReversionFileProcessor")
    private BeanIOFileProcessor rsRessuReversionFileProcessor;
    
    // Turns the parsed PeticionReversion into the EneConsultarRespuestaResumen sent to the
    // service.
    @Autowired
    @Qualifier("eposWebConversionService")
    private ConversionService reversalConversionService;
    @Autowired
    private EgestorReversalRVGateway egestorReversalRVGateway;
    @Autowired
    private ReversalRequestService reversalRequestService;
    @Autowired
    private ReversalRequestQueryRepository reversalRequestQueryRepository;
    
    @Autowired
    private PathService pathService;
    // One shared factory, built once in the static block, used to create the authentication
    // element for both the query and the confirmation.
    private static final ObjectFactory WS_TCI_SERVICE_FACTORY;

    static {
    	WS_TCI_SERVICE_FACTORY = new ObjectFactory();
    }

    // Any exception rolls the transaction back, including a ParseException from the response date
    // or a failed file write. A null timestamp header fails only at the final timing step, after
    // the work is done.
    @Transactional(propagation = Propagation.REQUIRED, rollbackFor = Exception.class)
    public void handle(Map<String, Object> reverseToExecute,@Header(name = "timestamp") Long timestamp)throws Exception {
        logger.info("=========================== Inicio del procesamiento de reversiones registradas en el eGestor ===========================");
        
        String rqText = (String)reverseToExecute.get("rev_CLOB_RQ_TEXT");
    	String typeCBRV=   VoucherUtils.getTypeCBRV(rqText);
       
    	EnsConsultarRespuestaResumen response = null; 
    	ConsultarRespuestaResumenPOS consultarRespuestaResumenPOS = new ConsultarRespuestaResumenPOS();
        
    	PeticionReversion solicitudReversion = null;
    	
   	 	// The same processor later parses each matched stored request, so both texts must follow
   	 	// the RV request layout.
   	 	solicitudReversion = (PeticionReversion) rqRvFileProcessor.createBeanIOObject(rqText);
        EneConsultarRespuestaResumen eneConsultarRespuestaResumen=reversalConversionService.convert(solicitudReversion, EneConsultarRespuestaResumen.class);

        // The same authentication object is reused on the confirmation request, so both calls
        // carry identical credentials.
        ENAutenticacion enAutenticacion = WS_TCI_SERVICE_FACTORY.createENAutenticacion();
        enAutenticacion.setRuc(Constant.RUC);
        enAutenticacion.setClave(Constant.CLAVE);

        eneConsultarRespuestaResumen.setEnAutenticacion(enAutenticacion);
        eneConsultarRespuestaResumen.setAtPuntoVenta(eposProperties.getName());
        eneConsultarRespuestaResumen.setAtMac(eposProperties.getMac());
        eneConsultarRespuestaResumen.setAtNumeroDocumentoIdentidad(eposProperties.getRuc());
        // Sets the query's count field to 10.
        eneConsultarRespuestaResumen.setAtCantidadConsultar(10);

        
        consultarRespuestaResumenPOS.setEntConsultarRespuesta(eneConsultarRespuestaResumen);
        
        // Reads the first detail of the first voucher, so a request with an empty voucher or
        // detail list throws here before the service is called.
        logger.info("Consultando el estado de la Reversion del comprobante: {} en el eGestor",solicitudReversion.getComprobanteReversionList().get(0).getCabecera().getDetalleReversionList().get(0).getSerie()+"-"+solicitudReversion.getComprobanteReversionList().get(0).getCabecera().getDetalleReversionList().get(0).getNumero());
       
        response = egestorReversalRVGateway.consultaReversionResumen(consultarRespuestaResumenPOS);
        
        logger.info("Respuesta obtenida del ws: {}", response);
        
        // A level below 1 only logs the error. Level 1 with an empty list, or any level above 1,
        // skips processing, and only the timing line is logged.
        if (response.getAtNivelResultado() < 1) {
            logger.error("Codigo Respuesta :" + response.getAtNivelResultado()+ " | " +
            response.getAtMensajeResultado());
        } else if(response.getAtNivelResultado() == 1 && response.getLResumenes().getEnResumen().size()>0) {
        	        
        	// The confirmation copies identity, branch, integration and summary-type fields from
        	// the query, so it is sent for the same point of sale and summary type that was
        	// queried.
        	ConfirmarRespuestaResumenPOS confirmarRespuestaResumenPOS = new ConfirmarRespuestaResumenPOS();
        	EneConfirmarRespuestaResumen eneConfirmarRespuestaResumen = new EneConfirmarRespuestaResumen();
        	
        	eneConfirmarRespuestaResumen.setEnAutenticacion(enAutenticacion);
        	eneConfirmarRespuestaResumen.setAtNumeroDocumentoIdentidad(eneConsultarRespuestaResumen.getAtNumeroDocumentoIdentidad());
        	eneConfirmarRespuestaResumen.setAtMac(eneConsultarRespuestaResumen.getAtMac());
        	eneConfirmarRespuestaResumen.setAtPuntoVenta(eneConsultarRespuestaResumen.getAtPuntoVenta());
        	eneConfirmarRespuestaResumen.setAtSistemaEmision(eneConsultarRespuestaResumen.getAtSistemaEmision());
        	eneConfirmarRespuestaResumen.setAtSucursal(eneConsultarRespuestaResumen.getAtSucursal());
        	eneConfirmarRespuestaResumen.setAtTipoIntegracion(eneConsultarRespuestaResumen.getAtTipoIntegracion());
        	eneConfirmarRespuestaResumen.setAtTipoResumen(eneConsultarRespuestaResumen.getAtTipoResumen());
        	
        	ArrayOfEnConfirmaResumen arrayOfEnConfirmaResumen= new ArrayOfEnConfirmaResumen();
        	for(EnResumen resumen : response.getLResumenes().getEnResumen()) { //Estados obtenidos del WS
        		
        		// Looks up the stored request by the summary's unique identifier. A null result
        		// means no matching request, so the summary is neither recorded nor confirmed.
        		Map<String,Object> resultFindRP = reversalRequestQueryRepository.getMissingRPForIdToExecute(resumen.getAtIdentificadorUnico());

                if(resultFindRP!=null) {

	                PeticionReversion solicitudReversionWS = null;
	            	solicitudReversionWS = (PeticionReversion) rqRvFileProcessor.createBeanIOObject(resultFindRP.get("rev_CLOB_RQ_TEXT").toString());
	            	
	            	// The identifier is checked again against the parsed request text, so a row
	            	// whose text names a different summary is skipped.
	            	if(solicitudReversionWS != null && solicitudReversionWS.getComprobanteReversionList().get(0).getCabecera().getCabeceraReversion().getIdentificadorUnico().equals(resumen.getAtIdentificadorUnico())) {

	            		EstadoReversion estadoReversion = new EstadoReversion();
	            		EstadoCabeceraReversion cabecera = new EstadoCabeceraReversion();
	            		DelimitadorReversion delimitador = new DelimitadorReversion();
	            		SimpleDateFormat formatofecha =new SimpleDateFormat("yyyy-MM-dd");
	            		
	            		// Each state file holds a single voucher, so its sequence is always "1".
	            		cabecera.setSecuencialComprobanteEnArchivo("1");
	            		
	            		// Summary type "1" maps to RR and "2" to RP. Any other value leaves the
	            		// type unset in the file.
	            		if(eneConsultarRespuestaResumen.getAtTipoResumen().equals("1")) {
	            			cabecera.setTipoResumen("RR");
	            		}else if(eneConsultarRespuestaResumen.getAtTipoResumen().equals("2")) {
	            			cabecera.setTipoResumen("RP");
	            		}
	            		
	            		cabecera.setIdentificadorUnico(resumen.getAtIdentificadorUnico());
	            		cabecera.setRespuesta(resumen.getEntRespuestaResumen().getAtNumeroRespuesta());
	            		cabecera.setFechaRespuesta(resumen.getEntRespuestaResumen().getAtFechaRespuesta());
	            		// The code field holds the same number as the response, as text.
	            		cabecera.setCodigoRespuesta(String.valueOf(resumen.getEntRespuestaResumen().getAtNumeroRespuesta()));
	            		// The first message is split on "|". Token 0 later becomes the numeric
	            		// response code and token 1 the description, so the message needs at least
	            		// two tokens.
	            		String stringMensaje[]= mensajeRespuesta(resumen.getEntRespuestaResumen().getAtMensaje().getString().get(0));
	            		cabecera.setDescripcionRespuestaSunatRespuestaRegistro(stringMensaje[1]);
	            		estadoReversion.setCabecera(cabecera);

	            		// The start and end records are taken from the stored request, and their
	            		// file names are then overwritten on those same objects.
	            		estadoReversion.setInicio(solicitudReversionWS.getInicio());
	            		estadoReversion.setFin(solicitudReversionWS.getFin());
	            		// The name is built as RS_RESSU_RV_, the configured RUC, serie-numero of
	            		// the first detail, then the current time as yyyyMMdd_HHmmss. The
	            		// second-level timestamp keeps repeated polls from reusing a name.
	            		estadoReversion.getInicio().setNombreArchivo("RS_RESSU_RV_"+eposProperties.getRuc()+"_"+ solicitudReversionWS.getComprobanteReversionList().get(0).getCabecera().getDetalleReversionList().get(0).getSerie()+"-"+solicitudReversionWS.getComprobanteReversionList().get(0).getCabecera().getDetalleReversionList().get(0).getNumero()+"_"+DateTime.now().toString("yyyyMMdd_HHmmss"));
	            		estadoReversion.getFin().setNombreArchivo(estadoReversion.getInicio().getNombreArchivo());
	            		// The branching code comes from the message text, not from the response
	            		// number in the summary. A non-numeric first token throws
	            		// NumberFormatException and rolls everything back.
	            		Integer responseCode = Integer.valueOf(stringMensaje[0]); 
	            		// The state is saved before the request update so that the saved instance
	            		// is the one linked to the request.
	            		ReversalSunatState reversalSunatState = createReversalRPSunatState(estadoReversion);
	            		reversalSunatState = reversalRequestService.saveReversalSunatState(reversalSunatState);

	            		// Code 127 routes the request to the re-send update, codes accepted by
	            		// QueryVoucherStatusCodes mark it executed, and every other code marks it
	            		// invalid.
	            		if (responseCode==127) {
	            			responseCode=-3; 
	            			reversalRequestService.updateSendReversalAsInvalidForReSend(reversalSunatState, resultFindRP);
	            		} else if (QueryVoucherStatusCodes.isValidReversalStatusCode(responseCode)) {
	            			reversalRequestService.updateSendReversalAsExecuted(reversalSunatState, resultFindRP);
	            	
	            		} else{
	            			reversalRequestService.updateSendReversalAsInvalid(reversalSunatState, resultFindRP);
	            		}
	            		
	            		// An entry is queued only for a summary that was matched and settled
	            		// above, so the confirmation covers exactly the summaries recorded
	            		// locally.
	            		EnConfirmaResumen enConfirmaResumen = new EnConfirmaResumen();

	            		enConfirmaResumen.setAtIdentificadorUnico(resumen.getAtIdentificadorUnico());
	                    enConfirmaResumen.setAtFechaEmisionComprobantes(VoucherUtils.formatDate(resumen.getAtFechaEmisionComprobantes()));
	                    enConfirmaResumen.setAtLlaveResumen(Long.valueOf(resumen.getAtLlaveResumen()));
	                    enConfirmaResumen.setAtNombreResumen(resumen.getAtNombreResumen());
	                    enConfirmaResumen.setAtNumeroRespuesta(resumen.getEntRespuestaResumen().getAtNumeroRespuesta());

	                    arrayOfEnConfirmaResumen.getEnConfirmaResumen().add(enConfirmaResumen);
	            		
	            		// The file goes into the SUNAT state directory under the same name stored
	            		// in the state record, with a .txt extension.
	            		String rsRessuFilename = estadoReversion.getInicio().getNombreArchivo();
	                    Path rsRessuTextFilePath = pathService.getSunatStateDir().resolve(rsRessuFilename + ".txt");

	                    rsRessuReversionFileProcessor.createBeanIOFile(rsRessuTextFilePath, estadoReversion);
	            		
	                    logger.info("Archivo RS_RESSU_RV creado en ruta: {}" , rsRessuTextFilePath);
	            		
	            	}
                }
                        
        	}       	
        	
            eneConfirmarRespuestaResumen.setLConfirmarResumen(arrayOfEnConfirmaResumen);
            // The confirmation call is made only when at least one summary was processed. If
            // nothing matched, no confirmation is sent.
            if(eneConfirmarRespuestaResumen.getLConfirmarResumen().getEnConfirmaResumen().size()>0) {
	            confirmarRespuestaResumenPOS.setEntConfirmarRespuesta(eneConfirmarRespuestaResumen);
	            EnsConfirmarRespuestaResumen responseConfirmar = egestorReversalRVGateway.confirmarReversion(confirmarRespuestaResumenPOS);            
	            logger.info("Response Confirmar Reversiones : {}", responseConfirmar.getAtNivelResultado() + " - "+ responseConfirmar.getAtMensajeResultado());
            }
        }
        
        // Elapsed time is measured from the message timestamp header and logged in seconds with a
        // fraction: for example, 2500 ms logs as 2.5 s.
        long diff = System.currentTimeMillis() - timestamp;
        logger.info("=========================== Fin del proceso. Tiempo de proceso: {} s ===========================", diff/1000.0);
    }

    private ReversalSunatState createReversalSunatState(EstadoComunicadoBaja estadoCB) {
        ReversalSunatState reversalSunatState = new ReversalSunatState();
        reversalSunatState.setName(estadoCB.getInicio().getNombreArchivo());
        reversalSunatState.setState(RemoteVoucherState.PENDING.value());
        reversalSunatState.setSunatState(estadoCB.getCabecera().getRespuesta().toString());
        Date now = new Date(System.currentTimeMillis());
        reversalSunatState.setSunatResponseAt(now);
        reversalSunatState.setCreatedAt(now);
        reversalSunatState.setUpdatedAt(now);

        if (estadoCB.getMensajes() != null) {
            for (RespuestaMensaje respuestaMensaje : estadoCB.getMensajes()) {
                ReversalSunatStateMessage rstm = new ReversalSunatStateMessage();
                rstm.setCode(respuestaMensaje.getCodigoMensaje().toString());
                rstm.setDescription(respuestaMensaje.getMensaje());

                reversalSunatState.addMessage(rstm);
            }
        }

        return reversalSunatState;
    }
    
    // The record is named after the state file and starts in PENDING, with the response number as
    // its SUNAT state. The response time is parsed from the header date with the pattern
    // yyyy-MM-dd HH:mm:ss, and any other format throws ParseException. One message is added, coded
    // with the response number, and only when a description exists. Created and updated times both
    // use the current time.
    private ReversalSunatState createReversalRPSunatState(EstadoReversion estadoReversion) throws Exception{
    	ReversalSunatState reversalSunatState = new ReversalSunatState();
    	
        reversalSunatState.setName(estadoReversion.getInicio().getNombreArchivo());
        reversalSunatState.setState(RemoteVoucherState.PENDING.value());
        reversalSunatState.setSunatState(estadoReversion.getCabecera().getRespuesta().toString());
        Date now = new Date(System.currentTimeMillis());
        SimpleDateFormat formato = new SimpleDateFormat("yyyy-MM-dd HH:mm:ss");
        reversalSunatState.setSunatResponseAt(formato.parse(estadoReversion.getCabecera().getFechaRespuesta()));
        reversalSunatState.setCreatedAt(now);
        reversalSunatState.setUpdatedAt(now);

        if (estadoReversion.getCabecera().getDescripcionRespuestaSunatRespuestaRegistro() != null) {     
                ReversalSunatStateMessage rstm = new ReversalSunatStateMessage();
                rstm.setCode(estadoReversion.getCabecera().getRespuesta().toString());
                rstm.setDescription(estadoReversion.getCabecera().getDescripcionRespuestaSunatRespuestaRegistro());
                reversalSunatState.addMessage(rstm);
        }
        
        return reversalSunatState;
    	
    }
    
    // Splits a message on "|" into an array sized by the token count. StringTokenizer drops empty
    // tokens, so "12|text" gives ["12","text"], but "12||text" also gives two elements rather than
    // three. An empty or all-separator message yields an empty array.
    private String[] mensajeRespuesta(String mensaje) {

        StringTokenizer tokens = new StringTokenizer(mensaje.toString(),"|");
        
        int nSize  = tokens.countTokens();
        String []datos = new String[nSize];
        int i = 0;
        while (tokens.hasMoreTokens()) {
            String str = tokens.nextToken();
            datos[i] = str;
            i++;
        }
        
        
       return datos;
    }
}
