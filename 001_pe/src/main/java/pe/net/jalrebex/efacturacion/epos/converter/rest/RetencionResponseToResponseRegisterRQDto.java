/*
 * Builds a ResponseRegisterRQDto from a retention response. It joins the messages' codes into one
 * newline-separated string and their descriptions into another, both in list order, so the nth
 * line of each string refers to the same message. The hash is taken from the header.
 */
package pe.net.jalrebex.efacturacion.epos.converter.rest;

import com.google.common.base.Function;
import com.google.common.base.Joiner;
import com.google.common.collect.Lists;

import javax.annotation.Nullable;

import org.springframework.core.convert.converter.Converter;

import pe.net.jalrebex.efacturacion.epos.commons.domain.comprobante.retencion.response.ArchivoRetencionResponse;
import pe.net.jalrebex.efacturacion.epos.commons.domain.comprobante.retencion.response.MensajeRetencion;
import pe.net.jalrebex.efacturacion.epos.commons.domain.rest.response.ResponseRegisterRQDto;

public class RetencionResponseToResponseRegisterRQDto implements Converter<ArchivoRetencionResponse, ResponseRegisterRQDto> {
    @Override
    public ResponseRegisterRQDto convert(ArchivoRetencionResponse respuesta) {
        ResponseRegisterRQDto responseRegisterRQDto = new ResponseRegisterRQDto();
        // Lists.transform returns a lazy view that Joiner reads once, so codes "0" and "100"
        // become "0\n100". A null list element makes apply throw NullPointerException, and Joiner
        // throws on a null code.
        responseRegisterRQDto.setCodigoRespuesta(Joiner.on("\n").join(Lists.transform(respuesta.getRespuestas(), new Function<MensajeRetencion, String>() {
            @Nullable
            @Override
            public String apply(@Nullable MensajeRetencion input) {
                return input.getCodigoMensaje();
            }
        })));
        responseRegisterRQDto.setMensajeRespuesta(Joiner.on("\n")
                .join(Lists.transform(respuesta.getRespuestas(), new Function<MensajeRetencion, String>() {
                    @Nullable
                    @Override
                    public String apply(@Nullable MensajeRetencion input) {
                        return input.getDescripcionCodigoMensaje();
                    }
                })));

        // Requires a non-null header; a null hash is passed on as null.
        responseRegisterRQDto.setHash(respuesta.getCabecera().getCodigoHash());

        return responseRegisterRQDto;
    }
}
