/*
 * Represents one perception document as a set of nested blocks, each bound by @JsonProperty to a
 * short JSON key, so incoming field names must match those keys rather than the Java names. Every
 * block carries @Valid, so validating a ComprobantePercepcion also runs the rules declared inside
 * each nested object and inside each element of the two lists. All blocks must be present except
 * correoSecundarios; a missing one produces the NotNull message under its own key. The accessors
 * only store and return references.
 */
package pe.net.jalrebex.efacturacion.epos.commons.domain.comprobante.perception;

import com.fasterxml.jackson.annotation.JsonProperty;

import java.util.List;

import javax.validation.Valid;
import javax.validation.constraints.NotNull;

public class ComprobantePercepcion {

    @JsonProperty("HDOCU")
    @Valid
    @NotNull(message = "{comprobantepercepcion.emisor.valido}")
    private EmisorPercepcion emisor;

    @JsonProperty("HDFEM")
    @Valid
    @NotNull(message = "{comprobantepercepcion.direcFiscalEmisorPercepcion.valido}")
    private DireccionFiscalPercepcion direcFiscalEmisorPercepcion;

    @JsonProperty("HRECE")
    @Valid
    @NotNull(message = "{comprobantepercepcion.receptor.valido}")
    private ReceptorPercepcion receptor;

    /**
     * Uses a different class from the issuer's address block, so the issuer and receiver address
     * rules are declared separately.
     */
    @JsonProperty("HDFRE")
    @Valid
    @NotNull(message = "{comprobantepercepcion.direcFiscalReceptorPercepcion.valido}")
    private DirecFiscalReceptorPercepcion direcFiscalReceptorPercepcion;

    @JsonProperty("HMAIL")
    @Valid
    @NotNull(message = "{comprobantepercepcion.correoPercepcion.valido}")
    private CorreoPercepcion correoPercepcion;

    /**
     * There is no NotNull here, so this block may be absent; when it is present, each
     * CorreoSecundario in the list is still validated.
     */
    @JsonProperty("HMSEC")
    @Valid
    private List<CorreoSecundario> correoSecundarios;

    @JsonProperty("HDATO")
    @Valid
    @NotNull(message = "{comprobantepercepcion.datosPercepcion.valido}")
    private DatosPercepcion datosPercepcion;

    @JsonProperty("DCABE")
    @Valid
    @NotNull(message = "{comprobantepercepcion.cabeceraPercepcion.valido}")
    private CabeceraPercepcion cabeceraPercepcion;

    /**
     * The key DREFR is used again inside DatosComproRelacionadoDetalle for its own nested block,
     * so the JSON nests a DREFR object inside each element of this DREFR list. NotNull accepts an
     * empty list.
     */
    @JsonProperty("DREFR")
    @Valid
    @NotNull(message = "{comprobantepercepcion.datosCompRelacionadoDetallado.valido}")
    private List<DatosComproRelacionadoDetalle> datosCompRelacionadoDetallado;

    @JsonProperty("DADDI")
    @Valid
    @NotNull(message = "{comprobantepercepcion.infoAdicionalPercepcionDetallado.valido}")
    private InformacionAdicionalPercepcionDetallado infoAdicionalPercepcionDetallado;

    public InformacionAdicionalPercepcionDetallado getInfoAdicionalPercepcionDetallado() {
        return infoAdicionalPercepcionDetallado;
    }

    public void setInfoAdicionalPercepcionDetallado(InformacionAdicionalPercepcionDetallado infoAdicionalPercepcionDetallado) {
        this.infoAdicionalPercepcionDetallado = infoAdicionalPercepcionDetallado;
    }

    public List<DatosComproRelacionadoDetalle> getDatosCompRelacionadoDetallado() {
        return datosCompRelacionadoDetallado;
    }

    public void setDatosCompRelacionadoDetallado(List<DatosComproRelacionadoDetalle> datosCompRelacionadoDetallado) {
        this.datosCompRelacionadoDetallado = datosCompRelacionadoDetallado;
    }

    public CabeceraPercepcion getCabeceraPercepcion() {
        return cabeceraPercepcion;
    }

    public void setCabeceraPercepcion(CabeceraPercepcion cabeceraPercepcion) {
        this.cabeceraPercepcion = cabeceraPercepcion;
    }

    public DatosPercepcion getDatosPercepcion() {
        return datosPercepcion;
    }

    public void setDatosPercepcion(DatosPercepcion datosPercepcion) {
        this.datosPercepcion = datosPercepcion;
    }

    public DireccionFiscalPercepcion getDirecFiscalEmisorPercepcion() {
        return direcFiscalEmisorPercepcion;
    }

    public void setDirecFiscalEmisorPercepcion(DireccionFiscalPercepcion direcFiscalEmisorPercepcion) {
        this.direcFiscalEmisorPercepcion = direcFiscalEmisorPercepcion;
    }

    public DirecFiscalReceptorPercepcion getDirecFiscalReceptorPercepcion() {
        return direcFiscalReceptorPercepcion;
    }

    public void setDirecFiscalReceptorPercepcion(DirecFiscalReceptorPercepcion direcFiscalReceptorPercepcion) {
        this.direcFiscalReceptorPercepcion = direcFiscalReceptorPercepcion;
    }

    public CorreoPercepcion getCorreoPercepcion() {
        return correoPercepcion;
    }

    public void setCorreoPercepcion(CorreoPercepcion correoPercepcion) {
        this.correoPercepcion = correoPercepcion;
    }

    public ReceptorPercepcion getReceptor() {
        return receptor;
    }

    public void setReceptor(ReceptorPercepcion receptor) {
        this.receptor = receptor;
    }

    public EmisorPercepcion getEmisor() {
        return emisor;
    }

    public void setEmisor(EmisorPercepcion emisor) {
        this.emisor = emisor;
    }

    public List<CorreoSecundario> getCorreoSecundarios() {
        return correoSecundarios;
    }

    public void setCorreoSecundarios(List<CorreoSecundario> correoSecundarios) {
        this.correoSecundarios = correoSecundarios;
    }
}
