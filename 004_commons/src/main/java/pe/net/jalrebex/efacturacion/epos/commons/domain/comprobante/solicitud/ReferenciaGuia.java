/*
 * Identifies a referenced guide document by a two-character type, a serie and a numero, all
 * required, plus an optional date. The date's JSON form is handled by custom Jackson serializer
 * and deserializer classes. The constraints are checked when a javax.validation Validator is
 * applied to the bean.
 */
package pe.net.jalrebex.efacturacion.epos.commons.domain.comprobante.solicitud;

import com.fasterxml.jackson.databind.annotation.JsonDeserialize;
import com.fasterxml.jackson.databind.annotation.JsonSerialize;

import java.util.Date;

import javax.validation.constraints.NotNull;
import javax.validation.constraints.Size;

import pe.net.jalrebex.efacturacion.epos.commons.utils.CustomDateDeserializer;
import pe.net.jalrebex.efacturacion.epos.commons.utils.CustomDateSerializer;

public class ReferenciaGuia {

    @NotNull(message = "{referenciaGuia.tipoGuiaReferencia.vacio}")
    @Size(min = 2, max = 2, message = "{referenciaGuia.tipoGuiaReferencia.longitud}")
    private String tipoGuiaReferencia;

    /**
     * Only presence is checked, so an empty string passes.
     */
    @NotNull(message = "{referenciaGuia.serie.vacio}")
    private String serie;

    @NotNull(message = "{referenciaGuia.numero.vacio}")
    private String numero;

    /**
     * There is no constraint, so null is allowed. JSON conversion goes through
     * CustomDateSerializer and CustomDateDeserializer instead of Jackson's default Date handling.
     */
    @JsonSerialize(using = CustomDateSerializer.class)
    @JsonDeserialize(using = CustomDateDeserializer.class)
    private Date fecha;

    public String getTipoGuiaReferencia() {
        return tipoGuiaReferencia;
    }

    public void setTipoGuiaReferencia(String tipoGuiaReferencia) {
        this.tipoGuiaReferencia = tipoGuiaReferencia;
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

    public Date getFecha() {
        return fecha;
    }

    public void setFecha(Date fecha) {
        this.fecha = fecha;
    }

    @Override
    public String toString() {
        final StringBuilder sb = new StringBuilder("ReferenciaGuia{");
        sb.append("tipoGuiaReferencia='").append(tipoGuiaReferencia).append('\'');
        sb.append(", serie='").append(serie).append('\'');
        sb.append(", numero='").append(numero).append('\'');
        // The date is appended via Date.toString, so the log shows it in the JVM default time zone
        // and not in the JSON format.
        sb.append(", fecha=").append(fecha);
        sb.append('}');
        return sb.toString();
    }
}
