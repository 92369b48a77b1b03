/*
 * Builds the web-service request for registering a reversal summary out of a PeticionReversion,
 * reading only the first entry of its reversal list. Authentication comes from fixed constants,
 * the issuer from that entry's emisor data, and each detail line becomes one reverted-voucher
 * element. The header carries the identifier, the voucher list and two dates formatted as
 * year-month-day. It is nested with an empty POS element inside the summary data, and then all
 * three parts are attached to the returned request.
 */
package pe.net.jalrebex.efacturacion.epos.converter;

import java.util.List;

import org.joda.time.DateTime;
import org.springframework.core.convert.converter.Converter;

import pe.net.jalrebex.efacturacion.epos.commons.domain.anulacion.reversion.CabeceraReversion;
import pe.net.jalrebex.efacturacion.epos.commons.domain.anulacion.reversion.DetalleReversion;
import pe.net.jalrebex.efacturacion.epos.commons.domain.anulacion.reversion.PeticionReversion;
import pe.net.jalrebex.efacturacion.epos.utilitario.Constant;
import pe.net.jalrebex.efacturacion.epos.ws_ecica.asmx.ArrayOfEnComprobantesRevertidos;
import pe.net.jalrebex.efacturacion.epos.ws_ecica.asmx.ENAutenticacion;
import pe.net.jalrebex.efacturacion.epos.ws_ecica.asmx.EnCabeceraResumenReversion;
import pe.net.jalrebex.efacturacion.epos.ws_ecica.asmx.EnComprobantesRevertidos;
import pe.net.jalrebex.efacturacion.epos.ws_ecica.asmx.EnDatoResumenReversion;
import pe.net.jalrebex.efacturacion.epos.ws_ecica.asmx.EnDatosPOS;
import pe.net.jalrebex.efacturacion.epos.ws_ecica.asmx.EnEmisor;
import pe.net.jalrebex.efacturacion.epos.ws_ecica.asmx.EneResumenReversion;
import pe.net.jalrebex.efacturacion.epos.ws_ecica.asmx.ObjectFactory;

public class ComunicadoBajaToRegistrarReversionRP implements Converter<PeticionReversion, EneResumenReversion> {

    /**
     * Static, so one generated factory is shared by every call and every converter instance;
     * convert only calls its create methods.
     */
    private static final ObjectFactory WS_TCI_SERVICE_FACTORY = new ObjectFactory();


    @Override
    public EneResumenReversion convert(final PeticionReversion peticionReversion){
        EneResumenReversion eneResumenReversion = WS_TCI_SERVICE_FACTORY.createEneResumenReversion();

        // Header and details both come from element 0. An empty reversal list throws
        // IndexOutOfBoundsException here, and any entries after the first are ignored.
        final CabeceraReversion cabecera = peticionReversion.getComprobanteReversionList().get(0).getCabecera().getCabeceraReversion();

        final List<DetalleReversion> detallesReversion = peticionReversion.getComprobanteReversionList().get(0).getCabecera().getDetalleReversionList();

        // The credentials are the same constants for every request and are not taken from the
        // incoming petition.
        ENAutenticacion enAutenticacion =  WS_TCI_SERVICE_FACTORY.createENAutenticacion();
        enAutenticacion.setRuc(Constant.RUC);
        enAutenticacion.setClave(Constant.CLAVE);

        EnEmisor enEmisor = WS_TCI_SERVICE_FACTORY.createEnEmisor();
        // The issuer is also read from element 0, so its document number and business name always
        // match the entry that supplied the header and details.
        enEmisor.setAtNumeroDocumentoIdentidad(peticionReversion.getComprobanteReversionList().get(0).getEmisorReversion().getNumeroDocumentoIdentidad());
        enEmisor.setAtRazonSocial(peticionReversion.getComprobanteReversionList().get(0).getEmisorReversion().getRazonSocial());

        EnDatoResumenReversion datoResumenReversion = WS_TCI_SERVICE_FACTORY.createEnDatoResumenReversion();

        // Created empty and attached as it is; no POS fields are filled anywhere in this method.
        EnDatosPOS enDatosPOS = WS_TCI_SERVICE_FACTORY.createEnDatosPOS();

        EnCabeceraResumenReversion enCabeceraResumenReversion = WS_TCI_SERVICE_FACTORY.createEnCabeceraResumenReversion();

        ArrayOfEnComprobantesRevertidos arrayOfEnComprobantesRevertidos = WS_TCI_SERVICE_FACTORY.createArrayOfEnComprobantesRevertidos();

        datoResumenReversion.setEntDatosPOS(enDatosPOS);

        // Detail order is kept, since each DetalleReversion appends one element, so three details
        // give three reverted vouchers in the same order. An empty detail list yields an empty
        // array rather than an absent one.
        for(DetalleReversion detalle : detallesReversion){
            EnComprobantesRevertidos enComprobantesRevertidos = WS_TCI_SERVICE_FACTORY.createEnComprobantesRevertidos();
            enComprobantesRevertidos.setAtSerie(detalle.getSerie());
            enComprobantesRevertidos.setAtNumero(detalle.getNumero());
            enComprobantesRevertidos.setAtMotivoReversion(detalle.getMotivoReversion());
            enComprobantesRevertidos.setAtTipoComprobante(detalle.getTipoComprobante());
            arrayOfEnComprobantesRevertidos.getEnComprobantesRevertidos().add(enComprobantesRevertidos);
        }

        enCabeceraResumenReversion.setAtIdentificadorUnico(cabecera.getIdentificadorUnico());
        enCabeceraResumenReversion.setLComprobantesRevertidos(arrayOfEnComprobantesRevertidos);
        // Joda formats in the JVM default time zone, so the same instant can fall on a different
        // calendar day on servers set to other zones. The pattern pads month and day to two
        // digits, so the ninth day of the third month prints its tail as 03-09.
        String fechaEmision = new DateTime(cabecera.getFechaComprobamte()).toString("yyyy-MM-dd");
        enCabeceraResumenReversion.setAtFechaComprobante(fechaEmision);
        String fechaGeneracion = new DateTime(cabecera.getFechaGeneracion()).toString("yyyy-MM-dd");
        enCabeceraResumenReversion.setAtFechaGeneracion(fechaGeneracion);
        datoResumenReversion.setEntCabeceraResumenReversion(enCabeceraResumenReversion);

        // Nothing is validated before assembly; whatever the petition held, including empty
        // fields, goes into the request as read.
        eneResumenReversion.setEnAutenticacion(enAutenticacion);
        eneResumenReversion.setEntEmisor(enEmisor);
        eneResumenReversion.setEntDatoResumenReversion(datoResumenReversion);

        return eneResumenReversion;
    }
}
