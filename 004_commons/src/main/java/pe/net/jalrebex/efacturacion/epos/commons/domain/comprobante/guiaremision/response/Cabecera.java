/*
 * Serializable response row describing one issued document: its position, the holder's identity
 * and legal name, document type, series, number, issue date, signature state and hash. No field
 * carries validation, so whatever the producer sets is handed on unchanged. The only behaviour
 * beyond plain accessors is that Jackson reads and writes fechaEmision through the custom date
 * classes, and toString builds a one-line debug text.
 */
package pe.net.jalrebex.efacturacion.epos.commons.domain.comprobante.guiaremision.response;

import com.fasterxml.jackson.databind.annotation.JsonDeserialize;
import com.fasterxml.jackson.databind.annotation.JsonSerialize;

import java.io.Serializable;
import java.util.Date;

import pe.net.jalrebex.efacturacion.epos.commons.utils.CustomDateDeserializer;
import pe.net.jalrebex.efacturacion.epos.commons.utils.CustomDateSerializer;

public class Cabecera implements Serializable {

    /**
     * A fixed id keeps serialized rows readable after compatible changes to the field list.
     */
    private static final long serialVersionUID = 1L;

    /**
     * An Integer wrapper, so a missing position stays null rather than defaulting to 0, and
     * callers unboxing it must handle null.
     */
    private Integer posicion;

    private String tipoDocumentoIdentidad;

    private String numeroDocumentoIdentidad;

    private String razonSocial;

    private String tipoComprobante;

    private String serie;

    /**
     * Held as text, unlike the Integer numero on DatosComproRelacionadoPercepcion, so leading
     * zeros and any non-digit characters survive exactly as they were set.
     */
    private String numero;

    /**
     * Both annotations are needed; without one of them, that direction falls back to Jackson's
     * default Date handling, and the written and read shapes would no longer come from the same
     * pair of classes.
     */
    @JsonSerialize(using = CustomDateSerializer.class)
    @JsonDeserialize(using = CustomDateDeserializer.class)
    private Date fechaEmision;

    private String estadoFirma;

    private String codigoHash;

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

    @Override
    public String toString() {
        // Numbers and the date are appended bare while text is quoted. For example, posicion 3 and
        // serie F001 give Cabecera{posicion=3, tipoDocumentoIdentidad='null', ..., serie='F001',
        // ...}. fechaEmision prints through Date.toString in the JVM default zone, not through the
        // custom serializer.
        final StringBuilder sb = new StringBuilder("Cabecera{");
        sb.append("posicion=").append(posicion);
        sb.append(", tipoDocumentoIdentidad='").append(tipoDocumentoIdentidad).append('\'');
        sb.append(", numeroDocumentoIdentidad='").append(numeroDocumentoIdentidad).append('\'');
        sb.append(", razonSocial='").append(razonSocial).append('\'');
        sb.append(", tipoComprobante='").append(tipoComprobante).append('\'');
        sb.append(", serie='").append(serie).append('\'');
        sb.append(", numero='").append(numero).append('\'');
        sb.append(", fechaEmision=").append(fechaEmision);
        sb.append(", estadoFirma='").append(estadoFirma).append('\'');
        sb.append(", codigoHash='").append(codigoHash).append('\'');
        sb.append('}');
        return sb.toString();
    }
}
