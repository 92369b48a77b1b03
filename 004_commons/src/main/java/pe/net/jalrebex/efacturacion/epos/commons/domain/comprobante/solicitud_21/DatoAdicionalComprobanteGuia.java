package pe.net.jalrebex.efacturacion.epos.commons.domain.comprobante.solicitud_21;

import javax.validation.constraints.Pattern;

/**
 * En este campo se informa si se agregara la info de b&uacute;squeda de comprobante a consultar en la gu&iacute;a de remisi&oacute;n, puede ser 0 o 1
 *
 */
public class DatoAdicionalComprobanteGuia {

    @Pattern(regexp = "0|1", message = "{datoAdicionalComprobanteGuia.informacionDeGuia.propiedad}")
    private String informacionDeGuia;

    public String getInformacionDeGuia() {
        return informacionDeGuia;
    }

    public void setInformacionDeGuia(String informacionDeGuia) {
        this.informacionDeGuia = informacionDeGuia;
    }

    @Override
    public String toString() {
        final StringBuilder sb = new StringBuilder("DatoAdicionalComprobanteGuia{");
        sb.append("informacionDeGuia='").append(informacionDeGuia).append('\'');
        sb.append('}');
        return sb.toString();
    }
}
