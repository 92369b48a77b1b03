/*
 * Starts the client's main class in a separate JVM with this test's classpath, then checks that it
 * announces its deprecation and is still running after its shutdown notice.
 */
package pe.net.jalrebex.efacturacion.epos.client;

import static org.junit.Assert.assertTrue;

import java.io.BufferedReader;
import java.io.File;
import java.io.InputStreamReader;

import org.junit.Test;

public class POSClientTest {

    @Test
    public void announcesDeprecationAndStaysUpUntilKilled() throws Exception {
        String java = System.getProperty("java.home") + File.separator + "bin" + File.separator + "java";
        Process process = new ProcessBuilder(java, "-cp", System.getProperty("java.class.path"), POSClient.class.getName())
                .redirectErrorStream(true).start();
        try {
            BufferedReader reader = new BufferedReader(new InputStreamReader(process.getInputStream(), "UTF-8"));
            StringBuilder output = new StringBuilder();
            String line;
            // Reading stops at the shutdown notice, or at end of stream if the process exits
            // first.
            while (!output.toString().contains("sera apagado en 10 minutos") && (line = reader.readLine()) != null) {
                output.append(line).append('\n');
            }
            assertTrue(output.toString(), output.toString().contains("el modulo POS-CLIENTE se encuentra deprecado"));
            assertTrue("the client must wait, not exit at once", process.isAlive());
        } finally {
            // destroyForcibly runs in finally, so the child JVM is killed even when an assertion
            // fails.
            process.destroyForcibly();
        }
    }
}
