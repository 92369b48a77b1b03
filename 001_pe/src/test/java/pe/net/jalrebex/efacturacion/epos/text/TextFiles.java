package pe.net.jalrebex.efacturacion.epos.text;

import static org.junit.Assert.assertEquals;

import java.nio.charset.StandardCharsets;
import java.nio.file.Files;
import java.nio.file.Path;
import java.nio.file.Paths;
import java.util.Collections;
import java.util.List;
import java.util.Map;
import java.util.stream.Stream;

import org.springframework.http.HttpStatus;

import com.fasterxml.jackson.databind.ObjectMapper;

import pe.net.jalrebex.efacturacion.epos.EposTestServer;

/** What the text-integration tests share: wizard answers, folders, dropping RQ samples, waiting, process changes. */
final class TextFiles {

    static final Path REQUESTS = Paths.get("src/test/resources/requests");

    private TextFiles() {
    }

    /** The wizard's answers for text integration with its root folder; eGestor by email unless changed. */
    static Map<String, Object> configuration(Path root) {
        Map<String, Object> configuration = EposTestServer.restEmailConfiguration();
        configuration.put("integrationType", "text");
        configuration.put("text", Collections.singletonMap("rootDirectory", root.toString()));
        return configuration;
    }

    static EposTestServer configured(Map<String, Object> configuration) throws Exception {
        return EposTestServer.configured(configuration);
    }

    /** {@code <root>/procesamiento-archivos/<kind>/<ruc>}. */
    static Path dir(Path root, String kind) {
        return root.resolve("procesamiento-archivos").resolve(kind).resolve(EposTestServer.RUC);
    }

    /**
     * Copies a request sample into the input folder under a new name: BEGIN/END carry the name, HIDEN the series and
     * number of a name with them.
     */
    static Path drop(Path in, String sample, String name, String... replacements) throws Exception {
        String oldName = Paths.get(sample).getFileName().toString().replace(".txt", "");
        String content = new String(Files.readAllBytes(REQUESTS.resolve(sample)), StandardCharsets.UTF_8)
                .replace(oldName, name.replace(".txt", ""));
        String[] oldParts = oldName.split("_");
        String[] newParts = name.split("_");
        if (oldParts.length == 6 && newParts.length == 6) {
            content = content.replace("HIDEN|" + oldParts[2] + "|" + oldParts[3].replace('-', '|') + "|",
                    "HIDEN|" + oldParts[2] + "|" + newParts[3].replace('-', '|') + "|");
        }
        for (int i = 0; i + 1 < replacements.length; i += 2) {
            content = content.replace(replacements[i], replacements[i + 1]);
        }
        Files.createDirectories(in);
        // Written aside and moved in, so the poller never sees a half-written file.
        Path temp = Files.write(in.getParent().resolve(name + ".part"), content.getBytes(StandardCharsets.UTF_8));
        return Files.move(temp, in.resolve(name));
    }

    static boolean waitFor(Path file, int seconds) throws InterruptedException {
        for (int i = 0; i < seconds * 5 && !Files.exists(file); i++) {
            Thread.sleep(200);
        }
        return Files.exists(file);
    }

    static String read(Path file) throws Exception {
        return new String(Files.readAllBytes(file), StandardCharsets.UTF_8);
    }

    /** The first backup zip that appears in the folder within the given seconds, or null. */
    static Path waitForBackup(Path folder, int seconds) throws Exception {
        for (int i = 0; i < seconds; i++) {
            Thread.sleep(1000);
            try (Stream<Path> files = Files.list(folder)) {
                Path zip = files.filter(p -> p.toString().endsWith(".backup.zip")).findFirst().orElse(null);
                if (zip != null) {
                    return zip;
                }
            }
        }
        return null;
    }

    /** Stops an active process or starts a stopped one, as the dashboard does. */
    static void changeState(EposTestServer server, int process) {
        assertEquals(HttpStatus.OK, server.rest().postForEntity(server.url("admin/process/change-state/" + process), null, String.class)
                .getStatusCode());
    }

    /** The id of a row of table PROCESO, from admin/processes. */
    static int processId(EposTestServer server, String name) throws Exception {
        List<?> processes = new ObjectMapper().readValue(server.get("admin/processes").getBody(), List.class);
        for (Object process : processes) {
            if (name.equals(((Map<?, ?>) process).get("name"))) {
                return (Integer) ((Map<?, ?>) process).get("id");
            }
        }
        throw new IllegalStateException("no process " + name);
    }
}
