/*
 * Registers a point of sale with a remote SOAP service through a shared WebServiceTemplate. When
 * the call fails, it hands back a RegistrarPuntoVentaResponse instead of throwing. init runs once
 * after injection to build the WS-Addressing action callback, and posRegister reuses that callback
 * on every call. A failure becomes a built response whose code and description come from
 * EgestorErrorCodes, so callers read one result shape for success and error alike.
 */
package pe.net.jalrebex.efacturacion.epos.integration.ws;

import java.net.URISyntaxException;

import javax.annotation.PostConstruct;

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
import org.springframework.ws.soap.addressing.client.ActionCallback;

import pe.net.jalrebex.efacturacion.epos.config.condition.EposConditions;
import pe.net.jalrebex.efacturacion.epos.exception.EgestorErrorCodes;
import pe.net.jalrebex.efacturacion.epos.support.jaxb.ws.ereceptor.ENRegistroPuntoVenta;
import pe.net.jalrebex.efacturacion.epos.support.jaxb.ws.ereceptor.ENRespuestaPuntoVenta;
import pe.net.jalrebex.efacturacion.epos.support.jaxb.ws.ereceptor.ObjectFactory;
import pe.net.jalrebex.efacturacion.epos.support.jaxb.ws.ereceptor.RegistrarPuntoVenta;
import pe.net.jalrebex.efacturacion.epos.support.jaxb.ws.ereceptor.RegistrarPuntoVentaResponse;

@Component
@Conditional(EposConditions.SftpIntegration.class)
public class PointOfSaleGateway {

    private static final Logger logger = LoggerFactory.getLogger(PointOfSaleGateway.class);
    
    private static final ObjectFactory WS_CLIENT_POS_FACTORY = new ObjectFactory();

    @Autowired
    @Qualifier("egestorEreceptorWsTemplate")
    private WebServiceTemplate webServiceTemplate;

    /**
     * Built once by init and passed with every registration call so that each request carries the
     * WS-Addressing action header.
     */
    private ActionCallback actionCallbackRegistrarPuntoVenta;

    @PostConstruct
    public void init() {
        try {
            // ActionCallback's constructor declares URISyntaxException; if it is thrown, the error
            // is only logged and this field keeps its default null.
            actionCallbackRegistrarPuntoVenta = new ActionCallback(
                    "http://epos-vendor.example/eReceptor/servicios/ServicioEmisor/IServicioEmisor/RegistrarPuntoVenta");
        } catch (URISyntaxException e) {
            logger.error("Error al registrar el actionCallback para la webservices", e);
        }
    }

    public RegistrarPuntoVentaResponse posRegister(RegistrarPuntoVenta registrarPuntoVenta) {
        try {
            // The cast assumes the unmarshalled reply is a RegistrarPuntoVentaResponse; any
            // exception here, including a failed cast, lands in the catch below.
            RegistrarPuntoVentaResponse result = (RegistrarPuntoVentaResponse) webServiceTemplate
                    .marshalSendAndReceive(registrarPuntoVenta, actionCallbackRegistrarPuntoVenta);

            return result;
        } catch (Exception e) {
            // The point-of-sale code is read from the request only for the log line, so the
            // failure can be traced to the registration that caused it.
            final ENRegistroPuntoVenta registro = registrarPuntoVenta.getObjParametro();
            logger.error("Al tratar de registrar el punto de venta: {} en el egestor, ocurrio el siguiente error:",
                    registro.getCodigoPuntoVenta(), e);
            RegistrarPuntoVentaResponse response = WS_CLIENT_POS_FACTORY.createRegistrarPuntoVentaResponse();
            ENRespuestaPuntoVenta posResponse = WS_CLIENT_POS_FACTORY.createENRespuestaPuntoVenta();
            // Order matters: in Spring WS a SoapFaultClientException is also a
            // WebServiceClientException, so testing faults first reports a SOAP fault as an
            // invalid reply rather than a lost connection. Anything outside these Spring WS types
            // maps to an internal error.
            if (e instanceof SoapFaultException || e instanceof SoapFaultClientException) {
                posResponse.setCodigo(EgestorErrorCodes.EGESTOR_RPTA_INVALIDA.code());
                posResponse.setDescripcion(EgestorErrorCodes.EGESTOR_RPTA_INVALIDA.description());
            } else if (e instanceof WebServiceClientException) {
                posResponse.setCodigo(EgestorErrorCodes.EGESTOR_SIN_CONEXION.code());
                posResponse.setDescripcion(EgestorErrorCodes.EGESTOR_SIN_CONEXION.description());
            } else {
                posResponse.setCodigo(EgestorErrorCodes.EPOS_ERROR_INTERNO.code());
                posResponse.setDescripcion(EgestorErrorCodes.EPOS_ERROR_INTERNO.description());
            }
            response.setRegistrarPuntoVentaResult(posResponse);
            return response;
        }
    }
}
