/*
 * Checks that requests for each of the three SOAP client packages survive a JAXB round trip. Each
 * test builds a request and marshals it into a DOM with a context created from that package's
 * path. It then asserts the namespace and local name of the root element and of the first nested
 * elements, and unmarshals the same DOM to confirm a value came back. marshal, firstChild and
 * assertName are shared by all three tests.
 */
package pe.net.jalrebex.efacturacion.epos.support.jaxb;

import static org.junit.Assert.assertEquals;

import javax.xml.bind.JAXBContext;
import javax.xml.transform.dom.DOMResult;
import javax.xml.transform.dom.DOMSource;

import org.junit.Test;
import org.w3c.dom.Element;
import org.w3c.dom.Node;

import pe.net.jalrebex.efacturacion.epos.support.jaxb.ws.ereceptor.ENRegistroPuntoVenta;
import pe.net.jalrebex.efacturacion.epos.support.jaxb.ws.ereceptor.RegistrarPuntoVenta;
import pe.net.jalrebex.efacturacion.epos.support.jaxb.ws.tci.ArrayOfENNumeradosNoEmitidos;
import pe.net.jalrebex.efacturacion.epos.support.jaxb.ws.tci.ENAutenticacionJaxb;
import pe.net.jalrebex.efacturacion.epos.support.jaxb.ws.tci.ENNumeradosNoEmitidos;
import pe.net.jalrebex.efacturacion.epos.support.jaxb.ws.tci.ENNumeradosNoEmitidosCab;
import pe.net.jalrebex.efacturacion.epos.support.jaxb.ws.tci.General;
import pe.net.jalrebex.efacturacion.epos.support.jaxb.ws.tci.RegistrarComunicacionBaja;
import pe.net.jalrebex.efacturacion.epos.ws_ecica.asmx.EnCabeceraResumenReversion;
import pe.net.jalrebex.efacturacion.epos.ws_ecica.asmx.EnDatoResumenReversion;
import pe.net.jalrebex.efacturacion.epos.ws_ecica.asmx.EneResumenReversion;
import pe.net.jalrebex.efacturacion.epos.ws_ecica.asmx.RegistrarRRPOS;

/**
 * Marshals the requests of the three SOAP clients with the context paths of IntegrationConfig and
 * reads them back.
 */
public class SoapMessagesJaxbTest {

    /**
     * Namespace expected on the tci and ws_ecica messages.
     */
    private static final String TEMPURI = "http://tempuri.org/";
    /**
     * Namespace expected on the eReceptor messages.
     */
    private static final String ERECEPTOR = "http://jalrebex.net.pe/eReceptor/servicios/ServicioEmisor/";

    @Test
    public void registrarComunicacionBajaRoundTrip() throws Exception {
        // Fully qualified because two packages used here each have an ObjectFactory.
        pe.net.jalrebex.efacturacion.epos.support.jaxb.ws.tci.ObjectFactory factory =
                new pe.net.jalrebex.efacturacion.epos.support.jaxb.ws.tci.ObjectFactory();
        ENNumeradosNoEmitidos item = factory.createENNumeradosNoEmitidos();
        item.setSerieDocumento("F001");
        item.setNumeroDocumento("45");
        ArrayOfENNumeradosNoEmitidos items = factory.createArrayOfENNumeradosNoEmitidos();
        // The item is added through the list returned by the getter.
        items.getENNumeradosNoEmitidos().add(item);
        ENNumeradosNoEmitidosCab cab = factory.createENNumeradosNoEmitidosCab();
        cab.setNumeradosNoEmitidos(items);
        General general = factory.createGeneral();
        general.setOENNumeradosNoEmitidosCab(cab);
        RegistrarComunicacionBaja request = factory.createRegistrarComunicacionBaja();
        request.setOGeneral(general);
        // The series F001 and client id 7 are read back after the round trip.
        request.setIdCliente(7);

        // A context built from the package name covers every type that package's ObjectFactory
        // declares.
        JAXBContext context = JAXBContext.newInstance("pe.net.jalrebex.efacturacion.epos.support.jaxb.ws.tci");
        Element root = marshal(context, request);
        assertName(root, TEMPURI, "RegistrarComunicacionBaja");
        // The child must be qualified in the same namespace as the root, not only the root.
        assertName(firstChild(root), TEMPURI, "oGeneral");

        // The cast works only because the root element maps straight to the request class rather
        // than coming back wrapped in a JAXBElement.
        RegistrarComunicacionBaja back = (RegistrarComunicacionBaja) context.createUnmarshaller()
                .unmarshal(new DOMSource(root));
        assertEquals("F001", back.getOGeneral().getOENNumeradosNoEmitidosCab().getNumeradosNoEmitidos()
                .getENNumeradosNoEmitidos().get(0).getSerieDocumento());
        assertEquals(Integer.valueOf(7), back.getIdCliente());
    }

    @Test
    public void registrarPuntoVentaRoundTrip() throws Exception {
        pe.net.jalrebex.efacturacion.epos.support.jaxb.ws.tci.ObjectFactory tciFactory =
                new pe.net.jalrebex.efacturacion.epos.support.jaxb.ws.tci.ObjectFactory();
        ENAutenticacionJaxb autenticacion = tciFactory.createENAutenticacionJaxb();
        // The RUC comes wrapped in a JAXBElement from the tci factory, which is why getValue()
        // reads it back.
        autenticacion.setRuc(tciFactory.createENRegistroPuntoVentaRuc("20100000001"));
        // The eReceptor classes are built with new, while the authentication value comes from the
        // tci package; the test checks Ruc still comes out in the eReceptor namespace.
        ENRegistroPuntoVenta registro = new ENRegistroPuntoVenta();
        registro.setAutenticacion(autenticacion);
        registro.setMacPuntoVenta("AA-BB");
        RegistrarPuntoVenta request = new RegistrarPuntoVenta();
        request.setObjParametro(registro);

        JAXBContext context = JAXBContext.newInstance("pe.net.jalrebex.efacturacion.epos.support.jaxb.ws.ereceptor");
        Element root = marshal(context, request);
        assertName(root, ERECEPTOR, "RegistrarPuntoVenta");
        Element objParametro = firstChild(root);
        assertName(objParametro, ERECEPTOR, "objParametro");
        // Goes from objParametro to its first child element, the authentication, and then to that
        // element's first child, Ruc.
        Element ruc = firstChild(firstChild(objParametro));
        assertName(ruc, ERECEPTOR, "Ruc");

        RegistrarPuntoVenta back = (RegistrarPuntoVenta) context.createUnmarshaller().unmarshal(new DOMSource(root));
        assertEquals("AA-BB", back.getObjParametro().getMacPuntoVenta());
        assertEquals("20100000001", back.getObjParametro().getAutenticacion().getRuc().getValue());
    }

    @Test
    public void registrarRRPOSRoundTrip() throws Exception {
        pe.net.jalrebex.efacturacion.epos.ws_ecica.asmx.ObjectFactory factory =
                new pe.net.jalrebex.efacturacion.epos.ws_ecica.asmx.ObjectFactory();
        EnCabeceraResumenReversion cabecera = factory.createEnCabeceraResumenReversion();
        cabecera.setAtIdentificadorUnico("RV-1");
        EnDatoResumenReversion dato = factory.createEnDatoResumenReversion();
        dato.setEntCabeceraResumenReversion(cabecera);
        EneResumenReversion resumen = factory.createEneResumenReversion();
        // An empty authentication still produces ent_Autenticacion, which the test expects as the
        // first child of ent_ResumenReversion.
        resumen.setEnAutenticacion(factory.createENAutenticacion());
        resumen.setEntDatoResumenReversion(dato);
        RegistrarRRPOS request = factory.createRegistrarRRPOS();
        request.setEntResumenReversion(resumen);

        JAXBContext context = JAXBContext.newInstance("pe.net.jalrebex.efacturacion.epos.ws_ecica.asmx");
        Element root = marshal(context, request);
        // The element name RegistrarRR_POS comes from the JAXB mapping, not from the class name
        // RegistrarRRPOS.
        assertName(root, TEMPURI, "RegistrarRR_POS");
        Element entResumen = firstChild(root);
        assertName(entResumen, TEMPURI, "ent_ResumenReversion");
        assertName(firstChild(entResumen), TEMPURI, "ent_Autenticacion");

        RegistrarRRPOS back = (RegistrarRRPOS) context.createUnmarshaller().unmarshal(new DOMSource(root));
        assertEquals("RV-1", back.getEntResumenReversion().getEntDatoResumenReversion()
                .getEntCabeceraResumenReversion().getAtIdentificadorUnico());
    }

    /**
     * A DOMResult with no node makes the marshaller create a new Document; its document element is
     * the marshalled request.
     */
    private static Element marshal(JAXBContext context, Object request) throws Exception {
        DOMResult result = new DOMResult();
        context.createMarshaller().marshal(request, result);
        return ((org.w3c.dom.Document) result.getNode()).getDocumentElement();
    }

    /**
     * Skips text, whitespace and other non-element nodes; it returns null when there is no child
     * element, and the next assertName then throws.
     */
    private static Element firstChild(Element element) {
        Node node = element.getFirstChild();
        while (node != null && node.getNodeType() != Node.ELEMENT_NODE) {
            node = node.getNextSibling();
        }
        return (Element) node;
    }

    /**
     * Reading the namespace URI only works on a namespace-aware DOM, which the marshalled result
     * is.
     */
    private static void assertName(Element element, String namespace, String localName) {
        assertEquals(namespace, element.getNamespaceURI());
        assertEquals(localName, element.getLocalName());
    }

}
