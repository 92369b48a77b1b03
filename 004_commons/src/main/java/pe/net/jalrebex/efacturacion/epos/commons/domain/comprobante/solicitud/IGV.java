/*
 * Describes the IGV tax applied to a line: a type code, two amounts and an optional percentage.
 * The code, the explicit amount and the tax amount are all required. The code is also checked by
 * the TipoTributoValido constraint, which it shares with ISC. The two amounts use precision 14 and
 * scale 2, and porcentaje may be null.
 */
package pe.net.jalrebex.efacturacion.epos.commons.domain.comprobante.solicitud;

import java.math.BigDecimal;

import javax.validation.constraints.NotNull;

import pe.net.jalrebex.efacturacion.epos.commons.domain.validation.jsr303.Decimal;
import pe.net.jalrebex.efacturacion.epos.commons.domain.validation.jsr303.TipoTributoValido;

/**
 * Tributo del IGV
 */
public class IGV {
    /**
     * Declared as Integer rather than int, so an absent value stays null and is reported through
     * the code-empty message. A primitive would silently default to 0.
     */
    @NotNull(message = "{igv.codigoTipoIgv.vacio}")
    @TipoTributoValido(message = "{igv.codigoTipoIgv.propiedad}")
    private Integer codigoTipoIgv;

    @NotNull(message = "{igv.montoExplicito.vacio}")
    @Decimal(precision = 14, scale = 2, message = "{igv.montoExplicito.decimal}")
    private BigDecimal montoExplicitoIgv;

    @NotNull(message = "{igv.montoTributo.vacio}")
    @Decimal(precision = 14, scale = 2, message = "{igv.montoTributo.decimal}")
    private BigDecimal montoTributoIgv;

    /**
     * Given precision 11 instead of the 14 used by the amounts, and not required.
     */
    @Decimal(precision = 11, scale = 2, message = "{igv.porcentaje.decimal}")
    private BigDecimal porcentaje;

    public Integer getCodigoTipoIgv() {
        return codigoTipoIgv;
    }

    public void setCodigoTipoIgv(Integer codigoTipoIgv) {
        this.codigoTipoIgv = codigoTipoIgv;
    }

    public BigDecimal getMontoExplicitoIgv() {
        return montoExplicitoIgv;
    }

    public void setMontoExplicitoIgv(BigDecimal montoExplicitoIgv) {
        this.montoExplicitoIgv = montoExplicitoIgv;
    }

    public BigDecimal getMontoTributoIgv() {
        return montoTributoIgv;
    }

    public void setMontoTributoIgv(BigDecimal montoTributoIgv) {
        this.montoTributoIgv = montoTributoIgv;
    }

    public BigDecimal getPorcentaje() {
        return porcentaje;
    }

    public void setPorcentaje(BigDecimal porcentaje) {
        this.porcentaje = porcentaje;
    }

    @Override
    public String toString() {
        // Null fields print as null, as StringBuilder.append does for any null reference.
        final StringBuilder sb = new StringBuilder("IGV{");
        sb.append("codigoTipoIgv=").append(codigoTipoIgv);
        sb.append(", montoExplicitoIgv=").append(montoExplicitoIgv);
        sb.append(", montoTributoIgv=").append(montoTributoIgv);
        sb.append(", porcentaje=").append(porcentaje);
        sb.append('}');
        return sb.toString();
    }
}
