/*
 * Integration tests that drive the admin screens over HTTP against one server started for the
 * whole class and stopped after it. Each test reads a screen or a JSON endpoint, posts a change,
 * then reads it back or checks a bean in the running context. Because all tests share the server,
 * its database and the files it writes, any setting one test stores is still there for the others.
 * Most tests restore the value they changed.
 */
package pe.net.jalrebex.efacturacion.epos.web;

import static org.junit.Assert.assertArrayEquals;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

import java.io.ByteArrayInputStream;
import java.nio.file.Files;
import java.nio.file.Paths;
import java.util.Arrays;
import java.util.HashMap;
import java.util.Map;

import org.apache.poi.hssf.usermodel.HSSFWorkbook;
import org.apache.poi.ss.usermodel.Sheet;
import org.junit.AfterClass;
import org.junit.BeforeClass;
import org.junit.Test;
import org.springframework.context.Lifecycle;
import org.springframework.core.io.FileSystemResource;
import org.springframework.http.HttpStatus;
import org.springframework.util.LinkedMultiValueMap;
import org.springframework.util.MultiValueMap;
import org.springframework.web.client.RestTemplate;

import com.fasterxml.jackson.databind.JsonNode;
import com.fasterxml.jackson.databind.ObjectMapper;

import pe.net.jalrebex.efacturacion.epos.EposTestServer;
import pe.net.jalrebex.efacturacion.epos.service.ConfigurationService;

/** The admin screens' JSON and views on one configured server (rest, eGestor by email). */
public class EposScreensTest {

    /**
     * One mapper both parses response bodies and builds the JSON trees that are posted.
     */
    private static final ObjectMapper JSON = new ObjectMapper();
    /**
     * Static and set once in start(), so every test method talks to the same server and sees the
     * others' stored changes.
     */
    private static EposTestServer server;

    @BeforeClass
    public static void start() throws Exception {
        // Starting here, once, means a startup failure fails the whole class before any test runs.
        server = EposTestServer.configured(EposTestServer.restEmailConfiguration());
    }

    @AfterClass
    public static void stop() {
        // If start() threw, server is still null, and closing it would raise a second exception
        // over the real cause.
        if (server != null) {
            server.close();
        }
    }

    /**
     * GETs the path and parses the body, so an HTML or empty body makes readTree throw and fails
     * the calling test.
     */
    private static JsonNode json(String path) throws Exception {
        return JSON.readTree(server.get(path).getBody());
    }

    @Test
    public void dashboardProcessesCertificateAndPublicInformation() throws Exception {
        // The dashboard HTML only has to contain the processes table marker; its rows are not
        // checked.
        assertTrue(server.get("admin/dashboard").getBody().contains("tabla-procesos"));
        // get returns null for a missing field, so an absent isExpired fails with a
        // NullPointerException rather than passing as false.
        assertEquals(false, json("admin/sign-expiration").get("isExpired").asBoolean());
        assertEquals(EposTestServer.RUC, json("admin/properties").get("ruc").asText());
        // change-state stops and starts the process' adapter and flips the stored state
        JsonNode process = json("admin/processes").get(0);
        // The adapter bean looked up next belongs to this process, so the list's first entry must
        // be this one.
        assertEquals("GENERATE_RD_FILE_PROCESS", process.get("name").asText());
        // Looked up as Lifecycle so the test can read isRunning without depending on the adapter's
        // concrete class.
        Lifecycle adapter = server.context().getBean("generateRdInboundAdapter", Lifecycle.class);
        // Two posts check both directions of the flip and leave the process as it was. For
        // example, starting at state 1, the first pass expects 0 with the adapter stopped and the
        // second 1 with it running.
        for (int i = 0; i < 2; i++) {
            assertEquals(HttpStatus.OK, server.postJson("admin/process/change-state/" + process.get("id"), "").getStatusCode());
            int state = json("admin/processes").get(0).get("state").asInt();
            // A state of 1 must match a running adapter; any other stored state must match a
            // stopped one.
            assertEquals(state == 1, adapter.isRunning());
        }
        // An unknown process id is answered with 400, not 404 or 500.
        assertEquals(HttpStatus.BAD_REQUEST, server.postJson("admin/process/change-state/9999", "").getStatusCode());
        // public, without session, also through the rewrite of /web/pos-info
        RestTemplate anonymous = new RestTemplate();
        assertTrue(anonymous.getForObject(server.url("pos-configuracion"), String.class).contains(EposTestServer.NAME));
        String posInfo = anonymous.getForObject(server.url("").replace("/epos/", "/web/pos-info"), String.class);
        assertTrue(posInfo, posInfo.contains(EposTestServer.RUC) && posInfo.contains(EposTestServer.NAME));
    }

    @Test
    public void configurationFormsStoreWhatTheyShow() throws Exception {
        // Each form page must load the admin script; the page is checked only by substring.
        for (String form : Arrays.asList("update-basic-form", "update-integration-egestor-form", "update-cert-form", "update-sftp-form")) {
            assertTrue(form, server.get("admin/config/" + form).getBody().contains("epos-admin.js"));
        }
        // Only environmentEposSelect, extensionImageBarcode and the two booleans are checked after
        // the round trip. The reversal objects are sent empty.
        JsonNode basic = JSON.readTree("{\"name\":\"POS01\",\"environmentEposSelect\":\"nb\",\"refVoucherPhysical\":true,"
                + "\"validateIssueDate\":true,\"extensionImageBarcode\":\"BMP\",\"reversal\":{},\"reversalRV\":{}}");
        assertEquals(HttpStatus.OK, server.postJson("admin/config/basic", basic).getStatusCode());
        JsonNode stored = json("admin/config/basic");
        // Joining with "|" lets a single assertEquals report both values when either is wrong.
        assertEquals("nb|BMP", stored.get("environmentEposSelect").asText() + "|" + stored.get("extensionImageBarcode").asText());
        assertTrue(stored.get("validateIssueDate").asBoolean() && stored.get("refVoucherPhysical").asBoolean());

        // Set to sftp and then back to email, so the check sees a real change and the server ends
        // with the integration type it started with.
        server.postJson("admin/config/basic-integration", JSON.readTree("{\"egestorIntegrationType\":\"sftp\"}"));
        assertEquals("sftp", json("admin/config/basic-integration").get("egestorIntegrationType").asText());
        server.postJson("admin/config/basic-integration", JSON.readTree("{\"egestorIntegrationType\":\"email\"}"));
        assertEquals("email", json("admin/config/basic-integration").get("egestorIntegrationType").asText());

        // the SFTP keys are not stored by an email installation: the form must add them
        server.postJson("admin/config/sftp", JSON.readTree("{\"host\":\"127.0.0.1\",\"user\":\"tci\",\"password\":\"clave\"}"));
        // The three values must come back exactly as posted.
        JsonNode sftp = json("admin/config/sftp");
        assertEquals("127.0.0.1|tci|clave", sftp.get("host").asText() + "|" + sftp.get("user").asText() + "|" + sftp.get("password").asText());

        // Multipart body: the keystore file part plus the signing settings as a JSON string part.
        MultiValueMap<String, Object> cert = new LinkedMultiValueMap<String, Object>();
        cert.add("jksFile", new FileSystemResource(EposTestServer.keystore()));
        cert.add("signConfig", "{\"certificateAlias\":\"epos\",\"certificatePassword\":\"epos123\",\"storePassword\":\"epos123\"}");
        // Posted through server.rest() as a multipart form, with the full URL built by server.url.
        assertEquals(HttpStatus.OK, server.rest().postForEntity(server.url("admin/config/cert"), cert, String.class).getStatusCode());
        assertEquals("epos", json("admin/config/cert").get("certificateAlias").asText());
        // Reads the stored key straight from ConfigurationService to find where the uploaded
        // keystore was saved.
        String storeFile = server.context().getBean(ConfigurationService.class)
                .findByKeyList(Arrays.asList("epos.sign.store-file")).get(0).getValue();
        // The value must be "file:" plus firma/epos-test, eight digits, an underscore, six digits
        // and ".jks". substring(5) drops the five characters of "file:" to get the relative path
        // that must exist on disk.
        assertTrue(storeFile, storeFile.matches("file:firma/epos-test\\d{8}_\\d{6}\\.jks") && Files.exists(Paths.get(storeFile.substring(5))));
    }

    @Test
    public void printManagerPluginSettings() throws Exception {
        assertTrue(server.get("admin/plugins/config-print-manager").getBody().contains("configurar-print-manager"));
        // Converting the whole module to a Map keeps every field the server returned, so the post
        // back changes only url and activationState.
        Map<String, Object> module = JSON.convertValue(json("admin/plugins/print-manager"), Map.class);
        module.put("url", "http://127.0.0.1:8091");
        module.put("activationState", 1);
        assertEquals(HttpStatus.OK, server.postJson("admin/plugins/print-manager", module).getStatusCode());
        assertEquals("http://127.0.0.1:8091", json("admin/plugins/print-manager").get("url").asText());
        // The public configuration page must show printing as enabled once activationState is 1.
        assertTrue(server.get("pos-configuracion").getBody().contains("<th>Impresión habilitada</th><td>true</td>"));
        // The same map is reposted with only activationState changed, and the public page must
        // then show false.
        module.put("activationState", 0);
        server.postJson("admin/plugins/print-manager", module);
        assertEquals(0, json("admin/plugins/print-manager").get("activationState").asInt());
        assertTrue(server.get("pos-configuracion").getBody().contains("<th>Impresión habilitada</th><td>false</td>"));
    }

    @Test
    public void voucherQueryReportAndDetail() throws Exception {
        // The same name is used for the file on disk, the stored requestName and the report cell
        // checked below.
        String name = "RQ_20123456789_01_F001-11_20240116_110000";
        byte[] rq = Files.readAllBytes(Paths.get("src/test/resources/requests/ubl_21/" + name + ".txt"));
        Map<String, String> file = new HashMap<String, String>();
        file.put("nombreArchivo", name);
        // The request file is sent Base64-encoded in contenidoArchivo under the key nombreArchivo
        // names.
        file.put("contenidoArchivo", java.util.Base64.getEncoder().encodeToString(rq));
        // Its response is not checked here; the query below expecting exactly one result shows
        // whether registration worked.
        server.postJson("api/registrar-comprobante", file);
        assertTrue(server.get("admin/consulta-comprobante").getBody().contains("tabla-resultados"));

        // Series F001 and number 11 match the name above, so a single ENTREGADA voucher is
        // expected on page 1.
        String filters = "{\"dateType\":0,\"voucherType\":\"01\",\"series\":\"F001\",\"number\":11,\"state\":\"ENTREGADA\",\"currentPage\":1,\"pageSize\":10}";
        JsonNode page = JSON.readTree(server.postJson("admin/request/q", JSON.readTree(filters)).getBody());
        assertEquals(1, page.get("totalElements").asInt());
        JsonNode row = page.get("content").get(0);
        assertEquals(name + "|F001-11", row.get("requestName").asText() + "|" + row.get("voucherId").asText());

        // The report takes the filters as query parameters; the number is left out and state is
        // "disabled".
        byte[] xls = server.get("admin/request/report?dateType=0&voucherType=01&series=F001&state=disabled&currentPage=1&pageSize=10",
                byte[].class).getBody();
        // Arrays.copyOf pads with zeros when the body is shorter than four bytes, so a short body
        // fails this comparison instead of throwing.
        assertArrayEquals(new byte[] {(byte) 0xD0, (byte) 0xCF, 0x11, (byte) 0xE0}, Arrays.copyOf(xls, 4));
        // getSheet returns null when no sheet is named Resultados, which makes the next line
        // throw.
        Sheet sheet = new HSSFWorkbook(new ByteArrayInputStream(xls)).getSheet("Resultados");
        // getLastRowNum is a zero-based index, so this reads the last row; cell 3 is the fourth
        // column.
        assertEquals(name, sheet.getRow(sheet.getLastRowNum()).getCell(3).getStringCellValue());

        // The detail page is looked up by the id of the row the query returned.
        String detail = server.get("admin/request/" + row.get("id").asText()).getBody();
        // The page must show the response name, the request text starting with "BEGIN|" plus the
        // name, and the word Invoice.
        assertTrue(detail, detail.contains("RS_20123456789_01_F001-11") && detail.contains("BEGIN|" + name) && detail.contains("Invoice"));
        // Quotes show up as &quot; because the page HTML-escapes the JSON it displays. The QR
        // value must begin with ruc, type, series and number joined by "|".
        assertTrue(detail, detail.contains("valorCodigoQR&quot; : &quot;20123456789|01|F001|11|"));
    }
}
