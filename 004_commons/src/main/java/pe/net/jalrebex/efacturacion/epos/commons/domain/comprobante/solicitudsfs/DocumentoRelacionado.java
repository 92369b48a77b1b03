/*
 * Describes a document linked to a request, checked by Bean Validation. The indicator, type and
 * number are required; the issuer's document type, issuer number and amount are optional. The
 * related number must meet both a length of 1 to 30 and the series-number pattern. Since that
 * pattern allows at most 1 + 3 + 1 + 8 = 13 characters, the pattern is the limit that applies.
 */
package pe.net.jalrebex.efacturacion.epos.commons.domain.comprobante.solicitudsfs;

import java.math.BigDecimal;

import javax.validation.constraints.NotNull;
import javax.validation.constraints.Pattern;
import javax.validation.constraints.Size;

import pe.net.jalrebex.efacturacion.epos.commons.domain.validation.jsr303.Decimal;

public class DocumentoRelacionado {

    @NotNull(message = "{documentoRelacionado.indDocRelacionado.vacio}")
    Integer indDocRelacionado;
    /**
     * Exactly two characters.
     */
    @NotNull(message = "{documentoRelacionado.tipoDocRelacionado.vacio}")
    @Size(min= 2, max = 2,  message = "{documentoRelacionado.tipoDocRelacionado.longitud}")
    String tipoDocRelacionado;
    /**
     * "F001-00012345", at 13 characters, passes both checks, while "F001-0001234567" is within 30
     * characters but fails the pattern.
     */
    @NotNull(message = "{documentoRelacionado.numDocRelacionado.vacio}")
    @Size(min= 1, max = 30,  message = "{documentoRelacionado.numDocRelacionado.longitud}")
    @Pattern(regexp = "(F|B|0|1|2|3|4|5|6|7|8|9)\\w{3}-\\d{1,8}", message = "{documentoRelacionado.numDocRelacionado.patron}")
    String numDocRelacionado;
    /**
     * Optional issuer data: null passes; a set value must be one character for the type and 1 to
     * 15 characters for the number.
     */
    @Size(min= 1, max = 1,  message = "{documentoRelacionado.tipoDocEmisor.longitud}")
    String tipoDocEmisor;
    @Size(min= 1, max = 15,  message = "{documentoRelacionado.numDocEmisor.longitud}")
    String numDocEmisor;
    /**
     * Optional amount; the Decimal constraint alone, with precision 12 and scale 2, decides what
     * is accepted.
     */
    @Decimal(precision = 12, scale = 2, message = "{documentoRelacionado.montoDocRelacionado.decimal}")
    BigDecimal montoDocRelacionado;



    public Integer getIndDocRelacionado() {
        return indDocRelacionado;
    }

    public void setIndDocRelacionado(Integer indDocRelacionado) {
        this.indDocRelacionado = indDocRelacionado;
    }

    public String getTipoDocRelacionado() {
        return tipoDocRelacionado;
    }

    public void setTipoDocRelacionado(String tipoDocRelacionado) {
        this.tipoDocRelacionado = tipoDocRelacionado;
    }

    public String getNumDocRelacionado() {
        return numDocRelacionado;
    }

    public void setNumDocRelacionado(String numDocRelacionado) {
        this.numDocRelacionado = numDocRelacionado;
    }

    public String getTipoDocEmisor() {
        return tipoDocEmisor;
    }

    public void setTipoDocEmisor(String tipoDocEmisor) {
        this.tipoDocEmisor = tipoDocEmisor;
    }

    public String getNumDocEmisor() {
        return numDocEmisor;
    }

    public void setNumDocEmisor(String numDocEmisor) {
        this.numDocEmisor = numDocEmisor;
    }

    public BigDecimal getMontoDocRelacionado() {
        return montoDocRelacionado;
    }

    public void setMontoDocRelacionado(BigDecimal montoDocRelacionado) {
        this.montoDocRelacionado = montoDocRelacionado;
    }

    /**
     * The amount is quoted like the String fields, while the indicator is printed bare.
     */
    @Override
    public String toString() {
        return "DocumentoRelacionado{" +
                "indDocRelacionado=" + indDocRelacionado +
                ", tipoDocRelacionado='" + tipoDocRelacionado + '\'' +
                ", numDocRelacionado='" + numDocRelacionado + '\'' +
                ", tipoDocEmisor='" + tipoDocEmisor + '\'' +
                ", numDocEmisor='" + numDocEmisor + '\'' +
                ", montoDocRelacionado='" + montoDocRelacionado + '\'' +
                '}';
    }
}
