/*
 * Announces at startup that this client module is deprecated, quoting the package version, then
 * blocks for ten minutes and ends the JVM.
 */
package pe.net.jalrebex.efacturacion.epos.client;

import org.slf4j.Logger;
import org.slf4j.LoggerFactory;

public class POSClient {

    public static final Logger logger = LoggerFactory.getLogger(POSClient.class);

    public static void main(String[] args) {
        Class clazz = POSClient.class;
        Package pkg = clazz.getPackage();
        // The version comes from the jar manifest and is null when that attribute is absent, so
        // the literal is logged instead.
        String impVersion = pkg.getImplementationVersion() == null ? "1.6.0.0" : pkg.getImplementationVersion();

        logger.info("A partir de la version del sistema ePOS: {} el modulo POS-CLIENTE se encuentra deprecado.", impVersion);
        logger.info("El modulo POS-CLIENTE sera apagado en 10 minutos aprox....");
        try {
            // 10 * 60000 ms = 600,000 ms, the ten minutes the log promises.
            Thread.sleep(10 * 60000);
        } catch (Exception ex) {
            logger.error("El modulo POS-CLIENTE no pudo ser apagado en 10 minutos", ex);
        }
        // Exits with status 0 even when the sleep was interrupted.
        System.exit(0);
    }

}
