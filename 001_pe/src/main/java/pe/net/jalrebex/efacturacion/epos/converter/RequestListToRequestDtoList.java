/*
 * Maps stored request entities one by one to RequestDto objects, splitting each identifier into
 * series and number and formatting the creation date as day/month/year text. A null or empty input
 * gives an empty list, never null.
 */
package pe.net.jalrebex.efacturacion.epos.converter;

import java.text.DateFormat;
import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.Date;
import java.util.List;

import org.springframework.core.convert.converter.Converter;

import pe.net.jalrebex.efacturacion.epos.dto.RequestDto;
import pe.net.jalrebex.efacturacion.epos.entity.Request;

/**
 * Convierte una lista de {@code Request} a una lista de {@code RequestDto}
 */
public class RequestListToRequestDtoList
        implements Converter<List<Request>, List<RequestDto>> {

    @Override
    public List<RequestDto> convert(List<Request> requests) {
        List<RequestDto> requestDtos = new ArrayList<>();
        if (requests != null && !requests.isEmpty()) {
            for (Request request : requests) {
                RequestDto requestDto = new RequestDto();
                requestDto.setId(request.getId());
                requestDto.setNombreArchivo(request.getName());
                requestDto.setEstado(request.getState());
                // Identifiers without a hyphen leave series and number unset. For "F001-25" the
                // series is "F001" and the number 25. Extra hyphen-separated parts are ignored,
                // and a non-numeric second part makes parseInt throw NumberFormatException.
                if (request.getIdentifier() != null
                        && request.getIdentifier().contains("-")) {
                    String[] splitIdentifier = request.getIdentifier()
                            .split("-");
                    requestDto.setSerie(splitIdentifier[0]);
                    requestDto.setNumero(Integer.parseInt(splitIdentifier[1]));
                }
                requestDto.setFechaCreacion(convertirFormatoFecha(request.getCreatedAt(), 
                        "dd/MM/yyyy"));
                requestDto.setTipoComprobante(request.getVoucherType());
                requestDtos.add(requestDto);
            }
        }

        return requestDtos;
    }

    /**
     * Convierte una fecha a un formato específico en texto.
     * 
     * @param date fecha a convertir
     * @param formato patrón de {@code SimpleDateFormat}
     * @return la fecha formateada
     */
    private String convertirFormatoFecha(Date date, String formato) {
        // A new SimpleDateFormat is created on each call, using the JVM default locale and time
        // zone.
        DateFormat dateFormat = new SimpleDateFormat(formato);
        return dateFormat.format(date);
    }

}
