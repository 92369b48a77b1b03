/*
 * Holds the header of a note request as a mutable bean whose field constraints are checked by Bean
 * Validation when a validator is run on it; the class itself checks nothing. Each constraint
 * message is a braced key looked up in a message bundle, so a rejected field reports that key's
 * text. Fields without @NotNull pass the @Size and @Pattern checks when null and are checked only
 * when set. The accessors only read and write the fields, so a value set after validation is never
 * rechecked.
 */
package pe.net.jalrebex.efacturacion.epos.commons.domain.comprobante.solicitudsfs;

import java.math.BigDecimal;
import java.util.Date;

import javax.validation.constraints.NotNull;
import javax.validation.constraints.Pattern;
import javax.validation.constraints.Size;

import pe.net.jalrebex.efacturacion.epos.commons.domain.validation.jsr303.Decimal;

public class CabeceraNota {


    /**
     * Required issue date, stored as the caller's own Date object, so later changes to that object
     * show through the getter.
     */
    @NotNull(message = "{cabeceraNota.fechaEmision.vacio}")
    Date fechaEmision;
    /**
     * Must be present and one or two characters long; an empty string fails the minimum of one.
     */
    @NotNull(message = "{cabeceraNota.codTipoNotaDebito.vacio}")
    @Size(min= 1, max = 2,  message = "{cabeceraNota.codTipoNotaDebito.longitud}")
    String codTipoNotaDebito;
    /**
     * Required free text of 1 to 250 characters; only the length is checked.
     */
    @NotNull(message = "{cabeceraNota.motivoSustento.vacio}")
    @Size(min= 1, max = 250,  message = "{cabeceraNota.motivoSustento.longitud}")
    String motivoSustento;

    @Size(min= 1, max = 2,  message = "{cabeceraNota.tipoDocumentoModificado.longitud}")
    String tipoDocumentoModificado;
    /**
     * The pattern must match the whole value: F, B or a digit, then three word characters, a
     * hyphen and one to eight digits. So "F001-123" passes, while "F001123" (no hyphen) and
     * "F001-123456789" (nine digits) fail. The capitalised field name is repeated in the message
     * keys.
     */
    @NotNull(message = "{cabeceraNota.SerieNumeroDocumentoModificado.vacio}")
    @Pattern(regexp = "(F|B|0|1|2|3|4|5|6|7|8|9)\\w{3}-\\d{1,8}",
            message = "{cabeceraNota.SerieNumeroDocumentoModificado.patron}")
    String SerieNumeroDocumentoModificado;
    /**
     * Exactly one character, since min and max are both 1.
     */
    @NotNull(message = "{cabeceraNota.tipoDocumentoUsuario.vacio}")
    @Size(min= 1, max = 1,  message = "{cabeceraNota.tipoDocumentoUsuario.longitud}")
    String tipoDocumentoUsuario;
    /**
     * Only the length of 1 to 15 is checked, not whether the characters are digits.
     */
    @NotNull(message = "{cabeceraNota.numeroDocumentoUsuario.vacio}")
    @Size(min= 1, max = 15,  message = "{cabeceraNota.numeroDocumentoUsuario.longitud}")
    String numeroDocumentoUsuario;
    @NotNull(message = "{cabeceraNota.razonSocialUsuario.vacio}")
    @Size(min= 1, max = 100,  message = "{cabeceraNota.razonSocialUsuario.longitud}")
    String razonSocialUsuario;
    /**
     * One to three characters.
     */
    @NotNull(message = "{cabeceraNota.tipoMoneda.vacio}")
    @Size(min= 1, max = 3,  message = "{cabeceraNota.tipoMoneda.longitud}")
    String tipoMoneda;
    @Decimal(precision = 12, scale = 2, message = "{cabeceraNota.sumatoriaOtrosCargos.decimal}")
    BigDecimal sumatoriaOtrosCargos;
    @NotNull(message = "{cabeceraNota.totalValorVentaGravadas.vacio}")
    @Decimal(precision = 12, scale = 2, message = "{cabeceraNota.totalValorVentaGravadas.decimal}")
    BigDecimal totalValorVentaGravadas;
    @NotNull(message = "{cabeceraNota.totalValorVentaInafectas.vacio}")
    @Decimal(precision = 12, scale = 2, message = "{cabeceraNota.totalValorVentaInafectas.decimal}")
    BigDecimal totalValorVentaInafectas;
    @NotNull(message = "{cabeceraNota.totalValorVentaExoneradas.vacio}")
    @Decimal(precision = 12, scale = 2, message = "{cabeceraNota.totalValorVentaExoneradas.decimal}")
    BigDecimal totalValorVentaExoneradas;
    @Decimal(precision = 12, scale = 2, message = "{cabeceraNota.sumatoriaIGV.decimal}")
    BigDecimal sumatoriaIGV;
    @Decimal(precision = 12, scale = 2, message = "{cabeceraNota.sumatoriaISC.decimal}")
    BigDecimal sumatoriaISC;
    @Decimal(precision = 12, scale = 2, message = "{cabeceraNota.sumatoriaOtrosTributos.decimal}")
    BigDecimal sumatoriaOtrosTributos;
    @NotNull(message = "{cabeceraNota.importeTotalVenta.vacio}")
    @Decimal(precision = 12, scale = 2, message = "{cabeceraNota.importeTotalVenta.decimal}")
    BigDecimal importeTotalVenta;


    public Date getFechaEmision() {
        return fechaEmision;
    }

    public void setFechaEmision(Date fechaEmision) {
        this.fechaEmision = fechaEmision;
    }

    public String getCodTipoNotaDebito() {
        return codTipoNotaDebito;
    }

    public void setCodTipoNotaDebito(String codTipoNotaDebito) {
        this.codTipoNotaDebito = codTipoNotaDebito;
    }

    public String getMotivoSustento() {
        return motivoSustento;
    }

    public void setMotivoSustento(String motivoSustento) {
        this.motivoSustento = motivoSustento;
    }

    public String getTipoDocumentoModificado() {
        return tipoDocumentoModificado;
    }

    public void setTipoDocumentoModificado(String tipoDocumentoModificado) {
        this.tipoDocumentoModificado = tipoDocumentoModificado;
    }

    public String getSerieNumeroDocumentoModificado() {
        return SerieNumeroDocumentoModificado;
    }

    /**
     * The setter assigns the capitalised field without "this.", which works because the parameter
     * name differs from it in case.
     */
    public void setSerieNumeroDocumentoModificado(String serieNumeroDocumentoModificado) {
        SerieNumeroDocumentoModificado = serieNumeroDocumentoModificado;
    }

    public String getTipoDocumentoUsuario() {
        return tipoDocumentoUsuario;
    }

    public void setTipoDocumentoUsuario(String tipoDocumentoUsuario) {
        this.tipoDocumentoUsuario = tipoDocumentoUsuario;
    }

    public String getNumeroDocumentoUsuario() {
        return numeroDocumentoUsuario;
    }

    public void setNumeroDocumentoUsuario(String numeroDocumentoUsuario) {
        this.numeroDocumentoUsuario = numeroDocumentoUsuario;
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

    public BigDecimal getSumatoriaOtrosCargos() {
        return sumatoriaOtrosCargos;
    }

    public void setSumatoriaOtrosCargos(BigDecimal sumatoriaOtrosCargos) {
        this.sumatoriaOtrosCargos = sumatoriaOtrosCargos;
    }

    public BigDecimal getTotalValorVentaGravadas() {
        return totalValorVentaGravadas;
    }

    public void setTotalValorVentaGravadas(BigDecimal totalValorVentaGravadas) {
        this.totalValorVentaGravadas = totalValorVentaGravadas;
    }

    public BigDecimal getTotalValorVentaInafectas() {
        return totalValorVentaInafectas;
    }

    public void setTotalValorVentaInafectas(BigDecimal totalValorVentaInafectas) {
        this.totalValorVentaInafectas = totalValorVentaInafectas;
    }

    public BigDecimal getTotalValorVentaExoneradas() {
        return totalValorVentaExoneradas;
    }

    public void setTotalValorVentaExoneradas(BigDecimal totalValorVentaExoneradas) {
        this.totalValorVentaExoneradas = totalValorVentaExoneradas;
    }

    public BigDecimal getSumatoriaIGV() {
        return sumatoriaIGV;
    }

    public void setSumatoriaIGV(BigDecimal sumatoriaIGV) {
        this.sumatoriaIGV = sumatoriaIGV;
    }

    public BigDecimal getSumatoriaISC() {
        return sumatoriaISC;
    }

    public void setSumatoriaISC(BigDecimal sumatoriaISC) {
        this.sumatoriaISC = sumatoriaISC;
    }

    public BigDecimal getSumatoriaOtrosTributos() {
        return sumatoriaOtrosTributos;
    }

    public void setSumatoriaOtrosTributos(BigDecimal sumatoriaOtrosTributos) {
        this.sumatoriaOtrosTributos = sumatoriaOtrosTributos;
    }

    public BigDecimal getImporteTotalVenta() {
        return importeTotalVenta;
    }

    public void setImporteTotalVenta(BigDecimal importeTotalVenta) {
        this.importeTotalVenta = importeTotalVenta;
    }
}
