/*
 * Declares gateway calls for remote file work. Each call passes its main argument as the payload
 * and any directories or target names as headers, and returns a String, a Boolean, or a list of
 * files or names.
 */
package pe.net.jalrebex.efacturacion.epos.integration;

import java.io.File;
import java.util.List;

import org.springframework.messaging.handler.annotation.Header;
import org.springframework.messaging.handler.annotation.Payload;

public interface RemoteFileGateway {

    String move(@Payload File payload, @Header("directory") String directory);

    List<File> mget(@Payload String payload, @Header("file_localDirectory") String localDirectory);

    Boolean remoteMove(@Payload String payload, @Header("file_from") String remoteFrom, @Header("file_renameTo") String remoteRenameTo);

    List<String> ls(@Payload String remoteDirectory);
}
