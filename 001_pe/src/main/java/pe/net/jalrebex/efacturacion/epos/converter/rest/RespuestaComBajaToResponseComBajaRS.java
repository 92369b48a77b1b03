/*
 * Converts a cancellation-communication response into its REST form. The start delimiter becomes a
 * DelimitadorComunicadoBajaRS with quantity, file name, emission point, emission system and branch
 * copied over. Each message becomes a ResponseMensajeRS holding its text and code. Unlike the
 * Guava-based converters, the messages are copied eagerly into a new ArrayList, so the result does
 * not track the source list and any error occurs inside convert.
 */
package pe.net.jalrebex.efacturacion.epos.converter.rest;

import java.util.ArrayList;
import java.util.List;

import org.springframework.core.convert.converter.Converter;

import pe.net.jalrebex.efacturacion.epos.commons.domain.anulacion.respuesta.RespuestaComunicadoBaja;
import pe.net.jalrebex.efacturacion.epos.commons.domain.anulacion.solicitud.DelimitadorComunicadoBaja;
import pe.net.jalrebex.efacturacion.epos.commons.domain.comprobante.respuesta.RespuestaMensaje;
import pe.net.jalrebex.efacturacion.epos.commons.domain.rest.response.anulacion.DelimitadorComunicadoBajaRS;
import pe.net.jalrebex.efacturacion.epos.commons.domain.rest.response.anulacion.ResponseComunicadoBajaRS;
import pe.net.jalrebex.efacturacion.epos.commons.domain.rest.response.anulacion.ResponseMensajeRS;

public class RespuestaComBajaToResponseComBajaRS implements Converter<RespuestaComunicadoBaja, ResponseComunicadoBajaRS> {
    @Override
    public ResponseComunicadoBajaRS convert(RespuestaComunicadoBaja respuesta) {
        ResponseComunicadoBajaRS responseComunicadoBajaRS = new ResponseComunicadoBajaRS();
        // getInicio() must not be null: getInicioRespuesta dereferences it at once and would throw
        // NullPointerException.
        responseComunicadoBajaRS.setInicio(getInicioRespuesta(respuesta.getInicio()));
        // A null message list becomes an empty ArrayList, so callers always receive a non-null
        // list.
        responseComunicadoBajaRS.setMensajes(respuesta.getMensajes()!=null?getMensajes(respuesta.getMensajes()):new ArrayList<ResponseMensajeRS>());
        return responseComunicadoBajaRS;
    }

    private DelimitadorComunicadoBajaRS getInicioRespuesta(DelimitadorComunicadoBaja inicio) {
        // Copies the five delimiter fields one to one, with no conversion or defaulting.
        DelimitadorComunicadoBajaRS delimitadorComunicadoBajaRS = new DelimitadorComunicadoBajaRS();
        delimitadorComunicadoBajaRS.setCantidadComprobantesAnulacion(inicio.getCantidadComprobantesAnulacion());
        delimitadorComunicadoBajaRS.setNombreArchivo(inicio.getNombreArchivo());
        delimitadorComunicadoBajaRS.setPuntoEmision(inicio.getPuntoEmision());
        delimitadorComunicadoBajaRS.setSistemaEmision(inicio.getSistemaEmision());
        delimitadorComunicadoBajaRS.setSucursal(inicio.getSucursal());
        return delimitadorComunicadoBajaRS;
    }

    /**
     * Keeps input order and includes every entry. The code is passed through without parsing, so
     * no number conversion can fail here.
     */
    private List<ResponseMensajeRS> getMensajes(List<RespuestaMensaje> respuestaMensajeList) {
        List<ResponseMensajeRS> responseMensajeRSList = new ArrayList<>();
        for(RespuestaMensaje respuestaMensaje:respuestaMensajeList){
            ResponseMensajeRS responseMensajeRS = new ResponseMensajeRS ();
            responseMensajeRS.setMensaje(respuestaMensaje.getMensaje());
            responseMensajeRS.setCodigoMensaje(respuestaMensaje.getCodigoMensaje());
            responseMensajeRSList.add(responseMensajeRS);
        }
        return responseMensajeRSList;
    }
}
