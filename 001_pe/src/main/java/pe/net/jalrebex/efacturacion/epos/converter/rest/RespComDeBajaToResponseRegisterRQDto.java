/*
 * Flattens a cancellation-communication response into a ResponseRegisterRQDto. All message codes
 * are joined into one newline-separated string and all message texts into another, so line i of
 * each string refers to the same message.
 */
package pe.net.jalrebex.efacturacion.epos.converter.rest;

import com.google.common.base.Function;
import com.google.common.base.Joiner;
import com.google.common.collect.Lists;

import javax.annotation.Nullable;

import org.springframework.core.convert.converter.Converter;

import pe.net.jalrebex.efacturacion.epos.commons.domain.anulacion.respuesta.RespuestaComunicadoBaja;
import pe.net.jalrebex.efacturacion.epos.commons.domain.comprobante.respuesta.RespuestaMensaje;
import pe.net.jalrebex.efacturacion.epos.commons.domain.rest.response.ResponseRegisterRQDto;

public class RespComDeBajaToResponseRegisterRQDto implements Converter<RespuestaComunicadoBaja, ResponseRegisterRQDto> {
    @Override
    public ResponseRegisterRQDto convert(RespuestaComunicadoBaja respuesta) {
        ResponseRegisterRQDto responseRegisterRQDto = new ResponseRegisterRQDto();
        // Two messages with codes 0 and 98 give "0\n98", and an empty list gives an empty string.
        // A null code throws NullPointerException at toString.
        responseRegisterRQDto.setCodigoRespuesta(Joiner.on("\n").join(com.google.common.collect.Lists.transform(respuesta.getMensajes(), new Function<RespuestaMensaje, String>() {
            @Override
            public @Nullable
            String apply(RespuestaMensaje input) {
                return input.getCodigoMensaje().toString();
            }
        })));
        // Texts are joined in the same order as the codes, keeping the lines paired. Joiner throws
        // NullPointerException on a null message text.
        responseRegisterRQDto.setMensajeRespuesta(Joiner.on("\n").join(com.google.common.collect.Lists.transform(respuesta.getMensajes(), new Function<RespuestaMensaje, String>() {
            @Override
            public @Nullable
            String apply(RespuestaMensaje input) {
                return input.getMensaje();
            }
        })));
        // The hash is never copied from the response; it is always set to an empty string.
        responseRegisterRQDto.setHash("");
        return responseRegisterRQDto;
    }
}
