/*
 * Holds the fields printed in an electronic voucher's QR code and turns them into the code's text
 * through toString, which joins them with "|" in a fixed order. QrcodeService fills the fields one
 * by one through the setters before the text is built.
 */
package pe.net.jalrebex.efacturacion.epos.commons.qrcode;

import com.google.common.base.CharMatcher;
import com.google.common.base.Joiner;

import java.math.BigDecimal;
import java.util.Arrays;

public class Qrcode {

    /**
     * May stay null, in which case toString prints "0" in its slot.
     */
    private BigDecimal igv;
    private String RUCEmisor;
    private String tipoComprobante;
    private String serieComprobante;
    /**
     * An Integer, so the QR text shows the number without leading zeros, e.g. 123 rather than
     * 00000123.
     */
    private Integer numeroComprobante;
    private BigDecimal totalAPagar;
    private String fechaEmision;
    private String tipoDocIdentidadAdquirente;
    private String numeroDocIdentidadAdquirente;

    /**
     * Appended after the buyer's document number as the last field of the toString text.
     */
    private String digestValue;
    private String signatureValue;

    public BigDecimal getIgv() {
        return igv;
    }

    public void setIgv(BigDecimal igv) {
        this.igv = igv;
    }

    public String getRUCEmisor() {
        return RUCEmisor;
    }

    public void setRUCEmisor(String RUCEmisor) {
        this.RUCEmisor = RUCEmisor;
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

    public BigDecimal getTotalAPagar() {
        return totalAPagar;
    }

    public void setTotalAPagar(BigDecimal totalAPagar) {
        this.totalAPagar = totalAPagar;
    }

    public String getFechaEmision() {
        return fechaEmision;
    }

    public void setFechaEmision(String fechaEmision) {
        this.fechaEmision = fechaEmision;
    }

    public String getTipoDocIdentidadAdquirente() {
        return tipoDocIdentidadAdquirente;
    }

    public void setTipoDocIdentidadAdquirente(String tipoDocIdentidadAdquirente) {
        this.tipoDocIdentidadAdquirente = tipoDocIdentidadAdquirente;
    }

    public String getNumeroDocIdentidadAdquirente() {
        return numeroDocIdentidadAdquirente;
    }

    public void setNumeroDocIdentidadAdquirente(String numeroDocIdentidadAdquirente) {
        this.numeroDocIdentidadAdquirente = numeroDocIdentidadAdquirente;
    }

    public String getDigestValue() {
        return digestValue;
    }

    public void setDigestValue(String digestValue) {
        this.digestValue = digestValue;
    }

    public String getSignatureValue() {
        return signatureValue;
    }

    public void setSignatureValue(String signatureValue) {
        this.signatureValue = signatureValue;
    }

    /**
     * Builds the pipe-separated QR content, using "0" as igv when none is set,
     * with line breaks and spaces removed.
     */
    @Override
    public String toString() {
        String result = "";
        if (igv == null) {
            // Joiner throws NullPointerException on a null element, and numeroComprobante and
            // totalAPagar are dereferenced, so every field here except igv,
            // numeroDocIdentidadAdquirente and digestValue must be set. Those last two are joined
            // by plain concatenation, which also adds their separator. Example: R, 01, F001, 123,
            // no igv, 118.00, D, 6, N, G gives R|01|F001|123|0|118.00|D|6|N|G.
            result = Joiner.on("|").join(Arrays.asList(
                    RUCEmisor,
                    tipoComprobante,
                    serieComprobante,
                    numeroComprobante.toString(),
                    "0",
                    totalAPagar.toString(),
                    fechaEmision,
                    tipoDocIdentidadAdquirente,
                    numeroDocIdentidadAdquirente + "|" + digestValue));
        } else {
            // Same order as above; BigDecimal.toString keeps the scale, so an igv of 18.00 prints
            // as 18.00, not 18.
            result = Joiner.on("|").join(Arrays.asList(
                    RUCEmisor,
                    tipoComprobante,
                    serieComprobante,
                    numeroComprobante.toString(),
                    igv.toString(),
                    totalAPagar.toString(),
                    fechaEmision,
                    tipoDocIdentidadAdquirente,
                    numeroDocIdentidadAdquirente + "|" + digestValue));
        }

        // Strips every newline and space anywhere in the result, including inside values, so "F
        // 001" becomes "F001"; carriage returns and tabs are kept.
        return CharMatcher.anyOf("\n ").removeFrom(result);
    }
}
