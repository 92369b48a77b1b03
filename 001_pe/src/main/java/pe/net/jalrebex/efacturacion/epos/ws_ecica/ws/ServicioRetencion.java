/*
 * Creates JAX-WS client proxies for the retention SOAP service whose operations IServicioRetencion
 * declares. The static initializer parses the WSDL address once and sets exactly one of two
 * fields: the URL, or a stored WebServiceException. The constructors without a URL argument go
 * through __getWsdlLocation, which throws that stored exception if there is one. getSoap11 returns
 * the IServicioRetencion proxy bound to the soap11 port, and callers invoke the retention
 * operations on it directly.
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
 * The default constructors rely on the address parsed below, not on this annotation value, so
 * change both together.
 */
@WebServiceClient(name = "ServicioRetencion", targetNamespace = "http://tempuri.org/", wsdlLocation = "http://192.168.4.91/WS_eCicaPOS/Retencion/ServicioRetencion.svc?wsdl")
public class ServicioRetencion
    extends Service
{

    private final static URL SERVICIORETENCION_WSDL_LOCATION;
    private final static WebServiceException SERVICIORETENCION_EXCEPTION;
    /**
     * The service QName must match the service entry in the retention WSDL, or building a Service
     * instance fails.
     */
    private final static QName SERVICIORETENCION_QNAME = new QName("http://tempuri.org/", "ServicioRetencion");

    static {
        URL url = null;
        WebServiceException e = null;
        try {
            // The URL constructor only checks syntax; no connection is made until a Service
            // instance is created.
            url = new URL("http://192.168.4.91/WS_eCicaPOS/Retencion/ServicioRetencion.svc?wsdl");
        } catch (MalformedURLException ex) {
            e = new WebServiceException(ex);
        }
        SERVICIORETENCION_WSDL_LOCATION = url;
        SERVICIORETENCION_EXCEPTION = e;
    }

    public ServicioRetencion() {
        super(__getWsdlLocation(), SERVICIORETENCION_QNAME);
    }

    public ServicioRetencion(WebServiceFeature... features) {
        super(__getWsdlLocation(), SERVICIORETENCION_QNAME, features);
    }

    public ServicioRetencion(URL wsdlLocation) {
        super(wsdlLocation, SERVICIORETENCION_QNAME);
    }

    public ServicioRetencion(URL wsdlLocation, WebServiceFeature... features) {
        super(wsdlLocation, SERVICIORETENCION_QNAME, features);
    }

    public ServicioRetencion(URL wsdlLocation, QName serviceName) {
        super(wsdlLocation, serviceName);
    }

    public ServicioRetencion(URL wsdlLocation, QName serviceName, WebServiceFeature... features) {
        super(wsdlLocation, serviceName, features);
    }

    /**
     * 
     * @return
     *     returns IServicioRetencion
     */
    @WebEndpoint(name = "soap11")
    public IServicioRetencion getSoap11() {
        return super.getPort(new QName("http://tempuri.org/", "soap11"), IServicioRetencion.class);
    }

    /**
     * 
     * @param features
     *     A list of {@link javax.xml.ws.WebServiceFeature} to configure on the proxy.  Supported features not in the <code>features</code> parameter will have their default values.
     * @return
     *     returns IServicioRetencion
     */
    @WebEndpoint(name = "soap11")
    public IServicioRetencion getSoap11(WebServiceFeature... features) {
        // The features passed here configure only the proxy returned by this call, not the Service
        // instance or any other proxy it creates.
        return super.getPort(new QName("http://tempuri.org/", "soap11"), IServicioRetencion.class, features);
    }

    /**
     * Runs inside the super(...) argument of the default constructors, so a malformed fixed
     * address fails construction with the stored exception instead of passing null upward.
     */
    private static URL __getWsdlLocation() {
        if (SERVICIORETENCION_EXCEPTION!= null) {
            throw SERVICIORETENCION_EXCEPTION;
        }
        return SERVICIORETENCION_WSDL_LOCATION;
    }

}
