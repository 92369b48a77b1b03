/*
 * Returns an Integer message code and its text, both nullable and unconstrained.
 */
package pe.net.jalrebex.efacturacion.epos.commons.domain.rest.response;

public class ResponseRegisterMensajeRS {

    /**
     * This code is an Integer, while ResponseRegisterRQDto keeps its code as a String, so values
     * from the two are not directly comparable.
     */
    private Integer codigoMensaje;

    private String mensaje;

    public Integer getCodigoMensaje() {
        return codigoMensaje;
    }

    public void setCodigoMensaje(Integer codigoMensaje) {
        this.codigoMensaje = codigoMensaje;
    }

    public String getMensaje() {
        return mensaje;
    }

    public void setMensaje(String mensaje) {
        this.mensaje = mensaje;
    }

    @Override
    public String toString() {
        final StringBuilder sb = new StringBuilder("ResponseRegisterMensajeRS{");
        sb.append("codigoMensaje=").append(codigoMensaje);
        sb.append(", mensaje='").append(mensaje).append('\'');
        sb.append('}');
        return sb.toString();
    }
}
