package pe.net.jalrebex.efacturacion.epos.sftp;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static pe.net.jalrebex.efacturacion.epos.EposTestServer.NAME;
import static pe.net.jalrebex.efacturacion.epos.EposTestServer.RUC;
import static pe.net.jalrebex.efacturacion.epos.sftp.EgestorEmailTest.QUERY;
import static pe.net.jalrebex.efacturacion.epos.sftp.EgestorEmailTest.await;
import static pe.net.jalrebex.efacturacion.epos.sftp.EgestorEmailTest.register;
import static pe.net.jalrebex.efacturacion.epos.sftp.EgestorEmailTest.value;

import java.io.File;
import java.nio.charset.StandardCharsets;
import java.nio.file.Files;
import java.nio.file.Path;
import java.nio.file.Paths;
import java.util.Map;
import java.util.zip.ZipFile;

import org.apache.sshd.server.SshServer;
import org.junit.AfterClass;
import org.junit.BeforeClass;
import org.junit.FixMethodOrder;
import org.junit.Test;
import org.junit.runners.MethodSorters;
import org.springframework.http.HttpStatus;
import org.springframework.http.ResponseEntity;
import org.springframework.util.StreamUtils;

import com.google.common.collect.ImmutableMap;
import com.sun.net.httpserver.HttpServer;

import pe.net.jalrebex.efacturacion.epos.EposTestServer;
import pe.net.jalrebex.efacturacion.epos.stubs.EReceptorStandIn;
import pe.net.jalrebex.efacturacion.epos.stubs.SftpServerStandIn;

/**
 * The SFTP check, admin/auth-pos, the RD upload and the state download, in order, on one server in sftp mode with the
 * SFTP and eReceptor stand-ins. The RD upload comes with the first poll, 60 s after the start; the RS_RESSU/RS_ESTCO download with the next one, 60 s later.
 */
@FixMethodOrder(MethodSorters.NAME_ASCENDING)
public class EgestorSftpTest {

    /**
     * Body for both state queries in the state-download test; it names the same RUC and voucher
     * type as the voucher registered by the RD upload test, so the answers concern that voucher.
     */
    private static final String STATES = "{\"numeroDocumento\":\"" + RUC + "\",\"tipoComprobante\":\"01\",\"cantidad\":10}";

    private static Path root;
    private static SshServer sftp;
    private static HttpServer eReceptor;
    private static EposTestServer server;

    @BeforeClass
    public static void start() throws Exception {
        int port = EposTestServer.freePort();
        // The millisecond suffix gives every run its own root, so zips or state files left by an
        // earlier run cannot satisfy the waits in the later tests.
        root = Files.createDirectories(Paths.get("target", "egestor-sftp", "root" + System.currentTimeMillis()));
        // Port, user and password must match the sftp map given to the server below, or the
        // connection check fails.
        sftp = SftpServerStandIn.start("127.0.0.1", port, "epos", "epos123", root, RUC, NAME);
        // Kept in a field so the last test can stop it and make auth-pos fail.
        eReceptor = new EReceptorStandIn().start(80, EReceptorStandIn.PATH);
        // Starts from the REST/email answers and switches only eGestor's integration to sftp.
        Map<String, Object> configuration = EposTestServer.restEmailConfiguration();
        configuration.put("egestorIntegrationType", "sftp");
        configuration.put("sftp", ImmutableMap.of("host", "127.0.0.1", "port", port, "user", "epos", "password", "epos123"));
        server = EposTestServer.configured(configuration);
    }

    /** The stand-ins are stopped by the last test. */
    @AfterClass
    public static void stop() {
        // server is still null when start() threw before the server was configured.
        if (server != null) {
            server.close();
        }
    }

    @Test
    public void a_verifySftpConnectionAnswersOk() {
        assertEquals(HttpStatus.OK, server.get("admin/verify-sftp-conn").getStatusCode());
    }

    @Test
    public void b_authPosRegistersThePosAndClearsRequiresAuth() {
        // The substring match on the JSON body shows a freshly configured server still requires
        // authorization.
        assertTrue(server.get("admin/properties").getBody().contains("\"requiresAuth\":true"));
        assertEquals(HttpStatus.OK, server.rest().postForEntity(server.url("admin/auth-pos"), null, String.class).getStatusCode());
        assertTrue(server.get("admin/properties").getBody().contains("\"requiresAuth\":false"));
        // Confirms the flag was persisted in POS.CONFIGURACION, not only reported by
        // admin/properties.
        assertEquals("false", value(server, "SELECT VC_VALOR FROM POS.CONFIGURACION WHERE VC_LLAVE = ?", "epos.requires-auth"));
        // The eReceptor now answers "-1" with the three "ya existe" reasons: still accepted.
        assertEquals(HttpStatus.OK, server.rest().postForEntity(server.url("admin/auth-pos"), null, String.class).getStatusCode());
    }

    @Test
    public void c_signedVoucherIsZippedIntoAnRdAndPutInIn() throws Exception {
        // register and the query helpers come from EgestorEmailTest; estadoFirma 1 is the value
        // expected for a signed voucher.
        assertTrue(register(server).getBody().contains("\"estadoFirma\":1"));
        final File in = root.resolve("IN").toFile();
        // Up to 120 s, because the upload happens on the first poll, 60 s after start; exactly one
        // zip must appear.
        await(120, () -> in.list((dir, name) -> name.endsWith(".zip")).length == 1);
        File zip = in.listFiles((dir, name) -> name.endsWith(".zip"))[0];
        try (ZipFile entries = new ZipFile(zip)) {
            assertTrue(entries.getEntry(RUC + "-01-F001-1.xml") != null);
            // The RD entry has the zip's base name with .txt. For example, X.zip holds X.txt next
            // to the signed XML named RUC-01-F001-1.xml.
            String rd = StreamUtils.copyToString(entries.getInputStream(entries.getEntry(zip.getName().replace(".zip", ".txt"))),
                    StandardCharsets.UTF_8);
            // The leading newline requires HDOCU to start a line rather than merely occur
            // somewhere in the text.
            assertTrue(rd, rd.contains("\nHDOCU|1|" + RUC + "|EMPRESA DEMO S.A.C.|01|F001|1|"));
        }
        // Once uploaded, the request's state must read TRANSFERIDA; the short wait covers the lag
        // between the file and the stored state.
        await(10, () -> server.postJson("admin/request/q", QUERY).getBody().contains("\"state\":\"TRANSFERIDA\""));
    }

    @Test
    public void d_sunatAndVoucherStatesAreDownloadedAndMovedToReceived() throws Exception {
        // The per-RUC, per-POS folder under OUT, with SUNAT_STATE and DOCUMENT_STATE below it,
        // each holding a RECEIVED folder for handled files.
        Path pos = root.resolve("OUT").resolve(RUC).resolve(NAME);
        String ressu = "RS_RESSU_" + RUC + "_" + NAME + "_20240116_090000";
        String estco = "RS_ESTCO_" + RUC + "_" + NAME + "_20240116_090000";
        // The HDOCU line points at voucher 01 F001-1, registered earlier; the BEGIN and END lines
        // carry the same id as the file name.
        write(pos.resolve("SUNAT_STATE").resolve(ressu + ".txt"), "BEGIN|" + ressu + "|SIS01|POS01|SUC01|1",
                "HDOCU|1|01|F001|1|1|0|2024-01-16 09:00:00|La Factura numero F001-1, ha sido aceptada",
                "DMESS|0|La Factura numero F001-1, ha sido aceptada|", "END|" + ressu + "|SIS01|POS01|SUC01|1");
        write(pos.resolve("DOCUMENT_STATE").resolve(estco + ".txt"), "BEGIN|" + estco + "|SIS01|POS01|SUC01|1",
                "HDOCU|1|01|F001|1|1|1|2024-01-16 09:10:00|1|2024-01-16 09:05:00|0||", "END|" + estco + "|SIS01|POS01|SUC01|1");
        // Both files reaching RECEIVED shows the next download poll, about 60 s after the first,
        // has handled them.
        await(120, () -> Files.exists(pos.resolve("SUNAT_STATE/RECEIVED").resolve(ressu + ".txt"))
                && Files.exists(pos.resolve("DOCUMENT_STATE/RECEIVED").resolve(estco + ".txt")));
        // granted is set from the DOCUMENT_STATE file, so this waits for that file's effect to be
        // stored.
        await(10, () -> server.postJson("admin/request/q", QUERY).getBody().contains("\"granted\":\"1\""));
        String row = server.postJson("admin/request/q", QUERY).getBody();
        assertTrue(row, row.contains("\"sunatState\":\"La Factura numero F001-1, ha sido aceptada\"") && row.contains("\"read\":\"1\""));
        // The two API queries must answer with what the state files stored: response code 0 and
        // the response time.
        String sunat = server.postJson("api/consultar-respuesta-sunat", STATES).getBody();
        assertTrue(sunat, sunat.contains("\"codigoTipoRespuesta\":\"0\"") && sunat.contains("2024-01-16 09:00:00"));
        String state = server.postJson("api/consultar-estado-comprobante", STATES).getBody();
        assertTrue(state, state.contains("\"fechaOtorgado\":\"2024-01-16 09:10:00\""));

        // A later RS_RESSU for the same voucher updates its response: the new response date is stored, the creation date stays.
        String created = value(server, "SELECT DT_FECHA_CREACION FROM POS.RESPUESTA_ESTADO_SUNAT");
        // A later time suffix gives a new file name, distinct from the one already moved to
        // RECEIVED.
        String again = "RS_RESSU_" + RUC + "_" + NAME + "_20240116_093000";
        write(pos.resolve("SUNAT_STATE").resolve(again + ".txt"), "BEGIN|" + again + "|SIS01|POS01|SUC01|1",
                "HDOCU|1|01|F001|1|1|0|2024-01-16 09:30:00|La Factura numero F001-1, ha sido aceptada",
                "DMESS|0|La Factura numero F001-1, ha sido aceptada|", "END|" + again + "|SIS01|POS01|SUC01|1");
        // Compared as the text value() returns, with a .0 fraction; the wait ends only once the
        // newer response time is stored.
        await(120, () -> "2024-01-16 09:30:00.0".equals(value(server, "SELECT DT_FECHA_RESPUESTA_SUNAT FROM POS.RESPUESTA_ESTADO_SUNAT")));
        // The row kept its creation date, so the later file updated the stored response instead of
        // replacing it.
        assertEquals(created, value(server, "SELECT DT_FECHA_CREACION FROM POS.RESPUESTA_ESTADO_SUNAT"));
    }

    @Test
    public void e_withTheServersStoppedBothChecksReportTheFailure() throws Exception {
        sftp.stop(true);
        ResponseEntity<String> answer = server.get("admin/verify-sftp-conn");
        assertEquals(HttpStatus.INTERNAL_SERVER_ERROR, answer.getStatusCode());
        // Only the start of the error message is matched.
        assertTrue(answer.getBody(), answer.getBody().contains("{\"errors\":{\"mensaje\":\"El host: 127.0.0.1 rechazo la conexi"));
        // Stops the HTTP server with no delay for open exchanges.
        eReceptor.stop(0);
        answer = server.rest().postForEntity(server.url("admin/auth-pos"), null, String.class);
        assertEquals(HttpStatus.INTERNAL_SERVER_ERROR, answer.getStatusCode());
        // auth-pos must report code -201 in its body when the eReceptor cannot be reached.
        assertTrue(answer.getBody(), answer.getBody().contains("\"codigo\":\"-201\""));
    }

    /** A state file with CRLF line ends. */
    private static void write(Path file, String... lines) throws Exception {
        // Lines are joined with CRLF and one more CRLF is added, so the END line is terminated
        // too; for example, lines A and B give "A\r\nB\r\n".
        Files.write(file, (String.join("\r\n", lines) + "\r\n").getBytes(StandardCharsets.UTF_8));
    }
}
