/*
 * Converts a Respuesta into the ResponseRegisterRS returned by the REST layer, copying field by
 * field into new response objects. convert builds the result and hands each section to a private
 * helper. The start delimiter, the header and the message list are always converted. The barcode
 * and the additional info are converted only when the source has them. The helpers keep no state,
 * and each returns a fresh target object, so one converter instance can serve any number of calls.
 */
package pe.net.jalrebex.efacturacion.epos.converter.rest;

import java.util.ArrayList;
import java.util.List;

import org.springframework.core.convert.converter.Converter;

import pe.net.jalrebex.efacturacion.epos.commons.domain.comprobante.respuesta.Respuesta;
import pe.net.jalrebex.efacturacion.epos.commons.domain.comprobante.respuesta.RespuestaCabecera;
import pe.net.jalrebex.efacturacion.epos.commons.domain.comprobante.respuesta.RespuestaCodigoBarras;
import pe.net.jalrebex.efacturacion.epos.commons.domain.comprobante.respuesta.RespuestaDelimitador;
import pe.net.jalrebex.efacturacion.epos.commons.domain.comprobante.respuesta.RespuestaInfoAdicional;
import pe.net.jalrebex.efacturacion.epos.commons.domain.comprobante.respuesta.RespuestaMensaje;
import pe.net.jalrebex.efacturacion.epos.commons.domain.rest.response.ResponseRegisterCabeceraRS;
import pe.net.jalrebex.efacturacion.epos.commons.domain.rest.response.ResponseRegisterCodigoBarras;
import pe.net.jalrebex.efacturacion.epos.commons.domain.rest.response.ResponseRegisterDelimitadorRS;
import pe.net.jalrebex.efacturacion.epos.commons.domain.rest.response.ResponseRegisterInfoAdicionalRS;
import pe.net.jalrebex.efacturacion.epos.commons.domain.rest.response.ResponseRegisterMensajeRS;
import pe.net.jalrebex.efacturacion.epos.commons.domain.rest.response.ResponseRegisterRS;

public class RespuestaToResponseRegisterRS implements Converter<Respuesta, ResponseRegisterRS> {


    @Override
    public ResponseRegisterRS convert(Respuesta respuesta) {

        ResponseRegisterRS responseRegisterRS = new ResponseRegisterRS();
        responseRegisterRS.setInicio(getInicioFromRespuesta(respuesta.getInicio()));
        responseRegisterRS.setCabecera(getCabeceraFromRespuesta(respuesta.getCabecera()));
        responseRegisterRS.setMensajes(getMensajes(respuesta.getMensajes()));
        // A missing barcode skips setCodigoBarras entirely and leaves the result's default in
        // place. A barcode whose string form is empty is written as null explicitly. Only a
        // barcode with a non-empty string form is converted.
        if (respuesta.getCodigoBarras() != null) {
            if (!respuesta.getCodigoBarras().toString().isEmpty()) {
                responseRegisterRS.setCodigoBarras(getCodigoBarrasRespuesta(respuesta.getCodigoBarras()));
            } else {
                responseRegisterRS.setCodigoBarras(null);

            }
        }
        // Additional info is optional; when it is absent, setInfoAdicional is never called.
        if (respuesta.getInfoAdicional() != null) {
            responseRegisterRS.setInfoAdicional(getInfoAdicional(respuesta.getInfoAdicional()));

        }
        return responseRegisterRS;
    }

    /**
     * Copies the delimiter's three receipt counts, its emission point and its file name one to one
     * into a new target object, without changing any value.
     */
    private ResponseRegisterDelimitadorRS getInicioFromRespuesta(RespuestaDelimitador delimitador) {
        ResponseRegisterDelimitadorRS inicio = new ResponseRegisterDelimitadorRS();

        inicio.setCantidadComprobantes(delimitador.getCantidadComprobantes());
        inicio.setPuntoEmision(delimitador.getPuntoEmision());
        inicio.setCantidadComprobantesCorrectos(delimitador.getCantidadComprobantesCorrectos());
        inicio.setCantidadComprobantesIncorrectos(delimitador.getCantidadComprobantesIncorrectos());
        inicio.setNombreArchivo(delimitador.getNombreArchivo());

        return inicio;
    }

    /**
     * Copies every header field straight across, with no parsing or fixed defaults. The retention
     * converters instead set the currency and the signature text to constants.
     */
    private ResponseRegisterCabeceraRS getCabeceraFromRespuesta(RespuestaCabecera respuestaCabecera) {
        ResponseRegisterCabeceraRS responseRegisterCabeceraRS = new ResponseRegisterCabeceraRS();
        responseRegisterCabeceraRS.setCodigoMonedaComprobante(respuestaCabecera.getCodigoMonedaComprobante());
        responseRegisterCabeceraRS.setDescripcionEstadoFirma(respuestaCabecera.getDescripcionEstadoFirma());
        responseRegisterCabeceraRS.setEstadoFirma(respuestaCabecera.getEstadoFirma());
        responseRegisterCabeceraRS.setFechaEmisionComprobante(respuestaCabecera.getFechaEmisionComprobante());
        responseRegisterCabeceraRS.setFechaEstadoFirma(respuestaCabecera.getFechaEstadoFirma());
        responseRegisterCabeceraRS.setIdInternoComprobante(respuestaCabecera.getIdInternoComprobante());
        responseRegisterCabeceraRS.setNumeroComprobante(respuestaCabecera.getNumeroComprobante());
        responseRegisterCabeceraRS.setNumeroDocumentoIdentidad(respuestaCabecera.getNumeroDocumentoIdentidad());
        responseRegisterCabeceraRS.setPosicion(respuestaCabecera.getPosicion());
        responseRegisterCabeceraRS.setTipoDocumentoIdentidad(respuestaCabecera.getTipoDocumentoIdentidad());
        responseRegisterCabeceraRS.setRazonSocialEmisor(respuestaCabecera.getRazonSocialEmisor());
        responseRegisterCabeceraRS.setTipoComprobante(respuestaCabecera.getTipoComprobante());
        responseRegisterCabeceraRS.setSerieComprobante(respuestaCabecera.getSerieComprobante());
        // These three fields are copied only when non-null. A null source value leaves whatever
        // the target holds by default, instead of calling the setter with null.
        if (respuestaCabecera.getCodigoBarras() != null) {
            responseRegisterCabeceraRS.setCodigoBarras(respuestaCabecera.getCodigoBarras());
        }
        if (respuestaCabecera.getCodigoHash() != null) {
            responseRegisterCabeceraRS.setCodigoHash(respuestaCabecera.getCodigoHash());
        }
        if(respuestaCabecera.getNumeroInternoComprobante() != null){
            responseRegisterCabeceraRS.setNumeroInternoComprobante(respuestaCabecera.getNumeroInternoComprobante());
        }

        return responseRegisterCabeceraRS;
    }

    /**
     * The source's barcode value is stored in the target's QR value field; nothing else from the
     * barcode object is carried over.
     */
    private ResponseRegisterCodigoBarras getCodigoBarrasRespuesta(RespuestaCodigoBarras respuestaCodigoBarras) {
        ResponseRegisterCodigoBarras responseRegisterCodigoBarras = new ResponseRegisterCodigoBarras();
        responseRegisterCodigoBarras.setValorCodigoQR(respuestaCodigoBarras.getValorCodigoBarras());

        return responseRegisterCodigoBarras;
    }

    /**
     * Copies the signature value and additional fields 2 to 4 one to one into a new target object.
     */
    private ResponseRegisterInfoAdicionalRS getInfoAdicional(RespuestaInfoAdicional respuestaInfoAdicional) {
        ResponseRegisterInfoAdicionalRS responseRegisterInfoAdicionalRS = new ResponseRegisterInfoAdicionalRS();
        responseRegisterInfoAdicionalRS.setValorFirma(respuestaInfoAdicional.getValorFirma());
        responseRegisterInfoAdicionalRS.setCampoAdicional2(respuestaInfoAdicional.getCampoAdicional2());
        responseRegisterInfoAdicionalRS.setCampoAdicional3(respuestaInfoAdicional.getCampoAdicional3());
        responseRegisterInfoAdicionalRS.setCampoAdicional4(respuestaInfoAdicional.getCampoAdicional4());

        return responseRegisterInfoAdicionalRS;
    }

    /**
     * Builds one target message per source message, in the same order, keeping the text and the
     * code as they are. An empty list yields an empty list, while a null list would throw
     * NullPointerException at the loop.
     */
    private List<ResponseRegisterMensajeRS> getMensajes(List<RespuestaMensaje> mensajes) {
        List<ResponseRegisterMensajeRS> responseRegisterMensajeRSes = new ArrayList<>();

        for (RespuestaMensaje respuestaMensaje : mensajes) {
            ResponseRegisterMensajeRS responseRegisterMensajeRS = new ResponseRegisterMensajeRS();
            responseRegisterMensajeRS.setMensaje(respuestaMensaje.getMensaje());
            responseRegisterMensajeRS.setCodigoMensaje(respuestaMensaje.getCodigoMensaje());
            responseRegisterMensajeRSes.add(responseRegisterMensajeRS);
        }
        return responseRegisterMensajeRSes;
    }

}
