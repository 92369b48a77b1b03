/*
 * Boots the print manager as a web application on a random port and drives it over HTTP at
 * /generate-file, plus one direct call into the debit-note builder. The JSON tests load a sample
 * UBL file named after RUC, type and series-number, send it Base64 encoded and decode the Base64
 * PDF that comes back; the multipart test sends the raw file and gets a PDF download. Each PDF
 * check looks only at the %PDF header bytes.
 */
package pe.net.jalrebex.efacturacion.epos.printmanager;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;

import java.nio.charset.StandardCharsets;
import java.util.HashMap;
import java.util.List;
import java.util.Map;
import java.util.Properties;

import javax.xml.bind.DatatypeConverter;
import javax.xml.transform.stream.StreamSource;

import org.jooq.Result;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.springframework.beans.factory.annotation.Autowired;
import org.springframework.beans.factory.annotation.Qualifier;
import org.springframework.beans.factory.annotation.Value;
import org.springframework.boot.test.SpringApplicationConfiguration;
import org.springframework.boot.test.TestRestTemplate;
import org.springframework.boot.test.WebIntegrationTest;
import org.springframework.core.io.ClassPathResource;
import org.springframework.http.HttpEntity;
import org.springframework.http.HttpHeaders;
import org.springframework.http.HttpStatus;
import org.springframework.http.MediaType;
import org.springframework.http.ResponseEntity;
import org.springframework.oxm.jaxb.Jaxb2Marshaller;
import org.springframework.test.context.junit4.SpringJUnit4ClassRunner;
import org.springframework.util.LinkedMultiValueMap;
import org.springframework.util.StreamUtils;

import pe.net.jalrebex.efacturacion.epos.commons.ubl.standard.debitnote.DebitNoteType;
import pe.net.jalrebex.efacturacion.epos.printmanager.db.tables.records.PdfFileConfigurationRecord;
import pe.net.jalrebex.efacturacion.epos.printmanager.legacy.business.builder.ComprobanteManager;
import pe.net.jalrebex.efacturacion.epos.printmanager.legacy.business.builder.document.NotaDebitoBuilder;
import pe.net.jalrebex.efacturacion.epos.printmanager.legacy.tags.UblExtentions;
import pe.net.jalrebex.efacturacion.epos.printmanager.legacy.tags.entidades.ContenedorMapeo;
import pe.net.jalrebex.efacturacion.epos.printmanager.services.PdfFileConfigurationService;

/**
 * Runs the print manager on a random port against the Derby server on 127.0.0.1:50000 and the
 * template folder of the module (templates/20100070970).
 */
@RunWith(SpringJUnit4ClassRunner.class)
@SpringApplicationConfiguration(classes = EposPrintManagerApplication.class)
@WebIntegrationTest(randomPort = true)
public class EposPrintManagerApplicationTest {

    /**
     * Appears in the sample file names, in every request and in the expected file names, so a new
     * sample must follow the pattern RUC-type-series-number.xml.
     */
    private static final String RUC = "20100070970";

    /**
     * Spring fills this with the port actually chosen at start-up; url() needs it because
     * randomPort picks a different port on each run.
     */
    @Value("${local.server.port}")
    private int port;

    @Autowired
    private PdfFileConfigurationService configurationService;

    @Autowired
    @Qualifier("signVoucherMarshaller")
    private Jaxb2Marshaller marshaller;

    /**
     * TestRestTemplate returns 4xx responses instead of throwing, which lets the bad-field test
     * read the 400 body.
     */
    private final TestRestTemplate restTemplate = new TestRestTemplate();

    @Test
    public void startUpScanRegistersTheTemplateFolder() {
        // Groups the configuration rows for RUC by file type; a missing type gives null here and
        // fails with NullPointerException on size().
        Map<String, Result<PdfFileConfigurationRecord>> groups = configurationService.getByRucIntoGroupsByFiletype(RUC);

        assertEquals(1, groups.get("PROPIEDAD").size());
        assertEquals(1, groups.get("CATALOGO").size());
        assertEquals(1, groups.get("LOGO").size());
        // One shared report for 01, 03, 07 and 08 in template folder EST.
        assertEquals(4, groups.get("JASPER").size());
        assertEquals("EST", groups.get("JASPER").get(0).getVcTemplateType());
    }

    @Test
    public void jsonRequestGivesBase64Pdf() throws Exception {
        // A UBL 2.1 invoice, then UBL 2.0 documents as ePOS builds and signs them from its
        // ubl_20 sample requests with this RUC (boleta, credit note, debit note: own 2.0 builders).
        for (String voucher : new String[] {"01-F001-123", "03-B001-1", "07-F001-2", "08-F001-3"}) {
            // For "01-F001-123", substring(0, 2) gives the type "01" and substring(3) skips the
            // dash to give "F001-123", which request() turns back into the file name.
            ResponseEntity<Map> response = postJson(request(voucher.substring(0, 2), voucher.substring(3)));

            assertEquals(voucher, HttpStatus.OK, response.getStatusCode());
            // The JSON response names the file without an extension, e.g. RUC + "-01-F001-123".
            assertEquals(RUC + "-" + voucher, response.getBody().get("filename"));
            byte[] pdf = DatatypeConverter.parseBase64Binary((String) response.getBody().get("content"));
            // ISO-8859-1 maps each byte to one char, so the four bytes compare with %PDF whatever
            // follows them.
            assertEquals("%PDF", new String(pdf, 0, 4, StandardCharsets.ISO_8859_1));
        }
    }

    @Test
    public void invoiceWithPerceptionTermsGivesPdf() throws Exception {
        // ePOS writes the perception of a UBL 2.1 invoice as payment terms with an amount and no
        // percentage.
        Map<String, Object> request = request("01", "F001-123");
        // The sample is decoded, edited as text and re-encoded, so the server gets the same XML
        // with one extra element.
        String xml = new String(DatatypeConverter.parseBase64Binary((String) request.get("xml")), StandardCharsets.UTF_8);
        // replaceFirst takes a regex, but this pattern has no special characters, so it matches
        // literally and inserts the payment terms before the first TaxTotal; a sample without
        // TaxTotal would be sent unchanged.
        xml = xml.replaceFirst("<cac:TaxTotal>", "<cac:PaymentTerms><cbc:ID>Percepcion</cbc:ID>"
                + "<cbc:Amount currencyID=\"PEN\">120.36</cbc:Amount></cac:PaymentTerms><cac:TaxTotal>");
        request.put("xml", DatatypeConverter.printBase64Binary(xml.getBytes(StandardCharsets.UTF_8)));

        ResponseEntity<Map> response = postJson(request);

        assertEquals(HttpStatus.OK, response.getStatusCode());
        byte[] pdf = DatatypeConverter.parseBase64Binary((String) response.getBody().get("content"));
        assertEquals("%PDF", new String(pdf, 0, 4, StandardCharsets.ISO_8859_1));
    }

    @Test
    public void debitNoteUbl20IsPrintedAsADebitNote() throws Exception {
        DebitNoteType debitNote = (DebitNoteType) marshaller.unmarshal(
                new StreamSource(new ClassPathResource("ubl/" + RUC + "-08-F001-3.xml").getInputStream()));
        ContenedorMapeo contenedorMapeo = new ContenedorMapeo();
        contenedorMapeo.setDataNotaDebito(debitNote);
        contenedorMapeo.setDataAdicional(UblExtentions.createUblExtentions(debitNote.getUBLExtensions()));
        // An empty Properties gives the builder a catalogue with no entries.
        contenedorMapeo.setCatalogo(new Properties());

        // The builder must keep the debit-note document type "08" in the header it produces.
        assertEquals("08", new ComprobanteManager().constructComprobante(new NotaDebitoBuilder(contenedorMapeo))
                .getCabecera().getTipoDocumento());
    }

    @Test
    public void multipartRequestGivesPdfDownload() {
        LinkedMultiValueMap<String, Object> form = new LinkedMultiValueMap<>();
        // The multipart form names the template field plantilla, where the JSON body uses
        // template.
        form.add("plantilla", "EST");
        // An explicit part type keeps RestTemplate from asking JAF, whose implementation is not on the classpath.
        HttpHeaders partHeaders = new HttpHeaders();
        partHeaders.setContentType(MediaType.APPLICATION_XML);
        form.add("xml", new HttpEntity<>(new ClassPathResource("ubl/" + RUC + "-03-B001-45.xml"), partHeaders));

        // The body is read as raw bytes, since this endpoint answers with the PDF itself, not
        // Base64 JSON.
        ResponseEntity<byte[]> response = restTemplate.postForEntity(url(), form, byte[].class);

        assertEquals(HttpStatus.OK, response.getStatusCode());
        // isCompatibleWith compares type and subtype, so parameters on the returned content type
        // do not fail the check.
        assertTrue(MediaType.parseMediaType("application/pdf").isCompatibleWith(response.getHeaders().getContentType()));
        // Here the attachment name carries the .pdf extension, unlike the filename in the JSON
        // response.
        assertEquals("attachment; filename=" + RUC + "-03-B001-45.pdf",
                response.getHeaders().getFirst(HttpHeaders.CONTENT_DISPOSITION));
        assertEquals("%PDF", new String(response.getBody(), 0, 4, StandardCharsets.ISO_8859_1));
    }

    @Test
    public void requestWithBadFieldGives400WithItsErrors() throws Exception {
        Map<String, Object> request = request("01", "F001-123");
        // A three-character RUC is enough to be rejected; the test expects a 400 rather than a
        // PDF.
        request.put("ruc", "123");

        ResponseEntity<Map> response = postJson(request);

        assertEquals(HttpStatus.BAD_REQUEST, response.getStatusCode());
        assertEquals(400, response.getBody().get("status"));
        List<?> errors = (List<?>) response.getBody().get("additionalInformation");
        assertFalse(errors.isEmpty());
        assertTrue(errors.toString().contains("'ruc'"));
    }

    /**
     * Builds the JSON body from ubl/RUC-type-serieNumero.xml; the file name without extension
     * doubles as xmlFilename, and the XML goes Base64 encoded in the xml field.
     */
    private Map<String, Object> request(String voucherType, String serieNumero) throws Exception {
        String name = RUC + "-" + voucherType + "-" + serieNumero;
        byte[] xml = StreamUtils.copyToByteArray(new ClassPathResource("ubl/" + name + ".xml").getInputStream());
        Map<String, Object> request = new HashMap<>();
        request.put("ruc", RUC);
        request.put("voucherType", voucherType);
        request.put("template", "EST");
        request.put("xml", DatatypeConverter.printBase64Binary(xml));
        request.put("xmlFilename", name);
        return request;
    }

    private ResponseEntity<Map> postJson(Map<String, Object> request) {
        // Typed as JSON: with jackson-dataformat-xml on the classpath RestTemplate would send XML.
        HttpHeaders headers = new HttpHeaders();
        headers.setContentType(MediaType.APPLICATION_JSON);
        return restTemplate.postForEntity(url(), new HttpEntity<>(request, headers), Map.class);
    }

    private String url() {
        return "http://127.0.0.1:" + port + "/generate-file";
    }
}
