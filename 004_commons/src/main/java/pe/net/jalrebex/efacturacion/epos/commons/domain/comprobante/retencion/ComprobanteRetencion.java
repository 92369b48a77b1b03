/*
 * One retention voucher as read from JSON, where each field is bound to a short uppercase key
 * rather than to its Java name. Issuer, receiver, main e-mail, retention data, header, related
 * vouchers and additional info are required. The two addresses, the tag list and the secondary
 * e-mail list may be null. Every field carries @Valid, so validating the voucher, directly or
 * through the ArchivoRetencion list, descends into each child that is present. The class only
 * stores references; it computes nothing and sets no defaults.
 */
package pe.net.jalrebex.efacturacion.epos.commons.domain.comprobante.retencion;

import com.fasterxml.jackson.annotation.JsonProperty;

import java.io.Serializable;
import java.util.List;

import javax.validation.Valid;
import javax.validation.constraints.NotNull;

public class ComprobanteRetencion implements Serializable {

    @JsonProperty("HDOCU")
    @Valid
    @NotNull(message = "{comprobanteretencion.datosEmisor.valido}")
    private DatosEmisor datosEmisor;

    @JsonProperty("HDFEM")
    @Valid
    private DireccionEmisor direccionEmisor;

    @JsonProperty("HRECE")
    @Valid
    @NotNull(message = "{comprobanteretencion.datosReceptor.valido}")
    private DatosReceptor datosReceptor;

    @JsonProperty("HDFRE")
    @Valid
    private DireccionReceptor direccionReceptor;

    @JsonProperty("HMAIL")
    @Valid
    @NotNull(message = "{comprobanteretencion.correoRetencion.valido}")
    private CorreoRetencion correoRetencion;

    @JsonProperty("HDATO")
    @Valid
    @NotNull(message = "{comprobanteretencion.datosRetencion.valido}")
    private DatosRetencion datosRetencion;

    @JsonProperty("DCABE")
    @Valid
    @NotNull(message = "{comprobanteretencion.cabeceraRetencion.valido}")
    private CabeceraRetencion cabeceraRetencion;

    /**
     * The list is required but may be empty, and each ComprobanteRela element is validated. Each
     * element is itself an object that uses the key "DREFR" again for its referenced-voucher data.
     */
    @JsonProperty("DREFR")
    @Valid
    @NotNull(message = "{comprobanteretencion.lsComprobanteRela.valido}")
    private List<ComprobanteRela> lsComprobanteRela;

    @JsonProperty("DADDI")
    @Valid
    @NotNull(message = "{comprobanteretencion.infoAdicionalRet.valido}")
    private InfoAdicionalRet infoAdicionalRet;

    @JsonProperty("DETRE")
    @Valid
    private List<Etiqueta> lsEtiqueta;

    /**
     * Each element is a Correo wrapper whose single field is also keyed "HMSEC", so in the JSON
     * that key is nested one level inside each list item.
     */
    @JsonProperty("HMSEC")
    @Valid
    private List<Correo> lsCorreo;

    /**
     * Leaves every field null; Jackson uses this no-argument constructor and then fills the fields
     * from the JSON keys.
     */
    public ComprobanteRetencion() {
    }

    public DatosEmisor getDatosEmisor() {
        return datosEmisor;
    }

    public void setDatosEmisor(DatosEmisor datosEmisor) {
        this.datosEmisor = datosEmisor;
    }

    public DireccionEmisor getDireccionEmisor() {
        return direccionEmisor;
    }

    public void setDireccionEmisor(DireccionEmisor direccionEmisor) {
        this.direccionEmisor = direccionEmisor;
    }

    public DatosReceptor getDatosReceptor() {
        return datosReceptor;
    }

    public void setDatosReceptor(DatosReceptor datosReceptor) {
        this.datosReceptor = datosReceptor;
    }

    public DireccionReceptor getDireccionReceptor() {
        return direccionReceptor;
    }

    public void setDireccionReceptor(DireccionReceptor direccionReceptor) {
        this.direccionReceptor = direccionReceptor;
    }

    public CorreoRetencion getCorreoRetencion() {
        return correoRetencion;
    }

    public void setCorreoRetencion(CorreoRetencion correoRetencion) {
        this.correoRetencion = correoRetencion;
    }

    public DatosRetencion getDatosRetencion() {
        return datosRetencion;
    }

    public void setDatosRetencion(DatosRetencion datosRetencion) {
        this.datosRetencion = datosRetencion;
    }

    public CabeceraRetencion getCabeceraRetencion() {
        return cabeceraRetencion;
    }

    public void setCabeceraRetencion(CabeceraRetencion cabeceraRetencion) {
        this.cabeceraRetencion = cabeceraRetencion;
    }

    public List<ComprobanteRela> getLsComprobanteRela() {
        return lsComprobanteRela;
    }

    public void setLsComprobanteRela(List<ComprobanteRela> lsComprobanteRela) {
        this.lsComprobanteRela = lsComprobanteRela;
    }

    public InfoAdicionalRet getInfoAdicionalRet() {
        return infoAdicionalRet;
    }

    public void setInfoAdicionalRet(InfoAdicionalRet infoAdicionalRet) {
        this.infoAdicionalRet = infoAdicionalRet;
    }

    public List<Etiqueta> getLsEtiqueta() {
        return lsEtiqueta;
    }

    public void setLsEtiqueta(List<Etiqueta> lsEtiqueta) {
        this.lsEtiqueta = lsEtiqueta;
    }

    public List<Correo> getLsCorreo() {
        return lsCorreo;
    }

    public void setLsCorreo(List<Correo> lsCorreo) {
        this.lsCorreo = lsCorreo;
    }
}
