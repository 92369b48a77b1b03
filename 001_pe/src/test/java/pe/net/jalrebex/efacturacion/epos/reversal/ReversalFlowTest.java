/*
 * Runs both reversal kinds end to end through the server's background pollers against local HTTP
 * servers. Each test checks the rows in POS.SOLICITUD_ANULACION and the SUNAT state files. The
 * setup builds the server with both reversal settings, then restarts the two poller roles with a
 * zero first delay and a period of 1, so each flow takes seconds. Rows are read through a
 * JdbcTemplate on the server's DataSource, and files from the server's SUNAT state directory. The
 * test that stops the server in tci is named with z so the name order runs it last.
 */
package pe.net.jalrebex.efacturacion.epos.reversal;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

import java.nio.charset.StandardCharsets;
import java.nio.file.Files;
import java.nio.file.Path;
import java.nio.file.Paths;
import java.util.Base64;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Map;
import java.util.concurrent.Callable;
import java.util.stream.Stream;

import javax.sql.DataSource;

import org.apache.sshd.server.SshServer;
import org.junit.AfterClass;
import org.junit.BeforeClass;
import org.junit.FixMethodOrder;
import org.junit.Test;
import org.junit.runners.MethodSorters;
import org.springframework.integration.support.SmartLifecycleRoleController;
import org.springframework.integration.util.DynamicPeriodicTrigger;
import org.springframework.jdbc.core.JdbcTemplate;
import org.springframework.web.client.RestTemplate;

import com.fasterxml.jackson.databind.ObjectMapper;
import com.sun.net.httpserver.HttpServer;

import pe.net.jalrebex.efacturacion.epos.EposTestServer;
import pe.net.jalrebex.efacturacion.epos.service.PathService;
import pe.net.jalrebex.efacturacion.epos.stubs.ComplementoPosStandIn;
import pe.net.jalrebex.efacturacion.epos.stubs.SftpServerStandIn;
import pe.net.jalrebex.efacturacion.epos.stubs.TciStandIn;

/** A CB sent to TCI and queried; an RV sent to ComplementoPOS, its answer fetched and confirmed; TCI down (last). */
@FixMethodOrder(MethodSorters.NAME_ASCENDING)
public class ReversalFlowTest {

    private static final String CB = "RQ_20123456789_CB_F001-1_20240118_080000";
    private static final String RV = "RQ_20123456789_RV_R001-1_20240118_081500";
    /** SOLICITUD_ANULACION.IN_ESTADO (ReversalRequestState). */
    private static final Integer INVALID = 0, ACCEPTED = 1, EXECUTED = 3;

    /**
     * Kept so a test can post to the reversalRV server directly.
     */
    private static int cpPort;
    private static SshServer sftp;
    private static HttpServer tci, complementoPos;
    private static EposTestServer server;
    private static JdbcTemplate db;
    private static Path stateDir;

    @BeforeClass
    public static void start() throws Exception {
        int sftpPort = EposTestServer.freePort(), tciPort = EposTestServer.freePort();
        cpPort = EposTestServer.freePort();
        sftp = SftpServerStandIn.start("127.0.0.1", sftpPort, "epos", "epos", Paths.get("target", "reversal-sftp"),
                EposTestServer.RUC, EposTestServer.NAME);
        tci = new TciStandIn().start(tciPort, TciStandIn.PATH);
        complementoPos = new ComplementoPosStandIn().start(cpPort, ComplementoPosStandIn.PATH);
        Map<String, Object> configuration = EposTestServer.restEmailConfiguration();
        configuration.put("egestorIntegrationType", "sftp");
        // The sftp settings are parsed from JSON into a Map, the shape the configuration expects.
        configuration.put("sftp", new ObjectMapper().readValue(
                "{\"host\":\"127.0.0.1\",\"port\":" + sftpPort + ",\"user\":\"epos\",\"password\":\"epos\"}", Map.class));
        configuration.put("reversal", EposTestServer.reversal(true, "127.0.0.1:" + tciPort, tciPort));
        configuration.put("reversalRV", EposTestServer.reversal(true, "127.0.0.1:" + cpPort, cpPort));
        server = EposTestServer.configured(configuration);
        // Reads go straight to the tables the server writes, with no REST call in between.
        db = new JdbcTemplate(server.context().getBean(DataSource.class));
        stateDir = server.context().getBean(PathService.class).getSunatStateDir();
        // The stored periods are 30 s after a fixed first delay of 60 s: run the pollers every second instead.
        hurry("SEND_REVERSAL_PROCESS", "sendReverseTrigger", "receiveReverseResponseTrigger");
        hurry("SEND_REVERSAL_RP_PROCESS", "sendReverseRPTrigger", "receiveReverseResponseRPTrigger");
    }

    @AfterClass
    public static void stop() throws Exception {
        server.close();
        tci.stop(0);
        complementoPos.stop(0);
        sftp.stop();
    }

    @Test
    public void cbIsSentToTciThenQueriedAndItsStateWritten() throws Exception {
        // register already asserts the row is ACCEPTED; await then waits up to 30 s for EXECUTED,
        // which comes after the send and the query.
        register("api/registrar-comunicadodebaja", CB, sample(CB));
        await(() -> EXECUTED.equals(reversal(CB, "IN_ESTADO")));
        List<String> file = stateFile(CB, "0");
        assertTrue(file.toString(), file.get(1).startsWith("HDOCU|01|F001|1|1|2024-01-18|0|"));
        assertEquals("DMESS|0|Aceptado", file.get(2));
    }

    @Test
    public void rvIsSentToComplementoPosThenItsAnswerFetchedAndConfirmed() throws Exception {
        // Same flow for an RV, which goes to the reversalRV server.
        register("api/registrar-reversion", RV, sample(RV));
        await(() -> EXECUTED.equals(reversal(RV, "IN_ESTADO")));
        List<String> file = stateFile(RV, "0");
        // The RV answer's HDOCU line names a summary of type RR for the test's RUC.
        assertTrue(file.toString(), file.get(1).startsWith("HDOCU|1|RR|3|0|"));
        assertTrue(file.toString(), file.get(1).contains("|El resumen " + EposTestServer.RUC + "-RR-"));
        // Asks the reversalRV server directly, over a SOAP 1.2 envelope, for its pending summary
        // answers. A count of 0 shows the server has already fetched and confirmed the RV answer.
        String pending = new RestTemplate().postForObject("http://127.0.0.1:" + cpPort + ComplementoPosStandIn.PATH,
                "<s:Envelope xmlns:s=\"http://www.w3.org/2003/05/soap-envelope\"><s:Body><ConsultarRespuestaResumen_POS"
                        + " xmlns=\"http://tempuri.org/\"/></s:Body></s:Envelope>", String.class);
        assertTrue(pending, pending.contains("at_CantidadResumenes>0<"));
    }

    @Test
    public void zCbAttemptsAreCountedWhileTciIsDownUntilTheLimit() throws Exception {
        // The server in tci stays down for the rest of the class, which is why this test must run
        // last.
        tci.stop(0);
        // F001-2 keeps this row apart from the executed F001-1 row. The content is moved to number
        // 2 and internal number 2 to match.
        String name = CB.replace("F001-1", "F001-2");
        String prefix = "RS_RESSU_CB_" + EposTestServer.RUC + "_F001-2_";
        register("api/registrar-comunicadodebaja", name,
                sample(CB).replace(CB, name).replace("|2024-01-18|1|", "|2024-01-18|2|").replace("|F001|1|", "|F001|2|"));
        // After the first failed send the attempt count is 1 while the state is still ACCEPTED.
        await(() -> Integer.valueOf(1).equals(reversal(name, "IN_INTENTOS_REGISTRO")));
        assertEquals(ACCEPTED, reversal(name, "IN_ESTADO"));
        // Repeated failures end with the row INVALID and 10 attempts recorded.
        await(() -> INVALID.equals(reversal(name, "IN_ESTADO")));
        assertEquals(Integer.valueOf(10), reversal(name, "IN_INTENTOS_REGISTRO"));
        try (Stream<Path> files = Files.list(stateDir)) {
            // the newest (the name ends with the time); the INVALID state above comes with it in one transaction
            Path file = files.filter(f -> f.getFileName().toString().startsWith(prefix)).max(Path::compareTo).get();
            // Where the accepted CB's file had 0, this HDOCU line has 4 in the same position.
            assertTrue(Files.readAllLines(file).get(1).startsWith("HDOCU|01|F001|2|2|2024-01-18|4|"));
        }
    }

    /**
     * The role is stopped before the triggers change and started again afterwards, so the pollers
     * are scheduled anew with the zero first delay and the short period.
     */
    private static void hurry(String role, String... triggers) {
        SmartLifecycleRoleController roles = server.context().getBean(SmartLifecycleRoleController.class);
        roles.stopLifecyclesInRole(role);
        for (String name : triggers) {
            server.context().getBean(name, DynamicPeriodicTrigger.class).setInitialDelay(0);
            server.context().getBean(name, DynamicPeriodicTrigger.class).setPeriod(1);
        }
        roles.startLifecyclesInRole(role);
    }

    private static void register(String path, String name, String text) {
        // A LinkedHashMap keeps nombreArchivo ahead of contenidoArchivo in the JSON.
        Map<String, String> body = new LinkedHashMap<String, String>();
        body.put("nombreArchivo", name + ".txt");
        // The text is Base64 of its UTF-8 bytes.
        body.put("contenidoArchivo", Base64.getEncoder().encodeToString(text.getBytes(StandardCharsets.UTF_8)));
        // The reply body is the assertion message, so a refusal shows its reason. The row must
        // already exist as ACCEPTED when the POST returns.
        assertEquals(server.postJson(path, body).getBody(), ACCEPTED, reversal(name, "IN_ESTADO"));
    }

    /**
     * The column goes into the SQL text and the name is bound as a parameter. No row gives null,
     * so the equals checks in await stay false until the row appears.
     */
    private static Integer reversal(String name, String column) {
        List<Integer> values = db.queryForList("SELECT " + column + " FROM POS.SOLICITUD_ANULACION WHERE VC_NOMBRE_SOLICITUD = ?",
                Integer.class, name);
        return values.isEmpty() ? null : values.get(0);
    }

    private static List<String> stateFile(String name, String sunatState) throws Exception {
        // queryForMap throws unless exactly one SUNAT answer is linked to the request.
        Map<String, Object> state = db.queryForMap("SELECT S.* FROM POS.RESPUESTA_ESTADO_SUNAT_ANULACION S JOIN "
                + "POS.SOLICITUD_ANULACION R ON R.IN_ID_RESPUESTA_ESTADO_SUNAT_ANULACION = S.IN_ID WHERE R.VC_NOMBRE_SOLICITUD = ?", name);
        assertEquals(sunatState, state.get("VC_ESTADO_SUNAT"));
        // The file is the stored answer name plus .txt, inside the state directory.
        return Files.readAllLines(stateDir.resolve(state.get("VC_NOMBRE_RESPUESTA_SUNAT") + ".txt"));
    }

    private static String sample(String name) throws Exception {
        // The path is resolved against the working directory.
        return new String(Files.readAllBytes(Paths.get("src/test/resources/requests", name + ".txt")), StandardCharsets.UTF_8);
    }

    private static void await(Callable<Boolean> condition) throws Exception {
        // The condition is checked before each 200 ms sleep, and the test fails once 30 s have
        // passed with it still false.
        for (long end = System.currentTimeMillis() + 30000; !condition.call(); Thread.sleep(200)) {
            assertTrue("condition not met in 30 s", System.currentTimeMillis() < end);
        }
    }
}
