/*
 * Carries the header of one retention document in a response: issuer identity, series and number,
 * issue date and signature state. The static create method fills a fresh instance from the issuer
 * data and the retention header, and callers set the remaining fields through the setters. The
 * date goes through custom Jackson serializer and deserializer classes, so its JSON form is
 * whatever those classes define.
 */
package pe.net.jalrebex.efacturacion.epos.commons.domain.comprobante.retencion.response;

import com.fasterxml.jackson.databind.annotation.JsonDeserialize;
import com.fasterxml.jackson.databind.annotation.JsonSerialize;

import java.io.Serializable;
import java.util.Date;

import pe.net.jalrebex.efacturacion.epos.commons.domain.comprobante.retencion.CabeceraRetencion;
import pe.net.jalrebex.efacturacion.epos.commons.domain.comprobante.retencion.DatosEmisor;
import pe.net.jalrebex.efacturacion.epos.commons.utils.CustomDateDeserializer;
import pe.net.jalrebex.efacturacion.epos.commons.utils.CustomDateSerializer;

public class Cabecera implements Serializable {

    /**
     * The fields that create does not set, namely posicion, tipoDocumentoIdentidad,
     * tipoComprobante and codigoHash, stay null until a caller sets them.
     */
    private Integer posicion;
    private String tipoDocumentoIdentidad;
    private String numeroDocumentoIdentidad;
    private String razonSocial;
    private String tipoComprobante;

    private String serie;
    private String numero;

    /**
     * Jackson uses CustomDateSerializer on output and CustomDateDeserializer on input in place of
     * its default date handling.
     */
    @JsonSerialize(using = CustomDateSerializer.class)
    @JsonDeserialize(using = CustomDateDeserializer.class)
    private Date fechaEmision;

    private String estadoFirma;
    private String codigoHash;

    /**
     * Builds a header from the issuer and the retention header. Both arguments must be non-null,
     * and cabecera.getNumero() must be non-null because its toString is called; otherwise a
     * NullPointerException is thrown.
     */
    public static Cabecera create(DatosEmisor emisor, CabeceraRetencion cabecera) {
        Cabecera rpta = new Cabecera();

        rpta.setSerie(cabecera.getSerie());
        // The number is kept as the text that its toString returns.
        rpta.setNumero(cabecera.getNumero().toString());

        rpta.setNumeroDocumentoIdentidad(emisor.getNumeroDocIdentidad());
        rpta.setRazonSocial(emisor.getRazonSocial());


        rpta.setEstadoFirma("1");
        rpta.setEstadoFirma("Firma generada");
        // The issue date is the moment create runs, not a date read from the retention header, so
        // two calls give different dates.
        rpta.setFechaEmision(new Date(System.currentTimeMillis()));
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

    public String getRazonSocial() {
        return razonSocial;
    }

    public void setRazonSocial(String razonSocial) {
        this.razonSocial = razonSocial;
    }

    public String getTipoComprobante() {
        return tipoComprobante;
    }

    public void setTipoComprobante(String tipoComprobante) {
        this.tipoComprobante = tipoComprobante;
    }

    public Date getFechaEmision() {
        return fechaEmision;
    }

    public void setFechaEmision(Date fechaEmision) {
        this.fechaEmision = fechaEmision;
    }

    public String getEstadoFirma() {
        return estadoFirma;
    }

    public void setEstadoFirma(String estadoFirma) {
        this.estadoFirma = estadoFirma;
    }

    public String getCodigoHash() {
        return codigoHash;
    }

    public void setCodigoHash(String codigoHash) {
        this.codigoHash = codigoHash;
    }

    public String getSerie() {
        return serie;
    }

    public void setSerie(String serie) {
        this.serie = serie;
    }

    public String getNumero() {
        return numero;
    }

    public void setNumero(String numero) {
        this.numero = numero;
    }

    /**
     * A null string field prints as 'null' inside its quotes, and the date prints through
     * Date.toString in the default time zone.
     */
    @Override
    public String toString() {
        return "Cabecera{" +
                "posicion=" + posicion +
                ", tipoDocumentoIdentidad='" + tipoDocumentoIdentidad + '\'' +
                ", numeroDocumentoIdentidad='" + numeroDocumentoIdentidad + '\'' +
                ", razonSocial='" + razonSocial + '\'' +
                ", tipoComprobante='" + tipoComprobante + '\'' +
                ", serie='" + serie + '\'' +
                ", numero='" + numero + '\'' +
                ", fechaEmision=" + fechaEmision +
                ", estadoFirma='" + estadoFirma + '\'' +
                ", codigoHash='" + codigoHash + '\'' +
                '}';
    }
}
