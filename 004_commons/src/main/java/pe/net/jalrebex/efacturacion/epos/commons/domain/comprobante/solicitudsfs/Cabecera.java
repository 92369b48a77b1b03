/*
 * Models the main header of a sales document request: operation type, issue date, emitter
 * location, customer identity, currency, and totals by tax category. Required fields pair @NotNull
 * with @Size, because @Size alone passes null; optional fields carry only @Size or @Digits.
 * Amounts are Strings, so validation checks their length rather than their numeric form, and any
 * number formatting is left to whoever sets them. toString lists every field in declaration order.
 */
package pe.net.jalrebex.efacturacion.epos.commons.domain.comprobante.solicitudsfs;

import javax.validation.constraints.Digits;
import javax.validation.constraints.NotNull;
import javax.validation.constraints.Size;

public class Cabecera {

    /**
     * Up to two integer digits and no fraction: 1 and 10 pass, 101 fails, and null passes, so the
     * field is optional.
     */
    @Digits(integer = 2, fraction = 0, message = "{cabeceraSFS.tipoOperacion.digitos}")
    Integer tipoOperacion;

    /**
     * Required, but it has no length or format constraint, so any non-null string passes, even an
     * empty one.
     */
    @NotNull(message = "{cabeceraSFS.fechaEmision.vacio}")
    String fechaEmision;

    /**
     * At most three integer digits, so 0 to 999 pass and 1000 fails; null passes.
     */
    @Digits(integer = 3, fraction = 0, message = "{cabeceraSFS.codLocalEmisor.digitos}")
    Integer codLocalEmisor;

    @NotNull(message = "{cabeceraSFS.tipoDocUsuario.vacio}")
    @Size(min = 1, max = 1, message = "{cabeceraSFS.tipoDocUsuario.longitud}")
    String tipoDocUsuario;

    @NotNull(message = "{cabeceraSFS.numDocUsuario.vacio}")
    @Size(min = 1, max = 15, message = "{cabeceraSFS.numDocUsuario.longitud}")
    String numDocUsuario;

    @NotNull(message = "{cabeceraSFS.razonSocialUsuario.vacio}")
    @Size(min = 1, max = 100, message = "{cabeceraSFS.razonSocialUsuario.longitud}")
    String razonSocialUsuario;

    /**
     * Required and exactly three characters long.
     */
    @NotNull(message = "{cabeceraSFS.tipoMoneda.vacio}")
    @Size(min = 3, max = 3, message = "{cabeceraSFS.tipoMoneda.longitud}")
    String tipoMoneda;

    /**
     * The discount and charge totals are optional: null passes, but a present value must be 1 to
     * 15 characters, so an empty string fails.
     */
    @Size(min = 1, max = 15, message = "{cabeceraSFS.sumaDsctoGlobal.longitud}")
    String sumaDsctoGlobal;

    @Size(min = 1, max = 15, message = "{cabeceraSFS.sumaOtrosCargos.longitud}")
    String sumaOtrosCargos;

    @Size(min = 1, max = 15, message = "{cabeceraSFS.montoDescuentos.longitud}")
    String montoDescuentos;

    /**
     * For the required totals, the 15-character limit also counts the decimal point and any sign.
     * "123456789012.50" has 15 characters and passes; one more digit makes it fail.
     */
    @NotNull(message = "{cabeceraSFS.montoOperGravadas.vacio}")
    @Size(min = 1, max = 15, message = "{cabeceraSFS.montoOperGravadas.longitud}")
    String montoOperGravadas;

    @NotNull(message = "{cabeceraSFS.montoOperInafectas.vacio}")
    @Size(min = 1, max = 15, message = "{cabeceraSFS.montoOperInafectas.longitud}")
    String montoOperInafectas;

    @NotNull(message = "{cabeceraSFS.montoOperExoneradas.vacio}")
    @Size(min = 1, max = 15, message = "{cabeceraSFS.montoOperExoneradas.longitud}")
    String montoOperExoneradas;

    /**
     * The tax totals are optional, like the discount and charge sums above.
     */
    @Size(min = 1, max = 15, message = "{cabeceraSFS.montoIGV.longitud}")
    String montoIGV;

    @Size(min = 1, max = 15, message = "{cabeceraSFS.montoISC.longitud}")
    String montoISC;

    @Size(min = 1, max = 15, message = "{cabeceraSFS.montoOtrosTributos.longitud}")
    String montoOtrosTributos;

    /**
     * The sale total is required and follows the same 1-to-15-character rule as the other amounts.
     */
    @NotNull(message = "{cabeceraSFS.montoImpVenta.vacio}")
    @Size(min = 1, max = 15, message = "{cabeceraSFS.montoImpVenta.longitud}")
    String montoImpVenta;

    public Integer getTipoOperacion() {
        return tipoOperacion;
    }

    public void setTipoOperacion(Integer tipoOperacion) {
        this.tipoOperacion = tipoOperacion;
    }

    public String getFechaEmision() {
        return fechaEmision;
    }

    public void setFechaEmision(String fechaEmision) {
        this.fechaEmision = fechaEmision;
    }

    public Integer getCodLocalEmisor() {
        return codLocalEmisor;
    }

    public void setCodLocalEmisor(Integer codLocalEmisor) {
        this.codLocalEmisor = codLocalEmisor;
    }

    public String getTipoDocUsuario() {
        return tipoDocUsuario;
    }

    public void setTipoDocUsuario(String tipoDocUsuario) {
        this.tipoDocUsuario = tipoDocUsuario;
    }

    public String getNumDocUsuario() {
        return numDocUsuario;
    }

    public void setNumDocUsuario(String numDocUsuario) {
        this.numDocUsuario = numDocUsuario;
    }

    public String getRazonSocialUsuario() {
        return razonSocialUsuario;
    }

    public void setRazonSocialUsuario(String razonSocialUsuario) {
        this.razonSocialUsuario = razonSocialUsuario;
    }

    public String getTipoMoneda() {
        return tipoMoneda;
    }

    public void setTipoMoneda(String tipoMoneda) {
        this.tipoMoneda = tipoMoneda;
    }

    public String getSumaDsctoGlobal() {
        return sumaDsctoGlobal;
    }

    public void setSumaDsctoGlobal(String sumaDsctoGlobal) {
        this.sumaDsctoGlobal = sumaDsctoGlobal;
    }

    public String getSumaOtrosCargos() {
        return sumaOtrosCargos;
    }

    public void setSumaOtrosCargos(String sumaOtrosCargos) {
        this.sumaOtrosCargos = sumaOtrosCargos;
    }

    public String getMontoDescuentos() {
        return montoDescuentos;
    }

    public void setMontoDescuentos(String montoDescuentos) {
        this.montoDescuentos = montoDescuentos;
    }

    public String getMontoOperGravadas() {
        return montoOperGravadas;
    }

    public void setMontoOperGravadas(String montoOperGravadas) {
        this.montoOperGravadas = montoOperGravadas;
    }

    public String getMontoOperInafectas() {
        return montoOperInafectas;
    }

    public void setMontoOperInafectas(String montoOperInafectas) {
        this.montoOperInafectas = montoOperInafectas;
    }

    public String getMontoOperExoneradas() {
        return montoOperExoneradas;
    }

    public void setMontoOperExoneradas(String montoOperExoneradas) {
        this.montoOperExoneradas = montoOperExoneradas;
    }

    public String getMontoIGV() {
        return montoIGV;
    }

    public void setMontoIGV(String montoIGV) {
        this.montoIGV = montoIGV;
    }

    public String getMontoISC() {
        return montoISC;
    }

    public void setMontoISC(String montoISC) {
        this.montoISC = montoISC;
    }

    public String getMontoOtrosTributos() {
        return montoOtrosTributos;
    }

    public void setMontoOtrosTributos(String montoOtrosTributos) {
        this.montoOtrosTributos = montoOtrosTributos;
    }

    public String getMontoImpVenta() {
        return montoImpVenta;
    }

    public void setMontoImpVenta(String montoImpVenta) {
        this.montoImpVenta = montoImpVenta;
    }

    @Override
    public String toString() {
        // Integer fields print without quotes and String fields inside single quotes, so a null
        // String shows as 'null'.
        return "Cabecera{" +
                "tipoOperacion=" + tipoOperacion +
                ", fechaEmision='" + fechaEmision + '\'' +
                ", codLocalEmisor=" + codLocalEmisor +
                ", tipoDocUsuario='" + tipoDocUsuario + '\'' +
                ", numDocUsuario='" + numDocUsuario + '\'' +
                ", razonSocialUsuario='" + razonSocialUsuario + '\'' +
                ", tipoMoneda='" + tipoMoneda + '\'' +
                ", sumaDsctoGlobal='" + sumaDsctoGlobal + '\'' +
                ", sumaOtrosCargos='" + sumaOtrosCargos + '\'' +
                ", montoDescuentos='" + montoDescuentos + '\'' +
                ", montoOperGravadas='" + montoOperGravadas + '\'' +
                ", montoOperInafectas='" + montoOperInafectas + '\'' +
                ", montoOperExoneradas='" + montoOperExoneradas + '\'' +
                ", montoIGV='" + montoIGV + '\'' +
                ", montoISC='" + montoISC + '\'' +
                ", montoOtrosTributos='" + montoOtrosTributos + '\'' +
                ", montoImpVenta='" + montoImpVenta + '\'' +
                '}';
    }
}
