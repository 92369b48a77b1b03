/*
 * Holds the header of a cancellation (baja) request: the issuer's identity document type and
 * number, the emission and generation dates, an internal receipt id and an optional reversion id.
 * Its constraints are Bean Validation annotations whose messages are resource-bundle keys in
 * braces. They take effect only when a validator runs, for example by cascading from
 * ComunicadoBaja's @Valid field. Apart from toString, the class has only getters and setters and
 * no checks of its own.
 */
package pe.net.jalrebex.efacturacion.epos.commons.domain.anulacion.solicitud;

import java.util.Date;

import javax.validation.constraints.Digits;
import javax.validation.constraints.NotNull;
import javax.validation.constraints.Pattern;

import pe.net.jalrebex.efacturacion.epos.commons.domain.validation.jsr303.TipoDocumentoIdentidadValido;

/**
 * <u>Información correspondiente al registro CABECERA del padre SOLICITUD, del padre COMUNICADO DE BAJA.</u>
 */
public class CabeceraComunicadoBaja {

    /**
     * Null is rejected here, and the custom TipoDocumentoIdentidadValido constraint applies its
     * own check to non-null values.
     */
    @NotNull(message = "{comunicadoBaja.cabecera.tipoDocIdentidad.vacio}")
    @TipoDocumentoIdentidadValido(message = "{comunicadoBaja.cabecera.tipoDocIdentidad.propiedad}")
    private String tipoDocumentoIdentidad;

    @NotNull(message = "{comunicadoBaja.cabecera.numeroDocIdentidad.vacio}")
    @Pattern(regexp = "[0-9]{11}", message = "{comunicadoBaja.cabecera.numeroDocIdentidad.propiedad}")
    private String numeroDocumentoIdentidad;

    @NotNull(message = "{comunicadoBaja.cabecera.fechaEmision.vacio}")
    private Date fechaEmision;
    
    @NotNull(message = "{comunicadoBaja.cabecera.fechaGeneracion.vacio}")
    private Date fechaGeneracion;
    
    @NotNull(message = "{comunicadoBaja.cabecera.idComprobanteInterno.vacio}") 
    @Digits(integer=9,fraction=0, message="{comunicadoBaja.cabecera.idComprobanteInterno.digitos}")
    private Integer identificadorInternoComprobante;

    /**
     * Has no constraint, so null is accepted and validation never looks at this field.
     */
    private String identificadorReversion; 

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

    public Date getFechaEmision() {
        return fechaEmision;
    }

    public void setFechaEmision(Date fechaEmision) {
        this.fechaEmision = fechaEmision;
    }

    public Date getFechaGeneracion() {
        return fechaGeneracion;
    }

    public void setFechaGeneracion(Date fechaGeneracion) {
        this.fechaGeneracion = fechaGeneracion;
    }

    public Integer getIdentificadorInternoComprobante() {
        return identificadorInternoComprobante;
    }

    public void setIdentificadorInternoComprobante(Integer identificadorInternoComprobante) {
        this.identificadorInternoComprobante = identificadorInternoComprobante;
    }

    public String getIdentificadorReversion() {
        return identificadorReversion;
    }

    public void setIdentificadorReversion(String identificadorReversion) {
        this.identificadorReversion = identificadorReversion;
    }

    @Override
    public String toString() {
        final StringBuilder sb = new StringBuilder("CabeceraComunicadoBaja{");
        sb.append("tipoDocumentoIdentidad='").append(tipoDocumentoIdentidad).append('\'');
        sb.append(", numeroDocumentoIdentidad='").append(numeroDocumentoIdentidad).append('\'');
        sb.append(", fechaEmision=").append(fechaEmision);
        sb.append(", fechaGeneracion=").append(fechaGeneracion);
        sb.append(", identificadorInternoComprobante=").append(identificadorInternoComprobante);
        sb.append('}');
        return sb.toString();
    }
}
