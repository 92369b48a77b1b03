/*
 * Builds JAX-WS client proxies for the ComplementoPOS SOAP service. A static initializer parses
 * the fixed WSDL address once, when the class loads. If parsing fails, the failure is stored
 * instead of thrown, and it surfaces only when one of the two constructors without a URL argument
 * calls __getWsdlLocation. Constructors that take a URL skip the stored address completely. Either
 * getSoap11 variant then asks the Service base class for a proxy typed to IServicioComplementoPOS
 * and bound to the soap11 port.
 */
package pe.net.jalrebex.efacturacion.epos.ws_ecica.ws;

import java.net.MalformedURLException;
import java.net.URL;

import javax.xml.namespace.QName;
import javax.xml.ws.Service;
import javax.xml.ws.WebEndpoint;
import javax.xml.ws.WebServiceClient;
import javax.xml.ws.WebServiceException;
import javax.xml.ws.WebServiceFeature;

/**
 * The wsdlLocation in this annotation repeats the address parsed in the static block. The default
 * constructors use the parsed field, not this annotation, so keep the two equal whenever the host
 * changes.
 */
@WebServiceClient(name = "ServicioComplementoPOS", targetNamespace = "http://tempuri.org/", wsdlLocation = "http://192.168.4.91/WS_eCicaPOS/ComplementoPOS/ServicioComplementoPOS.svc?wsdl")
public class ServicioComplementoPOS
    extends Service
{

    private final static URL SERVICIOCOMPLEMENTOPOS_WSDL_LOCATION;
    private final static WebServiceException SERVICIOCOMPLEMENTOPOS_EXCEPTION;
    /**
     * Must equal the service name and namespace declared in the WSDL, or the base constructor
     * cannot find the service.
     */
    private final static QName SERVICIOCOMPLEMENTOPOS_QNAME = new QName("http://tempuri.org/", "ServicioComplementoPOS");

    static {
        URL url = null;
        WebServiceException e = null;
        // A static initializer cannot throw a checked exception, so a MalformedURLException is
        // wrapped and its failure is put off until construction.
        try {
            url = new URL("http://192.168.4.91/WS_eCicaPOS/ComplementoPOS/ServicioComplementoPOS.svc?wsdl");
        } catch (MalformedURLException ex) {
            e = new WebServiceException(ex);
        }
        SERVICIOCOMPLEMENTOPOS_WSDL_LOCATION = url;
        SERVICIOCOMPLEMENTOPOS_EXCEPTION = e;
    }

    public ServicioComplementoPOS() {
        super(__getWsdlLocation(), SERVICIOCOMPLEMENTOPOS_QNAME);
    }

    public ServicioComplementoPOS(WebServiceFeature... features) {
        super(__getWsdlLocation(), SERVICIOCOMPLEMENTOPOS_QNAME, features);
    }

    /**
     * Passing a URL, such as a local copy of the WSDL, avoids both the fixed address and any
     * stored parse failure.
     */
    public ServicioComplementoPOS(URL wsdlLocation) {
        super(wsdlLocation, SERVICIOCOMPLEMENTOPOS_QNAME);
    }

    public ServicioComplementoPOS(URL wsdlLocation, WebServiceFeature... features) {
        super(wsdlLocation, SERVICIOCOMPLEMENTOPOS_QNAME, features);
    }

    public ServicioComplementoPOS(URL wsdlLocation, QName serviceName) {
        super(wsdlLocation, serviceName);
    }

    public ServicioComplementoPOS(URL wsdlLocation, QName serviceName, WebServiceFeature... features) {
        super(wsdlLocation, serviceName, features);
    }

    /**
     * 
     * @return
     *     returns IServicioComplementoPOS
     */
    @WebEndpoint(name = "soap11")
    public IServicioComplementoPOS getSoap11() {
        return super.getPort(new QName("http://tempuri.org/", "soap11"), IServicioComplementoPOS.class);
    }

    /**
     * 
     * @param features
     *     A list of {@link javax.xml.ws.WebServiceFeature} to configure on the proxy.  Supported features not in the <code>features</code> parameter will have their default values.
     * @return
     *     returns IServicioComplementoPOS
     */
    @WebEndpoint(name = "soap11")
    public IServicioComplementoPOS getSoap11(WebServiceFeature... features) {
        return super.getPort(new QName("http://tempuri.org/", "soap11"), IServicioComplementoPOS.class, features);
    }

    /**
     * Throws the stored failure instead of returning a null URL, so a bad fixed address stops
     * construction before the base class ever sees it.
     */
    private static URL __getWsdlLocation() {
        if (SERVICIOCOMPLEMENTOPOS_EXCEPTION!= null) {
            throw SERVICIOCOMPLEMENTOPOS_EXCEPTION;
        }
        return SERVICIOCOMPLEMENTOPOS_WSDL_LOCATION;
    }

}
