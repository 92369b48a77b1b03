/*
 * Builds the property source for the older installation. locate first reads every key/value row of
 * POS.CONFIGURACION over a plain JDBC connection built from the spring.datasource.* properties.
 * When that yields nothing, it falls back to two properties files, one on the classpath and one at
 * a fixed filesystem path. It merges them with fixed flags and adds the MAC address read from
 * POS.MAC. When the table does yield rows and the restart flag is "true", the flag is cleared both
 * in the returned map and in the table. Each database helper opens and closes its own connection
 * and logs its own errors instead of throwing.
 */
package pe.net.jalrebex.efacturacion.epos.config;

import java.io.IOException;
import java.sql.Connection;
import java.sql.DriverManager;
import java.sql.ResultSet;
import java.sql.Statement;
import java.util.HashMap;
import java.util.HashSet;
import java.util.Map;
import java.util.Properties;
import java.util.Set;

import org.slf4j.Logger;
import org.slf4j.LoggerFactory;
import org.springframework.cloud.bootstrap.config.PropertySourceLocator;
import org.springframework.context.annotation.Conditional;
import org.springframework.context.annotation.Configuration;
import org.springframework.context.support.ConversionServiceFactoryBean;
import org.springframework.core.convert.ConversionService;
import org.springframework.core.convert.TypeDescriptor;
import org.springframework.core.convert.converter.Converter;
import org.springframework.core.env.Environment;
import org.springframework.core.env.MapPropertySource;
import org.springframework.core.env.PropertySource;
import org.springframework.core.io.ClassPathResource;
import org.springframework.core.io.FileSystemResource;
import org.springframework.core.io.support.PropertiesLoaderUtils;

import pe.net.jalrebex.efacturacion.epos.config.condition.EposConditions;
import pe.net.jalrebex.efacturacion.epos.converter.ClientConfigurationPropertiesToMap;
import pe.net.jalrebex.efacturacion.epos.converter.ServerConfigurationPropertiesToMap;

/**
 * Restaura las configuraciones del sistema desde base de datos (o desde los archivos de configuracion LEGACY)
 * a un MapPropertySource.
 *
 */
@Configuration
@Conditional(EposConditions.LegacySystem.class)
public class LegacyAppBoostrapConfig implements PropertySourceLocator {

    private static final Logger logger = LoggerFactory.getLogger(LegacyAppBoostrapConfig.class);

    /**
     * Se conecta a la base de datos para cargar las configuraciones necesarias.
     *
     * @return las propiedades persistidas del sistema ePOS
     */
    @Override
    public PropertySource<?> locate(Environment environment) {
        logger.info("Cargando la configuracion del sistema desde base de datos ...");
        // The loader catches any database failure, such as a bad driver, an unreachable server or
        // a missing table, and returns an empty map, so a failure reaches the file fallback below
        // just as an empty table would. The result is a mutable HashMap, which the putAll calls
        // below rely on.
        Map<String, Object> properties = this.loadConfigurationFromDatabase(environment);
        if (properties.isEmpty()) {
            logger.info("No se han encontrado propiedades en base de datos. Buscando los archivos de configuracion (LEGACY)...");
            try {
                // Both files must exist; if only one does, nothing is loaded and the returned
                // source stays empty.
                if (this.containsLegacyConfigurationFiles()) {
                    logger.info("Cargando la configuracion del sistema desde archivos de configuracion");
                    // The MAC map is merged after the file properties, so an epos.mac read from
                    // POS.MAC replaces one from the files. If the MAC query fails or finds no
                    // rows, no epos.mac key is added.
                    properties.putAll(this.loadConfigurationFromFiles());
                    properties.putAll(this.loadMacFromDatabase(environment));
                } else {
                    logger.warn("Cargando las propiedades por defecto: 'aplication.properties'");
                    logger.warn("Si el sistema ya ha sido instalado, revise los logs del sistema para detectar el porque no se han cargado las configuraciones ...");
                }
            } catch (IOException ioException) {
                // An IOException reading either file is logged with its cause and rethrown as an
                // unchecked IllegalStateException that leaves locate carrying only the message.
                logger.error("Ocurrio un error al cargar los archivos de configuracion del sistema", ioException);
                throw new IllegalStateException("Ocurrio un error al cargar los archivos de configuracion del sistema");
            }
        } else {
            // Matches only the exact string "true", since database values are kept as strings. For
            // example, a stored row epos.requires-restart=true reaches the application as "false"
            // and is rewritten as 'false' in the table, so the next startup finds it already
            // cleared. The in-memory value changes even if the update fails, because that failure
            // is only logged.
            if (properties.containsKey("epos.requires-restart")
                    && properties.get("epos.requires-restart").equals(Boolean.TRUE.toString())) {
                // Establecer la nueva bandera
                properties.put("epos.requires-restart", Boolean.FALSE.toString());
                // Actualizar el valor en la base de datos
                this.updateRestartConfiguration(environment);
            }
        }

        // When neither the table nor the files supplied anything, this source is empty and adds no
        // keys, leaving the application's own property files in effect.
        return new MapPropertySource("eposPropertySource", properties);
    }

    private boolean containsLegacyConfigurationFiles() {
        ClassPathResource serverProperties = new ClassPathResource("server-configuration.properties");
        if (serverProperties.exists()) {
            FileSystemResource fsr = new FileSystemResource("C:/TCI/instalacion-componentes/CLIENTE/lib/config/client-configuration.properties");
            return fsr.exists();
        }
        return false;
    }

    /**
     * Opens a fresh connection for a single UPDATE, because the one from the earlier load is
     * already closed. Errors are logged, not thrown, so startup goes on.
     */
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

    /**
     * Loads and merges the two legacy files, building a separate conversion service with one
     * converter for each. afterPropertiesSet must run before getObject, because that is where the
     * factory builds the service. The result is requested as a Map<String, String>, and a null
     * result is turned into an exception rather than returned.
     */
    private Map<String, Object> loadConfigurationFromFiles() throws IOException {
        // Convierte el array de properties en un objeto Map
        ConversionServiceFactoryBean csfb = new ConversionServiceFactoryBean();
        Set<Converter> converters = new HashSet<>();
        converters.add(new ClientConfigurationPropertiesToMap());
        csfb.setConverters(converters);
        csfb.afterPropertiesSet();
        ConversionService conversionService = csfb.getObject();

        // This is the same fixed path that containsLegacyConfigurationFiles checks, so the two
        // strings must be kept in step.
        FileSystemResource fsr = new FileSystemResource("C:/TCI/instalacion-componentes/CLIENTE/lib/config/client-configuration.properties");
        // Carga las propiedades como archivo
        Properties clientProperties = PropertiesLoaderUtils.loadProperties(fsr);
        // Convierte a un Map
        Object clientPropertiesObj = conversionService.convert(clientProperties, TypeDescriptor.valueOf(Properties.class),
                TypeDescriptor.map(Map.class, TypeDescriptor.valueOf(String.class), TypeDescriptor.valueOf(String.class)));
        // This check throws IllegalStateException, while the server-file check below throws
        // IllegalArgumentException. Both escape locate, which catches only IOException.
        if (clientPropertiesObj == null) {
            throw new IllegalStateException("No se pudo cargar todas las propiedades del archivo 'client-configuration.properties'. Revise el log del sistema.");
        }
        Map<String, String> clientPropertiesAsMap = (Map<String, String>) clientPropertiesObj;

        // Convierte el array de properties en un objeto Map
        csfb = new ConversionServiceFactoryBean();
        converters = new HashSet<>();
        converters.add(new ServerConfigurationPropertiesToMap());
        csfb.setConverters(converters);
        csfb.afterPropertiesSet();
        conversionService = csfb.getObject();

        ClassPathResource serverResource = new ClassPathResource("server-configuration.properties");
        // Carga las propiedades como archivo
        Properties serverProperties = PropertiesLoaderUtils.loadProperties(serverResource);
        // Convierte a un Map
        Object serverPropertiesObj = conversionService.convert(serverProperties, TypeDescriptor.valueOf(Properties.class),
                TypeDescriptor.map(Map.class, TypeDescriptor.valueOf(String.class), TypeDescriptor.valueOf(String.class)));
        if (serverPropertiesObj == null) {
            throw new IllegalArgumentException("No se pudo cargar todas las propiedades del archivo 'server-configuration.properties'. Revise el log del sistema.");
        }
        Map<String, String> serverPropertiesAsMap = (Map<String, String>) serverPropertiesObj;

        // Merge order decides duplicates: server keys overwrite client keys with the same name,
        // and the four fixed flags written after both overwrite any file values. For example, a
        // file setting epos.requires-auth=true still ends up "false".
        Map<String, Object> propertiesAsMap = new HashMap<>();
        propertiesAsMap.putAll(clientPropertiesAsMap);
        propertiesAsMap.putAll(serverPropertiesAsMap);
        // epos.fully-configured=true is the value that the beans in ServiceConfig require through
        // @ConditionalOnProperty, so a file-based load enables them.
        propertiesAsMap.put("epos.fully-configured", Boolean.TRUE.toString());
        propertiesAsMap.put("epos.legacy-system", Boolean.TRUE.toString());
        propertiesAsMap.put("epos.requires-restart", Boolean.FALSE.toString());
        propertiesAsMap.put("epos.requires-auth", Boolean.FALSE.toString());

        return propertiesAsMap;
    }

    /**
     * Reads one MAC address into the fixed key epos.mac. FETCH FIRST ROW ONLY limits the result to
     * at most one row, so the loop runs zero or one times, and with no rows the map stays empty.
     * Failures are logged at error level and an empty map is still returned.
     */
    private Map<String, Object> loadMacFromDatabase(Environment environment) {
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
            resultSet = statement.executeQuery("select * from POS.MAC FETCH FIRST ROW ONLY");
            while (resultSet.next()) {
                String value = resultSet.getString("VC_DIRECCION_MAC");
                // llave fija
                properties.put("epos.mac", value);
            }
        } catch (Exception exception) {
            logger.error("Ocurrio un error al cargar las propiedades del sistema ePOS desde base de datos", exception);
        } finally {
            this.closeDatabase(resultSet, statement, connection);
        }
        return properties;
    }

    /**
     * Copies each row's VC_LLAVE/VC_VALOR pair into the map as strings. There is no ORDER BY, so
     * if two rows share a key, whichever row the database returns last wins. On a null driver
     * name, a connection failure or a missing table, the catch block logs a warning and returns
     * whatever rows were read before the failure, usually none.
     */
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
            logger.warn("Ocurrio un error al cargar las propiedades del sistema ePOS desde base de datos", exception);
        } finally {
            this.closeDatabase(resultSet, statement, connection);
        }
        return properties;
    }

    /**
     * Closes in reverse order of opening, and the null checks skip resources never created because
     * an earlier step failed. Errors while closing are logged and not rethrown, so the caller's
     * result is still returned.
     */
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
        } catch (Exception exception) {
            logger.error("Ocurrio un error al cerrar la conexi\u00f3n a base de datos", exception);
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
        } catch (Exception exception) {
            logger.error("Ocurrio un error al cerrar la conexi\u00f3n a base de datos", exception);
        }
    }

}
