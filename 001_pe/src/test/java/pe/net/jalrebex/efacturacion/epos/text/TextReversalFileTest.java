package pe.net.jalrebex.efacturacion.epos.text;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static pe.net.jalrebex.efacturacion.epos.text.TextFiles.*;

import java.nio.file.Files;
import java.nio.file.Path;
import java.util.LinkedHashMap;
import java.util.Map;

import javax.sql.DataSource;

import org.apache.sshd.server.SshServer;
import org.junit.Test;
import org.springframework.jdbc.core.JdbcTemplate;

import pe.net.jalrebex.efacturacion.epos.EposTestServer;
import pe.net.jalrebex.efacturacion.epos.stubs.SftpServerStandIn;

/** CB and RV request files are stored when reversals are enabled (which needs eGestor over SFTP). */
public class TextReversalFileTest {

    @Test
    public void cbAndRvRequestFilesAreStored() throws Exception {
        Path root = Files.createTempDirectory("epos-text");
        int sftpPort = EposTestServer.freePort();
        // The same free port is used both in the reversal address and as the port for both
        // reversal answers.
        int reversalPort = EposTestServer.freePort();
        SshServer sftp = SftpServerStandIn.start("127.0.0.1", sftpPort, "epos", "epos", Files.createTempDirectory("epos-sftp"),
                EposTestServer.RUC, EposTestServer.NAME);
        Map<String, Object> configuration = configuration(root);
        // Kept in insertion order, like the other wizard answers.
        Map<String, Object> sftpAnswers = new LinkedHashMap<String, Object>();
        sftpAnswers.put("host", "127.0.0.1");
        sftpAnswers.put("port", sftpPort);
        sftpAnswers.put("user", "epos");
        sftpAnswers.put("password", "epos");
        configuration.put("egestorIntegrationType", "sftp");
        configuration.put("sftp", sftpAnswers);
        configuration.put("reversal", EposTestServer.reversal(true, "127.0.0.1:" + reversalPort, reversalPort));
        configuration.put("reversalRV", EposTestServer.reversal(true, "127.0.0.1:" + reversalPort, reversalPort));
        try (EposTestServer server = configured(configuration)) {
            Path in = dir(root, "IN");
            String cb = "RQ_20123456789_CB_F001-1_20240118_080000.txt";
            String rv = "RQ_20123456789_RV_R001-1_20240118_081500.txt";
            // The sample and target names are the same, so drop copies the content without
            // changing the name or HIDEN fields.
            drop(in, cb, cb);
            drop(in, rv, rv);
            assertTrue(waitFor(dir(root, "PROCESSED").resolve(cb), 20));
            assertTrue(waitFor(dir(root, "PROCESSED").resolve(rv), 20));
            assertTrue(read(dir(root, "OUT").resolve(cb.replace("RQ_", "RS_"))).contains("DMESS|10|Comunicado de baja registrado exitosamente"));
            assertTrue(read(dir(root, "OUT").resolve(rv.replace("RQ_", "RS_"))).contains("DMESS|10|Comunicado de Reversion registrado exitosamente"));
            JdbcTemplate jdbc = new JdbcTemplate(server.context().getBean(DataSource.class));
            // Names are matched without .txt; a count of 2 means both requests were stored with
            // state 1.
            assertEquals(Integer.valueOf(2), jdbc.queryForObject(
                    "SELECT COUNT(*) FROM POS.SOLICITUD_ANULACION WHERE IN_ESTADO = 1 AND VC_NOMBRE_SOLICITUD IN (?, ?)", Integer.class,
                    cb.replace(".txt", ""), rv.replace(".txt", "")));
        } finally {
            // Runs whether or not the server closed cleanly.
            sftp.stop();
        }
    }
}
