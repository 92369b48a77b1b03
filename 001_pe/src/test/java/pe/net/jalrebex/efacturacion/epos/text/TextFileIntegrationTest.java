/*
 * Runs one text-integration server, with eGestor by email, for all tests in the class. start()
 * tees stdout into LOG before configuring the server, so the warm-up test can read what was
 * printed during startup. The IN, OUT and PROCESSED folders are derived from a temporary root.
 * Tests drop RQ files into IN and wait for them to reach PROCESSED or ERROR, with RS and XML files
 * written to OUT. Because the folders are shared and test order is not fixed, each test uses its
 * own voucher numbers. Two tests stop and start processes through the admin endpoint.
 */
package pe.net.jalrebex.efacturacion.epos.text;

import static org.junit.Assert.*;
import static pe.net.jalrebex.efacturacion.epos.text.TextFiles.*;

import java.io.ByteArrayOutputStream;
import java.io.PrintStream;
import java.nio.file.Files;
import java.nio.file.Path;
import java.nio.file.attribute.FileTime;

import org.apache.commons.io.output.TeeOutputStream;
import org.junit.AfterClass;
import org.junit.BeforeClass;
import org.junit.Test;
import org.springframework.integration.endpoint.SourcePollingChannelAdapter;
import org.zeroturnaround.zip.ZipUtil;

import pe.net.jalrebex.efacturacion.epos.EposTestServer;

/** A text server (eGestor by email): RQ files signed, processed files backed up, the warm-up. */
public class TextFileIntegrationTest {

    /**
     * Collects everything printed once System.out is swapped, including the server's startup
     * output.
     */
    private static final ByteArrayOutputStream LOG = new ByteArrayOutputStream();
    private static PrintStream console;
    private static Path root, in, out, processed;
    private static EposTestServer server;

    @BeforeClass
    public static void start() throws Exception {
        console = System.out;
        // Autoflush pushes each line to LOG as it is printed, and the tee keeps the console
        // output. This must come before configured() so the warm-up messages are captured.
        System.setOut(new PrintStream(new TeeOutputStream(console, LOG), true));
        root = Files.createTempDirectory("epos-text");
        in = dir(root, "IN");
        out = dir(root, "OUT");
        processed = dir(root, "PROCESSED");
        server = configured(configuration(root));
    }

    @AfterClass
    public static void stop() {
        // System.out is restored before the server closes.
        System.setOut(console);
        server.close();
    }

    @Test
    public void everyVoucherTypeDroppedInInIsSigned() throws Exception {
        // The part from "RQ_" on is the file name used in IN; for example,
        // "ubl_20/RQ_20123456789_01_F001-1_…" is dropped as "RQ_20123456789_01_F001-1_…". The 09
        // name has five parts and no series.
        String[] samples = {"ubl_20/RQ_20123456789_01_F001-1_20240115_103000.txt", "ubl_20/RQ_20123456789_03_B001-1_20240115_103000.txt",
            "ubl_20/RQ_20123456789_07_F001-2_20240115_103000.txt", "ubl_20/RQ_20123456789_08_F001-3_20240115_103000.txt",
            "ubl_21/RQ_20123456789_01_F001-11_20240116_110000.txt", "ubl_21/RQ_20123456789_03_B001-11_20240116_110000.txt",
            "ubl_21/RQ_20123456789_07_F001-12_20240116_110000.txt", "ubl_21/RQ_20123456789_08_F001-13_20240116_110000.txt",
            "RQ_20123456789_20_R001-1_20240117_090000.txt", "RQ_20123456789_40_P001-1_20240117_091500.txt",
            "RQ_20123456789_09_20240117_093000.txt"};
        for (String sample : samples) {
            drop(in, sample, sample.substring(sample.indexOf("RQ_")));
        }
        for (String sample : samples) {
            String name = sample.substring(sample.indexOf("RQ_"));
            // Arrival in PROCESSED is the sign the file was handled; each file gets 30 s.
            assertTrue(name, waitFor(processed.resolve(name), 30));
            String rs = read(out.resolve(name.replace("RQ_", "RS_")));
            assertTrue(rs, rs.contains("DMESS|10|Comprobante de pago firmado exitosamente"));
            // A guía's series (T001) does not fit the serie-numero rule of the name, so its name has none.
            String xml = EposTestServer.RUC + "-" + name.split("_")[2] + "-" + (name.contains("_09_") ? "T001-1" : name.split("_")[3]) + ".xml";
            assertTrue(name, read(out.resolve(xml)).contains("SignatureValue"));
        }
        String guia = read(out.resolve(EposTestServer.RUC + "-09-T001-1.xml"));
        assertTrue(guia, guia.contains("DespatchAdvice") && guia.contains("T001-1</") && guia.contains("2024-01-17</")
                && guia.contains("Signature Id=\"signatureKG\""));
    }

    @Test
    public void misnamedRepeatedAndReversalFilesGoToError() throws Exception {
        // F001-30 is processed first, so dropping that name again below counts as a repeat.
        String sample = "ubl_20/RQ_20123456789_01_F001-1_20240115_103000.txt";
        drop(in, sample, "RQ_20123456789_01_F001-30_20240115_103000.txt");
        assertTrue(waitFor(processed.resolve("RQ_20123456789_01_F001-30_20240115_103000.txt"), 20));
        // Refused in turn: an unknown RUC, a non-digit date, a T series on type 01, the repeated
        // F001-30, and CB and RV, which this configuration does not enable.
        String[] refused = {"RQ_20999999999_01_F001-31_20240115_103000.txt", "RQ_20123456789_01_F001-32_2024011X_103000.txt",
            "RQ_20123456789_01_T001-33_20240115_103000.txt", "RQ_20123456789_01_F001-30_20240115_103000.txt",
            "RQ_20123456789_CB_F001-1_20240118_080000.txt", "RQ_20123456789_RV_R001-1_20240118_081500.txt"};
        for (String name : refused) {
            // CB and RV use their own samples; the others reuse the F001-1 content, so only the
            // name differs.
            drop(in, name.contains("_CB_") || name.contains("_RV_") ? name : sample, name);
            assertTrue(name, waitFor(dir(root, "ERROR").resolve(name), 20));
        }
        // No RS file is written for a refused CB file.
        assertFalse(Files.exists(out.resolve("RS_20123456789_CB_F001-1_20240118_080000.txt")));
    }

    @Test
    public void badFieldGetsAnErrorRs() throws Exception {
        // Replacements come in old/new pairs; here the total amount becomes the non-numeric "abc".
        drop(in, "ubl_20/RQ_20123456789_01_F001-1_20240115_103000.txt", "RQ_20123456789_01_F001-40_20240115_103000.txt",
                "HTAMO|118.00", "HTAMO|abc");
        drop(in, "ubl_21/RQ_20123456789_01_F001-11_20240116_110000.txt", "RQ_20123456789_01_F001-41_20240116_110000.txt",
                "|PEN|", "|XX|");
        assertTrue(waitFor(processed.resolve("RQ_20123456789_01_F001-41_20240116_110000.txt"), 20)
                && waitFor(processed.resolve("RQ_20123456789_01_F001-40_20240115_103000.txt"), 20));
        String rs = read(out.resolve("RS_20123456789_01_F001-40_20240115_103000.txt"));
        assertTrue(rs, rs.contains("Firma no generada") && rs.contains("montoTotal") && rs.contains("'abc'"));
        rs = read(out.resolve("RS_20123456789_01_F001-41_20240116_110000.txt"));
        assertTrue(rs, rs.contains("Firma no generada") && rs.contains("'codigoMoneda' de 'cabecera' con valor = 'XX'"));
        // No signed XML is written when signing fails.
        assertFalse(Files.exists(out.resolve("20123456789-01-F001-40.xml")));
    }

    @Test
    public void oldProcessedFilesAreZippedIntoABackup() throws Exception {
        String rq = "RQ_20123456789_03_B001-50_20240115_103000.txt";
        drop(in, "ubl_20/RQ_20123456789_03_B001-1_20240115_103000.txt", rq);
        assertTrue(waitFor(processed.resolve(rq), 20));
        String[] old = {rq, rq.replace("RQ_", "RS_"), "20123456789-03-B001-50.xml"};
        for (String name : old) {
            // 30L keeps the sum in long: 30 × 24 × 3600 × 1000 = 2,592,000,000 ms, which is above
            // the int maximum of 2,147,483,647.
            Files.setLastModifiedTime(processed.resolve(name), FileTime.fromMillis(System.currentTimeMillis() - 30L * 24 * 3600 * 1000));
        }
        // The backup poller runs a minute after its start: stop and start the process so it runs a minute from now.
        int backup = processId(server, "BACKUP_PROCESS_FILES_PROCESS");
        // The first call stops the process and the second starts it again, which restarts the
        // poller's one-minute delay.
        changeState(server, backup);
        changeState(server, backup);
        // Polls once a second, for up to 100 s.
        Path zip = waitForBackup(processed, 100);
        assertTrue("no backup zip", zip != null);
        Thread.sleep(1000); // the zip is written before the files are deleted
        for (String name : old) {
            assertTrue(name, ZipUtil.containsEntry(zip.toFile(), name));
            assertFalse(name, Files.exists(processed.resolve(name)));
        }
        // The RS file in OUT stays; only the copy in PROCESSED is zipped and removed.
        assertTrue(Files.exists(out.resolve(old[1])));
    }

    @Test
    public void warmUpSignsTheSamplesWithoutError() throws Exception {
        // Reads everything captured since start().
        String log = LOG.toString("UTF-8");
        assertTrue(log.contains("usando el archivo RQ: sample_invoice.txt"));
        assertTrue(log.contains("usando el archivo RQ: sample_credit_note.txt"));
        // Fails on any line from the listener that also contains ERROR.
        for (String line : log.split("\n")) {
            assertFalse(line, line.contains("LoadSignProcessObjectsListener") && line.contains("ERROR"));
        }
    }

    @Test
    public void stoppingTheSigningProcessStopsItsPoller() throws Exception {
        int sign = processId(server, "SIGN_RQ_FILE_PROCESS");
        // The poller for the signing process, looked up by bean name.
        SourcePollingChannelAdapter adapter = server.context().getBean("rqFileInboundAdapter", SourcePollingChannelAdapter.class);
        changeState(server, sign);
        assertFalse(adapter.isRunning());
        Path rq = drop(in, "ubl_20/RQ_20123456789_03_B001-1_20240115_103000.txt", "RQ_20123456789_03_B001-60_20240115_103000.txt");
        // The file still sitting in IN after 3 s shows the stopped poller did not pick it up.
        Thread.sleep(3000);
        assertTrue(Files.exists(rq));
        changeState(server, sign);
        assertTrue(adapter.isRunning());
        // Once restarted, the poller processes the waiting file.
        assertTrue(waitFor(processed.resolve(rq.getFileName()), 20));
    }
}
