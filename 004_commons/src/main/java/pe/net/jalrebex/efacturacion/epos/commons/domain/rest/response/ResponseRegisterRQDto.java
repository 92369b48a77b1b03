/*
 * Returns a response code, a message and a hash, all as plain nullable strings with no constraints
 * or defaults.
 */
package pe.net.jalrebex.efacturacion.epos.commons.domain.rest.response;

public class ResponseRegisterRQDto {

    /**
     * The code is a String, not a number, so "0" and "00" are different values. Compare it with
     * equals unless every producer uses the same format.
     */
    private String codigoRespuesta;

    private String mensajeRespuesta;

    /**
     * The hash is stored exactly as given, and toString prints it in full.
     */
    private String hash;

    public String getCodigoRespuesta() {
        return codigoRespuesta;
    }

    public void setCodigoRespuesta(String codigoRespuesta) {
        this.codigoRespuesta = codigoRespuesta;
    }

    public String getMensajeRespuesta() {
        return mensajeRespuesta;
    }

    public void setMensajeRespuesta(String mensajeRespuesta) {
        this.mensajeRespuesta = mensajeRespuesta;
    }

    public String getHash() {
        return hash;
    }

    public void setHash(String hash) {
        this.hash = hash;
    }

    @Override
    public String toString() {
        final StringBuilder sb = new StringBuilder("ResponseRegisterRQDto{");
        sb.append("codigoRespuesta='").append(codigoRespuesta).append('\'');
        sb.append(", mensajeRespuesta='").append(mensajeRespuesta).append('\'');
        sb.append(", hash='").append(hash).append('\'');
        sb.append('}');
        return sb.toString();
    }
}
