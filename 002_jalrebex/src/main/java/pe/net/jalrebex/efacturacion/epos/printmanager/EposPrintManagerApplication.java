/*
 * Starts the print manager as a Spring Boot application with Spring Integration enabled, scanning
 * for integration components and loading more integration wiring from the integration-config.xml
 * classpath resource.
 */
package pe.net.jalrebex.efacturacion.epos.printmanager;

import org.springframework.boot.SpringApplication;
import org.springframework.boot.autoconfigure.SpringBootApplication;
import org.springframework.context.annotation.ImportResource;
import org.springframework.integration.annotation.IntegrationComponentScan;
import org.springframework.integration.config.EnableIntegration;

@SpringBootApplication
@EnableIntegration
@IntegrationComponentScan
@ImportResource(locations = { "classpath:integration-config.xml" })
public class EposPrintManagerApplication {

    public static void main(String[] args) {
        SpringApplication.run(EposPrintManagerApplication.class, args);
    }

}
