/*
 * Stand-in for the eGestor SFTP server, for local runs and tests of the ePOS server. It is an Apache MINA SSHD
 * server with password login and an SFTP subsystem rooted in a local folder that holds the remote folders the
 * ePOS server uses: IN (RD summaries are put there) and OUT/{ruc}/{name}/SUNAT_STATE and DOCUMENT_STATE, each
 * with its RECEIVED folder (RS_RESSU and RS_ESTCO files are read there and moved to RECEIVED).
 */
package pe.net.jalrebex.efacturacion.epos.stubs;

import java.io.IOException;
import java.nio.file.Files;
import java.nio.file.Path;
import java.nio.file.Paths;
import java.util.Arrays;
import java.util.Collections;

import org.apache.sshd.common.NamedFactory;
import org.apache.sshd.common.file.virtualfs.VirtualFileSystemFactory;
import org.apache.sshd.common.kex.BuiltinDHFactories;
import org.apache.sshd.server.ServerBuilder;
import org.apache.sshd.server.SshServer;
import org.apache.sshd.server.keyprovider.SimpleGeneratorHostKeyProvider;
import org.apache.sshd.sftp.server.SftpSubsystemFactory;

public class SftpServerStandIn {

    /**
     * Arguments: port user password root-folder [ruc name]. With ruc and name the OUT folders of that POS are made.
     */
    public static void main(String[] args) throws Exception {
        if (args.length < 4) {
            System.err.println("usage: SftpServerStandIn port user password root-folder [ruc name]");
            System.exit(2);
        }
        SshServer server = start("127.0.0.1", Integer.parseInt(args[0]), args[1], args[2], Paths.get(args[3]),
                args.length > 5 ? args[4] : null, args.length > 5 ? args[5] : null);
        System.out.println("SFTP stand-in listening on 127.0.0.1:" + server.getPort() + ", root " + args[3]);
        Thread.currentThread().join();
    }

    public static SshServer start(String host, int port, final String user, final String password, Path root,
            String ruc, String name) throws IOException {
        Files.createDirectories(root.resolve("IN"));
        if (ruc != null && name != null) {
            Path pos = root.resolve("OUT").resolve(ruc).resolve(name);
            Files.createDirectories(pos.resolve("SUNAT_STATE").resolve("RECEIVED"));
            Files.createDirectories(pos.resolve("DOCUMENT_STATE").resolve("RECEIVED"));
        }
        SshServer server = SshServer.setUpDefaultServer();
        server.setHost(host);
        server.setPort(port);
        // The SFTP client of the ePOS server (JSch 0.1.5x) offers group-exchange with 1024-bit primes only: keep fixed groups.
        server.setKeyExchangeFactories(NamedFactory.setUpTransformedFactories(false,
                Arrays.asList(BuiltinDHFactories.dhg14_256, BuiltinDHFactories.dhg14), ServerBuilder.DH2KEX));
        SimpleGeneratorHostKeyProvider keys = new SimpleGeneratorHostKeyProvider(root.resolveSibling(root.getFileName() + ".hostkey"));
        keys.setAlgorithm("RSA");
        server.setKeyPairProvider(keys);
        server.setPasswordAuthenticator((u, p, session) -> user.equals(u) && password.equals(p));
        // Password login only: keyboard-interactive failed now and then under parallel logins, and JSch (MaxAuthTries=1) then gave up.
        server.setKeyboardInteractiveAuthenticator(null);
        server.setFileSystemFactory(new VirtualFileSystemFactory(root.toAbsolutePath()));
        server.setSubsystemFactories(Collections.singletonList(new SftpSubsystemFactory()));
        server.start();
        return server;
    }
}
