/*
 * Describes one guide document as read from JSON. Jackson maps each field to a short uppercase key
 * such as HDOCU or DITEM instead of its Java name. The header, sender, recipient, transfer data,
 * item lines and additional data are required; the HGRBA, HDOCR and HTERC blocks may be absent.
 * @Valid on each block makes Bean Validation check that block's own constraints whenever it is
 * present.
 */
package pe.net.jalrebex.efacturacion.epos.commons.domain.comprobante.guiaremision;

import com.fasterxml.jackson.annotation.JsonProperty;

import java.io.Serializable;
import java.util.List;

import javax.validation.Valid;
import javax.validation.constraints.NotNull;

public class ComprobanteGuia implements Serializable {

	private static final long serialVersionUID = 667899L;
	/**
	 * Required: a missing HDOCU key leaves this null, and validation then fails with the
	 * cabeceraGuia message.
	 */
	@JsonProperty("HDOCU")
	@Valid
	@NotNull(message = "{comprobanteguia.cabeceraGuia.valido}")
	private CabeceraGuia cabeceraGuia;
	@JsonProperty("HGRBA")
	@Valid
	private DatosGuiaDeBaja datosGuiaDeBaja;
	@Valid
	@JsonProperty("HDOCR")
	private DatosDocumentoRelacionado datosDocumentoRelacionado;
	@JsonProperty("HREMI")
	@Valid
	@NotNull(message = "{comprobanteguia.datosRemitente.valido}")
	private DetallesDatoRemitente detallesDatoRemitente;
	@JsonProperty("HDEST")
	@Valid
	@NotNull(message = "{comprobanteguia.datosDestinatario.valido}")
	private DetallesDatoDestinatario detallesDatoDestinatario;
	/**
	 * Optional like HGRBA and HDOCR, so it is validated only when the JSON supplies it.
	 */
	@JsonProperty("HTERC")
	@Valid
	private EstablecimientoDeTerceros establecimientoDeTerceros;
	@JsonProperty("HTRAS")
	@Valid()
	@NotNull(message = "{comprobanteguia.datosDeTraslado.valido}")
	private DetallesDatosDeTraslado detallesDatosDeTraslado;
	@JsonProperty("DITEM")
	@NotNull(message = "{comprobanteguia.lsDatosliLineaDetalleGuias.vacio}")
	@Valid
	private List<DatosLineaDetalleGuia> lsDatosliLineaDetalleGuias;

	@JsonProperty("DADIC")
	@NotNull(message = "{comprobanteguia.detallesDatosAdicionales.vacio}")
	@Valid
	private DetallesDatosAdicionales detallesDatosAdicionales;

	public CabeceraGuia getCabeceraGuia() {
		return cabeceraGuia;
	}

	public void setCabeceraGuia(CabeceraGuia cabeceraGuia) {
		this.cabeceraGuia = cabeceraGuia;
	}

	public DatosGuiaDeBaja getDatosGuiaDeBaja() {
		return datosGuiaDeBaja;
	}

	public void setDatosGuiaDeBaja(DatosGuiaDeBaja datosGuiaDeBaja) {
		this.datosGuiaDeBaja = datosGuiaDeBaja;
	}

	public DatosDocumentoRelacionado getDatosDocumentoRelacionado() {
		return datosDocumentoRelacionado;
	}

	public void setDatosDocumentoRelacionado(DatosDocumentoRelacionado datosDocumentoRelacionado) {
		this.datosDocumentoRelacionado = datosDocumentoRelacionado;
	}

	public DetallesDatoRemitente getDetallesDatoRemitente() {
		return detallesDatoRemitente;
	}

	public void setDetallesDatoRemitente(DetallesDatoRemitente detalleDatoRemitente) {
		this.detallesDatoRemitente = detalleDatoRemitente;
	}

	public DetallesDatoDestinatario getDetallesDatoDestinatario() {
		return detallesDatoDestinatario;
	}

	public void setDetallesDatoDestinatario(DetallesDatoDestinatario detallesDatoDestinatario) {
		this.detallesDatoDestinatario = detallesDatoDestinatario;
	}

	public EstablecimientoDeTerceros getEstablecimientoDeTerceros() {
		return establecimientoDeTerceros;
	}

	public void setEstablecimientoDeTerceros(EstablecimientoDeTerceros establecimientoDeTerceros) {
		this.establecimientoDeTerceros = establecimientoDeTerceros;
	}

	public DetallesDatosDeTraslado getDetallesDatosDeTraslado() {
		return detallesDatosDeTraslado;
	}

	public void setDetallesDatosDeTraslado(DetallesDatosDeTraslado detallesDatosDeTraslado) {
		this.detallesDatosDeTraslado = detallesDatosDeTraslado;
	}

	public List<DatosLineaDetalleGuia> getLsDatosliLineaDetalleGuias() {
		return lsDatosliLineaDetalleGuias;
	}

	public void setLsDatosliLineaDetalleGuias(List<DatosLineaDetalleGuia> lsDatosliLineaDetalleGuias) {
		this.lsDatosliLineaDetalleGuias = lsDatosliLineaDetalleGuias;
	}
}
