package pe.net.jalrebex.efacturacion.epos;

import java.io.File;
import java.io.IOException;
import java.net.ServerSocket;
import java.nio.file.Files;
import java.nio.file.Path;
import java.nio.file.Paths;
import java.sql.Connection;
import java.sql.DriverManager;
import java.sql.ResultSet;
import java.sql.SQLException;
import java.sql.Statement;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Map;
import java.util.regex.Matcher;
import java.util.regex.Pattern;

import org.apache.http.impl.client.BasicCookieStore;
import org.apache.http.impl.client.HttpClients;
import org.springframework.boot.builder.SpringApplicationBuilder;
import org.springframework.boot.context.embedded.EmbeddedWebApplicationContext;
import org.springframework.context.ConfigurableApplicationContext;
import org.springframework.core.io.FileSystemResource;
import org.springframework.http.HttpEntity;
import org.springframework.http.HttpHeaders;
import org.springframework.http.HttpMethod;
import org.springframework.http.HttpStatus;
import org.springframework.http.MediaType;
import org.springframework.http.ResponseEntity;
import org.springframework.http.client.HttpComponentsClientHttpRequestFactory;
import org.springframework.util.LinkedMultiValueMap;
import org.springframework.util.MultiValueMap;
import org.springframework.web.client.DefaultResponseErrorHandler;
import org.springframework.web.client.RestTemplate;

import com.fasterxml.jackson.databind.ObjectMapper;

/**
 * Runs the ePOS server in the test JVM as the README starts it, on the Derby of the build (127.0.0.1:50000), and
 * configures it the way a user does: an empty database, the first-run wizard with a keystore made by keytool, then a
 * new start that applies the stored configuration. The request samples use RUC 20123456789 and point of sale POS01.
 */
public class EposTestServer implements AutoCloseable {

    public static final String RUC = "20123456789";
    public static final String NAME = "POS01";
    public static final String ADMIN = "admin";

    /** The database: POS, or the one named by the system property epos.test.db (so that test runs can go side by side). */
    private static final String DB_URL = "jdbc:derby://127.0.0.1:50000/" + System.getProperty("epos.test.db", "POS") + ";create=true";

    private final String[] args;
    private ConfigurableApplicationContext context;
    private RestTemplate rest;
    private int port;
    /** The session's CSRF token, sent with every request as the screens send it. */
    private String csrfToken;

    private EposTestServer(String... args) {
        this.args = args;
    }

    /** The wizard's answers for a rest server with eGestor by email; callers change what their job needs. */
    public static Map<String, Object> restEmailConfiguration() {
        Map<String, Object> sign = new LinkedHashMap<String, Object>();
        sign.put("certificateAlias", "epos");
        sign.put("certificatePassword", "epos123");
        sign.put("storePassword", "epos123");
        Map<String, Object> configuration = new LinkedHashMap<String, Object>();
        configuration.put("ruc", RUC);
        configuration.put("name", NAME);
        configuration.put("integrationType", "rest");
        configuration.put("egestorIntegrationType", "email");
        configuration.put("environmentEposSelect", "mx");
        configuration.put("validateIssueDate", false);
        configuration.put("enablePrint", false);
        configuration.put("barcodeAsImage", false);
        configuration.put("sign", sign);
        configuration.put("reversal", reversal(false, "127.0.0.1:8085", 8085));
        configuration.put("reversalRV", reversal(false, "127.0.0.1:8086", 8086));
        return configuration;
    }

    /** The wizard's block for reversals (CB at TCI) or reversions (RV at ComplementoPOS). */
    public static Map<String, Object> reversal(boolean enable, String host, int port) {
        Map<String, Object> reversal = new LinkedHashMap<String, Object>();
        reversal.put("enable", enable);
        reversal.put("localValidation", false);
        reversal.put("host", host);
        reversal.put("port", port);
        return reversal;
    }

    /** Empties the POS tables, starts the server, runs the wizard with the given answers and starts it again. */
    public static EposTestServer configured(Map<String, Object> configuration, String... args) throws Exception {
        resetDatabase();
        EposTestServer server = new EposTestServer(args);
        server.start();
        server.login(ADMIN, ADMIN);
        ResponseEntity<String> stored = server.postWizard(configuration, keystore());
        if (stored.getStatusCode() != HttpStatus.OK) {
            server.close();
            throw new IllegalStateException("wizard refused the configuration: " + stored);
        }
        server.restart();
        return server;
    }

    /** A server on an empty database, not configured yet. */
    public static EposTestServer fresh(String... args) throws Exception {
        resetDatabase();
        EposTestServer server = new EposTestServer(args);
        server.start();
        return server;
    }

    public void start() throws Exception {
        // The wizard stores the keystore in the folder firma of the working directory, which must exist.
        Files.createDirectories(Paths.get("firma"));
        List<String> all = new ArrayList<String>(Arrays.asList("--server.port=0", "--epos.tiempoespera=1",
                "--spring.datasource.url=" + DB_URL, "--flyway.url=" + DB_URL));
        all.addAll(Arrays.asList(args));
        context = new SpringApplicationBuilder(EposApplication.class).run(all.toArray(new String[all.size()]));
        port = ((EmbeddedWebApplicationContext) context).getEmbeddedServletContainer().getPort();
        rest = new RestTemplate(new HttpComponentsClientHttpRequestFactory(
                HttpClients.custom().setDefaultCookieStore(new BasicCookieStore()).disableRedirectHandling().build()));
        csrfToken = null;
        rest.getInterceptors().add((request, body, execution) -> {
            if (csrfToken != null) {
                request.getHeaders().set("X-CSRF-TOKEN", csrfToken);
            }
            return execution.execute(request, body);
        });
        rest.setErrorHandler(new DefaultResponseErrorHandler() {
            @Override
            protected boolean hasError(HttpStatus statusCode) {
                return false;
            }
        });
    }

    /** Stops the server and starts it again, as the wizard's restart does. The session is lost. */
    public void restart() throws Exception {
        context.close();
        start();
        login(ADMIN, ADMIN);
    }

    public ConfigurableApplicationContext context() {
        return context;
    }

    public String url(String path) {
        return "http://127.0.0.1:" + port + "/epos/" + path;
    }

    public ResponseEntity<String> login(String user, String password) {
        MultiValueMap<String, String> form = new LinkedMultiValueMap<String, String>();
        form.add("username", user);
        form.add("password", password);
        ResponseEntity<String> answer = rest.postForEntity(url("login"), form, String.class);
        // A login gives the session a new token; the login form carries it in its hidden field _csrf.
        Matcher token = Pattern.compile("name=\"_csrf\" value=\"([^\"]+)\"").matcher(get("login").getBody());
        csrfToken = token.find() ? token.group(1) : null;
        return answer;
    }

    public ResponseEntity<String> get(String path) {
        return rest.getForEntity(url(path), String.class);
    }

    public <T> ResponseEntity<T> get(String path, Class<T> type) {
        return rest.getForEntity(url(path), type);
    }

    /** POSTs a JSON body. */
    public ResponseEntity<String> postJson(String path, Object body) {
        HttpHeaders headers = new HttpHeaders();
        headers.setContentType(MediaType.APPLICATION_JSON);
        return rest.exchange(url(path), HttpMethod.POST, new HttpEntity<Object>(body, headers), String.class);
    }

    public RestTemplate rest() {
        return rest;
    }

    ResponseEntity<String> postWizard(Map<String, Object> configuration, File keystore) throws Exception {
        MultiValueMap<String, Object> form = new LinkedMultiValueMap<String, Object>();
        form.add("jksFile", new FileSystemResource(keystore));
        form.add("configuration", new ObjectMapper().writeValueAsString(configuration));
        return rest.postForEntity(url("config"), form, String.class);
    }

    /** A JKS keystore with an RSA key (alias epos, passwords epos123), made once per build with keytool. */
    public static File keystore() throws Exception {
        Path file = Paths.get("target", "test-keystore", "epos-test.jks").toAbsolutePath();
        if (!Files.exists(file)) {
            Files.createDirectories(file.getParent());
            String keytool = System.getProperty("java.home") + File.separator + "bin" + File.separator + "keytool";
            Process process = new ProcessBuilder(keytool, "-genkeypair", "-keyalg", "RSA", "-keysize", "2048",
                    "-storetype", "JKS", "-alias", "epos", "-dname", "CN=" + RUC + ", O=ePOS, C=PE", "-validity", "365",
                    "-keystore", file.toString(), "-storepass", "epos123", "-keypass", "epos123").inheritIO().start();
            if (process.waitFor() != 0) {
                throw new IllegalStateException("keytool failed");
            }
        }
        return file.toFile();
    }

    /** A port nothing listens on now, for a server or stand-in started by a test. */
    public static int freePort() throws IOException {
        try (ServerSocket socket = new ServerSocket(0)) {
            return socket.getLocalPort();
        }
    }

    /** Deletes every row of the POS tables but the seeded MODULO and TIPO_RECHAZO_ESTADO. */
    public static void resetDatabase() throws SQLException {
        try (Connection connection = DriverManager.getConnection(DB_URL, "POS", "POS");
                Statement statement = connection.createStatement()) {
            List<String> tables = new ArrayList<String>();
            try (ResultSet rs = statement.executeQuery("SELECT T.TABLENAME FROM SYS.SYSTABLES T JOIN SYS.SYSSCHEMAS S "
                    + "ON T.SCHEMAID = S.SCHEMAID WHERE S.SCHEMANAME = 'POS' AND T.TABLETYPE = 'T'")) {
                while (rs.next()) {
                    String table = rs.getString(1);
                    if (!table.equals("MODULO") && !table.equals("TIPO_RECHAZO_ESTADO")) {
                        tables.add(table);
                    }
                }
            }
            // Child tables first: repeat until every table is empty or no delete goes through.
            for (int round = 0, rounds = tables.size(); round < rounds && !tables.isEmpty(); round++) {
                for (String table : new ArrayList<String>(tables)) {
                    try {
                        statement.executeUpdate("DELETE FROM POS.\"" + table + "\"");
                        tables.remove(table);
                    } catch (SQLException referenced) {
                        // deleted in a later round, after its children
                    }
                }
            }
        }
    }

    @Override
    public void close() {
        if (context != null) {
            context.close();
        }
    }
}
