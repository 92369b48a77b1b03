/*
 * Spring Integration gateway bean named printGateway: calling a method sends its Payload argument
 * into the named channel, with the other argument as a message header. generateFile waits for a
 * PrintResponse reply, while printFile returns void and sends the path one-way to the print
 * channel.
 */
package pe.net.jalrebex.efacturacion.epos.printmanager.integration;

import java.nio.file.Path;

import org.springframework.integration.annotation.Gateway;
import org.springframework.integration.annotation.MessagingGateway;
import org.springframework.messaging.handler.annotation.Header;
import org.springframework.messaging.handler.annotation.Payload;

import pe.net.jalrebex.efacturacion.epos.commons.domain.impresion.PrintResponse;
import pe.net.jalrebex.efacturacion.epos.printmanager.domain.PrintRequest;

@MessagingGateway(name="printGateway")
public interface PrintManagerGateway {
	
	@Gateway(requestChannel = "generate-file-request-channel")
	public PrintResponse generateFile(@Payload PrintRequest providers, @Header("format") String format);
	
	@Gateway(requestChannel = "print-request-channel")
	public void printFile(@Payload Path filePath, @Header("printer") String printer);

}
