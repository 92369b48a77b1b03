/*
 * Holds the settings for the RV reversal path: an on/off flag, a local-validation flag, and the
 * host and port of a remote endpoint. It has the same shape as ReversalConfigDto but is a
 * different type, so values set on one never affect the other.
 */
package pe.net.jalrebex.efacturacion.epos.dto;

/**
 * Configuracion de anulacion por resumen de reversion (RV).
 */
public class ReversalRVConfigDto {

    /**
     * When never set, both flags stay false, because they are primitive booleans.
     */
    private boolean enable;

    private boolean localValidation;

    private String host;

    /**
     * Can be null when the port was not provided, because it is an Integer.
     */
    private Integer port;

    public boolean isEnable() {
        return enable;
    }

    public void setEnable(boolean enable) {
        this.enable = enable;
    }

    public boolean isLocalValidation() {
        return localValidation;
    }

    public void setLocalValidation(boolean localValidation) {
        this.localValidation = localValidation;
    }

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
}
