/*
 * Drives the reversal REST endpoints of a server whose egestorIntegrationType is sftp and which
 * has both reversal settings switched on, each pointed at its own local HTTP server. The class
 * setup starts the SFTP server and the two HTTP servers on free ports before it builds the
 * configured server. All tests share that server and its stored rows, so they must run in name
 * order: a registers the vouchers and the reversals, b waits for their SUNAT states and confirms
 * them, and c adds a CB against the retention. transferredAndAccepted writes the request state and
 * the SUNAT state directly, so a CB can pass the check that its voucher was transferred without
 * running any upload or download job.
 */
package pe.net.jalrebex.efacturacion.epos.rest;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static pe.net.jalrebex.efacturacion.epos.rest.RestApi.map;
import static pe.net.jalrebex.efacturacion.epos.rest.RestApi.post;
import static pe.net.jalrebex.efacturacion.epos.rest.RestApi.register;
import static pe.net.jalrebex.efacturacion.epos.rest.RestApi.sample;

import java.nio.file.Paths;
import java.util.Arrays;
import java.util.Date;
import java.util.Map;

import org.apache.sshd.server.SshServer;
import org.junit.AfterClass;
import org.junit.BeforeClass;
import org.junit.FixMethodOrder;
import org.junit.Test;
import org.junit.runners.MethodSorters;

import com.fasterxml.jackson.databind.JsonNode;
import com.sun.net.httpserver.HttpServer;

import pe.net.jalrebex.efacturacion.epos.EposTestServer;
import pe.net.jalrebex.efacturacion.epos.entity.Request;
import pe.net.jalrebex.efacturacion.epos.entity.RequestState;
import pe.net.jalrebex.efacturacion.epos.repository.command.RequestCommandRepository;
import pe.net.jalrebex.efacturacion.epos.service.ReversalRequestService;
import pe.net.jalrebex.efacturacion.epos.stubs.ComplementoPosStandIn;
import pe.net.jalrebex.efacturacion.epos.stubs.SftpServerStandIn;
import pe.net.jalrebex.efacturacion.epos.stubs.TciStandIn;

/** Reversals (CB, RV) by REST and their SUNAT states; eGestor by SFTP, reversals on, stand-ins. In order. */
@FixMethodOrder(MethodSorters.NAME_ASCENDING)
public class RestReversalApiTest {

    private static final String RUC = EposTestServer.RUC;
    /**
     * The time 080000 in this name is the part registerCb replaces, so new request names can be
     * made from the same sample.
     */
    private static final String CB = "RQ_" + RUC + "_CB_F001-1_20240118_080000";
    private static final String RV = "RQ_" + RUC + "_RV_R001-1_20240118_081500";
    private static SshServer sftp;
    private static HttpServer tci, complementoPos;
    private static EposTestServer server;

    @BeforeClass
    public static void start() throws Exception {
        // All three ports are picked before any server starts; rvPort serves the reversalRV
        // settings.
        int sftpPort = EposTestServer.freePort(), tciPort = EposTestServer.freePort(), rvPort = EposTestServer.freePort();
        // Serves files under target/rest-sftp with user and password both epos, the same pair the
        // sftp settings below send.
        sftp = SftpServerStandIn.start("127.0.0.1", sftpPort, "epos", "epos", Paths.get("target", "rest-sftp"), RUC, EposTestServer.NAME);
        tci = new TciStandIn().start(tciPort, TciStandIn.PATH);
        complementoPos = new ComplementoPosStandIn().start(rvPort, ComplementoPosStandIn.PATH);
        Map<String, Object> configuration = EposTestServer.restEmailConfiguration();
        configuration.put("egestorIntegrationType", "sftp");
        configuration.put("sftp", map("host", "127.0.0.1", "port", sftpPort, "user", "epos", "password", "epos"));
        // reversal is aimed at the server on tciPort and reversalRV at the server on rvPort, each
        // given as host:port and as a bare port.
        configuration.put("reversal", EposTestServer.reversal(true, "127.0.0.1:" + tciPort, tciPort));
        configuration.put("reversalRV", EposTestServer.reversal(true, "127.0.0.1:" + rvPort, rvPort));
        // Built last, once the three servers its settings name are already listening.
        server = EposTestServer.configured(configuration);
    }

    @AfterClass
    public static void stop() throws Exception {
        // server stays null when configured throws, so close is skipped in that case; the three
        // listeners are always stopped.
        if (server != null) {
            server.close();
        }
        // A delay of 0 closes the HTTP server without waiting for exchanges still in progress.
        tci.stop(0);
        complementoPos.stop(0);
        sftp.stop();
    }

    @Test
    public void a_storesCommunicationsOfLowAndReversionsOfSignedVouchers() throws Exception {
        // The invoice and the retention that the reversals refer to are registered first; 10 is
        // the success code in DMESS.
        assertEquals(10, register(server, "api/registrar-comprobante", "RQ_" + RUC + "_01_F001-1_20240115_103000",
                sample("ubl_20/RQ_" + RUC + "_01_F001-1_20240115_103000.txt")).at("/DMESS/0/codigoMensaje").asInt());
        assertEquals(10, register(server, "api/registrar-comprobante-administrativo", "RQ_" + RUC + "_20_R001-1_20240117_090000",
                sample("RQ_" + RUC + "_20_R001-1_20240117_090000.txt")).at("/DMESS/0/codigoMensaje").asInt());
        // The time 075959 only keeps this request name distinct from the CB below. It is refused
        // with -81 because F001-1 has not yet been marked transferred.
        JsonNode early = registerCb("075959");
        assertEquals(-81, early.at("/DMESS/0/codigoMensaje").asInt());
        assertEquals("La factura F001-1 no ha sido transferida al eGestor", early.at("/DMESS/0/mensaje").asText());
        // The invoice gets SUNAT state 0 and the retention gets 1, so the CB registered next
        // passes the transfer check.
        transferredAndAccepted(RUC + "-01-F001-1", "0");
        transferredAndAccepted(RUC + "-20-R001-1", "1");
        JsonNode cb = registerCb("080000");
        assertEquals(cb.toString(), 10, cb.at("/DMESS/0/codigoMensaje").asInt());
        // The reply name drops the leading RQ and puts RS in its place, so RQ_..._CB_F001-1_...
        // comes back as RS_..._CB_F001-1_....
        assertEquals("RS" + CB.substring(2), cb.at("/BEGIN/nombreArchivo").asText());
        JsonNode rv = register(server, "api/registrar-reversion", RV, sample(RV + ".txt"));
        assertEquals(rv.toString(), 10, rv.at("/DMESS/0/codigoMensaje").asInt());
        // Both reversals are stored under their full request names, as the existsByName checks
        // show.
        assertTrue(server.context().getBean(ReversalRequestService.class).existsByName(CB));
        assertTrue(server.context().getBean(ReversalRequestService.class).existsByName(RV));
        // A third CB from the same sample carries internal number 1, which the 080000 CB already
        // took, so it fails with -20 even though its name is new.
        JsonNode again = registerCb("080001");
        assertEquals(-20, again.at("/DMESS/0/codigoMensaje").asInt());
        assertTrue(again.toString(), again.at("/DMESS/0/mensaje").asText().contains("'numeroInterno'): 1 ya ha sido usado"));
        // An RV under a fresh name (081501) but with empty content is refused before any parsing.
        JsonNode empty = register(server, "api/registrar-reversion", RV.replace("081500", "081501"), "");
        assertEquals(" <contenidoArchivo>  es Nulo ó Vacío", empty.at("/DMESS/0/mensaje").asText());
    }

    @Test
    public void b_answersTheSunatStatesOfCommunicationsOfLowUntilConfirmed() throws Exception {
        // The answers are stored by background jobs, so waitForAnswers polls this query until it
        // lists at least one of up to cantidad answers.
        Map<String, Object> query = map("numeroDocumento", RUC, "tipoComprobante", "01", "cantidad", 10);
        JsonNode answers = waitForAnswers(query);
        JsonNode answer = answers.at("/lstComprobantes/0");
        assertEquals(answers.toString(), "F001", answer.get("serie").asText());
        assertEquals(1, answer.get("numeroInterno").asInt());
        query.put("tipoComprobante", "20");
        assertEquals(3, waitForAnswers(query).at("/lstComprobantes/0/numeroInterno").asInt());
        Map<String, Object> individual = map("numeroDocumento", RUC, "tipoComprobante", "01", "serie", "F001", "numero", 1,
                "numeroInterno", 1);
        // The individual query identifies the reversal by serie, numero and numeroInterno. Its
        // answer type must equal the one in the list.
        JsonNode one = post(server, "api/consulta-individual-comunicadodebaja", individual);
        assertEquals(one.toString(), 10, one.get("codigoRespuesta").asInt());
        assertEquals(answer.get("codigoTipoRespuesta"), one.at("/comprobante/codigoTipoRespuesta"));
        // Without numeroInterno the same query is refused with -10.
        individual.remove("numeroInterno");
        assertEquals(-10, post(server, "api/consulta-individual-comunicadodebaja", individual).get("codigoRespuesta").asInt());
        // The confirmation echoes the answer's type and date exactly as listed. Once confirmed,
        // the answer leaves the pending list, which then counts 0.
        Map<String, Object> confirmation = map("tipoComprobante", "01", "serie", "F001", "numero", 1, "numeroInterno", 1,
                "codigoTipoRespuesta", answer.get("codigoTipoRespuesta").asText(), "fechaRespuesta", answer.get("fechaRespuesta").asText());
        assertEquals("Se confirmaron correctamente 1 y fallos 0", confirm(confirmation).get("mensajeRespuesta").asText());
        query.put("tipoComprobante", "01");
        assertEquals(0, post(server, "api/consultar-respuesta-comunicadodebaja", query).get("cantidadRespuesta").asInt());
        // Confirming the already confirmed answer again, now with a different fechaRespuesta,
        // fails with -10.
        confirmation.put("fechaRespuesta", "18/01/2024");
        assertEquals(-10, confirm(confirmation).get("codigoRespuesta").asInt());
    }

    @Test
    public void c_communicationOfLowOfARetentionIsAnswered() throws Exception {
        // A CB for retention R001-1 built from the invoice CB sample. The name, the issue date and
        // the internal number (5) are changed, and the detail line is pointed at type 20, R001, 1.
        String name = "RQ_" + RUC + "_CB_R001-1_20240118_090000";
        String rq = sample(CB + ".txt").replace(CB, name).replace("|2024-01-15|2024-01-18|1|", "|2024-01-17|2024-01-18|5|")
                .replace("DDETA|1|01|F001|1|", "DDETA|1|20|R001|1|");
        JsonNode cb = register(server, "api/registrar-comunicadodebaja", name, rq);
        assertEquals(cb.toString(), 10, cb.at("/DMESS/0/codigoMensaje").asInt());
    }

    /**
     * Wraps one voucher in a confirmation body for the test's RUC.
     */
    private static JsonNode confirm(Map<String, Object> voucher) throws Exception {
        return post(server, "api/confirmar-respuesta-comunicadodebaja", map("numeroDocumento", RUC, "lstComprobantes", Arrays.asList(voucher)));
    }

    /** The CB sample under the name of another time of day. */
    private static JsonNode registerCb(String time) throws Exception {
        // The time is replaced in the content as well as in the name, because the content carries
        // the request name too.
        return register(server, "api/registrar-comunicadodebaja", CB.replace("080000", time), sample(CB + ".txt").replace("080000", time));
    }

    /** Marks a signed voucher as handed to eGestor and accepted by SUNAT, as the RD upload and the RS_RESSU download do. */
    private static void transferredAndAccepted(String voucher, String sunatState) {
        // The request is found by the key RUC-type-series-number, for example
        // 20123456789-01-F001-1.
        Request request = RestApi.request(server, voucher);
        request.setStateAsEnum(RequestState.TRANSFER_REQUEST);
        server.context().getBean(RequestCommandRepository.class).save(request);
        RestApi.saveSunatState(server, voucher, sunatState, new Date());
    }

    /** The background processes send the reversal to the stand-in and store its SUNAT state: wait for them. */
    private static JsonNode waitForAnswers(Map<String, Object> query) throws Exception {
        // Stays null only if the loop body never runs.
        JsonNode answers = null;
        // Polls every 3 s for up to 240 s. The sleep sits in the update step, so the first query
        // goes out without waiting.
        for (long end = System.currentTimeMillis() + 240000; System.currentTimeMillis() < end; Thread.sleep(3000)) {
            answers = post(server, "api/consultar-respuesta-comunicadodebaja", query);
            // path returns a missing node when cantidadRespuesta is absent, and its asInt is 0, so
            // an error reply just keeps the loop going.
            if (answers.path("cantidadRespuesta").asInt() > 0) {
                return answers;
            }
        }
        // The last reply goes into the message to show what was answered instead.
        throw new AssertionError("no SUNAT state of the reversal: " + answers);
    }
}
