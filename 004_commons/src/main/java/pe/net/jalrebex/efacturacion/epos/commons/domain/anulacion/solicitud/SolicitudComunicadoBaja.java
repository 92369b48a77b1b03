/*
 * Root object of a cancellation request, made of a start delimiter, the request body and an end
 * delimiter. All three are required and validated recursively through @Valid. Validating this
 * object therefore walks the whole tree, reporting a null part with its own message key and a
 * non-null part with its nested violations.
 */
package pe.net.jalrebex.efacturacion.epos.commons.domain.anulacion.solicitud;

import javax.validation.Valid;
import javax.validation.constraints.NotNull;

/**
 * Objeto raiz de una solicitud de anulación de comprobantes.
 */
public class SolicitudComunicadoBaja {

    @NotNull(message ="{solicitud.inicio.valido}")
    @Valid
    private DelimitadorComunicadoBaja inicio;
    
    @NotNull(message ="{solicitud.comunicadoBaja.valido}")
    @Valid
    private ComunicadoBaja comunicadoBaja;
    
    /**
     * Has the same type as inicio; in this class the two are validated independently and never
     * compared with each other.
     */
    @NotNull(message ="{solicitud.fin.valido}")
    @Valid
    private DelimitadorComunicadoBaja fin;

    public DelimitadorComunicadoBaja getInicio() {
        return inicio;
    }

    public void setInicio(DelimitadorComunicadoBaja inicio) {
        this.inicio = inicio;
    }

    public ComunicadoBaja getComunicadoBaja() {
        return comunicadoBaja;
    }

    public void setComunicadoBaja(ComunicadoBaja comunicadoBaja) {
        this.comunicadoBaja = comunicadoBaja;
    }

    public DelimitadorComunicadoBaja getFin() {
        return fin;
    }

    public void setFin(DelimitadorComunicadoBaja fin) {
        this.fin = fin;
    }

    @Override
    public String toString() {
        final StringBuilder sb = new StringBuilder("SolicitudComunicadoBaja{");
        sb.append("inicio=").append(inicio);
        sb.append(", comunicadoBaja=").append(comunicadoBaja);
        sb.append(", fin=").append(fin);
        sb.append('}');
        return sb.toString();
    }
}
