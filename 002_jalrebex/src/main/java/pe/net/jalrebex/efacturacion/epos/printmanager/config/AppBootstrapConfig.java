/*
 * Supplies Spring properties read from a configuration table in a local Derby database. locate
 * calls loadConfigurationFromDatabase, which copies each row's VC_KEY and CLOB_VALUE into a map,
 * and wraps that map as the property source printManagerPropertySource. Any failure while loading
 * is logged and returns whatever entries were read so far. An empty source adds nothing, so values
 * from other property sources stay in effect. closeDatabase releases the JDBC objects on both the
 * success and the failure path.
 */
package pe.net.jalrebex.efacturacion.epos.printmanager.config;

import java.sql.Clob;
import java.sql.Connection;
import java.sql.DriverManager;
import java.sql.ResultSet;
import java.sql.Statement;
import java.util.HashMap;
import java.util.Map;

import org.slf4j.Logger;
import org.slf4j.LoggerFactory;
import org.springframework.cloud.bootstrap.config.PropertySourceLocator;
import org.springframework.context.annotation.Configuration;
import org.springframework.core.env.Environment;
import org.springframework.core.env.MapPropertySource;
import org.springframework.core.env.PropertySource;

@Configuration
public class AppBootstrapConfig implements PropertySourceLocator {

    private static final Logger logger = LoggerFactory.getLogger(AppBootstrapConfig.class);

    @Override
    public PropertySource<?> locate(Environment environment) {
        logger.info("Verificando el estado de la base de datos del sistema epos ...");
        logger.info("El sistema epos se encuentra apto para admitir plugins. Cargando la configuraci\u00f3n del sistema desde base de datos ...");
        Map<String, Object> properties = this.loadConfigurationFromDatabase();
        // An empty map means the table had no rows or loading failed before the first row, but it
        // is still returned so startup goes on.
        if (properties.isEmpty()) {
            logger.warn("Cargando las propiedades por defecto: 'application.properties'.");
            logger.warn("Si el plugin ya ha sido instalado anteriormente, revise los archivos log del plugin para detectar el porque no se ha cargado las configuraciones ...");
        }
        return new MapPropertySource("printManagerPropertySource", properties);
    }

    private Map<String, Object> loadConfigurationFromDatabase() {
        Connection connection  = null;
        Statement statement    = null;
        ResultSet resultSet    = null;
        Map<String, Object> properties  = new HashMap<>();
        try {
            // If the Derby network client driver is missing, this throws and the catch below turns
            // it into an empty map.
            Class.forName("org.apache.derby.jdbc.ClientDriver");
            connection = DriverManager.getConnection("jdbc:derby://localhost:50000/POS", "POS", "POS");
            statement  = connection.createStatement();
            // The quoted schema name keeps its hyphen and upper case, and each row must have both
            // the VC_KEY and CLOB_VALUE columns.
            resultSet  = statement.executeQuery("select * from \"PRINT-MANAGER\".CONFIGURATION");
            while (resultSet.next()) {
                String key  = resultSet.getString("VC_KEY");
                Clob clobValue    = resultSet.getClob("CLOB_VALUE");
                // Clob positions start at 1, so this reads the whole value, and the int cast
                // limits a value to Integer.MAX_VALUE characters.
                String value      = clobValue.getSubString(1, (int) clobValue.length());
                clobValue.free();
                // A repeated key overwrites the value from the earlier row. With no ORDER BY,
                // which row wins is not fixed.
                properties.put(key, value);
            }

        } catch (Exception e) {
            logger.warn("Ocurrio un error al cargar las propiedades del sistema ePOS desde base de datos", e);
        } finally {
            this.closeDatabase(resultSet, statement, connection);
        }

        return properties;
    }

    /**
     * Closes in reverse order of opening and skips null arguments. A single try wraps all three
     * closes, so an exception from an earlier close skips the later ones and is only logged.
     */
    private void closeDatabase(ResultSet resultSet, Statement statement, Connection connection) {
        try {
            if (null != resultSet) {
                resultSet.close();
            }

            if (null != statement) {
                statement.close();
            }

            if (null != connection) {
                connection.close();
            }

        } catch (Exception e) {
            logger.error("Ocurrio un error al cerrar la conexi\u00f3n a base de datos", e);
        }
    }
}
