/*
 * Builds the status record for a reversal request by copying its opening delimiter and its first
 * reversed voucher into an EstadoComunicadoBaja. The delimiter fields come from getInicio(). The
 * voucher data comes from the first entry of getComprobanteReversionList() and, inside it, the
 * first entry of its detail list. Detail and header objects are filled first, and the returned
 * header state is then copied out of them, so the order of the steps matters. The response time is
 * stamped at conversion time, not taken from the request.
 */
package pe.net.jalrebex.efacturacion.epos.converter;

import org.joda.time.DateTime;
import org.springframework.core.convert.converter.Converter;

import pe.net.jalrebex.efacturacion.epos.commons.domain.anulacion.estado.EstadoCabeceraComunicadoBaja;
import pe.net.jalrebex.efacturacion.epos.commons.domain.anulacion.estado.EstadoComunicadoBaja;
import pe.net.jalrebex.efacturacion.epos.commons.domain.anulacion.reversion.PeticionReversion;
import pe.net.jalrebex.efacturacion.epos.commons.domain.anulacion.solicitud.CabeceraComunicadoBaja;
import pe.net.jalrebex.efacturacion.epos.commons.domain.anulacion.solicitud.DelimitadorComunicadoBaja;
import pe.net.jalrebex.efacturacion.epos.commons.domain.anulacion.solicitud.DetalleComunicadoBaja;

/**
 * Convierte un objeto {@code PeticionReversion} a {@code EstadoComunicadoBaja}
 */
public class PeticionReversionToEstadoComunicadoBaja
        implements Converter<PeticionReversion, EstadoComunicadoBaja> {

    @Override
    public EstadoComunicadoBaja convert(PeticionReversion peticionReversion) {
        EstadoComunicadoBaja estadoComunicadoBaja = new EstadoComunicadoBaja();

        // Delimitador
        DelimitadorComunicadoBaja delimitadorComunicadoBaja = new DelimitadorComunicadoBaja();
        delimitadorComunicadoBaja.setCantidadComprobantesAnulacion(peticionReversion.getInicio().getCantidadComprobantesAnulacion());
        delimitadorComunicadoBaja.setNombreArchivo(peticionReversion.getInicio().getNombreArchivo());
        delimitadorComunicadoBaja.setPuntoEmision(
                peticionReversion.getInicio().getPuntoEmision());
        delimitadorComunicadoBaja.setSistemaEmision(
                peticionReversion.getInicio().getSistemaEmision());
        delimitadorComunicadoBaja.setSucursal(
                peticionReversion.getInicio().getSucursal());

        // The same delimiter instance is set as both start and end, so any later change to one is
        // seen through the other.
        estadoComunicadoBaja.setInicio(delimitadorComunicadoBaja);
        estadoComunicadoBaja.setFin(delimitadorComunicadoBaja);
        // Cabecera y detalle
        EstadoCabeceraComunicadoBaja eccb = new EstadoCabeceraComunicadoBaja();
        // The detail is always numbered item 1 because only the first voucher is carried over.
        // Both the voucher list and its detail list must be non-empty, or get(0) throws
        // IndexOutOfBoundsException.
        DetalleComunicadoBaja dcb = new DetalleComunicadoBaja();
        dcb.setItem(1);
        dcb.setMotivoBaja(peticionReversion.getComprobanteReversionList().get(0).getCabecera().getDetalleReversionList().get(0).getMotivoReversion());
        dcb.setNumero(peticionReversion.getComprobanteReversionList().get(0).getCabecera().getDetalleReversionList().get(0).getNumero());
        dcb.setSerie(peticionReversion.getComprobanteReversionList().get(0).getCabecera().getDetalleReversionList().get(0).getSerie());
        dcb.setTipoComprobante(peticionReversion.getComprobanteReversionList().get(0).getCabecera().getDetalleReversionList().get(0).getTipoComprobante());
        CabeceraComunicadoBaja ccb = new CabeceraComunicadoBaja();
        ccb.setFechaEmision(peticionReversion.getComprobanteReversionList().get(0).getCabecera().getCabeceraReversion().getFechaComprobamte());
        ccb.setFechaGeneracion(peticionReversion.getComprobanteReversionList().get(0).getCabecera().getCabeceraReversion().getFechaGeneracion());
        ccb.setIdentificadorReversion(peticionReversion.getComprobanteReversionList().get(0).getCabecera().getCabeceraReversion().getIdentificadorUnico());
        // The identity document type is fixed to "06" rather than read from the request, while the
        // number comes from the first voucher's issuer.
        ccb.setTipoDocumentoIdentidad("06");
        ccb.setNumeroDocumentoIdentidad(peticionReversion.getComprobanteReversionList().get(0).getEmisorReversion().getNumeroDocumentoIdentidad());
        // The internal voucher identifier is set to 0 and passed unchanged into the header state
        // below.
        ccb.setIdentificadorInternoComprobante(0);
        // Voucher type, series and number are read back from the detail built above, so it must be
        // filled before this point.
        eccb.setTipoComprobante(dcb.getTipoComprobante());
        eccb.setSerie(dcb.getSerie());
        eccb.setNumero(dcb.getNumero());
        // Joda parses the header's generation date and renders only the calendar day in yyyy-MM-dd
        // form, dropping the time of day.
        DateTime dt = new DateTime(ccb.getFechaGeneracion());
        eccb.setFechaGeneracion(dt.toString("yyyy-MM-dd"));
        // Stamped with the current time in the JVM default zone, to the second.
        eccb.setFechaRespuesta(DateTime.now().toString("yyyy-MM-dd HH:mm:ss"));
        eccb.setIdentificadorInternoComprobante(
                ccb.getIdentificadorInternoComprobante());

        estadoComunicadoBaja.setCabecera(eccb);

        return estadoComunicadoBaja;
    }
}
