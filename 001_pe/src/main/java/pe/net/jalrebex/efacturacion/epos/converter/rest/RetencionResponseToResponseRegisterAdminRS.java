/*
 * Converts an ArchivoRetencionResponse into a ResponseRegisterAdminRS. convert passes the source's
 * start delimiter and header objects to the result's setters without mapping them. Only the list
 * of retention messages is rebuilt, through getMensajes, which turns each message's text code into
 * an int. The converter keeps no fields, so one instance can serve any number of calls.
 */
package pe.net.jalrebex.efacturacion.epos.converter.rest;

import java.util.ArrayList;
import java.util.List;

import org.springframework.core.convert.converter.Converter;

import pe.net.jalrebex.efacturacion.epos.commons.domain.comprobante.respuesta.RespuestaCodigoBarras;
import pe.net.jalrebex.efacturacion.epos.commons.domain.comprobante.respuesta.RespuestaInfoAdicional;
import pe.net.jalrebex.efacturacion.epos.commons.domain.comprobante.retencion.Delimitador;
import pe.net.jalrebex.efacturacion.epos.commons.domain.comprobante.retencion.response.ArchivoRetencionResponse;
import pe.net.jalrebex.efacturacion.epos.commons.domain.comprobante.retencion.response.Cabecera;
import pe.net.jalrebex.efacturacion.epos.commons.domain.comprobante.retencion.response.MensajeRetencion;
import pe.net.jalrebex.efacturacion.epos.commons.domain.rest.response.ResponseRegisterAdminRS;
import pe.net.jalrebex.efacturacion.epos.commons.domain.rest.response.ResponseRegisterCabeceraRS;
import pe.net.jalrebex.efacturacion.epos.commons.domain.rest.response.ResponseRegisterCodigoBarras;
import pe.net.jalrebex.efacturacion.epos.commons.domain.rest.response.ResponseRegisterDelimitadorRS;
import pe.net.jalrebex.efacturacion.epos.commons.domain.rest.response.ResponseRegisterInfoAdicionalRS;
import pe.net.jalrebex.efacturacion.epos.commons.domain.rest.response.ResponseRegisterMensajeRS;

public class RetencionResponseToResponseRegisterAdminRS implements Converter<ArchivoRetencionResponse, ResponseRegisterAdminRS> {

    @Override
    public ResponseRegisterAdminRS convert(ArchivoRetencionResponse respuesta) {

        // A new result object is created on each call, so nothing from an earlier conversion
        // carries over into the next one.
        ResponseRegisterAdminRS responseRegisterAdminRS = new ResponseRegisterAdminRS();
        // The header goes to the result exactly as the source object is. Unlike the RS converter
        // for retentions, this path applies no fixed currency, no signature text and no numeric
        // parsing to it.
        responseRegisterAdminRS.setInicio(respuesta.getInicio());
        responseRegisterAdminRS.setCabecera(respuesta.getCabecera());
        responseRegisterAdminRS.setRespuestas(getMensajes(respuesta.getRespuestas()));

        return responseRegisterAdminRS;
    }

    private ResponseRegisterDelimitadorRS getInicioFromRespuesta(Delimitador delimitador) {
        ResponseRegisterDelimitadorRS inicio = new ResponseRegisterDelimitadorRS();

        inicio.setCantidadComprobantes(delimitador.getCantidadComprobantes());
        inicio.setPuntoEmision(delimitador.getPuntoEmision());
        inicio.setCantidadComprobantesCorrectos(delimitador.getCantidadComprobantesCorrectos());
        inicio.setCantidadComprobantesIncorrectos(delimitador.getCantidadComprobantesIncorrectos());
        inicio.setNombreArchivo(delimitador.getNombreArchivo());

        return inicio;
    }

    private ResponseRegisterCabeceraRS getCabeceraFromRespuesta(Cabecera respuestaCabecera) {
        ResponseRegisterCabeceraRS responseRegisterCabeceraRS = new ResponseRegisterCabeceraRS();
        responseRegisterCabeceraRS.setCodigoMonedaComprobante("PEN");
        responseRegisterCabeceraRS.setDescripcionEstadoFirma("Firma Generada");
        responseRegisterCabeceraRS.setEstadoFirma(Integer.parseInt(respuestaCabecera.getEstadoFirma()));
        responseRegisterCabeceraRS.setFechaEmisionComprobante(respuestaCabecera.getFechaEmision());
        responseRegisterCabeceraRS.setFechaEstadoFirma(null);
        responseRegisterCabeceraRS.setIdInternoComprobante(null);
        responseRegisterCabeceraRS.setNumeroComprobante(Integer.parseInt(respuestaCabecera.getNumero()));
        responseRegisterCabeceraRS.setNumeroDocumentoIdentidad(respuestaCabecera.getNumeroDocumentoIdentidad());
        responseRegisterCabeceraRS.setPosicion(respuestaCabecera.getPosicion());
        responseRegisterCabeceraRS.setTipoDocumentoIdentidad(respuestaCabecera.getTipoDocumentoIdentidad());
        responseRegisterCabeceraRS.setRazonSocialEmisor(respuestaCabecera.getRazonSocial());
        responseRegisterCabeceraRS.setTipoComprobante(respuestaCabecera.getTipoComprobante());
        responseRegisterCabeceraRS.setSerieComprobante(respuestaCabecera.getSerie());

        if (respuestaCabecera.getCodigoHash() != null) {
            responseRegisterCabeceraRS.setCodigoHash(respuestaCabecera.getCodigoHash());
        }
        
        return responseRegisterCabeceraRS;
    }

    private ResponseRegisterCodigoBarras getCodigoBarrasRespuesta(RespuestaCodigoBarras respuestaCodigoBarras) {
        ResponseRegisterCodigoBarras responseRegisterCodigoBarras = new ResponseRegisterCodigoBarras();
        responseRegisterCodigoBarras.setValorCodigoQR(respuestaCodigoBarras.getValorCodigoBarras());

        return responseRegisterCodigoBarras;
    }

    private ResponseRegisterInfoAdicionalRS getInfoAdicional(RespuestaInfoAdicional respuestaInfoAdicional) {
        ResponseRegisterInfoAdicionalRS responseRegisterInfoAdicionalRS = new ResponseRegisterInfoAdicionalRS();
        responseRegisterInfoAdicionalRS.setValorFirma(respuestaInfoAdicional.getValorFirma());
        responseRegisterInfoAdicionalRS.setCampoAdicional2(respuestaInfoAdicional.getCampoAdicional2());
        responseRegisterInfoAdicionalRS.setCampoAdicional3(respuestaInfoAdicional.getCampoAdicional3());
        responseRegisterInfoAdicionalRS.setCampoAdicional4(respuestaInfoAdicional.getCampoAdicional4());

        return responseRegisterInfoAdicionalRS;
    }

    /**
     * Maps each retention message to a REST message in the same order. The description becomes the
     * message text and the text code becomes an int code. An empty list yields an empty list.
     */
    private List<ResponseRegisterMensajeRS> getMensajes(List<MensajeRetencion> mensajes) {
        List<ResponseRegisterMensajeRS> responseRegisterMensajeRSes = new ArrayList<>();

        for (MensajeRetencion respuestaMensaje : mensajes) {
            ResponseRegisterMensajeRS responseRegisterMensajeRS = new ResponseRegisterMensajeRS();
            responseRegisterMensajeRS.setMensaje(respuestaMensaje.getDescripcionCodigoMensaje());
            // Integer.parseInt accepts only an optional sign followed by decimal digits, so "0098"
            // becomes 98. An empty, null or non-numeric code throws NumberFormatException and
            // aborts the whole conversion, and no partial list is returned.
            responseRegisterMensajeRS.setCodigoMensaje(Integer.parseInt(respuestaMensaje.getCodigoMensaje()));
            responseRegisterMensajeRSes.add(responseRegisterMensajeRS);
        }
        return responseRegisterMensajeRSes;
    }

}
