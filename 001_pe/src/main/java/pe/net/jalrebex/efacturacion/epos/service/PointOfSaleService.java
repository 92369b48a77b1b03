/*
 * Registers this point of sale with the remote service through an optional gateway. When the
 * registration is accepted, it stores "false" under the configuration key epos.requires-auth.
 * Result code "0" counts as accepted. Code "-1" counts as accepted only when the description lists
 * exactly the three "already exists" messages. Any other answer becomes a POSAuthException
 * carrying the code and description.
 */
package pe.net.jalrebex.efacturacion.epos.service;

import com.google.common.base.Splitter;

import java.util.List;

import org.springframework.beans.factory.annotation.Autowired;
import org.springframework.stereotype.Component;
import org.springframework.transaction.annotation.Propagation;
import org.springframework.transaction.annotation.Transactional;

import pe.net.jalrebex.efacturacion.epos.exception.POSAuthException;
import pe.net.jalrebex.efacturacion.epos.integration.ws.PointOfSaleGateway;
import pe.net.jalrebex.efacturacion.epos.repository.command.ConfigurationCommandRepository;
import pe.net.jalrebex.efacturacion.epos.support.jaxb.ws.ereceptor.RegistrarPuntoVenta;
import pe.net.jalrebex.efacturacion.epos.support.jaxb.ws.ereceptor.RegistrarPuntoVentaResponse;

@Component
public class PointOfSaleService {

    @Autowired
    private ConfigurationCommandRepository configurationCommandRepository;

    /**
     * required=false leaves this field null when no gateway bean exists, and authorizePOS then
     * throws IllegalStateException.
     */
    @Autowired(required = false)
    private PointOfSaleGateway pointOfSaleGateway;

    /**
     * REQUIRES_NEW runs the configuration update in its own transaction, committed or rolled back
     * independently of any caller transaction.
     */
    @Transactional(propagation = Propagation.REQUIRES_NEW, rollbackFor = Exception.class)
    public void authorizePOS(final RegistrarPuntoVenta registrarPuntoVenta) throws Exception {
        if (pointOfSaleGateway != null) {
            final RegistrarPuntoVentaResponse response = pointOfSaleGateway.posRegister(registrarPuntoVenta);
            if (response.getRegistrarPuntoVentaResult().getCodigo().equals("0")) {
                configurationCommandRepository.updateByKey("false", "epos.requires-auth");
            } else if (response.getRegistrarPuntoVentaResult().getCodigo().equals("-1")) {
                // Un punto de venta ya registrado con los mismos datos se considera autorizado
                final List<String> descriptionList =
                        Splitter.on(",").splitToList(response.getRegistrarPuntoVentaResult().getDescripcion());
                // Guava's Splitter does not trim by default, so the three messages must be
                // separated by bare commas. "...ya existe, El nombre..." gives a second element
                // starting with a space, which fails the match and leads to POSAuthException.
                if (descriptionList.size() == 3 &&
                        descriptionList.get(0).equals("El Codigo del punto de venta ya existe") &&
                        descriptionList.get(1).equals("El nombre del punto de venta ya existe") &&
                        descriptionList.get(2).equals("La direccion MAC del punto de venta ya existe")) {
                    configurationCommandRepository.updateByKey("false", "epos.requires-auth");
                } else {
                    final String errorCode = response.getRegistrarPuntoVentaResult().getCodigo();
                    final String reason = response.getRegistrarPuntoVentaResult().getDescripcion();
                    throw new POSAuthException(errorCode, reason);
                }
            } else {
                // Any code other than "0" or "-1" is rejected outright, and requires-auth is left
                // unchanged.
                final String errorCode = response.getRegistrarPuntoVentaResult().getCodigo();
                final String reason = response.getRegistrarPuntoVentaResult().getDescripcion();
                throw new POSAuthException(errorCode, reason);
            }
        } else {
            throw new IllegalStateException("No se puede autorizar el sistema ePOS debido a que no se encuentra habilitado el modo de integración por SFTP");
        }
    }

}
