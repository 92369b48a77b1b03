/*
 * Builds the summary-answer query for a reversal request, copying the emitting system and branch
 * from its start block, fixing the integration type to POS, and choosing the summary type from a
 * single detail line.
 */
package pe.net.jalrebex.efacturacion.epos.converter;

import org.springframework.core.convert.converter.Converter;

import pe.net.jalrebex.efacturacion.epos.commons.domain.anulacion.reversion.DetalleReversion;
import pe.net.jalrebex.efacturacion.epos.commons.domain.anulacion.reversion.PeticionReversion;
import pe.net.jalrebex.efacturacion.epos.ws_ecica.asmx.EneConsultarRespuestaResumen;

public class PeticionReversionToEneConsultaRespuestaResumen
        implements Converter<PeticionReversion, EneConsultarRespuestaResumen> {

    @Override
    public EneConsultarRespuestaResumen convert(PeticionReversion peticionReversion) {

        EneConsultarRespuestaResumen eneConsultarRespuestaResumen = new EneConsultarRespuestaResumen();

        // Sistema origen
        eneConsultarRespuestaResumen.setAtSistemaEmision(peticionReversion.getInicio().getSistemaEmision());

        // Tipo de integracion fijo
        eneConsultarRespuestaResumen.setAtTipoIntegracion("POS");

        // Sucursal de origen del sistema
        eneConsultarRespuestaResumen.setAtSucursal(peticionReversion.getInicio().getSucursal());

        // Se verifica el primer detalle del primer comprobante de la lista
        DetalleReversion detalleReversion = peticionReversion.getComprobanteReversionList().get(0).getCabecera()
                .getDetalleReversionList().get(0);

        // Only that one detail decides the summary type for the whole request; an empty
        // comprobante or detail list throws IndexOutOfBoundsException just above. A
        // tipoComprobante of exactly "20" gives type "1", any other value such as "01" gives "2",
        // and a null value throws NullPointerException.
        if (detalleReversion.getTipoComprobante().equals("20")) {
            // Tipo de resumen
            eneConsultarRespuestaResumen.setAtTipoResumen("1");
        } else {
            eneConsultarRespuestaResumen.setAtTipoResumen("2");
        }

        return eneConsultarRespuestaResumen;

    }

}
