/*
 * Starts a server in rest-email mode, registers one sample voucher, and waits up to 120 s for the
 * admin request list to show it as TRANSFERIDA. It then opens the zip named after the single
 * POS.RESUMEN row and looks for the voucher XML and the summary text. The static helpers register,
 * value and await have package access and take the server as an argument, so other tests in this
 * package can call them.
 */
package pe.net.jalrebex.efacturacion.epos.sftp;

import static org.junit.Assert.assertTrue;
import static org.junit.Assert.fail;
import static pe.net.jalrebex.efacturacion.epos.EposTestServer.RUC;

import java.io.File;
import java.nio.file.Files;
import java.nio.file.Paths;
import java.util.Base64;
import java.util.concurrent.Callable;
import java.util.zip.ZipFile;

import javax.sql.DataSource;

import org.junit.Test;
import org.springframework.http.ResponseEntity;
import org.springframework.jdbc.core.JdbcTemplate;

import com.google.common.collect.ImmutableMap;

import pe.net.jalrebex.efacturacion.epos.EposTestServer;
import pe.net.jalrebex.efacturacion.epos.service.PathService;

/** Email mode: GENERATE_RD_FILE_PROCESS zips the signed vouchers into an RD that stays in SUMMARY. */
public class EgestorEmailTest {

    static final String SAMPLE = "RQ_20123456789_01_F001-1_20240115_103000";
    /**
     * Admin search body asking for page 1 of 10 rows, with voucherType and state both set to
     * disabled.
     */
    static final String QUERY = "{\"dateType\":0,\"voucherType\":\"disabled\",\"state\":\"disabled\",\"currentPage\":1,\"pageSize\":10}";

    @Test
    public void signedVoucherIsZippedIntoAnRdInSummary() throws Exception {
        // try-with-resources closes the server even when an assertion fails.
        try (final EposTestServer server = EposTestServer.configured(EposTestServer.restEmailConfiguration())) {
            assertTrue(register(server).getBody().contains("\"estadoFirma\":1"));
            // First run of the process 60 s after the start.
            await(120, () -> server.postJson("admin/request/q", QUERY).getBody().contains("\"state\":\"TRANSFERIDA\""));
            // queryForObject needs exactly one row, so exactly one summary must exist by now.
            String name = value(server, "SELECT VC_NOMBRE_RESUMEN FROM POS.RESUMEN");
            // The zip carries the summary's name plus .zip, in the summary directory.
            File zip = server.context().getBean(PathService.class).getSummaryDir().resolve(name + ".zip").toFile();
            try (ZipFile entries = new ZipFile(zip)) {
                assertTrue(entries.getEntry(RUC + "-01-F001-1.xml") != null);
                assertTrue(entries.getEntry(name + ".txt") != null);
            }
        }
    }

    /** Registers the sample voucher 01 F001-1 (UBL 2.0) through api/registrar-comprobante. */
    static ResponseEntity<String> register(EposTestServer server) throws Exception {
        // The raw file bytes are Base64-encoded as they are, with no charset conversion.
        byte[] rq = Files.readAllBytes(Paths.get("src/test/resources/requests/ubl_20", SAMPLE + ".txt"));
        return server.postJson("api/registrar-comprobante",
                ImmutableMap.of("nombreArchivo", SAMPLE, "contenidoArchivo", Base64.getEncoder().encodeToString(rq)));
    }

    static String value(EposTestServer server, String sql, Object... args) {
        // A new JdbcTemplate is built on the server's DataSource for each call; args bind to the ?
        // placeholders in order.
        return new JdbcTemplate(server.context().getBean(DataSource.class)).queryForObject(sql, String.class, args);
    }

    /**
     * seconds is widened to long before multiplying. The condition is checked first, and the test
     * fails once the deadline has passed, sleeping 1 s between checks.
     */
    static void await(int seconds, Callable<Boolean> done) throws Exception {
        long end = System.currentTimeMillis() + seconds * 1000L;
        while (!done.call()) {
            if (System.currentTimeMillis() > end) {
                fail("not done after " + seconds + " s");
            }
            Thread.sleep(1000);
        }
    }
}
