/*
 * Builds the JAX-WS service object that callers use to get a SOAP proxy for the point-of-sale
 * complement operations. The default WSDL address is parsed once, in the static block. If parsing
 * fails, the error is stored rather than thrown, so class loading still succeeds. The error then
 * surfaces only when a constructor that relies on the default address runs, while constructors
 * given an explicit URL skip that check. Callers then call getServicioComplementoPOS1Soap to get
 * the typed port.
 */
package pe.net.jalrebex.efacturacion.epos.ws_ecica.asmx;

import java.net.MalformedURLException;
import java.net.URL;

import javax.xml.namespace.QName;
import javax.xml.ws.Service;
import javax.xml.ws.WebEndpoint;
import javax.xml.ws.WebServiceClient;
import javax.xml.ws.WebServiceException;
import javax.xml.ws.WebServiceFeature;

/**
 * JAX-WS client for the ServicioComplementoPOS1 web service.
 * 
 */
@WebServiceClient(name = "ServicioComplementoPOS1", targetNamespace = "http://tempuri.org/", wsdlLocation = "http://pos-service.example/WS/ComplementoPOS/ServicioComplementoPOS.asmx?wsdl")
public class ServicioComplementoPOS1 extends Service {

	/**
	 * Null when the default address failed to parse, and read only through __getWsdlLocation.
	 */
	private final static URL SERVICIOCOMPLEMENTOPOS1_WSDL_LOCATION;
	/**
	 * Holds the parse failure or null; exactly one of this field and the URL field is non-null
	 * after the static block.
	 */
	private final static WebServiceException SERVICIOCOMPLEMENTOPOS1_EXCEPTION;
	private final static QName SERVICIOCOMPLEMENTOPOS1_QNAME = new QName(
			"http://tempuri.org/", "ServicioComplementoPOS1");

	static {
		URL url = null;
		WebServiceException e = null;
		try {
			url = new URL(
					"http://pos-service.example/WS/ComplementoPOS/ServicioComplementoPOS.asmx?wsdl");
		} catch (MalformedURLException ex) {
			// Wrapped instead of thrown, so a bad default address cannot fail class
			// initialisation.
			e = new WebServiceException(ex);
		}
		SERVICIOCOMPLEMENTOPOS1_WSDL_LOCATION = url;
		SERVICIOCOMPLEMENTOPOS1_EXCEPTION = e;
	}

	public ServicioComplementoPOS1() {
		super(__getWsdlLocation(), SERVICIOCOMPLEMENTOPOS1_QNAME);
	}

	public ServicioComplementoPOS1(WebServiceFeature... features) {
		super(__getWsdlLocation(), SERVICIOCOMPLEMENTOPOS1_QNAME, features);
	}

	public ServicioComplementoPOS1(URL wsdlLocation) {
		super(wsdlLocation, SERVICIOCOMPLEMENTOPOS1_QNAME);
	}

	public ServicioComplementoPOS1(URL wsdlLocation,
			WebServiceFeature... features) {
		super(wsdlLocation, SERVICIOCOMPLEMENTOPOS1_QNAME, features);
	}

	public ServicioComplementoPOS1(URL wsdlLocation, QName serviceName) {
		super(wsdlLocation, serviceName);
	}

	public ServicioComplementoPOS1(URL wsdlLocation, QName serviceName,
			WebServiceFeature... features) {
		super(wsdlLocation, serviceName, features);
	}

	/**
	 * 
	 * @return returns ServicioComplementoPOS1Soap
	 */
	@WebEndpoint(name = "ServicioComplementoPOS1Soap")
	public ServicioComplementoPOS1Soap getServicioComplementoPOS1Soap() {
		// The port QName must name a port in the WSDL for getPort to return a proxy.
		return super.getPort(new QName("http://tempuri.org/",
				"ServicioComplementoPOS1Soap"),
				ServicioComplementoPOS1Soap.class);
	}

	/**
	 * 
	 * @param features
	 *            A list of {@link javax.xml.ws.WebServiceFeature} to configure
	 *            on the proxy. Supported features not in the
	 *            <code>features</code> parameter will have their default values.
	 * @return returns ServicioComplementoPOS1Soap
	 */
	@WebEndpoint(name = "ServicioComplementoPOS1Soap")
	public ServicioComplementoPOS1Soap getServicioComplementoPOS1Soap(
			WebServiceFeature... features) {
		return super.getPort(new QName("http://tempuri.org/",
				"ServicioComplementoPOS1Soap"),
				ServicioComplementoPOS1Soap.class, features);
	}

	private static URL __getWsdlLocation() {
		if (SERVICIOCOMPLEMENTOPOS1_EXCEPTION != null) {
			// The same stored exception instance is rethrown on every call, so each
			// default-address constructor fails identically.
			throw SERVICIOCOMPLEMENTOPOS1_EXCEPTION;
		}
		return SERVICIOCOMPLEMENTOPOS1_WSDL_LOCATION;
	}

}
