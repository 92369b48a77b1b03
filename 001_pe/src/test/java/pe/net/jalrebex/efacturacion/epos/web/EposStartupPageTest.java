/*
 * Starts the full application on a background thread and polls its login URL until an answer comes
 * or startup finishes. The first answer must be the not-available page, and once the context is up
 * the same URL must serve the login form. The context is always closed and the executor shut down
 * at the end, even on a failed assertion.
 */
package pe.net.jalrebex.efacturacion.epos.web;

import static org.junit.Assert.assertTrue;

import java.io.IOException;
import java.io.InputStream;
import java.net.HttpURLConnection;
import java.net.URL;
import java.nio.file.Files;
import java.nio.file.Paths;
import java.util.concurrent.ExecutorService;
import java.util.concurrent.Executors;
import java.util.concurrent.Future;
import java.util.concurrent.TimeUnit;

import org.junit.Test;
import org.springframework.boot.builder.SpringApplicationBuilder;
import org.springframework.context.ConfigurableApplicationContext;
import org.springframework.util.StreamUtils;

import pe.net.jalrebex.efacturacion.epos.EposApplication;
import pe.net.jalrebex.efacturacion.epos.EposTestServer;

/** While the server starts, before its context is up, every request gets the "module not available" page. */
public class EposStartupPageTest {

    /**
     * Derby network URL on port 50000. The database name comes from the epos.test.db system
     * property (default POS), and create=true creates it when missing.
     */
    private static final String DB_URL = "jdbc:derby://127.0.0.1:50000/" + System.getProperty("epos.test.db", "POS") + ";create=true";

    @Test
    public void startingServerAnswersWithTheModuleNotAvailablePage() throws Exception {
        // A free port keeps the test from clashing with another server on the machine.
        int port = EposTestServer.freePort();
        // The firma directory must exist before the application starts.
        Files.createDirectories(Paths.get("firma"));
        final String[] args = {"--server.port=" + port, "--epos.tiempoespera=1", "--spring.datasource.url=" + DB_URL, "--flyway.url=" + DB_URL};
        ExecutorService executor = Executors.newSingleThreadExecutor();
        // run blocks until the context is ready, so it runs on the executor while this thread
        // polls.
        Future<ConfigurableApplicationContext> starting = executor.submit(() -> new SpringApplicationBuilder(EposApplication.class).run(args));
        String login = "http://127.0.0.1:" + port + "/epos/login";
        try {
            String first = null;
            // Polls every 20 ms. If the context finishes before any body arrives, first stays null
            // and the next assertion fails.
            while (first == null && !starting.isDone()) {
                first = read(login);
                Thread.sleep(20);
            }
            assertTrue("answered before the context was up", first != null);
            assertTrue(first, first.contains("M&#243;dulo no disponible"));
            // Waits up to three minutes for startup. A startup exception comes out of get as an
            // ExecutionException.
            starting.get(3, TimeUnit.MINUTES);
            String after = read(login);
            assertTrue(after, after.contains("name=\"username\""));
        } finally {
            // get on the finished future returns the same context, which is closed here so the
            // port and database connection are released.
            starting.get(3, TimeUnit.MINUTES).close();
            executor.shutdown();
        }
    }

    /** The body, or null while the port is not open yet. */
    private static String read(String url) {
        try {
            HttpURLConnection connection = (HttpURLConnection) new URL(url).openConnection();
            // A 200 ms connect timeout keeps each poll short; no read timeout is set.
            connection.setConnectTimeout(200);
            try (InputStream in = connection.getInputStream()) {
                return StreamUtils.copyToString(in, java.nio.charset.StandardCharsets.UTF_8);
            }
        } catch (IOException notYet) {
            // getInputStream throws for an HTTP error status too, so an error page also counts as
            // no answer and only a success response returns a body.
            return null;
        }
    }
}
