/*
 * Client side of the comunicado de baja calls to the egestor service over the
 * egestorTciWsTemplate. Each public method sends one JAXB request and returns the typed reply. On
 * any exception it logs an identifier taken from the request and returns a factory-built response
 * flagged as internal error, holding one ENErrorComunicacion, so callers check flags instead of
 * catching. calculateComunicationErrorMessage picks that entry's code and text from the exception
 * type.
 */
package pe.net.jalrebex.efacturacion.epos.integration.ws;

import java.util.List;

import org.slf4j.Logger;
import org.slf4j.LoggerFactory;
import org.springframework.beans.factory.annotation.Autowired;
import org.springframework.beans.factory.annotation.Qualifier;
import org.springframework.context.annotation.Conditional;
import org.springframework.stereotype.Component;
import org.springframework.ws.client.WebServiceClientException;
import org.springframework.ws.client.core.WebServiceTemplate;
import org.springframework.ws.soap.SoapFaultException;
import org.springframework.ws.soap.client.SoapFaultClientException;

import pe.net.jalrebex.efacturacion.epos.config.condition.EposConditions;
import pe.net.jalrebex.efacturacion.epos.exception.EgestorErrorCodes;
import pe.net.jalrebex.efacturacion.epos.support.jaxb.ws.tci.ArrayOfENErrorComunicacion;
import pe.net.jalrebex.efacturacion.epos.support.jaxb.ws.tci.ConsultarComprobanteIndividual;
import pe.net.jalrebex.efacturacion.epos.support.jaxb.ws.tci.ConsultarComprobanteIndividualResponse;
import pe.net.jalrebex.efacturacion.epos.support.jaxb.ws.tci.ENComprobanteComunicadoBaja;
import pe.net.jalrebex.efacturacion.epos.support.jaxb.ws.tci.ENErrorComunicacion;
import pe.net.jalrebex.efacturacion.epos.support.jaxb.ws.tci.ENNumeradosNoEmitidos;
import pe.net.jalrebex.efacturacion.epos.support.jaxb.ws.tci.ENNumeradosNoEmitidosCab;
import pe.net.jalrebex.efacturacion.epos.support.jaxb.ws.tci.ObjectFactory;
import pe.net.jalrebex.efacturacion.epos.support.jaxb.ws.tci.RegistrarComunicacionBaja;
import pe.net.jalrebex.efacturacion.epos.support.jaxb.ws.tci.RegistrarComunicacionBajaResponse;

/**
 * Enabled by the ReversalIntegration condition, which is separate from the ReversalRVIntegration
 * condition used by the RV gateway and the processor.
 */
@Component
@Conditional(EposConditions.ReversalIntegration.class)
public class EgestorReversalGateway {

	private static final Logger logger = LoggerFactory.getLogger(EgestorReversalGateway.class);

	/**
	 * JAXB object factory shared by both calls; used only to build the fallback responses and
	 * their error entries.
	 */
	private static final ObjectFactory WS_CLIENT_EGESTOR_FACTORY = new ObjectFactory();

	@Autowired
	@Qualifier("egestorTciWsTemplate")
	private WebServiceTemplate webServiceTemplate;

	public RegistrarComunicacionBajaResponse sendComunicadoBaja(
			RegistrarComunicacionBaja registrarComunicacionBaja) {
		try {
			// The cast expects the reply to unmarshal as RegistrarComunicacionBajaResponse; any
			// other type throws ClassCastException inside the try, and the catch converts that
			// too.
			return (RegistrarComunicacionBajaResponse) this.webServiceTemplate
					.marshalSendAndReceive(registrarComunicacionBaja);
		} catch (final Exception e) {
			// The identifier for the log comes from the first non-issued number in the request; a
			// missing header or an empty list throws out of the catch block, and then no fallback
			// response is returned.
			ENNumeradosNoEmitidosCab cab = registrarComunicacionBaja.getOGeneral()
					.getOENNumeradosNoEmitidosCab();
			List<ENNumeradosNoEmitidos> nne = cab.getNumeradosNoEmitidos().getENNumeradosNoEmitidos();
			// Serie and numero are joined with no separator, e.g. F001 and 123 give F001123.
			String voucherId = nne.get(0).getSerieDocumento() + nne.get(0).getNumeroDocumento();
			logger.error("Al enviar el comunicado de baja: {} hacia el egestor ocurrio el siguiente error",
					voucherId, e);
			RegistrarComunicacionBajaResponse response = WS_CLIENT_EGESTOR_FACTORY
					.createRegistrarComunicacionBajaResponse();
			// Result false together with internalError true marks a failure raised locally; in the
			// shown code only this catch path sets internalError on this response type.
			response.setRegistrarComunicacionBajaResult(false);
			response.setInternalError(true);
			ArrayOfENErrorComunicacion errorComunicacionArray = WS_CLIENT_EGESTOR_FACTORY
					.createArrayOfENErrorComunicacion();
			ENErrorComunicacion errorComunicacion = WS_CLIENT_EGESTOR_FACTORY.createENErrorComunicacion();
			errorComunicacion = this.calculateComunicationErrorMessage(e, errorComunicacion);
			errorComunicacionArray.getENErrorComunicacion().add(errorComunicacion);
			response.setListaError(errorComunicacionArray);
			return response;
		}
	}

	public ConsultarComprobanteIndividualResponse consultarComunicadoBaja(
			ConsultarComprobanteIndividual consultarComprobanteIndividual) {
		try {
			return (ConsultarComprobanteIndividualResponse) this.webServiceTemplate
					.marshalSendAndReceive(consultarComprobanteIndividual);
		} catch (final Exception e) {
			// Logs the client-side summary id; unlike sendComunicadoBaja, no result flag is set
			// here, only internalError and the error list.
			ENComprobanteComunicadoBaja enComprobanteComunicadoBaja = consultarComprobanteIndividual
					.getOENconsulta().getNComunicacionBaja();
			int id = enComprobanteComunicadoBaja.getIdResumenCliente();
			logger.error("Al consultar el comunicado de baja con ID: {} ocurrio el siguiente error", id, e);
			ConsultarComprobanteIndividualResponse response = WS_CLIENT_EGESTOR_FACTORY
					.createConsultarComprobanteIndividualResponse();
			response.setInternalError(true);
			ArrayOfENErrorComunicacion errorComunicacionArray = WS_CLIENT_EGESTOR_FACTORY
					.createArrayOfENErrorComunicacion();
			ENErrorComunicacion errorComunicacion = WS_CLIENT_EGESTOR_FACTORY.createENErrorComunicacion();
			errorComunicacion = this.calculateComunicationErrorMessage(e, errorComunicacion);
			errorComunicacionArray.getENErrorComunicacion().add(errorComunicacion);
			response.setListaError(errorComunicacionArray);
			return response;
		}
	}

	private ENErrorComunicacion calculateComunicationErrorMessage(Exception e,
			final ENErrorComunicacion errorComunicacion) {
		// SoapFaultClientException is itself a WebServiceClientException, so the SOAP fault test
		// must come first or faults would be reported as no connection.
		if (e instanceof SoapFaultException || e instanceof SoapFaultClientException) {
			errorComunicacion.setCodigoError(EgestorErrorCodes.EGESTOR_RPTA_INVALIDA.code());
			errorComunicacion.setDescripcionError(EgestorErrorCodes.EGESTOR_RPTA_INVALIDA.description());
		} else if (e instanceof WebServiceClientException) {
			errorComunicacion.setCodigoError(EgestorErrorCodes.EGESTOR_SIN_CONEXION.code());
			errorComunicacion.setDescripcionError(EgestorErrorCodes.EGESTOR_SIN_CONEXION.description());
		} else {
			errorComunicacion.setCodigoError(EgestorErrorCodes.EPOS_ERROR_INTERNO.code());
			errorComunicacion.setDescripcionError(EgestorErrorCodes.EPOS_ERROR_INTERNO.description());
		}
		// The trace always holds text, because a null exception message becomes a fixed sentence.
		errorComunicacion.setTrazaError(e.getMessage() == null ? "La excepcion no ha devuelto mensaje de error"
				: e.getMessage());
		return errorComunicacion;
	}
}
