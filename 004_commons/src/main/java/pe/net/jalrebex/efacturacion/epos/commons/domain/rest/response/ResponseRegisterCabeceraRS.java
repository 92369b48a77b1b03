/*
 * Builds the per-receipt header returned after a signing request, copying issuer and receipt data
 * from the request's Emisor and Cabecera and adding a signature state. The create factory marks
 * the signature as generated, while createAsInvalid fills the identifying fields with zero
 * placeholders and marks it as not generated. Neither factory sets codigoHash or codigoBarras, so
 * a caller must set them afterwards if they are to appear. The two Date fields go through
 * different custom Jackson serializer pairs, one for dates and one for date-times.
 */
package pe.net.jalrebex.efacturacion.epos.commons.domain.rest.response;

import com.fasterxml.jackson.databind.annotation.JsonDeserialize;
import com.fasterxml.jackson.databind.annotation.JsonSerialize;

import java.util.Date;

import pe.net.jalrebex.efacturacion.epos.commons.domain.comprobante.solicitud.Cabecera;
import pe.net.jalrebex.efacturacion.epos.commons.domain.comprobante.solicitud.Emisor;
import pe.net.jalrebex.efacturacion.epos.commons.utils.CustomDateDeserializer;
import pe.net.jalrebex.efacturacion.epos.commons.utils.CustomDateSerializer;
import pe.net.jalrebex.efacturacion.epos.commons.utils.CustomDatetimeDeserializer;
import pe.net.jalrebex.efacturacion.epos.commons.utils.CustomDatetimeSerializer;

public class ResponseRegisterCabeceraRS {
    /**
     * Copied from the Emisor's posicion in create and set to 0 in createAsInvalid.
     */
    private Integer posicion;
    private String tipoDocumentoIdentidad;
    private String numeroDocumentoIdentidad;
    private String razonSocialEmisor;
    private String tipoComprobante;
    private String serieComprobante;
    private Integer numeroComprobante;
    /**
     * An Integer here, while numeroInternoComprobante is a String.
     */
    private Integer idInternoComprobante;
    private String numeroInternoComprobante;
    private String codigoMonedaComprobante;
    /**
     * Uses the date serializer and deserializer pair; fechaEstadoFirma uses the datetime pair, so
     * the two fields need not share a JSON format.
     */
    @JsonSerialize(using = CustomDateSerializer.class)
    @JsonDeserialize(using = CustomDateDeserializer.class)
    private Date fechaEmisionComprobante;
    /**
     * 1 after create and 0 after createAsInvalid; descripcionEstadoFirma carries the matching
     * text.
     */
    private Integer estadoFirma;
    private String descripcionEstadoFirma;
    @JsonSerialize(using = CustomDatetimeSerializer.class)
    @JsonDeserialize(using = CustomDatetimeDeserializer.class)
    private Date fechaEstadoFirma;
    /**
     * Left null by both factories until a setter fills it.
     */
    private String codigoHash;
    /**
     * Null in both factories, like codigoHash.
     */
    private String codigoBarras;

    /**
     * Reads each value through the getters of emisor and cabecera, so a null argument throws
     * NullPointerException on its first use. The signature state is fixed: estadoFirma 1, "Firma
     * generada", and fechaEstadoFirma taken at the moment of the call. For example, an Emisor at
     * posicion 2 yields posicion 2 and estadoFirma 1 with the current time.
     */
    public static ResponseRegisterCabeceraRS create(Emisor emisor, Cabecera cabecera) {
        ResponseRegisterCabeceraRS rpta = new ResponseRegisterCabeceraRS();
        rpta.setPosicion(emisor.getPosicion());
        rpta.setTipoDocumentoIdentidad(emisor.getTipoDocumentoIdentidad());
        rpta.setNumeroDocumentoIdentidad(emisor.getNumeroDocumentoIdentidad());
        rpta.setRazonSocialEmisor(emisor.getRazonSocial());
        rpta.setTipoComprobante(cabecera.getTipoComprobante());
        rpta.setSerieComprobante(cabecera.getSerie());
        rpta.setNumeroComprobante(cabecera.getNumero());
        // The Cabecera's identificadorInternoComprobante lands in idInternoComprobante; the names
        // differ between the two types.
        rpta.setIdInternoComprobante(cabecera.getIdentificadorInternoComprobante());
        rpta.setNumeroInternoComprobante(cabecera.getNumeroInternoComprobante());
        rpta.setCodigoMonedaComprobante(cabecera.getCodigoMoneda());
        rpta.setFechaEmisionComprobante(cabecera.getFechaEmision());
        rpta.setEstadoFirma(1);
        rpta.setDescripcionEstadoFirma("Firma generada");
        // Equivalent to new Date(): records the instant this response was built, not a time from
        // the request.
        rpta.setFechaEstadoFirma(new Date(System.currentTimeMillis()));
        return rpta;
    }

    /**
     * Produces a placeholder response for a request that could not be signed: numeric fields
     * become 0, text fields become the string "0", and estadoFirma is 0 with "Firma no generada".
     * numeroInternoComprobante, codigoHash and codigoBarras are not set and stay null.
     */
    public static ResponseRegisterCabeceraRS createAsInvalid() {
        ResponseRegisterCabeceraRS rpta = new ResponseRegisterCabeceraRS();
        rpta.setPosicion(0);
        rpta.setTipoDocumentoIdentidad("0");
        rpta.setNumeroDocumentoIdentidad("0");
        rpta.setRazonSocialEmisor("0");
        rpta.setTipoComprobante("0");
        rpta.setSerieComprobante("0");
        rpta.setNumeroComprobante(0);
        rpta.setIdInternoComprobante(0);
        rpta.setCodigoMonedaComprobante("0");
        rpta.setEstadoFirma(0);
        rpta.setDescripcionEstadoFirma("Firma no generada");
        // Both dates come from separate clock reads, so they can differ by a millisecond;
        // fechaEmisionComprobante is the build time, not a real issue date.
        rpta.setFechaEstadoFirma(new Date(System.currentTimeMillis()));
        rpta.setFechaEmisionComprobante(new Date(System.currentTimeMillis()));
        return rpta;
    }

    public Integer getPosicion() {
        return posicion;
    }

    public void setPosicion(Integer posicion) {
        this.posicion = posicion;
    }

    public String getTipoDocumentoIdentidad() {
        return tipoDocumentoIdentidad;
    }

    public void setTipoDocumentoIdentidad(String tipoDocumentoIdentidad) {
        this.tipoDocumentoIdentidad = tipoDocumentoIdentidad;
    }

    public String getNumeroDocumentoIdentidad() {
        return numeroDocumentoIdentidad;
    }

    public void setNumeroDocumentoIdentidad(String numeroDocumentoIdentidad) {
        this.numeroDocumentoIdentidad = numeroDocumentoIdentidad;
    }

    public String getRazonSocialEmisor() {
        return razonSocialEmisor;
    }

    public void setRazonSocialEmisor(String razonSocialEmisor) {
        this.razonSocialEmisor = razonSocialEmisor;
    }

    public String getTipoComprobante() {
        return tipoComprobante;
    }

    public void setTipoComprobante(String tipoComprobante) {
        this.tipoComprobante = tipoComprobante;
    }

    public String getSerieComprobante() {
        return serieComprobante;
    }

    public void setSerieComprobante(String serieComprobante) {
        this.serieComprobante = serieComprobante;
    }

    public Integer getNumeroComprobante() {
        return numeroComprobante;
    }

    public void setNumeroComprobante(Integer numeroComprobante) {
        this.numeroComprobante = numeroComprobante;
    }

    public Integer getIdInternoComprobante() {
        return idInternoComprobante;
    }

    public void setIdInternoComprobante(Integer idInternoComprobante) {
        this.idInternoComprobante = idInternoComprobante;
    }

    public String getNumeroInternoComprobante() {
        return numeroInternoComprobante;
    }

    public void setNumeroInternoComprobante(String numeroInternoComprobante) {
        this.numeroInternoComprobante = numeroInternoComprobante;
    }

    public String getCodigoMonedaComprobante() {
        return codigoMonedaComprobante;
    }

    public void setCodigoMonedaComprobante(String codigoMonedaComprobante) {
        this.codigoMonedaComprobante = codigoMonedaComprobante;
    }

    public Date getFechaEmisionComprobante() {
        return fechaEmisionComprobante;
    }

    public void setFechaEmisionComprobante(Date fechaEmisionComprobante) {
        this.fechaEmisionComprobante = fechaEmisionComprobante;
    }

    public Integer getEstadoFirma() {
        return estadoFirma;
    }

    public void setEstadoFirma(Integer estadoFirma) {
        this.estadoFirma = estadoFirma;
    }

    public String getDescripcionEstadoFirma() {
        return descripcionEstadoFirma;
    }

    public void setDescripcionEstadoFirma(String descripcionEstadoFirma) {
        this.descripcionEstadoFirma = descripcionEstadoFirma;
    }

    public Date getFechaEstadoFirma() {
        return fechaEstadoFirma;
    }

    public void setFechaEstadoFirma(Date fechaEstadoFirma) {
        this.fechaEstadoFirma = fechaEstadoFirma;
    }

    public String getCodigoHash() {
        return codigoHash;
    }

    public void setCodigoHash(String codigoHash) {
        this.codigoHash = codigoHash;
    }

    public String getCodigoBarras() {
        return codigoBarras;
    }

    public void setCodigoBarras(String codigoBarras) {
        this.codigoBarras = codigoBarras;
    }

    /**
     * Prints Date fields with Date.toString, not through the custom Jackson serializers, so this
     * text differs from the JSON form.
     */
    @Override
    public String toString() {
        return "ResponseRegisterCabeceraRS{" +
                "posicion=" + posicion +
                ", tipoDocumentoIdentidad='" + tipoDocumentoIdentidad + '\'' +
                ", numeroDocumentoIdentidad='" + numeroDocumentoIdentidad + '\'' +
                ", razonSocialEmisor='" + razonSocialEmisor + '\'' +
                ", tipoComprobante='" + tipoComprobante + '\'' +
                ", serieComprobante='" + serieComprobante + '\'' +
                ", numeroComprobante=" + numeroComprobante +
                ", idInternoComprobante=" + idInternoComprobante +
                ", numeroInternoComprobante='" + numeroInternoComprobante + '\'' +
                ", codigoMonedaComprobante='" + codigoMonedaComprobante + '\'' +
                ", fechaEmisionComprobante=" + fechaEmisionComprobante +
                ", estadoFirma=" + estadoFirma +
                ", descripcionEstadoFirma='" + descripcionEstadoFirma + '\'' +
                ", fechaEstadoFirma=" + fechaEstadoFirma +
                ", codigoHash='" + codigoHash + '\'' +
                ", codigoBarras='" + codigoBarras + '\'' +
                '}';
    }
}
