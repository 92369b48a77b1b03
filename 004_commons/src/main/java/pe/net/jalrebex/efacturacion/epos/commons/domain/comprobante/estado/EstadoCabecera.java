/*
 * Carries the status of one receipt: its position, type, series, number and internal number. It
 * also holds the Integer fields otorgado, leido and rechazado, each paired with a date, and a
 * rejection reason, and a response code with its date and description. The class does no
 * validation; every field starts as null and is filled through setters. Its only logic is
 * getIdentificador, which builds the series-number key and throws when either part is missing.
 */
package pe.net.jalrebex.efacturacion.epos.commons.domain.comprobante.estado;

import com.google.common.base.Strings;

import java.util.Date;

public class EstadoCabecera {


    /**
     * Integer wrappers are used instead of primitives, so an unset position or status reads as
     * null rather than zero.
     */
    private Integer posicion;
    private String tipoComprobante;
    private String serie;
    private Integer numero;
    /**
     * Kept separate from numero; getIdentificador uses only serie and numero, never this value.
     */
    private Integer numeroInternoComprobante;
    private Integer otorgado;
    private Date fechaOtorgado;
    private Integer leido;
    private Date fechaLeido;
    private Integer rechazado;
    private Date fechaRechazado;
    private String motivoRechazo;
    private Integer respuesta;
    private Date fechaRespuesta;
    private String descripcionRespuesta;


    public Integer getPosicion() {
        return posicion;
    }

    public void setPosicion(Integer posicion) {
        this.posicion = posicion;
    }

    public String getTipoComprobante() {
        return tipoComprobante;
    }

    public void setTipoComprobante(String tipoComprobante) {
        this.tipoComprobante = tipoComprobante;
    }

    public String getSerie() {
        return serie;
    }

    public void setSerie(String serie) {
        this.serie = serie;
    }

    public Integer getNumero() {
        return numero;
    }

    public void setNumero(Integer numero) {
        this.numero = numero;
    }

    public Integer getNumeroInternoComprobante() {
        return numeroInternoComprobante;
    }

    public void setNumeroInternoComprobante(Integer numeroInternoComprobante) {
        this.numeroInternoComprobante = numeroInternoComprobante;
    }

    public Integer getRespuesta() {
        return respuesta;
    }

    public void setRespuesta(Integer respuesta) {
        this.respuesta = respuesta;
    }

    public Date getFechaRespuesta() {
        return fechaRespuesta;
    }

    public void setFechaRespuesta(Date fechaRespuesta) {
        this.fechaRespuesta = fechaRespuesta;
    }

    public String getDescripcionRespuesta() {
        return descripcionRespuesta;
    }

    public void setDescripcionRespuesta(String descripcionRespuesta) {
        this.descripcionRespuesta = descripcionRespuesta;
    }

    public Integer getOtorgado() {
        return otorgado;
    }

    public void setOtorgado(Integer otorgado) {
        this.otorgado = otorgado;
    }

    public Date getFechaOtorgado() {
        return fechaOtorgado;
    }

    public void setFechaOtorgado(Date fechaOtorgado) {
        this.fechaOtorgado = fechaOtorgado;
    }

    public Integer getLeido() {
        return leido;
    }

    public void setLeido(Integer leido) {
        this.leido = leido;
    }

    public Date getFechaLeido() {
        return fechaLeido;
    }

    public void setFechaLeido(Date fechaLeido) {
        this.fechaLeido = fechaLeido;
    }

    public Integer getRechazado() {
        return rechazado;
    }

    public void setRechazado(Integer rechazado) {
        this.rechazado = rechazado;
    }

    public Date getFechaRechazado() {
        return fechaRechazado;
    }

    public void setFechaRechazado(Date fechaRechazado) {
        this.fechaRechazado = fechaRechazado;
    }

    public String getMotivoRechazo() {
        return motivoRechazo;
    }

    public void setMotivoRechazo(String motivoRechazo) {
        this.motivoRechazo = motivoRechazo;
    }

    /**
     * Builds the key as serie, a hyphen and then numero, with the number printed unpadded; for
     * example, serie "F001" and numero 45 give "F001-45". It throws IllegalStateException when
     * serie is null or empty or when numero is null.
     */
    public String getIdentificador() {
        // Strings.isNullOrEmpty rejects only null and "", so a serie made only of spaces, such as
        // " ", still passes.
        if (Strings.isNullOrEmpty(this.serie) || this.numero == null) {
            throw new IllegalStateException("No se encuetran configurados los valores SERIE y NUMERO");
        }
        return this.serie + "-" + this.numero;
    }

    /**
     * Reads the fields directly instead of calling getIdentificador, so it does not throw when
     * serie or numero is unset; null fields print as "null".
     */
    @Override
    public String toString() {
        final StringBuffer sb = new StringBuffer("EstadoCabecera{");
        sb.append("posicion=").append(posicion);
        sb.append(", tipoComprobante='").append(tipoComprobante).append('\'');
        sb.append(", serie='").append(serie).append('\'');
        sb.append(", numero=").append(numero);
        sb.append(", numeroInternoComprobante=").append(numeroInternoComprobante);
        sb.append(", otorgado=").append(otorgado);
        sb.append(", fechaOtorgado=").append(fechaOtorgado);
        sb.append(", leido=").append(leido);
        sb.append(", fechaLeido=").append(fechaLeido);
        sb.append(", rechazado=").append(rechazado);
        sb.append(", fechaRechazado=").append(fechaRechazado);
        sb.append(", motivoRechazo='").append(motivoRechazo).append('\'');
        sb.append(", respuesta=").append(respuesta);
        sb.append(", fechaRespuesta=").append(fechaRespuesta);
        sb.append(", descripcionRespuesta='").append(descripcionRespuesta).append('\'');
        sb.append('}');
        return sb.toString();
    }
}
