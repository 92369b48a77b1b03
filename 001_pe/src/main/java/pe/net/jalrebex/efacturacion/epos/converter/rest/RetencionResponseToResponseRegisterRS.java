/*
 * Converts an ArchivoRetencionResponse into the ResponseRegisterRS shape that the non-retention
 * converter also produces. convert maps three sections: the start delimiter and the header through
 * dedicated helpers, and the messages through getMensajes. It does not set the result's barcode or
 * additional info. The header helper fills fields the retention header lacks with fixed values and
 * parses numeric text into ints, so malformed numeric text stops the whole conversion with
 * NumberFormatException. No state is kept between calls.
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
import pe.net.jalrebex.efacturacion.epos.commons.domain.rest.response.ResponseRegisterCabeceraRS;
import pe.net.jalrebex.efacturacion.epos.commons.domain.rest.response.ResponseRegisterCodigoBarras;
import pe.net.jalrebex.efacturacion.epos.commons.domain.rest.response.ResponseRegisterDelimitadorRS;
import pe.net.jalrebex.efacturacion.epos.commons.domain.rest.response.ResponseRegisterInfoAdicionalRS;
import pe.net.jalrebex.efacturacion.epos.commons.domain.rest.response.ResponseRegisterMensajeRS;
import pe.net.jalrebex.efacturacion.epos.commons.domain.rest.response.ResponseRegisterRS;

public class RetencionResponseToResponseRegisterRS implements Converter<ArchivoRetencionResponse, ResponseRegisterRS> {

    @Override
    public ResponseRegisterRS convert(ArchivoRetencionResponse respuesta) {

        ResponseRegisterRS responseRegisterRS = new ResponseRegisterRS();
        responseRegisterRS.setInicio(getInicioFromRespuesta(respuesta.getInicio()));
        responseRegisterRS.setCabecera(getCabeceraFromRespuesta(respuesta.getCabecera()));
        responseRegisterRS.setMensajes(getMensajes(respuesta.getRespuestas()));

        return responseRegisterRS;
    }

    /**
     * Copies the retention delimiter's three receipt counts, its emission point and its file name
     * one to one into a new target object.
     */
    private ResponseRegisterDelimitadorRS getInicioFromRespuesta(Delimitador delimitador) {
        ResponseRegisterDelimitadorRS inicio = new ResponseRegisterDelimitadorRS();

        inicio.setCantidadComprobantes(delimitador.getCantidadComprobantes());
        inicio.setPuntoEmision(delimitador.getPuntoEmision());
        inicio.setCantidadComprobantesCorrectos(delimitador.getCantidadComprobantesCorrectos());
        inicio.setCantidadComprobantesIncorrectos(delimitador.getCantidadComprobantesIncorrectos());
        inicio.setNombreArchivo(delimitador.getNombreArchivo());

        return inicio;
    }

    /**
     * Fills the common header from a retention header, whatever the source holds. The currency is
     * always "PEN" and the signature description is always "Firma Generada". The signature date
     * and the internal id are always null.
     */
    private ResponseRegisterCabeceraRS getCabeceraFromRespuesta(Cabecera respuestaCabecera) {
        ResponseRegisterCabeceraRS responseRegisterCabeceraRS = new ResponseRegisterCabeceraRS();
        responseRegisterCabeceraRS.setCodigoMonedaComprobante("PEN");
        responseRegisterCabeceraRS.setDescripcionEstadoFirma("Firma Generada");
        // The signature state here, and the receipt number below, arrive as text and are parsed
        // with Integer.parseInt. For example "00000123" gives 123. An empty, null or non-digit
        // value throws NumberFormatException.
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

        // The hash is set only when present, so a null source hash leaves the target's default
        // untouched.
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
     * Produces one REST message per retention message, in the same order, with the description as
     * the text. The code is parsed to an int, so "0100" becomes 100, and a non-numeric code throws
     * NumberFormatException.
     */
    private List<ResponseRegisterMensajeRS> getMensajes(List<MensajeRetencion> mensajes) {
        List<ResponseRegisterMensajeRS> responseRegisterMensajeRSes = new ArrayList<>();

        for (MensajeRetencion respuestaMensaje : mensajes) {
            ResponseRegisterMensajeRS responseRegisterMensajeRS = new ResponseRegisterMensajeRS();
            responseRegisterMensajeRS.setMensaje(respuestaMensaje.getDescripcionCodigoMensaje());
            responseRegisterMensajeRS.setCodigoMensaje(Integer.parseInt(respuestaMensaje.getCodigoMensaje()));
            responseRegisterMensajeRSes.add(responseRegisterMensajeRS);
        }
        return responseRegisterMensajeRSes;
    }

}
