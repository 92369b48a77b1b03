/*
 * Holds the SFTP connection data for eGestor: host, port, user and password. All four are stored
 * and returned as given, with no checks or defaults.
 */
package pe.net.jalrebex.efacturacion.epos.dto;

/**
 * Datos de conexion al servidor SFTP de eGestor.
 */
public class SftpConfigDto {

    private String host;

    /**
     * Integer, so a missing port shows up as null instead of 0.
     */
    private Integer port;

    private String user;

    private String password;

    public String getHost() {
        return host;
    }

    public void setHost(String host) {
        this.host = host;
    }

    public Integer getPort() {
        return port;
    }

    public void setPort(Integer port) {
        this.port = port;
    }

    public String getUser() {
        return user;
    }

    public void setUser(String user) {
        this.user = user;
    }

    public String getPassword() {
        return password;
    }

    public void setPassword(String password) {
        this.password = password;
    }
}
