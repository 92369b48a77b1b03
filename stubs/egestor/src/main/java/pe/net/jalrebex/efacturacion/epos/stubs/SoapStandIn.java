/*
 * Common part of the SOAP 1.2 stand-ins for the eGestor web services (eReceptor, TCI, ComplementoPOS), used for local
 * runs and tests of the ePOS server: a JDK HTTP server that reads the first element of the SOAP body and answers
 * with the response element that the service computes from it.
 */
package pe.net.jalrebex.efacturacion.epos.stubs;

import java.io.ByteArrayOutputStream;
import java.io.IOException;
import java.io.InputStream;
import java.io.OutputStream;
import java.net.InetSocketAddress;
import java.nio.charset.StandardCharsets;
import java.util.ArrayList;
import java.util.List;
import java.util.concurrent.Executors;

import javax.xml.parsers.DocumentBuilderFactory;
import javax.xml.transform.OutputKeys;
import javax.xml.transform.TransformerFactory;
import javax.xml.transform.dom.DOMSource;
import javax.xml.transform.stream.StreamResult;

import org.w3c.dom.Document;
import org.w3c.dom.Element;
import org.w3c.dom.Node;

import com.sun.net.httpserver.HttpExchange;
import com.sun.net.httpserver.HttpServer;

public abstract class SoapStandIn {

    static final String SOAP12 = "http://www.w3.org/2003/05/soap-envelope";

    private final String namespace;

    protected SoapStandIn(String namespace) {
        this.namespace = namespace;
    }

    /** Fills the response document for the request element; returns the response element or null for an unknown operation. */
    protected abstract Element answer(Element request, Document response);

    public HttpServer start(int port, String path) throws IOException {
        HttpServer server = HttpServer.create(new InetSocketAddress("127.0.0.1", port), 0);
        server.createContext(path, this::handle);
        server.setExecutor(Executors.newFixedThreadPool(4));
        server.start();
        return server;
    }

    private void handle(HttpExchange exchange) throws IOException {
        int status = 200;
        byte[] body;
        try {
            Document request = parse(exchange.getRequestBody());
            Element bodyElement = first(request.getDocumentElement(), "Body");
            Element operation = bodyElement == null ? null : firstChild(bodyElement);
            Document response = DocumentBuilderFactory.newInstance().newDocumentBuilder().newDocument();
            Element envelope = response.createElementNS(SOAP12, "soap:Envelope");
            response.appendChild(envelope);
            Element soapBody = response.createElementNS(SOAP12, "soap:Body");
            envelope.appendChild(soapBody);
            Element result = operation == null ? null : answer(operation, response);
            if (result == null) {
                status = 500;
                Element fault = response.createElementNS(SOAP12, "soap:Fault");
                Element code = response.createElementNS(SOAP12, "soap:Code");
                add(response, code, SOAP12, "soap:Value", "soap:Sender");
                fault.appendChild(code);
                Element reason = response.createElementNS(SOAP12, "soap:Reason");
                Element text = add(response, reason, SOAP12, "soap:Text", "Operacion desconocida");
                text.setAttributeNS("http://www.w3.org/XML/1998/namespace", "xml:lang", "es");
                fault.appendChild(reason);
                soapBody.appendChild(fault);
            } else {
                soapBody.appendChild(result);
            }
            body = write(response);
        } catch (Exception e) {
            status = 500;
            body = ("<error>" + e + "</error>").getBytes(StandardCharsets.UTF_8);
        }
        exchange.getResponseHeaders().set("Content-Type", "application/soap+xml; charset=utf-8");
        exchange.sendResponseHeaders(status, body.length);
        try (OutputStream out = exchange.getResponseBody()) {
            out.write(body);
        }
    }

    private static Document parse(InputStream in) throws Exception {
        DocumentBuilderFactory factory = DocumentBuilderFactory.newInstance();
        factory.setNamespaceAware(true);
        return factory.newDocumentBuilder().parse(in);
    }

    private static byte[] write(Document document) throws Exception {
        ByteArrayOutputStream out = new ByteArrayOutputStream();
        javax.xml.transform.Transformer transformer = TransformerFactory.newInstance().newTransformer();
        transformer.setOutputProperty(OutputKeys.ENCODING, "utf-8");
        transformer.transform(new DOMSource(document), new StreamResult(out));
        return out.toByteArray();
    }

    static Element firstChild(Element parent) {
        for (Node n = parent.getFirstChild(); n != null; n = n.getNextSibling()) {
            if (n instanceof Element) {
                return (Element) n;
            }
        }
        return null;
    }

    /** First descendant with this local name, or null. */
    static Element first(Element parent, String localName) {
        List<Element> all = all(parent, localName);
        return all.isEmpty() ? null : all.get(0);
    }

    static List<Element> all(Element parent, String localName) {
        List<Element> found = new ArrayList<Element>();
        org.w3c.dom.NodeList list = parent.getElementsByTagNameNS("*", localName);
        for (int i = 0; i < list.getLength(); i++) {
            found.add((Element) list.item(i));
        }
        return found;
    }

    /** Trimmed text of the first descendant with this local name; empty when absent. */
    static String text(Element parent, String localName) {
        Element e = first(parent, localName);
        return e == null ? "" : e.getTextContent().trim();
    }

    static Element add(Document document, Element parent, String namespace, String name, String value) {
        Element child = document.createElementNS(namespace, name);
        if (value != null) {
            child.setTextContent(value);
        }
        parent.appendChild(child);
        return child;
    }

    Element element(Document document, String localName) {
        return document.createElementNS(namespace, localName);
    }

    Element add(Document document, Element parent, String localName, Object value) {
        return add(document, parent, namespace, localName, value == null ? null : value.toString());
    }
}
