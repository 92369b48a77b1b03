/*
 * Reduces a voucher processing response to a ResponseRegisterRQDto. Message codes and message
 * texts are each joined with newlines in the same order, and the header's hash is copied.
 */
package pe.net.jalrebex.efacturacion.epos.converter.rest;

import com.google.common.base.Function;
import com.google.common.base.Joiner;
import com.google.common.collect.Lists;

import javax.annotation.Nullable;

import org.springframework.core.convert.converter.Converter;

import pe.net.jalrebex.efacturacion.epos.commons.domain.comprobante.respuesta.Respuesta;
import pe.net.jalrebex.efacturacion.epos.commons.domain.comprobante.respuesta.RespuestaMensaje;
import pe.net.jalrebex.efacturacion.epos.commons.domain.rest.response.ResponseRegisterRQDto;

public class RespuestaToResponseRegisterRQDto implements Converter<Respuesta, ResponseRegisterRQDto> {
    @Override
    public ResponseRegisterRQDto convert(Respuesta respuesta) {
        ResponseRegisterRQDto responseRegisterRQDto = new ResponseRegisterRQDto();
        // Codes 0 and 2010 join to "0\n2010", and an empty list gives "". A null code throws
        // NullPointerException via toString, and a null message list fails inside Lists.transform.
        responseRegisterRQDto.setCodigoRespuesta(Joiner.on("\n").join(com.google.common.collect.Lists.transform(respuesta.getMensajes(), new Function<RespuestaMensaje, String>() {
            @Override
            public @Nullable String apply(RespuestaMensaje input) {
                return input.getCodigoMensaje().toString();
            }
        })));
        // Texts line up with the codes line by line. Joiner throws NullPointerException on a null
        // text.
        responseRegisterRQDto.setMensajeRespuesta(Joiner.on("\n").join(com.google.common.collect.Lists.transform(respuesta.getMensajes(), new Function<RespuestaMensaje, String>() {
            @Override
            public @Nullable String apply(RespuestaMensaje input) {
                return input.getMensaje();
            }
        })));
        // A header is required: a null getCabecera() throws NullPointerException after both joined
        // strings have already been set.
        responseRegisterRQDto.setHash(respuesta.getCabecera().getCodigoHash());
        return responseRegisterRQDto;
    }
}
