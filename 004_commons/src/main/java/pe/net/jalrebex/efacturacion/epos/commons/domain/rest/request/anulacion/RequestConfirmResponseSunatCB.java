/*
 * Groups a document number with a list of voucher entries into a single batch confirmation
 * request. Validating this object also validates every entry in the list, through cascading.
 */
package pe.net.jalrebex.efacturacion.epos.commons.domain.rest.request.anulacion;

import java.util.List;

import javax.validation.Valid;
import javax.validation.constraints.NotNull;
import javax.validation.constraints.Pattern;

import org.hibernate.validator.constraints.NotEmpty;

public class RequestConfirmResponseSunatCB {

    @NotNull(message = "{comunicadoBaja.confirmResponseSunat.numeroDocumento.vacio}")
    @Pattern(regexp = "[0-9]{11}", message = "{comunicadoBaja.confirmResponseSunat.numeroDocumento.propiedad}")
    private String numeroDocumento;

    @NotEmpty(message = "{comunicadoBaja.confirmResponseSunat.lstComprobantes.vacio}")
    @Valid
    private List<RequestConfResponseSunatCB> lstComprobantes;

    public String getNumeroDocumento() {
        return numeroDocumento;
    }

    public void setNumeroDocumento(String numeroDocumento) {
        this.numeroDocumento = numeroDocumento;
    }

    public List<RequestConfResponseSunatCB> getLstComprobantes() {
        return lstComprobantes;
    }

    public void setLstComprobantes(List<RequestConfResponseSunatCB> lstComprobantes) {
        this.lstComprobantes = lstComprobantes;
    }

    @Override
    public String toString() {
        return "RequestConfirmResponseSunatCB{" +
                "numeroDocumento='" + numeroDocumento + '\'' +
                ", lstComprobantes=" + lstComprobantes +
                '}';
    }
}
