/*
 * Declares gateway methods that send a File as the message payload, with the target directory in a
 * header and, for the rename variants, the new file name in another; each returns a File.
 */
package pe.net.jalrebex.efacturacion.epos.integration;

import java.io.File;

import org.springframework.messaging.handler.annotation.Header;
import org.springframework.messaging.handler.annotation.Payload;

public interface FileGateway {

    File copy(@Payload File file, @Header("directory") String directory);

    File copyAndRename(@Payload File file, @Header("directory") String directory, @Header("file_name") String filename);

    File move(@Payload File file, @Header("directory") String directory);

    File moveAndRename(@Payload File file, @Header("directory") String directory, @Header("file_name") String filename);
}
