/*
 * Builds the local and remote directory locations used for file processing, each scoped by the
 * configured RUC. Local directories take the form root/procesamiento-archivos/KIND/ruc. The root
 * comes from the text or rest settings, depending on the integration type. Each local directory is
 * offered both as a Path from the injected FileSystem and as a plain string built from the same
 * text. TMP, BARCODE, PRINT, SUNAT_STATE and DOCUMENT_STATE are derived from the OUT directory,
 * and the remote methods build relative paths that require the sftp eGestor integration mode.
 * Nothing is cached, so every call rereads the properties.
 */
package pe.net.jalrebex.efacturacion.epos.service;

import com.google.common.base.Joiner;

import java.nio.file.FileSystem;
import java.nio.file.Path;
import java.util.Arrays;

import org.springframework.beans.factory.annotation.Autowired;
import org.springframework.boot.autoconfigure.condition.ConditionalOnProperty;
import org.springframework.stereotype.Component;

import pe.net.jalrebex.efacturacion.epos.properties.EposProperties;

/**
 * The bean is registered only when epos.fully-configured equals "true", so any required injection
 * of PathService fails to start the context unless that property is set.
 */
@Component
@ConditionalOnProperty(prefix = "epos", name = "fully-configured", havingValue = "true")
public class PathService {

    /**
     * Paths are created through this injected FileSystem rather than FileSystems.getDefault(), so
     * they follow whatever file system the context supplies.
     */
    @Autowired
    private FileSystem fileSystem;

    @Autowired
    private EposProperties properties;

    /**
     * Picks the root by integration type: "text" uses the text root directory and "rest" uses the
     * rest root directory. Any other value reaches the exception. Example: text root "/data/epos"
     * and RUC "123" give /data/epos/procesamiento-archivos/READ/123.
     */
    public Path getReadDir() {

        // The comparison is exact and case-sensitive, so "Text" or "TEXT" falls through to the
        // next check and finally to the exception.
        if (properties.getIntegrationType().equals("text")) {
            final String ruc = properties.getRuc();
            final String inputPath = properties.getText().getRootDirectory() + "/procesamiento-archivos/READ/" + ruc;
            return fileSystem.getPath(inputPath);
        }

        if (properties.getIntegrationType().equals("rest")) {
            final String ruc = properties.getRuc();
            final String inputPath = properties.getRest().getRootDirectory() + "/procesamiento-archivos/READ/" + ruc;
            return fileSystem.getPath(inputPath);
        }

        throw new IllegalStateException("No se puede determinar la carpeta ya que el modo de integración del sistema no es 'Texto' o 'Rest'");
    }

    /**
     * Returns the same text that getReadDir hands to getPath, joined with literal "/" separators
     * instead of going through the FileSystem.
     */
    public String getReadDirAsString() {

        if (properties.getIntegrationType().equals("text")) {
            final String ruc = properties.getRuc();
            return properties.getText().getRootDirectory() + "/procesamiento-archivos/READ/" + ruc;
        }

        if (properties.getIntegrationType().equals("rest")) {
            final String ruc = properties.getRuc();
            return properties.getRest().getRootDirectory() + "/procesamiento-archivos/READ/" + ruc;
        }

        throw new IllegalStateException("No se puede determinar la carpeta ya que el modo de integración del sistema no es 'Texto' o 'Rest'");
    }

    /**
     * Only the text integration has an IN directory. Under "rest", or any other type, this method
     * and its string form throw IllegalStateException, so REST-mode callers must not ask for it.
     */
    public Path getInputDir() {

        if (properties.getIntegrationType().equals("text")) {
            final String ruc = properties.getRuc();
            final String inputPath = properties.getText().getRootDirectory() + "/procesamiento-archivos/IN/" + ruc;
            return fileSystem.getPath(inputPath);
        }

        throw new IllegalStateException("No se puede determinar la carpeta ya que el modo de integración del sistema no es 'Texto'");
    }

    public String getInputDirAsString() {

        if (properties.getIntegrationType().equals("text")) {
            final String ruc = properties.getRuc();
            return properties.getText().getRootDirectory() + "/procesamiento-archivos/IN/" + ruc;
        }

        throw new IllegalStateException("No se puede determinar la carpeta ya que el modo de integración del sistema no es 'Texto'");
    }

    /**
     * Same root selection as getReadDir, with ERROR as the folder name. Both text and rest are
     * accepted here.
     */
    public Path getErrorDir() {

        if (properties.getIntegrationType().equals("text")) {
            final String ruc = properties.getRuc();
            final String inputPath = properties.getText().getRootDirectory() + "/procesamiento-archivos/ERROR/" + ruc;
            return fileSystem.getPath(inputPath);
        }

        if (properties.getIntegrationType().equals("rest")) {
            final String ruc = properties.getRuc();
            final String inputPath = properties.getRest().getRootDirectory() + "/procesamiento-archivos/ERROR/" + ruc;
            return fileSystem.getPath(inputPath);
        }

        throw new IllegalStateException("No se puede determinar la carpeta ya que el modo de integración del sistema no es 'Texto' o 'Rest'");
    }

    public String getErrorDirAsString() {

        if (properties.getIntegrationType().equals("text")) {
            final String ruc = properties.getRuc();
            return properties.getText().getRootDirectory() + "/procesamiento-archivos/ERROR/" + ruc;
        }

        if (properties.getIntegrationType().equals("rest")) {
            final String ruc = properties.getRuc();
            return properties.getRest().getRootDirectory() + "/procesamiento-archivos/ERROR/" + ruc;
        }

        throw new IllegalStateException("No se puede determinar la carpeta ya que el modo de integración del sistema no es 'Texto'");
    }

    /**
     * OUT is the parent of the TMP, BARCODE, PRINT, SUNAT_STATE and DOCUMENT_STATE folders below.
     * An unsupported integration type therefore makes every one of those methods throw as well.
     */
    public Path getOutputDir() {

        if (properties.getIntegrationType().equals("text")) {
            final String ruc = properties.getRuc();
            final String inputPath = properties.getText().getRootDirectory() + "/procesamiento-archivos/OUT/" + ruc;
            return fileSystem.getPath(inputPath);
        }

        if (properties.getIntegrationType().equals("rest")) {
            final String ruc = properties.getRuc();
            final String inputPath = properties.getRest().getRootDirectory() + "/procesamiento-archivos/OUT/" + ruc;
            return fileSystem.getPath(inputPath);
        }

        throw new IllegalStateException("No se puede determinar la carpeta ya que el modo de integración del sistema no es 'Texto' ni 'Rest'");
    }

    public String getOutputDirAsString() {

        if (properties.getIntegrationType().equals("text")) {
            final String ruc = properties.getRuc();
            return properties.getText().getRootDirectory() + "/procesamiento-archivos/OUT/" + ruc;
        }

        if (properties.getIntegrationType().equals("rest")) {
            final String ruc = properties.getRuc();
            return properties.getRest().getRootDirectory() + "/procesamiento-archivos/OUT/" + ruc;
        }

        throw new IllegalStateException("No se puede determinar la carpeta ya que el modo de integración del sistema no es 'Texto'");
    }

    /**
     * resolve appends one name element, for example .../procesamiento-archivos/OUT/123 becomes
     * .../procesamiento-archivos/OUT/123/TMP.
     */
    public Path getOutputTempDir() {
        return getOutputDir().resolve("TMP");
    }

    /**
     * String counterpart of getOutputTempDir. It appends "/TMP" by concatenation rather than
     * resolving, so the result keeps the forward slashes of the OUT string.
     */
    public String getOutputTempDirAsString() {
        return getOutputDirAsString() + "/TMP";
    }

    /**
     * BARCODE and PRINT below follow the same pattern: one fixed folder name directly under the
     * OUT directory, in Path and string forms.
     */
    public Path getBarcodeDir() {
        return getOutputDir().resolve("BARCODE");
    }

    public String getBarcodeDirAsString() {
        return getOutputDirAsString() + "/BARCODE";
    }

    public Path getPrintDir() {
        return getOutputDir().resolve("PRINT");
    }

    public String getPrintDirAsString() {
        return getOutputDirAsString() + "/PRINT";
    }

    /**
     * PROCESSED and SUMMARY, below, use the same text/rest root selection as READ and ERROR, with
     * only the folder name changed.
     */
    public Path getProcessedDir() {

        if (properties.getIntegrationType().equals("text")) {
            final String ruc = properties.getRuc();
            final String inputPath = properties.getText().getRootDirectory() + "/procesamiento-archivos/PROCESSED/" + ruc;
            return fileSystem.getPath(inputPath);
        }

        if (properties.getIntegrationType().equals("rest")) {
            final String ruc = properties.getRuc();
            final String inputPath = properties.getRest().getRootDirectory() + "/procesamiento-archivos/PROCESSED/" + ruc;
            return fileSystem.getPath(inputPath);
        }

        throw new IllegalStateException("No se puede determinar la carpeta ya que el modo de integración del sistema no es 'Texto' o 'Rest'");
    }

    public String getProcessedDirAsString() {

        if (properties.getIntegrationType().equals("text")) {
            final String ruc = properties.getRuc();
            return properties.getText().getRootDirectory() + "/procesamiento-archivos/PROCESSED/" + ruc;
        }

        if (properties.getIntegrationType().equals("rest")) {
            final String ruc = properties.getRuc();
            return properties.getRest().getRootDirectory() + "/procesamiento-archivos/PROCESSED/" + ruc;
        }

        throw new IllegalStateException("No se puede determinar la carpeta ya que el modo de integración del sistema no es 'Texto' o 'Rest'");
    }

    public Path getSummaryDir() {

        if (properties.getIntegrationType().equals("text")) {
            final String ruc = properties.getRuc();
            final String inputPath = properties.getText().getRootDirectory() + "/procesamiento-archivos/SUMMARY/" + ruc;
            return fileSystem.getPath(inputPath);
        }

        if (properties.getIntegrationType().equals("rest")) {
            final String ruc = properties.getRuc();
            final String inputPath = properties.getRest().getRootDirectory() + "/procesamiento-archivos/SUMMARY/" + ruc;
            return fileSystem.getPath(inputPath);
        }

        throw new IllegalStateException("No se puede determinar la carpeta ya que el modo de integración del sistema no es 'Texto' o 'Rest'");
    }

    public String getSummaryDirAsString() {

        if (properties.getIntegrationType().equals("text")) {
            final String ruc = properties.getRuc();
            return properties.getText().getRootDirectory() + "/procesamiento-archivos/SUMMARY/" + ruc;
        }

        if (properties.getIntegrationType().equals("rest")) {
            final String ruc = properties.getRuc();
            return properties.getRest().getRootDirectory() + "/procesamiento-archivos/SUMMARY/" + ruc;
        }

        throw new IllegalStateException("No se puede determinar la carpeta ya que el modo de integración del sistema no es 'Texto' o 'Rest'");
    }

    /**
     * SUNAT_STATE sits under OUT, and its TMP folder nests one level deeper, for example
     * .../OUT/123/SUNAT_STATE/TMP.
     */
    public Path getSunatStateDir() {
        return getOutputDir().resolve("SUNAT_STATE");
    }

    public String getSunatStateDirAsString() {
        return getOutputDirAsString() + "/SUNAT_STATE";
    }

    public Path getSunatStateTempDir() {
        return getSunatStateDir().resolve("TMP");
    }

    public String getSunatStateTempDirAsString() {
        return getSunatStateDirAsString() + "/TMP";
    }

    /**
     * The voucher-state methods map to the DOCUMENT_STATE folder under OUT. Their TMP variant
     * nests inside it in the same way as for SUNAT_STATE.
     */
    public Path getVoucherStateDir() {
        return getOutputDir().resolve("DOCUMENT_STATE");
    }

    public String getVoucherStateDirAsString() {
        return getOutputDirAsString() + "/DOCUMENT_STATE";
    }

    public Path getVoucherStateTempDir() {
        return getVoucherStateDir().resolve("TMP");
    }

    public String getVoucherStateTempDirAsString() {
        return getVoucherStateDirAsString() + "/TMP";
    }

    /**
     * Remote paths have no leading slash and end with a slash that comes from the literal last
     * element. Example: RUC "123" and name "CAJA1" give OUT/123/CAJA1/SUNAT_STATE/.
     */
    public String getRemoteSunatStateDir() {
        // Any eGestor integration type other than exactly "sftp" throws here, before ruc or name
        // are read.
        if (!properties.getEgestorIntegrationType().equals("sftp")) {
            throw new IllegalStateException("No se puede determinar la carpeta ya que el modo de integración del sistema no es 'SFTP'");
        }
        final String ruc = properties.getRuc();
        final String name = properties.getName();
        // Guava's Joiner throws NullPointerException if ruc or name is null, since no null
        // handling is configured on it.
        return Joiner.on("/").join(Arrays.asList("OUT", ruc, name, "SUNAT_STATE/"));
    }

    public String getRemoteReceiveSunatStateDir() {
        if (!properties.getEgestorIntegrationType().equals("sftp")) {
            throw new IllegalStateException("No se puede determinar la carpeta ya que el modo de integración del sistema no es 'SFTP'");
        }
        final String ruc = properties.getRuc();
        final String name = properties.getName();
        // RECEIVED nests under SUNAT_STATE, so the same values give
        // OUT/123/CAJA1/SUNAT_STATE/RECEIVED/.
        return Joiner.on("/").join(Arrays.asList("OUT", ruc, name, "SUNAT_STATE", "RECEIVED/"));
    }

    /**
     * The two DOCUMENT_STATE methods mirror the SUNAT_STATE pair, with the same sftp guard and
     * layout, for example OUT/123/CAJA1/DOCUMENT_STATE/RECEIVED/.
     */
    public String getRemoteVoucherStateDir() {
        if (!properties.getEgestorIntegrationType().equals("sftp")) {
            throw new IllegalStateException("No se puede determinar la carpeta ya que el modo de integración del sistema no es 'SFTP'");
        }
        final String ruc = properties.getRuc();
        final String name = properties.getName();
        return Joiner.on("/").join(Arrays.asList("OUT", ruc, name, "DOCUMENT_STATE/"));
    }

    public String getRemoteReceiveVoucherStateDir() {
        if (!properties.getEgestorIntegrationType().equals("sftp")) {
            throw new IllegalStateException("No se puede determinar la carpeta ya que el modo de integración del sistema no es 'SFTP'");
        }
        final String ruc = properties.getRuc();
        final String name = properties.getName();
        return Joiner.on("/").join(Arrays.asList("OUT", ruc, name, "DOCUMENT_STATE", "RECEIVED/"));
    }

}
