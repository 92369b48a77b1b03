/*
 * Holds the main data of one summarised comprobante: issuer, type, series and number, internal id,
 * emission date, and the signature status with its date. It is a plain mutable bean with no
 * validation, and every setter stores its argument as given.
 */
package pe.net.jalrebex.efacturacion.epos.commons.domain.comprobante.resumen;

import java.util.Date;

/**
 * Representa la cabecera de un item de un resumen de comprobantes.
 * Comprende los datos principales de un comprobante.
 */
public class ResumenItemCabecera {

    /**
     * Primitive, so an unset position reads as 0 rather than null.
     */
    private int secuencial;
    private String rucEmisor;
    private String razonSocialEmisor;
    private String tipoComprobante;
    private String serieComprobante;
    /**
     * Boxed, unlike secuencial and estadoFirma, so an absent number or internal id shows up as
     * null and can be told apart from 0.
     */
    private Integer numeroComprobante;
    private Integer idInternoComprobante;
    /**
     * Date objects are stored and returned by reference, so mutating a Date obtained from a getter
     * also changes this header.
     */
    private Date fechaEmisionComprobante;
    /**
     * Primitive int that reads 0 until set; this class gives no meaning to its values and never
     * checks them.
     */
    private int estadoFirma;
    private Date fechaEstadoFirma;

    public int getSecuencial() {
        return secuencial;
    }

    public void setSecuencial(int secuencial) {
        this.secuencial = secuencial;
    }

    public String getRucEmisor() {
        return rucEmisor;
    }

    public void setRucEmisor(String rucEmisor) {
        this.rucEmisor = rucEmisor;
    }

    public String getRazonSocialEmisor() {
        return razonSocialEmisor;
    }

    public void setRazonSocialEmisor(String razonSocialEmisor) {
        this.razonSocialEmisor = razonSocialEmisor;
    }

    public String getTipoComprobante() {
        return tipoComprobante;
    }

    public void setTipoComprobante(String tipoComprobante) {
        this.tipoComprobante = tipoComprobante;
    }

    public String getSerieComprobante() {
        return serieComprobante;
    }

    public void setSerieComprobante(String serieComprobante) {
        this.serieComprobante = serieComprobante;
    }

    public Integer getNumeroComprobante() {
        return numeroComprobante;
    }

    public void setNumeroComprobante(Integer numeroComprobante) {
        this.numeroComprobante = numeroComprobante;
    }

    public Integer getIdInternoComprobante() {
        return idInternoComprobante;
    }

    public void setIdInternoComprobante(Integer idInternoComprobante) {
        this.idInternoComprobante = idInternoComprobante;
    }

    public Date getFechaEmisionComprobante() {
        return fechaEmisionComprobante;
    }

    public void setFechaEmisionComprobante(Date fechaEmisionComprobante) {
        this.fechaEmisionComprobante = fechaEmisionComprobante;
    }

    public int getEstadoFirma() {
        return estadoFirma;
    }

    public void setEstadoFirma(int estadoFirma) {
        this.estadoFirma = estadoFirma;
    }

    public Date getFechaEstadoFirma() {
        return fechaEstadoFirma;
    }

    public void setFechaEstadoFirma(Date fechaEstadoFirma) {
        this.fechaEstadoFirma = fechaEstadoFirma;
    }

    @Override
    public String toString() {
        // Dates print through Date.toString in the JVM default time zone, and a null date or
        // number prints as null; only the string fields are quoted.
        final StringBuilder sb = new StringBuilder("ResumenItemCabecera{");
        sb.append("secuencial=").append(secuencial);
        sb.append(", rucEmisor='").append(rucEmisor).append('\'');
        sb.append(", razonSocialEmisor='").append(razonSocialEmisor).append('\'');
        sb.append(", tipoComprobante='").append(tipoComprobante).append('\'');
        sb.append(", serieComprobante='").append(serieComprobante).append('\'');
        sb.append(", numeroComprobante=").append(numeroComprobante);
        sb.append(", idInternoComprobante=").append(idInternoComprobante);
        sb.append(", fechaEmisionComprobante=").append(fechaEmisionComprobante);
        sb.append(", estadoFirma=").append(estadoFirma);
        sb.append(", fechaEstadoFirma=").append(fechaEstadoFirma);
        sb.append('}');
        return sb.toString();
    }
}
