/*
 * Describes the ISC tax with the same shape as IGV minus the percentage: a type code and two
 * amounts. All three are required. The code is checked by TipoTributoValido, and the amounts are
 * given precision 14 and scale 2.
 */
package pe.net.jalrebex.efacturacion.epos.commons.domain.comprobante.solicitud;

import java.math.BigDecimal;

import javax.validation.constraints.NotNull;

import pe.net.jalrebex.efacturacion.epos.commons.domain.validation.jsr303.Decimal;
import pe.net.jalrebex.efacturacion.epos.commons.domain.validation.jsr303.TipoTributoValido;

/**
 * Tributo del ISC
 */
public class ISC {
    @NotNull(message = "{isc.codigoTipoIsc.vacio}")
    @TipoTributoValido(message = "{isc.codigoTipoIsc.propiedad}")
    private Integer codigoTipoIsc;

    @NotNull(message = "{isc.montoExplicito.vacio}")
    @Decimal(precision = 14, scale = 2, message = "{isc.montoExplicito.decimal}")
    private BigDecimal montoExplicitoIsc;

    /**
     * Sits beside montoExplicitoIsc with the same limits. Nothing in this class checks that the
     * two amounts agree.
     */
    @NotNull(message = "{isc.montoTributo.vacio}")
    @Decimal(precision = 14, scale = 2, message = "{isc.montoTributo.decimal}")
    private BigDecimal montoTributoIsc;

    public Integer getCodigoTipoIsc() {
        return codigoTipoIsc;
    }

    public void setCodigoTipoIsc(Integer codigoTipoIsc) {
        this.codigoTipoIsc = codigoTipoIsc;
    }

    public BigDecimal getMontoExplicitoIsc() {
        return montoExplicitoIsc;
    }

    public void setMontoExplicitoIsc(BigDecimal montoExplicitoIsc) {
        this.montoExplicitoIsc = montoExplicitoIsc;
    }

    public BigDecimal getMontoTributoIsc() {
        return montoTributoIsc;
    }

    public void setMontoTributoIsc(BigDecimal montoTributoIsc) {
        this.montoTributoIsc = montoTributoIsc;
    }

    @Override
    public String toString() {
        final StringBuilder sb = new StringBuilder("ISC{");
        sb.append("codigoTipoIsc=").append(codigoTipoIsc);
        sb.append(", montoExplicitoIsc=").append(montoExplicitoIsc);
        sb.append(", montoTributoIsc=").append(montoTributoIsc);
        sb.append('}');
        return sb.toString();
    }
}
