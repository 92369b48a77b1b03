/*
 * Declares the shared beans: the default file system, two JAXB marshallers for UBL documents, a
 * barcode service and an HTTP client. Each bean except the file system, including the nested
 * RestTemplate configuration, is created only when epos.fully-configured equals "true". The
 * bootstrap locators supply that key from the database or, on the legacy file path, set it
 * themselves; otherwise these beans are absent.
 */
package pe.net.jalrebex.efacturacion.epos.config;

import com.sun.xml.bind.marshaller.CharacterEscapeHandler;

import java.io.IOException;
import java.io.Writer;
import java.nio.file.FileSystem;
import java.nio.file.FileSystems;
import java.util.HashMap;
import java.util.Map;

import oasis.names.specification.ubl.schema.xsd.despatchadvice_2.DespatchAdviceType;

import org.springframework.boot.autoconfigure.condition.ConditionalOnProperty;
import org.springframework.context.annotation.Bean;
import org.springframework.context.annotation.Configuration;
import org.springframework.http.client.HttpComponentsClientHttpRequestFactory;
import org.springframework.oxm.jaxb.Jaxb2Marshaller;
import org.springframework.web.client.RestTemplate;

import pe.net.jalrebex.efacturacion.epos.commons.barcode.BarcodeService;
import pe.net.jalrebex.efacturacion.epos.commons.ubl.standard.creditnote.CreditNoteType;
import pe.net.jalrebex.efacturacion.epos.commons.ubl.standard.debitnote.DebitNoteType;
import pe.net.jalrebex.efacturacion.epos.commons.ubl.standard.invoice.InvoiceType;
import pe.net.jalrebex.efacturacion.epos.commons.ubl.standard.perception.PerceptionType;
import pe.net.jalrebex.efacturacion.epos.commons.ubl.standard.retention.RetentionType;

@Configuration
public class ServiceConfig {

    @Bean
    public FileSystem fileSystem() {
        // Returns the JVM-wide default file system, which cannot be closed, so consumers must not
        // close it.
        return FileSystems.getDefault();
    }

    @Bean(name = "signVoucherMarshaller")
    @ConditionalOnProperty(prefix = "epos", name = "fully-configured", havingValue = "true")
    public Jaxb2Marshaller signVoucherMarshaller() {
        Jaxb2Marshaller marshaller = new Jaxb2Marshaller();
        Map<String, Object> marshallProperties = new HashMap<>();
        marshallProperties.put("jaxb.encoding", "UTF-8");
        marshallProperties.put("jaxb.formatted.output", Boolean.TRUE);
        // Registers a handler under the JAXB reference implementation's escape-handler property
        // name. The handler writes each character range unchanged, so characters such as & and <
        // in text and attributes reach the XML output without being turned into entities.
        marshallProperties.put(CharacterEscapeHandler.class.getName(), new CharacterEscapeHandler() {
            @Override
            public void escape(char[] chars, int start, int length, boolean isAttribute, Writer writer) throws IOException {
                writer.write(chars, start, length);
            }
        });
        marshaller.setMarshallerProperties(marshallProperties);
        // Binds the first set of UBL types plus the despatch advice type; a document class not
        // listed here cannot be marshalled by this bean.
        marshaller.setClassesToBeBound(
                InvoiceType.class, DebitNoteType.class, CreditNoteType.class, RetentionType.class, PerceptionType.class, DespatchAdviceType.class
        );
        return marshaller;
    }

    @Bean(name = "signVoucherMarshaller21")
    @ConditionalOnProperty(prefix = "epos", name = "fully-configured", havingValue = "true")
    public Jaxb2Marshaller signVoucherMarshaller21() {
        Jaxb2Marshaller marshaller = new Jaxb2Marshaller();
        Map<String, Object> marshallProperties = new HashMap<>();
        marshallProperties.put("jaxb.encoding", "UTF-8");
        marshallProperties.put("jaxb.formatted.output", Boolean.TRUE);
        marshallProperties.put(CharacterEscapeHandler.class.getName(), new CharacterEscapeHandler() {
            @Override
            public void escape(char[] chars, int start, int length, boolean isAttribute, Writer writer) throws IOException {
                writer.write(chars, start, length);
            }
        });
        marshaller.setMarshallerProperties(marshallProperties);
        // Binds the invoice, debit note and credit note classes from the _2 packages, which share
        // simple names with the imported ones, so fully qualified names keep them apart.
        // Retention, perception and despatch advice have no binding in this marshaller.
        marshaller.setClassesToBeBound(
                pe.net.jalrebex.efacturacion.epos.commons.ubl.standard.invoice_2.InvoiceType.class, pe.net.jalrebex.efacturacion.epos.commons.ubl.standard.debitnote_2.DebitNoteType.class, pe.net.jalrebex.efacturacion.epos.commons.ubl.standard.creditnote_2.CreditNoteType.class
        );
        return marshaller;
    }

    @Bean
    @ConditionalOnProperty(prefix = "epos", name = "fully-configured", havingValue = "true")
    public BarcodeService barcodeService() {
        return new BarcodeService();
    }

    @Configuration
    @ConditionalOnProperty(prefix = "epos", name = "fully-configured", havingValue = "true")
    public static class ExternalModuleConfig {

        @Bean
        public RestTemplate defaultRestTemplate() {

            RestTemplate restTemplate = new RestTemplate();

            // Uses an Apache HttpClient-based request factory so that the connect timeout below
            // can be set on it.
            HttpComponentsClientHttpRequestFactory clientHttpRequestFactory = new HttpComponentsClientHttpRequestFactory();
            // The connect timeout is in milliseconds, so 10 * 1000 means 10 seconds. No read timeout
            // is set here.
            clientHttpRequestFactory.setConnectTimeout(10 * 1000);

            restTemplate.setRequestFactory(clientHttpRequestFactory);

            return restTemplate;
        }
    }

}
