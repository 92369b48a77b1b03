/*
 * Builds the admin registration reply for a processed perception file. convert copies the incoming
 * header field by field into a Cabecera from the retention package and reuses the incoming start
 * delimiter unchanged. The response messages are exposed through a Guava transform view that turns
 * each one into a code-and-text pair.
 */
package pe.net.jalrebex.efacturacion.epos.converter.rest;

import com.google.common.base.Function;
import com.google.common.collect.Lists;

import java.util.ArrayList;
import java.util.List;

import org.springframework.core.convert.converter.Converter;

import pe.net.jalrebex.efacturacion.epos.commons.domain.comprobante.perception.response.ArchivoPercepcionResponse;
import pe.net.jalrebex.efacturacion.epos.commons.domain.comprobante.perception.response.MensajePercepcionResponse;
import pe.net.jalrebex.efacturacion.epos.commons.domain.comprobante.respuesta.RespuestaCodigoBarras;
import pe.net.jalrebex.efacturacion.epos.commons.domain.comprobante.respuesta.RespuestaInfoAdicional;
import pe.net.jalrebex.efacturacion.epos.commons.domain.comprobante.retencion.Delimitador;
import pe.net.jalrebex.efacturacion.epos.commons.domain.comprobante.retencion.response.Cabecera;
import pe.net.jalrebex.efacturacion.epos.commons.domain.comprobante.retencion.response.MensajeRetencion;
import pe.net.jalrebex.efacturacion.epos.commons.domain.rest.response.ResponseRegisterAdminRS;
import pe.net.jalrebex.efacturacion.epos.commons.domain.rest.response.ResponseRegisterCabeceraRS;
import pe.net.jalrebex.efacturacion.epos.commons.domain.rest.response.ResponseRegisterCodigoBarras;
import pe.net.jalrebex.efacturacion.epos.commons.domain.rest.response.ResponseRegisterDelimitadorRS;
import pe.net.jalrebex.efacturacion.epos.commons.domain.rest.response.ResponseRegisterInfoAdicionalRS;
import pe.net.jalrebex.efacturacion.epos.commons.domain.rest.response.ResponseRegisterMensajeRS;

public class PercepcionResponseToResponseRegisterAdminRS implements
        Converter<ArchivoPercepcionResponse, ResponseRegisterAdminRS> {


    @Override
    public ResponseRegisterAdminRS convert(ArchivoPercepcionResponse respuesta) {
        ResponseRegisterAdminRS responseRegisterAdminRS = new ResponseRegisterAdminRS();

        Cabecera cabecera = new Cabecera();
        // Every field is read from respuesta.getCabecera(), so a null header throws
        // NullPointerException before anything is set. Values are copied exactly as returned, with
        // no conversion.
        cabecera.setNumeroDocumentoIdentidad(respuesta.getCabecera().getNumDocumentoIdentidad());
        cabecera.setNumero(respuesta.getCabecera().getNumero());
        cabecera.setTipoComprobante(respuesta.getCabecera().getTipoComprobante());
        cabecera.setSerie(respuesta.getCabecera().getSerie());
        cabecera.setRazonSocial(respuesta.getCabecera().getRazonSocial());
        cabecera.setCodigoHash(respuesta.getCabecera().getCodigoHash());
        cabecera.setEstadoFirma(respuesta.getCabecera().getEstadoFirma());
        cabecera.setFechaEmision(respuesta.getCabecera().getFechaEmision());
        // The source's sequence number becomes the position field.
        cabecera.setPosicion(respuesta.getCabecera().getSecuencialComprobante());
        cabecera.setTipoDocumentoIdentidad(respuesta.getCabecera().getTipoDocumentoIdentidad());
        
        
        // The start delimiter object is passed through as returned, not copied into a new
        // instance.
        responseRegisterAdminRS.setInicio(respuesta.getInicio());
        responseRegisterAdminRS.setCabecera(cabecera);
        // Lists.transform throws NullPointerException on a null message list. Otherwise it returns
        // a lazy view: each message is converted again on every read, later changes to the source
        // list show through, and a bad code fails at read time rather than inside convert.
        responseRegisterAdminRS.setRespuestas(com.google.common.collect.Lists.transform(respuesta.getRespuestas(), new Function<MensajePercepcionResponse, ResponseRegisterMensajeRS>() {
            @Override
            public ResponseRegisterMensajeRS apply(MensajePercepcionResponse input) {
                ResponseRegisterMensajeRS respuestaMensaje = new ResponseRegisterMensajeRS();
                // Integer.valueOf yields the numeric code. If the code is text, "0" gives 0 and
                // non-numeric text throws NumberFormatException.
                respuestaMensaje.setCodigoMensaje(Integer.valueOf(input.getCodigoMensaje()));
                respuestaMensaje.setMensaje(input.getDescripcionCodigoMensaje());
                return respuestaMensaje;
            }
        }));

        return responseRegisterAdminRS;
    }

    private ResponseRegisterDelimitadorRS getInicioFromRespuesta(Delimitador delimitador){
        ResponseRegisterDelimitadorRS inicio = new ResponseRegisterDelimitadorRS();
        inicio.setCantidadComprobantes(delimitador.getCantidadComprobantes());
        inicio.setPuntoEmision(delimitador.getPuntoEmision());
        inicio.setCantidadComprobantesCorrectos(delimitador.getCantidadComprobantesCorrectos());
        inicio.setCantidadComprobantesIncorrectos(delimitador.getCantidadComprobantesIncorrectos());
        inicio.setNombreArchivo(delimitador.getNombreArchivo());
        return inicio;
    }

    private ResponseRegisterCabeceraRS getCabeceraFromRespuesta(Cabecera respuestaCabecera){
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
        if(respuestaCabecera.getCodigoHash()!=null)
            responseRegisterCabeceraRS.setCodigoHash(respuestaCabecera.getCodigoHash());
        return responseRegisterCabeceraRS;
    }

    private ResponseRegisterCodigoBarras getCodigoBarrasRespuesta(RespuestaCodigoBarras respuestaCodigoBarras){
        ResponseRegisterCodigoBarras responseRegisterCodigoBarras = new ResponseRegisterCodigoBarras();
        responseRegisterCodigoBarras.setValorCodigoQR(respuestaCodigoBarras.getValorCodigoBarras());
        return responseRegisterCodigoBarras;
    }

    private ResponseRegisterInfoAdicionalRS getInfoAdicional(RespuestaInfoAdicional respuestaInfoAdicional){
        ResponseRegisterInfoAdicionalRS responseRegisterInfoAdicionalRS = new ResponseRegisterInfoAdicionalRS();
        responseRegisterInfoAdicionalRS.setValorFirma(respuestaInfoAdicional.getValorFirma());
        responseRegisterInfoAdicionalRS.setCampoAdicional2(respuestaInfoAdicional.getCampoAdicional2());
        responseRegisterInfoAdicionalRS.setCampoAdicional3(respuestaInfoAdicional.getCampoAdicional3());
        responseRegisterInfoAdicionalRS.setCampoAdicional4(respuestaInfoAdicional.getCampoAdicional4());
        return responseRegisterInfoAdicionalRS;
    }

    private List<ResponseRegisterMensajeRS> getMensajes(List<MensajeRetencion> mensajes){
        List<ResponseRegisterMensajeRS> responseRegisterMensajeRSes = new ArrayList<>();
        for(MensajeRetencion respuestaMensaje: mensajes){
            ResponseRegisterMensajeRS responseRegisterMensajeRS = new ResponseRegisterMensajeRS();
            responseRegisterMensajeRS.setMensaje(respuestaMensaje.getDescripcionCodigoMensaje());
            responseRegisterMensajeRS.setCodigoMensaje(Integer.parseInt(respuestaMensaje.getCodigoMensaje()));
            responseRegisterMensajeRSes.add(responseRegisterMensajeRS);
        }
        return responseRegisterMensajeRSes;
    }
}
