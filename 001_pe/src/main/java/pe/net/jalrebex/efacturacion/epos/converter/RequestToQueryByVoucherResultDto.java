/*
 * Turns one query result row, given as a column-name map, into a QueryByRequestResultDto. Plain
 * columns are cast straight to their Java types. When any of the four SUNAT-result columns is
 * null, it is replaced by "NN" or "PENDIENTE" depending on the request state.
 */
package pe.net.jalrebex.efacturacion.epos.converter;

import java.util.Date;
import java.util.Map;

import org.springframework.core.convert.converter.Converter;

import pe.net.jalrebex.efacturacion.epos.dto.QueryByRequestResultDto;
import pe.net.jalrebex.efacturacion.epos.entity.RequestState;

/**
 * Convierte un {@code Map<String, Object>} a un {@code QueryByRequestResultDto}
 */
public class RequestToQueryByVoucherResultDto
        implements Converter<Map<String, Object>, QueryByRequestResultDto> {

    @Override
    public QueryByRequestResultDto convert(Map<String, Object> source) {
        QueryByRequestResultDto dto = new QueryByRequestResultDto();
        // Each value is cast directly, so a column holding another type throws ClassCastException,
        // and an absent key yields null.
        dto.setId((Integer) source.get("IN_ID"));
        dto.setRequestName((String) source.get("VC_NOMBRE_SOLICITUD"));
        dto.setVoucherType((String) source.get("VC_TIPO_COMPROBANTE"));
        dto.setVoucherId((String) source.get("VC_IDENTIFICADOR"));
        dto.setState((String) source.get("VC_ESTADO"));
        dto.setCreatedAt((Date) source.get("DT_FECHA_CREACION"));
        // With no SUNAT message, "NN" is used for invalid requests or for voucher type "03", and
        // "PENDIENTE" for everything else.
        if (source.get("VC_MENSAJE_SUNAT") == null) {
            if (dto.getState().equals(RequestState.INVALID_REQUEST.value())
                    || dto.getVoucherType().equals("03")) {
                dto.setSunatState("NN");
            } else {
                dto.setSunatState("PENDIENTE");
            }
        } else {
            dto.setSunatState((String) source.get("VC_MENSAJE_SUNAT"));
        }
        // Granted, read and rejected follow the same rule. A null becomes "NN" for an invalid
        // request and "PENDIENTE" otherwise, and a value such as 1 becomes the text "1". Unlike
        // the SUNAT state above, the voucher type plays no part here.
        if (source.get("IN_OTORGADO") == null) {
            if (dto.getState().equals(RequestState.INVALID_REQUEST.value())) {
                dto.setGranted("NN");
            } else {
                dto.setGranted("PENDIENTE");
            }
        } else {
            dto.setGranted(((Integer) source.get("IN_OTORGADO")).toString());
        }
        if (source.get("IN_LEIDO") == null) {
            if (dto.getState().equals(RequestState.INVALID_REQUEST.value())) {
                dto.setRead("NN");
            } else {
                dto.setRead("PENDIENTE");
            }
        } else {
            dto.setRead(((Integer) source.get("IN_LEIDO")).toString());
        }
        if (source.get("IN_RECHAZADO") == null) {
            if (dto.getState().equals(RequestState.INVALID_REQUEST.value())) {
                dto.setRejected("NN");
            } else {
                dto.setRejected("PENDIENTE");
            }
        } else {
            dto.setRejected(((Integer) source.get("IN_RECHAZADO")).toString());
        }

        return dto;
    }

}
