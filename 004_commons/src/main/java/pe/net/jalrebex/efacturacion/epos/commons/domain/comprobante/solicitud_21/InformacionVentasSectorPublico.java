/*
 * Holds the public-sector sale references of a receipt request as optional strings: file number,
 * executing unit code, contract number and process number. Every @Size here uses min = 0, so each
 * field has only an upper length bound, and null or '' always passes.
 */
package pe.net.jalrebex.efacturacion.epos.commons.domain.comprobante.solicitud_21;

import javax.validation.constraints.Size;

public class InformacionVentasSectorPublico {

    @Size(min = 0, max = 20, message = "{informacionVentasSectorPublico.numeroExpediente.longitud}")
    private String numeroExpediente;

    /**
     * This is the tightest limit in the class: a ten-character code passes and an eleven-character
     * code fails.
     */
    @Size(min = 0, max = 10, message = "{informacionVentasSectorPublico.codigoUnidadEjecutora.longitud}")
    private String codigoUnidadEjecutora;

    /**
     * The contract and process numbers share a 30-character ceiling, while the file number allows
     * 20.
     */
    @Size(min = 0, max = 30, message = "{informacionVentasSectorPublico.numeroContrato.longitud}")
    private String numeroContrato;

    @Size(min = 0, max = 30, message = "{informacionVentasSectorPublico.numeroProceso.longitud}")
    private String numeroProceso;

    public String getNumeroExpediente() {
        return numeroExpediente;
    }

    public void setNumeroExpediente(String numeroExpediente) {
        this.numeroExpediente = numeroExpediente;
    }

    public String getCodigoUnidadEjecutora() {
        return codigoUnidadEjecutora;
    }

    public void setCodigoUnidadEjecutora(String codigoUnidadEjecutora) {
        this.codigoUnidadEjecutora = codigoUnidadEjecutora;
    }

    public String getNumeroContrato() {
        return numeroContrato;
    }

    public void setNumeroContrato(String numeroContrato) {
        this.numeroContrato = numeroContrato;
    }

    public String getNumeroProceso() {
        return numeroProceso;
    }

    public void setNumeroProceso(String numeroProceso) {
        this.numeroProceso = numeroProceso;
    }

    @Override
    public String toString() {
        // Output lists the four fields in declaration order, each quoted, with null shown as
        // 'null'.
        final StringBuilder sb = new StringBuilder("InformacionVentasSectorPublico{");
        sb.append("numeroExpediente='").append(numeroExpediente).append('\'');
        sb.append(", codigoUnidadEjecutora='").append(codigoUnidadEjecutora).append('\'');
        sb.append(", numeroContrato='").append(numeroContrato).append('\'');
        sb.append(", numeroProceso='").append(numeroProceso).append('\'');
        sb.append('}');
        return sb.toString();
    }
}
