/*
 * Resolves the fixed prefixes ds and ext, plus the reserved xml prefix, for XPath lookups in both
 * directions. A prefix it does not know maps to no namespace, and a URI it does not know maps to
 * no prefix.
 */
package pe.net.jalrebex.efacturacion.epos.support.jaxb;

import java.util.Collections;
import java.util.Iterator;

import javax.xml.XMLConstants;
import javax.xml.namespace.NamespaceContext;

/**
 * Prefixes for the XPath expressions run on the vouchers to be signed: ds for the XML signature and
 * ext for the UBL extensions that receive it.
 */
public class DSNamespaceContext implements NamespaceContext {

    public static final String DS_PREFIX = "ds";
    public static final String DS_NAMESPACE = "http://www.w3.org/2000/09/xmldsig#";
    public static final String EXT_PREFIX = "ext";
    public static final String EXT_NAMESPACE = "urn:oasis:names:specification:ubl:schema:xsd:CommonExtensionComponents-2";

    @Override
    public String getNamespaceURI(String prefix) {
        // A null prefix is refused with an exception, as the NamespaceContext contract requires,
        // instead of falling through to NULL_NS_URI.
        if (prefix == null) {
            throw new IllegalArgumentException("El prefijo no puede ser nulo");
        }
        if (DS_PREFIX.equals(prefix)) {
            return DS_NAMESPACE;
        }
        if (EXT_PREFIX.equals(prefix)) {
            return EXT_NAMESPACE;
        }
        // The xml prefix is resolved only in this direction; getPrefix does not map XML_NS_URI
        // back to it.
        if (XMLConstants.XML_NS_PREFIX.equals(prefix)) {
            return XMLConstants.XML_NS_URI;
        }
        return XMLConstants.NULL_NS_URI;
    }

    @Override
    public String getPrefix(String namespaceURI) {
        if (DS_NAMESPACE.equals(namespaceURI)) {
            return DS_PREFIX;
        }
        if (EXT_NAMESPACE.equals(namespaceURI)) {
            return EXT_PREFIX;
        }
        return null;
    }

    @Override
    public Iterator<String> getPrefixes(String namespaceURI) {
        // Each URI has at most one prefix here, so the iterator yields zero or one element; for
        // example, DS_NAMESPACE gives just ds.
        String prefix = getPrefix(namespaceURI);
        if (prefix == null) {
            return Collections.<String>emptyList().iterator();
        }
        return Collections.singletonList(prefix).iterator();
    }

}
