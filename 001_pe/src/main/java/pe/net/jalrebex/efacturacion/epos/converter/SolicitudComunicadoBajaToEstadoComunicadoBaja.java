/*
 * Builds the status record for an annulment request from the request's own delimiter, detail and
 * header. The start delimiter is copied into a new object that serves as both start and end.
 * Voucher type, series, number, generation day and internal identifier go into a fresh header
 * state stamped with the current time. Unlike the reversal converter, no value here is fixed or
 * taken from list entries.
 */
package pe.net.jalrebex.efacturacion.epos.converter;

import org.joda.time.DateTime;
import org.springframework.beans.BeanUtils;
import org.springframework.core.convert.converter.Converter;

import pe.net.jalrebex.efacturacion.epos.commons.domain.anulacion.estado.EstadoCabeceraComunicadoBaja;
import pe.net.jalrebex.efacturacion.epos.commons.domain.anulacion.estado.EstadoComunicadoBaja;
import pe.net.jalrebex.efacturacion.epos.commons.domain.anulacion.solicitud.CabeceraComunicadoBaja;
import pe.net.jalrebex.efacturacion.epos.commons.domain.anulacion.solicitud.DelimitadorComunicadoBaja;
import pe.net.jalrebex.efacturacion.epos.commons.domain.anulacion.solicitud.DetalleComunicadoBaja;
import pe.net.jalrebex.efacturacion.epos.commons.domain.anulacion.solicitud.SolicitudComunicadoBaja;

/**
 * Convierte un objeto {@code SolicitudComunicadoBaja} a {@code EstadoComunicadoBaja}
 */
public class SolicitudComunicadoBajaToEstadoComunicadoBaja
        implements Converter<SolicitudComunicadoBaja, EstadoComunicadoBaja> {

    @Override
    public EstadoComunicadoBaja convert(SolicitudComunicadoBaja solicitudComunicadoBaja) {
        EstadoComunicadoBaja estadoComunicadoBaja = new EstadoComunicadoBaja();

        // Delimitador
        DelimitadorComunicadoBaja delimitadorComunicadoBaja = new DelimitadorComunicadoBaja();
        // BeanUtils.copyProperties copies each property with a matching name and compatible type,
        // one level deep, so nested objects are shared rather than duplicated.
        BeanUtils.copyProperties(solicitudComunicadoBaja.getInicio(),
                delimitadorComunicadoBaja);

        estadoComunicadoBaja.setInicio(delimitadorComunicadoBaja);
        estadoComunicadoBaja.setFin(delimitadorComunicadoBaja);// No hay
                                                               // diferencia
                                                               // alguna

        // Cabecera y detalle
        EstadoCabeceraComunicadoBaja eccb = new EstadoCabeceraComunicadoBaja();
        // Detail and header are the request's own objects, not copies, and are only read from here
        // on.
        DetalleComunicadoBaja dcb = solicitudComunicadoBaja.getComunicadoBaja().getDetalle();
        CabeceraComunicadoBaja ccb = solicitudComunicadoBaja.getComunicadoBaja().getCabecera();
        eccb.setTipoComprobante(dcb.getTipoComprobante());
        eccb.setSerie(dcb.getSerie());
        eccb.setNumero(dcb.getNumero());
        DateTime dt = new DateTime(ccb.getFechaGeneracion());
        // Only the calendar day is kept from the generation date, while the response time below is
        // the current moment to the second.
        eccb.setFechaGeneracion(dt.toString("yyyy-MM-dd"));
        eccb.setFechaRespuesta(DateTime.now().toString("yyyy-MM-dd HH:mm:ss"));
        eccb.setIdentificadorInternoComprobante(
                ccb.getIdentificadorInternoComprobante());

        estadoComunicadoBaja.setCabecera(eccb);

        return estadoComunicadoBaja;
    }
}
