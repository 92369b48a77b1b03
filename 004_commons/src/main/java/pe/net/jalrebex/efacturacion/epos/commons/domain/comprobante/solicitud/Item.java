/*
 * Holds one line of an invoice request as a mutable bean whose fields carry Bean Validation
 * constraints. Nothing in the class checks them itself, so a validator must be run over an
 * instance after the setters have filled it. Each constraint looks at its own field only, so no
 * check here ties cantidad, the unit amounts and the line totals to one another. Fields guarded
 * only by the standard @Size, @Digits or @Range may stay null and still pass, because those checks
 * treat null as valid. toString renders every field for logging.
 */
package pe.net.jalrebex.efacturacion.epos.commons.domain.comprobante.solicitud;

import java.math.BigDecimal;

import javax.validation.constraints.Digits;
import javax.validation.constraints.NotNull;
import javax.validation.constraints.Size;

import org.hibernate.validator.constraints.Range;

import pe.net.jalrebex.efacturacion.epos.commons.domain.validation.group.CreditNoteCheck;
import pe.net.jalrebex.efacturacion.epos.commons.domain.validation.group.VoucherCheck;
import pe.net.jalrebex.efacturacion.epos.commons.domain.validation.jsr303.Decimal;
import pe.net.jalrebex.efacturacion.epos.commons.domain.validation.jsr303.TipoAfectacionIgvValido;
import pe.net.jalrebex.efacturacion.epos.commons.domain.validation.jsr303.TipoPrecioValido;
import pe.net.jalrebex.efacturacion.epos.commons.domain.validation.jsr303.TipoSistemaISCValido;
import pe.net.jalrebex.efacturacion.epos.commons.domain.validation.jsr303.TipoTributoValido;

public class Item {

	@NotNull(message = "{item.item.vacio}")
	@Digits(integer = 3, fraction = 0, message = "{item.item.digitos}")
	private Integer item;

	/**
	 * Required and one to three characters long; an empty string fails the min of 1 even though it
	 * is not null.
	 */
	@NotNull(message = "{item.um.vacio}")
	@Size(min = 1, max = 3, message = "{item.um.longitud}")
	private String unidadMedida;

	/**
	 * Quantity and the two unit amounts use the wider precision 22, scale 10 declaration, while
	 * line totals and tax amounts use 14 and 2. Changing either pair alters which requests are
	 * accepted.
	 */
	@NotNull(message = "{item.cantidad.vacio}")
	@Decimal(precision = 22, scale = 10, message = "{item.cantidad.decimal}")
	private BigDecimal cantidad;

	@NotNull(message = "{item.valorVentaItem.vacio}")
	@Decimal(precision = 14, scale = 2, message = "{item.valorVentaItem.decimal}")
	private BigDecimal valorVentaItem;

	@Decimal(precision = 14, scale = 2, message = "{item.precioVentaItem.decimal}")
	private BigDecimal precioVentaItem;

	@NotNull(message = "{item.valorVentaUnitario.vacio}")
	@Decimal(precision = 22, scale = 10, message = "{item.valorVentaUnitario.decimal}")
	private BigDecimal valorVentaUnitario;

	@NotNull(message = "{item.precioVentaUnitario.vacio}")
	@Decimal(precision = 22, scale = 10, message = "{item.precioVentaUnitario.decimal}")
	private BigDecimal precioVentaUnitario;

	/**
	 * Required; the set of accepted codes is decided by the TipoPrecioValido validator, not here.
	 */
	@NotNull(message = "{item.codigoTipoPrecio.vacio}")
	@TipoPrecioValido(message = "{item.codigoTipoPrecio.propiedad}")
	private String codigoTipoPrecio;

	@NotNull(message = "{item.determinanteGratuidad.vacio}")
	@Range(min = 1, max = 2, message = "{item.determinanteGratuidad.valores}",
			groups = {VoucherCheck.class, CreditNoteCheck.class})
	private Integer determinanteGratuidad;

	@NotNull(message = "{item.codigoTipoIgv.vacio}")
	@TipoTributoValido(message = "{item.codigoTipoIgv.propiedad}")
	private Integer codigoTipoIgv;

	/**
	 * Kept as a String, unlike the Integer tax-type codes, so the code's text arrives exactly as
	 * sent.
	 */
	@NotNull(message = "{item.codigoTipoAfectacion.vacio}")
	@TipoAfectacionIgvValido(message = "{item.codigoTipoAfectacion.propiedad}")
	private String codigoTipoAfectacionIgv;

	@NotNull(message = "{item.montoExplicitoIgv.vacio}")
	@Decimal(precision = 14, scale = 2, message = "{item.montoExplicitoIgv.decimal}")
	private BigDecimal montoExplicitoIgv;

	@NotNull(message = "{item.montoImplicitoIgv.vacio}")
	@Decimal(precision = 14, scale = 2, message = "{item.montoImplicitoIgv.decimal}")
	private BigDecimal montoImplicitoIgv;

	@TipoTributoValido(message = "{item.codigoTipoIsc.propiedad}")
	private Integer codigoTipoIsc;

	@TipoSistemaISCValido(message = "{item.codigoTipoSistemaIsc.propiedad}")
	private String codigoTipoSistemaCalculoIsc;

	@Decimal(precision = 14, scale = 2, message = "{item.montoExplicitoIsc.decimal}")
	private BigDecimal montoExplicitoIsc;

	@Decimal(precision = 14, scale = 2, message = "{item.montoImplicitoIsc.decimal}")
	private BigDecimal montoImplicitoIsc;

	/**
	 * Required, 1 to 250 characters; a 251-character description fails with
	 * item.descripcion.longitud.
	 */
	@NotNull(message = "{item.descripcion.vacio}")
	@Size(min = 1, max = 250, message = "{item.descripcion.longitud}")
	private String descripcion;

	@Size(min = 1, max = 30, message = "{item.codigoProducto.longitud}")
	private String codigoProducto;

	@Size(min = 1, max = 100, message = "{item.nota.longitud}")
	private String nota;

	/**
	 * Also optional with a min of 1, but allows up to 50 characters, unlike the three-character
	 * unidadMedida above.
	 */
	@Size(min = 1, max = 50, message = "{item.unidadMedidaEmisor.longitud}")
	private String unidadMedidaEmisor;

	/**
	 * min = 0 lets an empty string through here, unlike the text fields above, and null also
	 * passes; at most 8 characters are allowed.
	 */
	@Size(min = 0, max = 8, message = "{item.codigoSUNAT.longitud}")
	private String codigoSUNAT;

	/**
	 * Same rule as codigoSUNAT with a 14-character maximum; a 15-character code is rejected.
	 */
	@Size(min = 0, max = 14, message = "{item.codigoProductoGS1.longitud}")
	private String codigoProductoGS1;

	@Size(min = 0, max = 14, message = "{item.estructuraGTIN.longitud}")
	private String estructuraGTIN;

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

	public String getEstructuraGTIN() {
		return estructuraGTIN;
	}

	public void setEstructuraGTIN(String estructuraGTIN) {
		this.estructuraGTIN = estructuraGTIN;
	}

	@Override
	public String toString() {
		// Quotes String fields in single quotes and leaves numeric ones bare. A null field appears
		// as the text null, so unset fields do not cause an exception.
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
		sb.append('}');
		return sb.toString();
	}
}
