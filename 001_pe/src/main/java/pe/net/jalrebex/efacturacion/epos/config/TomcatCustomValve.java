package pe.net.jalrebex.efacturacion.epos.config;

import java.io.IOException;
import java.io.InputStream;

import javax.servlet.ServletException;

import org.apache.catalina.connector.Request;
import org.apache.catalina.connector.Response;
import org.apache.catalina.valves.ValveBase;
import org.apache.commons.io.IOUtils;

/**
 * Captura las peticiones realizadas al sistema ePOS y devuelve el HTML de modulo no disponible.
 */
public class TomcatCustomValve extends ValveBase {

    /**
     * Every request gets the page body. getNext() is never invoked, so later valves and the
     * application do not handle it. The try closes the template stream only, not the response.
     */
    @Override
    public void invoke(Request request, Response response) throws IOException, ServletException {
        try (
                InputStream loadingHtml = this.getClass().getResourceAsStream("/templates/modulo-no-disponible.html");
        ) {
            IOUtils.copy(loadingHtml, response.getOutputStream());
        }
    }
}
