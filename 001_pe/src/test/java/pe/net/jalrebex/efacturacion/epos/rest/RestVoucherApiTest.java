/*
 * Exercises the voucher REST endpoints of a server built with restEmailConfiguration. They cover
 * registering and signing vouchers, the SUNAT-answer and voucher-state queries with their
 * confirmations, the QR code query and the print-manager query. One server serves the whole class
 * and its stored rows carry from test to test, so name order matters: f, h and i use F001-1 and
 * B001-1 registered in a. States that background jobs would normally produce are written directly
 * through RestApi helpers and repositories, so no test here has to wait.
 */
package pe.net.jalrebex.efacturacion.epos.rest;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static pe.net.jalrebex.efacturacion.epos.rest.RestApi.map;
import static pe.net.jalrebex.efacturacion.epos.rest.RestApi.post;
import static pe.net.jalrebex.efacturacion.epos.rest.RestApi.register;
import static pe.net.jalrebex.efacturacion.epos.rest.RestApi.sample;

import java.io.File;
import java.text.SimpleDateFormat;
import java.util.Arrays;
import java.util.Date;
import java.util.Map;

import org.junit.AfterClass;
import org.junit.BeforeClass;
import org.junit.FixMethodOrder;
import org.junit.Test;
import org.junit.runners.MethodSorters;

import com.fasterxml.jackson.databind.JsonNode;

import pe.net.jalrebex.efacturacion.epos.EposTestServer;
import pe.net.jalrebex.efacturacion.epos.entity.Request;
import pe.net.jalrebex.efacturacion.epos.entity.RequestState;
import pe.net.jalrebex.efacturacion.epos.entity.TemporaryRequestRest;
import pe.net.jalrebex.efacturacion.epos.integration.text.processor.VoucherUtils;
import pe.net.jalrebex.efacturacion.epos.repository.command.RequestCommandRepository;
import pe.net.jalrebex.efacturacion.epos.repository.command.TemporalSolicitudRestCommandRepository;

/** The REST API of a server configured for rest integration (eGestor by email). In order. */
@FixMethodOrder(MethodSorters.NAME_ASCENDING)
public class RestVoucherApiTest {

    private static final String RUC = EposTestServer.RUC;
    private static EposTestServer server;

    @BeforeClass
    public static void start() throws Exception {
        // No SFTP or reversal settings are given, so no other local servers are needed.
        server = EposTestServer.configured(EposTestServer.restEmailConfiguration());
    }

    @AfterClass
    public static void stop() {
        // server stays null when configured throws, and close is skipped in that case.
        if (server != null) {
            server.close();
        }
    }

    @Test
    public void a_registersAndSignsInvoicesTicketsAndNotesInUbl20And21() throws Exception {
        // Every sample under requests/ubl_20 and requests/ubl_21 is registered, with the file name
        // minus .txt as the request name.
        for (String version : new String[] {"20", "21"}) {
            // The resource URL is turned into a File, so the samples must be plain files on disk
            // rather than entries inside a jar.
            for (String file : new File(RestApi.class.getResource("/requests/ubl_" + version).toURI()).list()) {
                String name = file.replace(".txt", "");
                JsonNode rs = register(server, "api/registrar-comprobante", name, sample("ubl_" + version + "/" + file));
                assertEquals(rs.toString(), 10, rs.at("/DMESS/0/codigoMensaje").asInt());
                // The reply name is RS followed by the request name after its leading RQ.
                assertEquals("RS" + name.substring(2), rs.at("/BEGIN/nombreArchivo").asText());
                assertEquals(1, rs.at("/HDOCU/estadoFirma").asInt());
                // The stored XML must hold a valid signature and the returned hash as an element's
                // text. Its UBLVersionID comes from the folder's second digit: 20 gives 2.0 and 21
                // gives 2.1.
                String xml = RestApi.xml(server, name);
                assertTrue(name, RestApi.signatureValid(xml));
                assertTrue(xml.contains(">" + rs.at("/HDOCU/codigoHash").asText() + "<"));
                assertTrue(xml.contains("UBLVersionID>2." + version.charAt(1) + "<"));
            }
        }
        // F001-4 has month 13 and day 45; it is refused with -10 and left unsigned (estadoFirma
        // 0).
        String name = "RQ_" + RUC + "_01_F001-4_20240115_103000";
        String badDate = sample("ubl_20/RQ_" + RUC + "_01_F001-1_20240115_103000.txt").replace("F001-1_", "F001-4_")
                .replace("|F001|1|PEN|2024-01-15|", "|F001|4|PEN|2024-13-45|");
        JsonNode bad = register(server, "api/registrar-comprobante", name, badDate);
        assertEquals(-10, bad.at("/DMESS/0/codigoMensaje").asInt());
        assertEquals(0, bad.at("/HDOCU/estadoFirma").asInt());
        // With both fields empty, only nombreArchivo is named in the message.
        JsonNode empty = register(server, "api/registrar-comprobante", "", "");
        assertEquals(" <nombreArchivo>  es Nulo", empty.at("/DMESS/0/mensaje").asText());
    }

    @Test
    public void b_registersARequestNamedWithItsTxtExtension() throws Exception {
        String name = "RQ_" + RUC + "_01_F001-5_20240115_103000";
        String rq = sample("ubl_20/RQ_" + RUC + "_01_F001-1_20240115_103000.txt").replace("F001-1_", "F001-5_")
                .replace("|F001|1|PEN|", "|F001|5|PEN|");
        // The name is sent with .txt and still accepted. The content is the F001-1 sample
        // renumbered to 5 so it does not clash with a.
        JsonNode rs = register(server, "api/registrar-comprobante", name + ".txt", rq);
        assertEquals(rs.toString(), 10, rs.at("/DMESS/0/codigoMensaje").asInt());
        assertEquals(1, rs.at("/HDOCU/estadoFirma").asInt());
    }

    @Test
    public void c_answersARequestWithoutContentAsInvalid() throws Exception {
        // contenidoArchivo is sent as JSON null rather than an empty string. The reply leaves the
        // voucher unsigned and counts one incorrect voucher.
        JsonNode rs = post(server, "api/registrar-comprobante",
                map("nombreArchivo", "RQ_" + RUC + "_01_F001-6_20240115_103000", "contenidoArchivo", null));
        assertEquals(rs.toString(), 0, rs.at("/HDOCU/estadoFirma").asInt());
        assertEquals(1, rs.at("/BEGIN/cantidadComprobantesIncorrectos").asInt());
    }

    @Test
    public void d_voucherSentAgainWhileInProgressLeavesTheFirstRequestsMark() throws Exception {
        String name = "RQ_" + RUC + "_01_F001-1_20240115_103000";
        String rq = sample("ubl_20/" + name + ".txt");
        // The in-progress mark is keyed by the inner request name read from the content, not by
        // the file name.
        String inner = VoucherUtils.extraerNombreRQIntero(rq);
        TemporalSolicitudRestCommandRepository marks = server.context().getBean(TemporalSolicitudRestCommandRepository.class);
        // Saving this mark makes the server treat F001-1 as a registration already under way.
        TemporaryRequestRest inProgress = new TemporaryRequestRest();
        inProgress.setVcNombreSolicitudRest(inner);
        marks.save(inProgress);
        JsonNode again = register(server, "api/registrar-comprobante", name, rq);
        assertTrue(again.toString(), again.at("/DMESS/0/mensaje").asText().contains("en proceso de registro"));
        // The mark must survive the refused request, so the refusal does not remove a mark it did
        // not create. The test deletes the mark itself afterwards.
        assertEquals(inner, marks.findByNombreRQRest(inner));
        marks.deleteByNombre(inner);
    }

    @Test
    public void e_registersAndSignsRetentionsAndPerceptions() throws Exception {
        // One retention (20) and one perception (40), each registered through the administrative
        // endpoint.
        for (String name : Arrays.asList("RQ_" + RUC + "_20_R001-1_20240117_090000", "RQ_" + RUC + "_40_P001-1_20240117_091500")) {
            JsonNode rs = register(server, "api/registrar-comprobante-administrativo", name, sample(name + ".txt"));
            assertEquals(rs.toString(), 10, rs.at("/DMESS/0/codigoMensaje").asInt());
            assertEquals("1", rs.at("/HDOCU/estadoFirma").asText());
            // With an 11-digit RUC, "RQ_" + RUC + "_" takes 15 characters, so substring(15, 17) is
            // the two-digit type: 20 or 40.
            String type = name.substring(15, 17);
            assertEquals(type, rs.at("/BEGIN/tipoComprobante").asText());
            assertTrue(RestApi.signatureValid(RestApi.xml(server, name)));
        }
        String name = "RQ_" + RUC + "_20_R001-2_20240117_090000";
        // R001-2 gets a non-numeric rate in HDATO. The series replace matches "|R001|1\n", so it
        // relies on the sample's lines ending in \n.
        String badRate = sample("RQ_" + RUC + "_20_R001-1_20240117_090000.txt").replace("R001-1_", "R001-2_")
                .replace("|R001|1\n", "|R001|2\n").replace("HDATO|01|3.00|", "HDATO|01|abc|");
        JsonNode bad = register(server, "api/registrar-comprobante-administrativo", name, badRate);
        assertEquals(-10, bad.at("/DMESS/0/codigoMensaje").asInt());
        assertTrue(bad.at("/DMESS/0/mensaje").asText(), bad.at("/DMESS/0/mensaje").asText().contains("tasaRetencion"));
    }

    @Test
    public void f_answersSunatAndVoucherStatesUntilTheyAreConfirmed() throws Exception {
        // A fixed answer time lets the reply's fechaRespuesta be checked in the yyyy-MM-dd
        // HH:mm:ss pattern.
        Date answeredAt = new SimpleDateFormat("yyyy-MM-dd HH:mm:ss").parse("2024-01-19 10:00:00");
        // The voucher key is RUC-type-series-number.
        RestApi.saveSunatState(server, RUC + "-01-F001-1", "0", answeredAt);
        Map<String, Object> query = map("numeroDocumento", RUC, "tipoComprobante", "01", "cantidad", 10);
        JsonNode sunat = post(server, "api/consultar-respuesta-sunat", query);
        assertEquals(sunat.toString(), 1, sunat.get("cantidadRespuesta").asInt());
        assertEquals("F001", sunat.at("/lstComprobantes/0/serie").asText());
        assertEquals("2024-01-19 10:00:00", sunat.at("/lstComprobantes/0/fechaRespuesta").asText());
        // The confirmation repeats type, series, number, answer code and the same answer time.
        // After it, the pending count for type 01 drops to 0.
        JsonNode confirmed = post(server, "api/confirmar-respuesta-sunat", map("numeroDocumento", RUC, "lstComprobantes",
                Arrays.asList(map("tipoComprobante", "01", "serie", "F001", "numero", 1, "codigoTipoRespuesta", "0",
                        "fechaRespuesta", "2024-01-19 10:00:00"))));
        assertEquals("Se confirmaron correctamente 1 y fallos 0", confirmed.get("mensajeRespuesta").asText());
        assertEquals(0, post(server, "api/consultar-respuesta-sunat", query).get("cantidadRespuesta").asInt());

        // B001-1 gets a voucher state. It is confirmed with otorgado 1 and the other flags 0,
        // after which the type 03 list is empty.
        RestApi.saveVoucherState(server, RUC + "-03-B001-1", answeredAt);
        query.put("tipoComprobante", "03");
        JsonNode states = post(server, "api/consultar-estado-comprobante", query);
        assertEquals(states.toString(), 1, states.get("cantidadRespuesta").asInt());
        assertEquals("B001", states.at("/lstComprobantes/0/serie").asText());
        JsonNode stateConfirmed = post(server, "api/confirmar-estado-comprobante", map("numeroDocumento", RUC, "lstComprobantes",
                Arrays.asList(map("tipoComprobante", "03", "serie", "B001", "numero", 1, "otorgado", "1", "leido", "0",
                        "anulado", "0", "rechazado", "0"))));
        assertEquals("Se confirmaron correctamente 1 y fallos 0", stateConfirmed.get("mensajeRespuesta").asText());
        assertEquals(0, post(server, "api/consultar-estado-comprobante", query).get("cantidadRespuesta").asInt());

        // cantidad 0 is refused by both queries with -10.
        query.put("cantidad", 0);
        assertEquals(-10, post(server, "api/consultar-respuesta-sunat", query).get("codigoRespuesta").asInt());
        assertEquals(-10, post(server, "api/consultar-estado-comprobante", query).get("codigoRespuesta").asInt());
    }

    @Test
    public void g_answersAnAfternoonGrantDateIn24HourTime() throws Exception {
        // An afternoon time must come back as 15:30 and not 03:30, which checks the 24-hour
        // pattern.
        RestApi.saveVoucherState(server, RUC + "-07-F001-2", new SimpleDateFormat("yyyy-MM-dd HH:mm:ss").parse("2024-01-19 15:30:00"));
        JsonNode states = post(server, "api/consultar-estado-comprobante", map("numeroDocumento", RUC, "tipoComprobante", "07", "cantidad", 10));
        assertEquals(states.toString(), "2024-01-19 15:30:00", states.at("/lstComprobantes/0/fechaOtorgado").asText());
    }

    @Test
    public void h_answersTheStoredQrCodeAndThePrintManagerError() throws Exception {
        Map<String, Object> voucher = map("numeroDocumento", RUC, "tipoComprobante", "01", "serie", "F001", "numero", 1);
        JsonNode code = post(server, "api/consultar-codigobarras", voucher);
        assertEquals("10", code.get("codigoRespuesta").asText());
        // RestApi.qrText reads the text encoded in the returned image. Its leading fields must
        // match the F001-1 sample registered in a.
        String qr = RestApi.qrText(code.get("imagenCodigoBarras").asText());
        assertTrue(qr, qr.startsWith(RUC + "|01|F001|1|18.00|118.00|2024-01-15|6|20600000001|"));
        // An empty series is refused with -10.
        assertEquals("-10", post(server, "api/consultar-codigobarras", map("numeroDocumento", RUC, "tipoComprobante", "01",
                "serie", "", "numero", 1)).get("codigoRespuesta").asText());

        // activationState 0 turns the plugin off, so the URL is never called and the reply says it
        // is not activated.
        printManager("http://127.0.0.1:8090", 0);
        JsonNode off = post(server, "api/consultar-ri-comprobante", voucher);
        assertEquals(-10, off.get("codigoRespuesta").asInt());
        assertTrue(off.toString(), off.get("mensajeRespuesta").asText().contains("no se encuentra activado"));
        // The plugin is active, but it points at a free port where nothing listens, so the call
        // fails and the reply starts with print-manager: I/O error.
        printManager("http://127.0.0.1:" + EposTestServer.freePort(), 1);
        JsonNode unreachable = post(server, "api/consultar-ri-comprobante", voucher);
        assertEquals(-10, unreachable.get("codigoRespuesta").asInt());
        assertTrue(unreachable.toString(), unreachable.get("mensajeRespuesta").asText().startsWith("print-manager: I/O error"));
        // A series that no sample uses is also refused with -10.
        voucher.put("serie", "X01");
        assertEquals(-10, post(server, "api/consultar-ri-comprobante", voucher).get("codigoRespuesta").asInt());
    }

    @Test
    public void i_voucherAnsweredTwiceBySunatIsStillRefusedAsAlreadyRegistered() throws Exception {
        // B001-1 is marked transferred and gets SUNAT state 0 twice, so two answers exist. A new
        // request for the same voucher, under a 103001 name, must still be refused with -50.
        String voucher = RUC + "-03-B001-1";
        Request request = RestApi.request(server, voucher);
        request.setStateAsEnum(RequestState.TRANSFER_REQUEST);
        server.context().getBean(RequestCommandRepository.class).save(request);
        RestApi.saveSunatState(server, voucher, "0", new Date());
        RestApi.saveSunatState(server, voucher, "0", new Date());
        String name = "RQ_" + RUC + "_03_B001-1_20240115_103000";
        JsonNode again = register(server, "api/registrar-comprobante", name.replace("103000", "103001"),
                sample("ubl_20/" + name + ".txt").replace("103000", "103001"));
        assertEquals(again.toString(), -50, again.at("/DMESS/0/codigoMensaje").asInt());
    }

    /** The print-manager plug-in settings, as the admin screen saves them (the MODULO row outlives the tables' reset). */
    private static void printManager(String url, int activationState) {
        // Reads the whole settings map and posts it back with only url and activationState
        // changed, so the other settings keep their values.
        Map<String, Object> module = server.get("admin/plugins/print-manager", Map.class).getBody();
        module.put("url", url);
        module.put("activationState", activationState);
        server.rest().postForEntity(server.url("admin/plugins/print-manager"), module, String.class);
    }
}
