/*
 * Builds the property source for the newer installation from the key/value rows of
 * POS.CONFIGURACION, read over a plain JDBC connection built from the spring.datasource.*
 * properties. If the first read is empty, it sleeps for epos.tiempoespera seconds and reads once
 * more. With rows present, it clears a "true" restart flag in both the map and the table, and
 * fills in defaults for the reversal settings when they are absent. With no rows, it returns an
 * empty source. Each database step opens and closes its own connection and only logs its errors.
 */
package pe.net.jalrebex.efacturacion.epos.config;

import java.sql.Connection;
import java.sql.DriverManager;
import java.sql.ResultSet;
import java.sql.SQLException;
import java.sql.Statement;
import java.util.HashMap;
import java.util.Map;

import org.slf4j.Logger;
import org.slf4j.LoggerFactory;
import org.springframework.cloud.bootstrap.config.PropertySourceLocator;
import org.springframework.context.annotation.Conditional;
import org.springframework.context.annotation.Configuration;
import org.springframework.core.env.Environment;
import org.springframework.core.env.MapPropertySource;
import org.springframework.core.env.PropertySource;

import pe.net.jalrebex.efacturacion.epos.config.condition.EposConditions;

/**
 * Restaura las configuraciones del sistema desde base de datos a un MapPropertySource.
 *
 */
@Configuration
@Conditional(EposConditions.NewSystem.class)
public class NewAppBootstrapConfig implements PropertySourceLocator {

    private static final Logger logger = LoggerFactory.getLogger(NewAppBootstrapConfig.class);

    /**
     * Se conecta a la base de datos para cargar las configuraciones necesarias.
     *
     * @return las propiedades persistidas del sistema ePOS
     */
    @Override
    public PropertySource<?> locate(Environment environment) {
        logger.info("Cargando la configuracion del sistema desde base de datos ...");
        Map<String, Object> properties = this.loadConfigurationFromDatabase(environment);

        // The value is parsed only when the first read is empty, and in that case it must hold a
        // whole number of seconds. Integer.valueOf throws on a missing or non-numeric value, and
        // that exception leaves locate.
        String tiempo = environment.getProperty("epos.tiempoespera");

        if (properties.isEmpty()) {
            logger.warn("Esperando a la configuracion del sistema desde base de datos");
            esperar(Integer.valueOf(tiempo));
            // There is only one retry: if the table is still empty or unreachable after the wait,
            // the defaults branch below is taken.
            properties = this.loadConfigurationFromDatabase(environment);
        }

        if (properties.isEmpty()) {
            logger.warn("Cargando las propiedades por defecto: 'application.properties'.");
            logger.warn("Si el sistema ya ha sido instalado, revise los logs del sistema para detectar el porque no se han cargado las configuraciones ...");
        } else {
            // Uses the same exact-string "true" check as the legacy locator: the returned map gets
            // "false" and the table row is updated, and an update failure is only logged.
            if (properties.containsKey("epos.requires-restart")
                    && properties.get("epos.requires-restart").equals(Boolean.TRUE.toString())) {
                // Establecer la nueva bandera
                properties.put("epos.requires-restart", Boolean.FALSE.toString());
                // Actualizar el valor en la base de datos
                this.updateRestartConfiguration(environment);
            }

            // The port default depends on the host check. When epos.reversal.host is missing, the
            // host is copied from epos.sftp.host (null if that key is absent too) and the port is
            // set to "80". A stored host without a port gets no port here.
            if (!properties.containsKey("epos.reversal.host")) {
                properties.put("epos.reversal.host", properties.get("epos.sftp.host"));
                properties.put("epos.reversal.port", "80");
            }

            // This check looks only at epos.reversalRV.enable. If that key is stored, none of the
            // other three defaults are added, even when they are missing. Otherwise the feature is
            // disabled, local validation is off, and a fixed host with port 80 is set.
            if (!properties.containsKey("epos.reversalRV.enable")) {
                properties.put("epos.reversalRV.enable","false");
                properties.put("epos.reversalRV.local-validation","false");
                properties.put("epos.reversalRV.host","192.168.4.91");
                properties.put("epos.reversalRV.port","80");
            }

        }

        return new MapPropertySource("eposPropertySource", properties);
    }

    private Map<String, Object> loadConfigurationFromDatabase(Environment environment) {
        Connection connection = null;
        Statement statement = null;
        ResultSet resultSet = null;
        Map<String, Object> properties = new HashMap<>();

        try {
            String url = environment.getProperty("spring.datasource.url");
            String user = environment.getProperty("spring.datasource.username");
            String password = environment.getProperty("spring.datasource.password");
            String driverClassName = environment.getProperty("spring.datasource.driver-class-name");
            // Lee el driver en tiempo de ejecucion
            Class.forName(driverClassName);
            connection = DriverManager.getConnection(url, user, password);
            statement = connection.createStatement();
            resultSet = statement.executeQuery("select * from POS.CONFIGURACION");


            while (resultSet.next()) {
                String key = resultSet.getString("VC_LLAVE");
                String value = resultSet.getString("VC_VALOR");
                properties.put(key, value);
            }
        } catch (Exception exception) {
            // Any SQLException, whether from connecting or from the query, takes this branch and
            // is logged without its stack trace. Other failures, such as a missing driver class,
            // log the full exception. Either way, the rows read so far, usually none, are
            // returned.
            if (exception instanceof SQLException) {
                logger.warn("Ocurrio un error al cargar las propiedades del sistema ePOS desde base de datos. La tabla 'CONFIGURACION' aun no existe");
            } else {
                logger.warn("Ocurrio un error al cargar las propiedades del sistema ePOS desde base de datos", exception);
            }
        } finally {
            this.closeDatabase(resultSet, statement, connection);
        }

        return properties;
    }



    private void updateRestartConfiguration(Environment environment) {
        Connection connection = null;
        Statement statement = null;

        try {
            String url = environment.getProperty("spring.datasource.url");
            String user = environment.getProperty("spring.datasource.username");
            String password = environment.getProperty("spring.datasource.password");
            String driverClassName = environment.getProperty("spring.datasource.driver-class-name");

            // Lee el driver en tiempo de ejecucion
            Class.forName(driverClassName);

            connection = DriverManager.getConnection(url, user, password);
            statement = connection.createStatement();
            statement.executeUpdate("update POS.CONFIGURACION set VC_VALOR='false' where VC_LLAVE='epos.requires-restart'");
        } catch (Exception exception) {
            logger.error("Ocurrio un error al actualizar la propiedad 'requires-restart' del sistema epos", exception);
        } finally {
            this.closeDatabase(statement, connection);
        }
    }

    private void closeDatabase(ResultSet resultSet, Statement statement, Connection connection) {
        try {
            if (resultSet != null) {
                resultSet.close();
            }

            if (statement != null) {
                statement.close();
            }

            if (connection != null) {
                connection.close();
            }
        } catch (Exception e) {
            logger.error("Ocurrio un error al cerrar la conexi\u00f3n a base de datos", e);
        }
    }

    private void closeDatabase(Statement statement, Connection connection) {
        try {
            if (statement != null) {
                statement.close();
            }

            if (connection != null) {
                connection.close();
            }
        } catch (Exception e) {
            logger.error("Ocurrio un error al cerrar la conexi\u00f3n a base de datos", e);
        }
    }

    /**
     * Blocks the calling thread for the given number of seconds; for example, 30 becomes 30000
     * milliseconds. An interruption or other failure is logged and the method returns early, so
     * locate still goes on to its retry.
     */
    public void esperar(int segundos){
        try {
            logger.info("Se va a aplicar un Tiempo de Espera de " + segundos + " para esperar al servicio de Base de datos");
            Thread.sleep(segundos*1000);
            logger.info("Saliendo del tiempo de espera");
        } catch (Exception e) {
            logger.error("Error al aplicar el tiempo de espera  ",e);
        }
    }

}
