/*
 * Builds the SOAP request that registers this point of sale, copying the RUC, name and MAC from
 * EposProperties into an ENRegistroPuntoVenta held by RegistrarPuntoVenta. Authentication uses the
 * fixed Constant.RUC and Constant.CLAVE values rather than anything from the properties.
 */
package pe.net.jalrebex.efacturacion.epos.converter;

import org.springframework.core.convert.converter.Converter;

import pe.net.jalrebex.efacturacion.epos.properties.EposProperties;
import pe.net.jalrebex.efacturacion.epos.support.jaxb.ws.ereceptor.ENRegistroPuntoVenta;
import pe.net.jalrebex.efacturacion.epos.support.jaxb.ws.ereceptor.RegistrarPuntoVenta;
import pe.net.jalrebex.efacturacion.epos.support.jaxb.ws.tci.ENAutenticacionJaxb;
import pe.net.jalrebex.efacturacion.epos.support.jaxb.ws.tci.ObjectFactory;
import pe.net.jalrebex.efacturacion.epos.utilitario.Constant;

public class EposPropertiesToRegistrarPuntoVenta implements Converter<EposProperties, RegistrarPuntoVenta> {

    /**
     * One factory is shared by every call; it builds the authentication element and its wrapped
     * RUC and key fields.
     */
    private static final ObjectFactory WS_TCI_SERVICE_FACTORY = new ObjectFactory();

    @Override
    public RegistrarPuntoVenta convert(EposProperties eposProperties) {
        RegistrarPuntoVenta registrarPuntoVenta = new RegistrarPuntoVenta();
        ENRegistroPuntoVenta enRegistroPuntoVenta = new ENRegistroPuntoVenta();
        ENAutenticacionJaxb enAutenticacionJaxb = WS_TCI_SERVICE_FACTORY.createENAutenticacionJaxb();
        enAutenticacionJaxb.setRuc(WS_TCI_SERVICE_FACTORY.createENRegistroPuntoVentaRuc(Constant.RUC));
        enAutenticacionJaxb.setClave(WS_TCI_SERVICE_FACTORY.createENRegistroPuntoVentaClave(Constant.CLAVE));
        enRegistroPuntoVenta.setAutenticacion(enAutenticacionJaxb);
        enRegistroPuntoVenta.setRucEmisor(eposProperties.getRuc());
        // The point-of-sale code and display name both come from the same name property, so the
        // two fields always match.
        enRegistroPuntoVenta.setCodigoPuntoVenta(eposProperties.getName());
        enRegistroPuntoVenta.setNombrePuntoVenta(eposProperties.getName());
        enRegistroPuntoVenta.setMacPuntoVenta(eposProperties.getMac());
        registrarPuntoVenta.setObjParametro(enRegistroPuntoVenta);
        return registrarPuntoVenta;
     }

}
