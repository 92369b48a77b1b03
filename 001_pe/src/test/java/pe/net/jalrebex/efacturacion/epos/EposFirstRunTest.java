/*
 * Runs each scenario against a server on an emptied database, closed by try-with-resources. The
 * first test walks the unconfigured server through login, the refused admin page, directory
 * checks, the wizard post and a restart, then checks the admin pages and logout. The second starts
 * the server with a password argument and checks which password logs in.
 */
package pe.net.jalrebex.efacturacion.epos;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

import org.junit.Test;
import org.springframework.http.HttpStatus;
import org.springframework.http.ResponseEntity;

/** Login, access denied, logout; the first-run wizard and the restart that applies it. */
public class EposFirstRunTest {

    @Test
    public void wizardConfiguresTheServerAndTheDashboardAnswersAfterTheRestart() throws Exception {
        try (EposTestServer server = EposTestServer.fresh()) {
            assertEquals(HttpStatus.OK, server.get("login").getStatusCode());
            ResponseEntity<String> wrong = server.login("admin", "wrong");
            // The test client follows no redirects and never throws on error statuses, so a
            // refused login is seen as a redirect whose Location contains "error".
            assertTrue(wrong.getHeaders().getLocation().toString().contains("error"));
            server.login("admin", "admin");
            assertEquals(HttpStatus.OK, server.get("config").getStatusCode());
            // Not configured yet: the admin pages are refused with the access-denied page.
            ResponseEntity<String> denied = server.get("admin/dashboard");
            assertEquals(HttpStatus.FORBIDDEN, denied.getStatusCode());
            assertTrue(denied.getBody(), denied.getBody().contains("Acceso denegado"));
            // "target" exists in the build's working directory; a folder that does not exist must
            // give 400.
            assertEquals(HttpStatus.OK, server.get("config/validate-directory?directory=target").getStatusCode());
            assertEquals(HttpStatus.BAD_REQUEST,
                    server.get("config/validate-directory?directory=no-such-folder").getStatusCode());

            ResponseEntity<String> stored = server.postWizard(EposTestServer.restEmailConfiguration(), EposTestServer.keystore());
            assertEquals(HttpStatus.OK, stored.getStatusCode());
            // restart() logs in again as admin/admin, because the old session does not survive the
            // new start.
            server.restart();

            assertEquals(HttpStatus.OK, server.get("admin/dashboard").getStatusCode());
            ResponseEntity<String> processes = server.get("admin/processes");
            assertEquals(HttpStatus.OK, processes.getStatusCode());
            assertTrue(processes.getBody(), processes.getBody().contains("GENERATE_RD_FILE_PROCESS"));

            server.rest().postForEntity(server.url("logout"), null, String.class);
            // After logout the same request gets a 302 redirect rather than the 403 seen before
            // configuration.
            assertEquals(HttpStatus.FOUND, server.get("admin/dashboard").getStatusCode());
        }
    }

    @Test
    public void loginTakesItsPasswordFromTheSettings() throws Exception {
        try (EposTestServer server = EposTestServer.fresh("--epos.security.password=clave")) {
            // With the password set to "clave", the default admin/admin login is refused.
            assertTrue(server.login("admin", "admin").getHeaders().getLocation().toString().contains("error"));
            server.login("admin", "clave");
            assertEquals(HttpStatus.OK, server.get("config").getStatusCode());
        }
    }
}
