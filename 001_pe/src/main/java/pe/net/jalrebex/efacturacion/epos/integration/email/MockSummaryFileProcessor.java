/*
 * Spring component active only under the email integration condition; handleFile returns the given
 * file's path as a string and does nothing else.
 */
package pe.net.jalrebex.efacturacion.epos.integration.email;

import java.io.File;

import org.springframework.context.annotation.Conditional;
import org.springframework.stereotype.Component;

import pe.net.jalrebex.efacturacion.epos.config.condition.EposConditions;

@Component
@Conditional(EposConditions.EmailIntegration.class)
public class MockSummaryFileProcessor {

	public String handleFile(File file) {
		return file.getPath();
	}
	
}
