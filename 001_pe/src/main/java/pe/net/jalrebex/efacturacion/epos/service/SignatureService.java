/*
 * Produces enveloped XML digital signatures for vouchers. Each sign method marshals a JAXB element
 * to XML and re-parses it into a namespace-aware DOM. It then locates the ExtensionContent of the
 * last UBLExtension and loads the private key and certificate from the JKS store configured in
 * EposProperties. The whole document is signed with RSA-SHA1 and a SHA-1 digest, and the Signature
 * element is placed inside that ExtensionContent. The XPath built once in init is shared by all
 * calls under synchronization. The two-argument methods also store the signed document as UTF-8
 * bytes in RequestMetadata, and they differ only in the marshaller they use.
 */
package pe.net.jalrebex.efacturacion.epos.service;

import com.google.common.base.Charsets;

import java.io.ByteArrayInputStream;
import java.io.InputStream;
import java.io.StringWriter;
import java.security.KeyStore;
import java.security.PrivateKey;
import java.security.cert.X509Certificate;

import javax.annotation.PostConstruct;
import javax.xml.bind.JAXBElement;
import javax.xml.parsers.DocumentBuilder;
import javax.xml.parsers.DocumentBuilderFactory;
import javax.xml.transform.Transformer;
import javax.xml.transform.TransformerFactory;
import javax.xml.transform.dom.DOMSource;
import javax.xml.transform.stream.StreamResult;
import javax.xml.xpath.XPath;
import javax.xml.xpath.XPathConstants;
import javax.xml.xpath.XPathFactory;

import org.apache.xml.security.Init;
import org.apache.xml.security.algorithms.MessageDigestAlgorithm;
import org.apache.xml.security.keys.content.X509Data;
import org.apache.xml.security.signature.XMLSignature;
import org.apache.xml.security.transforms.Transforms;
import org.springframework.beans.factory.annotation.Autowired;
import org.springframework.beans.factory.annotation.Qualifier;
import org.springframework.boot.autoconfigure.condition.ConditionalOnProperty;
import org.springframework.core.io.Resource;
import org.springframework.core.io.ResourceLoader;
import org.springframework.oxm.Marshaller;
import org.springframework.stereotype.Component;
import org.w3c.dom.Document;
import org.w3c.dom.Element;
import org.xml.sax.InputSource;

import pe.net.jalrebex.efacturacion.epos.entity.RequestMetadata;
import pe.net.jalrebex.efacturacion.epos.properties.EposProperties;
import pe.net.jalrebex.efacturacion.epos.support.jaxb.DSNamespaceContext;

/**
 * The bean exists only when the property epos.fully-configured is set to true; in other setups
 * nothing of this type can be injected.
 */
@Component
@ConditionalOnProperty(
    prefix = "epos",
    name = "fully-configured",
    havingValue = "true")
public class SignatureService {

    /**
     * Both marshallers are chosen by qualifier: signVoucherWithoutFile21 uses the second one, and
     * the other two methods use the first.
     */
    @Autowired
    @Qualifier("signVoucherMarshaller")
    private Marshaller jaxbMarshaller;

    @Autowired
    @Qualifier("signVoucherMarshaller21")
    private Marshaller jaxbMarshaller21;

    @Autowired
    private EposProperties properties;

    @Autowired
    private ResourceLoader resourceLoader;

    /**
     * Assigned once in init and reused by every signing call. javax XPath objects are not
     * thread-safe, hence the synchronized blocks around evaluate.
     */
    private XPath extensionContentXPath;

    @PostConstruct
    public void init() {

        XPath xPath = XPathFactory.newInstance().newXPath();
        // The lookup expression uses the ext prefix, which is resolved only through this namespace
        // context.
        xPath.setNamespaceContext(new DSNamespaceContext());
        extensionContentXPath = xPath;

        // Apache Santuario must be initialised before XMLSignature, Transforms or X509Data are
        // constructed; doing it in @PostConstruct ties that to bean startup.
        Init.init();
    }

    public XMLSignature signVoucherWithoutFile(JAXBElement jaxbElement, RequestMetadata requestMetadata) throws Exception {

        // The store location goes through ResourceLoader, so classpath: and file: prefixes work.
        // The store is reopened and reloaded on every call rather than cached.
        Resource jksFileResource    = resourceLoader.getResource(properties.getSign().getStoreFile());

        // Checks if the .jks file with the certificate is there (attached)
        if (false == jksFileResource.exists())
            throw new IllegalStateException("No se encuentra en el sistema el almacen de firmas. Ruta del archivo: " + properties.getSign().getStoreFile());

        // Generate the XML to be signed in further steps.
        // It has the following structure "UBLExtensions + Voucher"
        StringWriter writer           = new StringWriter();
        // Marshalling to a string and parsing it back yields a DOM that the signature API can
        // modify in place.
        jaxbMarshaller.marshal(jaxbElement, new StreamResult(writer));
        writer.close();

        DocumentBuilderFactory dbFactory = DocumentBuilderFactory.newInstance();
        // Namespace awareness is needed both for the prefixed XPath lookup and for the signature
        // elements to get correct namespaces.
        dbFactory.setNamespaceAware(true);

        DocumentBuilder db              = dbFactory.newDocumentBuilder();
        ByteArrayInputStream byteStream = new ByteArrayInputStream(writer.toString().getBytes(Charsets.UTF_8));
        InputSource source              = new InputSource(byteStream);
        Document document               = db.parse(source);
        // normalize merges adjacent text nodes before anything is digested.
        document.getDocumentElement().normalize();

        // [last()] picks the final UBLExtension, so the marshalled XML must contain at least one.
        // If it has none, evaluate returns null and appendChild below throws NullPointerException.
        String expression       = "//ext:UBLExtensions/ext:UBLExtension[last()]/ext:ExtensionContent";
        Element signElement;
        // Only evaluate is locked; every other object used here is local to the call.
        synchronized (extensionContentXPath) {
            signElement         = (Element) extensionContentXPath.evaluate(expression, document, XPathConstants.NODE);
        }

        String jksPassword              = properties.getSign().getStorePassword();
        String certificateAlias         = properties.getSign().getCertificateAlias();
        String certificatePassword      = properties.getSign().getCertificatePassword();

        KeyStore ks                 = KeyStore.getInstance("JKS");
        try (InputStream jksStream = jksFileResource.getInputStream()) {
            ks.load(jksStream, jksPassword.toCharArray());
        }
        // getKey returns null when the alias is not in the store; a wrong key password makes it
        // throw instead.
        PrivateKey privateKey       = (PrivateKey) ks.getKey(certificateAlias, certificatePassword.toCharArray());

        // The base URI is empty. The Signature element is attached before the reference is added,
        // so the enveloped transform can exclude it from the digest.
        XMLSignature xmlSignature   = new XMLSignature(document, "", XMLSignature.ALGO_ID_SIGNATURE_RSA_SHA1);
        signElement.appendChild(xmlSignature.getElement());
        // The Id is fixed, so every signed document carries the same signature Id.
        xmlSignature.setId("signatureKG");

        Transforms transforms   = new Transforms(document);
        transforms.addTransform(Transforms.TRANSFORM_ENVELOPED_SIGNATURE);
        transforms.addTransform(Transforms.TRANSFORM_C14N_WITH_COMMENTS);
        // The empty URI references the whole document. The enveloped-signature transform removes
        // this Signature before the comment-preserving canonicalization and the SHA-1 digest.
        xmlSignature.addDocument("", transforms, MessageDigestAlgorithm.ALGO_ID_DIGEST_SHA1);

        // KeyStore contains the certificate related to the private key.
        // Which is used to sign the voucher
        X509Certificate cert    = (X509Certificate) ks.getCertificate(certificateAlias);
        X509Data x509Data       = new X509Data(document);

        // KeyInfo carries both the subject name and the full certificate, taken from the same
        // alias as the private key.
        x509Data.addSubjectName(cert);
        x509Data.addCertificate(cert);
        xmlSignature.getKeyInfo().add(x509Data);

        // Signing computes the digest and the SignatureValue over the current DOM, so any later
        // change to the document would break verification.
        xmlSignature.sign(privateKey);

        StringWriter newWriter  = new StringWriter();
        TransformerFactory tf   = TransformerFactory.newInstance();
        Transformer transformer = tf.newTransformer();
        // An identity Transformer with default output settings serializes the signed DOM,
        // Signature included.
        transformer.transform(new DOMSource(document), new StreamResult(newWriter));

        final String xmlContent         = newWriter.toString();
        newWriter.close();
        byteStream.close();

        byte[] xmlByteContent           = xmlContent.getBytes(Charsets.UTF_8);
        // The metadata receives exactly the serialized signed document above, encoded as UTF-8.
        requestMetadata.setXmlBytes(xmlByteContent);

        return xmlSignature;
    }

    /**
     * Same steps and same keystore as the first method, but the element is marshalled with
     * jaxbMarshaller21.
     */
    public XMLSignature signVoucherWithoutFile21(JAXBElement jaxbElement, RequestMetadata requestMetadata) throws Exception {

        Resource jksFileResource    = resourceLoader.getResource(properties.getSign().getStoreFile());

        // Checks if the .jks file with the certificate is there (attached)
        if (false == jksFileResource.exists())
            throw new IllegalStateException("No se encuentra en el sistema el almacen de firmas. Ruta del archivo: " + properties.getSign().getStoreFile());

        // Generate the XML to be signed in further steps.
        // It has the following structure "UBLExtensions + Voucher"
        StringWriter writer           = new StringWriter();
        // This marshaller choice is the only difference from signVoucherWithoutFile with metadata.
        jaxbMarshaller21.marshal(jaxbElement, new StreamResult(writer));
        writer.close();

        DocumentBuilderFactory dbFactory = DocumentBuilderFactory.newInstance();
        dbFactory.setNamespaceAware(true);

        DocumentBuilder db              = dbFactory.newDocumentBuilder();
        ByteArrayInputStream byteStream = new ByteArrayInputStream(writer.toString().getBytes(Charsets.UTF_8));
        InputSource source              = new InputSource(byteStream);
        Document document               = db.parse(source);
        document.getDocumentElement().normalize();

        String expression       = "//ext:UBLExtensions/ext:UBLExtension[last()]/ext:ExtensionContent";
        Element signElement;
        // Shares the lock with the other signing methods, since they all use the same XPath
        // instance.
        synchronized (extensionContentXPath) {
            signElement         = (Element) extensionContentXPath.evaluate(expression, document, XPathConstants.NODE);
        }

        String jksPassword              = properties.getSign().getStorePassword();
        String certificateAlias         = properties.getSign().getCertificateAlias();
        String certificatePassword      = properties.getSign().getCertificatePassword();

        KeyStore ks                 = KeyStore.getInstance("JKS");
        try (InputStream jksStream = jksFileResource.getInputStream()) {
            ks.load(jksStream, jksPassword.toCharArray());
        }
        PrivateKey privateKey       = (PrivateKey) ks.getKey(certificateAlias, certificatePassword.toCharArray());

        XMLSignature xmlSignature   = new XMLSignature(document, "", XMLSignature.ALGO_ID_SIGNATURE_RSA_SHA1);
        // Placement before addDocument matters here as well, because the enveloped transform
        // relies on the Signature already being in the document.
        signElement.appendChild(xmlSignature.getElement());
        xmlSignature.setId("signatureKG");

        Transforms transforms   = new Transforms(document);
        transforms.addTransform(Transforms.TRANSFORM_ENVELOPED_SIGNATURE);
        transforms.addTransform(Transforms.TRANSFORM_C14N_WITH_COMMENTS);
        xmlSignature.addDocument("", transforms, MessageDigestAlgorithm.ALGO_ID_DIGEST_SHA1);

        // KeyStore contains the certificate related to the private key.
        // Which is used to sign the voucher
        X509Certificate cert    = (X509Certificate) ks.getCertificate(certificateAlias);
        X509Data x509Data       = new X509Data(document);

        x509Data.addSubjectName(cert);
        x509Data.addCertificate(cert);
        xmlSignature.getKeyInfo().add(x509Data);

        // After this call the document must not be modified, or the stored bytes would no longer
        // verify.
        xmlSignature.sign(privateKey);

        StringWriter newWriter  = new StringWriter();
        TransformerFactory tf   = TransformerFactory.newInstance();
        Transformer transformer = tf.newTransformer();
        transformer.transform(new DOMSource(document), new StreamResult(newWriter));

        final String xmlContent         = newWriter.toString();
        newWriter.close();
        byteStream.close();

        byte[] xmlByteContent           = xmlContent.getBytes(Charsets.UTF_8);
        // Overwrites whatever XML bytes requestMetadata held before.
        requestMetadata.setXmlBytes(xmlByteContent);

        return xmlSignature;
    }

    /**
     *
     * @param jaxbElement
     * @return the signature applied to the voucher
     * @throws Exception
     */
    public XMLSignature signVoucherWithoutFile(JAXBElement jaxbElement) throws Exception {

        // Takes no RequestMetadata, so no signed bytes are recorded; the caller receives only the
        // returned XMLSignature.
        Resource jksFileResource    = resourceLoader.getResource(properties.getSign().getStoreFile());

        // Checks if the .jks file with the certificate is there (attached)
        if (false == jksFileResource.exists())
            throw new IllegalStateException("No se encuentra en el sistema el almacen de firmas. Ruta del archivo: " + properties.getSign().getStoreFile());

        // Generate the XML to be signed in further steps.
        // It has the following structure "UBLExtensions + Voucher"
        StringWriter writer           = new StringWriter();
        jaxbMarshaller.marshal(jaxbElement, new StreamResult(writer));
        writer.close();

        DocumentBuilderFactory dbFactory = DocumentBuilderFactory.newInstance();
        dbFactory.setNamespaceAware(true);

        DocumentBuilder db              = dbFactory.newDocumentBuilder();
        ByteArrayInputStream byteStream = new ByteArrayInputStream(writer.toString().getBytes(Charsets.UTF_8));
        InputSource source              = new InputSource(byteStream);
        Document document               = db.parse(source);
        document.getDocumentElement().normalize();

        String expression       = "//ext:UBLExtensions/ext:UBLExtension[last()]/ext:ExtensionContent";
        Element signElement;
        // The same lock guards evaluate as in the other methods.
        synchronized (extensionContentXPath) {
            signElement         = (Element) extensionContentXPath.evaluate(expression, document, XPathConstants.NODE);
        }

        String jksPassword              = properties.getSign().getStorePassword();
        String certificateAlias         = properties.getSign().getCertificateAlias();
        String certificatePassword      = properties.getSign().getCertificatePassword();

        KeyStore ks                 = KeyStore.getInstance("JKS");
        try (InputStream jksStream = jksFileResource.getInputStream()) {
            ks.load(jksStream, jksPassword.toCharArray());
        }
        PrivateKey privateKey       = (PrivateKey) ks.getKey(certificateAlias, certificatePassword.toCharArray());

        XMLSignature xmlSignature   = new XMLSignature(document, "", XMLSignature.ALGO_ID_SIGNATURE_RSA_SHA1);
        signElement.appendChild(xmlSignature.getElement());
        xmlSignature.setId("signatureKG");

        Transforms transforms   = new Transforms(document);
        transforms.addTransform(Transforms.TRANSFORM_ENVELOPED_SIGNATURE);
        transforms.addTransform(Transforms.TRANSFORM_C14N_WITH_COMMENTS);
        // The reference covers the whole document with the same transforms and digest as the other
        // methods.
        xmlSignature.addDocument("", transforms, MessageDigestAlgorithm.ALGO_ID_DIGEST_SHA1);

        // KeyStore contains the certificate related to the private key.
        // Which is used to sign the voucher
        X509Certificate cert    = (X509Certificate) ks.getCertificate(certificateAlias);
        X509Data x509Data       = new X509Data(document);

        x509Data.addSubjectName(cert);
        x509Data.addCertificate(cert);
        xmlSignature.getKeyInfo().add(x509Data);

        // Once sign returns, the SignatureValue is final and held by the returned XMLSignature.
        xmlSignature.sign(privateKey);

        StringWriter newWriter = new StringWriter();

        TransformerFactory tf = TransformerFactory.newInstance();
        Transformer transformer = tf.newTransformer();

        transformer.transform(new DOMSource(document), new StreamResult(newWriter));

        newWriter.close();
        byteStream.close();

        return xmlSignature;
    }
}
