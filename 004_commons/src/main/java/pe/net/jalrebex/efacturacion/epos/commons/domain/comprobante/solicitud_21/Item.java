/*
 * Holds one line item of a document request and declares, through Bean Validation annotations, the
 * rules each field must meet. Nothing is checked when fields are set: a validator run over the
 * object enforces the annotations and resolves each brace-wrapped message key from a message
 * bundle. Quantities and unit values use a wide decimal shape (precision 22, scale 10), while
 * amounts and bases use 14/2 and rates use 8/5. The class has no logic beyond plain accessors and
 * a toString that prints every field.
 */
package pe.net.jalrebex.efacturacion.epos.commons.domain.comprobante.solicitud_21;

import java.math.BigDecimal;

import javax.validation.constraints.Digits;
import javax.validation.constraints.NotNull;
import javax.validation.constraints.Size;

import org.hibernate.validator.constraints.Range;

import pe.net.jalrebex.efacturacion.epos.commons.domain.validation.group.CreditNoteCheck;
import pe.net.jalrebex.efacturacion.epos.commons.domain.validation.group.DebitNoteCheck;
import pe.net.jalrebex.efacturacion.epos.commons.domain.validation.group.VoucherCheck;
import pe.net.jalrebex.efacturacion.epos.commons.domain.validation.jsr303.Decimal;
import pe.net.jalrebex.efacturacion.epos.commons.domain.validation.jsr303.TipoAfectacionIgvValido;
import pe.net.jalrebex.efacturacion.epos.commons.domain.validation.jsr303.TipoPrecioValido;
import pe.net.jalrebex.efacturacion.epos.commons.domain.validation.jsr303.TipoSistemaISCValido;
import pe.net.jalrebex.efacturacion.epos.commons.domain.validation.jsr303.TipoTributoValido;

public class Item {
    @NotNull(message = "{item.item.vacio}")
    @Digits(integer = 5, fraction = 0, message = "{item.item.digitos}")
    private Integer item;

    /**
     * Required and 1 to 3 characters long, so both null and the empty string fail, and a
     * four-character code fails the length check.
     */
    @NotNull(message = "{item.um.vacio}")
    @Size(min = 1, max = 3, message = "{item.um.longitud}")
    private String unidadMedida;

    @NotNull(message = "{item.cantidad.vacio}")
    @Decimal(precision = 22, scale = 10, message = "{item.cantidad.decimal}")
    private BigDecimal cantidad;

    /**
     * Required line amount with the 14/2 shape used by most monetary fields in this class.
     */
    @NotNull(message = "{item.valorVentaItem.vacio}")
    @Decimal(precision = 14, scale = 2, message = "{item.valorVentaItem.decimal}")
    private BigDecimal valorVentaItem;

    @Decimal(precision = 14, scale = 2, message = "{item.precioVentaItem.decimal}")
    private BigDecimal precioVentaItem;

    /**
     * Unit values share the 22/10 shape of cantidad rather than the 14/2 of line totals.
     */
    @NotNull(message = "{item.valorVentaUnitario.vacio}")
    @Decimal(precision = 22, scale = 10, message = "{item.valorVentaUnitario.decimal}")
    private BigDecimal valorVentaUnitario;

    @NotNull(message = "{item.precioVentaUnitario.vacio}")
    @Decimal(precision = 22, scale = 10, message = "{item.precioVentaUnitario.decimal}")
    private BigDecimal precioVentaUnitario;

    /**
     * Required; which codes are accepted is decided by the TipoPrecioValido validator, not in this
     * class.
     */
    @NotNull(message = "{item.codigoTipoPrecio.vacio}")
    @TipoPrecioValido(message = "{item.codigoTipoPrecio.propiedad}")
    private String codigoTipoPrecio;

    /**
     * The only constraint here with explicit groups, so it is checked only when validation names
     * VoucherCheck, CreditNoteCheck or DebitNoteCheck; a Default-group run skips it, and a run
     * naming only those groups skips every other constraint in this class. Null passes, and a
     * non-null value must be 1 or 2, so 3 fails.
     */
    @Range(min=1, max=2, message = "{item.determinanteGratuidad.valores}",
            groups = { VoucherCheck.class, CreditNoteCheck.class, DebitNoteCheck.class })
    private Integer determinanteGratuidad;

    /**
     * Required; it is checked by the same TipoTributoValido validator that is applied to
     * codigoTipoIsc.
     */
    @NotNull(message = "{item.codigoTipoIgv.vacio}")
    @TipoTributoValido(message = "{item.codigoTipoIgv.propiedad}")
    private Integer codigoTipoIgv;

    /**
     * Required; allowed values are defined by the TipoAfectacionIgvValido validator.
     */
    @NotNull(message = "{item.codigoTipoAfectacion.vacio}")
    @TipoAfectacionIgvValido(message = "{item.codigoTipoAfectacion.propiedad}")
    private String codigoTipoAfectacionIgv;

    /**
     * Required 14/2 amount; its error messages use the keys written in the annotations.
     */
    @NotNull(message = "{item.montoImplicitoIgv.vacio}")
    @Decimal(precision = 14, scale = 2, message = "{item.montoImplicitoIgv.decimal}")
    private BigDecimal montoExplicitoIgv;

    /**
     * Carries no constraint, so any value, including null, passes validation.
     */
    private BigDecimal montoImplicitoIgv;

    @TipoTributoValido(message = "{item.codigoTipoIsc.propiedad}")
    private Integer codigoTipoIsc;

    /**
     * Optional in the same way as codigoTipoIsc; accepted values come from TipoSistemaISCValido.
     */
    @TipoSistemaISCValido(message = "{item.codigoTipoSistemaIsc.propiedad}")
    private String codigoTipoSistemaCalculoIsc;

    /**
     * Optional amount with the 14/2 shape.
     */
    @Decimal(precision = 14, scale = 2, message = "{item.montoExplicitoIsc.decimal}")
    private BigDecimal montoExplicitoIsc;

    /**
     * Unconstrained, like montoImplicitoIgv.
     */
    private BigDecimal montoImplicitoIsc;

    /**
     * Required and 1 to 250 characters, so an empty description fails, as does a null one.
     */
    @NotNull(message = "{item.descripcion.vacio}")
    @Size(min = 1, max = 250, message = "{item.descripcion.longitud}")
    private String descripcion;

    @Size(min = 0, max = 30, message = "{item.codigoProducto.longitud}")
    private String codigoProducto;

    /**
     * Optional free text of at most 100 characters, empty allowed.
     */
    @Size(min = 0, max = 100, message = "{item.nota.longitud}")
    private String nota;

    /**
     * Optional, up to 50 characters, unlike the required unidadMedida, which is limited to 3.
     */
    @Size(min = 0, max = 50, message = "{item.unidadMedidaEmisor.longitud}")
    private String unidadMedidaEmisor;

    /**
     * Optional code of at most 8 characters.
     */
    @Size(min = 0, max = 8, message = "{item.codigoSUNAT.longitud}")
    private String codigoSUNAT;

    /**
     * Optional, at most 14 characters, the same limit as estructuraGTIN.
     */
    @Size(min = 0, max = 14, message = "{item.codigoProductoGS1.longitud}")
    private String codigoProductoGS1;
    
    @Size(min = 0, max = 14, message = "{item.estructuraGTIN.longitud}")
    private String estructuraGTIN;
    
    /**
     * Required 14/2 amount.
     */
    @NotNull(message = "{item.impuestoTotal.vacio}")
    @Decimal(precision = 14, scale = 2, message = "{item.impuestoTotal.decimal}")
    private BigDecimal impuestoTotal;
    
    /**
     * Required base amount for the IGV tax, 14/2.
     */
    @NotNull(message = "{item.montoBaseIGV.vacio}")
    @Decimal(precision = 14, scale = 2, message = "{item.montoBaseIGV.decimal}")
    private BigDecimal montoBaseIGV;
    
    /**
     * Required rate declared as 8/5, which allows more fraction digits than the 2 allowed for
     * amounts.
     */
    @NotNull(message = "{item.porcentajeIGV.vacio}")
    @Decimal(precision = 8, scale = 5, message = "{item.porcentajeIGV.decimal}")
    private BigDecimal porcentajeIGV;
    
    /**
     * Optional counterpart of montoBaseIGV.
     */
    @Decimal(precision = 14, scale = 2, message = "{item.montoBaseISC.decimal}")
    private BigDecimal montoBaseISC;
    
    /**
     * Optional rate with the same 8/5 shape as porcentajeIGV.
     */
    @Decimal(precision = 8, scale = 5, message = "{item.porcentajeISC.decimal}")
    private BigDecimal porcentajeISC;

    /**
     * Accessors only read and write their field without checks, so a setter accepts values that
     * would fail validation until a validator is run.
     */
    public Integer getItem() {
        return item;
    }

    public void setItem(Integer item) {
        this.item = item;
    }

    public String getUnidadMedida() {
        return unidadMedida;
    }

    public void setUnidadMedida(String unidadMedida) {
        this.unidadMedida = unidadMedida;
    }

    public BigDecimal getCantidad() {
        return cantidad;
    }

    public void setCantidad(BigDecimal cantidad) {
        this.cantidad = cantidad;
    }

    public BigDecimal getValorVentaItem() {
        return valorVentaItem;
    }

    public void setValorVentaItem(BigDecimal valorVentaItem) {
        this.valorVentaItem = valorVentaItem;
    }

    public BigDecimal getPrecioVentaItem() {
        return precioVentaItem;
    }

    public void setPrecioVentaItem(BigDecimal precioVentaItem) {
        this.precioVentaItem = precioVentaItem;
    }

    public BigDecimal getValorVentaUnitario() {
        return valorVentaUnitario;
    }

    public void setValorVentaUnitario(BigDecimal valorVentaUnitario) {
        this.valorVentaUnitario = valorVentaUnitario;
    }

    public BigDecimal getPrecioVentaUnitario() {
        return precioVentaUnitario;
    }

    public void setPrecioVentaUnitario(BigDecimal precioVentaUnitario) {
        this.precioVentaUnitario = precioVentaUnitario;
    }

    public String getCodigoTipoPrecio() {
        return codigoTipoPrecio;
    }

    public void setCodigoTipoPrecio(String codigoTipoPrecio) {
        this.codigoTipoPrecio = codigoTipoPrecio;
    }

    public Integer getDeterminanteGratuidad() {
        return determinanteGratuidad;
    }

    public void setDeterminanteGratuidad(Integer determinanteGratuidad) {
        this.determinanteGratuidad = determinanteGratuidad;
    }

    public Integer getCodigoTipoIgv() {
        return codigoTipoIgv;
    }

    public void setCodigoTipoIgv(Integer codigoTipoIgv) {
        this.codigoTipoIgv = codigoTipoIgv;
    }

    public String getCodigoTipoAfectacionIgv() {
        return codigoTipoAfectacionIgv;
    }

    public void setCodigoTipoAfectacionIgv(String codigoTipoAfectacionIgv) {
        this.codigoTipoAfectacionIgv = codigoTipoAfectacionIgv;
    }

    public BigDecimal getMontoExplicitoIgv() {
        return montoExplicitoIgv;
    }

    public void setMontoExplicitoIgv(BigDecimal montoExplicitoIgv) {
        this.montoExplicitoIgv = montoExplicitoIgv;
    }

    public BigDecimal getMontoImplicitoIgv() {
        return montoImplicitoIgv;
    }

    public void setMontoImplicitoIgv(BigDecimal montoImplicitoIgv) {
        this.montoImplicitoIgv = montoImplicitoIgv;
    }

    public Integer getCodigoTipoIsc() {
        return codigoTipoIsc;
    }

    public void setCodigoTipoIsc(Integer codigoTipoIsc) {
        this.codigoTipoIsc = codigoTipoIsc;
    }

    public String getCodigoTipoSistemaCalculoIsc() {
        return codigoTipoSistemaCalculoIsc;
    }

    public void setCodigoTipoSistemaCalculoIsc(String codigoTipoSistemaCalculoIsc) {
        this.codigoTipoSistemaCalculoIsc = codigoTipoSistemaCalculoIsc;
    }

    public BigDecimal getMontoExplicitoIsc() {
        return montoExplicitoIsc;
    }

    public void setMontoExplicitoIsc(BigDecimal montoExplicitoIsc) {
        this.montoExplicitoIsc = montoExplicitoIsc;
    }

    public BigDecimal getMontoImplicitoIsc() {
        return montoImplicitoIsc;
    }

    public void setMontoImplicitoIsc(BigDecimal montoImplicitoIsc) {
        this.montoImplicitoIsc = montoImplicitoIsc;
    }

    public String getDescripcion() {
        return descripcion;
    }

    public void setDescripcion(String descripcion) {
        this.descripcion = descripcion;
    }

    public String getCodigoProducto() {
        return codigoProducto;
    }

    public void setCodigoProducto(String codigoProducto) {
        this.codigoProducto = codigoProducto;
    }

    public String getNota() {
        return nota;
    }

    public void setNota(String nota) {
        this.nota = nota;
    }

    public String getUnidadMedidaEmisor() {
        return unidadMedidaEmisor;
    }

    public void setUnidadMedidaEmisor(String unidadMedidaEmisor) {
        this.unidadMedidaEmisor = unidadMedidaEmisor;
    }

    public String getCodigoSUNAT() {
        return codigoSUNAT;
    }

    public void setCodigoSUNAT(String codigoSUNAT) {
        this.codigoSUNAT = codigoSUNAT;
    }

    public String getCodigoProductoGS1() {
        return codigoProductoGS1;
    }

    public void setCodigoProductoGS1(String codigoProductoGS1) {
        this.codigoProductoGS1 = codigoProductoGS1;
    }

    public BigDecimal getImpuestoTotal() {
        return impuestoTotal;
    }

    public void setImpuestoTotal(BigDecimal impuestoTotal) {
        this.impuestoTotal = impuestoTotal;
    }

    public BigDecimal getMontoBaseIGV() {
        return montoBaseIGV;
    }

    public void setMontoBaseIGV(BigDecimal montoBaseIGV) {
        this.montoBaseIGV = montoBaseIGV;
    }

    public BigDecimal getPorcentajeIGV() {
        return porcentajeIGV;
    }

    public void setPorcentajeIGV(BigDecimal porcentajeIGV) {
        this.porcentajeIGV = porcentajeIGV;
    }

    public BigDecimal getMontoBaseISC() {
        return montoBaseISC;
    }

    public void setMontoBaseISC(BigDecimal montoBaseISC) {
        this.montoBaseISC = montoBaseISC;
    }

    public BigDecimal getPorcentajeISC() {
        return porcentajeISC;
    }

    public void setPorcentajeISC(BigDecimal porcentajeISC) {
        this.porcentajeISC = porcentajeISC;
    }

    public String getEstructuraGTIN() {
        return estructuraGTIN;
    }

    public void setEstructuraGTIN(String estructuraGTIN) {
        this.estructuraGTIN = estructuraGTIN;
    }

    @Override
	public String toString() {
		// Appends every field in declaration order. String fields and the last five numeric fields
		// are wrapped in single quotes, and a null prints as the text null, so a null string
		// appears as 'null'. A new field must be appended here to show up.
		final StringBuffer sb = new StringBuffer("Item{");
		sb.append("item=").append(item);
		sb.append(", unidadMedida='").append(unidadMedida).append('\'');
		sb.append(", cantidad=").append(cantidad);
		sb.append(", valorVentaItem=").append(valorVentaItem);
		sb.append(", precioVentaItem=").append(precioVentaItem);
		sb.append(", valorVentaUnitario=").append(valorVentaUnitario);
		sb.append(", precioVentaUnitario=").append(precioVentaUnitario);
		sb.append(", codigoTipoPrecio='").append(codigoTipoPrecio).append('\'');
		sb.append(", determinanteGratuidad=").append(determinanteGratuidad);
		sb.append(", codigoTipoIgv=").append(codigoTipoIgv);
		sb.append(", codigoTipoAfectacionIgv='").append(codigoTipoAfectacionIgv).append('\'');
		sb.append(", montoExplicitoIgv=").append(montoExplicitoIgv);
		sb.append(", montoImplicitoIgv=").append(montoImplicitoIgv);
		sb.append(", codigoTipoIsc=").append(codigoTipoIsc);
		sb.append(", codigoTipoSistemaCalculoIsc='").append(codigoTipoSistemaCalculoIsc).append('\'');
		sb.append(", montoExplicitoIsc=").append(montoExplicitoIsc);
		sb.append(", montoImplicitoIsc=").append(montoImplicitoIsc);
		sb.append(", descripcion='").append(descripcion).append('\'');
		sb.append(", codigoProducto='").append(codigoProducto).append('\'');
		sb.append(", nota='").append(nota).append('\'');
		sb.append(", unidadMedidaEmisor='").append(unidadMedidaEmisor).append('\'');
		sb.append(", codigoSUNAT='").append(codigoSUNAT).append('\'');
		sb.append(", codigoProductoGS1='").append(codigoProductoGS1).append('\'');
		sb.append(", estructuraGTIN='").append(estructuraGTIN).append('\'');
		sb.append(", impuestoTotal='").append(impuestoTotal).append('\'');
		sb.append(", montoBaseIGV='").append(montoBaseIGV).append('\'');
		sb.append(", porcentajeIGV='").append(porcentajeIGV).append('\'');
		sb.append(", montoBaseISC='").append(montoBaseISC).append('\'');
		sb.append(", porcentajeISC='").append(porcentajeISC).append('\'');
		sb.append('}');
		return sb.toString();
	}
}
