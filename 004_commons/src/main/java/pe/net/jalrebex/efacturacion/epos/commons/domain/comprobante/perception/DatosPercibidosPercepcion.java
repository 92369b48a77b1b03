/*
 * Request bean for one collection record: its date, number, amount and currency. All four are
 * required, and each is paired with a format rule that applies only when a Bean Validation pass
 * runs. The date goes through the custom Jackson date classes for both reading and writing.
 */
package pe.net.jalrebex.efacturacion.epos.commons.domain.comprobante.perception;

import com.fasterxml.jackson.databind.annotation.JsonDeserialize;
import com.fasterxml.jackson.databind.annotation.JsonSerialize;

import java.math.BigDecimal;
import java.util.Date;

import javax.validation.constraints.Digits;
import javax.validation.constraints.NotNull;
import javax.validation.constraints.Size;

import pe.net.jalrebex.efacturacion.epos.commons.domain.validation.jsr303.Decimal;
import pe.net.jalrebex.efacturacion.epos.commons.utils.CustomDateDeserializer;
import pe.net.jalrebex.efacturacion.epos.commons.utils.CustomDateSerializer;

public class DatosPercibidosPercepcion {

    /**
     * Null fails under the .vacio key; because there is no other date rule, any non-null date is
     * accepted.
     */
    @NotNull(message = "{datosPercibidos.fecha.vacio}")
    @JsonSerialize(using = CustomDateSerializer.class)
    @JsonDeserialize(using = CustomDateDeserializer.class)
    private Date fecha;

    /**
     * Allows up to nine integer digits, one more than the related-document numero, so 999999999
     * passes. That value still fits in an Integer, whose maximum is 2147483647.
     */
    @Digits(integer = 9, fraction = 0, message = "{datosPercibidos.numero.digitos}")
    @NotNull(message = "{datosPercibidos.numero.vacio}")
    private Integer numero;

    @NotNull(message = "{datosPercibidos.importe.vacio}")
    @Decimal(precision = 14, scale = 2, message = "{datosPercibidos.importe.decimal}")
    private BigDecimal importe;

    @NotNull(message = "{datosPercibidos.tipoMoneda.vacio}")
    @Size(min = 3, max = 3, message = "{datosPercibidos.tipoMoneda.longitud}")
    private String tipoMoneda;

    public Date getFecha() {
        return fecha;
    }

    public void setFecha(Date fecha) {
        this.fecha = fecha;
    }

    public Integer getNumero() {
        return numero;
    }

    public void setNumero(Integer numero) {
        this.numero = numero;
    }

    public BigDecimal getImporte() {
        return importe;
    }

    public void setImporte(BigDecimal importe) {
        this.importe = importe;
    }

    public String getTipoMoneda() {
        return tipoMoneda;
    }

    public void setTipoMoneda(String tipoMoneda) {
        this.tipoMoneda = tipoMoneda;
    }

    @Override
    public String toString() {
        // The date prints through Date.toString in the default zone, and the amount through
        // BigDecimal.toString, so 1E+2 can appear instead of 100.
        final StringBuilder sb = new StringBuilder("DatosPercibidosPercepcion{");
        sb.append("fecha=").append(fecha);
        sb.append(", numero=").append(numero);
        sb.append(", importe=").append(importe);
        sb.append(", tipoMoneda='").append(tipoMoneda).append('\'');
        sb.append('}');
        return sb.toString();
    }
}
